/*
 * Sends Wi-Fi credentials and a server IP or host and port to a nearby Bluetooth LE device, then
 * reads back a GUID from it and acknowledges it. The start button checks the form and makes sure
 * Bluetooth, its runtime permissions and location are available. It then scans for a matching
 * device, connects, asks for a larger MTU, turns on notifications and writes one framed packet
 * that ends in a CRC. Connection events, replies and the timeout are posted to mHandler as message
 * codes that handleCallBack switches on. The fields mac, ssid, pwd, ip, port, timeout and sbLog
 * carry state between these callbacks. On the final success reply, the form values are saved to
 * preferences and used to prefill the form next time.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.util.BleControllerCRC;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.databinding.ActivityBleConfigNetMdlBinding;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.WifiUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.util.ArrayList;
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
 * Implements the scan, connect, service-discovery, MTU and device-data listener interfaces, so the
 * Bluetooth LE steps arrive here as callbacks rather than as return values.
 */
public class BleConfigNetMDLActivity extends BaseBTControllerActivity implements EasyPermissions.PermissionCallbacks,
        OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {
    private static final String TAG = "BleConfigNetActivity";

    NavigationBar mNav;
    TextView mSsidEditText;
    ClearableEditText mPasswordEditText, et_ip, et_port;
    AppCompatButton mStartButton;
    TextView tv_config_log;

    private ProgressDialog mWaitingDialog;

    private BroadcastReceiver mWifiChangedReceiver;

    /**
     * Empty until onLeScan accepts a device. Once set, a later start press reconnects to this
     * address instead of scanning, and every write in sendData goes to it.
     */
    private String mac;
    /**
     * Filled only from a 16-byte 0x53 reply, and used only for the on-screen log.
     */
    private String guid;
    /**
     * Result is read in onActivityResult, which takes the "ssid" extra into the SSID field.
     */
    public static final int REQUEST_SELECT_WIFI = 0x1f;
    public static final int REQUEST_ENABLE_BT = 0x20;
    private AlertDialog locationDialog;
    /**
     * Reset to 0 just before each first configuration send. MSG_CONFIG_WIFI increments it, so a
     * run allows at most two resends.
     */
    private int resendWifiCount;
    /**
     * ssid, pwd, ip and port are copied from the form on each start press, encoded by bleConfigNet
     * and written to preferences only after the final success reply.
     */
    private String ssid = "";
    private String pwd = "";
    private String ip = "";
    private String port = "";
    /**
     * Starts true and is cleared when any 0x53 reply arrives. After that, MSG_CONFIG_WIFI_TIMEOUT
     * no longer dismisses the dialog or shows a toast.
     */
    private boolean timeout = true;

    /**
     * Message codes posted to mHandler and dispatched in handleCallBack. Each one marks a step of
     * the connect and configure sequence.
     */
    private static final int DEVICE_CONNECTED = 0xc9;
    private static final int DEVICE_DISCONNECTED = 0xca;
    private static final int DEVICE_SERVICES_DISCOVERED = 0xcb;
    private static final int MSG_CONFIG_WIFI_TIMEOUT = 0xcc;
    private static final int MSG_CONFIG_RECEIVER_DATA = 0xcd;
    private static final int MSG_CONFIG_WIFI = 0xcf;
    private static final int MSG_CONFIG_GET_GUID_SUCCESS = 0xd0;
    /**
     * 60000 ms, which is 60 seconds, counted from the start press. Each press removes any pending
     * timeout before posting a new one.
     */
    private final int timeoutLength = 60000;
    /**
     * Replaced with a new builder at the start of each attempt. tv_config_log is always set to its
     * full text, so it works as an append-only log for one run.
     */
    private StringBuilder sbLog = new StringBuilder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding, and the bound views are kept in plain
        // fields for the rest of the class.
        ActivityBleConfigNetMdlBinding dataBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_ble_config_net_mdl);
        mNav = dataBinding.navBar;
        mSsidEditText = dataBinding.etSmartlinkSsid;
        mPasswordEditText = dataBinding.etSmartlinkPwd;
        et_ip = dataBinding.etIp;
        et_port = dataBinding.etPort;
        mStartButton = dataBinding.acbStart;
        tv_config_log = dataBinding.tvConfigLog;
        initView();
        setListener();
        // Shown by openLocation when location services are off. Confirm opens the system location
        // settings with request code 30, which onActivityResult checks. Cancel closes the
        // activity.
        locationDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.wifi_ad_location_msg)
                .setPositiveButton(getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(locationIntent, 30);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }).create();
        // Reacts to Wi-Fi and location changes while the activity exists, keeping the SSID field
        // and the enabled state of the start button in line with the current connection.
        mWifiChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE);
                WifiInfo info = wifiManager.getConnectionInfo();
                // A network id of -1 means no network. Android reports "<unknown ssid>" when the
                // name cannot be read, for example without location access. Both cases fall to the
                // no-Wi-Fi branch.
                if (info != null && info.getNetworkId() != -1 && !"<unknown ssid>".equals(info.getSSID())) {
                    mSsidEditText.setText(WifiUtils.getWIFISSID(BleConfigNetMDLActivity.this));
                    // Passwords are remembered per SSID under "preference_ssid_" plus the SSID.
                    // They are written only when configuration fully succeeds, so an unknown SSID
                    // gets an empty password.
                    mPasswordEditText.setText(PreferenceUtils.getPrefString(mContext, "preference_ssid_" + mSsidEditText.getText().toString(), ""));
                    mPasswordEditText.requestFocus();
                    mStartButton.setEnabled(true);
                } else {
                    // Without a readable SSID, this asks for the location permission or location
                    // services, since either can keep the SSID hidden. It then shows the
                    // placeholder text.
                    checkCustomPermissions();
                    mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
                    mSsidEditText.requestFocus();
                    mStartButton.setEnabled(false);
                    // If Wi-Fi drops during a run, the waiting dialog closes. A pending timeout
                    // message can still fire later.
                    if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                }
            }
        };
        // Listens for network state and network id changes. From Android 9 it also listens for
        // location provider changes, because reading the SSID there depends on location.
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        // From API 33, registerReceiver takes an explicit export flag. Older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangedReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangedReceiver, filter);
        }
        tv_config_log.setVisibility(View.VISIBLE);
        // Prefills the IP and port saved by the last successful run, or leaves them empty.
        et_ip.setText(PreferenceUtils.getPrefString(mContext, "preference_mdl_ip", ""));
        et_port.setText(PreferenceUtils.getPrefString(mContext, "preference_mdl_port", ""));
    }

    private void initView() {
        HideIMEUtil.wrap(this);

        // 标题点击事件
        mNav.setTitleString(getString(R.string.title_config_wifi));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One progress dialog is reused for every run. Its isShowing state is checked throughout
        // the class to tell whether a run is still in progress.
        mWaitingDialog = new ProgressDialog(this);
        mWaitingDialog.setTitle(getString(R.string.dialog_config_wifi_title));
        mWaitingDialog.setMessage(getString(R.string.dialog_config_wifi_tip));
        mWaitingDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mWaitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // Back presses and outside taps cannot close it, so it closes only through its button or
        // the code paths that dismiss it.
        mWaitingDialog.setCancelable(false);
        // Masks the password characters in the field.
        mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private void setListener() {
        mSsidEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // When no Wi-Fi is connected, the field holds placeholder text and the button is
                // disabled, so this empty check mainly catches a blank field.
                ssid = mSsidEditText.getText().toString().trim();
                if(TextUtils.isEmpty(ssid)){
                    Toast.makeText(mContext, "请先选择Wi-Fi网络！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty password is allowed. bleConfigNet encodes it as a zero length byte.
                pwd = mPasswordEditText.getText().toString().trim();
                ip = et_ip.getText().toString().trim();
                if(TextUtils.isEmpty(ip)){
                    Toast.makeText(mContext, "请输入正确的IP或域名！", Toast.LENGTH_SHORT).show();
                    return;
                }
                port = et_port.getText().toString().trim();
                if(TextUtils.isEmpty(port)){
                    Toast.makeText(mContext, "请输入正确的端口号！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // With Bluetooth off, this press only asks to turn it on, after getting the
                // Android 12+ permissions if needed. The user must press start again to run.
                if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From Android 12 (API level S), BLUETOOTH_SCAN and BLUETOOTH_CONNECT are
                        // needed before scanning or connecting. Request code 11 continues in
                        // onPermissionsGranted.
                        String[] requestPermissionName = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                        if (EasyPermissions.hasPermissions(mContext, requestPermissionName)) {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, BleConfigNetMDLActivity.REQUEST_ENABLE_BT);
                        } else {
                            EasyPermissions.requestPermissions(BleConfigNetMDLActivity.this, getString(R.string.msg_get_ble_permission), 11, requestPermissionName);
                        }
                    } else {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, BleConfigNetMDLActivity.REQUEST_ENABLE_BT);
                    }
                } else {//蓝牙已开启
                    // Each run starts with a fresh log.
                    sbLog = new StringBuilder();
                    sbLog.append("正在搜索设备...").append("\n");
                    tv_config_log.setText(sbLog.toString());

                    mWaitingDialog.setMessage("正在搜索设备，请稍后...");
                    mWaitingDialog.show();
                    // Clears any earlier timeout so the one posted at the end of this block is the
                    // only one pending.
                    mHandler.removeMessages(MSG_CONFIG_WIFI_TIMEOUT);
                    List<String> macList = BleManager.getConnectedDevices();
                    // With no device remembered, this goes through the permission checks to a
                    // scan. Otherwise it reuses the remembered address.
                    if (TextUtils.isEmpty(mac)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            String[] requestPermissionName = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                            if (EasyPermissions.hasPermissions(mContext, requestPermissionName)) {
                                //开启扫描
                                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
                                // ACCESS_FINE_LOCATION and enabled location services are both
                                // checked before scanning. Request code 10 resumes the scan in
                                // onPermissionsGranted.
                                if (EasyPermissions.hasPermissions(mContext, perms)) {
                                    AppLogger.d(LOG_TAG, "already have permission");
                                    if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                                        //未开启定位服务
                                        openLocation();
                                    } else {
                                        BleManager.startScan();
                                    }
                                } else {
                                    AppLogger.e(LOG_TAG, "don't have permission");
                                    EasyPermissions.requestPermissions(BleConfigNetMDLActivity.this, getString(R.string.logger_location_permission),
                                            10, perms);
                                }
                            } else {
                                EasyPermissions.requestPermissions(BleConfigNetMDLActivity.this, getString(R.string.msg_get_ble_permission),
                                        11, requestPermissionName);
                            }
                        } else {
                            //开启扫描
                            BleManager.startScan();
                        }
                    } else {
                        // The device is already connected, so scanning, connecting and the MTU
                        // step are skipped and the packet is written at once.
                        if (macList != null && macList.contains(mac)) {//已经连接了
                            mWaitingDialog.setMessage(getString(R.string.msg_connecting_wifi));
                            sbLog = new StringBuilder();
                            sbLog.append("蓝牙连接成功，MAC：" + mac).append("\n");
                            tv_config_log.setText(sbLog.toString());
                            resendWifiCount = 0;
                            bleConfigNet();
                        } else {
                            // Scanning is stopped before connecting to the remembered address.
                            BleManager.stopScan();
                            BleManager.connect(mac);
                        }
                    }
                    // Posted on every branch of this block, including the ones that only ask for
                    // permissions or show the location dialog. The 60 seconds also cover time
                    // spent in those prompts.
                    mHandler.sendEmptyMessageDelayed(MSG_CONFIG_WIFI_TIMEOUT, timeoutLength);
                }
            }
        });
    }

    /**
     * Called from the Wi-Fi receiver when no SSID can be read. It either asks for location access,
     * shows the location dialog, or re-reads the SSID.
     */
    private void checkCustomPermissions() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            AppLogger.d(TAG, "already have permission");
            if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                //未开启定位服务
                openLocation();
                return;
            } else {
                mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            }
        } else {
            AppLogger.e(TAG, "don't have permission");
            EasyPermissions.requestPermissions(this, getString(R.string.wifi_location_permission), 10, perms);
        }
    }

    private void openLocation() {
        // Checking isShowing keeps repeated callers from stacking a second dialog.
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 30 is the location-settings screen opened by locationDialog.
        // REQUEST_ENABLE_BT is the system Bluetooth enable prompt.
        switch (requestCode) {
            case REQUEST_SELECT_WIFI: {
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
            }
            // Only reports the new location state with a toast. The user presses start again to
            // scan.
            case 30:
                if (BluetoothSupportChecker.isLocationEnabled(mContext)) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_open));
                    Toast.makeText(mContext, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                } else {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_closed));
                    Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            // A resultCode other than RESULT_OK or RESULT_CANCELED falls through to break without
            // a message.
            case REQUEST_ENABLE_BT:// bluetooth
                if (resultCode == Activity.RESULT_OK) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_open));
                    Toast.makeText(mContext, R.string.logger_bluetooth_open, Toast.LENGTH_SHORT).show();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_closed));
                    Toast.makeText(mContext, R.string.logger_bluetooth_closed, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null fields become empty strings, so the framing below always has a byte array to measure.
     */
    private void bleConfigNet() {
        if (ssid == null) {
            ssid = "";
        }
        if (pwd == null) {
            pwd = "";
        }
        if (ip == null) {
            ip = "";
        }
        if (port == null) {
            port = "";
        }
        // String.getBytes uses the platform default charset, UTF-8 on Android, so each non-ASCII
        // character counts as more than one byte.
        byte[] ssidContentBytes = ssid.getBytes();
        byte[] passwordContentBytes = pwd.getBytes();
        byte[] ipContentBytes = ip.getBytes();
        byte[] portContentBytes = port.getBytes();
        // len counts the four one-byte length prefixes plus the content. For example, ssid "ab",
        // empty pwd, ip "1.2" and port "80" give 2+2+0+1+3+1+2 = 11.
        int len = ssidContentBytes.length + 2 + passwordContentBytes.length + 1 + ipContentBytes.length + 1 +
                portContentBytes.length;
        // Four more bytes hold the two header bytes and the two length bytes. In the example, data
        // is 15 bytes and the last index written is 14, which is len+3.
        byte[] data = new byte[len + 4];
        data[0] = 0x01;
        data[1] = 0x52;
        // Only the first two bytes returned by ByteUtils.intToBytes go into the frame, so the
        // length field is two bytes wide.
        byte[] lenData = ByteUtils.intToBytes(len);
        data[2] = lenData[0];
        data[3] = lenData[1];
        // Each length prefix is cast to byte, so a field longer than 255 bytes stores only the low
        // 8 bits of its length. For example, 300 is stored as 44.
        data[4] = (byte) ssidContentBytes.length;
        // dataIndex always points at the last byte written and is incremented before each write.
        // In the example, the ssid bytes land at 5 and 6.
        int dataIndex = 4;
        for (int i = 0; i < ssidContentBytes.length; i++) {
            dataIndex++;
            data[dataIndex] = ssidContentBytes[i];
        }
        // Both branches write the same bytes for an empty password: a length of 0 followed by no
        // content.
        if (passwordContentBytes.length > 0) {
            dataIndex++;
            data[dataIndex] = (byte) passwordContentBytes.length;
            for (int i = 0; i < passwordContentBytes.length; i++) {
                dataIndex++;
                data[dataIndex] = passwordContentBytes[i];
            }
        } else {
            dataIndex++;
            data[dataIndex] = 0x00;
        }

        dataIndex++;
        data[dataIndex] = (byte) ipContentBytes.length;
        for (int i = 0; i < ipContentBytes.length; i++) {
            dataIndex++;
            data[dataIndex] = ipContentBytes[i];
        }

        dataIndex++;
        data[dataIndex] = (byte) portContentBytes.length;
        for (int i = 0; i < portContentBytes.length; i++) {
            dataIndex++;
            data[dataIndex] = portContentBytes[i];
        }

        // The frame grows by two bytes for the CRC. The loop copies all len+4 bytes of data in
        // front of it, so the example ends up 17 bytes long.
        byte[] totalData = new byte[len + 6];
        for (int j = 0; j < totalData.length - 2; j++) {
            totalData[j] = data[j];
        }
        // The CRC is computed over the whole unpadded frame, header and length included, and its
        // two bytes are appended in the order BleControllerCRC returns them.
        byte[] crc = BleControllerCRC.getCRC(data);
        totalData[totalData.length - 2] = crc[0];
        totalData[totalData.length - 1] = crc[1];
        sendData(mac, totalData);
    }

    /**
     * Builds a fixed 8-byte acknowledgement with header 0x01 0x53, a length field of 2, two zero
     * bytes and the CRC. It is sent after a GUID arrives.
     */
    private void getGuidSuccess(){
        byte[] data = new byte[6];
        data[0] = 0x01;
        data[1] = 0x53;
        data[2] = 0x00;
        data[3] = 0x02;
        data[4] = 0x00;
        data[5] = 0x00;

        byte[] totalData = new byte[8];
        for (int j = 0; j < totalData.length - 2; j++) {
            totalData[j] = data[j];
        }
        byte[] crc = BleControllerCRC.getCRC(data);
        totalData[totalData.length - 2] = crc[0];
        totalData[totalData.length - 1] = crc[1];
        sendData(mac, totalData);
    }

    /**
     * The hex text goes to the on-screen log only while a run's dialog is open. The returned write
     * result is not checked by either caller.
     */
    private boolean sendData(String address, byte[] data) {
        String dataHexStr = ByteUtils.toHexString(data);
        // the payload may carry the Wi-Fi password, so only its size is logged
        AppLogger.i(LOG_TAG, "send data -> " + data.length + " bytes");
        if(null != mWaitingDialog && mWaitingDialog.isShowing()){
            sbLog.append("发送数据：").append(dataHexStr).append("\n");
            tv_config_log.setText(sbLog.toString());
        }
        // All writes go to characteristic fed7 under service fff0. Replies come back through the
        // fed8 notification enabled in onMtuChanged.
        return BleManager.writeCharacteristic(address, CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                CommonBluetoothUuid.uuidFed7.getUuid().toString(), data);
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // This local mac shadows the field. this.mac is the remembered target.
        String mac = device.getAddress();
        AppLogger.e("BleConfigNetActivity", "mac：" + mac + " name："+device.getName());
        if (TextUtils.isEmpty(this.mac)) {
            String scanRecordString=ByteUtils.toHex(scanRecord);
            // A device is accepted only if its name contains "DTU" and the hex of its scan record
            // contains "020106". The first such device found is kept.
            if(!TextUtils.isEmpty(device.getName()) && device.getName().contains("DTU") && scanRecordString.contains("020106")){
                if(null != mWaitingDialog){
                    sbLog.append("正在连接设备...").append("\n");
                    tv_config_log.setText(sbLog.toString());
                    mWaitingDialog.setMessage("正在连接设备，请稍后...");
                }
                // Remembering the address here switches later presses and the scan-stopped
                // callback away from searching.
                this.mac = mac;
                BleManager.stopScan();
                BleManager.connect(this.mac);
            }
        } else {
            // With an address already remembered, seeing that device again stops the scan and
            // connects to it.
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
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        // Callbacks are ignored while the activity is in the background.
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() == null || CommonBluetoothUuid.uuidFff1.getUuid() == null) {
                return;
            }
            String address = device.getAddress();
            // Asks for an MTU of 200. The configuration packet is sent only from the later
            // onMtuChanged path, so that callback must arrive for the run to continue.
            boolean supportSetMtu = BleManager.service.requestMtu(address, 200);
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu" + supportSetMtu);
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            // The granted mtu and status are not checked. Any MTU callback with the fff0 and fed8
            // UUIDs present goes on to the write step.
            if (CommonBluetoothUuid.uuidFff0.getUuid() == null || CommonBluetoothUuid.uuidFed8.getUuid() == null) {
                return;
            }
            // Notifications on fed8 must be on before writing, or the device's replies would not
            // reach onCharacteristicChanged.
            BleManager.enableNotify(device.getAddress(), CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                    CommonBluetoothUuid.uuidFed8.getUuid().toString());
            Message message = new Message();
            message.what = DEVICE_SERVICES_DISCOVERED;
            message.obj = device;
            // The 1 second delay gives the notification setup time before handleCallBack sends the
            // packet.
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    @Override
    public void onLeScanStoped() {
        // As long as no device is remembered, each stop restarts the scan, so searching goes on
        // until a match is found or the activity ends.
        if(TextUtils.isEmpty(this.mac)){
            BleManager.startScan();
        }
    }

    @Override
    public void onCharacteristicChanged(String address, byte[] data) {
        // Replies are ignored while in the background. They are logged on screen only during a
        // run.
        if (ActivityUtil.isForeground(this)) {
            String dataHexStr = ByteUtils.toHexString(data);
            AppLogger.i(LOG_TAG, "receive data -> " + dataHexStr);
            if(null != mWaitingDialog && mWaitingDialog.isShowing()){
                sbLog.append("接收数据：").append(dataHexStr).append("\n");
                tv_config_log.setText(sbLog.toString());
            }
            int index=0;
            // Byte 0 must be 0x01. Byte 1 chooses between the configuration reply (0x52) and the
            // GUID reply (0x53).
            if (ByteUtils.toUnsigned(data[index]) == 0x01) {
                if (ByteUtils.toUnsigned(data[index+1]) == 0x52) {
                    // Cancels any pending resend so MSG_CONFIG_WIFI cannot send the packet again
                    // after a reply.
                    mHandler.removeMessages(MSG_CONFIG_WIFI);
                    Message msg = new Message();
                    msg.what = MSG_CONFIG_RECEIVER_DATA;
                    // Byte 5 carries the device's status code. handleCallBack treats 0 as
                    // accepted, 1 as a format error, 2 as a router connection failure and anything
                    // else as a silent stop.
                    msg.arg1 = data[5];
                    mHandler.sendMessageDelayed(msg, 100);
                }else if(ByteUtils.toUnsigned(data[index+1]) == 0x53){
                    // Any 0x53 reply ends the timeout, whatever its length.
                    mHandler.removeMessages(MSG_CONFIG_WIFI_TIMEOUT);
                    timeout = false;
                    // A 16-byte reply carries the GUID in bytes 4 to 13. The acknowledgement is
                    // sent 100 ms later through MSG_CONFIG_GET_GUID_SUCCESS.
                    if(data.length == 16){
                        byte[] guidBytes=new byte[10];
                        for (int i = 0; i < guidBytes.length; i ++) {
                            guidBytes[i] = data[i+4];
                        }
                        guid=ByteUtils.formatBytes(guidBytes,"%02d");
                        sbLog.append("guid：").append(guid).append("\n");
                        mHandler.sendEmptyMessageDelayed(MSG_CONFIG_GET_GUID_SUCCESS, 100);
                    }else if(data.length == 8 && data[5] == 0x00){
                        if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                            mWaitingDialog.dismiss();
                        }
                        sbLog.append("获取guid成功").append("\n");
                        // These saved values prefill the password, IP and port the next time this
                        // screen opens.
                        PreferenceUtils.setPrefString(mContext, "preference_ssid_"+ssid, pwd);
                        PreferenceUtils.setPrefString(mContext, "preference_mdl_ip", ip);
                        PreferenceUtils.setPrefString(mContext, "preference_mdl_port", port);
                        AlertDialog mAlertDialog = new AlertDialog.Builder(mContext)
                                .setTitle(R.string.label_wifi_config_tips_title)
                                .setMessage(getString(R.string.label_wifi_config_tips_content))
                                .setPositiveButton(getResources().getString(R.string.label_confirm),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // RESULT_OK tells the calling screen that
                                                // configuration finished.
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }).show();
                        mAlertDialog.setCancelable(false);
                    }else {
                        sbLog.append("获取guid异常").append("\n");
                    }
                    tv_config_log.setText(sbLog.toString());
                }
            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int state) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (ActivityUtil.isForeground(this)) {
            // Connected and disconnected states are forwarded after 1 second. The connecting and
            // disconnecting states are only logged.
            if (state == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message message = new Message();
                message.what = DEVICE_CONNECTED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1000);
            } else if (state == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message message = new Message();
                message.what = DEVICE_DISCONNECTED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1000);
            } else if (state == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes every GATT connection the manager holds when the screen is destroyed.
        if (BleManager.service != null) {
            BleManager.service.closeAllGatts();
        }

        // unregisterReceiver throws if the receiver is not registered, so the exception is caught
        // and printed.
        try {
            unregisterReceiver(mWifiChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void retrieveConnectedDevices() {
        //开启扫描
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] requestPermissionName = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            if (EasyPermissions.hasPermissions(mContext, requestPermissionName)) {
                BleManager.startScan();
            } else {
                EasyPermissions.requestPermissions(BleConfigNetMDLActivity.this, getString(R.string.msg_get_ble_permission),
                        11, requestPermissionName);
            }
        } else {
            //开启扫描
            BleManager.startScan();
        }
    }

    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            case DEVICE_DISCONNECTED:
                BluetoothDevice disconnectedDevice = (BluetoothDevice) msg.obj;
                // Only a disconnect of the remembered device counts, and the failure toast appears
                // only if a run was still showing its dialog.
                if (disconnectedDevice.getAddress().equals(mac)) {
                    AppLogger.e(TAG, "蓝牙断开连接！");
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                        Toast.makeText(mContext, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Nothing happens here. The run goes on when the MTU step posts
            // DEVICE_SERVICES_DISCOVERED.
            case DEVICE_CONNECTED:
                break;
            case DEVICE_SERVICES_DISCOVERED: {
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                if (device.getAddress().equals(mac) && mWaitingDialog != null) {
                    // Requiring the dialog to be open means a connection that completes after a
                    // timeout or failure does not send the packet.
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.setMessage(getString(R.string.msg_connecting_wifi));
                        sbLog.append("蓝牙连接成功，设备正在连接WiFi，请稍后...").append("\n");
                        tv_config_log.setText(sbLog.toString());
                        resendWifiCount = 0;
                        bleConfigNet();
                    }
                }
            }
            break;
            case MSG_CONFIG_WIFI_TIMEOUT: {
                // The toast says whether no device was ever found or a device was found but did
                // not finish in time.
                if (timeout) {
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    if(TextUtils.isEmpty(mac)){
                        Toast.makeText(mContext, "未搜索到设备，请确保设备已进入配网模式！", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(mContext, getString(R.string.hiflying_smartlinker_timeout), Toast.LENGTH_SHORT).show();
                    }
                }
            } break;
            case MSG_CONFIG_RECEIVER_DATA: {
                int status=msg.arg1;
                // Status 0 keeps the dialog open, because the run is finished only by the later
                // 0x53 replies.
                if(status == 0){//成功
                    tv_config_log.setText(sbLog.toString());
                }else if(status == 1){//协议格式错误
                    sbLog.append("协议格式错误").append("\n");
                    tv_config_log.setText(sbLog.toString());
                    Toast.makeText(mContext, "协议格式错误", Toast.LENGTH_SHORT).show();
                    if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                }else if(status == 2){//连接路由器失败
                    sbLog.append("连接路由器失败，请检查密码是否输入有误").append("\n");
                    tv_config_log.setText(sbLog.toString());
                    Toast.makeText(mContext, "连接路由器失败，请检查密码是否输入有误", Toast.LENGTH_SHORT).show();
                    if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                }else{
                    if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                }
            } break;
            case MSG_CONFIG_WIFI: {
                // The pre-increment means counts 1 and 2 resend and count 3 gives up, so with
                // resendWifiCount reset to 0 there are at most two resends.
                if (++resendWifiCount < 3) {
                    bleConfigNet();
                } else {
                    if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
            } break;
            case MSG_CONFIG_GET_GUID_SUCCESS:{
                getGuidSuccess();
            }break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen may sleep again once the activity is in the background.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        if (!ActivityBackHelper.handleBackPress(this)) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on while the activity is visible, so a run is not cut short by the
        // display turning off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WifiManager wifiManager = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE));
        WifiInfo info = wifiManager.getConnectionInfo();
        // Runs the same Wi-Fi check as the broadcast receiver each time the activity becomes
        // visible, without the permission prompt.
        if (info != null && info.getNetworkId() != -1 && !"<unknown ssid>".equals(info.getSSID())) {
            mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            mPasswordEditText.setText(PreferenceUtils.getPrefString(mContext, "preference_ssid_" + mSsidEditText.getText().toString(), ""));
            mPasswordEditText.requestFocus();
            mStartButton.setEnabled(true);
        } else {
            mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
            mSsidEditText.requestFocus();
            mStartButton.setEnabled(false);
            if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 10 is the request code for location permission and 11 for the Bluetooth scan/connect
        // permissions. Granting 10 during a search goes on with it. Granting 11 asks to enable
        // Bluetooth when it is off, and otherwise starts a scan right away.
        if (requestCode == 10) {
            Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
            // The scan restarts only while a run's dialog is open. A grant that comes from the
            // Wi-Fi receiver's prompt does not start a search.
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
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial cannot be asked again in the app, so the settings dialog is offered
        // instead. A plain denial only shows a toast.
        if (requestCode == 10) {
            Toast.makeText(this, getString(R.string.wifi_location_permission), Toast.LENGTH_SHORT).show();
            List<String> locPerms = new ArrayList<>();
            locPerms.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, locPerms)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show();
            }
        } else if (requestCode == 11) {
            // If either Bluetooth permission is permanently denied, the user is sent toward app
            // settings. A plain denial shows nothing.
            List<String> locPerms = new ArrayList<>();
            locPerms.add(Manifest.permission.BLUETOOTH_SCAN);
            locPerms.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, locPerms)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show();
            }
        }
    }
}
