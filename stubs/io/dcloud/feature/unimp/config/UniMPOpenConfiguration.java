// Stand-in for the DCloud uni-MP SDK (io.dcloud.feature, not served here): only what the app calls.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

/** How to open a mini program: the page path and extra data. */
public class UniMPOpenConfiguration {
    public String path;
    public JSONObject extraData = new JSONObject();

    public UniMPOpenConfiguration() {
    }
}
