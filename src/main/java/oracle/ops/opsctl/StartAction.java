/*
 * Marks a resource as running on a node after three checks: it is enabled, it is not already
 * running, and, for a service, its database is running.
 */
package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class StartAction extends Action
{
    public StartAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        var attrs = get(m_res);
        if (attrs.get("enabled").equals("false"))
            throw error(2105, label(m_res));
        if (attrs.containsKey("running"))
            throw error(2106, label(m_res));
        if (m_noun == 103 && !get(resName(101)).containsKey("running"))
            throw error(2107, label(resName(101)));
        // The resource's own node attribute, e.g. from add service -node n2, is the default when
        // -node is absent.
        attrs.put("running", node(attrs.get("node")));
        set(m_res, attrs);
        // With -inner and -java_service_name, the result is also printed and kept in retStartSer,
        // e.g. STATUS=SUCCESS;SERVICE=J;NODE=n1.
        if (m_cmdline.isOptionSet(OptEnum.INNER) && opt(OptEnum.JAVA_SERVICE_NAME) != null) {
            retStartSer = "STATUS=SUCCESS;SERVICE=" + opt(OptEnum.JAVA_SERVICE_NAME) + ";NODE=" + attrs.get("running");
            Output.msg(retStartSer);
        }
    }
}
