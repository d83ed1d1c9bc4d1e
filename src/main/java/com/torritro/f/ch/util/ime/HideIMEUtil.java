/*
 * Moves a root container's first child into a new AutoHideIMEFrameLayout and adds that wrapper
 * back to the root. The Activity and Fragment overloads only locate the root and pass it to the
 * ViewGroup overload.
 */
package com.torritro.f.ch.util.ime;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 输入法 包装层，嵌套进当前Activity
 */
public class HideIMEUtil {
    /**
     * Activity 用
     *
     * @param activity Activity对象
     */
    public static void wrap(Activity activity) {
        wrap((ViewGroup) activity.findViewById(android.R.id.content));
    }

    /**
     * Fragment调用
     */
    public static void wrap(Fragment fragment) {
        wrap((ViewGroup) (fragment.getView().getParent()));
    }

    /**
     * 创建布局容器
     *
     */
    public static void wrap(ViewGroup root) {
        // Expects root to already hold a child at index 0 with LayoutParams set; the wrapper takes
        // that child's width and height so the outer size stays the same.
        View content = root.getChildAt(0);
        root.removeView(content);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        ViewGroup wrapLayout = new AutoHideIMEFrameLayout(content.getContext());
        wrapLayout.addView(content);
        root.addView(wrapLayout, new ViewGroup.LayoutParams(lp.width, lp.height));
    }
}
