/*
 * Lets a user reset a forgotten password with an account and a verification code from the server.
 * An account-field watcher enables the send-code button only for text that passes the email or
 * mobile check. Pressing that button posts the account with a sign and starts a 60-second
 * countdown on the button. Submit checks account, password and code in order and shows the first
 * problem in tv_tip; it then posts all three and stays disabled until a callback returns. On
 * success the account and new password go to the "userInfo" preferences and the activity finishes
 * with RESULT_OK.
 */
package com.torritro.f.ch.view.activity;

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

public class FindpwdActivity extends BaseActivity implements View.OnClickListener {
    private static final int SEND_CHECK_CODE_INTERVAL = 60 * 1000;// 验证码重新发送时间间隔
    private static final int SEND_CHECK_CODE_TICK = 1 * 1000;// 验证码倒计时频率
    private ImageView iv_phone_email;
    private ClearableEditText et_account;
    private ClearableEditText et_pwd;
    private ImageView iv_password_eye;
    private ClearableEditText et_code;
    private AppCompatButton acb_send_code;
    private AppCompatButton btn_register;
    private TextView tv_tip;
    private NavigationBar nav_bar;
    private MyCountDownTimer mMyCountDownTimer;// 计时器
    /**
     * Filled only after validation passes in doRegister; the request callback itself reads the
     * final locals of the same name, not these fields.
     */
    private String temp_account;// 用户输入的账号信息
    private String temp_pwd;// 用户输入的密码信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd_old);
        initDataAndViews();
        HideIMEUtil.wrap(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its onTick and onFinish no longer touch the button once the
        // activity is gone; onCreate always builds the timer through initDataAndViews, so it is
        // not null here.
        mMyCountDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Finds the views and limits the account field to digits with at most 11 characters. It sends
     * the eye, send and submit clicks to onClick and builds the countdown timer once, so every
     * send reuses it.
     */
    public void initDataAndViews() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.title_find_pwd));
        iv_phone_email = (ImageView) findViewById(R.id.iv_phone_email);
        et_account = (ClearableEditText) findViewById(R.id.et_account);
        et_account.setInputType(InputType.TYPE_CLASS_NUMBER);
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
        // The send button starts disabled; only the watcher below enables it, once the account
        // text matches an email or mobile format.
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
                // Re-evaluated after every edit, so deleting one digit from a valid mobile number
                // disables the button again.
                if (!TextUtils.isEmpty(et_account.getText()) && (FormatCheckUtil.isEmail(et_account.getText().toString()) || FormatCheckUtil.isMobileNO(et_account.getText().toString()))) {
                    acb_send_code.setEnabled(true);
                } else {
                    acb_send_code.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.acb_send_code:
                doSendCode();
                break;
            case R.id.iv_password_eye:
                // A selected eye means the password is shown: when unselected the field switches
                // to plain text, when selected it goes back to dots, and then the state is flipped
                // to match.
                if (!iv_password_eye.isSelected()) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                iv_password_eye.setSelected(!iv_password_eye.isSelected());
                break;
            case R.id.btn_register:
                doRegister();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, whose message goes to tv_tip:
     * empty account, account neither email nor mobile, empty password, password outside the rules,
     * empty code.
     */
    private void doRegister() {
        final String temp_account = et_account.getText().toString();
        final String temp_pwd = et_pwd.getText().toString();
        String temp_code = et_code.getText().toString();
        // 数据校验
        if (TextUtils.isEmpty(temp_account)) {
            tv_tip.setText(R.string.toast_register_empty_account);
            return;
        }
        if (!FormatCheckUtil.isEmail(temp_account) && !FormatCheckUtil.isMobileNO(temp_account)) {
            tv_tip.setText(R.string.user_phone_error);
            return;
        }
        if (TextUtils.isEmpty(temp_pwd)) {
            tv_tip.setText(R.string.toast_register_empty_pwd);
            return;
        }
        // The trimmed length must be 8 to 20 inclusive and the text must match
        // PASSWORD_REG_COMPLEX; for example a 7-character password fails on length and never
        // reaches the pattern test.
        if (!TextUtils.isEmpty(temp_pwd) && ((temp_pwd.trim().length() < 8 || temp_pwd.trim().length() > 20) || !FormatCheckUtil.checkPattern(FormatCheckUtil.PASSWORD_REG_COMPLEX, temp_pwd))) {
            tv_tip.setText(R.string.register_pwd_illegal);
            return;
        }
        if (TextUtils.isEmpty(temp_code)) {
            tv_tip.setText(R.string.toast_register_empty_code);
            return;
        }
        // Disabled to block a second submit while the request runs; the success, error and failure
        // callbacks each enable it again.
        btn_register.setEnabled(false);
        tv_tip.setText("");
        FindpwdActivity.this.temp_account = temp_account;
        FindpwdActivity.this.temp_pwd = temp_pwd;
        // paramsMap is shared with doSendCode, so it is cleared before username, authcode and
        // newpassword are put in.
        paramsMap.clear();
        paramsMap.put("username", temp_account);
        paramsMap.put("authcode", temp_code);
        paramsMap.put("newpassword", temp_pwd);
        APIActionOld.userActionFindPassword(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                addLoad(getResources().getString(R.string.label_loading_findpwd));
            }

            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                btn_register.setEnabled(true);
                AppLogger.i(TAG, "result->" + result);
                BaseResponseModelOld mBaseResponseModelOld = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // On failure the result holds a string that picks the tip text. An empty value
                // shows the generic error, and a non-empty value other than the four listed leaves
                // tv_tip blank, as cleared before the request.
                String str = (String) mBaseResponseModelOld.getResult();
                if (!mBaseResponseModelOld.isSuccess()) {
                    if (TextUtils.isEmpty(str)) {
                        tv_tip.setText(R.string.toast_findpwd_error);
                        return;
                    } else if ("error".equals(str)) {
                        tv_tip.setText(R.string.toast_findpwd_error);
                        return;
                    } else if ("fail".equals(str)) {
                        tv_tip.setText(R.string.toast_findpwd_fail);
                        return;
                    } else if ("errorauthcode".equals(str)) {
                        tv_tip.setText(R.string.toast_findpwd_error_authcode);
                        return;
                    } else if ("nouser".equals(str)) {
                        tv_tip.setText(R.string.toast_findpwd_error_nouser);
                        return;
                    }
                } else {
                    Toast.makeText(FindpwdActivity.this, getString(R.string.toast_findpwd_success), Toast.LENGTH_SHORT).show();
                    // 用户保存账号密码信息
                    SharedPreferences userInfos = getSharedPreferences("userInfo", MODE_PRIVATE);
                    SharedPreferences.Editor edit = userInfos.edit();
                    edit.putString("username", temp_account);
                    edit.putString("password", temp_pwd);
                    edit.commit();
                    // RESULT_OK is set before finish so the calling activity receives it when this
                    // screen closes.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                // Error and failure only hide the loading view, re-enable submit and log; no
                // message is shown in tv_tip.
                removeLoad();
                btn_register.setEnabled(true);
                AppLogger.e(TAG, "onError called", e);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                btn_register.setEnabled(true);
                AppLogger.e(TAG, "onFailure called", e);
            }
        });
    }

    /**
     * Only emptiness is checked here; the format check lives in the account watcher that enables
     * this button.
     */
    private void doSendCode() {
        final String temp_account = et_account.getText().toString();
        // 数据校验
        if (TextUtils.isEmpty(temp_account)) {
            tv_tip.setText(R.string.toast_register_empty_account);
            return;
        }
        // Disabled at once so a second tap cannot send again; onFinish, onError or onFailure
        // enable it later.
        acb_send_code.setEnabled(false);
        tv_tip.setText("");
        paramsMap.clear();
        paramsMap.put("username", temp_account);
        // The sign is Md5Util.md5Decode32 over the account followed by the literal "android", so
        // it differs for every account.
        String sign = Md5Util.md5Decode32(temp_account + "android");
        paramsMap.put("sign", sign);
        APIActionOld.userActionSendCode(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The countdown starts before the response arrives, so the button shows remaining
                // seconds while the request is still in flight.
                mMyCountDownTimer.start();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // A completed send, whether accepted or not, only shows a toast; the countdown
                // keeps the button locked until onFinish.
                if (baseResponseModel.isSuccess()) {
                    Toast.makeText(mContext, R.string.toast_register_send_code_success, Toast.LENGTH_SHORT).show();
                } else {
                    String str = (String) baseResponseModel.getResult();
                    if ("error".equals(str)) {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_send_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.e(TAG, "onError called", e);
                // Transport problems restore the send label and enable the button at once instead
                // of waiting for onFinish.
                acb_send_code.setText(getString(R.string.label_send_code));
                acb_send_code.setEnabled(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);
                acb_send_code.setText(getString(R.string.label_send_code));
                acb_send_code.setEnabled(true);
            }
        });
    }

    /**
     * An inner class so its callbacks can reach acb_send_code and getString; a single instance is
     * built in initDataAndViews.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            acb_send_code.setText(getString(R.string.label_send_code));
            acb_send_code.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String text = getString(R.string.label_count_seconds);
            // millisUntilFinished is divided down to whole seconds, so 59400 ms left is shown as
            // 59 through the label_count_seconds format.
            acb_send_code.setText(String.format(text, millisUntilFinished / 1000));
        }
    }
}
