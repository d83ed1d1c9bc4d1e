/*
 * Shows the detail screen for one fridge and its device as a row of tabs, choosing each page from
 * the permission list and the other extras in the launch Intent. onCreate reads the extras,
 * creates the action popup, and calls initView to build the parallel fragment and title lists. It
 * then opens the recharge tab, the alarm tab or a requested tab. The overflow menu asks the server
 * for permissions again through selectDevicePermission before it starts sharing or transfer, or
 * shows the delete dialog, which leads to deleteFridge. deleteFridge and onResume share the stored
 * "addFridge" flag: while it is true, this screen finishes whenever it comes back to the
 * foreground.
 */
package com.torritro.f.ch.fridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventKeys;
import com.squareup.okhttp.Request;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import unnamed.ActivityBackHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Response;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements ILauncherHolder so code that holds this activity can reach the result launcher that
 * initView registers; getLauncher returns null until initView has run.
 */
public class NGD20DetailActivity extends BaseActivity implements ILauncherHolder {
    private NavigationBar mNav;
    public NoScrollViewPager mViewPager;
    public XTabLayout tabLayout;
    private ActivityResultLauncher launcher;
    /**
     * Holds the pages shown by the pager, in tab order; fragmentTitles must stay aligned with it
     * index by index, because the pager adapter and the tab popup read both lists by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> fragmentTitles = new ArrayList<>();
    private QMUIPopup popup;
    private NewTabFragmentPagerAdapter mAdapter;
    private long fridgeId;
    private long deviceId;
    /**
     * Used in place of deviceId when deviceId is not positive: it is sent to the permission and
     * share requests, and it is passed to the single base-info tab built in that case.
     */
    private long motherDeviceId = 0;
    private String deviceName;
    private String deviceTypeName;
    private String gmtRealTimeData;
    /**
     * Read from the "energyModel" extra with a default of 1, so the energy tab is shown unless the
     * caller passes zero or a negative value.
     */
    private int energyModel;
    private boolean recharge = false;
    private int typeId;
    private String deviceGuid;
    /**
     * Replaced in onCreate by the serialized "permission" extra, or by an empty list when that
     * extra is absent, so initView can loop over it without a null check.
     */
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();
    /**
     * Index of the recharge tab in fragments; it stays 0 when deviceId is not positive, because
     * that tab is then never added.
     */
    private int chargePosition = 0;
    private int typeScenes;
    private String startDateTime;
    private String endDateTime;
    private boolean goAlarm = false;
    /**
     * Index of the alarm-list tab; it stays 0 when the alarm permission is missing or not granted,
     * so a goAlarm launch then opens the first tab.
     */
    private int alarmPosition = 0;

    /**
     * Sends the delete request for fridgeId as a query string; the loading indicator is shown in
     * onRequestBefore and removed on every outcome, whether error, failure or success.
     */
    private void deleteFridge() {
        String url = "fridgeId=" + fridgeId;
        APIAction.deleteFridge(mContext, mOkHttpHelper, url, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // Only an HTTP 401 sends the user to log in again; any other error just clears the
                // loading indicator.
                if (null != response) {
                    if (response.code() == 401) {
                        relogin();
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // Shows the server's message whatever the result code, so the user also sees why a
                // delete was refused.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // Sets the flag that onResume checks, posts the project change on the event
                    // bus, and closes this screen; nothing after this runs when the code is not 0.
                    PreferenceUtils.setPrefBoolean(mContext, "addFridge", true);
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                    finish();
                }
            }
        });
    }

    /**
     * Builds every tab by checking permission codes in a fixed order, then wires the pager, the
     * tab strip and the result launcher. Example with deviceId 5, energyModel 1, and only
     * DEVICE_OVERVIEW_MESSAGE and DEVICE_ALARM_RECORD granted: overview 0, monitoring 1, energy 2,
     * alarms 3 (alarmPosition 3), log 4, recharge 5 (chargePosition 5), then the inspection tab at
     * 6.
     */
    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(deviceName);
        mNav.setImageShare(-1);
        mNav.setBtnText(getString(R.string.tab_more) + "  ");
        mNav.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup();
            }
        });
        iv_tab_more = (ImageView) findViewById(R.id.iv_tab_more);
        iv_tab_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTabPopup();
            }
        });
        // Clears both lists so that a later call cannot add its tabs after the ones already built.
        fragments.clear();
        fragmentTitles.clear();

        // A positive deviceId gets the full, permission-driven set of tabs. Otherwise the only tab
        // before inspection is base info for motherDeviceId, with a set status of 0.
        if (deviceId > 0) {
            // Each loop uses the first entry with the wanted code and then breaks. A tab is added
            // when view or set status is 1; if that entry has both at another value, the tab is
            // left out and any later entry with the same code is ignored.
            for (int n = 0; n < permissionList.size(); n++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(n);
                if (dataBean.getPermissionCode().equals("DEVICE_OVERVIEW_MESSAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(NGD20StatisticsFragmentNew.getInstance(fridgeId, deviceId, permissionList, typeId));
                        fragmentTitles.add(getString(R.string.system_overview));

                        fragments.add(FridgeOverViewFragment.getInstance(fridgeId, deviceId, permissionList));
                        fragmentTitles.add(getString(R.string.monitoring_control));
                    }

                    break;
                }
            }

            // Not tied to any permission; it depends only on the energyModel extra.
            if (energyModel > 0) {
                fragments.add(NGD20EnergyFragment.getInstance(fridgeId, deviceId, 1, typeScenes));
                fragmentTitles.add(getString(R.string.devicedetail_energy));
            }

            for (int n = 0; n < permissionList.size(); n++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(n);
                if (dataBean.getPermissionCode().equals("DEVICE_DATA_GRAPH")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(StorageDataChartFragment2.getInstance(deviceId, typeId, gmtRealTimeData, permissionList));
                        fragmentTitles.add(getString(R.string.cold_storage_chart));
                    }
                    break;
                }
            }

            for (int n = 0; n < permissionList.size(); n++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(n);
                if (dataBean.getPermissionCode().equals("DEVICE_ALARM_RECORD")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // With no startDateTime extra the alarm list opens unfiltered; otherwise
                        // it receives both start and end, and the end may still be null if only
                        // the start was passed.
                        if (TextUtils.isEmpty(startDateTime)) {
                            fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList));
                        } else {
                            fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList, startDateTime, endDateTime));
                        }
                        fragmentTitles.add(getString(R.string.alarm_list));
                        // Recorded right after the add, so it is the index of the alarm tab within
                        // whatever tabs came before it.
                        alarmPosition = fragments.size() - 1;
                    }
                    break;
                }
            }

            for (int n = 0; n < permissionList.size(); n++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(n);
                if (dataBean.getPermissionCode().equals("DEVICE_ALARM_SETTING")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // The setting's set status is passed on, so the page can tell view-only
                        // access from edit access.
                        fragments.add(DevicePushSetFragment.getInstance(deviceId, permissionList, dataBean.getSetStatus(), 1));
                        fragmentTitles.add(getString(R.string.device_detail_push));
                    }
                    break;
                }
            }

            for (int n = 0; n < permissionList.size(); n++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(n);
                if (dataBean.getPermissionCode().equals("DEVICE_PARAM_SETTING")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(DeviceParamSetFragment.getInstance(deviceId, typeId, permissionList, deviceGuid));
                        fragmentTitles.add(getString(R.string.logger_config_parameter));
                    }
                    break;
                }
            }

            for (int n = 0; n < permissionList.size(); n++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(n);
                if (dataBean.getPermissionCode().equals("DEVICE_BASE_MESSAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(FridgeInfoFragment.getInstance(deviceId, fridgeId, permissionList, dataBean.getSetStatus()));
                        fragmentTitles.add(getString(R.string.device_detail_base_info));
                    }
                    break;
                }
            }

            for (int n = 0; n < permissionList.size(); n++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(n);
                if (dataBean.getPermissionCode().equals("DEVICE_MAP")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(FridgeDetailMapFragment.getInstance(deviceId, fridgeId));
                        fragmentTitles.add(getString(R.string.device_map));
                    }
                    break;
                }
            }

            // The operation-log tab is added for every positive deviceId, whatever the permissions
            // say.
            fragments.add(DeviceLogListFragment.getInstance(deviceId, typeId));
            fragmentTitles.add(getString(R.string.tab_operate_log));

            for (int n = 0; n < permissionList.size(); n++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(n);
                if (dataBean.getPermissionCode().equals("DEVICE_MAINTAIN_PAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(DeviceMaintainListFragment.getInstance(deviceName, deviceGuid, deviceTypeName, deviceId, permissionList));
                        fragmentTitles.add(getString(R.string.maintenance_records));
                    }
                    break;
                }
            }

            // The recharge tab is also added for every positive deviceId, and its index is kept so
            // the launcher result and the recharge extra can jump to it.
            fragments.add(DeviceServiceFragment.getInstance(deviceId, deviceName));
            fragmentTitles.add(getString(R.string.btn_recharge));
            chargePosition = fragments.size() - 1;
        } else {
            fragments.add(FridgeInfoFragment.getInstance(motherDeviceId, fridgeId, permissionList, 0));
            fragmentTitles.add(getString(R.string.device_detail_base_info));
        }

        // Added last in both branches, so it is always the final tab and the list is never empty.
        fragments.add(DeviceInspectionListFragment.getInstance(deviceName, deviceGuid, deviceTypeName, deviceId, permissionList));
        fragmentTitles.add("巡检");
        tabLayout = (XTabLayout) findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        // The adapter keeps the same list objects, so fragments and fragmentTitles must not change
        // after this point unless the adapter is told to refresh.
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(mAdapter);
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

        // Registered during onCreate, before the activity is started, as the result API requires.
        // A RESULT_OK result with data moves to the recharge tab and passes on the levelId extra,
        // which falls back to 3006 when absent.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    int leveId = result.getData().getIntExtra("levelId", 3006);
                    mViewPager.setCurrentItem(chargePosition);
                    // The type check guards against chargePosition being 0 in the no-device
                    // layout, where index 0 holds a base-info page and not the service page.
                    if (fragments.get(chargePosition) instanceof DeviceServiceFragment) {
                        ((DeviceServiceFragment) fragments.get(chargePosition)).setTargetLevelId(leveId);
                    }
                }
            }
        });
    }

    private ImageView iv_tab_more;

    /**
     * Checks permissions against the server at tap time, not against the list from the Intent, and
     * then runs the action chosen by permissionCode if its set status is 1.
     */
    private void selectDevicePermission(String permissionCode) {
        // The shared paramsMap is cleared first so that parameters from an earlier request are not
        // sent again.
        paramsMap.clear();
        if (deviceId > 0) {
            paramsMap.put("deviceId", String.valueOf(deviceId));
        } else {
            paramsMap.put("deviceId", String.valueOf(motherDeviceId));
        }
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (null != response) {
                    if (response.code() == 401) {
                        relogin();
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            // Unlike deleteFridge, this request shows no loading indicator.
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                int code = baseResponse.getCode();
                // A non-zero code shows the server message and stops there; the permission-denied
                // toast is not shown in that case.
                if (code != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (devicePermissionResponse.getData() != null) {
                        for (DevicePermissionResponse.DataBean dataBean : devicePermissionResponse.getData()) {
                            // The first entry with the code and a set status of 1 triggers its
                            // action and returns. Entries with the code but another set status are
                            // skipped, so if no entry qualifies, or the data is null, the loop
                            // ends and the permission-denied toast appears.
                            if (permissionCode.equals(dataBean.getPermissionCode())) {
                                if (dataBean.getSetStatus() == 1) {
                                    switch (permissionCode) {
                                        // Sharing is keyed by device id with actionFlag 1, while
                                        // transfer below is keyed by fridgeId with actionFlag 2;
                                        // both use scenesType 3.
                                        case "DEVICE_DETAIL_SHARE":
                                            Map<String, Object> map = new HashMap<>();
                                            if (deviceId > 0) {
                                                map.put("deviceId", deviceId);
                                            } else {
                                                map.put("deviceId", motherDeviceId);
                                            }
                                            map.put("actionFlag", 1);
                                            map.put("scenesType", 3);
                                            IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map);
                                            return;
                                        case "DEVICE_DETAIL_TRANSFER":
                                            Map<String, Object> map2 = new HashMap<>();
                                            map2.put("fridgeId", fridgeId);
                                            map2.put("actionFlag", 2);
                                            map2.put("scenesType", 3);
                                            IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map2);
                                            return;
                                        // Delete only opens a confirmation dialog; the request
                                        // itself is sent from that dialog's OK button.
                                        case "DEVICE_DETAIL_DELETE":
                                            String title = getString(R.string.title_delete_freezer);
                                            String content = getString(R.string.delete_device_content);
                                            showActionDialog(title, content);
                                            return;
                                    }
                                    // Reached only for a permission code that the switch does not
                                    // handle; it returns without showing any toast.
                                    return;
                                }
                            }
                        }
                    }

                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reuses the single popup created in onCreate but inflates a new content view each time. Every
     * action closes the popup before the permission check starts.
     */
    private void showPopup() {
        LayoutInflater cInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = cInflater.inflate(R.layout.layout_popup_device_detail_action, null);

        TextView tv_share = (TextView) rootView.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_SHARE");
            }
        });
        TextView tv_transfer = (TextView) rootView.findViewById(R.id.tv_transfer);
        tv_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_TRANSFER");
            }
        });
        TextView tv_delete = (TextView) rootView.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_DELETE");
            }
        });

        // Only share, transfer and delete are offered from this screen.
        rootView.findViewById(R.id.tv_deprecate).setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_stop_use).setVisibility(View.GONE);

        // The 150 dp width matches the width the popup was created with in onCreate.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 150),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        popup.view(rootView);
        popup.preferredDirection(1);
        // Anchored to the navigation bar's text button, which is also the button that opens this
        // popup.
        popup.show(mNav.btnText);
    }

    private QMUIPopup popupTab;
    private CommonRecycleAdapter<String> commonRecycleAdapter;

    /**
     * Lists every tab title in a four-column grid so the user can jump straight to a tab; a new
     * popup and adapter are built on each call.
     */
    private void showTabPopup() {
        LayoutInflater cInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = cInflater.inflate(R.layout.layout_popup_list, null);
        RecyclerView rcv_data = (RecyclerView) rootView.findViewById(R.id.rcv_data);
        rcv_data.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Backed by fragmentTitles itself, so grid position n is tab n, and a tap moves the pager
        // to that same index.
        commonRecycleAdapter = new CommonRecycleAdapter<String>(mContext, R.layout.item_type, fragmentTitles) {
            @Override
            public void convert(ViewHolderRecycle holder, String titles) {
                holder.setText(R.id.tv_name, titles);
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(holder.getPosition());
                        popupTab.dismiss();
                    }
                });
            }
        };
        rcv_data.addItemDecoration(new SimpleDividerItemDecoration(
                mContext, getResources().getDrawable(R.drawable.transparent), 30));
        rcv_data.setAdapter(commonRecycleAdapter);
        LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        rootView.setLayoutParams(rootParam);
        popupTab = new QMUIPopup(mContext, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupTab.view(rootView);
        popupTab.preferredDirection(1);
        // With focus turned off the popup does not take input focus from the activity window.
        popupTab.setFocusable(false);
        popupTab.show(iv_tab_more);

    }

    /**
     * Reads every launch extra before initView, because initView builds its tabs from them. The
     * popup must also exist before the first tap on the navigation button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_new);
        Intent intent = getIntent();
        energyModel = intent.getIntExtra("energyModel", 1);
        fridgeId = intent.getLongExtra("fridgeId", 0);
        deviceId = intent.getLongExtra("deviceId", 0);
        typeScenes = intent.getIntExtra("typeScenes", 0);
        // motherDeviceId, recharge, the date range and goAlarm keep their field defaults unless
        // their keys are present in the extras.
        if (intent.getExtras() != null && intent.getExtras().containsKey("motherDeviceId")) {
            motherDeviceId = intent.getLongExtra("motherDeviceId", 0);
        }
        typeId = intent.getIntExtra("typeId", 0);
        deviceName = intent.getStringExtra("deviceName");
        deviceTypeName = intent.getStringExtra("deviceTypeName");
        gmtRealTimeData = intent.getStringExtra("gmtRealTimeData");
        deviceGuid = intent.getStringExtra("deviceGuid");
        permissionList = (List<DevicePermissionResponse.DataBean>) getIntent().getSerializableExtra("permission");
        if (permissionList == null) {
            permissionList = new ArrayList<>();
        }
        if (intent.getExtras() != null && intent.getExtras().containsKey("recharge")) {
            recharge = intent.getBooleanExtra("recharge", false);
        }
        if (intent.getExtras() != null && intent.getExtras().containsKey("startDateTime")) {
            startDateTime = intent.getStringExtra("startDateTime");
            endDateTime = intent.getStringExtra("endDateTime");
        }
        if (intent.getExtras() != null && intent.getExtras().containsKey("goAlarm")) {
            goAlarm = intent.getBooleanExtra("goAlarm", false);
        }
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(mContext, 150),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // mViewPager and tabLayout are assigned inside initView, so the tab selection below must
        // come after this call.
        initView();
        // recharge has priority, then goAlarm, then an explicit "select" index; with none of these
        // the pager stays on tab 0.
        if (recharge) {
            mViewPager.setCurrentItem(chargePosition);
        } else if (goAlarm) {
            mViewPager.setCurrentItem(alarmPosition);
        } else if (intent.getExtras() != null && intent.getExtras().containsKey("select")) {
            int index = intent.getIntExtra("select", 0);
            // An index past the end is clamped to the last tab: with 7 tabs and a select of 9 the
            // index becomes 6, the inspection tab.
            if (index >= tabLayout.getTabCount()) {
                index = tabLayout.getTabCount() - 1;
            }
            tabLayout.setScrollPosition(index, 0, true);
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Finishes this screen whenever the "addFridge" flag is true, for example on returning here
     * after a delete has set it; this method does not reset the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PreferenceUtils.getPrefBoolean(mContext, "addFridge", false)) {
            finish();
        }
    }

    @Override
    public ActivityResultLauncher getLauncher() {
        return launcher;
    }

    /**
     * Serves pages and titles by index from the lists passed in; it keeps the lists themselves,
     * not copies.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {

        // Tab标题列表
        private List<String> mFragmentTitleList = new ArrayList<>();

        //fragment集合
        private List<Fragment> mFragmentList = new ArrayList<>();

        /**
         * With this constructor the title list stays the empty list created in the field
         * initializer.
         */
        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);

            mFragmentList = fragmentList;
        }

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
            super(fm);

            mFragmentList = fragmentList;
            mFragmentTitleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Builds the delete confirmation as a custom MaterialDialog; only OK goes on to deleteFridge,
     * and Cancel or a back press just closes it.
     */
    public void showActionDialog(String title, String content) {
        final View contentLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device, null);
        TextView tv_title = contentLayout.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = contentLayout.findViewById(R.id.tv_content);
        tv_content.setText(content);
        Button btn_cancel = (Button) contentLayout.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) contentLayout.findViewById(R.id.btn_ok);

        MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(contentLayout, false).show();
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Makes the dialog 80% of the screen width: on a screen 1080 px wide it becomes 864 px,
        // and its height follows its content.
        p.width = (int) (display.getWidth() * 0.8);
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed first, so deleteFridge's loading indicator does not appear
                // behind it.
                dialog.dismiss();
                deleteFridge();
            }
        });
    }

    /**
     * Moves to the alarm tab recorded in initView, or to tab 0 when no alarm tab was built.
     */
    public void goAlarmAction() {
        mViewPager.setCurrentItem(alarmPosition);
    }

    @Override
    public void onBackPressed() {
        // finish is called only when ActivityBackHelper.handleBackPress returns false.
        if (!ActivityBackHelper.handleBackPress(this)) {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
