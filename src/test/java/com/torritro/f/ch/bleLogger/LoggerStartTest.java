package com.torritro.f.ch.bleLogger;

import static com.torritro.f.ch.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfig;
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
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static Intent next(android.app.Activity screen) {
        waitUntil(() -> {
            TestSupport.advance(100);
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        return parcel(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aStoppedLoggerIsConfiguredAgainAndRecords() {
        LoggerLink.phoneReady();
        BleLoggerStandIn logger = new BleLoggerStandIn(0x3308, "LOG800000003");
        logger.startedAt(2026, 12, 1, 8, 0, 600);
        logger.record(40, 0);
        logger.workStatus = BleLoggerStandIn.STATUS_STOPPED;
        BluetoothDevice device = BleLink.device(MAC, "LOG800000003", logger);

        LoggerMainActivity main = LoggerLink.tap(device, logger.advertisement());
        // the stopped logger's actions: configure again, which clears its records
        MaterialDialog actions = (MaterialDialog) ShadowDialog.getLatestDialog();
        TestSupport.advance(100);
        actions.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.advance(100);
        BleLink.connected(device);

        SetConfigActivityNew set = Robolectric.buildActivity(SetConfigActivityNew.class, next(main)).setup().get();
        Context c = RuntimeEnvironment.getApplication();
        ((TextView) set.findViewById(R.id.tv_logger_config_interval)).setText("00" + c.getString(R.string.logger_hour)
                + " 05" + c.getString(R.string.logger_minute) + " 00" + c.getString(R.string.logger_second));
        set.findViewById(R.id.nav_tv_to).performClick();

        StartLoggerActivity3New start = Robolectric.buildActivity(StartLoggerActivity3New.class, next(set)).setup().get();
        start.findViewById(R.id.nav_imgBtn_text).performClick();
        waitUntil(() -> {
            TestSupport.advance(100);
            return ShadowToast.showedToast(start.getString(R.string.toast_logger_config_sync_ok));
        });
        assertEquals(BleLoggerStandIn.STATUS_RECORDING, logger.workStatus);
        assertEquals(0, logger.records.size());
        assertEquals(30, ((logger.config[76] & 0xFF) << 8) | (logger.config[77] & 0xFF));
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aStoppedGsp6ProGoesOnWithItsMinMaxTypeUntouchedOrPicked() {
        LoggerLink.phoneReady();
        BleLoggerStandIn logger = new BleLoggerStandIn(0xD006, "GSP6P0000001");
        logger.startedAt(2026, 12, 1, 8, 0, 600);
        logger.record(40, 0x2000 | 650);   // probe type 3 (temperature and humidity) in the advertisement
        logger.workStatus = BleLoggerStandIn.STATUS_STOPPED;
        logger.config[33] = 0x10;          // single alarm
        logger.config[35] = 3;             // probe type 3
        logger.config[85] = 80;            // 8.0 / 2.0 ℃, 70.5 / 35.0 %RH
        logger.config[87] = 20;
        logger.config[112] = 0x02;
        logger.config[113] = (byte) 0xC1;
        logger.config[114] = 0x01;
        logger.config[115] = 0x5E;
        BluetoothDevice device = BleLink.device("C0:11:22:33:44:98", "GSP6P0000001", logger);

        LoggerMainActivity main = LoggerLink.tap(device, logger.advertisement());
        MaterialDialog actions = (MaterialDialog) ShadowDialog.getLatestDialog();
        TestSupport.advance(100);
        actions.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.advance(100);
        BleLink.connected(device);
        SetConfigActivityNew set = Robolectric.buildActivity(SetConfigActivityNew.class, next(main)).setup().get();

        // 下一步 with the 最值类型 row untouched: on to the start screen, from the start
        set.findViewById(R.id.nav_tv_to).performClick();
        assertEquals(0, ((LoggerConfig) next(set).getSerializableExtra("config")).getMinMaxType());

        // back, 3天 picked, 下一步 again: the start screen writes 3 days to the logger
        set.findViewById(R.id.ll_logger_config_minMaxType).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), NumberPicker.class, null).setValue(3);
        find(picker.getWindow().getDecorView(), TextView.class, set.getString(R.string.done)).performClick();
        set.findViewById(R.id.nav_tv_to).performClick();
        StartLoggerActivity3New start = Robolectric.buildActivity(StartLoggerActivity3New.class, next(set)).setup().get();
        start.findViewById(R.id.nav_imgBtn_text).performClick();
        waitUntil(() -> {
            TestSupport.advance(100);
            return ShadowToast.showedToast(start.getString(R.string.toast_logger_config_sync_ok));
        });
        assertEquals(BleLoggerStandIn.STATUS_RECORDING, logger.workStatus);
        assertEquals(3, (logger.config[0x77] >> 3) & 0x0F);
    }
}
