/*
 * Lets the user pay a fixed service fee for a device through WeChat Pay. onCreate reads the device
 * guid and builds the progress dialog before initView shows the amount. A button tap checks the
 * WeChat client, then Recharge posts an order request. On success it copies the returned payment
 * fields into a PayModel and hands that, with the guid, to the app's WXPayEntryActivity before
 * closing. Failed replies end in toasts or a relogin, and the error, failure and success callbacks
 * each dismiss the dialog.
 */
package com.torritro.f.ch.unit.device.recharge.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.RechargeResponseModel;
import com.torritro.f.ch.network.volley.WeiXinPayModelOld;
import com.torritro.f.ch.unit.model.PayModel;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DecimalFormat;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class RechargeBleConActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent as serviceMoney and stored in the PayModel; 1000 fen is 10 yuan.
     */
    private int totalMoney = 1000;//单位分

    private Button btn_recharge;

    private NavigationBar mNav;
    private AppCompatTextView txtTotalMoney;

    /**
     * Device id read without a check from the launching intent's "guid" extra, so a missing extra
     * leaves it null; it is sent as deviceGuid and passed on to the payment screen.
     */
    private String guid;
    private IWXAPI api;
    /**
     * Created in onCreate, and Recharge shows it without a null check, so Recharge may only run
     * after onCreate.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Fills the paramsMap inherited from the base activity and posts it with
     * APIActionOld.rechargeSystemService; the callback decides between error toasts, relogin and
     * launching payment.
     */
    private void Recharge() {
        mProgressDialog.show();
        // The map is shared, so clearing it drops keys left by earlier requests that would
        // otherwise be sent along.
        paramsMap.clear();
        paramsMap.put("deviceGuid", guid);
        paramsMap.put("deviceSubid", "0");
        paramsMap.put("applyflag", "0");
        paramsMap.put("from", "0");
        paramsMap.put("serviceCode", "BLE_CON_ENERGY");

        // The amount goes out as a decimal string of fen, e.g. 1000 becomes "1000".
        paramsMap.put("serviceMoney", String.valueOf(totalMoney));

        APIActionOld.rechargeSystemService(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                if (null != mProgressDialog && !mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Success is judged from this generic model first; only a successful reply is
                // parsed again, as a payment model.
                RechargeResponseModel responseModel = JsonUtils.fromJson(result, RechargeResponseModel.class);
                if (!responseModel.isSuccess()) {
                    // Only a String result is read as a message; any other result type gets the
                    // generic server-error toast.
                    if (responseModel.getResult() instanceof String) {
                        String msg = (String) responseModel.getResult();
                        // A non-empty order code wins over the message: the reply is reported as
                        // an order placed for later handling, even though isSuccess was false.
                        if (!TextUtils.isEmpty(responseModel.getOrderCode())) {
                            String orderCode = responseModel.getOrderCode();
                            Toast.makeText(mContext, "订单号: " + orderCode + "\n您已经下单成功，我们会在1个工作日处理完毕！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(msg)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(msg)) {
                            // A "login" message triggers relogin from the base activity instead of
                            // a toast.
                            relogin();
                        } else if ("serviceType error".equals(msg)) {
                            Toast.makeText(mContext, "服务类型错误", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    WeiXinPayModelOld payModel = JsonUtils.fromJson(result, WeiXinPayModelOld.class);
                    if (payModel != null) {

                        PayModel requestModel = new PayModel();
                        requestModel.setAppId(payModel.getAppid());
                        requestModel.setPartnerId(payModel.getPartnerid());
                        requestModel.setPrepayId(payModel.getPrepayid());
                        requestModel.setNonceStr(payModel.getNoncestr());
                        requestModel.setTimeStamp(payModel.getTimestamp());
                        requestModel.setPackageValue(payModel.getPackageX());
                        requestModel.setSign(payModel.getSign());
                        requestModel.setExtData("app data");
                        requestModel.setOrderId(payModel.getOrderCode());
                        requestModel.setOrderCodeId(payModel.getOrderCodeId());
                        requestModel.setMoney(totalMoney);

                        // The payment screen is addressed by class name under the running package
                        // name, so it must exist at that path in the app's own package.
                        Intent intent = new Intent().setClassName(mContext, getPackageName() + ".wxapi.WXPayEntryActivity");
                        intent.putExtra("payModel", requestModel);
                        intent.putExtra("guid", guid);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void initView() {
        HideIMEUtil.wrap(this);
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getResources().getString(R.string.device_detail_orderdetails));
        txtTotalMoney = findViewById(R.id.txtTotalMoney);
        btn_recharge = findViewById(R.id.btn_recharge);
        btn_recharge.setOnClickListener(this);

        showMoney();
    }

    /**
     * Builds its own API instance rather than using the api field, registers the app id, and
     * passes only when the client reports an API level at least the hex threshold below.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.getWXAppSupportAPI() >= 0x22000001;
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * Worked value: 1000 / 100f is 10.0, the "0.00" pattern makes it "10.00", and the builder
     * renders "应付 10.00 元" with the number bold, 1.5 times larger and in the primary color.
     */
    private void showMoney() {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String p = decimalFormat.format(1000 / 100f);
        RxTextToolUtil.getBuilder("")
                .setBold()
                .append("应付 ")
                .append(p)
                .setForegroundColor(getResources().getColor(R.color.colorPrimary))
                .setBold()
                .setProportion(1.5f)
                .append(" 元")
                .into(txtTotalMoney);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_recharge) {
            // When the check fails no order is created; the user only gets a long toast asking to
            // install WeChat.
            if (isWXAppInstalledAndSupported()) {
                Recharge();
            } else {
                Toast.makeText(this, "支付调起失败，请先安装微信客户端！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_ble_controller);

        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");

        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("正在创建订单，请稍后...");

        // Runs after setContentView because initView looks its views up in that layout.
        initView();
    }
}
