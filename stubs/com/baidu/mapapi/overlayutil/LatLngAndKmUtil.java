// Stand-in for the Baidu map SDK overlayutil helper (com.baidu.mapapi.overlayutil, not served here): only what the app calls.
package com.baidu.mapapi.overlayutil;

/** Distance helpers for map points. */
public class LatLngAndKmUtil {
    private static final double EARTH_RADIUS_KM = 6371.0;

    /** The angle in degrees of an arc of the given length in kilometres on the earth's surface. */
    public static double km2Degree(double km) {
        return Math.toDegrees(km / EARTH_RADIUS_KM);
    }
}
