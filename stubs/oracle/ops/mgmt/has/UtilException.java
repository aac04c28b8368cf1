// Stand-in for the cluster library's exception.
package oracle.ops.mgmt.has;

public class UtilException extends Exception
{
    public UtilException(String msg) { super(msg); }
}
