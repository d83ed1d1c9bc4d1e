/*
 * Pairs a ColdStorageParamVo with a DeviceBean, held in coldStorageParamVo and deviceVo. Both are
 * mutable and null until set.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import com.torritro.f.ch.bean.ColdStorageParamVo;
import com.torritro.f.ch.bean.DeviceBean;

public class ColdStorageModelOld implements Serializable {
    /**
     * Same field name as in ColdStorageTHModel but a different type, so the two classes are not
     * interchangeable.
     */
    private ColdStorageParamVo coldStorageParamVo;
    private DeviceBean deviceVo;

    public ColdStorageParamVo getColdStorageParamVo() {
        return coldStorageParamVo;
    }

    public void setColdStorageParamVo(ColdStorageParamVo coldStorageParamVo) {
        this.coldStorageParamVo = coldStorageParamVo;
    }

    public DeviceBean getDeviceVo() {
        return deviceVo;
    }

    public void setDeviceVo(DeviceBean deviceVo) {
        this.deviceVo = deviceVo;
    }
}
