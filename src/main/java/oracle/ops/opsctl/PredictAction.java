/*
 * Reports, without changing anything, what stopping the named resource would take down: the
 * resource itself and, for a database, each of its running services.
 */
package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class PredictAction extends Action
{
    public PredictAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        // A resource that is not running prints 2107 and nothing more.
        if (!get(m_res).containsKey("running")) {
            Output.msg(text(2107, label(m_res)));
            return;
        }
        String stopped = label(m_res);
        if (m_noun == 101)
            for (String service : services())
                if (get(service).containsKey("running"))
                    stopped += ", " + label(service);
        // For example, database d with running service s gives the list "database d, service s".
        Output.msg(text(2113, label(m_res), stopped));
    }
}
