// Stand-in for the cluster library: writes trace lines to its outputs, of any level.
package oracle.cluster.logger;

import java.util.ArrayList;
import java.util.List;

public class TraceLogger
{
    private final List<FileOutput> m_outputs = new ArrayList<>();
    private boolean m_enabled;

    public int convertToTraceLevel(SRVLevel level) { return level.ordinal(); }

    public void traceEnabled(boolean on) { m_enabled = on; }

    public void setLevel(int level) {}

    // there is no native layer here
    public void nativeTraceEnabled(boolean on) {}

    public void JNITraceEnabled(boolean on) {}

    public void addOutput(FileOutput out) { m_outputs.add(out); }

    public void write(String line)
    {
        if (m_enabled)
            m_outputs.forEach(out -> out.m_out.println(line));
    }

    public void close() { m_outputs.forEach(out -> out.m_out.close()); }
}
