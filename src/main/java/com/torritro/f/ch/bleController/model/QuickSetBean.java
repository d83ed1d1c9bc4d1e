/*
 * Serializable carrier for four temperature-related parameters: on, off and set temperature, plus
 * backlash. Each parameter is kept in two parallel forms, an ApiDeviceTypeParamVo and a
 * BleParamListResponse.DataBean.TypeParamListBean whose name ends in New. Each form has its own
 * getter and setter. Nothing links a field to its New twin, so setting one leaves the other
 * unchanged.
 */
package com.torritro.f.ch.bleController.model;

import com.torritro.f.ch.network.newModel.BleParamListResponse;
import com.torritro.f.ch.unit.model.ApiDeviceTypeParamVo;

import java.io.Serializable;

public class QuickSetBean implements Serializable {
    /**
     * Java serialization of this bean succeeds only if each non-null field's type is itself
     * Serializable; otherwise writeObject throws NotSerializableException.
     */
    private ApiDeviceTypeParamVo onTemper;
    private ApiDeviceTypeParamVo offTemper;
    private ApiDeviceTypeParamVo setTemper;
    private ApiDeviceTypeParamVo backLash;

    /**
     * Mirrors the four fields above in the response-bean type; either form may stay null while the
     * other is filled.
     */
    private BleParamListResponse.DataBean.TypeParamListBean onTemperNew;
    private BleParamListResponse.DataBean.TypeParamListBean offTemperNew;
    private BleParamListResponse.DataBean.TypeParamListBean setTemperNew;
    private BleParamListResponse.DataBean.TypeParamListBean backLashNew;

    public ApiDeviceTypeParamVo getOnTemper() {
        return onTemper;
    }

    public void setOnTemper(ApiDeviceTypeParamVo onTemper) {
        this.onTemper = onTemper;
    }

    public ApiDeviceTypeParamVo getOffTemper() {
        return offTemper;
    }

    public void setOffTemper(ApiDeviceTypeParamVo offTemper) {
        this.offTemper = offTemper;
    }

    public ApiDeviceTypeParamVo getSetTemper() {
        return setTemper;
    }

    public void setSetTemper(ApiDeviceTypeParamVo setTemper) {
        this.setTemper = setTemper;
    }

    public ApiDeviceTypeParamVo getBackLash() {
        return backLash;
    }

    public void setBackLash(ApiDeviceTypeParamVo backLash) {
        this.backLash = backLash;
    }

    public BleParamListResponse.DataBean.TypeParamListBean getOnTemperNew() {
        return onTemperNew;
    }

    public void setOnTemperNew(BleParamListResponse.DataBean.TypeParamListBean onTemperNew) {
        this.onTemperNew = onTemperNew;
    }

    public BleParamListResponse.DataBean.TypeParamListBean getOffTemperNew() {
        return offTemperNew;
    }

    public void setOffTemperNew(BleParamListResponse.DataBean.TypeParamListBean offTemperNew) {
        this.offTemperNew = offTemperNew;
    }

    public BleParamListResponse.DataBean.TypeParamListBean getSetTemperNew() {
        return setTemperNew;
    }

    public void setSetTemperNew(BleParamListResponse.DataBean.TypeParamListBean setTemperNew) {
        this.setTemperNew = setTemperNew;
    }

    public BleParamListResponse.DataBean.TypeParamListBean getBackLashNew() {
        return backLashNew;
    }

    public void setBackLashNew(BleParamListResponse.DataBean.TypeParamListBean backLashNew) {
        this.backLashNew = backLashNew;
    }
}
