/*
 * Adds or replaces env.<name> attributes from -env.
 */
package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class SetenvAction extends Action
{
    public SetenvAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        var attrs = get(m_res);
        for (String pair : opt(OptEnum.ENV).split(",")) {
            // The limit of 2 keeps any later equals signs in the value. "A=1,B=2" sets env.A=1 and
            // env.B=2; a bare "A" sets env.A to an empty string.
            String[] nameValue = pair.split("=", 2);
            attrs.put("env." + nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
        }
        set(m_res, attrs);
    }
}
