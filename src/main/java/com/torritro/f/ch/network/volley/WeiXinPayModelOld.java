/*
 * Holds the values needed to start a payment: appid, partnerid, prepayid, noncestr, timestamp,
 * packageX and sign, plus orderCode and orderCodeId. Every field is a String, including timestamp,
 * so no number conversion happens here. Values are returned exactly as they were stored, and any
 * field that is not set stays null.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;

public class WeiXinPayModelOld implements Serializable {
    private String orderCodeId;
    private String appid;
    private String noncestr;
    private String orderCode;
    private String packageX;
    private String partnerid;
    private String prepayid;
    /**
     * Stored and returned as given; nothing here recomputes or verifies it against the other
     * fields.
     */
    private String sign;
    /**
     * A String rather than a number, so it keeps whatever form it was stored in, including leading
     * zeros.
     */
    private String timestamp;

    public String getOrderCodeId() {
        return orderCodeId;
    }

    public void setOrderCodeId(String orderCodeId) {
        this.orderCodeId = orderCodeId;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
