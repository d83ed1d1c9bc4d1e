/*
 * Reads the current Wi-Fi name and checks scan results for a 2.4 GHz network with a given name.
 */
package com.torritro.f.ch.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Wi-Fi 工具类
 */
public class WifiUtils {

    /**
     * 当前连接的 Wi-Fi 名称（去掉引号），未连接时为空字符串
     */
    public static String getWIFISSID(Context context) {
        // The application context is used because the Wi-Fi service is looked up there rather than
        // on an Activity.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // The system reports a placeholder for an unknown SSID, for example without location
        // permission; it is returned as "".
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        String ssid = info.getSSID();
        // Android wraps UTF-8 names in double quotes, so "\"Home\"" becomes "Home"; a name without
        // quotes is kept as is.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * 扫描结果中这个名称的 Wi-Fi 是否有 2.4G 频段
     */
    public static boolean support2_4G(Context context, String ssid) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        // Uses the last cached scan, so a network missing from it counts as unsupported.
        List<ScanResult> results = wifiManager.getScanResults();
        if (results == null) {
            return false;
        }
        for (ScanResult result : results) {
            // Frequencies are in MHz; 2412 matches, a 5 GHz value like 5180 does not; ssid must
            // not be null because equals is called on it.
            if (ssid.equals(result.SSID) && result.frequency > 2400 && result.frequency < 2500) {
                return true;
            }
        }
        return false;
    }
}
