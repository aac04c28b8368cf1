// Stand-in for the cluster's own library: trace levels; a higher level traces more.
package oracle.cluster.logger;

public enum SRVLevel
{
    DEBUG_LEVEL(16);

    final int m_level;

    SRVLevel(int level) { m_level = level; }
}
