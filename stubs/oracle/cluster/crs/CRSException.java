// Stand-in for the cluster's own library class of this name.
package oracle.cluster.crs;

public class CRSException extends Exception
{
    public CRSException(String msg) { super(msg); }
}
