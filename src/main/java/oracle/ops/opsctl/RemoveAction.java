/*
 * Deletes a resource that is not running. Removing a database first removes every service under
 * service.<db>., so no service is left behind.
 */
package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class RemoveAction extends Action
{
    public RemoveAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        if (get(m_res).containsKey("running"))
            throw error(2106, label(m_res));
        if (m_noun == 101)
            for (String service : services())
                m_crs.remove(service);
        m_crs.remove(m_res);
    }
}
