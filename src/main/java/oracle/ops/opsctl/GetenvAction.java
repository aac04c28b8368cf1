package oracle.ops.opsctl;

import java.util.Map;

import oracle.ops.mgmt.nls.MessageBundle;

public class GetenvAction extends Action
{
    public GetenvAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        String names = "," + opt(OptEnum.ENVS) + ",";
        for (Map.Entry<String, String> attr : get(resName(m_noun)).entrySet())
            if (attr.getKey().startsWith("env.") && (opt(OptEnum.ENVS) == null || names.contains("," + attr.getKey().substring(4) + ",")))
                Output.msg(attr.getKey().substring(4) + "=" + attr.getValue());
    }
}
