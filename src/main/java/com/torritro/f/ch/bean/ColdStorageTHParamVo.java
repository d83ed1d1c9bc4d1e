/*
 * Snapshot of one device's temperature and humidity state: the nested ApiDeviceParamVo, current
 * readings, on and off thresholds, a unit string and three mode flags. All readings and thresholds
 * are stored as strings, so any comparison or arithmetic needs parsing by the caller. The booleans
 * default to false and the object references to null until set, so a fresh instance reports no
 * switch support and no active mode.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;
import com.torritro.f.ch.unit.model.ApiDeviceParamVo;

public class ColdStorageTHParamVo implements Serializable {
    /**
     * Nested parameter object kept by reference; it stays null unless setApiDeviceParamVo is
     * called.
     */
    private ApiDeviceParamVo apiDeviceParamVo;
    /**
     * False by default, so a screen that reads it before it is filled treats the device as having
     * no switch support.
     */
    private boolean supportSwitch;
    /**
     * Current humidity and current temperature are strings, which keeps whatever formatting they
     * were given but means they must be parsed before any comparison.
     */
    private String currentHumi;
    private String currentTemperature;
    /**
     * The off and on values form two pairs, humidity and temperature, and are set independently;
     * nothing here checks that on and off differ or are ordered.
     */
    private String offHumi;
    private String offTemperature;
    private String onHumi;
    private String onTemperature;
    /**
     * A String here, while UserBean keeps temperatureUnit as an int, so the two cannot be compared
     * without conversion.
     */
    private String temperatureUnit;
    /**
     * Cooling, heating and heatingWait are separate flags; this class does not stop more than one
     * of them being true at once.
     */
    private boolean cooling;
    private boolean heating;
    private boolean heatingWait;

    public ApiDeviceParamVo getApiDeviceParamVo() {
        return apiDeviceParamVo;
    }

    public void setApiDeviceParamVo(ApiDeviceParamVo apiDeviceParamVo) {
        this.apiDeviceParamVo = apiDeviceParamVo;
    }

    public boolean isSupportSwitch() {
        return supportSwitch;
    }

    public void setSupportSwitch(boolean supportSwitch) {
        this.supportSwitch = supportSwitch;
    }

    public String getCurrentHumi() {
        return currentHumi;
    }

    public void setCurrentHumi(String currentHumi) {
        this.currentHumi = currentHumi;
    }

    public String getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(String currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public String getOffHumi() {
        return offHumi;
    }

    public void setOffHumi(String offHumi) {
        this.offHumi = offHumi;
    }

    public String getOffTemperature() {
        return offTemperature;
    }

    public void setOffTemperature(String offTemperature) {
        this.offTemperature = offTemperature;
    }

    public String getOnHumi() {
        return onHumi;
    }

    public void setOnHumi(String onHumi) {
        this.onHumi = onHumi;
    }

    public String getOnTemperature() {
        return onTemperature;
    }

    public void setOnTemperature(String onTemperature) {
        this.onTemperature = onTemperature;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public boolean isCooling() {
        return cooling;
    }

    public void setCooling(boolean cooling) {
        this.cooling = cooling;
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
}
