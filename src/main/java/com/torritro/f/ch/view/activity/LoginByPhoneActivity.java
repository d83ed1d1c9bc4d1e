/*
 * Logs a user in with a phone number and SMS code. doSendCode asks the server for a code and, once
 * the request succeeds, runs a 60-second countdown on the send button. checkLogin validates the
 * input and starts a chain of four requests: login, getUserInfo, toOldPlatform and getUserInfoOld.
 * Each step starts only from the success callback of the one before, and stores its data before
 * calling the next, ending in toMain. A non-zero response code shows the server's message and
 * stops the chain. The shared paramsMap is cleared and refilled before each request that uses it,
 * which works only because the chain issues one request at a time.
 */
package com.torritro.f.ch.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 功能描述：手机验证码登录页面
 */
public class LoginByPhoneActivity extends BaseActivity {
    /**
     * With a 60,000 ms duration and 1,000 ms ticks, the button counts down roughly 60 times, one
     * second per tick.
     */
    private final static int SEND_CHECK_CODE_INTERVAL = 60 * 1000;
    private final static int SEND_CHECK_CODE_TICK = 1000;
    private EditText et_phone;
    private EditText et_sms_code;
    private Button btnLogin;
    private TextView tv_country_code;
    private TextView tv_back;
    private TextView tv_get_code;
    /**
     * Created once in initView and started again after each successful code request.
     */
    private MyCountDownTimer mMyCountDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_phone);
        initView();
    }

    private void initView() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_sms_code = (EditText) findViewById(R.id.et_sms_code);
        tv_country_code = (TextView) findViewById(R.id.tv_country_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSendCode();
            }
        });
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLogin();
            }
        });
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mMyCountDownTimer = new MyCountDownTimer(SEND_CHECK_CODE_INTERVAL, SEND_CHECK_CODE_TICK);
    }

    private void checkLogin() {
        String phone = et_phone.getText().toString();
        String code = et_sms_code.getText().toString();
        // The phone number is checked here untrimmed but sent trimmed, and it is checked before
        // the code, so a bad phone number hides any code error.
        if (TextUtils.isEmpty(phone) || !FormatCheckUtil.checkPhone(phone)) {
            Toast.makeText(mContext, R.string.user_phone_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Length is measured before trimming. For example, "123" is rejected, but " 123" passes
        // with length 4 and is then sent as "123".
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            Toast.makeText(this, "请输入正确的短信验证码！", Toast.LENGTH_SHORT).show();
            return;
        }
        login(phone.trim(), code.trim());
    }

    private void login(String phone, String code) {
        // Clears paramsMap so keys left over from an earlier request such as doSendCode are not
        // sent along with this one.
        paramsMap.clear();
        paramsMap.put("loginType", "2");
        paramsMap.put("phone", phone);
        paramsMap.put("phoneCode", code);
        // The loading indicator is added before the request. Failure and error callbacks only
        // remove it and log, so the user sees no message.
        APIAction.userActionLogin(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                addLoad();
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
                AppLogger.i(TAG, "result received");
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A code of 0 means success. The same JSON is then parsed a second time as
                // LoginResponseModel to reach the token.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    LoginResponseModel loginResponse = JsonUtils.fromJson(result, LoginResponseModel.class);
                    // The token is saved in preferences before the account-info request is issued.
                    PreferenceUtils.setPrefString(mContext, "token", loginResponse.getData().getToken());
                    getUserInfo();
                }
            }
        });
    }

    private void getUserInfo() {
        // Second step in the chain. It sends no paramsMap, only the context and the HTTP helper.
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
                AppLogger.i(TAG, "result received");
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                UserInfoResponse userInfoResponse = JsonUtils.fromJson(result, UserInfoResponse.class);
                UserInfoResponse.DataBean dataBean = userInfoResponse.getData();
                // If data or baseAccount is missing, the chain ends quietly here with no toast and
                // no navigation.
                if (dataBean == null) {
                    return;
                }
                UserInfoResponse.DataBean.BaseAccountBean baseAccountBean = dataBean.getBaseAccount();
                if (baseAccountBean != null) {
                    // Saves the new-platform user id and name to preferences, and keeps the wallet
                    // status and type on the application object.
                    PreferenceUtils.setPrefInt(mContext, "user_id_platform_new", baseAccountBean.getId());
                    PreferenceUtils.setPrefString(mContext, "user_name_platform_new", baseAccountBean.getUserName());
                    UserInfoResponse.DataBean.UserProfileBean userProfileBean = dataBean.getUserProfile();
                    Integer walletStatus = userProfileBean.getWalletStatus();
                    int walletType = userProfileBean.getWalletType();
                    ApplicationEx.getInstance().setWalletStatus(walletStatus);
                    ApplicationEx.getInstance().setWalletType(walletType);
                    // The old-platform step receives the name, password and phone taken from this
                    // response rather than from what the user typed.
                    toOldPlatform(baseAccountBean.getUserName(), baseAccountBean.getAccountPassword(), baseAccountBean.getPhone());
                }
            }
        });
    }

    /**
     * username is final because the nested callback passes it on to getUserInfoOld.
     */
    private void toOldPlatform(final String username, String password, String phone) {
        paramsMap.clear();
        paramsMap.put("userName", username);
        paramsMap.put("accountPassword", password);
        paramsMap.put("phone", phone);
        APIAction.toOldPlatform(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                Toast.makeText(mContext,
                        getString(R.string.toast_server_error), Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                AppLogger.i(TAG, "result received");
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                ToOldPlatformResponse toOldPlatformResponse = JsonUtils.fromJson(result, ToOldPlatformResponse.class);
                // The old-platform token is saved as "JSESSIONID". commit writes it synchronously,
                // so it is on disk before the next request is issued.
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putString("JSESSIONID", toOldPlatformResponse.getData().getToken());
                editor.commit();
                getUserInfoOld(username);
            }
        });
    }

    private void getUserInfoOld(final String username) {
        paramsMap.clear();
        paramsMap.put("username", username);
        // Last network step. It uses the old API, which keys the name as lowercase "username".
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
                AppLogger.i(TAG, "result received");
                BaseResponseModelOld model = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // The old response reports success with isSuccess rather than a numeric code. Its
                // result object is turned back into JSON text and parsed again to build a
                // UserBean.
                if (model.isSuccess()) {
                    UserBean mUserBean = JSON.parseObject(JSON.toJSONString(model.getResult()), UserBean.class);
                    if (mUserBean != null) {
                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                        editor.putString("username", mUserBean.getUsername());
                        // An empty phone or email is stored as "--" so later screens get a
                        // placeholder rather than an empty value.
                        editor.putString("phone", (TextUtils.isEmpty(mUserBean.getPhone()) ? "--" : mUserBean.getPhone()));
                        editor.putString("email", (TextUtils.isEmpty(mUserBean.getEmail()) ? "--" : mUserBean.getEmail()));
                        editor.putString("userid", "" + (mUserBean.getId()));
                        editor.putString("password", mUserBean.getPassword());
                        editor.putString("role", "" + mUserBean.getRole());
                        editor.putString("servicetype", "" + mUserBean.getServicetype());
                        editor.putString("support_phone", mUserBean.getSupportPhone());
                        editor.putString("address", mUserBean.getAddress());
                        // A temperature unit of 0 stores the Celsius label; any other value, such
                        // as 1, stores Fahrenheit.
                        if (mUserBean.getTemperatureUnit() == 0) {
                            editor.putString("temperature_unit", getString(R.string.temperature_unit_c));
                        } else {
                            editor.putString("temperature_unit", getString(R.string.temperature_unit_f));
                        }
                        // A missing timezone falls back to "GMT+08:00", and a missing timezone
                        // city falls back to "Asia/Shanghai".
                        if (TextUtils.isEmpty(mUserBean.getTimezone())) {
                            editor.putString("timezone", "GMT+08:00");
                        } else {
                            editor.putString("timezone", mUserBean.getTimezone());
                        }
                        if (TextUtils.isEmpty(mUserBean.getTimezonecity())) {
                            editor.putString("timezonecity", "Asia/Shanghai");
                        } else {
                            editor.putString("timezonecity", mUserBean.getTimezonecity());
                        }
                        // Navigation happens only after the profile is committed. A null UserBean
                        // ends the chain with no toast.
                        editor.commit();
                        toMain();
                    }
                } else if ("error".equals((String) model.getResult())) {
                    Toast.makeText(mContext,
                            getString(R.string.toast_server_error), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(mContext, R.string.toast_no_user_info, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void toMain() {
        // Returns RESULT_OK to whatever screen started this one for a result.
        setResult(RESULT_OK);
        Intent intent;
        // The flag defaults to true, so HomeActivity opens unless "current_version_new" has been
        // set to false.
        if (PreferenceUtils.getPrefBoolean(mContext, "current_version_new", true)) {
            intent = new Intent(mContext, HomeActivity.class);
        } else {
            intent = new Intent(mContext, MainActivityOld.class);
        }
        intent.putExtra("indexCnt", 0);
        startActivity(intent);
        finish();
    }

    /**
     * 发送验证码
     */
    private void doSendCode() {
        final String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone) || !FormatCheckUtil.checkPhone(phone)) {
            Toast.makeText(mContext, R.string.user_phone_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled before the request so repeated taps cannot send twice. Failure, a non-zero
        // code, or the end of the countdown re-enables it.
        tv_get_code.setEnabled(false);

        paramsMap.clear();
        paramsMap.put("type", "1");
        paramsMap.put("phone", phone);
        APIAction.userActionSendCodeByPhone(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                tv_get_code.setText(getString(R.string.label_send_code));
                tv_get_code.setEnabled(true);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.e(TAG, "onError called", e);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                tv_get_code.setText(getString(R.string.label_send_code));
                tv_get_code.setEnabled(true);
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    tv_get_code.setText(getString(R.string.label_send_code));
                    tv_get_code.setEnabled(true);
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // On success the button stays disabled, and the timer now drives its text
                    // until onFinish.
                    mMyCountDownTimer.start();
                    Toast.makeText(mContext, R.string.toast_register_send_code_success, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * An inner class rather than a static one, because its callbacks update the activity's
     * tv_get_code button.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String str = getString(R.string.label_count_seconds);
            // Shows whole seconds left by integer division; for example, 42,500 ms remaining
            // displays as 42.
            tv_get_code.setText(String.format(str, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the send label and re-enables the button so another code can be requested.
            tv_get_code.setText(getString(R.string.label_send_code));
            tv_get_code.setEnabled(true);
        }
    }
}
