/*
 * Screen that connects over Bluetooth LE to one device that reports temperature and humidity. It
 * shows the probe readings, run status and alarms, and lets the user rename the device, switch it
 * on or off, clear the beeper, toggle timing and open the parameter, alarm and history screens.
 * Setup runs in order: services are found, the MTU is raised and notifications are enabled; then
 * the GUID is read, the clock is synced, and a chain of register reads runs. In that chain each
 * Handler case stores the reply in allMap and sends the next read, and the humidity-only mode 1
 * and the temperature-humidity mode 2 take different branches. Replies reach the Handler through
 * onCharacteristicChanged, routed by their function byte and by readStartKey. Every accepted write
 * queues a delayed resend that any reply cancels.
 */
package com.torritro.f.ch.bleThermostat;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.util.BleThermostatParse;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.databinding.ActivityThermostatBleBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.BleAllParamListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.ByteUtils;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * The scan callbacks and retrieveConnectedDevices are empty. The device arrives through the
 * "device" Intent extra and is connected by its MAC, so no scan result is used.
 */
public class BleThermostatActivity extends BaseBTControllerActivity implements OnClickListener, OnLeScanListener, OnConnectListener,
        OnMtuChangedListener, OnServicesDiscoveredListener, BleDeviceListener,
        SwipeRefreshLayout.OnRefreshListener {

    StorageNavigationBar mNav;
    @SuppressWarnings("unused")
    LinearLayout ll_status, ll_p1, ll_p2, ll_switch;
    ImageView iv_wifi_status, iv_device_status, iv_device_status_2, iv_device_on, iv_beep, iv_timing;
    TextView tv_device_guid, tv_device_type, tv_device_mac, tv_firmware_version, tv_alarm, tv_p1, tv_p2, tv_device_on;
    SwipeRefreshLayout srl_detail;
    View v_line;

    Button btn_config, btn_read_data, btn_alarm, btn_status;
    private BleControllerDevice device;

    /**
     * Counts passed to each read in the chain. If the device answers with that many two-byte
     * values, intProbeCount = 9 fills allMap keys 0x30 to 0x38. The firmware version needs key
     * 0x35, so this read must return at least six values.
     */
    private int intProbeCount = 9, bitStatusCount = 4, enumFunctionCount = 2;
    /**
     * timeHumiTimingCount is 2 * 3 = 6 and is passed as the read count. Its reply is parsed three
     * bytes at a time into hh:mm:ss strings.
     */
    private int intHumidityCount = 4, enumHumiTimingCount = 3, timeHumiTimingCount = 2 * 3;
    private int intTHCount = 4, enumTHCount = 1, intTHCount2 = 2, enumAlarmCount = 3, intAlarmCount = 4, intDelayCount = 3, intTHCalibrationCount = 2;

    /**
     * Last probe readings after the raw signed value is divided by 10. Anything at or above 3276.0
     * is shown as "Err". temperatureValue is kept so that parseTemperUnitData can redraw it once
     * the unit is known.
     */
    private double temperatureValue, humidityValue;
    /**
     * Filled from the first probe read that reaches updateProbeView. After that it is non-empty,
     * so later probe reads leave the version label alone.
     */
    private String firmwareVersion;

    /**
     * Start key of the read whose reply is awaited. onCharacteristicChanged copies it into the
     * Handler message's what, so it must be set before the matching read is sent. Each Handler
     * case sets it to the next key before sending. It starts at 0x0010, which equals GET_GUID, and
     * that is what makes the first read reply be treated as the GUID.
     */
    private int readStartKey = 0x0010;
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    /**
     * Handler message codes. They share the what space with the READ_* keys, which also act as
     * message codes, so these values must stay distinct from every such key.
     */
    private static final int DEVICE_CONNECTED = 0xC9;
    private static final int DEVICE_DISCONNECTED = 0xCA;
    private static final int DEVICE_SERVICES_DISCOVERED = 0xCB;
    /**
     * Delay in ms before an unanswered write is resent, and before a write acknowledgement or an
     * error reply is handled. A time-sync acknowledgement waits a fifth of it, 200 ms.
     */
    private static final int DEVICE_SETTING_DELAY = 1000;
    private static final int TIMER_INTERVALS = 5000;
    private static final int DEVICE_SET_SUCCESS = 0xD2;
    /**
     * Message code for error replies only. It is not a register key.
     */
    private static final int DEVICE_SET_FAILED = -1;
    private static final int DEVICE_SET_RESEND = 0xD3;

    /**
     * Result codes handled in handleCallBack. For DOWNLOAD_SUCCESS_OPEN, the downloaded File must
     * be in msg.obj.
     */
    private static final int DOWNLOAD_SUCCESS_OPEN = 0x12C;
    private static final int DOWNLOAD_ERROR = 0x12F;

    /**
     * Register start keys used in read and write frames. The same number is also the Handler what
     * code for the reply to that read. A parsed value is stored in allMap under its start key plus
     * its offset in the reply.
     */
    public static final int GET_GUID = 0x10;
    public static final int SET_SYNC_TIME = 0xC4;
    public static final int READ_PROBE_TH = 0x30;
    public static final int READ_STATUS_BIT = 0xC0;

    /**
     * In the function-mode reply, payload byte 0 is the mode and byte 1 lands on key 0x10D1. That
     * is KEY_ON_OFF_MODE, the key written by the soft-switch dialog.
     */
    public static final int READ_FUNCTION_MODE = 0x10D0;
    public static final int READ_HUMIDITY_INT = 0x2030;
    public static final int READ_HUMIDITY_TIMING_TIMING = 0x2180;
    public static final int READ_HUMIDITY_TIMING_ENUM = 0x21D0;
    public static final int READ_TH_INT = 0x3030;
    public static final int READ_TH_INT_2 = 0x3130;
    public static final int READ_TH_ENUM = 0x31D0;
    public static final int READ_ALARM_ENUM = 0x40D0;
    public static final int READ_ALARM_INT = 0x4030;
    public static final int READ_DELAY_INT = 0x5030;
    public static final int READ_CALIBRATION_INT = 0x6030;
    public static final int READ_TEMPER_UNIT_ENUM = 0x60D0;

    /**
     * Write keys. Each is the allMap key of a byte read earlier: 0x10D1 from the function-mode
     * read, and 0x40D2 from the alarm enum read (payload byte data[5]).
     */
    public static final int KEY_ON_OFF_MODE = 0x10D1;
    public static final int ALARM_BEEP_KEY = 0x40D2;

    //1:湿度模组 2:温湿度模组
    private int functionMode = 2;
    /**
     * Unit suffix for the temperature label. It stays a single space until the unit register is
     * read, so the first probe render can show a number without ℃ or ℉.
     */
    private String temperUnit = " ";

    /**
     * Spinner shown while a write waits for its answer. It is dismissed on acknowledgement, on an
     * error reply, when resends run out, or when a function-mode reply arrives.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Name sent in the last accepted rename write. It is applied to the title and to the device
     * only when a write acknowledgement with start key 0 arrives.
     */
    private String newName;

    /**
     * 0 shows the device as ON and hides ll_status; any other value shows OFF and reveals
     * ll_status. It is also the item preselected in the soft-switch dialog.
     */
    private int remoteOnOff = 0;
    private List<String> functionList = new ArrayList<>();
    private List<String> onOffList = new ArrayList<>();
    /**
     * beepFlag 2 shows the beep icon. timingOnOff is the current timing switch, which iv_timing
     * inverts. timingFunction must be 1, in mode 1, for the timing icon to be offered.
     */
    private int beepFlag = 0, timingOnOff = 0, timingFunction = 0;

    /**
     * Every parsed register value as a string, keyed by register address. The read chain fills it,
     * and it is handed to BleThermostatParamParse when the parameter screen opens. Entries are
     * only put or overwritten here, never removed.
     */
    private Map<Integer, String> allMap = new HashMap<>();
    /**
     * Set after the parameter list is fetched. The last read of the chain clears it and opens the
     * parameter screen, so that screen gets values read in the same pass.
     */
    private boolean goSetFlag = false;
    /**
     * Parameter groups returned by the server. They are merged with allMap in goSetParam.
     */
    private List<BleAllParamListResponse.DataBean> paramGroups = new ArrayList<>();
    private List<String> alarmList = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();
    /**
     * Passed unchanged as the "type" extra to the parameter screen. Nothing here changes it.
     */
    private int type = 1;

    /**
     * Value of the last on/off or timing write, as "0" or "1". The acknowledgement handler updates
     * the UI from it rather than from the reply.
     */
    private String setValue = "0";
    /**
     * True when the user or onDestroy asked for the disconnect. When reconnects are used up, it
     * picks the "connection closed" toast over the failure toast and is then reset.
     */
    private boolean setDisconnected = false;

    /**
     * Binds the views, reads the device and its mode, prepares the progress dialog and refresh
     * colours, then wires listeners and fills in the static device info. The connection itself
     * starts in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThermostatBleBinding activityThermostatBleBinding = DataBindingUtil.setContentView(this, R.layout.activity_thermostat_ble);
        mNav = activityThermostatBleBinding.navBar;
        iv_wifi_status = activityThermostatBleBinding.ivWifiStatus;
        ll_status = activityThermostatBleBinding.llStatus;
        iv_device_status = activityThermostatBleBinding.ivDeviceStatus;
        iv_device_status_2 = activityThermostatBleBinding.ivDeviceStatus2;
        tv_alarm = activityThermostatBleBinding.tvAlarm;
        ll_p1 = activityThermostatBleBinding.llP1;
        ll_p2 = activityThermostatBleBinding.llP2;
        v_line = activityThermostatBleBinding.vLine;
        tv_p1 = activityThermostatBleBinding.tvP1;
        tv_p2 = activityThermostatBleBinding.tvP2;
        ll_switch = activityThermostatBleBinding.llSwitch;
        iv_device_on = activityThermostatBleBinding.ivDeviceOn;
        tv_device_on = activityThermostatBleBinding.tvDeviceOn;
        tv_device_type = activityThermostatBleBinding.tvDeviceType;
        tv_device_mac = activityThermostatBleBinding.tvDeviceMac;
        tv_device_guid = activityThermostatBleBinding.tvDeviceGuid;

        btn_read_data = activityThermostatBleBinding.btnReadData;
        btn_config = activityThermostatBleBinding.btnConfig;
        btn_alarm = activityThermostatBleBinding.btnAlarm;
        btn_status = activityThermostatBleBinding.btnStatus;
        srl_detail = activityThermostatBleBinding.srlDetail;
        tv_firmware_version = activityThermostatBleBinding.tvFirmwareVersion;
        iv_beep = activityThermostatBleBinding.ivBeep;
        iv_timing = activityThermostatBleBinding.ivTiming;

        // The "device" extra is required; every later step dereferences device.
        device = (BleControllerDevice) this.getIntent().getSerializableExtra("device");
        // Any function string other than "TH" is treated as humidity-only mode 1. The second probe
        // row and its divider are hidden, and the mode is stored in ApplicationEx, where onResume
        // reads it back. For "TH" the field keeps its default of 2.
        if (!device.getFunctionMode().equals("TH")) {
            v_line.setVisibility(View.GONE);
            ll_p2.setVisibility(View.GONE);
            functionMode = 1;
            ApplicationEx.getInstance().setBleThermostatFunction(functionMode);
        }
        functionList.add("Mod_Hum");
        functionList.add("Mod_TmpHum");
        // The order of onOffList matters: the chosen index is the byte written to KEY_ON_OFF_MODE.
        onOffList.add("ON");
        onOffList.add("OFF");
        getCount();

        // Spinner for pending writes. It cannot be dismissed by touching outside it.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

        // Clears the "ble_thermostat_read_data" preference each time the screen is created.
        PreferenceUtils.setPrefBoolean(mContext, "ble_thermostat_read_data", false);

        srl_detail.setColorSchemeResources(R.color.blue, R.color.green,
                R.color.orange);
        srl_detail.setOnRefreshListener(this);

        initView();
        updateInfo();
    }

    /**
     * Only logs two of the counts; nothing is computed or changed.
     */
    private void getCount() {

        AppLogger.e(LOG_TAG, "intProbeCount -> " + intProbeCount + " ,bitStatusCount -> " + bitStatusCount);
    }

    /**
     * Sets setDisconnected before asking BleManager to drop the link, so any disconnect handling
     * treats the drop as requested.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Marks the upcoming disconnect as requested before it is triggered.
        setDisconnected = true;
        BleManager.disconnect(device.getMac());
    }

    /**
     * Scan results are not used here; the device is connected directly by MAC.
     */
    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {

    }

    @Override
    public void onLeScanStarted() {

    }

    @Override
    public void onLeScanStoped() {

    }

    @Override
    public void retrieveConnectedDevices() {

    }

    /**
     * Second step of connection setup, reached after onServicesDiscovered asks for an MTU. It
     * enables notifications on characteristic fff1 of service fff0, where replies arrive, then
     * posts DEVICE_SERVICES_DISCOVERED one second later to start the GUID read. The new mtu and
     * status are not checked. Nothing happens when the activity is not in the foreground or when
     * either UUID is null.
     */
    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                BleManager.enableNotify(device.getAddress(), CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFff1.getUuid().toString());

                // The one-second delay gives the notification setup time before the first read
                // goes out.
                Message msg = new Message();
                msg.what = DEVICE_SERVICES_DISCOVERED;
                msg.obj = device;
                mHandler.sendMessageDelayed(msg, 1000);
            }
        }
    }

    /**
     * First step after the GATT services are found: requests an MTU of 100 bytes and waits for
     * onMtuChanged. The returned flag is only logged. Nothing happens when not in the foreground.
     */
    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");

            if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                String mac = device.getAddress();
                boolean isOK = BleManager.service.requestMtu(mac, 100);
                AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu" + String.valueOf(isOK));

            }
        }
    }


    /**
     * Runs on the Handler for every message posted here: connection events, write results and
     * resends, and the reply to each read, identified by its start key. Each read case parses the
     * reply into allMap, updates views and sends the next read, so the chain advances one reply at
     * a time. Mode 2 goes probe, unit, status, function, TH int, TH enum, TH int 2. Mode 1 goes
     * probe, status, function, humidity int, timing enum, timing times. Both then go alarm enum,
     * alarm int, delay, calibration.
     */
    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            case DEVICE_DISCONNECTED: {
                BluetoothDevice temp = (BluetoothDevice) msg.obj;
                // Disconnects of other devices are ignored by comparing MACs.
                if (device.getMac().equals(temp.getAddress())) {
                    device.setOnline(false);
                    iv_wifi_status.setImageResource(R.mipmap.ic_ble_disconnected);
                    iv_device_status.setVisibility(View.GONE);
                    tv_alarm.setVisibility(View.INVISIBLE);

                    iv_timing.setVisibility(View.INVISIBLE);
                    iv_beep.setVisibility(View.INVISIBLE);

                    // reconnectCount starts at 0, so a device that has not finished setup gets
                    // three reconnect attempts (counts 1, 2, 3). Once the count is 3, including
                    // after setup or the user's disconnect forces it to 3, the next disconnect
                    // closes the screen.
                    if (reconnectCount < 3) {
                        AppLogger.e(LOG_TAG, "连接设备 Mac：" + device.getMac());
                        BleManager.connect(device.getMac());
                        reconnectCount++;
                        AppLogger.e(LOG_TAG, "开始第" + reconnectCount + "次重连");
                    } else {
                        removeLoad();
                        String toast = "";
                        // A requested disconnect gets the "closed" message; any other drop gets
                        // the connect-failure message.
                        if (setDisconnected) {
                            toast = getString(R.string.conn_closed);
                            setDisconnected = false;
                        } else {
                            toast = getString(R.string.toast_connect_fail);
                        }
                        Toast.makeText(BleThermostatActivity.this, toast, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                break;
            }
            // Link ready with notifications on. Setting reconnectCount to 3 stops automatic
            // reconnects for the rest of the session. getGuid starts the sequence: GUID read, time
            // sync, then the first full read pass.
            case DEVICE_SERVICES_DISCOVERED:
                reconnectCount = 3;
                getGuid();
                device.setOnline(true);
                iv_wifi_status.setImageResource(R.mipmap.ic_ble_connected);
                break;

            case DEVICE_SET_SUCCESS:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Bundle datas = msg.getData();
                if (datas == null) {
                    AppLogger.e(LOG_TAG, "has no received data!");
                    return;
                }
                byte[] receivedValue = datas.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                AppLogger.i(LOG_TAG, "receive set_data -> " + ByteUtils.bytesToHexString(receivedValue));
                // Bytes 2 and 3 of a write acknowledgement hold the start key that was written.
                // That key picks which UI update applies.
                byte[] startKeyBytes = {receivedValue[2], receivedValue[3]};
                int startKey = ByteUtils.bytesToInt(startKeyBytes);

                // A time-sync acknowledgement starts a full read pass through the runnable. Any
                // queued run is removed first, so only one pass starts.
                if (startKey == SET_SYNC_TIME) {
                    mHandler.removeCallbacks(runnable);
                    mHandler.post(runnable);
                } else if (startKey == KEY_ON_OFF_MODE) {
                    // The new on/off state comes from setValue, the value that was sent, not from
                    // the reply.
                    if (setValue.equals("0")) {
                        remoteOnOff = 0;
                        tv_device_on.setText("ON");
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_on);
                        ll_status.setVisibility(View.INVISIBLE);
                    } else {
                        remoteOnOff = 1;
                        tv_device_on.setText("OFF");
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_off);
                        ll_status.setVisibility(View.VISIBLE);
                    }
                    Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                } else if (startKey == 0) {
                    mNav.setTitleString(newName);
                    device.setName(newName);
                    Toast.makeText(mContext, R.string.modify_success, Toast.LENGTH_LONG).show();
                } else if (startKey == ALARM_BEEP_KEY) {
                    iv_beep.setVisibility(View.INVISIBLE);
                    Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                } else if (startKey == READ_HUMIDITY_TIMING_ENUM) {

                    if (setValue.equals("0")) {
                        timingOnOff = 0;
                        iv_timing.setImageResource(R.mipmap.ic_timing_switch_off);
                    } else {
                        timingOnOff = 1;
                        iv_timing.setImageResource(R.mipmap.ic_timing_switch_on);
                    }
                    Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                }
                break;

            // Error reply: only the spinner is dismissed and a failure shown; the write is not
            // retried.
            case DEVICE_SET_FAILED:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
                break;
            // Fires DEVICE_SETTING_DELAY after a write unless a reply arrived first and cleared
            // timeout. On successive timeouts resendCount goes 1, 2, 3, 4, and each resend queues
            // its own next check through sendData. The fifth timeout finds 4 > 3 and gives up, so
            // a frame is sent at most five times.
            case DEVICE_SET_RESEND:
                Bundle receiveData = msg.getData();
                if (receiveData == null) {
                    AppLogger.e(LOG_TAG, "has no received data!");
                    return;
                }
                if (timeout) {
                    if (resendCount > 3) {
                        resendCount = 0;
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
                    } else {
                        resendCount++;
                        byte[] value = receiveData.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                        AppLogger.e(LOG_TAG, "重发！第" + resendCount + "次，value：" + ByteUtils.bytesToHexString(value));
                        sendData(device.getMac(), value);
                    }

                }
                break;

            // Probe reply. Mode 2 reads the temperature unit before the status bits; mode 1 goes
            // straight to the status bits. functionMode here is the value from before this pass's
            // function-mode read.
            case READ_PROBE_TH:
                if (msg.obj != null) {
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] probe = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    parseProbeData(probe);
                    if (functionMode == 2) {
                        readStartKey = READ_TEMPER_UNIT_ENUM;
                        byte[] regValue = BleThermostatParse.getRead(READ_TEMPER_UNIT_ENUM, 1);
                        sendData(device.getMac(), regValue);
                    } else {
                        readStartKey = READ_STATUS_BIT;
                        byte[] regValue = BleThermostatParse.getRead(READ_STATUS_BIT, bitStatusCount);
                        sendData(device.getMac(), regValue);
                    }
                }
                break;
            // Both modes read the status bits and then the function mode.
            case READ_STATUS_BIT:
                if (msg.obj != null) {
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    parseStatusData(data);
                    readStartKey = READ_FUNCTION_MODE;
                    byte[] regValue = BleThermostatParse.getRead(READ_FUNCTION_MODE, enumFunctionCount);
                    sendData(device.getMac(), regValue);
                }
                break;
            case READ_FUNCTION_MODE:
                // The spinner is dismissed at this point of each pass, whether or not the reply
                // carries data.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (msg.obj != null) {
                    Bundle data = msg.getData();
                    if (data == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] dataStr = data.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    parseFunctionData(dataStr);
                    // parseFunctionData has just refreshed functionMode, so this branch follows
                    // the mode the device reports. Mode 2 reads the temperature-humidity
                    // registers; mode 1 reads the humidity ones.
                    if (functionMode == 2) {
                        readStartKey = READ_TH_INT;
                        byte[] regValue = BleThermostatParse.getRead(READ_TH_INT, intTHCount);
                        sendData(device.getMac(), regValue);
                    } else {
                        readStartKey = READ_HUMIDITY_INT;
                        byte[] regValue = BleThermostatParse.getRead(READ_HUMIDITY_INT, intHumidityCount);
                        sendData(device.getMac(), regValue);
                    }
                }
                break;
            case READ_HUMIDITY_INT:
                if (msg.obj != null) {
                    int count = 0;
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    // The payload starts at index 3 and the last two bytes are skipped. Each pair
                    // becomes a signed value under start key + n. Example: a 13-byte reply gives i
                    // = 3, 5, 7, 9 and fills keys 0x2030 to 0x2033.
                    for (int i = 3; i < data.length - 2; i += 2) {
                        byte[] temp = {data[i], data[i + 1]};
                        String value = String.valueOf(ByteUtils.bytesToSignedInt(temp));
                        allMap.put(READ_HUMIDITY_INT + count, value);
                        count++;
                    }
                    readStartKey = READ_HUMIDITY_TIMING_ENUM;
                    byte[] regValue = BleThermostatParse.getRead(READ_HUMIDITY_TIMING_ENUM, enumHumiTimingCount);
                    sendData(device.getMac(), regValue);
                }
                break;
            case READ_HUMIDITY_TIMING_ENUM:
                if (msg.obj != null) {
                    int count = 0;
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    // Enum replies store each payload byte under its own key as a signed byte
                    // string, so 0xFF is stored as "-1".
                    for (int i = 3; i < data.length - 2; i++) {
                        String value = String.valueOf(data[i]);
                        allMap.put(READ_HUMIDITY_TIMING_ENUM + count, value);
                        count++;
                    }
                    // data[3] is key 0x21D0 (timing on/off) and data[4] is key 0x21D1 (timing
                    // function). The reply needs at least two payload bytes.
                    timingOnOff = ByteUtils.byteToUnsignedInt(data[3]);
                    timingFunction = ByteUtils.byteToUnsignedInt(data[4]);
                    // The timing switch is offered only in mode 1 with timing function 1, and is
                    // visible only while remoteOnOff is nonzero. In every other case it stays
                    // hidden.
                    if (functionMode == 1 && timingFunction == 1) {
                        if (remoteOnOff == 0) {
                            iv_timing.setVisibility(View.INVISIBLE);
                        } else {
                            iv_timing.setVisibility(View.VISIBLE);
                        }
                        if (timingOnOff == 1) {
                            iv_timing.setImageResource(R.mipmap.ic_timing_switch_on);
                            iv_device_status_2.setVisibility(View.VISIBLE);
                            iv_device_status_2.setImageResource(R.mipmap.ic_timing_ble);
                        } else {
                            iv_timing.setImageResource(R.mipmap.ic_timing_switch_off);
                            iv_device_status_2.setVisibility(View.GONE);
                        }
                    } else {
                        iv_timing.setVisibility(View.INVISIBLE);
                    }

                    readStartKey = READ_HUMIDITY_TIMING_TIMING;
                    byte[] regValue = BleThermostatParse.getRead(READ_HUMIDITY_TIMING_TIMING, timeHumiTimingCount);
                    sendData(device.getMac(), regValue);
                }
                break;
            case READ_HUMIDITY_TIMING_TIMING:
                if (msg.obj != null) {
                    int count = 0;
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    // Three bytes per entry, rendered as hh:mm:ss with values below 10 padded by a
                    // leading 0. Bytes 8, 5, 0 give "08:05:00" under key 0x2180, and the next
                    // triple goes under 0x2181.
                    for (int i = 3; i < data.length - 2; i += 3) {
                        String h = data[i] >= 10 ? String.valueOf(data[i]) : "0" + data[i];
                        String m = data[i + 1] >= 10 ? String.valueOf(data[i + 1]) : "0" + data[i + 1];
                        String s = data[i + 2] >= 10 ? String.valueOf(data[i + 2]) : "0" + data[i + 2];
                        String value = h + ":" + m + ":" + s;
                        allMap.put(READ_HUMIDITY_TIMING_TIMING + count, value);
                        count++;
                    }
                    // Mode 1 joins the shared alarm reads here.
                    readStartKey = READ_ALARM_ENUM;
                    byte[] regValue = BleThermostatParse.getRead(READ_ALARM_ENUM, enumAlarmCount);
                    sendData(device.getMac(), regValue);
                }
                break;

            case READ_TH_INT:
                if (msg.obj != null) {
                    int count = 0;
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    // Same two-byte signed parsing as the humidity integers, keyed from 0x3030.
                    for (int i = 3; i < data.length - 2; i += 2) {
                        byte[] temp = {data[i], data[i + 1]};
                        String value = String.valueOf(ByteUtils.bytesToSignedInt(temp));
                        allMap.put(READ_TH_INT + count, value);
                        count++;
                    }
                    readStartKey = READ_TH_ENUM;
                    byte[] regValue = BleThermostatParse.getRead(READ_TH_ENUM, enumTHCount);
                    sendData(device.getMac(), regValue);
                }
                break;
            case READ_TH_ENUM:
                if (msg.obj != null) {
                    int count = 0;
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    // One byte per key from 0x31D0.
                    for (int i = 3; i < data.length - 2; i++) {
                        String value = String.valueOf(data[i]);
                        allMap.put(READ_TH_ENUM + count, value);
                        count++;
                    }
                    readStartKey = READ_TH_INT_2;
                    byte[] regValue = BleThermostatParse.getRead(READ_TH_INT_2, intTHCount2);
                    sendData(device.getMac(), regValue);
                }
                break;
            case READ_TH_INT_2:
                if (msg.obj != null) {
                    int count = 0;
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    for (int i = 3; i < data.length - 2; i += 2) {
                        byte[] temp = {data[i], data[i + 1]};
                        String value = String.valueOf(ByteUtils.bytesToSignedInt(temp));
                        allMap.put(READ_TH_INT_2 + count, value);
                        count++;
                    }
                    // Mode 2 joins the shared alarm reads here.
                    readStartKey = READ_ALARM_ENUM;
                    byte[] regValue = BleThermostatParse.getRead(READ_ALARM_ENUM, enumAlarmCount);
                    sendData(device.getMac(), regValue);
                }
                break;
            case READ_ALARM_ENUM:
                if (msg.obj != null) {
                    int count = 0;
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    for (int i = 3; i < data.length - 2; i++) {
                        String value = String.valueOf(data[i]);
                        allMap.put(READ_ALARM_ENUM + count, value);
                        count++;
                    }
                    // data[5] is payload offset 2, key 0x40D2 = ALARM_BEEP_KEY. A value of 2 shows
                    // the beep icon, which the user taps to write 1 to the same key.
                    beepFlag = data[5];
                    if (beepFlag == 2) {
                        iv_beep.setVisibility(View.VISIBLE);
                    } else {
                        iv_beep.setVisibility(View.INVISIBLE);
                    }

                    readStartKey = READ_ALARM_INT;
                    byte[] regValue = BleThermostatParse.getRead(READ_ALARM_INT, intAlarmCount);
                    sendData(device.getMac(), regValue);
                }
                break;
            case READ_ALARM_INT:
                if (msg.obj != null) {
                    int count = 0;
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    for (int i = 3; i < data.length - 2; i += 2) {
                        byte[] temp = {data[i], data[i + 1]};
                        String value = String.valueOf(ByteUtils.bytesToSignedInt(temp));
                        allMap.put(READ_ALARM_INT + count, value);
                        count++;
                    }
                    // Delay registers come next, then calibration, which ends the chain.
                    readStartKey = READ_DELAY_INT;
                    byte[] regValue = BleThermostatParse.getRead(READ_DELAY_INT, intDelayCount);
                    sendData(device.getMac(), regValue);
                }
                break;
            case READ_DELAY_INT:
                if (msg.obj != null) {
                    int count = 0;
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    for (int i = 3; i < data.length - 2; i += 2) {
                        byte[] temp = {data[i], data[i + 1]};
                        String value = String.valueOf(ByteUtils.bytesToSignedInt(temp));
                        allMap.put(READ_DELAY_INT + count, value);
                        count++;
                    }
                    readStartKey = READ_CALIBRATION_INT;
                    byte[] regValue = BleThermostatParse.getRead(READ_CALIBRATION_INT, intTHCalibrationCount);
                    sendData(device.getMac(), regValue);
                }
                break;
            // Last read of the chain. The pull-to-refresh spinner and the loader stop before
            // parsing, so they stop even when the reply has no data.
            case READ_CALIBRATION_INT:
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                removeLoad();
                if (msg.obj != null) {
                    int count = 0;
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    for (int i = 3; i < data.length - 2; i += 2) {
                        byte[] temp = {data[i], data[i + 1]};
                        String value = String.valueOf(ByteUtils.bytesToSignedInt(temp));
                        allMap.put(READ_CALIBRATION_INT + count, value);
                        count++;
                    }
                    AppLogger.e(LOG_TAG, "全部参数读取完成！数量：" + allMap.size());
                    // When getParamList started this pass, the flag is cleared and the parameter
                    // screen opens with the values just read.
                    if (goSetFlag) {
                        goSetFlag = false;
                        goSetParam();
                    }

                }
                break;
            // Mode 2 only: the unit read sits between the probe read and the status read.
            case READ_TEMPER_UNIT_ENUM:
                if (msg.obj != null) {
                    Bundle thi = msg.getData();
                    if (thi == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = thi.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    parseTemperUnitData(data);
                    readStartKey = READ_STATUS_BIT;
                    byte[] regValue = BleThermostatParse.getRead(READ_STATUS_BIT, bitStatusCount);
                    sendData(device.getMac(), regValue);
                }
                break;
            case DOWNLOAD_SUCCESS_OPEN:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // The success message must carry the downloaded File in msg.obj.
                File f = (File) msg.obj;
                IntentUtil.toFileActivity(mContext, f.getPath());
                break;
            case DOWNLOAD_ERROR:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }

    /**
     * Weighted length used by the rename check: characters above 0xFF count 3, all others 1.
     * "Kitchen" scores 7. Three CJK characters score 9, while four score 12 and exceed the limit
     * of 10.
     */
    private double getTextLength(String text) {
        double textLength = 0;
        for (int i = 0; i < text.length(); i++) {
            textLength += text.charAt(i) > 0xff ? 3 : 1;
        }
        return textLength;
    }


    /**
     * Dispatches taps on the views registered in initView. Writes show the spinner and fall back
     * to a failure toast when BleManager refuses the frame at once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // When online, confirming stops the queued read pass, blocks reconnects and marks the
            // drop as requested, so its handling ends with the "closed" toast and the screen
            // finishing. When offline, it shows the loader and reconnects, and setup continues
            // through the BLE callbacks.
            case R.id.iv_wifi_status:
                if (device.isOnline()) {
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.logger_tip)
                            .content(R.string.dialog_ble_disconnect)
                            .positiveText(R.string.done)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    mHandler.removeCallbacks(runnable);
                                    reconnectCount = 3;
                                    setDisconnected = true;
                                    BleManager.disconnect(device.getMac());
                                }
                            })
                            .negativeText(R.string.cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    addLoad(getString(R.string.pd_logger_message));
                    AppLogger.e(LOG_TAG, "连接设备 Mac：" + device.getMac());
                    BleManager.connect(device.getMac());
                }
                break;
            // alarmList is rebuilt by each status read. If it is empty, a toast appears instead of
            // the dialog.
            case R.id.tv_alarm:
                if (alarmList.size() > 0) {
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.alarm_list)
                            .negativeText(R.string.probe_closed)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .items(alarmList)
                            .autoDismiss(false)
                            .show();
                } else {
                    Toast.makeText(mContext, R.string.toast_warn_info, Toast.LENGTH_LONG).show();
                }
                break;
            // Fetches the parameter list from the server. The parameter screen opens only after
            // the next full read pass ends.
            case R.id.btn_config:
                getParamList();
                break;
            // Passes the current mode and unit; the unit is a single space until the unit register
            // has been read.
            case R.id.btn_read_data:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("mac", device.getMac());
                map1.put("functionMode", functionMode);
                map1.put("temperUnit", temperUnit);
                IntentUtil.startActivity(mContext, BleThermostatReadDataActivity.class, map1);
                break;
            case R.id.ll_switch:
                remoteOnOff();
                break;
            // Opens BleThermostatAlarmActivity with "type" 0; btn_status opens the same screen
            // with 1.
            case R.id.btn_alarm:
                Map<String, Object> map2 = new HashMap<>();
                map2.put("functionMode", functionMode);
                map2.put("type", 0);
                map2.put("mac", device.getMac());
                IntentUtil.startActivity(mContext, BleThermostatAlarmActivity.class, map2);
                break;
            case R.id.btn_status:
                Map<String, Object> map3 = new HashMap<>();
                map3.put("functionMode", functionMode);
                map3.put("type", 1);
                map3.put("mac", device.getMac());
                IntentUtil.startActivity(mContext, BleThermostatAlarmActivity.class, map3);
                break;
            // Writes 1 to ALARM_BEEP_KEY, and the acknowledgement hides the icon. If the write is
            // refused at once, no resend is queued and failure is shown.
            case R.id.iv_beep:
                mProgressDialog.show();
                byte[] regValue = BleThermostatParse.getSet(ALARM_BEEP_KEY, 1, 1, new byte[]{(byte) 0x01});
                boolean flag = sendData(device.getMac(), regValue);
                if (!flag) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            // Writes the opposite of timingOnOff to the timing key and records the sent value in
            // setValue for the acknowledgement handler.
            case R.id.iv_timing:
                mProgressDialog.show();
                if (timingOnOff == 1) {
                    setValue = "0";
                    regValue = BleThermostatParse.getSet(READ_HUMIDITY_TIMING_ENUM, 1, 1, new byte[]{(byte) 0x00});
                } else {
                    setValue = "1";
                    regValue = BleThermostatParse.getSet(READ_HUMIDITY_TIMING_ENUM, 1, 1, new byte[]{(byte) 0x01});
                }
                flag = sendData(device.getMac(), regValue);
                if (!flag) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Options are "key:label" strings. The value is cut to an int and compared with the text
     * before the first colon. With {"1:℃", "2:℉"} and 2.7 the key is "2", so the index is 1. No
     * match, or entries without a colon, give -1.
     */
    public int getOptionKey(String[] options, double value) {
        for (int i = 0; i < options.length; i++) {
            String option = options[i];
            if (option != null && option.contains(":")) {
                String[] temp = option.split(":");
                if (temp[0].equals(String.valueOf((int) value))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same matching as getOptionKey but returns the label: "2:℉" with 2.0 gives "℉". An entry such
     * as "3:" splits into one part and gives "", as does no match.
     */
    public String getOptionValue(String[] options, double value) {
        for (String option : options) {
            if (option != null && option.contains(":")) {
                String[] temp = option.split(":");
                if (temp[0].equals(String.valueOf((int) value))) {
                    if (temp.length > 1) {
                        return temp[1];
                    } else {
                        return "";
                    }
                }
            }
        }
        return "";
    }

    /**
     * Fills the title, connection icon, type and MAC from the device passed in. No BLE traffic is
     * needed.
     */
    private void updateInfo() {
        mNav.setTitleString(device.getName());
        if (device.isOnline()) {
            iv_wifi_status.setImageResource(R.mipmap.ic_ble_connected);
        } else {
            iv_wifi_status.setImageResource(R.mipmap.ic_ble_disconnected);
        }
        tv_device_type.setText(getString(R.string.device_type) + device.getType());
        String mac = device.getMac();
        tv_device_mac.setText("MAC:" + mac);
    }

    /**
     * Needs keys 0x30, 0x31 and 0x35 from the probe read. Parsing a missing key throws.
     */
    private void updateProbeView() {
        if (functionMode == 2) {
            // The raw value is in tenths: 235 gives 23.5, while 32767 gives 3276.7, which is at or
            // above 3276.0 and shows "Err". temperUnit may still be a space here, and
            // parseTemperUnitData redraws the label later.
            temperatureValue = Double.parseDouble(allMap.get(READ_PROBE_TH)) / 10;
            if (temperatureValue >= 3276.0) {
                tv_p1.setText("Err");
            } else {
                tv_p1.setText(temperatureValue + temperUnit);
            }
            humidityValue = Double.parseDouble(allMap.get(READ_PROBE_TH + 1)) / 10;
            if (humidityValue >= 3276.0) {
                tv_p2.setText("Err");
            } else {
                tv_p2.setText(humidityValue + "%");
            }
        } else {
            // Mode 1 has only humidity, read from key 0x31 and shown in the first row.
            humidityValue = Double.parseDouble(allMap.get(READ_PROBE_TH + 1)) / 10;
            if (humidityValue >= 3276.0) {
                tv_p1.setText("Err");
            } else {
                tv_p1.setText(humidityValue + "%");
            }
        }
        if (TextUtils.isEmpty(firmwareVersion)) {
            // The version is key 0x35 divided by 10, so raw 12 shows "V1.2".
            firmwareVersion = String.valueOf(Double.parseDouble(allMap.get(READ_PROBE_TH + 5)) / 10);
            tv_firmware_version.setText(getString(R.string.firmware_version) + ":V" + firmwareVersion);
        }

    }

    /**
     * Mode 1 reads status from key 0xC0 and alarms from 0xC2; mode 2 uses 0xC1 and 0xC3. Bits 0 to
     * 3 pick the main status image and later bits overwrite earlier ones, so with bits 0 and 2 set
     * the bit-2 image shows. The alarm list is rebuilt each time.
     */
    private void updateStatusAndAlarmView() {
        int value;
        boolean flag;
        if (functionMode == 1) {

            value = Integer.parseInt(allMap.get(READ_STATUS_BIT));
            flag = false;
            if (ByteUtils.getBit(value, 0) != 0) {
                iv_device_status.setImageResource(R.mipmap.ic_humidity_icon);
                flag = true;
            }

            boolean flag1 = false;
            if (ByteUtils.getBit(value, 1) != 0) {
                iv_device_status.setImageResource(R.mipmap.ic_humidity_delay_ble);
                flag1 = true;
            }
            boolean flag2 = false;
            if (ByteUtils.getBit(value, 2) != 0) {
                iv_device_status.setImageResource(R.mipmap.ic_dehumidity_icon);
                flag2 = true;
            }
            boolean flag3 = false;
            if (ByteUtils.getBit(value, 3) != 0) {
                iv_device_status.setImageResource(R.mipmap.ic_dehumidity_delay_ble);
                flag3 = true;
            }
            // The main status icon is hidden when none of bits 0 to 3 is set.
            if (!flag && !flag1 && !flag2 && !flag3) {
                iv_device_status.setVisibility(View.GONE);
            } else {
                iv_device_status.setVisibility(View.VISIBLE);
            }

            // In mode 1, bits 4 to 6 only toggle the second icon, which always shows the timing
            // image.
            boolean flag4 = false;
            if (ByteUtils.getBit(value, 4) != 0) {
                flag4 = true;
            }
            boolean flag5 = false;
            if (ByteUtils.getBit(value, 5) != 0) {
                flag5 = true;
            }
            boolean flag6 = false;
            if (ByteUtils.getBit(value, 6) != 0) {
                flag6 = true;
            }
            if (!flag4 && !flag5 && !flag6) {
                iv_device_status_2.setVisibility(View.GONE);
            } else {
                iv_device_status_2.setVisibility(View.VISIBLE);
                iv_device_status_2.setImageResource(R.mipmap.ic_timing_ble);
            }
            alarmList.clear();
            // Only bits 0 to 2 of the alarm byte are checked in mode 1.
            value = Integer.parseInt(allMap.get(READ_STATUS_BIT + 2));
            if (ByteUtils.getBit(value, 0) != 0) {
                alarmList.add("Humidity probe failure");
            }
            if (ByteUtils.getBit(value, 1) != 0) {
                alarmList.add("High humidity alarm");
            }
            if (ByteUtils.getBit(value, 2) != 0) {
                alarmList.add("Low humidity alarm");
            }
            if (alarmList.size() > 0) {
                tv_alarm.setVisibility(View.VISIBLE);
            } else {
                tv_alarm.setVisibility(View.INVISIBLE);
            }
        } else {
            value = Integer.parseInt(allMap.get(READ_STATUS_BIT + 1));
            flag = false;
            if (ByteUtils.getBit(value, 0) != 0) {
                iv_device_status.setImageResource(R.mipmap.ic_humidity_ble);
                flag = true;
            }

            boolean flag1 = false;
            if (ByteUtils.getBit(value, 1) != 0) {
                iv_device_status.setImageResource(R.mipmap.ic_humidity_delay_ble);
                flag1 = true;
            }
            boolean flag2 = false;
            if (ByteUtils.getBit(value, 2) != 0) {
                iv_device_status.setImageResource(R.mipmap.ic_dehumidity_ble);
                flag2 = true;
            }
            boolean flag3 = false;
            if (ByteUtils.getBit(value, 3) != 0) {
                iv_device_status.setImageResource(R.mipmap.ic_dehumidity_delay_ble);
                flag3 = true;
            }
            if (!flag && !flag1 && !flag2 && !flag3) {
                iv_device_status.setVisibility(View.GONE);
            } else {
                iv_device_status.setVisibility(View.VISIBLE);
            }

            // In mode 2, bits 4 to 6 choose the heating, cooling or cooling-delay image; the
            // highest set bit wins.
            boolean flag4 = false;
            if (ByteUtils.getBit(value, 4) != 0) {
                iv_device_status_2.setImageResource(R.mipmap.ic_heat_ble);
                flag4 = true;
            }
            boolean flag5 = false;
            if (ByteUtils.getBit(value, 5) != 0) {
                iv_device_status_2.setImageResource(R.mipmap.ic_cooling_ble);
                flag5 = true;
            }
            boolean flag6 = false;
            if (ByteUtils.getBit(value, 6) != 0) {
                iv_device_status_2.setImageResource(R.mipmap.ic_cooling_delay_ble);
                flag6 = true;
            }
            if (!flag4 && !flag5 && !flag6) {
                iv_device_status_2.setVisibility(View.GONE);
            } else {
                iv_device_status_2.setVisibility(View.VISIBLE);
            }
            alarmList.clear();
            // Bits 0 to 2 are humidity alarms and bits 4 to 6 are temperature alarms; bit 3 is not
            // checked.
            value = Integer.parseInt(allMap.get(READ_STATUS_BIT + 3));
            if (ByteUtils.getBit(value, 0) != 0) {
                alarmList.add("Humidity probe failure");
            }
            if (ByteUtils.getBit(value, 1) != 0) {
                alarmList.add("High humidity alarm");
            }
            if (ByteUtils.getBit(value, 2) != 0) {
                alarmList.add("Low humidity alarm");
            }
            if (ByteUtils.getBit(value, 4) != 0) {
                alarmList.add("Temperature probe failure");
            }
            if (ByteUtils.getBit(value, 5) != 0) {
                alarmList.add("High temperature alarm");
            }
            if (ByteUtils.getBit(value, 6) != 0) {
                alarmList.add("Low temperature alarm");
            }
            if (alarmList.size() > 0) {
                tv_alarm.setVisibility(View.VISIBLE);
            } else {
                tv_alarm.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Stores the probe registers from key 0x30 upward as signed two-byte values, then redraws the
     * readings.
     */
    private void parseProbeData(byte[] data) {
        int count = 0;
        for (int i = 3; i < data.length - 2; i += 2) {
            byte[] temp = {data[i], data[i + 1]};
            String value = String.valueOf(ByteUtils.bytesToSignedInt(temp));
            allMap.put(READ_PROBE_TH + count, value);
            count++;
        }
        updateProbeView();
    }

    /**
     * One byte per key from 0xC0 upward, then the status and alarm views are redrawn.
     */
    private void parseStatusData(byte[] data) {
        int count = 0;
        for (int i = 3; i < data.length - 2; i++) {
            String value = String.valueOf(data[i]);
            allMap.put(READ_STATUS_BIT + count, value);
            count++;
        }
        updateStatusAndAlarmView();
    }

    /**
     * Stores the unit byte at 0x60D0 and sets temperUnit from it.
     */
    private void parseTemperUnitData(byte[] data) {
        int count = 0;
        for (int i = 3; i < data.length - 2; i++) {
            String value = String.valueOf(data[i]);
            allMap.put(READ_TEMPER_UNIT_ENUM + count, value);
            count++;
        }

        String unit = allMap.get(READ_TEMPER_UNIT_ENUM);
        // Unit code 2 gives ℉ and 1 gives ℃. Any other value is shown as its number.
        if (unit.equals("2")) {
            temperUnit = "℉";
        } else if (unit.equals("1")) {
            temperUnit = "℃";
        } else {
            temperUnit = unit;
        }

        // Redraws the temperature from the earlier probe read now that the unit is known,
        // overwriting the first row.
        if (temperatureValue >= 3276.00) {
            tv_p1.setText("Err");
        } else {
            tv_p1.setText(temperatureValue + temperUnit);
        }
    }

    /**
     * data[3] (key 0x10D0) is the mode and data[4] (key 0x10D1) the on/off value. The mode is also
     * saved in ApplicationEx, so onResume and later screens use what the device reported.
     */
    private void parseFunctionData(byte[] data) {
        int count = 0;
        for (int i = 3; i < data.length - 2; i++) {
            String value = String.valueOf(data[i]);
            allMap.put(READ_FUNCTION_MODE + count, value);
            count++;
        }

        functionMode = ByteUtils.byteToUnsignedInt(data[3]);
        ApplicationEx.getInstance().setBleThermostatFunction(functionMode);
        AppLogger.e(LOG_TAG, "functionMode -> " + functionMode);
        if (functionMode == 2) {
            v_line.setVisibility(View.VISIBLE);
            ll_p2.setVisibility(View.VISIBLE);
            // Mode 2 never offers the timing switch.
            iv_timing.setVisibility(View.INVISIBLE);
        } else {
            v_line.setVisibility(View.GONE);
            ll_p2.setVisibility(View.GONE);
        }

        // 0 shows ON and hides the status row; any other value shows OFF and reveals it.
        remoteOnOff = ByteUtils.byteToUnsignedInt(data[4]);
        if (remoteOnOff == 0) {
            tv_device_on.setText("ON");
            iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_on);
            ll_status.setVisibility(View.INVISIBLE);
        } else {
            tv_device_on.setText("OFF");
            iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_off);
            ll_status.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Single-choice dialog preselecting remoteOnOff. Choosing an item sends the write immediately
     * from the callback.
     */
    private void remoteOnOff() {
        new MaterialDialog.Builder(mContext)
                .title("Soft Switch")
                .items(onOffList)
                .itemsColorRes(R.color.colorPrimary)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(remoteOnOff, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which is the index in onOffList: 0 is "ON" and 1 is "OFF". The index
                        // itself is the byte written to KEY_ON_OFF_MODE. The dialog preselects the
                        // current remoteOnOff.
                        if (which < 0) {
                            // A negative index means nothing is selected, so the user is asked to
                            // pick one.
                            Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                        } else {
                            setValue = String.valueOf(which);
                            dialog.dismiss();
                            mProgressDialog.show();

                            int value = Integer.parseInt(setValue);
                            byte[] regByte = {ByteUtils.intToByte(value)};
                            byte[] regValue = BleThermostatParse.getSet(KEY_ON_OFF_MODE, 1, 1, regByte);
                            boolean flag = sendData(device.getMac(), regValue);
                            if (!flag) {
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                        return false;
                    }
                })
                .positiveText(R.string.dialog_set)
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Sets up the rename action in the nav bar and registers this activity as the click listener
     * of every interactive view.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setRightText(getString(R.string.title_rename));
        mNav.setRightTextClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rename rules: emoji are rejected; an unchanged name just closes the dialog; an
                // empty name is rejected; a weighted length above 10 is rejected. The dialog stays
                // open on errors because autoDismiss is off.
                String message = getString(R.string.dialog_rename_message) + getString(R.string.max_3_chinese_characters);
                new MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_rename_title)
                        .content(message)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input(device.getName(), device.getName(),
                                new MaterialDialog.InputCallback() {
                                    public void onInput(@NonNull MaterialDialog dialog, @NonNull CharSequence s) {

                                        String name = s.toString();

                                        if (!ContainsEmojiEditText.containsEmoji(name)) {

                                            if (!TextUtils.isEmpty(device.getName())) {
                                                if (!device.getName().equals(name)) {
                                                    if (!TextUtils.isEmpty(name)) {
                                                        if (measureTextLength(BleThermostatActivity.this, name) > 10) {
                                                            Toast.makeText(mContext, R.string.toast_logger_name_too_long, Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            dialog.dismiss();
                                                            mProgressDialog.show();
                                                            // When the device already has a name, the bytes come
                                                            // from String.getBytes() in the platform default
                                                            // charset. The count passed is that byte length, so
                                                            // multi-byte characters count as several.
                                                            byte[] nameBytes = name.getBytes();
                                                            byte[] bytes = BleThermostatParse.getSet(0, nameBytes.length, nameBytes.length, nameBytes);
                                                            boolean isDone = false;
                                                            isDone = sendData(device.getMac(), bytes);
                                                            if (!isDone) {
                                                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                                                    mProgressDialog.dismiss();
                                                                }
                                                                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                // newName is kept only when BleManager accepted the
                                                                // write. The title changes only on the start-key-0
                                                                // acknowledgement.
                                                                newName = name;
                                                            }
                                                        }
                                                    } else {
                                                        Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(name)) {
                                                    if (measureTextLength(BleThermostatActivity.this, name) > 10) {
                                                        Toast.makeText(mContext, R.string.toast_logger_name_too_long, Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        dialog.dismiss();
                                                        mProgressDialog.show();
                                                        // With no current name, the bytes come from
                                                        // ByteUtils.stringToBytes and the count is
                                                        // name.length() in characters.
                                                        byte[] bytes = ByteUtils.stringToBytes(name);
                                                        byte[] cmd = BleThermostatParse.getSet(0, name.length(), name.length(), bytes);
                                                        boolean isDone = sendData(device.getMac(), cmd);
                                                        if (!isDone) {
                                                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                                                mProgressDialog.dismiss();
                                                            }
                                                            Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            newName = name;
                                                        }
                                                    }
                                                } else {
                                                    Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                                                }
                                            }


                                        } else {
                                            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                })
                        .positiveText(R.string.done).negativeText(R.string.cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.cancel();
                            }
                        })
                        .autoDismiss(false)
                        .show();
            }
        });
        findViewById(R.id.nav_iv_to).setVisibility(View.GONE);
        iv_wifi_status.setOnClickListener(this);
        tv_alarm.setOnClickListener(this);
        ll_switch.setOnClickListener(this);
        btn_alarm.setOnClickListener(this);
        btn_status.setOnClickListener(this);
        btn_read_data.setOnClickListener(this);
        btn_config.setOnClickListener(this);
        iv_beep.setOnClickListener(this);
        iv_timing.setOnClickListener(this);

        // Starts offline. DEVICE_SERVICES_DISCOVERED sets it online, and the runnable reads
        // nothing until then.
        device.setOnline(false);
        iv_wifi_status.setImageResource(R.mipmap.ic_ble_connected);
    }

    /**
     * Lets the screen sleep and drops any queued read pass while the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Restarts the full read pass from the probe read, so every register is read again. The
     * refresh spinner and loader stop when the calibration reply arrives.
     */
    @Override
    public void onRefresh() {
        addLoad();
        mHandler.removeCallbacks(runnable);
        mHandler.post(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the mode saved by onCreate or parseFunctionData, overriding the field, and
        // mirrors it into allMap at READ_FUNCTION_MODE.
        functionMode = ApplicationEx.getInstance().getBleThermostatFunction();
        allMap.put(READ_FUNCTION_MODE, String.valueOf(functionMode));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        List<String> connectedDevices = BleManager.getConnectedDevices();
        // If already connected, a refresh runs only when "ble_thermostat_change_mode" is set; the
        // flag is cleared first so it fires once. If not connected, the device is marked offline
        // and connected when BLE is supported; otherwise the screen closes.
        if (connectedDevices != null && connectedDevices.contains(device.getMac())) {
            if (PreferenceUtils.getPrefBoolean(mContext, "ble_thermostat_change_mode", false)) {
                PreferenceUtils.setPrefBoolean(mContext, "ble_thermostat_change_mode", false);
                onRefresh();
            }
        } else {
            device.setOnline(false);
            if (BluetoothSupportChecker.isBleSupported(mContext)) {
                addLoad(getString(R.string.pd_logger_message));
                AppLogger.e(LOG_TAG, "连接设备 Mac：" + device.getMac());
                BleManager.connect(device.getMac());
            } else {
                Toast.makeText(BleThermostatActivity.this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Asks the server for the parameter list of this device type and the current mode, sent as
     * paramValue.
     */
    public void getParamList() {
        paramsMap.clear();
        paramsMap.put("paramValue", String.valueOf(functionMode));
        paramsMap.put("typeName", device.getType());

        APIAction.getParamListByTypeNameAndFunction(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(LOG_TAG, "onError called!");
                removeLoad();
                // A 401 status triggers a fresh login.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {

                AppLogger.i(LOG_TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {

                AppLogger.i(LOG_TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                BaseResponse paramListResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The reply is first parsed as BaseResponse to check the code. Only code 0 is
                // parsed as the full parameter list.
                if (paramListResponse.getCode() != 0) {
                    removeLoad();
                    Toast.makeText(mContext, paramListResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    BleAllParamListResponse bleAllParamListResponse = JsonUtils.fromJson(result, BleAllParamListResponse.class);

                    paramGroups = bleAllParamListResponse.getData();
                    // The parameter screen does not open here. This flag makes the next read pass
                    // open it, and the loader from onRequestBefore stays up until that pass ends.
                    goSetFlag = true;
                    mHandler.removeCallbacks(runnable);
                    mHandler.post(runnable);

                }
            }
        });
    }

    /**
     * Opens the parameter screen with the device, mode, unit and the server groups merged with the
     * register values in allMap.
     */
    private void goSetParam(){
        Map<String, Object> map = new HashMap<>();
        map.put("device", device);
        map.put("type", type);
        map.put("functionMode", functionMode);
        map.put("temperatureUnit", temperUnit);
        map.put("groupParam", BleThermostatParamParse.getAllNewParamList(paramGroups, allMap));
        IntentUtil.startActivity(mContext, BleThermostatSetParamActivity.class, map);
    }

    /**
     * Reconnect attempts after a drop. Values of 3 or more mean no further automatic reconnect.
     */
    private int reconnectCount = 0;
    /**
     * Acts only in the foreground. Connect and disconnect events are posted with a one-second
     * delay; other states are only logged. handleCallBack has no DEVICE_CONNECTED case, so setup
     * continues through onServicesDiscovered.
     */
    @Override
    public void onConnectionStateChange(final BluetoothDevice bluetoothDevice, int action) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (ActivityUtil.isForeground(this)) {
            if (action == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_DISCONNECTED;
                msg.obj = bluetoothDevice;
                mHandler.sendMessageDelayed(msg, 1000);
            } else if (action == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (action == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_CONNECTED;
                msg.obj = bluetoothDevice;
                mHandler.sendMessageDelayed(msg, 1000);
            } else if (action == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    /**
     * One read pass. The probe read is sent only when BleManager lists the MAC as connected and
     * the device is marked online; otherwise nothing happens. It goes through sendBleData, so the
     * resend check applies.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            List<String> connectedDevices = BleManager.getConnectedDevices();
            if (connectedDevices != null && connectedDevices.contains(device.getMac()) &&
                    device.isOnline()) {
                // The key is set before sending so the reply is routed to the READ_PROBE_TH case.
                readStartKey = READ_PROBE_TH;
                byte[] regValue = BleThermostatParse.getRead(READ_PROBE_TH, intProbeCount);
                sendBleData(BleThermostatActivity.this, device.getMac(), regValue);
            }
        }
    };

    /**
     * True from an accepted write until any reply clears it. A DEVICE_SET_RESEND message resends
     * only while it is still true.
     */
    private boolean timeout = true;
    /**
     * Resends made for the current frame. It is reset by any reply or when resending gives up.
     */
    private int resendCount = 0;

    /**
     * Writes the frame to characteristic fff2 of service fff0; replies come back through
     * notifications on fff1. Only an accepted write arms timeout and queues a DEVICE_SET_RESEND
     * carrying the same frame, DEVICE_SETTING_DELAY later. A false result means nothing will be
     * resent.
     */
    private boolean sendData(String mac, byte[] data) {
        AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.bytesToHexString(data));
        boolean flag = BleManager.writeCharacteristic(mac, CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFff2.getUuid().toString(), data);
        if (flag) {
            timeout = true;
            Message msg = new Message();
            msg.what = DEVICE_SET_RESEND;
            msg.obj = mac;
            Bundle datas = new Bundle();
            datas.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
            msg.setData(datas);
            mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
        }
        return flag;
    }

    /**
     * Routes each notification by its function byte and length. Frames that match no branch, such
     * as a 0x10 reply whose length is not 8, are dropped without clearing the resend state, so the
     * last write is retried.
     */
    @Override
    public void onCharacteristicChanged(String mac, byte[] value){

        // Outside the foreground, replies are dropped and the resend state is cleared, so no
        // retries run in the background.
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "receive data -> " + ByteUtils.bytesToHexString(value));

            Message msg = new Message();
            // value[1]: 0x03 read reply, 0x10 write reply, above 0x80 error reply
            if (value[1] == 0x03) {
                // Only while readStartKey is still GET_GUID. This branch does not clear the resend
                // state, so the pending resend stays queued until a later reply removes all
                // DEVICE_SET_RESEND messages.
                if (readStartKey == GET_GUID) {
                    // The payload lies between the three header bytes and the last two bytes.
                    byte[] dataStr = Arrays.copyOfRange(value, 3, value.length - 2);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < dataStr.length; i++) {
                        // Bytes from 0 to 9 get a leading "0".
                        if (dataStr[i] > 9) {
                            sb.append(ByteUtils.byteToString(dataStr[i]));
                        } else {
                            sb.append("0").append(ByteUtils.byteToString(dataStr[i]));
                        }
                    }

                    String guid = sb.toString();
                    tv_device_guid.setText(guid);
                    // Moves readStartKey off GET_GUID so later read replies are not taken for the
                    // GUID, then syncs the device clock.
                    readStartKey = READ_FUNCTION_MODE;
                    syncTime();
                } else {
                    if (timeout) {
                        timeout = false;
                        resendCount = 0;
                        mHandler.removeMessages(DEVICE_SET_RESEND);
                    }
                    // The Handler case is chosen by readStartKey, the key of the read in flight.
                    // After 100 ms that case parses the reply and sends the next read.
                    msg.what = readStartKey;
                    msg.obj = mac;
                    Bundle datas = new Bundle();
                    datas.putByteArray(MSG_EXTRA_RECEIVE_DATA, value);
                    msg.setData(datas);
                    mHandler.sendMessageDelayed(msg, 100);
                }
            } else if(value[1] == 0x10 && value.length == 8) {
                if (timeout) {
                    timeout = false;
                    resendCount = 0;
                    mHandler.removeMessages(DEVICE_SET_RESEND);
                }
                msg.what = DEVICE_SET_SUCCESS;
                msg.obj = mac;
                Bundle datas = new Bundle();
                datas.putByteArray(MSG_EXTRA_RECEIVE_DATA, value);
                msg.setData(datas);
                byte[] startKeyBytes = {value[2], value[3]};
                int startKey = ByteUtils.bytesToInt(startKeyBytes);
                // A time-sync acknowledgement is handled after 200 ms; other write
                // acknowledgements wait the full 1000 ms.
                if (startKey == SET_SYNC_TIME) {
                    mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY / 5);
                } else {
                    mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
                }
            } else if (ByteUtils.byteToUnsignedInt(value[1]) > 0x80 && value.length == 5) {
                if (timeout) {
                    timeout = false;
                    resendCount = 0;
                    mHandler.removeMessages(DEVICE_SET_RESEND);
                }
                msg.what = DEVICE_SET_FAILED;
                msg.obj = mac;
                Bundle datas = new Bundle();
                datas.putByteArray(MSG_EXTRA_RECEIVE_DATA, value);
                msg.setData(datas);
                mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
            }
        } else {
            timeout = false;
            resendCount = 0;
            mHandler.removeMessages(DEVICE_SET_RESEND);
        }
    }

    /**
     * This accessor and the get/set helpers below read or write one field of the given instance
     * directly, with no checks or side effects.
     */
    public static ProgressDialog getProgressDialog(BleThermostatActivity a){
        return a.mProgressDialog;
    }


    public static Runnable getRunnable(BleThermostatActivity a){
        return a.runnable;
    }

    public static BleControllerDevice getDevice(BleThermostatActivity a){
        return a.device;
    }

    public static String getSetValue(BleThermostatActivity a){
        return a.setValue;
    }

    public static int getProbeCount(BleThermostatActivity a){
        return a.intProbeCount;
    }

    /**
     * Seven bytes: year minus 2000, month 1 to 12 (Calendar.MONTH is zero-based), day, weekday 0
     * to 6 with Sunday as 0 (DAY_OF_WEEK minus 1), hour 0 to 23, minute and second. They are
     * written to SET_SYNC_TIME, and the acknowledgement starts the first read pass.
     */
    private void syncTime() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR) - 2000;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        byte[] regByte = {ByteUtils.intToByte(year), ByteUtils.intToByte(month), ByteUtils.intToByte(day), ByteUtils.intToByte(week),
                ByteUtils.intToByte(hour), ByteUtils.intToByte(minute), ByteUtils.intToByte(second)};
        byte[] regValue = BleThermostatParse.getSet(SET_SYNC_TIME, 7, 7, regByte);
        sendData(device.getMac(), regValue);
    }

    /**
     * Reads 10 registers at GET_GUID. It does not set readStartKey, so the reply is shown as the
     * GUID only while the field still equals GET_GUID.
     */
    private void getGuid() {
        byte[] regValue = BleThermostatParse.getRead(GET_GUID, 10);
        sendData(device.getMac(), regValue);
    }

    public static void setReconnectCount(BleThermostatActivity a, int b) {
        a.reconnectCount = b;
    }

    public static void setSetDisconnected(BleThermostatActivity a, boolean b) {
        a.setDisconnected = b;
    }

    public static void setSetValue(BleThermostatActivity a, String b) {
        a.setValue = b;
    }

    public static void setGoSetFlag(BleThermostatActivity a, boolean b) {
        a.goSetFlag = b;
    }

    public static void setParamGroups(BleThermostatActivity a, List b) {
        a.paramGroups = b;
    }

    public static void setNewName(BleThermostatActivity a, String b) {
        a.newName = b;
    }

    /**
     * Goes through sendData, so writes and reads sent from elsewhere get the same resend handling.
     */
    public static boolean sendBleData(BleThermostatActivity a, String b, byte[] c) {
        return a.sendData(b, c);
    }

    public static void setReadStartKey(BleThermostatActivity a, int b) {
        a.readStartKey = b;
    }
    /**
     * Exposes the weighted length from getTextLength; the rename limit of 10 is checked against
     * it.
     */
    public static double measureTextLength(BleThermostatActivity a, String b){
        return a.getTextLength(b);
    }

    /**
     * Downloads path into the file named by backupDir and reports progress in pd. It returns the
     * File when the response is HTTP 200, and null for any other status or any exception.
     */
    public static File downLoad(String path, String backupDir, ProgressDialog pd) {
        try {
            // 统一资源
            URL url = new URL(path);
            // 连接类的父类，抽象类
            URLConnection urlConnection = url.openConnection();
            // http的连接类
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
            //设置超时间为5秒
            httpURLConnection.setConnectTimeout(5 * 1000);

            // 使用 GET 方法获取连接
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Content-Length of the response, used as the denominator for progress.
                int total = httpURLConnection.getContentLength();
                // 将相应流转成字节输入流
                InputStream in = httpURLConnection.getInputStream();
                // backupDir is used as the output file path itself; FileOutputStream truncates an
                // existing file.
                File file = new File(backupDir);
                // 设置输出流
                FileOutputStream out = new FileOutputStream(file);
                int b = 0;
                // 一旦建立了通信管道 ，手动从网络上读取数据
                byte[] buffer = new byte[1024];
                int percent;
                int sum = 0;
                while ((b = in.read(buffer)) != -1) {
                    // 将本次读取数据写入文件
                    out.write(buffer, 0, b);

                    // 计算当前读取百分比
                    sum += b;
                    // Integer percentage: with total 4096, after 1536 bytes sum * 100 / total is
                    // 37.
                    percent = sum * 100 / total;
                    pd.setProgress(percent);
                }
                out.flush();
                out.close();
                in.close();
                // The file is returned only after the stream has been flushed and closed.
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a non-200 status or after an exception was caught and printed.
        return null;
    }
}
