/*
 * Hosts device parameter fragments in a bare FragmentActivity and checks what they send.
 * openFirstParam adds DeviceOtherSetFragment for device 101 with a given setStatus and taps its
 * first row. With status 1 an input dialog opens and the typed value is stored under
 * "101/collectInterval"; with 0 no editor opens and nothing is stored. The OTA test shows
 * DeviceOtaFragment for device 104 and checks that the offered version is the one requested.
 */
package com.torritro.f.ch.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.device.fragment.DeviceOtaFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceOtherSetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;

/**
 * Job 26: a parameter of another category typed in its tab reaches the backend (not with view
 * rights only), and the freezer OTA upgrade asks for the offered version.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceOtaTest {

    private BackendServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * commitNow attaches the fragment at once, so its views can be looked up right after.
     */
    private void show(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private void openFirstParam(int setStatus) {
        // As DeviceParamSetFragment adds it for the collect category (dataValue 1).
        show(DeviceOtherSetFragment.getInstance(101, 1, setStatus));
        ListView list = host.findViewById(R.id.lv_device_setting);
        // The child count counts laid-out rows, so this waits until at least one row is drawn.
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    @Test
    public void parameterReachesTheBackend() {
        openFirstParam(1);
        // Throws ClassCastException if the tap opened no MaterialDialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("15");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The success toast is asserted first, then the value stored under the key made of the
        // device id and the parameter name.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        assertEquals("15", server.store().find("paramValues", "key", "101/collectInterval").get("value").getAsString());
    }

    @Test
    public void viewRightOnlyOpensNoEditor() {
        openFirstParam(0);
        // instanceof is also false when there is no dialog at all, so this holds whether view
        // rights open nothing or some other dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertNull(server.store().find("paramValues", "key", "101/collectInterval"));
    }

    @Test
    public void otaUpgradeAsksForTheOfferedVersion() {
        // As the detail adds the OTA tab, for a freezer of the series with a newer firmware.
        show(DeviceOtaFragment.getInstance(104, new ArrayList<>()));
        TextView version = host.findViewById(R.id.ota_version_TextView);
        // The label ends with the offered version after a full-width colon once the fragment's
        // version query has answered.
        TestSupport.waitUntil(() -> version.getText().toString().endsWith("：1.2.0"));
        host.findViewById(R.id.upgrade_Button).performClick();
        // The update button lives in the dialog that the upgrade tap showed.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_Button).performClick();
        JsonObject device = server.store().one("devices", "id", "104");
        // The same stored JsonObject is polled, so the test passes only if the backend writes
        // upgradeVersion into that object.
        TestSupport.waitUntil(() -> device.has("upgradeVersion"));
        // The offered version 1.2.0 is requested as "120", with the dots dropped.
        assertEquals("120", device.get("upgradeVersion").getAsString());
    }
}
