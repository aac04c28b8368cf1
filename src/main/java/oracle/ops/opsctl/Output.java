/*
 * Prints everything to standard output: plain messages, usage and version text from the Prko
 * bundle, and command syntax built from COMMANDS. The compatible flag must be set before syntax is
 * printed, because it switches option names to their letters.
 */
package oracle.ops.opsctl;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;

public class Output implements Constants
{
    private static final MessageBundle m_msgBndl = MessageBundle.getMessageBundle("Prko");
    private static boolean m_compatible;

    static {
        // Runs once when the class loads, so the bundle's package is set before any text is read.
        m_msgBndl.setPackage("oracle.ops.opsctl.resources");
    }

    public static void msg(String text) { System.out.println(text); }

    public static void setCompatible(boolean compatible) { m_compatible = compatible; }

    public static void usage() { msg(m_msgBndl.getText(1001)); }

    public static void version() { msg(m_msgBndl.getText(1002, new Version())); }

    /**
     * Prints the version and also returns the same text.
     */
    public static String getVersionString()
    {
        msg(new Version().toString());
        return new Version().toString();
    }

    public static void srvctl_syntax() { syntax(0, 100, false); }

    public static void srvctl_syntaxSI() { syntax(0, 100, true); }

    public static void syntax(int verb) { syntax(verb, 100, false); }

    public static void syntaxSI(int verb) { syntax(verb, 100, true); }

    public static void syntax(int verb, int noun) { syntax(verb, noun, false); }

    public static void syntaxSI(int verb, int noun) { syntax(verb, noun, true); }

    // verb 0 and noun 100 stand for all
    private static void syntax(int verb, int noun, boolean singleInstance)
    {
        for (String command : COMMANDS) {
            String[] words = command.split(" ");
            // The single-instance form also drops CLUSTER_ONLY verbs.
            if ((verb == 0 || words[0].equals(VERBS[verb])) && (noun == 100 || words[1].equals(NOUNS[noun - 100]))
                && !(singleInstance && CLUSTER_ONLY.contains(words[0]))) {
                String line = "opsctl " + words[0] + " " + words[1];
                for (int i = 2; i < words.length; i++) {
                    // Stripping non-word characters leaves the bare keyword inside brackets, so in
                    // compatible mode "[node]" becomes "[-n <node_name>]".
                    String keyword = words[i].replaceAll("\\W", "");
                    line += " " + words[i].replace(keyword, OptEnum.find("-" + keyword).usage(m_compatible));
                }
                msg(line);
            }
        }
    }
}
