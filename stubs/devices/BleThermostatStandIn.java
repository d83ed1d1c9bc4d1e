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
 * (01 03 start count CRC, answered 01 03 byte-count words CRC) and writes (01 10 start count
 * byte-count values CRC, answered 01 10 start count CRC; the app writes one register a frame),
 * the record query (01 15, answered with the first and last index and the count) and the record
 * read (01 16, answered with one frame a record: 01 16 16 record CRC). Records are 16 bytes: index,
 * date and time, function mode, temperature and humidity in tenths, status, alarm. A frame whose
 * CRC does not match is refused with a 5-byte error frame (01, function | 0x80, 01, CRC) and
 * changes nothing.
 */
public class BleThermostatStandIn implements GattLink.Device {

    public static final int RECORD_LENGTH = 16;

    public final Map<Integer, Integer> registers = new LinkedHashMap<>();
    public final List<byte[]> records = new ArrayList<>();
    public final List<byte[]> received = new ArrayList<>();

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
            byte[] reply = new byte[3 + count * 2];
            reply[0] = 0x01;
            reply[1] = 0x03;
            reply[2] = (byte) (count * 2);
            for (int i = 0; i < count; i++) {
                Integer value = registers.get(start + i);
                int v = value == null ? 0 : value;
                reply[3 + i * 2] = (byte) (v >> 8);
                reply[4 + i * 2] = (byte) v;
            }
            replies.add(BleControllerStandIn.withCrc(reply));
        } else if (function == 0x10 && frame.length >= 9) {
            // the app writes one register a frame: its value is the 1, 2 or 3 value bytes
            int start = ByteUtils.bytesToInt(new byte[]{frame[2], frame[3]});
            registers.put(start, ByteUtils.bytesToSignedInt(Arrays.copyOfRange(body, 7, body.length)));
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
        } else {
            replies.add(BleControllerStandIn.withCrc(new byte[]{0x01, (byte) (frame[1] | 0x80), 0x01}));
        }
        return replies;
    }
}
