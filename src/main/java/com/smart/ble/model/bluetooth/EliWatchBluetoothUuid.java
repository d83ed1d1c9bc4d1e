package com.smart.ble.model.bluetooth;

import android.os.ParcelUuid;

/**
 * 蓝牙UUid
 */
public class EliWatchBluetoothUuid extends BluetoothUuidBase {
    /**
     * 主服务
     */
    public final static ParcelUuid PRIMARY_SERVICE
            = ParcelUuid
            .fromString("0000f00d-0000-1000-8000-00805f9b34fb");
    /**
     * 发送数据
     */
    public static final ParcelUuid PRIMARY_CHARAS_SEND
            = ParcelUuid
            .fromString("0000FF10-0000-1000-8000-00805F9B34FB");
    /**
     * 接收数据，需要监听
     */
    public static final ParcelUuid PRIMARY_CHARAS_RECEIVE //  持续接收数据
            = ParcelUuid
            .fromString("0000FF11-0000-1000-8000-00805F9B34FB");
}
