// Stand-in for the cluster library: the context needs an existing CRS home.
package oracle.cluster.util;

import java.io.File;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;

public class SRVMContext
{
    public static SRVMContext getInstance() { return new SRVMContext(); }

    public void init() throws SRVMContextException { init(false); }

    // no diagnostic repository here
    public void init(boolean adrOn) throws SRVMContextException
    {
        try {
            if (!new File(new ClusterwareInfo().getCRSHome(null)).isDirectory())
                throw new InstallException("CRS_HOME is not a folder");
        } catch (InstallException e) {
            throw new SRVMContextException(e.getMessage());
        }
    }

    public void term() throws SRVMContextException {}
}
