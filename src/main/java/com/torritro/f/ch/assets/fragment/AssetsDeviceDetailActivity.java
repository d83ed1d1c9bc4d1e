/*
 * Shows one device's details as a row of tabs over a pager that cannot be swiped. onCreate copies
 * the device fields and a permission list from the launching Intent, then initView builds parallel
 * fragment and title lists in a fixed order. Each permission-gated tab is added only when its code
 * is found with view or set status 1, while the operation log and recharge tabs are always added.
 * The recharge tab is therefore always last, and both onResume (when the recharge flag is set) and
 * the activity-result callback jump to it. The navigation bar's share button asks the server for
 * permissions again before opening the share screen.
 */
package com.torritro.f.ch.assets.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.inter.ILauncherHolder;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.iot.device.activity.ShareDeviceActivity;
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
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Implements ILauncherHolder so that code holding this activity can reach the launcher registered
 * in initView through getLauncher.
 */
public class AssetsDeviceDetailActivity extends BaseActivity implements ILauncherHolder {
    public NoScrollViewPager mViewPager;
    public XTabLayout tabLayout;
    private NewTabFragmentPagerAdapter mAdapter;
    /**
     * Parallel to fragmentTitles: index i of one belongs to index i of the other, and the adapter
     * reads both by position, so every append must be paired.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> fragmentTitles = new ArrayList<>();

    private NavigationBar mNav;
    /**
     * Left at 0 when the Intent has no "deviceId" extra; typeId and nodeType fall back to 0 the
     * same way.
     */
    private long deviceId;
    private int typeId;
    private int nodeType;
    private String deviceName;
    private String deviceTypeName;
    private String gmtRealTimeData;
    private String deviceGuid;
    /**
     * The empty list only lasts until onCreate, which replaces it with the Intent's "permission"
     * extra before initView reads it.
     */
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();
    /**
     * Stays false unless the Intent carries a "recharge" extra; when true, onResume selects the
     * last (recharge) tab.
     */
    private boolean recharge = false;
    /**
     * Null until initView registers it, so getLauncher returns null before then.
     */
    private ActivityResultLauncher launcher;

    /**
     * Tab order is the order of the blocks below. Example: with DEVICE_BASE_MESSAGE at view 1 and
     * DEVICE_DATA_GRAPH at set 1 and no other codes, the tabs are device info, chart data, chart,
     * operation log, recharge, which makes five tabs with lastIndex 4.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.device_info));
        mNav.setImageShare(R.mipmap.ic_device_share);

        // The share check goes back to the server instead of using permissionList, so it reflects
        // the current server-side set status.
        mNav.setImageShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据权限跳转 分享设备
                selectDevicePermission("DEVICE_DETAIL_SHARE");
            }
        });

        // Clearing first keeps a repeated call from appending a second copy of every tab.
        fragments.clear();
        fragmentTitles.clear();
        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_BASE_MESSAGE")) {
                if (bean.getViewStatus() == 1 || bean.getSetStatus() == 1) {
                    // 设备信息
                    fragments.add(DeviceDetailFragment.getInstance(deviceId, permissionList, bean.getSetStatus(), true));
                    fragmentTitles.add(getString(R.string.tab_device));
                }
                // The loop stops at the first bean with this code even when neither status is 1,
                // so later beans with the same code are never looked at; each block below does the
                // same.
                break;
            }
        }

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_DATA_GRAPH")) {
                // One graph permission yields two tabs, the data list and the chart, added in that
                // order.
                if (bean.getViewStatus() == 1 || bean.getSetStatus() == 1) {
                    // 图表数据
                    fragments.add(DeviceDataListFragment2.getInstance(deviceId, typeId, deviceName, deviceTypeName, gmtRealTimeData, deviceGuid, permissionList));
                    fragmentTitles.add(getString(R.string.chartdata));
                    // 图表
                    fragments.add(DeviceDataChartFragment2.getInstance(deviceId, typeId, gmtRealTimeData));
                    fragmentTitles.add(getString(R.string.chart));
                }
                break;
            }
        }

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_ALARM_RECORD")) {
                if (bean.getViewStatus() == 1 || bean.getSetStatus() == 1) {
                    //报警
                    fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList));
                    fragmentTitles.add(getString(R.string.alarm_list));
                }
                break;
            }
        }

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_ALARM_SETTING")) {
                if (bean.getViewStatus() == 1 || bean.getSetStatus() == 1) {
                    // 推送设定
                    fragments.add(DevicePushSetFragment.getInstance(deviceId, permissionList, bean.getSetStatus(), nodeType));
                    fragmentTitles.add(getString(R.string.device_detail_push));
                }
                break;
            }
        }

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_PARAM_SETTING")) {
                if (bean.getViewStatus() == 1 || bean.getSetStatus() == 1) {
                    fragments.add(DeviceParamSetFragment.getInstance(deviceId, typeId, permissionList, deviceGuid));
                    fragmentTitles.add(getString(R.string.logger_config_parameter));
                }
                break;
            }
        }

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_MAP")) {
                if (bean.getViewStatus() == 1 || bean.getSetStatus() == 1) {
                    // 轨迹
                    fragments.add(DeviceTrackFragment.getInstance(deviceId, permissionList, gmtRealTimeData));
                    fragmentTitles.add(getString(R.string.device_map));
                }
                break;
            }
        }

        //操作日志，默认显示
        fragments.add(DeviceLogListFragment.getInstance(deviceId, typeId));
        // Added with no permission check, between the map tab and the maintenance tab.
        fragmentTitles.add(getString(R.string.tab_operate_log));

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_MAINTAIN_PAGE")) {
                if (bean.getViewStatus() == 1 || bean.getSetStatus() == 1) {
                    // 维修记录
                    fragments.add(DeviceMaintainListFragment.getInstance(deviceName,deviceGuid,deviceTypeName,deviceId,permissionList));
                    fragmentTitles.add(getString(R.string.maintenance_records));
                }
                break;
            }
        }
        // 充值
        fragments.add(DeviceServiceFragment.getInstance(deviceId, deviceName));
        // Always appended last, which is what lastIndex and onResume depend on.
        fragmentTitles.add(getString(R.string.btn_recharge));
        // Captured as final so the result lambda can use it; with five tabs it is 4.
        final int lastIndex = fragments.size() - 1;



        tabLayout = ((XTabLayout) findViewById(R.id.tabs));
        mViewPager = ((NoScrollViewPager) findViewById(R.id.viewpager));
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        // ViewPager treats limits below 1 as 1, so one neighbouring page on each side is still
        // kept.
        mViewPager.setOffscreenPageLimit(0);// 左右两边不保存Fragment资源
        // With swiping off, pages change only through tab taps or setCurrentItem.
        mViewPager.setNoScroll(true);// 禁止滑动
        mViewPager.setAdapter(mAdapter);
        // Tabs are built from the adapter's page titles, so the adapter must be set before this
        // call.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);

        // 注册回调
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent intent = result.getData();
                        // Falls back to 3006 when the returned Intent has no "levelId" extra.
                        int targetLevelId = intent.getIntExtra("levelId", 3006);

                        // Switches to the recharge tab and then passes it the level; the
                        // instanceof check guards the cast in case the last tab is not a
                        // DeviceServiceFragment.
                        mViewPager.setCurrentItem(lastIndex);
                        if (fragments.get(lastIndex) instanceof DeviceServiceFragment) {
                            ((DeviceServiceFragment) fragments.get(lastIndex)).setTargetLevelId(targetLevelId);
                        }
                    }
                });
    }

    /**
     * paramsMap is shared through the base class, so it is cleared first to keep earlier requests'
     * entries out of this one.
     */
    private void selectDevicePermission(final String permissionCode) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));

        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap,
                new BaseCallback<String>() {

                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);
                        // The body is parsed twice: first as BaseResponse to read the code, where
                        // 0 means success, and then as DevicePermissionResponse to read the list.
                        BaseResponse mResponse = JsonUtils.fromJson(result, BaseResponse.class);
                        if (mResponse.getCode() == 0) {
                            DevicePermissionResponse permissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                            for (DevicePermissionResponse.DataBean dataBean : permissionResponse.getData()) {
                                // Only set status 1 allows sharing; a view-only grant falls
                                // through to the permission-denied toast.
                                if (permissionCode.equals(dataBean.getPermissionCode()) && dataBean.getSetStatus() == 1) {
                                    Map<String, Object> newMap = new HashMap<>();
                                    newMap.put("deviceId", deviceId);
                                    newMap.put("actionFlag", 1);
                                    IntentUtil.startActivity(mContext, ShareDeviceActivity.class, newMap);
                                    // Returning here skips the denied toast below.
                                    return;
                                }
                            }
                            //不具备设置权限，则提示无权限
                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        // A 401 response triggers relogin; other errors are only logged.
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            relogin();
                        }
                    }
                });
    }

    @Override
    public ActivityResultLauncher getLauncher() {
        return launcher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_new);

        Intent intent = getIntent();
        // Each field below is read before initView, because the fragment factories take these
        // values as arguments.
        deviceId = intent.getLongExtra("deviceId", 0);
        typeId = intent.getIntExtra("typeId", 0);
        nodeType = intent.getIntExtra("nodeType", 0);
        deviceName = intent.getStringExtra("deviceName");
        deviceTypeName = intent.getStringExtra("deviceTypeName");
        gmtRealTimeData = intent.getStringExtra("gmtRealTimeData");
        deviceGuid = intent.getStringExtra("deviceGuid");
        permissionList = (List<DevicePermissionResponse.DataBean>) intent.getSerializableExtra("permission");

        // When the key is absent, recharge keeps its false default.
        if (getIntent().getExtras().containsKey("recharge")) {
            recharge = getIntent().getBooleanExtra("recharge", false);
        }

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this activity with the flag set reselects the
        // last tab; with five tabs that is item 4.
        if (recharge) {
            mViewPager.setCurrentItem(mViewPager.getAdapter().getCount() - 1);
        }
    }

    /**
     * Keeps references to the activity's own lists rather than copies, so the pages and titles
     * always follow those lists' order.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private List<String> mFragmentTitleList = new ArrayList<String>();


        /**
         * This constructor leaves the title list empty, so only getItem and getCount are backed by
         * data.
         */
        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.mFragmentList = fragmentList;
        }


        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titlelist) {
            super(fm);
            this.mFragmentList = fragmentList;
            this.mFragmentTitleList = titlelist;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for that position is
            // already attached in the FragmentManager.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Indexes the titles by the same position as the fragment.
            return mFragmentTitleList.get(position);
        }
    }
}
