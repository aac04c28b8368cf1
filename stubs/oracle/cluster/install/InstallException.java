// Stand-in for the cluster's own library class of this name.
package oracle.cluster.install;

public class InstallException extends Exception
{
    public InstallException(String msg) { super(msg); }
}
