/*
 * Fixed tables that the parser, the actions and the syntax printer share by implementing this
 * interface.
 */
package oracle.ops.opsctl;

import java.util.List;

/** Verbs and nouns by number, and the commands with the options they take, [optional]. */
public interface Constants
{
    /**
     * A verb's number is its index. Index 0 is null and stands for no verb; 10 is config, which
     * the parser reads as config database when no noun follows.
     */
    String[] VERBS = {null, "enable", "disable", "start", "stop", "relocate", "status", "add",
        "remove", "modify", "config", "setenv", "unsetenv", "getenv", "upgrade", "update",
        "convert", "omotion", "downgrade", "import", "export", "predict"};

    /**
     * A noun's number is 100 plus its index: 101 is database, 103 service and 104 gns. 100 means
     * no noun, and 102 has no name.
     */
    String[] NOUNS = {null, "database", null, "service", "gns"};

    /**
     * Refused by Action.executeSIHA and left out of the single-instance syntax listing.
     */
    List<String> CLUSTER_ONLY = List.of("relocate", "convert", "omotion");

    /**
     * Each entry is verb, noun, then option keywords: bare ones are required and bracketed ones
     * optional. The parser accepts only the options an entry lists, plus the common flags.
     */
    String[] COMMANDS = {
        "enable database db", "enable service db service", "enable gns",
        "disable database db", "disable service db service", "disable gns",
        "start database db [node]", "start service db service [node] [java_service_name]", "start gns [node]",
        "stop database db", "stop service db service", "stop gns",
        "relocate service db service node", "relocate gns node",
        "status database [db]", "status service db [service]", "status gns",
        "add database db oraclehome [dbtype] [node]", "add service db service [node]", "add gns domain",
        "remove database db", "remove service db service", "remove gns",
        "modify database db [oraclehome] [node]", "modify service db service [node]", "modify gns [domain]",
        "config database [db]", "config service db [service]", "config gns",
        "setenv database db env", "unsetenv database db envs", "getenv database db [envs]",
        "upgrade database db oraclehome", "downgrade database db oraclehome targetversion",
        "convert database db dbtype", "omotion database db node",
        "update gns [advertise] [address] [delete]", "import gns file", "export gns file",
        "predict database db", "predict service db service"};
}
