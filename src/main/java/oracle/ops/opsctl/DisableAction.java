/*
 * EnableAction with the flag false: enabled becomes "false", and a repeated disable gives 2104.
 */
package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class DisableAction extends EnableAction
{
    public DisableAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected boolean enable() { return false; }
}
