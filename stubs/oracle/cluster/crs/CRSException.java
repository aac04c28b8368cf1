// Stand-in for the cluster library's exception.
package oracle.cluster.crs;

public class CRSException extends Exception
{
    public CRSException(String msg) { super(msg); }
}
