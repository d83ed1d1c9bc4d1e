// Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not served here): only what the app calls.
package com.hikvision.cloud.sdk.core.ptz;

/** The pan-tilt-zoom moves. */
public enum PTZCommand {
    UP, DOWN, LEFT, RIGHT, ZOOMIN, ZOOMOUT
}
