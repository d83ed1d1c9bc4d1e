package com.torritro.f.ch.bleLogger;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.blecontroller.BleLink;
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityDr230FltNew;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import devices.Dr230FltLoggerStandIn;
import unnamed.BleConnectionManager;

/**
 * Job 45, DR230-FLT: the data screen reads a logger's records 30 at a time, each request starting
 * where the last answer ended, until it holds them all.
 */
@RunWith(RobolectricTestRunner.class)
public class Dr230FltRecordsTest {

    private static final String MAC = "C0:11:22:33:44:E2";

    @Test
    public void moreThanOnePackageOfRecordsIsReadWhole() {
        LoggerLink.phoneReady();
        Dr230FltLoggerStandIn logger = new Dr230FltLoggerStandIn();
        for (int i = 0; i < 45; i++) {
            logger.records.add(new byte[]{(byte) (40 + i), 0, 0, 0, 0, 0, 0, 0});
        }
        BluetoothDevice device = BleLink.device(MAC, "DR230-FLT", logger);
        // the nearby list has connected the logger before it opens the data screen
        Robolectric.buildActivity(LoggerMainActivity.class).setup();
        TestSupport.waitUntil(() -> BleConnectionManager.service != null);
        BleConnectionManager.connect(MAC);
        BleLink.connected(device);
        TestSupport.waitUntil(() -> BleConnectionManager.getConnectedAddressList().contains(MAC));

        LoggerStopData stopData = new LoggerStopData();
        stopData.setMac(MAC);
        stopData.setLoggerType("0xE002");
        stopData.setLoggerName("DR230-FLT");
        stopData.setLoggerSerial("FLT000000001");
        stopData.setLoggerCount(45);
        stopData.setUnit("\u2103");
        stopData.setTimeZone("UTC+08:00");
        stopData.setFirstDataTime("2026-12-14 08:00:00");
        stopData.setStartTime("2026-12-14 08:00:00");
        stopData.setHigh1TempLimit("30.0 \u2103");
        stopData.setLow1TempLimit("2.0 \u2103");
        stopData.setHigh1HumLimit("-- %RH");
        stopData.setLow1HumLimit("-- %RH");
        stopData.setH1("--");
        stopData.setH2("--");
        stopData.setH3("--");
        stopData.setH4("--");
        DataChartActivityDr230FltNew screen = Robolectric.buildActivity(DataChartActivityDr230FltNew.class,
                new Intent(RuntimeEnvironment.getApplication(), DataChartActivityDr230FltNew.class)
                        .putExtra("loggerStopData", stopData)).setup().get();
        TestSupport.waitUntil(() -> {
            TestSupport.advance(50);
            return screen.getDataDetails().size() == 45;
        });

        assertEquals(30, logger.reads.get(1)[0]);
        assertEquals(8.4, screen.getDataDetails().get(44).temperature, 0.001);
    }
}
