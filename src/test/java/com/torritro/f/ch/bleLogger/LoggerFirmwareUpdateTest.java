package com.torritro.f.ch.bleLogger;

import static com.torritro.f.ch.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.blecontroller.BleLink;
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityNew;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import devices.BleLoggerStandIn;

/**
 * Job 45: the data screen of a logger with older firmware offers the platform's newer one; the
 * user takes it, the file is downloaded and written to the logger piece by piece to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerFirmwareUpdateTest {

    /**
     * Kept in a field so tearDown can stop the server even when the test fails midway.
     */
    private BackendServer server;

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Returns the first MaterialDialog still showing, or null; the shown list keeps dismissed
     * dialogs too, so the isShowing filter is needed.
     */
    private static MaterialDialog offer() {
        return (MaterialDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof MaterialDialog && d.isShowing()).findFirst().orElse(null);
    }

    @Test
    public void theNewerFirmwareIsWrittenToTheLogger() throws Exception {
        server = TestSupport.startSignedIn();
        server.store().col("firmwares").add(backend.Store.of("deviceTypeCode", 0x3308,
                "latestVersionValue", 30, "latestVersionLabel", "V3.0", "versionDescrip", "记录间隔可设到十秒，蓝牙广播带启动时间，修复离线重连"));
        LoggerLink.phoneReady();
        BleLoggerStandIn logger = new BleLoggerStandIn(0x3308, "LOG800000005");
        logger.startedAt(2026, 12, 14, 8, 0, 300);
        logger.record(45, 0);
        BluetoothDevice device = BleLink.device("C0:11:22:33:44:95", "LOG800000005", logger);

        LoggerMainActivity main = LoggerLink.tap(device, logger.advertisement());
        ListView list = main.findViewById(R.id.lv_stop);
        TextView started = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_logging_count);
        assertTrue(started.getText().toString(), started.getText().toString().endsWith("2026-12-14"));
        DataChartActivityNew screen = LoggerLink.dataScreen(main, device, DataChartActivityNew.class);
        // the offer of the newer firmware
        waitUntil(() -> {
            TestSupport.advance(100);
            return offer() != null;
        });
        offer().getActionButton(DialogAction.POSITIVE).performClick();
        // the file is downloaded; the screen, which let the logger go after reading, connects again
        waitUntil(() -> {
            TestSupport.advance(100);
            // Only a ProgressDialog that is not the screen's own mProgressDialog ends the wait, so
            // the reading dialog cannot satisfy it.
            return ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog() != screen.mProgressDialog;
        });
        // BleLink reports the device connected, answering the screen's new connection.
        BleLink.connected(device);
        waitUntil(() -> {
            TestSupport.advance(100);
            return ShadowToast.showedToast(screen.getString(R.string.toast_update_complete));
        });
        // The downloaded file is read back from the Update folder under the external files
        // directory.
        byte[] downloaded = Files.readAllBytes(new File(screen.getExternalFilesDir(null), "Update/13064_23.bin").toPath());
        // More than 48 bytes rules out two empty arrays matching trivially.
        assertTrue(downloaded.length > 48);
        // Byte-for-byte equality shows every piece was written in order, with none lost or
        // repeated.
        assertArrayEquals(downloaded, logger.firmware);
    }
}
