// Stand-in for the DCloud uni-MP SDK (io.dcloud.feature, not served here): only what the app calls.
package io.dcloud.feature.uniapp.common;

/** A module or component that cannot be registered. */
public class UniException extends Exception {
    public UniException(String message) {
        super(message);
    }
}
