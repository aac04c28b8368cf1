package oracle.ops.opsctl;

import java.util.Map;

import oracle.ops.mgmt.nls.MessageBundle;

public class RelocateAction extends Action
{
    public RelocateAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        String res = resName(m_noun);
        Map<String, String> attrs = get(res);
        if (!attrs.containsKey("running"))
            throw error(2107, label(res));
        attrs.put("running", node(null));
        set(res, attrs);
    }
}
