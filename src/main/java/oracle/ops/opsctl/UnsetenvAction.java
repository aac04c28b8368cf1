package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Removes the env.<name> attribute for each name in -envs.
 */
public class UnsetenvAction extends Action
{
    public UnsetenvAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        var attrs = get(m_res);
        for (String name : opt(OptEnum.ENVS).split(","))
            if (attrs.remove("env." + name) == null)
                throw error(2111, name, label(m_res));
        set(m_res, attrs);
    }
}
