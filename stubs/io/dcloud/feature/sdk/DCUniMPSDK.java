// Stand-in for the DCloud uni-MP SDK (io.dcloud.feature, not served here): only what the app calls.
package io.dcloud.feature.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

/**
 * Starts the mini-program runtime and opens uni mini programs. There is no runtime here: the start
 * keeps its configuration in {@link #initConfig}, each opening is only kept in {@link #opened} (its
 * app id and configuration), and no script runs.
 */
public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    /** One opening: the mini program's app id and how it was asked to open. */
    public static final class Opening {
        public final String appid;
        public final UniMPOpenConfiguration configuration;

        Opening(String appid, UniMPOpenConfiguration configuration) {
            this.appid = appid;
            this.configuration = configuration;
        }
    }

    /** The configuration the runtime was started with; null until it is. */
    public DCSDKInitConfig initConfig;

    /** The openings so far, oldest first. */
    public final List<Opening> opened = new ArrayList<>();

    private DCUniMPSDK() {
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        initConfig = config;
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public Object openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        opened.add(new Opening(appid, configuration));
        return null;
    }
}
