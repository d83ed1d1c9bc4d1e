// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served here): only what the app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/** A change of the map status: a new status, a new center, or bounds to fit. */
public final class MapStatusUpdate {
    final MapStatus status;
    final LatLng center;
    final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLng center, LatLngBounds bounds) {
        this.status = status;
        this.center = center;
        this.bounds = bounds;
    }

    /** The status after this change, from the current one. */
    MapStatus apply(MapStatus current) {
        if (status != null) {
            return status;
        }
        MapStatus.Builder builder = new MapStatus.Builder(current);
        if (center != null) {
            builder.target(center);
        }
        // Bounds only move the center here; the SDK also changes the zoom so that the bounds fit
        // the view.
        if (bounds != null) {
            builder.target(bounds.getCenter());
        }
        return builder.build();
    }
}
