/*
 * Two forwards to ByteUtils for NFC frame hex text.
 */
package unnamed;

/**
 * Hex text of NFC frames: upper-case, two digits a byte, no separator.
 */
public class HexUtil {

    public static String byteToHex(byte[] bytes) {
        return ByteUtils.toHexString(bytes);
    }

    public static byte[] hexToByte(String hex) {
        // Spaces are removed first; an odd trailing digit is dropped.
        return ByteUtils.hexToBytes(hex);
    }
}
