// Stand-in for the EZVIZ stream SDK (com.ez.stream, not served here): only what the app calls.
package com.ez.stream;

import android.content.Context;

/** The stream client; it keeps no tokens here, so clearing them always succeeds (0). */
public class EZStreamClientManager {
    private static EZStreamClientManager instance;

    private EZStreamClientManager() {
    }

    public static synchronized EZStreamClientManager create(Context context) {
        if (instance == null) {
            instance = new EZStreamClientManager();
        }
        return instance;
    }

    public int clearTokens() {
        return 0;
    }
}
