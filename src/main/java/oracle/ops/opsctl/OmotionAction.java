/*
 * Relocates a database only when its dbtype is RACONENODE, otherwise fails with 2112; the move
 * itself is done by RelocateAction.
 */
package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class OmotionAction extends RelocateAction
{
    public OmotionAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        if (!get(m_res).get("dbtype").equals("RACONENODE"))
            throw error(2112, label(m_res));
        super.run();
    }
}
