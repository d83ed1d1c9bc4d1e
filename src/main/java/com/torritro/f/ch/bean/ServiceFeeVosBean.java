/*
 * One service price option: an int service type, a name, a content description, a discount text
 * and two int fees.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class ServiceFeeVosBean implements Serializable {
    private int serviceType;
    private String nameCn;
    /**
     * The discount text and discountFee are set separately; nothing here computes one from the
     * other or from originFee.
     */
    private String discount;
    /**
     * The fees are ints, so they hold whole units only, and both default to 0 when unset.
     */
    private int originFee;
    private String serviceContent;
    private int discountFee;

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getOriginFee() {
        return originFee;
    }

    public void setOriginFee(int originFee) {
        this.originFee = originFee;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public int getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(int discountFee) {
        this.discountFee = discountFee;
    }
}
