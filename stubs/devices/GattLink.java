/*
 * Wraps the app's callback: every event is passed on unchanged, and a characteristic write also
 * runs the written bytes through the device and delivers each reply as onCharacteristicChanged on
 * the notify characteristic of the same service.
 */
package devices;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;

import java.util.List;
import java.util.UUID;

/**
 * The air between the app's GATT client and a device stand-in. It takes the place of the app's
 * BluetoothGattCallback on a connection (a test sets it through Robolectric's ShadowBluetoothGatt)
 * and passes every callback on to the app's; each frame the app writes goes to the device, and the
 * device's answer comes back as a notification on the device's notify characteristic.
 */
public class GattLink extends BluetoothGattCallback {

    /** The Client Characteristic Configuration descriptor the app writes to turn notifications on. */
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    /** A device stand-in: its GATT service and the frames it notifies for one written frame. */
    public interface Device {
        BluetoothGattService service();

        UUID notifyUuid();

        List<byte[]> answer(byte[] frame);
    }

    /** The controllers' and thermostats' service: FFF0, notify characteristic FFF1, write FFF2. */
    public static BluetoothGattService fff0Service() {
        BluetoothGattService service = new BluetoothGattService(CommonBluetoothUuid.uuidFff0.getUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(CommonBluetoothUuid.uuidFff1.getUuid(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(CommonBluetoothUuid.uuidFff2.getUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        return service;
    }

    private final BluetoothGattCallback app;
    private final Device device;

    public GattLink(BluetoothGattCallback app, Device device) {
        this.app = app;
        this.device = device;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        app.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        app.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        app.onMtuChanged(gatt, mtu, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        app.onDescriptorWrite(gatt, descriptor, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        app.onCharacteristicWrite(gatt, characteristic, status);
        BluetoothGattService service = characteristic.getService();
        BluetoothGattCharacteristic notify = service.getCharacteristic(device.notifyUuid());
        // The frame is cloned first, so the device cannot change the app's characteristic value.
        // Replies arrive in list order before this method returns, and they all reuse one notify
        // characteristic, so afterwards its value holds only the last reply.
        for (byte[] reply : device.answer(characteristic.getValue().clone())) {
            notify.setValue(reply);
            app.onCharacteristicChanged(gatt, notify);
        }
    }
}
