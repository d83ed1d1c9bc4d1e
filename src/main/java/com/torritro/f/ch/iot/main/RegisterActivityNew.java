/*
 * Registration screen that collects account details, requests a verification code for a phone
 * number or email, checks the form locally and submits it to the server. onCreate reads the
 * registration type from the intent before calling initDataAndViews, because that method uses the
 * type to show or hide the company-name row. The send-code button is enabled only while the
 * contact field holds a valid value. Tapping it starts a 60-second countdown that keeps the button
 * disabled. doRegister checks the fields in a fixed order and hashes the password; on a zero
 * result code it stores the returned token and moves to HomeActivity.
 */
package com.torritro.f.ch.iot.main;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.LoginResponseModel;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.Md5Util;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class RegisterActivityNew extends BaseActivity implements View.OnClickListener {

    private NavigationBar nav_bar;
    private ImageView iv_phone_email;
    private ClearableEditText et_account, et_phone_email, et_pwd, et_code, et_pwd_confirm;
    private AppCompatButton acb_send_code, btn_register;
    private ImageView iv_password_eye, iv_confirm_pwd_eye;
    private TextView tv_tip;

    /**
     * Created once in initDataAndViews and reused for every send-code request; cancelled in
     * onDestroy.
     */
    private MyCountDownTimer mMyCountDownTimer;
    private static final int SEND_CHECK_CODE_TICK = 1000;                // 倒计时刷新间隔
    private static final int SEND_CHECK_CODE_INTERVAL = 60 * 1000;        // 发送验证码时间间隔

    private LinearLayout ll_company;        // 企业名称
    private ClearableEditText et_company;  // 输入框
    private View v_company_line;                            // 企业名称下横线

    /**
     * Read from the intent extra "type", defaulting to 1; the value 2 adds the company field to
     * both the form and the request.
     */
    private int type; // 类型

    /**
     * These static accessors are how the inner timer, the text watcher and the request callbacks
     * reach this activity's fields.
     */
    public static ClearableEditText getPhoneEmailInput(RegisterActivityNew registerActivity) {
        return registerActivity.et_phone_email;
    }

    public static AppCompatButton getSendCodeButton(RegisterActivityNew registerActivity) {
        return registerActivity.acb_send_code;
    }

    public static RegisterActivityNew.MyCountDownTimer getCountDownTimer(RegisterActivityNew registerActivity) {
        return registerActivity.mMyCountDownTimer;
    }

    /**
     * Drives the send-code button label during the cooldown; it only changes the text, and the
     * button is enabled again in onFinish.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown runs out, restores the original label and lets the user request
            // another code.
            getSendCodeButton(RegisterActivityNew.this).setText(getString(R.string.label_send_code));
            getSendCodeButton(RegisterActivityNew.this).setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String time = getString(R.string.label_count_seconds);
            // Integer division truncates to whole seconds, e.g. 42300 ms left is formatted as 42
            // with the label_count_seconds pattern.
            getSendCodeButton(RegisterActivityNew.this).setText(String.format(time, millisUntilFinished / 1000));
        }
    }

    public void initDataAndViews() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.title_register));

        iv_phone_email = (ImageView) findViewById(R.id.iv_phone_email);

        et_account = (ClearableEditText) findViewById(R.id.et_account);
        et_phone_email = (ClearableEditText) findViewById(R.id.et_phone_email);
        // Numeric keyboard plus an 11-character cap, matching the phone icon set below.
        et_phone_email.setInputType(InputType.TYPE_CLASS_NUMBER);

        et_phone_email.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        iv_phone_email.setImageResource(R.mipmap.ic_phone);

        et_pwd = (ClearableEditText) findViewById(R.id.et_pwd);
        et_code = (ClearableEditText) findViewById(R.id.et_code);

        et_pwd_confirm = (ClearableEditText) findViewById(R.id.et_pwd_confirm);
        acb_send_code = (AppCompatButton) findViewById(R.id.acb_send_code);
        btn_register = (AppCompatButton) findViewById(R.id.btn_register);
        tv_tip = (TextView) findViewById(R.id.tv_tip);

        iv_password_eye = (ImageView) findViewById(R.id.iv_password_eye);
        iv_confirm_pwd_eye = (ImageView) findViewById(R.id.iv_confirm_pwd_eye);

        iv_password_eye.setOnClickListener(this);
        iv_confirm_pwd_eye.setOnClickListener(this);

        acb_send_code.setOnClickListener(this);
        btn_register.setOnClickListener(this);

        // 60000 ms in total with a tick every 1000 ms; the timer is not started here, only in the
        // send-code request's onRequestBefore.
        mMyCountDownTimer = new MyCountDownTimer(SEND_CHECK_CODE_INTERVAL, SEND_CHECK_CODE_TICK);
        // Starts disabled because the contact field is empty; the watcher below enables it once
        // the text passes the format check.
        getSendCodeButton(RegisterActivityNew.this).setEnabled(false);

        // 邮箱或手机号输入框监听事件，验证成功，发送验证码按钮才可用
        et_phone_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so deleting one character from a valid number
                // disables the button again.
                if (!TextUtils.isEmpty(getPhoneEmailInput(RegisterActivityNew.this).getText()) &&
                        (FormatCheckUtil.isEmail(getPhoneEmailInput(RegisterActivityNew.this).getText().toString()) ||
                                FormatCheckUtil.isMobileNO(getPhoneEmailInput(RegisterActivityNew.this).getText().toString()))) {
                    getSendCodeButton(RegisterActivityNew.this).setEnabled(true);
                } else {
                    getSendCodeButton(RegisterActivityNew.this).setEnabled(false);
                }
            }
        });

        ll_company = (LinearLayout) findViewById(R.id.ll_company);
        et_company = (ClearableEditText) findViewById(R.id.et_company);

        v_company_line = findViewById(R.id.v_company_line);

        // Only type 2 shows the company row and its divider; other types hide them with GONE, so
        // they take no space.
        if (type == 2) {
            ll_company.setVisibility(View.VISIBLE);
            v_company_line.setVisibility(View.VISIBLE);
        } else {
            ll_company.setVisibility(View.GONE);
            v_company_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_password_eye: {
                // isSelected tracks whether the password is currently shown; unselected means
                // hidden, so the tap reveals the text and then flips the state.
                if (!iv_password_eye.isSelected()) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                iv_password_eye.setSelected(!iv_password_eye.isSelected());
            }
            break;

            case R.id.iv_confirm_pwd_eye: {
                if (!iv_confirm_pwd_eye.isSelected()) {
                    et_pwd_confirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_pwd_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                iv_confirm_pwd_eye.setSelected(!iv_confirm_pwd_eye.isSelected());
            }
            break;

            case R.id.acb_send_code: {
                doSendCode();
            }
            break;

            case R.id.btn_register: {
                doRegister();
            }
            break;

            default: {
            }
            break;
        }
    }

    /**
     * 执行发送验证码操作
     */
    private void doSendCode() {
        // Only emptiness is checked here; the format was already checked by the watcher that
        // controls whether this button is enabled.
        String phone = et_phone_email.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            tv_tip.setText(R.string.toast_register_empty_account);
            return;
        }

        getSendCodeButton(RegisterActivityNew.this).setEnabled(false);            // 避免重复点击

        tv_tip.setText("");
        // paramsMap is shared with doRegister, so it is cleared first to keep keys from an earlier
        // request out of this one.
        paramsMap.clear();
        paramsMap.put("type", "2");
        paramsMap.put("phone", phone);

        APIAction.userActionSendCodeByPhone(mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            /**
             * 获取验证码失败，复原发送验证码按钮
             */
            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.e(TAG, "onError called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                getSendCodeButton(RegisterActivityNew.this).setText(getString(R.string.label_send_code));
                getSendCodeButton(RegisterActivityNew.this).setEnabled(true);
            }

            /**
             * 获取验证码失败，复原发送验证码按钮
             */
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                getSendCodeButton(RegisterActivityNew.this).setText(getString(R.string.label_send_code));
                getSendCodeButton(RegisterActivityNew.this).setEnabled(true);
            }

            /**
             * 获取验证码之前，启动计时器
             */
            @Override
            public void onRequestBefore() {
                // The countdown starts before the request goes out, so the button already shows
                // the seconds remaining while the reply is pending.
                getCountDownTimer(RegisterActivityNew.this).start();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse register = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code means the server refused to send the code, and the toast shown
                // depends on the data field; code 0 shows the success toast.
                if (0 != register.getCode()) {
                    String data = (String) register.getData();
                    if (null != data && TextUtils.isEmpty(data)) {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_send_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.toast_register_send_code_success, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 执行注册操作
     */
    private void doRegister() {
        String userName = et_account.getText().toString();
        String phone = et_phone_email.getText().toString();
        String code = et_code.getText().toString();

        String pwd = et_pwd.getText().toString();
        String pwd_confirm = et_pwd_confirm.getText().toString();

        String company = et_company.getText().toString();
        // The checks run in a fixed order and stop at the first failure, writing its message to
        // tv_tip; the company name is required only for type 2.
        if (2 == type && TextUtils.isEmpty(company)) {
            tv_tip.setText("企业名称为空，请输入！");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            tv_tip.setText(R.string.toast_register_empty_account);
            return;
        }

        if (TextUtils.isEmpty(userName)) {
            tv_tip.setText(R.string.hint_input_user_name);
            return;
        }

        // The limits are inclusive, from 6 to 50 characters, so "abc12" (5) is rejected and
        // "abc123" passes.
        if (userName.length() < 6 || userName.length() > 50) {
            tv_tip.setText(getString(R.string.toast_username_length_error));
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            tv_tip.setText(R.string.toast_register_empty_pwd);
            return;
        }

        if (!TextUtils.isEmpty(pwd)) {
            // Length is measured after trimming, so "  abc1234  " counts as 7 and fails; the
            // complexity pattern is matched against the untrimmed text.
            if (pwd.trim().length() < 8 || pwd.trim().length() > 20 || !FormatCheckUtil.checkPattern(FormatCheckUtil.PASSWORD_REG_COMPLEX, pwd)) {
                tv_tip.setText(R.string.register_pwd_illegal);
                return;
            }
        }

        if (TextUtils.isEmpty(pwd_confirm)) {
            tv_tip.setText(R.string.toast_register_empty_pwd_confirm);
            return;
        }

        // Compared exactly, with no trimming, so a trailing space in only one of the two fields
        // counts as a mismatch.
        if (!pwd.equals(pwd_confirm)) {
            tv_tip.setText(R.string.toast_register_empty_pwd_not_fit);
            return;
        }

        if (TextUtils.isEmpty(code)) {
            tv_tip.setText(R.string.toast_register_empty_code);
            return;
        }

        tv_tip.setText("");
        paramsMap.clear();
        paramsMap.put("userName", userName);
        paramsMap.put("phoneOrEmail", phone);
        paramsMap.put("verCode", code);

        // The password is replaced by the result of Md5Util.md5Decode32 before it enters
        // paramsMap, so the typed text itself is not sent.
        pwd = Md5Util.md5Decode32(pwd);
        paramsMap.put("accountPassword", pwd);
        paramsMap.put("type", String.valueOf(type)); // 1个人2企业3工程商

        if (2 == type) {
            paramsMap.put("organizationName", company);    // 企业名称
        }

        APIAction.userActionRegister(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // Shows a loading indicator; every outcome callback removes it before doing
                // anything else.
                addLoad(getResources().getString(R.string.label_loading_registe));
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
                // 结果中含有登录令牌，不写入日志
                AppLogger.i(TAG, "register result received");
                BaseResponse register = JsonUtils.fromJson(result, BaseResponse.class);
                // The server's message is shown for both success and refusal.
                Toast.makeText(mContext, register.getMessage(), Toast.LENGTH_SHORT).show();
                // Code 0 means success; the same JSON is then parsed again as LoginResponseModel
                // to read the token nested under data.
                if (0 == register.getCode()) {
                    LoginResponseModel login = JsonUtils.fromJson(result, LoginResponseModel.class);
                    PreferenceUtils.setPrefString(mContext, "token", login.getData().getToken());
                    Intent intent = new Intent(mContext, HomeActivity.class);
                    // The same intent, carrying the action "action.exit", is broadcast and then
                    // used to open HomeActivity. This screen then finishes, so pressing back does
                    // not return to the form.
                    intent.setAction("action.exit");
                    sendBroadcast(intent);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                removeLoad();
                AppLogger.e(TAG, "onError called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before initDataAndViews, which reads type to set the company row's visibility;
        // a missing extra gives 1.
        this.type = getIntent().getIntExtra("type", 1);
        initDataAndViews();
        HideIMEUtil.wrap(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks or onFinish from updating the button after the activity
        // is destroyed.
        mMyCountDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
