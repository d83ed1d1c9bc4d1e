/*
 * Wraps a single WayBillAlarmCountDTO under data; getData returns null if it was never set.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class WayBillAlarmCountResponse implements Serializable {
    private WayBillAlarmCountDTO data;

    public WayBillAlarmCountDTO getData() {
        return data;
    }
}
