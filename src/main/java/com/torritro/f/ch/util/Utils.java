/*
 * Holds screen dimensions written by pages and converts dp to pixels.
 */
package com.torritro.f.ch.util;

import android.content.Context;

/**
 * 通用工具类
 */
public class Utils {

    /**
     * 屏幕宽度（像素），由页面取得屏幕尺寸后写入
     */
    public static int displayWidth;

    /**
     * 屏幕高度（像素），由页面取得屏幕尺寸后写入
     */
    public static int displayHeight;

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to nearest: 10dp at density 1.5 is 15.5 and becomes
        // 15, 3dp at 2.75 is 8.75 and becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }
}
