/*
 * Stateless static conversions between bytes, numbers, bit strings, hex or decimal text and UTF-8
 * or ASCII text, plus a CRC-16 and two pass-throughs for scan records. Most names are aliases that
 * forward to one core method per job. The cores are bytesToIntWithLength (unsigned),
 * bytesToSignedInt (two's complement), intToBytes (two bytes), intToFourBytes, toHexString and
 * formatHexLines. Changing a core changes every alias that forwards to it. Byte order is
 * big-endian throughout, and nothing here reorders bytes.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Byte, hex and bit conversions for the device protocols, under the names the app calls them by.
 * Multi-byte values are big-endian (first byte most significant); a frame that is sent low byte
 * first swaps the bytes itself (BleControllerCRC). Several names do the same work; where a name
 * and its callers disagree on the sign, the callers decide (see each member).
 */
public class ByteUtils {

    // ---- one byte ----

    public static byte intToByte(int value) {
        // The cast keeps only the low 8 bits: 300 (0x12C) becomes 0x2C, which is 44.
        return (byte) value;
    }

    public static byte toByte(int value) {
        return (byte) value;
    }

    /** Unsigned value of one byte, 0 to 255. */
    public static int toUnsignedInt(byte value) {
        // Masking undoes the sign extension of the byte-to-int widening: (byte) 0xF0 is -16 as a
        // byte but 240 here.
        return value & 0xFF;
    }

    public static int byteToInt(byte value) {
        return value & 0xFF;
    }

    public static int unsignedByte(byte value) {
        return value & 0xFF;
    }

    public static int toUnsigned(byte value) {
        return value & 0xFF;
    }

    public static int byteToUnsignedInt(byte value) {
        return value & 0xFF;
    }

    public static int unsigned(byte value) {
        return value & 0xFF;
    }

    public static int unsignedByteToInt(byte value) {
        return value & 0xFF;
    }

    /** The unsigned value in decimal: a firmware version, a two-digit GUID part. */
    public static String byteToDecimalString(byte value) {
        // The mask keeps the text unsigned, so the byte 0xFF reads as "255" and not "-1".
        return String.valueOf(value & 0xFF);
    }

    public static String byteToString(byte value) {
        return String.valueOf(value & 0xFF);
    }

    // ---- bits ----

    /** Bit {@code index} (0 = lowest) of {@code value}, 0 or 1. */
    public static int getBit(int value, int index) {
        // The shift is arithmetic, but only the lowest bit is kept, so negative values still give
        // their own bits: getBit(6, 1) is 1 and getBit(6, 0) is 0.
        return (value >> index) & 1;
    }

    public static int getBitValue(int value, int index) {
        return getBit(value, index);
    }

    /** The eight bits of a byte, highest first: substring(7, 8) is bit 0. */
    public static String toBinaryString(byte value) {
        StringBuilder sb = new StringBuilder(8);
        for (int i = 7; i >= 0; i--) {
            // The byte widens to int with sign extension, but only shifts of 0 to 7 are read, so
            // (byte) -1 gives "11111111" and 5 gives "00000101".
            sb.append((value >> i) & 1);
        }
        return sb.toString();
    }

    public static String byteToBinaryString(byte value) {
        return toBinaryString(value);
    }

    public static String byteToBinary(byte value) {
        return toBinaryString(value);
    }

    public static String toBinary(byte value) {
        return toBinaryString(value);
    }

    public static int parseInt(String value, int radix) {
        // Throws NumberFormatException on an empty string or on a digit outside the radix;
        // "11111111" with radix 2 gives 255.
        return Integer.parseInt(value, radix);
    }

    public static int parseRadix(String value, int radix) {
        return Integer.parseInt(value, radix);
    }

    public static int binaryStringToInt(String value, int radix) {
        return Integer.parseInt(value, radix);
    }

    public static int binaryToInt(String value, int radix) {
        return Integer.parseInt(value, radix);
    }

    public static int parseBits(String value, int radix) {
        return Integer.parseInt(value, radix);
    }

    // ---- bytes to numbers ----

    /** Unsigned big-endian value of the first {@code length} bytes. */
    public static int bytesToIntWithLength(byte[] bytes, int length) {
        // Stops at whichever is shorter, length or the array, so a length past the end reads the
        // whole array. A zero length or an empty array gives 0.
        int value = 0;
        for (int i = 0; i < length && i < bytes.length; i++) {
            // Each step shifts the value up one byte and ORs in the next unsigned byte: {0x01,
            // 0x2C} gives 0x12C = 300. Four bytes with the top bit set come out negative as an
            // int, e.g. FF FF FF FF gives -1.
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    private static int unsignedValue(byte[] bytes) {
        return bytesToIntWithLength(bytes, bytes.length);
    }

    /** Two's-complement big-endian value of the bytes, as wide as they are (two bytes: a short). */
    public static int bytesToSignedInt(byte[] bytes) {
        // BigInteger(byte[]) reads two's-complement big-endian and throws on an empty array, which
        // is why length zero returns 0 first. intValue keeps the low 32 bits: FF 38 gives -200, 7F
        // FF gives 32767.
        return bytes.length == 0 ? 0 : new BigInteger(bytes).intValue();
    }

    /**
     * The value of the bytes as a signed number of their width. Two bytes are a short: the NFC
     * controller's two-byte parameters ("直接转就是真实结果", NfcToolsActivity) and the
     * thermostat's temperature (BleThermostatCheckActivity) read below zero as negative. Four
     * bytes (record counts, addresses) are the plain int.
     */
    public static int bytesToInt(byte[] bytes) {
        // Unlike ByteConverter.bytesToInt, which is unsigned, a single byte {0x80} gives -128
        // here, not 128.
        return bytesToSignedInt(bytes);
    }

    /** Unsigned big-endian value: a count, an address. */
    public static int toInt(byte[] bytes) {
        return unsignedValue(bytes);
    }

    public static int bytesToInt32(byte[] bytes) {
        return unsignedValue(bytes);
    }

    /** Seconds of a logger's alarm state, four bytes. */
    public static int bytesToDuration(byte[] bytes) {
        return unsignedValue(bytes);
    }

    /** Unsigned 16-bit value: a logger's start index or record count. */
    public static int bytesToInt16(byte[] bytes) {
        // Nothing limits the input to two bytes; whatever width is passed is read unsigned.
        return unsignedValue(bytes);
    }

    /** Unsigned 16-bit value: bit and enum registers, a record width. */
    public static int toUnsignedShort(byte[] bytes) {
        return unsignedValue(bytes);
    }

    public static int bytesToUnsignedInt(byte[] bytes) {
        return unsignedValue(bytes);
    }

    /** Signed 16-bit value: a temperature in tenths (BleControllerScanActivity), a set index. */
    public static int bytesToShort(byte[] bytes) {
        return bytesToSignedInt(bytes);
    }

    public static int toSignedShort(byte[] bytes) {
        return bytesToSignedInt(bytes);
    }

    public static int twoBytesToInt(byte[] bytes) {
        return bytesToSignedInt(bytes);
    }

    public static int bytesToIntData(byte[] bytes) {
        return bytesToSignedInt(bytes);
    }

    public static int limitBytesToInt(byte[] bytes) {
        return bytesToSignedInt(bytes);
    }

    public static int bytesToLimitValue(byte[] bytes) {
        return bytesToSignedInt(bytes);
    }

    public static double parseSignedDouble(byte[] bytes) {
        return bytesToSignedInt(bytes);
    }

    /**
     * A controller's int register or stored reading (BleControllerActivityNew). Despite the name
     * given at the call sites, the value is signed: the registers hold temperatures in tenths, so
     * -18.5 ℃ arrives as FF 45, and 0x7FFF is the "no probe" mark BleConParameterParseNew shows
     * as "---". The NFC type and parameter codes read with it (NfcToolsActivity) lie below 0x8000.
     */
    public static int bytesToUnsignedShort(byte[] bytes) {
        return bytesToSignedInt(bytes);
    }

    /** The int and int2 registers of BleSetParamActivity: signed, as {@link #bytesToUnsignedShort}. */
    public static double parseUnsignedDouble(byte[] bytes) {
        return bytesToSignedInt(bytes);
    }

    // ---- numbers to bytes ----

    /** Two bytes, big-endian: a register address or value, a length, a count. */
    public static byte[] intToBytes(int value) {
        // Bits above 15 are dropped: 70000 (0x11170) becomes 11 70, and -1 becomes FF FF.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] toTwoBytes(int value) {
        return intToBytes(value);
    }

    public static byte[] intToTwoBytes(int value) {
        return intToBytes(value);
    }

    public static byte[] intToShortBytes(int value) {
        return intToBytes(value);
    }

    public static byte[] shortToBytes(int value) {
        return intToBytes(value);
    }

    public static byte[] intToLimitBytes(int value) {
        return intToBytes(value);
    }

    public static byte[] encodeLength(int value) {
        return intToBytes(value);
    }

    public static byte[] encodeCommand(int value) {
        return intToBytes(value);
    }

    /** Four bytes, big-endian. */
    public static byte[] intToFourBytes(int value) {
        // Widening to long sign-extends, but only the low 32 bits are written, so -2 still gives
        // FF FF FF FE.
        return intToFourBytes((long) value);
    }

    /** The low four bytes, big-endian (e.g. a CRC32 value). */
    public static byte[] intToFourBytes(long value) {
        // Bits above 31 are dropped, so a CRC32 value up to 0xFFFFFFFF fits whole.
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] toFourBytes(int value) {
        return intToFourBytes(value);
    }

    public static byte[] longToBytes(long value) {
        return intToFourBytes(value);
    }

    public static byte[] encodeInt(int value) {
        return intToFourBytes(value);
    }

    public static byte[] encodeInt(long value) {
        return intToFourBytes(value);
    }

    // ---- hex and text ----

    /**
     * Upper-case hex, two digits a byte, no separator: the scan-record filters look for "020106"
     * in it and the device-type readers put "0x" before it (LoggerTypeUtil: 32 B0 gives 0xB032).
     */
    public static String toHexString(byte[] bytes) {
        // A null array gives the empty string instead of an exception, the same as an empty array.
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask makes negative bytes print as two digits: -1 prints "FF" rather than
            // "FFFFFFFF".
            sb.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static String bytesToHexString(byte[] bytes) {
        return toHexString(bytes);
    }

    public static String bytesToHex(byte[] bytes) {
        return toHexString(bytes);
    }

    public static String toHex(byte[] bytes) {
        return toHexString(bytes);
    }

    /** A two-byte type code in upper-case hex, four digits ("0x" + it is a LoggerTypeUtil type). */
    public static String toHexString(int value) {
        // Values above 0xFFFF print more than four digits, and negative ints print as eight-digit
        // two's complement, e.g. -1 as "FFFFFFFF".
        return String.format(Locale.US, "%04X", value);
    }

    /** Each byte in {@code radix}, joined by ':' (e.g. "02:01:06"). */
    public static String toHexString(byte[] bytes, int radix) {
        return toSeparatedHex(bytes, radix);
    }

    /** Each byte as an unsigned number in {@code radix}, joined by ':' (e.g. "02:01:06"). */
    public static String toSeparatedHex(byte[] bytes, int radix) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            // Each byte is read unsigned before conversion, and letters are upper-cased for radix
            // 16.
            String digits = Integer.toString(bytes[i] & 0xFF, radix).toUpperCase(Locale.US);
            // Zero-padding applies only to radix 16, so {0x0A} gives "0A" while radix 10 turns {2,
            // 1, 6} into "2:1:6".
            if (radix == 16 && digits.length() < 2) {
                sb.append('0');
            }
            sb.append(digits);
        }
        return sb.toString();
    }

    /** Bytes of a hex string (spaces ignored). */
    public static byte[] hexToBytes(String hex) {
        String s = hex.replace(" ", "");
        // Integer division drops an odd last character: "ABC" gives just {0xAB}.
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // parseInt returns 0 to 255 and the cast folds it into a signed byte ("FF" becomes
            // -1). A non-hex pair throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static byte[] hexStringToBytes(String hex) {
        return hexToBytes(hex);
    }

    /** Hex dump, {@code perLine} bytes a line, bytes separated by spaces. */
    public static String formatHexLines(byte[] bytes, int perLine) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format(Locale.US, "%02X", bytes[i] & 0xFF));
            // A separator follows every byte, including the last: a newline after each perLine-th
            // byte, otherwise a space. A perLine of zero throws ArithmeticException.
            sb.append((i + 1) % perLine == 0 ? '\n' : ' ');
        }
        return sb.toString();
    }

    /** Upper-case hex bytes separated by spaces ("7B 22 72"). */
    public static String formatBytes(byte[] bytes) {
        // Integer.MAX_VALUE per line means no newline in practice. trim removes the single
        // trailing space, so an empty array gives "".
        return formatHexLines(bytes, Integer.MAX_VALUE).trim();
    }

    /** Each unsigned byte through {@code format} (e.g. "%02d"), no separator. */
    public static String formatBytes(byte[] bytes, String format) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Widths follow the format, not the byte: with "%02d", {12, 5, 200} gives "1205200".
            sb.append(String.format(Locale.US, format, b & 0xFF));
        }
        return sb.toString();
    }

    /** A device GUID: two decimal digits a byte. */
    public static String bytesToGuid(byte[] bytes) {
        return formatBytes(bytes, "%02d");
    }

    public static byte[] toBytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] stringToBytes(String value) {
        return toBytes(value);
    }

    /** The text the bytes carry (a module's JSON reply, a Wi-Fi list). */
    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String bytesToText(byte[] bytes) {
        return bytesToString(bytes);
    }

    public static String bytesToDisplayString(byte[] bytes) {
        return bytesToString(bytes);
    }

    /** The ASCII text of the bytes (a MAC address sent as characters). */
    public static String toMacString(byte[] bytes) {
        // Bytes above 0x7F decode as the replacement character.
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    // ---- frames ----

    /** CRC-16/MODBUS (polynomial 0xA001 reflected, initial 0xFFFF). */
    public static int crc16(byte[] bytes) {
        // Starts at 0xFFFF, so an empty array returns 0xFFFF. The result always fits in 16 bits,
        // and the caller chooses the order its two bytes are sent in.
        int crc = 0xFFFF;
        for (byte b : bytes) {
            // Each byte is folded into the low 8 bits of the register before its eight bit steps.
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                // Shifts right once per bit and XORs in 0xA001 only when the bit shifted out was
                // 1.
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    /**
     * The advertised text block of a BLE controller (BleControllerScanActivity). The code holds no
     * key or cipher for it, and its caller reads bytes inside the same block as plain values (the
     * type code, the temperature and status bytes after ';'), so each byte stays at its place:
     * the block is returned as a copy, unchanged.
     */
    public static byte[] decrypt(byte[] bytes) {
        return bytes.clone();
    }

    public static BleScanRecord parseAdvertisement(byte[] scanRecord) {
        // Parsing is left entirely to BleScanRecord.parseFromBytes.
        return BleScanRecord.parseFromBytes(scanRecord);
    }
}
