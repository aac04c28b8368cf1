package oracle.ops.opsctl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs opsctl in a child java, as a user does, with its registry in a temporary CRS home. */
public class OPSCTLDriverTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    /** Words of cmd that start with -D are java's; SIGINT is not left ignored. */
    private Process start(String cmd) throws Exception
    {
        List<String> args = new ArrayList<>(List.of("perl", "-e", "$SIG{INT}='DEFAULT'; exec @ARGV", "java", "-cp",
            "target/classes", "-DCRS_HOME=" + m_tmp.getRoot(), "-DORACLE_BASE=" + path("base"), OPSCTLDriver.class.getName()));
        for (String word : cmd.split(" "))
            if (!word.isEmpty())
                args.add(word.startsWith("-D") ? 8 : args.size(), word);
        return new ProcessBuilder(args).redirectErrorStream(true).start();
    }

    /** Checks the exit code and that the output holds want; returns the output. */
    private String run(int exit, String want, String cmd) throws Exception
    {
        Process p = start(cmd);
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(cmd + "\n" + out, exit, p.waitFor());
        assertTrue(cmd + "\n" + out, out.contains(want));
        return out;
    }

    private void ok(String cmd) throws Exception { run(0, "", cmd); }

    private void refused(int id, String cmd) throws Exception { run(1, "PRKO-" + id + " : ", cmd); }

    private Path path(String name) { return m_tmp.getRoot().toPath().resolve(name); }

    private void cluster() throws Exception { Files.writeString(path("registry.properties"), "nodes=n1,n2\n"); }

    @Test
    public void testUsageSyntaxAndVersion() throws Exception
    {
        run(0, "Usage: opsctl <command> <object> [<options>]", "");
        assertFalse(run(0, "opsctl start gns [-node <node_name>]", "-H").contains("relocate"));
        assertFalse(run(0, "opsctl start service -db", "start -h").contains("stop"));
        run(0, "opsctl start database -d <db_unique_name> [-n <node_name>]\n", "start database -h -compatible");
        run(0, "opsctl version: 19.0.0.0.0", "-version");
        run(0, "opsctl version: 19.0.0.0.0", "config -version");
        assertEquals("19.0.0.0.0\n", run(0, "", "-version -inner"));
        run(0, "opsctl version: 19.0.0.0.0", "-V");
        run(0, "opsctl version: 19.3.0.0.0", "-fullversion");
        cluster();
        run(0, "opsctl relocate gns -node <node_name>", "-H");
        run(1, "is not a folder", "-DCRS_HOME=" + path("none") + " -version");
    }

    @Test
    public void testWrongCommandLines() throws Exception
    {
        refused(2001, "begin");
        refused(2001, "start nothing");
        refused(2001, "relocate database");
        refused(2002, "start database -db d -x");
        refused(2002, "start gns -domain x");
        refused(2002, "-compatible");
        refused(2003, "start database -db");
        refused(2004, "add database -db d");
    }

    @Test
    public void testDatabaseAndServiceOnCluster() throws Exception
    {
        cluster();
        ok("add database -db d -oraclehome /h");
        refused(2102, "add database -db d -oraclehome /h");
        refused(2101, "add service -db x -service s");
        ok("add service -db d -service s -node n2");
        ok("modify database -db d -oraclehome /h2");
        run(0, "oraclehome=/h2", "config database -db d");
        assertEquals("d\n", run(0, "", "config"));
        ok("disable database -db d");
        refused(2104, "disable database -db d");
        refused(2105, "start database -db d");
        ok("enable database -db d");
        refused(2103, "enable database -db d");
        refused(2107, "start service -db d -service s");
        ok("start database -db d");
        refused(2106, "start database -db d");
        ok("start service -db d -service s");
        run(0, "service s is running on node n2.", "status service -db d");
        refused(2106, "remove database -db d");
        ok("stop database -db d");
        refused(2107, "stop database -db d");
        run(0, "service s is not running.", "status service -db d -service s");
        ok("remove database -db d");
        refused(2101, "config service -db d -service s");
    }

    @Test
    public void testSingleInstanceHost() throws Exception
    {
        ok("add database -db d -oraclehome /h");
        run(0, "dbtype=SINGLE", "config database -db d");
        refused(2109, "start database -db d -node elsewhere");
        ok("start database -db d");
        String host = InetAddress.getLocalHost().getHostName().split("\\.")[0];
        run(0, "database d is running on node " + host + ".", "status database");
        refused(2110, "omotion database -db d -node " + host);
    }

    @Test
    public void testGns() throws Exception
    {
        cluster();
        ok("add gns -domain a.com");
        ok("modify gns -domain b.com");
        ok("update gns -advertise h1 -address 10.0.0.1");
        refused(2004, "update gns -advertise h2");
        refused(2101, "update gns -delete h2");
        ok("export gns -file " + path("gns"));
        ok("remove gns");
        refused(2101, "config gns");
        ok("import gns -file " + path("gns"));
        run(0, "domain=b.com\nenabled=true\nrecord.h1=10.0.0.1\n", "config gns");
        ok("start gns");
        ok("relocate gns -node n2");
        run(0, "gns is running on node n2.", "status gns");
    }

    @Test
    public void testDatabaseEnvironmentUpgradeAndMoves() throws Exception
    {
        cluster();
        ok("add database -db d -oraclehome /h");
        ok("add service -db d -service s");
        ok("setenv database -db d -env A=1,B=2");
        ok("unsetenv database -db d -envs A");
        refused(2111, "unsetenv database -db d -envs A");
        assertEquals("B=2\n", run(0, "", "getenv database -db d"));
        ok("downgrade database -db d -oraclehome /h1 -targetversion 18.0.0.0.0");
        run(0, "oraclehome=/h1\nversion=18.0.0.0.0", "config database -db d");
        ok("upgrade database -db d -oraclehome /h2");
        run(0, "oraclehome=/h2\nversion=19.0.0.0.0", "config database -db d");
        run(0, "database d is not running.", "predict database -db d");
        assertEquals("STATUS=FAILURE;MESSAGE=PRKO-2107 : database d is not running.\n",
            run(1, "", "start service -db d -service s -java_service_name J -inner"));
        ok("start database -db d");
        run(0, "STATUS=SUCCESS;SERVICE=J;NODE=n1", "start service -db d -service s -java_service_name J -inner");
        refused(2106, "upgrade database -db d -oraclehome /h3");
        run(0, "would stop: database d, service s", "predict database -db d");
        ok("relocate service -db d -service s -node n2");
        run(0, "service s is running on node n2.", "status service -db d -service s");
        refused(2112, "omotion database -db d -node n2");
        ok("convert database -db d -dbtype RACONENODE");
        ok("omotion database -db d -node n2");
        run(0, "database d is running on node n2.", "status database -db d");
    }

    @Test
    public void testTracing() throws Exception
    {
        File dir = path("base/crsdata/" + InetAddress.getLocalHost().getHostName().split("\\.")[0] + "/srvctl/"
            + System.getProperty("user.name")).toFile();
        ok("-H");
        assertTrue(Files.readString(dir.listFiles()[0].toPath()).contains("SRVCTL arguments : args[0]=-H"));
        ok("-DSRVCTL_MAX_FILE_COUNT=2 -H");
        ok("-DSRVCTL_MAX_FILE_COUNT=2 -H");
        assertTrue(dir.list().length <= 2);
        ok("-Dsrvm.srvctl.tracefile=" + path("trace") + " -DTRACING.ENABLED=true -version");
        assertTrue(Files.readString(path("trace")).contains("tracing is true"));
    }

    @Test
    public void testCtrlCEndsABlockedCommand() throws Exception
    {
        new ProcessBuilder("mkfifo", path("pipe").toString()).start().waitFor();
        Process p = start("-Dsrvm.srvctl.tracefile=" + path("trace") + " -DTRACING.ENABLED=true import gns -file " + path("pipe"));
        while (!path("trace").toFile().exists() || !Files.readString(path("trace")).contains("executing"))
            Thread.sleep(100);
        new ProcessBuilder("kill", "-INT", "" + p.pid()).start().waitFor();
        assertEquals(1, p.waitFor());
        assertTrue(new String(p.getInputStream().readAllBytes()).contains("PRKO-2115 : "));
    }
}
