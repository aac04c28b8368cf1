// Stand-in for the cluster library: timestamped trace lines to the trace logger.
package oracle.ops.mgmt.trace;

import java.io.IOException;
import java.time.LocalDateTime;

import oracle.cluster.logger.FileOutput;
import oracle.cluster.logger.TraceLoggerFactory;

public class Trace
{
    private static boolean s_enabled;

    public static boolean isTraceEnabled() { return s_enabled; }

    public static void traceEnabled(boolean on) { s_enabled = on; }

    public static void enableLogging(String fileName, boolean append)
    {
        try {
            TraceLoggerFactory.getTraceLogger().addOutput(new FileOutput(fileName, append, false, "640"));
            TraceLoggerFactory.getTraceLogger().traceEnabled(s_enabled = true);
        } catch (IOException e) {
            s_enabled = false;
        }
    }

    public static void out(String msg)
    {
        if (s_enabled)
            TraceLoggerFactory.getTraceLogger().write(LocalDateTime.now() + " [" + Thread.currentThread().getName() + "] " + msg);
    }

    public static void out(String format, Object... args) { out(String.format(format, args)); }

    public static void out(Throwable t) { out(t.toString()); }
}
