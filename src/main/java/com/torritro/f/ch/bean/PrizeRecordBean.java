/*
 * Pairs a prize name with a contact phone number, both plain strings with no checks.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class PrizeRecordBean implements Serializable {
    private String contactPhone;
    private String prizeName;

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }
}
