/*
 * Holds one list of PayOrderVo rows. The list is null until setRows runs, and getRows returns that
 * same list rather than a copy.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;
import com.torritro.f.ch.bean.PayOrderVo;

public class OrderListModelOld implements Serializable {
    private List<PayOrderVo> rows;

    public List<PayOrderVo> getRows() {
        return rows;
    }

    public void setRows(List<PayOrderVo> rows) {
        this.rows = rows;
    }
}
