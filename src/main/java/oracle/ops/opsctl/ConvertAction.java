/*
 * Stores the given options the way modify does, e.g. -dbtype RACONENODE, which OmotionAction later
 * requires.
 */
package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class ConvertAction extends ModifyAction
{
    public ConvertAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }
}
