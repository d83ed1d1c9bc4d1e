package com.torritro.f.ch.bleLogger.main.proxy;

/**
 * GSP6 Pro Ink 属于 GSP6 Pro 家族设备；按键音字节位置不同。
 */
public class Gsp6ProInkLoggerDeviceProxy extends Gsp6ProLoggerDeviceProxy {

    public Gsp6ProInkLoggerDeviceProxy(String type) {
        super(type);
    }

    /**
     * Only the byte position differs. All other Gsp6Pro behavior is inherited.
     */
    @Override
    public byte getButtonSoundByte(byte[] receiverData) {
        return receiverData[117];
    }
}
