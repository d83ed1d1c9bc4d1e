/*
 * Wraps one WayBillDTO under data; getData returns it, or null if it is unset.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class WayBillDetailResponse implements Serializable {
    private WayBillDTO data;

    public WayBillDTO getData() {
        return data;
    }
}
