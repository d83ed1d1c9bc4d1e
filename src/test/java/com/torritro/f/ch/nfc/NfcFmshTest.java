/*
 * Drives the FMSH temperature-tag screens under Robolectric, using a local backend and a simulated
 * tag. Each test sets fields on one FmshTempTag, opens a screen, hands the tag to the NFC adapter
 * through tap, then checks the views, the tag's fields or the backend store. setUp signs in and
 * switches NFC on before any screen is built, and tearDown stops the server, so each test starts
 * with a fresh backend and a fresh tag. The config tests start NfcFMSHConfigActivity from the bean
 * that startConfig builds. The last test calls the Excel export directly, with no screen.
 */
package com.torritro.f.ch.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bleLogger.utils.ExportExcelUtil;
import com.torritro.f.ch.nfc.activity.NFCActivity;
import com.torritro.f.ch.nfc.fmsh.NfcFMSHActivity;
import com.torritro.f.ch.nfc.fmsh.NfcFMSHConfigActivity;
import com.torritro.f.ch.nfc.model.NfcFmshBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import devices.FmshTempTag;

import java.io.File;
import java.util.ArrayList;

/**
 * Job 50: an FMSH NFC temperature tag read into the data list and chart (back leads to the menu),
 * and configured; a 2S tag read and its records synced to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcFmshTest {
    /**
     * Backend started signed in for each test; the sync test reads its stored records.
     */
    private BackendServer server;
    /**
     * Simulated tag: tests fill its samples and times before tapping, and read its limits,
     * interval and last config afterwards.
     */
    private FmshTempTag tag;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // The hardware flag, the NFC system feature and the enabled flag are all set, so the
        // screens find a default adapter that is present and switched on.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        // A new tag with the same four-byte id for each test, so no samples or limits carry over
        // between tests.
        tag = new FmshTempTag(new byte[]{0x04, 0x11, 0x22, 0x33});
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Taps the tag on a screen: the shadow adapter delivers it, then the clock moves 1500 ms so
     * the screen's posted work runs.
     */
    private static void tap(Activity activity, FmshTempTag tag) {
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(tag.tag());
        TestSupport.advance(1500);
        // Only NfcFMSHActivity gets the extra wait; the other screens rely on the 1500 ms advance
        // alone.
        if (activity instanceof NfcFMSHActivity) {
            // the read's upload goes on through a thread of the screen's own; its dialog closes at the end
            TestSupport.waitUntil(() -> {
                // The dialog is read by field name through reflection; a null field counts as
                // finished, as when no upload dialog was opened.
                ProgressDialog sync = ReflectionHelpers.getField(activity, "syncDialog");
                return sync == null || !sync.isShowing();
            });
        }
    }

    @Test
    public void samplesOnTheTagShowInTheDataListAndChart() {
        tag.status = 2;
        tag.samples.add(4.0f);
        tag.samples.add(5.5f);
        tag.samples.add(9.2f);
        // stopTime sits three intervals after configTime, one interval per added sample; with an
        // interval of 300 that is configTime + 900.
        tag.stopTime = tag.configTime + 3 * tag.interval;
        NfcFMSHActivity activity = Robolectric.buildActivity(NfcFMSHActivity.class).setup().get();

        tap(activity, tag);

        ListView list = activity.findViewById(R.id.lv_logger_data);
        // One list row per sample; row 1 is the second sample, 5.5, shown with the degree Celsius
        // sign.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("5.5\u2103", ((TextView) row.findViewById(R.id.tv_log_max)).getText().toString());
        LineChart chart = activity.findViewById(R.id.chart);
        // The chart's first data set also holds one entry per sample, so 3 here.
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void backFromATagsDataReturnsToTheMenu() {
        tag.status = 2;
        tag.samples.add(4.0f);
        // A single sample spanning one interval is enough to open the data view.
        tag.stopTime = tag.configTime + tag.interval;
        NfcFMSHActivity activity = Robolectric.buildActivity(NfcFMSHActivity.class).setup().get();
        tap(activity, tag);
        View data = activity.findViewById(R.id.ll_device_data);
        assertEquals(View.VISIBLE, data.getVisibility());

        // Back from the data view must not finish the screen; it must hide the data and show the
        // menu again.
        activity.onBackPressed();

        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, data.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_menu).getVisibility());
    }

    @Test
    public void theMenusReadEntryReadsTheDataOfTheTagTappedNext() {
        tag.samples.add(4.0f);
        tag.samples.add(5.5f);
        NfcFMSHActivity activity = Robolectric.buildActivity(NfcFMSHActivity.class).setup().get();

        // Picking Read first makes the next tap load the tag's data, here its two samples, even
        // with no status or stop time set.
        activity.findViewById(R.id.tv_read).performClick();
        tap(activity, tag);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_device_data).getVisibility());
        assertEquals(2, ((ListView) activity.findViewById(R.id.lv_logger_data)).getAdapter().getCount());
    }

    @Test
    public void theMenusStopEntryStopsTheTagTappedNext() {
        tag.samples.add(4.0f);
        NfcFMSHActivity activity = Robolectric.buildActivity(NfcFMSHActivity.class).setup().get();

        // Picking Stop first makes the next tap stop the tag; the tag must then hold a positive
        // stopTime, and the success toast must be the latest one.
        activity.findViewById(R.id.tv_stop).performClick();
        tap(activity, tag);

        assertTrue(tag.stopTime > 0);
        assertEquals(activity.getString(R.string.toast_logger_stop_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTwoSTagIsReadAndItsRecordsSyncedToTheCloud() {
        tag.samples.add(4.0f);
        tag.samples.add(9.2f);
        // The general NFC screen reads the same simulated tag, here as a 2S tag.
        NFCActivity activity = Robolectric.buildActivity(NFCActivity.class).setup().get();

        tap(activity, tag);

        // The shown name FM0001 is also the labelGuid the sync stores; the temperature shown is
        // the last sample, 9.2, not the first.
        assertEquals("FM0001", ((TextView) activity.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("9.2\u2103", ((TextView) activity.findViewById(R.id.tv_temperature)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_run).getVisibility());
        // 9.2 is above the upper limit 8
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_alarm).getVisibility());

        // The test waits until the backend holds a labelRecords entry for FM0001, then checks that
        // the entry carries both samples.
        activity.findViewById(R.id.btn_sync_time).performClick();
        TestSupport.waitUntil(() -> server.store().find("labelRecords", "labelGuid", "FM0001") != null);
        JsonObject record = server.store().find("labelRecords", "labelGuid", "FM0001");
        assertEquals(2, record.getAsJsonArray("dataList").size());
    }

    /**
     * Builds the config screen from a bean passed as the configParam extra: interval 300, no
     * delay, Celsius, limits 2 to 8, and a fixed device type code.
     */
    private NfcFMSHConfigActivity startConfig() {
        NfcFmshBean config = new NfcFmshBean();
        config.setInterval(300);
        config.setDelay(0);
        config.setTempUnit("\u2103");
        config.setUpperLimit(8);
        config.setLowerLimit(2);
        config.setDeviceTypeCode(0xC232L);
        Intent intent = new Intent().putExtra("configParam", config);
        return Robolectric.buildActivity(NfcFMSHConfigActivity.class, intent).setup().get();
    }

    @Test
    public void configurationWrittenIsTheOneTheTagHolds() {
        NfcFMSHConfigActivity activity = startConfig();
        ((TextView) activity.findViewById(R.id.tv_temp_h1)).setText("10 \u2103");

        // Save only arms the write; the values reach the tag on the following tap.
        activity.findViewById(R.id.btn_save).performClick();
        tap(activity, tag);

        // Interval, lower limit and unit come from the bean unchanged; only the upper limit, 10,
        // comes from the edited field.
        assertEquals(300, tag.interval);
        assertEquals(2f, tag.lowerLimit, 0f);
        assertEquals(10f, tag.upperLimit, 0f);
        assertEquals("\u2103", tag.unit);
    }

    @Test
    public void upperLimitNotAboveLowerLimitIsRefusedAndNothingIsWritten() {
        // The upper limit typed below is 2, equal to the bean's lower limit of 2, so it is not
        // above it and Save must refuse.
        NfcFMSHConfigActivity activity = startConfig();
        ((TextView) activity.findViewById(R.id.tv_temp_h1)).setText("2 \u2103");

        activity.findViewById(R.id.btn_save).performClick();
        tap(activity, tag);

        assertEquals(activity.getString(R.string.toast_logger_temp_h1_invalid), ShadowToast.getTextOfLatestToast());
        // lastConfig stays null because the refused save leaves nothing to write when the tag is
        // tapped.
        assertNull(tag.lastConfig);
    }

    @Test
    public void aTagStillInItsStartDelayIsExportedToExcel() {
        // A bean with status 0, a delay of 600 against an interval of 300, and the placeholder
        // "--" in both over-limit start fields.
        NfcFmshBean bean = new NfcFmshBean();
        bean.setSn("FM0001");
        bean.setStatus(0);
        bean.setInterval(300);
        bean.setDelay(600);
        bean.setTempUnit("\u2103");
        bean.setUpperLimit(8);
        bean.setLowerLimit(2);
        bean.setStartTime("2026-12-14 08:10:00");
        bean.setOverUpperLimitStartTime("--");
        bean.setOverLowerLimitStartTime("--");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "FM0001.xls");

        // The export gets an empty data list and null as its last argument, and must still report
        // success.
        assertTrue(new ExportExcelUtil(RuntimeEnvironment.getApplication(), file, bean,
                new ArrayList<NfcFmshBean.NfcFmshData>(), null).createNfcFmshExcel());
    }
}
