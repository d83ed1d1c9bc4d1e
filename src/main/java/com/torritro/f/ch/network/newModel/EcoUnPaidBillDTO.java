/*
 * Getter-only unpaid bill record. billFee is an int, so it carries no fractional part. deviceId is
 * a long while billId is an int, so the two need different variable types.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class EcoUnPaidBillDTO implements Serializable {
    private int billFee;
    private int billId;
    private long deviceId;
    private String payTypeWay;

    public int getBillFee() {
        return billFee;
    }

    public int getBillId() {
        return billId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getPayTypeWay() {
        return payTypeWay;
    }
}
