/*
 * Pairs the probe definitions of a device with its data rows, so rows can be read in terms of the
 * listed probes.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceDataList implements Serializable {
    private List<ProbeBean> probes;
    /**
     * Each row is one DeviceDataBean; the list is null until setRows runs.
     */
    private List<DeviceDataBean> rows;

    public List<ProbeBean> getProbes() {
        return probes;
    }

    public void setProbes(List<ProbeBean> probes) {
        this.probes = probes;
    }

    public List<DeviceDataBean> getRows() {
        return rows;
    }

    public void setRows(List<DeviceDataBean> rows) {
        this.rows = rows;
    }
}
