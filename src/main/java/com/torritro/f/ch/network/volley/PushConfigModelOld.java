/*
 * Carries an alarm push configuration: an ApiAlarmPushConfigVo plus three pairs of string lists.
 * There is one pair each for the alarm, alarmExt and alarmExt2 groups, and each pair holds all
 * parameter names and the selected parameter values. A legacy flag travels alongside them. The
 * class only stores and returns these references; it does not check that a selected value appears
 * among the names of its group.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;
import com.torritro.f.ch.unit.model.ApiAlarmPushConfigVo;

public class PushConfigModelOld implements Serializable {
    /**
     * Selected values for the alarmExt2 group. This list is kept apart from the alarmExt and base
     * alarm selections and may be null if it is never set.
     */
    private List<String> alarmExt2SelectParamValues;
    private List<String> alarmExtSelectParamValues;
    private List<String> alarmSelectParamValues;
    /**
     * All parameter names for the base alarm group. The Ext and Ext2 groups have their own name
     * lists below, and each of these lists is null until it is set.
     */
    private List<String> alarmAllParamNames;
    private List<String> alarmExt2AllParamNames;
    private List<String> alarmExtAllParamNames;
    /**
     * The config object that travels with the lists. It is returned as stored, so changes made
     * through the getter's result affect this model.
     */
    private ApiAlarmPushConfigVo apiAlarmPushConfigVo;
    /**
     * A primitive that defaults to false, so unlike every other field here it is never null.
     */
    private boolean legacy;

    public List<String> getAlarmExt2SelectParamValues() {
        return alarmExt2SelectParamValues;
    }

    public void setAlarmExt2SelectParamValues(List<String> alarmExt2SelectParamValues) {
        this.alarmExt2SelectParamValues = alarmExt2SelectParamValues;
    }

    public List<String> getAlarmExtSelectParamValues() {
        return alarmExtSelectParamValues;
    }

    public void setAlarmExtSelectParamValues(List<String> alarmExtSelectParamValues) {
        this.alarmExtSelectParamValues = alarmExtSelectParamValues;
    }

    public List<String> getAlarmSelectParamValues() {
        return alarmSelectParamValues;
    }

    public void setAlarmSelectParamValues(List<String> alarmSelectParamValues) {
        this.alarmSelectParamValues = alarmSelectParamValues;
    }

    public List<String> getAlarmAllParamNames() {
        return alarmAllParamNames;
    }

    public void setAlarmAllParamNames(List<String> alarmAllParamNames) {
        this.alarmAllParamNames = alarmAllParamNames;
    }

    public List<String> getAlarmExt2AllParamNames() {
        return alarmExt2AllParamNames;
    }

    public void setAlarmExt2AllParamNames(List<String> alarmExt2AllParamNames) {
        this.alarmExt2AllParamNames = alarmExt2AllParamNames;
    }

    public List<String> getAlarmExtAllParamNames() {
        return alarmExtAllParamNames;
    }

    public void setAlarmExtAllParamNames(List<String> alarmExtAllParamNames) {
        this.alarmExtAllParamNames = alarmExtAllParamNames;
    }

    public ApiAlarmPushConfigVo getApiAlarmPushConfigVo() {
        return apiAlarmPushConfigVo;
    }

    public void setApiAlarmPushConfigVo(ApiAlarmPushConfigVo apiAlarmPushConfigVo) {
        this.apiAlarmPushConfigVo = apiAlarmPushConfigVo;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public void setLegacy(boolean legacy) {
        this.legacy = legacy;
    }
}
