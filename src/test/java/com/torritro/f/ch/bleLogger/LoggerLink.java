/*
 * Static helpers that set up the Robolectric phone for the logger tests and walk a logger from
 * advertisement to data screen. phoneReady must run first: it grants permissions, turns Bluetooth
 * and GPS on, and registers a SmartBluetoothService binder for bindService. nearby, tap,
 * dataIntent and dataScreen then build on each other, each waiting on the looper for the previous
 * step's effect: the scan running, one row in the list, the next activity started. The class holds
 * no state; everything lives in the shadows of the application and the adapter.
 */
package com.torritro.f.ch.bleLogger;

import static com.torritro.f.ch.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Parcel;
import android.widget.ListView;

import com.smart.ble.service.SmartBluetoothService;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.blecontroller.BleLink;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.BleConnectionManager;

/**
 * The phone side of the logger tests: Bluetooth on and allowed, the app's logger BLE service
 * handed to the screens that bind it, and advertisements delivered to the service's LE scan.
 */
final class LoggerLink {

    private LoggerLink() {
    }

    static void phoneReady() {
        Application app = RuntimeEnvironment.getApplication();
        // Both the Bluetooth scan and connect permissions and the location ones are granted, so
        // every permission the screens may check is present.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(adapter()).setEnabled(true);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The service runs through its own lifecycle, and its onBind binder is registered so any
        // bindService for this component receives it directly.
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
        // A non-empty callback set on the shadow adapter means some screen has started an LE scan
        // and not stopped it.
        return !shadowOf(adapter()).getLeScanCallbacks().isEmpty();
    }

    /** The device's advertisement reaches every running LE scan. */
    static void advertise(BluetoothDevice device, byte[] scanRecord) {
        // The callbacks are copied first, since a callback may stop its scan and change the
        // shadow's set during the loop; -60 is a fixed RSSI.
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter()).getLeScanCallbacks())) {
            callback.onLeScan(device, -60, scanRecord);
        }
    }

    /** The nearby list once the logger service is bound and the user has tapped refresh: scanning. */
    static LoggerMainActivity nearby() {
        LoggerMainActivity main = Robolectric.buildActivity(LoggerMainActivity.class).setup().get();
        // The refresh click waits until the bound service has been stored in
        // BleConnectionManager.service.
        waitUntil(() -> BleConnectionManager.service != null);
        main.findViewById(R.id.nav_imgBtn_to).performClick();
        waitUntil(LoggerLink::scanning);
        return main;
    }

    /** The nearby list with the one logger it hears, which the user taps. */
    static LoggerMainActivity tap(BluetoothDevice device, byte[] scanRecord) {
        LoggerMainActivity main = nearby();
        advertise(device, scanRecord);
        ListView list = main.findViewById(R.id.lv_stop);
        // Exactly one row, the advertised logger; a second row would mean a duplicate entry.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        return main;
    }

    /** The tapped logger connects and is read; the data screen it opens, from the parcelled intent. */
    static <T extends Activity> T dataScreen(LoggerMainActivity main, BluetoothDevice device, Class<T> screen) {
        return Robolectric.buildActivity(screen, dataIntent(main, device)).setup().get();
    }

    /** The parcelled intent that opens the tapped logger's data screen once it is connected and read. */
    static Intent dataIntent(LoggerMainActivity main, BluetoothDevice device) {
        // Lets the tap's work reach BleLink before the device is reported connected.
        TestSupport.advance(100);
        BleLink.connected(device);
        waitUntil(() -> {
            TestSupport.advance(100);
            // peek leaves the intent queued so it can be taken off the queue below.
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        // Writing the intent to a Parcel and reading it back puts its extras through real
        // parcelling, as between processes, so the data screen gets round-tripped values.
        Parcel parcel = Parcel.obtain();
        shadowOf(main).getNextStartedActivity().writeToParcel(parcel, 0);
        // The position is rewound to the start before reading; otherwise createFromParcel would
        // read past the written data.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }
}
