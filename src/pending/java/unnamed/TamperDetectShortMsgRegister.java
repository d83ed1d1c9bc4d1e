/*
 * Defines an 8-bit read/write tamper-detect register with a single TD_SHORT_MSG field that covers
 * the whole low byte.
 */
package unnamed;

import java.util.ArrayList;
import unnamed.Register.AccessMode;
import unnamed.Register.DataWidth;

public class TamperDetectShortMsgRegister extends TamperRegister {
    public TamperDetectShortMsgRegister(TagContext context, int address, int start, String name, String description,
                                        AccessMode accessMode, DataWidth dataWidth) {
        super(context, address, start, name, description, accessMode, dataWidth);

        setFields(new ArrayList<Field>() {{
            add(new Field("TD_SHORT_MSG", "TD_SHORT_MSG\n", 0x000000FF));
        }});
    }

    public static TamperDetectShortMsgRegister create(TagContext context) {
        // create fixes address 3 and start 4 for this register; only the context varies between
        // instances.
        return new TamperDetectShortMsgRegister(context, 3, 4,
                "TamperDetectShortMsg",
                "Bits [7:0] : TD_SHORT_MSG\n",
                AccessMode.REGISTER_READ_WRITE,
                DataWidth.REGISTER_DATA_ON_8_BITS);
    }
}
