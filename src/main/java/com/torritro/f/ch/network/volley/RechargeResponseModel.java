/*
 * Holds a recharge reply made of an order code, a result string and a success flag. success
 * defaults to false, so a reply that never sets it reads as failed. orderCode and result stay null
 * until they are set.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;

public class RechargeResponseModel implements Serializable {
    private String orderCode;
    private String result;
    private boolean success;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
