// Stand-in for the hiflying SmartLink SDK (com.hiflying.smartlink, not served here): only what the app calls.
package com.hiflying.smartlink;

import android.content.Context;

/** Sends Wi-Fi credentials to modules waiting to join. */
public interface ISmartLinker {
    void setOnSmartLinkListener(OnSmartLinkListener listener);

    void start(Context context, String password, String... ssid) throws Exception;

    void stop();
}
