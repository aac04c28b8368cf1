/*
 * Runs the command-line tool in a child JVM, with CRS_HOME pointing at a temporary folder, and
 * checks exit codes and output. Each test passes run a sequence of command lines that share one
 * registry. The order of lines is therefore part of each test: later lines rely on what earlier
 * ones added, started or removed. cluster() turns the host into a two-node cluster; without it the
 * local host is the only node.
 */
package oracle.ops.opsctl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs opsctl in a child java, as a user does, on a registry in a temporary CRS home. */
public class OPSCTLDriverTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    // -D words are java's; perl leaves SIGINT not ignored
    private Process start(String cmd) throws Exception
    {
        List<String> args = new ArrayList<>(List.of("perl", "-e", "$SIG{INT}='DEFAULT'; exec @ARGV", "java", "-cp",
            "target/classes", "-DCRS_HOME=" + m_tmp.getRoot(), "-DORACLE_BASE=" + path("base"), "oracle.ops.opsctl.OPSCTLDriver"));
        for (String word : cmd.split(" "))
            args.add(word.startsWith("-D") ? 8 : args.size(), word);
        // An empty command splits into one empty word, which is removed here so the tool gets no
        // arguments.
        args.remove("");
        // Standard error is merged in, so error messages appear in the checked output.
        return new ProcessBuilder(args).redirectErrorStream(true).start();
    }

    /** Lines "code|want|command": code is the exit code, or PRKO-code's with exit 1. */
    private String run(String... lines) throws Exception
    {
        String out = "";
        for (String line : lines) {
            // The limit of 3 keeps any later '|' inside the command.
            String[] part = line.split("\\|", 3);
            int code = Integer.parseInt(part[0]);
            Process p = start(part[2]);
            // The leading newline lets a want that begins with \n match at the start of the first
            // line.
            out = "\n" + new String(p.getInputStream().readAllBytes());
            // Codes above 1 are message numbers and expect exit status 1. "2109||…", for example,
            // needs exit 1 and "\nPRKO-2109 : " in the output.
            assertEquals(line + out, Math.min(code, 1), p.waitFor());
            assertTrue(line + out, out.contains((code > 1 ? "\nPRKO-" + code + " : " : "") + part[1]));
        }
        // Only the last line's output is returned.
        return out;
    }

    private Path path(String name) { return m_tmp.getRoot().toPath().resolve(name); }

    /**
     * With two nodes the tool treats the host as a cluster, and n1 becomes the default node.
     */
    private void cluster() throws Exception { Files.writeString(path("registry.properties"), "nodes=n1,n2"); }

    @Test
    public void testHelpVersionAndSingleInstanceHost() throws Exception
    {
        // With no nodes, the short local host name is the only node, so status reports it. On this
        // host omotion is refused with 2110, and -node elsewhere fails with 2109.
        String host = InetAddress.getLocalHost().getHostName().split("\\.")[0];
        run("0|\nUsage: opsctl|",
            "0|-d <db_unique_name> [-n <node_name>]\n|start database -h -compatible",
            "0|\nopsctl version: 19.0.0.0.0|config -version",
            "0|\n19.0.0.0.0\n|-version -inner",
            "0|\nopsctl version: 19.0.0.0.0|-V",
            "0|\nopsctl version: 19.3.0.0.0|-fullversion",
            "1|is not a folder|-DCRS_HOME=" + path("none") + " -version",
            "0||add database -db d -oraclehome /h",
            "2109||start database -db d -node elsewhere",
            "0||start database -db d",
            "0|\ndatabase d is running on node " + host + ".|status database",
            "2110||omotion database -db d -node " + host);
        run("0|start service|start -h");
        // Without nodes the syntax listing omits cluster-only verbs; after cluster() it includes
        // relocate gns.
        assertFalse(run("0|start gns|-H").contains("relocate"));
        cluster();
        run("0|relocate gns|-H");
    }

    @Test
    public void testWrongCommandLines() throws Exception
    {
        // In order, the cases are: unknown verb, unknown noun, a verb without that noun, unknown
        // option, an option the command does not take, -compatible alone, a missing value, and a
        // missing required -domain.
        run("2001||begin", "2001||start nothing", "2001||relocate database", "2002||start gns -x",
            "2002||start gns -domain x", "2002||-compatible", "2003||start database -db", "2004||add gns");
    }

    @Test
    public void testDatabaseAndService() throws Exception
    {
        // The lines form one lifecycle. A disabled database cannot start, a service needs its
        // database running, a running database cannot be removed, and removing the database takes
        // its service with it.
        cluster();
        run("0||add database -db d -oraclehome /h",
            "2102||add database -db d -oraclehome /h",
            "2101||add service -db x -service s",
            "0||add service -db d -service s -node n2",
            "0||modify database -db d -oraclehome /h2",
            "0|\noraclehome=/h2\n|config database -db d",
            "0|\nd\n|config",
            "0||disable database -db d",
            "2104||disable database -db d",
            "2105||start database -db d",
            "0||enable database -db d",
            "2107|database d is not running.|start service -db d -service s",
            "0||start database -db d",
            "0||start service -db d -service s",
            "0|\nservice s is running on node n2.|status service -db d",
            "2106||remove database -db d",
            "0||stop database -db d",
            "2107||stop database -db d",
            "0|\nservice s is not running.|status service -db d -service s",
            "0||remove database -db d",
            "2101||config service -db d -service s");
    }

    @Test
    public void testGnsAndRemainingVerbs() throws Exception
    {
        cluster();
        // Export, delete, remove and import round-trip the gns record. The config want begins at
        // "=a" so that it matches domain=a.
        run("0||add gns -domain a",
            "0||update gns -advertise h1 -address 10.0.0.1",
            "0||export gns -file " + path("gns"),
            "0||update gns -delete h1",
            "2101||update gns -delete h1",
            "0||remove gns",
            "0||import gns -file " + path("gns"),
            "0|=a\nenabled=true\nrecord.h1=10.0.0.1\n|config gns",
            "0||start gns",
            "0||relocate gns -node n2",
            "0|gns is running on node n2.|status gns",
            "0||add database -db d -o /h",
            "0||add service -db d -s s",
            "0||setenv database -db d -env A=1,B=2",
            "0||unsetenv database -db d -envs A",
            "2111||unsetenv database -db d -envs A",
            "0|\nB=2\n|getenv database -db d",
            "0||downgrade database -db d -o /h1 -targetversion 18.0",
            "0|=/h1\nversion=18.0\n|config database -db d",
            "0||upgrade database -db d -o /h2",
            "0|=/h2\nversion=19.0.0.0.0\n|config database -db d",
            "0|\ndatabase d is not running.|predict database -db d");
        // Before the database starts, the -inner failure output must be exactly the STATUS=FAILURE
        // line; code 1 with an empty want checks only the exit status.
        assertEquals("\nSTATUS=FAILURE;MESSAGE=PRKO-2107 : database d is not running.\n",
            run("1||start service -db d -s s -java_service_name J -inner"));
        // A service added without -node starts on n1, the first node, and omotion succeeds only
        // after convert to RACONENODE.
        run("0||start database -db d",
            "0|\nSTATUS=SUCCESS;SERVICE=J;NODE=n1\n|start service -db d -s s -java_service_name J -inner",
            "2106||upgrade database -db d -o /h3",
            "0|would stop: database d, service s|predict database -db d",
            "0||relocate service -db d -s s -node n2",
            "0|\nservice s is running on node n2.|status service -db d -s s",
            "2112||omotion database -db d -node n2",
            "0||convert database -db d -dbtype RACONENODE",
            "0||omotion database -db d -node n2",
            "0|\ndatabase d is running on node n2.|status database -db d");
    }

    @Test
    public void testTracingAndCtrlC() throws Exception
    {
        // Trace files are expected under ORACLE_BASE/crsdata/<short host>/srvctl/<user>.
        Path dir = path("base/crsdata/" + InetAddress.getLocalHost().getHostName().split("\\.")[0] + "/srvctl/"
            + System.getProperty("user.name"));
        run("0||-H");
        assertTrue(Files.readString(Files.list(dir).findAny().get()).contains("SRVCTL arguments : args[0]=-H"));
        // Two more runs with a cap of 2 must leave at most two files.
        run("0||-DSRVCTL_MAX_FILE_COUNT=2 -H", "0||-DSRVCTL_MAX_FILE_COUNT=2 -H");
        assertTrue(Files.list(dir).count() <= 2);
        // Opening a FIFO for reading blocks until a writer appears, so the import stays alive
        // until it is interrupted.
        new ProcessBuilder("mkfifo", path("pipe").toString()).start().waitFor();
        Process p = start("-Dsrvm.srvctl.tracefile=" + path("trace") + " -DTRACING.ENABLED=true import gns -file " + path("pipe"));
        // Polls until the trace shows execution has begun, so SIGINT arrives while the action is
        // running.
        while (!Files.exists(path("trace")) || !Files.readString(path("trace")).contains("executing"))
            Thread.sleep(100);
        new ProcessBuilder("kill", "-INT", "" + p.pid()).start().waitFor();
        // After the interrupt the process must exit with status 1 and print PRKO-2115.
        assertEquals(1, p.waitFor());
        assertTrue(new String(p.getInputStream().readAllBytes()).contains("PRKO-2115 : "));
    }
}
