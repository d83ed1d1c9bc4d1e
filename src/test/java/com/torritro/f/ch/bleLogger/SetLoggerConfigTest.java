/*
 * Opens the configuration screen directly from an intent holding a LoggerStopData, with or without
 * a LoggerDevice. The tests change its text views or pickers as a user would and read the
 * LoggerConfig it passes to the start screen under the config extra. open() fills the name,
 * interval, time zone, unit and alarm type that every test starts from. interval() builds duration
 * text in the screen's localized form, and pickAsOffered() opens a row's picker and confirms it
 * unchanged.
 */
package com.torritro.f.ch.bleLogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfig;
import com.torritro.f.ch.bleLogger.main.activity.SetConfigActivityNew;
import com.torritro.f.ch.bleLogger.main.activity.StartLoggerActivity3New;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 46: the configuration screen takes what the user sets and hands it to the start screen;
 * a recording interval of zero is refused; a GSP-6 Pro's picked humidity limits and its untouched 最值类型
 * (从头记录) go on too.
 */
@RunWith(RobolectricTestRunner.class)
public class SetLoggerConfigTest {

    /**
     * Builds hours, minutes and seconds, each followed by the app's localized unit word and
     * separated by spaces, so the screen can parse it and the text compares equal in any language.
     */
    private static String interval(String h, String m, String s) {
        Context c = RuntimeEnvironment.getApplication();
        return h + c.getString(R.string.logger_hour) + " " + m + c.getString(R.string.logger_minute) + " " + s + c.getString(R.string.logger_second);
    }

    private SetConfigActivityNew open() {
        return open(new LoggerStopData(), null);
    }

    /**
     * Fills the fields every test needs on the given stop data; a null device is allowed and is
     * passed on as a null extra.
     */
    private SetConfigActivityNew open(LoggerStopData stopData, LoggerDevice device) {
        stopData.setLoggerName("LOG800000001");
        stopData.setLoggerInterval(interval("00", "10", "00"));
        stopData.setTimeZone("UTC+08:00");
        stopData.setUnit("\u2103");
        stopData.setAlarmType(RuntimeEnvironment.getApplication().getString(R.string.logger_no_alarm));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetConfigActivityNew.class);
        intent.putExtra("loggerStopData", stopData);
        intent.putExtra("device", device);
        return Robolectric.buildActivity(SetConfigActivityNew.class, intent).setup().get();
    }

    @Test
    public void chosenIntervalGoesToTheStartScreen() {
        SetConfigActivityNew activity = open();
        ((TextView) activity.findViewById(R.id.tv_logger_config_interval)).setText(interval("00", "05", "00"));
        // The next screen is started within the click, so its intent can be read without running
        // the clock.
        activity.findViewById(R.id.nav_tv_to).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartLoggerActivity3New.class.getName(), next.getComponent().getClassName());
        LoggerConfig config = (LoggerConfig) next.getSerializableExtra("config");
        assertEquals(interval("00", "05", "00"), config.getLogInterval());
        assertEquals("LOG800000001", config.getDeviceName());
    }

    /** The user opens a row's picker and takes what it offers. */
    private static void pickAsOffered(SetConfigActivityNew activity, int row) {
        // The picker's done button is clicked without touching its wheels, so the value the screen
        // loaded must come back unchanged.
        activity.findViewById(row).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestSupport.find(picker, TextView.class, activity.getString(R.string.done)).performClick();
    }

    @Test
    public void pickedHumidityLimitsGoToTheStartScreen() {
        LoggerStopData stopData = new LoggerStopData();
        stopData.setLoggerType("0xD006");
        stopData.setProbeType(3);
        // Limits are given with their unit text, which is the form the config must return after
        // the round trip through the pickers.
        stopData.setHigh1TempLimit("8.0 \u2103");
        stopData.setLow1TempLimit("2.0 \u2103");
        stopData.setHigh1HumLimit("70.5 %RH");
        stopData.setLow1HumLimit("35.0 %RH");
        stopData.setAlarmSound(RuntimeEnvironment.getApplication().getString(R.string.logger_export_cycle_disable));
        LoggerDevice device = new LoggerDevice();
        device.setType("0xD006");
        SetConfigActivityNew activity = open(stopData, device);
        // 最值类型 untouched; the humidity limits the logger holds are opened and taken again
        pickAsOffered(activity, R.id.tv_hum_h1);
        pickAsOffered(activity, R.id.tv_hum_l1);
        activity.findViewById(R.id.nav_tv_to).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartLoggerActivity3New.class.getName(), next.getComponent().getClassName());
        LoggerConfig config = (LoggerConfig) next.getSerializableExtra("config");
        assertEquals("70.5 %RH", config.getHumUpLimit1());
        assertEquals("35.0 %RH", config.getHumLowLimit1());
        // 0 is what the untouched 最值类型 must produce.
        assertEquals(0, config.getMinMaxType());
    }

    @Test
    public void zeroIntervalIsRefused() {
        SetConfigActivityNew activity = open();
        ((TextView) activity.findViewById(R.id.tv_logger_config_interval)).setText(interval("00", "00", "00"));
        activity.findViewById(R.id.nav_tv_to).performClick();

        assertEquals(activity.getString(R.string.toast_logger_interval), ShadowToast.getTextOfLatestToast());
        // No intent is started, so the user stays on the settings screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLimitSwitchedToFahrenheitKeepsItsShapeUnderADecimalCommaLocale() {
        Locale locale = Locale.getDefault();
        // In the German locale the decimal separator is a comma, which would turn 46.4 into 46,4
        // if the number were formatted with the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            SetConfigActivityNew activity = open();
            TextView high = activity.findViewById(R.id.tv_temp_h1);
            high.setText("8.0 \u2103");
            activity.findViewById(R.id.ll_logger_config_unit).performClick();
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // setValue does not call the picker's change listener, so only what done reads from
            // the wheel can switch the unit.
            TestSupport.find(picker, NumberPicker.class, null).setValue(1);   // ℉
            TestSupport.find(picker, TextView.class, activity.getString(R.string.done)).performClick();

            // 8.0 ℃ × 9/5 + 32 gives 46.4 ℉, kept with one decimal and a point.
            assertEquals("46.4 \u2109", high.getText().toString());
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails.
            Locale.setDefault(locale);
        }
    }
}
