/*
 * Robolectric tests for the ECO peak/valley temperature form and for the goods-type screen that
 * comes before it, each run against a fresh signed-in in-process backend. open() starts the form
 * with the intent extras an earlier step would pass; the tests then type into its fields, press
 * save, confirm, and check the ECO record in the store. The refusal cases check both the toast and
 * that the stored record has not gained gmtModified. The goods tests lay the recycler out by hand
 * so a row can be tapped and its dialog filled in.
 */
package com.torritro.f.ch.coldStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.coldStorage.activity.ColdStorageSetGoodsActivity;
import com.torritro.f.ch.coldStorage.activity.EcoAdvanceSetStep2PeakValleyActivity;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;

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

/** Job 19: the ECO peak/valley form sends its on/off temperatures, and refuses a missing one. */
@RunWith(RobolectricTestRunner.class)
public class EcoTariffTest {

    /**
     * Backend for the current test, replaced in every setUp.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Starts the form for device 101 with province and city codes and an on/off range already
     * given, so the loaded peak start is -18.0 and the peak stop -22.0.
     */
    private EcoAdvanceSetStep2PeakValleyActivity open() {
        EcoInfoResponse.DataBean eco = new EcoInfoResponse.DataBean();
        eco.setDeviceId(101);
        eco.setProvinceNo("31");
        eco.setCityNo("3101");
        // As step 1 starts it when the device's on/off range is known.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EcoAdvanceSetStep2PeakValleyActivity.class)
                .putExtra("ecoData", eco).putExtra("provinceName", "上海市").putExtra("goStart", false)
                .putExtra("onTemp", -18.0).putExtra("offTemp", -22.0).putExtra("maxTemp", -10.0)
                .putExtra("minTemp", -30.0).putExtra("defaultStartTemp", -18.0).putExtra("defaultStopTemp", -22.0);
        EcoAdvanceSetStep2PeakValleyActivity activity =
                Robolectric.buildActivity(EcoAdvanceSetStep2PeakValleyActivity.class, intent).setup().get();
        // Moves the clock on 100 ms so work posted while the form was created runs before any
        // field is typed.
        TestSupport.advance(100);
        return activity;
    }

    /**
     * Sets a field's text directly, which fires the EditText's text watchers as typing would.
     */
    private static void type(EcoAdvanceSetStep2PeakValleyActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void savedTemperaturesReachTheBackend() {
        EcoAdvanceSetStep2PeakValleyActivity activity = open();
        type(activity, R.id.et_peak_start, "-17");
        type(activity, R.id.et_peak_stop, "-21");
        type(activity, R.id.et_valley_start, "-19");
        type(activity, R.id.et_valley_stop, "-23");
        // Save first opens a confirmation dialog; the request goes out only after its OK.
        activity.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The form finishes once the backend has answered, so finishing means the save is stored.
        TestSupport.waitUntil(activity::isFinishing);

        // Each typed text is stored as a double, for example "-17" as -17.0.
        JsonObject eco = server.store().find("ecos", "deviceId", "101");
        assertEquals(-17.0, eco.get("peakStartTemp").getAsDouble(), 0.001);
        assertEquals(-21.0, eco.get("peakStopTemp").getAsDouble(), 0.001);
        assertEquals(-19.0, eco.get("valleyStartTemp").getAsDouble(), 0.001);
        assertEquals(-23.0, eco.get("valleyStopTemp").getAsDouble(), 0.001);
    }

    @Test
    public void stepperOnAClearedTemperatureStartsFromTheLoadedOne() {
        EcoAdvanceSetStep2PeakValleyActivity activity = open();
        // With the field empty, the reduce button steps 0.5 down from the loaded start -18.0 to
        // -18.5.
        type(activity, R.id.et_peak_start, "");
        activity.findViewById(R.id.tv_peak_start_reduce).performClick();
        assertEquals("-18.5", ((EditText) activity.findViewById(R.id.et_peak_start)).getText().toString());
    }

    @Test
    public void missingOrTooCloseTemperatureIsRefused() {
        EcoAdvanceSetStep2PeakValleyActivity activity = open();
        type(activity, R.id.et_peak_start, "-17");
        type(activity, R.id.et_peak_stop, "-21");
        type(activity, R.id.et_valley_start, "-19");
        // The valley stop, the last field, is left empty, and the toast asks for exactly that
        // field.
        type(activity, R.id.et_valley_stop, "");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入谷电停机温度！", ShadowToast.getTextOfLatestToast());

        // The start temperature must be at least 1 degree above the stop temperature.
        type(activity, R.id.et_peak_stop, "-17.5");
        // Peak start -17 and stop -17.5 are only 0.5 apart; the peak message appears even though
        // the valley stop is still empty, so the peak check is reported first.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("峰电开机温度必须比停机温度至少大1度！", ShadowToast.getTextOfLatestToast());

        // Gives any request 500 ms to go out, then confirms none finished the form or changed the
        // record.
        TestSupport.advance(500);
        assertFalse(activity.isFinishing());
        assertFalse(server.store().one("ecos", "deviceId", "101").has("gmtModified"));
    }

    @Test
    public void goodsTemperaturesOneDegreeApartInTenthsAreAccepted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColdStorageSetGoodsActivity.class)
                .putExtra("deviceId", 101L).putExtra("goStart", false);
        ColdStorageSetGoodsActivity goods = Robolectric.buildActivity(ColdStorageSetGoodsActivity.class, intent).setup().get();
        RecyclerView rows = goods.findViewById(R.id.rec_right);
        // More than one row is needed so that adapter position 1 exists.
        TestSupport.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        // Until a measure and layout pass, the recycler has bound no rows and
        // findViewHolderForAdapterPosition returns null; laying out over 1080 by 1920 pixels binds
        // the visible rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Tapping the row opens its on/off temperature dialog.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_on_temper)).setText("4.6");
        ((EditText) dialog.findViewById(R.id.et_off_temper)).setText("3.6");
        // 4.6 and 3.6 are one degree apart in decimal, but as doubles 4.6 - 3.6 is
        // 0.9999999999999996, so the dialog has to accept a pair that a plain double subtraction
        // puts just under one.
        dialog.findViewById(R.id.btn_ok).performClick();
        // The dialog closing means the pair passed its check.
        assertFalse(dialog.isShowing());
        TestSupport.waitUntil(() -> shadowOf(goods).peekNextStartedActivity() != null);
        // The onTemp extra of the next screen carries the typed 4.6.
        assertEquals(4.6, shadowOf(goods).getNextStartedActivity().getDoubleExtra("onTemp", 0), 0.001);
    }

    @Test
    public void goodsScreenShowsNoServerErrorWhenThereAreNoGoodsTypes() throws Exception {
        // Empties the goods-type collection before the screen loads, so the backend answers with
        // an empty list.
        server.store().col("goodsTypes").asList().clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColdStorageSetGoodsActivity.class)
                .putExtra("deviceId", 101L).putExtra("goStart", false);
        ColdStorageSetGoodsActivity goods = Robolectric.buildActivity(ColdStorageSetGoodsActivity.class, intent).setup().get();
        // Lets the screen's request and its answer finish before anything is checked.
        TestSupport.settle();
        assertEquals(0, ((RecyclerView) goods.findViewById(R.id.rec_right)).getAdapter().getItemCount());
        // An empty list is a normal answer and must not bring up the server-error toast.
        assertFalse(ShadowToast.showedToast(goods.getString(R.string.toast_server_error)));
    }

    @Test
    public void savedValleyTemperaturesWithoutPeakOnesLoadThePeakDefaults() {
        EcoInfoResponse.DataBean eco = new EcoInfoResponse.DataBean();
        eco.setDeviceId(101);
        // Only the valley temperatures are set on the record; the peak ones stay unset.
        eco.setValleyStartTemp(-19.0);
        eco.setValleyStopTemp(-23.0);
        // without the on/off range, so the screen asks the backend for it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EcoAdvanceSetStep2PeakValleyActivity.class)
                .putExtra("ecoData", eco).putExtra("goStart", false);
        EcoAdvanceSetStep2PeakValleyActivity activity =
                Robolectric.buildActivity(EcoAdvanceSetStep2PeakValleyActivity.class, intent).setup().get();
        EditText valleyStart = activity.findViewById(R.id.et_valley_start);
        // Waits for the valley start from the passed record to appear in its field.
        TestSupport.waitUntil(() -> "-19.0".equals(valleyStart.getText().toString()));
        // The peak fields show start -18.0 and stop -22.0.
        assertEquals("-18.0", ((EditText) activity.findViewById(R.id.et_peak_start)).getText().toString());
        assertEquals("-22.0", ((EditText) activity.findViewById(R.id.et_peak_stop)).getText().toString());
    }
}
