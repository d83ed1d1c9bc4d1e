/*
 * Shows a device's subscription service levels as swipeable tabs, with the current level's expiry
 * date, voice and SMS balances, and a subscribe button whose label and target depend on the
 * selected level. onCreateView starts two requests at the same time. The service-info query fills
 * deviceServiceInfo and the header. The item-list request chains into the deposit/level request,
 * which builds the pager through updateServiceView. Both the page-change listener and the click
 * handlers read the shared fields selectLevel and deviceServiceInfo. Purchases start other
 * activities. A recharge result switches the pager to the returned level, and onResume re-queries
 * the service info when either of two preference flags is set.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.coldStorage.activity.EcoSelectPayTypeActivity;
import com.torritro.f.ch.databinding.FragmentDeviceServiceBinding;
import com.torritro.f.ch.iot.device.activity.RechargeSMSVoiceActivity;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.iot.device.activity.ServiceUnAgreementActivity;
import com.torritro.f.ch.iot.device.adapter.ServiceTabFragmentPagerAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceInfoResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceItemListResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceLevelListResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Fragment that owns the service views and the request chain; built through getInstance so
 * deviceId and deviceName arrive as arguments.
 */
public class EcoDeviceServiceFragment extends BaseFragment {
    /**
     * Root view kept across onCreateView calls, so when the fragment's view is recreated the same
     * hierarchy is returned and no requests are re-sent.
     */
    private View view;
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

    private long deviceId;
    private String deviceName;
    /**
     * Items shared by every level; the same list is passed to each DeviceServiceItemFragment page,
     * so it must be filled before updateServiceView runs.
     */
    private List<DeviceServiceItemListResponse.DataBean> serviceItemList = new ArrayList<>();
    /**
     * Levels in pager order: page i, tab i and serviceLevelList.get(i) always describe the same
     * level.
     */
    private List<DeviceServiceLevelListResponse.DataBean> serviceLevelList = new ArrayList<>();
    /**
     * Null until queryDeviceServiceInfo succeeds; click handlers and expiry display return early
     * or fall back while it is null.
     */
    private DeviceServiceInfoResponse.DataBean deviceServiceInfo;
    /**
     * Level of the page now shown; set by the first tab in updateServiceView and then by
     * onPageSelected, and read by the subscribe button.
     */
    private DeviceServiceLevelListResponse.DataBean selectLevel;

    /**
     * Level id that gets special handling: the subscribe button stays enabled with a plain label
     * and opens the energy-info flow instead of the recharge page.
     */
    public static final int ECO_LEVEL_ID = 5002;
    private ActivityResultLauncher launcher;

    /**
     * Puts the id and name in the argument Bundle rather than in fields, because the framework
     * restores arguments when it recreates the fragment and onCreate reads them back from there.
     */
    public static EcoDeviceServiceFragment getInstance(long deviceId, String deviceName) {
        EcoDeviceServiceFragment fragment = new EcoDeviceServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putString("deviceName", deviceName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment was built through getInstance.
        this.deviceId = getArguments().getLong("deviceId");
        deviceName = getArguments().getString("deviceName");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and fires requests; later calls reuse the cached
        // view with its listeners and pager already set up.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_service, null);
            FragmentDeviceServiceBinding binding = FragmentDeviceServiceBinding.bind(view);
            tv_level_name = binding.tvLevelName;
            iv_level = binding.ivLevel;
            tv_level_des = binding.tvLevelDes;
            tv_service_expire = binding.tvServiceExpire;
            tv_voice_count = binding.tvVoiceCount;
            tv_sms_count = binding.tvSmsCount;
            tv_buy_sms_voice = binding.tvBuySmsVoice;
            btn_subscribe = binding.btnSubscribe;
            tv_gateway = binding.tvGateway;
            ll_service_item_detail = binding.llServiceItemDetail;
            tabLayout = binding.tabLayout;
            view_pager = binding.viewPager;

            // initView must run before the fragment is started, because it registers the
            // activity-result launcher, and registration is only allowed in that early lifecycle
            // window.
            initView();

            // The two requests run independently, so updateServiceView may run before
            // deviceServiceInfo exists; in that case it treats the current level as 0 and selects
            // the first tab.
            queryDeviceServiceInfo();
            selectAllServiceItemByDevice();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Vip服务"); //统计页面
        // A true value in either flag triggers a fresh info query on every resume; the flags are
        // not cleared here, so the query repeats for as long as they stay set.
        boolean payResult = PreferenceUtils.getPrefBoolean(getActivity(), "payResult", false);
        boolean ecoChange = PreferenceUtils.getPrefBoolean(mContext, "ecoChange", false);
        if (payResult || ecoChange) {
            queryDeviceServiceInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Vip服务"); //统计页面
    }

    /**
     * Wires the two action buttons and registers the launcher that carries results back from the
     * SMS/voice recharge page.
     */
    private void initView() {
        tv_buy_sms_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the service info has loaded, because the recharge page needs
                // it as an extra.
                if (deviceServiceInfo == null) return;
                Intent intent = new Intent(mContext, RechargeSMSVoiceActivity.class);
                intent.putExtra("deviceServiceInfo", deviceServiceInfo);
                // Launched through the launcher rather than startActivity so the returned levelId
                // reaches the result callback below.
                launcher.launch(intent);
            }
        });

        btn_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The special level goes straight to the energy-info request; every other level
                // needs deviceServiceInfo. With an agreement already active, the user goes to the
                // cancel page; otherwise the level and device details are sent to the recharge
                // page.
                if (selectLevel.getLevelId() == ECO_LEVEL_ID) {
                    getDeviceEnergyInfo();
                } else {
                    if (deviceServiceInfo == null) return;
                    Map<String, Object> map = new HashMap();
                    if (deviceServiceInfo.isAgreementStatus()) {
                        map.put("deviceServiceInfo", deviceServiceInfo);
                        IntentUtil.startActivity(mContext, ServiceUnAgreementActivity.class, map);
                    } else {
                        map.put("levelId", selectLevel.getLevelId());
                        map.put("packageId", selectLevel.getPackageId());
                        map.put("levelName", selectLevel.getLevelName());
                        map.put("deviceId", deviceId);
                        map.put("jcIccidStatus", deviceServiceInfo.isJcIccidStatus());

                        IntentUtil.startActivity(mContext, RechargeServiceActivity.class, map);
                    }
                }
            }
        });

        // On RESULT_OK with data, scans serviceLevelList for the returned level id and moves the
        // pager there. For example, with levels [A, B, C] and a returned id equal to C's, the
        // index becomes 2. An id that matches no entry leaves the index at 0, the first page.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            // Switch to the service level returned by the recharge page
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

    /**
     * Fetches the device's energy info for the special level. A non-zero code shows the server
     * message; a null ecoPower opens the no-power dialog; otherwise the data goes on to the
     * payment-type page.
     */
    private void getDeviceEnergyInfo() {
        // paramsMap is shared with selectAllServiceItemByDevice, so it is cleared first to drop
        // the other request's keys.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getDeviceEnergyInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    EcoInfoResponse ecoInfoResponse = JsonUtils.fromJson(result, EcoInfoResponse.class);
                    EcoInfoResponse.DataBean dataBean = ecoInfoResponse.getData();
                    if (dataBean.getEcoPower() == null) {
                        showNoPowerDialog();
                    } else {
                        gotoRecharge(dataBean);
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 sends the user through relogin; other errors only hide the loading
                // indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Hands the whole energy DataBean to the payment-type page along with the device id it
     * carries.
     */
    private void gotoRecharge(EcoInfoResponse.DataBean dataBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", dataBean.getDeviceId());
        map.put("ecoData", dataBean);
        IntentUtil.startActivity(mContext, EcoSelectPayTypeActivity.class, map);
    }

    /**
     * First step of the level chain. An empty or missing item list hides the item details,
     * subscribe button and gateway message and ends the chain. Otherwise the items are stored and
     * selectDeviceDepositInfo is called.
     */
    private void selectAllServiceItemByDevice() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectAllServiceItemByDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator shown here stays up across both chained requests; it is
                // removed either on an early exit here or in selectDeviceDepositInfo.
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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    // Removed only on the paths that end the chain; the success path keeps it for
                    // the next request.
                    removeLoad();
                } else {
                    DeviceServiceItemListResponse listResponse = JsonUtils.fromJson(result, DeviceServiceItemListResponse.class);
                    if (listResponse.getData() == null || listResponse.getData().size() <= 0) {
                        removeLoad();
                        ll_service_item_detail.setVisibility(View.GONE);
                        btn_subscribe.setVisibility(View.GONE);
                        tv_gateway.setVisibility(View.GONE);
                    } else {
                        serviceItemList.clear();
                        serviceItemList.addAll(listResponse.getData());
                        selectDeviceDepositInfo();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Second step of the chain: loads the level list and rebuilds the pager. It adds no loading
     * indicator of its own, because the one from selectAllServiceItemByDevice is still showing. It
     * removes that indicator on every outcome.
     */
    private void selectDeviceDepositInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        APIAction.selectDeviceDepositInfo(mContext, mOkHttpHelper, map, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    // For code 2307 the server message is shown in tv_gateway in place of the item
                    // details, subscribe button and SMS/voice purchase link. Other non-zero codes
                    // only raise the toast.
                    if (baseResponse.getCode() == 2307) {
                        ll_service_item_detail.setVisibility(View.GONE);
                        btn_subscribe.setVisibility(View.GONE);
                        tv_buy_sms_voice.setVisibility(View.GONE);
                        tv_gateway.setVisibility(View.VISIBLE);
                        tv_gateway.setText(baseResponse.getMessage());
                    }
                } else {
                    tv_gateway.setVisibility(View.GONE);
                    ll_service_item_detail.setVisibility(View.VISIBLE);
                    btn_subscribe.setVisibility(View.VISIBLE);
                    tv_buy_sms_voice.setVisibility(View.VISIBLE);

                    DeviceServiceLevelListResponse listResponse = JsonUtils.fromJson(result, DeviceServiceLevelListResponse.class);
                    serviceLevelList.clear();
                    serviceLevelList.addAll(listResponse.getData());
                    // The callback can arrive after the fragment is detached, and
                    // updateServiceView calls getString and getResources, which need an attached
                    // fragment.
                    if (isAdded())
                        updateServiceView();

                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Loads the current service (level, expiry dates, SMS and voice balances) into
     * deviceServiceInfo and refreshes the header. It shows no loading indicator and ignores
     * network failures apart from a relogin on 401.
     */
    private void queryDeviceServiceInfo() {
        Map<String, Object> map = new HashMap();
        map.put("deviceId", deviceId);
        APIAction.selectDeviceServiceInfo(mContext, mOkHttpHelper, map, new BaseCallback<String>() {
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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceServiceInfoResponse infoResponse = JsonUtils.fromJson(result, DeviceServiceInfoResponse.class);
                    deviceServiceInfo = infoResponse.getData();
                    // Same attachment guard as for the level list, since updateTopView calls
                    // getString.
                    if (isAdded())
                        updateTopView();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Builds one page and one custom tab per level, marks the tab of the device's current level,
     * and installs the tab and page listeners that restyle the tabs and refresh the level text,
     * button and expiry date.
     */
    private void updateServiceView() {
        List<String> titles = new ArrayList<>();
        List<String> titleIconUrls = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        int level = deviceServiceInfo != null ? deviceServiceInfo.getLevelId() : 0;
        int i = 0;
        int selectIndex = 0;
        for (DeviceServiceLevelListResponse.DataBean dataBean : serviceLevelList) {
            titles.add(dataBean.getLevelName());
            titleIconUrls.add(dataBean.getLevelIcon());
            fragments.add(DeviceServiceItemFragment.getInstance(dataBean, serviceItemList));
            // There is no break, so if several levels share the current id the last one wins. With
            // no service info the level is 0 and, unless some level has id 0, the index stays 0.
            if (dataBean.getLevelId() == level) {
                selectIndex = i;
            }
            i++;
        }

        ServiceTabFragmentPagerAdapter adapter = new ServiceTabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        view_pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(view_pager);

        for (int j = 0; j < fragments.size(); j++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(j);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.item_tab_device_service);
                LinearLayout ll_tab = tabAt.getCustomView().findViewById(R.id.ll_tab);
                TextView tab_title = tabAt.getCustomView().findViewById(R.id.tv_tab_title);
                tab_title.setText(titles.get(j));
                ImageView iv_selected = tabAt.getCustomView().findViewById(R.id.iv_selected);
                // The first tab is styled as selected and fills the level text and button by hand.
                // This matters because the pager starts on page 0, and setting the current item to
                // 0 again does not fire onPageSelected.
                if (j == 0) {
                    ll_tab.setBackground(getResources().getDrawable(R.drawable.shape_round_top_primary));
                    tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                    tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.sp_42));
                    View v_line = tabAt.getCustomView().findViewById(R.id.v_line);
                    v_line.setVisibility(View.GONE);
                    selectLevel = serviceLevelList.get(j);
                    tv_level_name.setText(selectLevel.getLevelName());
                    tv_level_des.setText(selectLevel.getLevelDescribe());
                    int serviceFee = selectLevel.getServiceFee();
                    int dataFee = selectLevel.getDataFee();
                    // Button rules: the special level is always enabled with the plain label; a
                    // zero service fee disables it with a grey background; any other fee shows the
                    // yearly price. The price is (serviceFee + dataFee) / 100 in integer division,
                    // so 9900 + 2000 gives 119 and a remainder such as 50 is dropped.
                    if (selectLevel.getLevelId() == ECO_LEVEL_ID) {
                        btn_subscribe.setText(getString(R.string.btn_order_standard_service));
                        btn_subscribe.setEnabled(true);
                        btn_subscribe.setBackgroundResource(R.drawable.login_btn_selector);
                    } else if (serviceFee == 0) {
                        btn_subscribe.setText(getString(R.string.btn_order_standard_service));
                        btn_subscribe.setEnabled(false);
                        btn_subscribe.setBackgroundResource(R.drawable.shape_round_gray_big_2);
                    } else {
                        String serviceFeeStr = (serviceFee + dataFee) / 100 + getString(R.string.money_year) + "  " + getString(R.string.btn_order_standard_service);
                        btn_subscribe.setText(serviceFeeStr);
                        btn_subscribe.setEnabled(true);
                        btn_subscribe.setBackgroundResource(R.drawable.login_btn_selector);
                    }
                } else {
                    // Unselected tabs take their colours from the app-wide dark-mode state, which
                    // is read again in onTabUnselected so both paths match.
                    boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                    if (darkModeStatus){
                        tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                        ll_tab.setBackground(getResources().getDrawable(R.drawable.shape_round_top_white));
                    } else {
                        tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                        ll_tab.setBackground(getResources().getDrawable(R.drawable.shape_round_top_black));
                    }
                }
                // iv_selected marks the device's current level, which can differ from the tab
                // shown as selected.
                if (j == selectIndex) {
                    iv_selected.setVisibility(View.VISIBLE);
                } else {
                    iv_selected.setVisibility(View.GONE);
                }
            }
        }
        // Restyles tabs as the selection moves: the selected tab gets the primary background,
        // larger text and a hidden divider; the unselected tab goes back to theme colours, smaller
        // text and a visible divider.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout ll_tab = tab.getCustomView().findViewById(R.id.ll_tab);
                TextView tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                ll_tab.setBackgroundResource(R.drawable.shape_round_top_primary);
                tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.sp_42));
                View v_line = tab.getCustomView().findViewById(R.id.v_line);
                v_line.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout ll_tab = tab.getCustomView().findViewById(R.id.ll_tab);
                TextView tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                if (darkModeStatus){
                    tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                    ll_tab.setBackgroundResource(R.drawable.shape_round_top_white);
                } else {
                    tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                    ll_tab.setBackgroundResource(R.drawable.shape_round_top_black);
                }
                tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.sp_36));
                View v_line = tab.getCustomView().findViewById(R.id.v_line);
                v_line.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Registered before the final setCurrentItem so that moving to a non-zero selectIndex runs
        // this callback and replaces the first-tab state set above.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                view_pager.setCurrentItem(position);
                // Positions come from the adapter built from the same list, so get(position) stays
                // in range as long as serviceLevelList is not changed while this pager is shown.
                selectLevel = serviceLevelList.get(position);
                tv_level_name.setText(selectLevel.getLevelName());
                tv_level_des.setText(selectLevel.getLevelDescribe());
                int serviceFee = selectLevel.getServiceFee();
                int dataFee = selectLevel.getDataFee();

                if (selectLevel.getLevelId() == ECO_LEVEL_ID) {
                    btn_subscribe.setText(getString(R.string.btn_order_standard_service));
                    btn_subscribe.setEnabled(true);
                    btn_subscribe.setBackgroundResource(R.drawable.login_btn_selector);
                } else if (serviceFee == 0) {
                    btn_subscribe.setText(getString(R.string.btn_order_standard_service));
                    btn_subscribe.setEnabled(false);
                    btn_subscribe.setBackgroundResource(R.drawable.shape_round_gray_big_2);
                } else {
                    String serviceFeeStr = (serviceFee + dataFee) / 100 + getString(R.string.money_year) + "  " + getString(R.string.btn_order_standard_service);
                    btn_subscribe.setText(serviceFeeStr);
                    btn_subscribe.setEnabled(true);
                    btn_subscribe.setBackgroundResource(R.drawable.login_btn_selector);
                }

                //更新服务到期时间
                if (deviceServiceInfo == null) return;

                String expireDate = "";
                String baseServiceExpiredDate = deviceServiceInfo.getBaseServiceExpiredDate();
                String serviceExpiredDate = deviceServiceInfo.getServiceExpiredDate();

                //当前使用的服务包
                int levelId = deviceServiceInfo.getLevelId();
                // Expiry shown for the page: current and page both special use serviceExpiredDate;
                // a special current level with another page uses baseServiceExpiredDate; a page
                // that is special when the current level is not shows "--"; otherwise
                // baseServiceExpiredDate.
                if (levelId == ECO_LEVEL_ID) {
                    if (selectLevel.getLevelId() == ECO_LEVEL_ID) {
                        expireDate = serviceExpiredDate;
                    } else {
                        expireDate = baseServiceExpiredDate;
                    }
                } else {
                    if (selectLevel.getLevelId() == ECO_LEVEL_ID) {
                        expireDate = "";
                    } else {
                        expireDate = baseServiceExpiredDate;
                    }
                }
                if (TextUtils.isEmpty(expireDate)) {
                    tv_service_expire.setText("--");
                } else {
                    // Strings of at most 10 characters are shown as they are. Longer ones are read
                    // as starting with a four-digit year: 2099 or later becomes a fixed label, and
                    // anything else is cut to its first 10 characters, so a 19-character timestamp
                    // keeps only its date part.
                    if (expireDate.length() > 10) {
                        String s = expireDate.substring(0, 4);
                        if (FormatCheckUtil.isNumber(s) && Integer.parseInt(s) >= 2099) {
                            expireDate = "终身有效";
                        } else {
                            expireDate = expireDate.substring(0, 10);
                        }
                    }
                    tv_service_expire.setText(expireDate);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Moves to the current level's page. For a non-zero index this fires onPageSelected and so
        // sets selectLevel, the button and the expiry date for that page.
        view_pager.setCurrentItem(selectIndex);
    }

    /**
     * Header view: the expiry date is shown only when the device's current level is the special
     * one, using the same year and length rules as onPageSelected; any other level shows "--".
     * Voice and SMS counts are prefixed with a colon and followed by the unit string.
     */
    private void updateTopView() {
        if (deviceServiceInfo == null) return;
        String expireDate;
        String serviceExpiredDate = deviceServiceInfo.getServiceExpiredDate();
        //当前使用的服务包
        int levelId = deviceServiceInfo.getLevelId();
        if (levelId == ECO_LEVEL_ID) {
            expireDate = serviceExpiredDate;
        } else {
            expireDate = "";
        }

        if (TextUtils.isEmpty(expireDate)) {
            tv_service_expire.setText("--");
        } else {
            if (expireDate.length() > 10) {
                String s = expireDate.substring(0, 4);
                if (FormatCheckUtil.isNumber(s) && Integer.parseInt(s) >= 2099) {
                    expireDate = "终身有效";
                } else {
                    expireDate = expireDate.substring(0, 10);
                }
            }
            tv_service_expire.setText(expireDate);
        }
        tv_voice_count.setText(":" + deviceServiceInfo.getVoiceCount() + getString(R.string.check_sms_text3));
        tv_sms_count.setText(":" + deviceServiceInfo.getSmsCount() + getString(R.string.check_sms_text3));
    }

    /**
     * Tells the user there is no power data for the special level. The close, cancel and OK
     * controls all just dismiss the dialog, and back-press dismissal is allowed as well.
     */
    public void showNoPowerDialog() {
        final View mCustomView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action, null);
        ImageView iv_close = mCustomView.findViewById(R.id.iv_close);
        TextView tv_cancel = mCustomView.findViewById(R.id.tv_cancel);
        TextView tv_ok = mCustomView.findViewById(R.id.tv_ok);

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
                .customView(mCustomView, false);
        final MaterialDialog mDialog = builder.show();
        mDialog.setCancelable(true);
        mDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        // Width is 80% of the display width, truncated to an int; a 1080-pixel display gives 864.
        // The height wraps the content.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }
}
