// Stand-in for the cluster library's exception.
package oracle.cluster.util;

public class SRVMContextException extends Exception
{
    public SRVMContextException(String msg) { super(msg); }
}
