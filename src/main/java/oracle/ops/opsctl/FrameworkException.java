/*
 * Error raised by the actions, carrying a message text and an exit code, which is 1 here.
 */
package oracle.ops.opsctl;

public class FrameworkException extends Exception
{
    public FrameworkException(String msg) { super(msg); }

    public int getExitCode() { return 1; }
}
