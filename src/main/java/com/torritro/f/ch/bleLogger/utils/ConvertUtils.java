/*
 * Converts dp to pixels with the screen density; adding 0.5 before truncating rounds the result,
 * so 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class ConvertUtils {

    /**
     * dp 转 px
     */
    public static int toPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
