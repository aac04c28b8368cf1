/*
 * Loads properties from -file and merges them into the gns attributes, with keys from the file
 * replacing existing values.
 */
package oracle.ops.opsctl;

import java.io.FileReader;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import oracle.ops.mgmt.nls.MessageBundle;

public class ImportAction extends Action
{
    public ImportAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        Properties gns = new Properties();
        try (FileReader in = new FileReader(opt(OptEnum.FILE))) {
            gns.load(in);
        }
        Map<String, String> attrs = m_crs.getAttributes("gns");
        // If no gns resource exists yet, a new enabled one is created, so import can follow remove
        // gns, as the export and import round trip needs.
        if (attrs == null)
            attrs = new TreeMap<>(Map.of("enabled", "true"));
        for (String key : gns.stringPropertyNames())
            attrs.put(key, gns.getProperty(key));
        set("gns", attrs);
    }
}
