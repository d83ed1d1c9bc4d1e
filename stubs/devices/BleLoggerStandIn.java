package devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for a BLE temperature logger: a standard one (service FFF0, notify FFF1, write FFF2)
 * or a DR230 / DR230-FLT (types 0xE001 / 0xE002: FF00, FF01, FF02).
 * <p>
 * Its advertisement is the one the app's ParseScanRecordUtil reads (new module): flags 02 01 06,
 * a manufacturer structure with the type (low byte first) and the name, then one with 14 status
 * bytes: work status, temperature and humidity (tenths, signed, high byte second), the alarm byte
 * (top five bits: a temperature limit is exceeded), the battery level, the highest and lowest
 * temperature, and the date of the time at config 40 (stopped: the day it stopped) packed as the
 * records pack it (year and month in byte 12, month and day in 13).
 * <p>
 * Over GATT it answers the frames of the app's BLEDataParse: 0x55 or zero bytes may come first,
 * then 33 CC, the total length (two bytes), the command, two zero bytes, an address, a length,
 * data, and the low byte of the sum of all bytes before it; frames may come in pieces (old
 * modules write 20 bytes at a time) and one whose sum does not match gets no answer. Answers have
 * the same form, the data read after the address and its length in bytes:
 * <ul>
 * <li>03 reads the config memory (512 bytes, as the config screens lay it out: serial at 2,
 * firmware at 31, start byte at 32, unit and alarm flags at 33, time at 40, interval at 76 in
 * 10-second steps, record count at 70, protocol version at 149, name at 316);</li>
 * <li>05 reads the statistics (368 bytes) computed from the records: first and last record time
 * at 8 and 18, duration at 128, count at 132, highest, lowest, mean temperature at 144, 152, 160,
 * humidity at 176, 184, 192; no marked events;</li>
 * <li>01 reads records from an address in two-byte words (request: address low 16 bits, its bits
 * 16-23, the record count): 8 bytes a record, standard loggers with their time (as the app's
 * readDataOK decodes them), DR230 loggers two probes without it (as DataDetailUtils.getDR230Flt);</li>
 * <li>04 writes config memory, answered with status 1 at byte 11;</li>
 * <li>C0 02 starts recording as configured (start byte 32: 0 at once, 1 by button, 2 at a set
 * time), dropping the records; C0 03 stops it; both answered with status 1;</li>
 * <li>11 updates the firmware: 11 01 announces the image (its length, then the CRC32 of its bytes
 * from 12 on, four bytes each, high first), each 11 02 brings the next piece (number, length,
 * bytes, at 11, 13 and 15) and is answered with its number at 7, and the eight-byte 11 03 ends it;
 * every answer carries status 1 at byte 11, or 0 when a piece comes out of turn or the image
 * taken does not match its length and CRC. The image taken is {@link #firmware}.</li>
 * </ul>
 */
public class BleLoggerStandIn implements GattLink.Device {

    public static final int STATUS_CONFIGURED = 3;
    public static final int STATUS_WAIT_START = 4;
    public static final int STATUS_START_TIMING = 6;
    /** Work status of a logger that is recording. */
    public static final int STATUS_RECORDING = 7;
    public static final int STATUS_STOPPED = 9;

    private final int type;
    private final String name;
    public int workStatus = STATUS_CONFIGURED;
    public final byte[] config = new byte[512];
    /** Each record: temperature and humidity in tenths. */
    public final List<int[]> records = new ArrayList<>();
    public final List<byte[]> received = new ArrayList<>();
    private final ByteArrayOutputStream input = new ByteArrayOutputStream();
    /** The firmware image of the last update that ended well, or null. */
    public byte[] firmware;
    private final ByteArrayOutputStream otaImage = new ByteArrayOutputStream();
    private int otaPieces;
    private long otaLength;
    private long otaCrc;
    /** Year, month, day the logger stopped. */
    private int[] stopDate;

    public BleLoggerStandIn(int type, String name) {
        this.type = type;
        this.name = name;
        byte[] serial = name.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(serial, 0, config, 2, Math.min(12, serial.length));
        config[31] = 23;
        config[149] = 23;
        put(config, 76, 30);
        System.arraycopy(serial, 0, config, 316, Math.min(24, serial.length));
    }

    private boolean dr230() {
        return type == 0xE001 || type == 0xE002;
    }

    /** The logger as started at that time with that interval, holding no records yet. */
    public void startedAt(int year, int month, int day, int hour, int minute, int intervalSeconds) {
        byte[] time = {(byte) (year - 2000), (byte) month, 0, (byte) day, (byte) hour, (byte) minute, 0};
        System.arraycopy(time, 0, config, 40, 7);
        put(config, 76, intervalSeconds / 10);
        records.clear();
        workStatus = STATUS_RECORDING;
    }

    /** A password the app must be told before it reads the logger (flag bit 0 of byte 33). */
    public void lockWith(String password) {
        config[33] |= 1;
        System.arraycopy(password.getBytes(StandardCharsets.US_ASCII), 0, config, 0x80, 6);
    }

    /** A reading the logger takes while it records. */
    public void record(int tempTenths, int humTenths) {
        if (workStatus == STATUS_RECORDING) {
            records.add(new int[]{tempTenths, humTenths});
            put(config, 70, records.size() >> 16);
            put(config, 72, records.size());
        }
    }

    /** The advertisement from what the logger holds: its status and last reading. */
    public byte[] advertisement() {
        int[] last = records.isEmpty() ? new int[]{0, 0} : records.get(records.size() - 1);
        int high = (short) get(config, 84);
        return advertisement(workStatus, last[0], last[1], high != 0 && last[0] > high);
    }

    /**
     * The advertisement of the logger while it shows temperature tempTenths (e.g. 123 is 12.3) and
     * humidity humTenths; overTempLimit sets the temperature alarm bits.
     */
    public byte[] advertisement(int workStatus, int tempTenths, int humTenths, boolean overTempLimit) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x02, 0x01, 0x06}, 0, 3);
        out.write(1 + 2 + nameBytes.length);
        out.write(0xFF);
        out.write(type & 0xFF);
        out.write((type >> 8) & 0xFF);
        out.write(nameBytes, 0, nameBytes.length);
        byte[] data = new byte[14];
        data[0] = (byte) workStatus;
        data[1] = (byte) tempTenths;
        data[2] = (byte) (tempTenths >> 8);
        data[3] = (byte) humTenths;
        data[4] = (byte) (humTenths >> 8);
        data[5] = (byte) (overTempLimit ? 0x80 : 0x00);
        data[7] = 4;
        data[8] = (byte) tempTenths;
        data[9] = (byte) (tempTenths >> 8);
        data[10] = (byte) tempTenths;
        data[11] = (byte) (tempTenths >> 8);
        if (workStatus >= STATUS_CONFIGURED) {
            int[] date = workStatus == STATUS_STOPPED && stopDate != null ? stopDate
                    : new int[]{2000 + config[40], config[41], config[43]};
            data[12] = (byte) ((date[0] - 2000) | ((date[1] & 1) << 7));
            data[13] = (byte) ((date[1] >> 1) | (date[2] << 3));
        }
        out.write(1 + data.length);
        out.write(0xFF);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    @Override
    public BluetoothGattService service() {
        UUID service = (dr230() ? CommonBluetoothUuid.uuidFf00 : CommonBluetoothUuid.uuidFff0).getUuid();
        UUID write = (dr230() ? CommonBluetoothUuid.uuidFf02 : CommonBluetoothUuid.uuidFff2).getUuid();
        BluetoothGattService gattService = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(notifyUuid(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(GattLink.CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        gattService.addCharacteristic(notify);
        gattService.addCharacteristic(new BluetoothGattCharacteristic(write,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        return gattService;
    }

    @Override
    public UUID notifyUuid() {
        return (dr230() ? CommonBluetoothUuid.uuidFf01 : CommonBluetoothUuid.uuidFff1).getUuid();
    }

    @Override
    public List<byte[]> answer(byte[] piece) {
        input.write(piece, 0, piece.length);
        List<byte[]> replies = new ArrayList<>();
        byte[] bytes = input.toByteArray();
        int start = 0;
        while (start + 1 < bytes.length && !((bytes[start] & 0xFF) == 0x33 && (bytes[start + 1] & 0xFF) == 0xCC)) {
            start++;
        }
        if (start + 4 > bytes.length || start + get(bytes, start + 2) > bytes.length) {
            return replies;
        }
        byte[] frame = Arrays.copyOfRange(bytes, start, start + get(bytes, start + 2));
        input.reset();
        input.write(bytes, start + frame.length, bytes.length - start - frame.length);
        received.add(frame);
        if (frame.length >= 8 && sum(frame, frame.length - 1) == frame[frame.length - 1]) {
            byte[] reply = reply(frame);
            if (reply != null) {
                replies.add(reply);
            }
        }
        return replies;
    }

    private byte[] reply(byte[] f) {
        if ((f[4] & 0xFF) == 0x11) {
            return ota(f);
        }
        if (f.length < 12) {
            return null;
        }
        int address = get(f, 7);
        switch (f[4] & 0xFF) {
            case 0x03:
                return frame(0x03, 0, address, range(config, address, get(f, 9)));
            case 0x05:
                return frame(0x05, 0, address, range(statistics(), address, get(f, 9)));
            case 0x01: {
                byte[] all = recordBytes();
                int from = (address | ((f[9] & 0xFF) << 16)) * 2;
                return frame(0x01, 0, address, range(all, from, (f[10] & 0xFF) * 8));
            }
            case 0x04: {
                byte[] data = Arrays.copyOfRange(f, 11, Math.min(f.length - 1, 11 + get(f, 9)));
                System.arraycopy(data, 0, config, address, Math.max(0, Math.min(data.length, config.length - address)));
                return frame(0x04, 0, address, new byte[]{1});
            }
            case 0xC0:
                if (f[5] == 0x02) {
                    records.clear();
                    put(config, 70, 0);
                    put(config, 72, 0);
                    int startType = config[32] & 0x07;
                    workStatus = startType == 1 ? STATUS_WAIT_START : startType == 2 ? STATUS_START_TIMING : STATUS_RECORDING;
                } else if (f[5] == 0x03) {
                    workStatus = STATUS_STOPPED;
                    java.util.Calendar now = java.util.Calendar.getInstance();
                    stopDate = new int[]{now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                            now.get(java.util.Calendar.DAY_OF_MONTH)};
                }
                return frame(0xC0, f[5], 0, new byte[]{1});
            default:
                return null;
        }
    }

    /** The firmware update frames: announce, pieces in turn (a repeated one is answered again), end. */
    private byte[] ota(byte[] f) {
        if (f[5] == 0x01 && f.length >= 20) {
            otaImage.reset();
            otaPieces = 0;
            otaLength = java.nio.ByteBuffer.wrap(f, 11, 4).getInt() & 0xFFFFFFFFL;
            otaCrc = java.nio.ByteBuffer.wrap(f, 15, 4).getInt() & 0xFFFFFFFFL;
            return frame(0x11, 1, 0, new byte[]{1});
        }
        if (f[5] == 0x02 && f.length >= 16) {
            int number = get(f, 11);
            if (number == otaPieces) {
                otaImage.write(f, 15, Math.min(get(f, 13), f.length - 16));
                otaPieces++;
            }
            return frame(0x11, 2, number, new byte[]{(byte) (number == otaPieces - 1 ? 1 : 0)});
        }
        if (f[5] == 0x03) {
            byte[] image = otaImage.toByteArray();
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(image, Math.min(12, image.length), Math.max(0, image.length - 12));
            boolean whole = image.length == otaLength && crc.getValue() == otaCrc;
            if (whole) {
                firmware = image;
            }
            return frame(0x11, 3, 0, new byte[]{(byte) (whole ? 1 : 0)});
        }
        return null;
    }

    /** The records as the logger stores them, 8 bytes each. */
    private byte[] recordBytes() {
        byte[] all = new byte[records.size() * 8];
        int interval = get(config, 76) * 10;
        for (int i = 0; i < records.size(); i++) {
            int temp = records.get(i)[0];
            int hum = records.get(i)[1];
            int at = i * 8;
            if (dr230()) {
                int t = Math.abs(temp);
                all[at] = (byte) t;
                all[at + 1] = (byte) (((t >> 8) & 0x0F) | (temp < 0 ? 0x10 : 0));
                all[at + 2] = (byte) hum;
                all[at + 3] = (byte) ((hum >> 8) & 0x03);
                all[at + 7] = 0x20;        // no second probe
            } else {
                int[] t = time(i * interval);
                int v = Math.abs(temp);
                all[at] = (byte) (temp < 0 ? 0x08 : 0);
                all[at + 1] = (byte) (t[5] << 2);
                all[at + 2] = (byte) ((t[0] - 2000) | ((t[1] & 1) << 7));
                all[at + 3] = (byte) ((t[1] >> 1) | (t[2] << 3));
                all[at + 4] = (byte) (t[3] | ((v & 0x07) << 5));
                all[at + 5] = (byte) (v >> 3);
                all[at + 6] = (byte) (t[4] | ((hum & 0x03) << 6));
                all[at + 7] = (byte) (hum >> 2);
            }
        }
        return all;
    }

    /** Year, month, day, hour, minute, second of the start time plus seconds. */
    private int[] time(long plusSeconds) {
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(2000 + config[40], config[41] - 1, config[43], config[44], config[45], config[46]);
        c.add(java.util.Calendar.SECOND, (int) plusSeconds);
        return new int[]{c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH),
                c.get(java.util.Calendar.HOUR_OF_DAY), c.get(java.util.Calendar.MINUTE), c.get(java.util.Calendar.SECOND)};
    }

    private byte[] statistics() {
        byte[] s = new byte[368];
        Arrays.fill(s, 32, 112, (byte) 0xFF);
        int interval = get(config, 76) * 10;
        int n = records.size();
        if (n > 0) {
            putTime(s, 8, time(0));
            putTime(s, 18, time((long) (n - 1) * interval));
        }
        int duration = Math.max(0, (n - 1) * interval);
        put(s, 128, duration >> 16);
        put(s, 130, duration);
        put(s, 132, n);
        for (int probe = 0; probe < 2; probe++) {
            int high = Integer.MIN_VALUE;
            int low = Integer.MAX_VALUE;
            long total = 0;
            for (int[] r : records) {
                high = Math.max(high, r[probe]);
                low = Math.min(low, r[probe]);
                total += r[probe];
            }
            int at = probe == 0 ? 144 : 176;
            put(s, at, n == 0 ? 4000 : high);
            put(s, at + 8, n == 0 ? 4000 : low);
            put(s, at + 16, n == 0 ? 4000 : (int) (total / n));
            if (probe == 0) {
                put(s, 162, n == 0 ? 4000 : (int) (total / n));
            }
        }
        return s;
    }

    private static void putTime(byte[] b, int at, int[] t) {
        byte[] time = {(byte) (t[0] - 2000), (byte) t[1], 0, (byte) t[2], (byte) t[3], (byte) t[4], (byte) t[5]};
        System.arraycopy(time, 0, b, at, 7);
    }

    private static byte[] range(byte[] from, int start, int length) {
        int s = Math.max(0, Math.min(start, from.length));
        return Arrays.copyOfRange(from, s, Math.max(s, Math.min(from.length, start + length)));
    }

    private static byte[] frame(int command, int sub, int address, byte[] data) {
        byte[] f = new byte[12 + data.length];
        f[0] = 0x33;
        f[1] = (byte) 0xCC;
        put(f, 2, f.length);
        f[4] = (byte) command;
        f[5] = (byte) sub;
        put(f, 7, address);
        put(f, 9, data.length);
        System.arraycopy(data, 0, f, 11, data.length);
        f[f.length - 1] = sum(f, f.length - 1);
        return f;
    }

    private static byte sum(byte[] b, int end) {
        int sum = 0;
        for (int i = 0; i < end; i++) {
            sum += b[i];
        }
        return (byte) sum;
    }

    private static int get(byte[] b, int at) {
        return ((b[at] & 0xFF) << 8) | (b[at + 1] & 0xFF);
    }

    private static void put(byte[] b, int at, int value) {
        b[at] = (byte) (value >> 8);
        b[at + 1] = (byte) value;
    }
}
