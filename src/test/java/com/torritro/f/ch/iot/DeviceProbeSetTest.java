/*
 * Hosts DeviceProbeSetFragment for device 101 with the set permission and edits the first probe's
 * limits through its input dialogs. enter taps a limit cell in the first row, types a value and
 * confirms. The tests then check the toast and the first entry of device 101's probes array in the
 * store. A lower limit above the upper one is refused on the screen, and the stored lower limit
 * stays at -25.
 */
package com.torritro.f.ch.iot;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.device.fragment.DeviceProbeSetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Job 26: a probe limit typed in the parameter tab reaches the device; a crossed limit is refused. */
@RunWith(RobolectricTestRunner.class)
public class DeviceProbeSetTest {

    private BackendServer server;
    private ListView list;
    /**
     * Kept so that a test can reload the list after changing the store.
     */
    private DeviceProbeSetFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As DeviceParamSetFragment adds it for the probe category, with the set permission.
        fragment = DeviceProbeSetFragment.getInstance(101, 1, 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = host.findViewById(R.id.lv_device_setting);
        // Waits until at least one probe row is laid out, so that enter can reach child 0.
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private JsonObject probe() {
        // Read from the live store on every call, so it shows what the backend holds after a
        // change.
        return server.store().one("devices", "id", "101").getAsJsonArray("probes").get(0).getAsJsonObject();
    }

    /**
     * row is the id of the cell to tap within the first list row, not a row position.
     */
    private void enter(int row, String value) {
        list.getChildAt(0).findViewById(row).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(value);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void upperLimitReachesTheDevice() {
        enter(R.id.tv_up_limit_value, "-10");
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("-10", probe().get("upperLimit").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lowerLimitAboveTheUpperIsRefused() {
        enter(R.id.tv_low_limit_value, "-5");
        // Asserted without waiting: the refusal happens on the screen before any request is sent.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tosat_lower_small_upper), ShadowToast.getTextOfLatestToast());
        // Moves time on so that a request, had one been sent, would have reached the store before
        // the lower limit is checked.
        TestSupport.advance(500);
        assertEquals(-25, probe().get("lowerLimit").getAsInt());
    }

    @Test
    public void upperLimitOfAProbeWithoutLowerLimitReachesTheDevice() {
        // no lower limit set: the row shows "--"
        probe().remove("lowerLimit");
        // Reloads the list from the backend so the row reflects the removed limit; the wait below
        // confirms that it shows "--".
        fragment.getDeviceSettingList();
        TestSupport.waitUntil(() -> "--".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_low_limit_value)).getText().toString()));
        enter(R.id.tv_up_limit_value, "-10");
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // A missing lower limit must not block saving the upper one.
        assertEquals("-10", probe().get("upperLimit").getAsString());
    }
}
