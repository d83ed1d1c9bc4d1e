/*
 * Plain serializable holder for a wallet entry: a device name, an integer status, a creation time
 * and a price, each with a getter and setter and no checks or defaults beyond Java's zero and
 * null.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class WalletBean implements Serializable {
    private String deviceName;
    private int status;
    private Date createTime;
    private double price;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
