/*
 * Lets a user change the login password, confirmed by a code sent to the phone or email typed in
 * et_phone. The send-code button is enabled only while that field holds a valid email or mobile
 * number; pressing it posts the account and starts a 60-second countdown that relabels the button
 * each second. Pressing modify runs field checks in order, stopping at the first failure with a
 * message in tv_tip, then posts both passwords through Md5Util.md5Decode32 with the phone and
 * code. Both requests fill the inherited paramsMap, so each clears it first.
 */
package com.torritro.f.ch.iot.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.Md5Util;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * @Title: 修改登录密码界面
 */

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {
    private ClearableEditText et_oldpwd;
    private ClearableEditText et_newpwd;
    private ClearableEditText et_pwd_confirm;
    private ClearableEditText et_phone;
    private ClearableEditText et_code;
    private ImageView iv_phone_email;
    private AppCompatButton btn_modify;
    private TextView tv_tip;
    NavigationBar nav_bar;


    private AppCompatButton acb_send_code;//发送验证码
    private MyCountDownTimer mMyCountDownTimer;
    /**
     * Countdown length in milliseconds: 60 * 1000 = 60,000, so the send-code button stays locked
     * for about a minute.
     */
    private static final int SEND_CHECK_CODE_INTERVAL = 60 * 1000;
    /**
     * Tick period of 1,000 ms; each tick rewrites the button label with the whole seconds left.
     */
    private static final int SEND_CHECK_CODE_TICK = 1 * 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);

        initDataAndViews();

        HideIMEUtil.wrap(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is created in initDataAndViews during onCreate, so it exists here; cancelling
        // stops further ticks from writing to this activity's button after it is destroyed.
        mMyCountDownTimer.cancel();
    }

    /**
     * 初始化界面
     */
    public void initDataAndViews() {
        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.title_modify_pwd));
        et_oldpwd = findViewById(R.id.et_oldpwd);
        et_newpwd = findViewById(R.id.et_newpwd);
        et_pwd_confirm = findViewById(R.id.et_pwd_confirm);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        iv_phone_email = findViewById(R.id.iv_phone_email);
        iv_phone_email.setImageResource(R.mipmap.ic_phone);
        btn_modify = findViewById(R.id.btn_modify);
        btn_modify.setOnClickListener(this);
        acb_send_code = findViewById(R.id.acb_send_code);
        acb_send_code.setOnClickListener(this);
        tv_tip = findViewById(R.id.tv_tip);
        // One timer instance is reused for every send, and each start() runs it again from the
        // full 60 seconds.
        mMyCountDownTimer = new MyCountDownTimer(SEND_CHECK_CODE_INTERVAL, SEND_CHECK_CODE_TICK);
        /**
         * 初始化“获取手机验证码”按钮状态
         */
        acb_send_code.setEnabled(false);
        // Re-checks the text after every edit: the button is enabled only when the field is
        // non-empty and FormatCheckUtil accepts it as an email or mobile number, so clearing or
        // breaking the value disables it again.
        et_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(et_phone.getText()) && (FormatCheckUtil.isEmail(et_phone.getText().toString()) || FormatCheckUtil.isMobileNO(et_phone.getText().toString()))) {
                    acb_send_code.setEnabled(true);
                } else {
                    acb_send_code.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this one listener and are told apart by view id; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.acb_send_code:
                doSendCode();
                break;
            case R.id.btn_modify:
                doModify();
                break;
        }

    }

    /**
     * Checks run in a fixed order and each failure writes its message to tv_tip and returns, so
     * only the first problem is shown and no request is sent until every field passes.
     */
    private void doModify() {
        String oldpwd = et_oldpwd.getText().toString();
        String newpwd = et_newpwd.getText().toString();
        String pwdConfirm = et_pwd_confirm.getText().toString();

        if (TextUtils.isEmpty(oldpwd)) {
            tv_tip.setText(R.string.toast_modify_oldpwd_empty_pwd);
            return;
        }

        if (TextUtils.isEmpty(newpwd)) {
            tv_tip.setText(R.string.toast_modify_newpwd_empty_pwd);
            return;
        }

        // The length is measured after trimming and must be 8 to 20 inclusive, then the untrimmed
        // text must match PASSWORD_REG_COMPLEX; for example "  abc1234 " trims to 7 characters and
        // is rejected before the pattern is tried.
        if (!TextUtils.isEmpty(newpwd) && (newpwd.trim().length() < 8 || newpwd.trim().length() > 20 || !FormatCheckUtil.checkPattern(FormatCheckUtil.PASSWORD_REG_COMPLEX, newpwd))) {
            tv_tip.setText(R.string.register_pwd_illegal);
            return;
        }


        if (TextUtils.isEmpty(pwdConfirm)) {
            tv_tip.setText(R.string.toast_register_empty_pwd_confirm);
            return;
        }

        if (!newpwd.equals(pwdConfirm)) {
            tv_tip.setText(R.string.toast_register_empty_pwd_not_fit);
            return;
        }

        // Runs after the confirm check, so a new password equal to the old one is reported only
        // once both new fields agree.
        if (newpwd.equals(oldpwd)) {
            tv_tip.setText(R.string.toast_new_old_password_same);
            return;
        }

        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            tv_tip.setText(R.string.toast_register_empty_account);
            return;
        }
        // The same email-or-mobile test that gates the send-code button is repeated here, since
        // the field may be edited after a code was sent.
        if (!FormatCheckUtil.isEmail(phone) && !FormatCheckUtil.isMobileNO(phone)) {
            tv_tip.setText(R.string.user_phone_error);
            return;
        }

        String code = et_code.getText().toString();
        if (TextUtils.isEmpty(code)) {
            tv_tip.setText(R.string.toast_register_empty_code);
            return;
        }
        // Clears any earlier error message before the request starts.
        tv_tip.setText("");

        // 添加参数
        paramsMap.clear();
        // Both passwords go through Md5Util.md5Decode32 before sending; the phone and code are
        // sent as typed.
        paramsMap.put("accountPassword", Md5Util.md5Decode32(oldpwd));
        paramsMap.put("newAccountPassword", Md5Util.md5Decode32(newpwd));
        paramsMap.put("phone", phone);
        paramsMap.put("phoneCode", code);

        // addLoad in onRequestBefore is paired with removeLoad in every outcome, so the loading
        // indicator closes whether the call errors, fails or succeeds.
        APIAction.modifyPhoneAndPassword(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // An error response with HTTP status 401 sends the user to relogin; other errors
                // only close the loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                removeLoad();
                BaseResponse resp = JsonUtils.fromJson(result, BaseResponse.class);
                // Code 0 means success; any other code puts the server's message in tv_tip and
                // nothing is saved.
                switch (resp.getCode()) {
                    case 0:
                        Toast.makeText(mContext, getString(R.string.toast_modifypwd_success), Toast.LENGTH_SHORT).show();
                        //保存新的密码
                        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                        // Stores newpwd under "password" in the private userInfo preferences;
                        // commit writes synchronously, and the activity stays open afterwards.
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("password", newpwd);
                        edit.commit();
                        break;
                    default:
                        getTvTip(ModifyPwdActivity.this).setText(resp.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Static accessors let the anonymous callbacks and the inner timer reach private fields
     * through an explicit instance.
     */
    public static ClearableEditText getEtPhone(ModifyPwdActivity modifyPwdActivity) {
        return modifyPwdActivity.et_phone;
    }

    public static AppCompatButton getAcbSendCode(ModifyPwdActivity modifyPwdActivity) {
        return modifyPwdActivity.acb_send_code;
    }


    /**
     * Only emptiness is checked here; the format is already enforced by the watcher that enables
     * this button.
     */
    private void doSendCode() {
        String account = et_phone.getText().toString();
        if (TextUtils.isEmpty(account)) {
            tv_tip.setText(R.string.toast_register_empty_account);
            return;
        }
        // Disabled before the request so repeated taps cannot send several codes; the countdown
        // end or an error handler enables it again.
        acb_send_code.setEnabled(false);
        tv_tip.setText("");
        // Cleared so keys left by an earlier modify request, such as phoneCode, are not sent with
        // this one; type is always "1".
        paramsMap.clear();
        paramsMap.put("type", "1");

        paramsMap.put("phone", account);
        APIAction.userActionSendCodeByPhone(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The countdown starts as the request goes out, not when it succeeds.
                getMyCountDownTimer(ModifyPwdActivity.this).start();
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.e(TAG, "onError called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                // On error or failure the label and enabled state are restored at once so the user
                // can ask again.
                getAcbSendCode(ModifyPwdActivity.this).setText(getString(R.string.label_send_code));
                getAcbSendCode(ModifyPwdActivity.this).setEnabled(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);
                getAcbSendCode(ModifyPwdActivity.this).setText(getString(R.string.label_send_code));
                getAcbSendCode(ModifyPwdActivity.this).setEnabled(true);
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse resp = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown as a toast for every result code, success or not.
                Toast.makeText(mContext, resp.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static MyCountDownTimer getMyCountDownTimer(ModifyPwdActivity modifyPwdActivity) {
        return modifyPwdActivity.mMyCountDownTimer;
    }

    public static TextView getTvTip(ModifyPwdActivity modifyPwdActivity) {
        return modifyPwdActivity.tv_tip;
    }

    /**
     * An inner class, so its callbacks can reach the enclosing activity's button and string
     * resources.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label and enables the button once the 60 seconds run out.
            getAcbSendCode(ModifyPwdActivity.this).setText(getString(R.string.label_send_code));
            getAcbSendCode(ModifyPwdActivity.this).setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String text = getString(R.string.label_count_seconds);
            // Integer division drops the fraction: 42,300 ms left gives 42, which is formatted
            // into label_count_seconds.
            getAcbSendCode(ModifyPwdActivity.this).setText(String.format(text, millisUntilFinished / 1000));
        }
    }
}
