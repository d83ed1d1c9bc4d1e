package com.torritro.f.ch.eliwatch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.ble.service.SmartBluetoothService;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.eliWatch.NearbyDeviceActivity;
import com.torritro.f.ch.eliWatch.newui.EliwatchNewDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import devices.EliwatchReaderStandIn;
import devices.GattLink;
import unnamed.BleConnectionManager;

/**
 * The phone side of the reader tests: Bluetooth on and allowed for the signed-in user demo, the
 * app's BLE service bound, and a reader stand-in reachable at an address.
 */
final class ReaderLink {

    /**
     * Only static helpers; never instantiated.
     */
    private ReaderLink() {
    }

    static BluetoothManager manager() {
        return (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /** The reader at mac, named name; the app's GATT connections to it reach the stand-in. */
    static BluetoothDevice phoneWith(EliwatchReaderStandIn reader, String mac, String name) {
        // Stores the username demo, which the access checks compare with the reader's account.
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit().putString("username", "demo").commit();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(manager().getAdapter()).setEnabled(true);
        // the screens bind the app's BLE service; Robolectric hands them this one
        SmartBluetoothService service = Robolectric.setupService(SmartBluetoothService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SmartBluetoothService.class),
                service.onBind(new Intent(app, SmartBluetoothService.class)));
        BleConnectionManager.service = service;
        BluetoothDevice device = manager().getAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.setGattCallback(new GattLink(shadowGatt.getGattCallback(), reader));
            shadowGatt.addDiscoverableService(reader.service());
        });
        return device;
    }

    /**
     * Starts a screen while the reader's answers are still on their way: the app's BLE service
     * hands them on only once the screen has started, as the air is far slower than that on a
     * phone (here the stand-in answers at once, before the screen listens).
     */
    static <T extends Activity> T startWhileAnswering(Class<T> screen, Intent intent) {
        // A task posted on the service's handler blocks on the latch, which holds back the
        // delivery of answers until the screen has been set up.
        CountDownLatch air = new CountDownLatch(1);
        SmartBluetoothService.handler.post(() -> {
            try {
                air.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        try {
            return Robolectric.buildActivity(screen, intent).setup().get();
        } finally {
            // Counted down in finally, so the handler is released even if setting up the screen
            // throws.
            air.countDown();
        }
    }

    /** Waits while the clock runs on, for the screens' delayed messages. */
    static void waitFor(BooleanSupplier condition) {
        // Each poll first moves the scheduler on by 50 ms, so delayed handler messages run between
        // checks.
        TestSupport.waitUntil(() -> {
            TestSupport.advance(50);
            return condition.getAsBoolean();
        });
    }

    /** A tap the app takes: it ignores one within 300 ms (wall time) of the one before. */
    static void tap(View view) {
        // Waits 350 ms of real time, more than the app's 300 ms guard, before clicking, so that
        // two taps in a row both count.
        long start = System.currentTimeMillis();
        TestSupport.waitUntil(() -> System.currentTimeMillis() - start > 350);
        view.performClick();
    }

    /** The texts a list shows once it has been laid out. */
    static java.util.List<String> listed(RecyclerView list) {
        // Measures the list at exactly 1080 wide and at most 4000 tall and lays it out, so that
        // its rows and view holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return TestSupport.visibleTexts(list);
    }

    /** The scan finds the reader, the user taps it, and the detail screen opens with what it read. */
    static EliwatchNewDetailActivity openDetail(BluetoothDevice device, EliwatchReaderStandIn reader) {
        // The scan screen is set up and the scheduler is run on so that it has registered its LE
        // scan callbacks before the reader is reported.
        ActivityController<NearbyDeviceActivity> scan = Robolectric.buildActivity(NearbyDeviceActivity.class).setup();
        TestSupport.advance(100);
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(manager().getAdapter()).getLeScanCallbacks()) {
            callback.onLeScan(device, -60, reader.scanRecord(device.getName()));
        }
        RecyclerView list = scan.get().findViewById(R.id.rcv);
        // The wait is for two adapter items, and the reader is the one at position 1.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        listed(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The device is marked connected in the manager, and a successful connection change is
        // fired so the app sees the link come up.
        shadowOf(manager()).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // peek waits without taking the intent from the queue; getNext then takes it.
        waitFor(() -> shadowOf(scan.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(scan.get()).getNextStartedActivity();
        // The scan screen is paused and stopped, as it would be once the detail screen covers it.
        scan.pause().stop();
        return startWhileAnswering(EliwatchNewDetailActivity.class, intent);
    }
}
