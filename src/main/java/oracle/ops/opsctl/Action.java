/*
 * Base class for every verb. Callers construct an action from the parsed noun and command line,
 * then call execute. execute binds the CRS registry to m_crs and runs the subclass's run.
 * Resources are addressed by a dotted name that is built once in the constructor. Subclasses read
 * attribute maps with get and write them back with set, so a change is stored only when set is
 * called. Any failure other than FrameworkException is wrapped into one, so callers see a single
 * exception type.
 */
package oracle.ops.opsctl;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import oracle.cluster.crs.CRSFactory;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.nls.MessageBundle;

/** The verbs' base; resources "database.DB", "service.DB.SERVICE" and "gns" have attributes. */
public abstract class Action implements Constants
{
    /**
     * Filled by StartAction with its STATUS=SUCCESS line when -inner and -java_service_name are
     * both given.
     */
    public static String retStartSer;

    protected int m_noun;
    protected CommandLineParser m_cmdline;
    protected MessageBundle m_msgBndl;
    /**
     * Null until execute runs; every registry helper below depends on it, so they work only from
     * inside run.
     */
    protected CRSFactory m_crs;
    protected String m_res;

    public Action(int noun, CommandLineParser cmdline, MessageBundle msgBndl)
    {
        m_noun = noun;
        m_cmdline = cmdline;
        m_msgBndl = msgBndl;
        // The name is built from the option values, so the command line must already be parsed.
        m_res = resName(noun);
    }

    public void execute() throws FrameworkException
    {
        try {
            m_crs = CRSFactory.getInstance();
            run();
        } catch (FrameworkException e) {
            throw e;
        } catch (Exception e) {
            // An IOException becomes message 2114 carrying its text; any other exception keeps
            // only its message.
            throw e instanceof IOException ? error(2114, e.getMessage()) : new FrameworkException(e.getMessage());
        }
    }

    public void executeSIHA() throws FrameworkException
    {
        String verb = VERBS[m_cmdline.getVerb()];
        // Verbs in CLUSTER_ONLY are refused before the registry is touched.
        if (CLUSTER_ONLY.contains(verb))
            throw error(2110, verb);
        execute();
    }

    protected abstract void run() throws Exception;

    public static String genExceptionOutput(String msg)
    {
        Output.msg("STATUS=FAILURE;MESSAGE=" + msg);
        return "STATUS=FAILURE;MESSAGE=" + msg;
    }

    protected String opt(OptEnum opt) { return m_cmdline.getOptionValue(opt); }

    protected String resName(int noun)
    {
        // Noun 103 with -db d -service s gives service.d.s, and noun 101 with -db d gives
        // database.d; gns takes no name. An absent name option ends the string in "null", and
        // targets() cuts that part off.
        return NOUNS[noun - 100] + (noun == 104 ? "" : "." + opt(OptEnum.DB)) + (noun == 103 ? "." + opt(OptEnum.SERVICE) : "");
    }

    /**
     * The regex turns the span from the first to the last dot, or a lone dot, into a space:
     * service.d.s becomes "service s" and database.d becomes "database d".
     */
    protected static String label(String res) { return res.replaceAll("\\..*\\.|\\.", " "); }

    /**
     * gns is always named; a database needs -db and a service needs -service.
     */
    protected boolean named() { return m_noun == 104 || opt(m_noun == 101 ? OptEnum.DB : OptEnum.SERVICE) != null; }

    /** The named resource, or all of the noun's where the name is left out. */
    protected List<String> targets() throws Exception
    {
        // Example: status service -db d without -service lists every name beginning "service.d.".
        if (!named())
            return m_crs.list(m_res.substring(0, m_res.lastIndexOf('.') + 1));
        get(m_res);
        return List.of(m_res);
    }

    protected List<String> services() throws Exception { return m_crs.list("service." + opt(OptEnum.DB) + "."); }

    protected Map<String, String> get(String res) throws Exception
    {
        Map<String, String> attrs = m_crs.getAttributes(res);
        // A missing resource is reported by its label as message 2101.
        if (attrs == null)
            throw error(2101, label(res));
        return attrs;
    }

    protected void set(String res, Map<String, String> attrs) throws Exception { m_crs.setAttributes(res, attrs); }

    /** -node, else dflt, else the first node; one of the cluster's, or the local host. */
    protected String node(String dflt) throws Exception
    {
        List<String> nodes = m_crs.getNodes();
        if (nodes.isEmpty())
            nodes = List.of(new Util().getLocalHostName());
        // The choice is -node first, then dflt, then the first listed node. With no nodes the
        // local host name is the only choice, so any other -node fails with 2109.
        String node = opt(OptEnum.NODE) != null ? opt(OptEnum.NODE) : dflt != null ? dflt : nodes.get(0);
        if (!nodes.contains(node))
            throw error(2109, node);
        return node;
    }

    protected FrameworkException error(int id, Object... args)
    {
        return new FrameworkException(m_msgBndl.getMessage(id, args));
    }

    protected String text(int id, Object... args) { return m_msgBndl.getText(id, args); }
}
