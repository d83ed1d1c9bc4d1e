// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search, not served here): only what the app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/** The point found for an address. */
public class GeoCodeResult extends SearchResult {
    private LatLng location;
    private String address;

    public GeoCodeResult() {
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }
}
