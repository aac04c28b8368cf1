package oracle.ops.opsctl;

import java.util.Map;

import oracle.ops.mgmt.nls.MessageBundle;

public class EnableAction extends Action
{
    public EnableAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        String res = resName(m_noun);
        Map<String, String> attrs = get(res);
        if (attrs.put("enabled", "" + enable()).equals("" + enable()))
            throw error(enable() ? 2103 : 2104, label(res));
        set(res, attrs);
    }

    protected boolean enable() { return true; }
}
