/*
 * Shows the details of one device service plan and lets the person cancel its automatic renewal.
 * The plan passed in the intent fills the screen at once, and a request for that device then
 * replaces it with the server's copy and redraws. The cancel button opens a confirm dialog, and
 * only its positive button sends the cancel request. When that request succeeds, a "payResult"
 * preference is set to true and the screen closes.
 */
package com.torritro.f.ch.iot.device.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityServiceUnagreementBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.math.BigDecimal;

import androidx.databinding.DataBindingUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ServiceUnAgreementActivity extends BaseActivity {

    NavigationBar nav_bar;
    TextView tv_service_name;
    TextView tv_money;
    TextView tv_renewal_time;
    TextView tv_voice_count;
    TextView tv_sms_count;
    Button btn_cancel_auto;

    /**
     * Starts as the serialized copy from the intent; a successful query replaces it, and both
     * requests read their deviceId from it.
     */
    private DeviceServiceInfoResponse.DataBean deviceServiceInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding inflates the layout and sets it as the content view; the generated
        // binding's fields are then copied into the view fields.
        ActivityServiceUnagreementBinding binding = (ActivityServiceUnagreementBinding) DataBindingUtil.setContentView(this, R.layout.activity_service_unagreement);

        nav_bar = binding.navBar;
        tv_service_name = binding.tvServiceName;
        tv_money = binding.tvMoney;
        tv_renewal_time = binding.tvRenewalTime;
        tv_voice_count = binding.tvVoiceCount;
        tv_sms_count = binding.tvSmsCount;
        btn_cancel_auto = binding.btnCancelAuto;


        // The "deviceServiceInfo" extra is read before any view is filled, because the title, the
        // first draw and the query all use it.
        deviceServiceInfo = (DeviceServiceInfoResponse.DataBean) getIntent().getSerializableExtra("deviceServiceInfo");
        nav_bar.setTitleString(deviceServiceInfo.getLevelName());

        btn_cancel_auto.setOnClickListener(v -> {
            new MaterialDialog.Builder(mContext)
                    .title(R.string.dialog_tip)
                    .content("确定要取消吗？")
                    .positiveText(R.string.label_confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            // The dialog is dismissed before the request starts, so the loading
                            // indicator shows without the dialog in front of it.
                            unAgreement();
                        }
                    })
                    .negativeText(R.string.label_cancel).
                    onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }).show();
        });
        // Draws the intent's values first so the screen is filled while the query is in flight.
        updateTopView();
        queryDeviceServiceInfo();
    }

    private void queryDeviceServiceInfo() {
        // This request goes through paramsObjectMap with the raw deviceId, while the cancel
        // request puts a string form into paramsMap.
        paramsObjectMap.put("deviceId", deviceServiceInfo.getDeviceId());
        APIAction.selectDeviceServiceInfo(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String responseStr) {
                AppLogger.i(TAG, "onSuccess,result->" + responseStr);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(responseStr, BaseResponse.class);

                // A code of 0 means success; any other code shows the server message and leaves
                // the displayed values as they were.
                if (baseResponse.getCode() != 0) {//0-成功
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceServiceInfoResponse deviceServiceInfoResponse = JsonUtils.fromJson(responseStr, DeviceServiceInfoResponse.class);
                    // The server's copy replaces the field, so a later cancel uses the deviceId it
                    // returns.
                    deviceServiceInfo = deviceServiceInfoResponse.getData();
                    updateTopView();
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

    private void updateTopView() {
        tv_service_name.setText(deviceServiceInfo.getLevelName());
        // Example: a fee of 1999 cents divides to 19.99 and shows as 19.99 per month, while 500
        // divides to 5 and setScale(2) turns it into 5.00. A null fee shows "--".
        if (deviceServiceInfo.getTotalFee() != null) {
            // 金额以分为单位，换算成元
            tv_money.setText("每月 ¥" + new BigDecimal(deviceServiceInfo.getTotalFee().intValue()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            tv_money.setText("--");
        }

        // The renewal time, voice count and SMS count are inserted into the label text as
        // returned, with no formatting.
        tv_renewal_time.setText(deviceServiceInfo.getNextExecutionTime() + "续费");
        tv_voice_count.setText("剩余" + deviceServiceInfo.getVoiceCount() + "条");
        tv_sms_count.setText("剩余" + deviceServiceInfo.getSmsCount() + "条");
    }

    private void unAgreement() {
        // The deviceId is sent as a string in paramsMap.
        paramsMap.put("deviceId", String.valueOf(deviceServiceInfo.getDeviceId()));
        APIAction.unAgreement(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String responseStr) {
                AppLogger.i(TAG, "onSuccess,result->" + responseStr);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(responseStr, BaseResponse.class);

                // The server message is shown whether the cancel succeeded or not.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // On success a "payResult" flag is stored as true before the screen closes;
                    // any other code leaves the screen open.
                    PreferenceUtils.setPrefBoolean(mContext, "payResult", true);
                    finish();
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
}
