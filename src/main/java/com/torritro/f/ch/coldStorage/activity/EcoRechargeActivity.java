/*
 * Lets the user pay for a device's service plan by WeChat or Alipay, either as a new order
 * described by loose intent extras or as settlement of an unpaid bill passed in as an object.
 * onCreate reads the launch extras into fields, shows the fee and the chosen plan type, then asks
 * the server for the device's current service info to fill the top panel. The pay button sends
 * those same fields to one of two order-creating requests, and on a successful reply hands the
 * payment data plus the launch extras on to a WeChat or Alipay entry activity and finishes itself.
 * The fields payType, billPayType, billId and totalFee are shared by the click handlers and both
 * request builders, so onCreate must set them before any tap is handled.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.R;
import com.torritro.f.ch.alipay.AliPayEntryActivity;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.databinding.ActivityRechargeEcoBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.CreateDepositResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceInfoResponse;
import com.torritro.f.ch.network.newModel.EcoBillDetailDTO;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.EcoUnPaidBillDTO;
import com.torritro.f.ch.network.newModel.SignAgreementBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.model.PayModel;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class EcoRechargeActivity extends BaseActivity {
    /**
     * View references copied out of the data binding in onCreate; initView, updateTopView and the
     * button label all use them, so they must be assigned before those run.
     */
    NavigationBar nav_bar;
    TextView tv_service_name;
    TextView tv_service_expire;
    TextView tv_voice_count;
    TextView tv_sms_count;
    TextView tv_pay_type_name;
    TextView tv_bill_money;
    LinearLayout ll_pay_weichat;
    ImageView iv_select_wechat;
    LinearLayout ll_pay_ali;
    ImageView iv_select_alipay;
    Button btn_recharge;

    /**
     * Required launch extra: onCreate reads its pay type without a null check, and both payment
     * paths forward it unchanged to the next activity.
     */
    private EcoInfoResponse.DataBean ecoData;
    /**
     * At most one of this and ecoBillDetailDTO is set; whichever is present supplies deviceId,
     * billId, payTypeWay and the fee.
     */
    private EcoUnPaidBillDTO ecoUnPaidBill;
    private EcoBillDetailDTO ecoBillDetailDTO;
    private DeviceServiceInfoResponse.DataBean deviceServiceInfo;
    private long deviceId;
    /**
     * 0 on both bill paths; when 1, only Alipay is offered and the pay button goes through
     * createEcoOrderAndSign instead of rechargeService.
     */
    private int billPayType;
    /**
     * When 2, rechargeService also sends payTypeWay; both bill paths force it to 2.
     */
    private int ecoPayType;
    /**
     * 4 selects WeChat and 5 selects Alipay, matching the two option rows; WeChat is the default
     * until a row is tapped or billPayType is 1.
     */
    private int payType = 4;
    /**
     * Stays 0 unless a bill extra supplies it; rechargeService adds ecoBillId only when this is
     * positive.
     */
    private int billId;
    /**
     * Amount in hundredths of the displayed yuan unit: a value of 1990 is shown as 1990 / 100f =
     * "19.9元".
     */
    private int totalFee;
    /**
     * Filled only on the loose-extras path; on bill paths it stays 0 but is still sent by
     * rechargeService.
     */
    private int timeLength;
    private boolean changePayType;
    private int payTypeWay;
    private boolean closeEco;
    /**
     * Created once in onCreate and shared by both order requests: shown in onRequestBefore and
     * dismissed in each success, failure and error callback.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRechargeEcoBinding binding = (ActivityRechargeEcoBinding) DataBindingUtil.setContentView(this, R.layout.activity_recharge_eco);
        nav_bar = binding.navBar;
        tv_service_name = binding.tvServiceName;
        tv_service_expire = binding.tvServiceExpire;
        tv_voice_count = binding.tvVoiceCount;
        tv_sms_count = binding.tvSmsCount;
        tv_pay_type_name = binding.tvPayTypeName;
        tv_bill_money = binding.tvBillMoney;
        ll_pay_weichat = binding.llPayWeichat;
        iv_select_wechat = binding.ivSelectWechat;
        ll_pay_ali = binding.llPayAli;
        iv_select_alipay = binding.ivSelectAlipay;
        btn_recharge = binding.btnRecharge;
        Intent intent = getIntent();
        ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
        // The label comes from ecoData's own pay type, not from the ecoPayType field set below; 1
        // and 2 have labels and any other value shows "--".
        if (ecoData.getEcoPayType() == 1) {
            tv_pay_type_name.setText("固定支付");
        } else if (ecoData.getEcoPayType() == 2) {
            tv_pay_type_name.setText("先节能后支付");
        } else {
            tv_pay_type_name.setText("--");
        }
        // When a key is absent the field keeps its default false, the same result getBooleanExtra
        // would give.
        if (intent.getExtras().containsKey("changePayType")) {
            changePayType = intent.getBooleanExtra("changePayType", false);
        }
        if (intent.getExtras().containsKey("closeEco")) {
            closeEco = intent.getBooleanExtra("closeEco", false);
        }
        // Extras are checked in order: unpaid bill first, then bill detail, then loose values, so
        // a bill object wins if several are present.
        if (intent.getExtras().containsKey("ecoUnPaidBill")) {
            ecoUnPaidBill = (EcoUnPaidBillDTO) intent.getSerializableExtra("ecoUnPaidBill");
            deviceId = ecoUnPaidBill.getDeviceId();
            billPayType = 0;
            // When FormatCheckUtil.isNumber rejects the text, 1 is used; otherwise the trimmed
            // text is parsed as a double and truncated, so "2.0" becomes 2 and "2.9" also becomes
            // 2.
            if (!FormatCheckUtil.isNumber(ecoUnPaidBill.getPayTypeWay())) {
                payTypeWay = 1;
            } else {
                payTypeWay = (int) Double.parseDouble(ecoUnPaidBill.getPayTypeWay().trim());
            }
            ecoPayType = 2;
            billId = ecoUnPaidBill.getBillId();
            totalFee = ecoUnPaidBill.getBillFee();
            // Shows the bill fee in yuan, e.g. 250 gives "2.5元".
            tv_bill_money.setText(ecoUnPaidBill.getBillFee() / 100f + "元");
        } else if (intent.getExtras().containsKey("ecoBillDetail")) {
            ecoBillDetailDTO = (EcoBillDetailDTO) intent.getSerializableExtra("ecoBillDetail");
            deviceId = ecoBillDetailDTO.getDeviceId();
            billPayType = 0;
            payTypeWay = ecoBillDetailDTO.getPayTypeWay();
            ecoPayType = 2;
            billId = ecoBillDetailDTO.getBillId();
            totalFee = ecoBillDetailDTO.getBillFee();
            tv_bill_money.setText(ecoBillDetailDTO.getBillFee() / 100f + "元");
        } else {
            // Missing extras become 0 here; billId is not read on this path, so it stays 0 and no
            // ecoBillId is sent.
            deviceId = intent.getLongExtra("deviceId", 0L);
            billPayType = intent.getIntExtra("billPayType", 0);
            ecoPayType = intent.getIntExtra("ecoPayType", 0);
            totalFee = intent.getIntExtra("totalFee", 0);
            timeLength = intent.getIntExtra("timeLength", 0);
        }
        nav_bar.setTitleString("支付");
        // Reachable only through the loose-extras path, since both bill paths set billPayType to
        // 0; WeChat is hidden and Alipay preselected, so payType is already 5 before any tap.
        if (billPayType == 1) {
            ll_pay_weichat.setVisibility(View.GONE);
            payType = 5;
            iv_select_alipay.setImageResource(R.mipmap.ic_selected);
            iv_select_wechat.setImageResource(R.mipmap.ic_unselected);
        }
        // Builds the button label from the prompt text, the fee converted to yuan and the unit,
        // e.g. totalFee 2000 appends "20.0".
        RxTextToolUtil.getBuilder("")
                .setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("立即充值")
                .append(String.valueOf(totalFee / 100f))
                .setProportion(1.5f)
                .append("元")
                .into(btn_recharge);

        // Cannot be dismissed by touching outside it, so the user waits for the order reply.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("正在创建订单，请稍后...");

        // Listeners go in before the query; the query relies on deviceId, which was set from the
        // extras above.
        initView();

        queryDeviceServiceInfo();
    }

    /**
     * Wires the two option rows, which only flip payType and the tick icons, and the pay button,
     * which decides which order request to send.
     */
    private void initView() {
        ll_pay_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 4;
                iv_select_wechat.setImageResource(R.mipmap.ic_selected);
                iv_select_alipay.setImageResource(R.mipmap.ic_unselected);
            }
        });
        ll_pay_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 5;
                iv_select_alipay.setImageResource(R.mipmap.ic_selected);
                iv_select_wechat.setImageResource(R.mipmap.ic_unselected);
            }
        });
        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat orders are created only when the app check passes, otherwise a toast asks
                // the user to install it; Alipay with billPayType 1 uses the sign-agreement
                // request and any other Alipay order uses rechargeService. A payType other than 4
                // or 5 does nothing.
                if (payType == 4) {
                    if (isWXAppInstalledAndSupported(mContext)) {
                        rechargeService();
                    } else {
                        Toast.makeText(mContext, "支付调起失败，请先安装微信客户端！", Toast.LENGTH_LONG).show();
                    }
                } else if (payType == 5) {
                    if (billPayType == 1) {
                        createEcoOrderAndSign();
                    } else {
                        rechargeService();
                    }
                }
            }
        });
    }

    /**
     * Registers an app id with the SDK, then returns true only when the supported API level that
     * WeChat reports reaches the fixed threshold in the comparison.
     */
    public static boolean isWXAppInstalledAndSupported(Context context) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        return iwxapi.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * Asks the server for the device's service info; a reply with code 0 fills the top panel, any
     * other code shows the server's message, and failures only clear the loading indicator.
     */
    private void queryDeviceServiceInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        APIAction.selectDeviceServiceInfo(mContext, mOkHttpHelper, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The body is parsed twice: first as BaseResponse to read the code, then as the
                // typed response only when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DeviceServiceInfoResponse deviceServiceInfoResponse = JsonUtils.fromJson(result, DeviceServiceInfoResponse.class);
                    deviceServiceInfo = deviceServiceInfoResponse.getData();
                    updateTopView();
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 sends the user through relogin; other errors only clear the loading
                // indicator.
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

    /**
     * Fills the top panel from deviceServiceInfo, which must already hold the server data, so it
     * is called only from the successful query callback.
     */
    private void updateTopView() {
        tv_service_name.setText(deviceServiceInfo.getLevelName());
        String expireStr = deviceServiceInfo.getServiceExpiredDate();
        if (TextUtils.isEmpty(expireStr)) {
            tv_service_expire.setText("--");
        } else {
            // Longer strings such as "yyyy-MM-dd HH:mm:ss" are cut to their first 10 characters; a
            // leading year of 2099 or later is shown as "终身有效" instead. Strings of 10 characters
            // or fewer are shown as they are.
            if (expireStr.length() > 10) {
                String year = expireStr.substring(0, 4);
                if (FormatCheckUtil.isNumber(year) && Integer.parseInt(year) >= 2099) {
                    expireStr = "终身有效";
                } else {
                    expireStr = expireStr.substring(0, 10);
                }
            }
            tv_service_expire.setText(expireStr);
        }
        // Voice and SMS counts are shown inside the same "剩余…条" text pattern.
        tv_voice_count.setText("剩余" + deviceServiceInfo.getVoiceCount() + "条");
        tv_sms_count.setText("剩余" + deviceServiceInfo.getSmsCount() + "条");
    }

    /**
     * Rebuilds paramsObjectMap from the fields; the map is cleared first because
     * createEcoOrderAndSign fills the same map with other keys.
     */
    private void rechargeService() {
        paramsObjectMap.clear();
        paramsObjectMap.put("applyFlag", false);
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("billPayType", billPayType);
        paramsObjectMap.put("ecoPayType", ecoPayType);
        // payTypeWay is sent only when ecoPayType is 2, which always holds on both bill paths.
        if (ecoPayType == 2) {

            paramsObjectMap.put("payTypeWay", payTypeWay);
        }
        paramsObjectMap.put("payType", payType);
        paramsObjectMap.put("totalFee", totalFee);
        // Sent only for bill settlement, since billId stays 0 on the loose-extras path.
        if (billId > 0) {
            paramsObjectMap.put("ecoBillId", billId);
        }
        paramsObjectMap.put("timeLength", timeLength);

        APIAction.createEcoDeposit(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // With code 0, payType decides the route: 4 needs WeChat data and 5 needs a
                // non-empty Alipay result string; if the chosen one is missing, a generic server
                // error toast is shown and the user stays here.
                if (baseResponse.getCode() == 0) {
                    CreateDepositResponse paySuccessResponse = JsonUtils.fromJson(result, CreateDepositResponse.class);
                    CreateDepositResponse.DataBean dataBean = paySuccessResponse.getData();
                    CreateDepositResponse.DataBean.WechatResultBean wechatResultBean = dataBean.getWechatResult();
                    // Copies the signed WeChat fields into a PayModel and passes the launch extras
                    // along; finish() removes this screen so Back does not return to an order that
                    // was already created.
                    if (payType == 4 && wechatResultBean != null) {
                        PayModel payModel = new PayModel();
                        payModel.setAppId(wechatResultBean.getAppid());
                        payModel.setPartnerId(wechatResultBean.getPartnerid());
                        payModel.setPrepayId(wechatResultBean.getPrepayid());
                        payModel.setNonceStr(wechatResultBean.getNoncestr());
                        payModel.setTimeStamp(wechatResultBean.getTimestamp());
                        payModel.setPackageValue(wechatResultBean.getPackageX());
                        payModel.setSign(wechatResultBean.getPaySign());
                        payModel.setExtData("app data");
                        payModel.setOrderId(paySuccessResponse.getData().getOrderCode());
                        payModel.setMoney(totalFee);
                        payModel.setOrderIdNew(paySuccessResponse.getData().getOrderId());
                        Intent intent = new Intent(mContext, WXPayEntryActivity.class);
                        intent.putExtra("payModel", payModel);
                        intent.putExtra("fromNew", true);
                        intent.putExtra("ecoData", ecoData);
                        intent.putExtra("ecoPayType", ecoPayType);
                        intent.putExtra("billPayType", billPayType);
                        intent.putExtra("closeEco", closeEco);
                        intent.putExtra("changePayType", changePayType);
                        startActivity(intent);
                        finish();
                    } else if (payType == 5 && !TextUtils.isEmpty(dataBean.getAliResult())) {
                        // The Alipay route sends the fee and order identifiers as separate extras
                        // instead of a PayModel, together with the same launch extras and billId.
                        Intent intent = new Intent(mContext, AliPayEntryActivity.class);
                        intent.putExtra("totalMoney", totalFee);
                        intent.putExtra("orderCode", dataBean.getOrderCode());
                        intent.putExtra("orderId", dataBean.getOrderId());
                        intent.putExtra("aliResult", dataBean.getAliResult());
                        intent.putExtra("fromNew", true);
                        intent.putExtra("closeEco", closeEco);
                        intent.putExtra("ecoData", ecoData);
                        intent.putExtra("ecoPayType", ecoPayType);
                        intent.putExtra("billPayType", billPayType);
                        intent.putExtra("changePayType", changePayType);
                        intent.putExtra("billId", billId);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

    /**
     * Creates the order and an agreement in one request, used only for Alipay when billPayType is
     * 1; the order flags are fixed, and the agreement is built from fixed constructor values,
     * deviceId and today's date as yyyy-MM-dd.
     */
    private void createEcoOrderAndSign() {
        paramsObjectMap.clear();
        paramsObjectMap.put("applyFlag", false);
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("automaticRenewal", true);
        paramsObjectMap.put("channel", 1);
        paramsObjectMap.put("orderType", 10);
        paramsObjectMap.put("payType", payType);
        paramsObjectMap.put("orderFee", totalFee);
        SignAgreementBean signAgreementBean = new SignAgreementBean(1, deviceId, DateUtils.getTodayDate("yyyy-MM-dd"), 100, 5, 1, 2);
        paramsObjectMap.put("signAgreementRequest", signAgreementBean);

        APIAction.createEcoOrderAndSign(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // Same routing as in rechargeService, except that these extras carry billId on
                // both routes and closeEco is not forwarded.
                if (baseResponse.getCode() == 0) {
                    CreateDepositResponse paySuccessResponse = JsonUtils.fromJson(result, CreateDepositResponse.class);
                    CreateDepositResponse.DataBean dataBean = paySuccessResponse.getData();
                    CreateDepositResponse.DataBean.WechatResultBean wechatResultBean = dataBean.getWechatResult();
                    if (payType == 4 && wechatResultBean != null) {
                        PayModel payModel = new PayModel();
                        payModel.setAppId(wechatResultBean.getAppid());
                        payModel.setPartnerId(wechatResultBean.getPartnerid());
                        payModel.setPrepayId(wechatResultBean.getPrepayid());
                        payModel.setNonceStr(wechatResultBean.getNoncestr());
                        payModel.setTimeStamp(wechatResultBean.getTimestamp());
                        payModel.setPackageValue(wechatResultBean.getPackageX());
                        payModel.setSign(wechatResultBean.getPaySign());
                        payModel.setExtData("app data");
                        payModel.setOrderId(paySuccessResponse.getData().getOrderCode());
                        payModel.setMoney(totalFee);
                        payModel.setOrderIdNew(paySuccessResponse.getData().getOrderId());
                        Intent intent = new Intent(mContext, WXPayEntryActivity.class);
                        intent.putExtra("payModel", payModel);
                        intent.putExtra("fromNew", true);
                        intent.putExtra("ecoData", ecoData);
                        intent.putExtra("ecoPayType", ecoPayType);
                        intent.putExtra("billPayType", billPayType);
                        intent.putExtra("changePayType", changePayType);
                        intent.putExtra("billId", billId);
                        startActivity(intent);
                        finish();
                    } else if (payType == 5 && !TextUtils.isEmpty(dataBean.getAliResult())) {
                        Intent intent = new Intent(mContext, AliPayEntryActivity.class);
                        intent.putExtra("totalMoney", totalFee);
                        intent.putExtra("orderCode", dataBean.getOrderCode());
                        intent.putExtra("orderId", dataBean.getOrderId());
                        intent.putExtra("aliResult", dataBean.getAliResult());
                        intent.putExtra("fromNew", true);
                        intent.putExtra("ecoData", ecoData);
                        intent.putExtra("ecoPayType", ecoPayType);
                        intent.putExtra("billPayType", billPayType);
                        intent.putExtra("changePayType", changePayType);
                        intent.putExtra("billId", billId);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                } else if (baseResponse.getCode() == 6004) {
                    hasAgreementDialog(baseResponse.getMessage());
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

    /**
     * Shows a server message in a custom popup whose close icon, cancel text and OK button all
     * just dismiss it; nothing else changes.
     */
    public void hasAgreementDialog(String msg) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_waste_tip, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(msg);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setText("知道了");
        //创建提示框
        MaterialDialog materialDialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        // Back or an outside tap can also dismiss the popup.
        materialDialog.setCancelable(true);
        materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = materialDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Width is 80% of the screen width, e.g. 1080 px gives 864 px; the height follows the
        // content.
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        materialDialog.getWindow().setAttributes(p);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
    }
}
