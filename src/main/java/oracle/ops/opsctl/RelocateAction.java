package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Moves a running resource by rewriting its running attribute to node(null), which is -node or
 * else the first node.
 */
public class RelocateAction extends Action
{
    public RelocateAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        var attrs = get(m_res);
        // Only a running resource can move; otherwise 2107 is thrown.
        if (!attrs.containsKey("running"))
            throw error(2107, label(m_res));
        attrs.put("running", node(null));
        set(m_res, attrs);
    }
}
