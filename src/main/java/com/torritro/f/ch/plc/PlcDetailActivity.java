/*
 * Shows a detail screen for one PLC device as a row of tabs, where most tabs appear only if the
 * permission list passed in the launching intent allows them. onCreate reads the intent extras,
 * creates the action popup and calls initView, which fills the parallel fragments and
 * fragmentTitles lists; it then picks a starting tab from the recharge, goAlarm or select extras.
 * The "more" button opens a popup whose share, transfer and delete items each fetch the device's
 * permissions from the server before acting. Delete adds a confirmation dialog and then a delete
 * request. On success that request sets the "addFridge" preference, which makes onResume close
 * this screen.
 */
package com.torritro.f.ch.plc;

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
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.iot.device.activity.ShareDeviceActivity;
import com.torritro.f.ch.iot.device.fragment.DeviceAlarmListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceLogListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceMaintainListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceServiceFragment;
import com.torritro.f.ch.iot.device.fragment.PlcDetailMapFragment;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.plc.param.PlcParamSetGroupFragment;
import com.torritro.f.ch.plc.pushSetting.PlcPushSetFragment;
import com.torritro.f.ch.plc.realData.PlcRealDataGroupFragment;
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
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventKeys;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class PlcDetailActivity extends BaseActivity {
    public XTabLayout tabLayout;
    public NoScrollViewPager mViewPager;
    /**
     * fragments and fragmentTitles are kept parallel, so index i of one matches index i of the
     * other. Both are handed by reference to the pager adapter and to the tab-picker popup.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> fragmentTitles = new ArrayList<String>();
    private NewTabFragmentPagerAdapter mAdapter;
    private NavigationBar mNav;
    /**
     * popup is created once in onCreate and refilled by every showPopup call; popupTab is built
     * anew on every showTabPopup call.
     */
    private QMUIPopup popup, popupTab;
    private long deviceId;
    /**
     * Used in place of deviceId for permission checks and sharing whenever deviceId is not
     * positive. It stays 0 unless the intent carries "motherDeviceId".
     */
    private long motherDeviceId = 0;
    private int typeId;
    private String deviceName, deviceTypeName, gmtRealTimeData,deviceGuid, startDateTime, endDateTime;
    private long fridgeId;
    private int typeScenes;
    private boolean recharge = false;    //直接跳充值页面
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();
    /**
     * Set by initView to the index of the service tab, which is always added last, so it always
     * points at a real tab.
     */
    private int chargePosition = 0;
    private boolean goAlarm = false;    //直接跳告警页面
    /**
     * Stays 0 when no alarm tab is added, so jumping to the alarm tab then shows the first tab
     * instead.
     */
    private int alarmPosition = 0;
    private ImageView iv_tab_more;
    private CommonRecycleAdapter<String> commonRecycleAdapter;
    /**
     * Stays 0 unless the intent carries "plcManufacture"; it is only passed on to the push
     * settings tab.
     */
    private int plcManufacture;

    /**
     * Sends the delete request for fridgeId, passing it as a "fridgeId=<id>" query string. A
     * loading indicator is shown from the request start until success or error.
     */
    private void deleteFridge(){
        String url = "fridgeId=" + fridgeId;

        APIAction.deleteFridge(mContext, mOkHttpHelper, url, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The server message is toasted whatever the result, but only code 0 counts as
                // success.
                BaseResponse baseResp = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResp.getMessage(),Toast.LENGTH_SHORT).show();

                if (baseResp.getCode() == 0) {
                    //删除成功
                    PreferenceUtils.setPrefBoolean(mContext, "addFridge", true);
                    EventBus.getDefault().post(
                            EventKeys.create("project_modify"));
                    finish();
                }
            }

            @Override
            public void onError( Response response, int errorCode, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // Only a 401 leads to a new login; any other error code is just logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Builds the navigation bar and the tabs. Each permission loop stops at the first entry with
     * its code, so later duplicates are ignored. The tab is added when either its view or its set
     * status is 1. The order of the loops fixes the tab order. For example, if the list holds only
     * DEVICE_ALARM_RECORD with view status 1, the tabs are alarm (0), operate log (1) and recharge
     * (2), so alarmPosition is 0 and chargePosition is 2.
     */
    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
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
            public void onClick(View view) {
                showTabPopup();
            }
        });

        // Clearing both lists keeps them aligned and free of duplicate tabs if initView runs
        // again.
        fragments.clear();

        fragmentTitles.clear();

        // permissionList must be non-null here; it comes straight from the "permission" extra.
        for (int i=0;i<permissionList.size();i++){
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean.getPermissionCode().equals("DEVICE_DETAIL_REALTIME")){
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    //现读固定取第一个界面
                    fragments.add(PlcRealDataGroupFragment.getInstance(deviceId, typeId,permissionList,deviceGuid));
                    fragmentTitles.add(getString(R.string.logger_status_now_reading));
                }
                break;
            }
        }

        for (int i=0;i<permissionList.size();i++){
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean.getPermissionCode().equals("DEVICE_DATA_GRAPH")){
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    //曲线图
                    fragments.add(PlcDataChartFragment.getInstance(deviceId, typeId,gmtRealTimeData,permissionList));
                    fragmentTitles.add(getString(R.string.cold_storage_chart));
                }
                break;
            }
        }

        for (int i=0;i<permissionList.size();i++){
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean.getPermissionCode().equals("DEVICE_ALARM_RECORD")) {
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    // The alarm list gets a date range only when the intent supplied a non-empty
                    // startDateTime; endDateTime is passed as read, even if null.
                    if (TextUtils.isEmpty(startDateTime)) {
                        fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList));
                    } else {
                        fragments.add(DeviceAlarmListFragment.getInstance(deviceId, deviceTypeName, permissionList, startDateTime, endDateTime));
                        //带时间范围
                    }
                    fragmentTitles.add(getString(R.string.alarm_list));
                    // The new tab's index is recorded so that goAlarm, or goAlarmAction, can jump
                    // to it later.
                    alarmPosition = fragments.size() - 1;
                }
                break;
            }
        }

        for (int i=0;i<permissionList.size();i++){
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean.getPermissionCode().equals("DEVICE_ALARM_SETTING")){
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    //推送设置
                    fragments.add(PlcPushSetFragment.getInstance(deviceId, permissionList, dataBean.getSetStatus(),1,plcManufacture));
                    fragmentTitles.add(getString(R.string.device_detail_push));
                }
                break;
            }
        }

        for (int i=0;i<permissionList.size();i++){
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean.getPermissionCode().equals("DEVICE_PARAM_SETTING")){
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    //参数设置
                    fragments.add(PlcParamSetGroupFragment.getInstance(deviceId, typeId,permissionList,deviceGuid,dataBean.getSetStatus()));
                    fragmentTitles.add(getString(R.string.logger_config_parameter));
                }
                break;
            }
        }


        for (int i=0;i<permissionList.size();i++){
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean.getPermissionCode().equals("DEVICE_BASE_MESSAGE")){
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    //设备基本信息
                    fragments.add(PlcBaseInfoFragment.getInstance(deviceId, permissionList, dataBean.getSetStatus(), false));
                    fragmentTitles.add(getString(R.string.device_detail_base_info));
                }
                break;
            }
        }

        for (int i=0;i<permissionList.size();i++){
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean.getPermissionCode().equals("DEVICE_MAP")){
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    //设备地图
                    fragments.add(PlcDetailMapFragment.getInstance(deviceId));
                    fragmentTitles.add(getString(R.string.device_map));
                }
                break;
            }
        }


        // The operation log tab needs no permission and is always present.
        fragments.add(DeviceLogListFragment.getInstance(deviceId, typeId));      //设备操作日志
        fragmentTitles.add(getString(R.string.tab_operate_log));

        for (int i=0;i<permissionList.size();i++){
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean.getPermissionCode().equals("DEVICE_MAINTAIN_PAGE")){
                if (dataBean.getViewStatus() == 1 || dataBean.getSetStatus() == 1) {
                    //维护记录
                    fragments.add(DeviceMaintainListFragment.getInstance(deviceName, deviceGuid, deviceTypeName,deviceId,permissionList));
                    fragmentTitles.add(getString(R.string.maintenance_records));
                }
                break;
            }
        }

        // The service tab is also unconditional and always last, so chargePosition is always the
        // final index.
        fragments.add(DeviceServiceFragment.getInstance(deviceId, deviceName));                         //设备服务
        fragmentTitles.add(getString(R.string.btn_recharge));
        chargePosition = fragments.size() - 1;

        tabLayout = (XTabLayout) findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);

        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(),
                fragments, fragmentTitles);
        // ViewPager treats any limit below 1 as 1, so the neighbouring pages are still kept alive.
        mViewPager.setOffscreenPageLimit(0);
        // Swiping is turned off, so pages change only through the tabs, the tab-picker popup or
        // setCurrentItem calls.
        mViewPager.setNoScroll(true);           //禁止左右滑动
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
    }

    /***
     * 校验设备对于的权限
     * @param permissionCode
     */
    private void selectDevicePermission(final String permissionCode) {
        // paramsMap is inherited and shared between requests, so it is cleared first to drop
        // leftover keys.
        paramsMap.clear();
        if (deviceId > 0){
            paramsMap.put("deviceId", String.valueOf(deviceId));
        }else {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                BaseResponse baseResp = JsonUtils.fromJson(result, BaseResponse.class);
                // The same JSON is parsed twice: first as BaseResponse for the code and message,
                // then as DevicePermissionResponse for the data list.
                if(baseResp.getCode()==0){
                    DevicePermissionResponse resp = JsonUtils.fromJson(result, DevicePermissionResponse.class);

                    // The action runs only for an entry whose code matches the request and whose
                    // set status is 1. The return then skips the "permission denied" toast. If no
                    // matching entry has set status 1, the loop ends and that toast is shown.
                    for (DevicePermissionResponse.DataBean dataBean : resp.getData()) {
                        if (permissionCode.equals(dataBean.getPermissionCode())) {
                            if(dataBean.getSetStatus()==1){
                                switch (permissionCode) {
                                    case "DEVICE_DETAIL_DELETE":          //删除
                                        String title = getString(R.string.title_delete_freezer);
                                        String content = getString(R.string.delete_device_content);
                                        showActionDialog(title, content);
                                        break;
                                    case "DEVICE_DETAIL_SHARE":          //分享
                                        // Share keys the target by deviceId, or by motherDeviceId
                                        // when deviceId is not positive, with actionFlag 1.
                                        // Transfer below keys it by fridgeId with actionFlag 2.
                                        // Both open the same screen with scenesType 3.
                                        Map<String, Object> map = new HashMap<>();
                                        if (deviceId > 0){
                                            map.put("deviceId",deviceId);
                                        }else {
                                            map.put("deviceId",motherDeviceId);
                                        }
                                        map.put("actionFlag",1);
                                        map.put("scenesType",3);
                                        IntentUtil.startActivity(mContext, ShareDeviceActivity.class,map);
                                        break;
                                    case "DEVICE_DETAIL_TRANSFER":          //转让
                                        Map<String, Object> map1 = new HashMap<>();
                                        map1.put("fridgeId",fridgeId);
                                        map1.put("actionFlag",2);
                                        map1.put("scenesType",3);
                                        IntentUtil.startActivity(mContext, ShareDeviceActivity.class,map1);
                                        break;
                                }
                                return;
                            }
                        }
                    }

                    Toast.makeText(mContext, R.string.permission_denied,Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mContext, baseResp.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Unlike deleteFridge, this request shows no loading indicator, so the start,
                // failure and error callbacks only log.
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Inflates the action menu afresh on each call and puts it into the shared popup. Each item
     * closes the popup before starting its permission request, so the chosen action only happens
     * once the server replies.
     */
    private void showPopup() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_popup_device_detail_action, null);
        TextView tv_share = (TextView) dialogView.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                //分享固定先权限校验
                selectDevicePermission("DEVICE_DETAIL_SHARE");         //分享
            }
        });
        TextView tv_transfer = (TextView) dialogView.findViewById(R.id.tv_transfer);
        tv_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_TRANSFER");          //转让
            }
        });
        TextView tv_delete = (TextView) dialogView.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_DELETE");          //删除
            }
        });

        // The deprecate and stop-use entries of the shared layout are hidden, leaving share,
        // transfer and delete.
        dialogView.findViewById(R.id.tv_deprecate).setVisibility(View.GONE);
        dialogView.findViewById(R.id.tv_stop_use).setVisibility(View.GONE);


        // The 150dp width matches the width the popup was given in onCreate.
        dialogView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT));
        popup.view(dialogView);
        popup.animStyle(1);
        // Anchored to the navigation bar's text button, the same one whose click opens this popup.
        popup.show(mNav.btnText);
    }

    /**
     * Shows every tab title in a four-column grid; tapping a cell opens that tab. This works
     * because fragmentTitles is parallel to the pager's fragments. For example, tapping the third
     * cell (position 2) calls setCurrentItem(2).
     */
    private void showTabPopup() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_popup_list, null);
        RecyclerView rcv_data = (RecyclerView) dialogView.findViewById(R.id.rcv_data);
        rcv_data.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter wraps fragmentTitles itself, so the grid lists exactly the tabs that
        // initView built.
        commonRecycleAdapter = new CommonRecycleAdapter<String>(mContext, R.layout.item_type, fragmentTitles) {
            @Override
            public void convert(ViewHolderRecycle holder, String item) {
                holder.setText(R.id.tv_name, item);
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(holder.getPosition());
                        popupTab.dismiss();
                    }
                });
            }
        };
        rcv_data.addItemDecoration(
                new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30));        //加方块分割线
        rcv_data.setAdapter(commonRecycleAdapter);

        dialogView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupTab = new QMUIPopup(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupTab.view(dialogView);
        popupTab.animStyle(1);
        // Touches outside do not close this popup; in the shown code, only choosing a cell does.
        popupTab.dismissIfOutsideTouch(false);                        //取消点击外部消失
        popupTab.show(iv_tab_more);
    }


    /**
     * Jumps to the alarm tab; when no alarm tab exists, alarmPosition is 0 and the first tab is
     * shown.
     */
    public void goAlarmAction() {
        mViewPager.setCurrentItem(alarmPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The helper's true result means it handled the press; otherwise the activity simply
        // closes.
        if (!ActivityBackHelper.handleBackPress(this)) {
            this.finish();
        }
    }

    /***
     * ViewPager page适配器
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * The constructors store the caller's lists by reference, not copies. With the
         * two-argument constructor the title list stays empty, so only the three-argument form
         * provides page titles.
         */
        private List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private List<String> mFragmentTitleList = new ArrayList<String>();

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            mFragmentList = fragmentList;
        }

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> fragmentTitleList) {
            super(fm);
            this.mFragmentList = fragmentList;
            this.mFragmentTitleList = fragmentTitleList;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is already
            // held by the fragment manager, so each list entry is the instance shown for its tab.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab layout reads tab labels from here after setupWithViewPager.
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: extras are read first, then the popup is created for later use, and
        // initView computes chargePosition and alarmPosition before the starting tab is chosen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_new);
        Intent intent = getIntent();
        fridgeId = intent.getLongExtra("fridgeId", 0);
        deviceId = intent.getLongExtra("deviceId", 0);
        typeScenes = intent.getIntExtra("typeScenes", 0);
        // getExtras() must be non-null here. Optional values are read only when their key exists,
        // so the field defaults stay otherwise.
        if (intent.getExtras().containsKey("motherDeviceId")) {
            motherDeviceId = intent.getLongExtra("motherDeviceId", 0);         //母设备id
        }
        if (intent.getExtras().containsKey("plcManufacture")) {
            plcManufacture = intent.getIntExtra("plcManufacture", 0);
        }
        typeId = intent.getIntExtra("typeId", 0);

        deviceName = intent.getStringExtra("deviceName");
        deviceTypeName = intent.getStringExtra("deviceTypeName");
        gmtRealTimeData = intent.getStringExtra("gmtRealTimeData");
        deviceGuid = intent.getStringExtra("deviceGuid");
        deviceGuid = intent.getStringExtra("deviceGuid");
        // The "permission" extra must hold a serializable list of DataBean; the cast is unchecked.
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


        // recharge takes priority over goAlarm, and both take priority over an explicit "select"
        // index.
        if (recharge) {
            mViewPager.setCurrentItem(chargePosition);
        } else if (goAlarm) {
            mViewPager.setCurrentItem(alarmPosition);
        } else if (intent.getExtras().containsKey("select")) {
            int position = intent.getIntExtra("select", 0);
            // An index past the end is clamped to the last tab; for example, select 9 with 4 tabs
            // becomes 3.
            if (position >= tabLayout.getTabCount()){
                position = tabLayout.getTabCount()-1;
            }
            // The tab indicator is moved first, then the pager is moved to the same index so the
            // two agree.
            tabLayout.setScrollPosition(position, 0f,
                    true);
            mViewPager.setCurrentItem(position);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // deleteFridge sets this flag after a successful delete, so returning to this screen
        // closes it.
        if (PreferenceUtils.getPrefBoolean(mContext, "addFridge", false)){
            finish();
        }
    }

    /**
     * Builds the delete confirmation from a custom view inside a MaterialDialog. The window width
     * is 80% of the display width, so a 1080px-wide display gives an 864px dialog.
     */
    public void showActionDialog(String title, String content) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device, null);

        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);

        MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(dialogView, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = this.getWindowManager().getDefaultDisplay();         //activity中调用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The (int) cast truncates the fraction; for example, 0.8 of 1081px gives 864px.
        lp.width = (int) (display.getWidth() * 0.8);  //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        // Cancel only closes the dialog, and no request is sent.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the delete request starts; deleteFridge then shows
                // its own loading indicator.
                dialog.dismiss();
                deleteFridge();

            }
        });

    }
}
