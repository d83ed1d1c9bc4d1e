/*
 * Describes a read-only 32-bit register whose value is split by bit mask into named flags: product
 * code in bits 15:0, product version in bits 23:16 and key ID in bits 31:24. create supplies the
 * name, description and access settings, and getProductCode reads the value through the
 * PRODUCT_CODE flag.
 */
package unnamed;

import java.util.ArrayList;

public class ProductIdentificationRegister extends FlaggedRegister {

    public ProductIdentificationRegister(MemoryAccess memoryAccess, int blockNumber, String name,
                                         String description, Register.AccessMode accessMode,
                                         Register.DataWidth dataWidth) {
        super(memoryAccess, blockNumber, name, description, accessMode, dataWidth);

        // The flag names are the keys later passed to getFlag, so getters must use exactly these
        // strings.
        setFlags(new ArrayList() {
            {
                add(new ProductIdentificationRegister.Flag("PRODUCT_CODE", "Product Code\n", 0x0000FFFF));
                add(new ProductIdentificationRegister.Flag("PRODUCT_VERSION", "Product version\n", 0x00FF0000));
                // 0xFF000000 is a negative int literal in Java; as a mask it covers bits 31:24.
                add(new ProductIdentificationRegister.Flag("KEY_ID", "KeyID\n", 0xFF000000));
            }
        });
    }

    public static ProductIdentificationRegister create(MemoryAccess memoryAccess, int blockNumber) {
        return new ProductIdentificationRegister(memoryAccess, blockNumber, "ProductIdentification",
                "Bits [31:24] : KeyId\n" +
                        "Bits [23:16] : Product version\n" +
                        "Bits [15:0] : Product Code\n",
                Register.AccessMode.REGISTER_READ_ONLY,
                Register.DataWidth.REGISTER_DATA_ON_32_BITS);
    }

    public int getProductCode() {
        return getFlag("PRODUCT_CODE").getValue();
    }
}
