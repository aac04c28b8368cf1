// Stand-in for the cluster's own library: writes trace lines, of debug level, to its outputs.
package oracle.cluster.logger;

import java.util.ArrayList;
import java.util.List;

public class TraceLogger
{
    private final List<FileOutput> m_outputs = new ArrayList<>();
    private boolean m_enabled;
    private int m_level;

    public int convertToTraceLevel(SRVLevel level) { return level.m_level; }

    public void traceEnabled(boolean on) { m_enabled = on; }

    public void setLevel(int level) { m_level = level; }

    // no native layer here
    public void nativeTraceEnabled(boolean on) {}

    public void JNITraceEnabled(boolean on) {}

    public void addOutput(FileOutput out) { m_outputs.add(out); }

    public void write(String line)
    {
        if (m_enabled && m_level >= SRVLevel.DEBUG_LEVEL.m_level)
            m_outputs.forEach(out -> out.m_out.println(line));
    }

    public void close() { m_outputs.forEach(out -> out.m_out.close()); }
}
