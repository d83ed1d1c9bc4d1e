/*
 * Shows a device's notification settings as tabs. The tabs are built once, without any network
 * call, from the permission list the caller passed in. initView walks that list in order and adds
 * a child fragment and title for push settings, alarm options and maintenance reminders when each
 * entry's flags allow it. It then connects the filled lists to a pager adapter and the tab strip.
 * If no entry qualifies, a no-data text is shown instead of the pager.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class DevicePushSetFragment extends BaseFragment {

    private XTabLayout tabLayout;
    private NoScrollViewPager mViewPager;
    private TabFragmentPagerAdapter mAdapter;
    private View view;
    private long deviceId;
    private List<DevicePermissionResponse.DataBean> permissionList;
    private int setStatus;
    private int nodeType;
    /**
     * Parallel lists, so index i of one labels index i of the other. The adapter reads these same
     * objects.
     */
    private List<String> fragmentTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TextView tv_no_data;
    private boolean isIms;
    private boolean isColdStorage;

    /**
     * The three factories write the same keys; the longer ones also store isIms and, in the last
     * one, isColdStorage. A flag that was never stored reads back as false in onCreate, so
     * getInstance(id, list, 1, 2) leaves both flags false.
     */
    public static DevicePushSetFragment getInstance(long deviceId, List<DevicePermissionResponse.DataBean> permissionList, int setStatus, int nodeType) {
        DevicePushSetFragment fragment = new DevicePushSetFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putInt("setStatus", setStatus);
        bundle.putInt("nodeType", nodeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the four-argument factory plus isIms; the return type is Fragment rather than this
     * class.
     */
    public static Fragment getInstance(long deviceId, List<DevicePermissionResponse.DataBean> permissionList, int setStatus, int nodeType, boolean isIms) {
        DevicePushSetFragment fragment = new DevicePushSetFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putInt("setStatus", setStatus);
        bundle.putInt("nodeType", nodeType);
        bundle.putBoolean("isIms", isIms);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment getInstance(long deviceId, List<DevicePermissionResponse.DataBean> permissionList, int setStatus, int nodeType, boolean isIms,boolean isColdStorage) {
        DevicePushSetFragment fragment = new DevicePushSetFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putInt("setStatus", setStatus);
        bundle.putInt("nodeType", nodeType);
        bundle.putBoolean("isIms", isIms);
        bundle.putBoolean("isColdStorage", isColdStorage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the values the factories stored. getBoolean yields false for any flag that was
        // absent from the Bundle.
        deviceId = getArguments().getLong("deviceId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        setStatus = getArguments().getInt("setStatus");
        nodeType = getArguments().getInt("nodeType");
        isIms = getArguments().getBoolean("isIms");
        isColdStorage = getArguments().getBoolean("isColdStorage");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is cached in a field, so initView and its tab-building loop run once per
        // fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_setting, null);
            initView();
        }
        return view;
    }

    private void initView() {
        // Both lists are cleared before filling so they stay aligned with each other.
        fragments.clear();
        fragmentTitles.clear();
        if (permissionList != null) {
            // Tab order follows the order of the permission list, not a fixed order. Null entries
            // are skipped, and an entry matching none of the three codes adds nothing. For
            // example, [DEVICE_ALARM_OPTION view 1, DEVICE_PUSH_SETTING set 1] puts the alarm tab
            // first.
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean != null) {
                    // Push and alarm tabs appear when the entry allows viewing or setting. The
                    // child receives the entry's own setStatus, not this fragment's setStatus
                    // argument; the push tab also receives nodeType.
                    if ("DEVICE_PUSH_SETTING".equals(dataBean.getPermissionCode())
                            && (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1)
                    ) {
                        fragments.add(DevicePushSetDetailFragment.getInstance(deviceId, dataBean.getSetStatus(),nodeType));
                        fragmentTitles.add(getString(R.string.title_push_setting));
                    }
                    if ("DEVICE_ALARM_OPTION".equals(dataBean.getPermissionCode())
                            && (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1)
                    ) {
                        fragments.add(DevicePushAlarmClassifyFragment.getInstance(deviceId, dataBean.getSetStatus()));
                        fragmentTitles.add(getString(R.string.title_push_alarm_setting));
                    }
                    // 添加保修维修提醒设置
                    if ("NOTIFICATION_MAINTENANCE_REMINDER".equals(dataBean.getPermissionCode())
                            && dataBean.getSetStatus() == 1
                    ) {
                        fragments.add(MaintenanceRepairSettingFragment.getInstance(deviceId, dataBean.getSetStatus()));
                        fragmentTitles.add(getString(R.string.maintenance_and_repair_reminder_settings));
                    }
                }
            }
        }
        // Views are looked up after the lists are filled, so the adapter starts with its final
        // pages and no notify call is needed.
        tabLayout = (XTabLayout) view.findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) view.findViewById(R.id.viewpager);
        mViewPager.setOffscreenPageLimit(0);

        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, fragmentTitles);
        mViewPager.setAdapter(mAdapter);
        // 使用tabLayout关联viewPager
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

        // Visibility is decided once here, because the tab set never changes after initView.
        if (fragments.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
        }
    }

    public void selected(int i) {
        mViewPager.setCurrentItem(i);
    }

    /**
     * Pager adapter that reads the enclosing fragment's lists directly without copying them.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> mFragmentTitleList = new ArrayList<String>();

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragments = list;
        }

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list,
                                       List<String> titleList) {
            super(fm);
            this.fragments = list;
            mFragmentTitleList = titleList;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null only when there are no pages, a case in which getCount already reports
            // 0.
            if (fragments == null || fragments.size() == 0) {
                return null;
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Depends on the title list being at least as long as the fragment list.
            return mFragmentTitleList.get(position);
        }
    }
}
