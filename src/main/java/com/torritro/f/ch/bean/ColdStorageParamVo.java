/*
 * Serializable holder for one cold-storage device's readings and settings, with no logic beyond
 * getters and setters. Readings are kept as strings and state and capability switches as booleans.
 * Two parameter sets, normal and save-energy, are each held in two forms: an ApiDeviceParamVo and
 * a BleParamListResponse TypeParamListBean. Nothing links the fields, so each one keeps its Java
 * default (null, false or 0) until its own setter runs, and setting one form of a parameter set
 * never updates the other.
 */
package com.torritro.f.ch.bean;

import com.torritro.f.ch.network.newModel.BleParamListResponse;
import com.torritro.f.ch.unit.model.ApiDeviceParamVo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before the change can no
 * longer be read. Serializing an instance also needs the two nested parameter types to be
 * Serializable whenever those fields are non-null.
 */
public class ColdStorageParamVo implements Serializable{
    /**
     * Temperatures and values are plain text with no unit attached; the unit lives separately in
     * temperatureUnit, and no parsing or range check happens in this class, so callers must
     * convert and validate.
     */
    private String currentTemperature;

    private String onTemperature;

    private String offTemperature;

    private String defrostTemperValue;

    private String foodTemperValue;

    private String averageCurrentValue;

    private String energyValue;

    /**
     * 温度单位
     */
    private String temperatureUnit;

    private boolean cooling;

    private boolean wind;

    private boolean defrost;

    private boolean heating;

    private boolean heatingWait;

    /**
     * Each of defrostTemper, averageCurrent and foodTemper pairs with the string field of the same
     * stem, but flag and value are set independently, so a value may be present while its flag is
     * false.
     */
    private boolean defrostTemper;

    private boolean averageCurrent;

    private boolean foodTemper;

    /**
     * Normal-mode parameters in two independent representations; callers must fill and read the
     * same form, since neither is copied into the other.
     */
    private ApiDeviceParamVo apiDeviceParamVo;
    private BleParamListResponse.DataBean.TypeParamListBean apiDeviceParamVoNew;
    /**
     * 是否存在节电模式
     */
    private boolean supportSaveEnergy;

    /**
     * 节电模式下的参数
     */
    private ApiDeviceParamVo apiSaveEnergyParamVo;
    /**
     * Save-energy counterpart of apiDeviceParamVoNew, with the same rule that it is independent of
     * apiSaveEnergyParamVo.
     */
    private BleParamListResponse.DataBean.TypeParamListBean apiSaveEnergyParamVoNew;
    /**
     * 是否用ech
     */
    private boolean supportEnergy;

    /**
     * 是否检测门开数据
     */
    private boolean supportOpenDoor;

    /**
     * 开门检测 次数
     */
    private int openDoorCount;
    /**
     * 是否有开关模式
     */
    private boolean supportSwitch;

    /**
     * 蓝牙设备连接密码
     */
    private int password;

    public String getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(String currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public String getOnTemperature() {
        return onTemperature;
    }

    public void setOnTemperature(String onTemperature) {
        this.onTemperature = onTemperature;
    }

    public String getOffTemperature() {
        return offTemperature;
    }

    public void setOffTemperature(String offTemperature) {
        this.offTemperature = offTemperature;
    }

    public String getDefrostTemperValue() {
        return defrostTemperValue;
    }

    public void setDefrostTemperValue(String defrostTemperValue) {
        this.defrostTemperValue = defrostTemperValue;
    }

    public String getFoodTemperValue() {
        return foodTemperValue;
    }

    public void setFoodTemperValue(String foodTemperValue) {
        this.foodTemperValue = foodTemperValue;
    }

    public String getAverageCurrentValue() {
        return averageCurrentValue;
    }

    public void setAverageCurrentValue(String averageCurrentValue) {
        this.averageCurrentValue = averageCurrentValue;
    }

    public String getEnergyValue() {
        return energyValue;
    }

    public void setEnergyValue(String energyValue) {
        this.energyValue = energyValue;
    }

    public boolean isCooling() {
        return cooling;
    }

    public void setCooling(boolean cooling) {
        this.cooling = cooling;
    }

    public boolean isWind() {
        return wind;
    }

    public void setWind(boolean wind) {
        this.wind = wind;
    }

    public boolean isDefrost() {
        return defrost;
    }

    public void setDefrost(boolean defrost) {
        this.defrost = defrost;
    }

    public boolean isHeating() {
        return heating;
    }

    public void setHeating(boolean heating) {
        this.heating = heating;
    }

    public boolean isHeatingWait() {
        return heatingWait;
    }

    public void setHeatingWait(boolean heatingWait) {
        this.heatingWait = heatingWait;
    }

    public boolean isDefrostTemper() {
        return defrostTemper;
    }

    public void setDefrostTemper(boolean defrostTemper) {
        this.defrostTemper = defrostTemper;
    }

    public boolean isAverageCurrent() {
        return averageCurrent;
    }

    public void setAverageCurrent(boolean averageCurrent) {
        this.averageCurrent = averageCurrent;
    }

    public boolean isFoodTemper() {
        return foodTemper;
    }

    public void setFoodTemper(boolean foodTemper) {
        this.foodTemper = foodTemper;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public ApiDeviceParamVo getApiDeviceParamVo() {
        return apiDeviceParamVo;
    }

    public void setApiDeviceParamVo(ApiDeviceParamVo apiDeviceParamVo) {
        this.apiDeviceParamVo = apiDeviceParamVo;
    }

    /**
     * This flag is not tied to the save-energy parameter objects: it can be true while both are
     * null, so callers should null-check those fields before use.
     */
    public boolean isSupportSaveEnergy() {
        return supportSaveEnergy;
    }

    public void setSupportSaveEnergy(boolean supportSaveEnergy) {
        this.supportSaveEnergy = supportSaveEnergy;
    }

    public ApiDeviceParamVo getApiSaveEnergyParamVo() {
        return apiSaveEnergyParamVo;
    }

    public void setApiSaveEnergyParamVo(ApiDeviceParamVo apiSaveEnergyParamVo) {
        this.apiSaveEnergyParamVo = apiSaveEnergyParamVo;
    }

    public boolean isSupportEnergy() {
        return supportEnergy;
    }

    public void setSupportEnergy(boolean supportEnergy) {
        this.supportEnergy = supportEnergy;
    }

    public boolean isSupportOpenDoor() {
        return supportOpenDoor;
    }

    public void setSupportOpenDoor(boolean supportOpenDoor) {
        this.supportOpenDoor = supportOpenDoor;
    }

    /**
     * A plain int with default 0, so a device that never reported a count cannot be told apart
     * from one that reported zero.
     */
    public int getOpenDoorCount() {
        return openDoorCount;
    }

    public void setOpenDoorCount(int openDoorCount) {
        this.openDoorCount = openDoorCount;
    }

    public boolean isSupportSwitch() {
        return supportSwitch;
    }

    public void setSupportSwitch(boolean supportSwitch) {
        this.supportSwitch = supportSwitch;
    }

    /**
     * Held as an int, so a numeric code with leading zeros loses them; for example, text "0123"
     * parsed to an int comes back as 123.
     */
    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    /**
     * The only constructor; every field starts at its Java default until a setter is called.
     */
    public ColdStorageParamVo(){}

    public BleParamListResponse.DataBean.TypeParamListBean getApiDeviceParamVoNew() {
        return apiDeviceParamVoNew;
    }

    public void setApiDeviceParamVoNew(BleParamListResponse.DataBean.TypeParamListBean apiDeviceParamVoNew) {
        this.apiDeviceParamVoNew = apiDeviceParamVoNew;
    }

    public BleParamListResponse.DataBean.TypeParamListBean getApiSaveEnergyParamVoNew() {
        return apiSaveEnergyParamVoNew;
    }

    public void setApiSaveEnergyParamVoNew(BleParamListResponse.DataBean.TypeParamListBean apiSaveEnergyParamVoNew) {
        this.apiSaveEnergyParamVoNew = apiSaveEnergyParamVoNew;
    }
}
