package oracle.ops.opsctl;

/** Options: keyword, one-letter form (0: none), placeholder of the value (null: none). */
public enum OptEnum
{
    DB("db", 'd', "<db_unique_name>"),
    SERVICE("service", 's', "<service_name>"),
    NODE("node", 'n', "<node_name>"),
    ORACLEHOME("oraclehome", 'o', "<oracle_home>"),
    DBTYPE("dbtype", 0, "<RAC|RACONENODE|SINGLE>"),
    DOMAIN("domain", 0, "<domain>"),
    JAVA_SERVICE_NAME("java_service_name", 0, "<name>"),
    ENV("env", 0, "\"<name>=<value>,...\""),
    ENVS("envs", 0, "\"<name>,...\""),
    TARGETVERSION("targetversion", 0, "<version>"),
    ADVERTISE("advertise", 0, "<name>"),
    ADDRESS("address", 0, "<address>"),
    DELETE("delete", 0, "<name>"),
    FILE("file", 0, "<file>"),
    HELP("help", 'h', null),
    SYNTAX("H", 'H', null),
    COMPATIBLE("compatible", 0, null),
    INNER("inner", 0, null),
    VERSION("version", 0, null),
    PRINT_VERSION("V", 'V', null),
    FULLVERSION("fullversion", 0, null);

    final String m_keyword;
    final char m_letter;
    final String m_placeholder;

    OptEnum(String keyword, int letter, String placeholder)
    {
        m_keyword = keyword;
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
        return "-" + (compatible && m_letter != 0 ? "" + m_letter : m_keyword)
            + (m_placeholder == null ? "" : " " + m_placeholder);
    }
}
