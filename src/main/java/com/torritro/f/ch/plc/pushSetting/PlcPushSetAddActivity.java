/*
 * Lets the user create or edit one named group of alarm push recipients for a device, pick the
 * push channels, and send the group to the server. onCreate binds the views, reads deviceId and
 * type from the intent, and then either adds one blank recipient row (type 1) or fills the group
 * name, channel toggles and rows from a group passed in the "data" extra. Each recipient row can
 * ask the server for a phone verification code. verifiedPhoneMap and countDownTimerMap are keyed
 * by row identity plus the current phone text, and they carry the sent code and the resend timer
 * between addUserView, startVerifyCodeCountDown and checkAllPhonesVerified. Saving builds a
 * comma-separated push mode, checks every row, then calls the insert or update API depending on
 * whether a group was passed in.
 */
package com.torritro.f.ch.plc.pushSetting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityPlcPushSettingAddBinding;
import com.torritro.f.ch.iot.device.activity.RechargeSMSVoiceActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceInfoResponse;
import com.torritro.f.ch.network.newModel.PlcPushSettingListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class PlcPushSetAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Resend cooldown in milliseconds. With the 1000 ms tick below, the send-code label counts
     * down whole seconds from about 60 before the button is enabled again.
     */
    private static final int SEND_CODE_INTERVAL = 60000;
    private static final int SEND_CODE_TICK = 1000;
    Button btn_add_level;
    Button btn_delete_level;
    Button btn_save;
    Button btn_use_all;

    /**
     * 分组名称
     */
    ClearableEditText cet_groupName;
    /**
     * Read from the "deviceId" intent extra, defaulting to 0, and sent with the service-info,
     * insert and update requests.
     */
    private long deviceId;
    /**
     * Stays null until queryDeviceServiceInfo succeeds. Until then a tap on tv_charge does
     * nothing.
     */
    private DeviceServiceInfoResponse.DataBean deviceServiceInfo;
    /**
     * Set from the trimmed group-name input when save is tapped, and read by insertPlcPushSet and
     * updatePlcPushSet.
     */
    private String groupName;
    LinearLayout ll_alarm_push_level; //推送等级
    LinearLayout ll_alarm_push_multi;
    LinearLayout ll_alarm_push_single; //单条推送分组

    LinearLayout ll_alarm_time;
    LinearLayout ll_alarm_time_range;
    LinearLayout ll_single_user;
    NavigationBar mNav;
    private ProgressDialog mProgressDialog;
    private int nodeType;   // 节点类型
    /**
     * Comma-separated channel codes such as "1,3", built in onClick just before saveUserList runs.
     */
    private String pushMode;

    TextView tv_add_contact;
    TextView tv_alarm_push_end;
    TextView tv_alarm_push_level;
    TextView tv_alarm_push_start;
    TextView tv_alarm_time_1;
    TextView tv_alarm_time_2;
    TextView tv_alarm_time_3;
    TextView tv_charge;
    TextView tv_new_alarm_push_delay;
    TextView tv_push_count;   //推送次数
    TextView tv_push_interval;
    TextView tv_push_model_email;
    TextView tv_push_model_sms;
    TextView tv_push_model_voice;
    TextView tv_push_model_weixin;
    TextView tv_sms;
    TextView tv_voice;
    private int type; // 1 - 添加 ； 其他 - 编辑
    /**
     * These four lists are filled in initView. This one holds five entries, the numbers 1 to 5
     * each followed by the push_interval_time string.
     */
    private List<String> alarmPushCountList = new ArrayList();  // 报警推送次数
    private List<String> alarmPushIntervalList = new ArrayList(); // 报警推送间隔
    /**
     * initView fills this list with 25 entries, one for each hour 0 to 24. The list below holds
     * "--" followed by hours 0 to 23, which is also 25 entries.
     */
    private List<String> alarmPushTimeList = new ArrayList(); // 推送时间
    private List<String> alarmPushTimeList2 = new ArrayList();
    /**
     * Null in add mode. In edit mode it holds the group read from the intent. A non-null value
     * sends saveUserList down the update path and supplies ruleGroupId.
     */
    private PlcPushSettingListResponse.DataDTO dataBean = null;

    /**
     * 已验证通过的电话Map
     * <String, String> --- <行视图hashCode + "_" + "phone", "0"(已验证) 或 待校验的验证码>
     */
    private final Map<String, String> verifiedPhoneMap = new HashMap<>();

    /**
     * 倒计时Map
     */
    private final Map<String, CountDownTimer> countDownTimerMap = new HashMap<>();

    /**
     * Inflates one recipient row and can fill it from a stored detail. It then wires the row's
     * phone watcher, send-code button and delete button, and appends the row to ll_single_user.
     * Passing null gives a blank row.
     */
    private void addUserView(PlcPushSettingListResponse.DataDTO.DetailListDTO addPlcPushGroupDataDTO) {
        // Caps the list at five rows. Any later call only shows a toast and adds nothing.
        if (ll_single_user.getChildCount() >= 5) {
            Toast.makeText(mContext, R.string.toast_add_5_recipients_most, Toast.LENGTH_SHORT).show();
            return;
        }
        // The row is inflated without a parent and attached only at the end. Because of this, the
        // child-count checks in this method count only the rows already present.
        final View child = LayoutInflater.from(mContext).inflate(R.layout.item_device_alarm_push_user, null);
        final EditText et_phone = (EditText) child.findViewById(R.id.et_contact_phone);
        final View ll_verify_code = child.findViewById(R.id.ll_verify_code);
        final EditText et_verify_code = (EditText) child.findViewById(R.id.et_verify_code);
        final TextView tv_get_code = (TextView) child.findViewById(R.id.tv_get_verify_code);
        if (addPlcPushGroupDataDTO != null) {
            ((SwitchCompat) child.findViewById(R.id.sc_contact)).setChecked(addPlcPushGroupDataDTO.getPushStatus());
            ((ContainsEmojiEditText) child.findViewById(R.id.et_contact_name)).setText(addPlcPushGroupDataDTO.getName());
            // Stored phones can carry a "+<countryCode>" prefix, which is cut by the code's length
            // plus one for the "+". For example, country code 86 and phone "+86123" give
            // substring(3) = "123".
            String phone = addPlcPushGroupDataDTO.getPhone();
            String countryCode = String.valueOf(addPlcPushGroupDataDTO.getCountryCode());
            if (!TextUtils.isEmpty(phone) && phone.contains("+")) {
                phone = phone.substring(countryCode.length() + 1);
            }
            et_phone.setText(phone);
            ((EditText) child.findViewById(R.id.et_contact_email)).setText(addPlcPushGroupDataDTO.getEmail());
            // Only a row loaded with a phone shows the verification area here. A blank row keeps
            // the visibility set in the layout.
            if (!TextUtils.isEmpty(phone)) {
                ll_verify_code.setVisibility(View.VISIBLE);
            }
        }

        // Any edit to the phone drops the stored code and timer under the key built from the text
        // as it now reads, then resets the button. Since checkAllPhonesVerified looks up that same
        // current key, a row's earlier verification does not carry over once its phone is edited.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String last = getPhoneViewKey(child);
                verifiedPhoneMap.remove(last);
                CountDownTimer countDownTimer = countDownTimerMap.remove(last);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                tv_get_code.setText(getString(R.string.label_send_code));
                tv_get_code.setEnabled(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Checks the typed number, disables the button so that repeated taps cannot send twice,
        // and requests a code. Every outcome except success puts the label back and enables the
        // button again.
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber) || !FormatCheckUtil.isMobileNO(phoneNumber)) {
                    Toast.makeText(mContext, R.string.user_phone_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                tv_get_code.setEnabled(false);
                // The shared params map is cleared first so that only the two entries below are
                // sent.
                paramsMap.clear();
                paramsMap.put("type", "5");
                // The region is always +86, and the "+" is percent-encoded. For example, "123" is
                // sent as "%2B86123".
                paramsMap.put("phone", ("+86" + phoneNumber).replace("+", "%2B"));  // 地区代码使用+86
                // The key is taken before the request goes out, so the reply is stored under the
                // number as it was when sent.
                final String phoneKey = getPhoneViewKey(child);
                APIAction.userActionCodePhoneCheck(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.e(TAG, "send code onFailure", e);
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        tv_get_code.setText(getString(R.string.label_send_code));
                        tv_get_code.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        // An unparsable reply or a non-zero code leaves nothing stored, so the row
                        // still fails verification.
                        BaseResponse responseModel = JsonUtils.fromJson(result, BaseResponse.class);
                        if (responseModel == null) {
                            AppLogger.w(TAG, "responseModel is null");
                            tv_get_code.setText(getString(R.string.label_send_code));
                            tv_get_code.setEnabled(true);
                            return;
                        } else if (responseModel.getCode() != 0) {
                            Toast.makeText(mContext, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                            tv_get_code.setText(getString(R.string.label_send_code));
                            tv_get_code.setEnabled(true);
                            return;
                        } else {
                            Toast.makeText(mContext, R.string.toast_register_send_code_success, Toast.LENGTH_SHORT).show();
                            // The reply's data is "0" for a number already verified, else the code sent.
                            verifiedPhoneMap.put(phoneKey, responseModel.getData() instanceof String ? (String) responseModel.getData() : null);
                            // When the reply's data is not a string, null is stored, and
                            // checkAllPhonesVerified never accepts null. The row then needs a new
                            // code. The countdown starts only on this success path.
                            startVerifyCodeCountDown(tv_get_code, child);
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        AppLogger.e(TAG, "send code onError", e);
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        tv_get_code.setText(getString(R.string.label_send_code));
                        tv_get_code.setEnabled(true);
                    }
                });
            }
        });

        // Deletion works only while more than one row exists, and it asks for confirmation first.
        // On confirm, it clears this row's stored code and cancels its timer under the current
        // key, then removes the view.
        child.findViewById(R.id.iv_contact_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_single_user.getChildCount() > 1) {
                    new MaterialDialog.Builder(mContext).title(R.string.dialog_tip).content(R.string.content_delete_receiver).positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            String last = getPhoneViewKey(child);
                            verifiedPhoneMap.remove(last);
                            CountDownTimer countDownTimer = countDownTimerMap.remove(last);
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            ll_single_user.removeView(child);
                        }
                    }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        // The first row has no visible delete icon. Together with the more-than-one guard above,
        // this keeps at least one row in the list.
        if (ll_single_user.getChildCount() == 0) {
            child.findViewById(R.id.iv_contact_delete).setVisibility(View.INVISIBLE);
        }
        ll_single_user.addView(child);
    }

    /**
     * @return 判断是否所有电话都通过验证
     */
    private boolean checkAllPhonesVerified() {
        // Rows with the switch off, or with no phone, are skipped. For the others, the send-code
        // reply must have said "0" (already verified), or the code typed must equal the code it
        // sent. The row number in the toast starts at 1.
        int count = ll_single_user.getChildCount();
        for (int i = 0; i < count; ++i) {
            final LinearLayout child = (LinearLayout) ll_single_user.getChildAt(i);
            boolean switchChecked = ((SwitchCompat) child.findViewById(R.id.sc_contact)).isChecked();
            if (!switchChecked) {
                continue;
            }
            String phoneInput = ((EditText) child.findViewById(R.id.et_contact_phone)).getText().toString().trim();
            if (TextUtils.isEmpty(phoneInput)) {
                continue;
            }

            String verifyCodeInput = ((EditText) child.findViewById(R.id.et_verify_code)).getText().toString().trim();
            String verifyCode = verifiedPhoneMap.get(getPhoneViewKey(child));
            // For example, a stored "0" passes whatever is typed. A stored "4321" passes only if
            // "4321" is typed. A stored null, or a row that never requested a code, always fails.
            if (!"0".equals(verifyCode) && (TextUtils.isEmpty(verifyCodeInput) || !verifyCodeInput.equals(verifyCode))) {
                String content = String.format(getString(R.string.toast_push_receiver_phone_not_verified), i + 1);
                Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                return false;
            }

        }
        return true;
    }

    /**
     * The key is the row's identity hash, an underscore and the trimmed phone text, for example
     * "hash_123". The same row holding another number gets another key, and two rows with the same
     * number get different keys. Lookups therefore match only while the text equals what it was
     * when the entry was stored.
     */
    private String getPhoneViewKey(View child) {
        final EditText et_phone = (EditText) child.findViewById(R.id.et_contact_phone);
        return String.valueOf(child.hashCode()) + "_" + et_phone.getText().toString().trim();
    }

    /**
     * Sends a new group with the checked detail rows. There is no ruleGroupId, and
     * alarmClearPushState is always false. The progress dialog appears before the request and is
     * dismissed in each callback. On success, a zero code sets RESULT_OK and closes the screen,
     * while any other code leaves the user on the screen with the server message.
     */
    private void insertPlcPushSet(List<PlcPushSettingListResponse.DataDTO.DetailListDTO> addPlcPushGroupDataDTOList) {
        // The shared body map is cleared so that no keys from an earlier request are sent.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", this.deviceId);
        paramsObjectMap.put("alarmClearPushState", false);  //默认为false
        paramsObjectMap.put("detailList", addPlcPushGroupDataDTOList);
        paramsObjectMap.put("groupName", this.groupName);
        paramsObjectMap.put("pushMode", this.pushMode);
        APIAction.insertPlcPushSettingGroup(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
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
                // The server message is shown whatever the code is. Only code 0 closes the screen.
                final BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Only an HTTP 401 leads to any action beyond closing the dialog, and that action
                // is relogin().
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Fetches the device's remaining SMS and voice counts into deviceServiceInfo. It uses its own
     * local map rather than the shared one and shows no progress dialog. onResume calls it, so the
     * counts are fetched again each time the screen returns to the front.
     */
    private void queryDeviceServiceInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceId", deviceId);
        APIAction.selectDeviceServiceInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                final BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The reply is parsed twice. The generic parse gives the code, and this second
                    // parse, done only when the code is 0, gives the typed data.
                    final DeviceServiceInfoResponse deviceInfoResponse = JsonUtils.fromJson(result,
                            DeviceServiceInfoResponse.class);
                    deviceServiceInfo = deviceInfoResponse.getData();
                    tv_sms.setText("短信：" + deviceServiceInfo.getSmsCount());
                    tv_voice.setText("语音：" + deviceServiceInfo.getVoiceCount());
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

    /**
     * Saves only if every enabled phone is verified. Rows are then checked in order, and the first
     * failure shows a toast with its 1-based row number and stops the whole save. Rows switched
     * off are still sent, with pushStatus false. The name check and the phone-or-email check apply
     * only to rows switched on, while the phone and email format checks apply to any row that has
     * them.
     */
    private void saveUserList() {
        if (!checkAllPhonesVerified()) {
            return;
        }
        List<PlcPushSettingListResponse.DataDTO.DetailListDTO> addDataDTOList = new ArrayList();
        int count = ll_single_user.getChildCount();
        for (int i = 0; i < count; i++) {
            final PlcPushSettingListResponse.DataDTO.DetailListDTO detailListDTO = new PlcPushSettingListResponse.DataDTO.DetailListDTO();
            detailListDTO.setDeviceId(deviceId);
            final LinearLayout child = (LinearLayout) ll_single_user.getChildAt(i);
            final SwitchCompat sc_contact = (SwitchCompat) child.findViewById(R.id.sc_contact);
            // The country code is always "86", which matches the +86 used when the code was
            // requested.
            detailListDTO.setCountryCode("86");
            detailListDTO.setPushStatus(sc_contact.isChecked());
            String name = ((ContainsEmojiEditText) child.findViewById(R.id.et_contact_name)).getText().toString();
            if (sc_contact.isChecked() && TextUtils.isEmpty(name)) {
                String content = String.format(getString(R.string.toast_push_receiver_name_empty), i + 1);
                Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                return;
            }
            detailListDTO.setName(name);
            String phone = ((EditText) child.findViewById(R.id.et_contact_phone)).getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                if (!FormatCheckUtil.isMobileNO(phone)) {
                    String content = String.format(getString(R.string.toast_push_receiver_phone_illegal), i + 1);
                    Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                    return;
                }
                detailListDTO.setPhone(phone);
            }
            String email = ((EditText) child.findViewById(R.id.et_contact_email)).getText().toString();
            if (!TextUtils.isEmpty(email)) {
                if (!FormatCheckUtil.isEmail(email)) {
                    String content = String.format(getString(R.string.toast_push_receiver_email_illegal), i + 1);
                    Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                    return;
                }
                detailListDTO.setEmail(email);
            }
            if (sc_contact.isChecked() && TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
                String content = String.format(getString(R.string.toast_push_receiver_email_and_phone_empty), i + 1);
                Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                return;
            }
            addDataDTOList.add(detailListDTO);
        }
        // The list is empty only if there are no rows at all, because every row that passes the
        // checks is added.
        if (addDataDTOList.size() == 0) {
            Toast.makeText(mContext, "请至少添加一位联系人".toString(), Toast.LENGTH_SHORT).show();
        } else if (this.dataBean != null) {
            updatePlcPushSet(addDataDTOList);
        } else {
            insertPlcPushSet(addDataDTOList);
        }
    }

    /**
     * 开始倒计时
     */
    private void startVerifyCodeCountDown(TextView tvGetVerifyCode, View child) {
        // Any running timer under the same key is cancelled before a new one starts, so a second
        // send restarts the countdown instead of running two timers on one label.
        String last = getPhoneViewKey(child);
        CountDownTimer countDownTimer = countDownTimerMap.get(last);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(SEND_CODE_INTERVAL, SEND_CODE_TICK) {
            @Override
            public void onFinish() {
                tvGetVerifyCode.setText(getString(R.string.label_send_code));
                tvGetVerifyCode.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the time left to whole seconds. For example, 42500 ms
                // shows 42.
                String str = String.format(getString(R.string.label_count_seconds), millisUntilFinished / 1000);
                tvGetVerifyCode.setText(str);
            }
        }.start();
        // The timer is stored so that a phone edit or a row delete can cancel it.
        countDownTimerMap.put(last, countDownTimer);
    }

    /**
     * Works like insertPlcPushSet but also sends the stored group's ruleGroupId. It relies on
     * dataBean being non-null, which saveUserList checks before calling it.
     */
    private void updatePlcPushSet(List<PlcPushSettingListResponse.DataDTO.DetailListDTO> addPlcPushGroupDataDTOList) {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", this.deviceId);
        paramsObjectMap.put("ruleGroupId", this.dataBean.getRuleGroupId());
        paramsObjectMap.put("alarmClearPushState", false);  //默认为false
        paramsObjectMap.put("detailList", addPlcPushGroupDataDTOList);
        paramsObjectMap.put("groupName", this.groupName);
        paramsObjectMap.put("pushMode", this.pushMode);
        APIAction.updatePlcPushSettingGroup(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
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
                final BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    setResult(Activity.RESULT_OK);
                    finish();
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
                }
            }
        });
    }

    /**
     * Shows the single-push panel, hides the multi panel and rebuilds the rows from the stored
     * details. Because addUserView caps the rows at five, no more than five are shown. A null or
     * empty detail list gives one blank row.
     */
    private void updatePushUserView() {
        tv_alarm_push_level.setText(R.string.push_alarm_single);
        ll_alarm_push_single.setVisibility(View.VISIBLE);
        ll_alarm_push_multi.setVisibility(View.GONE);
        ll_single_user.removeAllViews();
        List<PlcPushSettingListResponse.DataDTO.DetailListDTO> detailList = this.dataBean.getDetailList();
        if (detailList != null && detailList.size() > 0) {
            for (PlcPushSettingListResponse.DataDTO.DetailListDTO addPlcPushGroupDataDTO : detailList) {
                addUserView(addPlcPushGroupDataDTO);
            }
            return;
        }
        addUserView(null);
    }

    /**
     * Selects the channel toggles that match the stored pushMode and never clears any. For
     * example, "1,3" selects SMS and email, and "4" selects voice. Parts other than "1" to "4"
     * select nothing, and an empty or null mode leaves every toggle as it was.
     */
    private void updateTopView() {
        String pushMode = this.dataBean.getPushMode();
        if (!TextUtils.isEmpty(pushMode)) {
            // 65535, the largest char value, marks "no matching channel". Every branch of the
            // switches below sets modeIndex again before it is read.
            char modeIndex = 65535;
            if (pushMode.contains(",")) {
                for (String mode : pushMode.split(",")) {
                    // This is a string switch on "1" to "4"; 49 to 52 are the hash codes of those
                    // one-character strings. modeIndex is 65535 for any other value.
                    switch (mode.hashCode()) {
                        case 49:
                            if (mode.equals("1")) {
                                modeIndex = 0;
                                break;
                            }
                            modeIndex = 65535;
                            break;
                        case 50:
                            if (mode.equals("2")) {
                                modeIndex = 1;
                                break;
                            }
                            modeIndex = 65535;
                            break;
                        case 51:
                            if (mode.equals("3")) {
                                modeIndex = 2;
                                break;
                            }
                            modeIndex = 65535;
                            break;
                        case 52:
                            if (mode.equals("4")) {
                                modeIndex = 3;
                                break;
                            }
                            modeIndex = 65535;
                            break;
                        default:
                            modeIndex = 65535;
                            break;
                    }
                    if (modeIndex == 0) {
                        this.tv_push_model_sms.setSelected(true);
                    } else if (modeIndex == 1) {
                        this.tv_push_model_weixin.setSelected(true);
                    } else if (modeIndex == 2) {
                        this.tv_push_model_email.setSelected(true);
                    } else if (modeIndex == 3) {
                        this.tv_push_model_voice.setSelected(true);
                    }
                }
                // Returning here means the single-value switch below runs only when pushMode has
                // no comma.
                return;
            }
            switch (pushMode.hashCode()) {
                case 49:
                    if (pushMode.equals("1")) {
                        modeIndex = 0;
                        break;
                    }
                    modeIndex = 65535;
                    break;
                case 50:
                    if (pushMode.equals("2")) {
                        modeIndex = 1;
                        break;
                    }
                    modeIndex = 65535;
                    break;
                case 51:
                    if (pushMode.equals("3")) {
                        modeIndex = 2;
                        break;
                    }
                    modeIndex = 65535;
                    break;
                case 52:
                    if (pushMode.equals("4")) {
                        modeIndex = 3;
                        break;
                    }
                    modeIndex = 65535;
                    break;
                default:
                    modeIndex = 65535;
                    break;
            }
            if (modeIndex == 0) {
                this.tv_push_model_sms.setSelected(true);
            } else if (modeIndex == 1) {
                this.tv_push_model_weixin.setSelected(true);
            } else if (modeIndex == 2) {
                this.tv_push_model_email.setSelected(true);
            } else if (modeIndex == 3) {
                this.tv_push_model_voice.setSelected(true);
            }
        }
    }

    /**
     * Hides the unused sections, attaches this activity as click listener, builds the progress
     * dialog and fills the option lists. It must run after onCreate has bound every view field,
     * because it dereferences them.
     */
    public void initView() {
        findViewById(R.id.ll_push_content).setVisibility(View.GONE);
        findViewById(R.id.ll_level_action).setVisibility(View.GONE);
        findViewById(R.id.ll_push_on_hour).setVisibility(View.GONE);
        findViewById(R.id.ll_alarm_push_count).setVisibility(View.GONE);
        findViewById(R.id.ll_alarm_push_interval).setVisibility(View.GONE);

        this.tv_push_model_sms.setOnClickListener(this);
        this.tv_push_model_email.setOnClickListener(this);
        this.tv_push_model_weixin.setOnClickListener(this);

        tv_push_model_weixin.setVisibility(View.GONE);
        // Builds a centred two-line label, with the channel name on the first line and a hint on
        // the second, and writes it into the WeChat view. That view is hidden just above.
        RxTextToolUtil.getBuilder("").setAlign(Layout.Alignment.ALIGN_CENTER).append(getString(R.string.wechat_public_account)).append("\n").append(getString(R.string.push_mode_focus_wechat_public_account)).setProportion(0.6f).setForegroundColor(getResources().getColor(R.color.gray)).into(tv_push_model_weixin);
        tv_push_model_voice.setOnClickListener(this);
        RxTextToolUtil.getBuilder("").setAlign(Layout.Alignment.ALIGN_CENTER).append(getString(R.string.voice)).append("\n").append(getString(R.string.push_mode_only_alarm)).setProportion(0.6f).setForegroundColor(getResources().getColor(R.color.gray)).into(tv_push_model_voice);

        this.tv_push_count.setOnClickListener(this);
        this.tv_push_interval.setOnClickListener(this);
        this.ll_alarm_time_range.setOnClickListener(this);
        this.ll_alarm_time.setOnClickListener(this);
        this.tv_alarm_push_level.setOnClickListener(this);
        this.tv_new_alarm_push_delay.setOnClickListener(this);
        this.tv_add_contact.setOnClickListener(this);
        this.btn_add_level.setOnClickListener(this);
        this.btn_delete_level.setOnClickListener(this);
        this.btn_use_all.setOnClickListener(this);
        this.btn_save.setOnClickListener(this);
        this.tv_charge.setOnClickListener(this);

        // The dialog is created here, and the insert and update callbacks call show() on it
        // without a null check. For that reason initView has to run before any save.
        this.mProgressDialog = new ProgressDialog(this.mContext);
        this.mProgressDialog.setCanceledOnTouchOutside(false);
        this.mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.mProgressDialog.setMessage(getString(R.string.dialog_is_setting));


        for (int i = 1; i <= 5; i++) {
            alarmPushCountList.add(i + getString(R.string.push_interval_time));
        }
        // Arrays.asList returns a fixed-size list that replaces the initial ArrayList, so adding
        // to it later would throw.
        this.alarmPushIntervalList = Arrays.asList(getResources().getStringArray(R.array.alarm_push_interval_new));
        for (int i = 0; i <= 24; i++) {
            alarmPushTimeList.add(i + getString(R.string.hour));
        }
        alarmPushTimeList2.add("--");
        for (int i = 0; i <= 23; i++) {
            alarmPushTimeList2.add(i + getString(R.string.hour));
        }
        //隐藏
        tv_sms.setVisibility(View.GONE);
        // These count and recharge views stay hidden even after queryDeviceServiceInfo fills their
        // text.
        tv_voice.setVisibility(View.GONE);
        tv_charge.setVisibility(View.GONE);
    }

    /**
     * The save button runs validation and saving. The four channel views toggle their selected
     * state, which is read only when saving.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // A group name is required. An empty or all-space name stops the save before any
                // row is checked.
                groupName = cet_groupName.getText().toString().trim();
                if (TextUtils.isEmpty(groupName)) {
                    Toast.makeText(mContext, "请输入分组名称！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Codes are appended in a fixed order, SMS 1, WeChat 2, email 3 and voice 4, each
                // followed by a comma, and the trailing comma is then cut off. For example, SMS
                // plus voice gives "1,4," and then "1,4".
                StringBuilder stringBuilder = new StringBuilder();
                if (tv_push_model_sms.isSelected()) {
                    //短信 → 1
                    stringBuilder.append("1");
                    stringBuilder.append(",");
                }
                if (tv_push_model_weixin.isSelected()) {
                    //微信 → 2
                    stringBuilder.append("2");
                    stringBuilder.append(",");
                }
                if (tv_push_model_email.isSelected()) {
                    //邮件 → 3
                    stringBuilder.append("3");
                    stringBuilder.append(",");
                }
                if (tv_push_model_voice.isSelected()) {
                    //语音 → 4
                    stringBuilder.append("4");
                    stringBuilder.append(",");
                }
                pushMode = stringBuilder.toString();
                if (!TextUtils.isEmpty(pushMode) && pushMode.lastIndexOf(",") == pushMode.length() - 1) {
                    pushMode = pushMode.substring(0, pushMode.length() - 1);
                }
                // With no channel selected, saving stops here, and no recipient row is checked.
                if (TextUtils.isEmpty(pushMode)) {
                    Toast.makeText(mContext, "请选择推送方式！", Toast.LENGTH_SHORT).show();
                    return;
                }
                saveUserList();
                break;
            case R.id.tv_add_contact:
                // Adding a row is still limited by the five-row cap in addUserView.
                addUserView(null);
                break;
            case R.id.tv_charge:
                // This does nothing until the service-info request has filled deviceServiceInfo.
                if (deviceServiceInfo != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("deviceServiceInfo", deviceServiceInfo);
                    IntentUtil.startActivity(mContext, RechargeSMSVoiceActivity.class, map);
                }
                break;
            case R.id.tv_push_model_email:
                tv_push_model_email.setSelected(!tv_push_model_email.isSelected());
                break;
            case R.id.tv_push_model_sms:
                tv_push_model_sms.setSelected(!tv_push_model_sms.isSelected());
                break;
            case R.id.tv_push_model_voice:
                tv_push_model_voice.setSelected(!tv_push_model_voice.isSelected());
                break;
            case R.id.tv_push_model_weixin:
                tv_push_model_weixin.setSelected(!tv_push_model_weixin.isSelected());
                break;
            default: // do nothing
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view field is taken from the data binding before initView, which attaches
        // listeners and styles to those fields.
        ActivityPlcPushSettingAddBinding activityPlcPushSettingAddBinding = (ActivityPlcPushSettingAddBinding) DataBindingUtil.setContentView(this, R.layout.activity_plc_push_setting_add);
        mNav = activityPlcPushSettingAddBinding.navBar;
        cet_groupName = activityPlcPushSettingAddBinding.cetGroupName;
        tv_push_model_sms = activityPlcPushSettingAddBinding.tvPushModelSms;
        tv_push_model_email = activityPlcPushSettingAddBinding.tvPushModelEmail;
        tv_push_model_weixin = activityPlcPushSettingAddBinding.tvPushModelWeixin;
        tv_push_model_voice = activityPlcPushSettingAddBinding.tvPushModelVoice;
        tv_push_count = activityPlcPushSettingAddBinding.tvPushCount;
        tv_push_interval = activityPlcPushSettingAddBinding.tvPushInterval;
        ll_alarm_time_range = activityPlcPushSettingAddBinding.llAlarmTimeRange;
        tv_alarm_push_start = activityPlcPushSettingAddBinding.tvAlarmPushStart;
        tv_alarm_push_end = activityPlcPushSettingAddBinding.tvAlarmPushEnd;
        ll_alarm_time = activityPlcPushSettingAddBinding.llAlarmTime;
        tv_alarm_time_1 = activityPlcPushSettingAddBinding.tvAlarmTime1;
        tv_alarm_time_2 = activityPlcPushSettingAddBinding.tvAlarmTime2;
        tv_alarm_time_3 = activityPlcPushSettingAddBinding.tvAlarmTime3;
        tv_alarm_push_level = activityPlcPushSettingAddBinding.tvAlarmPushLevel;
        ll_alarm_push_single = activityPlcPushSettingAddBinding.llAlarmPushSingle;
        ll_single_user = activityPlcPushSettingAddBinding.llSingleUser;
        tv_new_alarm_push_delay = activityPlcPushSettingAddBinding.tvNewAlarmPushDelay;
        tv_add_contact = activityPlcPushSettingAddBinding.tvAddContact;
        ll_alarm_push_multi = activityPlcPushSettingAddBinding.llAlarmPushMulti;
        ll_alarm_push_level = activityPlcPushSettingAddBinding.llAlarmPushLevel;
        btn_add_level = activityPlcPushSettingAddBinding.btnAddLevel;
        btn_delete_level = activityPlcPushSettingAddBinding.btnDeleteLevel;
        btn_use_all = activityPlcPushSettingAddBinding.btnUseAll;
        btn_save = activityPlcPushSettingAddBinding.btnSave;
        tv_sms = activityPlcPushSettingAddBinding.tvSms;
        tv_voice = activityPlcPushSettingAddBinding.tvVoice;
        tv_charge = activityPlcPushSettingAddBinding.tvCharge;
        Intent intent = getIntent();
        // Missing extras default to 0. A missing type is therefore treated as edit mode.
        this.deviceId = intent.getLongExtra("deviceId", 0);
        this.nodeType = intent.getIntExtra("nodeType", 0);
        initView();
        this.type = intent.getIntExtra("type", 0);
        // Add mode gets one blank row whose delete icon is hidden, and it returns before any
        // stored group is read.
        if (this.type == 1) {
            this.mNav.setTitleString(getString(R.string.add));
            addUserView(null);
            return;
        }
        this.mNav.setTitleString(getString(R.string.edit));
        // From here on dataBean is set, which sends the later save through updatePlcPushSet.
        this.dataBean = (PlcPushSettingListResponse.DataDTO) getIntent().getSerializableExtra("data");
        this.cet_groupName.setText(dataBean.getGroupName());
        updateTopView();
        updatePushUserView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics page end uses the same page name as the start call in onResume, so the two
        // calls pair up.
        MobclickAgent.onPageEnd("推送设置");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("推送设置");
        // Runs on every resume, so the SMS and voice counts are fetched again after the user
        // returns, for example from the recharge screen.
        queryDeviceServiceInfo();
    }
}
