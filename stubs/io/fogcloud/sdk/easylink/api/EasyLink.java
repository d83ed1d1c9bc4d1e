// Stand-in for the MXCHIP EasyLink SDK (io.fogcloud.sdk.easylink, not served here): only what the app calls.
package io.fogcloud.sdk.easylink.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.fogcloud.sdk.easylink.helper.EasyLinkCallBack;
import io.fogcloud.sdk.easylink.helper.EasyLinkParams;

import devices.WifiModuleStandIn;

/**
 * Sends Wi-Fi credentials to a module waiting to join. A module stand-in in provisioning mode
 * (devices.WifiModuleStandIn) hears them; when one joins, the callback is told onSuccess with its
 * MAC and IP as JSON. Otherwise, when the run time is over, the callback is told the attempt
 * failed, as when no module answers.
 */
public class EasyLink {
    public static final int CODE_TIMEOUT = 9001;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public EasyLink(Context context) {
    }

    public void startEasyLink(EasyLinkParams params, final EasyLinkCallBack callback) {
        stop();
        final WifiModuleStandIn module = WifiModuleStandIn.hear(params.ssid, params.password);
        if (module != null) {
            pending = new Runnable() {
                @Override
                public void run() {
                    pending = null;
                    callback.onSuccess(0, "{\"MAC\":\"" + module.mac + "\",\"IP\":\"" + module.ip + "\"}");
                }
            };
            handler.post(pending);
            return;
        }
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                callback.onFailure(CODE_TIMEOUT, "easylink timeout");
            }
        };
        handler.postDelayed(pending, params.runSecond * 1000L);
    }

    public void stopEasyLink(EasyLinkCallBack callback) {
        stop();
        callback.onSuccess(0, "stop easylink success");
    }

    private void stop() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
