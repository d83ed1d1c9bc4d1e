/*
 * Describes one device by id, name, GUID and the fridge and storage names it sits under, plus a
 * selection flag.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class DeviceBeanNew implements Serializable {
    private int id;
    /**
     * The only field with a setter, so it is the one piece of state callers can change after the
     * bean is built; it starts false.
     */
    private boolean select;
    private String deviceName;
    private String deviceGuid;
    private String fridgeName;
    private String storageName;

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceGuid() {
        return deviceGuid;
    }

    public String getFridgeName() {
        return fridgeName;
    }

    public String getStorageName() {
        return storageName;
    }
}
