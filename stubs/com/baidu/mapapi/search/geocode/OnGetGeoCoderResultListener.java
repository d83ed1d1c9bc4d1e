// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search, not served here): only what the app calls.
package com.baidu.mapapi.search.geocode;

/** Told about the result of an address or a point search. */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
