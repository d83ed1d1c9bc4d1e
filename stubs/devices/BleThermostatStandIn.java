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
 * Stands in for a BLE thermostat on the same GATT service as the controller (FFF0, notify FFF1,
 * write FFF2). It answers the frames the app builds with BleThermostatParse: register reads
 * (01 03 start count CRC, answered 01 03 byte-count values CRC) and writes (01 10 start count
 * byte-count values CRC, answered 01 10 start count CRC), the record query (01 15, answered with
 * the first and last index and the count) and the record read (01 16, answered with one frame a
 * record: 01 16 16 record CRC). A register's width follows the low byte of its address, as the
 * thermostat screen reads them: 0x30-0x7F are two-byte signed values (probes, set points,
 * alarms, delays, calibration), 0x80-0xBF three-byte times (hour, minute, second; there a read's
 * count is in bytes), and all others one byte (GUID digits, status bits, clock, enums). A write
 * fills consecutive registers from its value bytes. Records are 16 bytes: index, date and time,
 * function mode, temperature and humidity in tenths, status, alarm. A frame whose CRC does not
 * match is refused with a 5-byte error frame (01, function | 0x80, 01, CRC) and changes nothing.
 * The check screen's numbered communication packets (01 62 n CRC) are echoed back unchanged,
 * except the one numbered lostEcho.
 */
public class BleThermostatStandIn implements GattLink.Device {

    public static final int RECORD_LENGTH = 16;

    /** The function mode it advertises after its type: TH (temperature and humidity) or H. */
    public String functionMode = "TH";
    public final Map<Integer, Integer> registers = new LinkedHashMap<>();
    public final List<byte[]> records = new ArrayList<>();
    public final List<byte[]> received = new ArrayList<>();
    /** The numbered communication packet whose echo is lost; 0 loses none. */
    public int lostEcho;

    public void addRecord(int year, int month, int day, int hour, int minute, int temperTenths, int humidityTenths) {
        byte[] record = new byte[RECORD_LENGTH];
        byte[] index = ByteUtils.intToFourBytes(records.size() + 1);
        System.arraycopy(index, 0, record, 0, 4);
        record[4] = (byte) (year - 2000);
        record[5] = (byte) month;
        record[6] = (byte) day;
        record[7] = (byte) hour;
        record[8] = (byte) minute;
        record[10] = (byte) (temperTenths >> 8);
        record[11] = (byte) temperTenths;
        record[12] = (byte) (humidityTenths >> 8);
        record[13] = (byte) humidityTenths;
        records.add(record);
    }

    /**
     * The advertisement as the scan screen reads it: the flags, a 16-bit service list holding
     * FFF0 (byte 3 = 9, byte 4 = 3), and at bytes 9 to 20 "STC-1100M:" and the function mode.
     */
    public byte[] scanRecord() {
        byte[] record = new byte[31];
        byte[] head = {0x02, 0x01, 0x06, 0x09, 0x03, (byte) 0xF0, (byte) 0xFF};
        System.arraycopy(head, 0, record, 0, head.length);
        byte[] name = ("STC-1100M:" + functionMode).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        System.arraycopy(name, 0, record, 9, Math.min(12, name.length));
        return record;
    }

    /** Bytes a register holds, by the low byte of its address. */
    static int width(int address) {
        int low = address & 0xFF;
        return low >= 0x30 && low < 0x80 ? 2 : low >= 0x80 && low < 0xC0 ? 3 : 1;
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
        List<byte[]> replies = new ArrayList<>();
        if (frame.length < 4 || frame[0] != 0x01) {
            return replies;
        }
        byte[] body = Arrays.copyOfRange(frame, 0, frame.length - 2);
        byte[] crc = BleControllerCRC.getCRC(body);
        if (crc[0] != frame[frame.length - 2] || crc[1] != frame[frame.length - 1]) {
            replies.add(BleControllerStandIn.withCrc(new byte[]{0x01, (byte) (frame[1] | 0x80), 0x01}));
            return replies;
        }
        int function = ByteUtils.toUnsignedInt(frame[1]);
        if (function == 0x03 && frame.length == 8) {
            int start = ByteUtils.bytesToInt(new byte[]{frame[2], frame[3]});
            int count = ByteUtils.bytesToInt(new byte[]{frame[4], frame[5]});
            int bytes = width(start) == 3 ? count : count * width(start);
            byte[] reply = new byte[3 + bytes];
            reply[0] = 0x01;
            reply[1] = 0x03;
            reply[2] = (byte) bytes;
            for (int at = 0, address = start; at < bytes; address++) {
                Integer value = registers.get(address);
                int v = value == null ? 0 : value;
                for (int shift = (width(address) - 1) * 8; shift >= 0 && at < bytes; shift -= 8) {
                    reply[3 + at++] = (byte) (v >> shift);
                }
            }
            replies.add(BleControllerStandIn.withCrc(reply));
        } else if (function == 0x10 && frame.length >= 9) {
            int start = ByteUtils.bytesToInt(new byte[]{frame[2], frame[3]});
            for (int at = 7, address = start; at < body.length; address++) {
                int end = Math.min(body.length, at + width(address));
                int v = body[at];
                while (++at < end) {
                    v = (v << 8) | (body[at] & 0xFF);
                }
                registers.put(address, v);
            }
            replies.add(BleControllerStandIn.withCrc(Arrays.copyOfRange(frame, 0, 6)));
        } else if (function == 0x15) {
            byte[] reply = new byte[14];
            reply[0] = 0x01;
            reply[1] = 0x15;
            System.arraycopy(ByteUtils.intToFourBytes(records.isEmpty() ? 0 : 1), 0, reply, 2, 4);
            System.arraycopy(ByteUtils.intToFourBytes(records.size()), 0, reply, 6, 4);
            System.arraycopy(ByteUtils.intToFourBytes(records.size()), 0, reply, 10, 4);
            replies.add(BleControllerStandIn.withCrc(reply));
        } else if (function == 0x16) {
            for (byte[] record : records) {
                byte[] reply = new byte[3 + RECORD_LENGTH];
                reply[0] = 0x01;
                reply[1] = 0x16;
                reply[2] = RECORD_LENGTH;
                System.arraycopy(record, 0, reply, 3, RECORD_LENGTH);
                replies.add(BleControllerStandIn.withCrc(reply));
            }
        } else if (function == 0x62 && frame.length == 5) {
            if (frame[2] != lostEcho) {
                replies.add(frame);
            }
        } else {
            replies.add(BleControllerStandIn.withCrc(new byte[]{0x01, (byte) (frame[1] | 0x80), 0x01}));
        }
        return replies;
    }
}
