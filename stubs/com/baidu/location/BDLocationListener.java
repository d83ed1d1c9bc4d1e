// Stand-in for the Baidu location SDK (com.baidu.location, not served here): only what the app calls.
package com.baidu.location;

/** Told about each location fix. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
