// Stand-in for the cluster's resource registry: "resource/attribute" keys and "nodes" in a
// properties file in the CRS home.
package oracle.cluster.crs;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import oracle.cluster.deployment.ClusterwareInfo;

public class CRSFactory
{
    public enum CRSCacheMode { Local, None }

    private static CRSFactory s_instance;
    private final File m_file;
    private CRSCacheMode m_mode = CRSCacheMode.None;
    private Properties m_props;

    private CRSFactory() throws Exception { m_file = new File(new ClusterwareInfo().getCRSHome(null), "registry.properties"); }

    public static CRSFactory getInstance() throws CRSException
    {
        try {
            return s_instance = s_instance != null ? s_instance : new CRSFactory();
        } catch (Exception e) {
            throw new CRSException(e.getMessage());
        }
    }

    public void setCrsCacheMode(CRSCacheMode mode) { m_mode = mode; }

    private Properties load() throws CRSException
    {
        try {
            if (m_props == null || m_mode == CRSCacheMode.None) {
                m_props = new Properties();
                if (m_file.exists())
                    try (FileReader in = new FileReader(m_file)) {
                        m_props.load(in);
                    }
            }
            return m_props;
        } catch (IOException e) {
            throw new CRSException(e.toString());
        }
    }

    // null when the resource is not registered
    public Map<String, String> getAttributes(String res) throws CRSException
    {
        Map<String, String> attrs = new TreeMap<>();
        load().forEach((key, value) -> {
            if (((String) key).startsWith(res + "/"))
                attrs.put(((String) key).substring(res.length() + 1), (String) value);
        });
        return attrs.isEmpty() ? null : attrs;
    }

    public void setAttributes(String res, Map<String, String> attrs) throws CRSException
    {
        load().keySet().removeIf(key -> ((String) key).startsWith(res + "/"));
        attrs.forEach((name, value) -> m_props.setProperty(res + "/" + name, value));
        try (FileWriter out = new FileWriter(m_file)) {
            m_props.store(out, null);
        } catch (IOException e) {
            throw new CRSException(e.toString());
        }
    }

    public void remove(String res) throws CRSException { setAttributes(res, Map.of()); }

    public List<String> list(String prefix) throws CRSException
    {
        return load().stringPropertyNames().stream().filter(key -> key.startsWith(prefix) && key.contains("/"))
            .map(key -> key.substring(0, key.indexOf('/'))).distinct().sorted().toList();
    }

    public List<String> getNodes() throws CRSException
    {
        String nodes = load().getProperty("nodes", "");
        return nodes.isEmpty() ? List.of() : List.of(nodes.split(","));
    }
}
