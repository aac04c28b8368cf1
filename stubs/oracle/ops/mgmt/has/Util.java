// Stand-in for the cluster library: users and host, read from the machine.
package oracle.ops.mgmt.has;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.cluster.deployment.ClusterwareInfo;

public class Util
{
    public String getCRSUser() throws UtilException
    {
        try {
            return getOracleUser(new ClusterwareInfo().getCRSHome(null), null);
        } catch (Exception e) {
            throw new UtilException(e.getMessage());
        }
    }

    public String getOracleUser(String home, String sid) throws IOException { return Files.getOwner(Paths.get(home)).getName(); }

    public String getCurrentUser() { return System.getProperty("user.name"); }

    public String getLocalHostName() throws IOException { return InetAddress.getLocalHost().getHostName().split("\\.")[0]; }

    public boolean hasHAPrivilege() throws UtilException { return getCurrentUser().equals(getCRSUser()); }
}
