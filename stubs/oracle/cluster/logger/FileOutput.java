// Stand-in for the cluster library: a trace file, made with the given octal permissions.
package oracle.cluster.logger;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;

public class FileOutput
{
    final PrintWriter m_out;

    public FileOutput(String fileName, boolean append, boolean buffered, String perms) throws IOException
    {
        Path path = Paths.get(fileName);
        if (!append)
            Files.deleteIfExists(path);
        if (!Files.exists(path)) {
            String rwx = "";
            for (int bit = 8; bit >= 0; bit--)
                rwx += (Integer.parseInt(perms, 8) >> bit & 1) == 1 ? "xwr".charAt(bit % 3) : '-';
            Files.createFile(path, PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString(rwx)));
        }
        m_out = new PrintWriter(new FileWriter(fileName, true), !buffered);
    }
}
