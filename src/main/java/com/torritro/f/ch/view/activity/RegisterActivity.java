/*
 * Runs the old sign-up screen. It collects a user name, a phone number or email, a password with
 * its confirmation and a verification code, checks them locally, asks the server for a code and
 * then submits the registration through APIActionOld. The send-code button is enabled only while
 * the contact field passes the phone or email check. It stays disabled while a request or the
 * 60-second countdown runs, and the failure callbacks or the timer's onFinish enable it again.
 * Both request methods reuse the inherited paramsMap, so each clears it before filling it, and a
 * successful registration stores the name and password and finishes with RESULT_OK.
 */
package com.torritro.f.ch.view.activity;

import android.content.Context;
import android.content.Intent;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.Md5Util;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tick period of the resend countdown in milliseconds; with the 60,000 ms interval below, the
     * button label is refreshed about once a second for a minute.
     */
    private final static int SEND_CHECK_CODE_TICK = 1 * 1000;
    private static final int SEND_CHECK_CODE_INTERVAL = 60 * 1000;
    private NavigationBar nav_bar;
    private ImageView iv_phone_email;
    private ClearableEditText et_account;
    private ClearableEditText et_phone_email;
    private ClearableEditText et_pwd;
    private ClearableEditText et_code;
    private ClearableEditText et_pwd_confirm;
    private AppCompatButton acb_send_code;
    private ImageView iv_password_eye;
    private ImageView iv_confirm_pwd_eye;
    private AppCompatButton btn_register;
    private TextView tv_tip;
    private LinearLayout ll_service;
    private TextView tv_service;
    private CheckBox cb_agree;

    /**
     * One timer is created in initDataAndViews and reused for every accepted code request;
     * onDestroy cancels it so its callbacks stop writing to the button of a finished screen.
     */
    private MyCountDownTimer mMyCountDownTimer;
    /**
     * Copies of the name and password taken when the register request is sent; the success
     * callback saves these rather than the live field contents, so edits made while the request is
     * pending are not stored.
     */
    private String temp_account;
    private String temp_pwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_old);
        initDataAndViews();
        HideIMEUtil.wrap(this);
    }

    public void initDataAndViews() {
        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.title_register));
        iv_phone_email = (ImageView) findViewById(R.id.iv_phone_email);
        et_account = findViewById(R.id.et_account);
        et_phone_email = findViewById(R.id.et_phone_email);
        // The contact field starts numeric and capped at 11 characters, while the watcher below
        // accepts either an email address or a mobile number; the phone icon matches this numeric
        // mode.
        et_phone_email.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_phone_email.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//最多输入11个字符
        iv_phone_email.setImageResource(R.mipmap.ic_phone);
        et_pwd = findViewById(R.id.et_pwd);
        et_code = findViewById(R.id.et_code);
        et_pwd_confirm = findViewById(R.id.et_pwd_confirm);
        acb_send_code = findViewById(R.id.acb_send_code);
        btn_register = findViewById(R.id.btn_register);
        tv_tip = findViewById(R.id.tv_tip);
        ll_service = findViewById(R.id.ll_service);
        tv_service = findViewById(R.id.tv_service);
        cb_agree = findViewById(R.id.cb_agree);

        iv_password_eye = findViewById(R.id.iv_password_eye);
        iv_confirm_pwd_eye = findViewById(R.id.iv_confirm_pwd_eye);
        iv_password_eye.setOnClickListener(this);
        iv_confirm_pwd_eye.setOnClickListener(this);
        acb_send_code.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_service.setOnClickListener(this);

        // Built here but not started; only a server reply that accepts a code request starts it.
        mMyCountDownTimer = new MyCountDownTimer(SEND_CHECK_CODE_INTERVAL, SEND_CHECK_CODE_TICK);
        // Starts disabled because the contact field is empty; the watcher re-evaluates this after
        // every edit.
        acb_send_code.setEnabled(false);
        et_phone_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 手机号或邮箱格式正确时，发送验证码按钮才可点击
                if (TextUtils.isEmpty(et_phone_email.getText()) || !(FormatCheckUtil.isEmail(et_phone_email.getText().toString()) || FormatCheckUtil.isMobileNO(et_phone_email.getText().toString()))) {
                    acb_send_code.setEnabled(false);
                } else {
                    acb_send_code.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_password_eye:
                // The eye's selected flag records whether the password is shown: when unselected
                // the text is revealed, when selected the mask returns, and the flag then flips so
                // the next tap reverses it.
                if (!iv_password_eye.isSelected()) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                iv_password_eye.setSelected(!iv_password_eye.isSelected());
                break;
            case R.id.iv_confirm_pwd_eye:
                if (!iv_confirm_pwd_eye.isSelected()) {
                    et_pwd_confirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_pwd_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                iv_confirm_pwd_eye.setSelected(!iv_confirm_pwd_eye.isSelected());
                break;
            case R.id.acb_send_code:
                doSendCode();
                break;
            case R.id.btn_register:
                // Registration needs the terms checkbox ticked; otherwise the terms row shakes and
                // no request is sent.
                if (cb_agree.isChecked()) {
                    doRegister();
                } else {
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    ll_service.startAnimation(shake);

                }
                break;
            case R.id.tv_service:
                // Opens the terms of service page in QuestionActivityNew, passing the title and
                // the page address as extras.
                Intent service = new Intent(this, QuestionActivityNew.class);
                service.putExtra("title", getString(R.string.terms_of_service));
                service.putExtra("url", "http://www.vendor.example/upload/html/user_service.html");
                startActivity(service);
                break;
        }
    }

    private void doSendCode() {
        String username = et_account.getText().toString();
        // The code request applies the same name, password and confirmation checks as doRegister
        // and stops at the first failure with a message in tv_tip, though only the contact value
        // is sent. Names must be 6 to 50 characters and match USER_NAME_REG, so a 5-character name
        // fails here.
        if (username.length() < 6 || username.length() > 50 || !FormatCheckUtil.checkPattern(FormatCheckUtil.USER_NAME_REG, username)) {
            tv_tip.setText(R.string.register_username_illegal);
            return;
        }
        String phoneEmail = et_phone_email.getText().toString();
        if (TextUtils.isEmpty(phoneEmail)) {
            tv_tip.setText(R.string.toast_register_empty_account);
            return;
        }

        String pwd = et_pwd.getText().toString();
        String confirm_pwd = et_pwd_confirm.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            tv_tip.setText(R.string.toast_register_empty_pwd);
            return;
        }
        if (!TextUtils.isEmpty(pwd)) {
            // Length is measured after trim while the pattern sees the untrimmed text. A
            // 7-character password is rejected, and one of 8 to 20 characters passes only if
            // PASSWORD_REG_COMPLEX also matches.
            if (pwd.trim().length() >= 8 && pwd.trim().length() <= 20 && FormatCheckUtil.checkPattern(FormatCheckUtil.PASSWORD_REG_COMPLEX, pwd)) {

            } else {
                tv_tip.setText(R.string.register_pwd_illegal);
                return;
            }
        }
        if (TextUtils.isEmpty(confirm_pwd)) {
            tv_tip.setText(R.string.toast_register_empty_pwd_confirm);
            return;
        }
        if (!pwd.equals(confirm_pwd)) {
            tv_tip.setText(R.string.toast_register_empty_pwd_not_fit);
            return;
        }

        // Disabled before sending so repeated taps cannot start parallel requests. Every failure
        // path below restores the label and enables it again, while success leaves it disabled for
        // the countdown.
        acb_send_code.setEnabled(false);
        tv_tip.setText("");
        paramsMap.clear();
        paramsMap.put("username", phoneEmail);
        // The contact value is sent as the username parameter, with a sign built by
        // Md5Util.md5Decode32 from that value followed by the literal android.
        String sign = Md5Util.md5Decode32(phoneEmail + "android");
        paramsMap.put("sign", sign);
        APIActionOld.userActionSendCode(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);
                acb_send_code.setText(getString(R.string.label_send_code));
                acb_send_code.setEnabled(true);
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                // When isSuccess is false, getResult holds a reason string: error gives the
                // server-error toast and any other value the generic send-failure toast. The cast
                // throws ClassCastException if the result is not a String.
                BaseResponseModelOld model = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (!model.isSuccess()) {
                    String data = (String) model.getResult();
                    if ("error".equals(data)) {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_send_error), Toast.LENGTH_SHORT).show();
                    }
                    acb_send_code.setText(getString(R.string.label_send_code));
                    acb_send_code.setEnabled(true);
                } else {
                    // From here the timer owns the button label and enables the button again when
                    // the 60 seconds end.
                    mMyCountDownTimer.start();
                    Toast.makeText(mContext, R.string.toast_register_send_code_success, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.e(TAG, "onError called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                acb_send_code.setText(getString(R.string.label_send_code));
                acb_send_code.setEnabled(true);
            }
        });
    }

    /**
     * Checks run in this order: contact, name present, name rules, password present, password
     * rules, confirmation present, match, then code. The first failing check sets tv_tip and
     * returns before any request is built.
     */
    private void doRegister() {
        String username = et_account.getText().toString();
        String phoneEmail = et_phone_email.getText().toString();
        String pwd = et_pwd.getText().toString();
        String code = et_code.getText().toString();
        String confirm_pwd = et_pwd_confirm.getText().toString();

        if (TextUtils.isEmpty(phoneEmail)) {
            tv_tip.setText(R.string.toast_register_empty_account);
            return;
        }
        if (TextUtils.isEmpty(username)) {
            tv_tip.setText(R.string.hint_input_user_name);
            return;
        }
        if (username.length() < 6 || username.length() > 50 || !FormatCheckUtil.checkPattern(FormatCheckUtil.USER_NAME_REG, username)) {
            tv_tip.setText(R.string.register_username_illegal);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            tv_tip.setText(R.string.toast_register_empty_pwd);
            return;
        }
        if (!TextUtils.isEmpty(pwd)) {
            if (pwd.trim().length() >= 8 && pwd.trim().length() <= 20 && FormatCheckUtil.checkPattern(FormatCheckUtil.PASSWORD_REG_COMPLEX, pwd)) {

            } else {
                tv_tip.setText(R.string.register_pwd_illegal);
                return;
            }
        }
        if (TextUtils.isEmpty(confirm_pwd)) {
            tv_tip.setText(R.string.toast_register_empty_pwd_confirm);
            return;
        }
        if (!pwd.equals(confirm_pwd)) {
            tv_tip.setText(R.string.toast_register_empty_pwd_not_fit);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            tv_tip.setText(R.string.toast_register_empty_code);
            return;
        }
        // Blocks a second submission. Every callback except onRequestBefore enables it again and
        // removes the loading overlay that onRequestBefore adds.
        btn_register.setEnabled(false);
        tv_tip.setText("");

        temp_account = username;
        temp_pwd = pwd;
        // Unlike the code request, this sends the user name, the contact value as phone, the code
        // and the password as entered.
        paramsMap.clear();
        paramsMap.put("username", username);
        paramsMap.put("phone", phoneEmail);
        paramsMap.put("authcode", code);
        paramsMap.put("password", pwd);
        APIActionOld.userActionRegister(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                addLoad(getResources().getString(R.string.label_loading_registe));
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                btn_register.setEnabled(true);
                AppLogger.e(TAG, "onFailure called", e);
            }

            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                btn_register.setEnabled(true);
                AppLogger.i(TAG, "result->" + result);
                BaseResponseModelOld model = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // The result string picks the message. On failure, an empty value or error gives
                // the generic error, while fail, errorcode, username_exist, phone_exist and
                // email_exist each have their own text. Any other value shows the email-exists
                // text.
                String data = (String) model.getResult();
                if (!model.isSuccess()) {
                    if (TextUtils.isEmpty(data)) {
                        tv_tip.setText(R.string.toast_register_error);
                    } else if ("error".equals(data)) {
                        tv_tip.setText(R.string.toast_register_error);
                    } else if ("fail".equals(data)) {
                        tv_tip.setText(R.string.toast_register_fail);
                    } else if ("errorcode".equals(data)) {
                        tv_tip.setText(R.string.toast_register_code_error);
                    } else if ("username_exist".equals(data)) {
                        tv_tip.setText(R.string.toast_user_name_exist);
                    } else if ("phone_exist".equals(data)) {
                        tv_tip.setText(R.string.toast_phone_exist);
                    } else if ("email_exist".equals(data)) {
                        tv_tip.setText(R.string.toast_email_exist);
                    } else {
                        tv_tip.setText(R.string.toast_email_exist);
                    }
                } else {
                    // Even on success an empty result counts as an error and the screen stays
                    // open. Only the value register adds the success toast, but any non-empty
                    // result still saves the credentials and finishes.
                    if (TextUtils.isEmpty(data)) {
                        tv_tip.setText(R.string.toast_register_error);
                        return;
                    }
                    if ("register".equals(data)) {
                        Toast.makeText(mContext, getString(R.string.toast_register_success), Toast.LENGTH_SHORT).show();
                    }
                    // Writes the name and password from temp_account and temp_pwd to the private
                    // userInfo preferences. commit writes synchronously, so the values are stored
                    // before RESULT_OK is returned to the caller.
                    SharedPreferences usp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = usp.edit();
                    editor.putString("username", temp_account);
                    editor.putString("password", temp_pwd);
                    editor.commit();
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                btn_register.setEnabled(true);
                AppLogger.e(TAG, "onError called", e);
            }
        });
    }

    /**
     * Inner class so its callbacks can reach acb_send_code and the activity's strings; it counts
     * down from the interval given at construction.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the idle label and enables the button without rechecking the contact field,
            // even if the field was edited during the countdown.
            acb_send_code.setText(getString(R.string.label_send_code));
            acb_send_code.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left come from integer division, so 59,400 ms shows 59. The
            // label_count_seconds string is used as a format pattern that receives that number.
            String msg = getString(R.string.label_count_seconds);
            acb_send_code.setText(String.format(msg, millisUntilFinished / 1000));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick and onFinish no longer run after the activity is
        // destroyed.
        mMyCountDownTimer.cancel();
    }
}
