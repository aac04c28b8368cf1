// Stand-in for the cluster library: a development run is one whose classes are not in a jar.
package oracle.ops.util;

public class Utils
{
    public static boolean isDevelopmentEnv()
    {
        return !Utils.class.getProtectionDomain().getCodeSource().getLocation().getPath().endsWith(".jar");
    }
}
