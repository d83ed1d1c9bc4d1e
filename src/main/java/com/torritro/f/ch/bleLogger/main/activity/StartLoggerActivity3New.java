/*
 * Shows a logger's pending settings and, when the user confirms, writes them to the device over
 * BLE as a chain of request and acknowledgement steps. onCreate and initData fill read-only views
 * from the LoggerConfig extra. The confirm button turns the shown text into a LoggerConfigDto and
 * then either connects, continuing from onServicesDiscovered, onMtuChanged or the MTU timeout, or,
 * when already connected, writes at once. onCharacteristicChanged sorts device replies by byte 4
 * into handler messages, and handleCallBack answers each read reply or acknowledgement by sending
 * the next write, so writes go out strictly one after another. The reset* bytes cached from the
 * read reply are merged into later writes so fields this screen does not edit keep their device
 * values; each step runs under a 10 s step timer, and for types 0xD006 and 0xD00B on new modules
 * also under a 1 s resend loop capped at five resends.
 */
package com.torritro.f.ch.bleLogger.main.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.base.BLEDataParse;
import com.torritro.f.ch.bleLogger.base.BaseBTActivity;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfig;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfigDto;
import com.torritro.f.ch.bleLogger.config.model.SetConfigResponse;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigDateUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigLimitAlarmDelayUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigMinMaxTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigProbeTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigScreenTimeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigStartDelayUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigTimeZoneUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigUnitUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ParseScanRecordUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.util.log.AppLogger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BleConnectionManager;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.OnServicesDiscoveredListener;
import unnamed.ByteUtils;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

/**
 * 启动记录仪(3)-新蓝牙
 */
public class StartLoggerActivity3New extends BaseBTActivity implements OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {
    /**
     * Bundle key under which onCharacteristicChanged stores the raw reply bytes and the RECEIVE_*
     * cases in handleCallBack read them back.
     */
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    /**
     * How long onServicesDiscovered waits for onMtuChanged before the MTU_CHANGE_TIMEOUT case
     * enables notify and starts the config itself.
     */
    private static final long MTU_CHANGE_TIMEOUT_MS = 5000;
    /**
     * Handler message codes. Their values only need to differ from each other and from RESEND_DATA
     * (108), CONFIG_STEP_TIMEOUT (109), MTU_CHANGE_TIMEOUT (110) and RECEIVE_READ_CONFIG_DATA
     * (203), because handleCallBack switches on them and removeMessages cancels by code.
     */
    private final static int DEVICE_CONNECTED = 101;
    private final static int DEVICE_DISCONNECTED = 102;
    private final static int RECEIVE_SET_CONFIG_DATA = 103;
    private final static int RECEIVE_RESET_CONFIG = 104;
    private final static int DEVICE_SERVICES_DISCOVERED = 105;
    private final static int MESSAGE_RESCAN = 106;
    protected final String LOG_TAG = getClass().getSimpleName();
    // 当前配置步骤名称，用于超时日志
    private String currentConfigStepName = "";
    private NavigationBar mNav;
    /**
     * The logger from the "device" extra. Its MAC is the connection key, and its type string
     * chooses the layout, the header length, MTU handling and the packet framing throughout this
     * class.
     */
    private LoggerDevice device;
    /**
     * Progress dialog shown while connecting. Only the not-connected branch of the confirm handler
     * creates it, so the other paths null-check it before use.
     */
    private ProgressDialog connectDialog;
    /**
     * Progress dialog for the write sequence. Each acknowledged step adds 10 to it, and its cancel
     * button disconnects the device, which stops the chain because no more acknowledgements
     * arrive.
     */
    private MaterialDialog setConfigDialog;
    /**
     * Display-ready settings from the "config" extra. initData shows them, and the confirm handler
     * still reads a few fields from it (button stop, probe type for humidity parsing, sound and
     * screen settings) rather than from the views.
     */
    private LoggerConfig loggerConfig;
    /**
     * Numeric settings built on each confirm press. The write steps in handleCallBack read from
     * it. While it is null, RECEIVE_SET_CONFIG_DATA aborts and RECEIVE_READ_CONFIG_DATA stops
     * after caching the reply bytes.
     */
    private LoggerConfigDto loggerConfigDto;
    private LinearLayout ll_logger_config_name;//设备名称
    private LinearLayout ll_logger_config_duration;//记录时长
    private LinearLayout ll_logger_config_startType;//启动模式
    private LinearLayout ll_logger_config_cycle;//循环模式
    private LinearLayout ll_logger_config_mulsw;//多段式
    private LinearLayout ll_logger_config_password;//密码
    private LinearLayout ll_logger_config_probeType;//散装探头
    private LinearLayout ll_logger_config_alarmType;//告警类型
    private LinearLayout ll_logger_config_startDelay;
    private LinearLayout ll_logger_config_alarm;//内置探头告警布局
    private LinearLayout ll_logger_config_temp_h3;
    private LinearLayout ll_logger_config_temp_h2;
    private LinearLayout ll_logger_config_temp_h1;
    private LinearLayout ll_logger_config_temp_l1;
    private LinearLayout ll_logger_config_temp_l2;
    private LinearLayout ll_logger_config_hum_h1;
    private LinearLayout ll_logger_config_hum_l1;
    private LinearLayout ll_logger_config_minMaxType;//显示模式
    private LinearLayout ll_logger_config_buttonStop;//按键功能
    private LinearLayout ll_logger_config_buzzer;//自动蜂鸣
    private LinearLayout ll_logger_config_alarmSound;//告警声音
    private LinearLayout ll_logger_config_alarmSound_interval;//告警声音间隔
    private LinearLayout ll_logger_config_screenTime;//屏幕时间
    private LinearLayout ll_logger_config_keySound;//按键声音
    private TextView tv_logger_config_name;
    private TextView tv_logger_config_interval;//记录间隔
    private TextView tv_logger_config_duration;//记录时长
    private TextView tv_logger_config_timeZone;//时区
    private TextView tv_logger_config_unit;//单位
    private TextView tv_logger_config_password;//密码
    private TextView tv_logger_config_startType;//启动类型
    private TextView tv_logger_config_startDelay;//启动延迟
    private TextView tv_logger_config_startDelay_name;
    private TextView tv_logger_config_alarmType;//告警类型
    private TextView tv_logger_config_probeType;//散装探头
    private TextView tv_logger_config_minMaxType;//显示模式
    private TextView tv_logger_config_alarmSound;//告警声音
    private TextView tv_logger_config_alarmSound_interval;//告警声音间隔
    private TextView tv_logger_config_screenTime;//屏幕时间
    private TextView tv_alarm_delay_title;
    private TextView tv_alarm_type_title;
    private TextView tv_temp_h3;
    private TextView tv_temp_h2;
    private TextView tv_temp_h1;
    private TextView tv_temp_l1;
    private TextView tv_temp_l2;
    private TextView tv_hum_h1;
    private TextView tv_hum_l1;
    private TextView tv_temp_delay_h3;
    private TextView tv_temp_delay_h2;
    private TextView tv_temp_delay_h1;
    private TextView tv_temp_delay_l1;
    private TextView tv_temp_delay_l2;
    private TextView tv_hum_delay_h1;
    private TextView tv_hum_delay_l1;
    private TextView tv_temp_type_h3;
    private TextView tv_temp_type_h2;
    private TextView tv_temp_type_h1;
    private TextView tv_temp_type_l1;
    private TextView tv_temp_type_l2;
    private TextView tv_hum_type_h1;
    private TextView tv_hum_type_l1;
    private CheckBox cb_temp_h3;
    private CheckBox cb_temp_h2;
    private CheckBox cb_temp_h1;
    private CheckBox cb_temp_l1;
    private CheckBox cb_temp_l2;
    private CheckBox cb_hum_h1;
    private CheckBox cb_hum_l1;
    private Switch switch_logger_config_cycle;
    private Switch switch_logger_config_mulsw;
    private Switch switch_logger_config_buttonStop;//按键停止启动
    private Switch switch_logger_config_buzzer;//自动蜂鸣 预留
    private Switch switch_logger_config_keySound;//按键声音
    private View v_hum_divider;
    private TextView tv_hum_h1_name, tv_hum_l1_name, tv_temp_h1_name, tv_temp_l1_name;

    /**
     * True once this screen has itself ended or taken over the connection: config started, cancel,
     * timeout, success or back. DEVICE_DISCONNECTED reconnects only while it is false. Nothing in
     * this class sets it back to false, so after the first such event every later disconnect takes
     * the quiet branch.
     */
    private boolean activeStop = false;
    /**
     * Count of automatic reconnects after an unexpected disconnect. It returns to 0 on
     * DEVICE_CONNECTED, on giving up after three, and in the quiet disconnect branch.
     */
    private int reConnect = 0;
    /**
     * Packet size for old modules: sendData splits each message into writes of at most this many
     * bytes.
     */
    public static final int BLE_SEND_MAX_LEN = 20;
    /**
     * RESEND_DATA carries the bytes to send again. It is posted RESEND_DATA_DELAY ms after each
     * successful write in the resend path of sendData, and it is removed as soon as an
     * acknowledgement arrives.
     */
    private static final int RESEND_DATA = 108;
    private static final int RESEND_DATA_DELAY = 1000;
    /**
     * Posted by startConfigStepTimer. If it fires before the step's reply clears it,
     * handleConfigTimeout ends the whole configuration.
     */
    private static final int CONFIG_STEP_TIMEOUT = 109;
    private static final long CONFIG_STEP_TIMEOUT_MS = 10000;
    /**
     * Posted from onServicesDiscovered for types 0xD006 and 0xD00B. It is removed by onMtuChanged,
     * clearConfigStepTimer, handleConfigTimeout and the disconnect handling.
     */
    private static final int MTU_CHANGE_TIMEOUT = 110;
    // 扫描得到的设备工作状态
    private int deviceStatus = 0;
    /**
     * Maximum of the setConfigDialog progress bar: 120, raised to 130 in onCreate for new modules,
     * which have the extra device-name step.
     */
    private int configMax = 120;

    /**
     * Number of 85 (0x55) bytes placed in front of padded messages: 6 by default and 8 for types
     * 0xD006 and 0xD00B, set in onCreate. The resend path of sendData uses a leading "55" to tell
     * already padded data apart.
     */
    private int headByte = 6;
    
    /**
     * Bytes cached from the read-config reply. The number in each name minus 29 is its index in
     * the 120-byte block copied in RECEIVE_READ_CONFIG_DATA, so resetData119 comes from index 90.
     * Later writes merge them back so device bits this screen does not edit are kept; until a
     * reply arrives they are 0.
     */
    private byte resetData29 = 0x00; //29byte
    private byte resetData30 = 0x00; //30byte
    private byte resetData32 = 0x00; //32byte
    private byte resetData33 = 0x00; //33byte
    private byte resetData35 = 0x00; //35byte
    private byte resetData36 = 0x00; //36byte
    private byte resetData37 = 0x00; //37byte
    private byte resetData38 = 0x00; //38byte
    private byte resetData119 = 0x00; //119byte
    // 本界面是否已收到读取配置的回复
    private boolean readConfigReceived = false;
    /**
     * Handler code for a read-config reply, that is a reply whose byte 4 equals 3.
     */
    private static final int RECEIVE_READ_CONFIG_DATA = 203;
    /**
     * Picker choices, filled once by initTimePickerLists and passed to PickerUtils.onTriplePicker
     * for the button-press start delay.
     */
    private final ArrayList<String> hourList = new ArrayList<>();
    private final ArrayList<String> minuteList = new ArrayList<>();
    private final ArrayList<String> secondList = new ArrayList<>();
    
    /**
     * Gate for starting the write sequence after a connect: onServicesDiscovered, onMtuChanged and
     * the MTU timeout start it only when this is true. It is cleared on every disconnect and on
     * the reset reply, so a reconnect alone does not restart configuration.
     */
    private boolean userConfirmed = false;  // 用户是否已确认配置（点击了确认按钮）
    
    // 超时控制相关
    private int resendCount = 0;  // 当前步骤的重发计数
    /**
     * Wall-clock start of the current step. It is used only to log the elapsed time in the step,
     * resend and timeout messages.
     */
    private long configStepStartTime = 0;  // 当前配置步骤开始时间
    /**
     * Resend cap. RESEND_DATA increments resendCount before checking it, so counts 1 to 5 resend
     * and the sixth firing calls handleConfigTimeout instead. With the 1 s delay that is about 6
     * s, inside the 10 s step timeout.
     */
    private static final int MAX_RESEND_COUNT = 5;  // 最大重发次数

    /**
     * Called when a step's acknowledgement arrives. It logs how long the step took and removes
     * every pending resend, step timeout and MTU timeout, so none can fire against the next step.
     * It posts nothing; the caller starts the next step's timer.
     */
    @SuppressLint("MissingPermission")
    private void clearConfigStepTimer(String stepName) {
        long elapsed = System.currentTimeMillis() - configStepStartTime;
        AppLogger.i(LOG_TAG, "配置步骤完成: " + stepName + ", 耗时" + elapsed + "ms");
        // 清除所有定时器
        mHandler.removeMessages(RESEND_DATA);
        mHandler.removeMessages(CONFIG_STEP_TIMEOUT);
        mHandler.removeMessages(MTU_CHANGE_TIMEOUT);
        currentConfigStepName = "";
        resendCount = 0;
    }
    
    // 开始配置步骤计时
    private void startConfigStepTimer(String stepName) {
        currentConfigStepName = stepName;
        resendCount = 0;
        configStepStartTime = System.currentTimeMillis();
        AppLogger.i(LOG_TAG, "配置步骤开始: " + stepName);
        mHandler.removeMessages(CONFIG_STEP_TIMEOUT);
        // 开始超时计时
        mHandler.sendEmptyMessageDelayed(CONFIG_STEP_TIMEOUT, CONFIG_STEP_TIMEOUT_MS);
    }
    /**
     * Nothing is done when a scan starts or for connected-device retrieval; only scan results and
     * scan stops matter here.
     */
    @Override
    public void onLeScanStarted() {

    }
    @Override
    public void retrieveConnectedDevices() {

    }

    /**
     * Restarts scanning 400 ms after each stop through MESSAGE_RESCAN, so scans keep running while
     * the screen lives and onLeScan keeps deviceStatus current.
     */
    @Override
    public void onLeScanStoped() {
        mHandler.sendEmptyMessageDelayed(MESSAGE_RESCAN, 400);
    }

    // 处理配置超时
    @SuppressLint("MissingPermission")
    private void handleConfigTimeout() {
        // Ends a stalled configuration. It does the same cleanup as clearConfigStepTimer, then
        // sets activeStop before disconnecting, so DEVICE_DISCONNECTED takes the quiet branch
        // instead of reconnecting and the user sees only the toast.
        long elapsed = System.currentTimeMillis() - configStepStartTime;
        AppLogger.e(LOG_TAG, "配置超时处理: 步骤[" + currentConfigStepName + "], 耗时" + elapsed + "ms, 重发" + resendCount + "次");

        // 清除所有定时器
        mHandler.removeMessages(RESEND_DATA);
        mHandler.removeMessages(CONFIG_STEP_TIMEOUT);
        mHandler.removeMessages(MTU_CHANGE_TIMEOUT);
        currentConfigStepName = "";
        resendCount = 0;

        // 设置标志，避免重复处理
        activeStop = true;

        // 关闭配置对话框
        if (setConfigDialog != null && setConfigDialog.isShowing()) {
            setConfigDialog.cancel();
        }

        // 断开连接
        if (device != null) {
            BleConnectionManager.disconnect(device.getMac());
        }

        // 显示超时通知
        if (!isFinishing() && !isDestroyed()) {
            Toast.makeText(this, "配置超时，请检查设备后重试", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Only advertisements from the device being configured count. Their scan record is parsed
        // to refresh deviceStatus, which the confirm button checks. A parse failure is logged and
        // the old status is kept.
        String address = device.getAddress();
        if (this.device != null && this.device.getMac().equals(address)) {
            try {
                LoggerDevice scanDevice = ParseScanRecordUtil.getDevice(address, scanRecord);
                deviceStatus = scanDevice.getWorkStatus();
            } catch (Exception e) {
                AppLogger.e(LOG_TAG, e.toString());
            }
        }
    }

    @Override
    public void handleCallBack(Message msg) {
      
        // Dispatches the messages posted by the BLE callbacks, the timers and sendData. Every
        // transition of the write sequence happens in one of these cases, one message at a time.
        switch (msg.what) {

            case RESEND_DATA:
                // msg.obj is the exact array given to sendData, so this repeats the last message.
                // sendData posts the next RESEND_DATA itself after a successful write, which keeps
                // the loop going until an acknowledgement removes it or the cap is passed.
                byte[] resendData = (byte[]) msg.obj;
                resendCount++;
                long elapsed = System.currentTimeMillis() - configStepStartTime;
                AppLogger.w(LOG_TAG, "配置步骤[" + currentConfigStepName + "] 第" + resendCount + "次重发, 已耗时" + elapsed + "ms");
                
                // 检查是否超过最大重发次数
                if (resendCount > MAX_RESEND_COUNT) {
                    AppLogger.e(LOG_TAG, "配置步骤[" + currentConfigStepName + "] 重发已达上限(" + MAX_RESEND_COUNT + "次)，触发超时处理");
                    handleConfigTimeout();
                    break;
                }
                
                if (device != null) {
                    sendData(device.getMac(), resendData);
                } else {
                    AppLogger.e(LOG_TAG, "RESEND_DATA: device is null, cannot resend, triggering timeout");
                    handleConfigTimeout();
                }
                break;
            case CONFIG_STEP_TIMEOUT:
                // 配置步骤超时，主动结束
                AppLogger.e(LOG_TAG, "配置步骤[" + currentConfigStepName + "] 超时(" + CONFIG_STEP_TIMEOUT_MS + "ms)，主动终止配置");
                handleConfigTimeout();
                break;
            case MTU_CHANGE_TIMEOUT:
                // MTU协商超时（未回调onMtuChanged时的兜底处理），继续启动notify流程
                AppLogger.w(LOG_TAG, "MTU变更超时(" + MTU_CHANGE_TIMEOUT_MS + "ms)未回调，触发兜底启动notify和配置流程, deviceType=" + (device != null ? device.getType() : "null"));
                // Fallback for types 0xD006 and 0xD00B when onMtuChanged never came: it does what
                // onMtuChanged would do. The DEVICE_SERVICES_DISCOVERED message carries null, so
                // that case falls back to the configured device's MAC.
                if (device != null && (device.getType().equals("0xD006") || device.getType().equals("0xD00B"))) {
                    // 检查用户是否已确认，避免绕过确认直接配置
                    if (userConfirmed) {
                        String serviceUuid = CommonBluetoothUuid.uuidFff0.getUuid().toString();
                        String characteristicUuid = CommonBluetoothUuid.uuidFff1.getUuid().toString();
                        BleConnectionManager.enableNotify(device.getMac(), serviceUuid, characteristicUuid);
                        AppLogger.i(LOG_TAG, "MTU timeout fallback: started notify for " + device.getMac());
                        Message message = new Message();
                        message.what = DEVICE_SERVICES_DISCOVERED;
                        message.obj = null;
                        mHandler.sendMessageDelayed(message, 400);
                    } else {
                        AppLogger.w(LOG_TAG, "MTU timeout: userConfirmed is false, cannot start config flow");
                    }
                }
                break;
            // Arrives 1 s after the connect callback. It only closes the connect dialog and resets
            // the retry count; the config sequence itself starts from onServicesDiscovered.
            case DEVICE_CONNECTED:
                // 设备已连接
                if (connectDialog != null && connectDialog.isShowing()) {
                    connectDialog.dismiss();
                }
                // 连接成功，重置重连次数
                reConnect = 0;
                break;
            case DEVICE_DISCONNECTED:
                // msg.obj is the BluetoothDevice from onConnectionStateChange; its address is
                // reused for reconnecting.
                BluetoothDevice btDevice = (BluetoothDevice) msg.obj;
                
                // 清理所有定时器和状态，避免影响重连流程
                mHandler.removeMessages(RESEND_DATA);
                mHandler.removeMessages(CONFIG_STEP_TIMEOUT);
                mHandler.removeMessages(MTU_CHANGE_TIMEOUT);
                currentConfigStepName = "";
                resendCount = 0;
                userConfirmed = false;
                
                if (!activeStop) {// 设置过程中检测到蓝牙断开
                    // Up to three reconnects without a successful connect in between: reConnect
                    // values 0, 1 and 2 connect again, and the fourth unexpected disconnect resets
                    // the count and reports failure.
                    if (reConnect < 3) {// 重新连接三次
                        BleConnectionManager.connect(btDevice.getAddress());
                        reConnect++;
                        if (connectDialog != null)
                            connectDialog.setMessage(getString(R.string.pd_logger_reconnect));
                    } else {// 设置失败
                        reConnect = 0;
                        if (connectDialog != null && connectDialog.isShowing()) {
                            connectDialog.dismiss();
                        }
                        Toast.makeText(this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                    }
                } else {// 退出界面或者取消结束操作
                    // Quiet branch: the 1 s sleep runs on the thread handling this message, and
                    // the dialogs are dismissed after it.
                    try {
                        Thread.sleep(1000);
                        if (connectDialog != null && connectDialog.isShowing()) {
                            connectDialog.dismiss();
                        }
                        if (setConfigDialog != null && setConfigDialog.isShowing()) {
                            setConfigDialog.dismiss();
                        }
                        reConnect = 0;

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case DEVICE_SERVICES_DISCOVERED: {
                // msg.obj is the device from onServicesDiscovered or onMtuChanged, or null from
                // the MTU timeout fallback, in which case the configured device's MAC is used.
                BluetoothDevice discoveredDevice = (BluetoothDevice) msg.obj;
                String targetAddress = null;
                if (discoveredDevice != null) {
                    targetAddress = discoveredDevice.getAddress();
                } else if (device != null) {
                    targetAddress = device.getMac();
                }
                if (targetAddress == null) {
                    AppLogger.e(LOG_TAG, "DEVICE_SERVICES_DISCOVERED: cannot determine device address, aborting config");
                    break;
                }
                if (connectDialog != null && connectDialog.isShowing()) {
                    connectDialog.dismiss();
                }
                // activeStop is set before anything is written, so from here on a dropped link is
                // not reconnected. Any older progress dialog is closed so only one is showing.
                activeStop = true;
                if (setConfigDialog != null && setConfigDialog.isShowing()) {
                    setConfigDialog.dismiss();
                }
                final String deviceAddr = targetAddress;
                // Non-cancelable progress dialog sized to configMax. Its cancel button shows
                // connectDialog if there is one and disconnects from the address captured in
                // deviceAddr.
                setConfigDialog = new MaterialDialog.Builder(this).title(R.string.dialog_logger_title_config).content(R.string.dialog_logger_content_config).progress(false, configMax, true).cancelable(false).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                        if (connectDialog != null) {
                            connectDialog.setMessage(getString(R.string.toast_logger_cancel_send));
                            connectDialog.show();
                        }
                        // 主动断开连接
                        BleConnectionManager.disconnect(deviceAddr);
                        activeStop = true;
                    }
                }).show();
                // 读取所有配置
                byte[] data = BLEDataParse.generateBleData(3, new byte[]{0, 29});
                byte[] newData = new byte[data.length + headByte];
                for (int i = 0; i < headByte; i++) {// 头部填充0x55
                    newData[i] = 85;
                }
                for (int i = 0; i < data.length; i++) {
                    newData[headByte + i] = data[i];
                }
                // Only a successful write starts the READ_CONFIG_INIT timer. A failed write
                // cancels the dialog and disconnects.
                if (sendData(targetAddress, newData)) {
                    startConfigStepTimer("READ_CONFIG_INIT");
                } else {
                    // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                    if (!activeStop)
                        Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                    setConfigDialog.cancel();
                    activeStop = true;
                    BleConnectionManager.disconnect(targetAddress);
                }
            }
            break;
            // Acknowledgement of a write (reply byte 4 equal to 4). msg.obj is the address and the
            // bundle holds the raw reply. Missing or too-short data is logged and dropped without
            // touching the timers, so the resend loop and step timeout still govern the step.
            case RECEIVE_SET_CONFIG_DATA: {// 设置配置返回信息
                if (msg.obj == null) {
                    break;
                }
                final String deviceAddress = (String) msg.obj;
                final Bundle data = msg.getData();
                if (data == null) {
                    AppLogger.e(LOG_TAG, "RECEIVE_SET_CONFIG_DATA: bundle is null!");
                    return;
                }
                byte[] generatedData = data.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                if (generatedData == null || generatedData.length < 5) {
                    AppLogger.e(LOG_TAG, "RECEIVE_SET_CONFIG_DATA: generatedData is null or too short (len=" + (generatedData != null ? generatedData.length : 0) + ")");
                    return;
                }
                AppLogger.i(LOG_TAG, "RECEIVE_SET_CONFIG_DATA generated data(len=" + generatedData.length + ") -> " + ByteUtils.toHexString(generatedData));
                // getConfigStatusFromBytes turns the reply into a SetConfigResponse whose setIndex
                // chooses the next step. A null result is only logged.
                SetConfigResponse setConfigResponse = BLEDataParse.getConfigStatusFromBytes(generatedData, deviceAddress);
                if (setConfigResponse != null) {
                    if (loggerConfigDto == null) {
                        AppLogger.e(LOG_TAG, "RECEIVE_SET_CONFIG_DATA: loggerConfigDto is null, cannot process config step");
                        // Without a DTO there is nothing to write, so the sequence is stopped and
                        // the device disconnected.
                        setConfigDialog.cancel();
                        activeStop = true;
                        BleConnectionManager.disconnect(deviceAddress);
                        break;
                    }
                    // 关键日志：记录收到的配置响应类型和序列号
                    int receivedIndex = setConfigResponse.getSetIndex();
                    // 0xD006/0xD00B 收到无法识别的setIndex时只记录日志，重发超限时触发超时处理
                    if (receivedIndex <= 0 && device != null && ((device.getType().equals("0xD006")) || device.getType().equals("0xD00B"))) {
                        AppLogger.e(LOG_TAG, "RECEIVE_SET_CONFIG_DATA: received ACK with unrecognized setIndex=" + receivedIndex + ", data[4]=" + String.format("0x%02X", generatedData[4] & 0xFF) + ", raw=" + ByteUtils.toHexString(generatedData) + ", currentStep=" + currentConfigStepName + ", resendCount=" + resendCount);
                        if (resendCount > MAX_RESEND_COUNT) {
                            AppLogger.e(LOG_TAG, "RECEIVE_SET_CONFIG_DATA: resendCount已达上限，触发超时处理");
                            handleConfigTimeout();
                        }
                        break;
                    }
                    // 收到设备响应，清除当前步骤的超时计时器
                    clearConfigStepTimer("INDEX_" + receivedIndex);
                    // Each case answers the acknowledgement whose index is its label and sends the
                    // write whose code is the label of a later case, giving the order 29, 32, 40,
                    // (48), 64, 76, 80, 86, 96, 102, 112, 120, 128, then 316 on new modules, then
                    // the reset write 192. Send failures cancel the dialog, and all except the
                    // reset writes also set activeStop and disconnect.
                    switch (receivedIndex) {
                        case 29:
                            startConfigStepTimer("START_STOP");
                            byte[] bgsData = new byte[7];
                            int mode = loggerConfigDto.getStartType();
                            int bReelMaxReelTh = loggerConfigDto.getButtonStop();

                            // Takes the character at index 2 of
                            // ByteUtils.toBinaryString(resetData32) and parses it as a binary
                            // digit, so the device's current value is written back unchanged at
                            // weight 32 in byte 0.
                            int bit32 = ByteUtils.parseInt(ByteUtils.toBinaryString(resetData32).substring(2, 3), 2);
                            int nDoorMode = bit32;

                            int nScro = loggerConfigDto.getLogMulSw();

                            int buzzer = device != null && "0xD00B".equals(device.getType())
                                    ? 0 : loggerConfigDto.getButtonSound();
                            // Byte 0 packs the start mode in the low bits, button stop at 8, a
                            // constant 16, the kept door bit at 32, the multi-segment flag at 64
                            // and key sound at 128. Key sound is forced to 0 for type 0xD00B,
                            // whose flag goes in byte 5 of the code-112 write instead. Example:
                            // mode 1, stop 1, door 0, multi 0, sound 1 gives 1 + 8 + 16 + 128 =
                            // 153, stored as byte 0x99.
                            bgsData[0] = (byte) (mode + bReelMaxReelTh * 8 + 16
                                    + nDoorMode * 32 + nScro * 64 + buzzer * 128);
                            // 记录配置
                            int timeUnit = loggerConfigDto.getUnit();
                            int alarmType = loggerConfigDto.getAlarmType();
                            int password = loggerConfigDto.getPasswordFlag();

                            // TempHistoryType and HumHistoryType are the characters at indexes 6
                            // and 5 of resetData33's binary string, echoed back at weights 2 and 4
                            // of byte 1.
                            int TempHistoryType = ByteUtils.parseInt(ByteUtils.toBinaryString(resetData33).substring(6, 7), 2);
                            int HumHistoryType = ByteUtils.parseInt(ByteUtils.toBinaryString(resetData33).substring(5, 6), 2);

                            // Probe selection is 1 when the alarm type is 2. For types 0xD006 and
                            // 0xD00B it is also 1 when LoggerTypeUtil reports more than one probe
                            // for loggerConfig's probe type, queried as type 0xD006 for both.
                            // Otherwise it is 0.
                            int Probe_selection = 0;
                            if (alarmType == 2 || (device != null &&
                                    (device.getType().equals("0xD006") || device.getType().equals("0xD00B"))
                                    && LoggerTypeUtil.getDeviceProbeNum("0xD006", loggerConfig.getProbeType()) > 1)) {
                                Probe_selection = 1;
                            }
                            // Byte 1: password flag at weight 1, history bits at 2 and 4, unit at
                            // 8, alarm type at 16 and probe selection at 64. Example: password 1,
                            // both history bits 0, unit 1, alarm type 0 and probe selection 1 give
                            // 1 + 8 + 64 = 73.
                            bgsData[1] = ByteUtils.toByte(TempHistoryType * 2 + HumHistoryType * 4 + timeUnit * 8 + alarmType * 16 + Probe_selection * 64 + password);
                            // 告警方式
                            int temAlarmType = loggerConfigDto.getTemUpAlarmType3() +
                                    loggerConfigDto.getTemUpAlarmType2() * 2 +
                                    loggerConfigDto.getTemUpAlarmType1() * 4 +
                                    loggerConfigDto.getTemLowAlarmType1() * 8 +
                                    loggerConfigDto.getTemLowAlarmType2() * 16 +
                                    loggerConfigDto.getHumUpAlarmType1() * 64 +
                                    loggerConfigDto.getHumLowAlarmType1() * 128;
                            // Per-limit alarm-type flags each take one bit: high 3, 2 and 1 at
                            // weights 1, 2 and 4, low 1 and 2 at 8 and 16, humidity high and low
                            // at 64 and 128, and weight 32 stays 0. Example: only high 1 and low 1
                            // set gives 4 + 8 = 12.
                            bgsData[2] = ByteUtils.toByte(temAlarmType);

                            // The first four characters of resetData35's binary string are kept
                            // and written back at weight 16 above the probe type in byte 3.
                            int bKeyLockNot = ByteUtils.parseInt(ByteUtils.toBinaryString(resetData35).substring(0, 4), 2);

                            bgsData[3] = ByteUtils.toByte(loggerConfigDto.getProbeType() + bKeyLockNot * 16);

                            // Byte 4 is the integer time zone that the confirm handler stored from
                            // getIntTimezone.
                            bgsData[4] = ByteUtils.toByte(loggerConfigDto.getTimeZone());

                            //背光和声音使用原始数据, 不使用默认常量
                            bgsData[5] = resetData37;
                            // For types 0xD006 and 0xD00B, byte 6 keeps resetData38's low 4 bits
                            // and puts the screen time's low 4 bits in the high half. Example:
                            // resetData38 0x25 and screen time 3 give 0x05 | 0x30 = 0x35. Other
                            // types send resetData38 as read.
                            if (device != null && (device.getType().equals("0xD006") || device.getType().equals("0xD00B"))) {
                                int screenTime = loggerConfigDto.getLcdShowTime()&0xf;//屏幕亮屏时间
                                int ScreenTime = screenTime<<4;//回传时高4位
                                bgsData[6] = ByteUtils.toByte((resetData38 & 0xf) | ScreenTime); //保留低4位
                            } else {
                                bgsData[6] = resetData38; //保持不变
                            }
                            // 发送记录配置
                            byte[] data7 = BLEDataParse.generateBleData(32, bgsData);
                            // sendData frames the write for the device's module and type. Success
                            // adds 10 to the progress; the next move waits for the acknowledgement
                            // with index 32.
                            if (sendData(deviceAddress, data7)) {
                                setConfigDialog.incrementProgress(10);
                            } else {
                                // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                if (!activeStop)
                                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                setConfigDialog.cancel();
                                activeStop = true;
                                BleConnectionManager.disconnect(deviceAddress);
                            }
                            break;
                        case 32:
                            // Sets the device clock through ConfigDateUtil.setTime, using
                            // loggerConfig's time-zone text rather than the integer zone in the
                            // DTO.
                            startConfigStepTimer("TIME");
                            // 设置时间
                            byte[] sData = ConfigDateUtil.setTime(loggerConfig.getTimeZone());
                            byte[] data10 = BLEDataParse.generateBleData(40,
                                    sData);
                            if (sendData(deviceAddress, data10)) {
                                setConfigDialog.incrementProgress(10);
                            } else {
                                // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                if (!activeStop)
                                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                setConfigDialog.cancel();
                                activeStop = true;
                                BleConnectionManager.disconnect(deviceAddress);
                            }
                            break;
                        case 40:
                            // Timed start (code 48) is written only for start type 2. For any
                            // other type the step adds 10 and falls through into case 48, which
                            // sends the start delay at once. No acknowledgement 48 is then
                            // awaited, and START_DELAY replaces the TIMED_START timer.
                            startConfigStepTimer("TIMED_START");
                            // 设置定时启动
                            if (loggerConfigDto.getStartType() == 2) {
                                byte[] sData11 = ConfigDateUtil.setTimedStart(loggerConfigDto.getTimedStart());
                                byte[] data11 = BLEDataParse.generateBleData(48,
                                        sData11);
                                if (sendData(deviceAddress, data11)) {
                                    setConfigDialog.incrementProgress(10);
                                } else {
                                    // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                    if (!activeStop)
                                        Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                    setConfigDialog.cancel();
                                    activeStop = true;
                                    BleConnectionManager.disconnect(deviceAddress);
                                }
                                break;
                            }
                            setConfigDialog.incrementProgress(10);
                            // 非定时启动时直接下发延时启动
                        case 48:
                            // 设置延时启动
                            startConfigStepTimer("START_DELAY");
                            // ConfigStartDelayUtil turns the delay into the code-64 payload. The
                            // delay is 0 for immediate and timed starts, as set by the confirm
                            // handler.
                            byte[] sData12 = ConfigStartDelayUtil.getByteStartDelay(loggerConfigDto.getStartDelay());
                            byte[] data12 = BLEDataParse.generateBleData(64, sData12);
                            if (sendData(deviceAddress, data12)) {
                                setConfigDialog.incrementProgress(10);
                            } else {
                                // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                if (!activeStop)
                                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                setConfigDialog.cancel();
                                activeStop = true;
                                BleConnectionManager.disconnect(deviceAddress);
                            }
                            break;
                        case 64:
                            // 设置记录间隔
                            startConfigStepTimer("LOGGING_INTERVAL");
                            // The interval in the DTO came from ConfigIntervalUtil.getIntInterval
                            // on the shown text; getByteInterval encodes it back for code 76.
                            byte[] intervalData = BLEDataParse.generateBleData(76,
                                    ConfigIntervalUtil.getByteInterval(loggerConfigDto.getLogInterval()));
                            if (sendData(deviceAddress, intervalData)) {
                                setConfigDialog.incrementProgress(10);
                            } else {
                                // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                if (!activeStop)
                                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                setConfigDialog.cancel();
                                activeStop = true;
                                BleConnectionManager.disconnect(deviceAddress);
                            }
                            break;
                        case 76:
                            // 设置温度告警上限
                            startConfigStepTimer("TEMP_ALARM_HIGH");

                            // Each limit becomes two bytes from
                            // ConfigAlarmLimitUtil.getByteAlarmLimit, and the payload lists high
                            // 3, high 2 and high 1, six bytes in all. Unchecked limits carry the
                            // defaults set on confirm: 400, or 300 for type 0x3308 without the new
                            // protocol.
                            double temHigh1 = loggerConfigDto.getTemUpLimit1();
                            double temHigh2 = loggerConfigDto.getTemUpLimit2();
                            double temHigh3 = loggerConfigDto.getTemUpLimit3();
                            byte[] temHigh3Array = ConfigAlarmLimitUtil.getByteAlarmLimit(temHigh3);
                            byte[] temHigh2Array = ConfigAlarmLimitUtil.getByteAlarmLimit(temHigh2);
                            byte[] temHigh1Array = ConfigAlarmLimitUtil.getByteAlarmLimit(temHigh1);
                            // 顺序：上限3、上限2、上限1
                            byte[] sData13 = new byte[6];
                            sData13[0] = temHigh3Array[0];
                            sData13[1] = temHigh3Array[1];
                            sData13[2] = temHigh2Array[0];
                            sData13[3] = temHigh2Array[1];
                            sData13[4] = temHigh1Array[0];
                            sData13[5] = temHigh1Array[1];
                            byte[] data13 = BLEDataParse.generateBleData(80, sData13);
                            if (sendData(deviceAddress, data13)) {
                                setConfigDialog.incrementProgress(10);
                            } else {
                                // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                if (!activeStop)
                                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                setConfigDialog.cancel();
                                activeStop = true;
                                BleConnectionManager.disconnect(deviceAddress);
                            }
                            break;
                        case 80:
                            // 设置温度告警下限
                            startConfigStepTimer("TEMP_ALARM_LOW");
                            // Low limits go as low 1 then low 2, the reverse of the high-limit
                            // order. Unchecked ones carry -400, or -300 for type 0x3308 without
                            // the new protocol.
                            double temLow1 = loggerConfigDto.getTemLowLimit1();
                            double temLow2 = loggerConfigDto.getTemLowLimit2();
                            byte[] temLow1Array = ConfigAlarmLimitUtil.getByteAlarmLimit(temLow1);
                            byte[] temLow2Array = ConfigAlarmLimitUtil.getByteAlarmLimit(temLow2);
                            byte[] sData14 = new byte[4];
                            sData14[0] = temLow1Array[0];
                            sData14[1] = temLow1Array[1];
                            sData14[2] = temLow2Array[0];
                            sData14[3] = temLow2Array[1];
                            byte[] data14 = BLEDataParse.generateBleData(86, sData14);
                            if (sendData(deviceAddress, data14)) {
                                setConfigDialog.incrementProgress(10);
                            } else {
                                // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                if (!activeStop)
                                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                setConfigDialog.cancel();
                                activeStop = true;
                                BleConnectionManager.disconnect(deviceAddress);
                            }
                            break;
                        case 86:
                            // 设置温度告警上限延时
                            startConfigStepTimer("TEMP_ALARM_HIGH_DELAY");
                            // Delays follow the same high 3, high 2, high 1 order as the limits,
                            // two bytes each through ConfigLimitAlarmDelayUtil. Unchecked limits
                            // send delay 0.
                            int temHighDelay1 = loggerConfigDto.getTemUpAlarmDelay1();
                            int temHighDelay2 = loggerConfigDto.getTemUpAlarmDelay2();
                            int temHighDelay3 = loggerConfigDto.getTemUpAlarmDelay3();
                            byte[] temHighDelay3Array = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(temHighDelay3);
                            byte[] temHighDelay2Array = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(temHighDelay2);
                            byte[] temHighDelay1Array = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(temHighDelay1);
                            // 顺序：上限3、上限2、上限1
                            byte[] sData15 = new byte[6];
                            sData15[0] = temHighDelay3Array[0];
                            sData15[1] = temHighDelay3Array[1];
                            sData15[2] = temHighDelay2Array[0];
                            sData15[3] = temHighDelay2Array[1];
                            sData15[4] = temHighDelay1Array[0];
                            sData15[5] = temHighDelay1Array[1];
                            byte[] data15 = BLEDataParse.generateBleData(96, sData15);
                            if (sendData(deviceAddress, data15)) {
                                setConfigDialog.incrementProgress(10);
                            } else {
                                // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                if (!activeStop)
                                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                setConfigDialog.cancel();
                                activeStop = true;
                                BleConnectionManager.disconnect(deviceAddress);
                            }
                            break;
                        case 96:
                            // Low delays again go low 1 then low 2, matching the order of the
                            // low-limit write.
                            startConfigStepTimer("TEMP_ALARM_LOW_DELAY");
                            // 设置温度告警下限延时
                            int temLowDelay1 = loggerConfigDto.getTemLowAlarmDelay1();
                            int temLowDelay2 = loggerConfigDto.getTemLowAlarmDelay2();
                            byte[] temLowDelay1Array = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(temLowDelay1);
                            byte[] temLowDelay2Array = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(temLowDelay2);
                            byte[] sData16 = new byte[4];
                            sData16[0] = temLowDelay1Array[0];
                            sData16[1] = temLowDelay1Array[1];
                            sData16[2] = temLowDelay2Array[0];
                            sData16[3] = temLowDelay2Array[1];
                            byte[] data16 = BLEDataParse.generateBleData(102, sData16);
                            if (sendData(deviceAddress, data16)) {
                                setConfigDialog.incrementProgress(10);
                            } else {
                                // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                if (!activeStop)
                                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                setConfigDialog.cancel();
                                activeStop = true;
                                BleConnectionManager.disconnect(deviceAddress);
                            }
                            break;
                        case 102:
                            // Eight bytes: the humidity high and low limits at two bytes each,
                            // bytes 4 and 6 zero, byte 5 the key-sound flag, and byte 7 the
                            // display mode mixed with bits kept from resetData119.
                            startConfigStepTimer("HUM_ALARM");
                            // 设置湿度告警阈值
                            double humHigh1 = loggerConfigDto.getHumUpLimit1();
                            double humLow1 = loggerConfigDto.getHumLowLimit1();
                            byte[] humAlarm1 = ConfigAlarmLimitUtil.getByteAlarmLimit(humHigh1);
                            byte[] humAlarm2 = ConfigAlarmLimitUtil.getByteAlarmLimit(humLow1);
                            byte[] humbyte = new byte[8];
                            humbyte[0] = humAlarm1[0];
                            humbyte[1] = humAlarm1[1];
                            humbyte[2] = humAlarm2[0];
                            humbyte[3] = humAlarm2[1];
                            humbyte[4] = 0;
                            // For type 0xD00B the key-sound flag goes here at weight 128, since it
                            // was forced to 0 in byte 0 of the code-32 write. Other types send 0.
                            humbyte[5] = (byte) (device != null && "0xD00B".equals(device.getType())
                                    ? (loggerConfigDto.getButtonSound() * 128) : 0);
                            humbyte[6] = 0;


                            // rTempUnitCha is the last three characters (indexes 5 to 7) of
                            // resetData119's binary string and rTempFahChg the first one. Byte 7
                            // is rTempUnitCha + minMaxType × 8 + rTempFahChg × 128. Example: kept
                            // values 2 and 1 with minMaxType 1 give 2 + 8 + 128 = 138.
                            int rTempUnitCha = ByteUtils.parseInt(ByteUtils.toBinaryString(resetData119).substring(5, 8), 2);
                            int rTempFahChg = ByteUtils.parseInt(ByteUtils.toBinaryString(resetData119).substring(0, 1), 2);
                            humbyte[7] = ByteUtils.toByte(rTempUnitCha + loggerConfigDto.getMinMaxType() * 8 + rTempFahChg * 128);

                            byte[] data17 = BLEDataParse.generateBleData(112, humbyte);
                            if (sendData(deviceAddress, data17)) {
                                setConfigDialog.incrementProgress(10);
                            } else {
                                // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                if (!activeStop)
                                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                setConfigDialog.cancel();
                                activeStop = true;
                                BleConnectionManager.disconnect(deviceAddress);
                            }
                            break;
                        case 112:
                            startConfigStepTimer("HUM_ALARM_DELAY");
                            // 设置湿度告警延时
                            int humHighDelay1 = loggerConfigDto.getHumUpAlarmDelay1();
                            int humLowDelay = loggerConfigDto.getHumLowAlarmDelay1();
                            byte[] humHighDelay1Array = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(humHighDelay1);
                            byte[] humLowDelay1Array = ConfigLimitAlarmDelayUtil.getByteAlarmDelay(humLowDelay);
                            byte[] sData18 = new byte[6];
                            sData18[0] = humHighDelay1Array[0];
                            sData18[1] = humHighDelay1Array[1];
                            sData18[2] = humLowDelay1Array[0];
                            sData18[3] = humLowDelay1Array[1];
                            sData18[4] = ByteUtils.toByte(loggerConfigDto.getAlarmSound());//告警声鸣
                            // The sound interval is sent in units of 5 through integer division:
                            // 30 becomes 6, while 12 becomes 2 and the remainder is lost.
                            sData18[5] = ByteUtils.toByte(loggerConfigDto.getAlarmSoundInterval() / 5);//告警声鸣间隔


                            AppLogger.e(LOG_TAG, "配置告警声音和间隔 -> " + loggerConfigDto.getAlarmSound() + " " + loggerConfigDto.getAlarmSoundInterval());
                            byte[] data18 = BLEDataParse.generateBleData(120, sData18);
                            if (sendData(deviceAddress, data18)) {
                                setConfigDialog.incrementProgress(10);
                            } else {
                                // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                if (!activeStop)
                                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                setConfigDialog.cancel();
                                activeStop = true;
                                BleConnectionManager.disconnect(deviceAddress);
                            }
                            break;
                        case 120:
                            // 设置密码
                            startConfigStepTimer("PASSWORD");
                            // Six zero bytes are sent unless a password was entered. With a
                            // password, the bytes from ByteUtils.stringToBytes of the password
                            // text are sent instead.
                            byte[] passwordArray = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
                            if (loggerConfigDto.getPasswordFlag() == 1) {
                                passwordArray = ByteUtils.stringToBytes(loggerConfigDto.getPassword());
                            }
                            byte[] data19 = BLEDataParse.generateBleData(128, passwordArray);
                            if (sendData(deviceAddress, data19)) {
                                setConfigDialog.incrementProgress(10);
                            } else {
                                // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                if (!activeStop)
                                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                setConfigDialog.cancel();
                                activeStop = true;
                                BleConnectionManager.disconnect(deviceAddress);
                            }
                            break;
                        case 128:
                            // 设置设备名称
                            startConfigStepTimer("DEVICE_NAME_OR_RESET");
                            // 非新模块，使用旧的清除数据方式
                            if (!device.isNewModule()) {
                                byte[] data20 = BLEDataParse.generateBleData(192, new byte[]{2});
                                if (sendData(deviceAddress, data20)) {
                                    setConfigDialog.setContent(R.string.dialog_logger_content_reset);
                                } else {
                                    setConfigDialog.setContent(R.string.dialog_logger_content_reset_fail);
                                    setConfigDialog.cancel();
                                }
                                break;
                            }
                            // An empty name falls back to the device serial. The name is sent as
                            // UTF-8, so non-ASCII characters take several bytes; a four-character
                            // Chinese name, for example, is 12 bytes.
                            String deviceName = loggerConfigDto.getDeviceName();
                            String temp = TextUtils.isEmpty(deviceName) ? device.getSerial() : deviceName;
                            byte[] nameBytes = temp.getBytes(StandardCharsets.UTF_8);
                            byte[] sendBytes = BLEDataParse.generateBleData(316, nameBytes);
                            if (sendData(deviceAddress, sendBytes)) {
                                setConfigDialog.incrementProgress(10);
                            } else {
                                // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                                if (!activeStop)
                                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                                setConfigDialog.cancel();
                                activeStop = true;
                                BleConnectionManager.disconnect(deviceAddress);
                            }
                            break;
                        case 316:
                            // 重置设备前延迟2秒
                            startConfigStepTimer("RESET");
                            try {
                                Thread.sleep(2000);
                                byte[] data20 = BLEDataParse.generateBleData(192, new byte[]{2});
                                if (sendData(deviceAddress, data20)) {
                                    setConfigDialog.setContent(R.string.dialog_logger_content_reset);
                                } else {
                                    setConfigDialog.setContent(R.string.dialog_logger_content_reset_fail);
                                    setConfigDialog.cancel();
                                }
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                            break;
                        default:
                            // 未匹配到已知的setIndex，记录日志
                            AppLogger.e(LOG_TAG, "RECEIVE_SET_CONFIG_DATA: unhandled setIndex=" + receivedIndex + ", currentStep=" + currentConfigStepName + ", raw=" + ByteUtils.toHexString(generatedData));
                            if (device != null && ((device.getType().equals("0xD006")) || device.getType().equals("0xD00B"))) {
                                handleConfigTimeout();
                            }
                            break;
                    }
                } else {
                    AppLogger.w(LOG_TAG, "RECEIVE_SET_CONFIG_DATA: setConfigResponse is null, currentStep=" + currentConfigStepName);
                }
            }
            break;
            // Read-config reply. It must hold at least 131 bytes, because the 120-byte config
            // block starts at offset 11 (11 + 120 = 131). Shorter replies are dropped while the
            // step timeout is still pending.
            case RECEIVE_READ_CONFIG_DATA: {// 读取配置返回信息
                if (msg.obj == null) {
                    break;
                }
                final String deviceAddress = (String) msg.obj;
                final Bundle data = msg.getData();
                if (data == null) {
                    AppLogger.e(LOG_TAG, "RECEIVE_READ_CONFIG_DATA: bundle is null!");
                    return;
                }
                byte[] generatedData = data.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                if (generatedData == null || generatedData.length < 131) {
                    AppLogger.e(LOG_TAG, "RECEIVE_READ_CONFIG_DATA: generatedData is null or too short (len=" + (generatedData != null ? generatedData.length : 0) + ", need >= 131)");
                    return;
                }
                // Only the step timeout is removed here. The pending resend of the read request is
                // removed just before LANGUAGE is sent.
                mHandler.removeMessages(CONFIG_STEP_TIMEOUT);
                AppLogger.i(LOG_TAG, "RECEIVE_READ_CONFIG_DATA: generated data len=" + generatedData.length + " -> " + ByteUtils.toHexString(generatedData));
                // resetData[i] is generatedData[i + 11]. The cached fields below take indexes 0,
                // 1, 3, 4, 6, 7, 8, 9 and 90 of it.
                byte[] resetData = new byte[120];
                for (int i = 0; i < resetData.length; i++) {
                    resetData[i] = generatedData[i + 11];
                }
                resetData29 = resetData[0];
                resetData30 = resetData[1];
                resetData32 = resetData[3];
                resetData33 = resetData[4];
                resetData35 = resetData[6];
                resetData36 = resetData[7];
                resetData37 = resetData[8];
                resetData38 = resetData[9];
                // 8 + 2 × 41 = 90, the block index matching the name resetData119 (29 + 90).
                resetData119 = resetData[8 + 2 * 41];
                // The cache is kept even when loggerConfigDto is null, so a later confirm on this
                // screen can write LANGUAGE directly without reading again.
                readConfigReceived = true;
                if (loggerConfigDto == null)
                    return;
                // LANGUAGE write (code 29): byte 0 is resetData29 unchanged, and byte 1 is
                // resetData30 with its top bit set to the chosen cycle mode.
                byte[] bgsData = new byte[2];
                // 启动模式
                bgsData[0] = resetData29;
                //循环
                if (ByteUtils.toUnsignedInt(resetData30) >= 128) {
                    // Example: resetData30 0x85 (133) with cycle off gives 133 − 128 = 5, and with
                    // cycle on it stays 133. resetData30 0x05 with cycle on gives 128 + 5 = 133.
                    if (loggerConfigDto.getLogCycle() != 1) {
                        bgsData[1] = ByteUtils.toByte(ByteUtils.toUnsignedInt(resetData30) - 128);
                    } else {
                        bgsData[1] = resetData30;
                    }
                } else {
                    bgsData[1] = ByteUtils.toByte(loggerConfigDto.getLogCycle() * 128 + ByteUtils.toUnsignedInt(resetData30));
                }

                // 发送记录配置
                byte[] data7 = BLEDataParse.generateBleData(29, bgsData);
                // Padded with headByte bytes of 85 as in the read request, so for types 0xD006 and
                // 0xD00B sendData sees the leading "55" and sends it without padding it again.
                byte[] newData = new byte[data7.length + headByte];
                for (int i = 0; i < headByte; i++) {
                    newData[i] = 85;
                }
                for (int i = 0; i < data7.length; i++) {
                    newData[headByte + i] = data7[i];
                }
                // 收到设备响应，清除重发定时器
                mHandler.removeMessages(RESEND_DATA);
                // LANGUAGE is the first write whose acknowledgement (index 29) enters the
                // RECEIVE_SET_CONFIG_DATA chain.
                if (sendData(deviceAddress, newData)) {
                    startConfigStepTimer("LANGUAGE");
                    setConfigDialog.incrementProgress(10);
                    AppLogger.i(LOG_TAG, "RECEIVE_READ_CONFIG_DATA: LANGUAGE sent, currentStep=LANGUAGE");
                } else {
                    // 主动关闭AwsStop区分取消还是进行配置，false进行配置操作
                    if (!activeStop)
                        Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                    setConfigDialog.cancel();
                    activeStop = true;
                    BleConnectionManager.disconnect(deviceAddress);
                }
            }
            break;
            // Reply to the reset write (byte 4 equal to 192, byte 5 equal to 2). Only an extended
            // command of 2 is acted on: the dialog closes and userConfirmed is cleared. A good
            // result disconnects quietly, shows success and returns to LoggerMainActivity with
            // CLEAR_TOP. A bad result only shows the failure toast and leaves the link up.
            case RECEIVE_RESET_CONFIG: {// 重置返回信息
                if (msg.obj == null) {
                    break;
                }
                String deviceAddress = (String) msg.obj;
                final Bundle data = msg.getData();
                if (data == null) {
                    AppLogger.e(LOG_TAG, "RECEIVE_RESET_CONFIG: bundle is null!");
                    return;
                }
                byte[] generatedData = data.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                if (generatedData == null) {
                    AppLogger.e(LOG_TAG, "RECEIVE_RESET_CONFIG: generatedData is null!");
                    return;
                }
                AppLogger.i(LOG_TAG, "generated data -> " + ByteUtils.toHexString(generatedData));
                SetConfigResponse setConfigResponse = BLEDataParse.getConfigStatusFromBytes(generatedData, deviceAddress);
                if (setConfigResponse != null) {
                    if (setConfigResponse.getExtenedCommand() == 2) {
                        setConfigDialog.cancel();
                        userConfirmed = false;
                        if (setConfigResponse.isResult()) {
                            activeStop = true;
                            BleConnectionManager.disconnect(deviceAddress);
                            Toast.makeText(mContext, R.string.toast_logger_config_sync_ok, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mContext, LoggerMainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(this, R.string.dialog_logger_content_reset_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            break;
            case MESSAGE_RESCAN:
                // 重新扫描
                BleConnectionManager.startScan();
                break;
            default:
                break;
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnectionStateChange(BluetoothDevice device, int newState) {
        // Callbacks are ignored unless this screen is in the foreground. Connect and disconnect
        // are handed to the handler 1 s later; the intermediate states are only logged.
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (ActivityUtil.isForeground(this)) {
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    AppLogger.i(LOG_TAG, "Connected to GATT server.");
                    Message message = new Message();
                    message.what = DEVICE_CONNECTED;
                    message.obj = device;
                    mHandler.sendMessageDelayed(message, 1000);
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    AppLogger.i(LOG_TAG, "Connecting to GATT server.");
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                    Message disconnectMsg = new Message();
                    disconnectMsg.what = DEVICE_DISCONNECTED;
                    disconnectMsg.obj = device;
                    mHandler.sendMessageDelayed(disconnectMsg, 1000);
                    break;
                case BluetoothProfile.STATE_DISCONNECTING:
                    AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
                    break;
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        // Types 0xD006 and 0xD00B first ask for a 512-byte MTU and wait for onMtuChanged, with
        // MTU_CHANGE_TIMEOUT as a 5 s fallback. Other types, once the user has confirmed, enable
        // notify on the uuidFff0 service and uuidFff1 characteristic at once and start the config
        // 400 ms later.
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            String address = device.getAddress();
            // 需要设置MTU的机型：0xD006和0xD00B
            if (this.device != null && (this.device.getType().equals("0xD006") || this.device.getType().equals("0xD00B"))) {
                boolean mtuResult = BleConnectionManager.service.requestMtu(address, 512);
                AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu " + mtuResult);
                // 设置MTU超时定时器，防止不回调onMtuChanged导致流程卡死
                if (mHandler != null) {
                    mHandler.removeMessages(MTU_CHANGE_TIMEOUT);
                    mHandler.sendEmptyMessageDelayed(MTU_CHANGE_TIMEOUT, MTU_CHANGE_TIMEOUT_MS);
                }
                // requestMtu返回false时仅记录日志，由超时定时器兜底
                if (!mtuResult) {
                    AppLogger.w(LOG_TAG, "onServicesDiscovered: requestMtu returned false, may trigger timeout fallback");
                }
            } else if (userConfirmed) {
                // 只有在用户确认后才启动notify和配置流程
                String mtu_service_uuid = CommonBluetoothUuid.uuidFff0.getUuid().toString();
                String mtu_char_uuid = CommonBluetoothUuid.uuidFff1.getUuid().toString();
                BleConnectionManager.enableNotify(address, mtu_service_uuid, mtu_char_uuid);
                AppLogger.i(LOG_TAG, "connected and start notify device:" + device.getAddress());
                Message message = new Message();
                message.what = DEVICE_SERVICES_DISCOVERED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 400);
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
        if (ActivityUtil.isForeground(this)) {
            // Any MTU result, successful or not, cancels the fallback timer. mtu and status are
            // only logged, so the flow goes on with whatever size was agreed.
            String address = device.getAddress();
            AppLogger.i(LOG_TAG, "onMtuChanged called, mtu=" + mtu + ", status=" + status + ", address=" + address + ", deviceType=" + (this.device != null ? this.device.getType() : "null"));
            // 取消MTU超时定时器
            if (mHandler != null) {
                mHandler.removeMessages(MTU_CHANGE_TIMEOUT);
            }
            // 只有在用户确认后才启动notify和配置流程
            if (this.device != null && (this.device.getType().equals("0xD006") || this.device.getType().equals("0xD00B"))) {
                if (userConfirmed) {
                    String mtu_service_uuid = CommonBluetoothUuid.uuidFff0.getUuid().toString();
                    String mtu_char_uuid = CommonBluetoothUuid.uuidFff1.getUuid().toString();
                    BleConnectionManager.enableNotify(address, mtu_service_uuid, mtu_char_uuid);
                    AppLogger.i(LOG_TAG, "connected and start notify device:" + device.getAddress());
                    Message message = new Message();
                    message.what = DEVICE_SERVICES_DISCOVERED;
                    message.obj = device;
                    mHandler.sendMessageDelayed(message, 400);
                } else {
                    AppLogger.w(LOG_TAG, "onMtuChanged: userConfirmed is false, config flow will not start");
                }
            }
            
        }
    }

    @Override
    public void onCharacteristicChanged(String address, byte[] receiveData) {
        // Replies shorter than 5 bytes are dropped because byte 4 selects the handler case. Byte 4
        // equal to 3 is a read reply, 4 a write acknowledgement, and the byte equal to
        // ByteUtils.toByte(192) with byte 5 equal to 2 a reset reply. Anything else is logged and
        // leaves the timers alone.
        if (receiveData == null || receiveData.length < 5) {
            AppLogger.e(LOG_TAG, "onCharacteristicChanged: receiveData is null or too short (len=" + (receiveData != null ? receiveData.length : 0) + "), skip processing");
            return;
        }
        AppLogger.i(LOG_TAG,"onCharacteristicChanged called ,address:"+address+",receiveData:"+ByteUtils.toHexString(receiveData));
        AppLogger.d(LOG_TAG, "onCharacteristicChanged: recv[3]=0x" + Integer.toHexString(receiveData[3] & 0xFF) + ", recv[4]=0x" + Integer.toHexString(receiveData[4] & 0xFF) + ", totalLen=" + receiveData.length + ", currentStep=" + currentConfigStepName + ", resendCount=" + resendCount + ", deviceType=" + (device != null ? device.getType() : "null"));
        if (ActivityUtil.isForeground(this)) {
            // Foreground only: while another screen is on top, replies are ignored and the step
            // timer decides the outcome.
            final Message message = new Message();
            if (receiveData[4] == 3) {
                // 读取配置响应
                message.what = RECEIVE_READ_CONFIG_DATA;
                message.obj = address;
                Bundle bundle = new Bundle();
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                message.setData(bundle);
                mHandler.sendMessage(message);
            } else if (receiveData[4] == 4) {
                // 收到配置响应，取消重发
                mHandler.removeMessages(RESEND_DATA);
                message.what = RECEIVE_SET_CONFIG_DATA;
                message.obj = address;
                Bundle bundle = new Bundle();
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                message.setData(bundle);
                mHandler.sendMessage(message);
            } else if(receiveData[4] == ByteUtils.toByte(192) && receiveData[5] == 0x02){
                mHandler.removeMessages(RESEND_DATA);
                message.what = RECEIVE_RESET_CONFIG;
                message.obj = address;
                Bundle bundle = new Bundle();
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                message.setData(bundle);
                mHandler.sendMessage(message);
            } else {
                // 其他Command类型的数据，记录日志但不干扰
                AppLogger.d(LOG_TAG, "onCharacteristicChanged 收到非配置响应数据, data[4]=" + String.format("0x%02X", receiveData[4]) + ", 当前配置步骤=" + currentConfigStepName + ", 不影响重发机制");
            }
        }
    }

    /**
     * Writes one message to the uuidFff2 characteristic of the uuidFff0 service and returns
     * whether every write was accepted. New modules of type 0xD006 or 0xD00B get the 0x55 prefix
     * if it is missing and arm RESEND_DATA. ET5/100 types get BLEDataParse.appendHeader(data, 8),
     * other new modules send the data as is, and old modules are split into pieces. Only the first
     * path resends; the others rely on the step timeout alone.
     */
    private boolean sendData(String address, byte[] data) {
        if (device == null) {
            AppLogger.e(LOG_TAG, "sendData: device is null, cannot send data");
            return false;
        }
        if (data == null) {
            AppLogger.e(LOG_TAG, "sendData: send data is null, cannot send");
            return false;
        }
        // Hex text of the message, used only to test whether it already starts with byte 0x55.
        String sendData = ByteUtils.toHexString(data);
        // 只记录长度，数据中可能含有设备密码
        AppLogger.i(LOG_TAG, "send data -> len=" + data.length);

        if (device.isNewModule()) {
            if (device != null && (device.getType().equals("0xD006") || device.getType().equals("0xD00B"))) {
                boolean sent;
                // A message whose hex starts with "55" counts as already padded; any other message
                // gets headByte bytes of 85 in front. Example: with headByte 8, a 10-byte message
                // becomes 18 bytes.
                if (!sendData.startsWith("55")) {
                    byte[] newData = new byte[data.length + headByte];
                    for (int i = 0; i < headByte; i++) {
                        newData[i] = 85;
                    }
                    for (int i = 0; i < data.length; i++) {
                        newData[headByte + i] = data[i];
                    }
                    sent = BleConnectionManager.writeCharacteristic(
                            address,
                            CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                            CommonBluetoothUuid.uuidFff2.getUuid().toString(),
                            newData);
                } else {
                    sent = BleConnectionManager.writeCharacteristic(
                            address,
                            CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                            CommonBluetoothUuid.uuidFff2.getUuid().toString(), data);
                }
                if (sent) {
                    // 未收到响应时定时重发
                    Message message = new Message();
                    message.what = RESEND_DATA;
                    // obj is the array as passed in. On resend it passes through this method again
                    // and gets the same framing.
                    message.obj = data;
                    mHandler.sendMessageDelayed(message, RESEND_DATA_DELAY);
                }
                return sent;
            } else if (LoggerTypeUtil.isLogEt5Or100(device.getType())) {
                byte[] data1 = BLEDataParse.appendHeader(data, 8);
                return BleConnectionManager.writeCharacteristic(
                        address,
                        CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                        CommonBluetoothUuid.uuidFff2.getUuid().toString(), data1);
            } else {
                return BleConnectionManager.writeCharacteristic(
                        address,
                        CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                        CommonBluetoothUuid.uuidFff2.getUuid().toString(), data);
            }
        } else {
            // 旧模块按每包最多BLE_SEND_MAX_LEN字节分包发送
            int loop = 0;
            // loop is the start and stopLength the end of the current piece. Example: 45 bytes go
            // as [0,20), [20,40) and [40,45). A failed piece stops the rest and returns false. An
            // empty array writes nothing and returns true.
            int stopLength = loop + BLE_SEND_MAX_LEN;
            while (loop < data.length) {
                if (stopLength < data.length) {
                    byte[] temp = Arrays.copyOfRange(data, loop, stopLength);
                    boolean written = BleConnectionManager.writeCharacteristic(
                            address,
                            CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                            CommonBluetoothUuid.uuidFff2.getUuid().toString(), temp);
                    if (!written) {
                        return false;
                    }
                } else {
                    byte[] temp = Arrays.copyOfRange(data, loop, data.length);
                    boolean written = BleConnectionManager.writeCharacteristic(
                            address,
                            CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                            CommonBluetoothUuid.uuidFff2.getUuid().toString(), temp);
                    if (!written) {
                        return false;
                    }
                }
                loop += BLE_SEND_MAX_LEN;
                stopLength += BLE_SEND_MAX_LEN;
            }
            return true;
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onBackPressed() {
        // super runs first, then the timers are cleared. If connectDialog is showing, back closes
        // it and, when the service exists, drops all connections with activeStop set so no
        // reconnect follows; otherwise finish() is called.
        super.onBackPressed();
        // 清理所有定时器和状态
        mHandler.removeMessages(RESEND_DATA);
        mHandler.removeMessages(CONFIG_STEP_TIMEOUT);
        mHandler.removeMessages(MTU_CHANGE_TIMEOUT);
        currentConfigStepName = "";
        resendCount = 0;
        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
            if (BleConnectionManager.service != null) {
                BleConnectionManager.service.disconnectAll();
                activeStop = true;
                reConnect = 0;
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The "device" and "config" extras must be present, because device is used here and in
        // initData without a null check. New modules raise configMax to 130. Types 0xD006 and
        // 0xD00B show the probe type with only the high 1 and low 1 rows, hide the delay and type
        // columns, and use headByte 8. Other types hide the probe type, display mode, cycle and
        // alarm-sound rows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logger_start3_new);
        Intent intent = getIntent();
        loggerConfig = (LoggerConfig) intent.getSerializableExtra("config");
        device = (LoggerDevice) intent.getSerializableExtra("device");
        if (device.isNewModule()) {
            configMax = 130;
        }
        initView();
        initData();
        if (device != null && (device.getType().equals("0xD006") || device.getType().equals("0xD00B"))) {
            ll_logger_config_probeType.setVisibility(View.VISIBLE);
            headByte = 8;
            ll_logger_config_duration.setVisibility(View.GONE);
            ll_logger_config_password.setVisibility(View.GONE);

            ll_logger_config_mulsw.setVisibility(View.GONE);

            ll_logger_config_startType.setVisibility(View.VISIBLE);

            tv_alarm_delay_title.setVisibility(View.GONE);
            tv_alarm_type_title.setVisibility(View.GONE);

            tv_temp_delay_h1.setVisibility(View.GONE);
            tv_temp_type_h1.setVisibility(View.GONE);
            tv_temp_delay_l1.setVisibility(View.GONE);
            tv_temp_type_l1.setVisibility(View.GONE);

            tv_hum_delay_h1.setVisibility(View.GONE);
            tv_hum_type_h1.setVisibility(View.GONE);
            tv_hum_delay_l1.setVisibility(View.GONE);
            tv_hum_type_l1.setVisibility(View.GONE);

            if (device != null
                    && ("0xD006".equals(device.getType())
                    || "0xD00B".equals(device.getType()))) {
                if (ll_logger_config_screenTime != null) {
                    ll_logger_config_screenTime.setVisibility(View.VISIBLE);
                }
                if (ll_logger_config_keySound != null) {
                    ll_logger_config_keySound.setVisibility(View.VISIBLE);
                }
            }

            ll_logger_config_temp_h3.setVisibility(View.GONE);
            ll_logger_config_temp_h2.setVisibility(View.GONE);
            ll_logger_config_temp_l2.setVisibility(View.GONE);

            // Unchecking the hidden high 3, high 2 and low 2 rows makes the confirm handler send
            // the default limits for them.
            cb_temp_h3.setChecked(false);
            cb_temp_h2.setChecked(false);
            cb_temp_l2.setChecked(false);

        } else {
            ll_logger_config_probeType.setVisibility(View.GONE);
            ll_logger_config_minMaxType.setVisibility(View.GONE);
            ll_logger_config_cycle.setVisibility(View.GONE);
            ll_logger_config_alarmSound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Removes pending resend and step-timeout messages, closes both dialogs and drops every
        // connection when the screen is destroyed.
        super.onDestroy();
        mHandler.removeMessages(RESEND_DATA);
        mHandler.removeMessages(CONFIG_STEP_TIMEOUT);
        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
        }
        if (setConfigDialog != null && setConfigDialog.isShowing()) {
            setConfigDialog.dismiss();
        }
        if (BleConnectionManager.service != null) {
            BleConnectionManager.service.disconnectAll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        // Only new modules have a device-name step, so the name row is shown just for them.
        if (!device.isNewModule()) {
            // 设置设备名称
            ll_logger_config_name.setVisibility(View.GONE);
        } else {
            ll_logger_config_name.setVisibility(View.VISIBLE);
        }
        // The confirm handler later parses these views back, so the text set here is exactly what
        // gets written unless a picker changes it.
        tv_logger_config_name.setText(loggerConfig.getDeviceName());
        // 记录间隔
        tv_logger_config_interval.setText(loggerConfig.getLogInterval());
        // 记录时长
        tv_logger_config_duration.setText(loggerConfig.getDuration());
        // 时区
        tv_logger_config_timeZone.setText(loggerConfig.getTimeZone());
        // 单位
        tv_logger_config_unit.setText(loggerConfig.getUnit());
        // 密码
        tv_logger_config_password.setText(loggerConfig.getPassword());
        // 启动模式
        tv_logger_config_startType.setText(loggerConfig.getStartType());
        String startType = loggerConfig.getStartType();
        // 延时启动
        tv_logger_config_startDelay.setText(loggerConfig.getStartDelay());
        // Timed start (dialog_logger_item_2) labels the row as a start time; every other start
        // type labels it a delay.
        if (startType.equals(getString(R.string.dialog_logger_item_2))) {
            tv_logger_config_startDelay_name.setText(R.string.content_start_time);
        } else {
            tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
        }

        // 立即启动时启动延迟不可选
        ll_logger_config_startDelay.setEnabled(!startType.equals(getString(R.string.dialog_logger_item_1)));
        // 循环模式
        switch_logger_config_cycle.setChecked(loggerConfig.isLogCycle());
        // 多段式
        switch_logger_config_mulsw.setChecked(loggerConfig.isLogMulSw());
        //按键停止
        switch_logger_config_buttonStop.setChecked(loggerConfig.isButtonStop());

        //告警类型
        String alarmType = loggerConfig.getAlarmType();
        tv_logger_config_alarmType.setText(alarmType);

        // Types 0xD006 and 0xD00B lay out alarms by probe type. Other types follow the alarm-type
        // text: no alarm, multiple alarms, or anything else as the single-limit layout.
        if (device != null && (device.getType().equals("0xD006") || device.getType().equals("0xD00B"))) {
            ll_logger_config_alarmType.setVisibility(View.GONE);

            //告警标题改为温度上下限
            tv_temp_h1_name.setText(R.string.content_high_temp_alarm_limit);
            tv_temp_l1_name.setText(R.string.content_low_temp_alarm_limit);
            //显示探头类型
            tv_logger_config_probeType.setText(ConfigProbeTypeUtil.getStrProbeTypeGSP6Pro(mContext, loggerConfig.getProbeType()));

            ll_logger_config_buzzer.setVisibility(View.GONE);

            tv_logger_config_minMaxType.setText(ConfigMinMaxTypeUtil.getStrMinMaxType(mContext, loggerConfig.getMinMaxType()));
            int gspAlarmSoundValue = loggerConfig.getAlarmSound();
            tv_logger_config_alarmSound.setText(ConfigAlarmSoundUtil.getStrAlarmSound(mContext, gspAlarmSoundValue, 54));
            // An alarm-sound value of 0 hides the interval row; any other value shows the interval
            // text.
            if (gspAlarmSoundValue == 0) {
                ll_logger_config_alarmSound_interval.setVisibility(View.GONE);
            } else {
                tv_logger_config_alarmSound_interval.setText(ConfigAlarmSoundIntervalUtil.getStrAlarmSoundInterval(mContext, loggerConfig.getAlarmSoundInterval()));
            }
            // 屏幕时间 / 按键声音 按型号处理
            if (tv_logger_config_screenTime != null && device != null) {
                // Type 0xD00B shows a fixed always-on text and dims the row, which is made
                // non-clickable. Other types show the stored screen time, using
                // ConfigScreenTimeUtil's default when the stored value is 0 or less.
                if ("0xD00B".equals(device.getType())) {
                    tv_logger_config_screenTime.setText(getString(R.string.screen_time_always));
                    if (ll_logger_config_screenTime != null) {
                        ll_logger_config_screenTime.setClickable(false);
                        ll_logger_config_screenTime.setAlpha(0.5f);
                    }
                } else {
                    int showTime = loggerConfig.getLcdShowTime();
                    if (showTime <= 0) {
                        showTime = ConfigScreenTimeUtil.getDefaultScreenTime(
                                "0xD00B".equals(device.getType()));
                    }
                    tv_logger_config_screenTime.setText(
                            ConfigScreenTimeUtil.getStrScreenTime(mContext, showTime));
                }
            }
            if (switch_logger_config_keySound != null) {
                switch_logger_config_keySound.setChecked(loggerConfig.isButtonSound());
            }

            // Probe types 3 and 6 label the second group as humidity limits; other probe types
            // reuse the temperature labels.
            if(loggerConfig.getProbeType()==3||loggerConfig.getProbeType()==6){//湿度告警标题
                tv_hum_h1_name.setText(R.string.content_high_rh_alarm_limit);
                tv_hum_l1_name.setText(R.string.content_low_rh_alarm_limit);
            }else{
                tv_hum_h1_name.setText(R.string.content_high_temp_alarm_limit);
                tv_hum_l1_name.setText(R.string.content_low_temp_alarm_limit);
            }
            //散装探头布局--数据填充
            {
                cb_temp_h1.setChecked(loggerConfig.isCheckTemUpLimit1());
                tv_temp_h1.setText(loggerConfig.getTemUpLimit1());
                tv_temp_delay_h1.setText(loggerConfig.getTemUpLimit1Delay());
                tv_temp_type_h1.setText(loggerConfig.getTemUpLimit1Type());
                cb_temp_l1.setChecked(loggerConfig.isCheckTemLowLimit1());
                tv_temp_l1.setText(loggerConfig.getTemLowLimit1());
                tv_temp_delay_l1.setText(loggerConfig.getTemLowLimit1Delay());
                tv_temp_type_l1.setText(loggerConfig.getTemLowLimit1Type());
            }

            //探头类型为1或4时隐藏第二组告警
            boolean TempHumHide = (loggerConfig.getProbeType()==1)||(loggerConfig.getProbeType()==4);
            setSecondAlarmGroupVisibility(!TempHumHide);
            // Second-group values are filled only when the group is visible.
            if (!TempHumHide) {
                //第二组
                cb_hum_h1.setChecked(loggerConfig.isCheckHumUpLimit1());
                tv_hum_h1.setText(loggerConfig.getHumUpLimit1());
                tv_hum_delay_h1.setText(loggerConfig.getHumUpLimit1Delay());
                tv_hum_type_h1.setText(loggerConfig.getHumUpLimit1Type());
                cb_hum_l1.setChecked(loggerConfig.isCheckHumLowLimit1());
                tv_hum_l1.setText(loggerConfig.getHumLowLimit1());
                tv_hum_delay_l1.setText(loggerConfig.getHumLowLimit1Delay());
                tv_hum_type_l1.setText(loggerConfig.getHumLowLimit1Type());
            }

        } else if (alarmType.equals(getString(R.string.logger_no_alarm))) {
            // No alarm hides the whole alarm section, and no values are filled in.
            ll_logger_config_alarm.setVisibility(View.GONE);
        } else if (alarmType.equals(getString(R.string.logger_multiple_alarm))) {
            // Multiple alarms show all five temperature rows. The humidity group is shown when
            // LoggerTypeUtil reports more than one probe for the device type.
            ll_logger_config_alarm.setVisibility(View.VISIBLE);
            ll_logger_config_temp_h3.setVisibility(View.VISIBLE);
            ll_logger_config_temp_h2.setVisibility(View.VISIBLE);
            ll_logger_config_temp_l2.setVisibility(View.VISIBLE);
            //温度上限3
            cb_temp_h3.setChecked(loggerConfig.isCheckTemUpLimit3());
            tv_temp_h3.setText(loggerConfig.getTemUpLimit3());
            tv_temp_delay_h3.setText(loggerConfig.getTemUpLimit3Delay());
            tv_temp_type_h3.setText(loggerConfig.getTemUpLimit3Type());
            //温度上限2
            cb_temp_h2.setChecked(loggerConfig.isCheckTemUpLimit2());
            tv_temp_h2.setText(loggerConfig.getTemUpLimit2());
            tv_temp_delay_h2.setText(loggerConfig.getTemUpLimit2Delay());
            tv_temp_type_h2.setText(loggerConfig.getTemUpLimit2Type());
            //温度上限1
            cb_temp_h1.setChecked(loggerConfig.isCheckTemUpLimit1());
            tv_temp_h1.setText(loggerConfig.getTemUpLimit1());
            tv_temp_delay_h1.setText(loggerConfig.getTemUpLimit1Delay());
            tv_temp_type_h1.setText(loggerConfig.getTemUpLimit1Type());
            //温度下限1
            cb_temp_l1.setChecked(loggerConfig.isCheckTemLowLimit1());
            tv_temp_l1.setText(loggerConfig.getTemLowLimit1());
            tv_temp_delay_l1.setText(loggerConfig.getTemLowLimit1Delay());
            tv_temp_type_l1.setText(loggerConfig.getTemLowLimit1Type());
            //温度下限2
            cb_temp_l2.setChecked(loggerConfig.isCheckTemLowLimit2());
            tv_temp_l2.setText(loggerConfig.getTemLowLimit2());
            tv_temp_delay_l2.setText(loggerConfig.getTemLowLimit2Delay());
            tv_temp_type_l2.setText(loggerConfig.getTemLowLimit2Type());


            boolean showSecondGroup = false;
            if (device != null && !TextUtils.isEmpty(device.getType())) {
                if (device != null && (device.getType().equals("0xD006") || device.getType().equals("0xD00B"))) {
                    showSecondGroup = !(loggerConfig.getProbeType() == 1 || loggerConfig.getProbeType() == 4);
                } else {
                    showSecondGroup = LoggerTypeUtil.getDeviceProbeNum(device.getType(), 0) > 1;
                }
            }
            setSecondAlarmGroupVisibility(showSecondGroup);

            //湿度上限1
            cb_hum_h1.setChecked(loggerConfig.isCheckHumUpLimit1());
            tv_hum_h1.setText(loggerConfig.getHumUpLimit1());
            tv_hum_delay_h1.setText(loggerConfig.getHumUpLimit1Delay());
            tv_hum_type_h1.setText(loggerConfig.getHumUpLimit1Type());
            //湿度下限1
            cb_hum_l1.setChecked(loggerConfig.isCheckHumLowLimit1());
            tv_hum_l1.setText(loggerConfig.getHumLowLimit1());
            tv_hum_delay_l1.setText(loggerConfig.getHumLowLimit1Delay());
            tv_hum_type_l1.setText(loggerConfig.getHumLowLimit1Type());
        } else {
            // Any other alarm text is the single-limit layout: only the high 1 and low 1
            // temperature rows are shown and the humidity group is hidden, though its values are
            // still filled.
            ll_logger_config_alarm.setVisibility(View.VISIBLE);
            ll_logger_config_temp_h3.setVisibility(View.GONE);
            ll_logger_config_temp_h2.setVisibility(View.GONE);
            ll_logger_config_temp_l2.setVisibility(View.GONE);
            setSecondAlarmGroupVisibility(false);
            cb_temp_h1.setChecked(loggerConfig.isCheckTemUpLimit1());
            tv_temp_h1.setText(loggerConfig.getTemUpLimit1());
            tv_temp_delay_h1.setText(loggerConfig.getTemUpLimit1Delay());
            tv_temp_type_h1.setText(loggerConfig.getTemUpLimit1Type());
            //温度下限1
            cb_temp_l1.setChecked(loggerConfig.isCheckTemLowLimit1());
            tv_temp_l1.setText(loggerConfig.getTemLowLimit1());
            tv_temp_delay_l1.setText(loggerConfig.getTemLowLimit1Delay());
            tv_temp_type_l1.setText(loggerConfig.getTemLowLimit1Type());

            //湿度上限1
            cb_hum_h1.setChecked(loggerConfig.isCheckHumUpLimit1());
            tv_hum_h1.setText(loggerConfig.getHumUpLimit1());
            tv_hum_delay_h1.setText(loggerConfig.getHumUpLimit1Delay());
            tv_hum_type_h1.setText(loggerConfig.getHumUpLimit1Type());
            //湿度下限1
            cb_hum_l1.setChecked(loggerConfig.isCheckHumLowLimit1());
            tv_hum_l1.setText(loggerConfig.getHumLowLimit1());
            tv_hum_delay_l1.setText(loggerConfig.getHumLowLimit1Delay());
            tv_hum_type_l1.setText(loggerConfig.getHumLowLimit1Type());
        }
    }

    /**
     * Shows or hides the divider and both humidity rows together, checking each view for null
     * first.
     */
    private void setSecondAlarmGroupVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (v_hum_divider != null) {
            v_hum_divider.setVisibility(visibility);
        }
        if (ll_logger_config_hum_h1 != null) {
            ll_logger_config_hum_h1.setVisibility(visibility);
        }
        if (ll_logger_config_hum_l1 != null) {
            ll_logger_config_hum_l1.setVisibility(visibility);
        }
    }

    /**
     * Binds the views and makes every switch and checkbox non-clickable, so values change only
     * through the dialogs. It wires the confirm button and, for types 0xD006 and 0xD00B, the
     * start-type and start-delay pickers, then starts scanning.
     */
    private void initView() {
        // 标题栏
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.logger_data_config));
        mNav.setBtnText(getString(R.string.label_confirm));
        mNav.setRightTextClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // Refuses to configure while the last scanned work status is 7 or 8. deviceStatus
                // stays 0 until an advertisement from this device has been parsed.
                if (deviceStatus == 7 || deviceStatus == 8) {
                    Toast.makeText(StartLoggerActivity3New.this, R.string.toast_set_config_forbid, Toast.LENGTH_SHORT).show();
                    return;
                }
                // 标记用户已确认配置
                userConfirmed = true;
                // A new DTO is built from the displayed text on every press, replacing any DTO
                // from an earlier attempt.
                loggerConfigDto = new LoggerConfigDto();
                //设备名称
                String deviceName = tv_logger_config_name.getText().toString();
                loggerConfigDto.setDeviceName(deviceName);
                String strInterval = tv_logger_config_interval.getText().toString();
                int interval = ConfigIntervalUtil.getIntInterval(StartLoggerActivity3New.this, strInterval);
                loggerConfigDto.setLogInterval(interval);
                String timeZoneStr = tv_logger_config_timeZone.getText().toString();
                int timeZone = ConfigTimeZoneUtil.getIntTimezone(timeZoneStr);
                loggerConfigDto.setTimeZone(timeZone);
                String unitStr = tv_logger_config_unit.getText().toString();
                int unit = ConfigUnitUtil.getIntUnit(unitStr);
                loggerConfigDto.setUnit(unit);
                String ogStartType = tv_logger_config_startType.getText().toString();
                String logStartDelay = tv_logger_config_startDelay.getText().toString();

                // Start type mapping: immediate (item_1) gives 0 with delay 0. Timed (item_2)
                // gives 2 with the date text and delay 0, and is rejected with a toast if the time
                // has already passed. Anything else, such as button press, gives 1 with the picked
                // delay. If the timed date cannot be parsed, the stack trace is printed and this
                // code sets no start fields.
                if (getString(R.string.dialog_logger_item_1).equals(ogStartType)) {
                    loggerConfigDto.setStartType(0);
                    loggerConfigDto.setStartDelay(0);
                } else if (getString(R.string.dialog_logger_item_2).equals(ogStartType)) {
                    try {
                        long triggerAt = DateUtils.stringToLong(logStartDelay, "yyyy-MM-dd HH:mm", timeZoneStr);
                        long currentTime = System.currentTimeMillis() / 1000;
                        if (triggerAt < currentTime) {
                            Toast.makeText(StartLoggerActivity3New.this, R.string.logger_config_custom_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        loggerConfigDto.setStartType(2);
                        loggerConfigDto.setTimedStart(logStartDelay);
                        loggerConfigDto.setStartDelay(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    loggerConfigDto.setStartType(1);
                    int delay = ConfigStartDelayUtil.getIntStartDelay(StartLoggerActivity3New.this, logStartDelay);
                    loggerConfigDto.setStartDelay(delay);
                }
                if (switch_logger_config_mulsw.isChecked()) {
                    loggerConfigDto.setLogMulSw(1);
                } else {
                    loggerConfigDto.setLogMulSw(0);
                }
                if (switch_logger_config_cycle.isChecked()) {
                    loggerConfigDto.setLogCycle(1);
                } else {
                    loggerConfigDto.setLogCycle(0);
                }
                String strPassword = tv_logger_config_password.getText().toString();
                if (TextUtils.isEmpty(strPassword) || TextUtils.isEmpty(strPassword.trim())) {
                    loggerConfigDto.setPassword("");
                    loggerConfigDto.setPasswordFlag(0);
                } else {
                    loggerConfigDto.setPassword(strPassword);
                    loggerConfigDto.setPasswordFlag(1);
                }

                // Button stop is taken from loggerConfig rather than from the switch, which is
                // non-clickable and shows the same value.
                if (loggerConfig.isButtonStop()) {
                    loggerConfigDto.setButtonStop(1);
                } else {
                    loggerConfigDto.setButtonStop(0);
                }

                // Only types 0xD006 and 0xD00B send a probe type and the display, screen, sound
                // and key-sound settings, all taken from loggerConfig except the probe type. Other
                // types send probe type 0, and this code sets none of the other fields for them.
                if (device == null || !(device.getType().equals("0xD006") || device.getType().equals("0xD00B"))) {
                    loggerConfigDto.setProbeType(0);
                } else {
                    String probeTypeStr = tv_logger_config_probeType.getText().toString();
                    int probeType = ConfigProbeTypeUtil.getIntProbeTypeGSP6Pro(mContext, probeTypeStr);
                    loggerConfigDto.setProbeType(probeType);

                    loggerConfigDto.setMinMaxType(loggerConfig.getMinMaxType());

                    loggerConfigDto.setLcdShowTime(loggerConfig.getLcdShowTime());

                    loggerConfigDto.setAlarmSound(loggerConfig.getAlarmSound());

                    loggerConfigDto.setAlarmSoundInterval(loggerConfig.getAlarmSoundInterval());

                    loggerConfigDto.setButtonSound(loggerConfig.isButtonSound() ? 1 : 0);
                }
                String alarm = tv_logger_config_alarmType.getText().toString();
                int alarmType = ConfigAlarmTypeUtil.getIntAlarmType(StartLoggerActivity3New.this, alarm);
                loggerConfigDto.setAlarmType(alarmType);
                String upLimit;
                String delay;
                String limitType;
                // 未勾选的告警使用默认上下限
                if (cb_temp_h3.isChecked()) {
                    // Each checked row parses its limit in the shown unit, and its delay and type
                    // from the row's text.
                    upLimit = tv_temp_h3.getText().toString();
                    Double upTemp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(upLimit, unitStr);
                    loggerConfigDto.setTemUpLimit3(upTemp);
                    delay = tv_temp_delay_h3.getText().toString();
                    int upDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(StartLoggerActivity3New.this, delay);
                    loggerConfigDto.setTemUpAlarmDelay3(upDelay);
                    limitType = tv_temp_type_h3.getText().toString();
                    int upType3 = ConfigAlarmLimitTypeUtil.getIntAlarmType(StartLoggerActivity3New.this, limitType);
                    loggerConfigDto.setTemUpAlarmType3(upType3);
                } else {
                    // Unchecked defaults are 300 (or -300 for low limits) for type 0x3308 without
                    // the new protocol, and 400 (or -400) otherwise, with delay and type 0. The
                    // same rule repeats for every limit below.
                    if (!TextUtils.isEmpty(device.getType()) && device.getType().equals("0x3308") && !device.isNewProtocol()) {
                        loggerConfigDto.setTemUpLimit3(300.0d);
                    } else {
                        loggerConfigDto.setTemUpLimit3(400.0d);
                    }
                    loggerConfigDto.setTemUpAlarmDelay3(0);
                    loggerConfigDto.setTemUpAlarmType3(0);
                }
                if (cb_temp_h2.isChecked()) {
                    upLimit = tv_temp_h2.getText().toString();
                    Double upTemp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(upLimit, unitStr);
                    loggerConfigDto.setTemUpLimit2(upTemp);
                    delay = tv_temp_delay_h2.getText().toString();
                    int upDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(StartLoggerActivity3New.this, delay);
                    loggerConfigDto.setTemUpAlarmDelay2(upDelay);
                    limitType = tv_temp_type_h2.getText().toString();
                    int upType2 = ConfigAlarmLimitTypeUtil.getIntAlarmType(StartLoggerActivity3New.this, limitType);
                    loggerConfigDto.setTemUpAlarmType2(upType2);
                } else {
                    if (!TextUtils.isEmpty(device.getType()) && device.getType().equals("0x3308") && !device.isNewProtocol()) {
                        loggerConfigDto.setTemUpLimit2(300.0d);
                    } else {
                        loggerConfigDto.setTemUpLimit2(400.0d);
                    }
                    loggerConfigDto.setTemUpAlarmDelay2(0);
                    loggerConfigDto.setTemUpAlarmType2(0);
                }
                if (cb_temp_h1.isChecked()) {
                    upLimit = tv_temp_h1.getText().toString();
                    Double upTemp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(upLimit, unitStr);
                    loggerConfigDto.setTemUpLimit1(upTemp);
                    delay = tv_temp_delay_h1.getText().toString();
                    int upDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(StartLoggerActivity3New.this, delay);
                    loggerConfigDto.setTemUpAlarmDelay1(upDelay);
                    limitType = tv_temp_type_h1.getText().toString();
                    int upType1 = ConfigAlarmLimitTypeUtil.getIntAlarmType(StartLoggerActivity3New.this, limitType);
                    loggerConfigDto.setTemUpAlarmType1(upType1);
                } else {
                    if (!TextUtils.isEmpty(device.getType()) && device.getType().equals("0x3308") && !device.isNewProtocol()) {
                        loggerConfigDto.setTemUpLimit1(300.0d);
                    } else {
                        loggerConfigDto.setTemUpLimit1(400.0d);
                    }
                    loggerConfigDto.setTemUpAlarmDelay1(0);
                    loggerConfigDto.setTemUpAlarmType1(0);
                }

                if (cb_temp_l1.isChecked()) {
                    String lowLimit = tv_temp_l1.getText().toString();
                    Double lowTemp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowLimit, unitStr);
                    loggerConfigDto.setTemLowLimit1(lowTemp);
                    delay = tv_temp_delay_l1.getText().toString();
                    int lowDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(StartLoggerActivity3New.this, delay);
                    loggerConfigDto.setTemLowAlarmDelay1(lowDelay);
                    limitType = tv_temp_type_l1.getText().toString();
                    int lowType1 = ConfigAlarmLimitTypeUtil.getIntAlarmType(StartLoggerActivity3New.this, limitType);
                    loggerConfigDto.setTemLowAlarmType1(lowType1);
                } else {
                    if (!TextUtils.isEmpty(device.getType()) && device.getType().equals("0x3308") && !device.isNewProtocol()) {
                        loggerConfigDto.setTemLowLimit1(-300.0d);
                    } else {
                        loggerConfigDto.setTemLowLimit1(-400.0d);
                    }
                    loggerConfigDto.setTemLowAlarmDelay1(0);
                    loggerConfigDto.setTemLowAlarmType1(0);
                }
                if (cb_temp_l2.isChecked()) {
                    String lowLimit = tv_temp_l2.getText().toString();
                    Double lowTemp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowLimit, unitStr);
                    loggerConfigDto.setTemLowLimit2(lowTemp);
                    delay = tv_temp_delay_l2.getText().toString();
                    int lowDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(StartLoggerActivity3New.this, delay);
                    loggerConfigDto.setTemLowAlarmDelay2(lowDelay);
                    limitType = tv_temp_type_l2.getText().toString();
                    int lowType2 = ConfigAlarmLimitTypeUtil.getIntAlarmType(StartLoggerActivity3New.this, limitType);
                    loggerConfigDto.setTemLowAlarmType2(lowType2);
                } else {
                    if (!TextUtils.isEmpty(device.getType()) && device.getType().equals("0x3308") && !device.isNewProtocol()) {
                        loggerConfigDto.setTemLowLimit2(-300.0d);
                    } else {
                        loggerConfigDto.setTemLowLimit2(-400.0d);
                    }
                    loggerConfigDto.setTemLowAlarmDelay2(0);
                    loggerConfigDto.setTemLowAlarmType2(0);
                }
                if (cb_hum_h1.isChecked()) {
                    String limitVal = tv_hum_h1.getText().toString();
                    double humUpLimit;
                    // Humidity-probe types parse the second group in %RH; other probe types parse
                    // it in the selected temperature unit.
                    if(LoggerTypeUtil.isHumidityProbe(loggerConfig.getProbeType())){
                        humUpLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(limitVal, "%RH");
                    }else{
                        humUpLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(limitVal, unitStr);
                    }
                    loggerConfigDto.setHumUpLimit1(humUpLimit);
                    String delayStr = tv_hum_delay_h1.getText().toString();
                    int humUpDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(StartLoggerActivity3New.this, delayStr);
                    loggerConfigDto.setHumUpAlarmDelay1(humUpDelay);
                    limitType = tv_hum_type_h1.getText().toString();
                    int humUpType = ConfigAlarmLimitTypeUtil.getIntAlarmType(StartLoggerActivity3New.this, limitType);
                    loggerConfigDto.setHumUpAlarmType1(humUpType);
                } else {
                    if (!TextUtils.isEmpty(device.getType()) && device.getType().equals("0x3308") && !device.isNewProtocol()) {
                        loggerConfigDto.setHumUpLimit1(300.0d);
                    } else {
                        loggerConfigDto.setHumUpLimit1(400.0d);
                    }
                    loggerConfigDto.setHumUpAlarmDelay1(0);
                    loggerConfigDto.setHumUpAlarmType1(0);
                }
                if (cb_hum_l1.isChecked()) {
                    String limitVal = tv_hum_l1.getText().toString();
                    double humLowLimit;
                    if(LoggerTypeUtil.isHumidityProbe(loggerConfig.getProbeType())){
                        humLowLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(limitVal, "%RH");
                    }else{
                        humLowLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(limitVal, unitStr);
                    }
                    loggerConfigDto.setHumLowLimit1(humLowLimit);
                    String delayStr = tv_hum_delay_l1.getText().toString();
                    int humLowDelay = ConfigLimitAlarmDelayUtil.getIntAlarmDelay(StartLoggerActivity3New.this, delayStr);
                    loggerConfigDto.setHumLowAlarmDelay1(humLowDelay);
                    limitType = tv_hum_type_l1.getText().toString();
                    int humLowType = ConfigAlarmLimitTypeUtil.getIntAlarmType(StartLoggerActivity3New.this, limitType);
                    loggerConfigDto.setHumLowAlarmType1(humLowType);
                } else {
                    if (!TextUtils.isEmpty(device.getType()) && device.getType().equals("0x3308") && !device.isNewProtocol()) {
                        loggerConfigDto.setHumLowLimit1(-300.0d);
                    } else {
                        loggerConfigDto.setHumLowLimit1(-400.0d);
                    }
                    loggerConfigDto.setHumLowAlarmDelay1(0);
                    loggerConfigDto.setHumLowAlarmType1(0);
                }

                List<String> list = new ArrayList<>();
                list = BleConnectionManager.getConnectedAddressList();
                // If already connected and a read reply came earlier on this screen, LANGUAGE is
                // written at once from the cached resetData29/30; otherwise the config is read first. If
                // not connected, the app connects and the flow starts from onServicesDiscovered or
                // onMtuChanged, since userConfirmed is now true.
                if (list != null && list.contains(device.getMac())) {
                    if (setConfigDialog != null && setConfigDialog.isShowing()) {
                        setConfigDialog.dismiss();
                    }
                    
                    // 初始化配置步骤相关的标志位
                    mHandler.removeMessages(RESEND_DATA);
                    mHandler.removeMessages(CONFIG_STEP_TIMEOUT);
                    currentConfigStepName = "";
                    resendCount = 0;
                    
                    // Same non-cancelable dialog as in DEVICE_SERVICES_DISCOVERED. Its cancel
                    // button disconnects the configured device.
                    setConfigDialog = new MaterialDialog.Builder(StartLoggerActivity3New.this).title(R.string.dialog_logger_title_config).content(R.string.dialog_logger_content_config).progress(false, configMax, true).cancelable(false).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.cancel();
                            if (connectDialog != null) {
                                connectDialog.setMessage(getString(R.string.toast_logger_cancel_send));
                                connectDialog.show();
                            }
                            // 主动断开连接
                            BleConnectionManager.disconnect(device.getMac());
                            activeStop = true;
                        }
                    }).show();

                    // Same cycle-bit merge as in RECEIVE_READ_CONFIG_DATA. It is computed even
                    // when no reply has been cached yet, but is then unused.
                    byte[] temp = new byte[2];

                    temp[0] = resetData29;
                    //最高位为循环模式标志
                    if (ByteUtils.toUnsignedInt(resetData30) >= 128) {
                        if (loggerConfigDto.getLogCycle() != 1) {
                            temp[1] = ByteUtils.toByte(ByteUtils.toUnsignedInt(resetData30) - 128);
                        } else {
                            temp[1] = resetData30;
                        }
                    } else {
                        temp[1] = ByteUtils.toByte(loggerConfigDto.getLogCycle() * 128 + ByteUtils.toUnsignedInt(resetData30));
                    }

                    // Without a read reply on this screen, the full config is read first and
                    // RECEIVE_READ_CONFIG_DATA then writes LANGUAGE.
                    byte[] data = readConfigReceived ? BLEDataParse.generateBleData(29, temp)
                            : BLEDataParse.generateBleData(3, new byte[]{0, 29});
                    byte[] newData = new byte[data.length + headByte];
                    for (int i = 0; i < headByte; i++) {
                        newData[i] = 85;
                    }
                    for (int i = 0; i < data.length; i++) {
                        newData[headByte + i] = data[i];
                    }
                    // The timer name matches the message that went out: LANGUAGE adds 10 to the
                    // progress at once, while the read request waits for its reply.
                    if (sendData(device.getMac(), newData)) {
                        if (readConfigReceived) {
                            startConfigStepTimer("LANGUAGE");
                            setConfigDialog.incrementProgress(10);
                        } else {
                            startConfigStepTimer("READ_CONFIG_INIT");
                        }
                    } else {
                        if (!activeStop)
                            Toast.makeText(StartLoggerActivity3New.this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                        setConfigDialog.cancel();
                        activeStop = true;
                        BleConnectionManager.disconnect(device.getMac());
                    }
                } else {
                    // The connectDialog created here is the one that DEVICE_CONNECTED and
                    // DEVICE_SERVICES_DISCOVERED dismiss and that DEVICE_DISCONNECTED updates with
                    // the reconnect message.
                    connectDialog = new ProgressDialog(StartLoggerActivity3New.this);
                    connectDialog.setMessage(getString(R.string.pd_logger_message));
                    connectDialog.setCanceledOnTouchOutside(false);
                    connectDialog.show();
                    BleConnectionManager.connect(device.getMac());
                }
            }
        });
        ll_logger_config_name = (LinearLayout) findViewById(R.id.ll_logger_config_name);
        tv_logger_config_name = (TextView) findViewById(R.id.tv_logger_config_name);
        // 记录间隔
        tv_logger_config_interval = (TextView) findViewById(R.id.tv_logger_config_interval);
        // 记录时长
        ll_logger_config_duration = (LinearLayout) findViewById(R.id.ll_logger_config_duration);
        tv_logger_config_duration = (TextView) findViewById(R.id.tv_logger_config_duration);
        // 时区
        tv_logger_config_timeZone = (TextView) findViewById(R.id.tv_logger_config_timeZone);
        // 单位
        tv_logger_config_unit = (TextView) findViewById(R.id.tv_logger_config_unit);
        // 密码
        tv_logger_config_password = (TextView) findViewById(R.id.tv_logger_config_password);
        // 启动方式
        tv_logger_config_startType = (TextView) findViewById(R.id.tv_logger_config_startType);
        // 延时启动
        ll_logger_config_startDelay = (LinearLayout) findViewById(R.id.ll_logger_config_startDelay);
        tv_logger_config_startDelay = (TextView) findViewById(R.id.tv_logger_config_startDelay);
        tv_logger_config_startDelay_name = (TextView) findViewById(R.id.tv_logger_config_startDelay_name);
        //循环模式
        ll_logger_config_cycle = (LinearLayout) findViewById(R.id.ll_logger_config_cycle);
        //多段式
        ll_logger_config_mulsw = (LinearLayout) findViewById(R.id.ll_logger_config_mulsw);

        switch_logger_config_cycle = (Switch) findViewById(R.id.switch_logger_config_cycle);
        switch_logger_config_cycle.setClickable(false);
        switch_logger_config_mulsw = (Switch) findViewById(R.id.switch_logger_config_mulsw);
        switch_logger_config_mulsw.setClickable(false);
        // 探头类型
        ll_logger_config_probeType = (LinearLayout) findViewById(R.id.ll_logger_config_probeType);
        tv_logger_config_probeType = (TextView) findViewById(R.id.tv_logger_config_probeType);
        // 告警类型
        ll_logger_config_alarmType = (LinearLayout) findViewById(R.id.ll_logger_config_alarmType);
        tv_logger_config_alarmType = (TextView) findViewById(R.id.tv_logger_config_alarmType);
        // 告警设置
        ll_logger_config_alarm = (LinearLayout) findViewById(R.id.ll_logger_config_alarm);
        //温度上限3
        ll_logger_config_temp_h3 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_h3);
        cb_temp_h3 = (CheckBox) findViewById(R.id.cb_temp_h3);
        cb_temp_h3.setClickable(false);
        tv_temp_h3 = (TextView) findViewById(R.id.tv_temp_h3);
        tv_temp_delay_h3 = (TextView) findViewById(R.id.tv_temp_delay_h3);
        tv_temp_type_h3 = (TextView) findViewById(R.id.tv_temp_type_h3);
        //温度上限2
        ll_logger_config_temp_h2 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_h2);
        cb_temp_h2 = (CheckBox) findViewById(R.id.cb_temp_h2);
        cb_temp_h2.setClickable(false);
        tv_temp_h2 = (TextView) findViewById(R.id.tv_temp_h2);
        tv_temp_delay_h2 = (TextView) findViewById(R.id.tv_temp_delay_h2);
        tv_temp_type_h2 = (TextView) findViewById(R.id.tv_temp_type_h2);
        //温度上限1
        ll_logger_config_temp_h1 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_h1);
        cb_temp_h1 = (CheckBox) findViewById(R.id.cb_temp_h1);
        cb_temp_h1.setClickable(false);
        tv_temp_h1 = (TextView) findViewById(R.id.tv_temp_h1);
        tv_temp_delay_h1 = (TextView) findViewById(R.id.tv_temp_delay_h1);
        tv_temp_type_h1 = (TextView) findViewById(R.id.tv_temp_type_h1);
        //温度下限1
        ll_logger_config_temp_l1 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_l1);
        cb_temp_l1 = (CheckBox) findViewById(R.id.cb_temp_l1);
        cb_temp_l1.setClickable(false);
        tv_temp_l1 = (TextView) findViewById(R.id.tv_temp_l1);
        tv_temp_delay_l1 = (TextView) findViewById(R.id.tv_temp_delay_l1);
        tv_temp_type_l1 = (TextView) findViewById(R.id.tv_temp_type_l1);
        //温度下限2
        ll_logger_config_temp_l2 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_l2);
        cb_temp_l2 = (CheckBox) findViewById(R.id.cb_temp_l2);
        cb_temp_l2.setClickable(false);
        tv_temp_l2 = (TextView) findViewById(R.id.tv_temp_l2);
        tv_temp_delay_l2 = (TextView) findViewById(R.id.tv_temp_delay_l2);
        tv_temp_type_l2 = (TextView) findViewById(R.id.tv_temp_type_l2);
        //湿度上限1
        v_hum_divider = findViewById(R.id.v_hum_divider);
        ll_logger_config_hum_h1 = (LinearLayout) findViewById(R.id.ll_logger_config_hum_h1);
        cb_hum_h1 = (CheckBox) findViewById(R.id.cb_hum_h1);
        cb_hum_h1.setClickable(false);
        tv_hum_h1 = (TextView) findViewById(R.id.tv_hum_h1);
        tv_hum_delay_h1 = (TextView) findViewById(R.id.tv_hum_delay_h1);
        tv_hum_type_h1 = (TextView) findViewById(R.id.tv_hum_type_h1);
        //湿度下限1
        ll_logger_config_hum_l1 = (LinearLayout) findViewById(R.id.ll_logger_config_hum_l1);
        cb_hum_l1 = (CheckBox) findViewById(R.id.cb_hum_l1);
        cb_hum_l1.setClickable(false);
        tv_hum_l1 = (TextView) findViewById(R.id.tv_hum_l1);
        tv_hum_delay_l1 = (TextView) findViewById(R.id.tv_hum_delay_l1);
        tv_hum_type_l1 = (TextView) findViewById(R.id.tv_hum_type_l1);

        // 显示模式
        ll_logger_config_minMaxType = (LinearLayout) findViewById(R.id.ll_logger_config_minMaxType);
        // 按键功能
        ll_logger_config_buttonStop = (LinearLayout) findViewById(R.id.ll_logger_config_buttonStop);
        // 自动蜂鸣
        ll_logger_config_buzzer = (LinearLayout) findViewById(R.id.ll_logger_config_buzzer);
        // 告警声音
        ll_logger_config_alarmSound = (LinearLayout) findViewById(R.id.ll_logger_config_alarmSound);
        // 告警声音间隔
        ll_logger_config_alarmSound_interval = (LinearLayout) findViewById(R.id.ll_logger_config_alarmSound_interval);
        // 屏幕时间
        ll_logger_config_screenTime = (LinearLayout) findViewById(R.id.ll_logger_config_screenTime);
        // 按键声音
        ll_logger_config_keySound = (LinearLayout) findViewById(R.id.ll_logger_config_keySound);
        // 显示模式
        tv_logger_config_minMaxType = (TextView) findViewById(R.id.tv_logger_config_minMaxType);
        // 按键功能 Switch
        switch_logger_config_buttonStop = (Switch) findViewById(R.id.switch_logger_config_buttonStop);
        switch_logger_config_buttonStop.setClickable(false);
        // 自动蜂鸣 Switch (预留)
        switch_logger_config_buzzer = (Switch) findViewById(R.id.switch_logger_config_buzzer);
        switch_logger_config_buzzer.setClickable(false);
        // 按键声音 Switch
        switch_logger_config_keySound = (Switch) findViewById(R.id.switch_logger_config_keySound);
        switch_logger_config_keySound.setClickable(false);
        // 告警声音
        tv_logger_config_alarmSound = (TextView) findViewById(R.id.tv_logger_config_alarmSound);
        // 告警声音间隔
        tv_logger_config_alarmSound_interval = (TextView) findViewById(R.id.tv_logger_config_alarmSound_interval);
        // 屏幕时间
        tv_logger_config_screenTime = (TextView) findViewById(R.id.tv_logger_config_screenTime);

        tv_alarm_delay_title = (TextView) findViewById(R.id.tv_alarm_delay_title);
        tv_alarm_type_title = (TextView) findViewById(R.id.tv_alarm_type_title);

        // 密码
        ll_logger_config_password = (LinearLayout) findViewById(R.id.ll_logger_config_password);
        // 启动模式
        ll_logger_config_startType = (LinearLayout) findViewById(R.id.ll_logger_config_startType);

        tv_temp_h1_name = (TextView) findViewById(R.id.tv_temp_h1_name);
        tv_temp_l1_name = (TextView) findViewById(R.id.tv_temp_l1_name);
        tv_hum_h1_name = (TextView) findViewById(R.id.tv_hum_h1_name);
        tv_hum_l1_name = (TextView) findViewById(R.id.tv_hum_l1_name);

        // Filled before the listeners that pass these lists to the picker are set up.
        initTimePickerLists(); // 初始化时间选择器数据
        if (device != null && (device.getType().equals("0xD006") || device.getType().equals("0xD00B"))) {
            // 启动方式选择
            ll_logger_config_startType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offers immediate start, button press and timed start. The chosen text is
                    // what the confirm handler maps to start types 0, 1 and 2, and each choice
                    // also resets the start-delay text and label.
                    new MaterialDialog.Builder(StartLoggerActivity3New.this).title(R.string.logger_start_type_title).titleColorRes(R.color.black).items(getString(R.string.dialog_logger_item_1), getString(R.string.content_button_press), getString(R.string.dialog_logger_item_2)).itemsColorRes(R.color.colorPrimary).itemsCallback(new MaterialDialog.ListCallback() {
                        
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            switch (which) {
                                case 0:
                                    tv_logger_config_startType.setText(getString(R.string.dialog_logger_item_1));
                                    ll_logger_config_startDelay.setEnabled(false);
                                    tv_logger_config_startDelay.setText(R.string.logger_config_start_no_delay);
                                    tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
                                    break;
                                case 1:
                                    tv_logger_config_startType.setText(getString(R.string.content_button_press));
                                    ll_logger_config_startDelay.setEnabled(true);
                                    tv_logger_config_startDelay.setText(R.string.logger_start_delay_no);
                                    tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
                                    break;
                                case 2:
                                    tv_logger_config_startType.setText(getString(R.string.dialog_logger_item_2));
                                    String timeZoneStr = tv_logger_config_timeZone.getText().toString();
                                    // Zone as fractional hours: getIntTimezone plus
                                    // getIntTimezoneEnd divided by 60, so 5 and 30 give 5 + 30/60
                                    // = 5.5. The current time in that zone becomes the default
                                    // start time.
                                    float timeZone = ConfigTimeZoneUtil.getIntTimezone(timeZoneStr)
                                            + ConfigTimeZoneUtil.getIntTimezoneEnd(timeZoneStr) / 60f;
                                    String beijingTimeStr = DateUtils.getCurrentTimeGMT(timeZone, "yyyy-MM-dd HH:mm");
                                    ll_logger_config_startDelay.setEnabled(true);
                                    tv_logger_config_startDelay.setText(beijingTimeStr);
                                    tv_logger_config_startDelay_name.setText(R.string.content_start_time);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).autoDismiss(true).show();
                }
            });
            // 启动延迟选择
            ll_logger_config_startDelay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Button press opens an hours/minutes/seconds picker. Timed start preloads the
                    // current time in the zone and opens a date-time picker whose choice must pass
                    // showTimedStartConfirmDialog. Any other start type shows the no-delay text.
                    String startType = tv_logger_config_startType.getText().toString();
                    if (startType.equals(getString(R.string.content_button_press))) {
                        PickerUtils.onTriplePicker(StartLoggerActivity3New.this,
                                tv_logger_config_startDelay,
                                hourList, minuteList, secondList,
                                getString(R.string.logger_hour),
                                getString(R.string.logger_minute),
                                getString(R.string.logger_second));
                    } else if (startType.equals(getString(R.string.dialog_logger_item_2))) {
                        String timeZoneStr = tv_logger_config_timeZone.getText().toString();
                        float timeZone = ConfigTimeZoneUtil.getIntTimezone(timeZoneStr)
                                + ConfigTimeZoneUtil.getIntTimezoneEnd(timeZoneStr) / 60f;
                        String beijingTimeStr = DateUtils.getCurrentTimeGMT(timeZone, "yyyy-MM-dd HH:mm");
                        tv_logger_config_startDelay.setText(beijingTimeStr);
                        PickerUtils.onDateTimePicker(StartLoggerActivity3New.this, tv_logger_config_startDelay, new PickerUtils.MyPickClickListener() {
                            @Override
                            public void onPickClick(String datetime) {
                                showTimedStartConfirmDialog(datetime);
                            }
                        });
                    } else {
                        tv_logger_config_startDelay.setText(R.string.logger_config_start_no_delay);
                    }

                }
            });
        }
        // Scanning starts once the views are ready, and onLeScanStoped keeps it going.
        BleConnectionManager.startScan();
    }

    // 初始化时间选择器数据
    private void initTimePickerLists() {
        // Builds two-digit hours (00 to 23), minutes (00 to 59) and seconds in steps of ten (00,
        // 10 … 50). It appends to the final lists, so it runs once per screen, from initView.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add("" + i);
            }
        }
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                secondList.add("0" + i);
            } else {
                secondList.add("" + i * 10);
            }
        }
    }

    private void showTimedStartConfirmDialog(String datetime) {
        String timeZoneStr = tv_logger_config_timeZone.getText().toString();
        try {
            // Parses the picked time in the shown zone to epoch seconds and rejects times that are
            // not in the future. It then asks the user to confirm the wait in hours and minutes;
            // only the confirmation writes the text into the start-time view.
            long triggerAt = DateUtils.stringToLong(datetime, "yyyy-MM-dd HH:mm", timeZoneStr);
            long currentTime = System.currentTimeMillis() / 1000;
            long remainingSeconds = triggerAt - currentTime;
            if (remainingSeconds <= 0) {
                Toast.makeText(this, R.string.logger_config_custom_error, Toast.LENGTH_SHORT).show();
                return;
            }
            // Rounds the wait up to whole minutes: 3661 s gives (3661 + 59) / 60 = 62 minutes,
            // shown as 1 h 2 min, and 30 s shows as 0 h 1 min.
            long remainingMinutes = (remainingSeconds + 59) / 60;
            int hours = (int) (remainingMinutes / 60);
            int minutes = (int) (remainingMinutes % 60);

            new MaterialDialog.Builder(this).title(R.string.logger_start_timed_confirm_title).titleColorRes(R.color.black).content(getString(R.string.logger_start_timed_confirm_msg, hours, minutes)).positiveText(R.string.label_confirm).negativeText(R.string.label_cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    tv_logger_config_startDelay.setText(datetime);
                }
            }).show();
        } catch (Exception e) {
            // A parse failure is only printed: no dialog and no toast appear.
            e.printStackTrace();
        }
    }
}
