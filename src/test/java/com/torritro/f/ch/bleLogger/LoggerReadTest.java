package com.torritro.f.ch.bleLogger;

import static com.torritro.f.ch.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityNew;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.blecontroller.BleLink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import devices.BleLoggerStandIn;

/**
 * Job 45: a recording logger picked in the nearby list is read (config, then statistics) and its
 * data screen opens with what the logger holds; a wrong password stops the read.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerReadTest {

    private static final String MAC = "C0:11:22:33:44:88";
    private BleLoggerStandIn logger;
    private BluetoothDevice device;
    private LoggerMainActivity screen;

    @Before
    public void setUp() {
        LoggerLink.phoneReady();
        logger = new BleLoggerStandIn(0x3308, "LOG800000002");
        logger.startedAt(2026, 12, 14, 8, 0, 300);
        // Readings are tenths of a degree: 45, 123 and 312 give the count of 3, the 4.5 ℃ minimum
        // and the 31.2 ℃ maximum asserted below.
        logger.record(45, 0);
        logger.record(123, 0);
        logger.record(312, 0);
        device = BleLink.device(MAC, "LOG800000002", logger);
    }

    /** The user refreshes the list, two loggers show up, this one is tapped; the phone connects. */
    private void pick() {
        screen = LoggerLink.nearby();
        // The second logger is advertised first and holds a reading below zero, so reading it by
        // mistake would change the serial, count and minimum checked later.
        BleLoggerStandIn other = new BleLoggerStandIn(0x3308, "LOG800000009");
        other.startedAt(2026, 12, 14, 7, 0, 600);
        other.record(-180, 0);
        LoggerLink.advertise(BleLink.device("C0:11:22:33:44:89", "LOG800000009", other), other.advertisement());
        LoggerLink.advertise(device, logger.advertisement());
        ListView list = screen.findViewById(R.id.lv_stop);
        // Both rows must be listed before the click, because position 1 is this logger, the second
        // one advertised.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(1);
        TestSupport.advance(100);
        BleLink.connected(device);
    }

    @Test
    public void theDataScreenOpensWithWhatTheLoggerHolds() {
        pick();
        waitUntil(() -> {
            TestSupport.advance(100);
            return shadowOf(screen).peekNextStartedActivity() != null;
        });

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DataChartActivityNew.class.getName(), next.getComponent().getClassName());
        // The data screen gets the read result as a Serializable extra under loggerStopData.
        LoggerStopData data = (LoggerStopData) next.getSerializableExtra("loggerStopData");
        assertEquals(3, data.getLoggerCount());
        assertEquals("LOG800000002", data.getLoggerSerial());
        assertEquals("2026-12-14 08:00:00", data.getStartTime());
        assertEquals("31.2 \u2103", data.getMaxTemp());
        assertEquals("4.5 \u2103", data.getMinTemp());
    }

    @Test
    public void aWrongPasswordStopsTheRead() {
        logger.lockWith("246810");
        pick();
        waitUntil(() -> {
            TestSupport.advance(100);
            return ShadowDialog.getLatestDialog() instanceof MaterialDialog
                    && ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText() != null;
        });
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The password typed differs from the 246810 the logger was locked with.
        ask.getInputEditText().setText("135790");
        ask.getActionButton(DialogAction.POSITIVE).performClick();

        // The refusal toast is checked right after the click, with no clock advance in between.
        assertEquals(screen.getString(R.string.toast_logger_password_error), ShadowToast.getTextOfLatestToast());
        // A further second of clock time shows the read is not resumed later, since no data screen
        // is started.
        TestSupport.advance(1000);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
