package oracle.ops.opsctl;

import java.util.Map;
import java.util.TreeMap;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;

public class AddAction extends Action
{
    public AddAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        String res = resName(m_noun);
        if (m_crs.getAttributes(res) != null)
            throw error(2102, label(res));
        if (m_noun == 103)
            get(resName(101));
        Map<String, String> attrs = new TreeMap<>();
        for (OptEnum opt : OptEnum.values())
            if (opt(opt) != null)
                attrs.put(opt.m_keyword, opt(opt));
        if (m_noun == 101) {
            attrs.putIfAbsent("dbtype", m_cmdline.isCluster() ? "RAC" : "SINGLE");
            attrs.put("version", new Version().toString());
        }
        attrs.put("enabled", "true");
        set(res, attrs);
    }
}
