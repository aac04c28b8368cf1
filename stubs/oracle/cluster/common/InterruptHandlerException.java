// Stand-in for the cluster's own library class of this name.
package oracle.cluster.common;

public class InterruptHandlerException extends Exception
{
    public InterruptHandlerException(String msg) { super(msg); }
}
