/*
 * Checks the BLE network set-up screen end to end: the phone is on ColdRoom-2G and the module
 * holds that network's password. setUpWith types the password, starts the screen, and then
 * advertises and connects the device. The success test waits for the dialog that shows the
 * module's GUID, confirms it, and checks that the next screen receives the GUID. The failure test
 * waits for the connection-failed toast and checks that the module joined nothing.
 */
package com.torritro.f.ch.configwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.EditText;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.blecontroller.BleLink;
import com.torritro.f.ch.configWifi.BleConfigNetActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import devices.BleNetModuleStandIn;

/**
 * Job 17: network setup over BLE. The app finds the module by its advertisement, sends the Wi-Fi
 * name and typed password, and reads back the module's GUID; a wrong password is refused by the
 * module and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BleNetSetupTest {

    /**
     * Address of the only device in this test.
     */
    private static final String MAC = "C0:11:22:33:44:66";
    /**
     * The GUID the module reports back, which the done dialog and the next screen's extras must
     * both carry.
     */
    private static final String GUID = "12345678901234567890";
    /** Flags 02 01 06 and the complete name "DTU-W". */
    private static final byte[] ADVERTISEMENT = {0x02, 0x01, 0x06, 0x06, 0x09, 'D', 'T', 'U', '-', 'W'};

    /**
     * Recreated in setUp for each test, so joinedSsid and joinedPassword start out unset.
     */
    private BleNetModuleStandIn module;
    private BluetoothDevice device;

    @Before
    public void setUp() {
        // Readies the phone side of the BLE link before the device is registered.
        BleLink.phoneReady();
        // The network name sent to the module comes from the Wi-Fi the phone is on, here
        // ColdRoom-2G.
        TestSupport.phoneOnWifi("ColdRoom-2G");
        // The module is given only ColdRoom-2G, so any other password is refused.
        module = new BleNetModuleStandIn(GUID, false);
        module.networks.put("ColdRoom-2G", "secret88");
        device = BleLink.device(MAC, "DTU-W", module);
    }

    /**
     * Polls through TestSupport.waitUntil, calling TestSupport.advance(50) before each check so
     * the screen's delayed work can run.
     */
    private static void waitFor(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            TestSupport.advance(50);
            return condition.getAsBoolean();
        });
    }

    /**
     * addDevice and newPlatform are passed as extras; with them, confirming the done dialog starts
     * a screen that receives the guid and the configNet flag.
     */
    private BleConfigNetActivity setUpWith(String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleConfigNetActivity.class)
                .putExtra("addDevice", true).putExtra("newPlatform", true);
        // setup() resumes the screen so its start button is live.
        BleConfigNetActivity screen = Robolectric.buildActivity(BleConfigNetActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_smartlink_pwd)).setText(password);
        screen.findViewById(R.id.acb_start).performClick();
        TestSupport.advance(100);
        // The advertisement comes only after the start button is pressed and a short advance.
        BleLink.advertise(device, ADVERTISEMENT);
        TestSupport.advance(100);
        BleLink.connected(device);
        return screen;
    }

    @Test
    public void setupSendsTheNetworkAndReadsBackTheGuid() {
        BleConfigNetActivity screen = setUpWith("secret88");
        // the waiting dialog is an alert dialog too: wait for the one that shows the GUID
        waitFor(() -> module.joinedSsid != null && ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("GUID"));

        assertEquals("ColdRoom-2G", module.joinedSsid);
        assertEquals("secret88", module.joinedPassword);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(done).getMessage().toString().contains("GUID：" + GUID));
        // Confirming the dialog is what starts the next activity; before the click no intent is
        // queued.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the start posted by the click take effect before the queued intent is read.
        TestSupport.advance(100);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GUID, next.getStringExtra("guid"));
        assertTrue(next.getBooleanExtra("configNet", false));
    }

    @Test
    public void wrongPasswordIsRefusedByTheModule() {
        // The module holds secret88 for this network, so "wrong" is refused.
        setUpWith("wrong");
        waitFor(() -> "连接路由器失败，请检查密码是否输入有误".equals(ShadowToast.getTextOfLatestToast()));

        // A refused join leaves no network recorded on the module.
        assertNull(module.joinedSsid);
    }
}
