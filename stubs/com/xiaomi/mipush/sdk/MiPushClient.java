// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served here): only what the app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Xiaomi push; nothing registers here, so there is no reg id. */
public class MiPushClient {
    private MiPushClient() {
    }

    /**
     * The Xiaomi SDK returns the stored id once registration succeeds; this never does.
     */
    public static String getRegId(Context context) {
        return null;
    }
}
