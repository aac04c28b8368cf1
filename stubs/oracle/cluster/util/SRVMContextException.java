// Stand-in for the cluster's own library class of this name.
package oracle.cluster.util;

public class SRVMContextException extends Exception
{
    public SRVMContextException(String msg) { super(msg); }
}
