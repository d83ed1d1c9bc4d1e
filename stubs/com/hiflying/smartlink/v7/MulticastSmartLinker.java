// Stand-in for the hiflying SmartLink SDK (com.hiflying.smartlink, not served here): only what the app calls.
package com.hiflying.smartlink.v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;

import devices.WifiModuleStandIn;

/**
 * The multicast smart linker. A module stand-in in provisioning mode (devices.WifiModuleStandIn)
 * hears the credentials; when one joins, the listener is told onLinked with its MAC and IP, then
 * onCompleted. Otherwise after the time-out (60 s by default) the listener is told onTimeOut, as
 * when no module answers.
 */
public class MulticastSmartLinker implements ISmartLinker {
    private static MulticastSmartLinker instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSmartLinkListener listener;
    private boolean linking;
    private int mixType;
    private int timeoutPeriod = 60000;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            linking = false;
            if (listener != null) {
                listener.onTimeOut();
            }
        }
    };

    private MulticastSmartLinker() {
    }

    public static synchronized MulticastSmartLinker getInstance() {
        if (instance == null) {
            instance = new MulticastSmartLinker();
        }
        return instance;
    }

    public void setMixType(int mixType) {
        this.mixType = mixType;
    }

    @Override
    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(Context context, String password, String... ssid) throws Exception {
        if (linking) {
            return;
        }
        linking = true;
        // No packets are sent: the credentials go straight to WifiModuleStandIn.hear, where the
        // real SDK multicasts them over Wi-Fi.
        final WifiModuleStandIn module = WifiModuleStandIn.hear(ssid.length > 0 ? ssid[0] : null, password);
        if (module != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    OnSmartLinkListener told = listener;
                    if (linking && told != null) {
                        SmartLinkedModule linked = new SmartLinkedModule();
                        linked.setMac(module.mac);
                        linked.setIp(module.ip);
                        linked.setId(module.mac);
                        told.onLinked(linked);
                        told.onCompleted();
                    }
                }
            });
        }
        handler.postDelayed(timeout, timeoutPeriod);
    }

    @Override
    public void stop() {
        linking = false;
        handler.removeCallbacks(timeout);
    }
}
