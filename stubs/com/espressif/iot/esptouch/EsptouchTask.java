// Stand-in for Espressif's EspTouch library (com.espressif.iot.esptouch, not served here): only what the app calls.
package com.espressif.iot.esptouch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import devices.WifiModuleStandIn;

/**
 * Sends the network name and password by EspTouch. A module stand-in in provisioning mode
 * (devices.WifiModuleStandIn) hears them; executeForResults blocks (the app calls it off the main
 * thread) and returns one successful result with the module's MAC as BSSID when a module joined,
 * else one failed result, as when no module answers in time.
 */
public class EsptouchTask {
    private final String apSsid;
    private final String apPassword;
    private volatile boolean cancelled;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, Context context) {
        this.apSsid = apSsid;
        this.apPassword = apPassword;
    }

    /**
     * expectTaskResultCount is ignored and one result always comes back; the real task waits for
     * up to that many devices.
     */
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        WifiModuleStandIn module = cancelled ? null : WifiModuleStandIn.hear(apSsid, apPassword);
        List<IEsptouchResult> results = new ArrayList<>();
        results.add(new Result(module != null, module != null ? module.mac : null, cancelled));
        return results;
    }

    public void interrupt() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    private static final class Result implements IEsptouchResult {
        private final boolean suc;
        private final String bssid;
        private final boolean cancelled;

        Result(boolean suc, String bssid, boolean cancelled) {
            this.suc = suc;
            this.bssid = bssid;
            this.cancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
