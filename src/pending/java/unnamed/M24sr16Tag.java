/*
 * Configures the M24SR16 variant of M24srTag by setting its name, its tag type and a memory size
 * of 2048.
 */
package unnamed;

public class M24sr16Tag extends M24srTag implements TagCapability, MemoryAccessor {
    public M24sr16Tag(StorageConfig storageConfig, byte[] bytes) throws CommandException {
        super(storageConfig, bytes);
        this.name = "M24SR16";
        this.tagType = NfcTag.M24SR;
        this.memorySize = 2048;
    }
}
