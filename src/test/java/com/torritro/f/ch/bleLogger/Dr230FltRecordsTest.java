package com.torritro.f.ch.bleLogger;

import static com.torritro.f.ch.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.blecontroller.BleLink;
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityDr230FltNew;
import com.torritro.f.ch.bleLogger.data.activity.ExportFileListActivity;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import devices.BleLoggerStandIn;

/**
 * Job 45, DR230-FLT: picked in the nearby list, the logger's data screen reads its records 30 at
 * a time, each request starting where the last answer ended, until it holds them all; its data
 * view lists them under their header and exports them to a PDF that gives the logger's compensation and holds the records in its table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Dr230FltRecordsTest {

    @Test
    public void moreThanOnePackageOfRecordsIsReadWholeAndExported() throws Exception {
        // Grants permissions, turns Bluetooth and location on and binds the BLE service; it must
        // come before anything opens the nearby list.
        LoggerLink.phoneReady();
        // The serial given here is also the name of the export folder read at the end.
        BleLoggerStandIn logger = new BleLoggerStandIn(0xE002, "FLT000000001");
        logger.config[79] = 5;    // temperature compensation 0.5
        logger.startedAt(2026, 12, 14, 8, 0, 300);
        // 45 records exceed one 30-record package, so reading takes two requests, 30 records and
        // then 15, the second starting after the first answer's last record.
        for (int i = 0; i < 45; i++) {
            // Record i has raw temperature 40 + i in tenths, so the last, i = 44, is 84 and reads
            // 8.4; the second argument gives a humidity of zero.
            logger.record(40 + i, 0);
        }
        BluetoothDevice device = BleLink.device("C0:11:22:33:44:E2", "FLT000000001", logger);

        LoggerMainActivity main = LoggerLink.tap(device, logger.advertisement());
        DataChartActivityDr230FltNew screen = LoggerLink.dataScreen(main, device, DataChartActivityDr230FltNew.class);
        // The looper advances 50 ms at a time until both packages have landed; a count stuck at 30
        // would mean the second request was never made or its answer was dropped.
        waitUntil(() -> {
            TestSupport.advance(50);
            return screen.getDataDetails().size() == 45;
        });

        // Index 44 is the last record: 40 + 44 = 84 tenths, so 8.4 proves the second package was
        // stored after the first.
        assertEquals(8.4, screen.getDataDetails().get(44).temperature, 0.001);

        // The second tab switches to the data view, and 500 ms of looper time lets its fragment
        // and list lay out.
        screen.findViewById(R.id.rb_tab2).performClick();
        TestSupport.advance(500);
        // the data view's header words stand over their columns: time, temperature, FLT, humidity
        ViewGroup header = (ViewGroup) screen.findViewById(R.id.tv_humidity).getParent();
        RecyclerView rows = ((View) header.getParent()).findViewById(R.id.rcv);
        waitUntil(() -> {
            TestSupport.advance(50);
            return rows.getChildCount() > 0;
        });
        // Only the first bound row is compared, and only by left edges, across four columns
        // including the FLT temperature.
        View row = rows.getChildAt(0);
        int[] columns = {R.id.tv_log_time, R.id.tv_log_temp, R.id.tv_flt_temp, R.id.tv_log_hum};
        for (int i = 0; i < columns.length; i++) {
            assertEquals(header.getChildAt(i).getLeft(), row.findViewById(columns[i]).getLeft());
        }
        // Here the export starts with no format dialog; the wait ends when the export file list
        // activity is started, and the test relies on the file being written by then.
        screen.findViewById(R.id.btn_export).performClick();
        waitUntil(() -> {
            TestSupport.advance(100);
            Intent next = shadowOf(screen).getNextStartedActivity();
            return next != null && ExportFileListActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The PDF is the first file listed in the logger's export folder.
        File pdf = new File(screen.getExternalFilesDir(null), "Export/FLT000000001").listFiles()[0];
        PdfReader reader = new PdfReader(pdf.getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        // Page one carries the summary: the compensation of 5 set in config byte 79 shows as +0.5,
        // and the humidity compensation as +0.0 %RH.
        assertTrue(text, text.contains("+0.5") && text.contains("+0.0 %RH"));
        // the table page holds its header and the records, the last one's reading among them
        String table = PdfTextExtractor.getTextFromPage(reader, 2);
        // The spaces around 8.4 keep it from matching inside a longer number such as 18.4.
        assertTrue(table, table.contains("CH1: %RH") && table.contains(" 8.4 "));
    }
}
