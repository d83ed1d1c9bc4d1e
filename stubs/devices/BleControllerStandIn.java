package devices;

import android.bluetooth.BluetoothGattService;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.bleController.util.BleControllerCRC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ByteUtils;

/**
 * Stands in for a BLE cold-storage controller: service FFF0, notify characteristic FFF1 and
 * write characteristic FFF2. It answers the frames the app builds with BleControllerParse and
 * BleControllerCRC: register reads (01 03 block 00 count CRC) from its four register blocks at
 * 0x100 (int), 0x200 (int2), 0x300 (bit) and 0x400 (enum); register writes (01 06 address value
 * CRC), echoed as the device confirms them; and the storage reads of the record download (01 B4 run
 * parameters, 01 B9 statistics, 01 B8 record data) over a small record set. A frame whose CRC
 * does not match is refused with a 5-byte error frame (01, function | 0x80, 01, CRC) and changes
 * nothing.
 */
public class BleControllerStandIn implements GattLink.Device {

    /** Record width in bytes: date and time (5 bytes), seven 16-bit values, one spare byte. */
    public static final int RECORD_WIDTH = 20;
    /** Start address of the first record, as the app's first record read asks for it. */
    public static final int RECORD_BASE = 0x0005A000;

    /** The type name the controller advertises. */
    public String type = "LK-300";
    public final Map<Integer, Integer> registers = new LinkedHashMap<>();
    public final List<byte[]> records = new ArrayList<>();
    public final List<byte[]> received = new ArrayList<>();

    /** A record at the given time with the cold-store temperature in tenths of a degree. */
    public void addRecord(int year, int month, int day, int hour, int minute, int temperTenths) {
        byte[] record = new byte[RECORD_WIDTH];
        record[0] = (byte) (year - 2000);
        record[1] = (byte) month;
        record[2] = (byte) day;
        record[3] = (byte) hour;
        record[4] = (byte) minute;
        record[5] = (byte) (temperTenths >> 8);
        record[6] = (byte) temperTenths;
        records.add(record);
    }

    /**
     * The advertisement, laid out as the scan screen reads it: the flags, a 16-bit service list
     * holding FFF0 (byte 3 = 9, byte 4 = 3), then at byte 13 the length of a block that from byte
     * 15 holds the type name, ';', the temperature (register 0x100, tenths) and the status byte.
     */
    public byte[] scanRecord() {
        byte[] name = (type + ";").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        int blockLength = name.length + 4;
        byte[] record = new byte[Math.max(31, 15 + blockLength + 3)];
        byte[] head = {0x02, 0x01, 0x06, 0x09, 0x03, (byte) 0xF0, (byte) 0xFF};
        System.arraycopy(head, 0, record, 0, head.length);
        record[13] = (byte) blockLength;
        record[14] = (byte) 0xFF;
        System.arraycopy(name, 0, record, 15, name.length);
        Integer temper = registers.get(0x100);
        int t = temper == null ? 0 : temper;
        record[15 + name.length] = (byte) (t >> 8);
        record[16 + name.length] = (byte) t;
        int next = 14 + blockLength;
        record[next] = 0x02;
        record[next + 1] = 0x0A;
        return record;
    }

    @Override
    public BluetoothGattService service() {
        return GattLink.fff0Service();
    }

    @Override
    public java.util.UUID notifyUuid() {
        return CommonBluetoothUuid.uuidFff1.getUuid();
    }

    @Override
    public List<byte[]> answer(byte[] frame) {
        received.add(frame);
        byte[] reply = reply(frame);
        return reply == null ? new ArrayList<byte[]>() : Arrays.asList(reply);
    }

    private byte[] reply(byte[] frame) {
        if (frame.length < 4 || frame[0] != 0x01) {
            return null;
        }
        byte[] body = Arrays.copyOfRange(frame, 0, frame.length - 2);
        byte[] crc = BleControllerCRC.getCRC(body);
        if (crc[0] != frame[frame.length - 2] || crc[1] != frame[frame.length - 1]) {
            return withCrc(new byte[]{0x01, (byte) (frame[1] | 0x80), 0x01});
        }
        int function = ByteUtils.toUnsignedInt(frame[1]);
        if (function == 0x03 && frame.length == 8) {
            // 01 03 block 00 count: the block's registers from its first address on
            int base = ByteUtils.toUnsignedInt(frame[2]) << 8;
            int count = ByteUtils.bytesToInt(new byte[]{frame[4], frame[5]});
            byte[] reply = new byte[3 + count * 2];
            reply[0] = 0x01;
            reply[1] = 0x03;
            reply[2] = (byte) (count * 2);
            for (int i = 0; i < count; i++) {
                Integer value = registers.get(base + i);
                int v = value == null ? 0 : value;
                reply[3 + i * 2] = (byte) (v >> 8);
                reply[4 + i * 2] = (byte) v;
            }
            return withCrc(reply);
        } else if (function == 0x06 && frame.length == 8) {
            int address = ByteUtils.bytesToInt(new byte[]{frame[2], frame[3]});
            registers.put(address, ByteUtils.bytesToSignedInt(new byte[]{frame[4], frame[5]}));
            return frame.clone();
        } else if (function == 0xB4) {
            // run parameters: the request header, then the record width in bytes 9 and 10
            byte[] reply = Arrays.copyOf(body, 11);
            reply[9] = (byte) (RECORD_WIDTH >> 8);
            reply[10] = (byte) RECORD_WIDTH;
            return withCrc(reply);
        } else if (function == 0xB9) {
            // statistics: the record count in bytes 8 to 11
            byte[] reply = Arrays.copyOf(body, 12);
            byte[] count = ByteUtils.intToFourBytes(records.size());
            System.arraycopy(count, 0, reply, 8, 4);
            return withCrc(reply);
        } else if (function == 0xB8) {
            // record data: 01 B8 06 and the start address echoed, then the asked bytes
            int address = ByteUtils.bytesToInt(Arrays.copyOfRange(frame, 3, 7));
            int length = ByteUtils.bytesToInt(new byte[]{frame[7], frame[8]});
            byte[] all = new byte[records.size() * RECORD_WIDTH];
            for (int i = 0; i < records.size(); i++) {
                System.arraycopy(records.get(i), 0, all, i * RECORD_WIDTH, RECORD_WIDTH);
            }
            int from = Math.max(0, Math.min(address - RECORD_BASE, all.length));
            byte[] payload = Arrays.copyOfRange(all, from, Math.min(from + length, all.length));
            byte[] reply = Arrays.copyOf(body, 7 + payload.length);
            System.arraycopy(payload, 0, reply, 7, payload.length);
            return withCrc(reply);
        }
        return withCrc(new byte[]{0x01, (byte) (frame[1] | 0x80), 0x01});
    }

    static byte[] withCrc(byte[] body) {
        byte[] crc = BleControllerCRC.getCRC(body);
        byte[] frame = Arrays.copyOf(body, body.length + 2);
        frame[body.length] = crc[0];
        frame[body.length + 1] = crc[1];
        return frame;
    }
}
