/*
 * Checks the two broadcast provisioning screens, EasyLink and SmartLink, against a module that is
 * powered on and listening for a network. setUp grants location access, marks the phone as being
 * on ColdRoom-2G, and hands the SmartLink screen an already-bound BLE service. Each test types a
 * password and presses start, then checks what the module heard and which dialog or toast the
 * screen shows. tearDown powers every module off so none carries over between tests.
 */
package com.torritro.f.ch.configwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.smart.ble.service.SmartBluetoothService;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import devices.WifiModuleStandIn;

/**
 * Job 16: the phone's Wi-Fi name and the typed password reach a module in provisioning mode
 * (SmartLink and EasyLink); an empty name is refused; a wrong password leaves the module waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiProvisioningTest {

    /**
     * Powered on in setUp with an id, an IP and the password it accepts; the tests check joined,
     * heardSsid and heardPassword.
     */
    private WifiModuleStandIn module;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // Android shows the connected Wi-Fi name only to apps that have location permission while
        // location is on, so both the permissions and the GPS provider are set before any screen
        // reads the network name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestSupport.phoneOnWifi("ColdRoom-2G");
        // the SmartLink screen binds the app's BLE service (for BLE modules); Robolectric hands it this one
        SmartBluetoothService service = Robolectric.setupService(SmartBluetoothService.class);
        // Whenever a screen binds SmartBluetoothService, Robolectric returns this binder, so the
        // SmartLink screen can be set up without a real service start.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, SmartBluetoothService.class), service.onBind(new Intent(app, SmartBluetoothService.class)));
        // The result dialogs are expected to begin with this module id.
        module = WifiModuleStandIn.powerOn("ACCF23000001", "192.168.1.50", "secret88");
    }

    @After
    public void tearDown() {
        // powerOffAll is static, so it reaches every module powered on during the test, including
        // any powered on by the screens' work.
        WifiModuleStandIn.powerOffAll();
    }

    /**
     * Shared by all tests: fills in the password field and presses start, leaving the network name
     * as the screen filled it in.
     */
    private static void start(Activity activity, String password) {
        ((EditText) activity.findViewById(R.id.et_smartlink_pwd)).setText(password);
        activity.findViewById(R.id.acb_start).performClick();
    }

    @Test
    public void easyLinkSendsTheNetworkAndTypedPassword() {
        EasyLinkConfigActivity activity = Robolectric.buildActivity(EasyLinkConfigActivity.class).setup().get();
        // The SSID field is prefilled from the phone's current Wi-Fi before anything is typed.
        assertEquals("ColdRoom-2G", ((TextView) activity.findViewById(R.id.et_smartlink_ssid)).getText().toString());
        start(activity, "secret88");
        // 200 ms of test time is enough for the module to hear and join here; the wrong-password
        // tests advance far longer.
        TestSupport.advance(200);

        assertTrue(module.joined);
        assertEquals("ColdRoom-2G", module.heardSsid);
        assertEquals("secret88", module.heardPassword);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        // The result dialog uses the success title, and its message starts with the module id
        // passed to powerOn.
        assertEquals(activity.getString(R.string.label_wifi_config_tips_title), shadowOf(result).getTitle().toString());
        assertTrue(shadowOf(result).getMessage().toString().startsWith("ACCF23000001"));
    }

    @Test
    public void smartLinkSendsTheNetworkAndTypedPassword() {
        // Uses the binder registered in setUp for its BLE service.
        SmartLinkConfigActivityNew activity = Robolectric.buildActivity(SmartLinkConfigActivityNew.class)
                .setup().get();
        start(activity, "secret88");
        TestSupport.advance(200);

        assertTrue(module.joined);
        assertEquals("ColdRoom-2G", module.heardSsid);
        assertEquals("secret88", module.heardPassword);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("ACCF23000001"));
    }

    @Test
    public void emptyNetworkNameIsRefused() {
        EasyLinkConfigActivity activity = Robolectric.buildActivity(EasyLinkConfigActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_smartlink_ssid)).setText("");
        start(activity, "secret88");
        TestSupport.advance(200);

        assertEquals(activity.getString(R.string.label_input_ssid_name), ShadowToast.getTextOfLatestToast());
        // heardSsid stays null, so nothing was broadcast.
        assertNull(module.heardSsid);
    }

    @Test
    public void wrongPasswordTimesOutAsFailed() {
        EasyLinkConfigActivity activity = Robolectric.buildActivity(EasyLinkConfigActivity.class).setup().get();
        start(activity, "wrong");
        // 61000 ms of test time lets the attempt run out, so the screen shows the failure dialog
        // while the module stays unjoined.
        TestSupport.advance(61000);

        assertFalse(module.joined);
        assertEquals(activity.getString(R.string.label_wifi_config_tips_fail_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void leavingDuringEasyLinkShowsNoResultLater() {
        ActivityController<EasyLinkConfigActivity> page = Robolectric.buildActivity(EasyLinkConfigActivity.class).setup();
        EasyLinkConfigActivity activity = page.get();
        start(activity, "wrong");
        // Destroys the screen while the attempt is still running, before its timeout can fire.
        page.pause().stop().destroy();
        TestSupport.advance(61000);

        // The latest dialog, if any, must not carry the failure title; String.valueOf turns a null
        // title into text, so the comparison does not throw.
        assertNotEquals(activity.getString(R.string.label_wifi_config_tips_fail_title),
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }
}
