// Stand-in for the DCloud uni-MP SDK (io.dcloud.feature, not served here): only what the app calls.
package io.dcloud.feature.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

/**
 * Opens uni mini programs. There is no mini-program runtime here: each opening is only kept in
 * {@link #opened} (its app id and configuration), and no script runs.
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

    /** The openings so far, oldest first. */
    public final List<Opening> opened = new ArrayList<>();

    private DCUniMPSDK() {
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public Object openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        opened.add(new Opening(appid, configuration));
        return null;
    }
}
