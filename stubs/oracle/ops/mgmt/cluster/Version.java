// Stand-in for the cluster library: the release of this software.
package oracle.ops.mgmt.cluster;

public class Version
{
    public String toString() { return "19.0.0.0.0"; }

    public String getFullVersion() { return "19.3.0.0.0"; }
}
