// Stand-in for the cluster library's exception.
package oracle.cluster.install;

public class InstallException extends Exception
{
    public InstallException(String msg) { super(msg); }
}
