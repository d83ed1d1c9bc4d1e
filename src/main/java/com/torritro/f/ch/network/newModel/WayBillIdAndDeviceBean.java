/*
 * A mutable pair of two long ids, id and deviceId, both 0 until set. Unlike the other classes in
 * newModel, it has setters, so code can fill it before use.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class WayBillIdAndDeviceBean implements Serializable {
    private long deviceId;
    private long id;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
