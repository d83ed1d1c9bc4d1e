/*
 * A static facade over a bound SmartBleControllerService, matching BleConnectionManager but
 * without the rescan handler. register returns a token that unregister needs. The caller's
 * ServiceConnection must set and clear the service field, and every call checks that field for
 * null first.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;

import com.smart.ble.service.bleController.SmartBleControllerService;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the controller BLE service ({@link SmartBleControllerService}). A screen binds
 * with {@link #register} and stores the service in {@link #service} from its
 * ServiceConnection; the calls below act on that shared service and do nothing (or answer
 * false / empty) while no screen is bound.
 */
public class BleManager {
    /**
     * Shared by all screens; while it is null, every call does nothing or returns false or an
     * empty list.
     */
    public static SmartBleControllerService service;

    /** A binding made by {@link #register}, handed back to {@link #unregister}. */
    public static final class Token {
        final ContextWrapper wrapper;
        final ServiceConnection connection;

        Token(ContextWrapper wrapper, ServiceConnection connection) {
            this.wrapper = wrapper;
            this.connection = connection;
        }
    }

    public static Token register(Context context, ServiceConnection connection) {
        // The token keeps this wrapper, so unbinding uses the same context as binding.
        ContextWrapper wrapper = new ContextWrapper(context);
        Intent intent = new Intent(wrapper, SmartBleControllerService.class);
        if (wrapper.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return new Token(wrapper, connection);
        }
        // Null when bindService fails; unregister ignores null.
        return null;
    }

    public static void unregister(Token token) {
        if (token != null) {
            token.wrapper.unbindService(token.connection);
        }
    }

    /** Sets up the service's Bluetooth adapter. */
    public static boolean init() {
        // Returns false while no service is bound, without touching the adapter.
        return service != null && service.initialize();
    }

    public static boolean connect(String address) {
        return service != null && service.connect(address);
    }

    public static void disconnect(String address) {
        if (service != null) {
            // Silently ignored while no service is bound.
            service.disconnectGatt(address);
        }
    }

    public static void startScan() {
        if (service != null) {
            service.scanLeDevice(true);
        }
    }

    public static void stopScan() {
        if (service != null) {
            service.scanLeDevice(false);
        }
    }

    /**
     * Returns false both when no service is bound and when the service rejects the write, so the
     * caller cannot tell the two apart.
     */
    public static boolean writeCharacteristic(String address, String serviceUuid, String characteristicUuid, byte[] data) {
        return service != null && service.writeCharacteristicData(address, serviceUuid, characteristicUuid, data);
    }

    public static void enableNotify(String address, String serviceUuid, String characteristicUuid) {
        if (service != null) {
            service.setCharacteristicNotification(address, serviceUuid, characteristicUuid, true);
        }
    }

    /** Addresses of the connected devices. */
    public static List<String> getConnectedDevices() {
        // A new empty list while no service is bound, so callers can iterate without a null check.
        return service == null ? new ArrayList<String>() : service.getConnectedAddressList();
    }

    /** The service keeps no list of devices still connecting: always empty. */
    public static List<String> getConnectingDevices() {
        return new ArrayList<>();
    }

    /** The service keeps no reconnect list: always empty. */
    public static List<String> getReconnectList() {
        return new ArrayList<>();
    }
}
