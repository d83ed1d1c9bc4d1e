package devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.smart.ble.model.bluetooth.BleUuids;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for a DR230-FLT temperature logger's record memory as its data screen
 * (DataChartActivityDr230FltNew) reads it: service FF00, write characteristic FF02, notify FF01.
 * Records are 8 bytes each, addressed in 2-byte words (record i at word 4i). A read request is
 * 0x55 bytes, then 33 CC, the frame length (two bytes), command 01, two zero bytes, the start
 * word address as its bits 8-15, 0-7 and 16-23, the record count and a checksum (low byte of the
 * sum of the bytes before it). The answer repeats the header and start address, gives the number
 * of data bytes at byte 10, then the records and a checksum; past the last record it holds none.
 */
public class Dr230FltLoggerStandIn implements GattLink.Device {

    public static final int RECORD_WIDTH = 8;

    public final List<byte[]> records = new ArrayList<>();
    /** Every read request, as its first record and count. */
    public final List<int[]> reads = new ArrayList<>();

    @Override
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(BleUuids.SERVICE_E.getUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BleUuids.NOTIFY_E.getUuid(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(GattLink.CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BleUuids.WRITE_E.getUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        return service;
    }

    @Override
    public UUID notifyUuid() {
        return BleUuids.NOTIFY_E.getUuid();
    }

    @Override
    public List<byte[]> answer(byte[] written) {
        List<byte[]> replies = new ArrayList<>();
        int at = 0;
        while (at < written.length && written[at] == 0x55) {
            at++;
        }
        if (written.length - at < 12 || written[at] != 0x33 || written[at + 4] != 0x01) {
            return replies;
        }
        int word = ((written[at + 9] & 0xFF) << 16) | ((written[at + 7] & 0xFF) << 8) | (written[at + 8] & 0xFF);
        int first = word * 2 / RECORD_WIDTH;
        int count = Math.max(0, Math.min(written[at + 10] & 0xFF, records.size() - first));
        reads.add(new int[]{first, count});
        byte[] reply = new byte[12 + count * RECORD_WIDTH];
        reply[0] = 0x33;
        reply[1] = (byte) 0xCC;
        reply[2] = (byte) (reply.length >> 8);
        reply[3] = (byte) reply.length;
        reply[4] = 0x01;
        reply[7] = written[at + 7];
        reply[8] = written[at + 8];
        reply[9] = written[at + 9];
        reply[10] = (byte) (count * RECORD_WIDTH);
        for (int i = 0; i < count; i++) {
            System.arraycopy(records.get(first + i), 0, reply, 11 + i * RECORD_WIDTH, RECORD_WIDTH);
        }
        int sum = 0;
        for (int i = 0; i < reply.length - 1; i++) {
            sum += reply[i];
        }
        reply[reply.length - 1] = (byte) sum;
        replies.add(reply);
        return replies;
    }
}
