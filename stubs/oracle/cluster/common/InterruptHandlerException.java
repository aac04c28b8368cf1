// Stand-in for the cluster library's exception.
package oracle.cluster.common;

public class InterruptHandlerException extends Exception
{
    public InterruptHandlerException(String msg) { super(msg); }
}
