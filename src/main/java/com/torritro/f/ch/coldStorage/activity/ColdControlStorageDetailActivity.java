/*
 * Shows one cold storage as a row of tabs, each tab a fragment picked at start-up from the
 * permission list and launch values carried by the Intent. onCreate reads the extras, initView
 * builds two parallel lists of fragments and titles that feed both the pager adapter and the tab
 * grid popup, then onCreate selects the first visible tab. The overflow menu asks the server for
 * fresh permissions before sharing, transferring or deleting; a successful delete sets a shared
 * preference flag and closes the screen, and onResume closes it whenever that flag is set. A
 * result launcher jumps to the service tab and passes it a returned level id.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.content.Context;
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
import com.torritro.f.ch.coldStorage.fragment.ColdStorageEnergyFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageInfoFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageOverViewFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageStatisticsEcoFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageStatisticsFragment;
import com.torritro.f.ch.coldStorage.fragment.StorageDataChartFragment2;
import com.torritro.f.ch.iot.device.activity.ShareDeviceActivity;
import com.torritro.f.ch.iot.device.fragment.DeviceAlarmListFragment;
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

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import unnamed.ActivityBackHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.DensityUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Implements ILauncherHolder so the launcher registered in initView can be handed out through
 * getLauncher.
 */
public class ColdControlStorageDetailActivity extends BaseActivity implements ILauncherHolder {
    /**
     * Assigned in initView, so it is null until initView has run; onCreate and the result callback
     * select pages on it.
     */
    public NoScrollViewPager mViewPager;
    private NewTabFragmentPagerAdapter mAdapter;

    /**
     * Parallel with fragmentTitles: index i here is the page whose tab label sits at index i
     * there. The adapter and the tab grid read these same list objects, so both lists must grow
     * together.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> fragmentTitles = new ArrayList<>();

    private long deviceId;
    /**
     * Stays 0 unless the Intent carries the extra; used as the device id of the single info tab
     * when deviceId is not positive.
     */
    private long motherDeviceId = 0;
    private long coldStorageId;
    private String deviceName;
    private int typeId;
    private String gmtRealTimeData;
    private String deviceGuid;
    private String startDateTime;
    private String endDateTime;
    private int energyModel;
    private int ecoStatus;
    /**
     * When true, onCreate opens the service tab instead of the tab given by the "select" extra.
     */
    private boolean recharge = false;

    /**
     * Replaced in onCreate by the Intent's "permission" extra; each tab step in initView scans it
     * for one permission code.
     */
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();

    public XTabLayout tabLayout;

    /**
     * Registered in initView; its callback moves the pager to the service tab.
     */
    private ActivityResultLauncher launcher;

    /**
     * Index of the service tab, set in initView. For example, overview granted with energyModel 1
     * gives tabs 0 statistics, 1 monitoring, 2 energy, 3 service, so 3; it stays 0 when deviceId
     * is not positive and no service tab is built.
     */
    private int chargePosition = 0;
    private NavigationBar mNav;
    private String deviceTypeName;
    /**
     * Built once in onCreate at 150dp wide and reused; showPopup swaps in a freshly inflated
     * content view on each call.
     */
    private QMUIPopup popup;
    /**
     * Recreated on every showTabPopup call.
     */
    private QMUIPopup popupTab;
    private ImageView iv_tab_more;
    private CommonRecycleAdapter<String> commonRecycleAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_new);
        Intent intent = getIntent();
        // Numeric extras fall back to 0 when absent.
        energyModel = intent.getIntExtra("energyModel", 0);
        ecoStatus = intent.getIntExtra("ecoStatus", 0);
        coldStorageId = intent.getLongExtra("coldStorageId", 0);
        deviceId = intent.getLongExtra("deviceId", 0);
        if (intent.getExtras().containsKey("motherDeviceId")) {
            motherDeviceId = intent.getLongExtra("motherDeviceId", 0);
        }
        typeId = intent.getIntExtra("typeId", 0);
        deviceName = intent.getStringExtra("deviceName");
        deviceTypeName = intent.getStringExtra("deviceTypeName");
        gmtRealTimeData = intent.getStringExtra("gmtRealTimeData");
        deviceGuid = intent.getStringExtra("deviceGuid");
        // Unchecked cast; initView calls size() on this list when deviceId is positive, so the
        // extra must be present in that case.
        permissionList = (List<DevicePermissionResponse.DataBean>) intent.getSerializableExtra("permission");
        if (intent.getExtras().containsKey("recharge")) {
            recharge = getIntent().getBooleanExtra("recharge", false);
        }
        // The end date is read only when a start date was sent; the alarm tab uses the range only
        // if startDateTime is non-empty.
        if (intent.getExtras().containsKey("startDateTime")) {
            startDateTime = intent.getStringExtra("startDateTime");
            endDateTime = intent.getStringExtra("endDateTime");
        }

        // Created before initView so the nav bar's menu button has a popup to show from its first
        // tap.
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must run before the page selection below, since it assigns mViewPager and computes
        // chargePosition.
        initView();
        if (recharge) {
            mViewPager.setCurrentItem(chargePosition);
        } else {
            // Otherwise the caller's "select" index picks the tab, with 0 meaning the first.
            int select = getIntent().getIntExtra("select", 0);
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

        // deleteStorage sets this flag after a successful delete; while it stays true this screen
        // closes every time it resumes.
        if (PreferenceUtils.getPrefBoolean(mContext, "addColdStorage", false)) {
            finish();
        }
    }

    /**
     * 删除冷库
     */
    private void deleteStorage() {
        // Sent as a single key=value string, e.g. coldStorageId=42 for id 42.
        String params = "coldStorageId=" + coldStorageId;
        APIAction.deleteStorage(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Matched by removeLoad in the failure, success and error callbacks, so the
                // loading indicator is cleared on every outcome.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse deleteResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whether or not the delete worked; only code 0 counts
                // as success.
                Toast.makeText(mContext, deleteResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (deleteResponse.getCode() == 0) {
                    // Marks the delete so this screen, and any screen whose onResume checks the
                    // same key, closes on resume.
                    PreferenceUtils.setPrefBoolean(mContext, "addColdStorage", true);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // Only HTTP 401 triggers relogin; other errors just clear the loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(deviceName);
        mNav.setImageShare(-1);
        // The nav bar's right text opens the share, transfer and delete menu.
        mNav.setBtnText(getString(R.string.tab_more) + "  ");
        mNav.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
        // This icon opens the grid of all tab titles, for jumping straight to a tab.
        iv_tab_more = findViewById(R.id.iv_tab_more);
        iv_tab_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabPopup();
            }
        });
        // Starts from empty lists so the order of the steps below alone decides each page index.
        fragments.clear();
        fragmentTitles.clear();

        // A positive deviceId gets the full permission-driven tab set; otherwise only the base
        // info tab is built, keyed by motherDeviceId with set status 0.
        if (deviceId > 0) {
            // 系统概览&控制
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                // Each permission loop stops at the first entry with its code whether or not it
                // grants access, so a later duplicate entry is ignored; a tab is added when either
                // view or set status is 1.
                if (dataBean.getPermissionCode().equals("DEVICE_OVERVIEW_MESSAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // A positive energyModel picks the eco statistics page here and also adds
                        // the energy tab further down.
                        if (energyModel > 0) {
                            fragments.add(ColdStorageStatisticsEcoFragment.getInstance(coldStorageId, deviceId, ecoStatus));
                        } else {
                            fragments.add(ColdStorageStatisticsFragment.getInstance(coldStorageId, deviceId, 0, ecoStatus));
                        }
                        fragmentTitles.add(getString(R.string.system_overview));
                        // One permission yields two tabs, statistics first and monitoring second,
                        // so chargePosition shifts by two when it is granted.
                        fragments.add(ColdStorageOverViewFragment.getInstance(coldStorageId, deviceId, permissionList, energyModel));
                        fragmentTitles.add(getString(R.string.monitoring_control));
                    }
                    break;
                }
            }
            // 能效指标
            if (energyModel > 0) {
                fragments.add(ColdStorageEnergyFragment.getInstance(coldStorageId, deviceId, ecoStatus));
                fragmentTitles.add(getString(R.string.devicedetail_energy));
            }
            // 服务
            fragments.add(DeviceServiceFragment.getInstance(deviceId, deviceName));
            fragmentTitles.add(getString(R.string.btn_recharge));
            // Read right after adding, so it is the service tab's index; it depends on how many
            // overview and energy tabs came before.
            chargePosition = fragments.size() - 1;
            // 图表分析
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_DATA_GRAPH")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // The chart page receives the full permission list along with the device
                        // type and the real-time data string from the Intent.
                        fragments.add(StorageDataChartFragment2.getInstance(deviceId, typeId, gmtRealTimeData, permissionList));
                        fragmentTitles.add(getString(R.string.cold_storage_chart));
                    }
                    break;
                }
            }
            // 报警列表
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_ALARM_RECORD")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // With no start date the alarm list opens with its default range;
                        // otherwise it receives the start and end dates from the Intent.
                        if (TextUtils.isEmpty(startDateTime)) {
                            fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList));
                        } else {
                            fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList, startDateTime, endDateTime));
                        }
                        fragmentTitles.add(getString(R.string.alarm_list));
                    }
                    break;
                }
            }
            // 设备推送
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_ALARM_SETTING")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // The entry's own set status is handed to the push page together with the
                        // full list.
                        fragments.add(DevicePushSetFragment.getInstance(deviceId, permissionList, dataBean.getSetStatus(), 1));
                        fragmentTitles.add(getString(R.string.device_detail_push));
                    }
                    break;
                }
            }
            // 参数设置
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
            // 基本信息
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_BASE_MESSAGE")) {
                    if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                        // The info page gets this entry's set status, while the fallback info tab
                        // below always gets 0.
                        fragments.add(ColdStorageInfoFragment.getInstance(deviceId, coldStorageId, permissionList, dataBean.getSetStatus(), energyModel));
                        fragmentTitles.add(getString(R.string.device_detail_base_info));
                    }
                    break;
                }
            }
            // 操作日志
            fragments.add(DeviceLogListFragment.getInstance(deviceId, typeId));
            fragmentTitles.add(getString(R.string.tab_operate_log));
            // 维保记录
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
        } else {
            // The lone tab for a non-positive deviceId, so chargePosition stays 0 and points at
            // this info page.
            fragments.add(ColdStorageInfoFragment.getInstance(motherDeviceId, coldStorageId, permissionList, 0, energyModel));
            fragmentTitles.add(getString(R.string.device_detail_base_info));
        }

        tabLayout = this.findViewById(R.id.tabs);
        mViewPager = this.findViewById(R.id.viewpager);
        // The adapter keeps the two lists built above, so page and title indexes match.
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(mAdapter);
        // Tab labels come from the adapter's getPageTitle, which reads fragmentTitles.
        tabLayout.setupWithViewPager(mViewPager);
        // Scrollable mode because the number of tabs varies with the permissions granted.
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);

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

        // Registered while onCreate is running, as AndroidX requires launchers to be registered
        // before the activity is started.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                // A missing extra falls back to 3006.
                int levelId = result.getData().getIntExtra("levelId", 3006);
                mViewPager.setCurrentItem(chargePosition);
                // The type check covers the case where index chargePosition holds another page,
                // such as the lone info tab when deviceId is not positive.
                if (fragments.get(chargePosition) instanceof DeviceServiceFragment) {
                    ((DeviceServiceFragment) fragments.get(chargePosition)).setTargetLevelId(levelId);
                }
            }
        });
    }

    /**
     * Keeps the caller's list objects rather than copies, so its count follows later changes to
     * them; the title list must be at least as long as the fragment list.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private List<String> mFragmentTitleList = new ArrayList<String>();

        /**
         * With this constructor the title list stays empty, so it suits only uses that never ask
         * for page titles.
         */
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
            // Returns the instance already built in initView rather than creating one per
            // position.
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList,
                                          List<String> fragmentTitleList) {
            super(fm);
            this.mFragmentList = fragmentList;
            this.mFragmentTitleList = fragmentTitleList;
        }
    }

    /**
     * Fetches this device's current permissions from the server instead of using the Intent's
     * list, then runs the action for permissionCode only if that code's set status is 1.
     */
    private void selectDevicePermission(final String permissionCode) {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                // Parsed twice: once as a plain response for code and message, then as the
                // permission response for the data list.
                BaseResponse permissionResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (permissionResponse.getCode() == 0) {
                    List<DevicePermissionResponse.DataBean> dataList = JsonUtils.fromJson(result, DevicePermissionResponse.class).getData();
                    for (DevicePermissionResponse.DataBean permissionBean : dataList) {
                        // View status alone is not enough for these actions; editing rights are
                        // required.
                        if (permissionCode.equals(permissionBean.getPermissionCode()) && permissionBean.getSetStatus() == 1) {
                            switch (permissionCode) {
                                case "DEVICE_DETAIL_DELETE":
                                    // 删除冷库
                                    String title = getString(R.string.title_delete_cold_storage);
                                    String content = getString(R.string.delete_device_content);
                                    showActionDialog(title, content);
                                    break;
                                case "DEVICE_DETAIL_SHARE":
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("deviceId", deviceId);
                                    map.put("actionFlag", 1);//分享
                                    map.put("scenesType", 2);
                                    // Share targets the device by deviceId, while transfer below
                                    // targets the storage by coldStorageId.
                                    IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map);
                                    break;
                                case "DEVICE_DETAIL_TRANSFER":
                                    Map<String, Object> map1 = new HashMap<>();
                                    map1.put("coldStorageId", coldStorageId);
                                    map1.put("actionFlag", 2);//转让
                                    map1.put("scenesType", 2);
                                    IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map1);
                                    break;
                            }
                            // Returning after the first matching entry skips the denial toast
                            // below.
                            return;
                        }
                    }
                    // Reached when no entry both matches the code and has set status 1, an empty
                    // list included.
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, permissionResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only HTTP 401 triggers relogin; no loading indicator was shown, so nothing is
                // cleared.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Inflates the action menu anew on each call and shows it in the reused popup anchored to the
     * nav bar's text button; each item closes the popup before its permission check starts.
     */
    private void showPopup() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_popup_device_detail_action, null);
        // 分享
        TextView tv_share = view.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_SHARE");
            }
        });
        // 转让
        TextView tv_transfer = view.findViewById(R.id.tv_transfer);
        tv_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_TRANSFER");
            }
        });
        // 删除
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_DELETE");
            }
        });
        // This screen offers only share, transfer and delete, so the other two shared menu items
        // are hidden.
        view.findViewById(R.id.tv_deprecate).setVisibility(View.GONE);
        view.findViewById(R.id.tv_stop_use).setVisibility(View.GONE);
        // 适配不同屏幕的像素
        view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 150), LinearLayout.LayoutParams.WRAP_CONTENT));
        popup.view(view);
        popup.animStyle(1);
        popup.show(mNav.btnText);
    }

    /**
     * Lists every tab title in a four-column grid; tapping one moves the pager to that title's
     * index, which matches the page index because both come from fragmentTitles.
     */
    private void showTabPopup() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_popup_list, null);

        RecyclerView rcv_data = view.findViewById(R.id.rcv_data);
        rcv_data.setLayoutManager(new GridLayoutManager(mContext, 4));
        commonRecycleAdapter = new CommonRecycleAdapter<String>(mContext, R.layout.item_type, fragmentTitles) {
            @Override
            public void convert(ViewHolderRecycle holder, String data) {
                holder.setText(R.id.tv_name, data);
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The holder's position is the title's index in fragmentTitles, hence also
                        // the page index.
                        mViewPager.setCurrentItem(holder.getPosition());
                        popupTab.dismiss();
                    }
                });
            }
        };
        rcv_data.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30));
        rcv_data.setAdapter(commonRecycleAdapter);

        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        popupTab = new QMUIPopup(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupTab.view(view);
        popupTab.animStyle(1);
        // Outside touches are set not to dismiss it, so closing is left to the item click handler.
        popupTab.dismissIfOutsideTouch(false);
        popupTab.show(iv_tab_more);

    }

    /**
     * Called from the delete branch of selectDevicePermission; OK closes the dialog then starts
     * deleteStorage, cancel only closes it.
     */
    public void showActionDialog(String title, String content) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device, null);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        Button btn_ok = dialogView.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(dialogView, false)
                .show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);//设置dialog背景
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 80 percent of the display width, e.g. 1080 px gives 864 px.
        params.width = (int) (display.getWidth() * 0.8);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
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

    @Override
    public ActivityResultLauncher getLauncher() {
        return launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when the helper reports it did not handle the back press.
        if (!ActivityBackHelper.handleBackPress(this)) {
            finish();
        }
    }
}
