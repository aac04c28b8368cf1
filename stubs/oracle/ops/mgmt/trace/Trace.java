// Stand-in for the cluster's own library: timestamped trace lines to the trace logger and a file.
package oracle.ops.mgmt.trace;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.LocalDateTime;

import oracle.cluster.logger.TraceLoggerFactory;

public class Trace
{
    private static boolean s_enabled;
    private static PrintWriter s_file;

    public static boolean isTraceEnabled() { return s_enabled; }

    public static void traceEnabled(boolean on) { s_enabled = on; }

    public static void enableLogging(String fileName, boolean append)
    {
        try {
            s_file = new PrintWriter(new FileWriter(fileName, append), true);
            s_enabled = true;
        } catch (IOException e) {
            s_file = null;
        }
    }

    public static void out(String msg)
    {
        String line = LocalDateTime.now() + " [" + Thread.currentThread().getName() + "] " + msg;
        if (s_enabled)
            TraceLoggerFactory.getTraceLogger().write(line);
        if (s_enabled && s_file != null)
            s_file.println(line);
    }

    public static void out(String format, Object... args) { out(String.format(format, args)); }

    public static void out(Throwable t)
    {
        StringWriter text = new StringWriter();
        t.printStackTrace(new PrintWriter(text));
        out(text.toString());
    }
}
