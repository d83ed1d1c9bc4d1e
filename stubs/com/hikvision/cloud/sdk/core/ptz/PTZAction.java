// Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not served here): only what the app calls.
package com.hikvision.cloud.sdk.core.ptz;

/** Start or stop a pan-tilt-zoom move. */
public enum PTZAction {
    START, STOP
}
