/*
 * Groups the service, notify and write UUIDs into two matching sets, one per logger family, so a
 * caller picks one set and uses its three values together. Each constant refers to a shared
 * CommonBluetoothUuid value and does not build its own.
 */
package com.smart.ble.model.bluetooth;

import android.os.ParcelUuid;

/**
 * 记录仪通讯用的服务和特征：一般记录仪为 fff0/fff1/fff2，DR-230 系列（0xE001、0xE002）为 ff00/ff01/ff02
 */
public class BleUuids {

    public static final ParcelUuid SERVICE = CommonBluetoothUuid.uuidFff0;
    public static final ParcelUuid NOTIFY = CommonBluetoothUuid.uuidFff1;
    public static final ParcelUuid WRITE = CommonBluetoothUuid.uuidFff2;

    public static final ParcelUuid SERVICE_E = CommonBluetoothUuid.uuidFf00;
    public static final ParcelUuid NOTIFY_E = CommonBluetoothUuid.uuidFf01;
    public static final ParcelUuid WRITE_E = CommonBluetoothUuid.uuidFf02;
}
