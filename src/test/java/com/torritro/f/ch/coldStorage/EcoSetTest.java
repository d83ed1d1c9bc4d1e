/*
 * Seeds device 101's ECO record with a city, time zone, contact details and one valley period,
 * then opens the ECO settings screen. setUp waits until the loaded email appears and only then
 * types the four on/off temperatures, so the typed values are the ones a save sends. Each test
 * taps save and then either compares the stored ECO record with the input or checks the refusal
 * toast, the open screen and the unchanged record.
 */
package com.torritro.f.ch.coldStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.coldStorage.activity.EcoSetActivity;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** Job 19: the ECO settings screen sends the valley tariff periods and on/off temperatures; a bad email is refused. */
@RunWith(RobolectricTestRunner.class)
public class EcoSetTest {

    private BackendServer server;
    private EcoSetActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        JsonArray valleys = new JsonArray();
        valleys.add(Store.of("deviceId", 101, "startTime", "23:00", "endTime", "07:00", "priceType", 3));
        // Adds these fields to the existing ECO record for device 101, including one valley period
        // with priceType 3.
        Store.set(server.store().one("ecos", "deviceId", "101"), Store.of("cityNo", "CN", "timeZone", "Asia/Shanghai",
                "contact", "张三", "email", "eco@example.com", "phone", "13800000001", "valleyList", valleys));
        EcoInfoResponse.DataBean eco = new EcoInfoResponse.DataBean();
        eco.setDeviceId(101);
        // As the ECO statistics tab's advanced setting opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EcoSetActivity.class)
                .putExtra("coldStorageId", 201L).putExtra("deviceId", 101L).putExtra("ecoData", eco);
        activity = Robolectric.buildActivity(EcoSetActivity.class, intent).setup().get();
        EditText email = activity.findViewById(R.id.et_contact_email);
        // The email filled in from the backend is the signal that loading has finished.
        TestSupport.waitUntil(() -> email.getText().length() > 0);
        // Valley and peak each get a start temperature one degree above its stop: -17 over -21,
        // and -16 over -20.
        type(R.id.et_valley_start, "-17");
        type(R.id.et_valley_stop, "-21");
        type(R.id.et_peak_start, "-16");
        type(R.id.et_peak_stop, "-20");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private JsonObject eco() {
        return server.store().one("ecos", "deviceId", "101");
    }

    @Test
    public void tariffAndTemperaturesReachTheBackend() {
        activity.findViewById(R.id.btn_save).performClick();
        // The screen finishes only after a successful save, so the store is read after this wait.
        TestSupport.waitUntil(activity::isFinishing);
        JsonObject eco = eco();
        assertEquals("CN", eco.get("cityNo").getAsString());
        // Values typed on the screen reach the record as numbers: valley start -17 and peak stop
        // -20.
        assertEquals(-17.0, eco.get("valleyStartTemp").getAsDouble(), 0.001);
        assertEquals(-20.0, eco.get("peakStopTemp").getAsDouble(), 0.001);
        // The valley period must come back with its priceType and deviceId unchanged.
        JsonObject valley = eco.getAsJsonArray("valleyList").get(0).getAsJsonObject();
        assertEquals(3, valley.get("priceType").getAsInt());
        assertEquals(101, valley.get("deviceId").getAsInt());
    }

    @Test
    public void halfTypedNegativeTemperatureIsRefused() {
        // The user has typed the start of "-.5" when tapping save.
        type(R.id.et_valley_start, "-.");
        // "-." parses as no number, so the save stops at the valley-on check.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.please_input_valley_on_temp), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void invalidEmailIsRefused() {
        type(R.id.et_contact_email, "eco@");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.toast_logger_email_invalid), ShadowToast.getTextOfLatestToast());
        // 500 ms lets any stray request arrive before the checks.
        TestSupport.advance(500);
        assertFalse(activity.isFinishing());
        // The record still holds its earlier -18.0 rather than the typed -17, so nothing was
        // saved.
        assertEquals(-18.0, eco().get("valleyStartTemp").getAsDouble(), 0.001);
    }
}
