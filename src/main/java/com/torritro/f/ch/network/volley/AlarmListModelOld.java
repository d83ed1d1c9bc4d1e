/*
 * Holds the AlarmBean rows under rows, with a getter and a setter; rows stays null until set.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;
import com.torritro.f.ch.bean.AlarmBean;

public class AlarmListModelOld implements Serializable {
    private List<AlarmBean> rows;

    public List<AlarmBean> getRows() {
        return rows;
    }

    public void setRows(List<AlarmBean> rows) {
        this.rows = rows;
    }
}
