/*
 * Checks that the JSON set-up screen can configure a module over BLE. The phone is on ColdRoom-2G,
 * the module knows that network's password, and the screen reads the module's JSON replies as
 * text. The test then waits until the module holds the addresses and the done dialog is shown.
 */
package com.torritro.f.ch.configwifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.blecontroller.BleLink;
import com.torritro.f.ch.configWifi.BleConfigNetJsonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import devices.BleJsonModuleStandIn;

/**
 * Job 17, JSON module: the module's JSON replies pass the BLE service and the screen reads them as
 * text, so the network and the addresses are taken and the screen says it is done.
 */
@RunWith(RobolectricTestRunner.class)
public class BleJsonSetupTest {

    /** Flags 02 01 05, the service A00A, the complete name "800W-V2". */
    private static final byte[] ADVERTISEMENT = {0x02, 0x01, 0x05, 0x03, 0x03, 0x0A, (byte) 0xA0,
            0x08, 0x09, '8', '0', '0', 'W', '-', 'V', '2'};

    @Test
    public void theModuleJoinsTheNetworkAndTakesTheAddresses() {
        // Readies the phone side of the BLE link before the module's device is registered.
        BleLink.phoneReady();
        Context app = RuntimeEnvironment.getApplication();
        TestSupport.phoneOnWifi("ColdRoom-2G");
        // Built with no service arguments, unlike the MDL test, and given only the one network.
        BleJsonModuleStandIn module = new BleJsonModuleStandIn();
        module.networks.put("ColdRoom-2G", "secret88");
        // The name "800W-V2" is the one in ADVERTISEMENT, where 0x08 counts the type byte plus
        // seven characters; the element before it, of length 3 and type 0x03, lists the 16-bit
        // service 0xA00A in little-endian order.
        BluetoothDevice device = BleLink.device("C0:11:22:33:44:77", "800W-V2", module);

        // The intent carries no extras.
        BleConfigNetJsonActivity screen = Robolectric.buildActivity(BleConfigNetJsonActivity.class,
                new Intent(app, BleConfigNetJsonActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.et_smartlink_pwd)).setText("secret88");
        ((CompoundButton) screen.findViewById(R.id.sc_auto_get_ip)).setChecked(true);
        // Starting first, then advancing and advertising, follows the order in which the screen's
        // scan can see the device.
        screen.findViewById(R.id.acb_start).performClick();
        TestSupport.advance(100);
        BleLink.advertise(device, ADVERTISEMENT);
        TestSupport.advance(100);
        // Completes the connection to the device the screen found.
        BleLink.connected(device);
        // Both conditions are needed: the dialog alone could show before the module has stored its
        // addresses, and the assertion below would then read null.
        TestSupport.waitUntil(() -> {
            TestSupport.advance(50);
            return module.addresses != null && ShadowAlertDialog.getLatestAlertDialog() != null
                    && screen.getString(R.string.label_wifi_config_tips_content).equals(
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        });

        assertEquals("ColdRoom-2G", module.joinedSsid);
        // With sc_auto_get_ip switched on, no IP is typed, and the test expects the ip field the
        // module received to be empty.
        assertEquals("", module.addresses.get("ip").getAsString());
    }
}
