/*
 * Sends the phone's current Wi-Fi name and password to a device by one of two routes, picked by
 * sc_ble_config: a multicast SmartLink broadcast through the hiflying MulticastSmartLinker, or a
 * BLE link that writes framed commands. In BLE mode it finds a device advertising the name LPB170
 * (or reuses the stored mac), connects and enables notifications. It then writes a 0xA3 Wi-Fi
 * frame, resent after 10 s up to twice. After a 0xA3 success reply it writes a 0xA6 IP frame (DHCP
 * or four static addresses) and waits up to 30 s for that reply. BLE callbacks are turned into
 * mHandler messages handled in handleCallBack, and the shared mac, mIsConncting, waitReconnect and
 * timeout fields carry state between the steps. A Wi-Fi/location broadcast receiver and onResume
 * keep the SSID field and start button in step with the current connection, and the waiting
 * dialog's dismiss listener is the common teardown for both routes.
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
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;
import com.hiflying.smartlink.v7.MulticastSmartLinker;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.base.BaseBTActivity;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.databinding.ActivityCustomConfigWifiNewBinding;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.WifiUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.MainActivityOld;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBackHelper;
import unnamed.BleConnectionManager;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.ByteUtils;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AppSettingsDialog;
import androidx.databinding.DataBindingUtil;

/**
 * Implements the SmartLink callbacks for the multicast route, the EasyPermissions callbacks for
 * request codes 10 (location) and 11 (BLE scan/connect), and the BLE scan, connection, discovery
 * and notify listeners; mContext, mHandler and LOG_TAG are inherited, not declared here.
 */
public class SmartLinkConfigActivityNew extends BaseBTActivity implements OnSmartLinkListener, EasyPermissions.PermissionCallbacks,
        OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {
    private static final String TAG = "SmartLinkConfigNew";
    /**
     * Used both for the location-settings screen and for the Bluetooth enable request, so
     * onActivityResult cannot tell the two apart and runs the same location check for either.
     */
    public static final int REQUEST_ENABLE_BT = 30;
    NavigationBar mNav;
    TextView mSsidEditText;  //wifi名称
    ClearableEditText mPasswordEditText; // wifi密码
    TextView tv_wifi_tip;
    //配网按钮
    AppCompatButton mStartButton;
    /**
     * Checked selects the BLE route and shows the IP options; unchecked selects the SmartLink
     * multicast route.
     */
    SwitchCompat sc_ble_config;

    LinearLayout ll_auto_get_ip;
    /**
     * Checked sends the 0xA6 frame with byte 14 set to 0x00 and no addresses; unchecked requires
     * the four static address fields and sends byte 14 as 0x01.
     */
    SwitchCompat sc_auto_get_ip;
    LinearLayout ll_manual_set_ip;
    AppCompatEditText et_ip;
    AppCompatEditText et_subnet_mask;
    AppCompatEditText et_gateway_address;
    AppCompatEditText et_dns_address;

    private SmartLinkConfigActivityNew mActivity;
    private AlertDialog locationDialog;
    private boolean newPlatform;
    private Handler mViewHandler = new Handler();
    /**
     * True while a configuration run is in progress; it stops a second SmartLink start on a
     * repeated tap and makes onLinked ignore results that arrive after the dialog was closed.
     * Cleared by the dismiss listener and by each failure path.
     */
    private boolean mIsConncting = false;
    private ProgressDialog mWaitingDialog;
    /**
     * Singleton multicast sender; its listener is attached only while a SmartLink run is active
     * and set to null on dismiss and in onDestroy.
     */
    private ISmartLinker mSnifferSmartLinker;
    private String ssid = "";
    private String pwd = "";
    private String ip = "";
    private String subnetMask = "";
    private String gatewayAddress = "";
    private String dnsAddress = "";
    /**
     * Address of the BLE device in use. Set once by onLeScan and not cleared in this class, so
     * later taps on the start button reuse it instead of scanning.
     */
    private String mac;
    /**
     * Addresses already picked by onLeScan, so the same LPB170 device is not picked twice while
     * this screen lives.
     */
    private List<String> macList = new ArrayList<>();
    /**
     * Message codes posted to mHandler from the BLE callbacks, each with the BluetoothDevice in
     * obj; 201 to 203 for connection and discovery, 204 to 206 for the timeout and resend steps
     * below.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;

    /**
     * Fires 30 s after a 0xA6 frame is written; ignored if the 0xA6 reply already set timeout to
     * false.
     */
    private static final int MSG_CONFIG_WIFI_TIMEOUT = 204;
    private static final int MSG_CONFIG_WIFI_SET_IP = 205;
    private static final int MSG_CONFIG_WIFI = 206;

    /**
     * Attempt counters for the handler resend cases: each message adds one, values 1 and 2 resend,
     * 3 gives up. resendWifiCount is zeroed before the first bleConfigNet of a run and
     * resendIpCount when the 0xA3 success reply arrives.
     */
    private int resendIpCount;
    private int resendWifiCount;
    /**
     * Reset to true on each start tap and set to false when any 0xA6 reply arrives, so a
     * MSG_CONFIG_WIFI_TIMEOUT still queued after the reply does nothing.
     */
    private boolean timeout = true;
    private BroadcastReceiver mWifiChangedReceiver;

    /**
     * Hex string from the launching intent; decoded with ByteUtils.hexToBytes into every BLE frame
     * from index 4, where indexes 4 to 13 are left for it, so the decoded bytes must number at
     * most ten.
     */
    private String guid;

    /**
     * Read in onCreate; decides in closeThis whether leaving this screen opens a home screen or
     * just finishes.
     */
    private boolean addDevice;


    /**
     * Milliseconds to wait for the device's 0xA6 reply, which may include the device dropping and
     * re-establishing the BLE link.
     */
    private final int timeoutLength = 30000;
    /**
     * Hex log of frames sent and received while the waiting dialog shows; replaced with a fresh
     * builder each time a BLE Wi-Fi configuration step starts.
     */
    private StringBuilder sbLog = new StringBuilder();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomConfigWifiNewBinding binding;
        // The view fields are copied out of the binding before anything else, since the dialogs,
        // listeners and receiver set up below use them.
        binding = (ActivityCustomConfigWifiNewBinding) DataBindingUtil.setContentView(this, R.layout.activity_custom_config_wifi_new);
        mNav = binding.navBar;
        mSsidEditText = binding.etSmartlinkSsid;
        mPasswordEditText = binding.etSmartlinkPwd;
        tv_wifi_tip = binding.tvWifiTip;
        mStartButton = binding.acbStart;
        sc_ble_config = binding.scBleConfig;

        ll_auto_get_ip = binding.llAutoGetIp;
        sc_auto_get_ip = binding.scAutoGetIp;
        ll_manual_set_ip = binding.llManualSetIp;
        et_ip = binding.etIp;
        et_subnet_mask = binding.etSubnetMask;
        et_gateway_address = binding.etGatewayAddress;
        et_dns_address = binding.etDnsAddress;

        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        Bundle bundle = intent.getExtras();
        // addDevice and newPlatform are read only when the caller passes addDevice. Otherwise (also
        // when started with no extras, as from the old device detail) both stay false and closeThis
        // just finishes.
        if (bundle != null && bundle.containsKey("addDevice")) {
            addDevice = intent.getBooleanExtra("addDevice", false);
            newPlatform = intent.getBooleanExtra("newPlatform", false);
        }

        // Shown when location services are off. Confirm opens the system location settings, with
        // the result handled in onActivityResult; Cancel closes this screen, since the Wi-Fi name
        // cannot be read without location.
        locationDialog = new AlertDialog.Builder(this).setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.wifi_ad_location_msg)
                .setPositiveButton(getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent enableGPS = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(enableGPS, REQUEST_ENABLE_BT);
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                        closeThis();
                    }
                }).create();
        // initDatas must run first because the waiting dialog's dismiss listener built in initView
        // uses mSnifferSmartLinker, and setListener needs mWaitingDialog from initView.
        initDatas();
        initView();
        setListener();
    }

    /**
     * 关闭当前界面
     */
    private void closeThis() {
        // With addDevice set, leaving goes through IntentUtil.startActivityAndFinish to
        // HomeActivity when newPlatform is true or MainActivityOld otherwise; without it the
        // screen just finishes and the caller sees any result set before.
        if (addDevice) {
            if (newPlatform) {
                IntentUtil.startActivityAndFinish(mContext, HomeActivity.class);
            } else {
                IntentUtil.startActivityAndFinish(mContext, MainActivityOld.class);
            }
        } else {
            finish();
        }
    }

    /**
     * 初始化
     */
    private void initDatas() {
        mActivity = this;
        // Keeps the shared MulticastSmartLinker instance for the SmartLink route and sets its mix
        // type to 1 before any start.
        MulticastSmartLinker smartLinker = MulticastSmartLinker.getInstance();
        mSnifferSmartLinker = smartLinker;
        smartLinker.setMixType(1);
    }

    /**
     * 初始化UI
     */
    private void initView() {
        HideIMEUtil.wrap(this);
        mNav.setTitleString(getString(R.string.title_config_wifi));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeThis();
            }
        });
        mWaitingDialog = new ProgressDialog(this);
        mWaitingDialog.setTitle(getString(R.string.dialog_config_wifi_title));
        mWaitingDialog.setMessage(getString(R.string.dialog_config_wifi_tip));
        // The click handler is empty because an AlertDialog button dismisses the dialog after its
        // handler runs, and the dismiss listener below does the teardown.
        mWaitingDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        mWaitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, whether from Cancel, a timeout, a BLE result or loss of
                // Wi-Fi. It stops the SmartLink sender, drops pending BLE resend and timeout
                // messages and clears mIsConncting.
                mHandler.removeMessages(MSG_CONFIG_WIFI);
                mHandler.removeMessages(MSG_CONFIG_WIFI_SET_IP);
                mHandler.removeMessages(MSG_CONFIG_WIFI_TIMEOUT);
                mSnifferSmartLinker.setOnSmartLinkListener(null);
                mSnifferSmartLinker.stop();
                mIsConncting = false;
            }
        });
        // Back cannot close the progress dialog; only its Cancel button or code paths can, and
        // each of those reaches the dismiss listener.
        mWaitingDialog.setCancelable(false);
        // The IP options apply only to the BLE route; the manual address rows show only when BLE
        // is on and automatic IP is off.
        sc_ble_config.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ll_auto_get_ip.setVisibility(View.VISIBLE);
                    if (sc_auto_get_ip.isChecked()) {
                        ll_manual_set_ip.setVisibility(View.GONE);
                    } else {
                        ll_manual_set_ip.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_auto_get_ip.setVisibility(View.GONE);
                    ll_manual_set_ip.setVisibility(View.GONE);
                }
            }
        });

        sc_auto_get_ip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ll_manual_set_ip.setVisibility(View.GONE);
                } else {
                    ll_manual_set_ip.setVisibility(View.VISIBLE);
                }
            }
        });
        // CompoundButton calls the listener only when the state changes, so if the switch is
        // already off here the IP rows keep the visibility from the layout.
        sc_ble_config.setChecked(false);

        mPasswordEditText.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
    }

    /**
     * 打开位置服务
     */
    private void openLocation() {
        // Checked first because the receiver and checkCustomPermissions can call this repeatedly
        // while location stays off.
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    /**
     * 向设备发送数据
     */
    private boolean sendData(String address, byte[] sendValue) {
        // Writes one frame to the device through BleConnectionManager and returns whether the
        // write was accepted. The hex is always logged, and added to sbLog only while a
        // configuration run shows its dialog.
        String hex = ByteUtils.toHexString(sendValue);
        AppLogger.i(LOG_TAG, "send data -> " + hex);
        if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
            sbLog.append("发送数据：").append(hex).append("\n");
        }
        // Frames go to the fed5 characteristic of the fee7 service; replies come back on fec8,
        // whose notifications onServicesDiscovered enables.
        boolean isSuccess = BleConnectionManager.writeCharacteristic(address, CommonBluetoothUuid.uuidFee7.getUuid().toString(), CommonBluetoothUuid.uuidFed5.getUuid().toString(), sendValue);
        if (isSuccess) {
            // Byte 3 is the command code. After a 0xA6 frame is written, waitReconnect makes a
            // following disconnect trigger a rescan instead of a failure, and the 30 s timeout
            // starts. The final 0xA6 frame with byte 14 = 0x02 also passes here, but by then
            // timeout is false so that timeout message does nothing.
            if (ByteUtils.toUnsignedInt(sendValue[3]) == 0xA6) {//set ip
                waitReconnect = true;
                mHandler.sendEmptyMessageDelayed(MSG_CONFIG_WIFI_TIMEOUT, timeoutLength);
            }
        }
        return isSuccess;
    }

    /**
     * 设置IP通信协议
     */
    private void setIp() {
        // Builds and sends the 0xA6 IP frame: header 0x5A 0xA5, a length byte equal to the frame
        // size minus 3, command 0xA6, the guid bytes from index 4, a mode byte at 14 and, in
        // static mode, four addresses. A one-byte checksum is appended after that.
        byte sum = 0;
        // DHCP frame: 15 bytes, length byte 0x0C (15 - 3 = 12), mode 0x00 at index 14, then the
        // checksum at index 15 of the 16-byte output.
        if (sc_auto_get_ip.isChecked()) {
            byte[] bytes = new byte[15];
            bytes[0] = 0x5A;
            bytes[1] = ByteUtils.toByte(0xA5);
            bytes[2] = ByteUtils.toByte(0x0C);
            bytes[3] = ByteUtils.toByte(0xA6);
            byte[] buffer = ByteUtils.hexToBytes(guid);
            for (int i = 0; i < buffer.length; i++) {
                bytes[i + 4] = buffer[i];
            }
            bytes[14] = 0x00;
            byte[] outBytes = new byte[16];
            for (int i = 0; i < bytes.length; i++) {
                outBytes[i] = bytes[i];
            }
            // The checksum is the byte-wrapping sum of every byte from index 2 (the length byte)
            // to the end, so the 0x5A 0xA5 header is excluded. For example 0x0C plus 0xA6 gives
            // 0xB2, and a running total of 0xF0 plus 0x20 wraps to 0x10.
            for (int i = 2; i < bytes.length; i++) {
                sum += bytes[i];
            }
            outBytes[15] = sum;
            sendData(mac, outBytes);

        } else {
            String[] ipParts = ip.split("\\.");
            byte[] ips = new byte[4];
            for (int i = 0; i < 4; i++) {
                ips[i] = ByteUtils.toByte(Integer.parseInt(ipParts[i]));
            }

            String[] maskParts = subnetMask.split("\\.");
            byte[] subnets = new byte[4];
            for (int i = 0; i < 4; i++) {
                subnets[i] = ByteUtils.toByte(Integer.parseInt(maskParts[i]));
            }

            String[] gatewayParts = gatewayAddress.split("\\.");
            byte[] gateways = new byte[4];
            for (int i = 0; i < 4; i++) {
                gateways[i] = ByteUtils.toByte(Integer.parseInt(gatewayParts[i]));
            }

            String[] dnsParts = dnsAddress.split("\\.");
            byte[] dnss = new byte[4];
            for (int i = 0; i < 4; i++) {
                dnss[i] = ByteUtils.toByte(Integer.parseInt(dnsParts[i]));
            }

            // Layout of the 31-byte body: mode 0x01 at 14, IP at 15 to 18, subnet mask at 19 to
            // 22, gateway at 23 to 26, DNS at 27 to 30; the checksum goes at index 31 of the
            // 32-byte output.
            byte[] bytes = new byte[31];
            bytes[0] = 0x5A;
            bytes[1] = ByteUtils.toByte(0xA5);
            // 31 - 3 = 28, the same size-minus-3 rule as the other frames.
            bytes[2] = ByteUtils.toByte(31 - 3);
            bytes[3] = ByteUtils.toByte(0xA6);
            byte[] buffer = ByteUtils.hexToBytes(guid);
            for (int i = 0; i < buffer.length; i++) {
                bytes[i + 4] = buffer[i];
            }
            bytes[14] = 0x01;
            for (int i = 0; i < 4; i++) {
                bytes[i + 15] = ips[i];
            }
            for (int i = 0; i < 4; i++) {
                bytes[i + 19] = subnets[i];
            }

            for (int i = 0; i < 4; i++) {
                bytes[i + 23] = gateways[i];
            }

            for (int i = 0; i < 4; i++) {
                bytes[i + 27] = dnss[i];
            }

            byte[] outBytes = new byte[32];
            for (int i = 0; i < bytes.length; i++) {
                outBytes[i] = bytes[i];
            }
            // Same checksum as the DHCP frame: sum of indexes 2 to 30, wrapped to one byte.
            for (int i = 2; i < bytes.length; i++) {
                sum += bytes[i];
            }
            outBytes[31] = sum;
            sendData(mac, outBytes);
        }

    }

    /**
     * 注册按钮监听事件
     */
    private void setListener() {
        // The SSID field is not typed into; tapping it opens the system Wi-Fi settings, and the
        // receiver refreshes the name when the network changes.
        mSsidEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        mStartButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap starts a fresh run: no reconnect is expected yet and a later 0xA6
                // timeout is allowed to report failure.
                waitReconnect = false;
                timeout = true;
                ssid = mSsidEditText.getText().toString().trim();
                pwd = mPasswordEditText.getText().toString().trim();

                // BLE route. Static addresses are read and checked first, and any invalid one
                // stops the tap with a toast before Bluetooth is touched.
                if (sc_ble_config.isChecked()) {
                    if (!sc_auto_get_ip.isChecked()) {//手动设置IP
                        ip = et_ip.getText().toString().trim();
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
                    }

                    // 如果手机蓝牙没有打开，先打开蓝牙
                    if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
                        // On Android 12 (API 31) and later, BLUETOOTH_SCAN and BLUETOOTH_CONNECT
                        // are runtime permissions. A grant arrives in onPermissionsGranted with
                        // code 11, which asks to enable Bluetooth. Either way this tap does not
                        // start configuration.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                            String[] permissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                            if (!EasyPermissions.hasPermissions(mContext, permissions)) {
                                EasyPermissions.requestPermissions(SmartLinkConfigActivityNew.this,
                                        getString(R.string.msg_get_ble_permission), 11, permissions);
                            } else {
                                Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                startActivityForResult(i, REQUEST_ENABLE_BT);
                            }
                        } else {
                            Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(i, REQUEST_ENABLE_BT);
                        }
                    } else {
                        // Bluetooth is on: mark the run active and show the waiting dialog before
                        // scanning or connecting, because the services-discovered step only sends
                        // the Wi-Fi frame while this dialog is showing.
                        mIsConncting = true;
                        mWaitingDialog.setMessage(getString(R.string.dialog_config_wifi_tip));
                        mWaitingDialog.show();

                        List<String> list = BleConnectionManager.getConnectedAddressList();
                        // No device chosen yet: scan (after the Android 12 permission check), and
                        // let onLeScan pick the device and connect. The Wi-Fi frame is then sent
                        // from handleCallBack once services are discovered.
                        if (TextUtils.isEmpty(mac)) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                                String[] permissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                                if (!EasyPermissions.hasPermissions(mContext, permissions)) {
                                    EasyPermissions.requestPermissions(SmartLinkConfigActivityNew.this,
                                            getString(R.string.msg_get_ble_permission), 11, permissions);
                                } else {
                                    BleConnectionManager.startScan();
                                }
                            } else {
                                BleConnectionManager.startScan();
                            }

                            return;
                        }
                        // The stored device is still connected, so discovery will not run again;
                        // the Wi-Fi frame is sent straight away with a fresh log and retry count.
                        if (list != null && list.contains(mac)) {

                            mWaitingDialog.setMessage(getString(R.string.msg_connecting_wifi));
                            sbLog = new StringBuilder();
                            sbLog.append("蓝牙连接成功，设备正在连接WiFi，请稍后...").append("\n");
                            resendWifiCount = 0;
                            bleConfigNet();
                        } else {
                            // Not connected: stop any scan and reconnect to the stored address,
                            // which leads to onServicesDiscovered and then the Wi-Fi frame.
                            BleConnectionManager.stopScan();
                            BleConnectionManager.connect(mac);
                        }
                    }

                } else {
                    // SmartLink route. A tap while a run is active does nothing. If start throws,
                    // mIsConncting stays false and no dialog is shown, so the user can tap again.
                    try {
                        if (!mIsConncting) {
                            mSnifferSmartLinker.setOnSmartLinkListener(mActivity);
                            // The linker takes the password before the SSID; both are re-read from
                            // the fields rather than from the trimmed ssid and pwd just stored.
                            mSnifferSmartLinker.start(mContext,
                                    mPasswordEditText.getText().toString().trim(),
                                    mSsidEditText.getText().toString().trim());
                            mIsConncting = true;
                            mWaitingDialog.setMessage(getString(R.string.dialog_config_wifi_tip));
                            mWaitingDialog.show();
                        }
                    } catch (Exception e) {
                        AppLogger.e(TAG, "smart link error", e);
                        e.printStackTrace();
                    }
                }
            }
        });

        // Runs on network and location changes; NETWORK_STATE_CHANGED_ACTION is a sticky
        // broadcast, so it normally also runs right after registration. It keeps the SSID text,
        // start button and 5 GHz tip current and closes any run when Wi-Fi is lost.
        mWifiChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean notConnected = false;
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // No network id (-1) or the placeholder SSID "<unknown ssid>" count as not
                // connected; the placeholder is also what Android returns when location is off or
                // not permitted, which is why location is checked next.
                if (wifiInfo == null || wifiInfo.getNetworkId() == -1
                        || "<unknown ssid>".equals(wifiInfo.getSSID())) {
                    notConnected = true;
                }
                // Hidden on every broadcast so a 5 GHz tip from an earlier network does not stay
                // after a switch.
                tv_wifi_tip.setVisibility(View.GONE);
                if (notConnected) {
                    // Asks for location permission (code 10) or location services, so a connected
                    // network whose name only read as unknown can be shown.
                    checkCustomPermissions();
                    mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
                    mSsidEditText.requestFocus();
                    mStartButton.setEnabled(false);
                    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                } else {
                    mSsidEditText.setText(WifiUtils.getWIFISSID(mActivity));
                    mPasswordEditText.requestFocus();
                    mStartButton.setEnabled(true);
                    int freq = wifiInfo.getFrequency();
                    // Frequencies between 4900 and 5900 MHz are in the 5 GHz band, e.g. 5180
                    // passes and 2437 does not. The tip shows only if WifiUtils.support2_4G
                    // returns false for this SSID.
                    if (freq > 4900 && freq < 5900) {
                        if (!WifiUtils.support2_4G(mActivity, mSsidEditText
                                .getText().toString())) {
                            tv_wifi_tip.setText(R.string.wifi_5g_message);
                            tv_wifi_tip.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        // Location provider changes are added from API 28, so switching location on re-runs the
        // check and fills in the SSID.
        IntentFilter filter = new IntentFilter(
                WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        // The RECEIVER_EXPORTED constant exists only from API 33, so older levels use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangedReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangedReceiver, filter);
        }
    }

    /**
     * 发送重要数据到设备
     */
    private void bleConfigNet() {
        // Builds the 0xA3 Wi-Fi frame from the ssid and pwd captured at the tap, sends it and
        // schedules a resend in 10 s; the resend is cancelled by a 0xA3 success reply or by the
        // dialog's dismissal.
        if (ssid == null) {
            ssid = "";
        }
        if (pwd == null) {
            pwd = "";
        }
        // getBytes uses the platform default charset, so lengths are in bytes, not characters: a
        // two-character Chinese SSID usually gives 6 bytes in UTF-8.
        byte[] ssids = ssid.getBytes();
        byte[] pwds = pwd.getBytes();
        // Body length is 15 fixed bytes up to and including the SSID length, plus 2 flag bytes and
        // 1 password length byte (the 3), plus the SSID and password bytes. With SSID "ab" and
        // password "1234": 3 + 15 + 2 + 4 = 24, length byte 21, output 25 bytes with the checksum
        // at index 24.
        int len = 3 + 15 + ssids.length + pwds.length;
        byte[] bytes = new byte[len];
        bytes[0] = 0x5A;
        bytes[1] = ByteUtils.toByte(0xA5);
        // The length byte is the body size minus the two header bytes and itself. ByteUtils.toByte
        // takes the int, so values above 255 cannot be represented in this one byte.
        bytes[2] = ByteUtils.toByte(len - 3);
        bytes[3] = ByteUtils.toByte(0xA3);
        byte[] buffer = ByteUtils.hexToBytes(guid);
        for (int i = 0; i < buffer.length; i++) {
            bytes[i + 4] = buffer[i];
        }
        // Layout: SSID length at 14, SSID from 15, two flag bytes, password length, then the
        // password.
        bytes[14] = (byte) ssids.length;
        for (int i = 0; i < ssids.length; i++) {
            bytes[i + 15] = ssids[i];
        }
        // An empty password sends the flag pair 0x00 0x00 and a non-empty one sends 0x02 0x04; the
        // password length byte follows either way and is 0 when empty.
        if (TextUtils.isEmpty(pwd)) {
            bytes[15 + ssids.length] = 0x00;
            bytes[15 + ssids.length + 1] = 0x00;
        } else {
            bytes[15 + ssids.length] = 0x02;
            bytes[15 + ssids.length + 1] = 0x04;
        }

        bytes[15 + ssids.length + 2] = (byte) pwds.length;

        if (pwds.length > 0) {
            for (int i = 0; i < pwds.length; i++) {
                bytes[15 + ssids.length + 2 + 1 + i] = pwds[i];
            }
        }
        // The checksum covers indexes 2 to len - 1, wrapped to one byte, and goes in the extra
        // last slot.
        byte[] outbytes = new byte[len + 1];
        for (int i = 0; i < bytes.length; i++) {
            outbytes[i] = bytes[i];
        }
        byte sum = 0;
        for (int i = 2; i < bytes.length; i++) {
            sum += bytes[i];
        }
        outbytes[len] = sum;
        sendData(mac, outbytes);
        // MSG_CONFIG_WIFI calls this method again until resendWifiCount reaches 3, so at most
        // three Wi-Fi frames go out per run.
        mHandler.sendEmptyMessageDelayed(MSG_CONFIG_WIFI, 10000);
    }

    /**
     * 动态申请定位权限
     */
    private void checkCustomPermissions() {
        // Request code 10 comes back through EasyPermissions to onPermissionsGranted or
        // onPermissionsDenied. With permission already held, location services must also be on
        // before the SSID can be read.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            AppLogger.d(TAG, "already have permission");
            if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                openLocation();
            } else {
                mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            }
        } else {
            AppLogger.e(TAG, "don't have permission");
            EasyPermissions.requestPermissions(this, getString(R.string.wifi_location_permission), 10, permissions);
        }
    }


    /**
     * Set true once the 0xA6 frame is written. It turns a following disconnect into a rescan and
     * reconnect, and stops the services-discovered step from resending the Wi-Fi frame after that
     * reconnect.
     */
    private boolean waitReconnect;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every BLE connection held by BleConnectionManager's service when it exists, and
        // detaches the SmartLink listener so no callback reaches this finished screen.
        if (BleConnectionManager.service != null) {
            BleConnectionManager.service.disconnectAll();
        }
        mSnifferSmartLinker.setOnSmartLinkListener(null);
        // The receiver was registered in setListener; unregisterReceiver throws if it is not
        // registered, which the catch absorbs.
        try {
            unregisterReceiver(mWifiChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reached after the location settings screen or the Bluetooth enable prompt. Location off
        // closes this screen whatever resultCode is; location on refreshes the SSID. Other codes
        // go straight to the superclass.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                //未开启定位功能
                AppLogger.i(TAG, getString(R.string.logger_location_closed));
                Toast.makeText(this, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                closeThis();
                return;
            } else {
                AppLogger.i(TAG, getString(R.string.logger_location_open));
                Toast.makeText(this, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                mSsidEditText.setText(WifiUtils.getWIFISSID(this));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The helper gets the first chance at the back press; only when it returns false does
        // closeThis run, so an addDevice launch still routes to a home screen.
        if (!ActivityBackHelper.handleBackPress(this)) {
            closeThis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getWindow();
        // Keeps the screen on while this page is in front, since a run can take 30 s or more;
        // onPause removes the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Same connection test as the Wi-Fi receiver, run on each return to this screen, e.g.
        // after the Wi-Fi settings opened from the SSID field. Unlike the receiver it does not
        // first hide tv_wifi_tip or ask about location.
        if (wifiInfo == null || wifiInfo.getNetworkId() == -1
                || "<unknown ssid>".equals(wifiInfo.getSSID())) {
            mSsidEditText.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
            mSsidEditText.requestFocus();
            mStartButton.setEnabled(false);
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
        } else {
            mSsidEditText.setText(WifiUtils.getWIFISSID(mActivity));
            mPasswordEditText.requestFocus();
            mStartButton.setEnabled(true);
            int freq = wifiInfo.getFrequency();
            if (freq > 4900 && freq < 5900) {
                if (!WifiUtils.support2_4G(mActivity, mSsidEditText.getText()
                        .toString())) {
                    tv_wifi_tip.setText(R.string.wifi_5g_message);
                    tv_wifi_tip.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 10 is the location request from checkCustomPermissions; code 11 is the Android 12
        // BLE scan/connect request made from the start button, retrieveConnectedDevices or the
        // reconnect path.
        if (requestCode == 10) {
            Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
        } else if (requestCode == 11) {
            Toast.makeText(this, R.string.granted_ble_permission, Toast.LENGTH_SHORT).show();
            // With Bluetooth off, enabling it is asked for instead of a scan.
            if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
                Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(i, REQUEST_ENABLE_BT);
            } else {
                BleConnectionManager.startScan();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial cannot be asked for again in-app, so EasyPermissions' settings dialog
        // is shown to send the user to the app's settings page.
        if (requestCode == 10) {
            Toast.makeText(this, getString(R.string.wifi_location_permission), Toast.LENGTH_SHORT).show();
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, permissionList)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show();
            }
        } else if (requestCode == 11) {
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN);
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, permissionList)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void retrieveConnectedDevices() {
        // Same Android 12 permission gate as the other scan starts; on a grant the scan begins
        // from onPermissionsGranted instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            String[] permissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            if (!EasyPermissions.hasPermissions(mContext, permissions)) {
                EasyPermissions.requestPermissions(SmartLinkConfigActivityNew.this,
                        getString(R.string.msg_get_ble_permission), 11, permissions);
            } else {
                BleConnectionManager.startScan();
            }
        } else {
            BleConnectionManager.startScan();
        }
    }


    @Override
    public void onLinked(SmartLinkedModule module) {
        AppLogger.w(TAG, "onLinked: " + module.toString());
        // Results that arrive after the run was cancelled or timed out are ignored. The dialog is
        // built on the main thread through mViewHandler because this callback may come from
        // another thread.
        if (mIsConncting) {
            mViewHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Shows the module's MAC in upper case; confirming sets RESULT_OK and leaves
                    // through closeThis, and setCancelable(false) stops back from skipping that.
                    new AlertDialog.Builder(mContext)
                            .setTitle(R.string.label_wifi_config_tips_title)
                            .setMessage(module.getMac().toUpperCase() + "\n"
                                    + getString(R.string.label_wifi_config_tips_content))
                            .setPositiveButton(getResources().getString(R.string.label_confirm),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            setResult(Activity.RESULT_OK);
                                            closeThis();
                                        }
                                    }).show().setCancelable(false);
                    // Dismissing runs the shared teardown, which stops the linker and removes its
                    // listener.
                    mWaitingDialog.dismiss();
                    mIsConncting = false;

                }
            });
        }
    }

    @Override
    public void onCompleted() {
        // Logged only; the run ends through onLinked, onTimeOut or dismissal.
        AppLogger.w(TAG, "onCompleted");
    }


    @Override
    public void onTimeOut() {
        AppLogger.w(TAG, "onTimeOut");
        // Posted to the main thread like onLinked; the dismissal stops the linker through the
        // dismiss listener.
        mViewHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext,
                        getString(R.string.hiflying_smartlinker_timeout),
                        Toast.LENGTH_SHORT).show();
                mWaitingDialog.dismiss();
                mIsConncting = false;
            }
        });
    }

    @Override
    public void onLeScanStarted() {
        AppLogger.d(LOG_TAG, "onLeScanStarted");
    }

    @Override
    public void onLeScanStoped() {
        // Scanning restarts each time it stops while no device has been picked, so the search goes
        // on until onLeScan finds one or the run is abandoned.
        if (TextUtils.isEmpty(mac)) {
            BleConnectionManager.startScan();
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        String mac_ = device.getAddress();
        // First device seen advertising the name "LPB170" whose address is not in macList becomes
        // mac, and the scan stops so the connection can start.
        if (TextUtils.isEmpty(mac)) {
            if (!TextUtils.isEmpty(device.getName())) {
                if (device.getName().equals("LPB170")) {
                    AppLogger.e(TAG, "mac ->" + mac_);
                    if (!macList.contains(mac_)) {
                        macList.add(mac_);
                        mac = mac_;
                        BleConnectionManager.stopScan();
                        BleConnectionManager.connect(mac);
                    }
                }
            }
        } else {
            // With a device already stored, as during the reconnect after the 0xA6 frame, only
            // that address triggers a connect.
            if (mac_.equals(mac)) {
                BleConnectionManager.stopScan();
                BleConnectionManager.connect(mac);
            }
        }
    }

    @Override
    public void handleCallBack(Message message) {
        // Handles the delayed messages posted by this class's BLE callbacks and by the resend and
        // timeout steps; all cases run on the handler's thread, so UI calls here are direct.
        switch (message.what) {
            // Nothing to do on connection itself; the Wi-Fi frame waits until services are
            // discovered and notifications are enabled.
            case DEVICE_CONNECTED:
                break;
            case DEVICE_DISCONNECTED:
                BluetoothDevice disconnectedDevice = (BluetoothDevice) message.obj;
                // Disconnects of other devices are ignored. Before the 0xA6 frame this ends the
                // run with a toast if the dialog is up; after it, the device is expected to drop
                // the link, so a rescan starts and onLeScan reconnects to the same address.
                if (disconnectedDevice.getAddress().equals(mac)) {
                    AppLogger.e(TAG, "蓝牙断开连接！");
                    if (waitReconnect) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                            String[] permissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                            if (!EasyPermissions.hasPermissions(mContext, permissions)) {
                                EasyPermissions.requestPermissions(SmartLinkConfigActivityNew.this,
                                        getString(R.string.msg_get_ble_permission), 11, permissions);
                            } else {
                                BleConnectionManager.startScan();
                            }
                        } else {
                            BleConnectionManager.startScan();
                        }
                    } else {
                        if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                            mWaitingDialog.dismiss();
                            Toast.makeText(mContext, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case DEVICE_SERVICES_DISCOVERED:
                BluetoothDevice device = (BluetoothDevice) message.obj;
                // Sends the Wi-Fi frame only for the stored device and only while the run's dialog
                // is showing; after the 0xA6 frame, waitReconnect blocks a resend, so the
                // reconnect just re-enables notifications to wait for the 0xA6 reply.
                if (!waitReconnect) {
                    if (device.getAddress().equals(mac)) {
                        if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                            mWaitingDialog.setMessage(getString(R.string.msg_connecting_wifi));
                            sbLog = new StringBuilder();
                            sbLog.append("蓝牙连接成功，设备正在连接WiFi，请稍后...").append("\n");
                            resendWifiCount = 0;
                            bleConfigNet();
                        }
                    }
                }
                break;
            case MSG_CONFIG_WIFI_TIMEOUT:
                // Still true means no 0xA6 reply came within 30 s of the last 0xA6 write; the run
                // ends with the timeout toast.
                if (timeout) {
                    if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    Toast.makeText(mContext, getString(R.string.hiflying_smartlinker_timeout), Toast.LENGTH_SHORT).show();
                    mIsConncting = false;
                }
                break;
            case MSG_CONFIG_WIFI_SET_IP:
                // Reached 100 ms after a 0xA3 success reply, with resendIpCount just zeroed, so
                // this first message brings it to 1 and sends the IP frame.
                resendIpCount += 1;
                if (resendIpCount < 3) {
                    setIp();
                } else {
                    if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    mIsConncting = false;
                }
                break;
            case MSG_CONFIG_WIFI:
                // Fires 10 s after each Wi-Fi frame with no success reply; counts 1 and 2 resend,
                // 3 ends the run with a failure toast.
                resendWifiCount += 1;
                if (resendWifiCount < 3) {
                    bleConfigNet();
                } else {
                    if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    mIsConncting = false;
                }
                break;
        }
    }


    @Override
    public void onCharacteristicChanged(String address, byte[] value) {
        // Replies are handled only while this screen is in front. Each must start with 0xD5 0xC8;
        // byte 3 is the command being answered and byte 14 its status, so replies are read at
        // fixed indexes up to 14.
        if (ActivityUtil.isForeground(this)) {
            String hex = ByteUtils.toHexString(value);
            AppLogger.i(LOG_TAG, "receive data -> " + hex);
            if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                sbLog.append("接收数据：").append(hex).append("\n");
            }
            if (ByteUtils.toUnsignedInt(value[0]) == 0xD5 && ByteUtils.toUnsignedInt(value[1]) == 0xC8) {//header
                if (ByteUtils.toUnsignedInt(value[3]) == 0xA3) {//connect module wifi command
                    // Only status 0x01 acts; any other status leaves the pending 10 s Wi-Fi resend
                    // in place, so the frame is sent again.
                    if (ByteUtils.toUnsignedInt(value[14]) == 0x01) {//success
                        mHandler.removeMessages(MSG_CONFIG_WIFI);
                        resendIpCount = 0;
                        mHandler.sendEmptyMessageDelayed(MSG_CONFIG_WIFI_SET_IP, 100);
                    }
                } else if (ByteUtils.toUnsignedInt(value[3]) == 0xA6) { //set ip command
                    // Any 0xA6 reply ends the wait: the 30 s timeout is removed, timeout turns
                    // false for a copy already queued, and the dialog closes, which also clears
                    // the handler's pending resend messages.
                    mHandler.removeMessages(MSG_CONFIG_WIFI_TIMEOUT);
                    timeout = false;
                    if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    // Success answers with one more 0xA6 frame, byte 14 = 0x02 and the usual
                    // checksum over indexes 2 to 14, then shows a confirmation that sets RESULT_OK
                    // and leaves through closeThis.
                    if (value[14] == 0x01) {//success
                        byte[] bytes = new byte[15];
                        bytes[0] = 0x5A;
                        bytes[1] = ByteUtils.toByte(0xA5);
                        bytes[2] = ByteUtils.toByte(12);
                        bytes[3] = ByteUtils.toByte(0xA6);
                        byte[] buffer = ByteUtils.hexToBytes(guid);
                        for (int i = 0; i < buffer.length; i++) {
                            bytes[i + 4] = buffer[i];
                        }
                        bytes[14] = 0x02;
                        byte[] outBytes = new byte[16];
                        for (int i = 0; i < bytes.length; i++) {
                            outBytes[i] = bytes[i];
                        }
                        byte sum = 0;
                        for (int i = 2; i < bytes.length; i++) {
                            sum += bytes[i];
                        }
                        outBytes[15] = sum;
                        sendData(mac, outBytes);
                        new AlertDialog.Builder(mContext)
                                .setTitle(R.string.label_wifi_config_tips_title)
                                .setMessage(getString(R.string.label_wifi_config_tips_content))
                                .setPositiveButton(getResources().getString(R.string.label_confirm),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                setResult(Activity.RESULT_OK);
                                                closeThis();
                                            }
                                        }).show().setCancelable(false);
                    } else {
                        // A non-success status ends the run with a toast and leaves the screen
                        // open for another attempt.
                        Toast.makeText(mContext, getString(R.string.label_wifi_config_tips_fail_title), Toast.LENGTH_SHORT).show();
                        mIsConncting = false;
                    }
                }
            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int state) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        // Background events are dropped. Connect and disconnect are posted to mHandler with a 1000
        // ms delay and handled in handleCallBack; connecting and disconnecting states are only
        // logged.
        if (ActivityUtil.isForeground(this)) {
            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_DISCONNECTED;
                msg.obj = device;
                this.mHandler.sendMessageDelayed(msg, 1000);

            } else if (state == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");


            } else if (state == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_CONNECTED;
                msg.obj = device;
                this.mHandler.sendMessageDelayed(msg, 1000);

            } else if (state == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }


    @Override
    public void onMtuChanged(BluetoothDevice btDevice, int mtu, int status) {
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            // Notifications on fec8 carry the device's replies to onCharacteristicChanged, so they
            // are enabled before anything is written. The follow-up message is posted 400 ms later
            // instead of handled inline, so the Wi-Fi frame is written after enableNotify has been
            // issued.
            if (CommonBluetoothUuid.uuidFee7.getUuid() != null && CommonBluetoothUuid.uuidFec8.getUuid() != null) {
                BleConnectionManager.enableNotify(device.getAddress(), CommonBluetoothUuid.uuidFee7.getUuid().toString(), CommonBluetoothUuid.uuidFec8.getUuid().toString());
                AppLogger.i(LOG_TAG, "connected and start notify device:" + device.getAddress());
                //连接成功并且notify特征打开成功之后再下发命令
                Message msg = new Message();
                msg.what = DEVICE_SERVICES_DISCOVERED;
                msg.obj = device;
                this.mHandler.sendMessageDelayed(msg, 400);
            }
        }
    }

}
