// Stand-in for the cluster library: the homes, from the environment or a -D property.
package oracle.cluster.deployment;

import oracle.cluster.install.InstallException;
import oracle.ops.mgmt.cluster.Version;

public class ClusterwareInfo
{
    public String getCRSHome(Version version) throws InstallException { return setting("CRS_HOME"); }

    public String getOracleBaseLoc(String home, Version version) throws InstallException { return setting("ORACLE_BASE"); }

    private static String setting(String name) throws InstallException
    {
        String value = System.getProperty(name, System.getenv(name));
        if (value == null)
            throw new InstallException(name + " is not set");
        return value;
    }
}
