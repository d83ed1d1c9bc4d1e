/*
 * Reads the installed app's version name from the package manager, and returns an empty string
 * when the package lookup fails.
 */
package com.torritro.f.ch.util.update;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本更新工具类
 */
public class UpdateUtil {

    /**
     * 当前应用的版本名
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
