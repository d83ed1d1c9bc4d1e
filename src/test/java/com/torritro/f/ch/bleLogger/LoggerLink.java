package com.torritro.f.ch.bleLogger;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.smart.ble.service.SmartBluetoothService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The phone side of the logger tests: Bluetooth on and allowed, the app's logger BLE service
 * handed to the screens that bind it, and advertisements delivered to the service's LE scan.
 */
final class LoggerLink {

    private LoggerLink() {
    }

    static void phoneReady() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(adapter()).setEnabled(true);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SmartBluetoothService service = Robolectric.setupService(SmartBluetoothService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SmartBluetoothService.class),
                service.onBind(new Intent(app, SmartBluetoothService.class)));
    }

    static BluetoothAdapter adapter() {
        return ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    static BluetoothDevice device(String mac, String name) {
        BluetoothDevice device = adapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return device;
    }

    /** Whether a screen's LE scan is running. */
    static boolean scanning() {
        return !shadowOf(adapter()).getLeScanCallbacks().isEmpty();
    }

    /** The device's advertisement reaches every running LE scan. */
    static void advertise(BluetoothDevice device, byte[] scanRecord) {
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter()).getLeScanCallbacks())) {
            callback.onLeScan(device, -60, scanRecord);
        }
    }
}
