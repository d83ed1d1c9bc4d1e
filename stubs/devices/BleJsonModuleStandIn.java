package devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for a Wi-Fi module set up over BLE with JSON text (the app's BleConfigNetJsonActivity
 * and BleConfigNetJsonMDLActivity): service A00A, write characteristic B003, notify characteristic
 * B002, or, for the MDL module of type 9042, A002, C304 and C305. It answers the objects the app
 * writes, each with a {"result": ...} object:
 * <ul>
 * <li>{"ssid", "pwd", "server", "port"} (MDL): joins as below and takes the platform's address
 * when the port is 1 to 65535 ("success"), otherwise "failed";</li>
 * <li>{"ssid", "pwd"}: joins when the network is one of {@link #networks} with that password
 * ("connect success"), otherwise "connect failed";</li>
 * <li>{"ip", "mask", "gw", "dns"} (empty strings: addresses by DHCP): takes them once joined
 * ("set ip success"), before joining "set ip failed".</li>
 * </ul>
 */
public class BleJsonModuleStandIn implements GattLink.Device {

    /** Networks in reach: name to password. */
    public final Map<String, String> networks = new LinkedHashMap<>();
    public String joinedSsid;
    /** The address settings taken, as the app sent them (null until set). */
    public JsonObject addresses;
    /** The platform address an MDL module reports to, as "server:port" (null until set). */
    public String platform;
    private final UUID serviceUuid;
    private final UUID writeUuid;
    private final UUID notifyUuid;

    public BleJsonModuleStandIn() {
        this(CommonBluetoothUuid.uuidA00a.getUuid(), CommonBluetoothUuid.uuidB003.getUuid(), CommonBluetoothUuid.uuidB002.getUuid());
    }

    public BleJsonModuleStandIn(UUID service, UUID write, UUID notify) {
        serviceUuid = service;
        writeUuid = write;
        notifyUuid = notify;
    }

    @Override
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(notifyUuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(GattLink.CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(writeUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        return service;
    }

    @Override
    public UUID notifyUuid() {
        return notifyUuid;
    }

    @Override
    public List<byte[]> answer(byte[] frame) {
        List<byte[]> replies = new ArrayList<>();
        JsonObject request = JsonParser.parseString(new String(frame, StandardCharsets.UTF_8)).getAsJsonObject();
        String result;
        if (request.has("ssid")) {
            String ssid = request.get("ssid").getAsString();
            String password = request.has("pwd") ? request.get("pwd").getAsString() : "";
            boolean joins = password.equals(networks.get(ssid));
            if (joins) {
                joinedSsid = ssid;
            }
            if (request.has("server")) {
                int port = request.get("port").getAsInt();
                joins = joins && port > 0 && port < 65536;
                platform = joins ? request.get("server").getAsString() + ":" + port : platform;
                result = joins ? "success" : "failed";
            } else {
                result = joins ? "connect success" : "connect failed";
            }
        } else if (joinedSsid != null) {
            addresses = request;
            result = "set ip success";
        } else {
            result = "set ip failed";
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        replies.add(reply.toString().getBytes(StandardCharsets.UTF_8));
        return replies;
    }
}
