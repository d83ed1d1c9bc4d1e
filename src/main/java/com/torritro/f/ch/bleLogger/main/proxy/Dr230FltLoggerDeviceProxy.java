/*
 * DR230 variant that keeps all DR230 behaviour but opens its own configuration and chart screens.
 * It also trims the configuration bytes before they are passed on.
 */
package com.torritro.f.ch.bleLogger.main.proxy;

import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityDr230FltNew;
import com.torritro.f.ch.bleLogger.main.activity.StartLoggerActivityDR230FLT;

/**
 * DR230FLT 使用与 DR230 不同的配置页和图表页，配置数据只取前 435 字节。
 */
public class Dr230FltLoggerDeviceProxy extends Dr230LoggerDeviceProxy {

    public Dr230FltLoggerDeviceProxy(String type) {
        super(type);
    }

    @Override
    public Class<?> getConfigActivityClass() {
        return StartLoggerActivityDR230FLT.class;
    }

    @Override
    public Class<?> getDataActivityClass() {
        return DataChartActivityDr230FltNew.class;
    }

    @Override
    public byte[] getConfigDataExtra(byte[] receiverData) {
        // arraycopy throws an index-out-of-bounds exception if receiverData holds fewer than 435
        // bytes.
        byte[] data = new byte[435];
        System.arraycopy(receiverData, 0, data, 0, data.length);
        return data;
    }
}
