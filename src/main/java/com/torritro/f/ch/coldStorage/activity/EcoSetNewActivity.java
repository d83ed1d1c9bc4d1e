/*
 * Shows a dialog that cannot be cancelled, for one device's energy info, with three actions:
 * advanced settings, contact settings and complete. onCreate reads deviceId and a serialized
 * ecoData from the intent, shows the dialog, and then fetches the server's current info to replace
 * ecoData. The contact action opens a second dialog prefilled from ecoData, checks the name and
 * phone, and posts an update. On success it writes the new values back into ecoData, so reopening
 * the dialog shows them. The advanced action fetches fresh info by ecoData's own device id and
 * passes it to the next screen, and any dismissal of the main dialog finishes the activity.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.databinding.ActivitySetEcoNew2Binding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.util.HashMap;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class EcoSetNewActivity extends BaseActivity {
    /**
     * Defaults to 0 when the intent has no "deviceId" extra. It is used by the first fetch and by
     * the contact update.
     */
    private long deviceId;
    private ActivitySetEcoNew2Binding binding;
    /**
     * State shared by every path in this screen. It starts as the intent copy, is replaced by each
     * successful fetch, and has its contact fields overwritten after a successful update. Its id
     * is sent with each contact update.
     */
    private EcoInfoResponse.DataBean ecoData;

    /**
     * Background refresh run once from onCreate. It shows no loading indicator and only logs
     * failures, so the dialog stays usable with the intent copy of ecoData.
     */
    private void getDeviceEnergyInfo() {
        // The request map is inherited and reused by other requests, so it is cleared first to
        // keep keys from an earlier call from being sent again.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getDeviceEnergyInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                // A non-zero code means the server rejected the request. Its message is shown and
                // ecoData keeps its previous value.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    EcoInfoResponse ecoInfoResponse = JsonUtils.fromJson(result, EcoInfoResponse.class);
                    // Replaces the intent copy with the server's current data when present. The
                    // contact dialog and later updates read from this value.
                    if (ecoInfoResponse.getData() != null) {
                        ecoData = ecoInfoResponse.getData();
                    }
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only a 401 triggers relogin. Other error codes are just logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_eco_new_2);

        Intent intent = getIntent();
        deviceId = intent.getLongExtra("deviceId", 0);
        ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");

        // The dialog appears before the fetch below returns. A contact click made before the
        // response arrives therefore prefills from the intent data.
        showSetEcoDialog();

        getDeviceEnergyInfo();


    }

    private void showSetEcoDialog() {

        Dialog dialog = new Dialog(mContext, R.style.CustomProgressDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_eco, null);
        TextView tv_advance_setting = dialogView.findViewById(R.id.tv_advance_setting);
        TextView tv_contact_setting = dialogView.findViewById(R.id.tv_contact_setting);
        TextView tv_complete = dialogView.findViewById(R.id.tv_complete);

        tv_advance_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDeviceEnergyInfoForSetting();
            }
        });

        tv_contact_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setContactDialog();
            }
        });

        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Complete also finishes the pay-type screen through its static instance when that
                // is set, so both screens close together.
                if (EcoSelectPayTypeActivity.instance != null) {
                    EcoSelectPayTypeActivity.instance.finish();
                }
                finish();
            }
        });

        dialog.setContentView(dialogView);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is 90% of the screen, truncated to int. For example, 1080 px gives 972 px, and the
        // height follows the content.
        p.width = (int) (d.getWidth() * 0.9); //宽度设置为屏幕0.9倍
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);     //设置生效
        //点击对话框外部不消失对话框
        dialog.setCancelable(false);


        // Whatever dismisses the dialog also finishes the activity, so the screen never stays open
        // without it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                finish();
            }
        });

        dialog.show();//显示对话框
    }


    /**
     * Builds the contact editor from ecoData's current contact, phone and email. Fields stay blank
     * when the stored value is null or empty.
     */
    public void setContactDialog() {

        View contentView = getLayoutInflater().inflate(com.torritro.f.ch.R.layout.layout_eco_contact_dialog, null);

        ContainsEmojiEditText et_name = contentView.findViewById(com.torritro.f.ch.R.id.et_name);
        if (!TextUtils.isEmpty(ecoData.getContact())) {
            et_name.setText(ecoData.getContact());
        }

        ClearableEditText et_phone = contentView.findViewById(com.torritro.f.ch.R.id.et_phone);
        if (!TextUtils.isEmpty(ecoData.getPhone())) {
            et_phone.setText(ecoData.getPhone());
        }
        ClearableEditText et_email = contentView.findViewById(com.torritro.f.ch.R.id.et_email);
        if (!TextUtils.isEmpty(ecoData.getEmail())) {
            et_email.setText(ecoData.getEmail());
        }

        new MaterialDialog.Builder(mContext)
                .customView(contentView, false)
                .positiveText(com.torritro.f.ch.R.string.label_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String name = et_name.getText().toString().trim();
                        // The trimmed name must have 1 to 50 characters. For example, a
                        // 51-character name is rejected and the dialog stays open.
                        if (TextUtils.isEmpty(name) || name.length() > 50) {
                            Toast.makeText(mContext, "请输入50个字以内的联系人名称！", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        String phone = et_phone.getText().toString().trim();
                        // The phone must pass FormatCheckUtil.isMobileNO. The email has no check
                        // and may be sent empty.
                        if (TextUtils.isEmpty(phone) || !FormatCheckUtil.isMobileNO(phone)) {
                            Toast.makeText(mContext, getString(com.torritro.f.ch.R.string.user_phone_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String email = et_email.getText().toString().trim();

                        // With autoDismiss(false) a failed check leaves the dialog open. It is
                        // dismissed here by hand only after both checks pass, just before the
                        // update is sent.
                        dialog.dismiss();
                        updateDeviceEnergyContact(name, phone, email);
                    }
                })
                .cancelable(false)
                .autoDismiss(false)
                .show();
    }


    /**
     * Posts the edited contact together with deviceId and ecoData's id, and shows a loading
     * indicator while the request runs.
     */
    private void updateDeviceEnergyContact(final String contact, final String phone, final String email) {
        paramsObjectMap.clear();
        paramsObjectMap.put("contact", contact);
        paramsObjectMap.put("phone", phone);
        paramsObjectMap.put("email", email);
        // The object map keeps deviceId as a long, unlike the string map used by the fetches.
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("id", ecoData.getId());

        APIAction.updateDeviceEnergy(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
                // The server message is shown whether the update succeeded or not.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // The local copy changes only on code 0, so the next contact dialog prefills with
                // what the server accepted.
                if (baseResponse.getCode() == 0) {
                    ecoData.setContact(contact);
                    ecoData.setPhone(phone);
                    ecoData.setEmail(email);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }


    /**
     * Runs on each advanced-settings click. It looks up the device by ecoData's own deviceId, not
     * the deviceId field from the intent.
     */
    private void getDeviceEnergyInfoForSetting() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(ecoData.getDeviceId()));
        APIAction.getDeviceEnergyInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                    EcoInfoResponse ecoInfoResponse = JsonUtils.fromJson(result, EcoInfoResponse.class);
                    EcoInfoResponse.DataBean data = ecoInfoResponse.getData();
                    if (data != null) {
                        // The fresh data replaces ecoData and goes to EcoAdvanceSetStep1Activity
                        // under the key "ecoData", so that screen starts from current server
                        // values.
                        ecoData = data;
                        Map<String, Object> map = new HashMap<>();
                        map.put("ecoData", ecoData);
                        IntentUtil.startActivity(mContext, EcoAdvanceSetStep1Activity.class, map);
                    } else {
                        // With no data in a successful response, a toast asks the user to refresh
                        // and retry, and the dialog stays open.
                        Toast.makeText(mContext, "未获取到节能信息，请刷新重试！", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

}
