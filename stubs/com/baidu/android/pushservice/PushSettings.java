// Stand-in for the Baidu push SDK (com.baidu.android.pushservice, not served here): only what the app calls.
package com.baidu.android.pushservice;

/** Push SDK settings. */
public class PushSettings {
    private static boolean debugMode;

    public static void enableDebugMode(boolean enable) {
        debugMode = enable;
    }
}
