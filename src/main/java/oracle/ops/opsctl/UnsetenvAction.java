package oracle.ops.opsctl;

import java.util.Map;

import oracle.ops.mgmt.nls.MessageBundle;

public class UnsetenvAction extends Action
{
    public UnsetenvAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        String res = resName(m_noun);
        Map<String, String> attrs = get(res);
        for (String name : opt(OptEnum.ENVS).split(","))
            if (attrs.remove("env." + name) == null)
                throw error(2111, name, label(res));
        set(res, attrs);
    }
}
