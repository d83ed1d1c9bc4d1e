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
 * Stands in for a Wi-Fi module set up over BLE with JSON text (the app's BleConfigNetJsonActivity):
 * service A00A, write characteristic B003, notify characteristic B002. It answers the two objects
 * the app writes, each with a {"result": ...} object:
 * <ul>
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

    @Override
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(CommonBluetoothUuid.uuidA00a.getUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(CommonBluetoothUuid.uuidB002.getUuid(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(GattLink.CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(CommonBluetoothUuid.uuidB003.getUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        return service;
    }

    @Override
    public UUID notifyUuid() {
        return CommonBluetoothUuid.uuidB002.getUuid();
    }

    @Override
    public List<byte[]> answer(byte[] frame) {
        List<byte[]> replies = new ArrayList<>();
        JsonObject request = JsonParser.parseString(new String(frame, StandardCharsets.UTF_8)).getAsJsonObject();
        String result;
        if (request.has("ssid")) {
            String ssid = request.get("ssid").getAsString();
            String password = request.has("pwd") ? request.get("pwd").getAsString() : "";
            if (password.equals(networks.get(ssid))) {
                joinedSsid = ssid;
                result = "connect success";
            } else {
                result = "connect failed";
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
