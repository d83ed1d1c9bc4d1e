/*
 * Drives a password-reset screen in two network steps: the account field gates a send-code button
 * that asks the server for a verification code, and the reset button validates the account, new
 * password and code before submitting them. The send-code button is timed by an inner countdown
 * timer that disables it for sixty seconds and then re-enables it. Both requests reuse the
 * inherited paramsMap and mOkHttpHelper, and their callbacks update the shared tip line and button
 * state. A successful reset stores the account and password in preferences and ends the activity
 * with RESULT_OK.
 */
package com.torritro.f.ch.iot.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

public class FindPwdActivityNew extends BaseActivity implements View.OnClickListener {

    private NavigationBar nav_bar;
    private ImageView iv_phone_email, iv_password_eye;
    private ClearableEditText et_account, et_pwd, et_code;
    private AppCompatButton acb_send_code;
    private AppCompatButton btn_register;
    private TextView tv_tip;
    /**
     * Created once in initDataAndViews and started from the send-code request's onRequestBefore,
     * so onDestroy can always cancel it.
     */
    private MyCountDownTimer mMyCountDownTimer;
    private static final int SEND_CHECK_CODE_TICK = 1000;
    /**
     * With a 1000 ms tick, a 60000 ms interval gives about sixty onTick calls before onFinish
     * re-enables the button.
     */
    private static final int SEND_CHECK_CODE_INTERVAL = 60 * 1000;
    /**
     * Hold the submitted account and password until the asynchronous success callback writes them
     * to preferences.
     */
    private String temp_account;
    private String temp_pwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd);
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
        // Cancelling stops later onTick or onFinish calls from touching the button after the
        // activity is gone.
        mMyCountDownTimer.cancel();
    }

    public void initDataAndViews(){
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.title_find_pwd));

        iv_phone_email = (ImageView) findViewById(R.id.iv_phone_email);

        et_account = (ClearableEditText) findViewById(R.id.et_account);
        et_account.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Numeric input capped at 11 characters.
        et_account.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
        iv_phone_email.setImageResource(R.mipmap.ic_phone);

        et_pwd = (ClearableEditText) findViewById(R.id.et_pwd);
        et_code = (ClearableEditText) findViewById(R.id.et_code);
        acb_send_code = (AppCompatButton) findViewById(R.id.acb_send_code);
        btn_register = (AppCompatButton) findViewById(R.id.btn_register);
        tv_tip = (TextView) findViewById(R.id.tv_tip);

        iv_password_eye = (ImageView) findViewById(R.id.iv_password_eye);

        iv_password_eye.setOnClickListener(this);
        acb_send_code.setOnClickListener(this);
        btn_register.setOnClickListener(this);

        mMyCountDownTimer = new MyCountDownTimer(SEND_CHECK_CODE_INTERVAL, SEND_CHECK_CODE_TICK);

        // The button starts disabled and is enabled only by the watcher below, once the account
        // text passes a format check.
        acb_send_code.setEnabled(false);
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button tracks the current text: empty text or text
                // that is neither an email nor a mobile number leaves it disabled.
                if (TextUtils.isEmpty(et_account.getText())) {
                    acb_send_code.setEnabled(false);
                } else {
                    if (FormatCheckUtil.isEmail(et_account.getText().toString())
                        || FormatCheckUtil.isMobileNO(et_account.getText().toString())) {
                        acb_send_code.setEnabled(true);
                    } else {
                        acb_send_code.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acb_send_code:
                doSendCode();
                break;
            case R.id.btn_register:
                doRegister();
                break;
            case R.id.iv_password_eye:
                // The selected flag records the current mode: unselected means hidden, so the
                // first tap shows plain text, and the flip below makes the next tap hide it again.
                if(!iv_password_eye.isSelected()){
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                iv_password_eye.setSelected(!iv_password_eye.isSelected());
                break;
        }
    }

    private void doSendCode() {
        String account = et_account.getText().toString();
        if (TextUtils.isEmpty(account)) {
            tv_tip.setText(R.string.toast_register_empty_account);
            return;
        }
        // Disabled at once so repeated taps cannot send several requests before the timer takes
        // over the button.
        acb_send_code.setEnabled(false);
        tv_tip.setText("");
        // The map is shared with the reset request, so clearing it drops keys such as userName
        // left from an earlier call.
        paramsMap.clear();
        paramsMap.put("type", "3");
        paramsMap.put("phone", account);

        APIAction.userActionSendCodeByPhone(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.e(TAG, "onError called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                // On an error the label is reset and the button re-enabled, so the user can retry
                // without waiting.
                acb_send_code.setText(getString(R.string.label_send_code));
                acb_send_code.setEnabled(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                acb_send_code.setText(getString(R.string.label_send_code));
                acb_send_code.setEnabled(true);
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse res = JsonUtils.fromJson(result, BaseResponse.class);
                // Shows the server's message whatever its code; the countdown already started in
                // onRequestBefore keeps running.
                Toast.makeText(mContext, res.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRequestBefore() {
                // Starting the timer before the request is sent begins the sixty-second lockout
                // even if the request later fails.
                mMyCountDownTimer.start();
            }

        });
    }

    private void doRegister() {
        String account = et_account.getText().toString();
        String pwd = et_pwd.getText().toString();
        String verify_code = et_code.getText().toString();

        // Checks run in a fixed order and the first failure writes its message to tv_tip and
        // returns: account empty, account format, password empty, password rules, code empty.
        if (TextUtils.isEmpty(account)) {
            tv_tip.setText(R.string.toast_register_empty_account);
            return;
        } else if (!FormatCheckUtil.isEmail(account) && !FormatCheckUtil.isMobileNO(account)) {
            tv_tip.setText(R.string.user_phone_error);
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            tv_tip.setText(R.string.toast_register_empty_pwd);
            return;
        }

        // 密码规则：8-20位，且需符合 PASSWORD_REG_COMPLEX
        if (!TextUtils.isEmpty(pwd)) {
            // Length is measured on the trimmed text: 7 characters or 21 characters both fail, and
            // 8 to 20 must also match PASSWORD_REG_COMPLEX.
            if(pwd.trim().length()<8||pwd.trim().length()>20|| !FormatCheckUtil.checkPattern(FormatCheckUtil.PASSWORD_REG_COMPLEX, pwd)){
                tv_tip.setText(R.string.register_pwd_illegal);
                return;
            }
        }
        if (TextUtils.isEmpty(verify_code)) {
            tv_tip.setText(R.string.toast_register_empty_code);
            return;
        }

        tv_tip.setText("");
        // The callback reads these fields rather than the live fields, so edits made while the
        // request is running do not change what is saved.
        temp_account = account;
        temp_pwd = pwd;
        paramsMap.clear();
        paramsMap.put("type", "1");
        paramsMap.put("userName", account);
        paramsMap.put("verCode", verify_code);
        // Only the value returned by Md5Util.md5Decode32 is sent; the typed password stays in
        // temp_pwd for saving.
        paramsMap.put("accountPassword", Md5Util.md5Decode32(pwd));

        APIAction.userActionFindPassword(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                // Every callback path removes the loading indicator added in onRequestBefore.
                removeLoad();
                AppLogger.e(TAG, "onError called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                AppLogger.e(TAG, "onFailure called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                AppLogger.i(TAG, "result->" + result);
                BaseResponse res = JsonUtils.fromJson(result, BaseResponse.class);

                // A code of 0 is treated as success; any other code shows the server's message in
                // tv_tip and keeps the screen open.
                if (res.getCode() == 0) {
                    Toast.makeText(mContext, getString(R.string.toast_findpwd_success), Toast.LENGTH_SHORT).show();
                    // Writes the account and new password into the private "userInfo" store;
                    // commit writes synchronously before finish is called.
                    SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("username", temp_account);
                    editor.putString("password", temp_pwd);
                    editor.commit();

                    // RESULT_OK tells the calling activity that the reset went through.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    tv_tip.setText(res.getMessage());
                }
            }

            @Override
            public void onRequestBefore() {
                addLoad(getResources().getString(R.string.label_loading_findpwd));
            }
        });
    }

    /**
     * An inner class so its callbacks can reach acb_send_code and getString on the enclosing
     * activity.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            // Restores the normal label and re-enables the button once the interval has run out.
            acb_send_code.setText(getString(R.string.label_send_code));
            acb_send_code.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String tip_text = getString(R.string.label_count_seconds);
            // Integer division floors the remaining time, so 59400 ms left shows 59 in the
            // label_count_seconds format.
            acb_send_code.setText(String.format(tip_text, millisUntilFinished / 1000));
        }
    }
}
