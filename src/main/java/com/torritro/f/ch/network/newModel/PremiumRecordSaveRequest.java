/*
 * Request body built by the caller: it has only the default no-argument constructor and a setter
 * for every field, so an instance is created empty and filled before it is sent. Until set, the
 * int fields are 0, automaticRenewal is false and serviceTypeSet is null.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class PremiumRecordSaveRequest implements Serializable {
    private boolean automaticRenewal;
    private int priceUnit;
    private int serviceCount;
    /**
     * The setter stores the given list reference, so later changes to that list show in this
     * request.
     */
    private List<Integer> serviceTypeSet;
    private int serviceUnit;

    public boolean isAutomaticRenewal() {
        return automaticRenewal;
    }

    public void setAutomaticRenewal(boolean automaticRenewal) {
        this.automaticRenewal = automaticRenewal;
    }

    public int getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public List<Integer> getServiceTypeSet() {
        return serviceTypeSet;
    }

    public void setServiceTypeSet(List<Integer> serviceTypeSet) {
        this.serviceTypeSet = serviceTypeSet;
    }

    public int getServiceUnit() {
        return serviceUnit;
    }

    public void setServiceUnit(int serviceUnit) {
        this.serviceUnit = serviceUnit;
    }
}
