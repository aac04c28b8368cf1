package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class RemoveAction extends Action
{
    public RemoveAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        String res = resName(m_noun);
        if (get(res).containsKey("running"))
            throw error(2106, label(res));
        if (m_noun == 101)
            for (String service : services())
                m_crs.remove(service);
        m_crs.remove(res);
    }
}
