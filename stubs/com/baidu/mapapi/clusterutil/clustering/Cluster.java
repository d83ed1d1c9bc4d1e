// Stand-in for the Baidu map SDK clusterutil helper (com.baidu.mapapi.clusterutil, not served here): only what the app calls.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/** A group of items shown as one marker. */
public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
