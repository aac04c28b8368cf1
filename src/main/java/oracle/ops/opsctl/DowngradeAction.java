/*
 * An UpgradeAction that records -targetversion as the version instead of the current one.
 */
package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class DowngradeAction extends UpgradeAction
{
    public DowngradeAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected String version() { return opt(OptEnum.TARGETVERSION); }
}
