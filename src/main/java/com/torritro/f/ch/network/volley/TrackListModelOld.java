/*
 * Holds DeviceDataBean rows together with a total count. total is a separate field and is not
 * derived from rows, so the two agree only if whoever sets them keeps them in step.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;
import com.torritro.f.ch.bean.DeviceDataBean;

public class TrackListModelOld implements Serializable {
    private List<DeviceDataBean> rows;
    private int total;

    public List<DeviceDataBean> getRows() {
        return rows;
    }

    public void setRows(List<DeviceDataBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
