package oracle.ops.opsctl;

import java.io.FileWriter;
import java.io.Writer;
import java.util.Map;
import java.util.Properties;

import oracle.ops.mgmt.nls.MessageBundle;

public class ExportAction extends Action
{
    public ExportAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        Properties gns = new Properties();
        for (Map.Entry<String, String> attr : get("gns").entrySet())
            if (attr.getKey().equals("domain") || attr.getKey().startsWith("record."))
                gns.setProperty(attr.getKey(), attr.getValue());
        try (Writer out = new FileWriter(opt(OptEnum.FILE))) {
            gns.store(out, null);
        }
    }
}
