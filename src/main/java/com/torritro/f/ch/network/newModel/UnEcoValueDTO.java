/*
 * Serializable holder for two float values and an int status, with plain getters and setters and
 * no logic linking them.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class UnEcoValueDTO implements Serializable {
    /**
     * Float fields default to 0.0f and keep values only to float precision, so 0.1 is stored
     * approximately.
     */
    private float electricityValue;
    private float electricityPriceValue;
    private int status;

    public float getElectricityPriceValue() {
        return electricityPriceValue;
    }

    public float getElectricityValue() {
        return electricityValue;
    }

    public int getStatus() {
        return status;
    }

    public void setElectricityPriceValue(float electricityPriceValue) {
        this.electricityPriceValue = electricityPriceValue;
    }

    public void setElectricityValue(float electricityValue) {
        this.electricityValue = electricityValue;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
