package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * For each target, prints the node in its running attribute as message 2108, or reports with 2107
 * that it is not running.
 */
public class StatusAction extends Action
{
    public StatusAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        for (String res : targets()) {
            String node = get(res).get("running");
            Output.msg(node == null ? text(2107, label(res)) : text(2108, label(res), node));
        }
    }
}
