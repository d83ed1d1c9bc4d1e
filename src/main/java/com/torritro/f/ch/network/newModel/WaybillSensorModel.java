package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

/**
 * Holds one sensor reading: a name held in senorName, a unit code, the value, a limit flag, and
 * lower and upper limits. All fields are text except the int flag.
 */
public class WaybillSensorModel implements Serializable {
    private String senorName;
    private String unitCode;
    private String paramValue;
    /**
     * An int, so it reads as 0 when unset; its values are not defined in this class.
     */
    private int limitFlag;
    private String lowerLimit;
    private String upperLimit;

    public String getSenorName() {
        return senorName;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getParamValue() {
        return paramValue;
    }

    public int getLimitFlag() {
        return limitFlag;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }

    public String getUpperLimit() {
        return upperLimit;
    }
}
