/*
 * Decodes raw BLE advertising bytes into service UUIDs, manufacturer data and a local name.
 * parseFromBytes walks the length-type-value entries in order. It sends the UUID list types to
 * parseUuids, which cuts their data into 2-, 4- or 16-byte pieces that parseUuid expands to full
 * 128-bit UUIDs. Any read outside the array ends parsing with an empty record that still keeps the
 * raw bytes.
 */
package unnamed;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Parsed BLE advertisement: the service UUIDs, manufacturer data and local name it lists and its
 * raw bytes (the parsing of the framework's ScanRecord.parseFromBytes, which apps cannot call).
 */
public class BleScanRecord {
    private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL = 0x02;
    private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE = 0x03;
    private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL = 0x04;
    private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE = 0x05;
    private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL = 0x06;
    private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE = 0x07;
    private static final int DATA_TYPE_LOCAL_NAME_SHORT = 0x08;
    private static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09;
    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;
    /**
     * The Bluetooth base UUID; a short 16- or 32-bit UUID is added into its top 32 bits.
     */
    private static final UUID BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB");

    private final List<ParcelUuid> serviceUuids;
    private final SparseArray<byte[]> manufacturerSpecificData;
    private final String deviceName;
    /**
     * The array that was passed in, kept as the same reference.
     */
    private final byte[] bytes;

    private BleScanRecord(List<ParcelUuid> serviceUuids, SparseArray<byte[]> manufacturerSpecificData,
                          String deviceName, byte[] bytes) {
        this.serviceUuids = serviceUuids;
        this.manufacturerSpecificData = manufacturerSpecificData;
        this.deviceName = deviceName;
        this.bytes = bytes;
    }

    /** The listed service UUIDs, or null when the advertisement lists none. */
    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    /** Manufacturer data keyed by the little-endian manufacturer id (empty when none). */
    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }

    /** The advertised local name, or null when the advertisement has none. */
    public String getDeviceName() {
        return deviceName;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /** Parses the length-type-value structures; returns null for a malformed record. */
    public static BleScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        List<ParcelUuid> uuids = new ArrayList<>();
        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        String localName = null;
        int index = 0;
        try {
            while (index < scanRecord.length) {
                // The length byte counts the type byte plus the data, so dataLength is length - 1;
                // example: 03 03 AB CD is type 0x03 with two data bytes.
                int length = scanRecord[index++] & 0xFF;
                // A zero length ends parsing, so trailing zero padding is skipped.
                if (length == 0) {
                    break;
                }
                int dataLength = length - 1;
                int type = scanRecord[index++] & 0xFF;
                switch (type) {
                    case DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL:
                    case DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE:
                        parseUuids(scanRecord, index, dataLength, 2, uuids);
                        break;
                    case DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL:
                    case DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE:
                        parseUuids(scanRecord, index, dataLength, 4, uuids);
                        break;
                    case DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL:
                    case DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE:
                        parseUuids(scanRecord, index, dataLength, 16, uuids);
                        break;
                    case DATA_TYPE_LOCAL_NAME_SHORT:
                    case DATA_TYPE_LOCAL_NAME_COMPLETE:
                        // Decoded with the platform default charset; a later name entry replaces
                        // an earlier one.
                        localName = new String(Arrays.copyOfRange(scanRecord, index, index + dataLength));
                        break;
                    case DATA_TYPE_MANUFACTURER_SPECIFIC_DATA:
                        // The first two data bytes are a little-endian id (bytes 0x34 0x12 give
                        // 0x1234), and the rest is the payload.
                        int manufacturerId = ((scanRecord[index + 1] & 0xFF) << 8) + (scanRecord[index] & 0xFF);
                        // A repeated id overwrites the earlier payload.
                        manufacturerData.put(manufacturerId, Arrays.copyOfRange(scanRecord, index + 2, index + dataLength));
                        break;
                    default:
                        break;
                }
                // Unknown types are skipped by this same step, so only their length byte must be
                // right.
                index += dataLength;
            }
            // An empty UUID list is stored as null, which is what getServiceUuids reports.
            return new BleScanRecord(uuids.isEmpty() ? null : uuids, manufacturerData, localName, scanRecord);
        } catch (Exception e) {
            // Reached when an entry runs past the array or is too short for its type; everything
            // parsed so far is discarded.
            return new BleScanRecord(null, new SparseArray<byte[]>(), null, scanRecord);
        }
    }

    private static void parseUuids(byte[] record, int start, int length, int uuidLength, List<ParcelUuid> out) {
        // Reads only whole UUIDs: 5 data bytes with 2-byte UUIDs give two UUIDs, and the last byte
        // is ignored.
        for (int i = start; i + uuidLength <= start + length; i += uuidLength) {
            out.add(parseUuid(record, i, uuidLength));
        }
    }

    private static ParcelUuid parseUuid(byte[] b, int offset, int uuidLength) {
        if (uuidLength == 16) {
            long lsb = 0;
            long msb = 0;
            for (int i = 0; i < 8; i++) {
                // Bytes come least significant first: byte 0 is the lowest byte of the low half,
                // and byte 15 is the highest byte of the high half.
                lsb |= (long) (b[offset + i] & 0xFF) << (8 * i);
                msb |= (long) (b[offset + 8 + i] & 0xFF) << (8 * i);
            }
            return new ParcelUuid(new UUID(msb, lsb));
        }
        long value = 0;
        for (int i = 0; i < uuidLength; i++) {
            value |= (long) (b[offset + i] & 0xFF) << (8 * i);
        }
        // Example: bytes 0xCD 0xAB give 0xABCD, and shifting it into bits 32 to 63 gives
        // 0000ABCD-0000-1000-8000-00805F9B34FB.
        long msb = BASE_UUID.getMostSignificantBits() + (value << 32);
        return new ParcelUuid(new UUID(msb, BASE_UUID.getLeastSignificantBits()));
    }
}
