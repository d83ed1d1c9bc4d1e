/*
 * Wraps a bound SmartBluetoothService in static calls that every screen shares. bind starts the
 * binding and returns a token that unbind needs. The caller's ServiceConnection must set the
 * service field, and every call checks that field for null. Scans go through a main-thread
 * handler, so a delayed rescan can be scheduled, replaced or cancelled before a connection
 * attempt.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.smart.ble.service.SmartBluetoothService;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the logger BLE service ({@link SmartBluetoothService}). A screen binds with
 * {@link #bind} and stores the service in {@link #service} from its ServiceConnection; the calls
 * below act on that shared service and do nothing (or answer false / empty) while no screen is
 * bound.
 */
public class BleConnectionManager {
    /**
     * Set and cleared by the binding screen's ServiceConnection; while it is null, every call
     * below does nothing or returns false or an empty list.
     */
    public static SmartBluetoothService service;

    /**
     * Uses the main looper, so the rescan runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * A single shared Runnable, so removeCallbacks can find and drop a pending rescan.
     */
    private static final Runnable RESCAN = BleConnectionManager::startScan;

    /** A binding made by {@link #bind}, handed back to {@link #unbind}. */
    public static final class ServiceToken {
        final ContextWrapper wrapper;
        final ServiceConnection connection;

        ServiceToken(ContextWrapper wrapper, ServiceConnection connection) {
            this.wrapper = wrapper;
            this.connection = connection;
        }
    }

    public static ServiceToken bind(Context context, ServiceConnection connection) {
        // The token keeps this wrapper, so the service is unbound from the same context that bound
        // it.
        ContextWrapper wrapper = new ContextWrapper(context);
        Intent intent = new Intent(wrapper, SmartBluetoothService.class);
        if (wrapper.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return new ServiceToken(wrapper, connection);
        }
        // Null when binding fails; unbind accepts null and does nothing.
        return null;
    }

    public static void unbind(ServiceToken token) {
        if (token != null) {
            token.wrapper.unbindService(token.connection);
        }
    }

    /** Sets up the service's Bluetooth adapter. */
    public static boolean initialize() {
        return service != null && service.initBluetooth();
    }

    /** Stops a running scan before a connection attempt, and a pending rescan with it. */
    public static void prepareConnection() {
        // Cancels the rescan first; otherwise a pending rescan could restart scanning during the
        // connection attempt.
        HANDLER.removeCallbacks(RESCAN);
        stopScan();
    }

    /** Starts a new scan after {@code delayMillis}; an earlier pending rescan is replaced. */
    public static void scheduleRescan(long delayMillis) {
        HANDLER.removeCallbacks(RESCAN);
        // Example: calls with 3000 and then 1000 leave only the second, which runs about 1000 ms
        // after it was made.
        HANDLER.postDelayed(RESCAN, delayMillis);
    }

    public static boolean connect(String address) {
        return service != null && service.connect(address);
    }

    public static void disconnect(String address) {
        if (service != null) {
            service.disconnect(address);
        }
    }

    public static void startScan() {
        if (service != null) {
            service.scan(true);
        }
    }

    public static void stopScan() {
        if (service != null) {
            service.scan(false);
        }
    }

    public static boolean writeCharacteristic(String address, String serviceUuid, String characteristicUuid, byte[] data) {
        return service != null && service.writeData(address, serviceUuid, characteristicUuid, data);
    }

    public static void enableNotify(String address, String serviceUuid, String characteristicUuid) {
        if (service != null) {
            service.setNotification(address, serviceUuid, characteristicUuid, true);
        }
    }

    /** Addresses of the connected devices. */
    @SuppressWarnings("unchecked")
    public static List<String> getConnectedAddressList() {
        // Returns a new empty list while no service is bound, so callers can iterate without a
        // null check.
        return service == null ? new ArrayList<String>() : (List<String>) service.getConnectedAddressList();
    }

    /** The connected devices themselves; null while the service has no Bluetooth manager. */
    @SuppressWarnings("unchecked")
    public static List<BluetoothDevice> getConnectedDevices() {
        return service == null ? new ArrayList<BluetoothDevice>() : (List<BluetoothDevice>) service.getConnectedDevices();
    }
}
