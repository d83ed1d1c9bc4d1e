package com.torritro.f.ch.bleLogger;

import static com.torritro.f.ch.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothDevice;

import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.blecontroller.BleLink;
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityDr230FltNew;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import devices.BleLoggerStandIn;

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

        LoggerMainActivity main = LoggerLink.tap(device, logger.advertisement());
        DataChartActivityDr230FltNew screen = LoggerLink.dataScreen(main, device, DataChartActivityDr230FltNew.class);
        waitUntil(() -> {
            TestSupport.advance(50);
            return screen.getDataDetails().size() == 45;
        });

        assertEquals(8.4, screen.getDataDetails().get(44).temperature, 0.001);
    }
}
