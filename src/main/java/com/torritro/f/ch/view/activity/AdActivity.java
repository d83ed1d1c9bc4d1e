/*
 * Shows a splash advertisement while a stored-credential sign-in runs in the background, then
 * opens the home or login screen. onCreate starts the ad-info request, the automatic login and a
 * one-second Handler tick; on each tick countNum decides whether to load the ad picture (tick 3)
 * or leave (tick initTimeCount). The login chain login → toNewPlat → getUserInfo sets loginSuccess
 * only at its last step, and toNextActivity reads that flag, so whichever ends first (the
 * countdown, a skip tap or a failed request) decides where the user goes. continueCount is the
 * shared stop flag that ends the tick loop once any path has left.
 */
package com.torritro.f.ch.view.activity;

import com.torritro.f.ch.iot.main.LoginActivityNew;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.bean.UserBean;
import com.torritro.f.ch.bean.UserBeanResponseOld;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.UserInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.AdvResponseModel;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.ToNewPlatformResponse;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NetUtils;
import com.torritro.f.ch.util.Policy;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class AdActivity extends BaseActivity2 {

    private ImageView iv_advertising;
    private LinearLayout ll_skip;
    private TextView tv_second;
    private Button btn_open;

    /**
     * Count of one-second ticks handled so far; countNum compares it with 3 and with
     * initTimeCount.
     */
    private int timeCount = 0;
    /**
     * Cleared by every path that leaves the screen or opens the ad link, so the handler stops
     * rescheduling and countNum's branches fire at most once.
     */
    private boolean continueCount = true;
    /**
     * File name from the ad-info response; used both as the name inside the Ad cache folder and as
     * the suffix appended to imageUrl when downloading.
     */
    private String imageName;
    private String url;
    private String title;
    private String imageUrl;
    /**
     * True only when the ad-info response succeeded with a non-empty image name; failure, error
     * and parse exceptions all reset it to false.
     */
    private boolean playAd = false;
    /**
     * 开屏图片持续显示时间，包括初始化时间（正常3秒），所以需要加3
     */
    private int initTimeCount = 6;

    /**
     * 用于验证登录状态
     */
    private boolean loginSuccess = false;

    /**
     * Set once toMain launches a screen, so any later call to toMain does nothing.
     */
    private boolean goMain = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);

        iv_advertising = (ImageView) findViewById(R.id.iv_advertising);
        btn_open = (Button) findViewById(R.id.btn_open);
        ll_skip = (LinearLayout) findViewById(R.id.ll_skip);
        tv_second = (TextView) findViewById(R.id.tv_second);

        //判断是否显示过条款协议
        if (!Policy.getInstance().hasShowRule(this)){
            // Without the terms screen shown, ads and auto login are skipped entirely; the return
            // keeps the countdown from starting.
            IntentUtil.startActivityAndFinish(AdActivity.this, LoginActivityNew.class);
            return;
        }

        // Offline, neither request is sent, so playAd and loginSuccess stay false and tick 3
        // leaves for the login screen.
        if (NetUtils.isConnected(this)) {
            //拉取广告
            getAdvertiseInfo();

            //自动登录
            if (mSharedPreferences.contains("username") && mSharedPreferences.contains("password")) {
                login(mSharedPreferences.getString("username", ""), mSharedPreferences.getString("password", ""));
            }
        }

        // Both stay hidden until setAdImg receives a decoded picture.
        ll_skip.setVisibility(View.INVISIBLE);
        btn_open.setVisibility(View.INVISIBLE);
        // First tick after one second; handleMessage does not read the what value.
        handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);

        btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the ad response supplied a link; it stops the countdown and
                // passes loginSuccess as it stands at tap time, so the target screen can tell
                // whether auto login had finished.
                if (!TextUtils.isEmpty(url)) {
                    continueCount = false;
                    Map<String, Object> bundle = new HashMap<>();
                    bundle.put("title", title);
                    bundle.put("url", url);
                    bundle.put("loginSuccess", loginSuccess);
                    bundle.put("fromAdv", true);
                    IntentUtil.startActivityAndFinish(mContext, QuestionActivityNew.class, bundle);
                }
            }
        });

        ll_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping stops the countdown and routes at once with whatever loginSuccess holds
                // now.
                continueCount = false;
                toNextActivity();
            }
        });

        Intent intent = getIntent();
        // Launched through a scheme link: the URI is logged, current_version_new is forced to true
        // so toMain picks HomeActivity, and scenes value 1 is set on the application object.
        if (!TextUtils.isEmpty(intent.getScheme())) {
            //通过scheme链接启动
            Uri uri = intent.getData();
            AppLogger.e(TAG, "uri:" + uri.toString());
            PreferenceUtils.setPrefBoolean(mContext, "current_version_new", true);
            ApplicationEx.getInstance ().setSelectScenes (1);
        }
    }

    /**
     * Runs once per second on the main thread: advance the count, then, if still counting, refresh
     * the remaining-seconds label (only while the picture is visible, 0 being View.VISIBLE) and
     * schedule the next tick. With initTimeCount 6: tick 3 shows the picture and the label reads
     * 3, tick 4 reads 2, tick 5 reads 1, and tick 6 leaves without rescheduling.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            countNum();

            if (continueCount) {
                if (iv_advertising.getVisibility() == 0) {
                    tv_second.setText((initTimeCount - timeCount) + "秒");
                }
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
            }
        }
    };

    /**
     * 通过计数决定进行不同的操作
     * 第3秒获取广告图片，计时结束后进入下一个界面
     */

    private void countNum() {
        timeCount++;

        // By tick 3 the ad info has had about three seconds to arrive. Offline or no usable ad
        // means leaving now; otherwise the picture is loaded and the countdown keeps running to
        // initTimeCount.
        if (timeCount == 3 && continueCount) {
            if (!NetUtils.isConnected(this)) {
                continueCount = false;
                toNextActivity();
            } else if (playAd && !TextUtils.isEmpty(imageName)) {
                getAdPicture();
            } else {
                continueCount = false;
                toNextActivity();
            }
        } else if (timeCount == initTimeCount && continueCount) {
            continueCount = false;
            //开屏持续时间结束后不允许跳过
            ll_skip.setEnabled(false);
            if (iv_advertising.getVisibility() == 0) {
                tv_second.setText("0秒");
            }
            toNextActivity();
        }
    }

    /**
     * @param url      文件目录路径
     * @param fileName 文件名
     * @param savePath 保存的位置
     * @return 下载的文件
     */
    public static File downLoad(String url, String fileName, String savePath) {
        try {
            // Plain concatenation, so url must end with a separator, as imageUrl does.
            String urlPath = url + fileName;
            URL myURL = new URL(urlPath);
            HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
            conn.setConnectTimeout(5000);
            // Only HTTP 200 writes the file and returns it; any other status or any exception
            // returns null.
            if (conn.getResponseCode() == 200) {
                conn.getContentLength();
                InputStream is = conn.getInputStream();
                File file = new File(savePath);
                FileOutputStream fos = new FileOutputStream(file);
                int len;
                byte[] buf = new byte[1024];
                // Copies in 1 KB chunks until read reports end of stream.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                fos.close();
                is.close();
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 拉取广告
     */

    private void getAdvertiseInfo() {
        // paramsMap is a shared field that login and toNewPlat also clear and fill; the ad request
        // is sent with it empty.
        paramsMap.clear();
        APIActionOld.getAdvertiseInfo(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                playAd = false;
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                try {
                    BaseResponseModelOld responseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                    // An unsuccessful response shows a toast only when its result is the string
                    // "error"; in every unsuccessful case no ad is played.
                    if (!responseModel.isSuccess()) {
                        removeLoad();
                        String data = (String) responseModel.getResult();
                        if ("error".equals(data)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                        playAd = false;
                    } else {
                        // The same JSON is parsed again into the ad model; only the image name is
                        // required, while the link decides later whether the open button appears.
                        AdvResponseModel model = JsonUtils.fromJson(result, AdvResponseModel.class);
                        if (model.getResult() != null && !TextUtils.isEmpty(model.getResult().getImageAppName())) {
                            playAd = true;
                            imageName = model.getResult().getImageAppName();
                            // Folder address only; downLoad appends imageName to it.
                            imageUrl = AppEnvironment.baseUrl() + "/dl/advertise/";
                            title = model.getResult().getTitle();
                            url = model.getResult().getAppUrl();
                        } else {
                            playAd = false;
                        }
                    }
                } catch (Exception e) {
                    removeLoad();
                    playAd = false;
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                playAd = false;
            }
        });
    }

    public void getAdPicture() {
        // Cache folder Ad under the app's external files directory, created on first use.
        String path = AdActivity.this.getExternalFilesDir(null).getPath() + "/Ad";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        final File f = new File(file, imageName);
        // The name comes from the server, so the resolved file must lie inside the cache folder; a
        // name such as "../x" is rejected, nothing is shown and the countdown simply runs to
        // initTimeCount.
        if (!isInsideDir(file, f)) {
            AppLogger.d(TAG, "图片名称无效");
            return;
        }
        // A cached non-empty file is decoded and shown now. Otherwise the file is downloaded on a
        // background thread to that path only; nothing calls setAdImg afterwards, so this launch
        // shows no picture and a later launch finds it cached.
        if (f.exists() && f.length() > 0) {
            AppLogger.d(TAG, "从本地获取图片");
            getLocalPicture(f.getAbsolutePath());
        } else {
            AppLogger.d(TAG, "从网络中获取图片");
            new Thread() {
                @Override
                public void run() {
                    File file = downLoad(imageUrl, imageName, f.getAbsolutePath());
                    if (file != null) {
                        AppLogger.d(TAG, "从网络中下载图片成功");
                    } else {
                        AppLogger.d(TAG, "从网络中下载图片失败");
                    }
                }
            }.start();
        }
    }

    private static boolean isInsideDir(File dir, File child) {
        try {
            // Appending the separator stops a sibling folder such as "Ad2" from passing the prefix
            // test against "Ad".
            String base = dir.getCanonicalPath() + File.separator;
            return child.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public void setAdImg(Bitmap bitmap) {
        // A null bitmap (file that cannot be decoded) ends the countdown and routes at once; the
        // open button appears only when a link exists.
        if (bitmap != null) {
            iv_advertising.setVisibility(View.VISIBLE);
            ll_skip.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {
                btn_open.setVisibility(View.VISIBLE);
            }
            iv_advertising.setImageBitmap(bitmap);
        } else {
            continueCount = false;
            toNextActivity();
        }
    }

    /**
     * The parameter is a local file path, not the ad link.
     */
    private void getLocalPicture(String url) {
        // 解码图片
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        setAdImg(bitmap);
    }

    /**
     * 设置开屏显示时间，需加上初始化的3秒
     */
    public void setAdTime(int adTime) {
        // Example: adTime 5 gives initTimeCount 8, so a picture shown at tick 3 stays up for about
        // five seconds until tick 8.
        initTimeCount = adTime + 3;
    }

    public void toNextActivity() {
        AppLogger.d(TAG, "到下一个界面");
        // No saved username goes to login; a saved username whose login chain has not reached
        // getUserInfo also goes to login; only loginSuccess leads to toMain.
        if (!mSharedPreferences.contains("username")) {
            IntentUtil.startActivityAndFinish(AdActivity.this, LoginActivityNew.class);
        } else if (loginSuccess) {
            toMain();
        } else {
            IntentUtil.startActivityAndFinish(AdActivity.this, LoginActivityNew.class);
        }
    }

    /**
     * 自动登录
     */
    private void login(final String usernamestr, final String passwordStr) {
        // Each failure path below (network failure, error callback, unsuccessful response) reopens
        // the login screen with CLEAR_TOP and SINGLE_TOP and indexCnt 0 and finishes, regardless
        // of the countdown.
        paramsMap.clear();
        paramsMap.put("username", usernamestr);
        paramsMap.put("password", passwordStr);
        APIActionOld.userActionLogin(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                Intent intentUpdate = new Intent(getApplication(), LoginActivityNew.class);
                intentUpdate.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentUpdate.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentUpdate.putExtra("indexCnt", 0);
                AdActivity.this.startActivity(intentUpdate);
                AdActivity.this.finish();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result received");
                //解析用户（上下文属性）

                BaseResponseModelOld basemodel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (!basemodel.isSuccess()) {
                    //登录失败，需要重新登录
                    Intent intentUpdate = new Intent(getApplication(), LoginActivityNew.class);
                    intentUpdate.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intentUpdate.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intentUpdate.putExtra("indexCnt", 0);
                    AdActivity.this.startActivity(intentUpdate);
                    AdActivity.this.finish();
                } else {
                    // Saves the session and profile fields, using "--" for an empty phone or email
                    // and fixed defaults for an empty timezone; commit writes synchronously before
                    // toNewPlat so later screens read the new values.
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    UserBeanResponseOld userRespon = JsonUtils.fromJson(result, UserBeanResponseOld.class);
                    UserBean user = userRespon.getUser();
                    editor.putString("JSESSIONID", userRespon.getJSESSIONID());
                    editor.putString("username", usernamestr);
                    editor.putString("phone", TextUtils.isEmpty(user.getPhone()) ? "--" : user.getPhone());
                    editor.putString("email", TextUtils.isEmpty(user.getEmail()) ? "--" : user.getEmail());
                    editor.putString("userid", user.getId() + "");
                    editor.putString("password", passwordStr);
                    editor.putString("role", user.getRole() + "");
                    editor.putString("servicetype", user.getServicetype() + "");
                    //用户的上下文属性
                    editor.putString("support_phone", user.getSupportPhone());
                    editor.putString("address", user.getAddress());
                    // Unit 0 stores the _c string resource; any other value stores the _f one.
                    if (user.getTemperatureUnit() == 0) {
                        editor.putString("temperature_unit", getString(R.string.temperature_unit_c));
                    } else {
                        editor.putString("temperature_unit", getString(R.string.temperature_unit_f));
                    }
                    if (TextUtils.isEmpty(user.getTimezone())) {
                        editor.putString("timezone", "GMT+08:00");
                    } else {
                        editor.putString("timezone", user.getTimezone());
                    }
                    if (TextUtils.isEmpty(user.getTimezonecity())) {
                        editor.putString("timezonecity", "Asia/Shanghai");
                    } else {
                        editor.putString("timezonecity", user.getTimezonecity());
                    }
                    editor.putString("version", userRespon.getAndroidVersion() + "");
                    editor.putString("informationId", userRespon.getInformationId() + "");
                    editor.commit();

                    toNewPlat();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                Intent intentUpdate = new Intent(getApplication(), LoginActivityNew.class);
                intentUpdate.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentUpdate.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentUpdate.putExtra("indexCnt", 0);
                AdActivity.this.startActivity(intentUpdate);
                AdActivity.this.finish();
            }
        });
    }

    private void toMain() {
        if (!goMain) {
            // The terms check is repeated here; without it the login screen opens instead.
            if (Policy.getInstance().hasShowRule(this)) {
                goMain = true;
                Intent i;
                if (getIntent().getExtras() != null) {
                    boolean isClick = false;
                    // Every extra is logged; any key containing "google" marks a launch from a
                    // push notification, which sets notification type 2 and opens HomeActivity
                    // without indexCnt.
                    for (String key : getIntent().getExtras().keySet()) {
                        AppLogger.d(TAG, key + "--" + getIntent().getExtras().get(key));
                        if (!isClick && key.contains("google")) {
                            isClick = true;
                        }
                    }
                    //extras中含google的键时，按推送通知处理
                    if (isClick) {
                        PreferenceUtils.setPrefInt(mContext, "preference_notification_type", 2);
                        i = new Intent(mContext, HomeActivity.class);
                    } else {
                        // Otherwise current_version_new (default true) chooses HomeActivity or
                        // MainActivityOld, both with indexCnt 0.
                        if (PreferenceUtils.getPrefBoolean(mContext, "current_version_new", true)) {
                            i = new Intent(mContext, HomeActivity.class);
                        } else {
                            i = new Intent(mContext, MainActivityOld.class);
                        }
                        i.putExtra("indexCnt", 0);
                    }
                } else {
                    boolean currentVersionNew = PreferenceUtils.getPrefBoolean(mContext, "current_version_new", true);
                    if (currentVersionNew) {
                        i = new Intent(mContext, HomeActivity.class);
                    } else {
                        i = new Intent(mContext, MainActivityOld.class);
                    }
                    i.putExtra("indexCnt", 0);
                }
                startActivity(i);
                finish();
            } else {
                IntentUtil.startActivityAndFinish(AdActivity.this, LoginActivityNew.class);
            }
        }
    }

    private void toNewPlat(){
        // Second step of the chain, sent with loginType "2" and userTest "0"; a successful
        // response stores its token under "token" before getUserInfo runs.
        paramsMap.clear();
        paramsMap.put ("loginType","2");
        paramsMap.put ("userTest",String.valueOf (0));
        APIActionOld.toNewPlat(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Failure routes at once; with loginSuccess still false, toNextActivity opens the
                // login screen.
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
                toNextActivity();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result received");
                removeLoad();
                BaseResponseModelOld basemodel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (basemodel.isSuccess()) {
                    ToNewPlatformResponse toNewPlatformResponse = JsonUtils.fromJson(result, ToNewPlatformResponse.class);
                    PreferenceUtils.setPrefString(mContext, "token", toNewPlatformResponse.getToken());
                    getUserInfo();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // An error, like an unsuccessful response, leaves routing to the countdown.
                removeLoad();
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    /**
     * 获取用户信息（客户端自动登录）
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
            public void onSuccess(final Response response, String data) {
                AppLogger.i(TAG, "result->" + data);
                BaseResponse baseResponse = JsonUtils.fromJson (data, BaseResponse.class);
                // A non-zero code shows the server message and leaves loginSuccess false, so the
                // countdown ends on the login screen.
                if (baseResponse.getCode () != 0){
                    Toast.makeText (mContext,baseResponse.getMessage (),Toast.LENGTH_SHORT).show ();
                } else {
                    UserInfoResponse userInfoResponse = JsonUtils.fromJson(data, UserInfoResponse.class);
                    UserInfoResponse.DataBean dataBean = userInfoResponse.getData();
                    // loginSuccess is set whenever data is present, even if the base account is
                    // missing; wallet status and type go to the ApplicationEx singleton.
                    if (dataBean != null) {
                        UserInfoResponse.DataBean.BaseAccountBean mBaseAccountBean = dataBean.getBaseAccount();
                        if (mBaseAccountBean != null) {
                            PreferenceUtils.setPrefInt(mContext, "user_id_platform_new", mBaseAccountBean.getId());
                            PreferenceUtils.setPrefString(mContext, "user_name_platform_new", mBaseAccountBean.getUserName());

                            //保存钱包状态
                            UserInfoResponse.DataBean.UserProfileBean profileBean = dataBean.getUserProfile();
                            Integer walletStatus = profileBean.getWalletStatus();
                            int walletType = profileBean.getWalletType();
                            ApplicationEx.getInstance().setWalletStatus(walletStatus);
                            ApplicationEx.getInstance().setWalletType(walletType);
                        }
                        loginSuccess = true;
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the tick loop and drops pending messages so the handler no longer calls into the
        // finished activity.
        continueCount = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
