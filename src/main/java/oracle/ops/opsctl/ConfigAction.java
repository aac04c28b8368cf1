/*
 * Prints configuration. With a name given, it prints each attribute as name=value; without one, it
 * prints only the last part of each resource name, e.g. d for database.d.
 */
package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class ConfigAction extends Action
{
    public ConfigAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        for (String res : targets()) {
            if (!named())
                Output.msg(res.substring(res.lastIndexOf(".") + 1));
            else
                get(res).forEach((name, value) -> Output.msg(name + "=" + value));
        }
    }
}
