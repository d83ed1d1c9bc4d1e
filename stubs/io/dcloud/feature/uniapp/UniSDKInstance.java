// Stand-in for the DCloud uni-MP SDK (io.dcloud.feature, not served here): only what the app calls.
package io.dcloud.feature.uniapp;

import android.content.Context;

/** The mini program a module runs for, with its context. */
public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
