// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.util;

import android.util.Log;

/** Logging. */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
