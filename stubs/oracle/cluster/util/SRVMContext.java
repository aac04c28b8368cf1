// Stand-in for the cluster's own library: the context needs an existing CRS home.
package oracle.cluster.util;

import java.io.File;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;

public class SRVMContext
{
    private static final SRVMContext s_instance = new SRVMContext();

    public static SRVMContext getInstance() { return s_instance; }

    public void init() throws SRVMContextException { init(false); }

    // adrOn: this stand-in has no diagnostic repository
    public void init(boolean adrOn) throws SRVMContextException
    {
        try {
            String home = new ClusterwareInfo().getCRSHome(null);
            if (!new File(home).isDirectory())
                throw new SRVMContextException("CRS home " + home + " is not a folder");
        } catch (InstallException e) {
            throw new SRVMContextException(e.getMessage());
        }
    }

    public void term() throws SRVMContextException {}
}
