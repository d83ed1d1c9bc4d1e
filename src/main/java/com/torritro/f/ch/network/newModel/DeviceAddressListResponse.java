/*
 * Wraps a list of DeviceAddressBean entries; getData returns the stored list reference itself, or
 * null when none was set.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DeviceAddressListResponse implements Serializable {
    private List<DeviceAddressBean> data;

    public List<DeviceAddressBean> getData() {
        return data;
    }
}
