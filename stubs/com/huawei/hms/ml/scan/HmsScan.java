// Stand-in for the Huawei HMS scan kit (com.huawei.hms:scanplus, not served here): only what the app calls.
package com.huawei.hms.ml.scan;

/** One code read by the scanner. */
public class HmsScan {
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
