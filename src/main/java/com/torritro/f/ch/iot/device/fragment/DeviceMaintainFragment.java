/*
 * Builds a device maintenance screen as a tab pager. The factory packs device identity and a
 * permission list into the fragment arguments, onCreate unpacks them, and the first onCreateView
 * inflates the layout and builds the pages. Pages come only from DEVICE_MAINTAIN_PAGE entries
 * whose view or set status is 1. A nested FragmentPagerAdapter serves pages and titles from the
 * same two lists the fragment fills. When no page results, a no-data text is shown in place of the
 * pager.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class DeviceMaintainFragment extends BaseFragment {

    private List<String> fragmentTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<DevicePermissionResponse.DataBean> permissionList;
    private NoScrollViewPager mViewPager;
    private XTabLayout tabLayout;
    private TabFragmentPagerAdapter mAdapter;
    private View view;
    private TextView tv_no_data;
    private String deviceGuid;
    private long deviceId;
    private String deviceName;
    private String deviceTypeName;

    /**
     * The list is cast to Serializable before it goes into the Bundle, so the caller must pass a
     * list type that implements it, or the cast throws ClassCastException.
     */
    public static DeviceMaintainFragment getInstance(String deviceName, String deviceGuid, String deviceTypeName, long deviceId, List<DevicePermissionResponse.DataBean> permissionList) {
        DeviceMaintainFragment deviceMaintainFragment = new DeviceMaintainFragment();
        Bundle args = new Bundle();
        args.putString("deviceName", deviceName);
        args.putString("deviceGuid", deviceGuid);
        args.putString("deviceTypeName", deviceTypeName);
        args.putLong("deviceId", deviceId);
        args.putSerializable("permissionList", (Serializable) permissionList);
        deviceMaintainFragment.setArguments(args);
        return deviceMaintainFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on the arguments set by getInstance; an instance built any other way has no
        // arguments, so this read throws NullPointerException.
        deviceId = getArguments().getLong("deviceId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        deviceName = getArguments().getString("deviceName");
        deviceTypeName = getArguments().getString("deviceTypeName");
        deviceGuid = getArguments().getString("deviceGuid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so later onCreateView calls on the same instance
        // return it without inflating again or rebuilding the pages.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_maintain_record_layout, null);
            initView();
        }
        return view;
    }

    private void initView() {
        // Both lists are cleared before filling, so they hold only the pages built in this pass
        // and stay index-aligned.
        fragments.clear();
        fragmentTitles.clear();
        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            // Each matching entry adds two pages, a record list and a remind list. For example,
            // one entry with viewStatus 0 and setStatus 1 gives two tabs, and two matching entries
            // give four. A null permission code throws here.
            if (dataBean.getPermissionCode().equals("DEVICE_MAINTAIN_PAGE") && (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1)) {
                DeviceMaintainListFragment deviceMaintainListFragment = DeviceMaintainListFragment.getInstance(deviceName, deviceGuid, deviceTypeName, deviceId, permissionList);
                fragments.add(deviceMaintainListFragment);
                fragmentTitles.add(getString(R.string.maintain_record));
                DeviceMaintainRemindListFragment deviceMaintainRemindListFragment = DeviceMaintainRemindListFragment.getInstance(deviceName, deviceGuid, deviceTypeName, deviceId, permissionList);
                fragments.add(deviceMaintainRemindListFragment);
                fragmentTitles.add(getString(R.string.maintain_remind));
            }
        }
        tabLayout = (XTabLayout) view.findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) view.findViewById(R.id.viewpager);
        mViewPager.setOffscreenPageLimit(0);
        // The tab strip is told to lay out exactly as many tabs as there are pages, so zero
        // matching entries means zero tabs.
        tabLayout.setxTabDisplayNum(fragments.size());
        // The adapter keeps these same list objects, so its page count and titles follow what the
        // loop above added.
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, fragmentTitles);
        mViewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tv_no_data = (TextView) view.findViewById(R.id.tv_no_data);
        // With no pages, the pager is hidden and the no-data text is shown instead.
        if (fragments.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the pager to the given page index. The page change listener also calls this with the
     * index that was just selected.
     */
    public void selected(int index) {
        mViewPager.setCurrentItem(index);
    }

    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * This constructor leaves the title list empty. Because getPageTitle reads titles by
         * position, any title lookup on an adapter built this way throws
         * IndexOutOfBoundsException.
         */
        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            mFragmentTitleList = titles;
        }

        @Override
        public int getCount() {
            if (fragments == null) {
                return 0;
            }
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // For a null or empty list this returns null. getCount then reports 0, so the pager
            // has no position to request.
            if (fragments != null && fragments.size() != 0) {
                return fragments.get(position);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up by the same index as the pages. initView adds one title right
            // after each page, which keeps the two lists in step.
            return mFragmentTitleList.get(position);
        }
    }
}
