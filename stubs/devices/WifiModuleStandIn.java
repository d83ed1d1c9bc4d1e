/*
 * Powered-on modules sit in one static list guarded by its own lock. hear() walks the list in
 * power-on order and stamps each module, up to the first that joins, with what was sent. It then
 * removes and returns that module; an empty SSID never joins.
 */
package devices;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Wi-Fi module of a device waiting in provisioning mode (SmartLink, EasyLink,
 * EspTouch). It hears the network name and password the provisioning SDK stand-ins send from the
 * phone, joins that network when the password is the one the test gave it, and then answers
 * with its MAC and IP as the SDKs report a linked module. A module that hears a wrong password
 * stays waiting and does not answer, so the phone's attempt times out.
 */
public class WifiModuleStandIn {

    private static final List<WifiModuleStandIn> WAITING = new ArrayList<>();

    public final String mac;
    public final String ip;
    private final String networkPassword;
    /** What the module heard last: network name and password. */
    public String heardSsid;
    public String heardPassword;
    public boolean joined;

    private WifiModuleStandIn(String mac, String ip, String networkPassword) {
        this.mac = mac;
        this.ip = ip;
        this.networkPassword = networkPassword;
    }

    /** Switches a module into provisioning mode; it joins when it hears {@code networkPassword}. */
    public static WifiModuleStandIn powerOn(String mac, String ip, String networkPassword) {
        WifiModuleStandIn module = new WifiModuleStandIn(mac, ip, networkPassword);
        synchronized (WAITING) {
            WAITING.add(module);
        }
        return module;
    }

    /** Takes every module out of provisioning mode. */
    public static void powerOffAll() {
        synchronized (WAITING) {
            WAITING.clear();
        }
    }

    /**
     * Called by the provisioning SDK stand-ins for one send: every waiting module hears it; the
     * first one that joins is returned (and leaves provisioning mode), else null.
     */
    public static WifiModuleStandIn hear(String ssid, String password) {
        synchronized (WAITING) {
            for (WifiModuleStandIn module : WAITING) {
                module.heardSsid = ssid;
                module.heardPassword = password;
                if (ssid != null && !ssid.isEmpty() && module.networkPassword.equals(password)) {
                    module.joined = true;
                    WAITING.remove(module);
                    return module;
                }
            }
        }
        return null;
    }
}
