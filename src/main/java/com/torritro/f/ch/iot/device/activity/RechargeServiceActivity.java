/*
 * Lets a user buy or renew a service package for a device and pay for it through WeChat or Alipay.
 * On open it reads the device, level and package from the launching intent. It then either builds
 * one yearly option from a passed UV price, or asks the server for the device's current service
 * and for its package options, two requests whose replies may come back in either order. Tapping
 * an option updates selectedIndex and payMoney, then after a 300 ms debounce asks the server for
 * the upgrade figures shown in the upgrade tip. The recharge button creates an order, hands the
 * returned payment data to the matching pay screen and closes this one.
 */
package com.torritro.f.ch.iot.device.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.R;
import com.torritro.f.ch.alipay.AliPayEntryActivity;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.ActivityRechargeServiceBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.CreateDepositResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceDepositResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceInfoResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceLevelListResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.model.PayModel;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Holds the page state that the network callbacks and click listeners share: the chosen level and
 * package ids, the option list behind the adapter, the selected index, the price text and the
 * payment type. Every order request is built from these fields, so they must be filled before the
 * recharge button is used.
 */
@SuppressLint("NotifyDataSetChanged")
public class RechargeServiceActivity extends BaseActivity {

    /**
     * Log tag taken from the runtime class, so a subclass would log under its own name.
     */
    protected final String TAG = getClass().getSimpleName();
    LinearLayout ll_pay_weichat;
    NavigationBar nav_bar;
    TextView tv_service_name;
    TextView tv_service_expire;
    TextView tv_voice_count;
    TextView tv_sms_count;
    RecyclerView rcv_set_meal;
    LinearLayout ll_pay_ali;
    private ProgressDialog mProgressDialog;
    /**
     * Read from the intent with 0 as the fallback, and sent to both the service info query and the
     * option list query.
     */
    private long deviceId;
    private int levelId;
    private String levelName;
    /**
     * A value of -1 from the intent means no package is chosen yet. onCreate then skips the option
     * query, and queryDeviceServiceInfo first replaces the value with the device's current package
     * id and then runs that query.
     */
    private int packageId;
    private DeviceServiceInfoResponse.DataBean deviceServiceInfo;
    private CommonRecycleAdapter<DeviceServiceDepositResponse.DataBean.LevelYearListBean> commonRecycleAdapter;
    /**
     * Backing list of commonRecycleAdapter. It is only cleared and refilled in place, never
     * reassigned, because the adapter was built over this same instance.
     */
    private List<DeviceServiceDepositResponse.DataBean.LevelYearListBean> depositList = new ArrayList<>();
    /**
     * Index into depositList of the chosen option. It starts at 0, is set from the tapped row's
     * adapter position, and every order and quote request reads the option at this index.
     */
    private int selectedIndex = 0;
    /**
     * Price of the chosen option in whole yuan, as decimal text such as "262". Order requests send
     * Integer.valueOf of it times 100, so it has to stay a plain integer string.
     */
    private String payMoney;
    /**
     * Stays null unless the intent carries the extra. When set, it is forwarded to the WeChat pay
     * screen only, not to the Alipay one.
     */
    private EcoInfoResponse.DataBean ecoData;
    private int payType = 4;//支付类型，4：微信，5：支付宝

    private Integer activityId;//服务类型 存在：活动，不存在：非活动
    private String activityStartTime;//活动开始时间
    private String activityEndTime;//活动结束时间

    /**
     * Read with 0 as the fallback. Only videoService sends it, as the target of the UV order.
     */
    private Integer videoId;

    private boolean isUvRecharge = false;//UV充值入口
    /**
     * Shown only in the UV branch's info block. A missing extra leaves it null, and that block
     * prints an empty string in its place.
     */
    private String rightsSummary = "";
    private String serviceExpireDate = "";

    /**
     * Yearly UV price in whole yuan, 0 when the extra is absent. onCreate turns it into a single
     * 12-month option whose serviceFee is this value times 100.
     */
    private int uvPriceYuan = 0;
    /**
     * Level passed in by the caller. It can override the title, serves as the fallback current
     * level name in the upgrade tip, and videoService reads its levelYearList for the levelYearId.
     */
    private DeviceServiceLevelListResponse.DataBean selectedLevelData = null;
    /**
     * Upgrade tip block filled by showUpgradeTip. Its three text views hold the target level, the
     * current level with its remaining days, and the added days with the new expiry date.
     */
    LinearLayout ll_upgrade_tip;
    TextView tv_upgrade_title;
    TextView tv_upgrade_detail;
    TextView tv_upgrade_added;
    /**
     * 升级提示防抖：延迟300ms
     */
    private Runnable mUpgradeDebounceRunnable;
    /**
     * selectDepositView返回的升级信息，需在deviceServiceInfo到位后刷新
     */
    private CreateDepositResponse.DataBean mPendingUpgradeBean;
    /**
     * Check marks for the payment choice. Every code path that changes payType sets both marks
     * together, so the marks match the chosen type.
     */
    ImageView iv_select_wechat;
    ImageView iv_select_alipay;
    /**
     * Agreement checkbox for auto renewal. rechargeService reads it only when the chosen option is
     * an auto-renew one.
     */
    CheckBox cb_agree_auto;
    TextView tv_auto_service;
    TextView tv_auto_tip;
    LinearLayout ll_auto_check;
    Button btn_recharge;
    TextView tv_activity;
    /**
     * Hidden on the UV path. Otherwise updateTopView shows it only when the device's current
     * packageId is positive.
     */
    LinearLayout ll_current_package;

    /**
     * 根据用户选择的套餐信息，调用createDeviceDeposit接口实时获取新的到期日期
     * 调用条件：deviceServiceInfo到位后，根据用户当前选择的套餐（levelId、packageId、selectedIndex）
     */
    private void fetchUpgradeDataFromCreateDeposit() {
        // Each guard returns without a request and without touching the tip. With no options, no
        // device info, an out-of-range index or no computed price there is nothing to quote, so
        // the tip keeps what it last showed.
        if (depositList == null || depositList.isEmpty()) {
            return;
        }
        if (deviceServiceInfo == null) {
            return;
        }
        // 获取用户当前选择的套餐信息
        int currentSelectedIndex = selectedIndex;
        if (currentSelectedIndex < 0 || currentSelectedIndex >= depositList.size()) {
            return;
        }
        DeviceServiceDepositResponse.DataBean.LevelYearListBean currentSelectedItem =
            depositList.get(currentSelectedIndex);

        // payMoney is set only by a row tap, by a finished option load or by the UV branch of
        // onCreate. An empty value therefore means no price has been worked out yet.
        if(payMoney == null || payMoney.isEmpty()) {
            return;
        }

        // Reuses the paramsObjectMap that rechargeService and videoService also fill, and clears
        // it first. Without the clear, keys left from an earlier request, such as
        // autoRenewalStatus, would be sent with this quote.
        paramsObjectMap.clear();
        paramsObjectMap.put("applyFlag", false);
        paramsObjectMap.put("deviceId", deviceServiceInfo.getDeviceId());
        // 使用用户当前选择的套餐信息
        paramsObjectMap.put("levelId", levelId);

        paramsObjectMap.put("levelYearId", currentSelectedItem.getId());
        paramsObjectMap.put("payType", payType);
        paramsObjectMap.put("serviceFee", currentSelectedItem.getServiceFee());
        paramsObjectMap.put("servicePackageId", packageId);
        paramsObjectMap.put("simIccid", deviceServiceInfo.getSimIccid());
        // Amount sent in hundredths of a yuan, for example "262" gives 26200. Integer.valueOf
        // throws NumberFormatException if payMoney is not a plain integer.
        paramsObjectMap.put("totalFee", Integer.valueOf(payMoney) * 100);
        paramsObjectMap.put("activityId", currentSelectedItem.getActivityId());
        paramsObjectMap.put("presentationMonth", currentSelectedItem.getPresentationMonth());

        // Makes the same order-creation call as rechargeService, but uses the reply only for its
        // upgrade figures. Failures are ignored here, and no progress dialog or loading indicator
        // is shown.
        APIAction.createDeviceDeposit(mContext, mOkHttpHelper, paramsObjectMap,
            new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                }

                @Override
                public void onSuccess(Response response, String body) {
                    // A parse error leaves bean null, and showUpgradeTip returns early on null, so
                    // a bad reply keeps the current tip in place.
                    CreateDepositResponse.DataBean bean = null;
                    try {
                        CreateDepositResponse createDepositResponse = JsonUtils.fromJson(body, CreateDepositResponse.class);
                        if (createDepositResponse != null) {
                            bean = createDepositResponse.getData();
                        }
                    } catch (Exception e) {
                        AppLogger.e(TAG, "[createDeviceDeposit] fetchUpgradeData 解析CreateDepositResponse异常", e);
                    }
                    showUpgradeTip(bean);
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    // A 401 status sends the user to log in again; any other error is ignored.
                    if (response.code() == 401) {
                        relogin();
                    }
                }
            });
    }

    /**
     * Created without a looper argument while the activity is being built, so it posts to that
     * thread's looper, which for an activity is the main thread. The debounced quote therefore
     * runs on the thread that may update views.
     */
    private final Handler mUpgradeDebounceHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout, and the view fields are copied from the binding for
        // the rest of the class to use. They must all be assigned before initView, which attaches
        // adapters and listeners to them.
        ActivityRechargeServiceBinding rechargeServiceBinding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_service);
        nav_bar = rechargeServiceBinding.navBar;
        tv_service_name = rechargeServiceBinding.tvServiceName;
        tv_service_expire = rechargeServiceBinding.tvServiceExpire;
        tv_voice_count = rechargeServiceBinding.tvVoiceCount;
        tv_sms_count = rechargeServiceBinding.tvSmsCount;
        rcv_set_meal = rechargeServiceBinding.rcvSetMeal;
        ll_pay_weichat = rechargeServiceBinding.llPayWeichat;
        iv_select_wechat = rechargeServiceBinding.ivSelectWechat;
        ll_pay_ali = rechargeServiceBinding.llPayAli;
        iv_select_alipay = rechargeServiceBinding.ivSelectAlipay;
        btn_recharge = rechargeServiceBinding.btnRecharge;
        tv_activity = rechargeServiceBinding.tvActivity;
        tv_auto_tip = rechargeServiceBinding.tvAutoTip;
        ll_current_package = rechargeServiceBinding.llCurrentPackage;
        ll_auto_check = rechargeServiceBinding.llAutoCheck;
        cb_agree_auto = rechargeServiceBinding.cbAgreeAuto;
        tv_auto_service = rechargeServiceBinding.tvAutoService;
        ll_upgrade_tip = rechargeServiceBinding.llUpgradeTip;
        tv_upgrade_title = rechargeServiceBinding.tvUpgradeTitle;
        tv_upgrade_detail = rechargeServiceBinding.tvUpgradeDetail;
        tv_upgrade_added = rechargeServiceBinding.tvUpgradeAdded;

        //接受设备信息
        Intent intent = getIntent();
        // Missing extras fall back to 0 for numbers, and to null for strings.
        deviceId = intent.getLongExtra("deviceId", 0);
        levelId = intent.getIntExtra("levelId", 0);
        packageId = intent.getIntExtra("packageId", 0);
        levelName = intent.getStringExtra("levelName");
        videoId = intent.getIntExtra("videoId", 0);
        // ecoData is read only when the key exists; otherwise the field stays null and nothing is
        // forwarded to the WeChat pay screen.
        if (intent.getExtras().containsKey("ecoData")) {
            ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
        }
        // The title starts as levelName. A few lines below, selectedLevelData's name replaces it
        // when that name is non-empty.
        nav_bar.setTitleString(levelName);
        isUvRecharge = intent.getBooleanExtra("isUvRecharge", false);
        rightsSummary = intent.getStringExtra("rightsSummary");
        serviceExpireDate = intent.getStringExtra("serviceExpireDate");
        uvPriceYuan = intent.getIntExtra("uvPriceYuan", 0);
        if (intent.getExtras() != null && intent.getExtras().containsKey("selectedLevelData")) {
            selectedLevelData = (DeviceServiceLevelListResponse.DataBean) intent.getSerializableExtra("selectedLevelData");
        }
        if (null != selectedLevelData && selectedLevelData.getLevelName() != null && selectedLevelData.getLevelName().length() > 0) {
            nav_bar.setTitleString(selectedLevelData.getLevelName());
        }

        // A single dialog serves both order paths. It cannot be dismissed by touching outside it,
        // and each order callback dismisses it when the request ends.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("正在创建订单，请稍后...");

        // initView has to run before the UV branch, so that commonRecycleAdapter exists when it is
        // told about the new option.
        initView();
        // The UV branch needs no server data before ordering. The other branch starts two
        // concurrent requests that may reply in either order; mPendingUpgradeBean and the
        // deviceServiceInfo check in the option callback let whichever finishes last trigger the
        // upgrade quote.
        if (isUvRecharge) {
            // UV充值入口：不请求套餐接口，直接使用传入的UV价格构造一条年套餐
            depositList.clear();
            // Synthetic option with id 0, 12 months, no data fee and discount 100. The value 100
            // takes convert's no-discount path, so the price shown is serviceFee / 100:
            // uvPriceYuan 199 gives serviceFee 19900 and a shown price of 199.
            DeviceServiceDepositResponse.DataBean.LevelYearListBean uvYear = new DeviceServiceDepositResponse.DataBean.LevelYearListBean();
            uvYear.setId(0);
            uvYear.setLevelId(levelId);
            uvYear.setPackageId(packageId);
            uvYear.setTimeLength(12);
            uvYear.setServiceFee(uvPriceYuan * 100);
            uvYear.setDataFee(0);
            uvYear.setDiscount(100);
            uvYear.setSelected(true);
            depositList.add(uvYear);
            // Selection and price are set directly here because no option list load will run on
            // this path.
            selectedIndex = 0;
            payMoney = String.valueOf(uvPriceYuan);
            if (commonRecycleAdapter != null) {
                commonRecycleAdapter.notifyDataSetChanged();
            }
            if (btn_recharge != null) {
                btn_recharge.setText("立即充值" + uvPriceYuan + "元");
            }
            if (ll_current_package != null) {
                ll_current_package.setVisibility(View.GONE);
            }
            if (ll_auto_check != null) {
                ll_auto_check.setVisibility(View.GONE);
            }
            // These views are looked up by id rather than through the binding, and each one is
            // null-checked before use.
            LinearLayout ll_vip_info = findViewById(R.id.ll_vip_info);
            TextView tvPackageName = findViewById(R.id.tv_package_name);
            TextView tvPackageBenefit = findViewById(R.id.tv_package_benefit);
            TextView tvExpireTime = findViewById(R.id.tv_expire_time);
            if (ll_vip_info != null) {
                ll_vip_info.setVisibility(View.VISIBLE);
            }
            if (tvPackageName != null) {
                tvPackageName.setText("套餐名：" + (levelName == null ? "" : levelName));
            }
            if (tvPackageBenefit != null) {
                tvPackageBenefit.setText("套餐权益：" + (rightsSummary == null ? "" : rightsSummary));
            }
            if (tvExpireTime != null) {
                tvExpireTime.setText("到期时间：" + (serviceExpireDate == null ? "" : serviceExpireDate));
            }
        } else {
            //请求服务信息及支持的套餐列表
            queryDeviceServiceInfo();
            //查询支持的服务套餐
            if (packageId != -1) {
                // When packageId is -1, this query is left to queryDeviceServiceInfo, which runs
                // it once the current package id is known.
                selectDepositView();
            }
        }
    }

    /**
     * 是否安装支付宝
     *
     * @param ctx
     * @return false:未安装
     */
    private boolean isAlipayAppInstalled(Context ctx) {
        // Runs three checks in turn: whether any activity handles the app's URI scheme, whether
        // the named package is installed, and whether its sandbox package is installed. An
        // exception in one check moves on to the next, and false comes back only when all three
        // fail.
        String pkgName = "com.eg.android.AlipayGphone";
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
            ComponentName comp = intent.resolveActivity(ctx.getPackageManager());
            if (comp != null) {
                return true;
            }
        } catch (Exception ex) {
        }
        // getPackageInfo throws NameNotFoundException for a package that is absent, and that
        // exception is what leads to the sandbox check.
        try {
            ctx.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (Exception ex) {
            try {
                ctx.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone.sandbox", 0);
                return true;
            } catch (Exception exx) {
                return false;
            }
        }
    }

    /**
     * 判断微信可不可用
     */
    public static boolean isWXAppInstalledAndSupported(Context context) {
        // Creates and registers a fresh API object on every call. The app counts as usable only
        // when the client's reported supported API level reaches the fixed minimum in the
        // comparison below, so a client reporting a lower level gives false.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");

        boolean sIsWXAppInstalledAndSupported = msgApi.getWXAppSupportAPI() >= 570425345;
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The option list scrolls horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_set_meal.setLayoutManager(layoutManager);

        // The adapter is built over depositList itself, so changes to that list appear after
        // notifyDataSetChanged.
        commonRecycleAdapter = new CommonRecycleAdapter<DeviceServiceDepositResponse.DataBean.LevelYearListBean>(mContext, R.layout.item_service_deposit,
            depositList) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolderRecycle holder, DeviceServiceDepositResponse.DataBean.LevelYearListBean set) {
                // Fees are in hundredths of a yuan. Every price shown is in whole yuan, cut down
                // by integer division: serviceFee 29900 plus dataFee 1000 is 30900, shown as 309.
                int serviceFee = set.getServiceFee();
                int dataFee = set.getDataFee();
                int timeLength = set.getTimeLength();
                TextView tv_origin_money = (TextView) holder.getView(R.id.tv_origin_money);
                String activityName = "";//活动名
                String timeLengthName = "";//折扣说明
                // A null activityId selects the regular discount path. Otherwise the activity's
                // preferentialType decides both the badge and the price.
                if (set.getActivityId() == null) {
                    //非活动期间
                    holder.setVisibility(R.id.tv_activity, View.INVISIBLE);
                    int discount = set.getDiscount();//折扣
                    if (discount != 100) {
                        //有折扣
                        tv_origin_money.setVisibility(View.VISIBLE);
                        // Strikes through the original price so that it reads as the pre-discount
                        // amount next to the discounted one.
                        tv_origin_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        int fee = serviceFee + dataFee;
                        // discount is a percentage, so dividing by 10000 applies it and converts
                        // to yuan in one step. With a fee of 30900 and discount 85, 2626500 /
                        // 10000 gives 262, and the .65 is dropped.
                        int i = fee * discount / 10000;
                        tv_origin_money.setText(String.valueOf(fee / 100));
                        // The label uses a whole number when the percentage is a multiple of ten,
                        // so 80 gives 8折. Otherwise it keeps one decimal rounded half up, so 85
                        // gives 8.5折.
                        if (discount % 10 == 0) {
                            timeLengthName = discount / 10 + "折";
                        } else {
                            //含有一位小数
                            timeLengthName = BigDecimal.valueOf(discount / 10.0).setScale(1, RoundingMode.HALF_UP) + "折";
                        }
                        holder.setText(R.id.tv_money, String.valueOf(i));
                    } else {
                        //无折扣
                        tv_origin_money.setVisibility(View.INVISIBLE);
                        int fee = serviceFee + dataFee;
                        holder.setText(R.id.tv_money, String.valueOf(fee / 100));
                    }
                } else {
                    //活动期间
                    int preferentialType = set.getPreferentialType();
                    int activityDiscount = set.getActivityDiscount();
                    int presentationMonth = set.getPresentationMonth();
                    // preferentialType 1 is a time-limited discount priced with activityDiscount.
                    // Any other value is a gift of presentationMonth extra months, and that option
                    // is still priced with the regular discount.
                    if (preferentialType == 1) {
                        //限时折扣
                        if (activityDiscount != 100) {
                            //折扣比例(30表示3折,95表示9.5折)
                            if (activityDiscount % 10 == 0) {
                                activityName = "限时" + activityDiscount / 10 + "折";
                            } else {
                                //含有一位小数
                                activityName = "限时" + BigDecimal.valueOf(activityDiscount / 10.0)
                                    .setScale(1, RoundingMode.HALF_UP) + "折";
                            }
                            tv_origin_money.setVisibility(View.VISIBLE);
                            tv_origin_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            int fee = serviceFee + dataFee;
                            // Same arithmetic as the regular path but with activityDiscount: a fee
                            // of 30900 at 30 gives 927000 / 10000 = 92 yuan, with 309 struck
                            // through.
                            int i = fee * activityDiscount / 10000;
                            tv_origin_money.setText(String.valueOf(fee / 100));
                            holder.setText(R.id.tv_money, String.valueOf(i));
                        } else {
                            //无折扣
                            tv_origin_money.setVisibility(View.INVISIBLE);
                            int fee = serviceFee + dataFee;
                            holder.setText(R.id.tv_money, String.valueOf(fee / 100));
                        }
                    } else {
                        //限时赠送月数
                        activityName = "限时赠送" + presentationMonth + "月";
                        //计算折扣
                        int discount = set.getDiscount();//折扣
                        if (discount != 100) {
                            //有折扣
                            tv_origin_money.setVisibility(View.VISIBLE);
                            tv_origin_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            int fee = serviceFee + dataFee;
                            int i = fee * discount / 10000;
                            tv_origin_money.setText(String.valueOf(fee / 100));
                            if (discount % 10 == 0) {
                                timeLengthName = discount / 10 + "折";
                            } else {
                                //含有一位小数
                                timeLengthName = BigDecimal.valueOf(discount / 10.0).setScale(1, RoundingMode.HALF_UP) + "折";
                            }
                            holder.setText(R.id.tv_money, String.valueOf(i));
                        } else {
                            //无折扣
                            tv_origin_money.setVisibility(View.INVISIBLE);
                            int fee = serviceFee + dataFee;
                            holder.setText(R.id.tv_money, String.valueOf(fee / 100));
                        }
                    }
                    // activityName stays empty only on the limited-discount path with a discount
                    // of 100, and then the badge is hidden.
                    holder.setText(R.id.tv_activity, activityName);
                    if (TextUtils.isEmpty(activityName)) {
                        holder.setVisibility(R.id.tv_activity, View.INVISIBLE);
                    } else {
                        holder.setVisibility(R.id.tv_activity, View.VISIBLE);
                    }
                }

                //设置时长
                if (timeLength >= 1200) {
                    // timeLength is in months. 1200 or more shows as lifetime, 12 or more shows
                    // whole years (24 gives 2年 plus any discount label), and anything less shows
                    // months. Auto-renew options show a continuous yearly or monthly label instead
                    // of the length and discount.
                    holder.setText(R.id.tv_time, "终身有效");
                } else if (timeLength >= 12) {
                    //超过一年改为以年为单位
                    int y = timeLength / 12;
                    if (set.isAutoMonthStatus()) {
                        holder.setText(R.id.tv_time, "连续包年");
                    } else {
                        holder.setText(R.id.tv_time, y + "年" + timeLengthName);
                    }
                } else {
                    if (set.isAutoMonthStatus()) {
                        holder.setText(R.id.tv_time, "连续包月");
                    } else {
                        holder.setText(R.id.tv_time, timeLength + "个月" + timeLengthName);
                    }
                }

                //设置sim卡费
                if (dataFee == 0) {
                    // The SIM fee note appears only when the option carries a data fee.
                    holder.setVisibility(R.id.tv_sim_fee, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_sim_fee, View.VISIBLE);
                }

                //设置选中样式
                if (set.isSelected()) {
                    // Selection lives in each bean's selected flag, which the click handler keeps
                    // true on the tapped item only. Unselected price text follows darkMode.
                    holder.getView(R.id.ll_item).setSelected(true);
                    holder.setVisibility(R.id.iv_selected, View.VISIBLE);
                    //将文字设置为主题色
                    holder.setTextColor(R.id.tv_money_unit, R.color.colorPrimary);
                    holder.setTextColor(R.id.tv_money, R.color.colorPrimary);
                } else {
                    holder.getView(R.id.ll_item).setSelected(false);
                    holder.setVisibility(R.id.iv_selected, View.INVISIBLE);
                    if (darkMode) {
                        holder.setTextColor(R.id.tv_money_unit, R.color.white);
                        holder.setTextColor(R.id.tv_money, R.color.white);
                    } else {
                        holder.setTextColor(R.id.tv_money_unit, R.color.black);
                        holder.setTextColor(R.id.tv_money, R.color.black);
                    }
                }

                //点击事件
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition gives the row's current position, so the index
                        // matches depositList. payMoney is read back from the row's shown price,
                        // which is the whole-yuan number convert computed.
                        selectedIndex = holder.getAdapterPosition();
                        payMoney = ((TextView) holder.getView(R.id.tv_money)).getText().toString();
                        // The button text shows the price at 1.5 times size between the two fixed
                        // parts.
                        RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                            .append("立即充值").append(payMoney).setProportion(1.5f).append("元")
                            .into(btn_recharge);

                        // Sets every item's flag, true only at selectedIndex, and then redraws all
                        // rows.
                        for (int i = 0; i < depositList.size(); i++) {
                            if (i != selectedIndex) {
                                depositList.get(i).setSelected(false);
                            } else {
                                depositList.get(i).setSelected(true);
                            }
                        }
                        commonRecycleAdapter.notifyDataSetChanged();
                        // An auto-renew option shows the renewal amount from totalFee with one
                        // decimal (1990 shows 19.9), forces Alipay and disables the WeChat row.
                        // Other options re-enable the row but leave payType unchanged, so the last
                        // choice stays until the user taps a payment row.
                        if (set.isAutoMonthStatus()) {
                            tv_auto_tip.setVisibility(View.VISIBLE);
                            double money = set.getTotalFee();
                            BigDecimal bigDecimal = BigDecimal.valueOf(money / 100);
                            BigDecimal b = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                            double f = b.doubleValue();
                            if (set.getTimeLength() >= 12) {
                                tv_auto_tip.setText("每年按" + f + "元自动续费，可随时取消");
                            } else {
                                tv_auto_tip.setText("每月按" + f + "元自动续费，可随时取消");
                            }
                            ll_auto_check.setVisibility(View.VISIBLE);
                            //是连续包月的，只能使用支付宝支付
                            ll_pay_weichat.setEnabled(false);
                            ll_pay_weichat.setAlpha(0.5f);
                            payType = 5;
                            iv_select_alipay.setImageResource(R.mipmap.ic_selected);
                            iv_select_wechat.setImageResource(R.mipmap.ic_unselected);
                        } else {
                            ll_auto_check.setVisibility(View.GONE);
                            tv_auto_tip.setVisibility(View.GONE);
                            ll_pay_weichat.setEnabled(true);
                            ll_pay_weichat.setAlpha(1.0f);
                        }
                        // 根据用户选择的套餐，防抖后调用createDeviceDeposit接口获取新到期日期
                        if (mUpgradeDebounceRunnable != null) {
                            // Debounce: each tap cancels the pending quote and schedules a new one
                            // 300 ms later, so a burst of taps sends one createDeviceDeposit
                            // request, for the last option chosen.
                            mUpgradeDebounceHandler.removeCallbacks(mUpgradeDebounceRunnable);
                        }
                        mUpgradeDebounceRunnable = new Runnable() {
                            @Override
                            public void run() {
                                fetchUpgradeDataFromCreateDeposit();
                            }
                        };
                        mUpgradeDebounceHandler.postDelayed(mUpgradeDebounceRunnable, 300);
                    }
                });
            }
        };
        rcv_set_meal.setAdapter(commonRecycleAdapter);

        //微信支付
        ll_pay_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets payType and the check marks only. While the row is disabled for an
                // auto-renew option, its clicks do not reach this listener.
                payType = 4;
                iv_select_wechat.setImageResource(R.mipmap.ic_selected);
                iv_select_alipay.setImageResource(R.mipmap.ic_unselected);
            }
        });

        //支付宝支付
        ll_pay_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 5;
                iv_select_alipay.setImageResource(R.mipmap.ic_selected);
                iv_select_wechat.setImageResource(R.mipmap.ic_unselected);
            }
        });

        //充值
        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks that the chosen payment client is available before creating an order. The
                // UV path orders through videoService and every other path through
                // rechargeService; a payType other than 4 or 5 does nothing.
                if (payType == 4) {
                    //微信支付
                    if (isWXAppInstalledAndSupported(mContext)) {
                        if (isUvRecharge) {
                            videoService();
                        } else {
                            rechargeService();
                        }
                    } else {
                        //未安装微信客户端，提示
                        Toast.makeText(mContext, "支付调起失败，请先安装微信客户端！", Toast.LENGTH_LONG).show();
                    }

                } else if (payType == 5) {
                    //支付宝支付
                    if (isAlipayAppInstalled(mContext)) {
                        //已安装支付宝客户端
                        if (isUvRecharge) {
                            videoService();
                        } else {
                            rechargeService();
                        }
                    } else {
                        //未安装支付宝客户端，提示
                        Toast.makeText(mContext, "支付调起失败，请先安装支付宝客户端！", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        //查看连续包月协议
        tv_auto_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the auto-renew agreement page in the in-app question screen, passing it a
                // title and the page address.
                Intent intent = new Intent(mContext, QuestionActivityNew.class);
                intent.putExtra("title", "连续包月协议");
                intent.putExtra("url", "http://vendor.example/upload/html/monthlyageement.htm ");
                startActivity(intent);
            }
        });

    }

    /**
     * 查询用户服务套餐信息
     */
    private void queryDeviceServiceInfo() {
        // Builds its own local map instead of using the shared paramsObjectMap, so a quote or
        // order being filled at the same time is left alone.
        Map<String, Object> paramsObjectMap = new HashMap<>();
        paramsObjectMap.put("deviceId", deviceId);
        APIAction.selectDeviceServiceInfo(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Shows the loading indicator; the failure, success and error callbacks each
                // remove it.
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
                // Parses the reply twice: first as BaseResponse for the status code, and, only
                // when the code is 0, as the full DeviceServiceInfoResponse.
                BaseResponse baseServerResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseServerResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseServerResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceServiceInfoResponse deviceServiceInfoResponse = JsonUtils.fromJson(result, DeviceServiceInfoResponse.class);
                    deviceServiceInfo = deviceServiceInfoResponse.getData();
                    // updateTopView reads deviceServiceInfo, so that field must be set first.
                    updateTopView();
                    // 如果 selectDepositView 已经比本逻辑先返回，现在 deviceServiceInfo 到位，补触发一次升级数据查询，避免升级提示一直为空
                    if (mPendingUpgradeBean != null) {
                        fetchUpgradeDataFromCreateDeposit();
                    }
                    //首次打开套餐页面，则选中当前的套餐
                    if (packageId == -1) {
                        // Replaces the -1 placeholder with the device's current package, then runs
                        // the option query that onCreate skipped.
                        packageId = deviceServiceInfo.getPackageId();
                        selectDepositView();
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
     * 支付
     */
    @SuppressLint("SetTextI18n")
    private void rechargeService() {
        // Refuses to order until the options, the device info and a price are all loaded. The
        // request needs the device id and the SIM ICCID from deviceServiceInfo.
        if (depositList.isEmpty() || selectedIndex < 0 || selectedIndex >= depositList.size()
            || deviceServiceInfo == null || TextUtils.isEmpty(payMoney)) {
            Toast.makeText(mContext, "套餐信息未加载，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        DeviceServiceDepositResponse.DataBean.LevelYearListBean item = depositList.get(selectedIndex);
        // Fills the same fields as fetchUpgradeDataFromCreateDeposit, so the quote shown
        // beforehand matches the order being placed.
        paramsObjectMap.clear();
        paramsObjectMap.put("applyFlag", false);
        paramsObjectMap.put("deviceId", deviceServiceInfo.getDeviceId());
        paramsObjectMap.put("levelId", levelId);
        paramsObjectMap.put("levelYearId", item.getId());
        paramsObjectMap.put("payType", payType);
        paramsObjectMap.put("serviceFee", item.getServiceFee());
        paramsObjectMap.put("servicePackageId", packageId);
        paramsObjectMap.put("simIccid", deviceServiceInfo.getSimIccid());
        paramsObjectMap.put("totalFee", Integer.valueOf(payMoney) * 100);
        paramsObjectMap.put("activityId", item.getActivityId());
        paramsObjectMap.put("presentationMonth", item.getPresentationMonth());
        // For auto-renew options the agreement checkbox must be ticked; if it is not, the method
        // returns before any request is sent.
        if (item.isAutoMonthStatus()) {
            //如果是连续包月，还需要上传是否同意连续包月协议
            if (cb_agree_auto.isChecked()) {
                //已同意
                paramsObjectMap.put("autoRenewalStatus", true);
            } else {
                Toast.makeText(mContext, "请先阅读并同意《连续包月协议》", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        APIAction.createDeviceDeposit(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "[createDeviceDeposit] onRequestBefore called!");
                // Shows the dialog only if it is not already showing; each of the other three
                // callbacks dismisses it.
                if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "[createDeviceDeposit] onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "[createDeviceDeposit] onSuccess,result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // The status code comes from BaseResponse, while the payment data is parsed
                // separately. A parse failure leaves data null and is only logged. The upgrade tip
                // is then refreshed from every reply that parses, even one with an error code.
                BaseResponse baseServerResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // 安全解析返回为空的情况
                CreateDepositResponse createDepositResponse = null;
                CreateDepositResponse.DataBean data = null;
                try {
                    createDepositResponse = JsonUtils.fromJson(result, CreateDepositResponse.class);
                    data = createDepositResponse != null ? createDepositResponse.getData() : null;
                } catch (Exception e) {
                    AppLogger.e(TAG, "[createDeviceDeposit]【VIP升级】解析CreateDepositResponse异常", e);
                }

                // 尝试显示升级提示（不影响原有支付流程）
                showUpgradeTip(data);

                if (baseServerResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseServerResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // A success code without data logs and stops, leaving the user on this screen.
                    if (data == null) {
                        AppLogger.e(TAG, "[createDeviceDeposit] dataBean is null");
                        return;
                    }
                    
                    CreateDepositResponse.DataBean.WechatResultBean wechatResult = data.getWechatResult();
                    
                    // Each branch needs both the matching payType and that type's payment data. A
                    // mismatch, such as payType 5 with an empty aliResult, shows the server error
                    // toast instead.
                    if (payType == 4 && wechatResult != null) {
                        //微信支付
                        PayModel pm = new PayModel();
                        // Copies the order's WeChat parameters into a PayModel for
                        // WXPayEntryActivity. The amount is payMoney times 100, and both the order
                        // code and the order id are passed on.
                        pm.setAppId(wechatResult.getAppid());
                        pm.setPartnerId(wechatResult.getPartnerid());
                        pm.setPrepayId(wechatResult.getPrepayid());
                        pm.setNonceStr(wechatResult.getNoncestr());
                        pm.setTimeStamp(wechatResult.getTimestamp());
                        pm.setPackageValue(wechatResult.getPackageX());
                        pm.setSign(wechatResult.getPaySign());
                        pm.setExtData("app data");
                        pm.setOrderId(createDepositResponse.getData().getOrderCode());
                        pm.setMoney(Integer.parseInt(payMoney) * 100);
                        pm.setOrderIdNew(createDepositResponse.getData().getOrderId());
                        Intent intent = new Intent(mContext, WXPayEntryActivity.class);
                        intent.putExtra("payModel", pm);
                        intent.putExtra("fromNew", true);
                        if (ecoData != null) {
                            intent.putExtra("ecoData", ecoData);
                        }
                        // Finishing here means the back button does not return to this screen once
                        // the pay screen opens.
                        startActivity(intent);
                        finish();

                    } else if (payType == 5 && !TextUtils.isEmpty(data.getAliResult())) {
                        //支付宝支付
                        Intent intent = new Intent(mContext, AliPayEntryActivity.class);
                        // Alipay gets the amount in hundredths, the order code, the order id and
                        // the aliResult payload as extras; ecoData is not passed on this path.
                        intent.putExtra("totalMoney", Integer.parseInt(payMoney) * 100);
                        intent.putExtra("orderCode", data.getOrderCode());
                        intent.putExtra("orderId", data.getOrderId());
                        intent.putExtra("aliResult", data.getAliResult());
                        intent.putExtra("fromNew", true);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "[createDeviceDeposit] onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Only a 401 status is acted on, by asking the user to log in again.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 查询服务套餐列表
     */
    @SuppressLint("SetTextI18n")
    private void selectDepositView() {
        // Local map, as in queryDeviceServiceInfo, so this query does not clear the shared map
        // used by order requests.
        Map<String, Object> paramsObjectMap = new HashMap<>();
        paramsObjectMap.put("levelId", levelId);
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("packageId", packageId);
        paramsObjectMap.put("autoPayStatus", true);
        APIAction.selectDepositView(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
                BaseResponse baseServerResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseServerResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseServerResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing and refilling the existing list keeps the adapter bound to the same
                    // instance.
                    depositList.clear();
                    DeviceServiceDepositResponse deviceServiceDepositResponse = JsonUtils.fromJson(result, DeviceServiceDepositResponse.class);
                    // Requires the reply to carry both data and levelYearList; the item list is
                    // copied as returned.
                    depositList.addAll(deviceServiceDepositResponse.getData().getLevelYearList());
                    // With no options the list is redrawn empty and the activity notice hidden,
                    // while payMoney and the button keep whatever they showed before.
                    if (depositList.isEmpty()) {
                        commonRecycleAdapter.notifyDataSetChanged();
                        tv_activity.setVisibility(View.GONE);
                        return;
                    }
                    // Preselects the option at selectedIndex, which is 0 on the first load.
                    DeviceServiceDepositResponse.DataBean.LevelYearListBean item = depositList.get(selectedIndex);
                    item.setSelected(true);
                    commonRecycleAdapter.notifyDataSetChanged();
                    //折扣
                    int price = item.getServiceFee() + item.getDataFee();
                    // Recomputes the price the same way convert does for this item, in two steps:
                    // 30900 at discount 85 gives 26265, and / 100 then gives 262 yuan. The result
                    // must match the row's text, since a later tap reads payMoney back from it.
                    if (item.getActivityId() != null) {
                        //活动期间
                        if (item.getPreferentialType() == 1) {
                            //限时折扣
                            int activityDiscount = item.getActivityDiscount();
                            if (activityDiscount != 100) {
                                price = price * activityDiscount / 100;
                            }
                        } else {
                            //限时赠送月数
                            int discount = item.getDiscount();//折扣
                            if (discount != 100) {
                                price = price * discount / 100;
                            }
                        }
                    } else {
                        //非活动期间
                        int discount = item.getDiscount();//折扣
                        if (discount != 100) {
                            price = price * discount / 100;
                        }
                    }
                    payMoney = String.valueOf(price / 100);
                    RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append("立即充值").append(payMoney).setProportion(1.5f).append("元")
                        .into(btn_recharge);

                    // Same auto-renew handling as the row tap: shows the renewal amount, forces
                    // Alipay and disables WeChat, or re-enables WeChat for other options.
                    if (item.isAutoMonthStatus()) {
                        tv_auto_tip.setVisibility(View.VISIBLE);
                        double money = item.getTotalFee();
                        BigDecimal bigDecimal = BigDecimal.valueOf(money / 100);
                        BigDecimal b = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                        double f = b.doubleValue();
                        if (item.getTimeLength() >= 12) {
                            tv_auto_tip.setText("每年按" + f + "元自动续费，可随时取消");
                        } else {
                            tv_auto_tip.setText("每月按" + f + "元自动续费，可随时取消");
                        }
                        ll_auto_check.setVisibility(View.VISIBLE);
                        //是连续包月的，只能使用支付宝支付
                        ll_pay_weichat.setEnabled(false);
                        ll_pay_weichat.setAlpha(0.5f);
                        payType = 5;
                        iv_select_alipay.setImageResource(R.mipmap.ic_selected);
                        iv_select_wechat.setImageResource(R.mipmap.ic_unselected);
                    } else {
                        ll_auto_check.setVisibility(View.GONE);
                        tv_auto_tip.setVisibility(View.GONE);
                        ll_pay_weichat.setEnabled(true);
                        ll_pay_weichat.setAlpha(1.0f);
                    }
                    // Copies the preselected item's activity id into the field. The notice shows
                    // the activity period only while that id is set.
                    if (depositList.size() > 0) {
                        activityId = item.getActivityId();
                        if (activityId != null) {
                            //是活动
                            tv_activity.setVisibility(View.VISIBLE);
                            //时间只保留前16位
                            activityStartTime = item.getActivityStartTime();
                            if (!TextUtils.isEmpty(activityStartTime) && activityStartTime.length() > 16) {
                                activityStartTime = activityStartTime.substring(0, 16);
                            }
                            activityEndTime = item.getActivityEndTime();
                            if (!TextUtils.isEmpty(activityEndTime) && activityEndTime.length() > 16) {
                                activityEndTime = activityEndTime.substring(0, 16);
                            }
                            // The notice prints both times after they have been cut to their first
                            // 16 characters.
                            tv_activity.setText("活动有效期：" + activityStartTime + " 至 " + activityEndTime);
                        } else {
                            //非活动
                            tv_activity.setVisibility(View.GONE);
                        }
                    } else {
                        tv_activity.setVisibility(View.GONE);
                    }

                    // 安全解析升级提示数据（参照 createDeposit 的 data 结构）
                    try {
                        DeviceServiceDepositResponse.DataBean depositDataBean = deviceServiceDepositResponse.getData();
                        
                        // Copies the list reply's upgrade fields into a
                        // CreateDepositResponse.DataBean, so that showUpgradeTip can render this
                        // reply and an order reply the same way.
                        CreateDepositResponse.DataBean upgradeInfo = new CreateDepositResponse.DataBean();
                        upgradeInfo.setRemainingDays(depositDataBean.getRemainingDays());
                        upgradeInfo.setAddedDays(depositDataBean.getAddedDays());
                        upgradeInfo.setNewExpiredDate(depositDataBean.getNewExpiredDate());
                        
                        // 处理levelName的转换
                        if (depositDataBean.getLevelName() != null) {
                            upgradeInfo.setLevelName(depositDataBean.getLevelName());
                        }
                        
                        // 缓存原始返回结果，等设备信息到位后再刷新到页面
                        mPendingUpgradeBean = upgradeInfo;
                        // 先显示原始结果占位，随后会根据deviceServiceInfo覆盖显示
                        showUpgradeTip(upgradeInfo);
                        // 若deviceServiceInfo已存在，按用户当前选择的套餐抓取升级数据
                        if (deviceServiceInfo != null) {
                            fetchUpgradeDataFromCreateDeposit();
                        }
                    } catch (Exception e) {
                        AppLogger.e(TAG, "[createDeviceDeposit] selectDepositView showUpgradeTip error", e);
                    }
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
     * 显示升级提示（若字段缺失则隐藏）
     */
    @SuppressLint("SetTextI18n")
    private void showUpgradeTip(CreateDepositResponse.DataBean d) {
        // A null bean leaves the tip exactly as it was. A bean with all three figures missing
        // hides the tip instead.
        if (d == null) {
            return;
        }
        if (ll_upgrade_tip == null) {
            return;
        }
        
        Long remainingDays = d.getRemainingDays();
        Long addedDays = d.getAddedDays();
        String newExpiredDate = d.getNewExpiredDate();
        Object levelNameObj = d.getLevelName();
        
        // 当 remainingDays、addedDays、newExpiredDate 都缺失时不展示
        if (remainingDays == null && addedDays == null && TextUtils.isEmpty(newExpiredDate)) {
            // Hides the tip when it would have nothing to show.
            ll_upgrade_tip.setVisibility(View.GONE);
            return;
        }

        // 获取目标套餐名称：优先使用返回的levelName，其次使用传入的levelName
        String targetLevelName = levelName; // 默认使用当前levelName
        // The level name may be any object in the bean, so it is tested and used through its
        // toString text.
        if (levelNameObj != null && !TextUtils.isEmpty(levelNameObj.toString())) {
            targetLevelName = levelNameObj.toString();
        }

        // 获取当前套餐名称：优先使用deviceServiceInfo的levelName，非UV充值时其次使用selectedLevelData的levelName
        String currentLevelName = "";
        if (deviceServiceInfo != null && deviceServiceInfo.getLevelName() != null) {
            currentLevelName = deviceServiceInfo.getLevelName();
        } else if (!isUvRecharge && selectedLevelData != null && selectedLevelData.getLevelName() != null) {
            currentLevelName = selectedLevelData.getLevelName();
        }

        // 设置关键信息高亮颜色
        int highlightColor = ContextCompat.getColor(mContext, R.color.upgrade_highlight);

        // Any exception in building the text drops to the catch block, which hides the whole tip
        // so the payment flow goes on.
        try {
            ll_upgrade_tip.setVisibility(View.VISIBLE);
            // Each line records the builder length before appending a value, so the highlight span
            // covers just that value. A 5-character prefix followed by a 3-character name gives a
            // span from 5 to 8.
            SpannableStringBuilder sb1 = new SpannableStringBuilder(getString(R.string.upgrade_to) + " ");
            int start1 = sb1.length();
            sb1.append(targetLevelName == null || TextUtils.isEmpty(targetLevelName) ? "" : targetLevelName);
            sb1.setSpan(new ForegroundColorSpan(highlightColor), start1, sb1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_upgrade_title.setText(sb1);

            // tv_upgrade_detail: 当前套餐、剩余天数及换算说明
            String remainingDaysStr = remainingDays != null ? String.valueOf(remainingDays) : "--";
            // 当前levelName缺失且remainingDays也缺失时不显示
            boolean shouldShowDetail = !(TextUtils.isEmpty(currentLevelName) && remainingDays == null);
            
            // tv_upgrade_added: 额外增加 XX 天，到期时间：newExpiredDate（仅年月日）
            String addedDaysStr = addedDays != null ? String.valueOf(addedDays) : "--";
            // Keeps at most the first 10 characters of the new expiry. Math.min keeps shorter
            // strings whole, so substring cannot run past the end.
            String expiredDateOnly = TextUtils.isEmpty(newExpiredDate) ? "--" : newExpiredDate.substring(0, Math.min(newExpiredDate.length(), 10));
            // 如果addedDays和newExpiredDate都缺失，则不显示
            boolean shouldShowAdded = !(addedDays == null && TextUtils.isEmpty(newExpiredDate));

            // 国际化字符串
            String currentString = getString(R.string.upgrade_current_level);
            String remainingDaysString = getString(R.string.upgrade_remaining_days);
            String upgradeDayUnit = getString(R.string.upgrade_day_unit);
            String upgradeConvertTip = getString(R.string.upgrade_convert_tip);
            String upgradeExtraDays = getString(R.string.upgrade_increase_days);
            String upgradeExpiredDate = getString(R.string.upgrade_expired_date);

            // The detail line is hidden only when both the current level name and the remaining
            // days are missing. Otherwise each missing part shows as "--".
            if (shouldShowDetail) {
                tv_upgrade_detail.setVisibility(View.VISIBLE);
                SpannableStringBuilder sb2 = new SpannableStringBuilder(currentString + " ");
                sb2.append(TextUtils.isEmpty(currentLevelName) ? "--" : currentLevelName);
                sb2.append(" " + remainingDaysString + " ");
                int s3 = sb2.length();
                sb2.append(remainingDaysStr);
                sb2.setSpan(new ForegroundColorSpan(highlightColor), s3, sb2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int s4 = sb2.length();
                String detailSuffix = " " + upgradeDayUnit + "，" + upgradeConvertTip;
                sb2.append(detailSuffix);
                // The day unit is highlighted by finding it inside the suffix and adding the
                // suffix's start offset. The span therefore lands on the unit wherever the
                // localized text places it.
                int idx = detailSuffix.indexOf(upgradeDayUnit);
                if (idx >= 0) {
                    sb2.setSpan(new ForegroundColorSpan(highlightColor), s4 + idx, s4 + idx + upgradeDayUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_upgrade_detail.setText(sb2);
            } else {
                tv_upgrade_detail.setVisibility(View.GONE);
            }

            // The added line is hidden only when both the added days and the new expiry are
            // missing. Otherwise missing values show as "--", and the line ends with the
            // highlighted date and a full stop.
            if (shouldShowAdded) {
                tv_upgrade_added.setVisibility(View.VISIBLE);
                SpannableStringBuilder sb3 = new SpannableStringBuilder(upgradeExtraDays + " ");
                int s5 = sb3.length();
                sb3.append(addedDaysStr);
                sb3.setSpan(new ForegroundColorSpan(highlightColor), s5, sb3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int s6 = sb3.length();
                String addedSuffix = " " + upgradeDayUnit + "，" + upgradeExpiredDate + " ";
                sb3.append(addedSuffix);
                int idx2 = addedSuffix.indexOf(upgradeDayUnit);
                if (idx2 >= 0) {
                    sb3.setSpan(new ForegroundColorSpan(highlightColor), s6 + idx2, s6 + idx2 + upgradeDayUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                int s7 = sb3.length();
                sb3.append(expiredDateOnly);
                sb3.setSpan(new ForegroundColorSpan(highlightColor), s7, sb3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb3.append("。");
                tv_upgrade_added.setText(sb3);
            } else {
                tv_upgrade_added.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // The error is logged before the tip is hidden.
            AppLogger.e(TAG, "【VIP升级】显示升级提示异常", e);
            // 出现异常时隐藏升级提示，不影响主流程
            ll_upgrade_tip.setVisibility(View.GONE);
        }
    }

    /**
     * 更新顶部套餐设备信息
     */
    private void updateTopView() {
        // Only this visibility step allows for a null deviceServiceInfo. The lines after it
        // dereference the field, so it must be set before this method runs, as
        // queryDeviceServiceInfo does.
        if (ll_current_package != null) {
            int currentPackageId = deviceServiceInfo == null ? 0 : deviceServiceInfo.getPackageId();
            ll_current_package.setVisibility(currentPackageId > 0 ? View.VISIBLE : View.GONE);
        }
        tv_service_name.setText(deviceServiceInfo.getLevelName());
        String serviceExpiredDate = deviceServiceInfo.getServiceExpiredDate();
        if (TextUtils.isEmpty(serviceExpiredDate)) {
            tv_service_expire.setText("--");
        } else {
            // 检查是否为终身有效（year >= 2099）
            if (serviceExpiredDate.length() > 10) {
                // Strings of 10 characters or fewer are shown as they are. Longer ones are cut to
                // their first 10 characters, unless the first four form a number of at least 2099,
                // in which case the lifetime label is shown.
                String yearStr = serviceExpiredDate.substring(0, 4);
                if (FormatCheckUtil.isNumber(yearStr)) {
                    int year = Integer.parseInt(yearStr);
                    if (year >= 2099) {
                        serviceExpiredDate = "终身有效";
                    } else {
                        serviceExpiredDate = serviceExpiredDate.substring(0, 10);
                    }
                } else {
                    serviceExpiredDate = serviceExpiredDate.substring(0, 10);
                }
            }
            tv_service_expire.setText(serviceExpiredDate);
        }
        // Voice and SMS counts are printed as the server returned them.
        tv_voice_count.setText("剩余" + deviceServiceInfo.getVoiceCount() + "条");
        tv_sms_count.setText("剩余" + deviceServiceInfo.getSmsCount() + "条");
    }

    /**
     * uv购买
     */
    @SuppressLint("SetTextI18n")
    private void videoService() {
        // Expects the state the UV branch of onCreate builds: depositList holds its single
        // synthetic option and selectedIndex is 0.
        DeviceServiceDepositResponse.DataBean.LevelYearListBean item = depositList.get(selectedIndex);

        paramsObjectMap.clear();
        paramsObjectMap.put("applyFlag", false);
        // Orders against videoId rather than deviceId, and sends no SIM ICCID.
        paramsObjectMap.put("videoId", videoId);
        paramsObjectMap.put("levelId", levelId);
        // levelYearId comes from the caller's selectedLevelData at the same index, not from the
        // synthetic option, whose id is 0. selectedLevelData must therefore be present with a
        // levelYearList at least selectedIndex + 1 long.
        paramsObjectMap.put("levelYearId", selectedLevelData.getLevelYearList().get(selectedIndex).getId());
        paramsObjectMap.put("payType", payType);
        paramsObjectMap.put("serviceFee", item.getServiceFee());
        paramsObjectMap.put("servicePackageId", packageId);
        paramsObjectMap.put("totalFee", Integer.valueOf(payMoney) * 100);
        paramsObjectMap.put("activityId", item.getActivityId());
        paramsObjectMap.put("presentationMonth", item.getPresentationMonth());
        // Uses the video order endpoint with the same progress dialog handling as rechargeService.
        APIAction.createVideoDeposit(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Reply handling mirrors rechargeService: parse failures leave data null, the
                // upgrade tip refreshes, and then the status code decides the next step.
                BaseResponse baseServerResponse = JsonUtils.fromJson(result, BaseResponse.class);
                CreateDepositResponse createDepositResponse = null;
                CreateDepositResponse.DataBean data = null;
                try {
                    createDepositResponse = JsonUtils.fromJson(result, CreateDepositResponse.class);
                    data = createDepositResponse != null ? createDepositResponse.getData() : null;
                } catch (Exception e) {
                    AppLogger.e(TAG, "【VIP升级】解析CreateDepositResponse异常", e);
                }

                // 显示升级提示
                showUpgradeTip(data);
                if (baseServerResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseServerResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    if (data == null) {
                        AppLogger.e(TAG, "[createDeviceDeposit] dataBean is null");
                        return;
                    }
                    
                    CreateDepositResponse.DataBean.WechatResultBean wechatResult = data.getWechatResult();
                    
                    // Opens the pay screen that matches payType and closes this one, or shows the
                    // server error toast when the needed payment data is missing.
                    if (payType == 4 && wechatResult != null) {
                        //微信支付
                        PayModel pm = new PayModel();
                        pm.setAppId(wechatResult.getAppid());
                        pm.setPartnerId(wechatResult.getPartnerid());
                        pm.setPrepayId(wechatResult.getPrepayid());
                        pm.setNonceStr(wechatResult.getNoncestr());
                        pm.setTimeStamp(wechatResult.getTimestamp());
                        pm.setPackageValue(wechatResult.getPackageX());
                        pm.setSign(wechatResult.getPaySign());
                        pm.setExtData("app data");
                        pm.setOrderId(createDepositResponse.getData().getOrderCode());
                        // Amount passed on in hundredths of a yuan, as payMoney times 100; for
                        // example a uvPriceYuan of 199 gives 19900.
                        pm.setMoney(Integer.parseInt(payMoney) * 100);
                        pm.setOrderIdNew(createDepositResponse.getData().getOrderId());
                        Intent intent = new Intent(mContext, WXPayEntryActivity.class);
                        intent.putExtra("payModel", pm);
                        intent.putExtra("fromNew", true);
                        if (ecoData != null) {
                            intent.putExtra("ecoData", ecoData);
                        }
                        startActivity(intent);
                        finish();
                    } else if (payType == 5 && !TextUtils.isEmpty(data.getAliResult())) {
                        //支付宝支付
                        Intent intent = new Intent(mContext, AliPayEntryActivity.class);
                        intent.putExtra("totalMoney", Integer.parseInt(payMoney) * 100);
                        intent.putExtra("orderCode", data.getOrderCode());
                        intent.putExtra("orderId", data.getOrderId());
                        intent.putExtra("aliResult", data.getAliResult());
                        intent.putExtra("fromNew", true);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Only a 401 status is acted on, by asking the user to log in again.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

}
