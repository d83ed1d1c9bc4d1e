/*
 * Describes the 8-bit read/write register at address 4, split into a one-bit ANDEF_EN field and a
 * reserved upper field.
 */
package unnamed;

import java.util.ArrayList;

public class AndefEnableRegister extends b74 {
    public static AndefEnableRegister create(t32 context) {
        return new AndefEnableRegister(context, 4, 0, "AndefEnable", "Bits [7:1] : RFU\nBit [0] : ANDEF_EN\n", s64.b.REGISTER_READ_WRITE, s64.c.REGISTER_DATA_ON_8_BITS);
    }

    public AndefEnableRegister(t32 context, int registerAddress, int registerIndex, String registerName, String registerDesc, s64.b accessMode, s64.c dataWidth) {
        super(context, registerAddress, registerIndex, registerName, registerDesc, accessMode, dataWidth);
        this.b(new ArrayList() {
            {
                // The values 1 and 254 split the byte with no overlap: 1 covers bit 0 and 254
                // covers bits 7 to 1, matching the description text passed in create.
                this.add(AndefEnableRegister.this.new e("ANDEF_EN", "ANDEF enable\n", 1));
                this.add(AndefEnableRegister.this.new e("RFU", "Reserved for Future Use", 254));
            }
        });
    }
}
