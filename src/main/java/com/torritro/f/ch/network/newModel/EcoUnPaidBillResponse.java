/*
 * Wraps one EcoUnPaidBillDTO under data; null-check getData() before reading the bill.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class EcoUnPaidBillResponse implements Serializable {
    private EcoUnPaidBillDTO data;

    public EcoUnPaidBillDTO getData() {
        return data;
    }
}
