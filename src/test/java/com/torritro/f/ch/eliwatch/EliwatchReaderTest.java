package com.torritro.f.ch.eliwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.service.SmartBluetoothService;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.eliWatch.NearbyDeviceActivity;
import com.torritro.f.ch.eliWatch.newui.EliwatchNewDetailActivity;
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import devices.EliwatchReaderStandIn;
import devices.GattLink;
import unnamed.BleConnectionManager;

/**
 * Job 51, the nearby reader: found by the scan, connected, its detail read over BLE and renamed;
 * a reader set to another account is shown read-only and refuses writes.
 */
@RunWith(RobolectricTestRunner.class)
public class EliwatchReaderTest {

    private static final String MAC = "E0:11:22:33:44:55";

    private BackendServer server;
    private EliwatchReaderStandIn reader;
    private BluetoothDevice device;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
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

        reader = new EliwatchReaderStandIn(3, "EW2026000001", 1);
        reader.setText(EliwatchReaderStandIn.ADDR_WIFI_SSID, 16, "ColdRoom-5G");
        reader.registers.put(EliwatchReaderStandIn.ADDR_WIFI_RSSI, 70);
        device = manager().getAdapter().getRemoteDevice(MAC);
        shadowOf(device).setName("EliWatch-R1");
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.setGattCallback(new GattLink(shadowGatt.getGattCallback(), reader));
            shadowGatt.addDiscoverableService(reader.service());
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static BluetoothManager manager() {
        return (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            TestSupport.advance(50);
            return condition.getAsBoolean();
        });
    }

    /** The scan finds the reader, the user taps it, and the detail screen opens with what it read. */
    private EliwatchNewDetailActivity openDetail() {
        ActivityController<NearbyDeviceActivity> scan = Robolectric.buildActivity(NearbyDeviceActivity.class).setup();
        TestSupport.advance(100);
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(manager().getAdapter()).getLeScanCallbacks()) {
            callback.onLeScan(device, -60, reader.scanRecord("EliWatch-R1"));
        }
        RecyclerView list = scan.get().findViewById(R.id.rcv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        shadowOf(manager()).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        waitFor(() -> shadowOf(scan.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(scan.get()).getNextStartedActivity();
        scan.pause().stop();
        EliwatchNewDetailActivity detail = Robolectric.buildActivity(EliwatchNewDetailActivity.class, intent).setup().get();
        waitFor(() -> TestSupport.visibleTexts(detail.findViewById(R.id.itemDeviceWifi)).contains("ColdRoom-5G"));
        return detail;
    }

    @Test
    public void aReaderFoundNearbyShowsItsDetailAndTakesANewName() {
        reader.setText(EliwatchReaderStandIn.ADDR_ACCOUNT, 15, "demo");
        EliwatchNewDetailActivity detail = openDetail();
        assertTrue(TestSupport.visibleTexts(detail.findViewById(R.id.itemDeviceId)).contains("EW2026000001"));
        assertTrue(TestSupport.visibleTexts(detail.findViewById(R.id.itemDeviceUser)).contains("demo"));

        TestSupport.advance(1000);
        detail.findViewById(R.id.itemDeviceName).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("一号仓读卡器");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "一号仓读卡器".equals(reader.text(EliwatchReaderStandIn.ADDR_DEVICE_NAME, 15)));
        waitFor(() -> detail.getString(R.string.eliwatch_save_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.visibleTexts(detail.findViewById(R.id.itemDeviceName)).contains("一号仓读卡器"));
    }

    @Test
    public void aReaderOfAnotherAccountIsReadOnly() {
        reader.setText(EliwatchReaderStandIn.ADDR_ACCOUNT, 15, "someone");
        EliwatchNewDetailActivity detail = openDetail();
        assertTrue(TestSupport.visibleTexts(detail.findViewById(R.id.itemDeviceUser))
                .contains(detail.getString(R.string.eliwatch_account_not_equal_remind)));

        // the name item does not open, and a write frame never reaches the reader
        TestSupport.advance(1000);
        int framesBefore = reader.received.size();
        detail.findViewById(R.id.itemDeviceName).performClick();
        assertFalse(detail.sendData(MAC, EliWatchCommandBuilder.INSTANCE.setDeviceName("x", 1), 1));
        TestSupport.advance(100);
        assertEquals(detail.getString(R.string.eliwatch_read_only_account_mismatch), ShadowToast.getTextOfLatestToast());
        assertEquals(framesBefore, reader.received.size());
        assertEquals("", reader.text(EliwatchReaderStandIn.ADDR_DEVICE_NAME, 15));
    }
}
