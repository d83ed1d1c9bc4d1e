// Stand-in for the Baidu map SDK clusterutil helper (com.baidu.mapapi.clusterutil, not served here): only what the app calls.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/** An item shown on the map by a ClusterManager. */
public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
