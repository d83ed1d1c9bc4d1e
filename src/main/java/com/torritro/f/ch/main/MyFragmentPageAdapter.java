/*
 * Feeds a ViewPager from parallel lists of fragments and titles read at the same position, and
 * lets callers replace the whole fragment list at runtime.
 */
package com.torritro.f.ch.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Fragment Adapter
 */
public class MyFragmentPageAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public MyFragmentPageAdapter(FragmentManager fm, List<Fragment> mFragmentList, List<String> titleList) {
        super(fm);
        this.fm = fm;
        this.mTitleList = titleList;
        this.mFragmentList = mFragmentList;
    }


    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    /**
     * 返回 -2（POSITION_NONE），刷新时重建所有页面
     */
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    /**
     * Removes every fragment of the old list from the manager before taking the new one; together
     * with getItemPosition returning POSITION_NONE, notifyDataSetChanged then rebuilds every page.
     * The title list is kept, so it needs an entry for each new position.
     */
    public void setFragments(List<Fragment> fragments) {
        if (this.mFragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.mFragmentList) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal at once so the old fragments are gone before the pager asks for new
            // items.
            fm.executePendingTransactions();
        }
        this.mFragmentList = fragments;
        notifyDataSetChanged();
    }
}
