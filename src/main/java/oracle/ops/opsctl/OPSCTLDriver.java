/*
 * Command-line entry point. main first decides from the raw arguments whether default tracing
 * applies, then sets up tracing, initializes the SRVMContext singleton, parses the arguments and
 * registers an interrupt handler bound to the main thread. execute then turns the parsed verb
 * number into an Action subclass and runs it in cluster or single-instance mode. Error branches
 * print the message, terminate the SRVMContext and close the trace logger before System.exit,
 * using an ExitCode value or the FrameworkException's own code. Default tracing goes to a per-user
 * directory whose file count is held near SRVCTL_MAX_FILE_COUNT by deleting the oldest entries.
 */
package oracle.ops.opsctl;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.cluster.common.InterruptHandlerException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSFactory;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.logger.FileOutput;
import oracle.cluster.logger.SRVLevel;
import oracle.cluster.logger.TraceLogger;
import oracle.cluster.logger.TraceLoggerFactory;
import oracle.cluster.util.SRVMContext;
import oracle.cluster.util.SRVMContextException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
 * Controller class for the OPSCTL utility.
 */
public class OPSCTLDriver implements Constants
{
    /**
     * One bundle serves the whole run: the constructor points it at the resources package, then
     * hands it to the parser, and execute hands it to every Action it builds.
     */
    private MessageBundle msgBndl = MessageBundle
        .getMessageBundle("Prko");
    /**
     * Holds the verb, noun and options after parse(); main and execute both read it, so parse must
     * run before execute.
     */
    CommandLineParser m_cmdline;
    SRVCTLHandler  m_ctrlC;

    /**
     * Assigned only when the default per-user trace directory exists and is writable; otherwise it
     * stays null and tracing goes through Trace alone.
     */
    private static TraceLogger m_tlogger;
    /**
     * main must set this before calling setInternalDebugLevel, which reads it to skip building the
     * default trace file.
     */
    private static boolean disableDefaultTracing = false;

    /**
     * The environment variable takes precedence over a system property of the same name, and the
     * property is used only when the variable is unset.
     */
    private static String srvctlMaxFile = (System.getenv("SRVCTL_MAX_FILE_COUNT")==null) ? (System.getProperty("SRVCTL_MAX_FILE_COUNT")) :(System.getenv("SRVCTL_MAX_FILE_COUNT"));
    /**
     * Defaults to 50 when neither source is set. A non-numeric value makes Integer.parseInt throw
     * during class initialization, so the driver cannot start.
     */
    private static int SRVCTL_MAX_FILE_COUNT = Integer.parseInt( srvctlMaxFile == null ? "50" : srvctlMaxFile);
    
    
   

    /**
     * Maps outcomes to process exit statuses: SUCCESS 0, ERROR 1, WARNING 2.
     */
    public enum ExitCode {
        SUCCESS(0),
        ERROR(1),
        WARNING(2);

        private int m_exitcode;

        public static int getCode(ExitCode t){
            return t.m_exitcode;
        }

        private ExitCode(int code){
            this.m_exitcode = code;
        }

        /**
         * Linear search over the three constants; any unmatched code maps to ERROR, so
         * getExitCode(7) returns ERROR rather than failing.
         */
        public static ExitCode getExitCode(int code){
            for(ExitCode t : ExitCode.values()){
                if (t.m_exitcode == code){
                    return t;
                }
            }
            return ExitCode.ERROR;
        }
    }

    public OPSCTLDriver(){
        msgBndl.setPackage("oracle.ops.opsctl.resources");
        m_cmdline = new CommandLineParser(msgBndl);
        m_ctrlC = new SRVCTLHandler();
    }

    public static void main(String[] args) {
        final List<String> argLst = Arrays.asList(args);
        // Membership is tested across every argument, not just the first, so any argument exactly
        // equal to one of these words turns default trace-file setup off.
        if ( argLst.contains("config") || argLst.contains("status") ||
                argLst.contains("-V") || argLst.contains("-version") || argLst.contains("-h") || argLst.contains("-help") ) {
            disableDefaultTracing = true;
        }
        // Must follow the flag assignment above, because setInternalDebugLevel reads
        // disableDefaultTracing to choose its branch.
        setInternalDebugLevel();

        // Arguments are logged with their indexes only when the tracing just configured is on,
        // e.g. "args[0]=start args[1]=database ".
        if (Trace.isTraceEnabled()) {
            StringBuffer sb = new StringBuffer();
            for(int i=0;i<args.length;i++){
                sb.append("args[" + i + "]=" + args[i] + " ");
            }
            Trace.out("SRVCTL arguments : "+sb.toString());
        }

        //get crs home in java layer and detect exception
        try{
            // These lookups only feed trace output; an InstallException from reading the CRS home
            // is traced and startup continues.
            String oHome = System.getProperty("ORACLE_HOME");
            Trace.out("oHome: "+oHome);
            String crsHome = (new ClusterwareInfo()).getCRSHome(new Version());
            Trace.out("crsHome: "+crsHome);
            boolean isWindows = false ;
            isWindows = !(new SystemFactory().CreateSystem().isUnixSystem());
            if (!isWindows)
                Trace.out("LD_LIBRARY_PATH: "+System.getenv("LD_LIBRARY_PATH"));
        }catch(InstallException e){
            //Trace out the exception message
            Trace.out("Exception while fetching crshome from olr "+e.getMessage());
        }

        //initialize srvm context
        try {
            SRVMContext ctx = SRVMContext.getInstance();
            // Only the exact leading pair "export gns" calls init(true), the case the trace
            // message labels ADROn; every other command uses the no-argument init.
            if ( args.length >= 2 && args[0].equals("export") && args[1].equals("gns")) {
                Trace.out("Init ADROn = true for export gns");
                ctx.init( true );
            } else {
                Trace.out("Init ADROn = false");
                ctx.init();
            }
        }
        catch(SRVMContextException sce){
            // Context initialization failure is fatal: the message is printed and the process
            // exits with ERROR before any parsing.
            Output.msg(sce.getMessage());
            Trace.out(sce);
            TraceLogger tf = TraceLoggerFactory.getTraceLogger();
            terminateSRVMContext();// terminate srvm context
            tf.close();
            System.exit(ExitCode.getCode(ExitCode.ERROR));
        }
        OPSCTLDriver opsctl = new OPSCTLDriver();

        try{
            opsctl.m_cmdline.parse(args);
            // The empty branch lets a normal command fall through; when a version option is set,
            // the context is terminated and the process exits with SUCCESS here.
            if(!opsctl.m_cmdline.isVersionSet() && !opsctl.m_cmdline.isFullVersionSet()){
                ;
            }
            else{
                terminateSRVMContext();//terminate srvm context
                System.exit(ExitCode.getCode(ExitCode.SUCCESS));
            }
        }
        catch(CommandLineException e){
            Output.msg(e.getMessage());
            Trace.out(e);
            TraceLogger tf = TraceLoggerFactory.getTraceLogger();
            terminateSRVMContext();//terminate srvm context
            tf.close();
            System.exit(ExitCode.getCode(ExitCode.ERROR));
        }
        catch(FrameworkException e){
            Trace.out("exiting abnormally due to FrameworkException");
            Output.msg(e.getMessage());
            Trace.out(e);
            TraceLogger tf = TraceLoggerFactory.getTraceLogger();
            terminateSRVMContext();//terminate srvm context
            tf.close();
            System.exit(e.getExitCode());
        }
        catch (Exception e) {
            Trace.out(e);
        }

        try{
            Trace.out("Attempting to register interrupt handler for OPSCTL driver");
            // The handler receives the parser and the current thread, which ctrlCHandler later
            // stops when the user interrupts.
            opsctl.m_ctrlC.registerInterruptHandler(opsctl.m_cmdline,
                Thread.currentThread());
        }
        catch(InterruptHandlerException e){
            Output.msg(e.getMessage());
            Trace.out("Failed to register interrupt handler for OPSCTL driver");
            Trace.out(e);
            TraceLogger tf = TraceLoggerFactory.getTraceLogger();
            terminateSRVMContext();//terminate srvm context
            tf.close();
            System.exit(ExitCode.getCode(ExitCode.ERROR));
        }

        try{
            // On success the handler is unregistered before cleanup and the process exits with 0.
            // execute may also exit on its own when it catches a CommandLineException.
            opsctl.execute();
            opsctl.m_ctrlC.unRegisterInterruptHandler();
            Trace.out("Unregistered OPSCTL driver's interrupt handler");
            TraceLogger tf = TraceLoggerFactory.getTraceLogger();
            terminateSRVMContext();//terminate srvm context
            tf.close();
            System.exit(0);
        }
        catch(FrameworkException e){
            // Handler removal failure is only traced so the original exception's exit code still
            // wins.
            try{
                opsctl.m_ctrlC.unRegisterInterruptHandler();
                Trace.out("OPSCTL execute() failed. Unregistered OPSCTL driver's interrupt handler");
            }
            catch(InterruptHandlerException ihe){
                Trace.out(ihe);
            }
            int verb = opsctl.m_cmdline.getVerb();
            int noun = opsctl.m_cmdline.getNoun();
            Trace.out("exiting abnormally due to FrameworkException");

            // Same test as java_ser_cond in execute (verb 3 is StartAction): in that case execute
            // already stored the message in Action.retStartSer, so it is not printed a second
            // time.
            if(verb == 3 &&
                            noun == 103 &&
                    opsctl.m_cmdline.isOptionSet(OptEnum.INNER) &&
                    opsctl.m_cmdline.isOptionSet(OptEnum.JAVA_SERVICE_NAME)) {
                ;
            }
            else {
                Output.msg(e.getMessage());
            }
            Trace.out(e);
            TraceLogger tf = TraceLoggerFactory.getTraceLogger();
            terminateSRVMContext();//terminate srvm context
            tf.close();
            System.exit(e.getExitCode());
        }
        catch(InterruptHandlerException e){
            Trace.out(e);
            TraceLogger tf = TraceLoggerFactory.getTraceLogger();
            terminateSRVMContext();//terminate srvm context
            tf.close();
        }
    }

    /**
     * Invoked on interrupt: it stops the thread passed in, normally main's thread, then lets the
     * handler act on the parsed command line. SecurityException from stop() is traced and ignored.
     */
    public void ctrlCHandler(CommandLineParser cmdline, Thread mainThd) {
        try {
            mainThd.stop();
            Trace.out("Stopped srvctl execution");
            Trace.out("Invoking interrupt handler");
            m_ctrlC.invokeCtrlCHandler(cmdline);
        }
        catch (InterruptHandlerException ihe) {
            Trace.out(ihe);
        }
        catch (SecurityException e) {
            Trace.out(e);
        }
    }

    private static void terminateSRVMContext()
    {
        try
        {
            // If term() fails the message is printed and the process exits with 1 at once, so a
            // caller's following logger close and exit call never run.
            SRVMContext ctx = SRVMContext.getInstance();
            ctx.term();
        }
        catch(SRVMContextException sce)
        {
            Output.msg(sce.getMessage());
            System.exit(1);
        }
    }

    /**
     * Method to control internal debug tracing
     */
    private static void setInternalDebugLevel()
    {
        // Two phases: when default tracing is allowed, the first block computes the home, its
        // owner, the current user and the trace paths; the second picks a destination. An explicit
        // srvm.srvctl.tracefile property wins; otherwise a per-user default file is used, or
        // tracing is turned off. Any InstallException, UtilException or IOException leaves tracing
        // in whatever state was reached when it was thrown.
        try
        {
            String oracleBase = null;
            boolean tracingOn = false;
            String hostName = null;
            String fileName = null;
            String traceFileBaseDir = null;
            String traceFileDir = null;

            String currentHome = null;
            String currentUser = null;
            String currentHomeOwner = null;
            boolean isTracingSet = false;
            int tracingLvl = 0;
            boolean isUnixSystem =false;
            boolean isHAPriv = false;
            String tracingEnabled = System.getenv("SRVM_TRACE");

            // Tracing is switched off first and turned back on at the end of this block unless
            // SRVM_TRACE is "false" in any letter case.
            if (!disableDefaultTracing) {
                //disableing the tracing
                Trace.traceEnabled(false);

                if(tracingEnabled != null){
                    isTracingSet = (tracingEnabled.equalsIgnoreCase("false"));
                }

                isUnixSystem = new SystemFactory().CreateSystem().isUnixSystem();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss.SSS");
                ClusterwareInfo clusterInfo = new ClusterwareInfo();

                URL jarLocation = OPSCTLDriver.class.getProtectionDomain().getCodeSource().getLocation();
                File jarFile = new File(jarLocation.getPath());

                if (Utils.isDevelopmentEnv()) {
                    currentHome = clusterInfo.getCRSHome(new Version());
                }
                else {
                    // Three levels above the jar path, e.g. a jar at /h/a/b/c.jar gives /h/a/b,
                    // then /h/a, then "/h".
                    currentHome = jarFile.getParentFile().getParentFile().getParent();
                }

                // The owner lookup depends on whether this home is the CRS home; the result is
                // later compared with the current user to decide who may create the shared base
                // directory.
                if ( currentHome.equals(clusterInfo.getCRSHome(new Version()))) {
                    currentHomeOwner = new Util().getCRSUser();
                }
                else {
                    currentHomeOwner = new Util().getOracleUser(currentHome, null /* SID */);
                }

                currentUser = new Util().getCurrentUser();
                oracleBase = clusterInfo.getOracleBaseLoc(currentHome, new Version());

                // Boolean.getBoolean is true only when the system property equals "true" ignoring
                // case; the level defaults to 16 and is parsed in base 10.
                tracingOn = Boolean.getBoolean("TRACING.ENABLED");
                tracingLvl = Integer.parseInt(System.getProperty("TRACING.LEVEL", "16"), 10);
                hostName = new Util().getLocalHostName();
                // A timestamp to the millisecond plus the process id keeps names unique, e.g.
                // srvctl_<yyyy-MM-dd-HH-mm-ss.SSS>_4321.log.
                fileName = "srvctl_" + dateFormat.format(new Date()) + "_" + Long.toString(getProcessID()) + ".log";
                // Base directory is <base>/crsdata/<host>/srvctl, shared by all users; each user
                // writes into its own subdirectory named after the current user.
                traceFileBaseDir = oracleBase + File.separator + "crsdata" + File.separator + hostName + File.separator + "srvctl" ;
                traceFileDir =  traceFileBaseDir + File.separator + currentUser;

                isHAPriv = new Util().hasHAPrivilege();

                // Enable tracing unless SRVM_TRACE is set to false
                if(!isTracingSet){
                    Trace.traceEnabled(true);
                }
            }

            // Read again here because the block above is skipped when default tracing is disabled,
            // and the explicit-file branch still needs these values.
            tracingOn = Boolean.getBoolean("TRACING.ENABLED");
            tracingLvl = Integer.parseInt( System.getProperty("TRACING.LEVEL", "16"), 10);
            String traceFileName = System.getProperty("srvm.srvctl.tracefile");

            // Default per-user file path: only taken when no explicit trace file was given and
            // default tracing is allowed.
            if ( traceFileName == null && !disableDefaultTracing) {

                File srvctlBaseDir = new File(traceFileBaseDir);
                // Only the home owner creates a missing shared base directory. On Unix it is
                // created with read, write and execute for owner, group and others; elsewhere only
                // a caller with HA privilege creates it and opens it to everyone.
                if(! srvctlBaseDir.exists() && currentHomeOwner.equals(currentUser) ){
                    if(isUnixSystem){
                         Set<PosixFilePermission> perms = new HashSet<>();
                         perms.add(PosixFilePermission.OWNER_READ);
                         perms.add(PosixFilePermission.OWNER_WRITE);
                         perms.add(PosixFilePermission.OWNER_EXECUTE);

                         perms.add(PosixFilePermission.GROUP_READ);
                         perms.add(PosixFilePermission.GROUP_WRITE);
                         perms.add(PosixFilePermission.GROUP_EXECUTE);

                         perms.add(PosixFilePermission.OTHERS_READ);
                         perms.add(PosixFilePermission.OTHERS_WRITE);
                         perms.add(PosixFilePermission.OTHERS_EXECUTE);

                         Files.createDirectories(Paths.get(traceFileBaseDir),PosixFilePermissions.asFileAttribute(perms));
                    }
                    else if(isHAPriv){
                         srvctlBaseDir.mkdirs();
                         srvctlBaseDir.setWritable(true, false);
                         srvctlBaseDir.setReadable(true, false);
                         srvctlBaseDir.setExecutable(true, false);
                     }
                }

                if(srvctlBaseDir.exists()){
                    // The per-user directory is created with owner-only read, write and execute on
                    // Unix, while non-Unix with HA privilege again opens it to all.
                    File srvctlUserDir = new File(traceFileDir);
                    if(! srvctlUserDir.exists()){
                        if(isUnixSystem){
                            Set<PosixFilePermission> perms = new HashSet<>();
                                  perms.add(PosixFilePermission.OWNER_READ);
                                  perms.add(PosixFilePermission.OWNER_WRITE);
                                  perms.add(PosixFilePermission.OWNER_EXECUTE);

                                  Files.createDirectories(Paths.get(traceFileDir),PosixFilePermissions.asFileAttribute(perms));
                        }
                        else if(isHAPriv){
                            srvctlUserDir.mkdirs();
                            srvctlUserDir.setWritable(true, false);
                            srvctlUserDir.setReadable(true, false);
                            srvctlUserDir.setExecutable(true, false);
                        }
                    }
                }
                traceFileName = traceFileDir + File.separator + fileName;
                // Without an existing, writable user directory tracing is turned off instead of
                // failing later on file creation.
                if(Files.exists(Paths.get(traceFileDir)) && Files.isWritable(Paths.get(traceFileDir))){
                    TraceLoggerFactory.getInstance();
                    m_tlogger = TraceLoggerFactory.getTraceLogger();
                    // DEBUG_LEVEL is the default; an explicit TRACING.LEVEL property replaces it
                    // with the parsed number.
                    final int defaultValue = m_tlogger.convertToTraceLevel(SRVLevel.DEBUG_LEVEL);
                    m_tlogger.traceEnabled(true);
                    if(System.getProperty("TRACING.LEVEL") == null){
                        m_tlogger.setLevel(defaultValue);
                    }else{
                        m_tlogger.setLevel(tracingLvl);
                    }

                    // disable tracing in JNI layer, enable JNI tracing in java layer.
                    m_tlogger.nativeTraceEnabled(false);
                    m_tlogger.JNITraceEnabled(true);
                    // Output goes to the new timestamped file, with the mode string "640" passed
                    // to FileOutput.
                    FileOutput fout = new FileOutput(traceFileName, false, false , "640" );
                    m_tlogger.addOutput(fout);
                    // Counts every entry in the directory after the output was added. At the limit
                    // one oldest entry is removed; above it, one per surplus entry, e.g. limit 50
                    // and 53 entries gives three purges, leaving 50.
                    int fileCount = new File(traceFileDir).list().length;
                    if ( fileCount == SRVCTL_MAX_FILE_COUNT ){
                    	purgeLogFiles(new File(traceFileDir));
                    } else if ( fileCount > SRVCTL_MAX_FILE_COUNT){
                        int deltaFileCount = fileCount - SRVCTL_MAX_FILE_COUNT;
                    	do{
			                purgeLogFiles(new File(traceFileDir));
                        	--deltaFileCount;
                    	}while(deltaFileCount > 0);	
                    }	
                }
                else{
                    Trace.traceEnabled(false);
                }
            }
            else if ( traceFileName != null)
            {
                // An explicit trace file is used only when TRACING.ENABLED is true; otherwise this
                // branch changes nothing.
                if ( tracingOn && traceFileName != null )
                {
                    Trace.enableLogging(traceFileName, true );
                    Trace.out("tracing is "+ tracingOn + " at level " + tracingLvl + " to file " + traceFileName );
                }
            }
            else
            {
                // Reached only when default tracing was disabled and no explicit trace file was
                // given.
                Trace.traceEnabled( false );
            }
        }
        catch (InstallException | UtilException | IOException ignore) {
        }
    }

    private void execute() throws FrameworkException
    {
        int   verb       = m_cmdline.getVerb(); 
        int   noun       = m_cmdline.getNoun();
        Action action = null;

        // True for verb 3 (StartAction) with noun 103 and both the INNER and JAVA_SERVICE_NAME
        // options; errors then go into Action.retStartSer instead of being printed.
        boolean java_ser_cond = (verb == 3 &&
                              noun == 103 &&
                              m_cmdline.isOptionSet(OptEnum.INNER) &&
                              m_cmdline.isOptionSet(OptEnum.JAVA_SERVICE_NAME)) ? true : false ;
        if ( m_cmdline.isOptionSet(OptEnum.COMPATIBLE) )
        {
            Output.setCompatible(true);
        }

        Trace.out("checking for -H option: print verbose command syntax");
        // Checks run in a fixed order and each returns early. Noun 100 is the value the version
        // check's comment treats as "without a noun"; verb 0 with that noun shows verbose syntax
        // for -H, full usage when no option is set, or the version.
        if (verb == 0 && noun == 100 &&
            m_cmdline.isOptionSet('H')) {
            Trace.out("printing verbose command syntax");
            if (m_cmdline.isCluster())
                Output.srvctl_syntax();
            else
                Output.srvctl_syntaxSI();
            return;
        }

        if (verb == 0 && noun == 100 &&
                m_cmdline.countOptions() == 0) {
            Output.usage();
            return;
        }

        // Print the version if the version option is set without a noun
        if((verb == 0 || verb == 10)&&
         noun == 100 &&
         m_cmdline.isOptionSet(OptEnum.VERSION)){
            if (m_cmdline.isOptionSet(OptEnum.INNER))
                Output.getVersionString();
            else
                Output.version();
            return;
        }

        // A verb with no noun and a help option prints help for just that verb, picking cluster or
        // single-instance text.
        if (verb != 0 && noun == 100 &&
                (m_cmdline.isOptionSet('h')|| m_cmdline.isOptionSet('H'))) {
                Trace.out("printing verb help");
                if (m_cmdline.isCluster())
                    Output.syntax(verb);
                else
                    Output.syntaxSI(verb);
                return;
            }

        if (verb != 0 && noun == 100) {
            // config verb currently is valid only with 2 word commands
            if (verb == 10) {
                noun = 101;
            }
            else {
                Output.usage();
                return;
            }
        }

        if (m_cmdline.isOptionSet('h') || m_cmdline.isOptionSet('H')) {
            Trace.out("printing usage help");
            if (m_cmdline.isCluster())
                Output.syntax(verb, noun);
            else
                Output.syntaxSI(verb, noun);
            return;
        }

        // Local cache mode is the default for every action; verbs 14, 16, 17 and 18 switch it to
        // None before building their action. Failures to set the mode are ignored.
        try {CRSFactory.getInstance().setCrsCacheMode(CRSFactory.CRSCacheMode.Local);} catch (CRSException crse) {}
        Trace.out("executing 2-word command verb=" + verb +
            " noun=" + noun);

        try
        {
            // Verb numbers from the parser select the Action subclass, and each receives the noun,
            // the parser and the message bundle.
            switch (verb) {
                case 1:
                    action = new EnableAction(noun, m_cmdline, msgBndl);
                    break;
                case 2:
                    action = new DisableAction(noun, m_cmdline, msgBndl);
                    break;
                case 3:
                    action = new StartAction(noun, m_cmdline, msgBndl);
                    break;
                case 4:
                    action = new StopAction(noun, m_cmdline, msgBndl);
                    break;
                case 5:
                    action = new RelocateAction(noun, m_cmdline, msgBndl);
                    break;
                case 6:
                    action = new StatusAction(noun, m_cmdline, msgBndl);
                    break;
                case 7:
                    action = new AddAction(noun, m_cmdline, msgBndl);
                    break;
                case 8:
                    action = new RemoveAction(noun, m_cmdline, msgBndl);
                    break;
                case 9:
                    action = new ModifyAction(noun, m_cmdline, msgBndl);
                    break;
                case 10:
                    action = new ConfigAction(noun, m_cmdline, msgBndl);
                    break;
                case 11:
                    action = new SetenvAction(noun, m_cmdline, msgBndl);
                    break;
                case 12:
                    action = new UnsetenvAction(noun, m_cmdline, msgBndl);
                    break;
                case 13:
                    action = new GetenvAction(noun, m_cmdline, msgBndl);
                    break;
                case 14:
                    try {CRSFactory.getInstance().setCrsCacheMode(CRSFactory.CRSCacheMode.None);} catch (CRSException crse) {}
                    action = new UpgradeAction(noun, m_cmdline, msgBndl);
                    break;
                case 15:
                    action = new UpdateAction(noun, m_cmdline, msgBndl);
                    break;
                case 16:
                    try {CRSFactory.getInstance().setCrsCacheMode(CRSFactory.CRSCacheMode.None);} catch (CRSException crse) {}
                    action = new ConvertAction(noun, m_cmdline, msgBndl);
                    break;
                case 17:
                    try {CRSFactory.getInstance().setCrsCacheMode(CRSFactory.CRSCacheMode.None);} catch (CRSException crse) {}
                    action = new OmotionAction(noun, m_cmdline, msgBndl);
                    break;
                case 18:
                    try {CRSFactory.getInstance().setCrsCacheMode(CRSFactory.CRSCacheMode.None);} catch (CRSException crse) {}
                    action = new DowngradeAction (noun, m_cmdline, msgBndl);
                    break;
                case 19:
                    action = new ImportAction (noun, m_cmdline, msgBndl);
                    break;
                case 20:
                    action = new ExportAction (noun, m_cmdline, msgBndl);
                    break;
                case 21:
                    action = new PredictAction (noun, m_cmdline, msgBndl);
                    break;
                default:
                    break;
            }

            // The parser decides whether the cluster execute or the single-instance executeSIHA
            // runs.
            if (m_cmdline.isCluster()) {
                action.execute();
            }
            else {
                action.executeSIHA();
            }
        }
       catch(CommandLineException cle){
                                        // A parse error inside an action ends the process here
                                        // with ERROR after its own cleanup and never returns to
                                        // main.
                                        if(java_ser_cond){
                Action.retStartSer = Action.genExceptionOutput(cle.getMessage());
                Trace.out("Return String value : %s", Action.retStartSer.toString());
            }
            else{
                Output.msg(cle.getMessage());
                }
                try {m_ctrlC.unRegisterInterruptHandler();} catch (InterruptHandlerException ihe) {Trace.out(ihe);}
                terminateSRVMContext();
                TraceLoggerFactory.getTraceLogger().close();
                System.exit(ExitCode.getCode(ExitCode.ERROR));
        }
        catch(FrameworkException e){
            // Framework errors are recorded for the java-service case and then rethrown so main
            // applies the exception's exit code.
            if(java_ser_cond){
                Action.retStartSer = Action.genExceptionOutput(e.getMessage());
                Trace.out("Return String value : %s", Action.retStartSer.toString());
            }
            throw e;
        }
    }

    /**
     * Deletes exactly one entry, the one with the smallest lastModified; on ties the first in
     * listing order stays selected because the test is strictly less. A null or empty listing
     * deletes nothing.
     */
    public static void purgeLogFiles( File logDir ){
        File[] logFiles = logDir.listFiles();
        long oldestDate = Long.MAX_VALUE;
        File oldestFile = null;

        if(logFiles != null){
            for (File file : logFiles){
                if(file.lastModified() < oldestDate){
                    oldestDate = file.lastModified();
                    oldestFile = file;
                }

            }
            if(oldestFile != null && oldestFile.exists() ){
                oldestFile.delete();
            }
        }
    }

   /**
    * Takes the text before the first '@' in the runtime name, e.g. "4321@node1" gives 4321;
    * Long.valueOf throws NumberFormatException if that text is not a number.
    */
   public static long getProcessID(){
       RuntimeMXBean bean = ManagementFactory.getRuntimeMXBean();
       String jvmName=bean.getName();
       return Long.valueOf(jvmName.split("@")[0]);
   }
}
