package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Clears the running attribute; stopping a database also clears it on each of that database's
 * services.
 */
public class StopAction extends Action
{
    public StopAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        var attrs = get(m_res);
        // remove returns null when the resource was not running, which fails with 2107 before
        // anything is stored.
        if (attrs.remove("running") == null)
            throw error(2107, label(m_res));
        if (m_noun == 101)
            for (String service : services()) {
                var serviceAttrs = get(service);
                // Services are stored before the database, and those not running are rewritten
                // unchanged.
                serviceAttrs.remove("running");
                set(service, serviceAttrs);
            }
        set(m_res, attrs);
    }
}
