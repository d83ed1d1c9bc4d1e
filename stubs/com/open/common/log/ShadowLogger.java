// Stand-in for the native part of the LeChange open SDK's logger (libCommonSDK, not served here):
// Robolectric, the app's host, runs these in place of Logger's static initializer, which only loads
// that library, and its native methods (registered in src/test/resources/robolectric.properties).
package com.open.common.log;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The SDK's log lines go to the Android log. */
@Implements(Logger.class)
public class ShadowLogger {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void setLogLevel(int logLevel, String path) {
    }

    @Implementation
    protected static void i(String tag, String text) {
        Log.i(tag, text);
    }

    @Implementation
    protected static void e(String tag, String text) {
        Log.e(tag, text);
    }

    @Implementation
    protected static void d(String tag, String text) {
        Log.d(tag, text);
    }
}
