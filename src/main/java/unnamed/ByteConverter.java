/*
 * Thin wrappers that send the data screen's byte work on to ByteUtils. They cover unsigned single
 * bytes, unsigned big-endian multi-byte values, four-byte encoding and hex text, and one helper
 * reads a whole file into memory. No state is kept, so the calls may come in any order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Byte helpers of the DR230-FLT logger's data screen (DataChartActivityDr230FltNew): reading its
 * record replies and firmware file. Multi-byte values are big-endian.
 */
public class ByteConverter {

    public static byte intToByte(int value) {
        return (byte) value;
    }

    /** Unsigned value of one byte, 0 to 255. */
    public static int byteToInt(byte value) {
        return value & 0xFF;
    }

    /** Unsigned big-endian value of the bytes (a record index, a package number). */
    public static int bytesToInt(byte[] bytes) {
        // The full array length is passed, so every byte counts: {0x01, 0x2C} gives 300. Past four
        // bytes, only the low 32 bits survive the shifting.
        return ByteUtils.bytesToIntWithLength(bytes, bytes.length);
    }

    /**
     * Four bytes, big-endian: the data screen sends bytes [2] and [3] (the low 16 bits of a
     * record index) and then [1].
     */
    public static byte[] intToBytes(int value) {
        return ByteUtils.intToFourBytes(value);
    }

    /** Upper-case hex, two digits a byte, no separator. */
    public static String bytesToHex(byte[] bytes) {
        return ByteUtils.toHexString(bytes);
    }

    /** Whole content of a file, or null when it cannot be read. */
    public static byte[] readFile(String path) {
        // try-with-resources closes the stream on success and on failure. A missing file raises
        // FileNotFoundException, which is an IOException, so it also yields null.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 only at end of file. Only the n bytes actually read are copied, so a
            // short last chunk adds no stale buffer content.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
