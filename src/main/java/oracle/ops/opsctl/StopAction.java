package oracle.ops.opsctl;

import java.util.Map;

import oracle.ops.mgmt.nls.MessageBundle;

public class StopAction extends Action
{
    public StopAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        String res = resName(m_noun);
        Map<String, String> attrs = get(res);
        if (attrs.remove("running") == null)
            throw error(2107, label(res));
        if (m_noun == 101)
            for (String service : services()) {
                Map<String, String> serviceAttrs = get(service);
                if (serviceAttrs.remove("running") != null)
                    set(service, serviceAttrs);
            }
        set(res, attrs);
    }
}
