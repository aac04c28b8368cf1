package oracle.ops.opsctl;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Points a stopped database at a new -oraclehome and records a version. version() is the hook that
 * DowngradeAction replaces.
 */
public class UpgradeAction extends Action
{
    public UpgradeAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        var attrs = get(m_res);
        // A running database is refused with 2106, and nothing is changed.
        if (attrs.containsKey("running"))
            throw error(2106, label(m_res));
        attrs.put("oraclehome", opt(OptEnum.ORACLEHOME));
        attrs.put("version", version());
        set(m_res, attrs);
    }

    /**
     * Records the current Version's text; the tests expect 19.0.0.0.0.
     */
    protected String version() { return new Version().toString(); }
}
