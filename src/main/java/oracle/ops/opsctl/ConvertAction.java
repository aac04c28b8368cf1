package oracle.ops.opsctl;

import java.util.Map;

import oracle.ops.mgmt.nls.MessageBundle;

public class ConvertAction extends Action
{
    public ConvertAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        String res = resName(m_noun);
        Map<String, String> attrs = get(res);
        attrs.put("dbtype", opt(OptEnum.DBTYPE));
        set(res, attrs);
    }
}
