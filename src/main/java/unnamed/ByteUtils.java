package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Byte, hex and bit conversions for the device protocols. Multi-byte values are big-endian
 * (first byte most significant); a frame that is sent low byte first swaps the bytes itself.
 */
public class ByteUtils {

    public static byte intToByte(int value) {
        return (byte) value;
    }

    /** Unsigned value of one byte, 0 to 255. */
    public static int toUnsignedInt(byte value) {
        return value & 0xFF;
    }

    /** Bit {@code index} (0 = lowest) of {@code value}, 0 or 1. */
    public static int getBit(int value, int index) {
        return (value >> index) & 1;
    }

    /** The eight bits of a byte, highest first. */
    public static String toBinaryString(byte value) {
        StringBuilder sb = new StringBuilder(8);
        for (int i = 7; i >= 0; i--) {
            sb.append((value >> i) & 1);
        }
        return sb.toString();
    }

    public static int parseInt(String value, int radix) {
        return Integer.parseInt(value, radix);
    }

    /** Unsigned big-endian value of the bytes. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** Big-endian value of the first {@code length} bytes. */
    public static int bytesToIntWithLength(byte[] bytes, int length) {
        int value = 0;
        for (int i = 0; i < length && i < bytes.length; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** Signed (two's complement) big-endian value of the bytes. */
    public static int bytesToSignedInt(byte[] bytes) {
        int value = bytesToInt(bytes);
        int bits = bytes.length * 8;
        if (bits > 0 && bits < 32 && (value & (1 << (bits - 1))) != 0) {
            value -= 1 << bits;
        }
        return value;
    }

    /** Two bytes, big-endian. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** Four bytes, big-endian. */
    public static byte[] intToFourBytes(int value) {
        return intToFourBytes((long) value);
    }

    /** The low four bytes, big-endian (e.g. a CRC32 value). */
    public static byte[] intToFourBytes(long value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * Upper-case hex, two digits a byte, no separator: the scan-record filters look for "020106"
     * in it and the device-type readers put "0x" before it.
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Bytes of a hex string (spaces ignored). */
    public static byte[] hexToBytes(String hex) {
        String s = hex.replace(" ", "");
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static byte[] toBytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Each byte as an unsigned number in {@code radix}, two digits for hex, no separator. */
    public static String bytesToString(byte[] bytes, int radix) {
        return toSeparatedHex(bytes, radix).replace(":", "");
    }

    /** Each byte as an unsigned number in {@code radix}, joined by ':' (e.g. "02:01:06"). */
    public static String toSeparatedHex(byte[] bytes, int radix) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            String digits = Integer.toString(bytes[i] & 0xFF, radix).toUpperCase(Locale.US);
            if (radix == 16 && digits.length() < 2) {
                sb.append('0');
            }
            sb.append(digits);
        }
        return sb.toString();
    }

    /** Hex dump, {@code perLine} bytes a line, bytes separated by spaces. */
    public static String formatHexLines(byte[] bytes, int perLine) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format(Locale.US, "%02X", bytes[i] & 0xFF));
            sb.append((i + 1) % perLine == 0 ? '\n' : ' ');
        }
        return sb.toString();
    }

    /** Hex bytes separated by spaces. */
    public static String formatBytes(byte[] bytes) {
        return formatHexLines(bytes, Integer.MAX_VALUE).trim();
    }

    /** Each unsigned byte through {@code format} (e.g. "%02d"), no separator. */
    public static String formatBytes(byte[] bytes, String format) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, format, b & 0xFF));
        }
        return sb.toString();
    }

    public static String byteToDecimalString(byte value) {
        return String.valueOf(value & 0xFF);
    }

    public static String bytesToDisplayString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The ASCII text of the bytes (a MAC address sent as characters). */
    public static String toMacString(byte[] bytes) {
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    /** CRC-16/MODBUS (polynomial 0xA001 reflected, initial 0xFFFF). */
    public static int crc16(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    /** Whole content of a file, or null when it cannot be read. */
    public static byte[] readFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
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

    public static BleScanRecord parseScanRecord(byte[] scanRecord) {
        return BleScanRecord.parseFromBytes(scanRecord);
    }
}
