/*
 * Drives the login screen: username and password login, WeChat and QQ third-party login, and
 * shortcuts to register, password recovery, phone login, scanning and search. Nothing third-party
 * is set up until the privacy dialog is accepted through rule(true); only then are the WeChat API,
 * its broadcast receiver and the shared Tencent instance created. A password login calls the login
 * endpoint and then toOldPlatform before opening HomeActivity. WeChat results arrive through
 * onNewIntent, and QQ results arrive through onActivityResult and loginListener, then
 * initOpenidAndToken, getUnionId and loginByQQ. Each request clears and refills the shared
 * paramsMap, and addLoad/removeLoad bracket the loading indicator across the callbacks.
 */
package com.torritro.f.ch.iot.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.connect.UnionInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.LoginResponseModel;
import com.torritro.f.ch.network.volley.ToOldPlatformResponse;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.Md5Util;
import com.torritro.f.ch.util.Policy;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.QQUtil;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.LoginByPhoneActivity;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.waybill.QuickSearchListActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 登录页面
 */
public class LoginActivityNew extends BaseActivity implements View.OnClickListener, Policy.RuleListener {
	/**
	 * Input fields; the username watcher in setupListener empties et_password whenever et_username
	 * changes.
	 */
	private EditText et_username,et_password;
	private ImageView iv_password_eye;
	private Button btnLogin;
	private CheckBox cb_savePwd;
	private TextView tv_go_register,tv_go_findpwd;
    private LinearLayout ll_new_function;
	private InputMethodManager inputManage;
    private ImageView iv_login_phone,iv_login_qq,iv_login_wechat;
    private ImageView iv_search,iv_scan;

    /**
     * WeChat API handle, created only in regToWx after privacy consent, so it stays null before
     * that; onDestroy uses this null check to decide whether the receiver was registered.
     */
    private IWXAPI api;
    /**
     * Static and public, so the instance is shared beyond this activity; set in initQQ only after
     * consent, and used by the QQ button, getUnionId and initOpenidAndToken.
     */
    public static Tencent mTencent;
    /**
     * Registered in regToWx and unregistered in onDestroy; it must be the same object in both
     * calls, which is why it is a field created once per activity.
     */
    private WXReceiver wxReceiver = new WXReceiver();

	/**
	 * Request codes handled by onActivityResult; they are kept distinct from each other and from
	 * the two numeric codes routed to the QQ SDK there.
	 */
	private static final int REQUEST_CODE_TO_REGISTER = 1;
	private static final int REQUEST_CODE_TO_FINDPWD = 2;
	private static final int REQUEST_CODE_TO_LOGIN = 3;
    private static final int REQUEST_CONTACTS = 1000;
    private static final int REQUEST_CODE_QRCODE = 1001;

	// Storage and location permissions
    private static final String[] PERMISSIONS_CONTACT = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * Views are bound before listeners are set, because setupListener reaches fields that initView
	 * assigns.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		initView();
		setupListener();
	}
	/**
	 * find views
	 */
	private void initView() {
		et_username = (EditText) findViewById(R.id.et_username);
		et_password = (EditText) findViewById(R.id.et_password);
		iv_password_eye = (ImageView) findViewById(R.id.iv_password_eye);
        iv_password_eye.setOnClickListener(this);
		btnLogin = (Button) findViewById(R.id.btn_login);
		cb_savePwd = (CheckBox) findViewById(R.id.cb_savepwd);
		tv_go_register = (TextView)findViewById(R.id.tv_go_register);
		tv_go_findpwd = (TextView)findViewById(R.id.tv_go_findpwd);
        iv_login_phone = (ImageView) findViewById(R.id.iv_login_phone);
        iv_login_phone.setOnClickListener(this);
        iv_login_wechat = (ImageView)findViewById(R.id.iv_login_wechat);
        iv_login_wechat.setOnClickListener(this);
        iv_login_qq = (ImageView)findViewById(R.id.iv_login_qq);
        iv_login_qq.setOnClickListener(this);
        iv_search = findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        iv_scan = findViewById(R.id.iv_scan);
        iv_scan.setOnClickListener(this);
        ll_new_function = findViewById(R.id.ll_new_function);
        // INVISIBLE rather than GONE keeps the row's space in the layout while hiding it.
        ll_new_function.setVisibility(View.INVISIBLE);
        HideIMEUtil.wrap(this);

        initRule();
	}

    /**
     * Passes this activity as the RuleListener, so oneClick, twoClick and rule receive the
     * dialog's actions.
     */
    private void initRule() {
        String title = getString(R.string.rule_policy_title);
        String content = getString(R.string.rule_content);
        Policy.getInstance().showRuleDialogZh(this, title, content, R.color.logger_icon, this);
    }

    /**
     * Opens the terms-of-service page in QuestionActivityNew, passing the "title" and "url" extras
     * that activity reads.
     */
    @Override
    public void oneClick() {
        Intent intent = new Intent(this, QuestionActivityNew.class);
        intent.putExtra("title", getString(R.string.terms_of_service));
        intent.putExtra("url", "http://www.vendor.example/upload/html/user_service.html");
        startActivity(intent);
    }

    /**
     * Same as oneClick, but for the privacy policy page.
     */
    @Override
    public void twoClick() {
        Intent intent = new Intent(this, QuestionActivityNew.class);
        intent.putExtra("title", getString(R.string.privacy_policy));
        intent.putExtra("url", "http://www.vendor.example/upload/html/privacy_policy.html");
        startActivity(intent);
    }

    /**
     * flag true means the user agreed: consent is recorded, app-wide initialisation runs, then
     * WeChat and QQ are set up and permissions requested. flag false closes the login screen, so
     * api and mTencent stay null.
     */
    @Override
    public void rule(boolean flag) {
        if(flag) {
            // 同意
            Policy.getInstance().putShowRule(mContext);
            //同意后才调用初始化
            ApplicationEx.getInstance().initAfterPrivacyAgree();
            regToWx();
            initQQ();

            showContacts();
        } else {
            finish();
        }
    }

    //申请权限
    private void showContacts() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                 != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，申请权限。
            ActivityCompat.requestPermissions(this,
                    PERMISSIONS_CONTACT,
                    REQUEST_CONTACTS);
        }
    }

    /**
     * set listeners
     */
    private void setupListener() {
		// Any edit to the username wipes the password, so a remembered password is not kept for a
		// different account.
		et_username.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				et_password.setText("");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		inputManage = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		btnLogin.setOnClickListener(this);
        tv_go_register.setOnClickListener(this);
        tv_go_findpwd.setOnClickListener(this);
		// initUser must run after the watcher is attached and sets the username before the
		// password; the watcher clears the password when the username is set, and the next line
		// fills it back in.
		initUser();
	}

    /**
     * Creates the WeChat API, registers the app, then listens for the refresh broadcast so
     * WXReceiver can register again when it arrives.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        //增加库判断
        int sdkInt =  Build.VERSION.SDK_INT;
        // Newer API levels require an explicit export flag for non-system broadcasts; the receiver
        // is exported so a broadcast sent by another app can reach it, and older levels use the
        // overload without flags.
        if(sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        } else if(sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    /**
     * Builds the shared QQ SDK instance used by the QQ button and by the callbacks that follow it.
     */
    private void initQQ() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.tencent.sample.fileprovider");
    }


	/**
	 * Prefills from the values ApplicationEx returns; an empty stored password leaves the field
	 * empty.
	 */
	private void initUser() {// 若登录过,直接显示用户名密码
		String userName = ApplicationEx.getInstance().getUserName();
		String password = ApplicationEx.getInstance().getPassword();
		et_username.setText(userName);
		et_password.setText(password);
	}

	/**
	 * Rejects input that is empty or whitespace only, so "  " shows the toast. Otherwise it
	 * updates the "userInfo" preferences from the checkbox and logs in with trimmed values.
	 */
	private void check2Login() {
		String username = et_username.getText().toString();
		String pwd = et_password.getText().toString();
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(username.trim()) && !TextUtils.isEmpty(pwd.trim())) {
            // Checked stores both trimmed values; unchecked removes only the password, so the
            // username is still remembered.
            if (cb_savePwd.isChecked()) {
                SharedPreferences sp = getSharedPreferences("userInfo", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("username", username.trim());
                editor.putString("password", pwd.trim());
                editor.apply();
            } else {
                SharedPreferences sp = getSharedPreferences("userInfo", MODE_PRIVATE);
                SharedPreferences.Editor editorPass = sp.edit();
                editorPass.remove("password");
                editorPass.apply();
            }
            login(username.trim(), pwd.trim());
        } else {
			Toast.makeText(LoginActivityNew.this, getString(R.string.label_tips_username_or_pwd_null),
					Toast.LENGTH_SHORT).show();
			return;
		}
	}

	/**
	 * The password goes out after Md5Util.md5Decode32, not as typed, with loginType "4". On
	 * success the token is saved and toOldPlatform is called, which sends its own request and
	 * opens the home screen.
	 */
	private void login(final String username, final String password) {
        // paramsMap is shared by every request in this activity, so it is cleared first to keep
        // keys from an earlier call out of this one.
        paramsMap.clear();
        paramsMap.put("loginType", "4");
        paramsMap.put("userName", username);
        paramsMap.put("accountPassword", Md5Util.md5Decode32(password));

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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess called!");

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);

                // A non-zero code is a server-side rejection; its message is shown and the loader
                // removed. On code 0 the loader stays up until toOldPlatform's callbacks remove
                // it.
                if(baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    removeLoad();
                } else {
                    // The body is parsed a second time as LoginResponseModel to reach the token in
                    // data.
                    LoginResponseModel model = JsonUtils.fromJson(result, LoginResponseModel.class);
                    //保存token值
                    PreferenceUtils.setPrefString(mContext, "token", model.getData().getToken());

                    //用户保存信息
                    SharedPreferences.Editor edit = mSharedPreferences.edit();  //编辑SharedPreferences
                    // commit writes synchronously, so the values are on disk before toOldPlatform
                    // starts.
                    edit.putString("username", username);
                    edit.putString("password", password);
                    edit.commit();       //保存数据信息

                    //先调用老平台接口，然后调用首页
                    toOldPlatform(username, password);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();

                AppLogger.i(TAG, "onError called!");
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
            }
        });
	}

    /**
     * Exchanges the WeChat auth code from onNewIntent for a session. Code 0 saves the token and
     * opens home, code 2050 sends the user to phone binding, and any other code shows the server
     * message.
     */
    private void loginByWechat(String code) {
        paramsMap.clear();
        paramsMap.put("code", code);

        APIAction.loginByWechat(mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String result) {
                removeLoad();

                AppLogger.i(TAG, "onSuccess called!");

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);

                if(baseResponse.getCode() != 0) {
                    // For code 2050 the response data is passed on as "unionid" with type "1".
                    // BindingPhoneActivity is started for REQUEST_CODE_TO_LOGIN, so a RESULT_OK
                    // from it finishes this screen.
                    if(baseResponse.getCode() == 2050) { //未绑定
                        Map<String, Object> values = new HashMap<String, Object>();
                        values.put("type", "1");
                        values.put("unionid", baseResponse.getData());

                        IntentUtil.startActivity(mContext, BindingPhoneActivity.class, values, true, REQUEST_CODE_TO_LOGIN);
                    } else {
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LoginResponseModel model = JsonUtils.fromJson(result, LoginResponseModel.class);
                    //保存token值
                    PreferenceUtils.setPrefString(mContext, "token", model.getData().getToken());
                    toMain();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();

                AppLogger.i(TAG, "onError called!");
                // A 401 hands control to relogin; other HTTP errors only log.
                if(response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Needs a valid QQ session, which initOpenidAndToken sets up just before calling this. It asks
     * the QQ SDK for the unionid and passes it to loginByQQ.
     */
    private void getUnionId() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    if (null != response) {
                        JSONObject json = (JSONObject) response;
                        String unionID;
                        try {
                            // getString throws when the key is missing, and that lands in the
                            // catch below, which shows the same "no unionid" toast as a null
                            // response.
                            unionID = json.getString("unionid");
                            AppLogger.e(TAG, "unionid -> " + unionID);
                            loginByQQ(unionID);
                        } catch (Exception e) {
                            Toast.makeText(mContext, "no unionid", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(mContext, "no unionid", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(UiError e) {
                    Toast.makeText(mContext, "onError", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCancel() {
                    Toast.makeText(mContext, "onCancel", Toast.LENGTH_LONG).show();
                }
            };
            UnionInfo unionInfo = new UnionInfo(this, mTencent.getQQToken());
            unionInfo.getUnionId(listener);
        } else {
            Toast.makeText(this, "please login frist!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as loginByWechat, but keyed by qqUnionid; an unbound account is sent to binding
     * with type "2".
     */
    private void loginByQQ(String unionId) {
        paramsMap.clear();
        paramsMap.put("qqUnionid", unionId);

        APIAction.loginByQQ(mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String result) {
                removeLoad();

                AppLogger.i(TAG, "onSuccess called!");

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);

                if(baseResponse.getCode() != 0) {
                    if(baseResponse.getCode() == 2050) { //未绑定
                        Map<String, Object> values = new HashMap<String, Object>();
                        values.put("type", "2");
                        values.put("unionid", baseResponse.getData());

                        IntentUtil.startActivity(mContext, BindingPhoneActivity.class, values, true, REQUEST_CODE_TO_LOGIN);

                    } else {
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LoginResponseModel model = JsonUtils.fromJson(result, LoginResponseModel.class);
                    //保存token值
                    PreferenceUtils.setPrefString(mContext, "token", model.getData().getToken());
                    toMain();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();

                AppLogger.i(TAG, "onError called!");
                if(response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * indexCnt 0 is passed to HomeActivity, and finish removes the login screen so Back does not
     * return to it.
     */
    private void toMain(){
		Intent intent = new Intent(mContext, HomeActivity.class);
		intent.putExtra("indexCnt", 0);
		startActivity(intent);

		finish();
	}

    /**
     * Second call of the password login, made after the token is saved. It reuses the loader
     * started by login, so onRequestBefore adds none, and every outcome here calls removeLoad.
     */
    private void toOldPlatform(String username, String password) {
        paramsMap.clear();
        paramsMap.put("userName", username);
        paramsMap.put("accountPassword", Md5Util.md5Decode32(password));

        APIAction.toOldPlatform(mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");

                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                AppLogger.i(TAG, "onSuccess called!");

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);

                if(baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ToOldPlatformResponse model = JsonUtils.fromJson(result, ToOldPlatformResponse.class);
                    //保存JSESSIONID
                    SharedPreferences.Editor edit = mSharedPreferences.edit();  //编辑SharedPreferences
                    // The data token of this response is saved under the key JSESSIONID, separate
                    // from the "token" preference written by login.
                    edit.putString("JSESSIONID", model.getData().getToken());
                    edit.commit();       //保存数据信息

                    toMain();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

	@Override
	public void onClick(View view) {
		// Dispatches on view id for every clickable view that initView or setupListener registered
		// with this listener.
		switch (view.getId()) {
            case R.id.btn_login: {
                // 检查用户名密码是否为空
                check2Login();
                break;
            }
			case R.id.iv_password_eye:{
				// The selected state tracks visibility: not selected means hidden, so the click
				// reveals the text and then flips the state.
				if (!iv_password_eye.isSelected()) {
					et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				iv_password_eye.setSelected(!iv_password_eye.isSelected());

				break;
			}
			case R.id.tv_go_register: {
				IntentUtil.startActivity(mContext, RegisterSelectActivity.class);
				break;
			}
			case R.id.tv_go_findpwd: {
				IntentUtil.startActivity(mContext, FindPwdActivityNew.class, true, REQUEST_CODE_TO_FINDPWD);
				break;
			}
            case R.id.iv_login_phone: {
                IntentUtil.startActivity(mContext, LoginByPhoneActivity.class, true, REQUEST_CODE_TO_LOGIN);

                break;
            }
            case R.id.iv_login_wechat:  {
                // Sets the wxType flag on ApplicationEx to 0 before the auth request; the result
                // comes back later through onNewIntent.
                ApplicationEx.getInstance().setWxType(0);

                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                break;
            }
            case R.id.iv_login_qq: {
                //QQ登录
                mTencent.login(this, "all", loginListener);
                break;
            }
            case R.id.iv_scan: {
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE);
                break;
            }
            case R.id.iv_search: {
                IntentUtil.startActivity(mContext, QuickSearchListActivity.class);
                break;
            }
		}
	}

	/**
	 * A touch that reaches the activity itself, meaning no child view consumed it, hides the soft
	 * keyboard on ACTION_DOWN.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				inputManage.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Registration and password recovery reload the saved credentials, and a successful phone
		// login or binding closes this screen.
		if(resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_TO_REGISTER) {
				initUser();
			} else if (requestCode == REQUEST_CODE_TO_FINDPWD) {
				initUser();
			} else if(requestCode == REQUEST_CODE_TO_LOGIN) {
				finish();
			} else if(requestCode == 11101
					|| requestCode == 10102) {
				// QQ登录回调
				Tencent.onActivityResultData(requestCode, resultCode, intent, loginListener);
			} else if (requestCode == REQUEST_CODE_QRCODE) {
				// The scan result is read from the "result" extra and only logged.
				Bundle bundle = intent.getExtras();
				String ret;
				if (null != bundle && bundle.containsKey("result")) {
					ret = bundle.getString("result", "");
					AppLogger.i(TAG, "result ->" + ret);
				} else {
					AppLogger.i(TAG, "data is null!");
				}
			}
		} else {
			// QQ results are passed to the SDK even when the result is not RESULT_OK, so
			// loginListener can report a cancel or an error.
			if(requestCode == 11101
					|| requestCode == 10102) {
				Tencent.onActivityResultData(requestCode, resultCode, intent, loginListener);
			}
		}
	}

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registers the app with WeChat again whenever the refresh broadcast set up in regToWx
     * arrives.
     */
    public class WXReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 将该app注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    /**
     * Completes a QQ login by storing the returned credentials and then fetching the unionid.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        public void doComplete(JSONObject values) {
            AppLogger.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            initOpenidAndToken(values);
        }
    };


    /**
     * Screens out null or empty QQ responses with a failure dialog before calling doComplete,
     * which subclasses override; the private constructor keeps creation inside this activity.
     */
    public  class BaseUiListener implements IUiListener {

        private BaseUiListener() {
        }

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                QQUtil.showResultDialog(mContext, "返回为空", "登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                QQUtil.showResultDialog(mContext, "返回为空", "登录失败");
                return;
            }
            AppLogger.e(TAG, "QQ Response received");
            doComplete((JSONObject)response);
        }

        public void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            QQUtil.toastMessage(LoginActivityNew.this, "登陆失败: " + e.errorDetail);
            QQUtil.dismissDialog();
        }

        @Override
        public void onCancel() {
            QQUtil.toastMessage(LoginActivityNew.this, "登录取消");
            QQUtil.dismissDialog();
        }
    }

    /**
     * 当自定义的监听器实现后，可以使用该方法给openid及access_token赋值。
     */
    public void initOpenidAndToken(JSONObject values) {
        // Reads access_token, expires_in and openid. A missing key throws and is caught below, and
        // an empty value skips the update, so getUnionId runs only with all three present.
        try {
            String token = values.getString("access_token");
            String expires = values.getString("expires_in");
            String openId = values.getString("openid");
            if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);

                getUnionId();

            }
        } catch(Exception e) {
        }
    }

    /**
     * The WeChat auth result is delivered here as a new intent carrying "errCode" and "code".
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        int errCode = intent.getIntExtra("errCode", -7);
        AppLogger.e(TAG, "errCode -> " + errCode);

        String code = intent.getStringExtra("code");
        AppLogger.e(TAG, "code received");

        // Only ERR_OK starts the server login, and user cancel or auth denied shows a toast. Any
        // other code, including the fallback used when errCode is missing, is ignored.
        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK:    //用户同意
                loginByWechat(code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(mContext, "登录取消", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onDestroy() {
	    super.onDestroy();
        // 接收器只在同意隐私政策后注册
        if (api != null) {
            unregisterReceiver(wxReceiver);
        }
    }
}
