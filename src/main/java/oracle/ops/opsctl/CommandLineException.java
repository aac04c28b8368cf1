/*
 * Raised by CommandLineParser for a malformed command line, carrying the bundle's message text.
 */
package oracle.ops.opsctl;

public class CommandLineException extends FrameworkException
{
    public CommandLineException(String msg) { super(msg); }
}
