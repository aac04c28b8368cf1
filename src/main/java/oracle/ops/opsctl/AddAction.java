/*
 * Creates a resource: attrs() supplies a fresh attribute map, and ModifyAction.run then fills it
 * from the options and stores it.
 */
package oracle.ops.opsctl;

import java.util.Map;
import java.util.TreeMap;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;

public class AddAction extends ModifyAction
{
    public AddAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected Map<String, String> attrs() throws Exception
    {
        // An existing resource is rejected with 2102. A service's database must already exist, or
        // get throws 2101.
        if (m_crs.getAttributes(m_res) != null)
            throw error(2102, label(m_res));
        if (m_noun == 103)
            get(resName(101));
        Map<String, String> attrs = new TreeMap<>(Map.of("enabled", "true"));
        if (m_noun == 101) {
            // Set before the options are copied in, so an explicit -dbtype overrides this default.
            attrs.put("dbtype", m_cmdline.isCluster() ? "RAC" : "SINGLE");
            attrs.put("version", new Version().toString());
        }
        return attrs;
    }
}
