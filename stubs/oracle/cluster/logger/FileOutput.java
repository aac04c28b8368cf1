// Stand-in for the cluster's own library: a trace file, created with the given octal permissions.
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
            for (char digit : perms.toCharArray())
                for (int bit = 2; bit >= 0; bit--)
                    rwx += (digit - '0' >> bit & 1) == 1 ? "xwr".charAt(bit) : '-';
            Files.createFile(path, PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString(rwx)));
        }
        m_out = new PrintWriter(new FileWriter(fileName, true), !buffered);
    }
}
