/*
 * Builds the push-settings tab host for one device from the permissions passed to getInstance. For
 * each permission entry with view or set status 1, it adds a push-setting list tab or an
 * alarm-setting tab. The alarm tab uses the MN variant when plcManufacture is 2. The tabs are
 * paged in a NoScrollViewPager linked to an XTabLayout, and a no-data text replaces the pager when
 * no entry qualifies.
 */
package com.torritro.f.ch.plc.pushSetting;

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

public class PlcPushSetFragment extends BaseFragment {
    private View view;
    //当前设备ID
    private long deviceId;
    //权限标识
    private List<DevicePermissionResponse.DataBean> permissionList;
    private int setStatus;
    private int nodeType;
    private List<String> fragmentTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private NoScrollViewPager mViewPager;
    private XTabLayout tabLayout;
    private TabFragmentPagerAdapter mAdapter;
    private int plcManufacture;
    private TextView tv_no_data;

    //Fragment获取，传入参数
    public static PlcPushSetFragment getInstance(long deviceId, List<DevicePermissionResponse.DataBean> permissionList, int setStatus, int nodeType, int plcManufacture) {
        PlcPushSetFragment sf = new PlcPushSetFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        // The list is stored as Serializable, so its runtime type must implement it (ArrayList
        // does), or this cast fails.
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putInt("setStatus", setStatus);
        bundle.putInt("nodeType", nodeType);
        bundle.putInt("plcManufacture", plcManufacture);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deviceId = getArguments().getLong("deviceId");
        // An unchecked cast back to the list type stored by getInstance.
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        setStatus = getArguments().getInt("setStatus");
        nodeType = getArguments().getInt("nodeType");
        plcManufacture = getArguments().getInt("plcManufacture");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so the tabs are built only on the first onCreateView call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_setting, null);
            initView();
        }
        return view;
    }

    private void initView() {
        // Clearing first keeps a rebuild from duplicating tabs.
        fragments.clear();
        fragmentTitles.clear();
        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            // Each matching entry adds a tab, so a permission code that appears twice yields two
            // tabs. The entry's own setStatus is passed on and decides whether the child can edit.
            if (bean.getPermissionCode().equals("DEVICE_PUSH_SETTING") && (bean.getViewStatus() == 1 || bean.getSetStatus() == 1)) {
                fragments.add(PlcPushSetListFragment.getInstance(deviceId, bean.getSetStatus(), nodeType));
                fragmentTitles.add(getString(R.string.title_push_setting));
            }
            if (bean.getPermissionCode().equals("DEVICE_ALARM_OPTION") && (bean.getViewStatus() == 1 || bean.getSetStatus() == 1)) {
                // plcManufacture 2 selects the MN alarm fragment; every other value uses the
                // standard one.
                if (plcManufacture==2){
                    fragments.add(PlcPushAlarmSettingMNFragment.getInstance(deviceId,bean.getSetStatus()));
                }else{
                    fragments.add(PlcPushAlarmSettingFragment.getInstance(deviceId,bean.getSetStatus()));
                }
                // The title is added in the same step as its fragment, so both lists keep the same
                // indices.
                fragmentTitles.add("告警设置");
            }
        }
        tabLayout = view.findViewById(R.id.tabs);
        mViewPager = view.findViewById(R.id.viewpager);
        // ViewPager raises limits below 1 to 1, so neighbouring pages are still created early;
        // lazy children rely on their own visibility checks.
        mViewPager.setOffscreenPageLimit(0);
        // Uses the child fragment manager, and the adapter keeps the same list objects that were
        // just filled.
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
        // With no permitted tabs, only the no-data text is shown.
        if (fragments.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
        }
    }

    public void selected(int index) {
        mViewPager.setCurrentItem(index);
    }

    /**
     * Serves fragments and titles by the same index from two parallel lists; PlcPushSetFragment
     * uses the three-argument constructor, so titles are present for the tab layout.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<String> mFragmentTitleList = new ArrayList<>();

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null when the list is null or empty; otherwise the position must be within
            // the list.
            if (fragments == null || fragments.size() == 0) {
                return null;
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> mFragmentTitleList) {
            super(fm);
            this.fragments = fragments;
            this.mFragmentTitleList = mFragmentTitleList;
        }
    }
}
