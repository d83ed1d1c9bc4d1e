// Stand-in for Espressif's EspTouch library (com.espressif.iot.esptouch, not served here): only what the app calls.
package com.espressif.iot.esptouch;

/** One answer of an EspTouch run: whether a module joined, and its BSSID. */
public interface IEsptouchResult {
    boolean isSuc();

    String getBssid();

    boolean isCancelled();
}
