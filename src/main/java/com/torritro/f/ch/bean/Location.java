/*
 * One recorded position and the time it was recorded.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class Location implements Serializable {
    /**
     * Uses the same-package Date bean, whose time field is a public long.
     */
    private Date createTime;
    /**
     * Latitude and longitude are strings here, while DeviceDataBean holds them as doubles, so
     * moving a value between the two needs parsing or formatting.
     */
    private String latitude;
    private String longitude;

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
