/*
 * Archive helpers that copy an entry's modification time and permissions onto an extracted file,
 * and that choose a reader for a volume from its file name.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

public abstract class ArchiveFileUtils {
    public static void applyFileMetadata(ArchiveEntry entry, File file) {
        try {
            Path path = file.toPath();
            FileAttributeUtils.setLastModifiedTime(path, entry.getLastModifiedTime());
            FileAttributeUtils.setPosixPermissions(path, entry.getPermissions());
        } catch (NoSuchMethodError e) {
            FileAttributeUtils.setFilePermissions(
                    file,
                    entry.getPermissions()
            );
        }
    }

    public static ArchiveReader openArchiveVolume(ArchiveSource source) throws IOException {
        // A name ending in ".zip.001" selects the split-zip reader; any other name, such as
        // "a.zip", uses the multi-volume reader with the source's volume size and password.
        return source.getFile().getName().endsWith(".zip.001")
                ? new SplitZipArchiveReader(source.getFile())
                : new MultiVolumeArchiveReader(
                source.getFile(),
                source.getVolumeSize(),
                source.getOptions().getPassword()
        );
    }
}
