package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Adds or deletes one gns record, kept as the attribute record.<name>.
 */
public class UpdateAction extends Action
{
    public UpdateAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        var attrs = get("gns");
        // -advertise needs -address and takes precedence, so -delete is read only without it.
        // Giving neither option fails with 2004.
        if (opt(OptEnum.ADVERTISE) != null) {
            if (opt(OptEnum.ADDRESS) == null)
                throw error(2004, "-address");
            attrs.put("record." + opt(OptEnum.ADVERTISE), opt(OptEnum.ADDRESS));
        }
        else if (opt(OptEnum.DELETE) == null)
            throw error(2004, "-advertise");
        else if (attrs.remove("record." + opt(OptEnum.DELETE)) == null)
            throw error(2101, opt(OptEnum.DELETE));
        set("gns", attrs);
    }
}
