// Stand-in for the cluster's own library class of this name.
package oracle.ops.mgmt.has;

public class UtilException extends Exception
{
    public UtilException(String msg) { super(msg); }
}
