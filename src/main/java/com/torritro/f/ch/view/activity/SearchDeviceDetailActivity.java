/*
 * Shows one device passed in as the serializable "data" extra: its name, a network icon, a
 * service-level badge and six tabbed fragment pages in a non-swipeable view pager. onCreate
 * replaces the device's authority map with five keys all set to 0 before any fragment is created,
 * so every page receives the bean with those values. All page changes pass through selected, which
 * also shows the print row only on the second tab.
 */
package com.torritro.f.ch.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationSearchBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.unit.device.ChartPageFragmentOld;
import com.torritro.f.ch.unit.device.DataPageFragmentOld;
import com.torritro.f.ch.unit.device.DevEnergyFragment;
import com.torritro.f.ch.unit.device.DeviceDetailFragmentOld;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.unit.location.AllLocationFragmentOld;
import com.torritro.f.ch.unit.warn.WarnListFragmentOld;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentPagerAdapter;

public class SearchDeviceDetailActivity extends BaseActivity {
    private NavigationSearchBar mNav;
    private NoScrollViewPager mViewPager;
    private XTabLayout tabLayout;
    private TabFragmentPagerAdapter mAdapter;
    private List<String> fragmentTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private DeviceBean deviceBean;
    private TextView tv_device_name;
    private ImageView iv_device_net_status;
    private ImageView iv_device_service;
    private LinearLayout ll_print;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_device_detail);
        // The "data" extra must hold a DeviceBean; it is used below without a null check.
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("data");
        // Replaces whatever authority map the bean carried; the fragments built in initView get
        // the bean after this change.
        Map<String, Integer> authorityMap = new HashMap<>();
        authorityMap.put("DATA_VIEW", 0);
        authorityMap.put("GRAPHIC", 0);
        authorityMap.put("DEVICE_ALARM", 0);
        authorityMap.put("MAP_LOCATION", 0);
        authorityMap.put("ENERGY", 0);
        deviceBean.setAuthorityMap(authorityMap);
        initView();
        // Starts on the first tab, which also hides the print row.
        selected(0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        mNav = (NavigationSearchBar) findViewById(R.id.nav_bar);
        ll_print = findViewById(R.id.ll_print);
        tv_device_name = (TextView) findViewById(R.id.tv_device_name);
        tv_device_name.setText(deviceBean.getName());
        iv_device_net_status = findViewById(R.id.iv_device_net_status);
        iv_device_service = findViewById(R.id.iv_device_service);
        // Icon picked from two flags, Wi-Fi versus SIM and online versus offline, giving four
        // cases.
        if (deviceBean.isWifi()) {
            if (deviceBean.isOnline()) {
                iv_device_net_status.setImageResource(R.drawable.ic_device_wifi_online_4);
            } else {
                iv_device_net_status.setImageResource(R.drawable.ic_device_wifi_offline_config);
            }
        } else {
            if (deviceBean.isOnline()) {
                iv_device_net_status.setImageResource(R.drawable.ic_device_sim_online_4);
            } else {
                iv_device_net_status.setImageResource(R.drawable.ic_device_sim_offline);
            }
        }
        // When authLevel differs from vipLevel, the expired variant of the vipLevel badge is
        // shown; levels 1, 2 and 3 map to v1, v2 and svip, and any other level hides the badge
        // while keeping its space. E.g. authLevel 2, vipLevel 3 gives the expired svip badge.
        int authLevel = deviceBean.getAuthLevel();
        int vipLevel = deviceBean.getVipLevel();
        if (authLevel != vipLevel) {
            if (vipLevel == 3) {
                iv_device_service.setImageResource(R.mipmap.ic_svip_expired);
            } else if (vipLevel == 2) {
                iv_device_service.setImageResource(R.mipmap.ic_v2_expired);
            } else if (vipLevel == 1) {
                iv_device_service.setImageResource(R.mipmap.ic_v1_expired);
            } else iv_device_service.setVisibility(View.INVISIBLE);
        } else {
            if (vipLevel == 3) {
                iv_device_service.setImageResource(R.mipmap.ic_svip);
            } else if (vipLevel == 2) {
                iv_device_service.setImageResource(R.mipmap.ic_v2);
            } else if (vipLevel == 1) {
                iv_device_service.setImageResource(R.mipmap.ic_v1);
            } else iv_device_service.setVisibility(View.INVISIBLE);
        }
        // Fragments and titles are added in pairs, so index n in both lists names the same page;
        // clearing first keeps them aligned if this runs again.
        fragments.clear();
        fragmentTitles.clear();
        fragments.add(DeviceDetailFragmentOld.getInstance(deviceBean));
        fragmentTitles.add(getString(R.string.tab_device));
        fragments.add(DataPageFragmentOld.getInstance(deviceBean));
        fragmentTitles.add(getString(R.string.chartdata));
        fragments.add(ChartPageFragmentOld.getInstance(deviceBean));
        fragmentTitles.add(getString(R.string.chart));
        fragments.add(WarnListFragmentOld.getInstance(false, deviceBean));
        fragmentTitles.add(getString(R.string.alarm_list));
        fragments.add(AllLocationFragmentOld.getInstance(deviceBean));
        fragmentTitles.add(getString(R.string.devicedetail_map));
        fragments.add(DevEnergyFragment.getInstance(deviceBean));
        fragmentTitles.add(getString(R.string.devicedetail_energy));
        tabLayout = (XTabLayout) findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still created.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        // Both swipes and tab taps land in onPageSelected, which keeps the print row in step with
        // the current page.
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
    }

    /**
     * Index 1 is the data page, the only one that shows the print row.
     */
    public void selected(int n) {
        mViewPager.setCurrentItem(n);
        if (n == 1) ll_print.setVisibility(View.VISIBLE);
        else ll_print.setVisibility(View.INVISIBLE);
    }

    /**
     * Serves fragments and titles straight from the lists it is given, by position.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * With this constructor the title list stays empty, so getPageTitle has no entry for any
         * position.
         */
        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;

        }

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> list) {
            super(fm);
            // The lists are kept by reference, so the adapter reads the activity's own lists.
            this.fragments = fragments;
            this.mFragmentTitleList = list;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A null or empty list yields no fragment.
            return fragments != null && fragments.size() != 0 ? fragments.get(position) : null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on the titles list having an entry for every fragment position.
            return mFragmentTitleList.get(position);
        }
    }
}
