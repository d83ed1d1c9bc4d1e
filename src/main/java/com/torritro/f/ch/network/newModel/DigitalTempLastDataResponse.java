/*
 * Holds one nested data object carrying the last record time as a long; callers must null-check
 * getData() first, and an absent time reads as 0.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class DigitalTempLastDataResponse implements Serializable {
    private DataDTO data;

    public static class DataDTO implements Serializable {
        private long lastRecordTimestamp;

        public long getLastRecordTimestamp() {
            return lastRecordTimestamp;
        }
    }

    public DataDTO getData() {
        return data;
    }
}
