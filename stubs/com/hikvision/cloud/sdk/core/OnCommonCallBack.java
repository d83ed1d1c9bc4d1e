// Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not served here): only what the app calls.
package com.hikvision.cloud.sdk.core;

/** Told whether a call succeeded. */
public interface OnCommonCallBack {
    void onSuccess();

    void onFailed(Exception e);
}
