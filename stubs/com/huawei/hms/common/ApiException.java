// Stand-in for the Huawei HMS base SDK (com.huawei.hms, not served here): only what the app calls.
package com.huawei.hms.common;

/** A failed HMS call and its status code. */
public class ApiException extends Exception {
    private final int statusCode;

    /**
     * HMS builds this exception from a Status instead.
     */
    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
