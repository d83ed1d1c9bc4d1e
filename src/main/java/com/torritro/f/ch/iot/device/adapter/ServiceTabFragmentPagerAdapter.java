/*
 * Supplies a ViewPager with pages taken from a list of fragments that the caller builds. The page
 * at index i is fragments[i], and the page count is the size of the list.
 */
package com.torritro.f.ch.iot.device.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 服务套餐标签页的 ViewPager 适配器（标签标题由调用方用自定义视图设置）
 */
public class ServiceTabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public ServiceTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
