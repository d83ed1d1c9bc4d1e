/*
 * Shows one cold-chain waybill as a set of swipeable tabs. onCreate reads the waybill key from the
 * intent and registers the result launcher, then loadDetailData fetches the waybill details. On
 * success, selectDevicePermission fetches the device's permissions and, whatever its outcome,
 * calls initViews, which builds the parallel fragments and fragmentTitles lists and binds them to
 * the pager and tab strip. The overview, alarm list, operation log and service tabs are always
 * present, and the others depend on permission entries. The tab popup, showAlarmTab and
 * showOverviewTab all move the same pager and do nothing before initViews has run, and a result
 * returned through the launcher switches to the service tab.
 */
package com.torritro.f.ch.waybill;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torritro.f.ch.iot.device.fragment.DeviceDataChartFragment2;
import com.torritro.f.ch.iot.device.fragment.DeviceDataListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceLogListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceMaintainListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceParamSetFragment;
import com.torritro.f.ch.iot.device.fragment.DevicePushSetFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceServiceFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceTrackFragment;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdChainControlDetailsResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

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

/**
 * 冷链管控运单详情（独立页）。
 * 右上 Tab 弹窗选择 + 多 Fragment 切换，第一个 Tab 为"系统概览"。
 */
public class ColdChainControlDetailActivity extends BaseActivity implements ILauncherHolder {
    private static final String TAG = "ColdChainControlDetail";

    private NavigationBar mNav;
    private XTabLayout tabLayout;
    private NoScrollViewPager mViewPager;
    private ImageView iv_tab_more;
    /**
     * Parallel to fragmentTitles: entry i of each list is the same tab, so both are cleared and
     * appended together, and the pager adapter and the tab popup read these very list objects.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> fragmentTitles = new ArrayList<>();
    private NewTabFragmentPagerAdapter mAdapter;
    /**
     * Rebuilt each time the popup opens; its click handlers dismiss popupTab, which holds the most
     * recently shown popup.
     */
    private CommonRecycleAdapter<String> commonRecycleAdapter;
    private QMUIPopup popupTab;
    /**
     * Registered once in onCreate and handed out through getLauncher; its callback reads
     * serviceTabIndex and fragments.
     */
    private ActivityResultLauncher launcher;
    /** The service tab, which the launcher's result opens; set by initViews. */
    private int serviceTabIndex;
    /**
     * Read from the intent; a missing extra yields 0, which loadDetailData rejects by finishing
     * the activity.
     */
    private long waybillPk;
    /**
     * Starts empty rather than null so initViews can still build the unconditional tabs when the
     * permission request fails; it is replaced only by a successful reply with non-null data.
     */
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();
    /**
     * Set only when the detail reply has code 0 and data; initViews returns at once while it is
     * null.
     */
    private ColdChainControlDetailsResponse.ColdChainControlDetailsData detailData;

    /**
     * Part of ILauncherHolder, so code that holds this activity through that interface can start
     * activities with the launcher whose result is handled in onCreate.
     */
    @Override
    public ActivityResultLauncher getLauncher() {
        return launcher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way_bill_detail);
        waybillPk = getIntent().getLongExtra("waybillPk", 0);
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        // Left blank until the detail reply arrives; initViews then puts the waybill number here.
        mNav.setTitleString("");
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_tab_more = (ImageView) findViewById(R.id.iv_tab_more);
        iv_tab_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabPopup();
            }
        });
        // registerForActivityResult must run before the activity is started, so the launcher
        // is registered here and not in initViews, which an HTTP answer reaches later.
        // 充值返回后切到服务 Tab 并传入目标等级
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Cancelled results and results without data are ignored.
            if (result.getResultCode() == RESULT_OK && result.getData() != null && mViewPager != null) {
                final int openLevelId = result.getData().getIntExtra("levelId", 3006);
                mViewPager.setCurrentItem(serviceTabIndex);
                // The instanceof check guards the cast; serviceTabIndex points at the
                // DeviceServiceFragment that initViews adds last.
                if (fragments.get(serviceTabIndex) instanceof DeviceServiceFragment) {
                    ((DeviceServiceFragment) fragments.get(serviceTabIndex)).setTargetLevelId(openLevelId);
                }
            }
        });
        // Tabs and pager exist only after both requests finish. Until then the popup and
        // showAlarmTab do nothing.
        loadDetailData();
    }

    /**
     * 拉详情（用于覆盖 NavigationBar 标题）→ 拉权限（用于决定哪些 Tab 显示）→ 初始化 Tab/ViewPager。
     */
    private void loadDetailData() {
        // A toast explains the early finish, and no request is sent.
        if (waybillPk <= 0) {
            Toast.makeText(mContext, "运单ID无效", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("waybillPk", String.valueOf(waybillPk));
        APIAction.getColdChainControlDetailsInfo(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "loadDetailData onFailure: " + e.getMessage());
                Toast.makeText(mContext, R.string.toast_network_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String s) {
                try {
                    final ColdChainControlDetailsResponse res = JsonUtils.fromJson(s, ColdChainControlDetailsResponse.class);
                    // All three checks must pass; anything else, including a body that parses to
                    // null, takes the toast branch.
                    if (res != null && res.getCode() == 0 && res.getData() != null) {
                        detailData = res.getData();
                        // selectDevicePermission is started through runOnUiThread, so the next
                        // request begins on the main thread whichever thread runs this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                selectDevicePermission();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the server's message when a reply was parsed, otherwise the
                                // generic network-failure text.
                                String msg = res != null ? res.getMessage() : getString(R.string.toast_network_failed);
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parse failures are only logged: no toast appears and no tabs are built.
                    AppLogger.e(TAG, "parse error: " + e.getMessage());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.e(TAG, "loadDetailData onError: " + e.getMessage());
                // A 401 reply leads to relogin; other errors are only logged.
                if (response != null && response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    private void selectDevicePermission() {
        // paramsMap comes from the base class, so it is emptied first to keep entries of earlier
        // requests out of this one.
        paramsMap.clear();
        // The device id comes from the detail reply, which is why this request has to wait for
        // loadDetailData.
        paramsMap.put("deviceId", String.valueOf(detailData.getDeviceId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "selectDevicePermission onFailure: " + e.getMessage());
                // Every outcome of this request ends in initViews, so a failed permission lookup
                // still shows the tabs that need no permission.
                initViews();
            }

            @Override
            public void onSuccess(Response response, String s) {
                try {
                    BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                    // A non-zero code shows the server message and leaves permissionList as it
                    // was, which on the first load is empty.
                    if (baseResponse.getCode() != 0) {
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        DevicePermissionResponse result = JsonUtils.fromJson(s, DevicePermissionResponse.class);
                        if (result != null && result.getData() != null) {
                            permissionList = result.getData();
                        }
                    }
                } catch (Exception e) {
                    AppLogger.e(TAG, "parse permission error: " + e.getMessage());
                }
                // Reached after both the normal path and a parse error.
                initViews();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.e(TAG, "selectDevicePermission onError: " + e.getMessage());
                initViews();
            }
        });
    }

    /**
     * 构造 Fragment 集合并绑定到 Tab / ViewPager。
     */
    private void initViews() {
        if (detailData == null) return;
        // Both lists are cleared together before rebuilding, so index i still names the same tab
        // in each.
        fragments.clear();
        fragmentTitles.clear();

        long deviceId = detailData.getDeviceId();
        long deviceTypeId = detailData.getDeviceTypeId();
        String deviceName = detailData.getDeviceName();
        // Null GUID, type name, goods and person names become empty strings before reaching the
        // fragments; deviceName and the three time strings are passed unchanged.
        String deviceGuid = detailData.getDeviceGuid() != null ? detailData.getDeviceGuid() : "";
        String deviceTypeName = detailData.getDeviceTypeName() != null ? detailData.getDeviceTypeName() : "";
        String startTime = detailData.getWaybillStart();
        String endTime = detailData.getWaybillEnd();
        String goodsName = detailData.getGoodsName() != null ? detailData.getGoodsName() : "";
        String sender = detailData.getDeliveryMan() != null ? detailData.getDeliveryMan() : "";
        String receiver = detailData.getReceiverMan() != null ? detailData.getReceiverMan() : "";
        String lastsessionTime = detailData.getLastsessionTime();

        // 用运单号覆盖 NavigationBar 标题
        mNav.setTitleString(detailData.getWaybillNum() != null ? detailData.getWaybillNum() : "--");

        if (permissionList == null) permissionList = new ArrayList<>();

        // 0. 系统概览
        fragments.add(ColdChainControlOverviewFragment.getInstance(waybillPk));
        fragmentTitles.add(getString(R.string.system_overview));

        // 1. 数据图表（仅当有 DEVICE_DATA_GRAPH 权限）
        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean item = permissionList.get(i);
            if (item != null && "DEVICE_DATA_GRAPH".equals(item.getPermissionCode())) {
                if (item.getViewStatus() == 1 || item.getSetStatus() == 1) {
                    // This permission adds two tabs, the data list and then the chart, so every
                    // later tab's index shifts by two.
                    fragments.add(DeviceDataListFragment.getInstance(deviceId, (int) deviceTypeId, deviceName, deviceTypeName, lastsessionTime, deviceGuid, permissionList));
                    fragmentTitles.add(getString(R.string.chartdata));
                    fragments.add(DeviceDataChartFragment2.getInstance(deviceId, (int) deviceTypeId, lastsessionTime));
                    fragmentTitles.add(getString(R.string.chart));
                }
                break;
            }
        }

        // 2. 报警列表（运单版）——总是显示
        fragments.add(WayBillAlarmListFragment.getInstance(deviceId, startTime, endTime, true));
        fragmentTitles.add(getString(R.string.alarm_list));

        // 3. 告警设置
        if (permissionList != null) {
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean item = permissionList.get(i);
                if ("DEVICE_ALARM_SETTING".equals(item.getPermissionCode())) {
                    if (item.getViewStatus() == 1 || item.getSetStatus() == 1) {
                        // Of the permission tabs, only this one also receives the matching entry's
                        // own setStatus, next to the full list.
                        fragments.add(DevicePushSetFragment.getInstance(deviceId, permissionList, item.getSetStatus(), 1));
                        fragmentTitles.add(getString(R.string.device_detail_push));
                    }
                    break;
                }
            }
        }

        // 4. 参数设置
        if (permissionList != null) {
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean item = permissionList.get(i);
                if ("DEVICE_PARAM_SETTING".equals(item.getPermissionCode())) {
                    if (item.getViewStatus() == 1 || item.getSetStatus() == 1) {
                        fragments.add(DeviceParamSetFragment.getInstance(deviceId, (int) deviceTypeId, permissionList, deviceGuid));
                        fragmentTitles.add(getString(R.string.logger_config_parameter));
                    }
                    break;
                }
            }
        }

        // 5. 地图
        if (permissionList != null) {
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean item = permissionList.get(i);
                if ("DEVICE_MAP".equals(item.getPermissionCode())) {
                    if (item.getViewStatus() == 1 || item.getSetStatus() == 1) {
                        // Uses the cold-chain factory, which also receives the waybill key.
                        fragments.add(DeviceTrackFragment.getColdChainControlInstance(deviceId, permissionList, lastsessionTime, waybillPk));
                        fragmentTitles.add(getString(R.string.device_map));
                    }
                    break;
                }
            }
        }

        // 6. 维修记录
        if (permissionList != null) {
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean item = permissionList.get(i);
                if ("DEVICE_MAINTAIN_PAGE".equals(item.getPermissionCode())) {
                    if (item.getViewStatus() == 1 || item.getSetStatus() == 1) {
                        fragments.add(DeviceMaintainListFragment.getInstance(deviceName, deviceGuid, deviceTypeName, deviceId, permissionList));
                        fragmentTitles.add(getString(R.string.maintenance_records));
                    }
                    break;
                }
            }
        }

        // 7. 操作日志
        fragments.add(DeviceLogListFragment.getInstance(deviceId, (int) deviceTypeId));
        fragmentTitles.add(getString(R.string.tab_operate_log));

        // 8. 服务（充值）
        fragments.add(DeviceServiceFragment.getInstance(deviceId, deviceName));
        fragmentTitles.add(getString(R.string.btn_recharge));
        // The service tab is always added last, so its index is the tab count minus one. With no
        // permissions the tabs are overview, alarm list, log and service, giving 3. With every
        // permission there are 10 tabs, giving 9. The launcher's result callback reads this value.
        serviceTabIndex = fragments.size() - 1;

        // 绑定到 ViewPager
        tabLayout = (XTabLayout) findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        // The adapter keeps these same list objects, so its count and titles follow any later
        // change to them.
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        // A limit equal to the tab count keeps every fragment alive once created, so switching
        // tabs does not rebuild their views.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setNoScroll(false);
        mViewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(mViewPager);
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
    }

    private void showTabPopup() {
        // Before initViews there are no titles, so tapping the button does nothing.
        if (fragmentTitles == null || fragmentTitles.isEmpty()) return;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.layout_popup_list, null);
        RecyclerView rcv_data = contentView.findViewById(R.id.rcv_data);
        // Titles are laid out four per row.
        rcv_data.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A fresh adapter over fragmentTitles each time, so the grid order matches the pager
        // order.
        commonRecycleAdapter = new CommonRecycleAdapter<String>(mContext, R.layout.item_type, fragmentTitles) {
            @Override
            public void convert(final ViewHolderRecycle holder, String device) {
                holder.setText(R.id.tv_name, device);
                View ll_detail = holder.getView(R.id.ll_detail);
                ll_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder's position doubles as the pager index because the grid and
                        // the pager both draw on fragmentTitles.
                        mViewPager.setCurrentItem(holder.getPosition());
                        if (popupTab != null) {
                            popupTab.dismiss();
                        }
                    }
                });
            }
        };
        // A transparent drawable spaces the cells without drawing a visible line.
        rcv_data.addItemDecoration(new SimpleDividerItemDecoration(
                mContext, getResources().getDrawable(R.drawable.transparent), 30));
        rcv_data.setAdapter(commonRecycleAdapter);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        popupTab = new QMUIPopup(mContext, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupTab.view(contentView);
        popupTab.preferredDirection(Gravity.CENTER_HORIZONTAL);
        popupTab.setFocusable(false);
        // Anchored to the more-tabs icon.
        popupTab.show(iv_tab_more);
    }

    /**
     * 切换到「报警列表」tab。
     */
    public void showAlarmTab() {
        if (mViewPager == null || fragmentTitles == null || fragmentTitles.isEmpty()) return;
        // The tab is found by its title because its index depends on the permission tabs before
        // it: 1 without the data-graph permission, 3 with it. If two titles were equal, the first
        // match would win.
        String alarmTitle = getString(R.string.alarm_list);
        for (int i = 0; i < fragmentTitles.size(); i++) {
            if (alarmTitle.equals(fragmentTitles.get(i))) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * 切换回「系统概览」tab（position 0）。
     */
    public void showOverviewTab() {
        if (mViewPager != null) {
            // The overview is always added first, so it is at index 0.
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * Static, so it holds no reference to the activity and serves only the lists passed in.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> mFragmentTitleList = new ArrayList<>();

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> fragmentTitles) {
            super(fm);
            // Stores the caller's lists themselves, replacing the empty ones from the field
            // initializers.
            this.mFragmentList = fragments;
            this.mFragmentTitleList = fragmentTitles;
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
            // Assumes the title list is as long as the fragment list; a shorter one throws
            // IndexOutOfBoundsException here.
            return mFragmentTitleList.get(position);
        }
    }
}
