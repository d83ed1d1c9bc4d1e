/*
 * Shows one device's details as tabs, built from device values and a permission list passed in the
 * launching intent. initView adds a tab for each granted permission in a fixed order: basic info,
 * data list plus chart, alarm list, then map. It binds these tabs to the ViewPager and tab strip
 * through NewTabFragmentPagerAdapter. selected puts a print icon on the navigation bar while the
 * data list tab is shown. It runs for the start tab given by the "select" extra and again on every
 * page change.
 */
package com.torritro.f.ch.waybill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class QuickDeviceDetailActivity extends BaseActivity {
    public XTabLayout tabLayout;
    public NoScrollViewPager mViewPager;
    /**
     * Parallel lists: the title at index i labels the fragment at index i, and the adapter reads
     * both lists directly.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> fragmentTitles = new ArrayList<String>();
    private NewTabFragmentPagerAdapter mAdapter;
    private NavigationBar mNav;

    private String guid;
    private long deviceId;
    private int typeId;
    private String deviceName;
    private String deviceTypeName;
    private String gmtRealTimeData;
    /**
     * Replaced in onCreate by the "permission" extra before initView reads it.
     */
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();

    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(this.getString(R.string.device_info));

        mNav.setImageShare(-1);
        mNav.setRightText(getString(R.string.title_download_center));
        // The right-hand text opens the download center.
        mNav.setRightText1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, QuickDownloadCenterActivity.class));
            }
        });
        this.findViewById(R.id.iv_tab_more).setVisibility(View.GONE);

        // Cleared so that a repeated call does not duplicate tabs.
        fragments.clear();
        fragmentTitles.clear();
        DevicePermissionResponse.DataBean data;
        // Each loop stops at the first entry with its code and adds the tab when either the view
        // or the set status is 1. A code missing from the list adds no tab, so later indexes
        // shift: without DEVICE_BASE_MESSAGE, the data list becomes tab 0.
        for (int i = 0; i < permissionList.size(); i++) {
            data = permissionList.get(i);
            if (data.getPermissionCode().equals("DEVICE_BASE_MESSAGE")) {
                if (data.getViewStatus() == 1 || data.getSetStatus() == 1) {
                    fragments.add(QuickDeviceDetailFragment.getInstance(guid));
                    fragmentTitles.add(QuickDeviceDetailActivity.this.getString(R.string.tab_device));
                }
                break;
            }
        }

        // The data permission yields two tabs, a list and a chart, both built from deviceId and
        // typeId.
        for (int i = 0; i < permissionList.size(); i++) {
            data = permissionList.get(i);
            if (data.getPermissionCode().equals("DEVICE_DATA_GRAPH")) {
                if (data.getViewStatus() == 1 || data.getSetStatus() == 1) {
                    fragments.add(QuickDeviceDataListFragment.getInstance(deviceId, typeId, deviceName, deviceTypeName));
                    fragmentTitles.add(this.getString(R.string.chartdata));
                    fragments.add(QuickDeviceDataChartFragment.getInstance(deviceId, typeId));
                    fragmentTitles.add(this.getString(R.string.chart));
                }
                break;
            }
        }

        for (int i = 0; i < permissionList.size(); i++) {
            data = permissionList.get(i);
            if (data.getPermissionCode().equals("DEVICE_ALARM_RECORD")) {
                if (data.getViewStatus() == 1 || data.getSetStatus() == 1) {
                    fragments.add(QuickDeviceAlarmListFragment.getInstance(deviceId));
                    fragmentTitles.add(this.getString(R.string.alarm_list));
                }
                break;
            }
        }
        for (int i = 0; i < permissionList.size(); i++) {
            data = permissionList.get(i);
            if (data.getPermissionCode().equals("DEVICE_MAP")) {
                if (data.getViewStatus() == 1 || data.getSetStatus() == 1) {
                    // The map tab also receives the whole permission list.
                    fragments.add(QuickDeviceTrackFragment.getInstance(guid, deviceId, permissionList));
                    fragmentTitles.add(this.getString(R.string.device_map));
                }
                break;
            }
        }
        tabLayout = (XTabLayout) findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        // ViewPager raises limits below 1 to 1, so the pages next to the current one are still
        // kept.
        this.mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(false);
        mViewPager.setAdapter(this.mAdapter);
        // Tab titles come from the adapter's getPageTitle, which indexes fragmentTitles by page
        // position.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_new);
        guid = getIntent().getStringExtra("deviceGuid");
        deviceId = getIntent().getLongExtra("deviceId", 0l);
        typeId = getIntent().getIntExtra("typeId", 0);
        deviceName = getIntent().getStringExtra("deviceName");
        deviceTypeName = getIntent().getStringExtra("deviceTypeName");
        gmtRealTimeData = getIntent().getStringExtra("gmtRealTimeData");
        permissionList = (List<DevicePermissionResponse.DataBean>) getIntent().getSerializableExtra("permission");
        initView();
        // The "select" extra (default 0) indexes into the tabs as built, and these depend on the
        // granted permissions.
        selected(getIntent().getIntExtra("select", 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Matches by title text: a tab whose title contains the chartdata string gets the print icon,
     * while any other tab clears the right button and its listener.
     */
    public void selected(int position) {
        if (fragmentTitles.get(position).contains(getString(R.string.chartdata))) {
            mNav.setBtnRight(R.drawable.ic_print);
        } else {
            mNav.setBtnRight(-1);
            mNav.setRightClickListener(null);
        }
    }

    /**
     * Keeps the lists it is given rather than copies, so it reads the activity's own fragments and
     * titles lists.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private List<String> mFragmentTitleList = new ArrayList<String>();

        /**
         * The activity uses the three-argument constructor below, which also supplies the titles.
         */
        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
            super(fm);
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
            return mFragmentTitleList.get(position);
        }

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments,
                                          List<String> titles) {
            super(fm);
            this.mFragmentList = fragments;
            this.mFragmentTitleList = titles;
        }
    }
}
