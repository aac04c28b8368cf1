package oracle.ops.opsctl;

import java.util.Map;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;

public class UpgradeAction extends Action
{
    public UpgradeAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        String res = resName(m_noun);
        Map<String, String> attrs = get(res);
        if (attrs.containsKey("running"))
            throw error(2106, label(res));
        attrs.put("oraclehome", opt(OptEnum.ORACLEHOME));
        attrs.put("version", version());
        set(res, attrs);
    }

    protected String version() { return new Version().toString(); }
}
