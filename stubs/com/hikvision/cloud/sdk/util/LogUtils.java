// Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not served here): only what the app calls.
package com.hikvision.cloud.sdk.util;

import android.util.Log;

/** Debug logging. */
public class LogUtils {
    private static final String TAG = "CloudOpenSDK";

    public static void deBug(String msg) {
        Log.d(TAG, msg);
    }
}
