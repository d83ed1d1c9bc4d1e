/*
 * Describes a read-only 24-bit tamper register, created with address 0x03, whose value is split by
 * mask into a 16-bit event field and an 8-bit loop field. create fills in the address, size and
 * access settings, and getTdLoop reads the loop field by its flag name.
 */
package unnamed;

import java.util.ArrayList;

public class TamperDetectStatus extends TamperRegister {

    public TamperDetectStatus(TagContext tagContext, int address, int dataSize, String name,
                              String description, Register.AccessMode accessMode,
                              Register.DataWidth dataWidth) {
        super(tagContext, address, dataSize, name, description, accessMode, dataWidth);

        setFlags(new ArrayList() {
            {
                // The names TD_EVENT and TD_LOOP are the lookup keys for getFlag; TD_EVENT's mask
                // covers bits 15:0 and TD_LOOP's covers bits 23:16.
                add(new TamperDetectStatus.Flag("TD_EVENT", "Tamper detect event status\n", 0x0000FFFF));
                add(new TamperDetectStatus.Flag("TD_LOOP", "Tamper detect loop status\n", 0x00FF0000));
            }
        });
    }

    public static TamperDetectStatus create(TagContext tagContext) {
        return new TamperDetectStatus(tagContext, 0x03, 6, "TamperDetectStatus",
                "Bits [23:16] : TD_STATUS\n" +
                        "Bits [15:0]  : TD_EVENT\n",
                Register.AccessMode.REGISTER_READ_ONLY,
                Register.DataWidth.REGISTER_DATA_ON_24_BITS);
    }

    public byte getTdLoop() {
        // The flag value is narrowed to byte, so only its low 8 bits are kept.
        return (byte) getFlag("TD_LOOP").getValue();
    }

}
