/*
 * Getter-only per-door state: a name, a boolean state and a text description, stored side by side
 * and never derived from each other.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class DoorLatestStatus implements Serializable {
    private String doorName;
    private String latestStateDesc;
    private boolean latestState;

    public String getDoorName() {
        return doorName;
    }

    public String getLatestStateDesc() {
        return latestStateDesc;
    }

    public boolean isLatestState() {
        return latestState;
    }
}
