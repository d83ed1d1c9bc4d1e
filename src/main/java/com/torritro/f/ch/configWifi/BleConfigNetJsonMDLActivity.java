/*
 * Runs the screen that sends Wi-Fi credentials plus a server address and port to a Bluetooth LE
 * device as JSON. The Start button checks the inputs, makes sure Bluetooth, permissions and
 * location are ready, then either scans for a device whose name matches or connects to a device
 * found earlier. Once connected, the code requests an MTU, enables notifications on the receive
 * characteristic, and after that writes the JSON to the send characteristic, resending once after
 * 30 seconds. The device's JSON reply, or a 60 second timeout, ends the wait dialog. Bluetooth
 * callbacks hand their work to mHandler as delayed messages, and handleCallBack handles them.
 */
package com.torritro.f.ch.configWifi;

import android.Manifest.permission;
import android.app.Activity;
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
import android.os.ParcelUuid;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.Gson;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.databinding.ActivityBleConfigNetMdlBinding;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.WifiUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityBackHelper;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.ByteUtils;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AppSettingsDialog;
import androidx.databinding.DataBindingUtil;

/**
 * 基于json的蓝牙配置方式
 */
public class BleConfigNetJsonMDLActivity extends BaseBTControllerActivity implements OnLeScanListener,
        OnConnectListener,
        OnServicesDiscoveredListener,
        OnMtuChangedListener,
        BleDeviceListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Log tag for this screen; the BLE calls log under the inherited LOG_TAG instead.
     */
    private static final String TAG = "BleConfigNetJsonMDL";
    /**
     * Request codes for startActivityForResult, handled in onActivityResult; request code 30
     * (location settings) is a bare literal there.
     */
    public static final int REQUEST_SELECT_WIFI = 31;
    public static final int REQUEST_ENABLE_BT = 32;

    /**
     * what codes for mHandler messages, dispatched in handleCallBack; Bluetooth callbacks post the
     * first three, and the Start button and bleConfigNet schedule the timeout and resend codes.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    private static final int MSG_CONFIG_WIFI_TIMEOUT = 204;
    private static final int MSG_CONFIG_RECEIVER_DATA = 205;
    private static final int MSG_CONFIG_WIFI_RESEND = 206;

    NavigationBar mNav;
    TextView mSsidEditText;
    ClearableEditText mPasswordEditText;
    ClearableEditText et_ip;
    ClearableEditText et_port;
    AppCompatButton mStartButton;

    /**
     * Modal progress dialog shown while searching, connecting and sending; several handlers act
     * only while it is showing, so it doubles as an "operation in progress" flag.
     */
    private ProgressDialog mWaitingDialog;
    /**
     * Service, send-characteristic and receive-characteristic UUIDs, chosen once in onCreate from
     * the typeCode extra and used by every read, write and notify call.
     */
    private ParcelUuid serviceUuid;
    private ParcelUuid charaUuidSend;
    private ParcelUuid charaUuidReceive;
    /**
     * Address of the target device; empty until onLeScan finds a matching name, and then kept for
     * later Start presses, so the next attempt connects directly instead of scanning.
     */
    private String mac;

    /**
     * Values captured from the form when Start is pressed and read later by bleConfigNet, which
     * may run on a resend well after the form has changed.
     */
    private String ssid = "";
    private String pwd = "";
    private String server = "";
    private String port = "";

    /**
     * Checked by the MSG_CONFIG_WIFI_TIMEOUT handler; nothing shown here sets it to false.
     */
    private boolean timeout = true;
    /**
     * Overall wait in milliseconds from a Start press to the timeout message, covering scanning,
     * connecting and both sends.
     */
    private final int timeoutLength = 60000;
    /**
     * Progress log view; hidden in onCreate but still updated from sbLog at each step.
     */
    TextView tv_config_log;
    // 重发次数
    private int resendWifiCount;

    /**
     * Asks the user to turn on location services; the positive button opens system settings with
     * request code 30, and the negative button leaves the screen.
     */
    private AlertDialog locationDialog;
    private BroadcastReceiver mWifiChangedReceiver;

    /**
     * From the addDevice intent extra; decides whether closeThis returns to HomeActivity or just
     * finishes.
     */
    private boolean addDevice;
    /**
     * Text buffer for tv_config_log; replaced at the start of each attempt and appended to as
     * steps happen.
     */
    private StringBuilder sbLog = new StringBuilder();

    /**
     * Device type from the intent; it picks the UUID set in onCreate.
     */
    private String typeCode;

    /**
     * Binds the layout, picks UUIDs, builds the dialogs and registers a receiver so the SSID field
     * and Start button follow Wi-Fi and location changes.
     */
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        ActivityBleConfigNetMdlBinding binding = (ActivityBleConfigNetMdlBinding) DataBindingUtil.setContentView(this, R.layout.activity_ble_config_net_mdl);
        mNav = binding.navBar;
        mSsidEditText = binding.etSmartlinkSsid;
        mPasswordEditText = binding.etSmartlinkPwd;
        et_ip = binding.etIp;
        et_port = binding.etPort;
        mStartButton = binding.acbStart;
        tv_config_log=binding.tvConfigLog;

        // The typeCode extra must be present, because equals is called on it directly.
        addDevice = getIntent().getBooleanExtra("addDevice",false);
        typeCode = getIntent().getStringExtra("typeCode");
        // "9042" selects the A002 service with C304 to send and C305 to receive; any other code
        // uses A00a with B003 to send and B002 to receive.
        if(typeCode.equals("9042")){
            serviceUuid = CommonBluetoothUuid.uuidA002;
            charaUuidSend = CommonBluetoothUuid.uuidC304;
            charaUuidReceive = CommonBluetoothUuid.uuidC305;
        }else {
            serviceUuid = CommonBluetoothUuid.uuidA00a;
            charaUuidSend = CommonBluetoothUuid.uuidB003;
            charaUuidReceive = CommonBluetoothUuid.uuidB002;
        }

        initView();
        setListener();

        // Built once and reused; openLocation shows it only when it is not already showing.
        locationDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.wifi_ad_location_msg)
                .setPositiveButton(getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which ) {
                        dialog.dismiss();
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 30);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which ) {
                        dialog.dismiss();
                        Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();

                        // Turning down location leaves the screen, because scanning and reading
                        // the SSID depend on it.
                        closeThis();
                    }
                }).create();
        // 监听WIFI变化的广播
        mWifiChangedReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive( Context context, Intent intent ) {
                // Network ID -1 means no network is joined, and "<unknown ssid>" is what Android
                // reports when the SSID can't be read, for example without location access; both
                // count as not connected.
                WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectedWifiInfo = wifiManager.getConnectionInfo();
                if (connectedWifiInfo != null && (connectedWifiInfo.getNetworkId() != -1 && !"<unknown ssid>".equals(connectedWifiInfo.getSSID()))) {
                    //wifi开关处于打开的状态，并且当前已经有连接上的Wi-Fi时
                    mSsidEditText.setText(WifiUtils.getWIFISSID(BleConfigNetJsonMDLActivity.this));
                    mPasswordEditText.requestFocus();
                    mStartButton.setEnabled(true);
                } else {
                    //wifi关闭或者当前未连接上Wi-Fi的时候
                    checkCustomPermissions();
                    // Not connected: Start is disabled, and any dialog still showing is closed,
                    // since the attempt can't finish without Wi-Fi.
                    mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
                    mSsidEditText.requestFocus();
                    mStartButton.setEnabled(false);
                    if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                }
            }
        };


        // Network state and network ID changes cover joining and leaving Wi-Fi; on Android 9+
        // location on/off changes are added too, because reading the SSID there depends on
        // location.
        IntentFilter wifiChangedfilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiChangedfilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            wifiChangedfilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        // Android 13+ takes an explicit export flag when a receiver is registered in code; older
        // versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangedReceiver, wifiChangedfilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangedReceiver, wifiChangedfilter);
        }

        tv_config_log.setVisibility(View.GONE);
    }

    /**
     * Sets up the title bar, the wait dialog and password masking; it is called from onCreate
     * before setListener, so the dialog exists when Start is first pressed.
     */
    private void initView() {
        HideIMEUtil.wrap(this);
        mNav.setTitleString(getString(R.string.title_config_wifi));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                closeThis();
            }
        });
        mWaitingDialog = new ProgressDialog(this);
        mWaitingDialog.setTitle(getString(R.string.dialog_config_wifi_title));
        mWaitingDialog.setMessage(getString(R.string.dialog_config_wifi_tip));
        mWaitingDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int which ) {
            }
        });
        mWaitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss( DialogInterface dialog ) {
            }
        });
        // The dialog can't be cancelled with Back or an outside tap; it closes only in code paths
        // that call dismiss.
        mWaitingDialog.setCancelable(false);
        mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }


    /**
     * Wires the Start button, which validates the form and begins an attempt whose path depends on
     * Bluetooth state, permissions and whether mac is already known.
     */
    private void setListener() {
        mSsidEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
            }
        });
        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Validation stops at the first failure, in order: SSID, server, port present,
                // then port parses as an int, for example "8080" passes and "80a" shows the port
                // toast.
                ssid = mSsidEditText.getText().toString().trim();
                if (TextUtils.isEmpty(ssid)) {
                    Toast.makeText(mContext, "请先选择Wi-Fi网络！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty password is allowed; only the SSID, server and port must be filled in.
                pwd = mPasswordEditText.getText().toString().trim();
                server = et_ip.getText().toString().trim();
                if (TextUtils.isEmpty(server)) {
                    Toast.makeText(mContext, "请输入正确的IP或域名！", Toast.LENGTH_SHORT).show();
                    return;
                }
                port = et_port.getText().toString().trim();
                if (TextUtils.isEmpty(port)) {
                    Toast.makeText(mContext, "请输入正确的端口号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    Integer.parseInt(port);
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "请输入正确的端口号！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Bluetooth off: this press only requests permissions or asks to enable Bluetooth;
                // neither result starts the attempt, so the user presses Start again.
                if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
                    // On Android 12+ the scan and connect permissions come first; once granted,
                    // onPermissionsGranted with code 11 asks to enable Bluetooth.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        String[] perms = new String[]{permission.BLUETOOTH_SCAN,
                                permission.BLUETOOTH_CONNECT};
                        if (!EasyPermissions.hasPermissions(mContext, perms)) {
                            EasyPermissions.requestPermissions(BleConfigNetJsonMDLActivity.this, getString(R.string.msg_get_ble_permission), 11, perms);
                        }else {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                        }
                    }else {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    }
                }else {

                    // A fresh log and the wait dialog begin each attempt; the dialog being visible
                    // is what later lets onPermissionsGranted and DEVICE_SERVICES_DISCOVERED carry
                    // on.
                    sbLog=new StringBuilder();
                    sbLog.append("正在搜索设备...").append("\n");
                    tv_config_log.setText(sbLog.toString());
                    mWaitingDialog.setMessage("正在搜索设备，请稍后...");
                    mWaitingDialog.show();

                    // Clears any timeout left from an earlier press, so only the one scheduled at
                    // the end of this block can fire.
                    mHandler.removeMessages(MSG_CONFIG_WIFI_TIMEOUT);

                    // No device known yet: scan for one. On Android 12+ this needs the Bluetooth
                    // permissions (code 11), then fine location (code 10), then location enabled,
                    // in that order.
                    if (TextUtils.isEmpty(mac)) {

                        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                            String[] perms = new String[]{permission.BLUETOOTH_SCAN,
                                    permission.BLUETOOTH_CONNECT};
                            if (!EasyPermissions.hasPermissions(mContext, perms)) {
                                EasyPermissions.requestPermissions(BleConfigNetJsonMDLActivity.this, getString(R.string.msg_get_ble_permission), 11, perms);
                            }else {
                                String[] locationPerms = new String[]{permission.ACCESS_FINE_LOCATION};
                                if (EasyPermissions.hasPermissions(mContext, locationPerms)) {
                                    // Already have permission, do the thing
                                    AppLogger.d(LOG_TAG, "already have permission");
                                    if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                                        openLocation();
                                    } else {
                                        BleManager.startScan();
                                    }
                                } else {
                                    // Do not have permissions, request them now
                                    AppLogger.e(LOG_TAG, "don't have permission");
                                    EasyPermissions.requestPermissions(BleConfigNetJsonMDLActivity.this, getString(R.string.logger_location_permission),
                                            10, locationPerms);
                                }
                            }
                        }else {
                            // Below Android 12 the scan starts with no permission or location
                            // check in this branch.
                            BleManager.startScan();
                        }

                    } else {
                        // Known device: if it is still connected, the config is sent at once;
                        // otherwise a new connection goes through the callback chain down to
                        // DEVICE_SERVICES_DISCOVERED.
                        List<String> connectedDevices = BleManager.getConnectedDevices();
                        if (connectedDevices != null && connectedDevices.contains(mac)) {
                            mWaitingDialog.setMessage(BleConfigNetJsonMDLActivity.this.getString(R.string.msg_connecting_wifi));
                            sbLog=new StringBuilder();
                            sbLog.append("蓝牙连接成功，MAC："+mac).append("\n");
                            tv_config_log.setText(sbLog.toString());
                            resendWifiCount = 0;
                            bleConfigNet();
                        } else {
                            // Scanning is stopped before connecting, in case a scan restarted by
                            // onLeScanStoped is still running.
                            BleManager.stopScan();
                            BleManager.connect(mac);
                        }
                    }
                    // Set in every branch of this block, including ones that only asked for a
                    // permission; after 60000 ms the MSG_CONFIG_WIFI_TIMEOUT handler closes the
                    // dialog if it is still open.
                    mHandler.sendEmptyMessageDelayed(MSG_CONFIG_WIFI_TIMEOUT, timeoutLength);
                }
            }
        });
    }

    /**
     * Lets ActivityBackHelper handle Back first; the screen closes only when that call returns
     * false.
     */
    @Override
    public void onBackPressed() {
        if( !ActivityBackHelper.handleBackPress(this) ) {
            closeThis();
        }
    }

    /**
     * In add-device mode, leaving goes to HomeActivity and finishes this screen; otherwise it just
     * finishes.
     */
    private void closeThis() {
        if(addDevice){
            IntentUtil.startActivityAndFinish(mContext, HomeActivity.class);
        }else {
            finish();
        }
    }

    /**
     * 动态获取位置权限
     */
    private void checkCustomPermissions() {
        // Called when Wi-Fi looks disconnected. With location permission it either asks for
        // location services or reads the SSID again; without it, it asks with request code 10.
        String[] perms = new String[]{permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            AppLogger.d(TAG, "already have permission");
            if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                openLocation();
            } else {
                mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            }
        } else {
            // Do not have permissions, request them now
            AppLogger.e(TAG, "don't have permission");
            EasyPermissions.requestPermissions(this, getString(R.string.wifi_location_permission),
                    10, perms);
        }
    }

    /**
     * Showing only when not already visible keeps repeated broadcasts from stacking requests.
     */
    private void openLocation() {
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    /**
     * Repeats the receiver's Wi-Fi check on each return to the screen, so the SSID and Start
     * button are correct even if no broadcast arrived while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The screen stays on while visible, so a configuration run isn't broken by the display
        // timing out; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectedWifiInfo = wifiManager.getConnectionInfo();
        if (connectedWifiInfo != null && (connectedWifiInfo.getNetworkId() != -1 && !"<unknown ssid>".equals(connectedWifiInfo.getSSID()))) {
            //wifi开关处于打开的状态，并且当前已经有连接上的Wi-Fi时
            mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            mPasswordEditText.requestFocus();
            mStartButton.setEnabled(true);
        } else {
            //wifi关闭或者当前未连接上Wi-Fi的时候
            mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
            mSsidEditText.requestFocus();
            mStartButton.setEnabled(false);
            if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
        }
    }

    /**
     * Clears the keep-screen-on flag set in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 下发设备Wi-Fi相关的配置信息
     */
    private void bleConfigNet() {
        // Serializes the saved form values with Gson, writes them to the device, and schedules one
        // MSG_CONFIG_WIFI_RESEND for 30 seconds later; a success or failure reply cancels it.
        SSIDAndPWDToMDLBean bean = new SSIDAndPWDToMDLBean();
        bean.setSsid(ssid);
        bean.setPwd(pwd);
        bean.setServer(server);
        // port must be a decimal integer that fits in an int. The Start button rejects anything
        // else, for example "80a" or "2147483648", before this point.
        bean.setPort(Integer.parseInt(port));
        Gson gson = new Gson();
        String ssidAndPWDJson = gson.toJson(bean);
        // 日志中不输出Wi-Fi密码
        AppLogger.i(LOG_TAG, "ssidAndPWDJson -> ssid: " + ssid + ", server: " + server + ", port: " + port);
        // The whole JSON goes out in one write; the 128-byte MTU requested in onServicesDiscovered
        // leaves room for larger payloads.
        sendData(this.mac, ssidAndPWDJson.getBytes());
        // 开启超时重发任务
        mHandler.sendEmptyMessageDelayed(MSG_CONFIG_WIFI_RESEND, 30 * 1000);
    }

    /**
     * Runs the message codes this class posts: resend, disconnect, services ready, timeout and
     * device result; other codes fall through to default.
     */
    @Override
    public void handleCallBack( Message msg ) {
        switch (msg.what) {

            // Each resend raises the count first. With the count reset to 0 before the first send,
            // the first resend gives 1 < 2 and sends again; the second gives 2, so it gives up and
            // shows the failure toast, about 60 seconds after the first send.
            case MSG_CONFIG_WIFI_RESEND:// 重复发送
                resendWifiCount++;
                if (resendWifiCount < 2) {
                    bleConfigNet();
                } else {
                    if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            // Acts only for the device in mac, and only while the dialog is showing, so a
            // disconnect after success or for another device is ignored.
            case DEVICE_DISCONNECTED:
                BluetoothDevice disDevice = (BluetoothDevice) msg.obj;
                if (disDevice.getAddress().equals(mac)) {
                    AppLogger.e(TAG, "蓝牙断开连接！");
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                        Toast.makeText(mContext, "蓝牙断开连接，请确保设备蓝牙已打开，并重试！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Posted from onMtuChanged once notifications are on; the config is sent only while
            // the dialog is showing, so a late callback after timeout or cancel sends nothing.
            case DEVICE_SERVICES_DISCOVERED:
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                if (device.getAddress().equals(mac)) {

                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.setMessage(BleConfigNetJsonMDLActivity.this.getString(R.string.msg_connecting_wifi));
                        sbLog.append("蓝牙连接成功，设备正在连接WiFi，请稍后...").append("\n");
                        tv_config_log.setText(sbLog.toString());
                        // The resend count is reset here because this starts a new send sequence
                        // for the connection.
                        resendWifiCount = 0;
                        bleConfigNet();
                    }
                }

                break;

            // Fires 60000 ms after a Start press. The message tells "no device found" (mac still
            // empty) apart from a device found that never answered.
            case MSG_CONFIG_WIFI_TIMEOUT:
                if (timeout) {

                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }

                    if (TextUtils.isEmpty(mac)) {
                        Toast.makeText(mContext, "未搜索到设备，请确保设备已进入配网模式！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, getString(R.string.hiflying_smartlinker_timeout), Toast
                                .LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            // arg1 holds a result code: 0 just refreshes the log, 1 reports a protocol format
            // error, and 2 reports that the device couldn't join the router. The dialog is closed
            // for any code.
            case MSG_CONFIG_RECEIVER_DATA:
                int code = msg.arg1;
                if (code == 0) {
                    tv_config_log.setText(sbLog.toString());
                } else if (code == 1) {
                    sbLog.append("协议格式错误").append("\n");
                    tv_config_log.setText(sbLog.toString());
                    Toast.makeText(mContext, "协议格式错误", Toast.LENGTH_SHORT).show();
                } else if (code == 2) {
                    sbLog.append("连接路由器失败，请检查密码是否输入有误").append("\n");
                    tv_config_log.setText(sbLog.toString());
                    Toast.makeText(mContext, "连接路由器失败，请检查密码是否输入有误", Toast.LENGTH_SHORT).show();
                }
                if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                    mWaitingDialog.dismiss();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Writes data to the send characteristic of device mac and returns the result of the first
     * write. The mac parameter hides the field of the same name.
     */
    private boolean sendData( String mac, byte[] data ) {
        // The hex form is used only in the on-screen log; the logcat line records only the byte
        // count.
        String dataText = ByteUtils.bytesToHex(data);
        // 发送的数据包含Wi-Fi密码，日志中只输出长度
        AppLogger.i(LOG_TAG, "send data -> " + data.length + " bytes");

        // The log is extended only during an active attempt, while the dialog is showing.
        if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
            sbLog.append("发送数据：").append(dataText).append("\n");
            tv_config_log.setText(sbLog.toString());
        }

        boolean result = BleManager.writeCharacteristic(mac, serviceUuid.getUuid().toString(), charaUuidSend.getUuid().toString(), data);
        AppLogger.e(LOG_TAG, "蓝牙数据发送 " + result);
        // A failed write is tried once more right away; the second result is not checked, and the
        // return value still reflects only the first try.
        if (!result) {
            BleManager.writeCharacteristic(mac, serviceUuid.getUuid().toString(), charaUuidSend.getUuid().toString(), data);
        }
        return result;
    }

    /**
     * Runs on the BLE side and only records events: connect and disconnect are posted to mHandler
     * one second later, and nothing is done while the screen is in the background.
     */
    @Override
    public void onConnectionStateChange(BluetoothDevice device, int newState) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");

        // Events are ignored while the screen is not in the foreground, so a background callback
        // can't start dialogs or sends.
        if (ActivityUtil.isForeground(this)) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_DISCONNECTED;
                msg.obj = device;
                mHandler.sendMessageDelayed(msg, 1000);
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_CONNECTED;
                msg.obj = device;
                mHandler.sendMessageDelayed(msg, 1000);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    /**
     * The next step after connecting: asks for a 128-byte MTU, and the config is sent only after
     * onMtuChanged reports back.
     */
    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {

        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");

            final String address = device.getAddress();

            // The value logged is whether the request was accepted, not the MTU the device agreed
            // to.
            boolean mtuRequested = BleManager.service.requestMtu(address, 128);
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu " + mtuRequested);

        }
    }

    /**
     * Ends the setup chain. Notifications on the receive characteristic are turned on before the
     * send is triggered, so the device's reply is not missed, and the one-second delay gives that
     * step time to finish.
     */
    @Override
    public void onMtuChanged( BluetoothDevice device, int mtu, int status ) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            BleManager.enableNotify(device.getAddress(), serviceUuid.getUuid().toString(), charaUuidReceive.getUuid().toString());
            Message msg = new Message();
            msg.what = DEVICE_SERVICES_DISCOVERED;
            msg.obj = device;
            mHandler.sendMessageDelayed(msg, 1000);
        }
    }

    /**
     * Decodes the notified bytes as text and parses them as a ConfigResponseBean. "success" or
     * "failed" cancels the pending resend and closes the dialog. Other result strings change
     * nothing.
     */
    @Override
    public void onCharacteristicChanged( String address, byte[] data ) {
        if (ActivityUtil.isForeground(this)) {
            String hexCode = ByteUtils.bytesToText(data);
            AppLogger.i(LOG_TAG, "receive data -> " + hexCode);
            if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                sbLog.append("接收数据：").append(hexCode).append("\n");
                tv_config_log.setText(sbLog.toString());
            }
            Gson gson = new Gson();
            // Gson returns null for empty input, which goes to the failure toast below.
            ConfigResponseBean bean = gson.fromJson(hexCode, ConfigResponseBean.class);
            if (null != bean) {
                switch (bean.getResult()) {
                    case "success":
                        mHandler.removeMessages(MSG_CONFIG_WIFI_RESEND);
                        if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                            mWaitingDialog.dismiss();
                        }
                        // The success dialog can't be cancelled, so the screen returns only
                        // through its confirm button, with RESULT_OK.
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                                .setTitle(R.string.label_wifi_config_tips_title)
                                .setMessage(getString(R.string.label_wifi_config_tips_content))
                                .setPositiveButton(getResources().getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick( DialogInterface dialog, int which ) {
                                        dialog.dismiss();
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                }).show();
                        alertDialog.setCancelable(false);

                        break;
                    case "failed":
                        mHandler.removeMessages(MSG_CONFIG_WIFI_RESEND);
                        if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                            mWaitingDialog.dismiss();
                        }
                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                        break;

                }
            } else {
                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles the Wi-Fi picker result, the Bluetooth enable prompt and the location settings
     * screen (code 30); for the last two it only shows a toast, and the user presses Start again
     * to go on.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SELECT_WIFI:
                if (resultCode == RESULT_OK) {
                    // A result without extras or without an "ssid" key leaves the field unchanged.
                    Bundle bundle = data.getExtras();
                    if (null == bundle || !bundle.containsKey("ssid")) {
                        AppLogger.i(TAG, "data is null!");
                        return;
                    }
                    String ssid = bundle.getString("ssid", "");
                    mSsidEditText.setText(ssid);
                }
                break;
            case REQUEST_ENABLE_BT:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_open));
                    Toast.makeText(mContext, R.string.logger_bluetooth_open, Toast.LENGTH_SHORT).show();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // User did not enable Bluetooth or an error occurred
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_closed));
                    Toast.makeText(mContext, R.string.logger_bluetooth_closed, Toast.LENGTH_SHORT).show();
                }
                break;
            // Code 30 comes from locationDialog. The result code is not used, because the settings
            // screen doesn't report a choice, so location state is checked again directly.
            case 30:
                // 打开定位
                boolean enable = BluetoothSupportChecker.isLocationEnabled(mContext);
                if (enable) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_open));
                    Toast.makeText(mContext, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                } else {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_closed));
                    Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Closes all GATT connections held by the shared BLE service when the screen is destroyed, so
     * the device is no longer held by this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != BleManager.service) {
            BleManager.service.closeAllGatts();
        }

        // unregisterReceiver throws if the receiver is not registered; the exception is caught and
        // printed, so destroy still finishes.
        try {
            unregisterReceiver(mWifiChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查搜索到的设备，若名称匹配，则记录下mac供后续使用
     */
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // While no device is known, the first scan result whose name contains the fixed name
        // fragment is kept as mac and connected to; after that, only results from that same
        // address cause a reconnect.
        String mac = device.getAddress();
        AppLogger.e(TAG, "mac："+mac+" "+"name："+device.getName());
        if (TextUtils.isEmpty(this.mac)) {
            // TODO: 蓝牙广播处理（目前没有使用）
            ByteUtils.parseAdvertisement(scanRecord);

            if (!TextUtils.isEmpty(device.getName())) {
                if (device.getName().contains("RCW-3000-C3-MCD")) {
                    if (null != mWaitingDialog) {
                        sbLog.append("正在连接设备...").append("\n");
                        tv_config_log.setText(sbLog.toString());

                        mWaitingDialog.setMessage("正在连接设备，请稍后...");
                    }
                    // Setting mac here also stops onLeScanStoped from restarting the scan, and it
                    // changes the timeout toast from "not found" to "timed out".
                    this.mac = mac;
                    BleManager.stopScan();
                    BleManager.connect(this.mac);
                }
            }
        } else if (mac.equals(this.mac)) {
            BleManager.stopScan();
            BleManager.connect(this.mac);
        }
    }

    /**
     * Starts a scan, asking first for the Android 12+ Bluetooth permissions (code 11) when they
     * are missing.
     */
    @Override
    public void retrieveConnectedDevices() {
        // 检测权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] perms = new String[]{permission.BLUETOOTH_SCAN,
                    permission.BLUETOOTH_CONNECT};
            if (!EasyPermissions.hasPermissions(mContext, perms)) {
                EasyPermissions.requestPermissions(BleConfigNetJsonMDLActivity.this, getString(R.string.msg_get_ble_permission), 11, perms);
            }else {
                BleManager.startScan();
            }
        }else {
            BleManager.startScan();
        }
    }

    @Override
    public void onLeScanStarted() {
        AppLogger.d(LOG_TAG, "onLeScanStarted");
    }

    /**
     * Scans keep restarting while mac is empty, until a matching device is found.
     */
    @Override
    public void onLeScanStoped() {
        // 如果此时mac还是空的，则继续搜索
        if (TextUtils.isEmpty(mac)) {
            BleManager.startScan();
        }
    }

    /**
     * Code 10 (location) goes on to scan only during an active attempt, while the dialog is
     * showing, after the location-enabled check. Grants asked for from checkCustomPermissions
     * outside an attempt just show a toast.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 10) {
            Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                    openLocation();
                } else {
                    BleManager.startScan();
                }
            }
        } else if(requestCode == 11){
            // Code 11 (Bluetooth scan and connect) can be asked for from Start, from
            // retrieveConnectedDevices, or while Bluetooth is off.
            Toast.makeText(this, R.string.granted_ble_permission, Toast.LENGTH_SHORT).show();
            // A grant under code 11 asks to enable Bluetooth when it is off, and otherwise starts
            // scanning directly.
            if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else {
                BleManager.startScan();
            }
        }
    }

    /**
     * On denial, a permanently denied permission sends the user to the app settings through
     * AppSettingsDialog, since the system won't show the prompt again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 10) {
            Toast.makeText(this, getString(R.string.wifi_location_permission), Toast.LENGTH_SHORT).show();
            if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(permission.ACCESS_FINE_LOCATION))) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again)).build().show();
            }
        } else if(requestCode == 11){
            if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(permission.BLUETOOTH_SCAN,permission.BLUETOOTH_CONNECT))) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again)).build().show();
            }
        }
    }

    /**
     * Passes the system result on to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied with the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
