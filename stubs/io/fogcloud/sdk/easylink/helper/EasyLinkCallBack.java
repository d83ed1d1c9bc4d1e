// Stand-in for the MXCHIP EasyLink SDK (io.fogcloud.sdk.easylink, not served here): only what the app calls.
package io.fogcloud.sdk.easylink.helper;

/** Told whether a call succeeded, with a code and a message. */
public interface EasyLinkCallBack {
    void onSuccess(int code, String message);

    void onFailure(int code, String message);
}
