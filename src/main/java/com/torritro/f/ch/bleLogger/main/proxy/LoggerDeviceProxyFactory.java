/*
 * Maps a device type code to its proxy strategy. Matching is by exact string, and any empty or
 * unknown code gets the standard proxy. Each proxy keeps the type it was created with.
 */
package com.torritro.f.ch.bleLogger.main.proxy;

import android.text.TextUtils;

/**
 * 根据设备型号创建对应策略。
 * <p>
 * 新增型号时优先在这里登记映射，再按需要添加自定义代理类。
 */
public final class LoggerDeviceProxyFactory {

    private LoggerDeviceProxyFactory() {
    }

    public static BaseLoggerDeviceProxy create(String type) {
        // A null or empty type still yields a working proxy, which stores that null or empty type.
        if (TextUtils.isEmpty(type)) {
            return new StandardLoggerDeviceProxy(type);
        }

        // The comparison is case-sensitive, so "0xe001" does not match "0xE001" and falls to the
        // standard proxy.
        switch (type) {
            case "0xE001":
                return new Dr230LoggerDeviceProxy(type);
            case "0xE002":
                return new Dr230FltLoggerDeviceProxy(type);
            case "0xD006":
                return new Gsp6ProLoggerDeviceProxy(type);
            case "0xD00B":
                return new Gsp6ProInkLoggerDeviceProxy(type);
            // Both codes share the single-use LOGET1B behaviour.
            case "0x0103":
            case "0x0104":
                return new LogEt1BLoggerDeviceProxy(type);
            case "0xC0A1":
            case "0xC1A1":
            case "0xC3A1":
            case "0xC4A1":
            case "0xC5A1":
            case "0xC6A1":
            case "0xB032":
            case "0xB033":
            case "0xB034":
            case "0xB035":
                return new LogEt5Or100LoggerDeviceProxy(type);
            // These codes fall through to default; they are listed only to record that they use
            // the standard proxy.
            case "0xB1A0":
            case "0xC211":
            case "0xC221":
            case "0xC231":
            case "0xC232":
            case "0xC233":
            case "0xC240":
            case "0x3308":
            default:
                return new StandardLoggerDeviceProxy(type);
        }
    }
}
