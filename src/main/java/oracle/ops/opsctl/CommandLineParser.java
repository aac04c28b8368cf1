/*
 * Turns the argument array into a verb index, a noun number and option values, then checks the
 * options against the matching COMMANDS line. The first word is read as a verb, and the second as
 * a noun, only when they do not start with a dash; every later word must be an option. The verb
 * and noun select the last COMMANDS entry that begins with them. That entry decides which options
 * are allowed and which are required. Results are read back through the getters after parse
 * returns.
 */
package oracle.ops.opsctl;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;

public class CommandLineParser implements Constants
{
    MessageBundle m_msgBndl;
    private int m_verb;
    /**
     * 100 means no noun was given; a recognised noun is 100 plus its NOUNS index.
     */
    private int m_noun = 100;
    /**
     * Flag options map to null, so presence is tested with containsKey rather than by the value.
     */
    private final Map<OptEnum, String> m_options = new EnumMap<>(OptEnum.class);

    public CommandLineParser(MessageBundle msgBndl) { m_msgBndl = msgBndl; }

    public void parse(String[] args) throws CommandLineException
    {
        int i = 0;
        // indexOf gives -1 for an unknown word, and index 0 is the null entry, so any value below
        // 1 fails with 2001.
        if (i < args.length && !args[i].startsWith("-") && (m_verb = Arrays.asList(VERBS).indexOf(args[i++])) < 1)
            throw error(2001, args[0]);
        // Tried only right after a verb. For example, "start nothing" gives 100 + -1 = 99 and
        // fails with 2001.
        if (i == 1 && i < args.length && !args[i].startsWith("-") && (m_noun = 100 + Arrays.asList(NOUNS).indexOf(args[i++])) < 101)
            throw error(2001, args[0] + " " + args[1]);
        for (; i < args.length; i++) {
            OptEnum opt = OptEnum.find(args[i]);
            if (opt == null)
                throw error(2002, args[i]);
            // A value-taking option at the end, or one followed by another option, fails with
            // 2003, e.g. "start database -db".
            if (opt.m_placeholder != null && (i + 1 == args.length || args[i + 1].startsWith("-")))
                throw error(2003, args[i]);
            m_options.put(opt, opt.m_placeholder == null ? null : args[++i]);
        }

        // config alone stands for config database
        String command = VERBS[m_verb] + " " + NOUNS[(m_verb == 10 ? Math.max(m_noun, 101) : m_noun) - 100];
        String line = "";
        for (String c : COMMANDS)
            if ((c + " ").startsWith(command + " "))
                line = c;
        // Without a noun no line is required, so "start -h" passes with an empty line.
        if (line.isEmpty() && m_noun != 100)
            throw error(2001, command);
        // taken by every command, and without a noun by no verb or config
        String taken = line + " [help] [H] [compatible] [inner] " + (m_noun == 100 && (m_verb == 0 || m_verb == 10) ? "[version] [V] [fullversion]" : "");
        for (OptEnum opt : m_options.keySet())
            if (!taken.contains(" " + opt.m_keyword + " ") && !taken.contains("[" + opt.m_keyword + "]"))
                throw error(2002, "-" + opt.m_keyword);
        // -compatible or -inner alone, with no verb and no other option, is rejected with 2002.
        if (m_verb == 0 && !m_options.isEmpty() && EnumSet.of(OptEnum.COMPATIBLE, OptEnum.INNER).containsAll(m_options.keySet()))
            throw error(2002, args[0]);
        String[] words = line.split(" ");
        for (int w = 2; w < words.length; w++)
            if (!words[w].startsWith("[") && !isOptionSet('h') && !isOptionSet('H') && !isOptionSet(OptEnum.find("-" + words[w])))
                throw error(2004, "-" + words[w]);

        // Version text is printed here, during parsing, before any action runs.
        if (isVersionSet())
            Output.version();
        if (isFullVersionSet())
            Output.msg(m_msgBndl.getText(1002, new Version().getFullVersion()));
    }

    private CommandLineException error(int id, Object... args)
    {
        return new CommandLineException(m_msgBndl.getMessage(id, args));
    }

    public int getVerb() { return m_verb; }

    public int getNoun() { return m_noun; }

    public boolean isOptionSet(OptEnum opt) { return m_options.containsKey(opt); }

    public boolean isOptionSet(char letter) { return m_options.keySet().stream().anyMatch(opt -> opt.m_letter == letter); }

    public int countOptions() { return m_options.size(); }

    public String getOptionValue(OptEnum opt) { return m_options.get(opt); }

    /** Whether the registry names nodes; else this is a single-instance host. */
    public boolean isCluster()
    {
        try {
            // A CRSException counts as not a cluster.
            return !CRSFactory.getInstance().getNodes().isEmpty();
        } catch (CRSException e) {
            return false;
        }
    }

    public boolean isVersionSet() { return isOptionSet(OptEnum.PRINT_VERSION); }

    public boolean isFullVersionSet() { return isOptionSet(OptEnum.FULLVERSION); }
}
