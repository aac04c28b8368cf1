/*
 * Command-line options, each with a long keyword, an optional one-letter form and a value
 * placeholder. The parser uses them to recognise words, and Output uses them to print usage.
 */
package oracle.ops.opsctl;

/** Options: letter (0: none), value's placeholder (null: none); keyword: lower-case name or upper-case letter. */
public enum OptEnum
{
    DB('d', "<db_unique_name>"),
    SERVICE('s', "<service_name>"),
    NODE('n', "<node_name>"),
    ORACLEHOME('o', "<oracle_home>"),
    DBTYPE(0, "<RAC|RACONENODE|SINGLE>"),
    DOMAIN(0, "<domain>"),
    JAVA_SERVICE_NAME(0, "<name>"),
    ENV(0, "\"<name>=<value>,...\""),
    ENVS(0, "\"<name>,...\""),
    TARGETVERSION(0, "<version>"),
    ADVERTISE(0, "<name>"),
    ADDRESS(0, "<address>"),
    DELETE(0, "<name>"),
    FILE(0, "<file>"),
    HELP('h', null),
    SYNTAX('H', null),
    COMPATIBLE(0, null),
    INNER(0, null),
    VERSION(0, null),
    PRINT_VERSION('V', null),
    FULLVERSION(0, null);

    final String m_keyword;
    final char m_letter;
    final String m_placeholder;

    OptEnum(int letter, String placeholder)
    {
        // An upper-case letter serves as its own keyword (H, V); every other option uses its
        // lower-case constant name, e.g. java_service_name.
        m_keyword = Character.isUpperCase(letter) ? "" + (char) letter : name().toLowerCase();
        m_letter = (char) letter;
        m_placeholder = placeholder;
    }

    static OptEnum find(String word)
    {
        for (OptEnum opt : values())
            if (word.equals("-" + opt.m_keyword) || opt.m_letter != 0 && word.equals("-" + opt.m_letter))
                return opt;
        return null;
    }

    String usage(boolean compatible)
    {
        // In compatible mode the letter is used when there is one: DB prints "-d
        // <db_unique_name>", otherwise "-db <db_unique_name>".
        return "-" + (compatible && m_letter != 0 ? "" + m_letter : m_keyword)
            + (m_placeholder == null ? "" : " " + m_placeholder);
    }
}
