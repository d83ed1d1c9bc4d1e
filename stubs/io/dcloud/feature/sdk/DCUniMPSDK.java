// Stand-in for the DCloud uni-MP SDK (io.dcloud.feature, not served here): only what the app calls.
package io.dcloud.feature.sdk;

import android.content.Context;

import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

/** Opens uni mini programs; there is no mini-program runtime here, so opening fails. */
public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private DCUniMPSDK() {
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public Object openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        throw new Exception("uni-MP runtime is not available: " + appid);
    }
}
