package com.torritro.f.ch.bleLogger;

import static com.torritro.f.ch.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Parcel;
import android.widget.ListView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.blecontroller.BleLink;
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityDr230FltNew;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import devices.BleLoggerStandIn;
import unnamed.BleConnectionManager;

/**
 * Job 45, DR230-FLT: picked in the nearby list, the logger's data screen reads its records 30 at
 * a time, each request starting where the last answer ended, until it holds them all.
 */
@RunWith(RobolectricTestRunner.class)
public class Dr230FltRecordsTest {

    @Test
    public void moreThanOnePackageOfRecordsIsReadWhole() {
        LoggerLink.phoneReady();
        BleLoggerStandIn logger = new BleLoggerStandIn(0xE002, "FLT000000001");
        logger.startedAt(2026, 12, 14, 8, 0, 300);
        for (int i = 0; i < 45; i++) {
            logger.record(40 + i, 0);
        }
        BluetoothDevice device = BleLink.device("C0:11:22:33:44:E2", "FLT000000001", logger);

        LoggerMainActivity main = Robolectric.buildActivity(LoggerMainActivity.class).setup().get();
        waitUntil(() -> BleConnectionManager.service != null);
        main.findViewById(R.id.nav_imgBtn_to).performClick();
        waitUntil(LoggerLink::scanning);
        LoggerLink.advertise(device, logger.advertisement());
        ListView list = main.findViewById(R.id.lv_stop);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        TestSupport.advance(100);
        BleLink.connected(device);
        waitUntil(() -> {
            TestSupport.advance(100);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Parcel parcel = Parcel.obtain();
        shadowOf(main).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DataChartActivityDr230FltNew screen = Robolectric.buildActivity(DataChartActivityDr230FltNew.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        waitUntil(() -> {
            TestSupport.advance(50);
            return screen.getDataDetails().size() == 45;
        });

        assertEquals(8.4, screen.getDataDetails().get(44).temperature, 0.001);
    }
}
