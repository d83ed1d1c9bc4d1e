/*
 * Checks whether the device currently has a usable network connection by asking the system
 * connectivity service for the active network and whether that network is connected.
 */
package com.torritro.f.ch.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetUtils {

    /**
     * 是否已连接网络
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The service lookup can return null, so a missing service is reported as offline instead
        // of throwing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, such as airplane mode, gives null info, which also counts as offline.
        return info != null && info.isConnected();
    }
}
