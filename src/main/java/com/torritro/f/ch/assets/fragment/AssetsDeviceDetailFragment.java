/*
 * Shows a device's detail screen as a row of tabs whose pages depend on the permissions the server
 * returns for that device. The factory packs the device fields into arguments, onCreate reads them
 * back, and the first onCreateView inflates the layout and starts the permission request. When the
 * request succeeds with non-null data, the list is appended to permissionList and initView builds
 * the pages. There is one child fragment per granted permission code, plus the log and recharge
 * pages, which are always added, and initView then wires them to the pager and tab strip. toCharge
 * and onResume both move to the recharge page, so they rely on initView having run.
 */
package com.torritro.f.ch.assets.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.iot.device.fragment.DeviceAlarmListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceDataChartFragment2;
import com.torritro.f.ch.iot.device.fragment.DeviceDataListFragment2;
import com.torritro.f.ch.iot.device.fragment.DeviceDetailFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceLogListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceMaintainListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceParamSetFragment;
import com.torritro.f.ch.iot.device.fragment.DevicePushSetFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceServiceFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceTrackFragment;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class AssetsDeviceDetailFragment extends BaseFragment {
    public  XTabLayout tabLayout;
    public NoScrollViewPager mViewPager;

    private NewTabFragmentPagerAdapter mAdapter;
    private long deviceId;
    private int typeId;
    private int nodeType;
    private View view;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> fragmentTitles = new ArrayList<String>();
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();

    /**
     * Index of the recharge page in fragments, set at the end of initView to the last index; it
     * stays 0 until then.
     */
    private int chargePosition;

    private String deviceName;
    private String deviceTypeName;
    private String gmtRealTimeData;
    private String deviceGuid;

    /**
     * When true, onResume selects the pager's last page, which initView always fills with the
     * recharge page.
     */
    private boolean recharge = false;

    /**
     * Every value goes into the arguments Bundle under the key onCreate reads it back from, so the
     * values outlive the system recreating the fragment.
     */
    public static AssetsDeviceDetailFragment getInstance(long deviceId, int typeId, String deviceName, String deviceTypeName, String gmtRealTimeData,String deviceGuid,int nodeType){
        AssetsDeviceDetailFragment fragment = new AssetsDeviceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("typeId", typeId);
        bundle.putString("deviceName", deviceName);
        bundle.putString("deviceTypeName", deviceTypeName);
        bundle.putString("gmtRealTimeData", gmtRealTimeData);
        bundle.putString("deviceGuid", deviceGuid);
        bundle.putInt("nodeType", nodeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a later onCreateView returns the same tree
        // without repeating the permission request or rebuilding the tabs.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_setting, null);
            selectDevicePermission();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recharge) {
            // The adapter is only set by initView after a successful permission request, so this
            // line needs that to have happened whenever recharge is true.
            mViewPager.setCurrentItem(mViewPager.getAdapter().getCount() - 1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to 0 for the numbers and null for the strings; getArguments()
        // must be non-null, which getInstance ensures.
        deviceId = getArguments().getLong("deviceId", 0);
        typeId = getArguments().getInt("typeId", 0);
        nodeType = getArguments().getInt("nodeType", 0);
        deviceName = getArguments().getString("deviceName");
        deviceTypeName = getArguments().getString("deviceTypeName");
        gmtRealTimeData = getArguments().getString("gmtRealTimeData");
        deviceGuid = getArguments().getString("deviceGuid");
    }

    /**
     * Moves the pager to the recharge page and hands the level id to it when it is a
     * DeviceServiceFragment, as initView always makes it. Before initView runs, mViewPager is null
     * and fragments is empty, so this must only be called after the tabs are built.
     */
    public void toCharge(int levelId){
        mViewPager.setCurrentItem(chargePosition);
        if (fragments.get(chargePosition) instanceof DeviceServiceFragment){
            DeviceServiceFragment serviceFragment = (DeviceServiceFragment) fragments.get(chargePosition);
            serviceFragment.setTargetLevelId(levelId);
        }
    }

    /**
     * Tab order is fixed by the order of the blocks below, not by the order of permissionList.
     * Each permission loop stops at the first bean with its code, so a later duplicate is ignored.
     * A tab is added when that bean has viewStatus or setStatus equal to 1. Example: with only
     * DEVICE_BASE_MESSAGE and DEVICE_MAP granted, the tabs are device, map, log, recharge, and
     * chargePosition becomes 3.
     */
    private void initView() {
        // Clearing first keeps one copy of each tab, even though permissionList is appended to
        // rather than replaced.
        fragments.clear();
        fragmentTitles.clear();

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            // getPermissionCode() must be non-null for every bean checked, since equals is called
            // on it.
            if (bean.getPermissionCode().equals("DEVICE_BASE_MESSAGE")) {
                if (bean.getViewStatus() == 1||bean.getSetStatus() == 1) {
                    DeviceDetailFragment fragment = DeviceDetailFragment.getInstance(deviceId, permissionList,bean.getSetStatus(),true);
                    fragments.add(fragment);
                    fragmentTitles.add(getString(R.string.tab_device));
                }
                break;
            }
        }

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_DATA_GRAPH")) {
                if (bean.getViewStatus() == 1||bean.getSetStatus() == 1) {
                    // This one permission yields two tabs, the data list followed by the chart.
                    DeviceDataListFragment2 dataListFragment = DeviceDataListFragment2.getInstance(deviceId, typeId, deviceName, deviceTypeName, gmtRealTimeData, deviceGuid,permissionList);
                    fragments.add(dataListFragment);
                    fragmentTitles.add(getString(R.string.chartdata));
                    DeviceDataChartFragment2 dataChartFragment = DeviceDataChartFragment2.getInstance(deviceId, typeId, gmtRealTimeData);
                    fragments.add(dataChartFragment);
                    fragmentTitles.add(getString(R.string.chart));
                }
                break;
            }
        }

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_ALARM_RECORD")) {
                if (bean.getViewStatus() == 1||bean.getSetStatus() == 1) {
                    fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName,permissionList));
                    fragmentTitles.add(getString(R.string.alarm_list));
                }
                break;
            }
        }

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_ALARM_SETTING")) {
                if (bean.getViewStatus() == 1||bean.getSetStatus() == 1) {
                    fragments.add(DevicePushSetFragment.getInstance(deviceId, permissionList,bean.getSetStatus(),nodeType));
                    fragmentTitles.add(getString(R.string.device_detail_push));
                }
                break;
            }
        }


        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_PARAM_SETTING")) {
                if (bean.getViewStatus() == 1||bean.getSetStatus() == 1) {
                    fragments.add(DeviceParamSetFragment.getInstance(deviceId, typeId, permissionList,deviceGuid));
                    fragmentTitles.add(getString(R.string.device_set));
                }
                break;
            }
        }

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_MAP")) {
                if (bean.getViewStatus() == 1||bean.getSetStatus() == 1) {
                    fragments.add(DeviceTrackFragment.getInstance(deviceId, permissionList,gmtRealTimeData));
                    fragmentTitles.add(getString(R.string.device_map));
                }
                break;
            }
        }


        // The log tab needs no permission and always sits after the map tab and before the
        // maintenance tab.
        DeviceLogListFragment logListFragment = DeviceLogListFragment.getInstance(deviceId, typeId);
        fragments.add(logListFragment);
        fragmentTitles.add(getString(R.string.tab_operate_log));

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_MAINTAIN_PAGE")) {
                if (bean.getViewStatus() == 1||bean.getSetStatus() == 1) {
                    fragments.add(DeviceMaintainListFragment.getInstance(deviceName, deviceGuid, deviceTypeName, deviceId,permissionList));
                    fragmentTitles.add(getString(R.string.maintenance_records));
                }
                break;
            }
        }

        // The recharge tab is always appended last, so chargePosition and onResume's getCount() -
        // 1 both point at it.
        fragments.add(DeviceServiceFragment.getInstance(deviceId, deviceName));
        fragmentTitles.add(getString(R.string.btn_recharge));
        chargePosition = fragments.size() - 1;

        tabLayout = (XTabLayout)view.findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager)view.findViewById(R.id.viewpager);

        // The adapter reads fragments and fragmentTitles by position, so the two lists must stay
        // the same length and in the same order.
        mAdapter = new NewTabFragmentPagerAdapter(getChildFragmentManager(), fragments, fragmentTitles);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(mAdapter);//给Viewpager设置适配器
        tabLayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
    }

    /**
     * Serves pages straight from the lists it is given, without copying them; page count comes
     * from the fragment list and titles come from the same position in the title list.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<String> mFragmentTitleList;
        private List<Fragment> mFragmentList = new ArrayList<>();

        /**
         * Leaves the title list empty; initView uses the three-argument form instead.
         */
        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.mFragmentTitleList = new ArrayList<>();
            this.mFragmentList = fragmentList;
        }

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
            super(fm);
            this.mFragmentTitleList = new ArrayList<>();
            this.mFragmentList = fragmentList;
            this.mFragmentTitleList = titleList;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter only calls this when it has no fragment stored for the
            // position, and it returns the instance initView already built.
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * 查询设备的权限
     */
    private void selectDevicePermission() {
        // paramsMap is reused across requests, so it is cleared before the device id is added.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
            @Override
            public void onFailure(Request request, Exception e) {
                // A failed request is only logged, leaving the screen with no tabs.
                AppLogger.i(TAG, "onFailure called!");
            }
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse basePesponse = JsonUtils.fromJson(result, BaseResponse.class);

                // Code 0 means success; any other code shows the server message as a toast and
                // leaves the tabs unbuilt.
                if (basePesponse.getCode() != 0) {
                    Toast.makeText(mContext, basePesponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    // Null data also leaves the screen without tabs, while an empty list still
                    // builds the log and recharge tabs.
                    if (devicePermissionResponse.getData() != null){
                        permissionList.addAll(devicePermissionResponse.getData());
                        initView();
                    }
                }
            }
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // An HTTP 401 sends the user to log in again; other error codes are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
