/*
 * Links a phone number to a social-login account and then signs the user in. The account id
 * ("unionid") and login "type" come from the launching intent. An SMS code is requested first, and
 * a countdown blocks re-sending. Binding starts a chain of callbacks: save the new-platform token,
 * fetch account info, log in to the old platform, fetch the old-platform user record, write
 * everything to preferences, then open HomeActivity. Every request reuses the inherited paramsMap,
 * which is cleared before it is filled, so each step must finish building its map before the next
 * step starts.
 */
package com.torritro.f.ch.iot.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.bean.UserBean;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.UserInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.LoginResponseModel;
import com.torritro.f.ch.network.volley.ToOldPlatformResponse;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.Md5Util;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * The intent must carry the "type" and "unionid" string extras, because doSendCode and bindPhone
 * call type.equals without a null check.
 */
public class BindingPhoneActivity extends BaseActivity {
    private EditText et_phone;
    private EditText et_sms_code;
    private EditText et_password;
    private TextView tv_country_code;
    private TextView tv_get_code;
    //倒计时计时器
    private final static int SEND_CHECK_CODE_TICK = 1000; //计时器每次计时间隔
    /**
     * With a 1000 ms tick over 60000 ms, onTick fires about once a second and the label counts
     * down from about 60 seconds.
     */
    private final static int SEND_CHECK_CODE_INTERVAL = 60000; //计时总时长
    /**
     * Created once in initView and started only after the server accepts a send-code request, so
     * the button stays disabled for the whole countdown.
     */
    private MyCountDownTimer mMyCountDownTimer;
    private Button btnLogin;
    private ImageView iv_password_eye;

    private TextView tv_back;

    /**
     * Sent in bindPhone under the key "wechat" when type is "1", and under "qq" otherwise.
     */
    private String unionid;
    /**
     * Sent unchanged as the "type" field when binding, while the send-code request maps it to its
     * own "type" value.
     */
    private String type;//登录类型，1为微信，其他为QQ

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        type = getIntent().getStringExtra("type");
        unionid = getIntent().getStringExtra("unionid");
        initView();
    }

    /**
     * Binds views and wires the click handlers, the password visibility toggle, the countdown
     * timer and the phone-field watcher that gates the send-code button.
     */
    private void initView() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_sms_code = (EditText) findViewById(R.id.et_sms_code);
        et_password = (EditText) findViewById(R.id.et_password);
        tv_country_code = (TextView) findViewById(R.id.tv_country_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSendCode();
            }
        });
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });

        iv_password_eye = (ImageView) findViewById(R.id.iv_password_eye);
        iv_password_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unselected eye means the password is hidden, so a tap reveals it; the
                // selected flag is flipped afterwards so the next tap hides it again.
                if (!iv_password_eye.isSelected()) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                iv_password_eye.setSelected(!iv_password_eye.isSelected());
            }
        });

        mMyCountDownTimer = new MyCountDownTimer(SEND_CHECK_CODE_INTERVAL, SEND_CHECK_CODE_TICK);
        tv_get_code.setEnabled(false);//初始不可点击，输入手机号后启用
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This check looks only for empty text; the phone format is validated later in
                // doSendCode, so any non-empty input enables the button.
                if (!TextUtils.isEmpty(et_phone.getText())) {
                    tv_get_code.setEnabled(true);
                } else {
                    tv_get_code.setEnabled(false);
                }
            }
        });

        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without setting a result, so the caller gets the default
                // canceled result.
                finish();
            }
        });
    }

    /**
     * 此方法用于实现验证码发送
     */
    private void doSendCode() {
        final String phone = et_phone.getText().toString();
        // Rejects an empty or badly formatted phone number before any request and before the
        // button is disabled, so the user can fix it and tap again.
        if (TextUtils.isEmpty(phone) || !FormatCheckUtil.checkPhone(phone)) {
            Toast.makeText(mContext, R.string.user_phone_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the button before the request blocks duplicate taps. It is enabled again on
        // failure, on error or on a non-zero response code; on success it stays disabled until the
        // timer's onFinish.
        tv_get_code.setEnabled(false);
        // paramsMap is shared with every other request on this screen, so it is cleared to stop
        // keys from an earlier call being sent with this one.
        paramsMap.clear();
        // The send-code "type" value depends on whether the login type is "1"; both branches send
        // only the phone number along with it.
        if (type.equals("1")) {
            paramsMap.put("type", "5");
        } else {
            paramsMap.put("type", "4");
        }
        paramsMap.put("phone", phone);
        APIAction.userActionSendCodeByPhone(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                // Puts back the default send-code label in case an earlier countdown left a
                // seconds value on it.
                tv_get_code.setText(getString(R.string.label_send_code));
                tv_get_code.setEnabled(true);
            }

            @Override
            public void onSuccess(Response response, String result) {
                String href = result;
                AppLogger.i(TAG, "result->" + href);
                // 解析返回结果
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A code of 0 means success; any other code shows the server's message and enables
                // the button so the user can retry.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    tv_get_code.setEnabled(true);
                } else {
                    //倒计时
                    mMyCountDownTimer.start();
                    Toast.makeText(mContext, R.string.toast_register_send_code_success, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.e(TAG, "onError called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                tv_get_code.setText(getString(R.string.label_send_code));
                tv_get_code.setEnabled(true);
            }
        });
    }

    /**
     * 绑定手机
     */
    private void bindPhone() {
        // Checks run in order (phone, SMS code, empty password, password length), and the first
        // failure shows a toast and returns without a request.
        String phone = et_phone.getText().toString();
        String code = et_sms_code.getText().toString();
        String password = et_password.getText().toString();
        if (TextUtils.isEmpty(phone) || !FormatCheckUtil.checkPhone(phone)) {
            Toast.makeText(mContext, R.string.user_phone_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The code must have at least 4 characters, so "123" is rejected and "1234" passes; the
        // exact code is checked by the server.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            Toast.makeText(this, "请输入正确的短信验证码！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            Toast.makeText(this, "请输入正确的短信验证码！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.toast_register_empty_pwd, Toast.LENGTH_SHORT).show();
            return;
        }
        // Length is measured after trimming, so "  abc12  " counts as 5 and is rejected, while
        // "abc123" counts as 6 and passes; the untrimmed text is what gets hashed and saved.
        if (!TextUtils.isEmpty(password) && (password.trim().length() < 6 || password.trim().length() > 20)) {
            Toast.makeText(this, R.string.reset_password_tip, Toast.LENGTH_SHORT).show();
            return;
        }

        paramsMap.clear();
        paramsMap.put("type", type);
        paramsMap.put("phone", phone);
        paramsMap.put("verCode", code);
        // The server receives an MD5 hash of the password from Md5Util, not the plain text.
        paramsMap.put("accountPassword", Md5Util.md5Decode32(password));
        // The social account id goes under the key that matches the login type, so the server
        // knows which kind of account to link.
        if (type.equals("1")) {
            paramsMap.put("wechat", unionid);
        } else {
            paramsMap.put("qq", unionid);
        }
        APIAction.bindingPhone(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            public void onRequestBefore() {
                // The loading indicator shown here is removed in this request's callbacks and
                // again at the later steps of the login chain.
                addLoad();
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
            }

            public void onSuccess(Response response, String result) {
                removeLoad();
                // 返回内容含登录凭证，不写入日志
                AppLogger.i(TAG, "onSuccess called!");
                // 解析返回结果
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server's message and ends the chain here, so the user
                // stays on this screen.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(BindingPhoneActivity.this.mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The same response text is parsed a second time into LoginResponseModel,
                    // which exposes the token that BaseResponse lacks.
                    LoginResponseModel model = JsonUtils.fromJson(result, LoginResponseModel.class);
                    // The token goes into PreferenceUtils storage under "token", apart from
                    // mSharedPreferences.
                    PreferenceUtils.setPrefString(mContext, "token", model.getData().getToken());
                    //保存填写的用户名密码
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    // These username and password values are replaced by getUserInfoOld if the
                    // chain gets that far; otherwise the phone and the raw password stay stored.
                    editor.putString("username", phone);
                    editor.putString("password", password);
                    editor.commit();

                    // Continues the chain; this call runs only after the token is saved.
                    getUserInfo();
                }
            }

            public void onFailure(Request request, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * 此方法用于实现获取验证码的倒计时
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 计时的时间间隔
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }//到计时完成会调用

        @Override
        public void onFinish() {
            // Puts back the default label and enables the button so a new code can be requested.
            tv_get_code.setText(getString(R.string.label_send_code));
            tv_get_code.setEnabled(true);
        }//计时过程显示

        @Override
        public void onTick(long millisUntilFinished) {
            String antoFocusTxt = getString(R.string.label_count_seconds);
            // Integer division drops the remainder, so 42500 ms left shows as 42; the
            // label_count_seconds resource supplies the format pattern.
            tv_get_code.setText(String.format(antoFocusTxt, millisUntilFinished / 1000));
        }
    }

    /**
     * 获取用户详细信息
     */
    private void getUserInfo() {
        APIAction.getAccountInfo(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                // 返回内容含账户密码，不写入日志
                AppLogger.i(TAG, "onSuccess called!");
                // 解析用户信息
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server message; a null data block ends the chain
                // silently, since the else branch does nothing when dataBean is null.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    UserInfoResponse userInfoResponse = JsonUtils.fromJson(result, UserInfoResponse.class);
                    UserInfoResponse.DataBean dataBean = userInfoResponse.getData();
                    if (dataBean != null) {
                        UserInfoResponse.DataBean.BaseAccountBean baseAccountBean = dataBean.getBaseAccount();
                        // The id and username are stored under keys ending in "_platform_new",
                        // which keeps them apart from the old-platform "username" and "userid"
                        // written later.
                        PreferenceUtils.setPrefInt(mContext, "user_id_platform_new", baseAccountBean.getId());
                        PreferenceUtils.setPrefString(mContext, "user_name_platform_new", baseAccountBean.getUserName());

                        UserInfoResponse.DataBean.UserProfileBean userProfileBean = dataBean.getUserProfile();
                        Integer walletStatus = userProfileBean.getWalletStatus();
                        int walletType = userProfileBean.getWalletType();
                        // The wallet status and type are stored on the ApplicationEx singleton, so
                        // they last only while the process lives and are not persisted.
                        ApplicationEx.getInstance().setWalletStatus(walletStatus);
                        ApplicationEx.getInstance().setWalletType(walletType);
                        // The old-platform login uses the credentials returned by the server, not
                        // what the user typed on this screen.
                        toOldPlatform(baseAccountBean.getUserName(), baseAccountBean.getAccountPassword(), baseAccountBean.getPhone());
                    }
                }
            }
        });
    }

    /**
     * 登录旧平台
     */
    private void toOldPlatform(final String userName, final String accountPassword, final String phone) {
        // Cleared again because the earlier bind keys are still in the shared map.
        paramsMap.clear();
        paramsMap.put("userName", userName);
        paramsMap.put("accountPassword", accountPassword);
        paramsMap.put("phone", phone);
        APIAction.toOldPlatform(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                Toast.makeText(BindingPhoneActivity.this.mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
            }

            public void onSuccess(Response response, String result) {
                removeLoad();
                // 返回内容含会话凭证，不写入日志
                AppLogger.i(TAG, "onSuccess called!");
                // 解析数据
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server message and stops before the session token is
                // stored.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(BindingPhoneActivity.this.mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ToOldPlatformResponse toOldPlatformResponse = JsonUtils.fromJson(result, ToOldPlatformResponse.class);
                    //保存JSESSIONID
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    // The old-platform token is stored under "JSESSIONID", which later
                    // old-platform requests can read from mSharedPreferences.
                    editor.putString("JSESSIONID", toOldPlatformResponse.getData().getToken());
                    editor.commit();
                    //查询用户信息
                    getUserInfoOld(userName);
                }
            }

            public void onFailure(Request request, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
                Toast.makeText(BindingPhoneActivity.this.mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取用户详细信息
     * 使用旧平台登录方法
     */
    private void getUserInfoOld(String username) {
        paramsMap.clear();
        paramsMap.put("username", username);
        APIActionOld.userActionGet(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                // 返回内容含用户密码，不写入日志
                AppLogger.i(TAG, "onSuccess called!");
                // 解析用户信息
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (!baseResponseModel.isSuccess()) {
                    // An unsuccessful result whose payload is the string "error" shows the
                    // server-error toast; any other unsuccessful payload shows the no-user-info
                    // toast.
                    if ("error".equals((String) baseResponseModel.getResult())) {
                        Toast.makeText(BindingPhoneActivity.this.mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BindingPhoneActivity.this.mContext, R.string.toast_no_user_info, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // getResult returns a loosely typed object, so it is written back to JSON and
                    // parsed again with fastjson to get a typed UserBean.
                    UserBean userBean = JSON.parseObject(JSON.toJSONString(baseResponseModel.getResult()), UserBean.class);
                    // A null bean ends the chain without a message and leaves the user on this
                    // screen.
                    if (userBean != null) {
                        //记录用户信息
                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                        editor.putString("username", userBean.getUsername());
                        // An empty phone or email is stored as "--" so later screens always find
                        // something to show.
                        editor.putString("phone", TextUtils.isEmpty(userBean.getPhone()) ? "--" : userBean.getPhone());
                        editor.putString("email", !TextUtils.isEmpty(userBean.getEmail()) ? userBean.getEmail() : "--");
                        // Numeric fields are turned into strings by joining them with an empty
                        // string, because every value here is stored with putString.
                        editor.putString("userid", userBean.getId() + "");
                        editor.putString("password", userBean.getPassword());
                        editor.putString("role", userBean.getRole() + "");
                        editor.putString("servicetype", userBean.getServicetype() + "");
                        editor.putString("support_phone", userBean.getSupportPhone());
                        editor.putString("address", userBean.getAddress());
                        // A temperature unit of 0 stores the temperature_unit_c label; any other
                        // value stores the temperature_unit_f label.
                        if (userBean.getTemperatureUnit() == 0) {
                            editor.putString("temperature_unit", getString(R.string.temperature_unit_c));
                        } else {
                            editor.putString("temperature_unit", getString(R.string.temperature_unit_f));
                        }
                        // A blank timezone or timezone city falls back to the fixed defaults
                        // written here.
                        if (TextUtils.isEmpty(userBean.getTimezone())) {
                            editor.putString("timezone", "GMT+08:00");
                        } else {
                            editor.putString("timezone", userBean.getTimezone());
                        }
                        if (TextUtils.isEmpty(userBean.getTimezonecity())) {
                            editor.putString("timezonecity", "Asia/Shanghai");
                        } else {
                            editor.putString("timezonecity", userBean.getTimezonecity());
                        }
                        // commit writes synchronously, so HomeActivity can read these values as
                        // soon as toMain starts it.
                        editor.commit();
                        toMain();
                    }
                }
            }
        });
    }

    /**
     * 登录成功跳转到主页
     */
    private void toMain() {
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("indexCnt", 0);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
