/*
 * Provisions a BLE device onto the phone's current Wi-Fi network by sending it JSON over a GATT
 * characteristic, then optionally a static IP setup. Pressing Start captures the SSID, password
 * and IP fields, then either scans for a matching device, reconnects to the address already found,
 * or sends straight away if that address is still connected. After a connection, the device's
 * services are discovered, the MTU is requested, and notifications are enabled. Then
 * handleCallBack sends the credentials. Device replies arrive in onCharacteristicChanged: "connect
 * success" moves on to the IP JSON, and "set ip success" ends the screen with RESULT_OK. Callbacks
 * go through the inherited mHandler with short delays. They share the target address, a retry
 * counter, a session log and the progress dialog, whose showing state marks an active session.
 */
package com.torritro.f.ch.configWifi;

import android.Manifest;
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
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.smart.ble.service.bleController.SmartBleControllerService;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.databinding.ActivityCustomConfigWifiNewBinding;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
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
import unnamed.ByteUtils;
import unnamed.ActivityBackHelper;
import androidx.databinding.DataBindingUtil;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

/**
 * 主要功能：通过蓝牙使用Json对象配网
 */
public class BleConfigNetJsonActivity extends BaseBTControllerActivity implements EasyPermissions.PermissionCallbacks, OnLeScanListener,
        OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {
    private static final String TAG = "BleConfigNetJson";

    /**
     * Created in initView. While it is showing, a provisioning session counts as active: sendData
     * and onCharacteristicChanged add to the session log only then, and DEVICE_SERVICES_DISCOVERED
     * sends credentials only then.
     */
    private ProgressDialog mWaitingDialog;
    /**
     * Built once in onCreate and shown by openLocation. Its confirm button opens the system
     * location settings with request code 30, which onActivityResult handles. Its cancel button
     * leaves the screen.
     */
    private AlertDialog locationDialog;

    /**
     * Request code read back in onActivityResult, where the "ssid" extra of the result fills the
     * SSID field.
     */
    public static final int REQUEST_SELECT_WIFI = 31;
    /**
     * Request code for the system "enable Bluetooth" prompt; onActivityResult only reports the
     * outcome in a toast.
     */
    public static final int REQUEST_ENABLE_BT = 32;
    /**
     * Read from the launching intent's "addDevice" extra. closeThis uses it to choose between
     * going to HomeActivity and simply finishing.
     */
    private boolean addDevice = false;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it is live for the whole activity
     * lifetime.
     */
    private BroadcastReceiver mWifiChangedReceiver;

    /**
     * Address of the device being provisioned. It stays empty until onLeScan accepts a device.
     * Once set, Start reconnects or reuses the connection instead of scanning, and handleCallBack
     * ignores events from any other address.
     */
    private String mac;
    private String guid;
    /**
     * Filled by the Start button. The four IP fields are reset to empty strings when automatic IP
     * is selected, and bleConfigIP sends whatever they hold.
     */
    private String ssid = "", pwd = "", ip = "", subnetMask = "", gatewayAddress = "", dnsAddress = "";
    /**
     * Retry counter shared by the Wi-Fi and IP stages, reset to 0 before each stage's first send.
     * A resend message increments it before the test "< 2", so each stage sends at most twice. For
     * example, the first send runs at 0, the first resend makes it 1 and sends again, and the
     * second resend makes it 2 and fails.
     */
    private int resendWifiCount;

    /**
     * Checked by the MSG_CONFIG_WIFI_TIMEOUT handler before it dismisses the dialog and shows the
     * timeout toast.
     */
    private boolean timeout = true;
    /**
     * 60 000 ms, the delay of the MSG_CONFIG_WIFI_TIMEOUT message posted at the end of each Start
     * attempt. This equals two Wi-Fi sends spaced by bleConfigNet's 30 s resend delay.
     */
    private final int timeoutLength = 60 * 1000;
    /**
     * Session log mirrored into tv_config_log. Start replaces it with a fresh builder, so each
     * attempt's log begins empty.
     */
    private StringBuilder sbLog = new StringBuilder();

    // some constants for bluetooth le event body
    private static final int DEVICE_CONNECTED = 201;
    /**
     * What codes for mHandler messages; handleCallBack dispatches on them. Events from BLE
     * callbacks carry the BluetoothDevice in msg.obj.
     */
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    private static final int MSG_CONFIG_WIFI_TIMEOUT = 204;
    private static final int MSG_CONFIG_RECEIVER_DATA = 205;
    private static final int MSG_CONFIG_WIFI_RESEND = 206;
    private static final int MSG_CONFIG_WIFI_SUCCESS = 207;
    private static final int MSG_CONFIG_IP_RESEND = 208;

    /**
     * View references copied from the data binding in onCreate.
     */
    NavigationBar mNav;
    SwitchCompat sc_ble_config;
    LinearLayout ll_auto_get_ip;
    SwitchCompat sc_auto_get_ip;
    LinearLayout ll_manual_set_ip;
    AppCompatEditText et_ip;
    AppCompatEditText et_subnet_mask;
    AppCompatEditText et_gateway_address;
    AppCompatEditText et_dns_address;
    TextView mSsidEditText;
    ClearableEditText mPasswordEditText;
    AppCompatButton mStartButton;
    TextView tv_config_log;

    /**
     * Binds the views, builds the dialogs and listeners, then registers for Wi-Fi and location
     * changes so the SSID field and Start button follow the phone's network state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomConfigWifiNewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_config_wifi_new);
        mNav = binding.navBar;
        mSsidEditText = binding.etSmartlinkSsid;
        mPasswordEditText = binding.etSmartlinkPwd;
        mStartButton = binding.acbStart;
        tv_config_log = binding.tvConfigLog;
        sc_ble_config = binding.scBleConfig;
        ll_auto_get_ip = binding.llAutoGetIp;
        sc_auto_get_ip = binding.scAutoGetIp;
        ll_manual_set_ip = binding.llManualSetIp;

        et_ip = binding.etIp;
        et_subnet_mask = binding.etSubnetMask;
        et_gateway_address = binding.etGatewayAddress;
        et_dns_address = binding.etDnsAddress;

        // Must be read before any path that can call closeThis, such as the location dialog's
        // cancel button.
        addDevice = getIntent().getBooleanExtra("addDevice", false);

        // initView runs first because it creates mWaitingDialog, which the Start listener and
        // later callbacks use.
        initView();
        setListener();
        locationDialog = new AlertDialog.Builder(this).setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.wifi_ad_location_msg)
                .setPositiveButton(getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The code 30 here is matched by the literal case 30 in onActivityResult.
                        startActivityForResult(intent, 30);
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                        closeThis();
                    }
                }).create();

        // On each network or location change, this refills the SSID from the current connection
        // and enables Start only when a real SSID is readable.
        mWifiChangedReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifiManager.getConnectionInfo();

                // A network id of -1 means no network is connected. Android reports "<unknown
                // ssid>" when it withholds the name, so that case also re-runs the permission and
                // location check and disables Start.
                if (info != null && info.getNetworkId() != -1) {
                    String ssid = info.getSSID();
                    if (!"<unknown ssid>".equals(ssid)) {
                        mSsidEditText.setText(WifiUtils.getWIFISSID(BleConfigNetJsonActivity.this));
                        mPasswordEditText.requestFocus();
                        mStartButton.setEnabled(true);
                    } else {
                        checkCustomPermissions();
                        mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
                        mSsidEditText.requestFocus();
                        mStartButton.setEnabled(false);

                        // Losing Wi-Fi during a session closes the progress dialog, which also
                        // stops later steps that require it to be showing.
                        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                            mWaitingDialog.dismiss();
                        }
                    }
                } else {
                    checkCustomPermissions();
                    mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
                    mSsidEditText.requestFocus();
                    mStartButton.setEnabled(false);

                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                }
            }
        };

        // NETWORK_IDS_CHANGED is added by its raw action string. On Android P and later, location
        // on/off changes are also watched, because SSID visibility depends on them.
        IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction("android.net.wifi.NETWORK_IDS_CHANGED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        // From Tiramisu on, the overload taking an export flag is used; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangedReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangedReceiver, intentFilter);
        }

        // The session log view starts hidden, although sbLog and its text are still updated during
        // a session.
        tv_config_log.setVisibility(View.GONE);
    }

    /**
     * Sets the title and back action, hides the Bluetooth-config row, shows the automatic-IP row,
     * and prepares the progress dialog and IP switch.
     */
    private void initView() {
        HideIMEUtil.wrap(this);
        mNav.setTitleString(getString(R.string.title_config_wifi));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeThis();
            }
        });
        findViewById(R.id.ll_ble_config_wifi).setVisibility(View.GONE);
        ll_auto_get_ip.setVisibility(View.VISIBLE);

        // The Cancel button and the dismiss listener have empty bodies, but the button still
        // closes the dialog. After that, steps gated on isShowing do nothing, while already queued
        // handler messages remain queued.
        mWaitingDialog = new ProgressDialog(this);
        mWaitingDialog.setTitle(getString(R.string.dialog_config_wifi_title));
        mWaitingDialog.setMessage(getString(R.string.dialog_config_wifi_tip));
        mWaitingDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        mWaitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            public void onDismiss(DialogInterface dialog) {
            }
        });
        // With cancelable set to false, the back key cannot close the dialog; only its Cancel
        // button or code can.
        mWaitingDialog.setCancelable(false);

        // Checked means automatic IP, so the manual fields are hidden. Start reads the switch
        // state, not the panel's visibility.
        sc_auto_get_ip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_manual_set_ip.setVisibility(View.GONE);
                } else {
                    ll_manual_set_ip.setVisibility(View.VISIBLE);
                }
            }
        });
        mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Asks for fine location with request code 10 when it is missing. If the permission is granted
     * but location services are off, it shows the location dialog; otherwise it refreshes the SSID
     * field.
     */
    private void checkCustomPermissions() {
        String[] permissions = {android.Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            AppLogger.d(TAG, "already have permission");
            if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                openLocation();
            } else {
                mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            }
        } else {
            AppLogger.e(TAG, "don't have permission");
            EasyPermissions
                    .requestPermissions(this, getString(R.string.wifi_location_permission), 10, permissions);
        }
    }

    // 跳到系统GPS开关界面
    private void openLocation() {
        // The isShowing guard keeps repeated broadcasts or Start presses from stacking the same
        // dialog.
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    /**
     * In the add-device flow, control passes to IntentUtil.startActivityAndFinish with
     * HomeActivity; otherwise the activity just finishes.
     */
    private void closeThis() {
        if (addDevice) {
            IntentUtil.startActivityAndFinish(mContext, HomeActivity.class);
        } else {
            finish();
        }
    }

    /**
     * 蓝牙数据接收回来，jsonStr里的result字段为配网或设置IP的结果。
     *
     * @param address
     * @param value
     */
    @Override
    public void onCharacteristicChanged(String address, byte[] value) {
        // to handle UI changing, you should check that this activity is in
        // foreground or not.
        if (!ActivityUtil.isForeground(this)) {
            return;
        }

        // Turns the notification payload into a string and parses it as a ConfigResponseBean. The
        // result field chooses the next step, and result values not listed in the switch are
        // ignored.
        String jsonStr = ByteUtils.bytesToString(value);
        AppLogger.i(LOG_TAG, "receive data -> " + jsonStr);
        // Received data is added to the session log only while a session is active.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            sbLog.append("接收数据：").append(jsonStr).append("\n");
            tv_config_log.setText(sbLog.toString());
        }
        Gson gson = new Gson();
        ConfigResponseBean responseBean = gson.fromJson(jsonStr, ConfigResponseBean.class);

        if (responseBean != null) {
            String result = responseBean.getResult();
            switch (result) {
                case "connect success":
                    // Cancels the pending 30 s credential resend so a successful device is not
                    // sent the credentials again.
                    mHandler.removeMessages(MSG_CONFIG_WIFI_RESEND);
                    Message msg = new Message();
                    msg.arg1 = value[5];
                    msg.what = MSG_CONFIG_WIFI_SUCCESS;
                    // After 100 ms, handleCallBack resets the retry counter and starts the IP
                    // stage through bleConfigIP.
                    mHandler.sendMessageDelayed(msg, 100);
                    break;
                case "connect failed":
                    // Failure also cancels the resend, so no second credential attempt follows a
                    // reported failure.
                    mHandler.removeMessages(MSG_CONFIG_WIFI_RESEND);
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    break;
                case "set ip success":
                    // Cancels the 2 s IP resend before finishing. The confirm button sets
                    // RESULT_OK and then leaves through closeThis.
                    mHandler.removeMessages(MSG_CONFIG_IP_RESEND);
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    new AlertDialog
                            .Builder(mContext)
                            .setTitle(R.string.label_wifi_config_tips_title)
                            .setMessage(getString(R.string.label_wifi_config_tips_content))
                            .setPositiveButton(getResources().getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    setResult(RESULT_OK);
                                    closeThis();
                                }
                            }).show().setCancelable(false);
                    break;
                case "set ip failed":
                    // Stops further IP resends and ends the session with a failure toast.
                    mHandler.removeMessages(MSG_CONFIG_IP_RESEND);
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            // Reached when Gson yields no object, for example when the payload is empty.
            Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts DEVICE_DISCONNECTED or DEVICE_CONNECTED one second later, carrying the device.
     * handleCallBack then filters by the target address. The connecting and disconnecting states
     * are only logged.
     */
    @Override
    public void onConnectionStateChange(BluetoothDevice device, int newState) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (!ActivityUtil.isForeground(this)) {
            return;
        }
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

    /**
     * Requests a 128-byte MTU once the needed UUIDs are available. The request result is only
     * logged, and the flow continues in onMtuChanged.
     */
    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        // to handle UI changing, you should check that this activity is in
        // foreground or not.
        if (!ActivityUtil.isForeground(this)) {
            return;
        }
        AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
        if (CommonBluetoothUuid.uuidA00a.getUuid() != null && CommonBluetoothUuid.uuidB002.getUuid() != null) {
            // mtu最大可设置为517。
            boolean isSet = BleManager.service.requestMtu(device.getAddress(), 128);
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu " + isSet);
        }
    }

    /**
     * Enables notifications on characteristic B002 of service A00a so that replies reach
     * onCharacteristicChanged. It then schedules DEVICE_SERVICES_DISCOVERED one second later to
     * send the credentials. The mtu and status values are not examined.
     */
    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
        // to handle UI changing, you should check that this activity is in
        // foreground or not.
        if (!ActivityUtil.isForeground(this)) {
            return;
        }
        AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
        if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidB002.getUuid() != null) {
            BleManager.enableNotify(device.getAddress(), CommonBluetoothUuid.uuidA00a.getUuid().toString(), CommonBluetoothUuid.uuidB002.getUuid().toString());
            Message msg = new Message();
            msg.what = DEVICE_SERVICES_DISCOVERED;
            msg.obj = device;
            mHandler.sendMessageDelayed(msg, 1000);
        }
    }

    /**
     * Sends the SSID and password as one JSON object to the target device, then arms a 30 s resend
     * that a "connect success" or "connect failed" reply cancels.
     */
    private void bleConfigNet() {
        SSIDAndPWDBean pwdBean = new SSIDAndPWDBean();
        pwdBean.setSsid(ssid);
        pwdBean.setPwd(pwd);

        Gson gson = new Gson();
        String ssidAndPWDJson = gson.toJson(pwdBean);
        // Only the SSID is logged, so the password stays out of the log.
        AppLogger.i(LOG_TAG, "ssidAndPWDJson -> ssid: " + ssid);
        // String.getBytes uses the platform default charset, which is UTF-8 on Android.
        sendData(mac, ssidAndPWDJson.getBytes());

        mHandler.sendEmptyMessageDelayed(MSG_CONFIG_WIFI_RESEND, 30 * 1000);
    }

    /**
     * Sends ip, gw, mask and dns as JSON. With automatic IP, all four are the empty strings set by
     * Start. A resend is armed after 2 s unless a "set ip" reply cancels it, so two tries span
     * about 4 s.
     */
    private void bleConfigIP() {
        ConfigWifiIPBean configWifiIPBean = new ConfigWifiIPBean();
        configWifiIPBean.setIp(ip);
        configWifiIPBean.setGw(gatewayAddress);
        configWifiIPBean.setMask(subnetMask);
        configWifiIPBean.setDns(dnsAddress);

        Gson gson = new Gson();
        String configWifiIPJson = gson.toJson(configWifiIPBean);
        AppLogger.i(LOG_TAG, "configWifiIPJson -> " + configWifiIPJson);
        sendData(mac, configWifiIPJson.getBytes());

        mHandler.sendEmptyMessageDelayed(MSG_CONFIG_IP_RESEND, 2 * 1000);
    }

    /**
     * Writes the payload to characteristic B003 of service A00a, while replies come back on B002.
     * If the first write returns false, one more write is tried. The returned value is the first
     * attempt's result.
     */
    private boolean sendData(String address, byte[] valueTmp) {

        String displayText = ByteUtils.bytesToDisplayString(valueTmp);
        AppLogger.i(LOG_TAG, "send data -> " + valueTmp.length + " bytes");
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            // The hex-style display form goes into the session log, while the system log records
            // only the byte count.
            sbLog.append("发送数据：").append(displayText).append("\n");
            tv_config_log.setText(sbLog.toString());
        }
        boolean result = BleManager.writeCharacteristic(address,
                CommonBluetoothUuid.uuidA00a.getUuid().toString(),
                CommonBluetoothUuid.uuidB003.getUuid().toString(),
                valueTmp);
        AppLogger.e(LOG_TAG, "蓝牙数据发送 " + result);
        if (!result) {
            BleManager.writeCharacteristic(address,
                    CommonBluetoothUuid.uuidA00a.getUuid().toString(),
                    CommonBluetoothUuid.uuidB003.getUuid().toString(),
                    valueTmp);
        }
        return result;
    }

    // 按钮事件监听
    private void setListener() {
        // Tapping the SSID field has no effect; its text comes from the current Wi-Fi connection
        // or a select-Wi-Fi result.
        mSsidEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are validated in order, and the first failure shows a toast and aborts.
                // Fields read before that point stay stored.
                ssid = mSsidEditText.getText().toString().trim();
                if (TextUtils.isEmpty(ssid)) {
                    Toast.makeText(mContext, "请先选择Wi-Fi网络！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty password is accepted and sent as is.
                pwd = mPasswordEditText.getText().toString().trim();

                if (!sc_auto_get_ip.isChecked()) {
                    ip = et_ip.getText().toString().trim();
                    // Each manual address must be non-empty and pass FormatCheckUtil.isIP.
                    if (TextUtils.isEmpty(ip) || !FormatCheckUtil.isIP(ip)) {
                        Toast.makeText(mContext, R.string.toast_input_right_ip, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    subnetMask = et_subnet_mask.getText().toString().trim();
                    if (TextUtils.isEmpty(subnetMask) || !FormatCheckUtil.isIP(subnetMask)) {
                        Toast.makeText(mContext, R.string.toast_input_subnet_mask, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    gatewayAddress = et_gateway_address.getText().toString().trim();
                    if (TextUtils.isEmpty(gatewayAddress) || !FormatCheckUtil.isIP(gatewayAddress)) {
                        Toast.makeText(mContext, R.string.toast_input_gateway_address, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    dnsAddress = et_dns_address.getText().toString().trim();
                    if (TextUtils.isEmpty(dnsAddress) || !FormatCheckUtil.isIP(dnsAddress)) {
                        Toast.makeText(mContext, R.string.toast_input_dns_address, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    ip = "";
                    subnetMask = "";
                    gatewayAddress = "";
                    dnsAddress = "";
                }

                // With Bluetooth off, this path only obtains the Android 12+ BLE permissions
                // (request code 11) or asks to enable Bluetooth. The user must press Start again
                // afterwards.
                if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        String[] permissions = {
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT
                        };
                        if (!EasyPermissions.hasPermissions(mContext, permissions)) {
                            EasyPermissions.requestPermissions(BleConfigNetJsonActivity.this,
                                    getString(R.string.msg_get_ble_permission), 11, permissions);
                        } else {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                        }
                    } else {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    }
                } else {

                    // Starts a fresh session log and dialog message. It also removes any pending
                    // timeout so that only the one posted at the end of this branch is live.
                    sbLog = new StringBuilder();
                    sbLog.append("正在搜索设备...").append("\n");
                    tv_config_log.setText(sbLog.toString());
                    mWaitingDialog.setMessage(getString(R.string.dialog_config_wifi_tip));
                    mHandler.removeMessages(MSG_CONFIG_WIFI_TIMEOUT);
                    // With no target yet, the dialog is shown and scanning starts. On Android 12+,
                    // this first requires the BLE permissions, then fine location, then location
                    // services switched on. Older versions scan without these checks here.
                    if (TextUtils.isEmpty(mac)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            String[] permissions = {
                                    Manifest.permission.BLUETOOTH_SCAN,
                                    Manifest.permission.BLUETOOTH_CONNECT
                            };
                            if (!EasyPermissions.hasPermissions(mContext, permissions)) {
                                EasyPermissions.requestPermissions(BleConfigNetJsonActivity.this,
                                        getString(R.string.msg_get_ble_permission), 11, permissions);
                            } else {
                                String[] locationPermissions = {android.Manifest.permission.ACCESS_FINE_LOCATION};
                                if (EasyPermissions.hasPermissions(mContext, locationPermissions)) {
                                    AppLogger.d(LOG_TAG, "already have permission");
                                    if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                                        openLocation();
                                    } else {
                                        mWaitingDialog.show();
                                        BleManager.startScan();
                                    }
                                } else {
                                    AppLogger.e(LOG_TAG, "don't have permission");
                                    EasyPermissions
                                            .requestPermissions(BleConfigNetJsonActivity.this, getString(R.string.logger_location_permission), 10, locationPermissions);
                                }
                            }
                        } else {
                            mWaitingDialog.show();
                            BleManager.startScan();
                        }
                    } else {
                        // If BleManager still lists the target as connected, credentials are sent
                        // at once. Otherwise, scanning stops and a reconnect starts, and the MTU
                        // chain sends the credentials later.
                        List<String> macStrList = BleManager.getConnectedDevices();
                        if (macStrList != null && macStrList.contains(mac)) {
                            mWaitingDialog.setMessage(getString(R.string.msg_connecting_wifi));
                            mWaitingDialog.show();

                            sbLog = new StringBuilder();
                            sbLog.append("蓝牙连接成功，MAC：" + mac).append("\n");
                            tv_config_log.setText(sbLog.toString());

                            resendWifiCount = 0;
                            bleConfigNet();
                        } else {
                            mWaitingDialog.show();
                            BleManager.stopScan();
                            BleManager.connect(mac);
                        }
                    }
                    // Posted on every path through this branch, including those that only
                    // requested a permission.
                    mHandler.sendEmptyMessageDelayed(MSG_CONFIG_WIFI_TIMEOUT, timeoutLength);
                }
            }
        });
    }

    /**
     * Receive activity result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three results: a chosen SSID, the Bluetooth enable prompt, and the return from
        // location settings.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SELECT_WIFI:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("ssid")) {
                        String ssid = bundle.getString("ssid", "");
                        mSsidEditText.setText(ssid);
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                }
                break;
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_open));
                    Toast.makeText(mContext, R.string.logger_bluetooth_open, Toast.LENGTH_SHORT).show();
                } else if (resultCode == RESULT_CANCELED) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_closed));
                    Toast.makeText(mContext, R.string.logger_bluetooth_closed, Toast.LENGTH_SHORT).show();
                }
                break;
            case 30:
                // The location case checks the real location state instead of resultCode.
                if (BluetoothSupportChecker.isLocationEnabled(mContext)) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_open));
                    Toast.makeText(mContext, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                } else {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_closed));
                    Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Runs the delayed steps posted by the BLE callbacks, reply handling and resend timers, all on
     * the handler's thread.
     */
    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            case DEVICE_DISCONNECTED:
                // 对广播中的地址进行判断过滤，只处理当前设备
                if (((BluetoothDevice) msg.obj).getAddress().equals(mac)) {
                    AppLogger.e(TAG, "蓝牙断开连接！");
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                        Toast.makeText(mContext, "蓝牙断开连接，请确保设备蓝牙已打开，并重试！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case DEVICE_SERVICES_DISCOVERED:
                // Credentials go out only while a session is active, so a late MTU callback after
                // Cancel sends nothing.
                if (((BluetoothDevice) msg.obj).getAddress().equals(mac)) {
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
                // When arg1 is 0, the log is refreshed and the method returns with the dialog kept
                // open. Values 1 and 2 log and show their message, and every non-zero value then
                // closes the dialog.
                switch (msg.arg1) {
                    case 0:
                        tv_config_log.setText(sbLog.toString());
                        return;
                    case 1:
                        sbLog.append("协议格式错误").append("\n");
                        tv_config_log.setText(sbLog.toString());
                        Toast.makeText(mContext, "协议格式错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        sbLog.append("连接路由器失败，请检查密码是否输入有误").append("\n");
                        tv_config_log.setText(sbLog.toString());
                        Toast.makeText(mContext, "连接路由器失败，请检查密码是否输入有误", Toast.LENGTH_SHORT).show();
                        break;
                }
                if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                    mWaitingDialog.dismiss();
                }
                break;
            case MSG_CONFIG_WIFI_TIMEOUT:
                if (timeout) {
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    // The message depends on whether any device was found: an empty mac means
                    // scanning never matched a device.
                    if (TextUtils.isEmpty(mac)) {
                        Toast.makeText(mContext, "未搜索到设备，请确保设备已进入配网模式！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, getString(R.string.hiflying_smartlinker_timeout), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case MSG_CONFIG_IP_RESEND:
                // This is the IP-stage retry; the counter rule is described at resendWifiCount.
                if (++resendWifiCount < 2) {
                    bleConfigIP();
                } else {
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            case MSG_CONFIG_WIFI_RESEND:
                // This is the Wi-Fi retry: the first resend comes 30 s after the initial send, and
                // the second expiry at 60 s fails the stage.
                if (++resendWifiCount < 2) {
                    bleConfigNet();
                } else {
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            case MSG_CONFIG_WIFI_SUCCESS:

                // The counter restarts so that the IP stage gets its own two tries.
                resendWifiCount = 0;
                bleConfigIP();
                break;
        }
    }

    /**
     * The screen is kept on only while the activity is in the foreground; the flag is restored in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Repeats the receiver's SSID check each time the screen returns, without triggering the
     * permission flow.
     */
    @Override
    public void onResume() {
        super.onResume();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WifiManager wm = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();

        if (info != null && info.getNetworkId() != -1 && !"<unknown ssid>".equals(info.getSSID())) {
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
    public void onDestroy() {
        super.onDestroy();
        SmartBleControllerService service = BleManager.service;
        if (service != null) {
            // This closes every GATT of BleManager.service, which is reached through a static field
            // and so is not owned by this activity alone.
            service.closeAllGatts();
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so that case is caught and logged.
        try {
            unregisterReceiver(mWifiChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收按键事件
     */
    @Override
    public void onBackPressed() {
        // closeThis runs only when ActivityBackHelper.handleBackPress returns false.
        if (!ActivityBackHelper.handleBackPress(this)) {
            closeThis();
        }
    }

    /**
     * Passes the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * A location grant (code 10) only shows a toast; the user must press Start again to continue.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //当授权了，执行该方法
        if (requestCode == 10) {
            Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
        } else if (requestCode == 11) {
            Toast.makeText(this, R.string.granted_ble_permission, Toast.LENGTH_SHORT).show();
            // After the BLE grant, enabling Bluetooth is asked for when it is off. Otherwise
            // scanning starts straight away, without the dialog or the location check that Start
            // does.
            if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else {
                BleManager.startScan();
            }
        }
    }

    /**
     * When the user chose "don't ask again" for the denied group, EasyPermissions'
     * AppSettingsDialog points them to the app settings screen.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //当拒绝之后，执行该方法
        if (requestCode == 10) {
            Toast.makeText(BleConfigNetJsonActivity.this, getString(R.string.wifi_location_permission), Toast.LENGTH_SHORT).show();
            List<String> permissions = new ArrayList<String>();
            permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (EasyPermissions
                    .somePermissionPermanentlyDenied(BleConfigNetJsonActivity.this, permissions)) {
                new AppSettingsDialog.Builder(BleConfigNetJsonActivity.this)
                        .setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show();
            }
        } else if (requestCode == 11) {
            List<String> permissions = new ArrayList<String>();
            permissions.add(Manifest.permission.BLUETOOTH_SCAN);
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (EasyPermissions
                    .somePermissionPermanentlyDenied(BleConfigNetJsonActivity.this, permissions)) {
                new AppSettingsDialog.Builder(BleConfigNetJsonActivity.this)
                        .setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show();
            }
        }
    }

    /**
     * The local mac shadows the field. With no target yet, the first device whose name contains
     * "800W-V2" and whose scan record hex contains "020105" becomes the target, and scanning stops
     * while a connection starts.
     */
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        String mac = device.getAddress();
        AppLogger.e(TAG, "mac：" + mac + " name：" + device.getName());
        if (TextUtils.isEmpty(this.mac)) {
            String hexString = ByteUtils.bytesToHex(scanRecord);
            if (!TextUtils.isEmpty(device.getName())) {
                if (device.getName().contains("800W-V2") && hexString.contains("020105")) {
                    if (mWaitingDialog != null) {
                        sbLog.append("正在连接设备...").append("\n");
                        tv_config_log.setText(sbLog.toString());
                        mWaitingDialog.setMessage("正在连接设备，请稍后...");
                    }
                    this.mac = mac;
                    BleManager.stopScan();
                    BleManager.connect(this.mac);
                }
            }
        } else {
            // Once a target is set, only that address triggers another stop and connect, for
            // example during a scan run after a disconnect.
            if (mac.equals(this.mac)) {
                BleManager.stopScan();
                BleManager.connect(this.mac);
            }
        }
    }

    @Override
    public void onLeScanStarted() {
        AppLogger.d(LOG_TAG, "onLeScanStarted");
    }

    /**
     * Scanning is restarted whenever it stops without a target, so it keeps repeating until a
     * matching device is found.
     */
    @Override
    public void onLeScanStoped() {
        if (TextUtils.isEmpty(mac)) {
            BleManager.startScan();
        }
    }

    /**
     * On Android 12+, this starts a scan only with the BLE permissions. Otherwise it requests them
     * with code 11, and onPermissionsGranted then scans or asks to enable Bluetooth.
     */
    @Override
    public void retrieveConnectedDevices() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] permissions = {
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
            if (!EasyPermissions.hasPermissions(mContext, permissions)) {
                EasyPermissions.requestPermissions(BleConfigNetJsonActivity.this,
                        getString(R.string.msg_get_ble_permission), 11, permissions);
            } else {
                BleManager.startScan();
            }
        } else {
            BleManager.startScan();
        }
    }
}
