package com.torritro.f.ch.bleLogger;

import static com.torritro.f.ch.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;
import com.torritro.f.ch.bleLogger.main.activity.SetConfigActivityNew;
import com.torritro.f.ch.bleLogger.main.activity.StartLoggerActivity3New;
import com.torritro.f.ch.blecontroller.BleLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import devices.BleLoggerStandIn;

/**
 * Job 46: a stopped logger picked in the nearby list is configured again (its config read, the
 * interval set, the settings written) and starts recording.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerStartTest {

    private static final String MAC = "C0:11:22:33:44:99";

    /** The intent as the next screen gets it on a phone. */
    private static Intent parcel(Intent intent) {
        // Writing the intent to a Parcel and reading it back puts its extras through the same
        // serialisation as on a device, so an extra that cannot be parcelled fails here.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Reading must start at the beginning of what was just written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Polls, advancing the clock 100 ms each time, until the screen has started another activity,
     * then returns the parcelled copy of that intent.
     */
    private static Intent next(android.app.Activity screen) {
        waitUntil(() -> {
            TestSupport.advance(100);
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        return parcel(shadowOf(screen).getNextStartedActivity());
    }

    /** A stopped logger with 40 records, heard nearby. */
    private static BleLoggerStandIn stoppedLogger() {
        LoggerLink.phoneReady();
        BleLoggerStandIn logger = new BleLoggerStandIn(0x3308, "LOG800000003");
        logger.startedAt(2026, 12, 1, 8, 0, 600);
        logger.record(40, 0);
        // The status is set after the record, so the logger reports stopped while still holding
        // data that configure-again must clear, as the later size check of zero shows.
        logger.workStatus = BleLoggerStandIn.STATUS_STOPPED;
        return logger;
    }

    /** The user taps the stopped logger and picks configure again; the settings screen it opens. */
    private static SetConfigActivityNew configureAgain(BleLoggerStandIn logger) {
        BluetoothDevice device = BleLink.device(MAC, "LOG800000003", logger);
        LoggerMainActivity main = LoggerLink.tap(device, logger.advertisement());
        // the stopped logger's actions: configure again, which clears its records
        MaterialDialog actions = (MaterialDialog) ShadowDialog.getLatestDialog();
        TestSupport.advance(100);
        // The second row of the action list is clicked and the confirmation that follows is
        // accepted; only after that does the link report the device connected.
        actions.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.advance(100);
        BleLink.connected(device);
        return Robolectric.buildActivity(SetConfigActivityNew.class, next(main)).setup().get();
    }

    /** 下一步 on the settings screen, then start on the next one, until the logger took the settings. */
    private static void start(SetConfigActivityNew set) {
        set.findViewById(R.id.nav_tv_to).performClick();
        // still connected: the screen writes its settings at once
        StartLoggerActivity3New start = Robolectric.buildActivity(StartLoggerActivity3New.class, next(set)).setup().get();
        start.findViewById(R.id.nav_imgBtn_text).performClick();
        waitUntil(() -> {
            TestSupport.advance(100);
            // showedToast looks at every toast shown, so a later toast cannot hide the sync
            // message.
            return ShadowToast.showedToast(start.getString(R.string.toast_logger_config_sync_ok));
        });
    }

    @Test
    public void aStoppedLoggerIsConfiguredAgainAndRecords() {
        BleLoggerStandIn logger = stoppedLogger();
        SetConfigActivityNew set = configureAgain(logger);
        // The interval is typed in the screen's own text form, built from the localized hour,
        // minute and second words.
        Context c = RuntimeEnvironment.getApplication();
        ((TextView) set.findViewById(R.id.tv_logger_config_interval)).setText("00" + c.getString(R.string.logger_hour)
                + " 05" + c.getString(R.string.logger_minute) + " 00" + c.getString(R.string.logger_second));
        start(set);
        assertEquals(BleLoggerStandIn.STATUS_RECORDING, logger.workStatus);
        assertEquals(0, logger.records.size());
        // Bytes 76 and 77 are read high byte first as one number: the 5-minute interval set above
        // must give 0x00 0x1E, which is 30.
        assertEquals(30, ((logger.config[76] & 0xFF) << 8) | (logger.config[77] & 0xFF));
    }

    @Test
    public void settingsTheScreenDoesNotEditAreKept() {
        BleLoggerStandIn logger = stoppedLogger();
        // Byte 29 is set before the read to a value the settings screen has no control for; the
        // written config must still carry it.
        logger.config[29] = 1;
        start(configureAgain(logger));
        assertEquals(1, logger.config[29]);
    }
}
