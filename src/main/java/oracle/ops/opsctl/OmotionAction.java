package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class OmotionAction extends RelocateAction
{
    public OmotionAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        if (!get(resName(m_noun)).get("dbtype").equals("RACONENODE"))
            throw error(2112, label(resName(m_noun)));
        super.run();
    }
}
