/*
 * Device strategy for DR230 loggers. It sets a 512-byte configuration, requires an MTU exchange
 * and uses the ff00 service with ff01 for notify and ff02 for write. Configuration parsing is
 * handed to Dr230ConfigHelper, and per-channel alarm flags are unpacked from one status byte. The
 * second channel's current readings are built from LoggerDevice fields.
 */
package com.torritro.f.ch.bleLogger.main.proxy;

import android.content.Context;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.bleLogger.data.activity.Dr230ConfigHelper;
import com.torritro.f.ch.bleLogger.main.activity.StartLoggerActivityDR230;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil;

import unnamed.ByteUtils;

/**
 * DR230 的设备差异策略。
 */
public class Dr230LoggerDeviceProxy extends StandardLoggerDeviceProxy {

    public Dr230LoggerDeviceProxy(String type) {
        super(type);
    }

    @Override
    public Class<?> getConfigActivityClass() {
        return StartLoggerActivityDR230.class;
    }

    /**
     * Number of configuration bytes expected for this model; the FLT subclass later keeps only the
     * first 435.
     */
    @Override
    public int getConfigLength() {
        return 512;
    }

    @Override
    public boolean requiresMtu() {
        return true;
    }

    /**
     * Returns the same array, not a copy, so changes made downstream affect the caller's buffer.
     */
    @Override
    public byte[] getConfigDataExtra(byte[] receiverData) {
        return receiverData;
    }

    @Override
    public void afterParseConfig(byte[] receiverData, LoggerStopData stopData, Context context) {
        // Reads the unit from stopData, so stopData must already have its unit set when this runs.
        Dr230ConfigHelper.INSTANCE.parseLoggerData(type, stopData, receiverData, stopData.getUnit(), context);
    }

    @Override
    public void afterParseStatistics(byte[] receiverData, LoggerStopData stopData, Context context) {
        // Each bit of byte 168 becomes a 0/1 flag. For example, 5 sets bits 0 and 2, giving
        // Th1Status=1 and Hh1Status=1 with the rest 0. Data shorter than 169 bytes throws.
        int statisticsStatus = ByteUtils.unsigned(receiverData[168]);
        stopData.setTh1Status((statisticsStatus & 1) == 1 ? 1 : 0);
        stopData.setTl1Status((statisticsStatus & 2) == 2 ? 1 : 0);
        stopData.setHh1Status((statisticsStatus & 4) == 4 ? 1 : 0);
        stopData.setHl1Status((statisticsStatus & 8) == 8 ? 1 : 0);
        stopData.setCh2ThStatus((statisticsStatus & 16) == 16 ? 1 : 0);
        stopData.setCh2TlStatus((statisticsStatus & 32) == 32 ? 1 : 0);
        stopData.setCh2HhStatus((statisticsStatus & 64) == 64 ? 1 : 0);
        stopData.setCh2HlStatus((statisticsStatus & 128) == 128 ? 1 : 0);
    }

    @Override
    public void fillCurrentData(LoggerDevice currentDevice, LoggerStopData stopData) {
        super.fillCurrentData(currentDevice, stopData);
        // Runs after the base fill, so these lines replace any second-channel values the
        // superclass may have set.
        if (currentDevice.isErrorProbe2()) {
            stopData.setCurrentTemp2("NC");
            stopData.setCurrentHum2("NC");
        } else {
            // Joins the double and unit as text: 25.5 with unit "C" gives "25.5C".
            stopData.setCurrentTemp2(currentDevice.getMaxTemperature() + currentDevice.getUnit());
            stopData.setCurrentHum2(currentDevice.getMinTemperature() + "%RH");
        }
    }

    @Override
    public String getIntervalText(Context context, int indexSamplingInterval) {
        // Uses the NFC interval table to turn the sampling-interval index into text.
        return ConfigIntervalUtil.getStrIntervalNFC(context, indexSamplingInterval);
    }

    @Override
    public String getServiceUuid() {
        return CommonBluetoothUuid.uuidFf00.getUuid().toString();
    }

    @Override
    public String getNotifyCharacteristicUuid() {
        return CommonBluetoothUuid.uuidFf01.getUuid().toString();
    }

    @Override
    public String getWriteCharacteristicUuid() {
        return CommonBluetoothUuid.uuidFf02.getUuid().toString();
    }

    @Override
    public int getAlarmType(byte[] receiverData) {
        // Always returns 2 and ignores receiverData.
        return 2;
    }
}
