/*
 * Defines a 32-bit register with read/write OTP access, split into four byte-wide lock fields;
 * create builds it at a given address with a fixed name and description.
 */
package unnamed;

import java.util.ArrayList;

public class DynAndSysLockRegister extends FlaggedRegister {
    public DynAndSysLockRegister(MemoryAccess memory, int address,
                          String name, String description, AccessMode accessMode, DataWidth dataWidth) {
        super(memory, address, name, description, accessMode, dataWidth);

        setFields(new ArrayList<Field>() {{
            // Each mask picks one byte, from the low end upward. Masking 0x11223344 with
            // 0xFF000000 leaves 0x11000000, the SYSLOCK byte.
            add(new Field("DYNLOCK_0", "DynLock0\n", 0x000000FF));
            add(new Field("DYNLOCK_1", "DynLock1\n", 0x0000FF00));
            add(new Field("DYNLOCK_2", "DynLock2\n", 0x00FF0000));
            add(new Field("SYSLOCK", "SysLock\n", 0xFF000000));
        }});
    }

    public static DynAndSysLockRegister create(MemoryAccess memory, int address) {
        return new DynAndSysLockRegister(memory, address,
                "DynAndSysLock",
                "Bits [31:24] : SysLock\n" +
                        "Bits [23:16] : DynLock2\n" +
                        "Bits [15:8]  : DynLock1\n" +
                        "Bits [7:0]   : DynLock0\n",
                AccessMode.REGISTER_READ_WRITE_OTP,
                DataWidth.REGISTER_DATA_ON_32_BITS);
    }
}
