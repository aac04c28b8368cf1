package oracle.ops.opsctl;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.nls.MessageBundle;

public class PredictAction extends Action
{
    public PredictAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        String res = resName(m_noun);
        if (!get(res).containsKey("running")) {
            Output.msg(text(2107, label(res)));
            return;
        }
        List<String> stopped = new ArrayList<>(List.of(label(res)));
        if (m_noun == 101)
            for (String service : services())
                if (get(service).containsKey("running"))
                    stopped.add(label(service));
        Output.msg(text(2113, label(res), String.join(", ", stopped)));
    }
}
