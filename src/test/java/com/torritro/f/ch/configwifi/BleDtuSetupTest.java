/*
 * Drives the DTU set-up flow through three real screens: the scan screen, the Wi-Fi list screen
 * and the configuration screen, each built from the intent the one before it started. setUp gives
 * the module two networks with their passwords and signal values, and registers a phone-side
 * device for it. pick carries the flow from the scan up to the intent for the configuration
 * screen, and configure opens that screen. The tests then check what the module recorded (joined
 * network, activation, received data) and which screen or toast follows.
 */
package com.torritro.f.ch.configwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.blecontroller.BleLink;
import com.torritro.f.ch.configWifi.BleConfigNetDTUActivity;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.configWifi.BleConfigNetDTUWifiListActivity;
import com.torritro.f.ch.main.AddDeviceActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import devices.BleNetModuleStandIn;

/**
 * Job 17, DTU module: the scan finds the module of the device's GUID, the app sets the signal
 * threshold, lists the Wi-Fi networks the module sees, and sends the one the user picks with its
 * password; the module joins and is activated, and the device is added. A wrong password is
 * refused by the module and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BleDtuSetupTest {

    /**
     * Address of the device under test; the other module in reach uses a different address so the
     * two advertisements stay apart.
     */
    private static final String MAC = "C0:11:22:33:44:77";
    /**
     * The advertised name "DTU-67890" ends in this GUID's last five digits, and the other module's
     * name ends in the last five digits of its own GUID.
     */
    private static final String GUID = "12345678901234567890";
    /** Flags 02 01 06 and the complete name "DTU-67890". */
    private static final byte[] ADVERTISEMENT = {0x02, 0x01, 0x06, 0x0A, 0x09, 'D', 'T', 'U', '-', '6', '7', '8', '9', '0'};

    /**
     * Same layout as ADVERTISEMENT: 0x0A counts the type byte 0x09 plus nine name characters, here
     * "DTU-11111".
     */
    private static final byte[] OTHER_ADVERTISEMENT = {0x02, 0x01, 0x06, 0x0A, 0x09, 'D', 'T', 'U', '-', '1', '1', '1', '1', '1'};

    /**
     * Recreated for each test, so joinedSsid, activated and received start fresh every time.
     */
    private BleNetModuleStandIn module;
    private BluetoothDevice device;

    @Before
    public void setUp() {
        // Readies the phone side of the BLE link before any device is registered or a screen is
        // opened.
        BleLink.phoneReady();
        module = new BleNetModuleStandIn(GUID, true);
        // Only ColdRoom-2G is meant to be offered: its signal is 52 and Yard's is 85, and pick
        // expects one row, so the threshold the app sets must admit 52 and leave out 85.
        module.networks.put("ColdRoom-2G", "secret88");
        module.signals.put("ColdRoom-2G", 52);
        module.networks.put("Yard", "yard1234");
        module.signals.put("Yard", 85);
        // The BluetoothDevice the screens connect to; its name matches the name in ADVERTISEMENT.
        device = BleLink.device(MAC, "DTU-67890", module);
    }

    /**
     * Polls the condition through TestSupport.waitUntil, calling TestSupport.advance(50) before
     * each check so that delayed work on the screens can run between checks.
     */
    private static void waitFor(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            TestSupport.advance(50);
            return condition.getAsBoolean();
        });
    }

    /**
     * Waits until the screen has started another activity, takes that intent off the queue, then
     * pauses and stops the screen as the platform would once a new screen covers it; the intent is
     * later used to build the next screen.
     */
    private static Intent next(ActivityController<?> screen) {
        waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen.get()).getNextStartedActivity();
        screen.pause().stop();
        return intent;
    }

    /** From the scan to the configuration screen, the network picked and its password typed. */
    private ActivityController<BleConfigNetDTUActivity> configure(String password) {
        // setup() takes the screen through create, start and resume, so it begins working on the
        // picked network at once.
        return Robolectric.buildActivity(BleConfigNetDTUActivity.class, pick(password)).setup();
    }

    /** From the scan to the intent that opens the configuration screen. */
    private Intent pick(String password) {
        // The guid extra tells the scan which module to look for, and addDevice makes the flow end
        // on AddDeviceActivity.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BleConfigNetDTUScanActivity.class)
                .putExtra("guid", GUID).putExtra("addDevice", true);
        ActivityController<BleConfigNetDTUScanActivity> scan = Robolectric.buildActivity(BleConfigNetDTUScanActivity.class, start).setup();
        // Gives the screen time to show its tip dialog before the test taps it.
        TestSupport.advance(100);
        // the tip on putting the device into setup mode, then the scan: another device's module
        // is in reach too
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestSupport.advance(100);
        // A second module with a different GUID advertises first, so the scan has to tell the two
        // apart; the test then connects only the device of GUID.
        BleNetModuleStandIn other = new BleNetModuleStandIn("12345678901234511111", true);
        BleLink.advertise(BleLink.device("C0:11:22:33:44:78", "DTU-11111", other), OTHER_ADVERTISEMENT);
        BleLink.advertise(device, ADVERTISEMENT);
        TestSupport.advance(100);
        // Completes the connection to the matching device, after which the scan screen is expected
        // to open the Wi-Fi list.
        BleLink.connected(device);

        // The list screen is built from the intent the scan screen started, so it gets whatever
        // extras the scan passed on.
        ActivityController<BleConfigNetDTUWifiListActivity> list = Robolectric.buildActivity(BleConfigNetDTUWifiListActivity.class, next(scan)).setup();
        RecyclerView rows = list.get().findViewById(R.id.rv_wifi);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // RecyclerView creates view holders only during layout, so without measure and layout
        // neither visibleTexts nor findViewHolderForAdapterPosition(0) would find any row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        // the network beyond the threshold the app set is not offered
        List<String> shown = TestSupport.visibleTexts(rows);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(shown.toString(), shown.contains("ColdRoom-2G"));
        // Tapping the only row opens the password sheet, which is taken as the latest dialog.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_pwd)).setText(password);
        sheet.findViewById(R.id.tv_join).performClick();

        // Joining from the sheet starts the configuration screen; its intent is returned without
        // building that screen.
        return next(list);
    }

    @Test
    public void thePickedNetworkIsJoinedAndTheDeviceAdded() {
        // The password matches the one the module holds for ColdRoom-2G, so the module accepts the
        // join.
        ActivityController<BleConfigNetDTUActivity> config = configure("secret88");

        // The configuration screen's next activity has to be AddDeviceActivity, carrying the same
        // GUID the scan began with.
        Intent add = next(config);
        assertEquals(AddDeviceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(GUID, add.getStringExtra("guid"));
        assertEquals("ColdRoom-2G", module.joinedSsid);
        assertTrue(module.activated);
        // Checks that the module received at least one message over the link.
        assertTrue(module.received.size() > 0);
    }

    @Test
    public void aWrongPasswordIsRefusedByTheModule() throws Exception {
        // the screen reports the failure to the platform's set-up log
        BackendServer server = TestSupport.startSignedIn();
        // The module refuses the password, so the screen is expected to show its password-error
        // toast, and the module records no joined network.
        configure("wrong-one");

        waitFor(() -> ShadowToast.showedToast("WiFi密码错误"));
        assertNull(module.joinedSsid);
        // Shuts down the server that startSignedIn started for this test.
        TestSupport.stop(server);
    }

    @Test
    public void theSetupGoesOnOnceBluetoothIsTurnedOn() {
        // Runs the flow up to the configuration intent with Bluetooth still on.
        Intent open = pick("secret88");
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Bluetooth went off before the configuration screen opened; the user lets it be turned on
        shadowOf(adapter).setEnabled(false);
        // With the adapter off, the screen's first step has to be asking the platform to turn
        // Bluetooth on.
        ActivityController<BleConfigNetDTUActivity> config = Robolectric.buildActivity(BleConfigNetDTUActivity.class, open).setup();
        Intent enable = shadowOf(config.get()).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(adapter).setEnabled(true);
        // The adapter is enabled before the result is delivered, so when the screen reacts to
        // RESULT_OK it finds Bluetooth on and carries on with the set-up.
        shadowOf(config.get()).receiveResult(enable, Activity.RESULT_OK, null);

        Intent add = next(config);
        assertEquals(AddDeviceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("ColdRoom-2G", module.joinedSsid);
    }
}
