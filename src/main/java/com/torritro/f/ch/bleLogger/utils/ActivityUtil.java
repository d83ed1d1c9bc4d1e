/*
 * Decides whether an activity counts as shown, from its finishing and destroyed flags and, where
 * it has one, its lifecycle state.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Activity 状态工具类
 */
public class ActivityUtil {

    /**
     * 页面是否处于前台（已显示且未结束）
     */
    public static boolean isForeground(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        if (activity instanceof LifecycleOwner) {
            // STARTED or RESUMED passes, so an activity that is started but paused still counts as
            // shown.
            return ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }
        return true;
    }
}
