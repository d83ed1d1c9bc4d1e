/*
 * Checks the MDL screen for device type 9042: the phone is on ColdRoom-2G, the module accepts that
 * network's password, and the screen writes the network and the platform address to the module.
 * setUpWith fills in the password, host and port, starts the screen, then advertises and connects
 * the device. One test waits for the done dialog and checks what the module took. The other uses a
 * wrong password and waits for the failure toast.
 */
package com.torritro.f.ch.configwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.EditText;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.blecontroller.BleLink;
import com.torritro.f.ch.configWifi.BleConfigNetJsonMDLActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import devices.BleJsonModuleStandIn;

/**
 * Job 17, MDL module (type 9042, service A002): the app writes the network and the platform's
 * address as JSON; the module joins and takes it, and the screen says it is done. A wrong password
 * is refused by the module.
 */
@RunWith(RobolectricTestRunner.class)
public class BleJsonMdlSetupTest {

    /** Flags 02 01 06 and the complete name "RCW-3000-C3-MCD". */
    private static final byte[] ADVERTISEMENT = {0x02, 0x01, 0x06, 0x10, 0x09, 'R', 'C', 'W', '-', '3', '0', '0', '0',
            '-', 'C', '3', '-', 'M', 'C', 'D'};

    /**
     * Recreated in setUp for each test, so platform and joinedSsid start out unset.
     */
    private BleJsonModuleStandIn module;
    /**
     * Kept as a field so the tests can read strings and toasts relative to the screen after
     * setUpWith returns.
     */
    private BleConfigNetJsonMDLActivity screen;

    @Before
    public void setUp() {
        BleLink.phoneReady();
        // The network name the screen sends comes from the Wi-Fi the phone is on; only the
        // password is typed.
        TestSupport.phoneOnWifi("ColdRoom-2G");
        // The module answers on service A002 with characteristics C304 and C305, the service this
        // device type is meant to use.
        module = new BleJsonModuleStandIn(CommonBluetoothUuid.uuidA002.getUuid(), CommonBluetoothUuid.uuidC304.getUuid(),
                CommonBluetoothUuid.uuidC305.getUuid());
        // Only this password is accepted for ColdRoom-2G; any other makes the module refuse.
        module.networks.put("ColdRoom-2G", "secret88");
    }

    private void setUpWith(String password) {
        // The device name matches the complete name in ADVERTISEMENT, where 0x10 counts the type
        // byte plus fifteen name characters.
        BluetoothDevice device = BleLink.device("C0:11:22:33:44:7A", "RCW-3000-C3-MCD", module);
        // typeCode 9042 picks the MDL device type on the screen.
        screen = Robolectric.buildActivity(BleConfigNetJsonMDLActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BleConfigNetJsonMDLActivity.class).putExtra("typeCode", "9042")).setup().get();
        ((EditText) screen.findViewById(R.id.et_smartlink_pwd)).setText(password);
        ((EditText) screen.findViewById(R.id.et_ip)).setText("iot.cold.example");
        ((EditText) screen.findViewById(R.id.et_port)).setText("8091");
        // The scan begins only after the start button is pressed, so the advertisement comes after
        // it and after a short advance.
        screen.findViewById(R.id.acb_start).performClick();
        TestSupport.advance(100);
        BleLink.advertise(device, ADVERTISEMENT);
        TestSupport.advance(100);
        // The connection is completed only after the screen has seen the advertisement.
        BleLink.connected(device);
    }

    @Test
    public void theModuleJoinsAndTakesThePlatformAddress() {
        setUpWith("secret88");
        // Other alert dialogs can appear first, so the wait holds until the latest one carries the
        // done message.
        TestSupport.waitUntil(() -> {
            TestSupport.advance(50);
            return ShadowAlertDialog.getLatestAlertDialog() != null
                    && screen.getString(R.string.label_wifi_config_tips_content).equals(
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        });

        assertEquals("ColdRoom-2G", module.joinedSsid);
        // The module joins the host and port typed into et_ip and et_port as host:port, here
        // "iot.cold.example" and "8091".
        assertEquals("iot.cold.example:8091", module.platform);
    }

    @Test
    public void aWrongPasswordIsRefusedByTheModule() {
        // The module refuses this password, so the screen shows toast_set_failed.
        setUpWith("wrong-one");
        TestSupport.waitUntil(() -> {
            TestSupport.advance(50);
            return screen.getString(R.string.toast_set_failed).equals(ShadowToast.getTextOfLatestToast());
        });

        // A refused join leaves the platform address untouched on the module.
        assertNull(module.platform);
    }
}
