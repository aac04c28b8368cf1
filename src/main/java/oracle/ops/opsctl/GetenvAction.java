/*
 * Prints a database's env.* attributes with the prefix removed.
 */
package oracle.ops.opsctl;

import oracle.ops.mgmt.nls.MessageBundle;

public class GetenvAction extends Action
{
    public GetenvAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        // -envs A,B becomes the alternation A|B, matched as env\.(A|B). Without -envs, every env.*
        // attribute matches.
        String names = opt(OptEnum.ENVS) == null ? ".*" : opt(OptEnum.ENVS).replace(",", "|");
        get(m_res).forEach((name, value) -> {
            if (name.matches("env\\.(" + names + ")"))
                Output.msg(name.substring(4) + "=" + value);
        });
    }
}
