/*
 * Thin static wrappers that pass byte conversions, hex and binary formatting and scan-record
 * parsing to ByteUtils and BleScanRecord, so all callers share one implementation.
 */
package unnamed;

/**
 * Byte helpers of the BLE logger, Wi-Fi setup and NFC alert screens (StartLoggerActivityDR230FLT,
 * ParseScanRecordUtil, Emc3080BleConfigNetActivity, EliwatchWifiConfigActivity,
 * AlertDetailsActivity). Multi-byte values are big-endian, as in {@link ByteUtils}.
 */
public class BleDataUtils {

    public static byte intToByte(int value) {
        // Keeps only the low 8 bits: 200 becomes -56 and 256 becomes 0.
        return (byte) value;
    }

    /** Unsigned value of one byte, 0 to 255. */
    public static int byteToInt(byte value) {
        // The mask undoes sign extension: byte -1 gives 255.
        return value & 0xFF;
    }

    /** The eight bits of a byte, highest first: substring(7, 8) is bit 0. */
    public static String byteToBinaryString(byte value) {
        return ByteUtils.toBinaryString(value);
    }

    public static String byteToString(byte value) {
        return ByteUtils.toBinaryString(value);
    }

    public static int parseInt(String value, int radix) {
        // Throws NumberFormatException for text that is not valid in the radix, e.g. "1F" with
        // radix 10.
        return Integer.parseInt(value, radix);
    }

    /** Unsigned big-endian value of the bytes (a config index, a start date). */
    public static int bytesToInt(byte[] bytes) {
        // Reading bytes.length throws NullPointerException when bytes is null.
        return ByteUtils.bytesToIntWithLength(bytes, bytes.length);
    }

    /** Two bytes, big-endian (a frame length). */
    public static byte[] intToBytes(int value) {
        return ByteUtils.intToBytes(value);
    }

    /** Upper-case hex, two digits a byte, no separator. */
    public static String bytesToHex(byte[] bytes) {
        return ByteUtils.toHexString(bytes);
    }

    public static String bytesToHexString(byte[] bytes) {
        return ByteUtils.toHexString(bytes);
    }

    /** Each byte as an unsigned number in {@code radix}, joined by ':' ("02:01:06:03:03:58:69"). */
    public static String bytesToString(byte[] bytes, int radix) {
        return ByteUtils.toSeparatedHex(bytes, radix);
    }

    /** Each unsigned byte through {@code format} (e.g. "%02d"), no separator. */
    public static String formatBytes(byte[] bytes, String format) {
        return ByteUtils.formatBytes(bytes, format);
    }

    public static BleScanRecord parseScanRecord(byte[] scanRecord) {
        // Null in gives null out; a malformed record still gives an object, with no UUIDs and no
        // name.
        return BleScanRecord.parseFromBytes(scanRecord);
    }
}
