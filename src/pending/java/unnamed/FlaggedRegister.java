/*
 * Register whose value lives in one block of a MemoryAccess. read fetches that block and assembles
 * a little-endian 32-bit value, storing it in value and clearing stale.
 */
package unnamed;

import unnamed.CommandException.ErrorCode;

public abstract class FlaggedRegister extends Register {
    public MemoryAccess memory;
    public int blockNumber;

    public FlaggedRegister(MemoryAccess memory, int blockNumber, String name, String description, AccessMode accessMode, DataWidth dataWidth) {
        super(blockNumber, name, description, accessMode, dataWidth);
        this.memory = memory;
        this.blockNumber = blockNumber;
    }

    @Override
    public int read() {
        try {
            byte[] block = memory.readBytes(blockNumber, 1);
            switch (dataWidth) {
                case REGISTER_DATA_ON_32_BITS:
                    // A block that is not exactly 4 bytes long is rejected before assembly.
                    if (block.length != 4)
                        throw new CommandException(ErrorCode.CMD_FAILED, block);

                    // Byte 0 is least significant: bytes {0x01,0x02,0x03,0x04} give 0x04030201.
                    value = (ByteUtils2.toUnsignedInt(block[3]) << 24) +
                            (ByteUtils2.toUnsignedInt(block[2]) << 16) +
                            (ByteUtils2.toUnsignedInt(block[1]) << 8) +
                            (ByteUtils2.toUnsignedInt(block[0]));

                    // data refreshed
                    stale = false;
                    return value;
                default:
                    throw new CommandException(ErrorCode.NOT_SUPPORTED);
            }
        } catch (Throwable e) {
            // The checked CommandException is rethrown unchecked because read declares no throws
            // clause.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
