package devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.smart.ble.model.bluetooth.EliWatchBluetoothUuid;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stands in for an EliWatch wireless-label reader over BLE (service F00D, write FF10, notify
 * FF11), as the app's EliWatchCommandBuilder, EliWatchRealtimeParser and EliWatchBlePacketAssembler
 * see it. Frames both ways: AA 55, total length, frame number, two reserved bytes, function code,
 * data, CRC16/Modbus (high byte first) over everything before it, 0D 0A. The reader holds its
 * parameters by address (decimal, as the app numbers them): two-byte words, and the texts 1009
 * Wi-Fi name, 1025 Wi-Fi password, 1036 account and password, 1063 device name and 1101 server
 * address at their fixed widths. It answers 01 write-single and 03 write-multiple (address,
 * count, status 1), 02 read (address, count, the values), 04 read-multiple (the realtime block
 * built from its parameters, then its vendor code and, for vendor 1, power, Q, session, target
 * and profile) and 06 config spec (vendor, antenna count,
 * power and cycle ranges, mode mask, value formats, Q range and its bands). It answers 05 network
 * config (sub-command first: 0x49 RSSI threshold ack 1, 0x50 the count of networks, 0x51 a page of them
 * as start, count, then name length, name and encryption flag each, 0x52 join: result 0 and the
 * name and password kept as its Wi-Fi parameters) and 0E cache stream for the cache
 * configuration 1120 and the cached records 1121 (01 start: a 21-byte grant of the raw bytes,
 * 04 ack from -1: the data packets, 05 finish: status 0). A frame with a wrong CRC gets no answer.
 */
public class EliwatchReaderStandIn implements GattLink.Device {

    public static final int ANTENNA = 1001;
    public static final int BAND = 1003;
    public static final int READ_TIME = 1006;
    public static final int WIFI_SSID = 1009;
    public static final int WIFI_PASSWORD = 1025;
    public static final int ACCOUNT = 1036;
    public static final int WIFI_RSSI = 1061;
    public static final int WORK_STATUS = 1062;
    public static final int DEVICE_NAME = 1063;
    public static final int SERVER = 1101;
    public static final int Q = 1142;

    /** The widths of the text parameters; every other parameter is a word. */
    private static final Map<Integer, Integer> TEXTS = Map.of(WIFI_SSID, 32, WIFI_PASSWORD, 20, ACCOUNT, 50, DEVICE_NAME, 30, SERVER, 64);

    /** The parameters by address. */
    public final TreeMap<Integer, byte[]> params = new TreeMap<>();
    /** Every frame the app wrote, in order. */
    public final List<byte[]> received = new ArrayList<>();

    public final int model;
    public final String sn;
    /** 1 Dongji, 2 Rongrui. */
    public final int vendor;
    /** The band types the reader offers in its config spec. */
    public int[] bands = {0, 1, 2};
    /** The Wi-Fi networks the reader sees: name and whether it needs a password. */
    public final Map<String, Boolean> networks = new java.util.LinkedHashMap<>();
    /** The cached label reads: EPC, label name, temperature in tenths, seconds, sync state. */
    public final List<Object[]> cache = new ArrayList<>();

    public EliwatchReaderStandIn(int model, String sn, int vendor) {
        this.model = model;
        this.sn = sn;
        this.vendor = vendor;
    }

    @Override
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(EliWatchBluetoothUuid.PRIMARY_SERVICE.getUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(EliWatchBluetoothUuid.PRIMARY_CHARAS_RECEIVE.getUuid(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(GattLink.CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(EliWatchBluetoothUuid.PRIMARY_CHARAS_SEND.getUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        return service;
    }

    @Override
    public UUID notifyUuid() {
        return EliWatchBluetoothUuid.PRIMARY_CHARAS_RECEIVE.getUuid();
    }

    /** The advertisement: flags, service F00D, manufacturer 0x434A with model and serial, the name. */
    public byte[] scanRecord(String name) {
        // With a name of five or more UTF-8 bytes this record passes 31 bytes, the most a legacy
        // BLE advertisement holds; a real device would have to move the rest into a scan response
        // or use extended advertising.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, 0x0D, (byte) 0xF0}, 0, 7);
        out.write(17);
        out.write(0xFF);
        out.write(0x4A);
        out.write(0x43);
        out.write(model >> 8);
        out.write(model);
        out.write(bytes(sn, 12), 0, 12);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(1 + nameBytes.length);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        return out.toByteArray();
    }

    @Override
    public List<byte[]> answer(byte[] frame) {
        received.add(frame);
        int dataEnd = frame.length - 4;
        if (frame.length < 13 || u16(frame, dataEnd) != crc16(frame, dataEnd)) {
            return Collections.emptyList();
        }
        int function = frame[8] & 0xFF;
        int address = dataEnd >= 11 ? u16(frame, 9) : 0;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        switch (function) {
            case 0x04:
                realtime(data);
                break;
            case 0x05:
                network(frame, data);
                break;
            case 0x0E:
                return cacheStream(frame);
            case 0x06:
                configSpec(data);
                break;
            case 0x01:
                params.put(address, Arrays.copyOfRange(frame, 11, dataEnd));
                data.write(frame, 9, 2);
                data.write(1);
                break;
            case 0x02:
                data.write(frame, 9, 4);
                int reads = address == SERVER ? 1 : u16(frame, 11);
                for (int a = address; a < address + reads; a++) {
                    data.write(value(a), 0, width(a));
                }
                break;
            case 0x03:
                if (TEXTS.containsKey(address)) {
                    params.put(address, Arrays.copyOfRange(frame, 13, dataEnd));
                } else {
                    for (int i = 13, a = address; i + 1 < dataEnd; i += 2, a++) {
                        params.put(a, Arrays.copyOfRange(frame, i, i + 2));
                    }
                }
                data.write(frame, 9, 4);
                data.write(1);
                break;
            default:
                return Collections.emptyList();
        }
        return Collections.singletonList(frame(function, data.toByteArray()));
    }

    /** A text parameter, up to its first zero byte. */
    public String text(int address) {
        byte[] raw = value(address);
        int end = 0;
        while (end < raw.length && raw[end] != 0) {
            end++;
        }
        return new String(raw, 0, end, StandardCharsets.UTF_8);
    }

    /** Sets a text parameter, zero-padded to its width. */
    public void setText(int address, String text) {
        params.put(address, bytes(text, width(address)));
    }

    public void setWord(int address, int value) {
        params.put(address, new byte[]{(byte) (value >> 8), (byte) value});
    }

    private int width(int address) {
        return TEXTS.getOrDefault(address, 2);
    }

    private byte[] value(int address) {
        return Arrays.copyOf(params.getOrDefault(address, new byte[0]), width(address));
    }

    private void realtime(ByteArrayOutputStream out) {
        for (int a = ANTENNA; a <= 1008; a++) {
            out.write(value(a), 0, 2);
        }
        out.write(value(WIFI_SSID), 0, 32);
        word(out, 1);
        out.write(value(ACCOUNT), 0, 30);
        out.write(value(WIFI_RSSI), 0, 2);
        out.write(value(WORK_STATUS), 0, 2);
        out.write(bytes(sn, 12), 0, 12);
        word(out, vendor);
        if (vendor == 1) {
            for (int a : new int[]{1002, Q, 1143, 1144, 1145}) {
                out.write(value(a), 0, 2);
            }
        }
    }

    private void configSpec(ByteArrayOutputStream out) {
        int[] fields = {vendor, 1, 0, 33, 1, 1, 3600, 1, 0x0007, 4, 1, 2, 3, 0, 15, 1, bands.length};
        for (int field : fields) {
            word(out, field);
        }
        for (int band : bands) {
            word(out, band);
            word(out, 0);
            word(out, 49);
        }
    }

    private void network(byte[] frame, ByteArrayOutputStream out) {
        int sub = frame[9] & 0xFF;
        out.write(sub);
        if (sub == 0x49) {
            out.write(1);
        } else if (sub == 0x50) {
            out.write(networks.size());
        } else if (sub == 0x51) {
            List<String> names = new ArrayList<>(networks.keySet());
            int start = frame[10] & 0xFF;
            int end = Math.min(names.size(), start + (frame[11] & 0xFF));
            out.write(start);
            out.write(Math.max(0, end - start));
            for (int i = start; i < end; i++) {
                byte[] name = names.get(i).getBytes(StandardCharsets.UTF_8);
                out.write(name.length);
                out.write(name, 0, name.length);
                out.write(networks.get(names.get(i)) ? 1 : 0);
            }
        } else if (sub == 0x52) {
            int ssidLength = frame[10] & 0xFF;
            setText(WIFI_SSID, new String(frame, 11, ssidLength, StandardCharsets.UTF_8));
            setText(WIFI_PASSWORD, new String(frame, 12 + ssidLength, frame[11 + ssidLength] & 0xFF, StandardCharsets.UTF_8));
            out.write(0);
        }
    }

    private static final int PACKET_BYTES = 200;

    private List<byte[]> cacheStream(byte[] frame) {
        int action = frame[9] & 0xFF;
        int resource = u16(frame, 10);
        byte[] raw = resource == 1120 ? cacheConfig() : cacheRecords();
        List<byte[]> answers = new ArrayList<>();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (action == 1) {
            out.write(2);
            word(out, resource);
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(raw);
            for (long value : new long[]{raw.length, raw.length, crc.getValue()}) {
                word(out, (int) (value >> 16));
                word(out, (int) value);
            }
            word(out, PACKET_BYTES);
            out.write(16);
            out.write(4);
            word(out, 1000);
        } else if (action == 4 && u16(frame, 12) == 0xFFFF) {
            for (int seq = 0; seq * PACKET_BYTES < raw.length; seq++) {
                out.reset();
                out.write(3);
                word(out, resource);
                word(out, seq);
                out.write(raw, seq * PACKET_BYTES, Math.min(PACKET_BYTES, raw.length - seq * PACKET_BYTES));
                answers.add(frame(0x0E, out.toByteArray()));
            }
            return answers;
        } else if (action == 5) {
            out.write(5);
            word(out, resource);
            out.write(0);
        } else {
            return answers;
        }
        answers.add(frame(0x0E, out.toByteArray()));
        return answers;
    }

    /** Version 2, no reader block, one GUID, EPC and name per cached read, each a sized text. */
    private byte[] cacheConfig() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0);
        for (int i = 0; i < 3; i++) {
            word(out, 0);
            word(out, cache.size());
        }
        for (int i = 0; i < 3; i++) {
            word(out, cache.size());
        }
        for (int field = 0; field < 3; field++) {
            for (Object[] read : cache) {
                byte[] text = (field == 0 ? "G-" + read[0] : (String) read[field - 1]).getBytes(StandardCharsets.UTF_8);
                out.write(text.length);
                out.write(text, 0, text.length);
            }
        }
        return out.toByteArray();
    }

    /** Version 2, then 21 bytes a read: GUID, EPC and name indexes, tenths, unit, seconds, antenna, sync. */
    private byte[] cacheRecords() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        for (int i = 0; i < cache.size(); i++) {
            Object[] read = cache.get(i);
            for (int index = 0; index < 3; index++) {
                word(out, 0);
                word(out, i);
            }
            word(out, (Integer) read[2]);
            out.write(0);
            long seconds = (Long) read[3];
            word(out, (int) (seconds >> 16));
            word(out, (int) seconds);
            out.write(1);
            out.write((Integer) read[4]);
        }
        return out.toByteArray();
    }

    private static byte[] frame(int function, byte[] data) {
        int length = 13 + data.length;
        byte[] frame = new byte[length];
        frame[0] = (byte) 0xAA;
        frame[1] = 0x55;
        frame[2] = (byte) (length >> 8);
        frame[3] = (byte) length;
        frame[5] = 1;
        frame[8] = (byte) function;
        System.arraycopy(data, 0, frame, 9, data.length);
        int crc = crc16(frame, 9 + data.length);
        frame[length - 4] = (byte) (crc >> 8);
        frame[length - 3] = (byte) crc;
        frame[length - 2] = 0x0D;
        frame[length - 1] = 0x0A;
        return frame;
    }

    private static int crc16(byte[] bytes, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    private static byte[] bytes(String value, int size) {
        byte[] raw = new byte[size];
        byte[] text = value.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(text, 0, raw, 0, Math.min(size, text.length));
        return raw;
    }

    private static void word(ByteArrayOutputStream out, int value) {
        out.write(value >> 8);
        out.write(value);
    }

    private static int u16(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) << 8 | bytes[offset + 1] & 0xFF;
    }
}
