/*
 * Configures a BLE Wi-Fi module from the phone: it finds the device over Bluetooth LE, sends it
 * the phone's current SSID and password, and reports the outcome. Pressing Start checks Bluetooth,
 * permissions and location, then scans. The first device whose name contains "DTU" is connected,
 * and the MTU and notification setup follow. After that, bleConfigNet writes a CRC-framed
 * credentials packet. Replies arrive in onCharacteristicChanged: a 0x52 frame reports the Wi-Fi
 * result, and a 0x53 exchange delivers a GUID and ends the flow. BLE callbacks post delayed
 * messages that handleCallBack acts on, sharing mac, ssid, pwd, sbLog and the waiting dialog, and
 * a 60 s timeout message bounds the whole run.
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
import android.widget.TextView;
import android.widget.Toast;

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

import androidx.databinding.DataBindingUtil;
import unnamed.OnConnectListener;
import unnamed.BleDataUtils;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.ActivityBackHelper;
import unnamed.OnLeScanListener;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.BluetoothSupportChecker;

public class Emc3080BleConfigNetActivity extends BaseBTControllerActivity implements EasyPermissions.PermissionCallbacks, OnConnectListener,
        OnLeScanListener, OnMtuChangedListener, BleDeviceListener, OnServicesDiscoveredListener {
    private static final String TAG = "BleConfigNetActivity";
    /**
     * Request code for the Wi-Fi picker result, whose "ssid" extra is copied into the SSID field
     * in onActivityResult.
     */
    public static final int REQUEST_SELECT_WIFI = 31;
    /**
     * Request code 32 (0x20) for the system enable-Bluetooth prompt; its result only produces a
     * toast, so the user must press Start again.
     */
    public static final int REQUEST_ENABLE_BT = 0x20;

    NavigationBar mNav;
    TextView mSsidEditText;
    ClearableEditText mPasswordEditText;
    AppCompatButton mStartButton;
    TextView tv_config_log;


    /**
     * Captured, trimmed, on each Start press and encoded by bleConfigNet; they start empty so the
     * frame builder never sees null from the defaults.
     */
    private String ssid = "", pwd = "";
    private BroadcastReceiver mWifiChangedReceiver;
    private ProgressDialog mWaitingDialog;
    /**
     * Empty until onLeScan picks a device. Once set, later Start presses skip scanning and either
     * reuse a live connection or reconnect to this address; nothing here clears it.
     */
    private String mac;
    /**
     * 60,000 ms: how long after Start the MSG_CONFIG_WIFI_TIMEOUT message fires.
     */
    private final int timeoutLength = 1000 * 60;
    /**
     * Turned false by the first 0x53 reply so a pending timeout no longer dismisses the dialog or
     * toasts; nothing here sets it back to true.
     */
    private boolean timeout = true;
    /**
     * Ten GUID bytes from the 16-byte 0x53 reply, formatted two digits per byte; passed to
     * AddDeviceActivity on success.
     */
    private String guid;

    /**
     * Codes for messages posted with mHandler and dispatched in handleCallBack.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    private static final int MSG_CONFIG_WIFI_TIMEOUT = 204;
    private static final int MSG_CONFIG_RECEIVER_DATA = 205;
    private static final int MSG_CONFIG_WIFI = 207;
    private static final int MSG_CONFIG_GET_GUID_SUCCESS = 208;
    private boolean addDevice;
    private String machineCode;
    private String typeName;
    private boolean newPlatform;
    /**
     * Count of MSG_CONFIG_WIFI retries; reset to 0 before each first credentials send.
     */
    private int resendWifiCount;
    /**
     * On-screen transcript of the run, replaced with a fresh builder when a search starts or an
     * existing connection is reused.
     */
    private StringBuilder sbLog = new StringBuilder();

    /**
     * Built once in onCreate and shown by openLocation when location services are off, since
     * scanning and reading the SSID need them.
     */
    private AlertDialog locationDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBleConfigNetBinding binding = (ActivityBleConfigNetBinding) DataBindingUtil.setContentView(this, R.layout.activity_ble_config_net);
        mNav = binding.navBar;
        mSsidEditText = binding.etSmartlinkSsid;
        mPasswordEditText = binding.etSmartlinkPwd;
        mStartButton = binding.acbStart;
        tv_config_log = binding.tvConfigLog;
        Intent extra = getIntent();
        // Flags only load when an "addDevice" extra exists; machineCode and typeName additionally
        // need a "machineCode" extra, else they stay null.
        if (extra.getExtras() != null && extra.getExtras().containsKey("addDevice")) {
            addDevice = extra.getBooleanExtra("addDevice", false);
            newPlatform = extra.getBooleanExtra("newPlatform", false);
            if (extra.getExtras().containsKey("machineCode")) {
                machineCode = extra.getStringExtra("machineCode");
                typeName = extra.getStringExtra("typeName");
            }
        }
        initView();
        setListener();
        // Confirm opens the system location settings under request code 30; cancel finishes the
        // activity, since nothing can proceed without location.
        locationDialog = new AlertDialog.Builder(this).setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.wifi_ad_location_msg)
                .setPositiveButton(getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 30);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                })
                .create();
        // Listen to wifi ssid change.
        mWifiChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // On recent Android versions the SSID reads as "<unknown ssid>" without location
                // permission or with location off, so that case is treated like no Wi-Fi and Start
                // is disabled.
                if (wifiInfo == null || wifiInfo.getNetworkId() == -1 || "<unknown ssid>".equals(wifiInfo.getSSID())) {
                    // Requests location permission or the location dialog so the SSID can be read
                    // once the user complies.
                    checkCustomPermissions();
                    mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
                    mSsidEditText.requestFocus();
                    mStartButton.setEnabled(false);
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                } else {
                    mSsidEditText.setText(WifiUtils.getWIFISSID(Emc3080BleConfigNetActivity.this));
                    mPasswordEditText.requestFocus();
                    mStartButton.setEnabled(true);
                }
            }

        };
        // Network-state and network-id changes cover joining or leaving a Wi-Fi network while this
        // screen is open.
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        // From Android P the location provider change is also watched, because turning location on
        // makes the SSID readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        // Android 13 added the flags overload; exported lets these system broadcasts reach the
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(mWifiChangedReceiver, filter, Context.RECEIVER_EXPORTED);
        else
            registerReceiver(mWifiChangedReceiver, filter);
    }

    private void initView() {
        HideIMEUtil.wrap(this);
        // Setup toolbar
        mNav.setTitleString(getString(R.string.title_config_wifi));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Progress dialog shown for the whole run. Most callbacks act only while it is showing, so
        // dismissing it halts later steps such as sending credentials after discovery.
        mWaitingDialog = new ProgressDialog(this);
        mWaitingDialog.setTitle(getString(R.string.dialog_config_wifi_title));
        mWaitingDialog.setMessage(getString(R.string.dialog_config_wifi_tip));
        // The empty listener still gives a Cancel button, which dismisses the dialog as
        // AlertDialog buttons do by default.
        mWaitingDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        mWaitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // Back and outside touches cannot dismiss it; only the Cancel button or code can.
        mWaitingDialog.setCancelable(false);
        mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private boolean sendData(final String address, final byte[] data) {
        // Hex form feeds both the log and the on-screen transcript; byte 1 identifies the frame
        // type.
        String hex = BleDataUtils.bytesToHex(data);
        // Wi-Fi config frames (0x52) carry the password, so only their length is logged.
        AppLogger.i(LOG_TAG, "send data -> " + (data.length > 1 && data[1] == 0x52 ? data.length + " bytes" : hex));
        // Frames are added to the transcript only while a run is in progress (the dialog is
        // showing).
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            sbLog.append("发送数据：" + hex).append("\n");
            tv_config_log.setText(sbLog.toString());
        }
        // Writes to characteristic fed7 of service fff0 on the device at address; the boolean from
        // BleManager is returned unchanged.
        return BleManager.writeCharacteristic(address, CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFed7.getUuid().toString(), data);
    }

    private void setListener() {
        mSsidEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty SSID stops here with a toast; the field holds a placeholder text when
                // there is no Wi-Fi, but Start is disabled then.
                ssid = mSsidEditText.getText().toString().trim();
                if (TextUtils.isEmpty(ssid)) {
                    Toast.makeText(mContext, "请先选择Wi-Fi网络！", Toast.LENGTH_SHORT).show();
                }
                // If bluetooth is off, show enable dialog.
                else {
                    pwd = mPasswordEditText.getText().toString().trim();
                    // With Bluetooth off, only the enable prompt or the permission request
                    // happens; no scan or timeout is scheduled, so Start must be pressed again.
                    if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
                        // Android 12+ needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT before the enable
                        // prompt; request code 11 is resumed in onPermissionsGranted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            String[] perms = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                            if (!EasyPermissions.hasPermissions(mContext, perms)) {
                                EasyPermissions.requestPermissions(Emc3080BleConfigNetActivity.this, getString(R.string.msg_get_ble_permission),
                                        11, perms);
                            } else {
                                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                            }
                        } else {
                            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                        }
                    } else {
                        // Bluetooth is on: reset the transcript and show the dialog first, because
                        // later callbacks check that the dialog is showing.
                        sbLog = new StringBuilder();
                        sbLog.append("正在搜索设备...").append("\n");
                        tv_config_log.setText(sbLog.toString());
                        mWaitingDialog.setMessage("正在搜索设备，请稍后...");
                        mWaitingDialog.show();
                        mHandler.removeMessages(MSG_CONFIG_WIFI_TIMEOUT);
                        // Addresses of devices BleManager reports as connected; used only when a
                        // mac was already chosen.
                        List<String> devs = BleManager.getConnectedDevices();
                        // No device chosen yet: scan, gated on Android 12+ by Bluetooth
                        // permissions, then fine location permission (code 10), then location
                        // services being on.
                        if (TextUtils.isEmpty(mac)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                String[] perms = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                                if (!EasyPermissions.hasPermissions(mContext, perms)) {
                                    EasyPermissions.requestPermissions(Emc3080BleConfigNetActivity.this, getString(R.string.msg_get_ble_permission),
                                            11, perms);
                                } else {
                                    String[] permsLocation = {Manifest.permission.ACCESS_FINE_LOCATION};
                                    if (EasyPermissions.hasPermissions(mContext, permsLocation)) {
                                        AppLogger.d(LOG_TAG, "already have permission");
                                        if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                                            openLocation();
                                        } else {
                                            BleManager.startScan();
                                        }
                                    } else {
                                        AppLogger.e(LOG_TAG, "don't have permission");
                                        EasyPermissions.requestPermissions(Emc3080BleConfigNetActivity.this, getString(R.string.logger_location_permission), 10, permsLocation);
                                    }
                                }
                            } else {
                                // Below Android 12 the scan starts without the location checks
                                // here.
                                BleManager.startScan();
                            }
                        } else {
                            // The chosen device is still connected, so the credentials frame is
                            // sent at once instead of waiting for discovery and MTU callbacks.
                            if (devs != null && devs.contains(mac)) {
                                mWaitingDialog.setMessage(getString(R.string.msg_connecting_wifi));
                                sbLog = new StringBuilder();
                                sbLog.append("蓝牙连接成功，MAC：" + mac).append("\n");
                                tv_config_log.setText(sbLog.toString());
                                resendWifiCount = 0;
                                bleConfigNet();
                            } else {
                                // Scanning is stopped before connecting; onConnectionStateChange
                                // and onServicesDiscovered take over from here.
                                BleManager.stopScan();
                                BleManager.connect(mac);
                            }
                        }
                        // The timeout is restarted on every branch, including when a permission or
                        // location prompt interrupted the search.
                        mHandler.removeMessages(MSG_CONFIG_WIFI_TIMEOUT);
                        mHandler.sendEmptyMessageDelayed(MSG_CONFIG_WIFI_TIMEOUT, timeoutLength);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen is kept on only while this activity is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Same test as the Wi-Fi receiver but without the permission request, so returning from
        // settings refreshes the SSID field and Start button.
        if (wifiInfo == null || wifiInfo.getNetworkId() == -1 || "<unknown ssid>".equals(wifiInfo.getSSID())) {
            mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
            mSsidEditText.requestFocus();
            mStartButton.setEnabled(false);
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
        } else {
            mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            mPasswordEditText.requestFocus();
            mStartButton.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request codes started by this activity: 31 picker, 32 enable
        // Bluetooth, 30 location settings.
        switch (requestCode) {
            case REQUEST_SELECT_WIFI:
                if (resultCode == Activity.RESULT_OK) {
                    // Assumes data is non-null whenever the result is RESULT_OK.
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
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_closed));
                    Toast.makeText(mContext, R.string.logger_bluetooth_closed, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            // Return from the location settings opened by locationDialog; it only reports the new
            // state, and the user presses Start again to scan.
            case 30:
                if (BluetoothSupportChecker.isLocationEnabled(mContext)) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_open));
                    Toast.makeText(mContext, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                } else {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_closed));
                    Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    /**
     * Runs from the Wi-Fi receiver when no SSID is readable: with permission and location on, it
     * retries the SSID; otherwise it shows the location dialog or requests permission under code
     * 10.
     */
    private void checkCustomPermissions() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};

        if (EasyPermissions.hasPermissions(this, perms)) {
            AppLogger.d("BleConfigNetActivity", "already have permission");
            if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                openLocation();
            } else {
                mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            }
        } else {
            AppLogger.e("BleConfigNetActivity", "don't have permission");
            EasyPermissions.requestPermissions(this, getString(R.string.wifi_location_permission), 10, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {
        // Code 10 is location and code 11 is Bluetooth. A location grant during a search goes on
        // with it. A Bluetooth grant asks to enable Bluetooth when it is off, and otherwise starts
        // scanning right away.
        if (requestCode == 10) {
            Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                    openLocation();
                } else {
                    BleManager.startScan();
                }
            }
        } else if (requestCode == 11) {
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
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        // Denial only toasts; when the permission is permanently denied, the app settings dialog
        // is offered because the system prompt will no longer appear.
        if (requestCode == 10) {
            Toast.makeText(this, getString(R.string.wifi_location_permission), Toast.LENGTH_SHORT).show();
            List<String> shouldAskAgain = new ArrayList<String>();
            shouldAskAgain.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, shouldAskAgain))
            {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again)).build().show();
            }
        } else if (requestCode == 11) {
            List<String> shouldAskAgain = new ArrayList<String>();
            // Code 11 covers both Bluetooth permissions, so either being permanently denied leads
            // to the settings dialog.
            shouldAskAgain.add(Manifest.permission.BLUETOOTH_SCAN);
            shouldAskAgain.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, shouldAskAgain))
            {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again)).build().show();
            }
        }
    }

    private void openLocation() {
        // Guard against stacking a second show on an already visible dialog.
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    /**
     * Builds the credentials frame: header 0x01 0x52, two length bytes, then SSID length and
     * bytes, then password length and bytes, and two CRC bytes. For ssid "ab" and pwd "xyz",
     * dataLength is 7, the pre-CRC array is 11 bytes and the sent frame is 13, with CRC at indexes
     * 11 and 12.
     */
    private void bleConfigNet() {
        // Null guards let the frame be built even if the fields were cleared; an empty SSID
        // encodes as length byte 0.
        if (ssid == null)
            ssid = "";
        if (pwd == null) {
            pwd = "";
        }
        // getBytes uses the platform default charset, so the length bytes count encoded bytes, not
        // characters.
        byte[] ssidByte = ssid.getBytes();
        byte[] pwdByte = pwd.getBytes();
        // Payload: ssid length byte, ssid, password length byte, password
        int dataLength = 2 + ssidByte.length + pwdByte.length;
        // 4 header bytes plus the payload; in the "ab"/"xyz" example, indexes 0–3 header, 4 ssid
        // length, 5–6 ssid, 7 pwd length, 8–10 pwd.
        byte[] sendDataNoCRC = new byte[4 + dataLength];
        sendDataNoCRC[0] = 0x01;
        sendDataNoCRC[1] = 0x52;
        // Only the first two bytes returned by intToBytes are used as the length field, so
        // dataLength is assumed to fit in them.
        byte[] lengthBytes = BleDataUtils.intToBytes(dataLength);
        sendDataNoCRC[2] = lengthBytes[0];
        sendDataNoCRC[3] = lengthBytes[1];
        // The byte cast keeps the low 8 bits, so lengths above 127 appear as negative Java bytes
        // and above 255 wrap.
        sendDataNoCRC[4] = (byte) ssidByte.length;
        for (int i = 0; i < ssidByte.length; i++) {
            sendDataNoCRC[5 + i] = ssidByte[i];
        }
        // Both branches write the password length byte; an empty password yields a single 0x00
        // after the SSID.
        if (pwdByte.length > 0) {
            sendDataNoCRC[5 + ssidByte.length] = (byte) pwdByte.length;
            for (int j = 0; j < pwdByte.length; j++) {
                sendDataNoCRC[5 + ssidByte.length + 1 + j] = pwdByte[j];
            }
        } else {
            sendDataNoCRC[5 + ssidByte.length] = (byte) 0x00;
        }
        // dataLength + 6 equals the pre-CRC length plus 2 CRC bytes.
        byte[] sendData = new byte[dataLength + 6];
        for (int i = 0; i < sendDataNoCRC.length; i++) {
            sendData[i] = sendDataNoCRC[i];
        }
        // The CRC covers the header and payload but not itself; crc[0] and crc[1] are appended in
        // that order.
        byte[] crc = BleControllerCRC.getCRC(sendDataNoCRC);
        sendData[dataLength + 4] = crc[0];
        sendData[dataLength + 5] = crc[1];
        sendData(mac, sendData);
    }

    private void getGuidSuccess() {
        // Fixed acknowledgement frame 01 53 00 02 00 00 sent after the GUID arrives; with its 2
        // CRC bytes it is 8 bytes long.
        byte[] sendDataNoCRC = {0x01, 0x53, 0x00, 0x02, 0x00, 0x00};
        byte[] sendData = new byte[sendDataNoCRC.length + 2];
        for (int i = 0; i < sendDataNoCRC.length; i++) {
            sendData[i] = sendDataNoCRC[i];
        }
        byte[] crc = BleControllerCRC.getCRC(sendDataNoCRC);
        sendData[6] = crc[0];
        sendData[7] = crc[1];
        sendData(mac, sendData);
    }

    @Override
    public void onBackPressed() {
        // Finishes only when ActivityBackHelper reports it did not handle the press.
        if (!ActivityBackHelper.handleBackPress(this)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes every GATT held by the BLE service so the device connection does not outlive the
        // screen.
        if (BleManager.service != null) {
            BleManager.service.closeAllGatts();
        }
        // Any exception from unregistering is printed rather than thrown, so destruction
        // completes.
        try {
            unregisterReceiver(mWifiChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void retrieveConnectedDevices() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] perms = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            if (!EasyPermissions.hasPermissions(mContext, perms)) {
                EasyPermissions.requestPermissions(Emc3080BleConfigNetActivity.this, getString(R.string.msg_get_ble_permission),
                        11, perms);
            } else {
                BleManager.startScan();
            }
        } else {
            BleManager.startScan();
        }
    }

    @Override
    public void handleCallBack(Message msg) {
        // Runs posted steps of the flow; the BLE callbacks post with a 1 s delay and reply
        // handling with 100 ms.
        switch (msg.what) {
            case MSG_CONFIG_GET_GUID_SUCCESS:
                // Sends the 0x53 acknowledgement 100 ms after a GUID reply.
                getGuidSuccess();
                break;

            case DEVICE_DISCONNECTED:
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                // Only the chosen device matters; a disconnect during a run ends it with a failure
                // toast.
                if (device.getAddress().equals(mac)) {
                    AppLogger.e("BleConfigNetActivity", "蓝牙断开连接！");
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                        Toast.makeText(mContext, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case DEVICE_SERVICES_DISCOVERED:
                BluetoothDevice dev = (BluetoothDevice) msg.obj;
                // Services and MTU are ready for the chosen device; credentials go out only if the
                // run was not cancelled.
                if (dev.getAddress().equals(mac)) {
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.setMessage(getString(R.string.msg_connecting_wifi));
                        sbLog.append("蓝牙连接成功，设备正在连接WiFi，请稍后...").append("\n");
                        tv_config_log.setText(sbLog.toString());
                        // Starts the retry count for this attempt before the first frame is sent.
                        resendWifiCount = 0;
                        bleConfigNet();
                    }
                }
                break;
            case MSG_CONFIG_RECEIVER_DATA:
                // arg1 is the status byte of the 0x52 reply: 0 only refreshes the transcript and
                // waits for the 0x53 exchange; 1 and 2 log an error, and every non-zero value ends
                // the run.
                if (msg.arg1 == 0) {
                    tv_config_log.setText(sbLog.toString());
                } else {
                    if (msg.arg1 == 1) {
                        sbLog.append("协议格式错误").append("\n");
                        tv_config_log.setText(sbLog.toString());
                        Toast.makeText(mContext, "协议格式错误", Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 == 2) {
                        sbLog.append("连接路由器失败，请检查密码是否输入有误").append("\n");
                        tv_config_log.setText(sbLog.toString());
                        Toast.makeText(mContext, "连接路由器失败，请检查密码是否输入有误", Toast.LENGTH_SHORT).show();
                    }
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                }
                break;
            case MSG_CONFIG_WIFI:
                // Counted before comparing, so from 0 the first two MSG_CONFIG_WIFI resend (counts
                // 1 and 2) and the third (count 3) gives up: at most three credential frames per
                // attempt.
                resendWifiCount++;
                if (resendWifiCount < 3) {
                    bleConfigNet();
                } else {
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            case MSG_CONFIG_WIFI_TIMEOUT:
                // Skipped once a 0x53 reply arrived. The toast tells apart never finding a device
                // (mac empty) from finding one that did not finish in time.
                if (timeout) {
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    if (TextUtils.isEmpty(mac)) {
                        Toast.makeText(mContext, "未搜索到设备，请确保设备已进入配网模式！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, getString(R.string.hiflying_smartlinker_timeout), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Local mac is the scanned address; this.mac is the chosen one, so the two are compared
        // rather than confused.
        String mac = device.getAddress();
        AppLogger.e("BleConfigNetActivity", "mac：" + mac + " name：" + device.getName());
        // With no device chosen, the first scanned device whose name contains "DTU" is taken;
        // unnamed devices are skipped.
        if (TextUtils.isEmpty(this.mac)) {
            BleDataUtils.parseScanRecord(scanRecord);
            if (!TextUtils.isEmpty(device.getName()) && device.getName().contains("DTU")) {
                if (mWaitingDialog != null) {
                    sbLog.append("正在连接设备...").append("\n");
                    tv_config_log.setText(sbLog.toString());
                    mWaitingDialog.setMessage("正在连接设备，请稍后...");
                }
                this.mac = mac;
                BleManager.stopScan();
                BleManager.connect(this.mac);
            }
        } else {
            // A known device seen again in a scan is reconnected, stopping the scan first.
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

    @Override
    public void onLeScanStoped() {
        // Scanning restarts whenever it stops before a device is chosen, so the search runs until
        // selection, the timeout, or destruction.
        if (TextUtils.isEmpty(mac)) {
            BleManager.startScan();
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        // Connection events are ignored while this activity is not in the foreground.
        if (ActivityUtil.isForeground(this)) {
            if (status == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message message = new Message();
                message.what = DEVICE_DISCONNECTED;
                message.obj = device;
                // The disconnect is reported 1 s later through DEVICE_DISCONNECTED, which checks
                // the address against mac.
                mHandler.sendMessageDelayed(message, 1000L);
            } else if (status == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (status == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message message = new Message();
                message.what = DEVICE_CONNECTED;
                message.obj = device;
                // DEVICE_CONNECTED has no case in handleCallBack; the flow continues from
                // onServicesDiscovered instead.
                mHandler.sendMessageDelayed(message, 1000L);
            } else if (status == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            // After the MTU change, notifications on fed8 of service fff0 are enabled so replies
            // reach onCharacteristicChanged; then credentials are sent 1 s later via
            // DEVICE_SERVICES_DISCOVERED.
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFed8.getUuid() != null) {
                BleManager.enableNotify(device.getAddress(), CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFed8.getUuid().toString());
                Message message = new Message();
                message.what = DEVICE_SERVICES_DISCOVERED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1000L);
            }
        }
    }

    @Override
    public void onCharacteristicChanged(String address, byte[] msgByte) {
        // Replies are handled only in the foreground; every frame is assumed to hold at least two
        // bytes, and 0x52 replies at least six.
        if (ActivityUtil.isForeground(this)) {
            String hex = BleDataUtils.bytesToHex(msgByte);
            AppLogger.i(LOG_TAG, "receive data -> " + hex);
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                sbLog.append("接收数据：" + hex).append("\n");
                tv_config_log.setText(sbLog.toString());
            }
            // Only frames with header 0x01 are parsed; byte 1 selects the reply type, matching the
            // command bytes sent.
            if (BleDataUtils.byteToInt(msgByte[0]) == 0x01) {
                if (BleDataUtils.byteToInt(msgByte[1]) == 0x52) {
                    // Any reply to the credentials frame cancels a pending resend.
                    mHandler.removeMessages(MSG_CONFIG_WIFI);
                    Message msg = new Message();
                    msg.what = MSG_CONFIG_RECEIVER_DATA;
                    // Status byte at index 5 becomes arg1 for MSG_CONFIG_RECEIVER_DATA.
                    msg.arg1 = msgByte[5];
                    mHandler.sendMessageDelayed(msg, 100);
                } else if (BleDataUtils.byteToInt(msgByte[1]) == 0x53) {
                    // A 0x53 frame means the device reached the GUID step, so the overall timeout
                    // is cancelled.
                    mHandler.removeMessages(MSG_CONFIG_WIFI_TIMEOUT);
                    timeout = false;
                    // A 16-byte 0x53 frame carries the GUID in bytes 4–13; an 8-byte frame with
                    // status byte 5 equal to 0 confirms the exchange; other shapes are only
                    // logged.
                    if (msgByte.length == 16) {
                        byte[] guidByte = new byte[10];
                        for (int i = 0; i < 10; i++) {
                            guidByte[i] = msgByte[4 + i];
                        }
                        // Each GUID byte is printed with "%02d", two digits per byte.
                        guid = BleDataUtils.formatBytes(guidByte, "%02d");
                        sbLog.append("guid：" + guid).append("\n");
                        mHandler.sendEmptyMessageDelayed(MSG_CONFIG_GET_GUID_SUCCESS, 100);
                    } else if (msgByte.length == 8 && msgByte[5] == 0x00) {
                        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                            mWaitingDialog.dismiss();
                        }
                        sbLog.append("获取guid成功").append("\n");
                        // In add-device mode the success dialog opens AddDeviceActivity with the
                        // GUID, but only if a GUID was received earlier; otherwise no dialog
                        // appears.
                        if (addDevice) {
                            if (!TextUtils.isEmpty(guid)) {
                                new AlertDialog.Builder(mContext).setTitle(R.string.label_wifi_config_tips_title)
                                        .setMessage("GUID：" + guid + "，MAC：" + mac + "，点击确定按钮进行添加设备")
                                        .setPositiveButton(getResources().getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(mContext, AddDeviceActivity.class);
                                                intent.putExtra("guid", guid);
                                                intent.putExtra("configNet", true);
                                                startActivity(intent);
                                                finish();
                                            }
                                        })
                                        .show().setCancelable(false);
                            }
                        } else {
                            new AlertDialog.Builder(mContext).setTitle(R.string.label_wifi_config_tips_title)
                                    .setMessage(getString(R.string.label_wifi_config_tips_content))
                                    .setPositiveButton(getResources().getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Outside add-device mode the caller gets RESULT_OK
                                            // when the tips dialog is confirmed.
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }
                                    })
                                    .show().setCancelable(false);
                        }
                    } else {
                        sbLog.append("获取guid异常").append("\n");
                    }
                    tv_config_log.setText(sbLog.toString());
                }
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                // Requests a 200-byte MTU once services are found; onMtuChanged continues the
                // setup when the change completes.
                boolean result = BleManager.service.requestMtu(device.getAddress(), 200);
                AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu" + String.valueOf(result));
            }
        }
    }


}
