/*
 * Supplies a ViewPager with fragments and tab titles taken from two parallel lists, treating a
 * null or empty fragment list as no pages. Page titles fall back to an empty label when the title
 * list is shorter than the fragment list.
 */
package com.torritro.f.ch.base.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class FragPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public FragPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentList == null || fragmentList.size() == 0) {
            return null;
        } else {
            return fragmentList.get(position);
        }
    }

    /**
     * A position with no matching title gets an empty tab label; for example, three fragments with
     * two titles leave the third tab blank.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        //设置页卡标题
        return titleList.size() > position ? titleList.get(position) : "";
    }

    /**
     * Returns whatever the base class attaches. This may be a fragment the manager already holds
     * for this position, in which case getItem is not called again.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //创建选项卡
        Fragment fragment= (Fragment) super.instantiateItem(container, position);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated on data change
        return -2;
    }


}
