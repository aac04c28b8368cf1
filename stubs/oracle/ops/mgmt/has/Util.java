// Stand-in for the cluster's own library: users and host, read from the machine.
package oracle.ops.mgmt.has;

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

    public String getOracleUser(String home, String sid) throws UtilException
    {
        try {
            return Files.getOwner(Paths.get(home)).getName();
        } catch (Exception e) {
            throw new UtilException(e.toString());
        }
    }

    public String getCurrentUser() { return System.getProperty("user.name"); }

    public String getLocalHostName() throws UtilException
    {
        try {
            return InetAddress.getLocalHost().getHostName().split("\\.")[0];
        } catch (Exception e) {
            throw new UtilException(e.toString());
        }
    }

    public boolean hasHAPrivilege() throws UtilException { return getCurrentUser().equals(getCRSUser()); }
}
