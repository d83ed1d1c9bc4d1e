/*
 * Puts a fragment into a container by replacing whatever the container currently holds.
 */
package com.torritro.f.ch.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment 工具类
 */
public class FragmentUtils {

    /**
     * 把 fragment 显示在容器 containerId 中（替换原有内容）
     */
    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        // commitAllowingStateLoss does not throw after the activity has saved its state, but the
        // change may then be lost if the activity is later restored.
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }
}
