// Stand-in for the hiflying SmartLink SDK (com.hiflying.smartlink, not served here): only what the app calls.
package com.hiflying.smartlink.v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;

/**
 * The multicast smart linker. No module can hear it here: after the time-out (60 s by default)
 * the listener is told onTimeOut, as when no module answers.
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
        handler.postDelayed(timeout, timeoutPeriod);
    }

    @Override
    public void stop() {
        linking = false;
        handler.removeCallbacks(timeout);
    }
}
