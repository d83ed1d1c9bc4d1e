/*
 * Holds DeviceBean rows plus authorityMap, which maps string keys to Integer values. Both are
 * settable and null until set.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import com.torritro.f.ch.bean.DeviceBean;

public class DeviceListModelOld implements Serializable {
    /**
     * Values may be null, and get on a missing key also returns null, so unboxing the result to
     * int would throw a NullPointerException.
     */
    private Map<String,Integer> authorityMap;
    private List<DeviceBean> rows;

    public Map<String,Integer> getAuthorityMap() {
        return authorityMap;
    }

    public void setAuthorityMap(Map<String,Integer> authorityMap) {
        this.authorityMap = authorityMap;
    }

    public List<DeviceBean> getRows() {
        return rows;
    }

    public void setRows(List<DeviceBean> rows) {
        this.rows = rows;
    }
}
