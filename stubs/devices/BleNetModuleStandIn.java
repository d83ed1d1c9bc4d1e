/*
 * Answers each frame written to FED7 with the frames it notifies back on FED8. It keeps the
 * threshold, the last scan list, the joined network and the activation flag in fields that later
 * frames read. So 01 50 must come before 01 51 can page a scan, and 01 54 succeeds only after a
 * matching 01 52. Some values are fixed: a network missing from signals reports signal 60. The DTU
 * information frame carries the ten GUID bytes and then two zero bytes as its id, with version 1
 * in all four version fields. A frame shorter than six bytes, or one not starting with 01, gets no
 * answer at all.
 */
package devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.bleController.util.BleControllerCRC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.ByteUtils;

/**
 * Stands in for a device's BLE network module (the BLE Wi-Fi setup of the app's configWifi
 * screens): service FFF0, write characteristic FED7, notify characteristic FED8. It answers the
 * frames the app builds (01 command length payload CRC, as in util/BleConfigNetParse):
 * <ul>
 * <li>01 49 00 01 threshold (Wi-Fi RSSI threshold): keeps it, answers 01 49 00 02 00 00; the
 * networks it lists from then on are those whose signal (|RSSI|, {@link #signals}) is within it.</li>
 * <li>01 50 (Wi-Fi count): scans and answers 01 50 00 01 count.</li>
 * <li>01 51 00 02 start total (a page of that scan): 01 51 length start count, then per network
 * its name length, name, signal and password flag (1 when it has a password).</li>
 * <li>01 52 Wi-Fi name and password: joins when the network is one of {@link #networks} with that
 * password and answers 01 52 00 02 00 status (0 joined); a plain module then sends its GUID as
 * 01 53 00 0A and ten bytes (two decimal digits each); a DTU module waits for activation.
 * Refusals: plain module 02 (router not joined), DTU 01 (no such network) or 03 (wrong password).</li>
 * <li>01 53 00 02 00 00 (the app's receipt of the GUID): answers 01 53 00 02 00 00.</li>
 * <li>01 55 (DTU information): its 12-byte id and four 2-byte versions.</li>
 * <li>01 54 (activation): 01 54 00 02 00 00, once joined.</li>
 * </ul>
 * A frame whose CRC does not match is answered with status 01 (format error) and changes nothing.
 */
public class BleNetModuleStandIn implements GattLink.Device {

    /** Networks in reach: name to password. */
    public final Map<String, String> networks = new LinkedHashMap<>();
    /** Signal of each network as |RSSI| (smaller is stronger); 60 when not given. */
    public final Map<String, Integer> signals = new LinkedHashMap<>();
    /** The weakest signal the module lists, as the app sets it with 01 49. */
    public int rssiThreshold = 100;
    private final List<String> scanned = new ArrayList<>();
    /** Every frame the app wrote, in order. */
    public final List<byte[]> received = new ArrayList<>();
    public final String guid;
    public final boolean dtu;
    public String joinedSsid;
    public String joinedPassword;
    public boolean activated;

    /** @param guid 20 decimal digits; @param dtu true for a DTU module (DTU info and activation). */
    public BleNetModuleStandIn(String guid, boolean dtu) {
        this.guid = guid;
        this.dtu = dtu;
    }

    @Override
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(CommonBluetoothUuid.uuidFff0.getUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(CommonBluetoothUuid.uuidFed8.getUuid(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(GattLink.CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(CommonBluetoothUuid.uuidFed7.getUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        return service;
    }

    @Override
    public UUID notifyUuid() {
        return CommonBluetoothUuid.uuidFed8.getUuid();
    }

    @Override
    public List<byte[]> answer(byte[] frame) {
        received.add(frame);
        List<byte[]> replies = new ArrayList<>();
        if (frame.length < 6 || frame[0] != 0x01) {
            return replies;
        }
        int command = ByteUtils.toUnsignedInt(frame[1]);
        byte[] body = Arrays.copyOfRange(frame, 0, frame.length - 2);
        byte[] crc = BleControllerCRC.getCRC(body);
        if (crc[0] != frame[frame.length - 2] || crc[1] != frame[frame.length - 1]) {
            replies.add(status(command, 0x01));
            return replies;
        }
        if (command == 0x49) {
            rssiThreshold = ByteUtils.toUnsignedInt(frame[4]);
            replies.add(status(command, 0x00));
        } else if (command == 0x50) {
            scanned.clear();
            for (String ssid : networks.keySet()) {
                if (signal(ssid) <= rssiThreshold) {
                    scanned.add(ssid);
                }
            }
            replies.add(withCrc(new byte[]{0x01, 0x50, 0x00, 0x01, (byte) scanned.size()}));
        } else if (command == 0x51) {
            int start = ByteUtils.toUnsignedInt(frame[4]);
            int end = Math.min(scanned.size(), start + ByteUtils.toUnsignedInt(frame[5]));
            java.io.ByteArrayOutputStream page = new java.io.ByteArrayOutputStream();
            page.write(start);
            page.write(Math.max(0, end - start));
            for (int i = start; i < end; i++) {
                byte[] name = scanned.get(i).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                page.write(name.length);
                page.write(name, 0, name.length);
                page.write(signal(scanned.get(i)));
                page.write(networks.get(scanned.get(i)).isEmpty() ? 0 : 1);
            }
            byte[] payload = page.toByteArray();
            byte[] reply = new byte[4 + payload.length];
            reply[0] = 0x01;
            reply[1] = 0x51;
            reply[2] = (byte) (payload.length >> 8);
            reply[3] = (byte) payload.length;
            System.arraycopy(payload, 0, reply, 4, payload.length);
            replies.add(withCrc(reply));
        } else if (command == 0x52) {
            int ssidLength = ByteUtils.toUnsignedInt(frame[4]);
            String ssid = new String(frame, 5, ssidLength);
            int pwdLength = ByteUtils.toUnsignedInt(frame[5 + ssidLength]);
            String password = new String(frame, 6 + ssidLength, pwdLength);
            String known = networks.get(ssid);
            if (known == null) {
                replies.add(status(command, dtu ? 0x01 : 0x02));
            } else if (!known.equals(password)) {
                replies.add(status(command, dtu ? 0x03 : 0x02));
            } else {
                joinedSsid = ssid;
                joinedPassword = password;
                replies.add(status(command, 0x00));
                if (!dtu) {
                    replies.add(guidFrame());
                }
            }
        } else if (command == 0x53) {
            replies.add(status(command, 0x00));
        } else if (command == 0x55) {
            byte[] reply = new byte[4 + 20];
            reply[0] = 0x01;
            reply[1] = 0x55;
            reply[3] = 20;
            byte[] id = guidBytes();
            System.arraycopy(id, 0, reply, 4, id.length);
            for (int i = 16; i < 24; i += 2) {
                reply[i + 1] = 0x01;
            }
            replies.add(withCrc(reply));
        } else if (command == 0x54) {
            activated = joinedSsid != null;
            replies.add(status(command, activated ? 0x00 : 0x01));
        }
        return replies;
    }

    private int signal(String ssid) {
        Integer signal = signals.get(ssid);
        return signal == null ? 60 : signal;
    }

    /** The GUID as ten bytes, each holding two decimal digits, as the app reads it back. */
    private byte[] guidBytes() {
        byte[] bytes = new byte[10];
        for (int i = 0; i < 10; i++) {
            bytes[i] = (byte) Integer.parseInt(guid.substring(i * 2, i * 2 + 2));
        }
        return bytes;
    }

    private byte[] guidFrame() {
        byte[] frame = new byte[14];
        frame[0] = 0x01;
        frame[1] = 0x53;
        frame[3] = 0x0A;
        System.arraycopy(guidBytes(), 0, frame, 4, 10);
        return withCrc(frame);
    }

    private static byte[] status(int command, int status) {
        return withCrc(new byte[]{0x01, (byte) command, 0x00, 0x02, 0x00, (byte) status});
    }

    private static byte[] withCrc(byte[] body) {
        byte[] crc = BleControllerCRC.getCRC(body);
        byte[] frame = Arrays.copyOf(body, body.length + 2);
        frame[body.length] = crc[0];
        frame[body.length + 1] = crc[1];
        return frame;
    }
}
