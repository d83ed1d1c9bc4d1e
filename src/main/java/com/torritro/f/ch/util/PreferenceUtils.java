/*
 * Reads and writes typed values in the app's default SharedPreferences through one class-locked
 * set of helpers.
 */
package com.torritro.f.ch.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences 读写工具类（默认配置文件）
 */
public class PreferenceUtils {

    private static SharedPreferences getPreferences(Context context) {
        // The default file is shared with any other code using the default preferences, so keys
        // here can collide with theirs.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static synchronized String getPrefString(Context context, String key, String defaultValue) {
        // Returns defaultValue when the key is absent; a key stored under another type makes
        // SharedPreferences throw ClassCastException.
        return getPreferences(context).getString(key, defaultValue);
    }

    public static synchronized void setPrefString(Context context, String key, String value) {
        // commit is synchronous and its success result is dropped, so a failed write goes
        // unnoticed by the caller.
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static synchronized boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static synchronized void setPrefBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static synchronized int getPrefInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static synchronized void setPrefInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static synchronized float getPrefFloat(Context context, String key, float defaultValue) {
        return getPreferences(context).getFloat(key, defaultValue);
    }

    public static synchronized void setPrefFloat(Context context, String key, float value) {
        getPreferences(context).edit().putFloat(key, value).commit();
    }

    public static synchronized void removePreference(Context context, String key) {
        getPreferences(context).edit().remove(key).commit();
    }

    public static synchronized void clearPreference(Context context) {
        // Wipes every key in the default file, not only keys written through this class.
        getPreferences(context).edit().clear().commit();
    }
}
