/*
 * Holds DeviceDataBean rows and a ProbeBean list in probes side by side, both mutable and null
 * until set.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;
import com.torritro.f.ch.bean.DeviceDataBean;
import com.torritro.f.ch.bean.ProbeBean;

public class DeviceDataListModelOld implements Serializable {
    private List<DeviceDataBean> rows;
    /**
     * A separate list; no code here links a probe to a row.
     */
    private List<ProbeBean> probes;

    public List<DeviceDataBean> getRows() {
        return rows;
    }

    public void setRows(List<DeviceDataBean> rows) {
        this.rows = rows;
    }

    public List<ProbeBean> getProbes() {
        return probes;
    }

    public void setProbes(List<ProbeBean> probes) {
        this.probes = probes;
    }
}
