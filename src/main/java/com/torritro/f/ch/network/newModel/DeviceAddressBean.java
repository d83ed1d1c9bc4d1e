/*
 * Pairs an address with the monitor time it belongs to, both kept as text and exposed read-only.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class DeviceAddressBean implements Serializable {
    private String address;
    private String monitorTime;

    public String getAddress() {
        return address;
    }

    public String getMonitorTime() {
        return monitorTime;
    }
}
