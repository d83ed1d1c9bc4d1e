/*
 * Static logcat helpers; info and error share one fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * Log helper of the video open-SDK client.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /**
     * The caller supplies the tag, unlike info and error.
     */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
