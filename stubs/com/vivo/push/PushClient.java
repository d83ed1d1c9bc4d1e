// Stand-in for the vivo push SDK (com.vivo.push, not served here): only what the app calls.
package com.vivo.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records push calls; this is no vivo device, so push is not supported and there is no reg id. */
public class PushClient {
    private static PushClient instance;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /** The calls made so far, one line each. */
    public List<String> recordedCalls() {
        return new ArrayList<>(calls);
    }

    public boolean isSupport() {
        return false;
    }

    /**
     * The listener is never told a state here; the vivo SDK reports the result to onStateChanged.
     */
    public void turnOnPush(IPushActionListener listener) {
        calls.add("turnOnPush");
    }

    public void turnOffPush(IPushActionListener listener) {
        calls.add("turnOffPush");
    }

    public String getRegId() {
        return null;
    }
}
