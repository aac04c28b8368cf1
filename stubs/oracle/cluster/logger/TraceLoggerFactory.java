// Stand-in for the cluster's own library: holds the process's one trace logger.
package oracle.cluster.logger;

public class TraceLoggerFactory
{
    private static final TraceLoggerFactory s_instance = new TraceLoggerFactory();
    private final TraceLogger m_logger = new TraceLogger();

    public static TraceLoggerFactory getInstance() { return s_instance; }

    public static TraceLogger getTraceLogger() { return s_instance.m_logger; }
}
