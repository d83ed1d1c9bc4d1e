/*
 * Serializable carrier for the parameters of one payment call, plus the order identifiers and
 * amount the app keeps next to them. There is no validation; every value is stored exactly as set.
 */
package com.torritro.f.ch.unit.model;

import java.io.Serializable;

/**
 * 微信支付参数，money 为应付金额（分），orderId 为订单号，orderIdNew 为订单 id
 */
public class PayModel implements Serializable {

    /**
     * The signing fields are all strings, including timeStamp, so they are stored without any
     * numeric conversion.
     */
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;
    private String extData;
    /**
     * Three separate order identifiers exist: orderId and orderCodeId are strings, while
     * orderIdNew is a long.
     */
    private String orderId;
    private String orderCodeId;
    /**
     * A primitive, so an instance that was never filled in reports 0 rather than null, and the
     * same holds for money.
     */
    private long orderIdNew;
    private int money;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCodeId() {
        return orderCodeId;
    }

    public void setOrderCodeId(String orderCodeId) {
        this.orderCodeId = orderCodeId;
    }

    public long getOrderIdNew() {
        return orderIdNew;
    }

    public void setOrderIdNew(long orderIdNew) {
        this.orderIdNew = orderIdNew;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
