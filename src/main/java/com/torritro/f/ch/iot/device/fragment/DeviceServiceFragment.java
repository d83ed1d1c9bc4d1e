/*
 * Shows a device's paid service plan: a header with expiry and voice/SMS counts, one tab and pager
 * page per service level, and a subscribe button whose label is built from the shown level's fees
 * and promotion. On first view creation two request chains start at once: queryDeviceServiceInfo
 * loads the device's current plan into deviceServiceInfo and refreshes the header, while
 * selectAllServiceItemByDevice loads service items and then chains to selectDeviceDepositInfo,
 * which loads the level list and builds the tabs in updateServiceView. Either chain can finish
 * first, so both re-mark the tab of the current level. selectLevel tracks the page on screen and
 * is read by the subscribe click.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.databinding.FragmentDeviceServiceBinding;
import com.torritro.f.ch.iot.device.activity.RechargeSMSVoiceActivity;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.iot.device.activity.ServiceUnAgreementActivity;
import com.torritro.f.ch.iot.device.adapter.ServiceTabFragmentPagerAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceInfoResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceItemListResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceLevelListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The view is built once and cached in view, so listeners, the result launcher and the first
 * network requests belong to the first onCreateView only.
 */
public class DeviceServiceFragment extends BaseFragment {
    /**
     * Inflated root kept across onCreateView calls; while it is non-null, later calls return it
     * without rebinding or reloading.
     */
    private View view;
    /**
     * View references copied from the view binding in onCreateView; they are null until then,
     * which is why several callbacks check them before use.
     */
    TextView tv_level_name, tv_level_des, tv_service_expire, tv_voice_count, tv_sms_count, tv_gateway, tv_activity, tv_buy_sms_voice;
    ImageView iv_level;
    TabLayout tabLayout;
    ViewPager view_pager;
    LinearLayout ll_current_package;
    Button btn_subscribe;

    private long deviceId;
    private String deviceName;
    /**
     * -1 means no requested level; any other value is consumed once by updateServiceView and then
     * reset to -1.
     */
    private int targetLevelId = -1;
    /**
     * Promotion window taken from the first level in the list, each cut to its first 16 characters
     * for the banner text.
     */
    private String activityStartTime, activityEndTime;

    /**
     * Items shared by every level page: the same list is passed to each DeviceServiceItemFragment
     * when the pager is built.
     */
    private List<DeviceServiceItemListResponse.DataBean> serviceItemList = new ArrayList<>();

    /**
     * Levels in tab order; an index here is also a tab index and a pager position, so tabs, pages
     * and this list must stay the same length.
     */
    private List<DeviceServiceLevelListResponse.DataBean> serviceLevelList = new ArrayList<>();
    /**
     * The device's current plan; stays null until queryDeviceServiceInfo succeeds, and the
     * subscribe and buy clicks do nothing useful before then.
     */
    private DeviceServiceInfoResponse.DataBean deviceServiceInfo;
    /**
     * Level of the page now on screen; set when the tabs are built and again on each page change,
     * and read by the subscribe click.
     */
    private DeviceServiceLevelListResponse.DataBean selectLevel;
    /**
     * Registered in initView and launched by the SMS/voice purchase click.
     */
    private ActivityResultLauncher launcher;

    /**
     * Returns 0 while the plan is not loaded, so no tab gets the current-plan mark then unless
     * some level has id 0.
     */
    private int getCurrentLevelId() {
        if (deviceServiceInfo == null) return 0;
        return deviceServiceInfo.getLevelId();
    }

    /**
     * Builds the fragment with its device id and name in the arguments bundle, which onCreate
     * reads back; creating the fragment another way leaves getArguments null there.
     */
    public static DeviceServiceFragment getInstance(long deviceId, String deviceName) {
        DeviceServiceFragment deviceServiceFragment = new DeviceServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putString("deviceName", deviceName);
        deviceServiceFragment.setArguments(bundle);
        return deviceServiceFragment;
    }

    /**
     * Wires the two buttons and registers the result launcher; called once from onCreateView, so
     * every listener is attached a single time.
     */
    private void initView() {
        tv_buy_sms_voice.setOnClickListener(v -> {
            // Without a loaded plan the tap is ignored; the plan is passed as an extra so the
            // purchase screen starts from current counts.
            if (deviceServiceInfo != null) {
                Intent intent = new Intent(mContext, RechargeSMSVoiceActivity.class);
                intent.putExtra("deviceServiceInfo", deviceServiceInfo);
                launcher.launch(intent);
            }
        });
        btn_subscribe.setOnClickListener(v -> {
            // Either the plan or the tab list may still be loading, since they come from separate
            // requests; a toast asks the user to wait.
            if (deviceServiceInfo == null || selectLevel == null) {
                Toast.makeText(mContext, "正在加载数据，请稍后...", Toast.LENGTH_SHORT).show();
                return;
            }

            Map<String, Object> params = new HashMap<>();
            // When the plan's agreement flag is set the user goes to the agreement-cancel screen
            // with the whole plan; otherwise to the recharge screen with the level, package, name
            // and device of the shown tab.
            if (deviceServiceInfo.isAgreementStatus()) {
                params.put("deviceServiceInfo", deviceServiceInfo);
                IntentUtil.startActivity(mContext, ServiceUnAgreementActivity.class, params);
            } else {
                params.put("levelId", selectLevel.getLevelId());
                params.put("packageId", selectLevel.getPackageId());
                params.put("levelName", selectLevel.getLevelName());
                params.put("deviceId", deviceId);
                params.put("jcIccidStatus", deviceServiceInfo.isJcIccidStatus());
                IntentUtil.startActivity(mContext, RechargeServiceActivity.class, params);
            }
        });

        // On an OK result that carries data, moves the pager to the level id sent back; a fixed
        // default id is used when the extra is absent, and if no level matches the position stays
        // 0, the first tab.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // 获取返回的levelId，并切换到对应的等级页
                int returnedLevelId = result.getData().getIntExtra("levelId", 3006);
                int position = 0;
                // The first matching level wins because of the break.
                for (int i = 0; i < serviceLevelList.size(); i++) {
                    if (serviceLevelList.get(i).getLevelId() == returnedLevelId) {
                        position = i;
                        break;
                    }
                }
                // Changing the page fires onPageSelected, which updates selectLevel and the button
                // text for that level.
                view_pager.setCurrentItem(position);
            }
        });
    }

    /**
     * Loads the current plan for this device; on success it updates the header and the
     * current-plan marks. No load indicator is shown for this request.
     */
    private void queryDeviceServiceInfo() {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The body is parsed twice: first as the generic response to read code, then as
                // the typed response for the data. Code 0 is the only success case.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse != null && baseResponse.getCode() == 0) {
                    DeviceServiceInfoResponse infoResponse = JsonUtils.fromJson(result, DeviceServiceInfoResponse.class);
                    // A null typed parse keeps any earlier plan rather than clearing it.
                    if (infoResponse != null) {
                        deviceServiceInfo = infoResponse.getData();
                    }
                    // Ensure fragment is still attached
                    if (isAdded()) {
                        updateTopView();
                        refreshCurrentServiceState();
                    }
                } else {
                    String errorMsg = baseResponse != null ? baseResponse.getMessage() : "Unknown error";
                    // The server message is shown only if this page is on screen, so a hidden tab
                    // does not toast.
                    showToastIfPageVisible(errorMsg);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // An HTTP 401 sends the user to log in again; other errors are only logged.
                if (response != null && response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

    /**
     * Marks the tab of the device's current level with its selected icon and hides the icon on all
     * others. Tabs that are not built yet give null and are skipped, so this is a no-op before
     * updateServiceView has run.
     */
    private void refreshCurrentServiceState() {
        int currentLevelId = getCurrentLevelId();
        for (int i = 0; i < serviceLevelList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                ImageView ivSelected = tab.getCustomView().findViewById(R.id.iv_selected);
                if (ivSelected != null) {
                    ivSelected.setVisibility(
                            serviceLevelList.get(i).getLevelId() == currentLevelId ?
                                    View.VISIBLE : View.GONE);
                }
            }
        }
        // Update current package visibility if selectLevel is set
        if (selectLevel != null) {
            updateCurrentPackageVisibility(selectLevel);
        }
    }

    /**
     * First step of the tab chain: fetches all service items for the device and, if there are any,
     * continues with selectDeviceDepositInfo. The load indicator shown here is removed at
     * whichever step ends the chain.
     */
    private void selectAllServiceItemByDevice() {
        // paramsMap is shared from the base fragment, so old keys are cleared before reuse.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectAllServiceItemByDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                // The indicator added here is not added again by selectDeviceDepositInfo; each
                // failure or end path below must call removeLoad once.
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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse != null && baseResponse.getCode() == 0) {
                    DeviceServiceItemListResponse serviceItemListResponse = JsonUtils.fromJson(result, DeviceServiceItemListResponse.class);
                    if (serviceItemListResponse != null && serviceItemListResponse.getData() != null && serviceItemListResponse.getData().size() > 0) {
                        // The list is refilled in place, so the same list object stays shared with
                        // pages already created.
                        serviceItemList.clear();
                        serviceItemList.addAll(serviceItemListResponse.getData());
                        // The load indicator stays on while the second request runs.
                        selectDeviceDepositInfo();
                    } else {
                        // With no service items, the tabs, pager, subscribe button and gateway
                        // notice are all hidden and the level list is never requested.
                        removeLoad();
                        if (tabLayout != null) {
                            tabLayout.setVisibility(View.GONE);
                        }
                        if (view_pager != null) {
                            view_pager.setVisibility(View.GONE);
                        }
                        if (btn_subscribe != null) {
                            btn_subscribe.setVisibility(View.GONE);
                        }
                        if (tv_gateway != null) {
                            tv_gateway.setVisibility(View.GONE);
                        }
                    }
                } else {
                    String errorMsg = baseResponse != null ? baseResponse.getMessage() : "Unknown error";
                    showToastIfPageVisible(errorMsg);
                    removeLoad();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response != null && response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

    /**
     * Second step of the tab chain: its success body is read as the level list, and it drives the
     * tabs, the promotion banner and the error state.
     */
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Clears the indicator left by selectAllServiceItemByDevice before any result
                // handling.
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse != null && baseResponse.getCode() == 0) {
                    // A success hides any earlier gateway notice and shows the tab area again.
                    if (tv_gateway != null) {
                        tv_gateway.setVisibility(View.GONE);
                    }
                    if (tabLayout != null) {
                        tabLayout.setVisibility(View.VISIBLE);
                    }
                    if (view_pager != null) {
                        view_pager.setVisibility(View.VISIBLE);
                    }
                    if (btn_subscribe != null) {
                        btn_subscribe.setVisibility(View.VISIBLE);
                    }
                    DeviceServiceLevelListResponse serviceLevelListResponse = JsonUtils.fromJson(result, DeviceServiceLevelListResponse.class);
                    // A null or empty-data parse keeps the previous level list.
                    if (serviceLevelListResponse != null && serviceLevelListResponse.getData() != null) {
                        serviceLevelList.clear();
                        serviceLevelList.addAll(serviceLevelListResponse.getData());
                    }
                    if (serviceLevelList.size() > 0) {
                        // Only the first level's promotion is shown in the banner; a null activity
                        // id means no promotion and hides it.
                        DeviceServiceLevelListResponse.DataBean selectDataBean = serviceLevelList.get(0);
                        if (selectDataBean != null && selectDataBean.getActivityId() != null) {
                            if (tv_activity != null) {
                                tv_activity.setVisibility(View.VISIBLE);
                            }
                            activityStartTime = selectDataBean.getActivityStartTime();
                            // Cut to 16 characters; a shorter or empty value is used as it is, and
                            // a null one shows as the text null.
                            if (!TextUtils.isEmpty(activityStartTime) && activityStartTime.length() > 16) {
                                activityStartTime = activityStartTime.substring(0, 16);
                            }
                            activityEndTime = selectDataBean.getActivityEndTime();
                            if (!TextUtils.isEmpty(activityEndTime) && activityEndTime.length() > 16) {
                                activityEndTime = activityEndTime.substring(0, 16);
                            }
                            if (tv_activity != null) {
                                tv_activity.setText("活动有效期：" + activityStartTime + " 至 " + activityEndTime);
                            }
                        } else {
                            if (tv_activity != null) {
                                tv_activity.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (tv_activity != null) {
                            tv_activity.setVisibility(View.GONE);
                        }
                    }
                    // updateServiceView uses the child fragment manager and resources, which need
                    // the fragment attached.
                    if (isAdded()) {
                        updateServiceView();
                    }
                } else {
                    String errorMsg = baseResponse != null ? baseResponse.getMessage() : "Unknown error";
                    showToastIfPageVisible(errorMsg);
                    // For response code 2307 the tab area is hidden and the server message is
                    // shown in the gateway text instead; other failing codes only toast.
                    if (baseResponse != null && baseResponse.getCode() == 2307) {
                        if (tabLayout != null) {
                            tabLayout.setVisibility(View.GONE);
                        }
                        if (view_pager != null) {
                            view_pager.setVisibility(View.GONE);
                        }
                        if (btn_subscribe != null) {
                            btn_subscribe.setVisibility(View.GONE);
                        }
                        if (tv_gateway != null) {
                            tv_gateway.setVisibility(View.VISIBLE);
                            tv_gateway.setText(errorMsg);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response != null && response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

    /**
     * Toasts only when the fragment is attached, resumed, marked visible to the user and not
     * hidden, so a page in the background of a pager stays silent.
     */
    private void showToastIfPageVisible(String message) {
        if (isAdded() && isResumed() && getUserVisibleHint() && !isHidden()) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the current-package row only when the given level equals the device's current level;
     * while the plan is not loaded the current id is 0, so the row is hidden for normal ids.
     */
    private void updateCurrentPackageVisibility(DeviceServiceLevelListResponse.DataBean selectDataBean) {
        if (ll_current_package != null && selectDataBean != null) {
            ll_current_package.setVisibility(selectDataBean.getLevelId() == getCurrentLevelId() ?
                    View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the bundle set by getInstance; absent arguments throw here.
        deviceId = getArguments().getLong("deviceId");
        deviceName = getArguments().getString("deviceName");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs only on the first call; the same root is returned on later calls, which keeps the
        // views, listeners and loaded data.
        if (view == null) {
            // Inflated without a parent, so layout params from a container are not applied to the
            // root.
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
            ll_current_package = binding.llCurrentPackage;
            tabLayout = binding.tabLayout;
            view_pager = binding.viewPager;
            tv_activity = binding.tvActivity;
            // initView must run before the requests, since registerForActivityResult has to be
            // called while the fragment is being created, before it is started.
            initView();
            // The two requests run at once and finish in either order; see
            // refreshCurrentServiceState and updateTopView for how the current tab mark stays
            // right.
            queryDeviceServiceInfo();
            selectAllServiceItemByDevice();
        }
        return view;
    }

    /**
     * Rebuilds the tabs and pages from serviceLevelList and serviceItemList, styles the first tab
     * as selected, fills the header and button for it, attaches tab and page listeners, then moves
     * to the requested or current level.
     */
    private void updateServiceView() {
        final ArrayList<String> servicePackageNames = new ArrayList<>();
        ArrayList<String> levelIcons = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Index of the device's current level; stays 0 if none matches, and with several matches
        // the last one wins because there is no break.
        int currentIndex = 0;
        int currentLevelId = getCurrentLevelId();
        for (int i = 0; i < serviceLevelList.size(); i++) {
            DeviceServiceLevelListResponse.DataBean dataBean = serviceLevelList.get(i);
            String tab = dataBean.getLevelName();
            servicePackageNames.add(tab);
            levelIcons.add(dataBean.getLevelIcon());
            fragments.add(DeviceServiceItemFragment.getInstance(dataBean, serviceItemList));
            if (dataBean.getLevelId() == currentLevelId) {
                currentIndex = i;
            }
        }

        // One page per level, in list order, so pager position i always maps to serviceLevelList
        // index i.
        ServiceTabFragmentPagerAdapter serviceTabFragmentPagerAdapter = new ServiceTabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        view_pager.setAdapter(serviceTabFragmentPagerAdapter);
        // Links the tabs to the pager; the tab titles are then replaced by the custom views set
        // below.
        tabLayout.setupWithViewPager(view_pager);

        for (int j = 0; j < fragments.size(); j++) {
            TabLayout.Tab tab_ = tabLayout.getTabAt(j);
            if (tab_ != null) {
                // Each tab gets a custom view; the tab listeners below and
                // refreshCurrentServiceState depend on it holding ll_tab, tv_tab_title,
                // iv_selected and v_line.
                tab_.setCustomView(R.layout.item_tab_device_service);
                LinearLayout ll_tab = tab_.getCustomView().findViewById(R.id.ll_tab);
                TextView tv_tab_title = tab_.getCustomView().findViewById(R.id.tv_tab_title);
                tv_tab_title.setText(servicePackageNames.get(j));

                ImageView iv_selected = tab_.getCustomView().findViewById(R.id.iv_selected);
                // The first tab starts selected because the pager starts at page 0; selectLevel
                // and the button are set from it here, since onPageSelected does not fire for the
                // page already shown.
                if (j == 0) {
                    ll_tab.setBackground(getResources().getDrawable(R.drawable.shape_round_top_primary));
                    tv_tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                    tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_40));
                    View v_line = tab_.getCustomView().findViewById(R.id.v_line);
                    v_line.setVisibility(View.GONE);

                    selectLevel = serviceLevelList.get(j);
                    tv_level_name.setText(selectLevel.getLevelName());
                    tv_level_des.setText(selectLevel.getLevelDescribe());
                    updateCurrentPackageVisibility(selectLevel);

                    int serviceFee = selectLevel.getServiceFee();
                    int dataFee = selectLevel.getDataFee();
                    // A level with zero service fee cannot be ordered: the button shows the order
                    // text but is disabled and gray.
                    if (serviceFee == 0) {
                        btn_subscribe.setText(getString(R.string.btn_order_standard_service));
                        btn_subscribe.setEnabled(false);
                        btn_subscribe.setBackgroundResource(R.drawable.shape_round_gray_big_2);
                    } else {
                        if (selectLevel.getActivityId() != null) {
                            int preferentialType = selectLevel.getPreferentialType();
                            int activityDiscount = selectLevel.getActivityDiscount();
                            int presentationTime = selectLevel.getPresentationMonth();
                            String activityDiscountStr = "";
                            String price = "";
                            // Type 1 is a percentage discount, where 100 means full price.
                            // Example: discount 85 gives the label with 8.5, and fees 10000 plus
                            // 2000 give 12000 * 85 / 10000 = 102; discount 80 gives 8. Integer
                            // division drops any fraction of the price.
                            if (preferentialType == 1) {
                                // At exactly 100 no discount label is added, though the price is
                                // still computed through the discount formula.
                                if (activityDiscount != 100) {
                                    if (activityDiscount % 10 == 0) {
                                        activityDiscountStr = "限时" + (activityDiscount / 10) + "折";
                                    } else {
                                        // For values not a multiple of 10 the tenth is kept with
                                        // half-up rounding, so 85 gives 8.5.
                                        BigDecimal bigDecimal = BigDecimal.valueOf(activityDiscount / 10.0);
                                        bigDecimal = bigDecimal.setScale(1, RoundingMode.HALF_UP);
                                        activityDiscountStr = "限时" + bigDecimal + "折";
                                    }
                                }
                                price = ((serviceFee + dataFee) * activityDiscount / 10000) + getString(R.string.money_year);
                            } else {
                                // Any other type is a free-months offer: the label shows
                                // presentationTime months and the price is the full fee sum
                                // divided by 100, so 12000 shows as 120.
                                activityDiscountStr = "限时赠送" + presentationTime + "月";
                                price = ((serviceFee + dataFee) / 100) + getString(R.string.money_year);
                            }
                            btn_subscribe.setText(price + " " + activityDiscountStr + " " + getString(R.string.btn_order_standard_service));
                        } else {
                            // No promotion: the fee sum divided by 100 with the per-year unit,
                            // then the order text.
                            btn_subscribe.setText(((serviceFee + dataFee) / 100) + getString(R.string.money_year) + "  " + getString(R.string.btn_order_standard_service));
                        }
                        btn_subscribe.setEnabled(true);
                        btn_subscribe.setBackgroundResource(R.drawable.login_btn_selector);
                    }
                } else {
                    // Unselected tabs use a light text and white background in dark mode and a
                    // dark text and black background otherwise, matching onTabUnselected.
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        tv_tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                        ll_tab.setBackground(getResources().getDrawable(R.drawable.shape_round_top_white));
                    } else {
                        tv_tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                        ll_tab.setBackground(getResources().getDrawable(R.drawable.shape_round_top_black));
                    }
                }
                // The selected icon marks the device's current level, which is separate from the
                // highlighted tab that shows the page being viewed.
                if (j == currentIndex) {
                    iv_selected.setVisibility(View.VISIBLE);
                } else {
                    iv_selected.setVisibility(View.GONE);
                }
            }
        }

        // Restyles tabs as the user changes them: the selected tab gets the primary background,
        // larger text and no divider line; the unselected tab goes back to the theme colors,
        // smaller text and a visible line.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                LinearLayout ll_tab = tab.getCustomView().findViewById(R.id.ll_tab);
                TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                ll_tab.setBackgroundResource(R.drawable.shape_round_top_primary);
                tv_tab_title.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                // getDimensionPixelSize already returns pixels, so the size is set in pixel units
                // to avoid scaling twice.
                tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_40));
                View v_line = tab.getCustomView().findViewById(R.id.v_line);
                v_line.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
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
                View v_line = tab.getCustomView().findViewById(R.id.v_line);
                v_line.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                view_pager.setCurrentItem(position);
                // Positions come from the adapter built on serviceLevelList, so the index is in
                // range as long as the list is not changed without rebuilding the pager.
                selectLevel = serviceLevelList.get(position);
                tv_level_name.setText(selectLevel.getLevelName());
                tv_level_des.setText(selectLevel.getLevelDescribe());
                updateCurrentPackageVisibility(selectLevel);

                int serviceFee = selectLevel.getServiceFee();
                int dataFee = selectLevel.getDataFee();
                if (serviceFee == 0) {
                    btn_subscribe.setText(getString(R.string.btn_order_standard_service));
                    btn_subscribe.setEnabled(false);
                    btn_subscribe.setBackgroundResource(R.drawable.shape_round_gray_big_2);
                } else {
                    if (selectLevel.getActivityId() != null) {
                        int preferentialType = selectLevel.getPreferentialType();
                        int activityDiscount = selectLevel.getActivityDiscount();
                        int presentationTime = selectLevel.getPresentationMonth();
                        String activityDiscountStr = "";
                        String price = "";
                        if (preferentialType == 1) {
                            if (activityDiscount != 100) {
                                if (activityDiscount % 10 == 0) {
                                    activityDiscountStr = "限时" + (activityDiscount / 10) + "折";
                                } else {
                                    BigDecimal bigDecimal = BigDecimal.valueOf(activityDiscount / 10.0);
                                    bigDecimal = bigDecimal.setScale(1, RoundingMode.HALF_UP);
                                    activityDiscountStr = "限时" + bigDecimal + "折";
                                }
                            }
                            price = ((serviceFee + dataFee) * activityDiscount / 10000) + getString(R.string.money_year);
                        } else {
                            activityDiscountStr = "限时赠送" + presentationTime + "月";
                            price = ((serviceFee + dataFee) / 100) + getString(R.string.money_year);
                        }
                        btn_subscribe.setText(price + " " + activityDiscountStr + " " + getString(R.string.btn_order_standard_service));
                    } else {
                        btn_subscribe.setText(((serviceFee + dataFee) / 100) + getString(R.string.money_year) + "  " + getString(R.string.btn_order_standard_service));
                    }
                    btn_subscribe.setEnabled(true);
                    btn_subscribe.setBackgroundResource(R.drawable.login_btn_selector);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A level requested through setTargetLevelId wins over the current level; if no level has
        // that id the current level is used.
        int currentItem = currentIndex;
        if (targetLevelId != -1) {
            for (int k = 0; k < serviceLevelList.size(); k++) {
                if (serviceLevelList.get(k).getLevelId() == targetLevelId) {
                    currentItem = k;
                    break;
                }
            }
        }
        // Moving to any page other than 0 fires onPageSelected, which sets selectLevel and the
        // button for that page.
        view_pager.setCurrentItem(currentItem);
        // Cleared so the request applies to one build of the tabs only.
        targetLevelId = -1;
    }

    /**
     * Fills the header from deviceServiceInfo and re-marks the current level's tab if the tabs
     * already exist; does nothing while the plan is null.
     */
    private void updateTopView() {
        if (deviceServiceInfo == null) return;
        String serviceExpiredDate = deviceServiceInfo.getServiceExpiredDate();
        if (TextUtils.isEmpty(serviceExpiredDate)) {
            tv_service_expire.setText("--");
        } else {
            // Values longer than 10 characters are checked by their first 4 characters: a numeric
            // year of 2099 or later shows a fixed label instead of a date, any other year keeps
            // the first 10 characters. Values of 10 characters or fewer are shown as they are.
            if (serviceExpiredDate.length() > 10) {
                String year = serviceExpiredDate.substring(0, 4);
                if (FormatCheckUtil.isNumber(year) && Integer.parseInt(year) >= 2099) {
                    serviceExpiredDate = "终身有效";
                } else {
                    serviceExpiredDate = serviceExpiredDate.substring(0, 10);
                }
            }
            tv_service_expire.setText(serviceExpiredDate);
        }
        // Counts are prefixed with a colon and followed by a unit string from resources.
        tv_voice_count.setText(":" + deviceServiceInfo.getVoiceCount() + getString(R.string.check_sms_text3));
        tv_sms_count.setText(":" + deviceServiceInfo.getSmsCount() + getString(R.string.check_sms_text3));

        // Skipped when the tabs are not built yet; updateServiceView marks the current tab itself
        // when it runs later.
        if (serviceLevelList.size() > 0 && tabLayout.getTabCount() > 0) {
            int currentIndex = 0, currentLevelId = deviceServiceInfo != null ? deviceServiceInfo.getLevelId() : 0;
            for (int i = 0; i < serviceLevelList.size(); i++) {
                if (serviceLevelList.get(i).getLevelId() == currentLevelId) {
                    currentIndex = i;
                }
            }

            for (int j = 0; j < tabLayout.getTabCount(); j++) {
                TabLayout.Tab tab_ = tabLayout.getTabAt(j);
                if (tab_ != null) {
                    ImageView iv_selected = tab_.getCustomView().findViewById(R.id.iv_selected);
                    if (j == currentIndex) {
                        iv_selected.setVisibility(View.VISIBLE);
                    } else {
                        iv_selected.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Vip服务");
        // When the stored payment flag is true the plan is reloaded so the header shows the new
        // state; the flag is not cleared here, so each resume reloads while it stays true.
        if (PreferenceUtils.getPrefBoolean(getActivity(), "payResult", false)) {
            queryDeviceServiceInfo();
        }
    }

    /**
     * Takes effect only if called before updateServiceView runs; after the tabs are built the
     * value waits for the next rebuild.
     */
    public void setTargetLevelId(int levelId) {
        this.targetLevelId = levelId;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Vip服务");
    }
}
