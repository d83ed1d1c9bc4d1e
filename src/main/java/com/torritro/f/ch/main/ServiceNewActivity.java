/*
 * Shows a device's service levels as tabs and lets the user subscribe to one or buy SMS and voice
 * top-ups. onCreate reads the device id and optional extras, then starts two requests at once. The
 * first fills the header with expiry and counts. The second fetches all service items and, only
 * when the list is non-empty, chains into the level request that builds the tab pager. The level
 * on the visible page is kept in selectLevel; it sets the price text on the subscribe button and
 * the parameters passed to the next screen. On resume, a stored payment flag either ends the
 * screen with a result or refreshes the header.
 */
package com.torritro.f.ch.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityColdStorageServiceNewBinding;
import com.torritro.f.ch.databinding.FragmentDeviceServiceBinding;
import com.torritro.f.ch.iot.device.activity.RechargeSMSVoiceActivity;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.iot.device.activity.RechargeServiceBatchActivity;
import com.torritro.f.ch.iot.device.activity.ServiceUnAgreementActivity;
import com.torritro.f.ch.iot.device.adapter.ServiceTabFragmentPagerAdapter;
import com.torritro.f.ch.iot.device.fragment.DeviceServiceItemFragment;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceInfoResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceItemListResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceLevelListResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.ExpireDeviceListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.activity.result.contract.ActivityResultContracts;
import com.squareup.okhttp.Response;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

/**
 * Holds the device id and optional launch extras, the data returned by the three requests, and the
 * level on the page the pager currently shows.
 */
public class ServiceNewActivity extends BaseActivity {
    /**
     * Read from the "deviceId" extra, defaulting to 0, and sent with every request and with the
     * subscribe parameters.
     */
    private long deviceId;
    /**
     * Set only when the launcher passes "ecoData". When present, onResume returns a payment result
     * to the caller instead of refreshing, and the object is forwarded to the recharge screens.
     */
    private EcoInfoResponse.DataBean ecoData;
    /**
     * The same item list is handed to every level fragment, together with that fragment's own
     * level.
     */
    private List<DeviceServiceItemListResponse.DataBean> serviceItemList = new ArrayList<>();
    private List<DeviceServiceLevelListResponse.DataBean> serviceLevelList = new ArrayList<>();
    /**
     * Non-empty only when launched with "selectDeviceList"; in that case subscribing opens the
     * batch recharge screen for these devices.
     */
    private List<ExpireDeviceListResponse.DataBean.ListBean> selectDeviceList = new ArrayList<>();
    /**
     * Null until queryDeviceServiceInfo succeeds. The header, the SMS/voice purchase and the
     * subscribe button all depend on it.
     */
    private DeviceServiceInfoResponse.DataBean deviceServiceInfo;
    /**
     * Set first from level 0 in updateServiceView, then on each page change, and read when
     * subscribing.
     */
    private DeviceServiceLevelListResponse.DataBean selectLevel;
    /**
     * Activity dates cut to their first ten characters for the banner text.
     */
    private String activityStartTime;
    private String activityEndTime;
    /**
     * 0 when the extra is absent; the value 4 makes the back button ask for confirmation before
     * leaving.
     */
    private int expiredFlag;

    TextView tv_level_name;
    ImageView iv_level;
    TextView tv_level_des;
    TextView tv_service_expire;
    TextView tv_voice_count;
    TextView tv_sms_count;
    TextView tv_buy_sms_voice;
    Button btn_subscribe;
    TextView tv_gateway;
    LinearLayout ll_service_item_detail;
    TabLayout tabLayout;
    ViewPager view_pager;
    TextView tv_activity;
    NavigationBar mNav;
    /**
     * Used for the SMS/voice purchase screen; a level id it returns moves the pager to that level.
     */
    private ActivityResultLauncher launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service views live in a nested binding, so they are taken from it before initView
        // attaches listeners to them.
        ActivityColdStorageServiceNewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_cold_storage_service_new);
        mNav = binding.navBar;
        FragmentDeviceServiceBinding bindingFragmentDeviceService = binding.bindingFragmentDeviceService;
        tv_level_name = bindingFragmentDeviceService.tvLevelName;
        iv_level = bindingFragmentDeviceService.ivLevel;
        tv_level_des = bindingFragmentDeviceService.tvLevelDes;
        tv_service_expire = bindingFragmentDeviceService.tvServiceExpire;
        tv_voice_count = bindingFragmentDeviceService.tvVoiceCount;
        tv_sms_count = bindingFragmentDeviceService.tvSmsCount;
        tv_buy_sms_voice = bindingFragmentDeviceService.tvBuySmsVoice;
        btn_subscribe = bindingFragmentDeviceService.btnSubscribe;
        tv_gateway = bindingFragmentDeviceService.tvGateway;
        ll_service_item_detail = bindingFragmentDeviceService.llServiceItemDetail;
        tabLayout = bindingFragmentDeviceService.tabLayout;
        view_pager = bindingFragmentDeviceService.viewPager;
        tv_activity = bindingFragmentDeviceService.tvActivity;
        Intent intent = getIntent();
        // Missing extras give deviceId 0, and that 0 is what gets sent to the server.
        deviceId = intent.getLongExtra("deviceId", 0);
        if (intent.getExtras().containsKey("ecoData")) {
            ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
        }
        // Batch mode makes the per-device package and SMS/voice rows INVISIBLE, which keeps their
        // space in the layout, unlike GONE.
        if (intent.getExtras().containsKey("selectDeviceList")) {
            selectDeviceList = (List<ExpireDeviceListResponse.DataBean.ListBean>) intent.getSerializableExtra("selectDeviceList");
            findViewById(R.id.ll_current_package).setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_sms_voice).setVisibility(View.INVISIBLE);
        }
        if (intent.getExtras().containsKey("expiredFlag")) {
            expiredFlag = intent.getIntExtra("expiredFlag", 0);
        }
        // initView runs first because it registers the result launcher and listeners that the
        // request callbacks rely on. The two requests below run concurrently, so either may finish
        // first.
        initView();
        queryDeviceServiceInfo();
        selectAllServiceItemByDevice();
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("Vip服务");
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("Vip服务");
        // The flag is read from preferences on every resume, including the first one right after
        // onCreate, and nothing here clears it.
        boolean result = PreferenceUtils.getPrefBoolean(this, "payResult", false);
        if (ecoData != null) {
            // When launched with ecoData, a successful payment closes this screen and returns
            // payResult=true with RESULT_OK.
            if (result) {
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("payResult", true);
                data.putExtras(bundle);
                this.setResult(Activity.RESULT_OK, data);
                this.finish();
            }
        } else {
            // Without ecoData, a successful payment only re-fetches the device service info, so
            // the header shows the new expiry and counts.
            if (result) {
                queryDeviceServiceInfo();
            }
        }
    }

    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.btn_recharge));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With flag 4, back opens a confirm dialog. Confirming dismisses it and finishes;
                // cancelling only dismisses, leaving the screen open.
                if (expiredFlag == 4) {
                    //放弃流程
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).title(R.string.tip)
                            .content("确定放弃优惠吗？").positiveText(R.string.label_confirm).negativeText(R.string.label_cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    // Returning here keeps the screen open until the user confirms in the dialog.
                    return;
                }
                finish();
            }
        });
        tv_buy_sms_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until the device info has loaded, because the purchase screen
                // is given that object.
                if (deviceServiceInfo == null) {
                    return;
                }
                Intent intent = new Intent(mContext, RechargeSMSVoiceActivity.class);
                intent.putExtra("deviceServiceInfo", deviceServiceInfo);
                // Started through the launcher rather than IntentUtil, so the levelId that comes
                // back can switch the pager.
                launcher.launch(intent);
            }
        });
        btn_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                // Relies on selectLevel and deviceServiceInfo both being set. The button only
                // becomes visible after the deposit request succeeds and updateServiceView has
                // chosen a level. deviceServiceInfo comes from its own parallel request, so clicks
                // are ignored until it has arrived.
                if (deviceServiceInfo == null) {
                    return;
                }
                // These level fields come from the page the user is viewing, which need not be the
                // device's current level.
                params.put("levelId", selectLevel.getLevelId());
                params.put("packageId", selectLevel.getPackageId());
                params.put("levelName", selectLevel.getLevelName());
                params.put("deviceId", deviceId);
                params.put("jcIccidStatus", deviceServiceInfo.isJcIccidStatus());
                if (ecoData != null) {
                    params.put("ecoData", ecoData);
                }
                // Batch mode is checked before the agreement status. The agreement status is
                // consulted only for a single-device subscription.
                if (selectDeviceList != null && selectDeviceList.size() > 0) {
                    params.put("selectDeviceList", selectDeviceList);
                    IntentUtil.startActivity(mContext, RechargeServiceBatchActivity.class, params);
                } else {
                    if (deviceServiceInfo.isAgreementStatus()) {
                        //未签署协议
                        params.put("deviceServiceInfo", deviceServiceInfo);
                        IntentUtil.startActivity(mContext, ServiceUnAgreementActivity.class, params);
                    } else {
                        IntentUtil.startActivity(mContext, RechargeServiceActivity.class, params);
                    }
                }
            }
        });
        // Registered during onCreate, as the Activity Result API requires registration before the
        // activity reaches STARTED.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // A result without levelId falls back to 3006. If no level has the id, the
                    // pager goes to page 0. setCurrentItem fires onPageSelected only when the page
                    // actually changes, and that handler updates selectLevel and the button.
                    int levelId = result.getData().getIntExtra("levelId", 3006);
                    int index = 0;
                    for (int i = 0; i < serviceLevelList.size(); i++) {
                        if (serviceLevelList.get(i).getLevelId() == levelId) {
                            index = i;
                            break;
                        }
                    }
                    view_pager.setCurrentItem(index);
                }
            }
        });
    }

    //获取设备服务契约信息
    private void queryDeviceServiceInfo() {
        // No loading indicator is added here; the indicator belongs to the item and level chain.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        APIAction.selectDeviceServiceInfo(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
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
                // The body is parsed twice: first as the generic envelope to check for code 0,
                // then as the typed response to read its data.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DeviceServiceInfoResponse serviceInfoResponse = JsonUtils.fromJson(result, DeviceServiceInfoResponse.class);
                    deviceServiceInfo = serviceInfoResponse.getData();
                    updateTopView();
                } else {
                    // A non-zero code leaves deviceServiceInfo null, so the header stays unfilled
                    // and both purchase buttons ignore clicks.
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response httpResponse, int responseCode, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                // An HTTP 401 sends the user to log in again; other errors are only logged.
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    //查询某台设备下所有服务包的所有服务项
    private void selectAllServiceItemByDevice() {
        // Uses the inherited paramsMap, cleared first so that no earlier keys go out. The id is
        // sent as a string here, unlike the other two requests.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectAllServiceItemByDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator added here covers this request and the chained level
                // request. Each path that ends the chain removes it once: failure, error, empty
                // list, non-zero code, or completion of the level request.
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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DeviceServiceItemListResponse serviceItemListResponse = JsonUtils.fromJson(result, DeviceServiceItemListResponse.class);
                    // A missing or empty list hides the package details, the subscribe button and
                    // the gateway text, then stops the chain, so no tabs are built.
                    if (serviceItemListResponse.getData() != null && serviceItemListResponse.getData().size() > 0) {
                        serviceItemList.clear();
                        serviceItemList.addAll(serviceItemListResponse.getData());
                    } else {
                        removeLoad();
                        ll_service_item_detail.setVisibility(View.GONE);
                        btn_subscribe.setVisibility(View.GONE);
                        tv_gateway.setVisibility(View.GONE);
                        return;
                    }
                    // Levels are requested only after the items have arrived, because each level's
                    // fragment is built with this item list.
                    selectDeviceDepositInfo();
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    removeLoad();
                }
            }

            @Override
            public void onError(Response httpResponse, int responseCode, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    //查询设备关联的服务包设置
    private void selectDeviceDepositInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        APIAction.selectDeviceDepositInfo(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The indicator is removed before the code is checked, so every outcome of this
                // request ends it.
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    tv_gateway.setVisibility(View.GONE);
                    ll_service_item_detail.setVisibility(View.VISIBLE);
                    btn_subscribe.setVisibility(View.VISIBLE);
                    tv_buy_sms_voice.setVisibility(View.VISIBLE);
                    DeviceServiceLevelListResponse serviceLevelListResponse = JsonUtils.fromJson(result, DeviceServiceLevelListResponse.class);
                    serviceLevelList.clear();
                    // getData() must be non-null here. An empty list still reaches
                    // updateServiceView and produces a pager with no pages.
                    serviceLevelList.addAll(serviceLevelListResponse.getData());
                    if (serviceLevelList.size() > 0) {
                        // Only the first level decides whether the activity banner is shown. Its
                        // start and end times are cut to ten characters when longer, and used as
                        // they are otherwise.
                        DeviceServiceLevelListResponse.DataBean tempLevelData = serviceLevelList.get(0);
                        if (tempLevelData.getActivityId() != null) {
                            tv_activity.setVisibility(View.VISIBLE);
                            activityStartTime = tempLevelData.getActivityStartTime();
                            if (!TextUtils.isEmpty(activityStartTime) && activityStartTime.length() > 10) {
                                activityStartTime = activityStartTime.substring(0, 10);
                            }
                            activityEndTime = tempLevelData.getActivityEndTime();
                            if (!TextUtils.isEmpty(activityEndTime) && activityEndTime.length() > 10) {
                                activityEndTime = activityEndTime.substring(0, 10);
                            }
                            tv_activity.setText("活动有效期：" + activityStartTime + " 至 " + activityEndTime);
                        } else {
                            tv_activity.setVisibility(View.GONE);
                        }
                    } else {
                        tv_activity.setVisibility(View.GONE);
                    }
                    updateServiceView();
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    // Code 2307 also replaces the package area with the gateway text, which
                    // repeats the server's message; any other code only shows the toast.
                    if (baseResponse.getCode() == 2307) {
                        ll_service_item_detail.setVisibility(View.GONE);
                        btn_subscribe.setVisibility(View.GONE);
                        tv_buy_sms_voice.setVisibility(View.GONE);
                        tv_gateway.setVisibility(View.VISIBLE);
                        tv_gateway.setText(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int responseCode, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    private void updateServiceView() {
        List<String> levelNames = new ArrayList<>();
        List<String> levelIcons = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        int index = 0;
        // The device's current level id, or 0 if the device info has not arrived yet. In that case
        // only a level with id 0 would match, so index normally stays 0.
        int tempServiceLevelId = deviceServiceInfo != null ? deviceServiceInfo.getLevelId() : 0;
        for (int i = 0; i < serviceLevelList.size(); i++) {
            DeviceServiceLevelListResponse.DataBean tempLevelData = serviceLevelList.get(i);
            levelNames.add(tempLevelData.getLevelName());
            levelIcons.add(tempLevelData.getLevelIcon());
            // Each tab gets its own fragment, built from its level and the shared item list.
            DeviceServiceItemFragment serviceItemFragment = DeviceServiceItemFragment.getInstance(tempLevelData, serviceItemList);
            fragments.add(serviceItemFragment);
            if (tempLevelData.getLevelId() == tempServiceLevelId) {
                index = i;
            }
        }
        ServiceTabFragmentPagerAdapter serviceTabFragmentPagerAdapter = new ServiceTabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // setupWithViewPager creates one tab per adapter page; the loop below then gives each tab
        // a custom view and styles it.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        view_pager.setAdapter(serviceTabFragmentPagerAdapter);
        tabLayout.setupWithViewPager(view_pager);
        for (int i = 0; i < fragments.size(); i++) {
            //设置TabLayout默认item
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_tab_device_service);
                LinearLayout ll_tab = tab.getCustomView().findViewById(R.id.ll_tab);
                TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                tv_tab_title.setText(levelNames.get(i));
                ImageView iv_selected = tab.getCustomView().findViewById(R.id.iv_selected);
                // Tab 0 is always styled as selected and fills selectLevel and the button, because
                // the pager starts on page 0. The final setCurrentItem(index) then moves to the
                // device's level through onPageSelected.
                if (i == 0) {
                    ll_tab.setBackground(getResources().getDrawable(R.drawable.shape_round_top_primary));
                    tv_tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                    // sp转像素
                    tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_42));
                    tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.GONE);
                    selectLevel = serviceLevelList.get(i);
                    tv_level_name.setText(selectLevel.getLevelName());
                    tv_level_des.setText(selectLevel.getLevelDescribe());
                    // Fees are divided by 100 with integer division to give the yearly price. With
                    // a discount activity (preferentialType 1), activityDiscount acts as a
                    // percentage: fees 19900 and 10000 with discount 85 give 29900 * 85 / 10000 =
                    // 254, labelled 8.5. A discount of 80 is labelled 8. A discount of 100 gets no
                    // label, but the same formula still applies.
                    int serviceFee = selectLevel.getServiceFee();
                    int dataFee = selectLevel.getDataFee();
                    String tempTotalPrice = "";
                    String tempDiscount = "";
                    // A zero service fee disables subscribing whatever dataFee is, showing the
                    // plain label on a grey background.
                    if (serviceFee == 0) {
                        btn_subscribe.setText(getString(R.string.btn_order_standard_service));
                        btn_subscribe.setEnabled(false);
                        btn_subscribe.setBackgroundResource(R.drawable.shape_round_gray_big_2);
                    } else {
                        Integer activityId = selectLevel.getActivityId();
                        if (activityId != null) {
                            int preferentialType = selectLevel.getPreferentialType();
                            int activityDiscount = selectLevel.getActivityDiscount();
                            int presentationMonth = selectLevel.getPresentationMonth();
                            if (preferentialType == 1) {
                                if (activityDiscount != 100) {
                                    if (activityDiscount % 10 == 0) {
                                        tempDiscount = "限时" + activityDiscount / 10 + "折";
                                    } else {
                                        tempDiscount = "限时" + BigDecimal.valueOf((double) activityDiscount / 10d).setScale(1, RoundingMode.HALF_UP) + "折";
                                    }
                                }
                                tempTotalPrice = (serviceFee + dataFee) * activityDiscount / 10000 + getString(R.string.money_year);
                            } else {
                                // Any preferentialType other than 1 shows presentationMonth free
                                // months together with the undiscounted price.
                                tempDiscount = "限时赠送" + presentationMonth + "月";
                                tempTotalPrice = ((serviceFee + dataFee) / 100) + getString(R.string.money_year);
                            }
                        } else {
                            tempTotalPrice = ((serviceFee + dataFee) / 100) + getString(R.string.money_year);
                        }
                        btn_subscribe.setText(tempTotalPrice + " " + tempDiscount + " " + getString(R.string.btn_order_standard_service));
                        btn_subscribe.setEnabled(true);
                        btn_subscribe.setBackgroundResource(R.drawable.login_btn_selector);
                    }
                } else {
                    // Unselected tabs follow dark mode: light text on white when it is on, dark
                    // text on black otherwise.
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        tv_tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                        ll_tab.setBackground(getResources().getDrawable(R.drawable.shape_round_top_white));
                    } else {
                        tv_tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                        ll_tab.setBackground(getResources().getDrawable(R.drawable.shape_round_top_black));
                    }
                }
                // iv_selected marks the tab of the device's current level rather than the tab
                // being viewed, and it is set only here.
                if (i == index) {
                    iv_selected.setVisibility(View.VISIBLE);
                } else {
                    iv_selected.setVisibility(View.GONE);
                }
            }
        }
        // These listeners restyle tabs as the selection moves. They rely on the custom view set
        // above, since getCustomView is dereferenced without a check.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout ll_tab = tab.getCustomView().findViewById(R.id.ll_tab);
                TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                ll_tab.setBackgroundResource(R.drawable.shape_round_top_primary);
                tv_tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_42));
                tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout ll_tab = tab.getCustomView().findViewById(R.id.ll_tab);
                TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    tv_tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                    ll_tab.setBackgroundResource(R.drawable.shape_round_top_white);
                } else {
                    tv_tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                    ll_tab.setBackgroundResource(R.drawable.shape_round_top_black);
                }
                tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_36));
                tab.getCustomView().findViewById(R.id.v_line).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the tab-0 setup above, so the level name, description and button price
                // follow the visible page; the pricing works as in the example there.
                view_pager.setCurrentItem(position);
                selectLevel = serviceLevelList.get(position);
                tv_level_name.setText(selectLevel.getLevelName());
                tv_level_des.setText(selectLevel.getLevelDescribe());
                int serviceFee = selectLevel.getServiceFee();
                int dataFee = selectLevel.getDataFee();
                String tempTotalPrice = "";
                String tempDiscount = "";
                if (serviceFee == 0) {
                    btn_subscribe.setText(getString(R.string.btn_order_standard_service));
                    btn_subscribe.setEnabled(false);
                    btn_subscribe.setBackgroundResource(R.drawable.shape_round_gray_big_2);
                } else {
                    Integer activityId = selectLevel.getActivityId();
                    if (activityId != null) {
                        int preferentialType = selectLevel.getPreferentialType();
                        int activityDiscount = selectLevel.getActivityDiscount();
                        int presentationMonth = selectLevel.getPresentationMonth();
                        if (preferentialType == 1) {
                            if (activityDiscount != 100) {
                                if (activityDiscount % 10 == 0) {
                                    tempDiscount = "限时" + activityDiscount / 10 + "折";
                                } else {
                                    tempDiscount = "限时" + BigDecimal.valueOf((double) activityDiscount / 10d).setScale(1, RoundingMode.HALF_UP) + "折";
                                }
                            }
                            tempTotalPrice = (serviceFee + dataFee) * activityDiscount / 10000 + getString(R.string.money_year);
                        } else {
                            tempDiscount = "限时赠送" + presentationMonth + "月";
                            tempTotalPrice = ((serviceFee + dataFee) / 100) + getString(R.string.money_year);
                        }
                    } else {
                        tempTotalPrice = ((serviceFee + dataFee) / 100) + getString(R.string.money_year);
                    }
                    btn_subscribe.setText(tempTotalPrice + " " + tempDiscount + " " + getString(R.string.btn_order_standard_service));
                    btn_subscribe.setEnabled(true);
                    btn_subscribe.setBackgroundResource(R.drawable.login_btn_selector);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // For index 0 this does not fire onPageSelected, which is why tab 0 was set up directly in
        // the loop.
        view_pager.setCurrentItem(index);
    }

    private void updateTopView() {
        // Runs only after deviceServiceInfo has been assigned from a code-0 response.
        String expiredDate = deviceServiceInfo.getServiceExpiredDate();
        if (TextUtils.isEmpty(expiredDate)) {
            tv_service_expire.setText("--");
        } else {
            // For values longer than ten characters, a first four characters that parse to a
            // number of at least 2099 are shown as lifetime validity; otherwise the value is cut
            // to ten characters. Values of ten characters or fewer are shown unchanged, with no
            // year check.
            if (expiredDate.length() > 10) {
                String s = expiredDate.substring(0, 4);
                if (FormatCheckUtil.isNumber(s) && Integer.parseInt(s) >= 2099) {
                    expiredDate = "终身有效";
                } else {
                    expiredDate = expiredDate.substring(0, 10);
                }
            }
            tv_service_expire.setText(expiredDate);
        }
        // Counts are shown after a leading colon, followed by the unit string resource.
        tv_voice_count.setText(":" + deviceServiceInfo.getVoiceCount() + getString(R.string.check_sms_text3));
        tv_sms_count.setText(":" + deviceServiceInfo.getSmsCount() + getString(R.string.check_sms_text3));
    }
}
