// Stand-in for the cluster library: the one trace logger.
package oracle.cluster.logger;

public class TraceLoggerFactory
{
    private static final TraceLogger s_logger = new TraceLogger();

    public static TraceLoggerFactory getInstance() { return new TraceLoggerFactory(); }

    public static TraceLogger getTraceLogger() { return s_logger; }
}
