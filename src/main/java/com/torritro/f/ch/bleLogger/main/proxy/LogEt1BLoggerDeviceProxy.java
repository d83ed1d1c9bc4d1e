/*
 * Strategy for single-use loggers. It turns off password support and turns on promote-on-select,
 * compact mark events, zero-count data pages, keeping the start delay on immediate start, and a
 * configuration connection guard. After statistics are parsed, it reduces every temperature and
 * humidity alarm status to a 0/1 flag.
 */
package com.torritro.f.ch.bleLogger.main.proxy;

import android.content.Context;

import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;

/**
 * LOGET1B 是一次性设备：启动延迟和报警状态处理与标准协议不同。
 */
public class LogEt1BLoggerDeviceProxy extends StandardLoggerDeviceProxy {

    public LogEt1BLoggerDeviceProxy(String type) {
        super(type);
    }

    /**
     * Returning false means the password is not handled for this model.
     */
    @Override
    public boolean supportsPassword() {
        return false;
    }

    @Override
    public boolean isOneTimeLogger() {
        return true;
    }

    @Override
    public boolean shouldPromoteOnSelect() {
        return true;
    }

    @Override
    public boolean shouldParseCompactMarkEvent() {
        return true;
    }

    @Override
    public boolean shouldAllowZeroCountDataPage() {
        return true;
    }

    @Override
    public boolean keepsStartDelayWhenImmediate() {
        return true;
    }

    @Override
    public void afterParseStatistics(byte[] receiverData, LoggerStopData stopData, Context context) {
        // Counts become flags: 3 becomes 1, 0 stays 0, and negative values become 0. Th2, Th3 and
        // Tl2 are normalized here as well.
        stopData.setTh3Status(stopData.getTh3Status() >= 1 ? 1 : 0);
        stopData.setTh2Status(stopData.getTh2Status() >= 1 ? 1 : 0);
        stopData.setTh1Status(stopData.getTh1Status() >= 1 ? 1 : 0);
        stopData.setTl1Status(stopData.getTl1Status() >= 1 ? 1 : 0);
        stopData.setTl2Status(stopData.getTl2Status() >= 1 ? 1 : 0);
        stopData.setHh1Status(stopData.getHh1Status() >= 1 ? 1 : 0);
        stopData.setHl1Status(stopData.getHl1Status() >= 1 ? 1 : 0);
    }

    @Override
    public boolean needsConfigConnectionGuard() {
        return true;
    }
}
