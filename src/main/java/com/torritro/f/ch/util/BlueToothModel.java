/*
 * Holds one scanned classic-Bluetooth device and defines identity by MAC alone. That makes it
 * suitable for de-duplicating scan results in sets or by list contains checks. Name, type and bond
 * state never affect equality, so a re-discovered device with a changed name still counts as the
 * same entry.
 */
package com.torritro.f.ch.util;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

/**
 * 搜索到的经典蓝牙设备：名称、MAC、设备类型和配对状态；同一 MAC 视为同一设备
 */
public class BlueToothModel {

    private String name;
    private String mac;
    private int type;
    private int bondState;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * 设备大类，见 BluetoothClass.Device.Major
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBondState() {
        return bondState;
    }

    public void setBondState(int bondState) {
        this.bondState = bondState;
    }

    /**
     * 配对状态文字
     */
    public String getBondStateStr(Context context) {
        // The context argument is not used; the label depends only on bondState.
        switch (bondState) {
            case BluetoothDevice.BOND_BONDED:
                return "已配对";
            case BluetoothDevice.BOND_BONDING:
                return "正在配对";
            // Covers BOND_NONE and any unexpected value.
            default:
                return "未配对";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlueToothModel)) {
            return false;
        }
        // TextUtils.equals treats two null MACs as equal, which matches hashCode returning 0 for a
        // null MAC.
        return TextUtils.equals(mac, ((BlueToothModel) o).mac);
    }

    @Override
    public int hashCode() {
        return mac == null ? 0 : mac.hashCode();
    }
}
