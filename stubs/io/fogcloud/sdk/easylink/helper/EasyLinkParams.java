// Stand-in for the MXCHIP EasyLink SDK (io.fogcloud.sdk.easylink, not served here): only what the app calls.
package io.fogcloud.sdk.easylink.helper;

/** What to send: network name and password, how long to send and the pause between packets. */
public class EasyLinkParams {
    public String ssid;
    public String password;
    public int runSecond = 60;
    public int sleeptime = 50;

    public EasyLinkParams() {
    }
}
