package oracle.ops.opsctl;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;

public class Output implements Constants
{
    private static final MessageBundle m_msgBndl = MessageBundle.getMessageBundle("Prko");
    private static boolean m_compatible = false;

    static {
        m_msgBndl.setPackage("oracle.ops.opsctl.resources");
    }

    public static void msg(String text) { System.out.println(text); }

    public static void setCompatible(boolean compatible) { m_compatible = compatible; }

    public static void usage() { msg(m_msgBndl.getText(1001)); }

    public static void version() { msg(m_msgBndl.getText(1002, new Version())); }

    public static String getVersionString()
    {
        String version = new Version().toString();
        msg(version);
        return version;
    }

    public static void srvctl_syntax() { syntax(0, 100, false); }

    public static void srvctl_syntaxSI() { syntax(0, 100, true); }

    public static void syntax(int verb) { syntax(verb, 100, false); }

    public static void syntaxSI(int verb) { syntax(verb, 100, true); }

    public static void syntax(int verb, int noun) { syntax(verb, noun, false); }

    public static void syntaxSI(int verb, int noun) { syntax(verb, noun, true); }

    /** Prints the commands of the verb and noun, all of either where it is 0 or 100. */
    private static void syntax(int verb, int noun, boolean singleInstance)
    {
        for (String command : COMMANDS) {
            String[] words = command.split(" ");
            if ((verb == 0 || words[0].equals(VERBS[verb])) && (noun == 100 || words[1].equals(NOUNS[noun - 100]))
                && !(singleInstance && CLUSTER_ONLY.contains(words[0]))) {
                StringBuilder line = new StringBuilder("opsctl " + words[0] + " " + words[1]);
                for (int i = 2; i < words.length; i++) {
                    String usage = OptEnum.find("-" + words[i].replaceAll("[\\[\\]]", "")).usage(m_compatible);
                    line.append(words[i].startsWith("[") ? " [" + usage + "]" : " " + usage);
                }
                msg(line.toString());
            }
        }
    }
}
