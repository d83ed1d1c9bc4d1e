package com.torritro.f.ch.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.view.activity.BindWayBillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Job 38: the quick bind ties a tracking number to a device, and refuses a missing number. */
@RunWith(RobolectricTestRunner.class)
public class QuickBindTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private BindWayBillActivity open(String trackNumber, String guid) {
        // As the waybill list's menu starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindWayBillActivity.class).putExtra("hasToken", true);
        BindWayBillActivity activity = Robolectric.buildActivity(BindWayBillActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.cet_track_number)).setText(trackNumber);
        ((EditText) activity.findViewById(R.id.cet_guid)).setText(guid);
        activity.findViewById(R.id.btn_bind).performClick();
        return activity;
    }

    private JsonObject device() {
        return server.store().one("devices", "deviceGuid", "LG0000000107");
    }

    @Test
    public void trackNumberIsBoundToTheDevice() {
        open(" SF1234567890 ", "LG0000000107");
        TestSupport.waitUntil(() -> device().has("quickSearchWaybillNum"));
        assertEquals("SF1234567890", device().get("quickSearchWaybillNum").getAsString());
    }

    @Test
    public void missingTrackNumberOrGuidIsRefused() {
        open("  ", "LG0000000107");
        assertEquals("请输入运单号", ShadowToast.getTextOfLatestToast());
        open("SF1234567890", "");
        assertEquals("请输入设备编号", ShadowToast.getTextOfLatestToast());
        TestSupport.advance(500);
        assertFalse(device().has("quickSearchWaybillNum"));
    }
}
