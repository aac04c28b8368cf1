// Stand-in for the cluster's resource registry: "resource/attribute" keys in one properties file
// in the CRS home; the key "nodes" lists the cluster's nodes (none: a single-instance host).
package oracle.cluster.crs;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.stream.Collectors;

import oracle.cluster.deployment.ClusterwareInfo;

public class CRSFactory
{
    public enum CRSCacheMode { Local, None }

    private static CRSFactory s_instance;
    private File m_file;
    private CRSCacheMode m_mode = CRSCacheMode.None;
    private Properties m_props;

    public static CRSFactory getInstance() throws CRSException
    {
        if (s_instance == null) {
            try {
                s_instance = new CRSFactory();
                s_instance.m_file = new File(new ClusterwareInfo().getCRSHome(null), "registry.properties");
            } catch (Exception e) {
                s_instance = null;
                throw new CRSException(e.getMessage());
            }
        }
        return s_instance;
    }

    public void setCrsCacheMode(CRSCacheMode mode) { m_mode = mode; }

    private Properties load() throws CRSException
    {
        if (m_props == null || m_mode == CRSCacheMode.None) {
            m_props = new Properties();
            try (FileReader in = new FileReader(m_file)) {
                m_props.load(in);
            } catch (IOException e) {
                if (m_file.exists())
                    throw new CRSException(e.toString());
            }
        }
        return m_props;
    }

    /** The resource's attributes, null when it is not registered. */
    public Map<String, String> getAttributes(String res) throws CRSException
    {
        Map<String, String> attrs = new TreeMap<>();
        for (String key : load().stringPropertyNames())
            if (key.startsWith(res + "/"))
                attrs.put(key.substring(res.length() + 1), m_props.getProperty(key));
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

    /** The registered resources whose names start with prefix. */
    public List<String> list(String prefix) throws CRSException
    {
        return load().stringPropertyNames().stream().filter(key -> key.startsWith(prefix) && key.contains("/"))
            .map(key -> key.substring(0, key.indexOf('/'))).distinct().sorted().collect(Collectors.toList());
    }

    public List<String> getNodes() throws CRSException
    {
        String nodes = load().getProperty("nodes", "").trim();
        return nodes.isEmpty() ? List.of() : List.of(nodes.split("\\s*,\\s*"));
    }
}
