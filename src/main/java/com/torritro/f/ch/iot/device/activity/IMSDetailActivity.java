/*
 * Shows one device's details as a set of tabbed fragment pages, where which tabs appear depends on
 * the permission list from the launching Intent and on whether a positive device id was given.
 * onCreate reads the extras and creates the action popup, then initView builds the parallel
 * fragment and title lists, wires the pager, adapter and tab strip, records where the alarm and
 * recharge tabs landed, and registers the activity-result launcher; onCreate then picks the
 * opening tab. The "more" button opens a popup whose share, transfer and delete entries each
 * re-query the server for permissions before acting. Delete goes through a confirmation dialog to
 * deleteFridge, which on success sets the "addFridge" preference, posts a "project_modify" event
 * and finishes. onResume finishes the screen whenever that preference is true.
 */
package com.torritro.f.ch.iot.device.activity;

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
import com.torritro.f.ch.fridge.FridgeDetailMapFragment;
import com.torritro.f.ch.fridge.FridgeEnergyFragment;
import com.torritro.f.ch.fridge.FridgeInfoFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceAlarmListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceLogListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceMaintainListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceParamSetFragment;
import com.torritro.f.ch.iot.device.fragment.DevicePushSetFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceServiceFragment;
import com.torritro.f.ch.iot.device.fragment.IMSStatisticsFragment;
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

public class IMSDetailActivity extends BaseActivity implements ILauncherHolder {

    public NoScrollViewPager mViewPager;
    public XTabLayout tabLayout;
    private NavigationBar mNav;
    private ImageView iv_tab_more;
    private NewTabFragmentPagerAdapter mAdapter;
    /**
     * fragments and fragmentTitles are parallel lists: the title at index i labels the fragment at
     * index i, and the pager adapter and the tab popup hold these same list objects rather than
     * copies.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> fragmentTitles = new ArrayList<>();
    /**
     * popup is created once in onCreate and refilled on every showPopup call; popupTab is rebuilt
     * each time showTabPopup runs.
     */
    private QMUIPopup popup, popupTab;
    /**
     * Read from the Intent with a default of 1, so the energy statistics tab is shown unless the
     * caller passes a value of 0 or less.
     */
    private int energyModel;
    /**
     * motherDeviceId stays 0 unless the Intent carries it; it stands in for deviceId in the
     * permission query and the base-info tab when deviceId is not positive.
     */
    private long fridgeId, deviceId, motherDeviceId = 0;
    private int typeScenes, typeId;
    private String deviceName, gmtRealTimeData;
    private String endDateTime, startDateTime;
    private CommonRecycleAdapter<String> commonRecycleAdapter;
    private boolean recharge = false;//是否点击了充值
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();
    /**
     * Index of the recharge/service tab, set in initView after that tab is appended; it stays 0
     * when deviceId is not positive, where index 0 holds the base-info page.
     */
    private int chargePosition = 0;
    private boolean goAlarm = false;//是否是预警进来的
    /**
     * Index of the alarm list tab; stays 0 when that tab is not added, so jumping to it then shows
     * the first tab.
     */
    private int alarmPosition = 0;
    private String deviceTypeName, deviceGuid;

    /**
     * Deletes the record keyed by fridgeId, sending it as a "fridgeId=<id>" parameter string. A
     * loading indicator is shown before the request and removed on every outcome. The server
     * message is toasted whatever the result code, but only code 0 counts as success.
     */
    private void deleteFridge() {
        String param = "fridgeId=" + fridgeId;
        APIAction.deleteFridge(mContext, mOkHttpHelper, param, new BaseCallback<String>() {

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
            public void onSuccess(Response resp, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                if (response.getCode() == 0) {
                    // The same "addFridge" key is checked in onResume, so this flag makes any
                    // instance of this screen finish itself when it resumes.
                    PreferenceUtils.setPrefBoolean(mContext, "addFridge", true);
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                    finish();
                }
            }

            @Override
            public void onError(Response resp, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // A 401 HTTP status sends the user to log in again; other errors only remove the
                // loader and log.
                if (resp.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Builds the tab pages from permissionList and the Intent values, then connects them to the
     * pager and the tab strip. Must run after onCreate has filled the fields, because every
     * fragment is created from them.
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
        // Both lists are cleared first so a second run does not append duplicate tabs.
        fragments.clear();
        fragmentTitles.clear();
        //检查权限
        if (deviceId > 0) {
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_OVERVIEW_MESSAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(IMSStatisticsFragment.Companion.getInstance(deviceId, permissionList, typeId));
                        fragmentTitles.add(getString(R.string.system_overview));
                    }
                    break;
                }

            }
            // The statistics tab depends only on energyModel, not on any permission entry.
            if (energyModel > 0) {
                fragments.add(FridgeEnergyFragment.getInstance(fridgeId, deviceId, 1, typeScenes));
                fragmentTitles.add(getString(R.string.devicedetail_statistics));
            }
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_DATA_GRAPH")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(StorageDataChartFragment2.getInstance(deviceId, typeId, gmtRealTimeData, permissionList));
                        fragmentTitles.add(getString(R.string.cold_storage_chart));
                    }
                    break;
                }
            }
            //设备告警列表
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_ALARM_RECORD")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // startDateTime is set only when the Intent carries it; then the alarm
                        // list also receives the start and end date range.
                        if (TextUtils.isEmpty(startDateTime)) {
                            fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList));
                        } else {
                            fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList, startDateTime, endDateTime));
                        }
                        fragmentTitles.add(getString(R.string.alarm_list));
                        // Taken right after the add, so it is the alarm tab's pager index.
                        alarmPosition = fragments.size() - 1;
                    }
                    break;
                }
            }
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_ALARM_SETTING")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // The matched entry's set status is passed on alongside the full
                        // permission list.
                        fragments.add(DevicePushSetFragment.getInstance(deviceId, permissionList, dataBean.getSetStatus(), 1, true));
                        fragmentTitles.add(getString(R.string.device_detail_push));
                    }
                    break;
                }
            }
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_PARAM_SETTING")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // deviceGuid comes from the Intent and may be null when the caller did not
                        // supply it.
                        fragments.add(DeviceParamSetFragment.getInstance(deviceId, typeId, permissionList, deviceGuid));
                        fragmentTitles.add(getString(R.string.logger_config_parameter));
                    }
                    break;
                }
            }
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_BASE_MESSAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(FridgeInfoFragment.getInstance(deviceId, fridgeId, permissionList, dataBean.getSetStatus()));
                        fragmentTitles.add(getString(R.string.device_detail_base_info));
                    }
                    break;
                }
            }

            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_MAP")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(FridgeDetailMapFragment.getInstance(deviceId, fridgeId));
                        fragmentTitles.add(getString(R.string.device_map));
                    }
                    break;
                }
            }
            //操作日志列表
            fragments.add(DeviceLogListFragment.getInstance(deviceId, typeId));
            fragmentTitles.add(getString(R.string.tab_operate_log));
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_MAINTAIN_PAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(DeviceMaintainListFragment.getInstance(deviceName, deviceGuid, deviceTypeName, deviceId, permissionList));
                        fragmentTitles.add(getString(R.string.maintenance_records));
                    }
                    break;
                }
            }
            // The service tab is always appended last in this branch, so chargePosition becomes
            // the final index; with 8 tabs before it, it lands at index 8.
            fragments.add(DeviceServiceFragment.getInstance(deviceId, deviceName));
            fragmentTitles.add(getString(R.string.btn_recharge));
            chargePosition = fragments.size() - 1;
        } else {
            //只显示基本信息
            fragments.add(FridgeInfoFragment.getInstance(motherDeviceId, fridgeId, permissionList, 0));
            fragmentTitles.add(getString(R.string.device_detail_base_info));
        }

        tabLayout = findViewById(R.id.tabs);
        mViewPager = findViewById(R.id.viewpager);

        // The adapter gets the activity's own lists, so its page count and titles follow what was
        // built above.
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        // ViewPager treats a limit below 1 as 1, so neighbouring pages are still kept alive.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(mAdapter);
        // The tab strip takes its labels from the adapter's getPageTitle, that is, from
        // fragmentTitles.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Registered here, during onCreate, because registerForActivityResult must be called
        // before the activity is started. getLauncher exposes it, so activities started through it
        // report back to this callback.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only an OK result with data is handled; the level id defaults to 3006 when
                    // the extra is missing.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        int level = result.getData().getIntExtra("levelId", 3006);
                        //回调处理
                        mViewPager.setCurrentItem(chargePosition);
                        // The type check matters because in the no-device branch chargePosition is
                        // 0 and holds the base-info page, not the service page.
                        if (fragments.get(chargePosition) instanceof DeviceServiceFragment) {
                            ((DeviceServiceFragment) fragments.get(chargePosition)).setTargetLevelId(level);
                        }
                    }
                });
    }

    /**
     * Asks the server for the current permissions of the device, using deviceId when positive,
     * otherwise motherDeviceId, instead of relying on the list from the Intent. The action runs
     * only when an entry with the requested code has set status 1; after the first such entry the
     * method returns. If no entry qualifies, a permission-denied toast is shown; a non-zero
     * response code shows the server message instead.
     */
    private void selectDevicePermission(String permissionCode) {
        // paramsMap is shared with the base activity, so it is cleared to keep keys from earlier
        // requests out of this one.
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
            public void onSuccess(Response resp, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() == 0) {
                    DevicePermissionResponse permissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    List<DevicePermissionResponse.DataBean> dataBeans = permissionResponse.getData();
                    for (DevicePermissionResponse.DataBean dataBean : dataBeans) {
                        // A matching entry whose set status is not 1 does not end the loop, so a
                        // later duplicate entry with set status 1 still triggers the action.
                        if (permissionCode.equals(dataBean.getPermissionCode())) {
                            if (dataBean.getSetStatus() == 1) {
                                switch (permissionCode) {
                                    case "DEVICE_DETAIL_SHARE":
                                        // Share and transfer both open ShareDeviceActivity with
                                        // scenesType 3; share sends the device id with actionFlag
                                        // 1, while transfer sends fridgeId with actionFlag 2.
                                        Map<String, Object> map = new HashMap<>();
                                        if (deviceId > 0) {
                                            map.put("deviceId", deviceId);
                                        } else {
                                            map.put("deviceId", motherDeviceId);
                                        }
                                        map.put("actionFlag", 1);
                                        map.put("scenesType", 3);
                                        IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map);
                                        break;
                                    case "DEVICE_DETAIL_TRANSFER":
                                        Map<String, Object> map1 = new HashMap<>();
                                        map1.put("fridgeId", fridgeId);
                                        map1.put("actionFlag", 2);
                                        map1.put("scenesType", 3);
                                        IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map1);
                                        break;
                                    // Delete is not performed directly; it asks for confirmation
                                    // first, and only the dialog's OK button calls deleteFridge.
                                    case "DEVICE_DETAIL_DELETE":
                                        String title = getString(R.string.title_delete_freezer);
                                        String content = getString(R.string.delete_device_content);
                                        showActionDialog(title, content);
                                        break;
                                    default:
                                        break;
                                }
                                return;
                            }
                        }
                    }
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response resp, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (resp.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Inflates fresh action content into the shared popup each time and anchors it under the
     * navigation bar's text button. The 150dp width set here matches the width the popup was
     * constructed with in onCreate.
     */
    private void showPopup() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_popup_device_detail_action, null);

        TextView tv_share = view.findViewById(R.id.tv_share);
        TextView tv_transfer = view.findViewById(R.id.tv_transfer);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        View tv_deprecate = view.findViewById(R.id.tv_deprecate);
        View tv_stop_use = view.findViewById(R.id.tv_stop_use);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the permission request, so it is gone whatever the
                // server answers.
                popup.dismiss();//隐藏
                selectDevicePermission("DEVICE_DETAIL_SHARE");
            }
        });
        tv_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();//隐藏
                selectDevicePermission("DEVICE_DETAIL_TRANSFER");
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();//隐藏
                selectDevicePermission("DEVICE_DETAIL_DELETE");
            }
        });


        // These two entries exist in the layout but are always hidden on this screen.
        tv_deprecate.setVisibility(View.GONE);
        tv_stop_use.setVisibility(View.GONE);

        ViewGroup.LayoutParams linearParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(linearParams);
        popup.view(view);
        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_LEFT);
        popup.show(mNav.btnText);
    }


    @Override
    public ActivityResultLauncher getLauncher() {
        return launcher;
    }

    /**
     * Public entry point to switch to the alarm tab; when no alarm tab was built it shows index 0.
     */
    public void goAlarmAction(){
        mViewPager.setCurrentItem(alarmPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows every tab title in a four-column grid anchored to the tab-more icon, so a tab can be
     * picked without scrolling the strip. Because the grid adapter is given fragmentTitles itself,
     * item position i is pager index i.
     */
    private void showTabPopup() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_popup_list, null);

        RecyclerView rcv_data = view.findViewById(R.id.rcv_data);
        rcv_data.setLayoutManager(new GridLayoutManager(mContext, 4));
        commonRecycleAdapter = new CommonRecycleAdapter<String>(mContext, R.layout.item_type, fragmentTitles) {
            @Override
            public void convert(ViewHolderRecycle holder, String item) {
                holder.setText(R.id.tv_name, item);
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder's position is used directly as the pager index; for example,
                        // tapping the third cell selects page 2.
                        mViewPager.setCurrentItem(holder.getPosition());
                        popupTab.dismiss();
                    }

                });
            }
        };
        rcv_data.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30));
        rcv_data.setAdapter(commonRecycleAdapter);
        ViewGroup.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(linearParams);
        popupTab = new QMUIPopup(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupTab.view(view);
        popupTab.animStyle(QMUIPopup.ANIM_GROW_FROM_LEFT);
        popupTab.setFocusable(false);
        popupTab.show(iv_tab_more);
    }

    private ActivityResultLauncher launcher;

    @Override
    public void onBackPressed() {
        // 返回键未被处理时结束当前页面
        boolean isHandleBackPress = ActivityBackHelper.handleBackPress(this);
        if (!isHandleBackPress) {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Optional extras are read only when the Intent's extras contain their key, so absent ones
     * keep the field defaults. The order matters: the popup must exist before the more button can
     * be tapped, and initView must run before choosing a tab, since it sets chargePosition,
     * alarmPosition and the tab count.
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
        if (intent.getExtras().containsKey("motherDeviceId")) {
            motherDeviceId = intent.getLongExtra("motherDeviceId", 0);
        }
        typeId = intent.getIntExtra("typeId", 0);
        deviceName = intent.getStringExtra("deviceName");
        deviceTypeName = intent.getStringExtra("deviceTypeName");

        gmtRealTimeData = intent.getStringExtra("gmtRealTimeData");
        deviceGuid = intent.getStringExtra("deviceGuid");
        // Replaces the empty default list with the serialized list from the Intent; initView
        // iterates this list for every permission-driven tab.
        permissionList = (List<DevicePermissionResponse.DataBean>) getIntent().getSerializableExtra("permission");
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

        popup = new QMUIPopup(mContext, DensityUtil.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
        // Opening tab precedence is recharge first, then goAlarm, then an explicit "select" index;
        // with none of these the pager stays on the first tab.
        if (recharge) {
            mViewPager.setCurrentItem(chargePosition);
        } else if (goAlarm) {
            mViewPager.setCurrentItem(alarmPosition);
        } else if (intent.getExtras().containsKey("select")) {
            int select = intent.getIntExtra("select", 0);
            // An index past the end is clamped to the last tab; for example, select 9 with 7 tabs
            // becomes 6.
            if (select >= tabLayout.getTabCount()) {
                select = tabLayout.getTabCount() - 1;
            }
            // Moves the tab strip's scroll and indicator to the chosen tab together with the pager
            // page.
            tabLayout.setScrollPosition(select, 0F, true);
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
        // Works together with deleteFridge, which sets this flag; a true value closes the screen
        // whenever it comes back to the foreground.
        if (PreferenceUtils.getPrefBoolean(mContext, "addFridge", false)) {
            finish();
        }
    }

    /**
     * Serves pages and titles by position from the lists it was given. getCount uses the fragment
     * list size, so the title list must be at least as long for getPageTitle to succeed.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private List<String> mFragmentTitleList = new ArrayList<String>();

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

        /**
         * Stores the caller's lists themselves, not copies, so the first assignment to
         * mFragmentTitleList is overwritten at once by the passed-in titles.
         */
        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> fragmentMessageTitles) {
            super(fm);
            mFragmentTitleList = new ArrayList<>();
            mFragmentList = fragments;
            mFragmentTitleList = fragmentMessageTitles;
        }
    }

    /**
     * Shows a cancelable confirmation dialog with the given title and text; Cancel only dismisses
     * it, while OK dismisses it and then calls deleteFridge.
     */
    public void showActionDialog(String title, String content) {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device, null);
        TextView tv_title = customView.findViewById(R.id.tv_title);
        TextView tv_content = customView.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        Button btn_cancel = customView.findViewById(R.id.btn_cancel);
        Button btn_ok = customView.findViewById(R.id.btn_ok);
        MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(customView, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog width is 80% of the display width, truncated to an int; for example, a 1080
        // px wide display gives 864 px.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteFridge();
            }
        });
    }

}
