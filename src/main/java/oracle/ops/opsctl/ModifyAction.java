package oracle.ops.opsctl;

import java.util.Map;

import oracle.ops.mgmt.nls.MessageBundle;

public class ModifyAction extends Action
{
    public ModifyAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        String res = resName(m_noun);
        Map<String, String> attrs = get(res);
        for (OptEnum opt : OptEnum.values())
            if (opt(opt) != null)
                attrs.put(opt.m_keyword, opt(opt));
        set(res, attrs);
    }
}
