/*
 * Readies a Robolectric phone for BLE tests and connects a simulated remote device to it.
 * phoneReady grants the Bluetooth and location permissions, reports BLE support, enables the
 * adapter and the GPS provider, and hands the app's SmartBleControllerService binder to any
 * bindService call. device() must run before the app opens a GATT connection, because the
 * interceptor it installs only acts on connections made after it is set. connected() then
 * completes that connection, and advertise() delivers a scan result to the scans that are running.
 */
package com.torritro.f.ch.blecontroller;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.smart.ble.service.bleController.SmartBleControllerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import devices.GattLink;

/**
 * The phone side of the tests: Bluetooth on and allowed, and a device stand-in reachable at an
 * address through Robolectric's Bluetooth shadows (its GATT link is a devices.GattLink).
 */
public final class BleLink {

    /**
     * All members are static, so the class is never instantiated.
     */
    private BleLink() {
    }

    public static void phoneReady() {
        Application app = RuntimeEnvironment.getApplication();
        // Without these grants, the app's runtime permission checks for scanning and connecting
        // would fail under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(adapter()).setEnabled(true);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the screens bind the app's BLE service; Robolectric hands them this one
        SmartBleControllerService service = Robolectric.setupService(SmartBleControllerService.class);
        // Maps the service's component name to the binder from onBind, so every bindService call
        // for that component gets this one service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SmartBleControllerService.class),
                service.onBind(new Intent(app, SmartBleControllerService.class)));
    }

    static BluetoothAdapter adapter() {
        return ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** The device at mac, named name; the app's GATT connections to it reach the stand-in. */
    public static BluetoothDevice device(String mac, String name, GattLink.Device standIn) {
        // getRemoteDevice rejects a string that is not a valid Bluetooth address, so callers must
        // pass a well-formed mac.
        BluetoothDevice device = adapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // Runs for each GATT the app opens to this device: GattLink receives the app's own
        // callback together with standIn.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.setGattCallback(new GattLink(shadowGatt.getGattCallback(), standIn));
            // Makes standIn.service() the service that discovery on this GATT reports.
            shadowGatt.addDiscoverableService(standIn.service());
        });
        return device;
    }

    /** The device accepts the connection the app asked for. */
    public static void connected(BluetoothDevice device) {
        // Delivers a successful connected state change to the intercepted GATT, so it has an
        // effect only after the app has called connect.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    /** The device's advertisement reaches every running scan. */
    public static void advertise(BluetoothDevice device, byte[] scanRecord) {
        // parseFromBytes is not public API, so it is called by reflection.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, scanRecord));
        // Fixed RSSI of -60 and timestamp 0; the tests never check either value.
        ScanResult result = new ScanResult(device, record, -60, 0L);
        // Only callbacks already registered with the shadow scanner receive the result, so nothing
        // is delivered while no scan is running.
        for (ScanCallback callback : shadowOf(adapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }
}
