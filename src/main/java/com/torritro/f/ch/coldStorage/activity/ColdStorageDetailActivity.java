/*
 * Shows a tabbed detail screen for one cold storage and its device. onCreate reads the launching
 * Intent's extras. initView then builds parallel lists of fragments and tab titles from permission
 * entries and binds them to a pager with a scrollable tab strip. onCreate then picks the starting
 * tab from positions recorded while the tabs were built. A nav-bar popup sends share, transfer and
 * delete through a server permission check. Product users get lock and delete buttons, and a
 * draggable AI assistant button opens a web page; both depend on cold storage info that is fetched
 * again on every onResume. A successful delete sets the "addColdStorage" preference, and onResume
 * then closes the screen.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.inter.ILauncherHolder;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageDetailMapFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageEnergyFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageInfoFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageOverViewFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageStatisticsEcoFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageStatisticsFragment;
import com.torritro.f.ch.coldStorage.fragment.StorageDataChartFragment2;
import com.torritro.f.ch.iot.device.activity.ShareDeviceActivity;
import com.torritro.f.ch.iot.device.fragment.DeviceAlarmListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceLogListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceMaintainFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceOtaFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceParamSetFragment;
import com.torritro.f.ch.iot.device.fragment.DevicePushSetFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceServiceFragment;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageInfoResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.WebActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import unnamed.ActivityBackHelper;
import unnamed.DensityUtil;
import unnamed.EventKeys;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Response;
import androidx.activity.result.ActivityResultLauncher;
import org.greenrobot.eventbus.EventBus;

public class ColdStorageDetailActivity extends BaseActivity implements ILauncherHolder {
    /**
     * Ids, names and flags below are copied from Intent extras in onCreate before initView runs,
     * because initView builds its tabs from them.
     */
    private long coldStorageId;
    private long deviceId;
    /**
     * Used only when deviceId is not positive, as the id for the permission request, the share
     * screen and the single base-info tab.
     */
    private long motherDeviceId = 0;
    private String deviceName;
    private int typeId;
    private String deviceTypeName;
    private String gmtRealTimeData;
    private String startDateTime;
    private String endDateTime;
    private NavigationBar mNav;
    private ImageView iv_tab_more;
    private LinearLayout ll_product_action;
    private ImageView iv_product_lock;
    private ImageView iv_product_delete;
    private LinearLayout ll_ai_assistant;
    private TextView tv_ai_assistant;
    public XTabLayout tabLayout;
    public NoScrollViewPager mViewPager;
    /**
     * Parallel to fragmentTitles: index i of one list belongs to index i of the other. The pager
     * adapter and the tab popup both read these same list objects.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> fragmentTitles = new ArrayList<>();
    private NewTabFragmentPagerAdapter mAdapter;
    private QMUIPopup popup;
    private QMUIPopup popupTab;
    private String deviceGuid;
    private CommonRecycleAdapter<String> commonRecycleAdapter;
    /**
     * When true, onCreate opens the recharge tab at chargePosition, ahead of goAlarm and "select".
     */
    private boolean recharge = false;
    private int energyModel;
    private int ecoStatus;
    /**
     * Replaced in onCreate by the "permission" extra. Each entry carries a permission code with a
     * view status and a set status, and initView decides which tabs exist from them.
     */
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();
    /**
     * Index of the DeviceServiceFragment tab, recorded in initView. It stays 0 when deviceId is
     * not positive, and index 0 then holds the base-info tab instead.
     */
    private int chargePosition = 0;
    private boolean goAlarm = false;
    /**
     * Index of the alarm list tab. It stays 0 if that tab was not added, so goAlarmAction then
     * shows the first tab.
     */
    private int alarmPosition = 0;

    /**
     * Index of the energy tab, set only when energyModel is above 0; otherwise goReportAction
     * falls back to tab 0.
     */
    private int reportPosition = 0;

    /**
     * Result of the last successful getColdStorageInfo call; null until the first one returns.
     */
    private ColdStorageInfoResponse.DataBean coldStorageInfo;

    /**
     * Web address for the AI assistant page, taken from cold storage info only when its robot
     * status is 1.
     */
    private String aiUrl;

    // 新版register
    private ActivityResultLauncher launcher;

    // 悬浮球可移动到的最大左上角位置
    private float limitX;
    /**
     * Captured once, on the first press, from the floating button's starting position. Drags can
     * then move the button left and up to 0 but never past that start to the right or down.
     */
    private float limitY;
    // 悬浮球位置与手指按下位置的差值
    private float dX, dY;
    // 悬浮球是点击还是移动
    private boolean clickormove = true;
    /**
     * Raw screen coordinates of the press, compared on release to tell a tap from a drag.
     */
    private int downX;
    private int downY;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Order matters: extras first, then the shared popup, then initView, and only then the tab
        // choice, because the tab positions are known only after initView has filled the lists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_new);
        final Intent intent = getIntent();
        energyModel = intent.getIntExtra("energyModel", 0);
        ecoStatus = intent.getIntExtra("ecoStatus", 0);
        coldStorageId = intent.getLongExtra("coldStorageId", 0L);
        deviceId = intent.getLongExtra("deviceId", 0L);
        // motherDeviceId is overwritten only when the extra is present, so otherwise it keeps its
        // default of 0.
        if (intent.getExtras().containsKey("motherDeviceId")) {
            motherDeviceId = intent.getLongExtra("motherDeviceId", 0L);
        }
        typeId = intent.getIntExtra("typeId", 0);
        deviceName = intent.getStringExtra("deviceName");
        deviceTypeName = intent.getStringExtra("deviceTypeName");
        gmtRealTimeData = intent.getStringExtra("gmtRealTimeData");
        deviceGuid = intent.getStringExtra("deviceGuid");
        // The list from the extra is used as is. initView calls size() on it when deviceId is
        // positive.
        permissionList = (List<DevicePermissionResponse.DataBean>)intent.getSerializableExtra("permission");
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

        // One popup 150 dp wide is created here and reused by every showPopup call.
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(mContext, 150), LinearLayout.LayoutParams.WRAP_CONTENT);
        initView();
        // Priority is recharge, then goAlarm, then an explicit "select" index. For example, with
        // energyModel 1 and the overview permission the tabs begin overview(0), monitoring(1),
        // energy(2), recharge(3), so recharge opens index 3.
        if (recharge) {
            mViewPager.setCurrentItem(chargePosition);
        } else if (goAlarm) {
            goAlarmAction();
        } else if (intent.getExtras().containsKey("select")) {
            int sel = intent.getIntExtra("select", 0);
            mViewPager.setCurrentItem(sel);
        }
    }

    /**
     * @Desc 删除冷库
     */
    private void deleteStorage() {
        // Sent as a query-string form, for example "coldStorageId=42", rather than through the
        // shared paramsMap.
        final String params = "coldStorageId=" + coldStorageId;
        APIAction.deleteStorage(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Each terminal callback (failure, success, error) calls removeLoad to balance
                // this addLoad.
                addLoad();
            }

            @Override
            public void onFailure(final Request request, final Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(final Response httpResponse, final String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The server message is toasted whether or not the delete succeeded. Code 0 alone
                // triggers the cleanup that follows.
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                if (response.getCode() == 0) {
                    // Sets the flag that onResume checks. Any screen of this type that resumes
                    // later with the flag set finishes itself, because it is not cleared here.
                    PreferenceUtils.setPrefBoolean(mContext, "addColdStorage", true);
                    // Broadcasts a "project_modify" event so that subscribers elsewhere can
                    // refresh after the removal.
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                    finish();
                }
            }

            @Override
            public void onError(final Response response, final int errorCode, final Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // A 401 status sends the user to sign in again; other errors are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * @Desc 获取冷库详情
     */
    private void getColdStorageInfo(final boolean delete) {
        // paramsMap is shared with lockDevice and selectDevicePermission, so it is cleared first
        // to stop keys from an earlier request leaking into this one. Unlike delete and lock, this
        // request shows no loading indicator.
        paramsMap.clear();
        paramsMap.put("coldStorageId", String.valueOf(coldStorageId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getColdStorageInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(final Request request, final Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(final Response httpResponse, final String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                // The body is parsed twice: first as BaseResponse to read the code, then as
                // ColdStorageInfoResponse for the data.
                if (response.getCode() == 0) {
                    ColdStorageInfoResponse coldStorageResponse = JsonUtils.fromJson(result, ColdStorageInfoResponse.class);
                    coldStorageInfo = coldStorageResponse.getData();
                    // The AI button is shown only when robot status is 1 and the address is
                    // non-empty. No branch here hides it again.
                    if (coldStorageInfo != null && coldStorageInfo.getRobotOpenStatus() == 1) {
                        aiUrl = coldStorageInfo.getRobotUrl();
                        if (!TextUtils.isEmpty(aiUrl)) {
                            ll_ai_assistant.setVisibility(View.VISIBLE);
                        }
                    }
                    // For net type 2 this overrides the visibility initView set from the
                    // product-user check: the bar shows only when wifiType is 8. The null check
                    // avoids unboxing a missing value.
                    if (coldStorageInfo != null && coldStorageInfo.getNetType() == 2) {
                        if (coldStorageInfo.getWifiType() != null && coldStorageInfo.getWifiType() == 8) {
                            ll_product_action.setVisibility(View.VISIBLE);
                        } else {
                            ll_product_action.setVisibility(View.GONE);
                        }
                    }
                    // delete is true only for the product delete button. onResume and a successful
                    // lock pass false, which just refreshes the fields and visibility above.
                    if (delete) {
                        // Deletion is offered only when netActiveState is 0, the state lockDevice
                        // requests. Any other value, or a missing one, gives the "lock the device
                        // first" toast instead.
                        if (coldStorageInfo != null && coldStorageInfo.getNetActiveState() != null && coldStorageInfo.getNetActiveState() == 0) {
                            new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).title(R.string.dialog_tip).content("确定要删除设备？")
                                    .positiveText(R.string.label_confirm).onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(final com.afollestad.materialdialogs.MaterialDialog dialog, final DialogAction which) {
                                    deleteStorage();
                                }
                            }).show();
                        } else {
                            Toast.makeText(mContext, "请先锁定设备！", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(final Response response, final int errorCode, final Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sets up the nav bar, the product buttons, the floating AI button, the permission-driven tab
     * list, the pager and the result launcher, in that order.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(deviceName);
        mNav.setImageShare(-1);
        // Tapping the nav bar's right-hand text opens the share, transfer and delete popup.
        mNav.setBtnText(getString(R.string.tab_more) + "  ");
        mNav.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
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
        ll_product_action = findViewById(R.id.ll_product_action);
        // The lock and delete image views are looked up and wired only inside this branch. For
        // other users they stay null and only the container's visibility is set.
        if (ApplicationEx.getInstance().isProductUser()) {
            ll_product_action.setVisibility(View.VISIBLE);
            iv_product_lock = findViewById(R.id.iv_product_lock);
            iv_product_delete = findViewById(R.id.iv_product_delete);
            iv_product_lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locking asks for confirmation first. The confirm button then calls
                    // lockDevice, which refreshes the info on success.
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).title(R.string.dialog_tip).content("确定要锁定设备？")
                            .positiveText(R.string.label_confirm).onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(final com.afollestad.materialdialogs.MaterialDialog dialog, final DialogAction which) {
                            lockDevice();
                        }
                    }).show();

                }
            });
            iv_product_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete fetches fresh info first, so the lock check in getColdStorageInfo
                    // uses the current server state.
                    getColdStorageInfo(true);
                }
            });
        } else {
            ll_product_action.setVisibility(View.GONE);
        }

        ll_ai_assistant = findViewById(R.id.ll_ai_assistant);
        tv_ai_assistant = findViewById(R.id.tv_ai_assistant);

        // Drags the AI button with the finger. Returning false leaves the event unconsumed, so the
        // click listener still fires after ACTION_UP and reads clickormove.
        ll_ai_assistant.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 记录手指按下的位置
                float x = 0;
                float y = 0;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only the first press records limits, while both are still 0. The
                        // button's starting place becomes its largest allowed x and y.
                        if (limitX == 0 && limitY == 0) {
                            // 获取控件可移动的 左上角位置
                            limitX = v.getX();
                            limitY = v.getY();
                        }
                        // 记录手指按下的位置
                        downX = (int)(event.getRawX());
                        downY = (int)(event.getRawY());
                        x = event.getRawX();
                        y = event.getRawY();
                        // 记录手指按下的位置与控件位置之间的差异
                        dX = v.getX() - x;
                        dY = v.getY() - y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 获取当前手指的位置
                        x = event.getRawX();
                        y = event.getRawY();

                        // 计算移动后的坐标
                        x += dX;
                        y += dY;

                        // 设置移动后的坐标
                        if (x < 0) {
                            x = 0;
                        }

                        if (y < 0) {
                            y = 0;
                        }

                        if (x > limitX) {
                            x = limitX;
                        }

                        if (y > limitY) {
                            y = limitY;
                        }
                        v.animate().x(x).y(y).setDuration(0).start();
                        break;
                    case MotionEvent.ACTION_UP:
                        int dx = (int)(event.getRawX() - downX);
                        int dy = (int)(event.getRawY() - downY);
                        // Movement of at most 5 px on both axes counts as a tap. For example, dx 3
                        // and dy -4 is a tap, while dx 12 is a drag and suppresses the click.
                        clickormove = Math.abs(dx) <= 5 && Math.abs(dy) <= 5;
                        break;
                }
                return false;
            }
        });
        ll_ai_assistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (clickormove) {
                    // Passes the device id and the stored token with a "bearer " prefix inside
                    // dataMap. It also asks for the recording and audio-setting permissions that
                    // the web page may use.
                    final Map<String, Object> map = new HashMap<>();
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("deviceId", deviceId);
                    dataMap.put("token", "bearer " + PreferenceUtils.getPrefString(mContext, "token", ""));
                    map.put("title", "AI");
                    map.put("url", aiUrl);
                    map.put("dataMap", dataMap);
                    map.put("permission", new String[]{"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"});
                    IntentUtil.startActivity(mContext, WebActivity.class, map);
                }
            }
        });
        // Cleared so that building the tabs again cannot duplicate entries.
        fragments.clear();
        fragmentTitles.clear();
        // A positive deviceId builds the full permission-driven set. Otherwise only a read-only
        // base-info tab is built, using motherDeviceId.
        if (deviceId > 0) {
            // Each search loop below follows one pattern. It finds the first entry with the given
            // code, adds the tab only if the view or set status is 1, and stops at that entry
            // either way. A missing code adds nothing.
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                // The overview permission adds two tabs at once: the system overview, then run
                // monitoring.
                if (dataBean.getPermissionCode().equals("DEVICE_OVERVIEW_MESSAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        //系统概览
                        fragments.add(overviewFragment(coldStorageId, deviceId, ecoStatus));
                        fragmentTitles.add(getString(R.string.system_overview));
                        //运行监控
                        fragments.add(ColdStorageOverViewFragment.getInstance(coldStorageId, deviceId, permissionList, energyModel));
                        fragmentTitles.add(getString(R.string.monitoring_control));
                    }
                    break;
                }
            }
            //能效
            if (energyModel > 0) {
                // The energy tab depends only on energyModel, not on any permission entry. Its
                // index is kept for goReportAction.
                fragments.add(ColdStorageEnergyFragment.getInstance(coldStorageId, deviceId, ecoStatus));
                fragmentTitles.add(getString(R.string.devicedetail_energy));
                reportPosition = fragments.size() - 1;
            }
            //续费充值
            fragments.add(DeviceServiceFragment.getInstance(deviceId, deviceName));
            fragmentTitles.add(getString(R.string.btn_recharge));
            chargePosition = fragments.size() - 1;
            //数据图表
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
            //报警列表
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_ALARM_RECORD")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // When a date range came with the Intent, the alarm list is created with
                        // that range; otherwise it is created without one.
                        if (TextUtils.isEmpty(startDateTime)) {
                            fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList));
                        } else {
                            fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList, startDateTime, endDateTime));
                        }
                        fragmentTitles.add(getString(R.string.alarm_list));
                        // Recorded after adding, so goAlarmAction selects exactly this tab.
                        alarmPosition = fragments.size() - 1;
                    }
                    break;
                }
            }
            //报警推送
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_ALARM_SETTING")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // The setting's set status is passed through, so the fragment receives
                        // this permission's set status along with the list.
                        fragments.add(DevicePushSetFragment.getInstance(deviceId, permissionList, dataBean.getSetStatus(), 1, false, true));
                        fragmentTitles.add(getString(R.string.device_detail_push));
                    }
                    break;
                }
            }
            //参数设置
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_PARAM_SETTING")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(DeviceParamSetFragment.getInstance(deviceId, typeId, permissionList, deviceGuid));
                        fragmentTitles.add(getString(R.string.logger_config_parameter));
                    }
                    break;
                }
            }

            //基本信息
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_BASE_MESSAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // Receives the set status of the base-info permission. The fallback tab in
                        // the else branch passes 0 instead.
                        fragments.add(ColdStorageInfoFragment.getInstance(deviceId, coldStorageId, permissionList, dataBean.getSetStatus(), energyModel));
                        fragmentTitles.add(getString(R.string.device_detail_base_info));
                    }
                    break;
                }
            }
            //设备定位
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_MAP")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(ColdStorageDetailMapFragment.getInstance(deviceId, coldStorageId));
                        fragmentTitles.add(getString(R.string.device_map));
                    }
                    break;
                }
            }
            //操作记录
            fragments.add(DeviceLogListFragment.getInstance(deviceId, typeId));
            fragmentTitles.add(getString(R.string.tab_operate_log));
            //设备维护
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_MAINTAIN_PAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(DeviceMaintainFragment.getInstance(deviceName, deviceGuid, deviceTypeName, deviceId, permissionList));
                        fragmentTitles.add(getString(R.string.maintain));
                    }
                    break;
                }
            }
            //固件升级
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_FIRMWARE_UPGRADE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        fragments.add(DeviceOtaFragment.getInstance(deviceId, permissionList));
                        fragmentTitles.add(getString(R.string.firmware_upgrade));
                    }
                    break;
                }
            }
        } else {
            fragments.add(ColdStorageInfoFragment.getInstance(motherDeviceId, coldStorageId, permissionList, 0, energyModel));
            fragmentTitles.add(getString(R.string.device_detail_base_info));
        }

        tabLayout = (XTabLayout)findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager)findViewById(R.id.viewpager);
        // The adapter keeps references to these two lists, not copies.
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        // Scrollable mode lets a long, permission-dependent tab row fit on narrow screens.
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE); //显示为可滚动模式，5个以上的tab最好设置成可滚动模式
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }
        });

        // Registered during onCreate, before the activity starts, which registerForActivityResult
        // requires. On RESULT_OK with data, it switches to the recharge tab and hands over
        // levelId, which defaults to 3006 when missing.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                int levelId = result.getData().getIntExtra("levelId", 3006);
                mViewPager.setCurrentItem(chargePosition);
                // Guard needed because chargePosition is 0 when no recharge tab exists, and index
                // 0 then holds a different fragment.
                if (fragments.get(chargePosition) instanceof DeviceServiceFragment) {
                    ((DeviceServiceFragment)fragments.get(chargePosition)).setTargetLevelId(levelId);
                }
            }
        });
    }

    /**
     * @Desc 锁定设备
     */
    private void lockDevice() {
        // Requests activeState "0", the netActiveState value the product delete check later
        // requires.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("activeState", "0");
        APIAction.lockDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(final Request request, final Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(final Response httpResponse, final String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                if (response.getCode() == 0) {
                    // Refreshes the info without the delete prompt, so coldStorageInfo and the
                    // visibility flags reflect the new lock state.
                    getColdStorageInfo(false);
                }
            }

            @Override
            public void onError(final Response response, final int errorCode, final Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * @Desc 根据权限编码获取设备详情内功能权限
     */
    private void selectDevicePermission(final String permissionCode) {
        // Falls back to motherDeviceId when deviceId is not positive, matching the id used for the
        // single base-info tab.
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
            public void onFailure(final Request request, final Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(final Response httpResponse, final String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() == 0) {
                    DevicePermissionResponse res = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    // Only an entry with the requested code and set status 1 allows the action;
                    // view status alone is not enough. The first match acts and returns, and no
                    // match toasts permission_denied.
                    for (DevicePermissionResponse.DataBean dataBean : res.getData()) {
                        if (permissionCode.equals(dataBean.getPermissionCode()) && dataBean.getSetStatus() == 1) {
                            int type = -1;
                            // Maps the code to an action: delete 0, share 1, transfer 2. Any other
                            // code leaves -1, which does nothing but still returns.
                            switch (permissionCode) {
                                case "DEVICE_DETAIL_SHARE":
                                    type = 1;
                                    break;
                                case "DEVICE_DETAIL_TRANSFER":
                                    type = 2;
                                    break;
                                case "DEVICE_DETAIL_DELETE":
                                    type = 0;
                                    break;
                            }
                            switch (type) {
                                case 0:
                                    // 删除
                                    String title = getString(R.string.title_delete_cold_storage);
                                    String content = getString(R.string.delete_device_content);
                                    // Delete from this menu goes straight to a confirmation dialog
                                    // whose OK button calls deleteStorage, without the lock-state
                                    // check used by the product delete button.
                                    showActionDialog(title, content);
                                    break;
                                case 1:
                                    //共享
                                    Map<String, Object> map = new HashMap<>();
                                    if (deviceId > 0) {
                                        // Share identifies the device, while transfer below
                                        // identifies the cold storage. Both open the same screen
                                        // with scenesType 2 and different actionFlag values.
                                        map.put("deviceId", deviceId);
                                    } else {
                                        map.put("deviceId", motherDeviceId);
                                    }
                                    map.put("actionFlag", 1);
                                    map.put("scenesType", 2);
                                    IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map);
                                    break;
                                case 2:
                                    //转让
                                    Map<String, Object> map2 = new HashMap<>();
                                    map2.put("coldStorageId", coldStorageId);
                                    map2.put("actionFlag", 2);
                                    map2.put("scenesType", 2);
                                    IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map2);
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
            public void onError(final Response response, final int errorCode, final Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    private void showPopup() {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh content view is inflated on each call and set into the single shared popup
        // created in onCreate.
        View contentView = inflater.inflate(R.layout.layout_popup_device_detail_action, null);
        contentView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_SHARE");
            }
        });
        contentView.findViewById(R.id.tv_transfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_TRANSFER");
            }
        });
        contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_DELETE");
            }
        });
        TextView tv_deprecate = contentView.findViewById(R.id.tv_deprecate);
        // The deprecate and stop-use entries of the shared layout are always hidden on this
        // screen.
        tv_deprecate.setVisibility(View.GONE);
        TextView tv_stop_use = contentView.findViewById(R.id.tv_stop_use);
        tv_stop_use.setVisibility(View.GONE);
        LinearLayout.LayoutParams para;
        //多行不换行
        para = new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 150), LinearLayout.LayoutParams.WRAP_CONTENT);

        contentView.setLayoutParams(para);

        popup.view(contentView);
        popup.animStyle(1);
        // Anchored to the nav bar's right-hand text, the same control that opens it.
        popup.show(mNav.btnText);
    }

    private void showTabPopup() {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_popup_list, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rcv_data);
        // Lays out the tab titles in a four-column grid so that any tab can be reached without
        // scrolling the tab strip.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        commonRecycleAdapter = new CommonRecycleAdapter<String>(mContext, R.layout.item_type, fragmentTitles) {
            @Override
            public void convert(final ViewHolderRecycle holder, final String s) {
                holder.setText(R.id.tv_name, s);
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The holder position indexes fragmentTitles, which matches the pager
                        // index because the two lists are parallel.
                        mViewPager.setCurrentItem(holder.getPosition());
                        popupTab.dismiss();
                    }
                });
            }
        };
        SimpleDividerItemDecoration mVertDivider = new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30);
        recyclerView.addItemDecoration(mVertDivider);
        recyclerView.setAdapter(commonRecycleAdapter);

        LinearLayout.LayoutParams para;
        //多行不换行
        para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(para);

        // A new full-width popup is built on every call and assigned to popupTab, which the item
        // click handler dismisses.
        popupTab = new QMUIPopup(mContext, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupTab.view(contentView);
        popupTab.animStyle(1);
        popupTab.setFocusable(false);
        popupTab.show(iv_tab_more);
    }


    /**
     * Serves the pages of the pager from the given fragment list and their tab labels from the
     * title list, both read by position.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>(); //fragment 列表
        private List<String> mFragmentTitleList = new ArrayList<>(); //tab名的列表


        /**
         * @param fm    FragmentManager
         * @param list fragment的列表
         * @param statisticsLevelList tab名的列表
         */
        public NewTabFragmentPagerAdapter(final FragmentManager fm, List<Fragment> list, List<String> statisticsLevelList) {
            super(fm);
            // The activity's own list objects are stored, so later changes to them are what the
            // adapter reports.
            this.mFragmentList = list;
            this.mFragmentTitleList = statisticsLevelList;
        }

        public NewTabFragmentPagerAdapter(final FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.mFragmentList = list;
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
            // Reads the title list by the same index as getItem, so both lists must have one entry
            // per page.
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set only by a successful deleteStorage, so this closes the screen once its cold storage
        // is gone. In every other case the info is fetched again on each return, including right
        // after onCreate.
        boolean add_cold_storage = PreferenceUtils.getPrefBoolean(mContext, "addColdStorage", false);
        if (add_cold_storage) {
            finish();
        } else {
            getColdStorageInfo(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling and finish run only when the helper reports that it did not
        // consume the press.
        boolean isConsumed = ActivityBackHelper.handleBackPress(this);
        if (!isConsumed) {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * @param title
     * @param content
     * @Desc 展示操作确认dialog
     */
    public void showActionDialog(String title, String content) {
        // Shows a custom confirmation dialog whose OK button calls deleteStorage. Its only caller
        // here is the delete path of selectDevicePermission.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(content);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).customView(view, false).show();

        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 80 percent of the display width, for example 864 px on a 1080 px screen; height
        // wraps the content.
        layoutParams.width = (int)(display.getWidth() * 0.8); //宽度为屏幕宽度80%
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
                deleteStorage();
            }
        });
    }


    /**
     * Opens the alarm list tab at the index recorded in initView. It is also used from onCreate
     * when goAlarm is set.
     */
    public void goAlarmAction() {
        mViewPager.setCurrentItem(alarmPosition);
    }

    /**
     * Opens the energy tab, or tab 0 when energyModel was not above 0.
     */
    public void goReportAction() {
        mViewPager.setCurrentItem(reportPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Index of the recharge tab, or 0 when that tab is not present.
     */
    public int getChargePosition() {
        return chargePosition;
    }

    @Override
    public ActivityResultLauncher getLauncher() {
        return launcher;
    }

    /**
     * 系统概览
     */
    protected Fragment overviewFragment(long coldStorageId, long deviceId, int ecoStatus) {
        // Builds the first overview tab: the eco statistics fragment when energyModel is above 0,
        // otherwise the standard statistics fragment with 0 as its third argument.
        if (energyModel > 0) {
            return ColdStorageStatisticsEcoFragment.getInstance(coldStorageId, deviceId, ecoStatus);
        }
        return ColdStorageStatisticsFragment.getInstance(coldStorageId, deviceId, 0, ecoStatus);
    }
}
