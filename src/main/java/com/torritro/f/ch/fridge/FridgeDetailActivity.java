/*
 * Shows a detail screen for one fridge device as a row of tabs, each backed by a fragment.
 * onCreate reads the device identifiers, flags and permission list from the launching intent and
 * then calls initView. initView builds the parallel fragment and title lists from that permission
 * list and attaches them to the pager, the tab layout and the tab-picker popup. The toolbar popup
 * offers share, transfer and delete. Each choice first asks the server for fresh permissions. A
 * permitted delete opens a confirmation dialog, then calls deleteFridge, which sets the
 * "addFridge" preference that onResume checks before closing the screen.
 */
package com.torritro.f.ch.fridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.inter.ILauncherHolder;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.coldStorage.fragment.StorageDataChartFragment2;
import com.torritro.f.ch.iot.device.activity.ShareDeviceActivity;
import com.torritro.f.ch.iot.device.fragment.DeviceAlarmListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceInspectionListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceLogListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceMaintainListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceParamSetFragment;
import com.torritro.f.ch.iot.device.fragment.DevicePushSetFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceServiceFragment;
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

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import unnamed.ActivityBackHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventKeys;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Implements ILauncherHolder, so the activity-result launcher registered in initView can be handed
 * out through getLauncher.
 */
public class FridgeDetailActivity extends BaseActivity implements ILauncherHolder {

    private NavigationBar mNav;
    public XTabLayout tabLayout;
    public NoScrollViewPager mViewPager;

    /**
     * Holds the same list objects as the two fields below, so the pager sees whatever initView
     * puts into them.
     */
    private NewTabFragmentPagerAdapter mAdapter;
    /**
     * Parallel to fragmentTitles: index i in both lists describes the same tab. The pager pages,
     * the tab labels and the tab-picker grid cells all share that index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> fragmentTitles = new ArrayList<>();

    private long fridgeId;
    /**
     * Used in place of deviceId wherever deviceId is not positive: in the permission request, in
     * the share target and in the base-info-only tab. It stays 0 unless the intent carries the
     * "motherDeviceId" key.
     */
    private long motherDeviceId = 0;

    /**
     * Created once in onCreate and reused by every showPopup call, so showPopup depends on
     * onCreate having run first.
     */
    private QMUIPopup popup;
    private int typeScenes;
    /**
     * Read from the intent with a default of 1, so the energy tab appears unless the caller passes
     * 0 or a negative value.
     */
    private int energyModel;
    private boolean recharge = false;

    /**
     * Entries from the intent extra "permission". A tab is shown when the first entry with its
     * permission code has viewStatus or setStatus equal to 1.
     */
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();
    private QMUIPopup popupTab;
    private CommonRecycleAdapter<String> commonRecycleAdapter;
    private ImageView iv_tab_more;
    private String gmtRealTimeData;
    private long deviceId;
    private String deviceGuid;
    private String deviceTypeName;
    private String deviceName;
    private int typeId;
    /**
     * Index of the recharge/service tab, filled in by initView. It stays 0 when deviceId is not
     * positive, because no service tab is built then.
     */
    private int chargePosition = 0;
    private String startDateTime;
    private String endDateTime;
    private boolean goAlarm = false;
    /**
     * Index of the alarm list tab. It stays 0 when the alarm permission is absent or denied, so
     * goAlarmAction then opens the first tab.
     */
    private int alarmPosition = 0;

    /**
     * Sends a delete request for this fridgeId. It shows a loading indicator from onRequestBefore
     * until a failure, error or success callback removes it.
     */
    private void deleteFridge() {
        String params = "fridgeId=" + fridgeId;
        APIAction.deleteFridge(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whatever the code is; only code 0 counts as a
                // successful delete.
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                if (response.getCode() == 0) {
                    // Sets the "addFridge" preference that onResume reads, then posts a
                    // "project_modify" event to EventBus subscribers before closing this screen.
                    PreferenceUtils.setPrefBoolean(mContext, "addFridge", true);
                    EventBus.getDefault().post(EventKeys.create("project_modify"));

                    finish();
                }
            }

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // Only HTTP 401 leads to a re-login; any other error just clears the loading
                // indicator.
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * Wires the toolbar and tab-picker buttons, rebuilds the tab lists and attaches them to the
     * pager. It also registers the result launcher. Because that registration happens here,
     * initView must be called during onCreate.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(deviceName);
        mNav.setImageShare(-1);
        mNav.setBtnText(getString(R.string.tab_more) + "  ");
        mNav.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

        iv_tab_more = findViewById(R.id.iv_tab_more);
        iv_tab_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabPopup();
            }
        });

        // Clearing first means a repeated call starts from an empty tab set instead of appending
        // duplicates.
        fragments.clear();
        fragmentTitles.clear();
        // With a positive deviceId the full tab set is built. Otherwise only a base-info tab, tied
        // to motherDeviceId with setStatus 0, is built before the shared inspection tab.
        if (deviceId > 0) {
            // Each loop scans for a single permission code and breaks at the first matching entry,
            // even when that entry grants nothing, so any later duplicates of a code are ignored.
            // The order of the loops fixes the tab order.
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                // 系统概览
                if (dataBean.getPermissionCode().equals("DEVICE_OVERVIEW_MESSAGE")) {
                    // A single overview permission adds two tabs: the overview (chosen by whether
                    // typeScenes is 9) and the monitoring tab.
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        if (typeScenes == 9) {
                            fragments.add(IndustrialRefrigerationFragment.getInstance(fridgeId, deviceId, permissionList));
                        } else {
                            fragments.add(FridgeStatisticsFragmentNew.getInstance(fridgeId, deviceId, permissionList, typeId));
                        }
                        fragmentTitles.add(getString(R.string.system_overview));

                        fragments.add(FridgeOverViewFragment.getInstance(fridgeId, deviceId, permissionList));
                        fragmentTitles.add(getString(R.string.monitoring_control));
                    }
                    break;
                }
            }
            // The energy tab is not gated by any permission entry, only by energyModel.
            if (energyModel > 0) {
                fragments.add(FridgeEnergyFragment.getInstance(fridgeId, deviceId, 1, typeScenes));
                fragmentTitles.add(getString(R.string.devicedetail_energy));
            }

            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                // 数据图表
                if (dataBean.getPermissionCode().equals("DEVICE_DATA_GRAPH")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(StorageDataChartFragment2.getInstance(deviceId, typeId, gmtRealTimeData, permissionList));
                        fragmentTitles.add(getString(R.string.cold_storage_chart));
                    }
                    break;
                }
            }

            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                // 异常告警
                if (dataBean.getPermissionCode().equals("DEVICE_ALARM_RECORD")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // A date range exists only when the intent carried "startDateTime". In
                        // that case the alarm list is opened with that range.
                        if (TextUtils.isEmpty(startDateTime)) {
                            fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList));
                        } else {
                            fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList, startDateTime, endDateTime));
                        }
                        fragmentTitles.add(getString(R.string.alarm_list));
                        // Example: with only the overview and alarm permissions granted and
                        // energyModel 1, the tabs are overview 0, monitoring 1, energy 2 and alarm
                        // 3, so alarmPosition becomes 3.
                        alarmPosition =  fragments.size() - 1;
                    }
                    break;
                }
            }

            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                // 设备推送设置
                if (dataBean.getPermissionCode().equals("DEVICE_ALARM_SETTING")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // The entry's setStatus is passed on, so the fragment receives whether
                        // setting is allowed, not just viewing.
                        fragments.add(DevicePushSetFragment.getInstance(deviceId, permissionList, dataBean.getSetStatus(), 1));
                        fragmentTitles.add(getString(R.string.device_detail_push));
                    }
                    break;
                }
            }

            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                // 设备参数设置
                if (dataBean.getPermissionCode().equals("DEVICE_PARAM_SETTING")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(DeviceParamSetFragment.getInstance(deviceId, typeId, permissionList, deviceGuid));
                        fragmentTitles.add(getString(R.string.logger_config_parameter));
                    }
                    break;
                }
            }

            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                // 设备基础信息
                if (dataBean.getPermissionCode().equals("DEVICE_BASE_MESSAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // As with the push tab, this entry's setStatus goes to the fragment. The
                        // no-device branch below passes 0 instead.
                        fragments.add(FridgeInfoFragment.getInstance(deviceId, fridgeId, permissionList, dataBean.getSetStatus()));
                        fragmentTitles.add(getString(R.string.device_detail_base_info));
                    }
                    break;
                }
            }

            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                // 设备地图
                if (dataBean.getPermissionCode().equals("DEVICE_MAP")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(FridgeDetailMapFragment.getInstance(deviceId, fridgeId));
                        fragmentTitles.add(getString(R.string.device_map));
                    }
                    break;
                }
            }
            // The operation log tab is added for every positive deviceId, with no permission
            // check.
            fragments.add(DeviceLogListFragment.getInstance(deviceId, typeId));
            fragmentTitles.add(getString(R.string.tab_operate_log));

            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                // 维护记录
                if (dataBean.getPermissionCode().equals("DEVICE_MAINTAIN_PAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(DeviceMaintainListFragment.getInstance(deviceName, deviceGuid, deviceTypeName, deviceId, permissionList));
                        fragmentTitles.add(getString(R.string.maintenance_records));
                    }
                    break;
                }
            }

            fragments.add(DeviceServiceFragment.getInstance(deviceId, deviceName));
            fragmentTitles.add(getString(R.string.btn_recharge));
            // Continuing the example above: log 4 and service 5 give chargePosition 5, and the
            // inspection tab follows at 6.
            chargePosition = fragments.size() - 1;
        } else {
            fragments.add(FridgeInfoFragment.getInstance(motherDeviceId, fridgeId, permissionList, 0));
            fragmentTitles.add(getString(R.string.device_detail_base_info));
        }
        // Added in both branches, so the inspection tab is always last. Its title is a literal
        // string rather than a resource.
        fragments.add(DeviceInspectionListFragment.getInstance(deviceName, deviceGuid, deviceTypeName, deviceId, permissionList));
        fragmentTitles.add("巡检");

        tabLayout = findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        // The adapter keeps references to the two lists, so their order must already be final at
        // this point.
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(mAdapter);
        // The tabs are created from the adapter's page titles. onCreate relies on this when it
        // clamps "select" against getTabCount.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(0);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The result callback acts only on RESULT_OK with data. It switches to the service tab and
        // hands that fragment the "levelId" extra, using 3006 when the extra is missing.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),(ActivityResult r)->{
                if(r.getResultCode() == Activity.RESULT_OK&&r.getData() != null){
                    int lvlId = r.getData().getIntExtra("levelId",3006);
                    mViewPager.setCurrentItem(chargePosition);
                    // The type check is needed because, without a positive deviceId,
                    // chargePosition 0 points at the base-info fragment instead.
                    if(fragments.get(chargePosition) instanceof DeviceServiceFragment){
                        ((DeviceServiceFragment)fragments.get(chargePosition)).setTargetLevelId(lvlId);
                    }
                }
        });
    }

    /**
     * Fetches the device's permissions from the server again instead of trusting the intent's
     * list. The local permissionList inside onSuccess shadows the field.
     */
    private void selectDevicePermission(String permissionCode) {
        // paramsMap is reused across requests, so it is cleared to keep earlier keys out of this
        // request.
        paramsMap.clear();
        if (deviceId > 0) {
            paramsMap.put("deviceId", String.valueOf(deviceId));
        } else {
            paramsMap.put("deviceId", String.valueOf(motherDeviceId));
        }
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() == 0) {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    List<DevicePermissionResponse.DataBean> permissionList = devicePermissionResponse.getData();
                    for (DevicePermissionResponse.DataBean dataBean : permissionList) {
                        // Only setStatus 1 authorises an action; viewStatus alone is not enough.
                        // The first matching entry runs its action and returns. If nothing
                        // matches, the loop ends with the permission-denied toast.
                        if (permissionCode.equals(dataBean.getPermissionCode()) && dataBean.getSetStatus() == 1) {// 有权限
                            switch (permissionCode) {
                                case "DEVICE_DETAIL_SHARE"://共享
                                    Map<String, Object> paramsShare = new HashMap<>();
                                    if (deviceId > 0) {
                                        paramsShare.put("deviceId", deviceId);
                                    } else {
                                        paramsShare.put("deviceId", motherDeviceId);
                                    }
                                    paramsShare.put("actionFlag", 1);//1-共享/2-转让
                                    paramsShare.put("scenesType", 3);
                                    IntentUtil.startActivity(mContext, ShareDeviceActivity.class, paramsShare);
                                    break;
                                case "DEVICE_DETAIL_TRANSFER"://转让
                                    Map<String, Object> paramsTransfer = new HashMap<>();
                                    // Transfer targets the fridgeId, whereas share targets the
                                    // device id (or motherDeviceId).
                                    paramsTransfer.put("fridgeId", fridgeId);
                                    paramsTransfer.put("actionFlag", 2);//1-共享/2-转让
                                    paramsTransfer.put("scenesType", 3);
                                    IntentUtil.startActivity(mContext, ShareDeviceActivity.class, paramsTransfer);
                                    break;
                                case "DEVICE_DETAIL_DELETE"://删除
                                    String title = getString(R.string.title_delete_freezer);
                                    String content = getString(R.string.delete_device_content);
                                    // Delete only opens the confirmation dialog; deleteFridge runs
                                    // later, from that dialog's OK button.
                                    showActionDialog(title, content);
                                    break;
                            }
                            return;
                        }
                    }
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // As in deleteFridge, only a 401 response triggers a re-login.
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * Inflates a new action menu on each call and reuses the shared popup. The deprecate and
     * stop-use entries are hidden, leaving share, transfer and delete.
     */
    private void showPopup() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.layout_popup_device_detail_action, null);
        TextView tv_share = contentView.findViewById(R.id.tv_share);
        TextView tv_transfer = contentView.findViewById(R.id.tv_transfer);
        TextView tv_delete = contentView.findViewById(R.id.tv_delete);
        contentView.findViewById(R.id.tv_deprecate).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_stop_use).setVisibility(View.GONE);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the permission request, so it is already closed
                // when a toast, screen or dialog follows.
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_SHARE");
            }
        });
        tv_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_TRANSFER");
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_DELETE");
            }
        });
        // A width of 150dp matches the width the popup was created with in onCreate.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 150), (ViewGroup.LayoutParams.WRAP_CONTENT)));
        popup.view(contentView);
        popup.preferredDirection(1);
        popup.show(mNav.btnText);
    }

    /**
     * Lays out every tab title in a four-column grid inside a new full-width popup anchored below
     * the more icon. Tapping a cell jumps to the page at the same index.
     */
    private void showTabPopup() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.layout_popup_list, null);
        RecyclerView rcv_data = contentView.findViewById(R.id.rcv_data);
        rcv_data.setLayoutManager(new GridLayoutManager(mContext, 4));
        commonRecycleAdapter = new CommonRecycleAdapter<String>(mContext, R.layout.item_type, fragmentTitles) {
            @Override
            public void convert(ViewHolderRecycle holder, String item) {
                holder.setText(R.id.tv_name, item);
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder position is the index into fragmentTitles, and that index
                        // equals the pager page index.
                        mViewPager.setCurrentItem(holder.getPosition());
                        popupTab.dismiss();
                    }
                });
            }
        };
        rcv_data.addItemDecoration(new SimpleDividerItemDecoration(mContext, this.getResources().getDrawable(R.drawable.transparent), 30));
        rcv_data.setAdapter(commonRecycleAdapter);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (ViewGroup.LayoutParams.WRAP_CONTENT)));

        popupTab = new QMUIPopup(mContext, LinearLayout.LayoutParams.MATCH_PARENT, (ViewGroup.LayoutParams.WRAP_CONTENT));
        popupTab.view(contentView);
        popupTab.preferredDirection(1);
        popupTab.setFocusable(false);
        popupTab.show(iv_tab_more);
    }

    /**
     * Assigned in initView, so it is null until onCreate has called initView.
     */
    private ActivityResultLauncher launcher;

    @Override
    public ActivityResultLauncher getLauncher() {
        return launcher;
    }

    /**
     * Opens the alarm tab. It needs mViewPager, so it only works after initView has run.
     */
    public void goAlarmAction() {
        mViewPager.setCurrentItem(alarmPosition);
    }

    /**
     * Serves pages and titles from the lists it was given. initView uses the three-argument
     * constructor so that getPageTitle has labels. The title list must be at least as long as the
     * fragment list, because getCount follows the fragment list.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> mFragmentTitleList = new ArrayList<>();

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            mFragmentList = fragmentList;
        }

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList,
                                          List<String> mFragmentTitleList) {
            super(fm);
            mFragmentList = fragmentList;
            this.mFragmentTitleList = mFragmentTitleList;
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
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Closes the screen whenever the "addFridge" flag is true, for example after deleteFridge
        // set it. The flag is not reset here.
        if (PreferenceUtils.getPrefBoolean(mContext, "addFridge", false)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs, followed by finish, only when handleBackPress returns false.
        if (!ActivityBackHelper.handleBackPress(FridgeDetailActivity.this)) {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_new);
        Intent intent = getIntent();
        energyModel = intent.getIntExtra("energyModel", 1);
        fridgeId = intent.getLongExtra("fridgeId", 0);
        deviceId = intent.getLongExtra("deviceId", 0);
        typeScenes = intent.getIntExtra("typeScenes", 0);
        // Only a present key overwrites motherDeviceId, which otherwise keeps its initial 0.
        if (getIntent().getExtras().containsKey("motherDeviceId"))
            motherDeviceId = intent.getLongExtra("motherDeviceId", 0);
        typeId = intent.getIntExtra("typeId", 0);
        deviceName = intent.getStringExtra("deviceName");
        deviceTypeName = intent.getStringExtra("deviceTypeName");
        gmtRealTimeData = intent.getStringExtra("gmtRealTimeData");
        deviceGuid = intent.getStringExtra("deviceGuid");
        // Unchecked cast from the serializable extra; initView iterates this list directly.
        permissionList = (List<DevicePermissionResponse.DataBean>) getIntent().getSerializableExtra("permission");

        // The recharge, date range and goAlarm values are read only when their keys exist, so
        // their defaults (false or null) hold otherwise.
        if (getIntent().getExtras().containsKey("recharge"))
            recharge = getIntent().getBooleanExtra("recharge", false);
        if (getIntent().getExtras().containsKey("startDateTime")) {
            startDateTime =  getIntent().getStringExtra("startDateTime");
            endDateTime =  getIntent().getStringExtra("endDateTime");
        }
        if (getIntent().getExtras().containsKey("goAlarm"))
            goAlarm = getIntent().getBooleanExtra("goAlarm", false);

        // The popup is built before initView, because the toolbar click listener set there calls
        // showPopup, which uses it.
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(mContext, 150), (ViewGroup.LayoutParams.WRAP_CONTENT));

        // Must run before the jumps below, since it assigns mViewPager, tabLayout, chargePosition
        // and alarmPosition.
        initView();
        // Priority order: recharge wins over goAlarm, and both win over an explicit "select"
        // index.
        if (recharge)
            mViewPager.setCurrentItem(chargePosition);
        else if (goAlarm)
            mViewPager.setCurrentItem(alarmPosition);
        else if (getIntent().getExtras().containsKey("select")) {
            int select = intent.getIntExtra("select", 0);
            // Out-of-range indexes are clamped to the last tab. Example: select 9 with 7 tabs
            // becomes 6.
            if (select >= tabLayout.getTabCount())
                select = tabLayout.getTabCount() - 1;
            // Moves the tab indicator along with the pager so both show the same tab.
            tabLayout.setScrollPosition(select, 0, true);
            mViewPager.setCurrentItem(select);
        }
    }

    /**
     * @param title   标题
     * @param content 内容
     * @description 显示自定义对话框
     */
    public void showActionDialog(String title, String content) {
        // 自定义的布局文件
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device, null);
        // 标题
        TextView tv_title = v.findViewById(R.id.tv_title);
        // Fills the delete confirmation layout with the given title and message.
        tv_title.setText(title);
        // 内容
        TextView tv_content = v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        // 取消和确定按钮
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
        // dialog
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(v, false)
                .show();

        // The dialog can be dismissed with back, as well as with the cancel button.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        // set dialog width to 80% of the screen width
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams dialogParams = dialog.getWindow().getAttributes();
        // The dialog is sized to 80% of the display width. Example: a 1080-pixel-wide display
        // gives 864 pixels.
        dialogParams.width = (int) (display.getWidth() * 0.8);
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(dialogParams);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the dialog before deleteFridge shows its loading
                // indicator.
                dialog.dismiss();
                deleteFridge();
            }
        });
    }
}
