// Stand-in for the cluster library: the kind of operating system, told by the file separator.
package oracle.ops.mgmt.nativesystem;

import java.io.File;

public class SystemFactory
{
    public SystemFactory CreateSystem() { return this; }

    public boolean isUnixSystem() { return File.separatorChar == '/'; }
}
