/*
 * Installs and removes a SIGINT handler through sun.misc.Signal; the handler passes the command
 * line and main thread to OPSCTLDriver.ctrlCHandler.
 */
package oracle.ops.opsctl;

import oracle.cluster.common.InterruptHandlerException;
import sun.misc.Signal;
import sun.misc.SignalHandler;

public class SRVCTLHandler
{
    public void registerInterruptHandler(CommandLineParser cmdline, Thread mainThd) throws InterruptHandlerException
    {
        Signal.handle(new Signal("INT"), sig -> new OPSCTLDriver().ctrlCHandler(cmdline, mainThd));
    }

    public void unRegisterInterruptHandler() throws InterruptHandlerException
    {
        // Restores the default action for SIGINT.
        Signal.handle(new Signal("INT"), SignalHandler.SIG_DFL);
    }

    public void invokeCtrlCHandler(CommandLineParser cmdline) throws InterruptHandlerException
    {
        // Prints message 2115 and ends the process with status 1.
        Output.msg(cmdline.m_msgBndl.getMessage(2115));
        System.exit(1);
    }
}
