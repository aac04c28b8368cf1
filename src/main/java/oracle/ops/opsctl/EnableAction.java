/*
 * Sets the enabled attribute to the value of enable(), which DisableAction overrides to return
 * false.
 */
package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class EnableAction extends Action
{
    public EnableAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        var attrs = get(m_res);
        // put returns the old value. If it already equals the target, 2103 or 2104 is thrown and
        // nothing is stored.
        if (attrs.put("enabled", "" + enable()).equals("" + enable()))
            throw error(enable() ? 2103 : 2104, label(m_res));
        set(m_res, attrs);
    }

    protected boolean enable() { return true; }
}
