package com.smart.ble.model.bluetooth;

import android.os.ParcelUuid;

/**
 * 蓝牙 UUID 常量的基类
 */
public abstract class BluetoothUuidBase {

    /**
     * 记录仪的数据管理服务（扫描时按它识别记录仪）
     */
    public static final ParcelUuid MANAGE_SERVICE = ParcelUuid.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
}
