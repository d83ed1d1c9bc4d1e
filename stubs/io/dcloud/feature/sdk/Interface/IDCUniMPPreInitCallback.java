// Stand-in for the DCloud uni-MP SDK (io.dcloud.feature, not served here): only what the app calls.
package io.dcloud.feature.sdk.Interface;

/** Told when the mini-program runtime has started. */
public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
