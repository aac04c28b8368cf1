package oracle.ops.opsctl;

import oracle.cluster.common.InterruptHandlerException;
import sun.misc.Signal;
import sun.misc.SignalHandler;

/** Hands Ctrl-C (SIGINT) to the driver's ctrlCHandler while a command runs. */
public class SRVCTLHandler
{
    public void registerInterruptHandler(CommandLineParser cmdline, Thread mainThd) throws InterruptHandlerException
    {
        handle(sig -> new OPSCTLDriver().ctrlCHandler(cmdline, mainThd));
    }

    public void unRegisterInterruptHandler() throws InterruptHandlerException { handle(SignalHandler.SIG_DFL); }

    private static void handle(SignalHandler handler) throws InterruptHandlerException
    {
        try {
            Signal.handle(new Signal("INT"), handler);
        } catch (IllegalArgumentException e) {
            throw new InterruptHandlerException(e.getMessage());
        }
    }

    public void invokeCtrlCHandler(CommandLineParser cmdline) throws InterruptHandlerException
    {
        Output.msg(cmdline.m_msgBndl.getMessage(2115));
        System.exit(OPSCTLDriver.ExitCode.getCode(OPSCTLDriver.ExitCode.ERROR));
    }
}
