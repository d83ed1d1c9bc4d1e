/*
 * Strategy for GSP6 Pro loggers. It requires MTU, supports button sound and skips the status
 * block. The LCD display time is read from the leading bits of a byte. The record count comes from
 * the configuration already stored in stopData, capped at a fixed maximum, rather than from the
 * statistics bytes.
 */
package com.torritro.f.ch.bleLogger.main.proxy;

import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.util.log.AppLogger;

import unnamed.ByteUtils;

public class Gsp6ProLoggerDeviceProxy extends StandardLoggerDeviceProxy {

    /**
     * Upper limit handed to limitHistoryRecordCount for the stored record count.
     */
    private static final int MAX_HISTORY_RECORD_COUNT = 100000;

    public Gsp6ProLoggerDeviceProxy(String type) {
        super(type);
    }

    @Override
    public boolean requiresMtu() {
        return true;
    }

    @Override
    public boolean supportsButtonSound() {
        return true;
    }

    @Override
    public int getLcdShowTime(byte time) {
        // 取二进制串的前 4 位作为显示时间
        String binaryTime = ByteUtils.toBinaryString(time).substring(0, 4);
        // The first four binary digits are parsed in base 2, so a string starting "1010" gives 10.
        return ByteUtils.parseInt(binaryTime, 2);
    }

    @Override
    public void parseStatisticsCount(byte[] receiverData, LoggerStopData stopData) {
        // Ignores receiverData. The count already in stopData is limited to
        // MAX_HISTORY_RECORD_COUNT and then logged.
        limitHistoryRecordCount(stopData.getLoggerCount(), stopData, MAX_HISTORY_RECORD_COUNT);
        AppLogger.i("LoggerRecordCount", "type=" + type
                + ", source=config, readCount=" + stopData.getLoggerCount());
    }

    @Override
    public boolean shouldParseStatusBlock() {
        return false;
    }
}
