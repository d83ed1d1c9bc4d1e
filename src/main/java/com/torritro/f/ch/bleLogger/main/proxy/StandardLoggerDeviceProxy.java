/*
 * Adds no overrides, so all behaviour comes from BaseLoggerDeviceProxy.
 */
package com.torritro.f.ch.bleLogger.main.proxy;

/**
 * 大多数设备共用的默认策略。
 */
public class StandardLoggerDeviceProxy extends BaseLoggerDeviceProxy {

    public StandardLoggerDeviceProxy(String type) {
        super(type);
    }
}
