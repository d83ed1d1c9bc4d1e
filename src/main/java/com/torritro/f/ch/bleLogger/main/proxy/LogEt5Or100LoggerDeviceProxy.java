/*
 * Standard strategy that only switches event-mark parsing to the compact format.
 */
package com.torritro.f.ch.bleLogger.main.proxy;

/**
 * LOGET5/LOGET100 使用紧凑格式的事件标记解析。
 */
public class LogEt5Or100LoggerDeviceProxy extends StandardLoggerDeviceProxy {

    public LogEt5Or100LoggerDeviceProxy(String type) {
        super(type);
    }

    @Override
    public boolean shouldParseCompactMarkEvent() {
        return true;
    }
}
