/*
 * Same shape as ColdStorageModelOld, but the parameter field holds a ColdStorageTHParamVo; both
 * fields are mutable and null until set.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import com.torritro.f.ch.bean.ColdStorageTHParamVo;
import com.torritro.f.ch.bean.DeviceBean;

public class ColdStorageTHModel implements Serializable {
    /**
     * The name matches ColdStorageModelOld's field while the type differs, so code written for one
     * class does not compile against the other.
     */
    private ColdStorageTHParamVo coldStorageParamVo;
    private DeviceBean deviceVo;

    public ColdStorageTHParamVo getColdStorageParamVo() {
        return coldStorageParamVo;
    }

    public void setColdStorageParamVo(ColdStorageTHParamVo coldStorageParamVo) {
        this.coldStorageParamVo = coldStorageParamVo;
    }

    public DeviceBean getDeviceVo() {
        return deviceVo;
    }

    public void setDeviceVo(DeviceBean deviceVo) {
        this.deviceVo = deviceVo;
    }
}
