/*
 * Lets a user build and pay for a renewal order for one device: a service tier, a SIM data year,
 * an SMS pack and a call pack, bought for 1, 2, 3 or 5 years. onCreate reads the device, the
 * preselected tier and the fee list from the Intent, binds the views through initView and
 * initRecharge, then asks the server for multi-year discount rates. Every tap in onClick updates
 * the shared money fields, year and discountAll, then calls showMoney, which derives the payable,
 * saved and original totals from them. Recharge sends those same fields to the server and, when an
 * order comes back, hands a PayModel to WXPayEntryActivity for WeChat payment. A three-step
 * overlay guide, started from the navigation bar, highlights parts of the page.
 */
package com.torritro.f.ch.unit.device.recharge.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ServiceFeeVosBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.MoreYearDiscountResponse;
import com.torritro.f.ch.network.volley.RechargeResponseModel;
import com.torritro.f.ch.network.volley.WeiXinPayModelOld;
import com.torritro.f.ch.unit.model.PayModel;
import com.torritro.f.ch.util.DateUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.GuideView2;
import com.torritro.f.ch.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Acts as the click listener for every option button and the pay button, dispatching on view id in
 * onClick; all amounts are integers in hundredths of a yuan and are shown by dividing by 100.
 */
public class RechargeActivityOld extends BaseActivity implements View.OnClickListener {
    private NavigationBar mNav;
    private TextView txtServiceType,txtExpirationTime,txtDecs;
    private AppCompatTextView txtTotalMoney,txtTotalMoneyOrigin;
    private TextView tv_sms_total,tv_call_total,tv_sim_time,tv_sim_expiredtime,tv_all_deduct;
    /**
     * iv_sim_tip opens the no-SIM notice and is shown only for devices without a bound card;
     * iv_sim_tip_2 appears beside the disabled SIM renewal option.
     */
    private ImageView iv_sim_tip,iv_sim_tip_2,iv_luck_tip;
    private TextView tv_recharge_50,tv_recharge_100,tv_recharge_200,tv_call_1,tv_call_2,tv_call_3;
    private TextView tv_year_1,tv_year_2,tv_year_3,tv_year_5;
    private TextView tv_vip_recharge_30,tv_vip_recharge_100,tv_vip_recharge_300,tv_recharge_sim;
    private Button btn_recharge;
    /**
     * Selected SMS pack price; 0 means no pack, and initRecharge starts it at 10000 to match the
     * preselected ¥100 pack.
     */
    private int money_sms;
    /**
     * Selected call pack price; 0 means no pack, and initRecharge starts it at 20000 to match the
     * preselected ¥200 pack.
     */
    private int money_call;
    /**
     * Per-year SIM data price: 10000, 20000 or 30000 for a getSimData of 30, 100 or 300; 0 when no
     * SIM renewal is chosen or when renewal is not due.
     */
    private int money_sim;
    /**
     * money_sim multiplied by year and discountAll, computed by showMoney; this, not money_sim, is
     * what Recharge sends as simMoney.
     */
    private int money_sim_all;
    /**
     * Per-year price of the selected tier after the fee-list discount, copied from one of the V1,
     * V2 or SVIP fields when a tier is selected.
     */
    private int money_service;
    /**
     * Undiscounted per-year price of the selected tier, used only for the original-price and
     * savings figures in showMoney.
     */
    private int money_service_ori;
    /**
     * Final service charge from showMoney: years and multi-year rate applied, the upgrade
     * deduction removed, and the 1-fen rule applied when it comes out at 0 or below.
     */
    private int money_service_all;
    /**
     * Discounted and original yearly fees per tier, filled from serviceFeeBeans: V1 for type 3, V2
     * for type 4, SVIP for type 8; each pair stays 0 when the list has no entry of that type.
     */
    private int money_service_V2;
    private int money_service_V2_Ori;
    private int money_service_V1;
    private int money_service_V1_Ori;
    private int money_service_SVIP;
    private int money_service_SVIP_Ori;
    /**
     * Normalised in onCreate to 0, 3, 4 or 8 so it can be compared with chooseServiceType;
     * showMoney subtracts the deduction only when the chosen tier is higher than this.
     */
    private int currentServiceType = 0;//当前服务类型
    /**
     * Starts from the Intent, is collapsed to 3, 4 or 8 by initRecharge, and becomes 0 when the
     * user deselects every tier; it picks the rate table in getDiscount and is sent as
     * serviceType.
     */
    private int chooseServiceType = 4;//选中服务类型
    /**
     * Taken from the fee list in initRecharge; the loop overwrites it for every entry, so it ends
     * holding the last entry's discount fee.
     */
    private int serviceDeductFee;//服务抵扣费用
    /**
     * Replaced in onCreate by the list passed in the Intent under serviceFeeVosBeans.
     */
    private List<ServiceFeeVosBean> serviceFeeBeans = new ArrayList<>();
    /**
     * WeChat API handle, created and registered once in onCreate.
     */
    private IWXAPI api;
    private DeviceBean deviceBean;
    private String iccid;
    /**
     * Spinner shown while an order is being created; touching outside it does not dismiss it.
     */
    private ProgressDialog mProgressDialog;
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Multiplies every yearly price in showMoney and is sent as depositYear; it only ever takes
     * the values 1, 2, 3 and 5, and one year button is always selected.
     */
    private int year = 1;//1,2,3,5
    /**
     * A fraction such as 0.85 from getDiscount; it returns to 1 when the one-year button is
     * tapped, and applies to both the service and SIM charges but not to SMS or call packs.
     */
    private double discountAll = 1;//全局折扣


    //新手引导相关定义
    private List<View> guideViewList = new ArrayList<>();
    /**
     * Guide texts kept in step with guideViewList: entry i describes target view i.
     */
    private List<String> descriptionList = new ArrayList<>();
    /**
     * Index of the guide step being shown; showGuideView reads it and the guide buttons move it.
     */
    private int guideIndex = 0;
    /**
     * The overlay currently displayed; it is replaced on each step so the button handlers always
     * hide the latest one.
     */
    private GuideView2 guideViewTest;
    private LinearLayout ll_current_package;
    private LinearLayout ll_recharge_package;
    private LinearLayout ll_sms_package;

    //多年折扣相关
    private List<MoreYearDiscountResponse.ResultBean> discountList = new ArrayList<>();
    /**
     * discountList holds the server's discount entries, of which getDiscount reads only the first,
     * and an empty list means no discount. This flag is set from the Intent, then from that first
     * entry, and only decides which background the 2, 3 and 5 year buttons use.
     */
    private boolean discountStatus = false;


    /**
     * Fetches the multi-year rates; onRequestBefore calls addLoad and each of the three ending
     * callbacks calls removeLoad to undo it. On success it stores the list, recomputes discountAll
     * for the current tier and year (which also rewrites the 2, 3 and 5 year labels), and
     * refreshes the year button backgrounds.
     */
    private void getMoreYearDiscount() {
        APIActionOld.getMoreYearDiscount(mContext, mOkHttpHelper,  new BaseCallback<String>() {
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
            public void onSuccess(Response ret, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                MoreYearDiscountResponse response = JsonUtils.fromJson(result, MoreYearDiscountResponse.class);
                // A failed response leaves discountAll and the year labels as they were and only
                // tells the user the discount could not be loaded.
                if(!response.isSuccess()){
                    Toast.makeText(mContext, "折扣信息获取失败！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // getDiscount reads discountList, so the list must be stored before the call on
                // the next line.
                discountList = response.getResult();
                discountAll = getDiscount();
                // Only the first entry's flag counts; an empty list means plain year styling.
                discountStatus = !discountList.isEmpty() && discountList.get(0).isDiscountStatus();
                updateDiscountView();
            }

            @Override
            public void onError(Response ret, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }
        });
    }

    //获取多年折扣
    private double getDiscount(){
        // Returns the multi-year multiplier for the chosen tier and year by reading one of four
        // rate tables from the first discount entry, and as a side effect writes that table's 2, 3
        // and 5 year rates into the year buttons. The code divides the rate by 10, so a year-2
        // rate of 8.5 gives 0.85, year 1 always gives 10 / 10 = 1, and an empty list gives 1
        // without touching the labels.
        if(discountList.size() == 0){
            //异常时，不打折
            return 1;
        }
        // 10 is the no-discount value; it is also what is returned if year is anything other than
        // 1, 2, 3 or 5.
        double discount = 10;
        // Tier 0 (every tier deselected) uses the _$0 table, so a SIM-only order still gets a
        // multi-year rate.
        if (chooseServiceType == 0) {
            MoreYearDiscountResponse.ResultBean.DiscountListBean._$0Bean disCountBean = discountList.get(0).getDiscountList().get_$0();
            switch (year){
                case 1:
                    discount = 10;
                    break;
                case 2:
                    discount = disCountBean.get_$2();
                    break;
                case 3:
                    discount = disCountBean.get_$3();
                    break;
                case 5:
                    discount = disCountBean.get_$5();
                    break;
            }

            // Each label reads like "2年 8.5折": the year figure enlarged, followed by the table's
            // rate; because they are redrawn whenever the tier changes, the buttons always show
            // the table actually in use.
            RxTextToolUtil.getBuilder("").setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("2").setProportion(1.2f)
                    .append("年").append(" "+disCountBean.get_$2()).append("折").into(tv_year_2);
            RxTextToolUtil.getBuilder("").setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("3").setProportion(1.2f)
                    .append("年").append(" "+disCountBean.get_$3()).append("折").into(tv_year_3);
            RxTextToolUtil.getBuilder("").setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("5").setProportion(1.2f)
                    .append("年").append(" "+disCountBean.get_$5()).append("折").into(tv_year_5);

        } else if(chooseServiceType != 4 && chooseServiceType != 8){
            MoreYearDiscountResponse.ResultBean.DiscountListBean._$3Bean disCountBean = discountList.get(0).getDiscountList().get_$3();
            switch (year){
                case 1:
                    discount = 10;
                    break;
                case 2:
                    discount = disCountBean.get_$2();
                    break;
                case 3:
                    discount = disCountBean.get_$3();
                    break;
                case 5:
                    discount = disCountBean.get_$5();
                    break;
            }

            RxTextToolUtil.getBuilder("").setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("2").setProportion(1.2f)
                    .append("年").append(" "+disCountBean.get_$2()).append("折").into(tv_year_2);
            RxTextToolUtil.getBuilder("").setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("3").setProportion(1.2f)
                    .append("年").append(" "+disCountBean.get_$3()).append("折").into(tv_year_3);
            RxTextToolUtil.getBuilder("").setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("5").setProportion(1.2f)
                    .append("年").append(" "+disCountBean.get_$5()).append("折").into(tv_year_5);

        } else if(chooseServiceType == 4){
            MoreYearDiscountResponse.ResultBean.DiscountListBean._$4Bean disCountBean = discountList.get(0).getDiscountList().get_$4();
            switch (year){
                case 1:
                    discount = 10;
                    break;
                case 2:
                    discount = disCountBean.get_$2();
                    break;
                case 3:
                    discount = disCountBean.get_$3();
                    break;
                case 5:
                    discount = disCountBean.get_$5();
                    break;
            }

            RxTextToolUtil.getBuilder("").setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("2").setProportion(1.2f)
                    .append("年").append(" "+disCountBean.get_$2()).append("折").into(tv_year_2);
            RxTextToolUtil.getBuilder("").setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("3").setProportion(1.2f)
                    .append("年").append(" "+disCountBean.get_$3()).append("折").into(tv_year_3);
            RxTextToolUtil.getBuilder("").setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("5").setProportion(1.2f)
                    .append("年").append(" "+disCountBean.get_$5()).append("折").into(tv_year_5);

        } else {
            MoreYearDiscountResponse.ResultBean.DiscountListBean._$8Bean disCountBean = discountList.get(0).getDiscountList().get_$8();
            switch (year){
                case 1:
                    discount = 10;
                    break;
                case 2:
                    discount = disCountBean.get_$2();
                    break;
                case 3:
                    discount = disCountBean.get_$3();
                    break;
                case 5:
                    discount = disCountBean.get_$5();
                    break;
            }

            RxTextToolUtil.getBuilder("").setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("2").setProportion(1.2f)
                    .append("年").append(" "+disCountBean.get_$2()).append("折").into(tv_year_2);
            RxTextToolUtil.getBuilder("").setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("3").setProportion(1.2f)
                    .append("年").append(" "+disCountBean.get_$3()).append("折").into(tv_year_3);
            RxTextToolUtil.getBuilder("").setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("5").setProportion(1.2f)
                    .append("年").append(" "+disCountBean.get_$5()).append("折").into(tv_year_5);

        }

        // Example: year 3 with a table rate of 7.5 returns 7.5 / 10 = 0.75.
        return discount/10;
    }

    //折扣显示处理
    private void updateDiscountView(){
        // Switches the 2, 3 and 5 year buttons between the discount selector and the plain year
        // selector; the one-year button is never restyled. Called from onCreate with the Intent's
        // flag and again after the server's flag arrives.
        if(discountStatus){
            tv_year_2.setBackground(getResources().getDrawable(R.drawable.selector_recharge_theme_discount));
            tv_year_3.setBackground(getResources().getDrawable(R.drawable.selector_recharge_theme_discount));
            tv_year_5.setBackground(getResources().getDrawable(R.drawable.selector_recharge_theme_discount));
        }
        else{
            tv_year_2.setBackground(getResources().getDrawable(R.drawable.selector_recharge_theme_year));
            tv_year_3.setBackground(getResources().getDrawable(R.drawable.selector_recharge_theme_year));
            tv_year_5.setBackground(getResources().getDrawable(R.drawable.selector_recharge_theme_year));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device, preselected tier and discount flag are read first because the layout choice
        // and every later step depend on them; the device extra must be present, as its fields are
        // read without a check.
        Intent intent = getIntent();
        deviceBean = (DeviceBean) intent.getSerializableExtra("device");
        chooseServiceType = intent.getIntExtra("chooseServiceType",0);
        discountStatus = intent.getBooleanExtra("discountStatus",false);
        // Tiers 4 and above get activity_recharge2, lower ones activity_recharge; both layouts
        // must contain every id that initView and initRecharge look up.
        if(chooseServiceType>=4){
            setContentView(R.layout.activity_recharge2);
        }else {
            setContentView(R.layout.activity_recharge);
        }
        // Registers this app with WeChat so a payment can later be launched.
        api= WXAPIFactory.createWXAPI(this,null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        //获取当前服务类型
        if (deviceBean.getServiceType() == 0) {
            currentServiceType = 0;
        } else if(deviceBean.getServiceType() == 1 || deviceBean.getServiceType() == 3 || deviceBean.getServiceType() == 5){
            currentServiceType = 3;
        } else if(deviceBean.getServiceType() == 4 || deviceBean.getServiceType() == 6 || deviceBean.getServiceType() == 7){
            currentServiceType = 4;
        } else if(deviceBean.getServiceType() == 8 || deviceBean.getServiceType() == 9 || deviceBean.getServiceType() == 10){
            currentServiceType = 8;
        }

        // Must be read before initView, because initRecharge loops over this list to price the
        // tiers.
        serviceFeeBeans = (List<ServiceFeeVosBean>)intent.getSerializableExtra("serviceFeeVosBeans");
        // The dialog is only built here; Recharge is what shows it.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("正在创建订单，请稍后...");
        // Views are bound before the two discount calls below, which write into the year buttons.
        initView();

        updateDiscountView();
        // Runs asynchronously; until it answers, discountAll stays 1 and the 2, 3 and 5 year
        // buttons keep their layout text.
        getMoreYearDiscount();//请求折扣信息
    }

    /**
     * Builds a separate WeChat API instance and returns true only when the client's reported
     * supported API level reaches a fixed minimum; the pay button refuses to start an order
     * otherwise.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.getWXAppSupportAPI() >= 570425345;
        return sIsWXAppInstalledAndSupported;

    }

    /**
     * Binds all views and listeners, fills the price buttons through initRecharge, then writes the
     * current package summary: tier name, service expiry, SIM time, and the SMS and call counters.
     */
    private void initView() {
        HideIMEUtil.wrap(this);

        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getResources().getString(R.string.device_detail_orderdetails));
        mNav.setBtnText("新手引导");
        // The navigation bar's right text restarts the guide from step one.
        mNav.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideIndex = 0;
                showGuideView();
            }
        });

        txtServiceType = (TextView) findViewById(R.id.txtServiceType);
        txtExpirationTime = (TextView) findViewById(R.id.txtExpirationTime);
        tv_sms_total = (TextView) findViewById(R.id.tv_sms_total);
        tv_call_total = (TextView) findViewById(R.id.tv_call_total);
        tv_sim_time = (TextView) findViewById(R.id.tv_sim_time);
        txtTotalMoney = (AppCompatTextView) findViewById(R.id.txtTotalMoney);
        txtTotalMoneyOrigin = (AppCompatTextView) findViewById(R.id.txtTotalMoneyOrigin);
        // Strikes through the original total so it reads as the pre-discount price.
        txtTotalMoneyOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tv_sim_expiredtime = (TextView) findViewById(R.id.tv_sim_expiredtime);
        iv_sim_tip_2 = findViewById(R.id.iv_sim_tip_2);
        iv_sim_tip_2.setOnClickListener(this);

        txtDecs= findViewById(R.id.txtDecs);
        tv_vip_recharge_30 = (TextView) findViewById(R.id.tv_vip_recharge_30);
        tv_vip_recharge_100 = (TextView) findViewById(R.id.tv_vip_recharge_100);
        tv_vip_recharge_300 = (TextView) findViewById(R.id.tv_vip_recharge_300);
        tv_recharge_50 = (TextView) findViewById(R.id.tv_recharge_50);
        tv_recharge_100 = (TextView) findViewById(R.id.tv_recharge_100);
        tv_recharge_200 = (TextView) findViewById(R.id.tv_recharge_200);
        tv_recharge_sim = (TextView) findViewById(R.id.tv_recharge_sim);
        btn_recharge = findViewById(R.id.btn_recharge);
        iv_sim_tip = (ImageView) findViewById(R.id.iv_sim_tip);
        iv_sim_tip.setOnClickListener(this);
        txtDecs.setOnClickListener(this);

        tv_year_1 = (TextView) findViewById(R.id.tv_year_1);
        tv_year_2 = (TextView) findViewById(R.id.tv_year_2);
        tv_year_3 = (TextView) findViewById(R.id.tv_year_3);
        tv_year_5 = (TextView) findViewById(R.id.tv_year_5);
        tv_all_deduct = (TextView) findViewById(R.id.tv_all_deduct);
        tv_call_1 = (TextView) findViewById(R.id.tv_call_1);
        tv_call_2 = (TextView) findViewById(R.id.tv_call_2);
        tv_call_3 = (TextView) findViewById(R.id.tv_call_3);

        tv_recharge_sim.setOnClickListener(this);
        tv_vip_recharge_30.setOnClickListener(this);
        tv_vip_recharge_100.setOnClickListener(this);
        tv_vip_recharge_300.setOnClickListener(this);
        tv_recharge_50.setOnClickListener(this);
        tv_recharge_100.setOnClickListener(this);
        tv_recharge_200.setOnClickListener(this);
        tv_year_1.setOnClickListener(this);
        tv_year_2.setOnClickListener(this);
        tv_year_3.setOnClickListener(this);
        tv_year_5.setOnClickListener(this);
        btn_recharge.setOnClickListener(this);
        tv_call_1.setOnClickListener(this);
        tv_call_2.setOnClickListener(this);
        tv_call_3.setOnClickListener(this);

        // The SIM ICCID decides whether SIM renewal is offered; an empty or null value greys that
        // option out.
        iccid = deviceBean.getSimIccid();
        if(!TextUtils.isEmpty(iccid)){
            initRecharge(true);
        }else {
            initRecharge(false);
        }


        txtServiceType.setText(deviceBean.getServiceTypeNameCn());

        // Expiry is shown as a date; when DateUtil.compare_date on the full timestamp returns
        // anything but 1, the date turns txt_vip colour. A missing expiry shows 无.
        if (deviceBean.getServiceExpiredTime() != null){
            int re = DateUtil.compare_date(DateUtils.formatDate1(deviceBean.getServiceExpiredTime().time,"yyyy-MM-dd HH:mm:ss"));
            String expiration_time = DateUtils.formatDate1(deviceBean.getServiceExpiredTime().time,"yyyy-MM-dd");
            txtExpirationTime.setText(expiration_time);

            if (re != 1){
                txtExpirationTime.setTextColor(getResources().getColor(R.color.txt_vip));
            }

        }else {
            txtExpirationTime.setText("无");
        }

        //深色模式下的文字颜色
        if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            tv_sim_time.setTextColor(getResources().getColor(R.color.white));
        }else{
            tv_sim_time.setTextColor(getResources().getColor(R.color.black));
        }


        // Hidden by default; only the unbound-SIM branch below shows it.
        iv_sim_tip.setVisibility(View.GONE);

        // WiFi devices show no SIM time; devices without a card show a prompt plus the tip icon;
        // otherwise the remaining paid months are shown when the SIM state is 0 and a month count
        // exists, and the SIM expiry date is shown in other cases.
        if(deviceBean.isWifi()){//WIFI设备
            tv_sim_time.setText("无");
        }
        else if(TextUtils.isEmpty(deviceBean.getSimIccid())){
            tv_sim_time.setText("未绑定示例平台SIM卡");
            iv_sim_tip.setVisibility(View.VISIBLE);
        }
        else{
            if(deviceBean.getSimState()==0L && deviceBean.getSimPayMonth() != null){
                Integer month = deviceBean.getSimPayMonth();
                tv_sim_time.setText("剩余" + month +"个月");
            }else if (deviceBean.getSimExpiredTime() != null){
                int re = DateUtil.compare_date(DateUtils.formatDate1(deviceBean.getSimExpiredTime().time,"yyyy-MM-dd HH:mm:ss"));
                String simExpiredTime = DateUtils.formatDate1(deviceBean.getSimExpiredTime().time,"yyyy-MM-dd");
                // Both branches show the same date; only a result other than 1 adds the txt_vip
                // colour.
                if (re==1){
                    tv_sim_time.setText(simExpiredTime);
                }else {
                    tv_sim_time.setText(simExpiredTime);
                    tv_sim_time.setTextColor(getResources().getColor(R.color.txt_vip));
                }
            }
        }

        // A missing limit or count is taken as 0, so a device with neither shows "剩余0条/共0条" in
        // txt_vip colour, because 0 >= 0.
        Integer push_limit = 0,push_alrady = 0;
        if (deviceBean.getSmsPushLimit() != null){
            push_limit = deviceBean.getSmsPushLimit();
        }
        if (deviceBean.getSmsPushCount() != null){
            push_alrady = deviceBean.getSmsPushCount();
        }
        // Example: a limit of 550 with 100 sent gives "剩余450条/共550条" in the normal colour;
        // reaching the limit switches to txt_vip.
        if(push_alrady >= push_limit){
            tv_sms_total.setTextColor(getResources().getColor(R.color.txt_vip));
        }
        int push_remain = push_limit - push_alrady;
        tv_sms_total.setText("剩余" + push_remain + "条/共" + push_limit + "条");

        // Call counters follow the same rules and format as the SMS counters above.
        Integer phone_limit = 0,phone_alrady = 0;
        if (deviceBean.getCallPushLimit() != null){
            phone_limit = deviceBean.getCallPushLimit();
        }
        if (deviceBean.getCallPushCount() != null){
            phone_alrady = deviceBean.getCallPushCount();
        }
        if(phone_alrady >= phone_limit){
            tv_call_total.setTextColor(getResources().getColor(R.color.txt_vip));
        }
        int phone_remain = phone_limit - phone_alrady;
        tv_call_total.setText("剩余" + phone_remain + "条/共" + phone_limit + "条");
    }

    /**
     * Sets every price button's label and initial selection, prices the service tiers from the fee
     * list and the SIM year from the device, then calls showMoney once so the totals match the
     * preselected options; isSim says whether the device has a SIM ICCID.
     */
    private void initRecharge(boolean isSim){
        // Without a SIM the renewal button is disabled, so onClick never receives it, and
        // money_sim is forced to 0 further down.
        if(isSim!=true){//置灰：不可用
            tv_sim_expiredtime.setTextColor(getResources().getColor(R.color.text_dark));
            tv_sim_expiredtime.setAlpha(0.3f);
            iv_sim_tip_2.setVisibility(View.VISIBLE);
            tv_recharge_sim.setTextColor(getResources().getColor(R.color.text_dark));
            tv_recharge_sim.setEnabled(false);
            tv_recharge_sim.setAlpha(0.3f);
        } else {
            iv_sim_tip_2.setVisibility(View.GONE);
        }

        // LinkMovementMethod makes any clickable spans in the styled labels respond to touch.
        tv_vip_recharge_30.setMovementMethod(LinkMovementMethod.getInstance());
        tv_vip_recharge_100.setMovementMethod(LinkMovementMethod.getInstance());
        tv_vip_recharge_300.setMovementMethod(LinkMovementMethod.getInstance());
        tv_recharge_50.setMovementMethod(LinkMovementMethod.getInstance());
        tv_recharge_100.setMovementMethod(LinkMovementMethod.getInstance());
        tv_recharge_200.setMovementMethod(LinkMovementMethod.getInstance());
        tv_year_1.setMovementMethod(LinkMovementMethod.getInstance());
        tv_year_2.setMovementMethod(LinkMovementMethod.getInstance());
        tv_year_3.setMovementMethod(LinkMovementMethod.getInstance());
        tv_year_5.setMovementMethod(LinkMovementMethod.getInstance());
        tv_call_1.setMovementMethod(LinkMovementMethod.getInstance());
        tv_call_2.setMovementMethod(LinkMovementMethod.getInstance());
        tv_call_3.setMovementMethod(LinkMovementMethod.getInstance());

        RxTextToolUtil.getBuilder("").setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("1").setProportion(1.2f)
                .append("年").into(tv_year_1);

        // SMS and call labels show fixed prices that must stay consistent with the amounts onClick
        // stores, for example ¥50 here and money_sms = 5000 there.
        RxTextToolUtil.getBuilder("").setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("¥").append("50").setProportion(1.2f)
                .append("/550条").into(tv_recharge_50);
        RxTextToolUtil.getBuilder("").setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("¥").append("100").setProportion(1.2f)
                .append("/1200条").into(tv_recharge_100);
        RxTextToolUtil.getBuilder("").setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("¥").append("200").setProportion(1.2f)
                .append("/2500条").into(tv_recharge_200);

        RxTextToolUtil.getBuilder("").setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("¥").append("50").setProportion(1.2f)
                .append("/150条").into(tv_call_1);
        RxTextToolUtil.getBuilder("").setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("¥").append("200").setProportion(1.2f)
                .append("/700条").into(tv_call_2);
        RxTextToolUtil.getBuilder("").setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("¥").append("400").setProportion(1.2f)
                .append("/1500条").into(tv_call_3);

        // SIM yearly price comes from the device's data size: 30 gives 10000, 100 gives 20000, 300
        // gives 30000; any other size leaves money_sim at 0, so the label reads ¥0/年.
        switch (deviceBean.getSimData()){
            case 30:
                money_sim = 10000;
                break;
            case 100:
                money_sim = 20000;
                break;
            case 300:
                money_sim = 30000;
                break;
        }
        RxTextToolUtil.getBuilder("").setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("¥").append(money_sim/100+"")
                .setProportion(2f).setBold()
                .append("/年")
                .into(tv_recharge_sim);


        // Collapses the incoming tier the same way onCreate collapses the device's: 0, 1, 3, 5
        // select the type-3 button, 8, 9, 10 the type-8 button, and everything else the type-4
        // button. Because 0 also maps to 3, a tier is always selected when the screen opens.
        if(chooseServiceType==0||chooseServiceType==1||chooseServiceType==3||chooseServiceType==5){
            chooseServiceType = 3;
            tv_vip_recharge_30.setSelected(true);
            tv_vip_recharge_30.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else if(chooseServiceType==8||chooseServiceType==9||chooseServiceType==10){
            chooseServiceType = 8;
            tv_vip_recharge_300.setSelected(true);
            tv_vip_recharge_300.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else {
            chooseServiceType = 4;
            tv_vip_recharge_100.setSelected(true);
            tv_vip_recharge_100.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        // Default add-ons: the ¥100 SMS pack, one year and the ¥200 call pack, matching money_sms
        // and money_call set below.
        tv_recharge_100.setSelected(true);
        tv_recharge_100.setTextColor(getResources().getColor(R.color.colorPrimary));

        tv_year_1.setSelected(true);
        tv_year_1.setTextColor(getResources().getColor(R.color.colorPrimary));

        tv_call_2.setSelected(true);
        tv_call_2.setTextColor(getResources().getColor(R.color.colorPrimary));



        // 获取serviceFeeBeans中的价格
        for (int i = 0;i<serviceFeeBeans.size();i++){
            // Each entry gives an origin fee and an optional discount string; payPrice is origin
            // fee times discount truncated to int, and an empty discount means times 1. Example:
            // origin 29900 with discount "0.8" gives 23920 to pay and a label of ¥299/年 from the
            // integer division 29900 / 100.
            serviceDeductFee = serviceFeeBeans.get(i).getDiscountFee();//抵扣费用
            float toVip = TextUtils.isEmpty(serviceFeeBeans.get(i).getDiscount())?1:Float.parseFloat(serviceFeeBeans.get(i).getDiscount());
            int price = (int)(serviceFeeBeans.get(i).getOriginFee());
            int payPrice = (int)(serviceFeeBeans.get(i).getOriginFee()*toVip);//计算年费金额针对升级用户
            // Only types 3, 4 and 8 are priced; other entries still overwrite serviceDeductFee.
            // The entry matching chooseServiceType also sets money_service and money_service_ori,
            // the latter being the undiscounted price.
            if(serviceFeeBeans.get(i).getServiceType() == 3) {
                money_service_V1 = payPrice;
                money_service_V1_Ori = price;
                RxTextToolUtil.getBuilder("").setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(serviceFeeBeans.get(i).getNameCn()+"\n")
                        .append("\n").setProportion(0.3f)
                        .append("¥").append(price/100+"")
                        .setProportion(2f).setBold()
                        .append("/年")
                        .into(tv_vip_recharge_30);
                if(chooseServiceType == 3){
                    money_service = money_service_V1;
                    money_service_ori = price;
                }
            } else if(serviceFeeBeans.get(i).getServiceType() == 4) {
                money_service_V2 = payPrice;
                money_service_V2_Ori = price;
                RxTextToolUtil.getBuilder("").setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(serviceFeeBeans.get(i).getNameCn()+"\n")
                        .append("\n").setProportion(0.3f)
                        .append("¥").append(price/100+"")
                        .setProportion(2f).setBold()
                        .append("/年")
                        .into(tv_vip_recharge_100);
                if(chooseServiceType == 4){
                    money_service = money_service_V2;
                    money_service_ori = price;
                }
            } else if(serviceFeeBeans.get(i).getServiceType() == 8) {
                money_service_SVIP = payPrice;
                money_service_SVIP_Ori = price;
                RxTextToolUtil.getBuilder("").setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(serviceFeeBeans.get(i).getNameCn()+"\n")
                        .append("\n").setProportion(0.3f)
                        .append("¥").append(price/100+"")
                        .setProportion(2f).setBold()
                        .append("/年")
                        .into(tv_vip_recharge_300);
                if(chooseServiceType == 8){
                    money_service = money_service_SVIP;
                    money_service_ori = price;
                }
            }
        }

        if(isSim){//分情况处理SIM充值
            // With SIM state 0 and a known month count, renewal is preselected and priced only
            // when fewer than 12 paid months remain; 12 or more sets money_sim to 0 but leaves the
            // button enabled, so the user can still select it.
            if(deviceBean.getSimState()==0L && deviceBean.getSimPayMonth() != null){
                if(deviceBean.getSimPayMonth() < 12){
                    //剩余不足12个月的 可以续充
                    tv_recharge_sim.setSelected(true);
                    tv_recharge_sim.setTextColor(getResources().getColor(R.color.colorPrimary));
                    switch (deviceBean.getSimData()){
                        case 30:
                            money_sim = 10000;
                            break;
                        case 100:
                            money_sim = 20000;
                            break;
                        case 300:
                            money_sim = 30000;
                            break;
                    }
                } else {
                    money_sim = 0;
                }

            }
            else{
                // Otherwise the remaining time runs from the SIM expiry to the current time
                // formatted in GMT+8. Renewal is preselected when that gap is below 31536000,
                // which is 365 × 86400, in the unit DateUtils.stringToLong returns; a longer gap
                // sets money_sim to 0.
                if(deviceBean.getSimExpiredTime() != null){
                    //北京时间处理
                    String simExpiredtime = DateUtils.formatDate1(deviceBean.getSimExpiredTime().time, "yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    String systemTime = sdf.format(new Date());
                    try {
                        long beijingSimExpiredTime = DateUtils.stringToLong(simExpiredtime, "yyyy-MM-dd HH:mm");
                        long beijingSystemTime = DateUtils.stringToLong(systemTime, "yyyy-MM-dd HH:mm");
                        if(beijingSimExpiredTime - beijingSystemTime < 31536000L){
                            tv_recharge_sim.setSelected(true);
                            tv_recharge_sim.setTextColor(getResources().getColor(R.color.colorPrimary));
                            switch (deviceBean.getSimData()){
                                case 30:
                                    money_sim = 10000;
                                    break;
                                case 100:
                                    money_sim = 20000;
                                    break;
                                case 300:
                                    money_sim = 30000;
                                    break;
                            }
                        }else {
                            money_sim = 0;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            money_sim = 0;
        }

        // Matches the preselected ¥100 SMS and ¥200 call buttons.
        money_sms = 10000;
        money_call = 20000;
        // First totals computation; at this point year is 1 and discountAll is 1.
        showMoney();

        // Guide targets are looked up here, and initGuideView then registers them.
        ll_current_package = findViewById(R.id.ll_current_package);
        ll_recharge_package = findViewById(R.id.ll_recharge_package);
        ll_sms_package = findViewById(R.id.ll_sms_package);
        initGuideView();

    }

    /**
     * Pairs three highlight targets with their texts by index; clearing first keeps repeated calls
     * from adding duplicates. The ll_* fields must be bound before this runs, which initRecharge
     * does just before calling it.
     */
    private void initGuideView(){
        guideViewList.clear();
        descriptionList.clear();
        guideViewList.add(ll_current_package);
        descriptionList.add("您当前的服务套餐");

        guideViewList.add(ll_recharge_package);
        descriptionList.add("1.选择您需要的服务类型或流量\n2.确定购买时长");

        guideViewList.add(ll_sms_package);
        descriptionList.add("可根据需求购买短信数量（可选）");
    }


    /**
     * Sends the current selection to create an order and, on success, launches WeChat payment. It
     * relies on showMoney having run after the last change, because it sends money_sim_all and
     * money_service_all rather than recomputing them.
     */
    private void Recharge() {
        // Refuses when every amount is 0. money_service_all is the figure checked, so a tier whose
        // charge came out as 0 does not count; the 1-fen rule in showMoney keeps a lone tier above
        // 0.
        if(money_sms==0&&money_call==0&&money_sim==0&&money_service_all==0){
            Toast.makeText(mContext, getResources().getString(R.string.please_choose_service), Toast.LENGTH_SHORT).show();
            return;
        }
        //显示进度条
        mProgressDialog.show();

        String deviceGuid = deviceBean.getGuid();
        String deviceSubid = String.valueOf(deviceBean.getSubuid());
        String simIccid = deviceBean.getSimIccid();
        // paramsMap is inherited shared state, cleared so no keys from an earlier request remain.
        paramsMap.clear();
        paramsMap.put("deviceGuid", deviceGuid);
        paramsMap.put("deviceSubid", deviceSubid);
        paramsMap.put("simIccid", simIccid);
        paramsMap.put("applyflag", "0");
        // Each add-on is sent only when chosen; the SIM amount sent is the multi-year, discounted
        // money_sim_all, while SMS and call are single amounts.
        if(money_sim!=0){
            paramsMap.put("simMoney", String.valueOf(money_sim_all));
        }
        if(money_sms!=0){
            paramsMap.put("smsMoney", String.valueOf(money_sms));
        }
        if(money_call!=0){
            paramsMap.put("callMoney", String.valueOf(money_call));
        }
        // Tier 0 means no service purchase, so neither serviceMoney nor serviceType is sent.
        if(chooseServiceType!=0){
            paramsMap.put("serviceMoney", String.valueOf(money_service_all));
            paramsMap.put("serviceType", String.valueOf(chooseServiceType));
        }
        paramsMap.put("depositYear", String.valueOf(year));
        paramsMap.put("serviceValidate", "true");//是否校验设备服务类型

        APIActionOld.rechargeCHMore(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Recharge has already shown the dialog, so it is shown again only if it was
                // closed in between.
                if(mProgressDialog != null && !mProgressDialog.isShowing()){
                    mProgressDialog.show();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if(mProgressDialog != null && mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response ret, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if(mProgressDialog != null && mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }

                RechargeResponseModel model = JsonUtils.fromJson(result, RechargeResponseModel.class);
                // A failed result may still carry an order code, in which case the order counts as
                // placed and the user is told it will be processed; otherwise the string result
                // picks the message, and "login" sends the user to sign in again.
                if(!model.isSuccess()){
                    if(model.getResult() instanceof String){
                        String info = (String)model.getResult();
                        if(!TextUtils.isEmpty(model.getOrderCode())){
                            String order = model.getOrderCode();
                            Toast.makeText(mContext, "订单号: "+order+"\n您已经下单成功，我们会在1个工作日处理完毕！", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if(TextUtils.isEmpty(info)){
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }else if("login".equals(info)){
                            relogin();
                        }else if("serviceType error".equals(info)){//服务类型错误
                            Toast.makeText(mContext, "服务类型错误", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                //订单创建成功
                final WeiXinPayModelOld weiXinPayModel = JsonUtils.fromJson(result, WeiXinPayModelOld.class);
                if(weiXinPayModel == null){
                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Copies the prepay fields one to one; orderCodeId is also parsed with
                // Long.parseLong, so it must be a decimal number.
                PayModel payModel = new PayModel();
                payModel.setAppId(weiXinPayModel.getAppid());
                payModel.setPartnerId(weiXinPayModel.getPartnerid());
                payModel.setPrepayId(weiXinPayModel.getPrepayid());
                payModel.setNonceStr(weiXinPayModel.getNoncestr());
                payModel.setTimeStamp(weiXinPayModel.getTimestamp());
                payModel.setPackageValue(weiXinPayModel.getPackageX());
                payModel.setSign(weiXinPayModel.getSign());
                payModel.setExtData("app data");
                payModel.setOrderId(weiXinPayModel.getOrderCode());
                payModel.setOrderCodeId(weiXinPayModel.getOrderCodeId());
                long orderCodeId = Long.parseLong(weiXinPayModel.getOrderCodeId());
                payModel.setOrderIdNew(orderCodeId);

                // The payable amount is recomputed from the same four fields showMoney summed, so
                // it equals the shown total. Example: 10000 SMS + 20000 call + 0 SIM + 23920
                // service = 53920, shown as 539.20 元.
                int total = money_sms+money_call+money_sim_all+money_service_all;
                payModel.setMoney(total);//应付
                Intent intent = new Intent(mContext, WXPayEntryActivity.class);
                intent.putExtra("payModel",payModel);
                intent.putExtra("device", deviceBean);
                startActivity(intent);
                // Finishing removes this screen from the back stack once payment has been handed
                // over.
                finish();
            }

            @Override
            public void onError(Response ret, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if(mProgressDialog != null && mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each id handles one control; every pricing branch ends in showMoney so the totals and
        // the amounts Recharge sends follow the new state.
        switch (view.getId()) {
            // Explains the missing-SIM case in a dialog built from HTML strings; its confirm text
            // closes it.
            case R.id.iv_sim_tip_2:
                final View confimView = LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_custom_popup_sim, null);
                TextView txtSure = (TextView)confimView.findViewById(R.id.txtSure);
                TextView txtA = (TextView)confimView.findViewById(R.id.txtSIM_A);
                TextView txtB = (TextView)confimView.findViewById(R.id.txtSIM_B);
                TextView txtC = (TextView)confimView.findViewById(R.id.txtSIM_C);
                txtA.setText(Html.fromHtml(getString(R.string.nosim_a)));
                txtB.setText(Html.fromHtml(getString(R.string.nosim_b)));
                txtC.setText(Html.fromHtml(getString(R.string.nosim_c)));

                AlertDialog al = new AlertDialog.Builder(mContext).setView(confimView).show();
                al.setCancelable(true);
                txtSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        al.dismiss();
                    }
                });
                break;
            // Notice for devices without a bound SIM, closed by its single button.
            case R.id.iv_sim_tip:
                new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                        .title("温馨提示")
                        .titleGravity(GravityEnum.CENTER)
                        .content("检测您的设备未使用示例平台专用SIM卡，无法显示和提醒流量到期时间。为保证设备联网正常，建议您使用示例平台SIM卡，详情咨询 4000000000转6。")
                        .positiveText(R.string.probe_closed)
                        .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            // Orders are only created when a WeChat client with sufficient API support is present;
            // otherwise a long toast asks the user to install it.
            case R.id.btn_recharge:
                boolean available = isWXAppInstalledAndSupported();
                if(available){
                    Recharge();
                }else{
                    Toast.makeText(this,"支付调起失败，请先安装微信客户端！",Toast.LENGTH_LONG).show();
                }
                break;
            // SMS packs act as a radio group that can be emptied: tapping the selected pack clears
            // it to 0, tapping another selects it alone. Prices are 5000, 10000 and 20000.
            case R.id.tv_recharge_50://///////////短信
                if(tv_recharge_50.isSelected()){
                    tv_recharge_50.setSelected(false);
                    tv_recharge_50.setTextColor(getResources().getColor(R.color.gray));
                    money_sms = 0;
                }else {
                    tv_recharge_100.setSelected(false);
                    tv_recharge_100.setTextColor(getResources().getColor(R.color.gray));
                    tv_recharge_200.setSelected(false);
                    tv_recharge_200.setTextColor(getResources().getColor(R.color.gray));
                    tv_recharge_50.setSelected(true);
                    tv_recharge_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                    money_sms = 5000;
                }
                showMoney();
                break;
            case R.id.tv_recharge_100:
                if(tv_recharge_100.isSelected()){
                    tv_recharge_100.setSelected(false);
                    tv_recharge_100.setTextColor(getResources().getColor(R.color.gray));
                    money_sms = 0;
                }else {
                    tv_recharge_50.setSelected(false);
                    tv_recharge_50.setTextColor(getResources().getColor(R.color.gray));
                    tv_recharge_200.setSelected(false);
                    tv_recharge_200.setTextColor(getResources().getColor(R.color.gray));
                    tv_recharge_100.setSelected(true);
                    tv_recharge_100.setTextColor(getResources().getColor(R.color.colorPrimary));
                    money_sms = 10000;
                }
                showMoney();
                break;
            case R.id.tv_recharge_200:
                if(tv_recharge_200.isSelected()){
                    tv_recharge_200.setSelected(false);
                    tv_recharge_200.setTextColor(getResources().getColor(R.color.gray));
                    money_sms = 0;
                }else {
                    tv_recharge_50.setSelected(false);
                    tv_recharge_50.setTextColor(getResources().getColor(R.color.gray));
                    tv_recharge_100.setSelected(false);
                    tv_recharge_100.setTextColor(getResources().getColor(R.color.gray));
                    tv_recharge_200.setSelected(true);
                    tv_recharge_200.setTextColor(getResources().getColor(R.color.colorPrimary));
                    money_sms = 20000;
                }
                showMoney();
                break;
            // Call packs follow the same pattern, at 5000, 20000 and 40000.
            case R.id.tv_call_1://////////////通话
                if(tv_call_1.isSelected()){
                    tv_call_1.setSelected(false);
                    tv_call_1.setTextColor(getResources().getColor(R.color.gray));
                    money_call = 0;
                }else {
                    tv_call_1.setSelected(true);
                    tv_call_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_call_2.setSelected(false);
                    tv_call_2.setTextColor(getResources().getColor(R.color.gray));
                    tv_call_3.setSelected(false);
                    tv_call_3.setTextColor(getResources().getColor(R.color.gray));
                    money_call = 5000;
                }
                showMoney();
                break;
            case R.id.tv_call_2:
                if(tv_call_2.isSelected()){
                    tv_call_2.setSelected(false);
                    tv_call_2.setTextColor(getResources().getColor(R.color.gray));
                    money_call = 0;
                }else {
                    tv_call_1.setSelected(false);
                    tv_call_1.setTextColor(getResources().getColor(R.color.gray));
                    tv_call_2.setSelected(true);
                    tv_call_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_call_3.setSelected(false);
                    tv_call_3.setTextColor(getResources().getColor(R.color.gray));
                    money_call = 20000;
                }
                showMoney();
                break;
            case R.id.tv_call_3:
                if(tv_call_3.isSelected()){
                    tv_call_3.setSelected(false);
                    tv_call_3.setTextColor(getResources().getColor(R.color.gray));
                    money_call = 0;
                }else {
                    tv_call_1.setSelected(false);
                    tv_call_1.setTextColor(getResources().getColor(R.color.gray));
                    tv_call_2.setSelected(false);
                    tv_call_2.setTextColor(getResources().getColor(R.color.gray));
                    tv_call_3.setSelected(true);
                    tv_call_3.setTextColor(getResources().getColor(R.color.colorPrimary));
                    money_call = 40000;
                }
                showMoney();
                break;
            // Tier buttons form another group that can be emptied. Deselecting sets the tier to 0,
            // which moves getDiscount to the _$0 table; selecting copies that tier's discounted
            // and original prices. discountAll is recomputed in both cases because the rate table
            // depends on the tier.
            case R.id.tv_vip_recharge_30:////////////服务类型
                if(tv_vip_recharge_30.isSelected()){
                    tv_vip_recharge_30.setSelected(false);
                    tv_vip_recharge_30.setTextColor(getResources().getColor(R.color.gray));
                    money_service = 0;
                    chooseServiceType = 0;
                    money_service_ori = 0;
                }else {
                    tv_vip_recharge_100.setSelected(false);
                    tv_vip_recharge_100.setTextColor(getResources().getColor(R.color.gray));
                    tv_vip_recharge_300.setSelected(false);
                    tv_vip_recharge_300.setTextColor(getResources().getColor(R.color.gray));
                    tv_vip_recharge_30.setSelected(true);
                    tv_vip_recharge_30.setTextColor(getResources().getColor(R.color.colorPrimary));
                    money_service = money_service_V1;
                    chooseServiceType = 3;
                    money_service_ori = money_service_V1_Ori;
                }
                discountAll = getDiscount();
                showMoney();
                break;
            case R.id.tv_vip_recharge_100:
                if(tv_vip_recharge_100.isSelected()){
                    tv_vip_recharge_100.setSelected(false);
                    tv_vip_recharge_100.setTextColor(getResources().getColor(R.color.gray));
                    money_service = 0;
                    chooseServiceType = 0;
                    money_service_ori = 0;
                }else {
                    tv_vip_recharge_30.setSelected(false);
                    tv_vip_recharge_30.setTextColor(getResources().getColor(R.color.gray));
                    tv_vip_recharge_300.setSelected(false);
                    tv_vip_recharge_300.setTextColor(getResources().getColor(R.color.gray));
                    tv_vip_recharge_100.setSelected(true);
                    tv_vip_recharge_100.setTextColor(getResources().getColor(R.color.colorPrimary));
                    money_service = money_service_V2;
                    chooseServiceType = 4;
                    money_service_ori = money_service_V2_Ori;
                }
                discountAll = getDiscount();
                showMoney();
                break;
            case R.id.tv_vip_recharge_300:
                if(tv_vip_recharge_300.isSelected()){
                    tv_vip_recharge_300.setSelected(false);
                    tv_vip_recharge_300.setTextColor(getResources().getColor(R.color.gray));
                    money_service = 0;
                    chooseServiceType = 0;
                    money_service_ori = 0;
                }else {
                    tv_vip_recharge_30.setSelected(false);
                    tv_vip_recharge_30.setTextColor(getResources().getColor(R.color.gray));
                    tv_vip_recharge_100.setSelected(false);
                    tv_vip_recharge_100.setTextColor(getResources().getColor(R.color.gray));
                    tv_vip_recharge_300.setSelected(true);
                    tv_vip_recharge_300.setTextColor(getResources().getColor(R.color.colorPrimary));
                    money_service = money_service_SVIP;
                    chooseServiceType = 8;
                    money_service_ori = money_service_SVIP_Ori;
                }
                discountAll = getDiscount();
                showMoney();
                break;
            // This button only receives clicks when a SIM is bound; selecting reprices from the
            // data size, deselecting sets money_sim to 0.
            case R.id.tv_recharge_sim:////////////sim充值时间
                if(tv_recharge_sim.isSelected()){
                    tv_recharge_sim.setSelected(false);
                    tv_recharge_sim.setTextColor(getResources().getColor(R.color.gray));
                    money_sim = 0;
                }else {
                    tv_recharge_sim.setSelected(true);
                    tv_recharge_sim.setTextColor(getResources().getColor(R.color.colorPrimary));

                    switch (deviceBean.getSimData()){
                        case 30:
                            money_sim = 10000;
                            break;
                        case 100:
                            money_sim = 20000;
                            break;
                        case 300:
                            money_sim = 30000;
                            break;
                    }
                }
                discountAll = getDiscount();
                showMoney();
                break;
            // Year buttons form a strict radio group, so one is always selected. Year 1 sets
            // discountAll to 1 directly instead of calling getDiscount, which would return the
            // same value.
            case R.id.tv_year_1:////////////年数
                tv_year_1.setSelected(true);
                tv_year_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_year_2.setSelected(false);
                tv_year_2.setTextColor(getResources().getColor(R.color.gray));
                tv_year_3.setSelected(false);
                tv_year_3.setTextColor(getResources().getColor(R.color.gray));
                tv_year_5.setSelected(false);
                tv_year_5.setTextColor(getResources().getColor(R.color.gray));
                year = 1;
                discountAll = 1;
                showMoney();
                break;
            // Years 2, 3 and 5 read their rate from the current tier's table; for example a year-2
            // rate of 9 makes discountAll 0.9.
            case R.id.tv_year_2:
                tv_year_2.setSelected(true);
                tv_year_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_year_1.setSelected(false);
                tv_year_1.setTextColor(getResources().getColor(R.color.gray));
                tv_year_3.setSelected(false);
                tv_year_3.setTextColor(getResources().getColor(R.color.gray));
                tv_year_5.setSelected(false);
                tv_year_5.setTextColor(getResources().getColor(R.color.gray));
                year = 2;
                discountAll = getDiscount();
                showMoney();
                break;
            case R.id.tv_year_3:
                tv_year_3.setSelected(true);
                tv_year_3.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_year_1.setSelected(false);
                tv_year_1.setTextColor(getResources().getColor(R.color.gray));
                tv_year_2.setSelected(false);
                tv_year_2.setTextColor(getResources().getColor(R.color.gray));
                tv_year_5.setSelected(false);
                tv_year_5.setTextColor(getResources().getColor(R.color.gray));
                year = 3;
                discountAll = getDiscount();
                showMoney();
                break;
            case R.id.tv_year_5:
                tv_year_5.setSelected(true);
                tv_year_5.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_year_1.setSelected(false);
                tv_year_1.setTextColor(getResources().getColor(R.color.gray));
                tv_year_2.setSelected(false);
                tv_year_2.setTextColor(getResources().getColor(R.color.gray));
                tv_year_3.setSelected(false);
                tv_year_3.setTextColor(getResources().getColor(R.color.gray));
                year = 5;
                discountAll = getDiscount();
                showMoney();
                break;
            // Reuses the SIM popup layout to show the three description strings as plain text.
            case R.id.txtDecs:
                final View confimView2 = LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_custom_popup_sim, null);
                TextView txtSure2 = (TextView)confimView2.findViewById(R.id.txtSure);
                TextView txtA2 = (TextView)confimView2.findViewById(R.id.txtSIM_A);
                TextView txtB2 = (TextView)confimView2.findViewById(R.id.txtSIM_B);
                TextView txtC2 = (TextView)confimView2.findViewById(R.id.txtSIM_C);
                txtA2.setText(R.string.desc_a);
                txtB2.setText(R.string.desc_b);
                txtC2.setText(R.string.desc_c);

                AlertDialog al4 = new AlertDialog.Builder(mContext).setView(confimView2).show();
                al4.setCancelable(true);
                txtSure2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        al4.dismiss();
                    }
                });
                break;
        }

    }

    /**
     * Derives the service and SIM totals from the shared fields, then renders the payable amount,
     * the savings and the struck-through original price. It writes money_service_all and
     * money_sim_all, which Recharge sends, so it must run after every change to a price, tier,
     * year or discount.
     */
    private void showMoney(){
        // Only an upgrade above the device's current tier subtracts serviceDeductFee. Example:
        // tier 4 over current 3 with money_service 10000, year 3, discountAll 0.5 and deduction
        // 2000 gives (int)(10000 × 3 × 0.5) − 2000 = 13000; the same choice without an upgrade
        // gives 15000.
        if(chooseServiceType > currentServiceType){
            if(money_service == 0){
                money_service_all = 0;
            }else{
                money_service_all = (int)(money_service * year * discountAll) - serviceDeductFee;
            }
        }else {
            money_service_all = (int)(money_service * year * discountAll);
        }

        //已选服务但服务费不大于0时：未选其他项目则服务费记为1分，否则为0
        if(chooseServiceType != 0 && money_service_all <= 0){
            // Example: a deduction of 30000 against 15000 gives −15000; with no SMS, call or SIM
            // the charge becomes 1, otherwise 0, and either way the order total is above 0.
            if(money_sms==0&&money_call==0&&money_sim==0){
                money_service_all = 1;
            } else {
                money_service_all = 0;
            }
        }

        // The multi-year rate applies to SIM as well, e.g. 20000 × 2 × 0.5 = 20000.
        money_sim_all = (int)(money_sim * year * discountAll);
        int cur = (money_sms+money_call+money_sim_all+money_service_all);

        //实际支付显示
        float curPay = cur/100f;
        // Amounts are in hundredths, so 53920 is formatted as 539.20.
        DecimalFormat df = new DecimalFormat("0.00");
        String strValue = df.format(curPay);
        RxTextToolUtil.getBuilder("").setBold().append("应付 ").append(strValue)
                .setForegroundColor(getResources().getColor(R.color.colorPrimary))
                .setBold().setProportion(1.5f).append(" 元")
                .into(txtTotalMoney);

        //优惠
        float curDeduct = ((money_service_ori + money_sim) * year + money_sms + money_call)/100f;
        // curDeduct is the undiscounted price: (original tier fee + SIM fee) × years + SMS + call,
        // before the multi-year rate, the fee-list discount and the upgrade deduction; the savings
        // are that minus the payable figure. Example: (29900 + 20000) × 2 + 10000 + 20000 =
        // 129800, shown as 1298.00.
        df = new DecimalFormat("0.00");
        String strDeductValue = df.format(curDeduct-curPay);
        RxTextToolUtil.getBuilder("").setBold().append("优惠: ").setForegroundColor(getResources().getColor(R.color.black))
                .setBold().append(strDeductValue)
                .setForegroundColor(getResources().getColor(R.color.colorPrimary))
                .setBold().setProportion(1.5f).append(" 元")
                .into(tv_all_deduct);

        //原价
        df = new DecimalFormat("0.00");
        // The struck-through original price is that same undiscounted sum.
        txtTotalMoneyOrigin.setText(df.format(curDeduct)+"元");
    }

    /**
     * Shows the overlay for step guideIndex, which must be a valid index into guideViewList; each
     * navigation button hides the current overlay and calls this method again for the new index,
     * and the chain ends once the index leaves the list.
     */
    public void showGuideView(){
        View contentView = null;
        View view = guideViewList.get(guideIndex);
        GuideView2.Direction direction = GuideView2.Direction.BOTTOM;
        contentView = View.inflate(mContext, R.layout.guide_view_bg, null);
        // The last step uses the alternate layout and places the tip above its target instead of
        // below.
        if((guideViewList.size() - guideIndex) <=1){
            contentView = View.inflate(mContext, R.layout.guide_view_bg2, null);
            direction = GuideView2.Direction.TOP;
        }
        TextView tv_description = contentView.findViewById(R.id.tv_description);
        tv_description.setText(descriptionList.get(guideIndex));

        TextView tv_guide_content = contentView.findViewById(R.id.tv_guide_content);
        // The counter reads step/total, e.g. "2/3" at index 1.
        tv_guide_content.setText(guideIndex+1+"/"+guideViewList.size());

        Button btn_guide_next = contentView.findViewById(R.id.btn_guide_next);
        btn_guide_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving past the last step hides the overlay without showing another; guideIndex
                // is then left equal to the list size, and the navigation bar resets it to 0
                // before the next run.
                guideIndex++;
                guideViewTest.hide();
                if(guideIndex < guideViewList.size()){
                    showGuideView();
                }
            }
        });

        Button btn_guide_previous = contentView.findViewById(R.id.btn_guide_previous);
        // The first step cannot go back; the forward button's label is only set for later steps,
        // so step one keeps the layout's own text.
        if(guideIndex == 0){
            btn_guide_previous.setEnabled(false);
            btn_guide_previous.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius));
            btn_guide_previous.setTextColor(getResources().getColor(R.color.gray));
        } else {
            btn_guide_previous.setEnabled(true);
            btn_guide_previous.setBackground(getResources().getDrawable(R.drawable.shape_white_radius));
            btn_guide_previous.setTextColor(getResources().getColor(R.color.white));
            // On the final step the forward button is labelled 关闭, since pressing it ends the
            // guide.
            if(guideIndex == guideViewList.size() -1){
                btn_guide_next.setText("关闭");
            } else {
                btn_guide_next.setText("下一步");
            }
        }

        btn_guide_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideIndex--;
                guideViewTest.hide();
                if(guideIndex >= 0){
                    showGuideView();
                }
            }
        });

        TextView tv_skip = contentView.findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping resets the index so the guide starts from step one next time.
                guideIndex = 0;
                guideViewTest.hide();
            }
        });

        // Builds a rectangular highlight over the target with the tip view on a shadow background;
        // the field is replaced so the button handlers above hide this instance.
        guideViewTest = GuideView2.Builder.newInstance(mContext)
                .setTargetView(view)
                .setCustomGuideView(contentView)
                .setDirction(direction)
                .setShape(GuideView2.MyShape.RECTANGULAR)
                .setBgColor(getResources().getColor(R.color.shadow))
                .setRadius(10)
                .build();

        guideViewTest.show();
    }
}
