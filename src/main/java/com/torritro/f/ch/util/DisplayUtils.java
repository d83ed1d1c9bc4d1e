/*
 * Small display helpers: dp-to-pixel conversion, screen height, and switching the navigation bar
 * off and back on through decor-view system UI flags.
 */
package com.torritro.f.ch.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 屏幕尺寸与导航栏工具类
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 隐藏导航栏（全屏播放时）
     */
    public static void hideNavKey(Activity activity) {
        // IMMERSIVE_STICKY keeps the bars hidden, and a swipe only reveals them temporarily.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * 恢复导航栏，flags 为要设置的系统界面标志
     */
    public static void showNavKey(Activity activity, int flags) {
        // This replaces all current flags, so pass 0 to return to the default bars.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
