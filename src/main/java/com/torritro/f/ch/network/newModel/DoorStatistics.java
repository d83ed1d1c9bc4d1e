/*
 * Wraps a list of DoorOpenPeriod records; the list may be null, so check it before iterating.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DoorStatistics implements Serializable {
    private List<DoorOpenPeriod> openPeriods;

    public List<DoorOpenPeriod> getOpenPeriods() {
        return openPeriods;
    }
}
