package com.torritro.f.ch.bleLogger;

import static com.torritro.f.ch.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.blecontroller.BleLink;
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityNew;
import com.torritro.f.ch.bleLogger.data.activity.ExportFileListActivity;
import com.torritro.f.ch.bleLogger.data.fragment.DataFragmentNew;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import devices.BleLoggerStandIn;

/**
 * Job 45: a standard temperature and humidity logger read from the nearby list opens its data
 * screen, whose graph, data and config views show, and whose data view exports the records to
 * Excel and to PDF; the data view's header words, on a standard and on a DR230 logger, stand over
 * their rows' columns.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerDataViewsTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the data list stands below the probe panel
    public void theDataScreenShowsItsViewsAndExports() {
        LoggerLink.phoneReady();
        BleLoggerStandIn logger = new BleLoggerStandIn(0x3308, "LOG800000004");
        logger.startedAt(2026, 12, 14, 8, 0, 300);
        logger.config[35] = 3; // a temperature and humidity probe
        // Raw values are tenths: 45 reads 4.5 with humidity 712 reading 71.2%RH, and -185 reads
        // -18.5 with humidity 0.
        logger.record(45, 712);
        logger.record(-185, 0);
        BluetoothDevice device = BleLink.device("C0:11:22:33:44:99", "LOG800000004", logger);

        LoggerMainActivity main = LoggerLink.tap(device, logger.advertisement());
        DataChartActivityNew screen = LoggerLink.dataScreen(main, device, DataChartActivityNew.class);
        waitUntil(() -> {
            TestSupport.advance(100);
            // Two records arrive; the second, index 1, carries the negative reading.
            return screen.dataDetails.size() == 2;
        });
        assertEquals(-18.5, screen.dataDetails.get(1).temperature, 0.001);
        // the graph shows first; the exports take the picture it saves
        SharedPreferences appData = screen.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        waitUntil(() -> {
            TestSupport.advance(100);
            return !appData.getString("chart_path", "").isEmpty();
        });
        LineChart chart = screen.findViewById(R.id.chart);
        // The humidity data set is the last one in the chart data, so its label is read from the
        // highest index.
        assertEquals("湿度 %RH", chart.getData().getDataSetByIndex(chart.getData().getDataSetCount() - 1).getLabel());

        screen.findViewById(R.id.rb_tab2).performClick();
        TestSupport.advance(500);
        ListView rows = screen.findViewById(R.id.lv_logger_data);
        // 71.2%RH is the first record's humidity of 712 tenths, shown with its unit and no space.
        assertTrue(TestSupport.visibleTexts(rows).contains("71.2%RH"));
        // Formats 0 and 1 are the two entries of the export dialog; each pass exports once and
        // waits for the export file list to start before the next.
        for (int format = 0; format < 2; format++) {
            screen.findViewById(R.id.btn_export).performClick();
            MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
            // The dialog's RecyclerView is measured and laid out by hand so that its view holders
            // exist; a RecyclerView that has not been laid out has none to find or click.
            choose.getRecyclerView().measure(0, 0);
            choose.getRecyclerView().layout(0, 0, 1080, 1920);
            choose.getRecyclerView().findViewHolderForAdapterPosition(format).itemView.performClick();
            waitUntil(() -> {
                TestSupport.advance(100);
                    // getNextStartedActivity takes the intent off the queue, so each pass sees
                    // only the start its own export caused.
                    Intent next = shadowOf(screen).getNextStartedActivity();
                return next != null && ExportFileListActivity.class.getName().equals(next.getComponent().getClassName());
            });
        }
        // Two files are expected in the logger's export folder; their extensions are sorted
        // because listFiles gives no fixed order.
        File[] exported = new File(screen.getExternalFilesDir(null), "Export/LOG800000004").listFiles();
        // The regex strips everything up to the last dot, leaving the extension.
        String[] names = {exported[0].getName().replaceAll(".*\\.", ""), exported[1].getName().replaceAll(".*\\.", "")};
        Arrays.sort(names);
        assertEquals("[pdf, xls]", Arrays.toString(names));

        // The third tab holds the config view, whose name field must show the logger's name.
        screen.findViewById(R.id.rb_tab3).performClick();
        TestSupport.advance(500);
        assertEquals("LOG800000004", ((TextView) screen.findViewById(R.id.tv_logger_config_name)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theDataHeaderWordsStandOverTheirColumns() {
        LoggerLink.phoneReady();
        // Each type gets its own name and MAC built from it, for example 0xB033 gives LOG80000B033
        // and C0:11:22:33:B0:33, so the two loggers never share a device entry.
        for (int type : new int[]{0xB033, 0xE001}) {    // a two-probe standard logger, a DR230
            String name = String.format("LOG80000%04X", type);
            BleLoggerStandIn logger = new BleLoggerStandIn(type, name);
            logger.startedAt(2026, 12, 14, 8, 0, 300);
            logger.record(45, 712);
            // type >> 8 and type & 0xFF split the type into the last two bytes of the MAC.
            BluetoothDevice device = BleLink.device(String.format("C0:11:22:33:%02X:%02X", type >> 8, type & 0xFF), name, logger);
            DataChartActivityNew screen = LoggerLink.dataScreen(LoggerLink.tap(device, logger.advertisement()), device, DataChartActivityNew.class);
            waitUntil(() -> {
                TestSupport.advance(100);
                return screen.dataDetails.size() == 1;
            });
            screen.findViewById(R.id.rb_tab2).performClick();
            TestSupport.advance(500);
            // The header is found through the humidity title's parent and the list is searched
            // inside the header's parent, so row and header belong to the same data view.
            ViewGroup header = (ViewGroup) screen.findViewById(R.id.tv_humidity).getParent();
            ViewGroup list = ((View) header.getParent()).findViewById(R.id.lv_logger_data);
            // The list fills its rows after layout, so the wait ends once a time cell exists.
            waitUntil(() -> {
                TestSupport.advance(100);
                return list.findViewById(R.id.tv_log_time) != null;
            });
            View row = (View) list.findViewById(R.id.tv_log_time).getParent();
            int[] columns = {R.id.tv_log_time, R.id.tv_log_temp, R.id.tv_log_hum};
            // The header must have exactly three children, one per column, for both types;
            // comparing left and right edges checks the widths as well.
            assertEquals(columns.length, header.getChildCount());
            for (int i = 0; i < columns.length; i++) {
                assertEquals(header.getChildAt(i).getLeft(), row.findViewById(columns[i]).getLeft());
                assertEquals(header.getChildAt(i).getRight(), row.findViewById(columns[i]).getRight());
            }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aLateAnswerAndTheAnswerToItsResendingAreTakenOnce() {
        LoggerLink.phoneReady();
        // The override changes only the first three answers that are a single reply with fifth
        // byte 0x01; every other reply passes through unchanged.
        BleLoggerStandIn logger = new BleLoggerStandIn(0x3308, "LOG800000005") {
            private final List<byte[]> held = new ArrayList<>();
            private int reads;

            // the first read is answered late, after its resending; the answer to the resending
            // comes later still, seconds on, just before the answer to the next read
            @Override
            public List<byte[]> answer(byte[] piece) {
                List<byte[]> replies = super.answer(piece);
                // Trace: read 1 is held and nothing is returned; read 2 is held too, and only the
                // first held answer is returned; read 3 is held, and after 1.6 s the second and
                // third answers are returned together, so the screen sees a late answer, the
                // answer to its resending, and the next answer in one burst.
                if (replies.size() == 1 && replies.get(0)[4] == 0x01 && ++reads <= 3) {
                    held.addAll(replies);
                    replies = new ArrayList<>();
                    if (reads == 2) {
                        replies.add(held.remove(0));
                    } else if (reads == 3) {
                        try {
                            // The sleep blocks whoever called answer, so the burst arrives 1.6 s
                            // later in real time.
                            Thread.sleep(1600);
                        } catch (InterruptedException e) {
                            // Rethrown as an AssertionError so an interrupt fails the test instead
                            // of being swallowed.
                            throw new AssertionError(e);
                        }
                        replies.addAll(held);
                    }
                }
                return replies;
            }
        };
        logger.startedAt(2026, 12, 14, 8, 0, 300);
        for (int i = 0; i < 45; i++) {
            logger.record(40 + i, 500);
        }
        BluetoothDevice device = BleLink.device("C0:11:22:33:44:95", "LOG800000005", logger);
        DataChartActivityNew screen = LoggerLink.dataScreen(LoggerLink.tap(device, logger.advertisement()), device, DataChartActivityNew.class);
        waitUntil(() -> {
            TestSupport.advance(100);
            // Exactly 45 means no record was lost or stored twice; a duplicate taken twice would
            // push the count past 45 and the wait would time out.
            return screen.dataDetails.size() == 45;
        });
        // Index 30, right after the first 30 records, is 40 + 30 = 70 tenths and reads 7.0, and
        // index 44 is 84 and reads 8.4, so the records keep their own order despite the reordered
        // answers.
        assertEquals(7.0, screen.dataDetails.get(30).temperature, 0.001);
        assertEquals(8.4, screen.dataDetails.get(44).temperature, 0.001);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void leavingTheDataViewWhileItExportsIsNoCrash() throws Exception {
        LoggerLink.phoneReady();
        BleLoggerStandIn logger = new BleLoggerStandIn(0x3308, "LOG800000006");
        logger.startedAt(2026, 12, 14, 8, 0, 300);
        logger.record(45, 712);
        BluetoothDevice device = BleLink.device("C0:11:22:33:44:96", "LOG800000006", logger);
        DataChartActivityNew screen = LoggerLink.dataScreen(LoggerLink.tap(device, logger.advertisement()), device, DataChartActivityNew.class);
        // The export uses the saved chart picture, so the wait below also needs chart_path to be
        // set before exporting.
        SharedPreferences appData = screen.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        waitUntil(() -> {
            TestSupport.advance(100);
            return screen.dataDetails.size() == 1 && !appData.getString("chart_path", "").isEmpty();
        });
        screen.findViewById(R.id.rb_tab2).performClick();
        TestSupport.advance(500);
        screen.findViewById(R.id.btn_export).performClick();
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        choose.getRecyclerView().measure(0, 0);
        choose.getRecyclerView().layout(0, 0, 1080, 1920);
        // Position 0 is the format whose worker is the ExportExcelThread waited on below.
        choose.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // the user leaves while the export runs: its answer comes once the screen's views are gone
        long end = System.currentTimeMillis() + 20000;
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof DataFragmentNew.ExportExcelThread)) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // Removing every fragment with commitNow tears the views down at once, before the export's
        // answer is delivered on the looper.
        FragmentManager views = screen.getSupportFragmentManager();
        for (Fragment view : views.getFragments()) {
            views.beginTransaction().remove(view).commitNow();
        }
        // Advancing the looper now delivers the export's answer to a screen with no views; the
        // test passes if nothing throws and exactly one file was written.
        TestSupport.advance(500);
        assertEquals(1, new File(screen.getExternalFilesDir(null), "Export/LOG800000006").listFiles().length);
    }

    @Test
    public void leavingTheDr230GraphAtOnceDoesNotCrash() {
        LoggerLink.phoneReady();
        BleLoggerStandIn logger = new BleLoggerStandIn(0xE001, "LOG80000E001");
        logger.startedAt(2026, 12, 14, 8, 0, 300);
        logger.record(45, 712);
        BluetoothDevice device = BleLink.device("C0:11:22:33:E0:01", "LOG80000E001", logger);
        // The controller is kept so the lifecycle can be driven to destroy by hand.
        ActivityController<DataChartActivityNew> controller = Robolectric.buildActivity(DataChartActivityNew.class,
                LoggerLink.dataIntent(LoggerLink.tap(device, logger.advertisement()), device)).setup();
        DataChartActivityNew screen = controller.get();
        waitUntil(() -> {
            TestSupport.advance(100);
            return screen.dataDetails.size() == 1;
        });
        // The chart fills asynchronously, so this wait ends as soon as it has data.
        waitUntil(() -> {
            LineChart chart = screen.findViewById(R.id.chart);
            return chart != null && chart.getData() != null;
        });
        // the user leaves before the chart picture is taken, a second after the chart shows
        controller.pause().stop().destroy();
        // 1.5 s of looper time runs what the destroyed screen had scheduled, including the delayed
        // chart picture; the test fails only if that throws.
        TestSupport.advance(1500);
    }
}
