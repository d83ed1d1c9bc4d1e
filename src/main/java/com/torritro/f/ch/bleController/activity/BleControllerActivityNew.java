/*
 * Shows the live state of one Bluetooth LE cold-storage controller and lets the user rename it,
 * switch it, toggle energy saving, open parameter screens and download its history records. After
 * connecting, an MTU of 500 is requested, notifications are enabled, and a repeating runnable
 * sends a read for the first non-empty parameter class. onCharacteristicChanged routes each reply
 * by function byte to mHandler, where handleCallBack parses it, chains a read of the next class
 * and refreshes the views from coldStorageParamVo. Parsed values live in four key-range maps that
 * are merged into allMap after the enum reply, which is also when the phone's clock is written to
 * the device field by field, once. History download is a separate chain of parameter, statistics
 * and paged record reads, parsed on a worker thread into JSON stored in preferences.
 */
package com.torritro.f.ch.bleController.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.InputType;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import com.torritro.f.ch.bean.ColdStorageBean;
import com.torritro.f.ch.bean.ColdStorageParamVo;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.model.BleControllerDataBean;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.util.BleConParameterParseNew;
import com.torritro.f.ch.bleController.util.BleControllerCRC;
import com.torritro.f.ch.bleController.util.BleControllerParse;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.network.newModel.BleParamListResponse;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.widget.MyGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ByteUtils;
import unnamed.BleDeviceListener;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.OnServicesDiscoveredListener;
import unnamed.OnLeScanListener;
import unnamed.BleManager;
import unnamed.BleConnectionManager;
import unnamed.BluetoothSupportChecker;
import unnamed.OnMtuChangedListener;
import unnamed.OnConnectListener;

/**
 * Of the connection-side callbacks, onConnectionStateChange, onServicesDiscovered, onMtuChanged
 * and onCharacteristicChanged each return at once when the activity is not in the foreground, so
 * events that arrive while another screen is on top are dropped.
 */
public class BleControllerActivityNew extends BaseBTControllerActivity implements View.OnClickListener, OnLeScanListener,
        OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {

    /**
     * Message codes for connection-state changes; both are posted one second after the callback
     * and carry the BluetoothDevice in obj.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;

    /**
     * Delay in milliseconds before a set acknowledgement or any failure reply is handled;
     * acknowledgements during clock sync use 200 ms instead.
     */
    private static final int DEVICE_SETTING_DELAY = 2000;
    private static final int DEVICE_SET_SUCCESS = 210;
    /**
     * Posted for a five-byte frame whose function byte is above 0x80 but is none of the three
     * history-read replies.
     */
    private static final int DEVICE_SET_FAILED = -1;
    /**
     * Bundle key under which every data-carrying message stores the raw notification bytes.
     */
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    /**
     * Polling period of the runnable: a new read chain starts every 6000 ms while the device is
     * connected and online.
     */
    private static final int TIMER_INTERVALS = 6000;

    /**
     * Result codes of the manual download thread; the success message carries the downloaded File
     * in obj.
     */
    private static final int DOWNLOAD_SUCCESS_OPEN = 300;
    private static final int DOWNLOAD_ERROR = 303;

    /**
     * Posted by MyThread once the records are stored as JSON; its handler closes the spinner and
     * opens the data screen.
     */
    private static final int PARSE_DATA_OK = 208;//解析记录数据

    /**
     * Each negative code is the failure twin of the positive one beside it and is chosen when the
     * matching reply is exactly six bytes long.
     */
    private static final int RECEIVE_READ_DATA = 205;//接收读取历史记录数据
    private static final int RECEIVE_READ_DATA_FAILED = -205;//接收读取历史记录数据
    private static final int RECEIVE_READ_PARAM_DATA_SUCCESS = 206;//接收读取运行参数
    private static final int RECEIVE_READ_PARAM_DATA_FAILED = -206;//接收读取运行参数
    private static final int RECEIVE_READ_STATISTICS_DATA_SUCCESS = 207;//接收读取统计数据
    private static final int RECEIVE_READ_STATISTICS_DATA_FAILED = -207;//接收读取统计数据

    /**
     * The controller shown, taken from the intent; its online flag gates polling and the
     * bit-status view, and its MAC addresses every write.
     */
    private BleControllerDevice device;

    /**
     * 参数列表
     */
    private ColdStorageParamVo coldStorageParamVo = new ColdStorageParamVo();
    /**
     * Parameter groups from the intent; onCreate flattens each group's list into configList, which
     * the parse helpers use by key and the clock sync searches by name.
     */
    private List<BleParamListResponse.DataBean> groupList = new ArrayList<>();
    private List<BleParamListResponse.DataBean.TypeParamListBean> configList = new ArrayList<>();
    /**
     * Backing list of the grid adapter; updateIntView clears and refills this same instance, so
     * the field must not be reassigned after initData builds the adapter.
     */
    private List<ColdStorageBean> coldStorageBeanList = new ArrayList<>();
    private CommonAdapter<ColdStorageBean> adapter;
    /**
     * Also used as msg.what for every 0x03 reply, so it must name the class the last read asked
     * for; the runnable and handler cases 1 to 3 set it just before sending.
     */
    private int readType = 1;//1、整数   2、块状   3、位数据   4、枚举型
    /**
     * Number of configured parameters in each key range, counted once by getCount and passed as
     * the size argument of that class's read request.
     */
    private int intCount = 0;
    private int int2Count = 0;
    private int bitCount = 0;
    private int enumCount = 0;
    /**
     * Latest values of each class keyed by parameter key: the n-th value of a reply goes under the
     * class base 0x100, 0x200, 0x300 or 0x400 plus n. Each map is cleared before its reply is
     * parsed.
     */
    private Map<Integer, String> intMap = new HashMap<>();
    private Map<Integer, String> int2Map = new HashMap<>();
    private Map<Integer, String> bitMap = new HashMap<>();
    private Map<Integer, String> enumMap = new HashMap<>();
    /**
     * Union of the four maps, rebuilt only when an enum reply is parsed; the settings screens
     * receive parameter lists built from it, so it is empty until the first enum reply.
     */
    private Map<Integer, String> allMap = new HashMap<>();
    /**
     * Alarm texts filled by getParamVoBit on each bit reply while the device is online and listed
     * by the alarm dialog.
     */
    private List<String> alarmList = new ArrayList<>();
    /**
     * Holds the value part, before the colon, of the option last chosen in the switch or
     * energy-saving dialog; the set-success handler looks its label up again to refresh the switch
     * view.
     */
    private String setValue = "0";//设置值

    /**
     * 同步手机时间
     */
    private boolean syncTime = false;
    /**
     * Step of the clock-sync chain: 0 when idle, otherwise the constant of the field whose write
     * awaits its 0x06 acknowledgement. The handler advances second, minute, hour, day, month, year
     * and then back to 0.
     */
    private int setTimeType = 0;
    private static final int setSecond = 600;
    private static final int setMinutes = 601;
    private static final int setHour = 602;
    private static final int setDay = 603;
    private static final int setMonth = 604;
    private static final int setYear = 605;

    /**
     * Which remote command awaits its acknowledgement, so DEVICE_SET_SUCCESS knows whether to
     * refresh the switch view or offer the energy-saving screen; reset to 0 once handled.
     */
    private int setRemoteType = 0;
    private static final int setRemoteSwitch = 701;
    private static final int setSaveEnergy = 801;
    /**
     * True when the chosen energy-saving option's label equals energy_save_on; read when the
     * acknowledgement arrives.
     */
    private boolean openSaveEnergy = false;

    /**
     * Views
     */
    private StorageNavigationBar mNav;
    private LinearLayout ll_on;
    private LinearLayout ll_off;
    private LinearLayout ll_current;
    private TextView tv_temperature_on;
    private TextView tv_temperature_current;
    private TextView tv_temperature_off;
    private MyGridView gv_current_data;
    private LinearLayout ll_switch;
    private ImageView iv_device_on;
    private TextView tv_device_on;
    private ImageView iv_device_status;
    private TextView tv_device_status;
    private TextView tv_device_type;
    private TextView tv_device_guid;
    private Button btn_alarm;
    private Button btn_manual;
    private Button btn_config;
    private Button btn_data;
    private Button btn_save_energy;
    private Button btn_quick_set;
    private Button btn_user_menu;
    private ImageView iv_wifi_status;
    private TextView tv_online;
    private ImageView iv_save_energy;
    private TextView tv_alarm;
    private TextView tv_log;
    private TextView tv_night_mode_tip;

    private LinearLayout ll_status;
    private ImageView iv_defrost;
    private ImageView iv_cooling;
    private ImageView iv_wind;
    private LinearLayout ll_action;

    /**
     * Shared dialog for setting, parameter-read, parsing and manual-download progress; each user
     * sets its style and message before showing it.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Cleared after the first correct password, so switch, configuration and energy-saving actions
     * skip the prompt for the rest of this activity's life.
     */
    private boolean needConfirmPwd = true;

    /**
     * Marks a disconnect started by this app, so the final disconnect message shows conn_closed
     * instead of the connection-failure text.
     */
    private boolean setDisconnected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_controller_main);
        // Both extras must be present: groupList is iterated at once and device is dereferenced
        // throughout the activity.
        device = (BleControllerDevice) getIntent().getSerializableExtra("device");
        groupList = (List<BleParamListResponse.DataBean>) getIntent().getSerializableExtra("param");
        // Groups whose parameter list is null are skipped; the flattened list keeps group order.
        for (BleParamListResponse.DataBean dataBean : groupList) {
            if (dataBean.getTypeParamList() != null) {
                configList.addAll(dataBean.getTypeParamList());
            }
        }
        // Counts must be known before polling starts, since the runnable and the read chain in
        // handleCallBack decide what to request from them.
        getCount();
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // initView must run before initData, which sets the title and attaches the adapter to the
        // grid found there.
        initView();
        // The send/receive log view stays hidden, though sendData and onCharacteristicChanged
        // still append to it.
        tv_log.setVisibility(View.GONE);
        initData();
    }

    /**
     * Buckets each parameter by key range: [0x100,0x200) integer, [0x200,0x300) second integer
     * class, [0x300,0x400) bit, [0x400,0x500) enum; keys outside all four are not counted. Keys
     * 0x100, 0x101 and 0x305 give intCount 2 and bitCount 1. Counts are only incremented, so a
     * second call would double them.
     */
    private void getCount() {
        for (int i = 0; i < configList.size(); i++) {
            BleParamListResponse.DataBean.TypeParamListBean typeParamListBean = configList.get(i);
            if (typeParamListBean.getParamKey() >= 0x100 && typeParamListBean.getParamKey() < 0x200) {
                intCount++;
            } else if (typeParamListBean.getParamKey() >= 0x200 && typeParamListBean.getParamKey() < 0x300) {
                int2Count++;
            } else if (typeParamListBean.getParamKey() >= 0x300 && typeParamListBean.getParamKey() < 0x400) {
                bitCount++;
            } else if (typeParamListBean.getParamKey() >= 0x400 && typeParamListBean.getParamKey() < 0x500) {
                enumCount++;
            }
        }
        AppLogger.e(LOG_TAG, "intCount -> " + intCount + " ,int2Count -> " + int2Count + " ,bitCount -> " + bitCount + " ,enumCount -> " + enumCount);
    }

    private void initData() {
        // Fills the header from device before any reply, so it shows the offline state set in
        // initView.
        updateInfo();
        adapter = new CommonAdapter<ColdStorageBean>(this, R.layout.item_cold_storage, coldStorageBeanList) {
            @Override
            public void convert(ViewHolder holder, ColdStorageBean item) {
                TextView textView = (TextView) holder.getConvertView().findViewById(R.id.tv_value);
                // Draws the value at full size and the unit, after a space, at 0.6 of that size,
                // centred and bold.
                RxTextToolUtil.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(item.getValue())
                        .setProportion(1)
                        .append(" " + item.getUnit())
                        .setProportion(0.6f)
                        .into(textView);
                holder.setText(R.id.tv_name, item.getName());
            }
        };
        gv_current_data.setAdapter(adapter);
    }

    private void initView() {
        // Besides finding views, wires the right-hand navigation text to a rename dialog whose
        // accepted name is written to the device.
        mNav = (StorageNavigationBar) findViewById(R.id.nav_bar);
        mNav.setRightText(getString(R.string.title_rename));
        mNav.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoDismiss(false) keeps the dialog open on invalid input; each branch dismisses
                // it itself once the name is accepted or unchanged.
                String hint = getString(R.string.dialog_rename_message) + getString(R.string.ble_rename_tip);
                new MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_rename_title)
                        .content(hint)
                        .inputType(1)
                        .input(device.getName(), device.getName(), new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String str = input.toString();
                                // Checks in order: no emoji, then an unchanged name just closes
                                // the dialog, then non-empty, then weighted length at most 18;
                                // only a name passing all of them is sent.
                                if (!ContainsEmojiEditText.containsEmoji(str)) {
                                    if (!TextUtils.isEmpty(device.getName())) {
                                        if (!device.getName().equals(str)) {
                                            if (!TextUtils.isEmpty(str)) {
                                                // Weighted length: six characters above code 255
                                                // count 3 each and give 18, which is accepted, while
                                                // seven give 21 and are rejected.
                                                if (getTextLength(str) > 18) {
                                                    Toast.makeText(mContext, R.string.toast_logger_name_too_long, Toast.LENGTH_SHORT).show();
                                                } else {
                                                    dialog.dismiss();
                                                    // The title and stored name change when the write
                                                    // call reports success; no reply from the device is
                                                    // awaited.
                                                    boolean b = sendData(device.getMac(), BleControllerParse.getSendName(str));
                                                    if (b) {
                                                        mNav.setTitleString(str);
                                                        device.setName(str);
                                                    } else {
                                                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            } else {
                                                Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            dialog.dismiss();
                                        }
                                    } else {
                                        // The device had no name yet, so any non-empty name short
                                        // enough is sent.
                                        if (!TextUtils.isEmpty(str)) {
                                            if (getTextLength(str) > 18) {
                                                Toast.makeText(mContext, R.string.toast_logger_name_too_long, Toast.LENGTH_SHORT).show();
                                            } else {
                                                dialog.dismiss();
                                                boolean b = sendData(device.getMac(), BleControllerParse.getSendName(str));
                                                if (b) {
                                                    mNav.setTitleString(str);
                                                } else {
                                                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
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
                        .positiveText(R.string.done)
                        .negativeText(R.string.cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.cancel();
                            }
                        })
                        .autoDismiss(false)
                        .show();
            }
        });
        findViewById(R.id.nav_iv_to).setVisibility(View.GONE);

        iv_wifi_status = (ImageView) findViewById(R.id.iv_wifi_status);
        iv_wifi_status.setOnClickListener(this);
        tv_online = (TextView) findViewById(R.id.tv_online);
        iv_device_status = (ImageView) findViewById(R.id.iv_device_status);
        tv_device_status = (TextView) findViewById(R.id.tv_device_status);

        iv_save_energy = (ImageView) findViewById(R.id.iv_save_energy);

        tv_alarm = (TextView) findViewById(R.id.tv_alarm);
        tv_alarm.setOnClickListener(this);

        ll_status = (LinearLayout) findViewById(R.id.ll_status);
        ll_on = (LinearLayout) findViewById(R.id.ll_on);
        ll_off = (LinearLayout) findViewById(R.id.ll_off);
        ll_current = (LinearLayout) findViewById(R.id.ll_current);

        tv_temperature_on = (TextView) findViewById(R.id.tv_temperature_on);
        tv_temperature_current = (TextView) findViewById(R.id.tv_temperature_current);
        tv_temperature_off = (TextView) findViewById(R.id.tv_temperature_off);
        gv_current_data = (MyGridView) findViewById(R.id.gv_current_data);
        ll_switch = (LinearLayout) findViewById(R.id.ll_switch);
        ll_switch.setOnClickListener(this);
        iv_device_on = (ImageView) findViewById(R.id.iv_device_on);
        tv_device_on = (TextView) findViewById(R.id.tv_device_on);
        tv_device_type = (TextView) findViewById(R.id.tv_device_type);
        tv_device_guid = (TextView) findViewById(R.id.tv_device_guid);
        btn_alarm = (Button) findViewById(R.id.btn_alarm);
        btn_alarm.setOnClickListener(this);
        btn_manual = (Button) findViewById(R.id.btn_manual);
        btn_manual.setOnClickListener(this);
        btn_config = (Button) findViewById(R.id.btn_config);
        btn_config.setOnClickListener(this);
        btn_data = (Button) findViewById(R.id.btn_data);
        btn_data.setOnClickListener(this);
        btn_alarm.setVisibility(View.GONE);
        btn_data.setVisibility(View.VISIBLE);
        btn_save_energy = (Button) findViewById(R.id.btn_save_energy);
        btn_user_menu = (Button) findViewById(R.id.btn_user_menu);
        btn_user_menu.setOnClickListener(this);
        btn_quick_set = (Button) findViewById(R.id.btn_quick_set);
        btn_quick_set.setOnClickListener(this);
        // The device starts offline; it becomes online only when DEVICE_SERVICES_DISCOVERED is
        // handled, and both polling and the bit view check this flag.
        device.setOnline(false);
        tv_online.setText(R.string.off_line);
        tv_online.setTextColor(getResources().getColor(R.color.green));
        iv_wifi_status.setImageResource(R.mipmap.ic_ble_connected);
        //更新动静态图标
        iv_defrost = (ImageView) findViewById(R.id.iv_defrost);
        iv_cooling = (ImageView) findViewById(R.id.iv_cooling);
        iv_wind = (ImageView) findViewById(R.id.iv_wind);
        ll_action = (LinearLayout) findViewById(R.id.ll_action);

        tv_log = (TextView) findViewById(R.id.tv_log);
    }

    /**
     * Counts each character with a code above 255 as 3 and any other as 1: "ab" gives 2, one CJK
     * character plus a digit gives 4, and an empty string gives 0.
     */
    private double getTextLength(String text) {
        double length = 0;
        for (int i = 0; i < text.length(); i++) {
            if ((int) text.charAt(i) > 255) {
                length += 3;
            } else {
                length++;
            }
        }
        return length;
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice bluetoothDevice, int newState) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");

        if (!ActivityUtil.isForeground(this)) return;
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
            Message msg = new Message();
            msg.what = DEVICE_DISCONNECTED;
            msg.obj = bluetoothDevice;
            mHandler.sendMessageDelayed(msg, 1000);
        } else if (newState == BluetoothProfile.STATE_CONNECTING) {
            AppLogger.i(LOG_TAG, "Connecting to GATT server.");
        } else if (newState == BluetoothProfile.STATE_CONNECTED) {
            AppLogger.i(LOG_TAG, "Connected to GATT server.");
            Message msg = new Message();
            msg.what = DEVICE_CONNECTED;
            msg.obj = bluetoothDevice;
            mHandler.sendMessageDelayed(msg, 1000);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
            AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice bluetoothDevice, int status) {
        if (!ActivityUtil.isForeground(this)) return;
        AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
        //先请求MTU，通知在onMtuChanged中开启
        if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
            String mac = bluetoothDevice.getAddress();
            boolean isSetMtu = BleManager.service.requestMtu(mac, 500);
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu" + String.valueOf(isSetMtu));
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice bluetoothDevice, int mtu, int status) {
        if (!ActivityUtil.isForeground(this)) return;
        AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
        ParcelUuid uuidServices = CommonBluetoothUuid.uuidFff0;
        if (uuidServices.getUuid() != null) {
            ParcelUuid uuidChar = CommonBluetoothUuid.uuidFff1;
            if (uuidChar.getUuid() != null) {
                String mac = bluetoothDevice.getAddress();
                BleManager.enableNotify(mac, uuidServices.getUuid().toString(), uuidChar.getUuid().toString());
                Message msg = new Message();
                msg.what = DEVICE_SERVICES_DISCOVERED;
                msg.obj = bluetoothDevice;
                mHandler.sendMessageDelayed(msg, 2000);
            }
        }
    }

    @Override
    public void onCharacteristicChanged(final String mac, final byte[] data) {
        if (!ActivityUtil.isForeground(this)) return;
        AppLogger.i(LOG_TAG + "_Ble", "receive data -> " + ByteUtils.bytesToHexString(data));
        // Any notification closes the connecting load indicator.
        removeLoad();
        tv_log.append(DateUtils.getTodayDate("HH:mm:ss:SSS") + " receive: " + ByteUtils.bytesToHexString(data) + "\n");
        Message msg = new Message();
        // A register-read reply: its what code is readType, so it is parsed as whichever class was
        // requested last.
        if (data[1] == 0x03) {
            msg.what = readType;
            msg.obj = mac;
            Bundle bundle = new Bundle();
            bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (data[1] == 0x06 && data.length == 8) {
            msg.what = DEVICE_SET_SUCCESS;
            msg.obj = mac;
            Bundle bundle = new Bundle();
            bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
            msg.setData(bundle);
            // During clock sync the next field follows after 200 ms; other acknowledgements wait
            // DEVICE_SETTING_DELAY.
            if (setTimeType > 0) {
                mHandler.sendMessageDelayed(msg, 200);
            } else {
                mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
            }
        } else if (ByteUtils.unsignedByte(data[1]) > 0x80) {
            // 0xB4 is 180, the code sent by getReadStorage(180, 4) from btn_data; a successful
            // reply carries the record length.
            if (ByteUtils.unsignedByte(data[1]) == 0xB4) {
                if (data.length == 6) {
                    msg.what = RECEIVE_READ_PARAM_DATA_FAILED;
                    msg.obj = mac;
                    mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
                } else {
                    msg.what = RECEIVE_READ_PARAM_DATA_SUCCESS;
                    msg.obj = mac;
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
                    msg.setData(bundle);
                    mHandler.sendMessageDelayed(msg, 200);
                }
            } else if (ByteUtils.unsignedByte(data[1]) == 0xB9) {
                if (data.length == 6) {
                    msg.what = RECEIVE_READ_STATISTICS_DATA_FAILED;
                    msg.obj = mac;
                    mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
                } else {
                    msg.what = RECEIVE_READ_STATISTICS_DATA_SUCCESS;
                    msg.obj = mac;
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
                    msg.setData(bundle);
                    mHandler.sendMessageDelayed(msg, 200);
                }
            } else if (ByteUtils.unsignedByte(data[1]) == 0xB8) {
                if (data.length == 6) {
                    msg.what = RECEIVE_READ_DATA_FAILED;
                    msg.obj = mac;
                    mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
                } else {
                    msg.what = RECEIVE_READ_DATA;
                    msg.obj = mac;
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
                    msg.setData(bundle);
                    mHandler.sendMessageDelayed(msg, 200);
                }
            } else if (data.length == 5) {
                msg.what = DEVICE_SET_FAILED;
                msg.obj = mac;
                mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
            }
        }
    }

    /**
     * Scan callbacks and retrieveConnectedDevices do nothing; this screen connects straight to the
     * MAC it was given.
     */
    @Override
    public void onLeScanStarted() {

    }

    @Override
    public void onLeScanStoped() {

    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

    }

    @Override
    public void retrieveConnectedDevices() {

    }

    /**
     * Walks the two-byte values between a three-byte header and the final two bytes: a nine-byte
     * reply yields values at offsets 3 and 5, stored under 0x100 and 0x101. getParamVoInt then
     * fills coldStorageParamVo from them and the temperatures and grid are redrawn.
     */
    private void parseIntData(byte[] data) {
        intMap.clear();
        int num = 0;
        for (int i = 3; i < data.length - 2; i = i + 2) {
            int intData = ByteUtils.bytesToUnsignedShort(new byte[]{data[i], data[i + 1]});
            intMap.put(0x100 + num, String.valueOf(intData));
            num++;
        }
        BleConParameterParseNew.getParamVoInt(coldStorageParamVo, configList, intMap);
        updateIntView();
    }

    /**
     * Same layout as parseIntData with keys from 0x200; these values only reach allMap, so no view
     * is refreshed here.
     */
    private void parseInt2Data(byte[] data) {
        int2Map.clear();
        int num = 0;
        for (int i = 3; i < data.length - 2; i = i + 2) {
            int intData = ByteUtils.bytesToUnsignedShort(new byte[]{data[i], data[i + 1]});
            int2Map.put(0x200 + num, String.valueOf(intData));
            num++;
        }
    }

    /**
     * Same layout with keys from 0x300, converted with bytesToShort rather than
     * bytesToUnsignedShort; the bit view then derives status flags and alarms from them.
     */
    private void parseBitData(byte[] data) {
        bitMap.clear();
        int num = 0;
        for (int i = 3; i < data.length - 2; i = i + 2) {
            int bitData = ByteUtils.bytesToShort(new byte[]{data[i], data[i + 1]});
            bitMap.put(0x300 + num, String.valueOf(bitData));
            num++;
        }
        updateBitView();
    }

    /**
     * Same layout with keys from 0x400. As the last class of a polling chain it also merges all
     * four maps into allMap, fills the enum fields, starts the one-time clock sync and redraws
     * both the temperature and enum views.
     */
    private void parseEnumData(byte[] data) {
        enumMap.clear();
        int num = 0;
        for (int i = 3; i < data.length - 2; i = i + 2) {
            int enumData = ByteUtils.bytesToShort(new byte[]{data[i], data[i + 1]});
            enumMap.put(0x400 + num, String.valueOf(enumData));
            num++;
        }
        // The four key ranges never overlap, so the merge cannot overwrite one class with another.
        allMap.clear();
        allMap.putAll(intMap);
        allMap.putAll(int2Map);
        allMap.putAll(bitMap);
        allMap.putAll(enumMap);
        BleConParameterParseNew.getParamVoEnum(coldStorageParamVo, configList, enumMap);
        //获取写各种时间
        if (!syncTime) {
            syncTime = true;
            for (int i = 0; i < configList.size(); i++) {
                if (configList.get(i).getParamName().equals(getString(R.string.syn_time_second))) {
                    setTimeType = setSecond;
                    byte[] setTime = BleControllerParse.getSet(configList.get(i).getParamKey(), Calendar.getInstance().get(Calendar.SECOND));
                    sendData(device.getMac(), setTime);
                    // Only the first parameter whose name matches is written.
                    break;
                }
            }
        }
        updateIntView();
        updateEnumView();
    }

    /**
     * Renders the on and off set points with the unit unless they read "---", the current
     * temperature, and a grid rebuilt from whichever optional readings coldStorageParamVo reports
     * as present.
     */
    private void updateIntView() {
        String temperatureUnit = coldStorageParamVo.getTemperatureUnit();
        String onTemperature = coldStorageParamVo.getOnTemperature();
        if (!onTemperature.equals("---")) {
            tv_temperature_on.setText(onTemperature + temperatureUnit);
        } else {
            tv_temperature_on.setText("---");
        }
        String offTemperature = coldStorageParamVo.getOffTemperature();
        if (!offTemperature.equals("---")) {
            tv_temperature_off.setText(offTemperature + temperatureUnit);
        } else {
            tv_temperature_off.setText("---");
        }
        String currentTemperature = coldStorageParamVo.getCurrentTemperature();
        // "-18.5" has five characters and uses the smaller sp_100 size, while "4.5" uses sp_110.
        if (currentTemperature.length() > 4) {
            tv_temperature_current.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_100));
        } else {
            tv_temperature_current.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_110));
        }
        // Placeholder and probe-status texts are shown without a unit; a number gets the unit at
        // 0.4 of its size.
        if (TextUtils.isEmpty(currentTemperature) || currentTemperature.equals("---")) {
            RxTextToolUtil.getBuilder("")
                    .setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("--- ")
                    .setProportion(1)
                    .into(tv_temperature_current);
        } else {
            if (currentTemperature.equals(getString(R.string.probe_closed)) || currentTemperature.equals(getString(R.string.probe_error))) {
                RxTextToolUtil.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(currentTemperature)
                        .setProportion(1)
                        .into(tv_temperature_current);
            } else {
                RxTextToolUtil.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(currentTemperature)
                        .setProportion(1)
                        .append(temperatureUnit)
                        .setProportion(0.4f)
                        .into(tv_temperature_current);
            }
        }
        // Grid order is fixed: food temperature, average current, door-open count, defrost
        // temperature, each added only when its flag is set.
        coldStorageBeanList.clear();
        if (coldStorageParamVo.isFoodTemper()) {
            String foodTemperValue = coldStorageParamVo.getFoodTemperValue();
            ColdStorageBean coldStorageBean = new ColdStorageBean();
            coldStorageBean.setName("食品温度");
            coldStorageBean.setValue(foodTemperValue);
            // Probe-closed, probe-error and "---" values get an empty unit so no unit follows a
            // status text.
            if (foodTemperValue.equals(getString(R.string.probe_closed)) || foodTemperValue.equals(getString(R.string.probe_error))
                    || foodTemperValue.equals("---")) {
                coldStorageBean.setUnit("");
            } else {
                coldStorageBean.setUnit(temperatureUnit);
            }
            coldStorageBeanList.add(coldStorageBean);
        }
        if (coldStorageParamVo.isAverageCurrent()) {
            String averageCurrentValue = coldStorageParamVo.getAverageCurrentValue();
            ColdStorageBean coldStorageBean = new ColdStorageBean();
            coldStorageBean.setName(getString(R.string.average_current));
            coldStorageBean.setValue(averageCurrentValue);
            if (averageCurrentValue.equals(getString(R.string.probe_closed)) || averageCurrentValue.equals(getString(R.string.probe_error))
                    || averageCurrentValue.equals("---")) {
                coldStorageBean.setUnit("");
            } else {
                coldStorageBean.setUnit("A");
            }
            coldStorageBeanList.add(coldStorageBean);
        }
        if (coldStorageParamVo.isSupportOpenDoor()) {
            int openDoorCount = coldStorageParamVo.getOpenDoorCount();
            ColdStorageBean coldStorageBean = new ColdStorageBean();
            coldStorageBean.setName(getString(R.string.door_open_count));
            coldStorageBean.setValue(String.valueOf(openDoorCount));
            coldStorageBean.setUnit("次");
            coldStorageBeanList.add(coldStorageBean);
        }
        if (coldStorageParamVo.isDefrostTemper()) {
            String defrostTemperValue = coldStorageParamVo.getDefrostTemperValue();
            ColdStorageBean coldStorageBean = new ColdStorageBean();
            coldStorageBean.setName(getString(R.string.defrost_temper));
            coldStorageBean.setValue(defrostTemperValue);
            if (defrostTemperValue.equals(getString(R.string.probe_closed)) || defrostTemperValue.equals(getString(R.string.probe_error))
                    || defrostTemperValue.equals("---")) {
                coldStorageBean.setUnit("");
            } else {
                coldStorageBean.setUnit(temperatureUnit);
            }
            coldStorageBeanList.add(coldStorageBean);
        }
        // The adapter holds this same list, so notifying after the refill is all it needs.
        adapter.notifyDataSetChanged();
    }

    /**
     * Both sections take paramDefault of their parameter as the current value and map it to a
     * label through the comma-separated "value:label" pairs of valueRange; only data type 13 is
     * handled. Without switch support the control is greyed; without energy-saving support the off
     * icon is shown.
     */
    private void updateEnumView() {
        if (coldStorageParamVo.isSupportSwitch()) {
            tv_device_on.setTextColor(getResources().getColor(R.color.black));
            //获取遥控开关机
            BleParamListResponse.DataBean.TypeParamListBean switchVo = coldStorageParamVo.getApiDeviceParamVoNew();
            if (switchVo != null && switchVo.getDataType() == 13) {
                String defaultValue = switchVo.getParamDefault();
                String[] valueArray = switchVo.getValueRange().split(",");
                if (valueArray.length > 0) {
                    // The label must equal one of the three switch strings exactly; any other
                    // label leaves text and icon unchanged.
                    String status = getOptionValue(valueArray, defaultValue);
                    if (status.equals(getString(R.string.switch_on))) {
                        tv_device_on.setText(R.string.switch_powered_on);
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_on);
                    } else if (status.equals(getString(R.string.switch_off))) {
                        tv_device_on.setText(R.string.switch_shut_down);
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_off);
                    } else if (status.equals(getString(R.string.switch_pause))) {
                        tv_device_on.setText(R.string.switch_paused);
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_pause);
                    }
                }
            }
        } else {
            tv_device_on.setTextColor(getResources().getColor(R.color.lightgray));
            iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_on_gray);
        }
        //获取节能是否开启
        if (coldStorageParamVo.isSupportSaveEnergy()) {
            //获取开关规格
            BleParamListResponse.DataBean.TypeParamListBean switchVo = coldStorageParamVo.getApiSaveEnergyParamVoNew();
            if (switchVo != null && switchVo.getDataType() == 13) {
                String defaultValue = switchVo.getParamDefault();
                String[] valueArray = switchVo.getValueRange().split(",");
                if (valueArray != null && valueArray.length > 0) {
                    String status = getOptionValue(valueArray, defaultValue);
                    if (status.equals(getString(R.string.energy_save_on))) {
                        iv_save_energy.setImageResource(R.mipmap.ic_save_energy);
                    } else {
                        iv_save_energy.setImageResource(R.mipmap.ic_unsave_energy);
                    }
                }
            }
        } else {
            iv_save_energy.setImageResource(R.mipmap.ic_unsave_energy);
        }
    }

    /**
     * While online, clears alarmList, lets getParamVoBit refill it and set the cooling, defrost
     * and wind flags, then redraws status; offline, it hides the status row and the alarm marker.
     */
    private void updateBitView() {
        if (device.isOnline()) {
            alarmList.clear();
            BleConParameterParseNew.getParamVoBit(coldStorageParamVo, configList, bitMap, device, alarmList);
            boolean isCooling = coldStorageParamVo.isCooling();
            boolean isDefrost = coldStorageParamVo.isDefrost();
            boolean isWind = coldStorageParamVo.isWind();

            //压缩机 or 除霜 状态更新
            if (isCooling) {
                iv_device_status.setVisibility(View.VISIBLE);
                tv_device_status.setVisibility(View.VISIBLE);
                iv_device_status.setImageResource(R.mipmap.ic_cold_storage_cooling);
                tv_device_status.setText(R.string.cold_storage_status_cooling);
            } else if (isDefrost) {
                iv_device_status.setVisibility(View.VISIBLE);
                tv_device_status.setVisibility(View.VISIBLE);
                iv_device_status.setImageResource(R.mipmap.ic_cold_storage_defrosting);
                tv_device_status.setText(R.string.cold_storage_status_defrost);
            } else {
                iv_device_status.setVisibility(View.GONE);
                tv_device_status.setVisibility(View.GONE);
            }

            //除霜  压缩机  风扇状态
            if (isDefrost) {
                iv_defrost.setImageResource(R.drawable.defrost_anim);
                //获取图片，强转为动画列表
                AnimationDrawable background = (AnimationDrawable) iv_defrost.getDrawable();
                // A frame animation does not run until start() is called on the drawable just set.
                background.start();
            } else {
                iv_defrost.setImageResource(R.mipmap.ic_undefrost);
            }
            if (isCooling) {
                iv_cooling.setImageResource(R.mipmap.ic_cooling);
                // The rotation is restarted on each bit reply; clearAnimation in the other branch
                // stops it once cooling ends.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                iv_cooling.startAnimation(animation);
            } else {
                iv_cooling.clearAnimation();
                iv_cooling.setImageResource(R.mipmap.ic_uncooling);
            }
            if (isWind) {
                iv_wind.setImageResource(R.mipmap.ic_wind);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                iv_wind.startAnimation(animation);
            } else {
                iv_wind.clearAnimation();
                iv_wind.setImageResource(R.mipmap.ic_unwind);
            }
            //预警
            if (device.isAlarm()) {
                // INVISIBLE rather than GONE keeps the marker's space in the layout, matching the
                // offline branch.
                tv_alarm.setVisibility(View.VISIBLE);
            } else {
                tv_alarm.setVisibility(View.INVISIBLE);
            }
        } else {
            iv_device_status.setVisibility(View.GONE);
            tv_device_status.setVisibility(View.GONE);
            tv_alarm.setVisibility(View.INVISIBLE);
        }
    }

    private void updateInfo() {
        // Called once from initData; later online changes update the same views directly in
        // handleCallBack and onResume.
        mNav.setTitleString(device.getName());
        if (device.isOnline()) {
            tv_online.setText(R.string.on_line);
            tv_online.setTextColor(getResources().getColor(R.color.green));
            iv_wifi_status.setImageResource(R.mipmap.ic_ble_connected);
        } else {
            tv_online.setText(R.string.off_line);
            tv_online.setTextColor(getResources().getColor(R.color.gray));
            iv_wifi_status.setImageResource(R.mipmap.ic_ble_disconnected);
        }
        tv_device_type.setText(getString(R.string.device_type) + device.getType());
        String guid = device.getMac();
        tv_device_guid.setText("MAC:" + guid);
    }

    /**
     * Offers the switch options from valueRange, preselecting the one whose value equals
     * paramDefault. Choosing one sends its value to the switch parameter's key and records
     * setRemoteSwitch, so the acknowledgement can update the switch view.
     */
    private void remoteOnOff() {
        BleParamListResponse.DataBean.TypeParamListBean switchVo = coldStorageParamVo.getApiDeviceParamVoNew();
        final String[] valueArray = switchVo.getValueRange().split(",");
        String[] valueStr = new String[valueArray.length];
        for (int i = 0; i < valueArray.length; i++) {
            String str = valueArray[i];
            // Entries without a colon, or of two characters or fewer, leave a null label at their
            // index, keeping indexes aligned with valueArray; "1:A" gives the label "A".
            if (str != null && str.contains(":") && str.length() > 2) {
                String[] temp = str.split(":");
                valueStr[i] = temp[1];
            }
        }
        // -1 when no entry matches, which leaves no option preselected.
        int defaultOption = getOptionKey(valueArray, switchVo.getParamDefault());
        new MaterialDialog.Builder(mContext)
                .title(switchVo.getParamName())
                .items(valueStr)
                .itemsColorRes(R.color.colorPrimary)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(defaultOption, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which < 0) {
                            Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                        } else {
                            String selectSwitch = valueArray[which];
                            // Falls back to "0" when the option has no colon; the value part must
                            // be a decimal integer for Integer.parseInt below.
                            setValue = "0";
                            if (selectSwitch != null && selectSwitch.contains(":")) {
                                String[] array = selectSwitch.split(":");
                                setValue = array[0];
                            }
                            dialog.dismiss();
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
                            // The spinner stays up until a set success or set failure message is
                            // handled.
                            mProgressDialog.show();
                            final byte[] setValueByte = BleControllerParse.getSet(coldStorageParamVo.getApiDeviceParamVoNew().getParamKey(), Integer.parseInt(setValue));
                            boolean b = sendData(device.getMac(), setValueByte);
                            if (b) {
                                setRemoteType = setRemoteSwitch;
                                AppLogger.i(LOG_TAG, "send remoteOnOff -> " + ByteUtils.bytesToHexString(setValueByte));
                            } else {
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Returning false leaves the radio selection unchanged; on a valid pick
                        // the dialog is already dismissed.
                        return false;
                    }
                })
                .positiveText(R.string.dialog_set)
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Same option dialog as remoteOnOff for the energy-saving parameter; it also keeps the chosen
     * label, so the acknowledgement can decide whether to offer the energy-saving settings screen.
     */
    private void remoteSaveEnergy() {
        BleParamListResponse.DataBean.TypeParamListBean switchVo = coldStorageParamVo.getApiSaveEnergyParamVoNew();
        final String[] valueArray = switchVo.getValueRange().split(",");
        String[] valueStr = new String[valueArray.length];
        for (int i = 0; i < valueArray.length; i++) {
            String str = valueArray[i];
            if (str != null && str.contains(":") && str.length() > 2) {
                String[] temp = str.split(":");
                valueStr[i] = temp[1];
            }
        }
        int defaultOption = getOptionKey(valueArray, switchVo.getParamDefault());
        new MaterialDialog.Builder(mContext)
                .title(switchVo.getParamName())
                .items(valueStr)
                .itemsColorRes(R.color.colorPrimary)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(defaultOption, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which < 0) {
                            Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                        } else {
                            String selectSwitch = valueArray[which];
                            setValue = "0";
                            String status = "";
                            if (selectSwitch != null && selectSwitch.contains(":")) {
                                String[] array = selectSwitch.split(":");
                                setValue = array[0];
                                status = array[1];
                            }
                            dialog.dismiss();
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
                            mProgressDialog.show();
                            final byte[] setValueByte = BleControllerParse.getSet(coldStorageParamVo.getApiSaveEnergyParamVoNew().getParamKey(), Integer.parseInt(setValue));
                            boolean b = sendData(device.getMac(), setValueByte);
                            if (b) {
                                setRemoteType = setSaveEnergy;
                                // openSaveEnergy is set only when the write call succeeds, so a
                                // failed send keeps the earlier value.
                                if (!TextUtils.isEmpty(status) && status.equals(getString(R.string.energy_save_on))) {
                                    openSaveEnergy = true;
                                } else {
                                    openSaveEnergy = false;
                                }
                            } else {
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
     * Returns the index of the first "value:label" entry whose value equals defaultValue, or -1;
     * for {"1:A","2:B"} and "2" it returns 1. Entries without a colon are skipped.
     */
    public int getOptionKey(String[] valueArray, String defaultValue) {
        int key = -1;
        for (int i = 0; i < valueArray.length; i++) {
            String str = valueArray[i];
            if (str != null && str.contains(":")) {
                String[] temp = str.split(":");
                if (temp[0].equals(defaultValue)) {
                    key = i;
                    break;
                }
            }
        }
        return key;
    }

    /**
     * Returns the label of the first entry whose value equals defaultValue, or "" when none
     * matches or nothing follows the colon: for {"1:A","2:B"} and "2" it gives "B", and for "2:"
     * it gives "".
     */
    public String getOptionValue(String[] valueArray, String defaultValue) {
        String value = "";
        for (int i = 0; i < valueArray.length; i++) {
            String str = valueArray[i];
            if (str != null && str.contains(":")) {
                String[] temp = str.split(":");
                if (temp[0].equals(defaultValue)) {
                    value = temp.length > 1 ? temp[1] : "";
                    break;
                }
            }
        }
        return value;
    }

    /**
     * 获取说明文档
     */
    public static File downLoad(String path, String localPath, ProgressDialog progressDialog) {
        // Blocking download meant for a worker thread: with a 5 s connect timeout, a 200 response
        // is streamed in 1 KB chunks to localPath while the dialog shows the percentage done. Any
        // other status returns null; any exception, including division by a zero content length,
        // is printed and also returns null.
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                int max = conn.getContentLength();
                InputStream is = conn.getInputStream();
                File file = new File(localPath);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len = 0;
                int total = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    // Integer arithmetic truncates the percentage: 5120 of 20480 bytes gives 25,
                    // and 1023 of 2048 gives 49.
                    int progress = (int) (total * 100 / max);
                    progressDialog.setProgress(progress);
                }
                fos.flush();
                fos.close();
                is.close();
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean sendData(String mac, byte[] data) {
        // Logs the frame, then writes it to the uuidFff2 characteristic of the uuidFff0 service;
        // the result is the write call's return, while the device's reply arrives separately
        // through onCharacteristicChanged.
        AppLogger.i(LOG_TAG + "_Ble", "send data -> " + ByteUtils.bytesToHexString(data));
        tv_log.append(DateUtils.getTodayDate("HH:mm:ss:SSS") + " send: " + ByteUtils.bytesToHexString(data) + "\n");
        return BleManager.writeCharacteristic(mac, CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFff2.getUuid().toString(), data);
    }

    /**
     * Handles, by msg.what, each code this class posts to mHandler, plus the readType values 1 to
     * 4 used for register-read replies.
     */
    @Override
    public void handleCallBack(Message msg) {
        Bundle bundle;
        byte[] data;
        switch (msg.what) {
            case DEVICE_SET_FAILED: {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
                break;
            }
            case DEVICE_SERVICES_DISCOVERED: {
                // reconnectCount 3 means a later unexpected disconnect is not retried but ends the
                // activity; retries apply only before the first successful discovery.
                reconnectCount = 3;
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Removing first keeps a single polling loop even if discovery is reported again.
                mHandler.removeCallbacks(runnable);
                mHandler.post(runnable);
                device.setOnline(true);
                tv_online.setText(R.string.on_line);
                tv_online.setTextColor(getResources().getColor(R.color.green));
                iv_wifi_status.setImageResource(R.mipmap.ic_ble_connected);
                break;
            }
            case DEVICE_DISCONNECTED: {
                BluetoothDevice bluetoothDevice = (BluetoothDevice) msg.obj;
                // Disconnect events for other devices are ignored.
                if (device.getMac().equals(bluetoothDevice.getAddress())) {
                    device.setOnline(false);
                    tv_online.setText(R.string.off_line);
                    tv_online.setTextColor(getResources().getColor(R.color.gray));
                    iv_wifi_status.setImageResource(R.mipmap.ic_ble_disconnected);
                    iv_device_status.setVisibility(View.GONE);
                    tv_device_status.setVisibility(View.GONE);
                    tv_alarm.setVisibility(View.INVISIBLE);
                    // Up to three reconnect attempts are made, one per disconnect event, while
                    // reconnectCount counts up from 0.
                    if (reconnectCount < 3) {
                        AppLogger.e(LOG_TAG, "连接设备 Mac：" + device.getMac());
                        BleManager.connect(device.getMac());
                        reconnectCount++;
                        AppLogger.e(LOG_TAG, "开始第" + reconnectCount + "次重连");
                    } else {
                        removeLoad();
                        String str;
                        // setDisconnected is consumed here, so an app-initiated disconnect shows
                        // the closed message only once.
                        if (setDisconnected) {
                            setDisconnected = false;
                            str = getString(R.string.conn_closed);
                        } else {
                            str = getString(R.string.toast_connect_fail);
                        }
                        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                break;
            }
            case DEVICE_SET_SUCCESS: {
                // The spinner is closed for every acknowledgement, before the clock chain and any
                // pending remote command are handled.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                bundle = msg.getData();
                if (bundle == null) {
                    AppLogger.e(LOG_TAG, "has no received data!");
                    return;
                }
                data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                AppLogger.i(LOG_TAG, "receive set_data -> " + ByteUtils.bytesToHexString(data));
                // Each step writes the next clock field only if a parameter with that field's name
                // exists; if none matches, nothing is sent and setTimeType keeps its value.
                switch (setTimeType) {
                    case setSecond:
                        //写分
                        for (int i = 0; i < configList.size(); i++) {
                            if (configList.get(i).getParamName().equals(getString(R.string.syn_time_minute))) {
                                setTimeType = setMinutes;
                                byte[] setTime = BleControllerParse.getSet(configList.get(i).getParamKey(), Calendar.getInstance().get(Calendar.MINUTE));
                                sendData(device.getMac(), setTime);
                                break;
                            }
                        }
                        break;
                    case setMinutes:
                        //写时
                        for (int i = 0; i < configList.size(); i++) {
                            if (configList.get(i).getParamName().equals(getString(R.string.syn_time_hour))) {
                                setTimeType = setHour;
                                byte[] setTime = BleControllerParse.getSet(configList.get(i).getParamKey(), Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                                sendData(device.getMac(), setTime);
                                break;
                            }
                        }
                        break;
                    case setHour:
                        //写日
                        for (int i = 0; i < configList.size(); i++) {
                            if (configList.get(i).getParamName().equals(getString(R.string.syn_time_day))) {
                                setTimeType = setDay;
                                byte[] setTime = BleControllerParse.getSet(configList.get(i).getParamKey(), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                                sendData(device.getMac(), setTime);
                                break;
                            }
                        }
                        break;
                    case setDay:
                        //写月
                        for (int i = 0; i < configList.size(); i++) {
                            if (configList.get(i).getParamName().equals(getString(R.string.syn_time_month))) {
                                setTimeType = setMonth;
                                // Calendar.MONTH counts from 0, so March (2) is sent as 3.
                                byte[] setTime = BleControllerParse.getSet(configList.get(i).getParamKey(), Calendar.getInstance().get(Calendar.MONTH) + 1);
                                sendData(device.getMac(), setTime);
                                break;
                            }
                        }
                        break;
                    case setMonth:
                        //写年
                        for (int i = 0; i < configList.size(); i++) {
                            if (configList.get(i).getParamName().equals(getString(R.string.syn_time_year))) {
                                setTimeType = setYear;
                                // The year goes out as an offset from 2000, so 2024 becomes 24;
                                // MyThread adds 2000 back when reading record dates.
                                byte[] setTime = BleControllerParse.getSet(configList.get(i).getParamKey(), Calendar.getInstance().get(Calendar.YEAR) - 2000);
                                sendData(device.getMac(), setTime);
                                break;
                            }
                        }
                        break;
                    case setYear:
                        // Ends the chain; this acknowledgement still reaches the remote-command
                        // checks below.
                        setTimeType = 0;
                        break;
                }
                // The clock chain and remote commands share this acknowledgement; setRemoteType,
                // reset before use, tells them apart.
                if (setRemoteType == setRemoteSwitch) {
                    setRemoteType = 0;
                    String[] valueArray = coldStorageParamVo.getApiDeviceParamVoNew().getValueRange().split(",");
                    // The label comes from setValue, the value just sent, so the view updates
                    // without waiting for the next enum poll.
                    String status = getOptionValue(valueArray, setValue);
                    if (status.equals(getString(R.string.switch_on))) {
                        tv_device_on.setText(R.string.switch_powered_on);
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_on);
                    } else if (status.equals(getString(R.string.switch_off))) {
                        tv_device_on.setText(R.string.switch_shut_down);
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_off);
                    } else if (status.equals(getString(R.string.switch_pause))) {
                        tv_device_on.setText(R.string.switch_paused);
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_pause);
                    }
                    Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                } else if (setRemoteType == setSaveEnergy) {
                    setRemoteType = 0;
                    // Only enabling energy saving offers the settings screen; otherwise the
                    // acknowledgement just closes the spinner.
                    if (openSaveEnergy) {
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.dialog_title_energy)
                                .content(R.string.dialog_content_energy_set)
                                .positiveText(R.string.label_confirm)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        //跳转到节能设置
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("device", device);
                                        map.put("param", BleConParameterParseNew.getNewParamList(configList, allMap));
                                        map.put("temperatureUnit", coldStorageParamVo.getTemperatureUnit());
                                        IntentUtil.startActivity(mContext, BleSetSaveEnergyActivity.class, map);
                                    }
                                })
                                .negativeText(R.string.label_cancel)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
                break;
            }
            case PARSE_DATA_OK:
                // This spinner was switched to parsing mode when the last record page arrived.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                IntentUtil.startActivity(mContext, BleControllerDataActivity.class);
                break;
            case RECEIVE_READ_PARAM_DATA_SUCCESS:
                // obj is the MAC from the notification; messages without it are ignored.
                if (msg.obj != null) {
                    bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "receive run_param_data -> " + ByteUtils.bytesToHexString(data));
                    // Bytes 9 and 10 hold the record length in bytes, so the frame needs at least
                    // eleven; a short frame or a non-positive length goes to
                    // RECEIVE_READ_PARAM_DATA_FAILED.
                    if (data == null || data.length < 11) {
                        mHandler.sendEmptyMessage(RECEIVE_READ_PARAM_DATA_FAILED);
                        return;
                    }
                    oneDataLength = ByteUtils.bytesToShort(new byte[]{data[9], data[10]});
                    AppLogger.i(LOG_TAG, "数据宽度 -> " + oneDataLength);
                    if (oneDataLength <= 0) {
                        mHandler.sendEmptyMessage(RECEIVE_READ_PARAM_DATA_FAILED);
                        return;
                    }
                    //读取统计数据
                    final byte[] state = BleControllerParse.getReadStorage(185, 5);
                    // The spinner stays up; the statistics reply closes it.
                    sendData(device.getMac(), state);
                }
                break;
            case RECEIVE_READ_PARAM_DATA_FAILED: {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Restarts the polling that btn_data stopped.
                mHandler.removeCallbacks(runnable);
                mHandler.post(runnable);
                Toast.makeText(mContext, "读取运行参数失败！", Toast.LENGTH_SHORT).show();
                break;
            }
            case RECEIVE_READ_DATA:
                //开始下载数据
                if (msg.obj != null) {
                    final String mac = (String) msg.obj;
                    bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "generated data -> " + ByteUtils.bytesToHexString(data));
                    // Frames shorter than ten bytes, or arriving before the record length is
                    // known, are dropped without a new request.
                    if (data != null && data.length >= 10 && oneDataLength > 0) {
                        // Keeps bytes from offset 7 up to the last two, so a 109-byte reply adds
                        // 100 payload bytes.
                        for (int i = 7; i < data.length - 2; i++) {
                            dataArray.add(data[i]);
                        }
                        // Records held so far are dataArray.size() / oneDataLength, rounded down;
                        // while fewer than dataCount, another page is requested.
                        if (dataArray.size() / oneDataLength < dataCount) {
                            //继续读数据
                            byte[] oneBytes = new byte[]{data[3], data[4], data[5], data[6]};
                            // The next start address is this reply's address plus one full page of
                            // onePackageCount records: with 20-byte records, a page at address A
                            // leads to a request at A + 100.
                            int oneAddr = ByteUtils.bytesToInt(oneBytes) + onePackageCount * oneDataLength;
                            oneBytes = ByteUtils.intToFourBytes(oneAddr);
                            // A full page of five records is asked for while it still fits;
                            // otherwise only the rest. With 12 records of 20 bytes, after 5 and
                            // then 10 records the third request asks for (12 - 10) * 20 = 40
                            // bytes, and after 12 parsing starts.
                            if (dataArray.size() / oneDataLength + onePackageCount <= dataCount) {
                                int read = onePackageCount * oneDataLength;
                                byte[] readArray = ByteUtils.intToShortBytes(read);
                                // Frame layout: byte 0 is 1, byte 1 the function 184, byte 2 is 6,
                                // bytes 3 to 6 the start address and bytes 7 and 8 the byte count;
                                // two bytes from getCRC over these nine complete the 11-byte
                                // frame.
                                byte[] dataRead = new byte[]{1, ByteUtils.intToByte(184), 6,
                                        oneBytes[0], oneBytes[1], oneBytes[2], oneBytes[3], readArray[0], readArray[1]};
                                byte[] crc = BleControllerCRC.getCRC(dataRead);
                                byte[] sendData = new byte[11];
                                for (int i = 0; i < 9; i++) {
                                    sendData[i] = dataRead[i];
                                }
                                sendData[9] = crc[0];
                                sendData[10] = crc[1];
                                boolean b = sendData(mac, sendData);
                                if (b) {
                                    readingDataDialog.incrementProgress(onePackageCount);
                                } else {
                                    readingDataDialog.cancel();
                                    // A failed write ends the session by disconnecting, which
                                    // leads to DEVICE_DISCONNECTED.
                                    BleConnectionManager.disconnect(mac);
                                }
                            } else {
                                int read = (dataCount - dataArray.size() / oneDataLength) * oneDataLength;
                                byte[] readArray = ByteUtils.intToShortBytes(read);
                                byte[] dataRead = new byte[]{1, ByteUtils.intToByte(184), 6,
                                        oneBytes[0], oneBytes[1], oneBytes[2], oneBytes[3], readArray[0], readArray[1]};
                                byte[] crc = BleControllerCRC.getCRC(dataRead);
                                byte[] sendData = new byte[11];
                                for (int i = 0; i < 9; i++) {
                                    sendData[i] = dataRead[i];
                                }
                                sendData[9] = crc[0];
                                sendData[10] = crc[1];
                                boolean b = sendData(mac, sendData);
                                if (b) {
                                    readingDataDialog.incrementProgress(read);
                                } else {
                                    readingDataDialog.cancel();
                                }
                            }
                        } else {
                            //解析数据
                            readingDataDialog.setContent(R.string.dialog_logger_read_ok);
                            // Tops the progress up to its maximum so it ends full before closing.
                            readingDataDialog.incrementProgress(readingDataDialog.getMaxProgress() - readingDataDialog.getCurrentProgress());
                            readingDataDialog.cancel();
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setMessage(getString(R.string.pd_logger_parse_data));
                            mProgressDialog.show();
                            // Parsing runs off the main thread; MyThread reports back with
                            // PARSE_DATA_OK.
                            new MyThread().start();
                        }
                    }
                }
                break;
            case RECEIVE_READ_DATA_FAILED: {
                if (readingDataDialog != null && readingDataDialog.isShowing()) {
                    readingDataDialog.dismiss();
                }
                // Restarts polling after a failed record page.
                mHandler.removeCallbacks(runnable);
                mHandler.post(runnable);
                Toast.makeText(mContext, "读取记录数据失败！", Toast.LENGTH_SHORT).show();
                break;
            }
            case RECEIVE_READ_STATISTICS_DATA_SUCCESS: {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (msg.obj != null) {
                    final String mac = (String) msg.obj;
                    bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "receive statistics_data -> " + ByteUtils.bytesToHexString(data));
                    // The record length from the parameter reply must already be known, so this
                    // reply is only accepted after that one.
                    if (data == null || data.length < 12 || oneDataLength <= 0) {
                        mHandler.sendEmptyMessage(RECEIVE_READ_STATISTICS_DATA_FAILED);
                        return;
                    }
                    // Bytes 8 to 11 hold the number of records, which becomes the progress
                    // maximum.
                    dataCount = ByteUtils.bytesToInt(new byte[]{data[8], data[9], data[10], data[11]});
                    AppLogger.i(LOG_TAG, "记录数据条数 -> " + dataCount);
                    if (dataCount > 0) {
                        readingDataDialog = new MaterialDialog.Builder(mContext)
                                .title(R.string.dialog_logger_title_read_data)
                                .content(R.string.dialog_logger_content_read_data)
                                .progress(false, dataCount, true)
                                .cancelable(false)
                                .negativeText(R.string.label_cancel)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.cancel();
                                        // Cancelling restarts the polling that btn_data stopped.
                                        mHandler.removeCallbacks(runnable);
                                        mHandler.post(runnable);
                                    }
                                }).show();
                        // Drops bytes left from any earlier download before the first page.
                        dataArray.clear();
                        // The first page asks for five records' worth of bytes, or all of them
                        // when there are five or fewer: 12 records of 20 bytes give 100, and 3
                        // records give 60.
                        int num = dataCount > onePackageCount ? oneDataLength * onePackageCount : dataCount * oneDataLength;
                        byte[] temp = ByteUtils.intToShortBytes(num);
                        // Same 11-byte layout as the follow-up pages, with fixed start-address
                        // bytes in positions 3 to 6.
                        byte[] state = new byte[]{1, ByteUtils.intToByte(184), 6,
                                0, 5, ByteUtils.intToByte(160), 0, temp[0], temp[1]};
                        byte[] crc = BleControllerCRC.getCRC(state);
                        byte[] sendData = new byte[11];
                        for (int i = 0; i < 9; i++) {
                            sendData[i] = state[i];
                        }
                        sendData[9] = crc[0];
                        sendData[10] = crc[1];
                        boolean b = sendData(mac, sendData);
                        if (b) {
                            // Progress counts records and advances by one page per request.
                            readingDataDialog.incrementProgress(this.onePackageCount);
                        } else {
                            readingDataDialog.cancel();
                            BleConnectionManager.disconnect(mac);
                        }
                    } else {
                        // No records: the user is told and polling resumes.
                        Toast.makeText(mContext, R.string.tv_no_data, Toast.LENGTH_SHORT).show();
                        mHandler.removeCallbacks(runnable);
                        mHandler.post(runnable);
                    }
                }
                break;
            }
            case RECEIVE_READ_STATISTICS_DATA_FAILED: {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                mHandler.removeCallbacks(runnable);
                mHandler.post(runnable);
                Toast.makeText(mContext, "读取统计数据失败！", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1:
                // Reply to the integer read, which begins each polling round when intCount is
                // nonzero; it also closes the connecting indicator. The next request goes to the
                // first later class with a nonzero count.
                removeLoad();
                if (msg.obj != null) {
                    bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "receive int_data -> " + ByteUtils.bytesToHexString(data));
                    parseIntData(data);
                    int size = int2Count;
                    if (size > 0) {
                        readType = 2;
                        byte[] getIntBytes = BleControllerParse.getRead(2, size);
                        sendData(device.getMac(), getIntBytes);
                    } else {
                        size = bitCount;
                        if (size > 0) {
                            readType = 3;
                            byte[] getIntBytes = BleControllerParse.getRead(3, size);
                            sendData(device.getMac(), getIntBytes);
                        } else {
                            size = enumCount;
                            if (size > 0) {
                                readType = 4;
                                byte[] getIntBytes = BleControllerParse.getRead(4, size);
                                sendData(device.getMac(), getIntBytes);
                            }
                        }
                    }
                }
                break;
            // Second integer class: continues with bit, or else enum, skipping classes with no
            // parameters.
            case 2:
                if (msg.obj != null) {
                    bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "receive int2_data -> " + ByteUtils.bytesToHexString(data));
                    parseInt2Data(data);
                    int size = bitCount;
                    if (size > 0) {
                        readType = 3;
                        byte[] getIntBytes = BleControllerParse.getRead(3, size);
                        sendData(device.getMac(), getIntBytes);
                    } else {
                        size = enumCount;
                        if (size > 0) {
                            readType = 4;
                            byte[] getIntBytes = BleControllerParse.getRead(4, size);
                            sendData(device.getMac(), getIntBytes);
                        }
                    }
                }
                break;
            // Bit class: continues with enum if that class has parameters.
            case 3:
                if (msg.obj != null) {
                    bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "receive bit_data -> " + ByteUtils.bytesToHexString(data));
                    parseBitData(data);
                    int size = enumCount;
                    if (size > 0) {
                        readType = 4;
                        byte[] getIntBytes = BleControllerParse.getRead(4, size);
                        sendData(device.getMac(), getIntBytes);
                    }
                }
                break;
            // The enum class ends the chain; the next round starts from the runnable.
            case 4:
                if (msg.obj != null) {
                    bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "receive enum_data -> " + ByteUtils.bytesToHexString(data));
                    parseEnumData(data);
                }
                break;
            // Opens the downloaded manual; obj is the File returned by downLoad.
            case DOWNLOAD_SUCCESS_OPEN: {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                File file = (File) msg.obj;
                IntentUtil.toFileActivity(mContext, file.getPath());
                break;
            }
            case DOWNLOAD_ERROR: {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Each action reads coldStorageParamVo as filled by the latest polling replies.
        switch (view.getId()) {
            case R.id.ll_switch:
                if (coldStorageParamVo.isSupportSwitch()) {
                    // A password of 0 means no prompt. The entered text must equal its decimal
                    // form exactly: for 7, "7" is accepted and "07" is not; input is limited to
                    // one to three digits.
                    if (coldStorageParamVo.getPassword() != 0 && needConfirmPwd) {
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.login_pwd_hint_confirm)
                                .content(R.string.dialog_content_input_pwd)
                                .inputType(InputType.TYPE_CLASS_NUMBER)
                                .inputRange(1, 3)
                                .input("", "", new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        String pwd = input.toString();
                                        if (String.valueOf(coldStorageParamVo.getPassword()).equals(pwd)) {
                                            needConfirmPwd = false;
                                            dialog.dismiss();
                                            remoteOnOff();
                                        } else {
                                            Toast.makeText(mContext, R.string.toast_logger_password_error, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .positiveText(R.string.done)
                                .negativeText(R.string.label_cancel)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.cancel();
                                    }
                                })
                                .autoDismiss(false).show();
                    } else {
                        remoteOnOff();
                    }
                } else {
                    Toast.makeText(mContext, R.string.toast_cold_storage_no_support, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_wifi_status:
                // When online, a confirmed disconnect stops polling and sets reconnectCount to 3
                // and setDisconnected, so the resulting disconnect ends the activity with the
                // closed message instead of reconnecting; when offline, a tap reconnects.
                if (device.isOnline()) {
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.logger_tip)
                            .content(R.string.dialog_ble_disconnect)
                            .positiveText(R.string.done)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mHandler.removeCallbacks(runnable);
                                    reconnectCount = 3;
                                    setDisconnected = true;
                                    BleManager.disconnect(device.getMac());
                                }
                            })
                            .negativeText(R.string.cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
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
            case R.id.btn_manual:
                if (!TextUtils.isEmpty(device.getManual())) {
                    // Manuals are cached as the device type plus ".pdf" under the app's external
                    // files directory and reused when non-empty.
                    String filePath = getExternalFilesDir(null).getPath() + "/Manual";
                    final File dir = new File(filePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String fileName = device.getType() + ".pdf";
                    final File file = new File(dir, fileName);
                    if (file.exists() && file.length() > 0) {
                        IntentUtil.toFileActivity(mContext, file.getPath());
                    } else {
                        mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        mProgressDialog.setIndeterminate(false);
                        mProgressDialog.setMax(100);
                        mProgressDialog.show();
                        // downLoad blocks, so it runs on a new thread and reports through
                        // mHandler; a failed download deletes the partial file.
                        new Thread() {
                            @Override
                            public void run() {
                                File file1 = downLoad(device.getManual(), file.getAbsolutePath(), mProgressDialog);
                                Message message = Message.obtain();
                                if (file1 != null) {
                                    message.obj = file1;
                                    message.what = DOWNLOAD_SUCCESS_OPEN;
                                } else {
                                    file.delete();
                                    message.what = DOWNLOAD_ERROR;
                                }
                                mHandler.sendMessage(message);
                            }
                        }.start();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.toast_no_instruction), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_user_menu: {
                Map<String, Object> map = new HashMap<>();
                map.put("device", device);
                // Built from allMap, which is filled only once an enum reply has been parsed.
                map.put("param", BleConParameterParseNew.getNewParamList(configList, allMap));
                map.put("intCount", intCount);
                map.put("int2Count", int2Count);
                map.put("bitCount", bitCount);
                map.put("enumCount", enumCount);
                map.put("temperatureUnit", coldStorageParamVo.getTemperatureUnit());
                //设置用户
                map.put("setType", 0);
                IntentUtil.startActivity(mContext, BleSetParamSmartActivityNew.class, map);
                break;
            }
            case R.id.btn_quick_set: {
                Map<String, Object> map = new HashMap<>();
                map.put("device", device);
                map.put("param", BleConParameterParseNew.getNewParamList(configList, allMap));
                map.put("temperatureUnit", coldStorageParamVo.getTemperatureUnit());
                IntentUtil.startActivity(mContext, BleSetParamQuickActivityNew.class, map);
                break;
            }
            case R.id.btn_config:
                // Same password rule as the switch; this screen gets the grouped list built from
                // groupList and allMap instead of the flat one.
                if (coldStorageParamVo.getPassword() != 0 && needConfirmPwd) {
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.login_pwd_hint_confirm)
                            .content(R.string.dialog_content_input_pwd)
                            .inputType(InputType.TYPE_CLASS_NUMBER)
                            .inputRange(1, 3)
                            .input("", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    String pwd = input.toString();
                                    if (String.valueOf(coldStorageParamVo.getPassword()).equals(pwd)) {
                                        needConfirmPwd = false;
                                        dialog.dismiss();
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("device", device);
                                        map.put("groupParam", BleConParameterParseNew.getNewParamList2(groupList, allMap));
                                        map.put("intCount", intCount);
                                        map.put("int2Count", int2Count);
                                        map.put("bitCount", bitCount);
                                        map.put("enumCount", enumCount);
                                        map.put("temperatureUnit", coldStorageParamVo.getTemperatureUnit());
                                        IntentUtil.startActivity(mContext, BleSetParamActivityNew.class, map);
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_logger_password_error, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .positiveText(R.string.done)
                            .negativeText(R.string.label_cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.cancel();
                                }
                            })
                            .autoDismiss(false)
                            .show();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("device", device);
                    map.put("groupParam", BleConParameterParseNew.getNewParamList2(groupList, allMap));
                    map.put("intCount", intCount);
                    map.put("int2Count", int2Count);
                    map.put("bitCount", bitCount);
                    map.put("enumCount", enumCount);
                    map.put("temperatureUnit", coldStorageParamVo.getTemperatureUnit());
                    IntentUtil.startActivity(mContext, BleSetParamActivityNew.class, map);
                }
                break;
            case R.id.btn_save_energy:
                if (coldStorageParamVo.isSupportSaveEnergy()) {
                    if (coldStorageParamVo.getPassword() != 0 && needConfirmPwd) {
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.login_pwd_hint_confirm)
                                .content(R.string.dialog_content_input_pwd)
                                .inputType(InputType.TYPE_CLASS_NUMBER)
                                .inputRange(1, 3)
                                .input("", "", new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        String pwd = input.toString();
                                        if (String.valueOf(coldStorageParamVo.getPassword()).equals(pwd)) {
                                            needConfirmPwd = false;
                                            dialog.dismiss();
                                            remoteSaveEnergy();
                                        } else {
                                            Toast.makeText(mContext, R.string.toast_logger_password_error, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .positiveText(R.string.done)
                                .negativeText(R.string.label_cancel)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.cancel();
                                    }
                                })
                                .autoDismiss(false).show();
                    } else {
                        remoteSaveEnergy();
                    }
                } else {
                    Toast.makeText(mContext, R.string.toast_no_support_energy, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_alarm:
            case R.id.tv_alarm:
                // alarmList is refilled on each bit reply while online, so the dialog lists the
                // latest alarms.
                if (alarmList.size() > 0) {
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.alarm_list)
                            .negativeText(R.string.probe_closed)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .items(alarmList)
                            .autoDismiss(false).show();
                } else {
                    Toast.makeText(mContext, R.string.toast_warn_info, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_data:
                // Polling is stopped first so that periodic 0x03 reads do not interleave with the
                // history download. The cancel, no-data and read-failure paths post the runnable
                // again.
                mHandler.removeCallbacks(runnable);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setMessage(getString(R.string.dialog_logger_content_read_data));
                mProgressDialog.show();
                //读取运行参数
                final byte[] state = BleControllerParse.getReadStorage(180, 4);
                // The 0xB4 reply continues the chain in RECEIVE_READ_PARAM_DATA_SUCCESS.
                sendData(device.getMac(), state);
                break;
        }
    }

    private int onePackageCount = 5;//一包读取几条数据
    /**
     * Progress dialog of the paged record download, its maximum set to dataCount; a new one is
     * built for each download.
     */
    private MaterialDialog readingDataDialog;
    /**
     * Payload bytes of every page so far, appended in the handler and copied, then cleared, by
     * MyThread.
     */
    private List<Byte> dataArray = new ArrayList<>();
    /**
     * Number of records reported by the statistics reply.
     */
    private int dataCount;
    /**
     * Bytes per record from the parameter reply; must be positive before statistics and pages are
     * accepted, and is the stride MyThread walks.
     */
    private int oneDataLength;

    /**
     * Turns the collected bytes into one BleControllerDataBean per record and stores the list as
     * JSON under the "dataDetails" preference, then posts PARSE_DATA_OK.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            int length = dataArray.size();
            byte[] allData = new byte[length];
            for (int i = 0; i < length; i++) {
                allData[i] = (byte) dataArray.get(i);
            }
            PreferenceUtils.removePreference(mContext, "dataDetails");
            dataArray.clear();
            List<BleControllerDataBean> tDataList = new ArrayList<>();
            // Stops when fewer than 19 bytes remain at j, since the last field ends at j + 18;
            // bytes past offset 18 of a record are ignored. With 20-byte records and 240 bytes, j
            // runs 0, 20, ..., 220, giving 12 records.
            for (int j = 0; oneDataLength > 0 && j + 18 < length; j += oneDataLength) {
                // Bytes 0 to 4 are year after 2000, month, day, hour and minute, each padded to
                // two digits: 24, 3, 7, 9, 5 give "2024-03-07 09:05".
                int year = 2000 + ByteUtils.unsignedByte(allData[j]);
                int allMonth = ByteUtils.unsignedByte(allData[j + 1]);
                String month;
                if (allMonth < 10) {
                    month = "0" + String.valueOf(allMonth);
                } else {
                    month = String.valueOf(allMonth);
                }
                int allDay = ByteUtils.unsignedByte(allData[j + 2]);
                String day;
                if (allDay < 10) {
                    day = "0" + String.valueOf(allDay);
                } else {
                    day = String.valueOf(allDay);
                }
                int allHour = ByteUtils.unsignedByte(allData[j + 3]);
                String hour;
                if (allHour < 10) {
                    hour = "0" + String.valueOf(allHour);
                } else {
                    hour = String.valueOf(allHour);
                }
                int allMinute = ByteUtils.unsignedByte(allData[j + 4]);
                String minute;
                if (allMinute < 10) {
                    minute = "0" + String.valueOf(allMinute);
                } else {
                    minute = String.valueOf(allMinute);
                }
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(year).append("-").append(month).append("-").append(day).append(" ").append(hour).append(":").append(minute);
                String dateTime = stringBuffer.toString();
                BleControllerDataBean tDataDetail = new BleControllerDataBean();
                tDataDetail.setTime(dateTime);

                List<BleControllerDataBean.BleControllerProbeBean> probeBeanList = new ArrayList<>();
                BleControllerDataBean.BleControllerProbeBean probeBean1 = new BleControllerDataBean.BleControllerProbeBean();
                // Each of the seven readings is two bytes at offsets 5 to 18, read unsigned and
                // divided by 10, so a raw 235 gives 23.5.
                float probeValue1 = ByteUtils.bytesToUnsignedShort(new byte[]{allData[j + 5], allData[j + 6]}) / 10f;
                probeBean1.setProbeName("库温");
                probeBean1.setProbeValue(probeValue1);
                probeBean1.setProbeUnit("℃");
                probeBeanList.add(probeBean1);
                BleControllerDataBean.BleControllerProbeBean probeBean2 = new BleControllerDataBean.BleControllerProbeBean();
                float probeValue2 = ByteUtils.bytesToUnsignedShort(new byte[]{allData[j + 7], allData[j + 8]}) / 10f;
                probeBean2.setProbeName("化霜温度");
                probeBean2.setProbeValue(probeValue2);
                probeBean2.setProbeUnit("℃");
                probeBeanList.add(probeBean2);
                BleControllerDataBean.BleControllerProbeBean probeBean3 = new BleControllerDataBean.BleControllerProbeBean();
                float probeValue3 = ByteUtils.bytesToUnsignedShort(new byte[]{allData[j + 9], allData[j + 10]}) / 10f;
                probeBean3.setProbeName("备用传感器温度");
                probeBean3.setProbeValue(probeValue3);
                probeBean3.setProbeUnit("℃");
                probeBeanList.add(probeBean3);
                BleControllerDataBean.BleControllerProbeBean probeBean4 = new BleControllerDataBean.BleControllerProbeBean();
                float probeValue4 = ByteUtils.bytesToUnsignedShort(new byte[]{allData[j + 11], allData[j + 12]}) / 10f;
                probeBean4.setProbeName("三项平均电流");
                probeBean4.setProbeValue(probeValue4);
                probeBean4.setProbeUnit("A");
                probeBeanList.add(probeBean4);
                BleControllerDataBean.BleControllerProbeBean probeBean5 = new BleControllerDataBean.BleControllerProbeBean();
                float probeValue5 = ByteUtils.bytesToUnsignedShort(new byte[]{allData[j + 13], allData[j + 14]}) / 10f;
                probeBean5.setProbeName("A相电流");
                probeBean5.setProbeValue(probeValue5);
                probeBean5.setProbeUnit("A");
                probeBeanList.add(probeBean5);
                BleControllerDataBean.BleControllerProbeBean probeBean6 = new BleControllerDataBean.BleControllerProbeBean();
                float probeValue6 = ByteUtils.bytesToUnsignedShort(new byte[]{allData[j + 15], allData[j + 16]}) / 10f;
                probeBean6.setProbeName("B相电流");
                probeBean6.setProbeValue(probeValue6);
                probeBean6.setProbeUnit("A");
                probeBeanList.add(probeBean6);
                BleControllerDataBean.BleControllerProbeBean probeBean7 = new BleControllerDataBean.BleControllerProbeBean();
                float probeValue7 = ByteUtils.bytesToUnsignedShort(new byte[]{allData[j + 17], allData[j + 18]}) / 10f;
                probeBean7.setProbeName("C相电流");
                probeBean7.setProbeValue(probeValue7);
                probeBean7.setProbeUnit("A");
                probeBeanList.add(probeBean7);
                tDataDetail.setProbeBeanList(probeBeanList);
                tDataList.add(tDataDetail);
            }
            // Stored before PARSE_DATA_OK is sent, so the data screen opened by that message finds
            // the list.
            Gson gson = new Gson();
            String strDetails = gson.toJson(tDataList);
            PreferenceUtils.setPrefString(mContext, "dataDetails", strDetails);
            mHandler.sendEmptyMessage(PARSE_DATA_OK);
            //无数据的消息1只会关闭加载提示
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Marks the disconnect as app-initiated before requesting it.
        setDisconnected = true;
        BleManager.disconnect(device.getMac());
    }

    /**
     * Reconnect attempts since the last reset; compared with 3 on each disconnect, and set to 3
     * after a successful discovery or a user disconnect.
     */
    private int reconnectCount = 0;

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while paused; onResume restarts it or reconnects, which also resumes
        // polling after the data screen closes.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If the link survived, polling resumes at once; otherwise the device is marked offline
        // and a new connection starts, or the activity closes when the phone lacks BLE support.
        List<String> macs = BleManager.getConnectedDevices();
        if (macs != null && macs.contains(device.getMac())) {
            mHandler.removeCallbacks(runnable);
            mHandler.post(runnable);
        } else {
            device.setOnline(false);
            tv_online.setText(R.string.off_line);
            if (!BluetoothSupportChecker.isBleSupported(mContext)) {
                Toast.makeText(this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                addLoad(getString(R.string.pd_logger_message));
                AppLogger.e(LOG_TAG, "连接设备 Mac：" + device.getMac());
                BleManager.connect(device.getMac());
            }
        }
    }

    /**
     * 定时发送读取之间的数据
     */
    private Runnable runnable = new Runnable() {
        // One polling round: when the device is in the connected list and online, reads the first
        // class with a nonzero count and lets handleCallBack chain the rest. It reschedules itself
        // only while both conditions hold, so a dropped link ends the loop until something posts
        // it again.
        public void run() {
            List<String> macs = BleManager.getConnectedDevices();
            if (macs != null && macs.contains(device.getMac())) {
                if (device.isOnline()) {
                    if (intCount > 0) {
                        readType = 1;
                        byte[] getIntBytes = BleControllerParse.getRead(1, intCount);
                        sendData(device.getMac(), getIntBytes);
                    } else if (int2Count > 0) {
                        readType = 2;
                        byte[] getIntBytes = BleControllerParse.getRead(2, int2Count);
                        sendData(device.getMac(), getIntBytes);
                    } else if (bitCount > 0) {
                        readType = 3;
                        byte[] getIntBytes = BleControllerParse.getRead(3, bitCount);
                        sendData(device.getMac(), getIntBytes);
                    } else if (enumCount > 0) {
                        readType = 4;
                        byte[] getIntBytes = BleControllerParse.getRead(4, enumCount);
                        sendData(device.getMac(), getIntBytes);
                    }
                    mHandler.postDelayed(this, TIMER_INTERVALS);
                }
            }
        }
    };
}
