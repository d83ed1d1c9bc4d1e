/*
 * Walks a DTU device through Bluetooth LE network setup. It connects to the device at the given
 * MAC, reads its ID and version bytes, sends it the Wi-Fi SSID and password, and then activates
 * it. Bluetooth callbacks only post Message codes to mHandler after a delay, and handleCallBack
 * picks each next step from a reply's second byte and sends the next frame through sendData.
 * sendData arms one pending RESEND_DATA retry, which any received notification cancels. The
 * resendCount that every step shares is reset whenever a new step starts. Wi-Fi and activation
 * failures are posted to the server through uploadDtuLog, and success ends in
 * configNetworkSuccess.
 */
package com.torritro.f.ch.configWifi;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.databinding.ActivityBleConfigNetDtuBinding;
import com.torritro.f.ch.main.AddDeviceActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DtuLogBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.BleConfigNetParse;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBackHelper;
import pub.devrel.easypermissions.AppSettingsDialog;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.ByteUtils;
import androidx.databinding.DataBindingUtil;
import com.afollestad.materialdialogs.DialogAction;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Ble配网DTU功能
 */

public class BleConfigNetDTUActivity
        extends BaseBTControllerActivity
        implements EasyPermissions.PermissionCallbacks,
        OnLeScanListener,
        OnConnectListener,
        OnServicesDiscoveredListener,
        OnMtuChangedListener,
        BleDeviceListener {

    private static final String TAG = "BleConfigNetActivity";
    /**
     * Request code for the system enable-Bluetooth prompt; onActivityResult runs startConfig again
     * when this comes back with RESULT_OK.
     */
    public static final int REQUEST_ENABLE_BT = 32;//开启蓝牙

    /**
     * Message codes that the Bluetooth callbacks post to mHandler and that handleCallBack switches
     * on; 204 to 208 carry a device reply, either a result byte in arg1 or the whole frame in obj.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    private static final int MSG_CONFIG_RECEIVER_DATA = 204;
    private static final int MSG_ACTIVE_DEVICE_DATA = 205;
    private static final int MSG_DTU_INFO_DATA = 206;
    private static final int MSG_LOG_COUNT_DATA = 207;
    private static final int MSG_LOG_DATA = 208;

    /**
     * Retry timer message whose obj is the frame to write again; at most one is pending because
     * sendData removes the old one before posting a new one.
     */
    private static final int RESEND_DATA = 308;
    /**
     * Base retry wait in milliseconds; frames whose second byte is 0x52 wait twenty times this,
     * 40000 ms.
     */
    private static final int RESEND_DATA_DELAY = 2000;
    /**
     * Retries used for the frame now in flight; it is cleared at each step change and on every
     * received notification, so each frame gets its own retry budget.
     */
    private int resendCount = 0;

    /**
     * Filled from the launching Intent in onCreate (getStringExtra gives null for an absent extra)
     * and passed unchanged to BleConfigNetParse.getConfigWiFiData once the info reply arrives.
     */
    private String ssid = "";
    private String pwd = "";

    /**
     * Wait dialog shown while connecting; back presses and outside taps cannot close it, and its
     * Cancel button has no action beyond closing it.
     */
    private ProgressDialog mWaitingDialog;
    /**
     * Location prompt built in onCreate: confirm opens location settings with request code 30,
     * cancel shows a toast and finishes the screen.
     */
    private AlertDialog locationDialog;


    /**
     * Device address used for every write, connect and disconnect; DEVICE_DISCONNECTED and
     * DEVICE_SERVICES_DISCOVERED act only when the event's device has this address.
     */
    private String mac;
    private String guid;
    /**
     * Read only when the Intent carries the key, otherwise false; when true, configNetworkSuccess
     * opens AddDeviceActivity with guid.
     */
    private boolean addDevice;//添加设备之后的配网操作标识

    /**
     * Gson JSON of a DtuInfo built from the info reply; it is appended to the log uploaded for a
     * Wi-Fi error and stays null if no info reply has come.
     */
    private String dtuInfo;//dtu和控制器的硬件和软件版本

    /**
     * Looping alpha animations on the three dots; started in onCreate and cancelled only in
     * setStepView3.
     */
    private ObjectAnimator anim1, anim2, anim3;

    /**
     * Last count read from bytes 4 and 5 of a 0x56 or 0x57 reply.
     */
    private int logCount;

    /**
     * Running text of every frame sent and received plus status lines; tv_config_log is rewritten
     * with it after each append, and startConfig starts it over.
     */
    private StringBuilder sbLog = new StringBuilder();


    /**
     * View references copied from the data binding in onCreate.
     */
    NavigationBar mNav;
    View dot1;
    View dot2;
    View dot3;
    ImageView iv_ble_connected;
    ImageView iv_config_wifi;
    ImageView iv_config_wifi_success;

    View v_ble_connected;
    View v_config_wifi;

    TextView tv_config_log;

    /**
     * First protocol step: shows step one and requests the info frame. Its reply, second byte
     * 0x55, reaches MSG_DTU_INFO_DATA, which sends the Wi-Fi data; clearing resendCount gives this
     * request the full retry budget.
     */
    private void bleConfigNet() {
        setStepView1();
        resendCount = 0;
        sendData(mac, BleConfigNetParse.getDTUInfoData());
    }

    /**
     * 配网成功，断开蓝牙，需要时跳转添加设备页面
     */
    private void configNetworkSuccess() {
        // Disconnects before leaving; the result is RESULT_OK and the screen finishes whether or
        // not AddDeviceActivity is opened.
        BleManager.disconnect(mac);
        Toast.makeText(mContext, R.string.label_wifi_config_tips_title, Toast.LENGTH_LONG).show();
        if (addDevice) {
            Intent intent = new Intent(mContext, AddDeviceActivity.class);
            intent.putExtra("guid", guid);
            intent.putExtra("configNet", true);
            startActivity(intent);
        }
        setResult(RESULT_OK);
        finish();
    }



    /**
     * Sets the title, back arrow and wait dialog; onCreate calls it before startConfig, which may
     * show mWaitingDialog.
     */
    private void initView() {
        HideIMEUtil.wrap(this);
        mNav.setTitleString(getString(R.string.title_config_wifi));

        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mWaitingDialog = new ProgressDialog(this);
        mWaitingDialog.setTitle(getString(R.string.dialog_config_wifi_title));
        mWaitingDialog.setMessage(getString(R.string.dialog_config_wifi_tip));
        // The empty listener means Cancel only closes the dialog; a connect already started in
        // startConfig goes on.
        mWaitingDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mWaitingDialog
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
        // With cancelable false, only the Cancel button or code that calls dismiss can close the
        // dialog.
        mWaitingDialog.setCancelable(false);
    }

    /**
     * Shows the location prompt unless it is already on screen, so repeat calls do not stack
     * copies.
     */
    private void openLocation() {
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }


    /**
     * 发送DTU配置协议数据
     *
     * @param address 设备MAC
     * @param data    协议数据
     * @return 是否发送成功
     */
    private boolean sendData(String address, byte[] data) {
        String command = ByteUtils.formatBytes(data);

        // Wi-Fi config frames (0x52) carry the password, so only their length is logged.
        AppLogger.i(LOG_TAG, "send data -> " + (data.length > 1 && data[1] == 0x52 ? data.length + " bytes" : command));
        sbLog.append("发送数据：" + command).append("\n");
        tv_config_log.setText(sbLog.toString());
        // Writes to characteristic Fed7 of service Fff0; replies arrive as notifications on Fed8,
        // which onMtuChanged enables.
        boolean success = BleManager.writeCharacteristic(address,
                CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                CommonBluetoothUuid.uuidFed7.getUuid().toString(), data);
        // Only a write that BleManager accepts arms a retry; on a failed write nothing is
        // rescheduled and the caller gets false. Removing the old RESEND_DATA first keeps a single
        // retry pending.
        if (success) {
            mHandler.removeMessages(RESEND_DATA);
            Message msg = new Message();
            msg.what = RESEND_DATA;
            msg.obj = data;
            // Reads data[1] directly, so frames need at least two bytes. Example: a 0x52 frame
            // waits 2000 × 20 = 40000 ms before RESEND_DATA fires, any other frame 2000 ms.
            if (data[1] == 0x52) {
                mHandler.sendMessageDelayed(msg, RESEND_DATA_DELAY * 20);//发送Wifi密码比较慢，所以延迟时间比较长
            } else {
                mHandler.sendMessageDelayed(msg, RESEND_DATA_DELAY);
            }
        }
        return success;
    }


    /**
     * Each dot runs the same ten-step alpha ramp over 1000 ms, offset so dot1 peaks first, then
     * dot2, then dot3, giving a wave; the loops run until setStepView3 cancels them.
     */
    private void setLoadingView() {
        anim1 = ObjectAnimator.ofFloat(dot1, "alpha", 1f, 0.8f, 0.6f, 0.4f, 0.2f, 0.0f, 0.2f, 0.4f, 0.6f, 0.8f);
        anim2 = ObjectAnimator.ofFloat(dot2, "alpha", 0.4f, 0.6f, 0.8f, 1f, 0.8f, 0.6f, 0.4f, 0.2f, 0.0f, 0.2f);
        anim3 = ObjectAnimator.ofFloat(dot3, "alpha", 0.2f, 0.4f, 0.6f, 0.8f, 1f, 0.8f, 0.6f, 0.4f, 0.2f, 0.0f);
        anim1.setRepeatCount(Animation.INFINITE);
        anim2.setRepeatCount(Animation.INFINITE);
        anim3.setRepeatCount(Animation.INFINITE);
        anim1.setDuration(1000);
        anim2.setDuration(1000);
        anim3.setDuration(1000);
        anim1.setTarget(dot1);
        anim2.setTarget(dot2);
        anim3.setTarget(dot3);
        anim1.start();
        anim2.start();
        anim3.start();
    }

    /**
     * 开始配网
     */
    private void setStepView1() {
        // Marks only the Bluetooth step done and resets the Wi-Fi and success icons to their
        // pending images.
        iv_ble_connected.setImageResource(R.mipmap.ic_success_blue);
        v_ble_connected.setBackground(getResources().getDrawable(R.color.blue));

        iv_config_wifi.setImageResource(R.mipmap.ic_dtu_config_step_2);
        v_config_wifi.setBackground(getResources().getDrawable(R.color.gray));

        iv_config_wifi_success.setImageResource(R.mipmap.ic_dtu_config_step_3);
    }

    /**
     * 发送Wifi信息
     */
    private void setStepView2() {
        // Marks Bluetooth and Wi-Fi sending done; MSG_DTU_INFO_DATA calls it only after the Wi-Fi
        // frame write is accepted.
        iv_ble_connected.setImageResource(R.mipmap.ic_success_blue);
        v_ble_connected.setBackground(getResources().getDrawable(R.color.blue));

        iv_config_wifi.setImageResource(R.mipmap.ic_success_blue);
        v_config_wifi.setBackground(getResources().getDrawable(R.color.blue));

        iv_config_wifi_success.setImageResource(R.mipmap.ic_dtu_config_step_3);

    }

    /**
     * 激活成功
     */
    private void setStepView3() {
        // Called when the Wi-Fi result is 0, before activation is sent; it also stops the dot
        // animations, so the wave ends even if activation later fails.
        iv_ble_connected.setImageResource(R.mipmap.ic_success_blue);
        v_ble_connected.setBackground(getResources().getDrawable(R.color.blue));

        iv_config_wifi.setImageResource(R.mipmap.ic_selected_blue);
        v_config_wifi.setBackground(getResources().getDrawable(R.color.blue));

        iv_config_wifi_success.setImageResource(R.mipmap.ic_dtu_config_step_3_success);
        anim1.cancel();
        anim2.cancel();
        anim3.cancel();

    }


    /**
     * Entry point, run from onCreate, after the enable-Bluetooth prompt returns OK, and after
     * permission code 11 is granted; every early return leaves the flow waiting on one of those
     * callbacks.
     */
    private void startConfig() {
        //判断蓝牙是否开启
        if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
            // On Android 12 and later, BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted before
            // Bluetooth can be turned on. The request uses code 11, which onPermissionsGranted
            // answers by running startConfig again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//12.0
                String[] permissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                if (!EasyPermissions.hasPermissions(mContext, permissions)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.msg_get_ble_permission),
                            11, permissions);
                    return;
                } else {
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                    return;
                }
            } else {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                return;
            }
        }

        // Starts a fresh log for this attempt.
        sbLog = new StringBuilder();
        List<String> deviceArray = BleManager.getConnectedDevices();
        // If BleManager already lists the device as connected, connect, MTU and notify are skipped
        // and the info request goes out at once. Otherwise the connect leads to
        // onServicesDiscovered, onMtuChanged and then DEVICE_SERVICES_DISCOVERED, which calls
        // bleConfigNet.
        if (deviceArray != null && deviceArray.contains(mac)) {
            sbLog = new StringBuilder();
            sbLog.append("蓝牙连接成功，MAC：" + mac).append("\n");
            tv_config_log.setText(sbLog.toString());
            resendCount = 0;
            bleConfigNet();
        } else {
            mWaitingDialog.setMessage("正在连接设备，请稍后...");
            mWaitingDialog.show();
            BleManager.stopScan();
            BleManager.connect(mac);
        }
    }

    /**
     * Posts the log as Gson JSON. msg chooses what follows a successful upload: a non-empty msg
     * shows a failure dialog that finishes the screen when closed, and null or empty goes on to
     * configNetworkSuccess. Network errors finish with RESULT_OK, except HTTP 401, which calls
     * relogin instead of finish.
     */
    private void uploadDtuLog(DtuLogBean bean, final String msg) {
        String jsonStr = new Gson().toJson(bean);
        APIAction.uploadDtuLog(mContext, mOkHttpHelper, jsonStr, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                setResult(RESULT_OK);
                if (response.code() == 401) {
                    relogin();
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String content) {
                AppLogger.i(TAG, "onSuccess,result->" + content);
                removeLoad();
                // A non-zero code only shows the server message as a toast; the branch on msg
                // below still runs.
                BaseResponse result = JsonUtils.fromJson(content, BaseResponse.class);
                if (result.getCode() != 0) {
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                if (!TextUtils.isEmpty(msg)) {
                    new MaterialDialog.Builder(mContext)
                            .title("失败")
                            .content(msg)
                            .negativeText(R.string.probe_close)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            })
                            .cancelable(false)
                            .show();
                } else {
                    notifyConfigSuccess(BleConfigNetDTUActivity.this);
                }
            }
        });
    }

    /**
     * Static hop to the instance success path, used from the anonymous upload callback.
     */
    public static void notifyConfigSuccess(BleConfigNetDTUActivity activity) {
        activity.configNetworkSuccess();
    }

    /**
     * Runs each protocol step from the messages posted by the Bluetooth callbacks and sendData;
     * each reply case clears resendCount before sending its next frame.
     */
    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            // Nothing happens on connect; the flow waits for service discovery and the MTU change
            // instead.
            case DEVICE_CONNECTED: {
                break;
            }
            case DEVICE_DISCONNECTED: {
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                // Events for other devices are ignored; a drop of this device closes the wait
                // dialog and ends the screen.
                if (device.getAddress().equals(mac)) {
                    AppLogger.e(TAG, "蓝牙断开连接！");
                    sbLog.append("蓝牙断开连接").append("\n");
                    tv_config_log.setText(sbLog.toString());
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    finish();
                }
                break;
            }
            case DEVICE_SERVICES_DISCOVERED: {
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                if (device.getAddress().equals(mac)) {
                    sbLog.append("蓝牙连接成功，设备正在连接WiFi，请稍后...").append("\n");
                    tv_config_log.setText(sbLog.toString());
                    resendCount = 0;
                    // Reached 1000 ms after onMtuChanged enables notifications on Fed8, so the
                    // info request is sent with the reply channel already on.
                    bleConfigNet();
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                }
                break;
            }
            case MSG_CONFIG_RECEIVER_DATA: {
                // arg1 is the signed byte data[5] of the reply; 0 means the Wi-Fi step passed.
                // Example: 3 maps to the wrong-password text, and any value outside 1 to 3,
                // including negative values from bytes above 0x7F, maps to the unknown-error text.
                int result = msg.arg1;
                if (result == 0) {
                    tv_config_log.setText(sbLog.toString());
                    setStepView3();
                    resendCount = 0;
                    // The activation frame arms a retry timer, but RESEND_DATA never writes frames
                    // whose second byte is 0x54 again.
                    sendData(mac, BleConfigNetParse.getActivateDeviceData());
                } else {
                    String errorMsg = "";
                    if (result == 1) {
                        errorMsg = "寻找不到WiFi";
                    } else if (result == 2) {
                        errorMsg = "WiFi信号弱";
                    } else if (result == 3) {
                        errorMsg = "WiFi密码错误";
                    } else {
                        errorMsg = "未知错误";
                    }
                    sbLog.append(errorMsg).append("\n");
                    tv_config_log.setText(sbLog.toString());
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }

                    // Log type 1002 carries the error text and the stored version JSON; passing
                    // errorMsg makes uploadDtuLog show the failure dialog rather than the success
                    // path.
                    DtuLogBean bean = new DtuLogBean();
                    bean.setDeviceGuid(guid);
                    bean.setSubUid(0);
                    bean.setAccountId(PreferenceUtils.getPrefInt(mContext, "user_id_platform_new", 0));
                    bean.setUsername(mSharedPreferences.getString("username", ""));
                    bean.setBusinessType(1);//1表示由app上报
                    bean.setLogType(1002);//1002表示连接异常
                    bean.setMessage(errorMsg + "\n设备信息：" + dtuInfo);
                    uploadDtuLog(bean, errorMsg);
                }
                break;
            }
            case MSG_ACTIVE_DEVICE_DATA: {
                // Activation result: 0 succeeds at once, 1 and 2 upload a 1001 log, and any other
                // value leaves log empty and takes the success branch.
                int result = msg.arg1;
                String log = "";
                if (result == 0) {//激活成功
                    sbLog.append("设备激活成功").append("\n");
                    log = "";
                } else if (result == 1) {
                    sbLog.append("设备激活失败").append("\n");
                    log = "激活设备失败";
                } else if (result == 2) {
                    sbLog.append("设备未回复").append("\n");
                    log = "激活设备,设备未回复";
                }

                tv_config_log.setText(sbLog.toString());

                if (!TextUtils.isEmpty(log)) {
                    DtuLogBean bean = new DtuLogBean();
                    bean.setDeviceGuid(guid);
                    bean.setSubUid(0);
                    bean.setAccountId(PreferenceUtils.getPrefInt(mContext, "user_id_platform_new", 0));
                    bean.setUsername(mSharedPreferences.getString("username", ""));
                    bean.setBusinessType(1);//1表示由app上报
                    bean.setLogType(1001);
                    bean.setMessage(log);
                    // msg is null, so a successful upload still ends in configNetworkSuccess,
                    // while a failed upload finishes the screen.
                    uploadDtuLog(bean, null);
                } else {
                    configNetworkSuccess();
                }
                break;

            }
            case MSG_DTU_INFO_DATA: {
                // Info reply layout: bytes 4 to 15 are the 12-byte muid, turned into a MAC string,
                // then two-byte fields at 16, 18, 20 and 22 for DTU hardware, DTU software,
                // controller hardware and controller software, each shown as "0x" plus its hex.
                // The frame needs at least 24 bytes.
                byte[] data = (byte[]) msg.obj;

                byte[] muid = new byte[12];//muid号码
                System.arraycopy(data, 4, muid, 0, 12);
                String deviceMac = ByteUtils.toMacString(muid);
                AppLogger.e(TAG, "deviceMac:" + deviceMac);

                String dtuHardwareVersion = "0x" + ByteUtils.toHexString(new byte[]{data[16], data[17]});
                String dtuSoftVersion = "0x" + ByteUtils.toHexString(new byte[]{data[18], data[19]});
                String controlHardwareVersion = "0x" + ByteUtils.toHexString(new byte[]{data[20], data[21]});
                String controlSoftVersion = "0x" + ByteUtils.toHexString(new byte[]{data[22], data[23]});

                DtuInfo dtuInfo = new DtuInfo();
                dtuInfo.setDeviceMac(deviceMac);
                dtuInfo.setDtuHardwareVersion(dtuHardwareVersion);
                dtuInfo.setDtuSoftVersion(dtuSoftVersion);
                dtuInfo.setControlHardwareVersion(controlHardwareVersion);
                dtuInfo.setControlSoftVersion(controlSoftVersion);
                this.dtuInfo = new Gson().toJson(dtuInfo);
                resendCount = 0;
                // The info reply triggers the Wi-Fi frame; the step view moves on only if that
                // write was accepted.
                boolean result = sendData(mac, BleConfigNetParse.getConfigWiFiData(ssid, pwd));
                if (result) {
                    setStepView2();
                }
                break;
            }
            case MSG_LOG_COUNT_DATA: {
                byte[] data = (byte[]) msg.obj;
                // The count is bytes 4 and 5 through ByteUtils.toInt, and at most 150 entries are
                // requested: a count of 200 sends getLogData(0, 150), 40 sends getLogData(0, 40),
                // and 0 sends nothing.
                byte[] logCount = new byte[]{data[4], data[5]};
                int count = ByteUtils.toInt(logCount);
                this.logCount = count;
                if (count > 0) {
                    if (count > 150) {
                        sendData(mac, BleConfigNetParse.getLogData(0, 150));
                    } else {
                        sendData(mac, BleConfigNetParse.getLogData(0, count));
                    }
                }
                break;
            }
            case MSG_LOG_DATA: {
                byte[] data = (byte[]) msg.obj;

                // Reads the count from bytes 4 and 5 again and requests logs with the same 150 cap
                // as MSG_LOG_COUNT_DATA.
                int logDataCount = data.length-6;//有效字节
                byte[] logByte = new byte[logDataCount];
                System.arraycopy(data, 0, logByte, 0, logDataCount);
                byte[] countByte = new byte[]{data[4], data[5]};
                int count = ByteUtils.toInt(countByte);
                this.logCount = count;
                if (count > 0) {
                    if (count > 150) {
                        sendData(mac, BleConfigNetParse.getLogData(0, 150));
                    } else {
                        sendData(mac, BleConfigNetParse.getLogData(0, count));
                    }
                }
                break;
            }
            case RESEND_DATA: {
                byte[] data = (byte[]) msg.obj;
                // The budget differs by frame. With resendCount < 2, a 0x52 frame is written again
                // twice, three writes in all, before the timeout toast. With resendCount <= 2,
                // other frames are written again three times, four writes in all. Each resend goes
                // through sendData, which arms the next timer.
                if (data[1] == 0x52) {//发送WiFi信息时阈值设为2
                    if (resendCount < 2) {
                        resendCount++;
                        AppLogger.e(LOG_TAG, "重发！");
                        sendData(mac, data);
                    } else {
                        // Gives up on the Wi-Fi frame: clears loading, closes the dialog and shows
                        // a timeout toast, but the screen stays open.
                        removeLoad();
                        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                            mWaitingDialog.dismiss();
                        }
                        Toast.makeText(mContext, getString(R.string.hiflying_smartlinker_timeout), Toast.LENGTH_SHORT).show();
                    }
                } else if (data[1] == 0x54) {//发送激活协议停止重发
                } else {
                    if (resendCount <= 2) {
                        resendCount++;
                        AppLogger.e(LOG_TAG, "重发！");
                        sendData(mac, data);
                    } else {
                        removeLoad();
                        Toast.makeText(mContext, "已重发多次，未收到回复，请检查设备！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }


        }
    }


    @Override
    public void onLeScanStarted() {
        AppLogger.d(LOG_TAG, "onLeScanStarted");
    }


    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

    }

    @Override
    public void onLeScanStoped() {

    }

    /**
     * A disconnect is acted on only when BleManager no longer lists the device, with
     * DEVICE_DISCONNECTED firing 1000 ms later; a connect posts DEVICE_CONNECTED, which
     * handleCallBack ignores.
     */
    @Override
    public void onConnectionStateChange(BluetoothDevice device, int newState) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            AppLogger.i(LOG_TAG, "Disconnected from GATT server.");

            List<String> deviceArray = BleManager.getConnectedDevices();
            if (deviceArray != null && deviceArray.contains(device.getAddress())) {

            } else {//DTU配网蓝牙设备自动断开
                Message message = new Message();
                message.what = DEVICE_DISCONNECTED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1000);
            }
        } else if (newState == BluetoothProfile.STATE_CONNECTING) {
            AppLogger.i(LOG_TAG, "Connecting to GATT server.");
        } else if (newState == BluetoothProfile.STATE_CONNECTED) {
            AppLogger.i(LOG_TAG, "Connected to GATT server.");
            Message message = new Message();
            message.what = DEVICE_CONNECTED;
            message.obj = device;
            mHandler.sendMessageDelayed(message, 1000);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
            AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
        }
    }

    @Override
    public void retrieveConnectedDevices() {

    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        // Only in the foreground, asks for a 500-byte MTU, and the flow continues in onMtuChanged;
        // if either UUID is null nothing is requested and the flow stops here.
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG,
                    "onServicesDiscovered called,and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                String address = device.getAddress();
                boolean mtuRequested = BleManager.service.requestMtu(address, 500);
                AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu" + String.valueOf(mtuRequested));
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
        // Enables Fed8 notifications whatever mtu and status report, then posts
        // DEVICE_SERVICES_DISCOVERED after 1000 ms to start the protocol.
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFed8.getUuid() != null) {
                String address = device.getAddress();
                BleManager.enableNotify(address, CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFed8.getUuid().toString());
                Message message = new Message();
                message.what = DEVICE_SERVICES_DISCOVERED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1000);

            }
        }
    }

    @Override
    public void onCharacteristicChanged(String address, byte[] data) {
        // Frames arriving while the screen is in the background are dropped without cancelling the
        // retry timer.
        if (ActivityUtil.isForeground(this)) {

            // Any frame, valid or not, cancels the pending retry and clears the count, so a reply
            // to one step frees the budget for the next.
            mHandler.removeMessages(RESEND_DATA);
            resendCount = 0;

            String command = ByteUtils.formatBytes(data);
            AppLogger.i(LOG_TAG, "receive data -> " + command);
            sbLog.append("接收数据：" + command).append("\n");
            tv_config_log.setText(sbLog.toString());
            // Only frames whose first byte is 1 are dispatched, on the second byte, each 100 ms
            // later; result replies pass data[5] in arg1 and the others pass the whole frame.
            if (ByteUtils.toUnsignedInt(data[0]) == 1) {//数据正确
                if (ByteUtils.toUnsignedInt(data[1]) == 0x52) {//配网结果
                    Message msg = new Message();
                    msg.what = MSG_CONFIG_RECEIVER_DATA;
                    msg.arg1 = data[5];
                    mHandler.sendMessageDelayed(msg, 100);
                } else if (ByteUtils.toUnsignedInt(data[1]) == 0x54) {//激活设备结果
                    Message msg = new Message();
                    msg.what = MSG_ACTIVE_DEVICE_DATA;
                    msg.arg1 = data[5];
                    mHandler.sendMessageDelayed(msg, 100);
                } else if (ByteUtils.toUnsignedInt(data[1]) == 0x55) {//获取dtu信息
                    Message msg = new Message();
                    msg.what = MSG_DTU_INFO_DATA;
                    msg.obj = data;
                    mHandler.sendMessageDelayed(msg, 100);
                } else if (ByteUtils.toUnsignedInt(data[1]) == 0x56) {//获取log数量
                    Message msg = new Message();
                    msg.what = MSG_LOG_COUNT_DATA;
                    msg.obj = data;
                    mHandler.sendMessageDelayed(msg, 100);
                } else if (ByteUtils.toUnsignedInt(data[1]) == 0x57) {//获取log列表
                    Message msg = new Message();
                    msg.what = MSG_LOG_DATA;
                    msg.obj = data;
                    mHandler.sendMessageDelayed(msg, 100);
                }

            }
        }
    }


    /**
     * Binds the views, reads ssid, pwd, mac and guid, and prepares the UI and the location prompt
     * before starting at once with startConfig.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityBleConfigNetDtuBinding binding = (ActivityBleConfigNetDtuBinding) DataBindingUtil.setContentView(this, R.layout.activity_ble_config_net_dtu);

        mNav = binding.navBar;
        dot1 = binding.v1;
        dot2 = binding.v2;
        dot3 = binding.v3;
        iv_ble_connected = binding.ivBleConnected;
        iv_config_wifi = binding.ivConfigWifi;
        iv_config_wifi_success = binding.ivConfigWifiSuccess;
        v_ble_connected = binding.vBleConnected;
        v_config_wifi = binding.vConfigWifi;
        tv_config_log = binding.tvConfigLog;

        Intent intent = getIntent();
        ssid = intent.getStringExtra("ssid");
        pwd = intent.getStringExtra("pwd");
        mac = intent.getStringExtra("mac");
        guid = intent.getStringExtra("guid");

        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey("addDevice")) {
                addDevice = intent.getBooleanExtra("addDevice", false);
            }
        }

        initView();
        setLoadingView();

        locationDialog = new AlertDialog.Builder(this).setTitle(R.string.logger_ad_location_title).setMessage(R.string.wifi_ad_location_msg).setPositiveButton(getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 30);
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                finish();
            }
        }).create();

        // The log view is hidden, yet every append still rewrites its text.
        tv_config_log.setVisibility(View.GONE);
        startConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the display on while this screen is visible; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode == RESULT_OK) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_open));
                    Toast.makeText(mContext, R.string.logger_bluetooth_open, Toast.LENGTH_SHORT).show();
                    startConfig();
                } else if (resultCode == RESULT_CANCELED) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_closed));
                    Toast.makeText(mContext, R.string.logger_bluetooth_closed, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            // Return from the location settings opened by locationDialog; the state is only
            // reported as a toast.
            case 30:
                boolean isOpen = BluetoothSupportChecker.isLocationEnabled(mContext);
                if (!isOpen) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_closed));
                    Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                } else {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_open));
                    Toast.makeText(mContext, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //pass the request permission result into EasyPermissions handle.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 10 only shows a toast; code 11 is the Bluetooth request from startConfig and
        // resumes it.
        if (requestCode == 10) {
            Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();

        } else if (requestCode == 11) {
            Toast.makeText(this, R.string.granted_ble_permission, Toast.LENGTH_SHORT).show();
            startConfig();

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 10) {
            Toast.makeText(this, getString(R.string.wifi_location_permission), Toast.LENGTH_SHORT).show();

            List<String> permsTemp = new ArrayList<>();

            permsTemp.add(Manifest.permission.ACCESS_FINE_LOCATION);

            // The settings dialog is offered only when EasyPermissions.somePermissionPermanentlyDenied returns true for these
            // permissions.
            boolean showRationale = EasyPermissions.somePermissionPermanentlyDenied(this, permsTemp);

            if (showRationale) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show();
            }

        } else if (requestCode == 11) {
            // Same settings-dialog rule as code 10, checked against the scan and connect
            // permissions requested in startConfig.
            List<String> permsTemp = new ArrayList<>();

            permsTemp.add(Manifest.permission.BLUETOOTH_SCAN);
            permsTemp.add(Manifest.permission.BLUETOOTH_CONNECT);

            boolean showRationale = EasyPermissions.somePermissionPermanentlyDenied(this, permsTemp);

            if (showRationale) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed runs first; finish is then called unless
        // ActivityBackHelper.handleBackPress returns true.
        if (ActivityBackHelper.handleBackPress(BleConfigNetDTUActivity.this)) {
            return;
        } else {
            finish();
        }
    }



}
