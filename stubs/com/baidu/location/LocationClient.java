// Stand-in for the Baidu location SDK (com.baidu.location, not served here): only what the app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a location to its listeners after start(), once or every scan span. The location comes
 * from the system properties location.latitude, location.longitude, location.address and
 * location.adcode; without them it is a fixed default point.
 */
public class LocationClient {
    /**
     * The flag is only stored and never checked here, so locating works without consent; the Baidu
     * SDK refuses to work until privacy consent is given.
     */
    private static boolean agreePrivacy = false;

    private final Context context;
    private final List<Object> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started = false;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (Object l : new ArrayList<>(listeners)) {
                if (l instanceof BDLocationListener) {
                    ((BDLocationListener) l).onReceiveLocation(location);
                } else if (l instanceof BDAbstractLocationListener) {
                    ((BDAbstractLocationListener) l).onReceiveLocation(location);
                }
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    /** The location from the settings, as a network fix (type 161). */
    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(System.getProperty("location.latitude", "39.904989")));
        location.setLongitude(Double.parseDouble(System.getProperty("location.longitude", "116.405285")));
        location.setRadius(30f);
        location.setLocType(BDLocation.TypeNetWorkLocation);
        // Only the label follows the option; the coordinates are reported as read, not converted,
        // while the Baidu SDK returns them in the requested system such as gcj02 or bd09ll.
        location.setCoorType(option.getCoorType());
        if (option.isNeedAddress()) {
            location.setAddrStr(System.getProperty("location.address", ""));
            location.setAdCode(System.getProperty("location.adcode", ""));
        }
        return location;
    }
}
