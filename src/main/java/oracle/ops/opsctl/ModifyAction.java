/*
 * Writes each option that has a value into the resource's attributes under its keyword, then
 * stores them. The starting map comes from attrs(): the stored one here, a fresh one in AddAction.
 */
package oracle.ops.opsctl;

import java.util.Map;

import oracle.ops.mgmt.nls.MessageBundle;

public class ModifyAction extends Action
{
    public ModifyAction(int noun, CommandLineParser cmdline, MessageBundle msgBndl) { super(noun, cmdline, msgBndl); }

    protected void run() throws Exception
    {
        Map<String, String> attrs = attrs();
        // Flag options carry null and are skipped; -oraclehome /h2, for example, gives
        // oraclehome=/h2.
        for (OptEnum opt : OptEnum.values())
            if (opt(opt) != null)
                attrs.put(opt.m_keyword, opt(opt));
        set(m_res, attrs);
    }

    protected Map<String, String> attrs() throws Exception { return get(m_res); }
}
