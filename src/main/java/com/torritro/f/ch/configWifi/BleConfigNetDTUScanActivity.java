/*
 * Runs the Bluetooth LE part of setting up a DTU device's network: it scans for the device whose
 * advertised name matches the guid it was started with, connects, and exchanges command frames
 * with it. Scanning starts in retrieveConnectedDevices, either directly or after a tip dialog, and
 * goes through startScan, which checks Bluetooth, permissions and location first. After a name
 * match the flow is connect, discover services, request an MTU of 500, enable notifications, then
 * post a handler message that sends the WiFi RSSI command. Replies arrive in
 * onCharacteristicChanged, which cancels the pending resend and either sends an activation
 * command, opens the WiFi list screen or opens the add-device screen. The fields mac, resendCount
 * and reconnectCount are shared between the Bluetooth callbacks and the handler messages and hold
 * the state of the session.
 */
package com.torritro.f.ch.configWifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.databinding.ActivityBleConfigNetDtuScanBinding;
import com.torritro.f.ch.main.AddDeviceActivity;
import com.torritro.f.ch.util.BleConfigNetParse;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.ByteUtils;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

/**
 * Registered as the scan, connect, service-discovery, MTU and characteristic listener, so the
 * Bluetooth stack drives every step after the scan starts; most callbacks do nothing unless this
 * activity is in the foreground.
 */
public class BleConfigNetDTUScanActivity extends BaseBTControllerActivity implements EasyPermissions.PermissionCallbacks, OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {
    public static final int REQUEST_ENABLE_BT = 0x20;

    public static final int MAX_MTU_DTU = 500;

    /**
     * Resend limit checked in handleCallBack: with resendCount starting at 0, resends happen at
     * counts 0, 1 and 2, so a frame is written at most four times (one send plus three resends)
     * before the no-reply toast.
     */
    public static final int MAX_RESEND_COUNT = 2;
    private static final String TAG = "BleConfigNetDTUScan";
    /**
     * Handler message codes; each is posted with a one-second delay from a Bluetooth callback and
     * handled on the handler's thread in handleCallBack.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    /**
     * Resend timer: each successful write posts this message with the written bytes, and any reply
     * from the device removes it before it fires.
     */
    private static final int RESEND_DATA = 108;
    private static final int RESEND_DATA_DELAY = 1500;
    NavigationBar mNav;
    TextView tv_scan;
    ImageView iv_scan;
    LinearLayout ll_device;
    TextView tv_name;
    TextView tv_guid;
    TextView tv_signal;
    TextView tv_status;
    TextView tv_config_log;
    /**
     * True while no 30-second scan window is running; it starts as true so that the first
     * onLeScanStarted starts the countdown, and the countdown sets it back to true when it ends.
     */
    private boolean scanTimeout = true;
    private Animation loadAnimation;
    /**
     * Limits the scan to 30 seconds even though onLeScanStoped keeps restarting the scan inside
     * that window.
     */
    private CountDownTimer countDownTimer;
    private boolean addDevice;
    /**
     * guid comes from the launching intent; guidLastStr holds its last five characters, which must
     * appear in the advertised DTU name.
     */
    private String guid;
    private String guidLastStr;
    /**
     * Empty until a matching device is found; once set, scanning stops restarting, the timeout
     * dialog is skipped, and only this address's callbacks are handled.
     */
    private String mac;
    /**
     * resendCount is set back to 0 before each new command, but reconnectCount is never reset, so
     * a session can reconnect only once.
     */
    private int resendCount = 0;
    private int reconnectCount = 0;
    private String deviceName;
    private int deviceRssi;
    /**
     * Running text log of frames sent and received, shown in tv_config_log (which onCreate hides).
     */
    private StringBuilder sbLog = new StringBuilder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBleConfigNetDtuScanBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ble_config_net_dtu_scan);
        mNav = binding.navBar;
        tv_scan = binding.tvScan;
        iv_scan = binding.ivScan;
        ll_device = binding.llDevice;
        tv_name = binding.tvName;
        tv_guid = binding.tvGuid;
        tv_signal = binding.tvSignal;
        tv_status = binding.tvStatus;
        tv_config_log = binding.tvConfigLog;

        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        // The intent must carry a guid of at least five characters; a shorter or missing value
        // throws here before the view is set up.
        guidLastStr = guid.substring(guid.length() - 5);
        // addDevice stays false unless the caller passes it; it is only forwarded to the WiFi list
        // screen.
        if (intent.getExtras() != null && intent.getExtras().containsKey("addDevice")) {
            addDevice = intent.getBooleanExtra("addDevice", false);
        }
        loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.animation_scale);
        initView();
        tv_config_log.setVisibility(View.GONE);
    }

    /**
     * Final check before scanning: on Android 12 and above, scan/connect permissions first, then
     * fine location; below that, only fine location; then location services must be on. Requests
     * use code 11 for Bluetooth and 10 for location, and both are answered in
     * onPermissionsGranted/onPermissionsDenied, which call this method again.
     */
    private void checkCustomPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //Android 12以上检查蓝牙权限
            String[] perms = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                String[] permsLocation = {Manifest.permission.ACCESS_FINE_LOCATION};
                if (EasyPermissions.hasPermissions(mContext, permsLocation)) {
                    AppLogger.d(LOG_TAG, "already have permission");
                    // Scanning needs location services enabled; openLocation leads to the settings
                    // screen and onActivityResult case 0x1e restarts via startScan.
                    if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                        openLocation();
                    } else {
                        iv_scan.startAnimation(loadAnimation);
                        BleManager.startScan();
                    }
                } else {
                    AppLogger.e(LOG_TAG, "don't have permission");
                    EasyPermissions.requestPermissions(this, getString(R.string.logger_location_permission), 10, permsLocation);
                }
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.msg_get_ble_permission), 11, perms);
            }
        } else {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                AppLogger.d(LOG_TAG, "already have permission");
                if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                    openLocation();
                } else {
                    iv_scan.startAnimation(loadAnimation);
                    BleManager.startScan();
                }
            } else {
                AppLogger.e(LOG_TAG, "don't have permission");
                EasyPermissions.requestPermissions(this, getString(R.string.logger_location_permission), 10, perms);
            }
        }
    }

    private void initView() {
        HideIMEUtil.wrap(this);

        mNav.setTitleString(getString(R.string.title_config_wifi));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_guid.setText(guid);
        ll_device.setVisibility(View.INVISIBLE);

        // 30 000 ms window with 1 s ticks; onTick does nothing, so only onFinish matters.
        countDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Marks the window over first, so that the onLeScanStoped caused by stopScan below
                // does not start scanning again.
                scanTimeout = true;
                BleManager.stopScan();
                if (!isFinishing()) {
                    MaterialDialog dialog;
                    iv_scan.clearAnimation();
                    // The failure dialog is shown only when no device matched; its retry button
                    // runs the whole startScan check chain again.
                    if (TextUtils.isEmpty(mac)) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ble_dtu_scan_failed, null);


                        dialog = new MaterialDialog.Builder(mContext)
                                .customView(view, true)
                                .show();
                        Button btn_try_again = view.findViewById(R.id.btn_try_again);
                        btn_try_again.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                startScan();
                            }
                        });
                    }
                }
                // cancel() from inside onFinish so the timer is stopped before start() is called
                // again for the next window.
                cancel();
            }
        };
    }

    /**
     * Asks the user to open the location settings; the result returns with request code 0x1e, and
     * cancelling only shows a toast, so scanning does not start.
     */
    private void openLocation() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.logger_ad_location_msg)
                .setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0x1e);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }

    /**
     * Logs the frame as hex, writes it to characteristic Fed7 of service Fff0, and on success arms
     * a 1500 ms resend of the same bytes. The return value reports only whether the write was
     * queued, not whether the device answered.
     */
    private boolean sendData(String mac, byte[] data) {
        String dataStr = ByteUtils.bytesToHex(data);
        AppLogger.i(LOG_TAG, "send data -> " + dataStr);
        sbLog.append("发送数据：").append(dataStr).append("\n");
        tv_config_log.setText(sbLog.toString());
        boolean isSend = BleManager.writeCharacteristic(mac, CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFed7.getUuid().toString(), data);
        if (isSend) {
            // Removes any earlier pending resend so that only the latest frame can be resent; a
            // reply in onCharacteristicChanged removes it as well.
            mHandler.removeMessages(RESEND_DATA);
            Message message = new Message();
            message.what = RESEND_DATA;
            message.obj = data;
            mHandler.sendMessageDelayed(message, RESEND_DATA_DELAY);
        }
        return isSend;
    }

    /**
     * Entry point for each scan attempt: if Bluetooth is off it asks the system to enable it
     * (request code 0x14, handled in onActivityResult), first getting scan/connect permission on
     * Android 12+; if it is on, the permission and location checks follow.
     */
    private void startScan() {
        if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //Android 12以上检查蓝牙权限
                String[] perms = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 0x14);
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.msg_get_ble_permission), 11, perms);
                }
            } else {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 0x14);
            }

        } else {
            // Bluetooth is already on, so continue with permissions; the scan itself starts only
            // at the end of checkCustomPermissions.
            checkCustomPermissions();
        }
    }

    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            case DEVICE_SERVICES_DISCOVERED:
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                if (device.getAddress().equals(mac)) {
                    sbLog.append("蓝牙连接成功，请稍后...").append("\n");
                    tv_config_log.setText(sbLog.toString());
                    AppLogger.e(TAG, "蓝牙连接成功！");
                    tv_status.setText("连接成功");
                    // A fresh command gets a fresh resend budget before the WiFi RSSI frame is
                    // sent.
                    resendCount = 0;
                    sendData(mac, BleConfigNetParse.getWiFiRssiData());
                }
                break;
            case DEVICE_DISCONNECTED:
                BluetoothDevice disconnectedDevice = (BluetoothDevice) msg.obj;
                if (disconnectedDevice.getAddress().equals(mac)) {
                    AppLogger.e(TAG, "蓝牙断开连接！");
                    // The first unexpected disconnect triggers one reconnect and increments the
                    // counter; the next one, for example reconnectCount 1, shows a toast and
                    // closes the screen.
                    if (reconnectCount >= 1) {
                        Toast.makeText(mContext, "蓝牙断开连接！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        AppLogger.e(TAG, "蓝牙断开连接，尝试重连！");
                        tv_status.setText("尝试重连...");
                        BleManager.connect(mac);
                        reconnectCount++;
                    }
                }
                break;
            case RESEND_DATA:
                byte[] data = (byte[]) msg.obj;
                // Example: after the third resend resendCount is 3, 3 > 2, so the next timeout
                // only shows the toast and stops resending.
                if (resendCount <= MAX_RESEND_COUNT) {
                    resendCount++;
                    AppLogger.e(LOG_TAG, "重发！");
                    sendData(mac, data);
                } else {
                    Toast.makeText(mContext, "已重发多次，未收到回复，请检查设备！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0x14 is the Bluetooth enable request from startScan and 0x1e the location settings
        // screen from openLocation; a successful return re-enters startScan so that every check
        // runs again.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x14:
                if (resultCode == Activity.RESULT_OK) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_open));
                    Toast.makeText(mContext, R.string.logger_bluetooth_open, Toast.LENGTH_SHORT).show();
                    startScan();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_closed));
                    Toast.makeText(mContext, R.string.logger_bluetooth_closed, Toast.LENGTH_SHORT).show();
                }
                break;
            case 0x1e:
                // The settings screen result code is not used; location is checked again directly.
                if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_closed));
                    Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                } else {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_open));
                    startScan();
                    Toast.makeText(mContext, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open connection is closed when the user leaves; with no matched device there is
        // nothing to disconnect.
        super.onBackPressed();
        if (!TextUtils.isEmpty(mac)) {
            BleManager.disconnect(mac);
        }
        finish();
    }

    @Override
    public void onCharacteristicChanged(String mac, byte[] value) {
        // Replies received while another screen is in front are dropped entirely, including the
        // cancelling of the resend timer.
        if (!ActivityUtil.isForeground(this)) {
            return;
        }
        if (!TextUtils.isEmpty(mac)) {
            if (mac.equals(this.mac)) {
                // Any frame from the device counts as a reply, so the pending resend is cancelled
                // before the content is parsed.
                mHandler.removeMessages(RESEND_DATA);
                String dataStr = ByteUtils.bytesToHex(value);
                AppLogger.i(LOG_TAG, "receive data -> " + dataStr);
                sbLog.append("接收数据：").append(dataStr).append("\n");
                tv_config_log.setText(sbLog.toString());
                // Byte 0 is the function code and byte 1 a character that selects the reply type;
                // byte 5 carries the result flag in both handled reply types.
                int functionCode = ByteUtils.byteToInt(value[0]);
                if (functionCode == 1) {
                    // RSSI reply: needs more than 7 bytes and 'I' at index 1; a flag of 0 at index
                    // 5 means success, any other value shows the failure toast.
                    if (value.length > 7 && value[1] == 'I') {
                        int successFlag = value[5];
                        if (successFlag == 0) {
                            AppLogger.i(LOG_TAG, "wifi rssi 设置成功！");
                            // 激活设备
                            if (ApplicationEx.getInstance().isProductUser()) {
                                AppLogger.i(LOG_TAG, "激活设备");
                                resendCount = 0;
                                sendData(this.mac, BleConfigNetParse.getActivateDeviceData());
                            } else {
                                Map<String, Object> params = new HashMap<>();
                                params.put("addDevice", addDevice);
                                params.put("guid", guid);
                                params.put("mac", this.mac);
                                params.put("deviceName", deviceName);
                                params.put("deviceRssi", deviceRssi);
                                IntentUtil.startActivityAndFinish(mContext, BleConfigNetDTUWifiListActivity.class, params);
                            }
                        } else {
                            Toast.makeText(mContext, "wifi rssi 设置失败！", Toast.LENGTH_SHORT).show();
                        }
                    } else if (ByteUtils.byteToInt(value[1]) == 'T') {
                        int activationFlag = value[5];
                        if (activationFlag == 0) {
                            Toast.makeText(mContext, "设备激活成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mContext, AddDeviceActivity.class);
                            intent.putExtra("guid", guid);
                            intent.putExtra("configNet", true);
                            startActivity(intent);
                            finish();
                        } else if (activationFlag == 1) {
                            Toast.makeText(mContext, "设备激活失败", Toast.LENGTH_SHORT).show();
                            onBackPressed();
                        } else if (activationFlag == 2) {
                            Toast.makeText(mContext, "设备未回复", Toast.LENGTH_SHORT).show();
                            onBackPressed();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int state) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (ActivityUtil.isForeground(this)) {
            if (state == BluetoothGatt.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                List<String> reconnectMacs = BleManager.getReconnectList();
                if (reconnectMacs != null && reconnectMacs.contains(device.getAddress())) {
                    return;
                }
                Message msg = new Message();
                msg.what = DEVICE_DISCONNECTED;
                msg.obj = device;
                // The one-second delay gives handleCallBack the disconnect after any pending
                // callbacks have been delivered; the message is ignored there if the address is
                // not the current mac.
                mHandler.sendMessageDelayed(msg, 1 * 1000);
            } else if (state == BluetoothGatt.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (state == BluetoothGatt.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_CONNECTED;
                msg.obj = device;
                mHandler.sendMessageDelayed(msg, 1 * 1000);
            } else if (state == BluetoothGatt.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
        String deviceMac = device.getAddress();
        String name = device.getName();
        AppLogger.e(TAG, "mac：" + deviceMac + " name：" + name);
        if (TextUtils.isEmpty(mac)) {
            if (!TextUtils.isEmpty(name)) {
                // Match rule: the name starts with "DTU-" and contains the last five characters of
                // the guid; the first such device found wins and its name, address and RSSI are
                // kept for the WiFi list screen.
                if (name.startsWith("DTU-") && name.contains(guidLastStr)) {
                    ll_device.setVisibility(View.VISIBLE);
                    tv_name.setText(name);
                    tv_signal.setText(rssi + "dbm");
                    tv_status.setText("正在连接设备...");
                    mac = deviceMac;
                    deviceName = name;
                    this.deviceRssi = rssi;
                    BleManager.stopScan();
                    BleManager.connect(mac);
                }
            }
        } else {
            if (deviceMac.equals(mac)) {
                BleManager.stopScan();
                BleManager.connect(mac);
            }
        }
    }

    @Override
    public void onLeScanStarted() {
        AppLogger.d(LOG_TAG, "onLeScanStarted");
        if (scanTimeout) {
            scanTimeout = false;
            countDownTimer.start();
        }
    }

    @Override
    public void onLeScanStoped() {
        // While the window is open and nothing has matched, every scan stop starts a new scan, so
        // scanning runs continuously until a match or the timeout.
        if (!scanTimeout) {
            if (TextUtils.isEmpty(mac)) {
                BleManager.startScan();
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
        if (!ActivityUtil.isForeground(this)) {
            return;
        }

        AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
        if (CommonBluetoothUuid.uuidFff0.getUuid() != null &&
                CommonBluetoothUuid.uuidFed8.getUuid() != null) {
            BleManager.enableNotify(device.getAddress() ,
                    CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                    CommonBluetoothUuid.uuidFed8.getUuid().toString());
            Message msg = new Message();
            msg.what = DEVICE_SERVICES_DISCOVERED;
            msg.obj = device;
            mHandler.sendMessageDelayed(msg, 1 * 1000);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        AppLogger.e(TAG, "onNewIntent:" + intent.getAction());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen stays on only while this activity is in front; onResume sets the flag again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Code 10 is the location request and 11 the Bluetooth scan/connect request; when the user
        // has permanently refused, the app-settings dialog is offered, because asking again would
        // not show a system prompt.
        if (requestCode == 10) {
            Toast.makeText(mContext, R.string.logger_location_denied, Toast.LENGTH_SHORT).show();
            List<String> permsLocation = new ArrayList<>();
            permsLocation.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, permsLocation)) {
                AppSettingsDialog appSettingsDialog = new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build();
                appSettingsDialog.show();
            }
        } else if (requestCode == 11) {
            List<String> permsBLE = new ArrayList<>();
            permsBLE.add(Manifest.permission.BLUETOOTH_SCAN);
            permsBLE.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, permsBLE)) {
                AppSettingsDialog appSettingsDialog = new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build();
                appSettingsDialog.show();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After either grant checkCustomPermissions runs again, so the other permission or the
        // location check comes next.
        if (requestCode == 10) {
            Toast.makeText(mContext, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
            checkCustomPermissions();
        } else if (requestCode == 11) {
            Toast.makeText(mContext, R.string.granted_ble_permission, Toast.LENGTH_SHORT).show();
            checkCustomPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        if (!ActivityUtil.isForeground(this)) {
            return;
        }

        AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
        if (CommonBluetoothUuid.uuidFff0.getUuid() != null &&
                CommonBluetoothUuid.uuidFff1.getUuid() != null) {
            String mac = device.getAddress();
            boolean isOk = BleManager.service.requestMtu(mac, 500);
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu " + String.valueOf(isOk));
        }
    }

    @Override
    public void retrieveConnectedDevices() {
        if (ApplicationEx.getInstance().isProductUser()) {
            startScan();
        } else {
            showDeviceConfigWifiDialog();
        }

    }

    /**
     * Shows the setup tip as a rounded dialog that can be cancelled; only its OK button starts
     * scanning, so cancelling it leaves the screen idle.
     */
    public void showDeviceConfigWifiDialog() {
        MaterialDialog dialog;

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_device_config_wifi_tip, null);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);

        dialog = new MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        dialog.setCancelable(true);
        //去掉白色边角
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog takes 80 percent of the display width, for example 864 px on a 1080 px wide
        // display, and its height follows its content.
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startScan();
            }
        });
    }

}
