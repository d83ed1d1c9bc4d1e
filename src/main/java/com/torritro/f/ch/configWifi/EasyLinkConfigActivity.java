/*
 * Runs EasyLink Wi-Fi provisioning. The user confirms the phone's current SSID and enters a
 * password, and the EasyLink SDK sends these credentials out. Its callbacks post results to
 * resulthandler, which stops EasyLink and shows a result dialog. A broadcast receiver and onResume
 * keep the SSID field, the start button and the 5 GHz warning in step with the Wi-Fi connection;
 * when Wi-Fi is missing, the receiver asks for fine-location permission and location services.
 * With addDevice set, a success, or leaving the page after one, turns the captured MAC and
 * machineCode into a server lookup for a device GUID; that lookup is retried at most once after 10
 * seconds and, on success, hands over to AddMcDeviceActivity. onCreate builds locationDialog and
 * elink before setListener registers the receiver, because the receiver can reach openLocation.
 */
package com.torritro.f.ch.configWifi;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.iot.device.activity.AddMcDeviceActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeGUIDResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.WifiUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityBackHelper;
import unnamed.BluetoothSupportChecker;
import io.fogcloud.sdk.easylink.helper.EasyLinkCallBack;
import io.fogcloud.sdk.easylink.helper.EasyLinkParams;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AppSettingsDialog;
import io.fogcloud.sdk.easylink.api.EasyLink;
import com.squareup.okhttp.Request;
import pub.devrel.easypermissions.AfterPermissionGranted;
import com.squareup.okhttp.Response;

/**
 * easylink 配网程序
 *
 */
public class EasyLinkConfigActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "EasyLinkConfigActivity";
    /**
     * Created once in initDatas and used by startEasyLink and stopEasyLink; onDestroy checks it
     * for null before stopping.
     */
    private EasyLink elink;
    private TextView mSsidEditText; // SSID
    private EditText mPasswordEditText; // 密码
    private AppCompatButton mStartButton; // 开始快连按钮
    private ProgressDialog mWaitingDialog; // 等待框
    NavigationBar mNav;
    /**
     * Replaced with a new dialog on each showAlertDialog call.
     */
    private AlertDialog mAlertDialog;
    /**
     * Registered in setListener and unregistered in onDestroy.
     */
    private BroadcastReceiver mWifiChangedReceiver; // wifi 变化监听器
    private TextView tv_wifi_tip;
    private AlertDialog locationDialog;
    private boolean addDevice;//是否是程序发起的添加设备
    private boolean newPlatform;//是否是接入云平台
    private String machineCode;//如果配置之前已经知道类型，能够比较直接配置
    private String typeName;//类型名称
    /**
     * Set from the "MAC" field of the EasyLink success message; optString gives "" when the field
     * is absent, and a JSON parse error leaves the previous value in place.
     */
    private String qingkeMacText;//从配置信息中捕获

    /**
     * Message codes for resulthandler: success and failure of EasyLink, the delayed GUID retry,
     * and the delayed close after the add-device success dialog.
     */
    private final int RESULT_QINGKE_S = 200;
    private final int RESULT_QINGKE_F = 210;
    private final int RESULT_ADD_AGAIN = 220;
    private final int RESULT_ADD_FIRST = 230;
    private Context mContext = this;
    private boolean againFlag = true;//用这个标识来避免重复请求
    /**
     * A Handler built without a Looper binds to the thread that creates the activity, the main
     * thread, so dialogs triggered from SDK callbacks run on the UI thread.
     */
    private Handler resulthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int result = msg.what;
            switch (result) {
                case RESULT_QINGKE_S://接口通知，配置成功，可能存在多，但是取一就行
                    // EasyLink is stopped before the dialog so it does not keep running behind the
                    // result; the success text is the captured MAC followed by the tip.
                    stopEasyLink();
                    showAlertDialog(getString(R.string.label_wifi_config_tips_title), qingkeMacText + "\n" + getString(R.string.label_wifi_config_tips_content), true);
                    break;
                case RESULT_QINGKE_F:
                    stopEasyLink();
                    showAlertDialog(getString(R.string.label_wifi_config_tips_fail_title), getString(R.string.label_wifi_config_tips_fail_content), false);
                    break;
                case RESULT_ADD_AGAIN://重新获取
                    // The loader is removed before the retry, and clearing againFlag means
                    // onRequestBefore shows no new loader and an empty GUID ends the flow instead
                    // of scheduling another retry.
                    removeLoad();
                    againFlag = false;
                    //去平台获取信息，取到guid进入添加流程。如果取不到guid，需要再次建联设备
                    //重新请求平台,返回guid
                    getDeviceGuidByHardId(qingkeMacText, machineCode);
                    break;
                case RESULT_ADD_FIRST://弹窗结束，关闭此页面
                    // In add-device mode with typeName and MAC known, closeThis starts the GUID
                    // lookup rather than finishing.
                    closeThis();
                    break;
            }
        }
    };

    /**
     * EasyPermissions calls this method again once request 10 is granted, so a fresh grant goes
     * straight on to the location-services check.
     */
    @AfterPermissionGranted(10)
    private void checkCustomPermissions() {
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // 10 is the request code passed to requestPermissions below and also given in the annotation.
        if (EasyPermissions.hasPermissions(this, perms)) {
            AppLogger.d(TAG, "already have permission");
            // Holding the permission is not enough; with location services off, the location
            // dialog is shown instead of filling in the SSID.
            if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                openLocation();
            } else {
                mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            }
        } else {
            AppLogger.e(TAG, "don't have permission");
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.wifi_location_permission), 10, perms);
        }
    }

    private void openLocation() {
        // The guard lets repeated receiver broadcasts reach this method without showing the same
        // dialog again.
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    private void initDatas() {
        //  初始化EASYLINK 工具类
        elink = new EasyLink(this);
    }


    private void initView() {
        HideIMEUtil.wrap(this);
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.title_config_wifi));

        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeThis();
            }
        });

        //  配网等待框
        mWaitingDialog = new ProgressDialog(this);
        mWaitingDialog.setTitle(getString(R.string.dialog_config_wifi_title));
        mWaitingDialog.setMessage(getString(R.string.dialog_config_wifi_tip));
        mWaitingDialog.setButton(Dialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        stopEasyLink();
                    }
                });
        mWaitingDialog.setCancelable(false);
        mWaitingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                stopEasyLink();
            }
        });

        // The SSID is never typed; it is filled from the current connection, and tapping it opens
        // the system Wi-Fi settings.
        mSsidEditText = findViewById(R.id.et_smartlink_ssid);
        mPasswordEditText = findViewById(R.id.et_smartlink_pwd);
        // 密码不可见
        mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        tv_wifi_tip = findViewById(R.id.tv_wifi_tip);

        // Enabled and disabled by the receiver and onResume according to whether Wi-Fi is
        // connected.
        mStartButton = findViewById(R.id.acb_start);
    }

    /**
     * Called once from onCreate; it wires the click handlers and registers the Wi-Fi receiver,
     * which onDestroy unregisters.
     */
    private void setListener() {
        mSsidEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user changes networks in system settings; the receiver or onResume then
                // refreshes the field.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });


        // 设置开始EASYLINK按钮点击事件
        mStartButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both values are trimmed, so leading and trailing spaces of the password are
                // dropped, and an empty password is accepted.
                String ssid = mSsidEditText.getText().toString().trim();
                String password = mPasswordEditText.getText().toString().trim();
                if (TextUtils.isEmpty(ssid)) {
                    Toast.makeText(mContext, getString(R.string.label_input_ssid_name), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // The waiting dialog is shown before EasyLink starts, so its cancel button can
                // stop EasyLink at any time.
                mWaitingDialog.show();
                startEasyLink();

            }
        });

        // 系统广播：监听WIFI 状态变化广播，根据WIFI状态显示不同的提示信息
        mWifiChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectInfo = wifiManager.getConnectionInfo();
                boolean wifiDisconnected = true;
                // Counts as connected only when there is connection info, the network id is not
                // -1, and the SSID is not the "<unknown ssid>" placeholder that Android reports
                // when the name is unavailable.
                if (connectInfo != null && connectInfo.getNetworkId() != -1 && !"<unknown ssid>".equals(connectInfo.getSSID())) {
                    wifiDisconnected = false;
                }
                // The tip is hidden first and shown again only for the 5 GHz case, so it
                // disappears when the phone moves to a 2.4 GHz network.
                tv_wifi_tip.setVisibility(View.GONE);
                // wifi 未连接
                if (wifiDisconnected) {
                    // On disconnect, the permission and location check may prompt the user before
                    // the field is overwritten with the no-connectivity message and the start
                    // button is disabled.
                    checkCustomPermissions();
                    mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
                    mSsidEditText.requestFocus();
                    mStartButton.setEnabled(false);
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }

                } else {
                    mSsidEditText.setText(WifiUtils.getWIFISSID(EasyLinkConfigActivity.this));
                    mPasswordEditText.requestFocus();
                    mStartButton.setEnabled(true);

                    // The frequency is in MHz; 5180 falls inside the open 4900–5900 range and
                    // triggers the check, while 2437 does not. The warning appears only when
                    // WifiUtils.support2_4G returns false for the shown SSID.
                    int frequency = connectInfo.getFrequency();
                    if (frequency > 4900 && frequency < 5900) {
                        // 5Ghz频段
                        if (!WifiUtils.support2_4G(EasyLinkConfigActivity.this, mSsidEditText.getText().toString())) {
                            tv_wifi_tip.setText(R.string.wifi_5g_message);
                            tv_wifi_tip.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        // 动态注册广播
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        // From API 28 on, location provider changes also refresh the field, so turning location
        // services on or off is picked up without a Wi-Fi event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        // Context.RECEIVER_EXPORTED exists only from API 33, so older versions use the
        // two-argument registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangedReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangedReceiver, filter);
        }
    }

    /**
     * 显示结果弹窗
     *
     * @param title
     * @param content
     * @param success
     */
    private void showAlertDialog(String title, String content, final boolean success) {
        if (mWaitingDialog != null) {
            //  如果等待框处于显示状态，则隐藏
            mWaitingDialog.dismiss();
        }
        // 新建弹出框
        mAlertDialog = new AlertDialog.Builder(mContext).setTitle(title)// 设置标题
                .setMessage(content)// 设置内容
                .setPositiveButton(getResources().getString(R.string.label_confirm), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 结束当前 ACTIVITY
                        if (success) {
                            dialogInterface.dismiss();
                            if (addDevice) {
                                //弹出对话框，添加等待框
                                addLoad();
                                //开启定时任务，3秒后执行关闭逻辑
                                resulthandler.sendEmptyMessageDelayed(RESULT_ADD_FIRST, 3000);
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }
                }).setCancelable(false).create();
        mAlertDialog.show();
    }

    /**
     * 开始快连，此处利用EASYLINK 封装的工具类开始配置，传入回调函数
     */
    private void startEasyLink() {
        // Values are read from the fields again at start time; runSecond 60 and sleeptime 50 are
        // passed to the SDK unchanged.
        EasyLinkParams params = new EasyLinkParams();
        //  快连的SSID
        params.ssid = mSsidEditText.getText().toString().trim();
        //快连的密码
        params.password = mPasswordEditText.getText().toString().trim();
        params.runSecond = 60;
        params.sleeptime = 50;
        // 启动快连流程
        elink.startEasyLink(params, new EasyLinkCallBack() {

            // 配置成功时，此方法会被调用
            @Override
            public void onSuccess(int code, String msg) {
                // Results are posted through resulthandler rather than handled here, so the dialog
                // work runs on the main thread; the handler reads only message.what, not obj.
                AppLogger.d(TAG, code + msg);
                try {
                    // A JSONException is only logged, and RESULT_QINGKE_S is still sent with
                    // qingkeMacText left as it was.
                    JSONObject jsonObject = new JSONObject(msg);
                    qingkeMacText = jsonObject.optString("MAC");
                } catch (JSONException e) {
                    AppLogger.d(TAG, "json解析错误");
                }
                Message message = new Message();
                message.what = RESULT_QINGKE_S;
                message.obj = msg;
                resulthandler.sendMessage(message);
            }

            // 配置失败时，此方法会被调用
            @Override
            public void onFailure(int code, String msg) {
                AppLogger.d(TAG, code + msg);
                Message message = new Message();
                message.what = RESULT_QINGKE_F;
                message.obj = msg;
                resulthandler.sendMessage(message);
            }
        });
    }

    /**
     * 停止快连
     */
    private void stopEasyLink() {
        // Called from the result handler, the waiting dialog's cancel paths and onDestroy; both
        // callbacks only log the outcome.
        elink.stopEasyLink(new EasyLinkCallBack() {
            @Override
            public void onSuccess(int code, String msg) {
                AppLogger.d(TAG, code + msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                AppLogger.d(TAG, code + msg);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // When the helper does not consume back, closeThis runs, so in add-device mode leaving
        // after a success starts the GUID lookup instead of finishing at once.
        boolean handled = ActivityBackHelper.handleBackPress(this);
        if (!handled) {
            closeThis();
        }
    }

    private void closeThis() {
        // Finishes unless addDevice is set and both typeName and the captured MAC are non-empty;
        // in that case finishing is left to the lookup, which finishes after starting
        // AddMcDeviceActivity.
        if (addDevice) {
            if (TextUtils.isEmpty(typeName) || TextUtils.isEmpty(qingkeMacText)) {
                finish();
            } else {
                getDeviceGuidByHardId(qingkeMacText,machineCode);
            }
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_smartlink);
        Intent intent = getIntent();
        // Extras are read only when "addDevice" is present; machineCode and typeName are read
        // together, and only when the "machineCode" key exists.
        if (intent.getExtras() != null && intent.getExtras().containsKey("addDevice")) {
            addDevice = intent.getBooleanExtra("addDevice", false);
            newPlatform = intent.getBooleanExtra("newPlatform", false);
            if (intent.getExtras().containsKey("machineCode")) {
                machineCode = intent.getStringExtra("machineCode");
                typeName = intent.getStringExtra("typeName");
            }
        }
        // Confirm opens location settings with request code 30, which onActivityResult handles;
        // cancel shows a toast and closes the page.
        locationDialog = new AlertDialog.Builder(this).setTitle(R.string.logger_ad_location_title).setMessage(R.string.wifi_ad_location_msg).setPositiveButton(getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent call = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(call, 30);
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                closeThis();
            }
        }).create();
        // Order matters: elink and the views must exist before setListener registers a receiver
        // that touches them.
        initDatas();
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        // EasyLink is stopped and pending delayed messages are removed, so neither
        // RESULT_ADD_FIRST nor RESULT_ADD_AGAIN fires after the activity is gone.
        if (elink != null) {
            stopEasyLink();
        }
        resulthandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Any exception from unregistering, such as an IllegalArgumentException for a receiver
        // that is not registered, is only printed.
        try {
            unregisterReceiver(mWifiChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // 清除保持屏幕常亮标志
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not consulted; the location state is read directly after the settings
        // screen returns. If location is still off, the page closes.
        if (requestCode == 30) {
            if (BluetoothSupportChecker.isLocationEnabled(this)) {
                AppLogger.i(TAG, getString(R.string.logger_location_open));
                Toast.makeText(this, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            } else {
                AppLogger.i(TAG, getString(R.string.logger_location_closed));
                Toast.makeText(this, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                closeThis();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onResume() {
        // Repeats the receiver's connectivity check on each return to the page; unlike the
        // receiver, it neither hides tv_wifi_tip first nor runs the permission check.
        super.onResume();

        // 设置保持屏幕常亮标志
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // 获取WIFI信息
        WifiInfo connectInfo = wifiManager.getConnectionInfo();
        boolean wifiDisconnected = true;

        if (connectInfo != null && connectInfo.getNetworkId() != -1 && !"<unknown ssid>".equals(connectInfo.getSSID())) {
            wifiDisconnected = false;
        }
        // 如果WIFI没有连接成功
        if (wifiDisconnected) {

            mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
            mSsidEditText.requestFocus();
            mStartButton.setEnabled(false);
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
        } else {
            mSsidEditText.setText(WifiUtils.getWIFISSID(EasyLinkConfigActivity.this));
            mPasswordEditText.requestFocus();
            mStartButton.setEnabled(true);
            int frequency = connectInfo.getFrequency();
            if (frequency > 4900 && frequency < 5900) {
                // 5Ghz频段
                if (!WifiUtils.support2_4G(EasyLinkConfigActivity.this, mSsidEditText.getText().toString())) {
                    tv_wifi_tip.setText(R.string.wifi_5g_message);
                    tv_wifi_tip.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * 授权结果回调
     *
     * @param requestCode  授权请求返回码
     * @param permissions  授权的权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to EasyPermissions, with this activity as its PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, EasyLinkConfigActivity.this);
    }


    /**
     * 授权回调
     *
     * @param requestCode 授权请求返回码
     * @param perms       授权的权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Shows a toast only; the @AfterPermissionGranted method reruns the location and SSID
        // step.
        Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
    }

    /**
     * 授权失败回调
     *
     * @param requestCode 授权请求返回码
     * @param perms       授权的权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, getString(R.string.wifi_location_permission), Toast.LENGTH_SHORT).show();
        // Only fine location is tested, whatever perms holds.
        List<String> deniedPermissionList = new ArrayList<>();
        deniedPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean someDenied = EasyPermissions.somePermissionPermanentlyDenied(this, deniedPermissionList);
        // The ask-again prompt appears only when fine location is permanently denied.
        if (someDenied) {
            new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again)).build().show();
        }
    }

    /**
     * machineCode must be a hex string that fits in a long: "1A" becomes deviceModelCode 26. The
     * MAC "AA:BB:CC:DD:EE:FF" becomes hardId "haabbccddeeff". The inherited paramsMap is cleared
     * first so keys from earlier requests are not sent.
     */
    private void getDeviceGuidByHardId(String qingkeMacText, String machineCode) {
        long deviceModelCode = Long.parseLong(machineCode, 16);
        String hiddenDate = qingkeMacText.replaceAll(":", "");
        hiddenDate = "h" + hiddenDate.toLowerCase();
        paramsMap.clear();
        paramsMap.put("deviceModelCode", String.valueOf(deviceModelCode));
        paramsMap.put("hardId", hiddenDate);
        APIAction.getDeviceGuidByHardId(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + response.code());
                // A 401 response leads to relogin; every other error only removes the loader.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                //显示进度条;
                if (againFlag) {
                    addLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code means the server rejected the request; its message is shown and
                // the page stays open.
                if (baseResponse.getCode() != 0) {
                    removeLoad();
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(mContext, response.toString() + result, Toast.LENGTH_SHORT)
                            .show();
                    DeviceTypeGUIDResponse bean = JsonUtils.fromJson(result, DeviceTypeGUIDResponse.class);
                    DeviceTypeGUIDResponse.DataBean dataBean = bean.getData();
                    String deviceGuid = dataBean.getDeviceGuid();
                    // With a GUID, the flow moves on to AddMcDeviceActivity with guid and
                    // typeName, plus machineInfo when a model is present, and this page finishes.
                    if (!TextUtils.isEmpty(deviceGuid)) {//取到guid时，取消等待框，进入添加流程并关闭此页面
                        removeLoad();
                        Intent intent = new Intent(mContext, AddMcDeviceActivity.class);
                        intent.putExtra("guid", deviceGuid);
                        intent.putExtra("typeName", typeName);
                        if (dataBean.getDeviceTypeModel() != null) {
                            intent.putExtra("machineInfo", dataBean.getDeviceTypeModel());
                        }
                        startActivity(intent);
                        finish();
                    } else {//如果取不到guid，需要再次建联设备
                        // An empty GUID schedules one RESULT_ADD_AGAIN 10 seconds later; on that
                        // retry againFlag is false, so a second empty GUID only removes the
                        // loader.
                        if (againFlag) {
                            //取不到guid信息时，延迟10秒再次请求
                            resulthandler.sendEmptyMessageDelayed(RESULT_ADD_AGAIN, 10000);
                        } else {
                            removeLoad();
                        }

                    }
                }
            }
        });
    }
}
