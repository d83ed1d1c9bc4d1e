/*
 * One payment order: an int id, an order number, a total fee and a creation time, plus the three
 * int flags applyFlag, involiceFlag and state.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class PayOrderVo implements Serializable {
    /**
     * The flags are primitive ints that default to 0 when unset; their meanings are not defined in
     * this class.
     */
    private int applyFlag;
    private int id;
    private int involiceFlag;
    private int state;
    private String orderNo;
    /**
     * Kept as a string, so the fee's decimal text passes through without float rounding.
     */
    private String totalFee;
    /**
     * A plain String here, unlike the Date bean used for creation times elsewhere in this package.
     */
    private String createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getApplyFlag() {
        return applyFlag;
    }

    public void setApplyFlag(int applyFlag) {
        this.applyFlag = applyFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The accessor names repeat the field spelling involiceFlag, so the bean property is named
     * involiceFlag as well.
     */
    public int getInvoliceFlag() {
        return involiceFlag;
    }

    public void setInvoliceFlag(int involiceFlag) {
        this.involiceFlag = involiceFlag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
