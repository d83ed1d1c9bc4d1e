// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search, not served here): only what the app calls.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Looks up the address of a point. With no map service here the address comes from the system
 * properties location.address and location.adcode; without them the answer is RESULT_NOT_FOUND.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real GeoCoder, which queries the Baidu search service, this stub fills the result
     * from the system properties location.address and location.adcode.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.getLocation() == null) {
            return false;
        }
        String address = System.getProperty("location.address");
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.getLocation(), address == null ? "" : address,
                Integer.parseInt(System.getProperty("location.adcode", "0")));
        if (address == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
