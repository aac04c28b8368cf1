/*
 * Writes the gns domain and its record.* entries to -file as a properties file. Enabled, running
 * and any other attributes are left out, so ImportAction later restores only this naming data onto
 * a new or existing gns.
 */
package oracle.ops.opsctl;

import java.io.FileWriter;
import java.util.Properties;

import oracle.ops.mgmt.nls.MessageBundle;

public class ExportAction extends Action
{
    public ExportAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        Properties gns = new Properties();
        get("gns").forEach((name, value) -> {
            if (name.equals("domain") || name.startsWith("record."))
                gns.setProperty(name, value);
        });
        try (FileWriter out = new FileWriter(opt(OptEnum.FILE))) {
            gns.store(out, null);
        }
    }
}
