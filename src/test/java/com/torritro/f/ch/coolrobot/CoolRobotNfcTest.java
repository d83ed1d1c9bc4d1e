/*
 * Checks the CoolRobot NFC path. QuickSetOnOffTempActivity checks the off and on temperatures and
 * starts NfcParamSettingActivity. When a tag is discovered, that screen writes the derived
 * parameters to a controller of the matching type. setUp starts the backend and makes NFC present
 * and enabled, and tearDown stops the backend. Other tests cover refusal when off is not below on,
 * a controller of another type, and a switch parameter opening its choice dialog.
 */
package com.torritro.f.ch.coolrobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.coolrobot.nfc.NfcParamSettingActivity;
import com.torritro.f.ch.network.newModel.DeviceTypeParamListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;
import devices.CoolRobotNfcController;

/** Job 52: quick on/off temperatures written to a CoolRobot controller over NFC. */
@RunWith(RobolectricTestRunner.class)
public class CoolRobotNfcTest {
    /**
     * The device type passed to the screens; a controller reporting any other type is refused.
     */
    private static final int TYPE = 0x1234;
    /**
     * Started before each test and stopped after it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // NFC must exist in hardware, be a declared system feature and be enabled before
        // NfcAdapter.getDefaultAdapter returns a usable adapter for the screens.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Enters the two temperatures on the quick-set screen and presses config. It returns the
     * intent for the NFC screen, or null when the quick-set screen started nothing.
     */
    private Intent pickTemperatures(String off, String on) {
        Intent start = new Intent().putExtra("deviceTypeCode", TYPE);
        QuickSetOnOffTempActivity quick = Robolectric.buildActivity(QuickSetOnOffTempActivity.class, start).setup().get();
        ((TextView) quick.findViewById(R.id.tv_temp_off)).setText(off);
        ((TextView) quick.findViewById(R.id.tv_temp_on)).setText(on);
        quick.findViewById(R.id.acb_config).performClick();
        // The returned intent carries whatever the quick-set screen put into it for the NFC
        // screen.
        return shadowOf(quick).getNextStartedActivity();
    }

    /**
     * Delivers the controller's tag to the screen as if the phone had been held against it.
     */
    private static void tap(NfcParamSettingActivity screen, CoolRobotNfcController device) {
        shadowOf(NfcAdapter.getDefaultAdapter(screen)).dispatchTagDiscovered(device.tag());
    }

    @Test
    public void onOffTemperaturesAreWhatTheControllerHoldsAfterTheTap() {
        // The tag id bytes 1 2 3 4 and the matching TYPE.
        CoolRobotNfcController device = new CoolRobotNfcController(new byte[]{1, 2, 3, 4}, TYPE);
        NfcParamSettingActivity screen = Robolectric.buildActivity(NfcParamSettingActivity.class, pickTemperatures("2", "8")).setup().get();

        tap(screen, device);
        // The test takes the presence of 0x0111 as the sign that the write has finished before it
        // reads both values.
        TestSupport.waitUntil(() -> device.params.containsKey(0x0111));

        // midpoint (8.0 + 2.0) * 10 / 2 and half-span 80 - 50
        assertEquals(Integer.valueOf(50), device.params.get(0x0110));
        assertEquals(Integer.valueOf(30), device.params.get(0x0111));
        TestSupport.waitUntil(() -> screen.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offNotBelowOnIsRefused() {
        // Off equal to on is refused as well: the screen shows toast_off_small_on and starts no
        // activity, so the intent is null.
        assertNull(pickTemperatures("8", "8"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_off_small_on), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void controllerOfAnotherTypeIsNotWritten() {
        // Reports type 0x4321 instead of TYPE.
        CoolRobotNfcController device = new CoolRobotNfcController(new byte[]{1, 2, 3, 4}, 0x4321);
        NfcParamSettingActivity screen = Robolectric.buildActivity(NfcParamSettingActivity.class, pickTemperatures("2", "8")).setup().get();

        tap(screen, device);
        // Waits for any toast, then checks it is the type-mismatch one.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(screen.getString(R.string.设备类型不匹配), ShadowToast.getTextOfLatestToast());
        // Nothing is written to a controller of the wrong type.
        assertTrue(device.params.isEmpty());
    }

    @Test
    public void anOnOffParameterOpensItsChoiceWhenTapped() {
        // a switch parameter, which carries no view precision
        DeviceTypeParamListResponse.DataDTO param = new DeviceTypeParamListResponse.DataDTO();
        // dataType 2 with a default of "1" makes this a switch parameter.
        param.setParamKey(0x0120);
        param.setParamName("除霜使能");
        param.setDataType(2);
        param.setParamDefault("1");
        ArrayList<DeviceTypeParamListResponse.DataDTO> params = new ArrayList<>();
        params.add(param);
        // The parameter list comes in through the intent, so no quick-set step is needed here.
        Intent start = new Intent().putExtra("deviceTypeCode", TYPE).putExtra("paramList", params);
        NfcParamSettingActivity screen = Robolectric.buildActivity(NfcParamSettingActivity.class, start).setup().get();

        ListView list = screen.findViewById(R.id.lv_data);
        // performItemClick needs a row view, so the adapter builds one for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
