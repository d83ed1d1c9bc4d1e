/*
 * Configures a BLE device's Wi-Fi over Bluetooth: on a start tap it takes the shown SSID and a
 * password, scans for a device whose name contains "DTU", connects, asks for an MTU, enables
 * notifications and writes a CRC-terminated frame holding the SSID and password. Device
 * notifications arrive in onCharacteristicChanged, which posts what codes to mHandler so that
 * handleCallBack reports errors, and a later 0x53 exchange yields a guid that either opens
 * AddDeviceActivity or finishes with RESULT_OK. The callbacks share the remembered mac, the sbLog
 * text, the waiting dialog, the resend counter and the timeout flag, and several steps act only
 * while the dialog is showing. Permission, Bluetooth-enable and location-settings detours come
 * back through onPermissionsGranted, onPermissionsDenied and onActivityResult, while a broadcast
 * receiver and onResume keep the SSID field and start button in step with the phone's Wi-Fi state.
 */
package com.torritro.f.ch.configWifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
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
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.util.BleControllerCRC;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.databinding.ActivityBleConfigNetBinding;
import com.torritro.f.ch.main.AddDeviceActivity;
import com.torritro.f.ch.util.WifiUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.ActivityBackHelper;
import unnamed.ByteUtils;
import androidx.databinding.DataBindingUtil;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

/**
 * BLE配网
 */
public class BleConfigNetActivity extends BaseBTControllerActivity implements OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "BleConfigNetActivity";

    /**
     * Request code for a Wi-Fi picker result; onActivityResult copies its "ssid" extra into the
     * SSID field.
     */
    public static final int REQUEST_SELECT_WIFI = 31;

    ClearableEditText mPasswordEditText;

    /**
     * Request code for the system Bluetooth-enable prompt, used from the start button and from
     * onPermissionsGranted.
     */
    public static final int REQUEST_ENABLE_BT = 32;

    /**
     * Stays empty until onLeScan matches a device, then holds that address for the rest of the
     * activity, so later taps reconnect to the same device instead of scanning again.
     */
    private String mac;//蓝牙 mac

    /**
     * Posted timeoutLength after each start tap; handleCallBack reacts only while timeout is still
     * true.
     */
    private static final int MSG_CONFIG_WIFI_TIMEOUT = 204;//配置超时

    /**
     * Posted from onConnectionStateChange one second after a connection is reported.
     */
    private static final int DEVICE_CONNECTED = 201;

    private static final int DEVICE_DISCONNECTED = 202;

    /**
     * Posted one second after notifications are enabled in onMtuChanged; its handler sends the
     * Wi-Fi frame.
     */
    private static final int DEVICE_SERVICES_DISCOVERED = 203;

    /**
     * Each delivery of this code to handleCallBack resends the Wi-Fi frame until resendWifiCount
     * reaches 3; a 0x52 reply removes any pending one.
     */
    private static final int MSG_CONFIG_WIFI = 207;

    /**
     * Carries the status byte of a 0x52 reply in arg1 so handleCallBack can report it.
     */
    private static final int MSG_CONFIG_RECEIVER_DATA = 205;//接收请求的数据

    /**
     * Posted after a 16-byte 0x53 reply; its handler sends the guid request frame.
     */
    private static final int MSG_CONFIG_GET_GUID_SUCCESS = 208;//接收请求guid的数据

    /**
     * Cleared as soon as any 0x53 reply arrives, which silences later timeout messages.
     */
    private boolean timeout = true;//配网 或 获取 guid 返回超时

    /**
     * Text mirrored into tv_config_log; each start tap replaces it with a new builder, and the
     * send and receive helpers append to it only while the waiting dialog is showing.
     */
    private StringBuilder sbLog = new StringBuilder();

    /**
     * Reset to 0 before each first send, so each new configuration attempt gets the full resend
     * allowance.
     */
    private int resendWifiCount;

    /**
     * Ten reply bytes formatted with "%02d" each; shown to the user and passed to
     * AddDeviceActivity.
     */
    private String guid;

    /**
     * Read from the launch intent only when both "addDevice" and "machineCode" extras are present.
     */
    private String machineCode;

    private String typeName;

    /**
     * 配网后携带guid跳转添加设备
     */
    private boolean addDevice;

    /**是否新平台**/
    private boolean newPlatform;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver mWifiChangedReceiver;

    NavigationBar mNav;
    TextView mSsidEditText;
    TextView tv_config_log;
    AppCompatButton mStartButton;
    /**
     * Captured and trimmed from the SSID field on each start tap; bleConfigNet encodes it.
     */
    private String ssid = "";
    /**
     * Trimmed on capture, so leading and trailing spaces of the typed password are not sent.
     */
    private String pwd = "";
    /**
     * Built once in initView; whether it is showing is the signal several callbacks use to tell
     * that a configuration is in progress.
     */
    private ProgressDialog mWaitingDialog;
    //配网超时(1分钟)
    private final int timeoutLength = 1 * 60 * 1000;
    /**
     * Built in onCreate so openLocation can reuse one instance and avoid stacking duplicate
     * dialogs.
     */
    private AlertDialog locationDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout and caches its views in fields before initView and setListener use
        // them.
        ActivityBleConfigNetBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ble_config_net);
        mNav = binding.navBar;
        mSsidEditText = binding.etSmartlinkSsid;
        mPasswordEditText = binding.etSmartlinkPwd;
        mStartButton = binding.acbStart;
        tv_config_log = binding.tvConfigLog;
        Intent intent = getIntent();
        // Extras are read only when "addDevice" is present; otherwise addDevice and newPlatform
        // stay false, and onCharacteristicChanged ends with RESULT_OK instead of opening
        // AddDeviceActivity.
        if (intent.getExtras() != null && intent.getExtras().containsKey("addDevice")) {
            addDevice = intent.getBooleanExtra("addDevice", false);
            newPlatform = intent.getBooleanExtra("newPlatform", false);
            if (intent.getExtras().containsKey("machineCode")) {
                machineCode = intent.getStringExtra("machineCode");
                typeName = intent.getStringExtra("typeName");
            }
        }

        initView();
        setListener();

        locationDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.logger_ad_location_title).setMessage(R.string.wifi_ad_location_msg)
                .setPositiveButton(getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //跳转到定位设置页面
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 30 is matched by the case 30 branch of onActivityResult,
                        // which reports whether location was turned on.
                        startActivityForResult(intent, 30);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                        // Refusing location ends the screen, because scanning and reading the SSID
                        // depend on it in this flow.
                        finish();
                    }
                }).create();

        mWifiChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                @SuppressLint("MissingPermission") WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                // A network id of -1 or the platform's "<unknown ssid>" placeholder means no
                // usable Wi-Fi connection or a hidden SSID, so the start button is disabled until
                // one appears.
                if (connectionInfo != null && connectionInfo.getNetworkId() != -1 && !"<unknown ssid>".equals(connectionInfo.getSSID())) {
                    mSsidEditText.setText(WifiUtils.getWIFISSID(BleConfigNetActivity.this));
                    mPasswordEditText.requestFocus();
                    mStartButton.setEnabled(true);
                } else {
                    // Location permission and location services are rechecked here, since the SSID
                    // can be hidden without them.
                    checkCustomPermissions();
                    mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
                    mSsidEditText.requestFocus();
                    mStartButton.setEnabled(false);

                    // Losing Wi-Fi mid-configuration closes the waiting dialog; the timeout
                    // message is not removed here.
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P location provider changes are also listened for, so turning location
            // on or off re-runs the SSID check.
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // Android 13 and later accept an explicit export flag when registering a receiver at
            // run time.
            registerReceiver(mWifiChangedReceiver, filter, RECEIVER_EXPORTED);
        }else {
            registerReceiver(mWifiChangedReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (BleManager.service != null) {
            // Closes every GATT connection held by the shared BleManager service when the screen
            // goes away.
            BleManager.service.closeAllGatts();
        }
        // Guarded so that an unregister failure only prints a stack trace and does not crash
        // teardown.
        try {
            unregisterReceiver(mWifiChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Keeps the screen on while visible so a configuration in progress is not interrupted by
        // the display sleeping; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        @SuppressLint("MissingPermission") WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        // Same check as the broadcast receiver, repeated on each resume because broadcasts missed
        // while paused would leave the field stale; unlike the receiver it does not recheck
        // permissions.
        if (connectionInfo != null && connectionInfo.getNetworkId() != -1 && !"<unknown ssid>".equals(connectionInfo.getSSID())) {
            mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            mPasswordEditText.requestFocus();
            mStartButton.setEnabled(true);
        } else {
            mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
            mSsidEditText.requestFocus();
            mStartButton.setEnabled(false);

            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void onBackPressed() {
        // Finishes only when the helper reports it did not handle the back press.
        if (!ActivityBackHelper.handleBackPress(this)) {
            finish();
        }
    }

    private void initView() {
        HideIMEUtil.wrap(this);

        mNav.setTitleString(getString(R.string.title_config_wifi));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mWaitingDialog = new ProgressDialog(this);
        mWaitingDialog.setTitle(getString(R.string.dialog_config_wifi_title));
        mWaitingDialog.setMessage(getString(R.string.dialog_config_wifi_tip));
        // The button has an empty listener, so pressing it only closes the dialog, which in turn
        // does not stop scanning, connecting or the timeout.
        mWaitingDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        mWaitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        // Back presses cannot close the dialog; it closes through the cancel button or the code
        // paths that dismiss it.
        mWaitingDialog.setCancelable(false);

        mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private void setListener() {
        mSsidEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // One tap drives the whole flow: with Bluetooth off it only asks for Bluetooth (and
        // permissions on Android 12+) and returns, so the user taps again; with Bluetooth on it
        // scans, connects, or sends directly depending on what is already known.
        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ssid = mSsidEditText.getText().toString().trim();

                // The field also holds the "no Wi-Fi" message text, which is not empty, so this
                // check catches only a blank field.
                if (TextUtils.isEmpty(ssid)) {
                    Toast.makeText(mContext, "请先选择Wi-Fi网络！", Toast.LENGTH_SHORT).show();
                    return;
                }
                pwd = mPasswordEditText.getText().toString().trim();

                //如果未开启蓝牙，弹出提示开启蓝牙
                if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
                    // On Android 12 and later, the scan and connect permissions must be granted
                    // before Bluetooth can be enabled; the grant comes back as code 11 in
                    // onPermissionsGranted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        String[] permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                        if (!EasyPermissions.hasPermissions(mContext, permissions)) {//请求权限
                            EasyPermissions.requestPermissions(BleConfigNetActivity.this, getString(R.string.msg_get_ble_permission),
                                    11, permissions);
                            return;
                        } else {
                            Intent bluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(bluetoothIntent, REQUEST_ENABLE_BT);
                        }
                    } else {
                        Intent bluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(bluetoothIntent, REQUEST_ENABLE_BT);
                    }

                } else {
                    // A new builder per tap keeps the on-screen log limited to the current
                    // attempt.
                    sbLog = new StringBuilder();
                    sbLog.append("正在搜索设备...").append("\n");
                    tv_config_log.setText(sbLog.toString());

                    mWaitingDialog.setMessage("正在搜索设备，请稍后...");
                    mWaitingDialog.show();

                    // Removes any countdown left from an earlier tap before this attempt begins.
                    mHandler.removeMessages(MSG_CONFIG_WIFI_TIMEOUT);

                    // Fetched before the branch because it is needed only when a mac is already
                    // remembered.
                    List<String> deviceList = BleManager.getConnectedDevices();
                    // No remembered device yet, so a scan must find one; on Android 12+ this path
                    // also needs fine location and the location service before
                    // BleManager.startScan.
                    if (TextUtils.isEmpty(mac)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            String[] permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                            if (!EasyPermissions.hasPermissions(mContext, permissions)) {//请求权限
                                EasyPermissions.requestPermissions(BleConfigNetActivity.this, getString(R.string.msg_get_ble_permission),
                                        11, permissions);
                            } else {
                                String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                                //有位置权限
                                if (EasyPermissions.hasPermissions(mContext, locationPermissions)) {//请求权限
                                    AppLogger.d(LOG_TAG, "already have permission");
                                    //如果位置服务没打开，弹出提示对话框
                                    if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                                        openLocation();
                                    } else {
                                        BleManager.startScan();
                                    }
                                } else {
                                    AppLogger.e(LOG_TAG, "don't have permission");
                                    EasyPermissions.requestPermissions(BleConfigNetActivity.this, getString(R.string.logger_location_permission),
                                            10, locationPermissions);
                                }

                            }
                        } else {
                            BleManager.startScan();
                        }

                    } else {
                        // Already connected to the remembered device, so the frame is sent at once
                        // and the scan, MTU and notification steps are skipped.
                        if (deviceList != null && deviceList.contains(mac)) {
                            //展示正在转圈的连接配网进度框
                            mWaitingDialog.setMessage(getString(R.string.msg_connecting_wifi));
                            sbLog = new StringBuilder();
                            sbLog.append("蓝牙连接成功，MAC：" + mac).append("\n");
                            tv_config_log.setText(sbLog.toString());

                            resendWifiCount = 0;
                            bleConfigNet();
                        } else {
                            // Not connected: stops any running scan and reconnects; the frame is
                            // then sent from the DEVICE_SERVICES_DISCOVERED handler after services
                            // and MTU are set up.
                            BleManager.stopScan();
                            BleManager.connect(mac);
                        }
                    }

                    //超时倒计时
                    mHandler.removeMessages(MSG_CONFIG_WIFI_TIMEOUT);
                    // Posted after every branch, including the permission-request paths, so each
                    // tap gets a one-minute limit.
                    mHandler.sendEmptyMessageDelayed(MSG_CONFIG_WIFI_TIMEOUT, timeoutLength);
                }
            }
        });
    }

    private void openLocation() {
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    /**发送WiFi配网数据(配网协议)**/
    private void bleConfigNet() {
        if (ssid == null) {
            ssid = "";
        }
        if (pwd == null) {
            pwd = "";
        }

        // getBytes uses the platform default charset, so lengths below count encoded bytes, not
        // characters.
        byte[] ssidAsciiArray = ssid.getBytes();
        byte[] pswdAsciiArray = pwd.getBytes();
        // Payload is one length byte plus SSID bytes, one length byte plus password bytes; for
        // SSID "ab" and password "xyz" that is 1+2+1+3 = 7.
        int dataLen = 1 + ssidAsciiArray.length + 1 + pswdAsciiArray.length;

        // Four header bytes precede the payload: 0x01, the command 0x52 and two length bytes; with
        // the example above data is 11 bytes long.
        byte[] data = new byte[4 + dataLen];
        data[0] = 0x01;
        data[1] = 0x52;
        // data len
        byte[] len = ByteUtils.intToBytes(dataLen);
        data[2] = len[0];
        data[3] = len[1];
        //WIFI SSID
        data[4] = (byte) ssidAsciiArray.length;
        for (int i = 0; i < ssidAsciiArray.length; i++) {
            data[5 + i] = ssidAsciiArray[i];
        }
        // In the example, data[7] = 3 and data[8..10] hold "xyz"; an empty password writes a
        // single zero length byte and no password bytes.
        if (pswdAsciiArray.length > 0) {
            //WIFI PSWD
            data[5 + (ssidAsciiArray.length)] = (byte) pswdAsciiArray.length;
            for (int i = 0; i < pswdAsciiArray.length; i++) {
                data[6 + (ssidAsciiArray.length) + i] = pswdAsciiArray[i];
            }
        } else {
            //WIFI PSWD
            data[5 + (ssidAsciiArray.length)] = 0;
        }
        //末尾追加CRC校验
        byte[] frame = new byte[data.length + 2];
        for (int i = 0; i < data.length; i++) {
            frame[i] = data[i];
        }
        byte[] crc = BleControllerCRC.getCRC(data);
        frame[frame.length - 2] = crc[0];
        frame[frame.length - 1] = crc[1];

        // Written to the remembered mac, so this must run only after a device has been matched and
        // connected.
        sendData(mac, frame);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A missing extras bundle or "ssid" key is logged and leaves the field unchanged.
            case REQUEST_SELECT_WIFI:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null || !bundle.containsKey("ssid")) {
                        AppLogger.i(TAG, "data is null!");
                        return;
                    }
                    String ssid = bundle.getString("ssid", "");
                    mSsidEditText.setText(ssid);
                }
                break;
            // Only reports the outcome; a scan does not start here, so the user must tap start
            // again once Bluetooth is on.
            case REQUEST_ENABLE_BT:
                if (resultCode == AppCompatActivity.RESULT_OK){
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_open));
                    Toast.makeText(mContext, R.string.logger_bluetooth_open, Toast.LENGTH_SHORT).show();
                } else if (resultCode == AppCompatActivity.RESULT_CANCELED) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_closed));
                    Toast.makeText(mContext, R.string.logger_bluetooth_closed, Toast.LENGTH_SHORT).show();
                    return;
                }

                break;
                //定位设置页面返回
            case 30:
                if (BluetoothSupportChecker.isLocationEnabled(mContext)){
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_open));
                    Toast.makeText(mContext, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                }else {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_closed));
                    Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            default:
                break;
        }
    }

    private void checkCustomPermissions() {
        // Used by the Wi-Fi receiver when no usable connection is seen: asks for fine location
        // (code 10) if missing, opens the location prompt if the service is off, and otherwise
        // rereads the SSID.
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            AppLogger.d(TAG, "already have permission");
            //如果位置服务没打开，弹出提示对话框
            if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                openLocation();
            } else {
                mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            }
        } else {
            AppLogger.e(TAG, "don't have permission");
            EasyPermissions.requestPermissions(this, getString(R.string.wifi_location_permission),
                    10, perms);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        //回调后可以与设备通信
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            // Asks for a 200-byte MTU only when the service and characteristic UUIDs are set; the
            // rest of setup continues in onMtuChanged.
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                String mac = device.getAddress();
                // The returned boolean is only logged.
                boolean result = BleManager.service.requestMtu(mac, 200);
                AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu" + String.valueOf(result));
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int status, int mtu) {
        //页面在前台时处理
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");

            if (CommonBluetoothUuid.uuidFff0.getUuid() != null) {
                String serviceUuid = CommonBluetoothUuid.uuidFff0.getUuid().toString();
                if (CommonBluetoothUuid.uuidFed8.getUuid() != null){
                    String characterWriteUuid = CommonBluetoothUuid.uuidFed8.getUuid().toString();
                    // Notifications are enabled on the fed8 characteristic of the fff0 service;
                    // replies then arrive in onCharacteristicChanged, while sendData writes to
                    // fed7.
                    BleManager.enableNotify(device.getAddress(), serviceUuid, characterWriteUuid);

                    //发消息，开始发送配网数据
                    Message message = Message.obtain();
                    message.what = DEVICE_SERVICES_DISCOVERED;
                    message.obj = device;
                    // The one-second delay gives notification setup time before the first frame is
                    // written.
                    mHandler.sendMessageDelayed(message, 1*1000);
                }

            }
        }
    }

    /** 获取 guid **/
    private void getGuidSuccess() {
        //发送 guid 请求数据(guid 走的配网协议)
        byte[] data = new byte[6];
        data[0] = 0x01;
        data[1] = 0x53;
        // data len
        data[2] = 0x00;
        data[3] = 0x02;
        data[4] = 0x00;
        data[5] = 0x00;

        //末尾追加CRC校验
        byte[] crc = BleControllerCRC.getCRC(data);

        byte[] endData = new byte[data.length + 2];
        for (int i = 0; i < data.length; i++) {
            endData[i] = data[i];
        }
        endData[endData.length - 2] = crc[0];
        endData[endData.length - 1] = crc[1];
        sendData(mac, endData);
    }

    @Override
    public void onCharacteristicChanged(String address, byte[] value) {
        //页面在前台时处理
        if (ActivityUtil.isForeground(this)) {
            String hexArray = ByteUtils.bytesToHexString(value);
            AppLogger.i(LOG_TAG, "receive data -> " + hexArray);
            // Received bytes are added to the log only while a configuration is in progress; the
            // hex still goes to the app log.
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                sbLog.append("接收数据：").append(hexArray).append("\n");
                tv_config_log.setText(sbLog.toString());
            }

            // Decimal 82 and 83 equal 0x52 and 0x53, the command bytes used in the Wi-Fi and guid
            // frames.
            if ((int) ByteUtils.byteToInt(value[0]) == 1) {
                if ((int) ByteUtils.byteToInt(value[1]) == 82) {//配网结果回调
                    // A Wi-Fi reply cancels any pending resend, and the status byte at index 5
                    // becomes arg1; the reply must be at least 6 bytes long.
                    mHandler.removeMessages(MSG_CONFIG_WIFI);
                    Message message = Message.obtain();
                    message.what = MSG_CONFIG_RECEIVER_DATA;//判断配置结果
                    message.arg1 = value[5];
                    mHandler.sendMessageDelayed(message, 100);
                } else if ((int) ByteUtils.byteToInt(value[1]) == 83) {
                    // Any 0x53 reply stops the timeout, both by removing the message and by
                    // clearing the flag.
                    mHandler.removeMessages(MSG_CONFIG_WIFI_TIMEOUT);
                    timeout = false;
                    // A 16-byte reply carries the guid in bytes 4 to 13; it is stored, then after
                    // 100 ms getGuidSuccess sends the request frame.
                    if (value.length == 16) {
                        byte[] guidBytes = new byte[10];
                        for (int i = 0; i < guidBytes.length; i++) {
                            guidBytes[i] = value[i + 4];
                        }
                        guid = ByteUtils.formatBytes(guidBytes, "%02d");
                        sbLog.append("guid：").append(guid).append("\n");
                        mHandler.sendEmptyMessageDelayed(MSG_CONFIG_GET_GUID_SUCCESS, 100);//拿到guid后获取配网是否成功的回调
                    } else if (value.length == 8 && value[5] == 0x00) {
                        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                            mWaitingDialog.dismiss();
                        }
                        sbLog.append("获取guid成功").append("\n");
                        if (addDevice){//配网后手动添加
                            // With no guid stored from a 16-byte reply, no dialog appears and the
                            // screen stays open.
                            if (!TextUtils.isEmpty(guid)) {
                                new AlertDialog.Builder(mContext).setTitle(R.string.label_wifi_config_tips_title).setMessage("GUID：" + guid + "，MAC：" + mac+"，点击确定按钮进行添加设备")
                                        .setPositiveButton(getResources().getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Hands the guid to AddDeviceActivity with
                                                // "configNet" set, then closes this screen.
                                                Intent intent = new Intent(mContext, AddDeviceActivity.class);
                                                intent.putExtra("guid",guid);
                                                intent.putExtra("configNet",true);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }).show().setCancelable(false);
                            }
                        }else {
                            new AlertDialog.Builder(mContext).setTitle(R.string.label_wifi_config_tips_title).setMessage(getString(R.string.label_wifi_config_tips_content))
                                    .setPositiveButton(getResources().getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            BleConfigNetActivity.this.setResult(RESULT_OK);
                                            finish();
                                        }
                                    }).show().setCancelable(false);
                        }

                    } else {
                        sbLog.append("获取guid异常").append("\n");
                    }
                    // The log is refreshed after every 0x53 reply, including the ones that
                    // appended nothing to show.
                    tv_config_log.setText(sbLog.toString());
                }

            }
        }
    }

    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            //配网超时
            case MSG_CONFIG_WIFI_TIMEOUT:
                if (timeout) {
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    // With no mac yet, the attempt never matched a device, so the toast tells the
                    // user to put the device into configuration mode.
                    if (TextUtils.isEmpty(mac)){
                        Toast.makeText(mContext, "未搜索到设备，请确保设备已进入配网模式！", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(mContext, getString(R.string.hiflying_smartlinker_timeout), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case DEVICE_DISCONNECTED://断开连接
                BluetoothDevice disconnectedDevice = (BluetoothDevice) msg.obj;
                // Only the remembered device counts, and the failure toast shows only while a
                // configuration is in progress.
                if (disconnectedDevice.getAddress().equals(mac)) {
                    AppLogger.e(TAG, "蓝牙断开连接！");
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                        Toast.makeText(mContext, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case DEVICE_SERVICES_DISCOVERED:
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                // The frame is sent only for the remembered device and only while the dialog
                // shows, so a reconnect after the user has moved on does not reconfigure it.
                if (device.getAddress().equals(mac)) {
                    //连接成功后发送配网数据
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.setMessage(getString(R.string.msg_connecting_wifi));
                        sbLog.append("蓝牙连接成功，设备正在连接WiFi，请稍后...").append("\n");
                        tv_config_log.setText(sbLog.toString());
                        resendWifiCount = 0;
                        bleConfigNet();
                    }
                }
                break;
            case MSG_CONFIG_RECEIVER_DATA:
                //展示配网返回结果信息
                int configStatus = msg.arg1;
                // Status 0 only refreshes the log; the dialog stays open for the 0x53 exchange or
                // the timeout.
                if (configStatus == 0x00) {//配网成功,刷新log
                    tv_config_log.setText(sbLog.toString());
                } else {
                    if (configStatus == 0x01) {
                        sbLog.append("协议格式错误").append("\n");
                        tv_config_log.setText(sbLog.toString());
                        Toast.makeText(mContext, "协议格式错误", Toast.LENGTH_SHORT).show();
                    } else if (configStatus == 0x02) {
                        sbLog.append("连接路由器失败，请检查密码是否输入有误").append("\n");
                        tv_config_log.setText(sbLog.toString());
                        Toast.makeText(mContext, "连接路由器失败，请检查密码是否输入有误", Toast.LENGTH_SHORT).show();
                    }

                    // Statuses 1 and 2 get their own messages; any other nonzero status closes the
                    // dialog without one.
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                }
                break;
            case MSG_CONFIG_WIFI:
                //最多发送3次
                if (++resendWifiCount < 3) {
                    bleConfigNet();
                } else {
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            case MSG_CONFIG_GET_GUID_SUCCESS:
                getGuidSuccess();
                break;
            default:
                break;
        }
    }

    private boolean sendData(String address,byte[] data){
        // The full hex is still used for the on-screen log below.
        String hexArray = ByteUtils.bytesToHexString(data);
        // Wi-Fi config frames (0x52) carry the password, so only their length is logged.
        AppLogger.i(LOG_TAG, "send data -> " + (data.length > 1 && data[1] == 0x52 ? data.length + " bytes" : hexArray));
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            sbLog.append("发送数据：").append(hexArray).append("\n");
            tv_config_log.setText(sbLog.toString());
        }
       // Writes to the fed7 characteristic of the fff0 service and returns the write result, which
       // the callers here ignore.
       return BleManager.writeCharacteristic(address,CommonBluetoothUuid.uuidFff0.getUuid().toString(),CommonBluetoothUuid.uuidFed7.getUuid().toString(),data);

    }

    @Override
    public void retrieveConnectedDevices() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //检测权限
            String[] permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            if (!EasyPermissions.hasPermissions(mContext, permissions)) {
                EasyPermissions.requestPermissions(BleConfigNetActivity.this, getString(R.string.msg_get_ble_permission),
                        11, permissions);
            } else {
                BleManager.startScan();
            }
        } else {
            BleManager.startScan();
        }
    }

    @Override
    public void onLeScanStarted() {
        AppLogger.d(LOG_TAG, "onLeScanStarted");
    }

    @Override
    public void onLeScanStoped() {

        //已经停止扫描，未找到设备时重新扫描
        if (TextUtils.isEmpty(mac)) {
            BleManager.startScan();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 10 is the location request and code 11 the Bluetooth scan/connect request. A grant
        // of 10 during a search goes on with it; a grant of 11 asks to enable Bluetooth when it is
        // off, and otherwise starts a scan.
        if (requestCode == 10) {
            Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                    openLocation();
                } else {
                    BleManager.startScan();
                }
            }
        }else if (requestCode == 11) {
            Toast.makeText(this, R.string.granted_ble_permission, Toast.LENGTH_SHORT).show();
            if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else {
                BleManager.startScan();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Code 10 is the location request; if it was denied with "don't ask again", only the
        // system settings screen can grant it, so the settings dialog is shown.
        if (requestCode == 10) {
            Toast.makeText(this, getString(R.string.wifi_location_permission), Toast.LENGTH_SHORT).show();
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, permissionList)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build()
                        .show();
            }
        }else if (requestCode == 11) {
            // Code 11 covers the Bluetooth scan and connect permissions; a permanent denial of
            // either one leads to the same settings dialog.
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN);
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, permissionList)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build()
                        .show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        //当前手机扫描到的BLE设备
        String currentAddress = device.getAddress();
        AppLogger.e(TAG, "mac：" + currentAddress + " name：" + device.getName());
        //未记住MAC
        if (TextUtils.isEmpty(mac)) {
            // Scan record bytes are turned into hex text so the advertised data can be matched as
            // a substring.
            String strInfo = ByteUtils.toHexString(scanRecord);
            //名称包含DTU且广播数据包含020106的设备
            if (!TextUtils.isEmpty(device.getName()) && device.getName().contains("DTU") && strInfo.contains("020106")) {
                if (mWaitingDialog != null) {
                    sbLog.append("正在连接设备...").append("\n");
                    tv_config_log.setText(sbLog.toString());

                    mWaitingDialog.setMessage("正在连接设备，请稍后...");
                }
                // Stored before connecting so the connection, service and reply callbacks can
                // compare addresses against it.
                mac = currentAddress;
                BleManager.stopScan();
                BleManager.connect(mac);
            }
        } else {
            //同一设备
            if (currentAddress.equals(mac)) {
                BleManager.stopScan();
                BleManager.connect(mac);
            }
        }

    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (ActivityUtil.isForeground(this)) {
            if (status == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message message = Message.obtain();
                message.what = DEVICE_DISCONNECTED;
                message.obj = device;
                // handleCallBack checks the address against mac, so drops from other devices are
                // ignored there.
                mHandler.sendMessageDelayed(message, 1000);
            } else if (status == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (status == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message message = Message.obtain();
                message.what = DEVICE_CONNECTED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1000);
            } else if (status == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }
}
