package com.torritro.f.ch.bleLogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfig;
import com.torritro.f.ch.bleLogger.main.activity.SetConfigActivityNew;
import com.torritro.f.ch.bleLogger.main.activity.StartLoggerActivity3New;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 46: the configuration screen takes what the user sets and hands it to the start screen;
 * a recording interval of zero is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SetLoggerConfigTest {

    private static String interval(String h, String m, String s) {
        Context c = RuntimeEnvironment.getApplication();
        return h + c.getString(R.string.logger_hour) + " " + m + c.getString(R.string.logger_minute) + " " + s + c.getString(R.string.logger_second);
    }

    private SetConfigActivityNew open() {
        LoggerStopData stopData = new LoggerStopData();
        stopData.setLoggerName("LOG800000001");
        stopData.setLoggerInterval(interval("00", "10", "00"));
        stopData.setTimeZone("UTC+08:00");
        stopData.setUnit("\u2103");
        stopData.setAlarmType(RuntimeEnvironment.getApplication().getString(R.string.logger_no_alarm));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetConfigActivityNew.class);
        intent.putExtra("loggerStopData", stopData);
        return Robolectric.buildActivity(SetConfigActivityNew.class, intent).setup().get();
    }

    @Test
    public void chosenIntervalGoesToTheStartScreen() {
        SetConfigActivityNew activity = open();
        ((TextView) activity.findViewById(R.id.tv_logger_config_interval)).setText(interval("00", "05", "00"));
        activity.findViewById(R.id.nav_tv_to).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartLoggerActivity3New.class.getName(), next.getComponent().getClassName());
        LoggerConfig config = (LoggerConfig) next.getSerializableExtra("config");
        assertEquals(interval("00", "05", "00"), config.getLogInterval());
        assertEquals("LOG800000001", config.getDeviceName());
    }

    @Test
    public void zeroIntervalIsRefused() {
        SetConfigActivityNew activity = open();
        ((TextView) activity.findViewById(R.id.tv_logger_config_interval)).setText(interval("00", "00", "00"));
        activity.findViewById(R.id.nav_tv_to).performClick();

        assertEquals(activity.getString(R.string.toast_logger_interval), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
