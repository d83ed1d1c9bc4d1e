/*
 * Shows one device as a row of tabs, each tab a fragment chosen from the permission list passed in
 * the launching intent. onCreate reads the extras into fields. initView then builds the fragment
 * and title lists in a fixed order and records where the alarm and recharge tabs landed, after
 * which onCreate jumps to a starting tab. The pager adapter shares those two lists, and both the
 * page-change listener and the tab popup index into fragmentTitles by position. The share button
 * fetches fresh permissions before opening the share screen, and a result launcher registered
 * during creation passes returned level ids to the recharge tab.
 */
package com.torritro.f.ch.iot.device.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.inter.ILauncherHolder;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.iot.device.fragment.DeviceAlarmListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceDataChartFragment2;
import com.torritro.f.ch.iot.device.fragment.DeviceDataListFragment;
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
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.activity.result.contract.ActivityResultContracts;

public class DeviceDetailActivity extends BaseActivity implements ILauncherHolder {
    private long deviceId; // 设备Id
    private int typeId; // 设备类型Id
    private int nodeType;
    private String deviceName; // 设备名称
    private String deviceTypeName; // 设备类型名称
    private String gmtRealTimeData;
    private String deviceGuid;
    private String startDateTime;
    private String endDateTime;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> fragmentTitles = new ArrayList<>();
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();
    private NavigationBar mNav;
    private ImageView iv_tab_more;
    private boolean recharge = false;
    /**
     * Index of the recharge tab, set in initView; that fragment is appended last, so this is
     * always the last index.
     */
    private int chargePosition = 0;
    private boolean goAlarm = false;
    /**
     * Index of the alarm list tab; it stays 0 when no alarm tab is built, so goAlarm then opens
     * the first tab.
     */
    private int alarmPosition = 0;
    public XTabLayout tabLayout;
    public NoScrollViewPager mViewPager;
    private NewTabFragmentPagerAdapter mAdapter;
    private CommonRecycleAdapter<String> commonRecycleAdapter;
    private QMUIPopup popupTab;

    /**
     * Registered in initView and handed out through getLauncher; its callback switches to the
     * recharge tab.
     */
    private ActivityResultLauncher launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_new);
        Intent intent = getIntent();
        deviceId = intent.getLongExtra("deviceId", 0);
        typeId = intent.getIntExtra("typeId", 0);
        nodeType = intent.getIntExtra("nodeType", 0);
        deviceName = intent.getStringExtra("deviceName");
        deviceTypeName = intent.getStringExtra("deviceTypeName");
        gmtRealTimeData = intent.getStringExtra("gmtRealTimeData");
        deviceGuid = intent.getStringExtra("deviceGuid");
        // The list arrives as a plain Serializable and is cast unchecked; a null value is replaced
        // with an empty list later in initView.
        Serializable serializablePermission = intent.getSerializableExtra("permission");
        permissionList = (List<DevicePermissionResponse.DataBean>) serializablePermission;
        // Each optional flag is read only when its key is present, so an absent key keeps the
        // field's default.
        if (intent.getExtras().containsKey("recharge")) {
            recharge = intent.getBooleanExtra("recharge", false);
        }
        if (intent.getExtras().containsKey("startDateTime")) {
            startDateTime = intent.getStringExtra("startDateTime");
            endDateTime = intent.getStringExtra("endDateTime");
        }
        if (intent.getExtras().containsKey("goAlarm")) {
            goAlarm = intent.getBooleanExtra("goAlarm", false);
        }
        // initView must run first, because it fills the pager and computes the chargePosition and
        // alarmPosition used below.
        initView();
        // Priority is recharge, then goAlarm, then an explicit select index; with none of them the
        // pager stays on tab 0.
        if (recharge) {
            mViewPager.setCurrentItem(chargePosition);
        } else if (goAlarm) {
            mViewPager.setCurrentItem(alarmPosition);
        } else if (intent.getExtras().containsKey("select")) {
            int select = intent.getIntExtra("select", 0);
            mViewPager.setCurrentItem(select);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity closes itself on every resume while the stored addDevice flag is true;
        // nothing here resets that flag.
        if (PreferenceUtils.getPrefBoolean(mContext, "addDevice", false)) {
            finish();
        }
    }

    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.device_info));
        mNav.setImageShare(R.mipmap.ic_device_share);
        mNav.setImageShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDevicePermission("DEVICE_DETAIL_SHARE");
            }
        });
        iv_tab_more = findViewById(R.id.iv_tab_more);
        iv_tab_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabPopup();
            }
        });
        // fragments and fragmentTitles must stay the same length, because the adapter, selected()
        // and the popup all index both lists by the same position.
        fragments.clear();
        fragmentTitles.clear();
        // A missing permission extra behaves like an empty list, so only the operate log and
        // recharge tabs are built.
        if (permissionList == null) {
            permissionList = new ArrayList<>();
        }
        // Each loop takes the first entry with its permission code, adds the tab if the view or
        // set status is 1, and then stops, so a later duplicate entry is ignored. Tab order
        // follows the order of these loops, not the order of the list. Example: if only
        // DEVICE_BASE_MESSAGE and DEVICE_ALARM_RECORD are granted, the tabs are detail 0, alarm 1,
        // operate log 2 and recharge 3, giving alarmPosition 1 and chargePosition 3.
        for (int i = 0; i < permissionList.size(); i++) {//基本信息
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean != null && dataBean.getPermissionCode().equals("DEVICE_BASE_MESSAGE")) {
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    fragments.add(DeviceDetailFragment.getInstance(deviceId, permissionList, dataBean.getSetStatus(), false));
                    fragmentTitles.add(getString(R.string.tab_device));
                }
                break;
            }
        }
        // This one permission yields two tabs: the data list, then the chart.
        for (int i = 0; i < permissionList.size(); i++) {//曲线图
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean != null && dataBean.getPermissionCode().equals("DEVICE_DATA_GRAPH")) {
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    fragments.add(DeviceDataListFragment.getInstance(deviceId, typeId, deviceName, deviceTypeName, gmtRealTimeData, deviceGuid, permissionList));
                    fragmentTitles.add(getString(R.string.chartdata));
                    fragments.add(DeviceDataChartFragment2.getInstance(deviceId, typeId, gmtRealTimeData));
                    fragmentTitles.add(getString(R.string.chart));
                }
                break;
            }
        }
        for (int i = 0; i < permissionList.size(); i++) {//告警记录
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean != null && dataBean.getPermissionCode().equals("DEVICE_ALARM_RECORD")) {
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    // Without a start date extra the shorter factory is used; otherwise the start
                    // and end strings from the intent are passed on.
                    if (TextUtils.isEmpty(startDateTime)) {
                        fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList));
                    } else {
                        fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList, startDateTime, endDateTime));
                    }
                    fragmentTitles.add(getString(R.string.alarm_list));
                    // Read right after the append, so this is the alarm tab's index; tabs added
                    // later come after it and don't shift it.
                    alarmPosition = fragments.size() - 1;
                }
                break;
            }
        }
        for (int i = 0; i < permissionList.size(); i++) {//告警设置
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean != null && dataBean.getPermissionCode().equals("DEVICE_ALARM_SETTING")) {
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    fragments.add(DevicePushSetFragment.getInstance(deviceId, permissionList, dataBean.getSetStatus(), nodeType));
                    fragmentTitles.add(getString(R.string.device_detail_push));
                }
                break;
            }
        }
        for (int i = 0; i < permissionList.size(); i++) {//记录仪参数
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean != null && dataBean.getPermissionCode().equals("DEVICE_PARAM_SETTING")) {
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    fragments.add(DeviceParamSetFragment.getInstance(deviceId, typeId, permissionList, deviceGuid));
                    fragmentTitles.add(getString(R.string.logger_config_parameter));
                }
                break;
            }
        }
        for (int i = 0; i < permissionList.size(); i++) {//设备地图
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean != null && dataBean.getPermissionCode().equals("DEVICE_MAP")) {
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    fragments.add(DeviceTrackFragment.getInstance(deviceId, permissionList, gmtRealTimeData));
                    fragmentTitles.add(getString(R.string.device_map));
                }
                break;
            }
        }
        // The operate log tab needs no permission and is always added, after any map tab.
        fragments.add(DeviceLogListFragment.getInstance(deviceId, typeId));
        fragmentTitles.add(getString(R.string.tab_operate_log));
        for (int i = 0; i < permissionList.size(); i++) {//维护记录
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean != null && dataBean.getPermissionCode().equals("DEVICE_MAINTAIN_PAGE")) {
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    fragments.add(DeviceMaintainListFragment.getInstance(deviceName, deviceGuid, deviceTypeName, deviceId, permissionList));
                    fragmentTitles.add(getString(R.string.maintenance_records));
                }
                break;
            }
        }
        fragments.add(DeviceServiceFragment.getInstance(deviceId, deviceName));
        fragmentTitles.add(getString(R.string.btn_recharge));
        // Recorded after the last append, so it points at the recharge tab.
        chargePosition = fragments.size() - 1;
        tabLayout = findViewById(R.id.tabs);
        mViewPager = findViewById(R.id.viewpager);
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // Only page selection is handled; it updates the navigation bar's right button.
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

        // registerForActivityResult has to be called before the activity is started, which holds
        // here because initView runs inside onCreate.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // A result without the levelId extra falls back to 3006. The pager moves to
                    // the recharge tab before the level is passed to that fragment.
                    int levelId = result.getData().getIntExtra("levelId", 3006);
                    mViewPager.setCurrentItem(chargePosition);
                    if (fragments.get(chargePosition) instanceof DeviceServiceFragment) {
                        ((DeviceServiceFragment)fragments.get(chargePosition)).setTargetLevelId(levelId);
                    }
                }
            }
        });

    }

    /**
     * Fetches this device's current permissions from the server instead of reusing the intent's
     * list. It opens the share screen only if the entry whose code equals flag has set status 1.
     */
    private void selectDevicePermission(final String flag) {
        // paramsMap comes from the base class and is shared, so it is cleared to drop parameters
        // left over from another request.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String data) {
                AppLogger.i(TAG, "onSuccess,result->" + data);
                // The reply is parsed twice: first as a BaseResponse to read the code, then as a
                // DevicePermissionResponse to get the list.
                BaseResponse resultBean = JsonUtils.fromJson(data, BaseResponse.class);
                if (resultBean.getCode() == 0) {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(data, DevicePermissionResponse.class);
                    List<DevicePermissionResponse.DataBean> list = devicePermissionResponse.getData();
                    for (DevicePermissionResponse.DataBean dataBean : list) {
                        if (flag.equals(dataBean.getPermissionCode()) && dataBean.getSetStatus() == 1) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("deviceId", deviceId);
                            map.put("actionFlag", 1);
                            IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map);
                            // Returning here skips the permission-denied toast below.
                            return;
                        }
                    }
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                } else {
                    // A non-zero code shows the server's own message instead.
                    Toast.makeText(mContext, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 reply triggers relogin; any other error is only logged.
                if (null != response && response.code() == 401) {
                    relogin();
                }
            }
        });
    }


    /**
     * Pager adapter over lists passed in by reference, so it works on the activity's own fragments
     * and fragmentTitles.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> mFragmentTitleList = new ArrayList<>();

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.mFragmentList = fragmentList;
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
            // The title is taken at the same index as the fragment, so both lists must be the same
            // size.
            return mFragmentTitleList.get(position);
        }

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitleList) {
            super(fm);
            this.mFragmentList = fragmentList;
            this.mFragmentTitleList = mTitleList;
        }
    }

    /**
     * Runs on each page selection. Any tab whose title contains the chart-data string shows the
     * print icon; every other tab removes the right button and its click listener.
     */
    public void selected(int i) {
        if (fragmentTitles.get(i).contains(getString(R.string.chartdata))) {
            mNav.setBtnRight(R.drawable.ic_print);
        } else {
            mNav.setBtnRight(-1);
            mNav.setRightClickListener(null);
        }
    }

    /**
     * Builds a new popup on each call: a four-column grid of the current tab titles, shown below
     * the more icon.
     */
    private void showTabPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_popup_list, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rcv_data);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        commonRecycleAdapter = new CommonRecycleAdapter<String>(mContext, R.layout.item_type, fragmentTitles) {
            @Override
            public void convert(final ViewHolderRecycle holder, final String name) {
                holder.setText(R.id.tv_name, name);
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The grid's data is fragmentTitles in tab order, so the clicked item's
                        // position is also its pager index.
                        mViewPager.setCurrentItem(holder.getPosition());
                        popupTab.dismiss();
                    }
                });
            }
        };
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30));
        recyclerView.setAdapter(commonRecycleAdapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupView.setLayoutParams(params);
        popupTab = new QMUIPopup(mContext, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupTab.view(popupView);
        popupTab.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        popupTab.setFocusable(false);
        popupTab.show(iv_tab_more);
    }

    @Override
    public ActivityResultLauncher getLauncher() {
        return launcher;
    }
}
