package unnamed;

import android.util.Log;

/**
 * Debug log of the NFC code.
 */
public class Trace {
    private static final String TAG = "Trace";

    public static void log(Object message) {
        log(TAG, message);
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
