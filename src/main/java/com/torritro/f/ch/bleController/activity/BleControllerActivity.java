/*
 * Connects to one Bluetooth LE refrigeration controller by its MAC and polls the controller's four
 * register groups in a fixed chain. It turns the replies into the temperatures, run states, alarms
 * and switch icons on screen, and sends single-register writes for power, energy saving, renaming
 * and clock sync. BLE callbacks mostly post delayed Messages to handleCallBack, which drives the
 * read chain, reconnects, the clock-sync chain and the paged download of stored records. readType,
 * the register maps, setTimeType and setRemoteType tie each reply to the request that caused it,
 * so they must be set before that request is written. Downloaded records are decoded on a worker
 * thread, saved as JSON in preferences and shown by another activity.
 */
package com.torritro.f.ch.bleController.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import com.torritro.f.ch.bean.ColdStorageBean;
import com.torritro.f.ch.bean.ColdStorageParamVo;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.model.BleControllerDataBean;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.util.BleConParameterParse;
import com.torritro.f.ch.bleController.util.BleControllerCRC;
import com.torritro.f.ch.bleController.util.BleControllerParse;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.GroupParamModel;
import com.torritro.f.ch.unit.device.recharge.activity.RechargeBleConActivity;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.unit.model.ApiDeviceParamVo;
import com.torritro.f.ch.unit.model.ApiDeviceTypeParamVo;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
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

import unnamed.BleConnectionManager;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.ByteUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Implements the scan, connection, service-discovery, MTU and notification listener interfaces
 * itself. The scan callbacks and retrieveConnectedDevices have empty bodies. The connection,
 * discovery, MTU and notification callbacks do their work only while ActivityUtil.isForeground
 * reports this activity in front.
 */
public class BleControllerActivity extends BaseBTControllerActivity implements View.OnClickListener,
        OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {

    private StorageNavigationBar mNav;
    private ImageView iv_wifi_status;
    private TextView tv_online;
    private ImageView iv_device_status;
    private TextView tv_device_status;
    private ImageView iv_save_energy;
    private TextView tv_alarm;
    private LinearLayout ll_status;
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
    private TextView tv_device_type;
    private TextView tv_device_guid;
    private Button btn_alarm;
    private Button btn_manual;
    private Button btn_config;
    private Button btn_data;
    private Button btn_save_energy;
    private Button btn_user_menu;
    private Button btn_quick_set;
    private TextView tv_night_mode_tip;
    /**
     * Decoded form of the latest register values. BleConParameterParse fills it from the register
     * maps and the update*View methods read from it, so it reflects only the groups already parsed
     * in this session.
     */
    private ColdStorageParamVo coldStorageParamVo = new ColdStorageParamVo();
    /**
     * Taken from the "device" intent extra. Its online flag gates polling and the bit-state view,
     * and in the shown code it becomes true only in DEVICE_SERVICES_DISCOVERED, after
     * notifications were enabled.
     */
    private BleControllerDevice device;
    private DeviceBean deviceBean;
    private String deviceId;
    private String hardid;
    /**
     * Parameter definitions from the "param" intent extra. The key of each entry picks its
     * register group by range: 256–511 int, 512–767 int2, 768–1023 bit, 1024–1279 enum. Labels are
     * compared with string resources to find the clock registers.
     */
    private List<ApiDeviceTypeParamVo> configList = new ArrayList<>();
    private List<ColdStorageBean> coldStorageBeanList = new ArrayList<>();
    private CommonAdapter<ColdStorageBean> adapter;
    /**
     * Group of the group read now outstanding, 1 to 4. A read reply (function 0x03) is not
     * examined for which group it answers; it is delivered as message what = readType. This value
     * must therefore be set before each getRead is written.
     */
    private int readType = 1;
    /**
     * Registers configured per group, counted once by getCount. A group with count 0 is skipped by
     * runnable and by the handler chain, and a non-zero count is the register count requested in
     * that group's getRead.
     */
    private int intCount = 0;
    private int int2Count = 0;
    private int bitCount = 0;
    private int enumCount = 0;
    //int参数集合
    private Map<Integer, Object> intMap = new HashMap<>();
    //int2参数集合
    private Map<Integer, Object> int2Map = new HashMap<>();
    //bit参数集合
    private Map<Integer, Object> bitMap = new HashMap<>();
    //enum参数集合
    private Map<Integer, Object> enumMap = new HashMap<>();
    //所有参数集合
    private Map<Integer, Object> allMap = new HashMap<>();
    /**
     * Alarm texts that getParamVoBit appends on each bit-group parse while online. The list is
     * cleared first so it holds only the latest state, and the alarm button and alarm label
     * display it.
     */
    private List<String> alarmList = new ArrayList<>();
    private LinearLayout ll_action;
    private ImageView iv_defrost;
    private ImageView iv_cooling;
    private ImageView iv_wind;

    /**
     * Handler message codes. Group read replies use what 1 to 4, the readType value, instead of a
     * named constant, so these named codes must stay outside 1..4. The three storage-read failures
     * are the negatives of their success codes.
     */
    private static final int RECEIVE_READ_DATA = 205;
    private static final int RECEIVE_READ_DATA_FAILED = -205;
    private static final int RECEIVE_READ_PARAM_DATA_SUCCESS = 206;
    private static final int RECEIVE_READ_PARAM_DATA_FAILED = -206;
    private static final int RECEIVE_READ_STATISTICS_DATA_SUCCESS = 207;
    private static final int RECEIVE_READ_STATISTICS_DATA_FAILED = -207;
    private static final int DEVICE_SET_FAILED = -1;
    private static final int DEVICE_SET_SUCCESS = 210;
    private static final int PARSE_DATA_OK = 208;
    private static final int DOWNLOAD_SUCCESS_OPEN = 300;
    private static final int DOWNLOAD_ERROR = 303;
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    /**
     * Polling period in ms. runnable starts a new group read chain every 6 s while the device
     * stays connected and online.
     */
    private static final int TIMER_INTERVALS = 6000;
    /**
     * Delay in ms before a set acknowledgement or a failure reply is handled. Clock-sync
     * acknowledgements use 200 ms instead, so the chain of clock writes moves on quickly.
     */
    private static final int DEVICE_SETTING_DELAY = 2000;
    /**
     * Raw option value, the part before ':', last chosen in the power or energy dialog. It is kept
     * so that DEVICE_SET_SUCCESS can redraw the power state without waiting for the next poll.
     */
    private String setValue = "0";
    /**
     * Steps of the clock-sync chain stored in setTimeType, from seconds up to year. Each
     * acknowledged write moves to the next unit, and 0 means no sync is running.
     */
    private static final int setSecond = 600;
    private static final int setMinutes = 601;
    private static final int setHour = 602;
    private static final int setDay = 603;
    private static final int setMonth = 604;
    private static final int setYear = 605;
    /**
     * Set on the first enum-group parse so the device clock is synced once per activity instance,
     * not on every 6-second poll.
     */
    private boolean syncTime = false;
    private int setTimeType = 0;
    /**
     * Values of setRemoteType. They name which user write the next set acknowledgement belongs to;
     * 0 means none.
     */
    private static final int setRemoteSwitch = 701;
    private static final int setSaveEnergy = 801;
    private int setRemoteType = 0;
    /**
     * True when the chosen energy option's name equals the energy_save_on string. After the device
     * acknowledges, it triggers the prompt that opens the energy-saving settings.
     */
    private boolean openSaveEnergy = false;
    /**
     * One ProgressDialog reused for settings, the storage read, the manual download and record
     * parsing. Each use sets its style and message again before show, because the previous use may
     * have left the horizontal style.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Determinate dialog for the record download. It is created only when the statistics reply
     * reports records, and the RECEIVE_READ_DATA steps increment and close it.
     */
    private com.afollestad.materialdialogs.MaterialDialog readingDataDialog;
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    private TextView tv_log;
    /**
     * Cleared after the first correct password entry, so later protected actions in this activity
     * skip the prompt.
     */
    private boolean needConfirmPwd = true;
    /**
     * Marks a disconnect chosen on this screen. The final disconnect toast then says the
     * connection was closed rather than that connecting failed, and the flag is reset once that
     * toast is shown.
     */
    private boolean setDisconnected = false;
    /**
     * Whether the device is bound to the user's account. When false, the config and energy actions
     * go through addDevice first.
     */
    private boolean deviceAdded = true;
    /**
     * Sent as the device guid when adding the device and to the recharge screen.
     */
    private String guid = "";
    /**
     * Expiry time in epoch milliseconds. A value before the current time sends energy-saving
     * actions to the recharge screen instead of the option dialog.
     */
    private long expireData = 0;
    /**
     * Action to resume after addDevice. 0 opens the server parameter groups and 1 runs the
     * energy-saving flow; other values only change the dialog text.
     */
    private int nextType = 0;
    /**
     * Bytes per stored record, read from the param-data reply. It sizes each page request and is
     * the stride MyThread walks records with.
     */
    private int oneDataLength;
    /**
     * Number of stored records reported by the statistics reply. The download stops once dataArray
     * holds at least this many whole records.
     */
    private int dataCount;
    /**
     * Record bytes collected across pages. The 7-byte header and 2-byte trailer of each page reply
     * are dropped.
     */
    private List<Byte> dataArray = new ArrayList<>();
    /**
     * Records requested per page. The next page's start address assumes that each reply held
     * exactly this many records.
     */
    private int onePackageCount = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_controller_main);
        // The activity depends on this extra; device is dereferenced on the next line and
        // throughout, so it has to be present.
        device = (BleControllerDevice) getIntent().getSerializableExtra("device");
        // Builds the hardware id by dropping the colons of the MAC, upper-casing it and prefixing
        // the letter l. A colon-separated MAC thus becomes l followed by its twelve hex digits.
        hardid = "l" + device.getMac().replaceAll(":", "").toUpperCase();
        configList = (List<ApiDeviceTypeParamVo>) getIntent().getSerializableExtra("param");
        // Counts must exist before onResume can start polling, since runnable and the handler
        // chain read only groups with a non-zero count.
        getCount();
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // initView has to run before initData, because updateInfo writes to the views that
        // initView looks up.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If the link survived while the activity was paused, polling restarts at once. Otherwise
        // the device is shown offline and a fresh connection starts, which reaches polling only
        // through onServicesDiscovered, onMtuChanged and DEVICE_SERVICES_DISCOVERED.
        List<String> connectedDevices = BleManager.getConnectedDevices();
        if (connectedDevices != null && connectedDevices.contains(device.getMac())) {
            // removeCallbacks before post keeps a single poll chain alive, since runnable
            // reschedules itself every 6 s.
            mHandler.removeCallbacks(runnable);
            mHandler.post(runnable);
        } else {
            device.setOnline(false);
            tv_online.setText(R.string.off_line);
            if (BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
                addLoad(getString(R.string.pd_logger_message));
                AppLogger.e(LOG_TAG, "连接设备 Mac：" + device.getMac());
                BleManager.connect(device.getMac());
            } else {
                // Without Bluetooth enabled there is nothing to connect to, so the screen closes
                // after the toast.
                Toast.makeText(this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Stops the 6-second polling; onResume posts runnable again or reconnects.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Flagged as a chosen disconnect before the disconnect call, so disconnect handling picks
        // the conn_closed wording.
        setDisconnected = true;
        BleManager.disconnect(device.getMac());
    }

    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setRightText(getString(R.string.title_rename));
        mNav.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enName = getString(R.string.dialog_rename_message);
                String enTip = getString(R.string.ble_rename_tip);
                enName += enTip;
                // autoDismiss(false) keeps the dialog open on Done, so rejected input only shows a
                // toast. Each accepted path dismisses the dialog itself.
                com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_rename_title)
                        .content(enName)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input(device.getName(), device.getName(), new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                                String inputName = input.toString();
                                // Names containing emoji are refused before any other check.
                                if (!ContainsEmojiEditText.containsEmoji(inputName)) {
                                    if (!TextUtils.isEmpty(device.getName())) {
                                        // An unchanged name just closes the dialog without writing
                                        // to the device.
                                        if (!device.getName().equals(inputName)) {
                                            if (!TextUtils.isEmpty(inputName)) {
                                                // The limit is 18 units as counted by getTextLength.
                                                // Eighteen Latin-1 characters or six wider
                                                // characters pass; seven wider characters count 21
                                                // and are refused.
                                                double deviceNameLength = getTextLength(inputName);
                                                if (deviceNameLength > 18) {
                                                    Toast.makeText(mContext, R.string.toast_logger_name_too_long, Toast.LENGTH_SHORT).show();
                                                } else {
                                                    dialog.dismiss();
                                                    // The title and stored name change as soon as
                                                    // BleManager accepts the write. The device's own
                                                    // acknowledgement arrives later as
                                                    // DEVICE_SET_SUCCESS with setRemoteType 0 and only
                                                    // closes the progress dialog.
                                                    if (sendData(device.getMac(), BleControllerParse.getSendName(inputName))) {
                                                        mNav.setTitleString(inputName);
                                                        device.setName(inputName);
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
                                        // Branch for a device with no stored name. The checks are
                                        // the same, but only the title is updated and
                                        // device.setName is not called.
                                        if (!TextUtils.isEmpty(inputName)) {
                                            double deviceNameLength = getTextLength(inputName);
                                            if (deviceNameLength > 18) {
                                                Toast.makeText(mContext, R.string.toast_logger_name_too_long, Toast.LENGTH_SHORT).show();
                                            } else {
                                                dialog.dismiss();
                                                if (sendData(device.getMac(), BleControllerParse.getSendName(inputName))) {
                                                    mNav.setTitleString(inputName);
                                                } else {
                                                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    //输入表情的时候
                                    Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                }

                            }
                        })
                        .positiveText(R.string.done)
                        .negativeText(R.string.cancel)
                        .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.cancel();
                            }
                        })
                        .autoDismiss(false);
                dialog.show();
            }
        });
        // Hides the navigation bar's forward icon.
        findViewById(R.id.nav_iv_to).setVisibility(View.GONE);
        iv_wifi_status = findViewById(R.id.iv_wifi_status);
        iv_wifi_status.setOnClickListener(this);
        tv_online = findViewById(R.id.tv_online);
        iv_device_status = findViewById(R.id.iv_device_status);
        tv_device_status = findViewById(R.id.tv_device_status);
        iv_save_energy = findViewById(R.id.iv_save_energy);
        tv_alarm = findViewById(R.id.tv_alarm);
        tv_alarm.setOnClickListener(this);
        ll_status = findViewById(R.id.ll_status);
        ll_on = findViewById(R.id.ll_on);
        ll_off = findViewById(R.id.ll_off);
        ll_current = findViewById(R.id.ll_current);
        tv_temperature_on = findViewById(R.id.tv_temperature_on);
        tv_temperature_current = findViewById(R.id.tv_temperature_current);
        tv_temperature_off = findViewById(R.id.tv_temperature_off);
        gv_current_data = findViewById(R.id.gv_current_data);
        ll_switch = findViewById(R.id.ll_switch);
        ll_switch.setOnClickListener(this);
        iv_device_on = findViewById(R.id.iv_device_on);
        tv_device_on = findViewById(R.id.tv_device_on);
        tv_device_type = findViewById(R.id.tv_device_type);
        tv_device_guid = findViewById(R.id.tv_device_guid);
        btn_alarm = findViewById(R.id.btn_alarm);
        btn_alarm.setOnClickListener(this);
        btn_manual = findViewById(R.id.btn_manual);
        btn_manual.setOnClickListener(this);
        btn_config = findViewById(R.id.btn_config);
        btn_config.setOnClickListener(this);
        btn_data = findViewById(R.id.btn_data);
        btn_data.setOnClickListener(this);
        btn_save_energy = findViewById(R.id.btn_save_energy);
        btn_user_menu = findViewById(R.id.btn_user_menu);
        btn_user_menu.setOnClickListener(this);
        btn_quick_set = findViewById(R.id.btn_quick_set);
        btn_quick_set.setOnClickListener(this);
        // Starts offline; DEVICE_SERVICES_DISCOVERED or DEVICE_DISCONNECTED later set the real
        // state.
        device.setOnline(false);
        tv_online.setText(R.string.off_line);
        tv_online.setTextColor(getResources().getColor(R.color.green));
        iv_wifi_status.setImageResource(R.mipmap.ic_ble_connected);
        iv_defrost = findViewById(R.id.iv_defrost);
        iv_cooling = findViewById(R.id.iv_cooling);
        iv_wind = findViewById(R.id.iv_wind);
        ll_action = findViewById(R.id.ll_action);
        tv_log = findViewById(R.id.tv_log);

    }

    // Characters beyond Latin-1 count as 3, others as 1
    private double getTextLength(String value) {
        double valueLength = 0;
        for (int i = 0; i < value.length(); i++) {
            // Example: 'é' (U+00E9) counts 1, while a CJK character counts 3.
            if (value.charAt(i) > '\u00ff') {
                valueLength += 3;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }

    private void initData() {
        updateInfo();
        // Each grid cell shows its value at full size and the unit at 0.6 scale. The list object
        // handed to the adapter is coldStorageBeanList itself, so updateIntView clears and refills
        // that same list instead of assigning a new one.
        adapter = new CommonAdapter<ColdStorageBean>(this, R.layout.item_cold_storage, coldStorageBeanList) {
            @Override
            public void convert(ViewHolder holder, ColdStorageBean o) {
                TextView tv_value = holder.getConvertView().findViewById(R.id.tv_value);
                RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(o.getValue()).setProportion(1.0F)
                        .append(" " + o.getUnit()).setProportion(0.6F)
                        .into(tv_value);
                holder.setText(R.id.tv_name, o.getName());
            }
        };
        gv_current_data.setAdapter(adapter);
    }

    private void updateInfo() {
        // Fills title, link state, type and MAC from device alone. No register data is needed, so
        // it can run before the first poll.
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
        // This local guid shadows the field and is only the MAC shown on screen.
        String guid = device.getMac();
        tv_device_guid.setText("MAC:" + guid);
    }

    private void updateIntView() {
        // Draws the on, off and current temperatures and rebuilds the extra-readings grid from
        // coldStorageParamVo. It is called after each int-group parse and again after each
        // enum-group parse.
        String temperatureUnit = coldStorageParamVo.getTemperatureUnit();
        String onTemperature = coldStorageParamVo.getOnTemperature();
        // "---" marks a value not available and is shown without a unit.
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
        //当前温度
        String currentTemperature = coldStorageParamVo.getCurrentTemperature();
        // Strings longer than four characters, such as "-18.5", get the smaller sp_100 size so
        // they fit. Shorter ones use sp_110.
        if (currentTemperature.length() > 4) {
            tv_temperature_current.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_100));
        } else {
            tv_temperature_current.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_110));
        }
        // Three display cases: missing or "---" shows a dash, probe closed or error shows the text
        // alone, and a number gets the unit at 0.4 scale.
        if (TextUtils.isEmpty(currentTemperature) || currentTemperature.equals("---")) {
            RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("--- ").setProportion(1.0F)
                    .into(tv_temperature_current);
        } else if (currentTemperature.equals(getString(R.string.probe_closed)) || currentTemperature.equals(getString(R.string.probe_error))) {
            RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(currentTemperature).setProportion(1.0F)
                    .into(tv_temperature_current);
        } else {
            RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(currentTemperature).setProportion(1.0F)
                    .append(temperatureUnit).setProportion(0.4F)
                    .into(tv_temperature_current);
        }

        // The grid is rebuilt from scratch on each call. Only readings whose support flag is set
        // get a cell, in the order food temperature, average current, door openings, defrost
        // temperature.
        coldStorageBeanList.clear();

        //食品温度
        if (coldStorageParamVo.isFoodTemper()) {
            String foodTemperValue = coldStorageParamVo.getFoodTemperValue();
            ColdStorageBean coldStorageBean = new ColdStorageBean();
            coldStorageBean.setName("食品温度");
            coldStorageBean.setValue(foodTemperValue);
            // Probe-closed, probe-error and "---" texts get no unit, so no unit is appended after
            // a status word.
            if (foodTemperValue.equals(getString(R.string.probe_closed)) || foodTemperValue.equals(getString(R.string.probe_error)) || foodTemperValue.equals("---")) {
                coldStorageBean.setUnit("");
            } else {
                coldStorageBean.setUnit(temperatureUnit);
            }
            coldStorageBeanList.add(coldStorageBean);
        }
        //平均电流
        if (coldStorageParamVo.isAverageCurrent()) {
            String averageCurrentValue = coldStorageParamVo.getAverageCurrentValue();
            ColdStorageBean coldStorageBean = new ColdStorageBean();
            coldStorageBean.setName(getString(R.string.average_current));
            coldStorageBean.setValue(averageCurrentValue);
            if (averageCurrentValue.equals(getString(R.string.probe_closed)) || averageCurrentValue.equals(getString(R.string.probe_error)) || averageCurrentValue.equals("---")) {
                coldStorageBean.setUnit("");
            } else {
                coldStorageBean.setUnit("A");
            }
            coldStorageBeanList.add(coldStorageBean);
        }
        //开门次数
        if (coldStorageParamVo.isSupportOpenDoor()) {
            int openDoorCount = coldStorageParamVo.getOpenDoorCount();
            ColdStorageBean coldStorageBean = new ColdStorageBean();
            coldStorageBean.setName(getString(R.string.door_open_count));
            coldStorageBean.setValue(String.valueOf(openDoorCount));
            // The door count is an int, so it never takes the probe-status or "---" path and
            // always gets its unit.
            coldStorageBean.setUnit("次");
            coldStorageBeanList.add(coldStorageBean);
        }
        //化霜温度
        if (coldStorageParamVo.isDefrostTemper()) {
            String defrostTemperValue = coldStorageParamVo.getDefrostTemperValue();
            ColdStorageBean coldStorageBean = new ColdStorageBean();
            coldStorageBean.setName(getString(R.string.defrost_temper));
            coldStorageBean.setValue(defrostTemperValue);
            if (defrostTemperValue.equals(getString(R.string.probe_closed)) || defrostTemperValue.equals(getString(R.string.probe_error)) || defrostTemperValue.equals("---")) {
                coldStorageBean.setUnit("");
            } else {
                coldStorageBean.setUnit(temperatureUnit);
            }
            coldStorageBeanList.add(coldStorageBean);
        }

        // Tells the grid that the shared list was refilled.
        adapter.notifyDataSetChanged();
    }

    private void parseBitData(byte[] data) {
        bitMap.clear();
        double value;
        // Register values start at byte 3 and stop before the last two bytes; each byte pair
        // becomes one register keyed from 768 up. An 11-byte reply gives i = 3, 5, 7 and so keys
        // 768, 769, 770.
        for (int i = 3, j = 0; i < data.length - 2; i += 2, j++) {
            byte[] b2 = new byte[]{data[i], data[i + 1]};
            // Unsigned, because bit registers are flag words. 0xFFCE is kept as 65486 here.
            value = ByteUtils.toUnsignedShort(b2);
            bitMap.put(768 + j, value);
        }

        updateBitView();
    }

    private void updateBitView() {
        if (device.isOnline()) {
            alarmList.clear();
            // getParamVoBit decodes bitMap into coldStorageParamVo using configList and appends
            // alarm texts to alarmList. device is passed too, and its alarm flag is read further
            // down.
            BleConParameterParse.getParamVoBit(coldStorageParamVo, configList, bitMap, device, alarmList);
            boolean isCooling = coldStorageParamVo.isCooling();
            boolean isDefrost = coldStorageParamVo.isDefrost();
            boolean isWind = coldStorageParamVo.isWind();
            // Cooling takes precedence over defrost for the status label; with neither set, the
            // label is hidden.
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
            if (isDefrost) {
                // Loading the frame-animation drawable does not play it; the start call on the
                // next lines is what runs it.
                iv_defrost.setImageResource(R.drawable.defrost_anim);

                AnimationDrawable animationDrawable = (AnimationDrawable) iv_defrost.getDrawable();
                //开始播放帧动画
                animationDrawable.start();
            } else {
                iv_defrost.setImageResource(R.mipmap.ic_undefrost);
            }
            if (isCooling) {
                iv_cooling.setImageResource(R.mipmap.ic_cooling);
                // A rotate animation with a linear interpolator turns the fan icon at constant
                // speed. The wind icon below uses the same setup.
                Animation tempRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
                LinearInterpolator tempLin = new LinearInterpolator();
                tempRotateAnimation.setInterpolator(tempLin);
                iv_cooling.startAnimation(tempRotateAnimation);
            } else {
                // clearAnimation is needed because a rotation started by an earlier poll keeps
                // running until it is removed.
                iv_cooling.clearAnimation();
                iv_cooling.setImageResource(R.mipmap.ic_uncooling);
            }
            if (isWind) {
                iv_wind.setImageResource(R.mipmap.ic_wind);
                Animation tempRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
                LinearInterpolator tempLin = new LinearInterpolator();
                tempRotateAnimation.setInterpolator(tempLin);
                iv_wind.startAnimation(tempRotateAnimation);
            } else {
                iv_wind.clearAnimation();
                iv_wind.setImageResource(R.mipmap.ic_unwind);
            }
            //isAlarm
            if (device.isAlarm()) {
                tv_alarm.setVisibility(View.VISIBLE);
            } else {
                tv_alarm.setVisibility(View.INVISIBLE);
            }
        } else {
            // Offline: run state and alarm label are hidden. alarmList keeps its last contents, so
            // the alarm button can still list the last alarms.
            iv_device_status.setVisibility(View.GONE);
            tv_device_status.setVisibility(View.GONE);
            tv_alarm.setVisibility(View.INVISIBLE);
        }

    }

    private void parseEnumData(byte[] data) {
        enumMap.clear();
        double value;
        // Same layout as the bit group, keyed from 1024 up with unsigned values.
        for (int i = 3, j = 0; i < data.length - 2; i += 2, j++) {
            byte[] b2 = new byte[]{data[i], data[i + 1]};
            value = ByteUtils.toUnsignedShort(b2);
            enumMap.put(1024 + j, value);
        }
        //封装所有寄存器数据，enumMap数据刷新了，其他还是原来数据
        allMap.clear();
        // allMap is rebuilt only here, at the end of a poll cycle, so the parameter screens opened
        // from this activity get the latest full set. The putAll order does not matter because the
        // four key ranges cannot overlap.
        allMap.putAll(intMap);
        allMap.putAll(int2Map);
        allMap.putAll(bitMap);
        allMap.putAll(enumMap);
        BleConParameterParse.getParamVoEnum(coldStorageParamVo, configList, enumMap);
        // The clock sync starts after the first enum parse, once a full read cycle has finished.
        if (!syncTime) {
            syncTime = true;
            for (int i = 0; i < configList.size(); i++) {
                ApiDeviceTypeParamVo apiDeviceParamVo = configList.get(i);
                // The seconds register is found by comparing each entry's label with the
                // syn_time_second string. setTimeType is set before sending so that the
                // acknowledgement continues the chain in DEVICE_SET_SUCCESS. If no label matches,
                // nothing is sent and no sync runs.
                if (apiDeviceParamVo.getLabel().equals(getString(R.string.syn_time_second))) {
                    setTimeType = setSecond;
                    byte[] enumSetData = BleControllerParse.getSet(apiDeviceParamVo.getKey(), Calendar.getInstance().get(Calendar.SECOND));
                    sendData(device.getMac(), enumSetData);
                    break;
                }
            }
        }
        // Temperatures and grid are redrawn after the enum group too, not only after the int
        // group.
        updateIntView();
        updateEnumView();
    }

    private void updateEnumView() {
        //电源开关
        if (coldStorageParamVo.isSupportSwitch()) {
            tv_device_on.setTextColor(getResources().getColor(R.color.black));
            ApiDeviceParamVo powerSwitchParamVo = coldStorageParamVo.getApiDeviceParamVo();
            // Only ENUM-typed power parameters are drawn. The value is parsed from its string
            // form, so 1 and "1.0" both become 1.0 before matching an option label.
            if (powerSwitchParamVo != null && powerSwitchParamVo.getType().equals("ENUM")) {
                double powerSwitchParamVoValue = Double.parseDouble(String.valueOf(powerSwitchParamVo.getValue()));
                String[] options = powerSwitchParamVo.getOptions();
                if (options != null && options.length > 0) {
                    //设置开关状态
                    String optionValue = getOptionValue(options, powerSwitchParamVoValue);
                    // An option label matching none of the on, off and pause strings leaves the
                    // previous icon and text in place.
                    if (optionValue.equals(getString(R.string.switch_on))) {
                        tv_device_on.setText(R.string.switch_powered_on);
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_on);
                    } else if (optionValue.equals(getString(R.string.switch_off))) {
                        tv_device_on.setText(R.string.switch_shut_down);
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_off);
                    } else if (optionValue.equals(getString(R.string.switch_pause))) {
                        tv_device_on.setText(R.string.switch_paused);
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_pause);
                    }
                }
            }
        } else {
            // Unsupported switch: greyed text and icon. The click handler separately refuses the
            // action with a toast.
            tv_device_on.setTextColor(getResources().getColor(R.color.lightgray));
            iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_on_gray);
        }

        //节能开关
        if (coldStorageParamVo.isSupportSaveEnergy()) {
            ApiDeviceParamVo energyParamVo = coldStorageParamVo.getApiSaveEnergyParamVo();
            if (energyParamVo != null && energyParamVo.getType().equals("ENUM")) {
                double energyParamVoValue = Double.parseDouble(String.valueOf(energyParamVo.getValue()));
                String[] options = energyParamVo.getOptions();
                if (options != null && options.length > 0) {
                    //设置开关状态
                    String optionValue = getOptionValue(options, energyParamVoValue);

                    // Any option other than the energy_save_on label, including no match (""),
                    // shows the energy-saving icon as off.
                    if (optionValue.equals(getString(R.string.energy_save_on))) {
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

    private void parseIntData(byte[] data) {
        intMap.clear();
        double value;
        for (int i = 3, j = 0; i < data.length - 2; i += 2, j++) {
            byte[] b2 = new byte[]{data[i], data[i + 1]};
            // Signed, unlike the bit and enum groups: 0xFFCE is stored as -50 here, where those
            // groups keep 65486.
            value = ByteUtils.toSignedShort(b2);
            intMap.put(256 + j, value);
        }

        // getParamVoInt maps the int registers to temperatures and readings on coldStorageParamVo,
        // and the view is redrawn straight away.
        BleConParameterParse.getParamVoInt(coldStorageParamVo, configList, intMap);
        updateIntView();
    }

    private void parseInt2Data(byte[] data) {
        int2Map.clear();
        double value;
        // Keys run from 512 up. These values are not decoded into coldStorageParamVo here; they
        // reach the parameter screens only through allMap in parseEnumData.
        for (int i = 3, j = 0; i < data.length - 2; i += 2, j++) {
            byte[] b2 = new byte[]{data[i], data[i + 1]};
            value = ByteUtils.toSignedShort(b2);
            int2Map.put(512 + j, value);
        }
    }

    private void getCount() {
        for (int i = 0; i < configList.size(); i++) {
            ApiDeviceParamVo apiDeviceParamVo = configList.get(i);
            // Each key falls into at most one range. Keys outside 256–1279 are not counted, so
            // they are never read.
            if (apiDeviceParamVo.getKey() >= 256 && apiDeviceParamVo.getKey() < 512) {
                intCount++;
            } else if (apiDeviceParamVo.getKey() >= 512 && apiDeviceParamVo.getKey() < 768) {
                int2Count++;
            } else if (apiDeviceParamVo.getKey() >= 768 && apiDeviceParamVo.getKey() < 1024) {
                bitCount++;
            } else if (apiDeviceParamVo.getKey() >= 1024 && apiDeviceParamVo.getKey() < 1280) {
                enumCount++;
            }
        }
        AppLogger.e(LOG_TAG, "intCount -> " + intCount + " ,int2Count -> " + int2Count + " ,bitCount -> " + bitCount + " ,enumCount -> " + enumCount);
    }

    /**
     * Options have the form "raw:label". The first part is compared with the value cut to an int.
     * With options {"0:Off","1:On"} and value 1.0, "1" matches and "On" is returned; no match
     * returns "".
     */
    public String getOptionValue(String[] options, double value) {
        for (String option : options) {
            if (option != null && option.contains(":")) {
                String[] old = option.split(":");
                if (old[0].equals(String.valueOf((int) value))) {
                    // "1:".split(":") yields just ["1"] because trailing empty strings are
                    // dropped, hence the length check that returns "".
                    return old.length > 1 ? old[1] : "";
                }
            }
        }
        return "";
    }

    /**
     * Returns the array index of the matching option, not its raw value. With options
     * {"0:a","2:b"} and value 2.0 the result is 1, and -1 when nothing matches; remoteOnOff and
     * remoteSaveEnergy use it as the preselected row.
     */
    public int getOptionKey(String[] options, double value) {
        for (int i = 0; i < options.length; i++) {
            String option = options[i];
            if (option != null && option.contains(":")) {
                String[] old = option.split(":");
                if (old[0].equals(String.valueOf((int) value))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Streams the file at path to filePath in 1 KB chunks and updates progressDialog with a
     * percentage. It returns the file, or null for a non-200 status or any exception, in which
     * case the caller deletes the partial file.
     */
    public static File downLoad(String path, String filePath, ProgressDialog progressDialog) {
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connection is limited to 5 s; no read timeout is set.
            conn.setConnectTimeout(5000);
            if (conn.getResponseCode() == 200) {
                int total = conn.getContentLength();
                InputStream is = conn.getInputStream();
                File file = new File(filePath);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                int progress = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    progress += len;
                    // Percentage of bytes received: with a 2048-byte body, the first 1024-byte
                    // chunk gives 1024 * 100 / 2048 = 50.
                    progressDialog.setProgress(progress * 100 / total);
                }
                fos.flush();
                fos.close();
                is.close();
                return file;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wifi_status:
                // Tapping the link icon while online asks before disconnecting; while offline it
                // starts a new connection with the loading dialog.
                if (device.isOnline()) {
                    com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                            .title(R.string.logger_tip)
                            .content(R.string.dialog_ble_disconnect)
                            .positiveText(R.string.done)
                            .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                                    mHandler.removeCallbacks(runnable);
                                    // reconnectCount 3 stops DEVICE_DISCONNECTED from
                                    // reconnecting, so the chosen disconnect ends with the
                                    // conn_closed toast and closes the screen.
                                    reconnectCount = 3;
                                    setDisconnected = true;
                                    BleManager.disconnect(device.getMac());
                                }
                            })
                            .negativeText(R.string.cancel)
                            .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                } else {
                    addLoad(getString(R.string.pd_logger_message));
                    AppLogger.e(LOG_TAG, "连接设备 Mac：" + device.getMac());
                    BleManager.connect(device.getMac());
                }
                break;
            case R.id.btn_config:
                // A password of 0 disables the prompt. Otherwise it is asked for until one correct
                // entry clears needConfirmPwd.
                if (coldStorageParamVo.getPassword() != 0 && needConfirmPwd) {
                    com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                            .title(R.string.login_pwd_hint_confirm)
                            .content(R.string.dialog_content_input_pwd)
                            .inputType(InputType.TYPE_CLASS_NUMBER)
                            .inputRange(1, 3)
                            .input("", "", new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                                    String inputPwd = input.toString();
                                    // Compares the input with the decimal text of the int
                                    // password. Password 12 needs "12"; "012" fails.
                                    if (String.valueOf(coldStorageParamVo.getPassword()).equals(inputPwd)) {
                                        needConfirmPwd = false;
                                        dialog.dismiss();
                                        // nextType 0 tells addDevice to continue with the
                                        // parameter groups once the device is added.
                                        nextType = 0;
                                        if (!deviceAdded) {
                                            addDevice();
                                        } else {
                                            getConfigList();
                                        }
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_logger_password_error, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .positiveText(R.string.done)
                            .negativeText(R.string.label_cancel)
                            .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.cancel();
                                }
                            })
                            .autoDismiss(false);
                    dialog.show();
                } else {
                    // Same path as after a correct password, without the prompt.
                    nextType = 0;
                    if (!deviceAdded) {
                        addDevice();
                    } else {
                        getConfigList();
                    }
                }
                break;
            case R.id.btn_user_menu: {
                Map<String, Object> map = new HashMap<>();
                map.put("device", device);
                // getNewParamList combines configList with the latest allMap values. Before the
                // first full poll cycle allMap is empty. The group counts go along to the settings
                // screen.
                map.put("param", BleConParameterParse.getNewParamList(configList, allMap));
                map.put("intCount", intCount);
                map.put("int2Count", int2Count);
                map.put("bitCount", bitCount);
                map.put("enumCount", enumCount);
                map.put("temperatureUnit", coldStorageParamVo.getTemperatureUnit());
                IntentUtil.startActivity(mContext, BleSetParamSmartActivity.class, map);
                break;
            }
            case R.id.btn_data:
                // Polling is stopped so periodic group reads cannot interleave with the storage
                // download. The cancel button of the download dialog, the read failures and the
                // "no data" result restart it.
                mHandler.removeCallbacks(runnable);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setMessage(getString(R.string.dialog_logger_content_read_data));
                mProgressDialog.show();
                // Step one of the download: a storage read with code 180. Its reply arrives as
                // RECEIVE_READ_PARAM_DATA_SUCCESS and gives the record length.
                byte[] getStorageByte = BleControllerParse.getReadStorage(180, 4);
                sendData(device.getMac(), getStorageByte);
                break;
            case R.id.btn_quick_set:
                Map<String, Object> quickMap = new HashMap<>();
                quickMap.put("device", device);
                // The quick-set screen gets the merged parameters and the unit but not the group
                // counts.
                quickMap.put("param", BleConParameterParse.getNewParamList(configList, allMap));
                quickMap.put("temperatureUnit", coldStorageParamVo.getTemperatureUnit());
                IntentUtil.startActivity(mContext, BleSetParamQuickActivity.class, quickMap);
                break;
            case R.id.btn_save_energy:
                // Energy saving needs support on the device, the password if one is set, a device
                // bound to the account (addDevice first) and an expiry time still in the future.
                if (coldStorageParamVo.isSupportSaveEnergy()) {
                    if (coldStorageParamVo.getPassword() != 0 && needConfirmPwd) {
                        com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                                .title(R.string.login_pwd_hint_confirm)
                                .content(R.string.dialog_content_input_pwd)
                                .inputType(InputType.TYPE_CLASS_NUMBER)
                                .inputRange(1, 3)
                                .input("", "", new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                                        String inputPwd = input.toString();
                                        if (String.valueOf(coldStorageParamVo.getPassword()).equals(inputPwd)) {
                                            needConfirmPwd = false;
                                            dialog.dismiss();
                                            nextType = 1;
                                            if (!deviceAdded) {
                                                addDevice();
                                            } else {
                                                // An expiry time in the past sends the user to the
                                                // recharge screen with the guid; otherwise the
                                                // energy option dialog opens.
                                                if (expireData < System.currentTimeMillis()) {
                                                    Map<String, Object> map = new HashMap<>();
                                                    map.put("guid", guid);
                                                    IntentUtil.startActivity(mContext, RechargeBleConActivity.class, map);
                                                } else {
                                                    remoteSaveEnergy();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(mContext, R.string.toast_logger_password_error, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .positiveText(R.string.done)
                                .negativeText(R.string.label_cancel)
                                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.cancel();
                                    }
                                })
                                .autoDismiss(false);
                        dialog.show();
                    } else {
                        nextType = 1;
                        if (!deviceAdded) {
                            addDevice();
                        } else {
                            // Same expiry check as after a correct password.
                            if (expireData < System.currentTimeMillis()) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("guid", guid);
                                IntentUtil.startActivity(mContext, RechargeBleConActivity.class, map);
                            } else {
                                remoteSaveEnergy();
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext, R.string.toast_no_support_energy, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_switch:
                // Power switching needs device support and the password if one is set. remoteOnOff
                // then offers the power options.
                if (coldStorageParamVo.isSupportSwitch()) {
                    if (coldStorageParamVo.getPassword() != 0 && needConfirmPwd) {
                        com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                                .title(R.string.login_pwd_hint_confirm)
                                .content(R.string.dialog_content_input_pwd)
                                .inputType(InputType.TYPE_CLASS_NUMBER)
                                .inputRange(1, 3)
                                .input("", "", new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                                        String inputPwd = input.toString();
                                        if (String.valueOf(coldStorageParamVo.getPassword()).equals(inputPwd)) {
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
                                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.cancel();
                                    }
                                })
                                .autoDismiss(false);
                        dialog.show();
                    } else {
                        remoteOnOff();
                    }
                } else {
                    Toast.makeText(mContext, R.string.toast_cold_storage_no_support, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_manual:
                if (!TextUtils.isEmpty(device.getManual())) {
                    // Manuals are cached as Manual/<type>.pdf under the app's external files
                    // directory, one file per device type.
                    String saveDir = getExternalFilesDir(null).getPath() + "/Manual";
                    File dir = new File(saveDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String fileName = device.getType() + ".pdf";
                    File file = new File(dir, fileName);
                    // An existing non-empty file is opened directly; an empty file left over is
                    // downloaded again.
                    if (file.exists() && file.length() > 0) {
                        //文件存在并且大小大于0
                        IntentUtil.toFileActivity(mContext, file.getPath());
                    } else {
                        //下载并打开
                        mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        mProgressDialog.setIndeterminate(false);
                        mProgressDialog.setMax(100);
                        mProgressDialog.show();
                        // The download runs on a plain thread. The result comes back to
                        // handleCallBack as DOWNLOAD_SUCCESS_OPEN with the File, or as
                        // DOWNLOAD_ERROR after the partial file has been deleted.
                        new Thread() {
                            @Override
                            public void run() {
                                File downFile = downLoad(device.getManual(), file.getAbsolutePath(), mProgressDialog);
                                Message msg = Message.obtain();
                                if (downFile != null) {
                                    msg.obj = downFile;
                                    msg.what = DOWNLOAD_SUCCESS_OPEN;
                                } else {
                                    file.delete();
                                    msg.what = DOWNLOAD_ERROR;
                                }
                                mHandler.sendMessage(msg);
                            }
                        }.start();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.toast_no_instruction), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_alarm:
            case R.id.btn_alarm:
                // alarmList holds the alarms of the last bit-group parse while online; with none,
                // a toast is shown.
                if (alarmList.size() > 0) {
                    com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                            .title(R.string.alarm_list)
                            .negativeText(R.string.probe_closed)
                            .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .items(alarmList)
                            .autoDismiss(false);
                    dialog.show();
                } else {
                    Toast.makeText(mContext, R.string.toast_warn_info, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void getConfigList() {
        // paramsMap is shared with other requests, so it is cleared before being filled.
        paramsMap.clear();
        paramsMap.put("deviceType", device.getType());
        // Fetches the parameter groups of this device type from the server. On success they are
        // merged with allMap and BleSetParamActivity opens with the group counts and unit;
        // failures only close the loading dialog.
        APIActionOld.getGroupParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponseModelOld baseResponse = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // A response that parses but reports failure shows a server-error toast and opens
                // nothing.
                if (baseResponse.isSuccess()) {
                    GroupParamModel configModel = JsonUtils.fromJson(result, GroupParamModel.class);
                    Map<String, Object> map = new HashMap<>();
                    map.put("device", device);
                    map.put("groupParam", BleConParameterParse.getNewParamList2(configModel.getResult(), allMap));
                    map.put("intCount", intCount);
                    map.put("int2Count", int2Count);
                    map.put("bitCount", bitCount);
                    map.put("enumCount", enumCount);
                    map.put("temperatureUnit", coldStorageParamVo.getTemperatureUnit());
                    IntentUtil.startActivity(mContext, BleSetParamActivity.class, map);
                } else {
                    removeLoad();
                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(LOG_TAG, "onError called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG, "onRequestBefore called!");
                addLoad();
            }
        });

    }

    private void addDevice() {
        String enName;
        // The dialog text differs for nextType 1 and 2: it asks to add the device first rather
        // than offering to add it.
        if (nextType != 1 && nextType != 2) {
            enName = "该设备未被添加，是否需要添加该设备？";
        } else {
            enName = "该设备未被添加，请先添加该设备？";
        }
        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title(R.string.dialog_tip)
                .titleGravity(GravityEnum.CENTER)
                .content(enName)
                .positiveText(R.string.label_add_device)
                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        paramsMap.clear();
                        // The device is bound under guid with its current name.
                        paramsMap.put("device.guid", guid);
                        paramsMap.put("device.name", device.getName());
                        APIActionOld.addDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                            @Override
                            public void onFailure(Request request, Exception e) {
                                AppLogger.i(LOG_TAG, "onFailure called!");
                                removeLoad();
                            }

                            @Override
                            public void onSuccess(Response response, String result) {
                                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                                removeLoad();
                                BaseResponseModelOld baseResponse = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                                if (baseResponse.isSuccess()) {
                                    deviceAdded = true;
                                    // nextType 0 continues to the parameter groups and 1 to the
                                    // expiry check and energy dialog. Other values only mark the
                                    // device added.
                                    switch (nextType) {
                                        case 0:
                                            getConfigList();
                                            break;
                                        case 1:
                                            if (expireData < System.currentTimeMillis()) {
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("guid", guid);
                                                IntentUtil.startActivity(mContext, RechargeBleConActivity.class, map);
                                            } else {
                                                remoteSaveEnergy();
                                            }
                                            break;
                                    }
                                } else {
                                    // A String result is a server code: "noexist", "used" and
                                    // "hardidinvalid" map to their own toasts, "login" triggers
                                    // relogin, and an empty or unknown code gets a general toast.
                                    if (baseResponse.getResult() instanceof String) {
                                        String resultCode = (String) baseResponse.getResult();
                                        if (TextUtils.isEmpty(resultCode)) {
                                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                        } else if ("noexist".equals(resultCode)) {
                                            Toast.makeText(mContext, getString(R.string.toast_add_device_noexist), Toast.LENGTH_SHORT).show();
                                        } else if ("used".equals(resultCode)) {
                                            Toast.makeText(mContext, getString(R.string.toast_add_device_added), Toast.LENGTH_SHORT).show();
                                        } else if ("hardidinvalid".equals(resultCode)) {
                                            Toast.makeText(mContext, getString(R.string.toast_add_device_illegal_hardid), Toast.LENGTH_SHORT).show();
                                        } else if ("login".equals(resultCode)) {
                                            relogin();
                                        } else {
                                            Toast.makeText(mContext, getString(R.string.toast_add_device_fail), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(mContext, getString(R.string.toast_add_device_fail), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                AppLogger.i(LOG_TAG, "onError called!");
                                removeLoad();
                            }

                            @Override
                            public void onRequestBefore() {
                                AppLogger.i(LOG_TAG, "onRequestBefore called!");
                                addLoad(getString(R.string.pd_add_device));
                            }
                        });
                    }
                })
                .negativeText(R.string.cancel)
                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                        // Declining to add the device still opens the parameter groups when
                        // nextType is 0; the energy flow stops here.
                        if (nextType == 0) {
                            getConfigList();
                        }
                    }
                })
                .autoDismiss(false)
                .show();
    }

    private void remoteOnOff() {
        // Polling pauses while the choice dialog is open. It restarts 200 ms after the dialog
        // closes.
        mHandler.removeCallbacks(runnable);
        // Assumes the power parameter exists. The button checks isSupportSwitch before calling
        // this.
        final ApiDeviceParamVo powerSwitchParamVo = coldStorageParamVo.getApiDeviceParamVo();
        final String[] options = powerSwitchParamVo.getOptions();
        // Dialog rows match options by index. An option without ':' or with two characters or
        // fewer leaves its row name null.
        String[] names = new String[options.length];
        for (int j = 0; j < options.length; j++) {
            String option = options[j];
            if (option != null && option.contains(":") && option.length() > 2) {
                String[] old = option.split(":");
                names[j] = old[1];
            }
        }
        // Preselects the row of the device's current value. A value matching no option gives -1,
        // so no row starts selected.
        int optionKey = getOptionKey(options, Double.parseDouble(String.valueOf(powerSwitchParamVo.getValue())));
        com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title(powerSwitchParamVo.getLabel())
                .items(names)
                .itemsColorRes(R.color.colorPrimary)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(optionKey, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which is negative when the callback fires with no row selected, for
                        // instance when confirming with nothing chosen.
                        if (which < 0) {
                            Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                        } else {
                            String option = options[which];
                            // Falls back to raw value 0 when the chosen option has no ':'.
                            setValue = "0";
                            if (option != null && option.contains(":")) {
                                String[] old = option.split(":");
                                setValue = old[0];
                            }
                            dialog.dismiss();
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
                            mProgressDialog.show();
                            // Writes the chosen raw value to the power register. The reply is a
                            // set acknowledgement that goes through DEVICE_SET_SUCCESS or
                            // DEVICE_SET_FAILED.
                            byte[] sendData = BleControllerParse.getSet(coldStorageParamVo.getApiDeviceParamVo().getKey(), Integer.parseInt(setValue));
                            if (sendData(device.getMac(), sendData)) {
                                // Set only after a successful write, so the acknowledgement knows
                                // to redraw the power state from setValue.
                                setRemoteType = setRemoteSwitch;
                                AppLogger.i(LOG_TAG, "send remoteOnOff -> " + ByteUtils.toHexString(sendData));
                                mHandler.removeCallbacks(runnable);
                                mHandler.postDelayed(runnable, 200);
                            } else {
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The dialog is closed by hand above, so false is returned.
                        return false;
                    }
                }).positiveText(R.string.dialog_set).negativeText(R.string.cancel)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Any way of closing the dialog, including cancel, restarts polling after
                        // 200 ms.
                        mHandler.removeCallbacks(runnable);
                        mHandler.postDelayed(runnable, 200);
                    }
                })
                .show();
    }

    private void remoteSaveEnergy() {
        // Works like remoteOnOff for the energy parameter, except that polling is not paused and
        // the chosen option's name decides openSaveEnergy.
        final ApiDeviceParamVo saveEnergyParamVo = coldStorageParamVo.getApiSaveEnergyParamVo();
        final String[] options = saveEnergyParamVo.getOptions();
        String[] names = new String[options.length];
        for (int j = 0; j < options.length; j++) {
            String option = options[j];
            if (option != null && option.contains(":") && option.length() > 2) {
                String[] old = option.split(":");
                names[j] = old[1];
            }
        }
        int optionKey = getOptionKey(options, Double.parseDouble(String.valueOf(saveEnergyParamVo.getValue())));
        com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title(saveEnergyParamVo.getLabel())
                .items(names)
                .itemsColorRes(R.color.colorPrimary)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(optionKey, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which < 0) {
                            Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                        } else {
                            String option = options[which];
                            setValue = "0";
                            String name = "";
                            if (option != null && option.contains(":")) {
                                String[] old = option.split(":");
                                setValue = old[0];
                                name = old[1];
                            }
                            dialog.dismiss();
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
                            mProgressDialog.show();
                            byte[] sendData = BleControllerParse.getSet(coldStorageParamVo.getApiSaveEnergyParamVo().getKey(), Integer.parseInt(setValue));
                            if (sendData(device.getMac(), sendData)) {
                                setRemoteType = setSaveEnergy;
                                // Whether energy saving is being turned on decides, after
                                // acknowledgement, if the energy settings prompt appears.
                                if (!TextUtils.isEmpty(name) && name.equals(getString(R.string.energy_save_on))) {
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
                }).positiveText(R.string.dialog_set).negativeText(R.string.cancel)
                .show();
    }

    private boolean sendData(String mac, byte[] data) {
        // Writes go to characteristic fff2 of service fff0, while replies arrive as notifications
        // on fff1, which onMtuChanged enables. true only means BleManager accepted the write; the
        // device's answer comes later through onCharacteristicChanged.
        AppLogger.i(LOG_TAG + "_Ble", "send data -> " + ByteUtils.toHexString(data));
        return BleManager.writeCharacteristic(mac, CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                CommonBluetoothUuid.uuidFff2.getUuid().toString(), data);
    }


    @Override
    public void onLeScanStarted() {

    }

    @Override
    public void onLeScan(@Nullable BluetoothDevice device, int rssi, @Nullable byte[] scanRecord) {

    }

    @Override
    public void onLeScanStoped() {

    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        // Connection changes are handled only while this activity is in the foreground.
        if (ActivityUtil.isForeground(this)) {
            if (status == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message message = new Message();
                message.what = DEVICE_DISCONNECTED;
                message.obj = device;
                // Disconnects are handled one second later in handleCallBack, which decides
                // between reconnecting and closing the screen.
                mHandler.sendMessageDelayed(message, 1000);
            } else if (status == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (status == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message message = new Message();
                message.what = DEVICE_CONNECTED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1000);
            } else if (status == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int status, int mtu) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null
                    && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                // Notifications are enabled once the MTU exchange requested in
                // onServicesDiscovered has completed. The device is treated as online two seconds
                // later through DEVICE_SERVICES_DISCOVERED, which also starts polling.
                BleManager.enableNotify(device.getAddress(), CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFff1.getUuid().toString());
                Message message = new Message();
                message.what = DEVICE_SERVICES_DISCOVERED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 2000);
            }
        }
    }

    @Override
    public void retrieveConnectedDevices() {

    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null
                    && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                // Requests a 500-byte MTU; the setup continues in onMtuChanged once the exchange
                // reports back.
                boolean setMtu = BleManager.service.requestMtu(device.getAddress(), 500);
                AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu" + String.valueOf(setMtu));
            }
        }
    }
    /**
     * Reconnect attempts since the last disconnect; at 3 or more a disconnect closes the screen.
     * It is set to 3 once connected and on a chosen disconnect, so retries happen only before the
     * first successful setup.
     */
    private int reconnectCount = 0;

    @Override
    public void onCharacteristicChanged(String mac, byte[] data) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG + "_Ble", "receive data -> " + ByteUtils.toHexString(data));
            // Any notification closes the loading dialog.
            removeLoad();
            Message message = new Message();
            // Byte 1 is the function code that decides how the frame is routed.
            byte action = data[1];
            // Read reply: tagged with the current readType and handled after 100 ms. A reply
            // arriving after readType has moved on would be parsed as the wrong group.
            if (action == 0x03) {
                message.what = readType;
                message.obj = mac;
                Bundle bundle = new Bundle();
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
                message.setData(bundle);
                mHandler.sendMessageDelayed(message, 100);
            } else if (action == 0x06 && data.length == 8) {
                message.what = DEVICE_SET_SUCCESS;
                message.obj = mac;
                Bundle bundle = new Bundle();
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
                message.setData(bundle);
                if (setTimeType > 0) {
                    mHandler.sendMessageDelayed(message, 200);
                } else {
                    mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
                }
            } else {
                // Codes above 0x80 are error or storage replies. For 180, 184 and 185, a 6-byte
                // frame means failure and a longer one carries data; other codes count as a failed
                // set only when the frame is 5 bytes, and are otherwise dropped.
                if (ByteUtils.toUnsignedInt(action) > 0x80) {
                    // 180 is the first storage read sent by the data button. Its reply supplies
                    // the record length.
                    if (ByteUtils.toUnsignedInt(data[1]) == 180) {
                        //参数读取
                        if (data.length == 6) {
                            message.what = RECEIVE_READ_PARAM_DATA_FAILED;
                            message.obj = mac;
                            mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
                        } else {
                            message.what = RECEIVE_READ_PARAM_DATA_SUCCESS;
                            message.obj = mac;
                            Bundle bundle = new Bundle();
                            bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
                            message.setData(bundle);
                            mHandler.sendMessageDelayed(message, 200);
                        }
                    } else if (ByteUtils.toUnsignedInt(data[1]) == 185) {
                        //统计数据读取
                        if (data.length == 6) {
                            // 185 is the second storage read. A 6-byte reply ends the download
                            // before any record is read.
                            message.what = RECEIVE_READ_STATISTICS_DATA_FAILED;
                            message.obj = mac;
                            mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
                        } else {
                            message.what = RECEIVE_READ_STATISTICS_DATA_SUCCESS;
                            message.obj = mac;
                            Bundle bundle = new Bundle();
                            bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
                            message.setData(bundle);
                            mHandler.sendMessageDelayed(message, 200);
                        }
                    } else if (ByteUtils.toUnsignedInt(data[1]) == 184) {
                        //记录数据读取
                        if (data.length == 6) {
                            // 184 pages carry record bytes. A failure during the page chain closes
                            // the progress dialog and restarts polling.
                            message.what = RECEIVE_READ_DATA_FAILED;
                            message.obj = mac;
                            mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
                        } else {
                            message.what = RECEIVE_READ_DATA;
                            message.obj = mac;
                            Bundle bundle = new Bundle();
                            bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
                            message.setData(bundle);
                            mHandler.sendMessageDelayed(message, 200);
                        }
                    } else {
                        // A 5-byte reply to an unknown code is treated as a rejected setting.
                        if (data.length == 5) {
                            message.what = DEVICE_SET_FAILED;
                            message.obj = mac;
                            mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
                        }
                    }
                }
            }
        }
    }

    private Runnable runnable = new Runnable() {
        // Starts one poll cycle: it sends the read for the first group with a non-zero count and
        // reschedules itself. The remaining groups are requested one after another as replies
        // reach handleCallBack. When the device is not connected or not online it neither reads
        // nor reschedules, so polling stays stopped until something posts it again.
        @Override
        public void run() {
            List<String> connectedDevices = BleManager.getConnectedDevices();
            if (connectedDevices != null && connectedDevices.contains(device.getMac()) && device.isOnline()) {
                if (intCount > 0) {
                    // readType is set before the write because the reply is labelled with it in
                    // onCharacteristicChanged.
                    readType = 1;
                    byte[] intData = BleControllerParse.getRead(1, intCount);
                    sendData(device.getMac(), intData);
                } else if (int2Count > 0) {
                    readType = 2;
                    byte[] int2Data = BleControllerParse.getRead(2, int2Count);
                    sendData(device.getMac(), int2Data);
                } else if (bitCount > 0) {
                    readType = 3;
                    byte[] bitData = BleControllerParse.getRead(3, bitCount);
                    sendData(device.getMac(), bitData);
                } else if (enumCount > 0) {
                    readType = 4;
                    byte[] enumData1 = BleControllerParse.getRead(4, enumCount);
                    sendData(device.getMac(), enumData1);
                }
                // The next cycle is scheduled 6 s after this one starts, whether or not its
                // replies have come in.
                mHandler.postDelayed(this, TIMER_INTERVALS);
            }
        }
    };

    @Override
    public void handleCallBack(Message msg) {
        // Runs on mHandler. Cases 1 to 4 form the group chain int → int2 → bit → enum; each case
        // parses its group and requests the next group with a non-zero count.
        switch (msg.what) {
            case 1:
                // Only case 1 closes the loading dialog. MyThread also posts an empty message 1
                // after parsing, which reaches only this line because msg.obj is null.
                removeLoad();
                if (msg.obj != null) {
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] intData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "receive int_data -> " + ByteUtils.toHexString(intData));
                    parseIntData(intData);
                    // Skips groups with count 0 and goes straight to the next configured one.
                    if (int2Count > 0) {
                        readType = 2;
                        byte[] int2Data = BleControllerParse.getRead(2, int2Count);
                        sendData(device.getMac(), int2Data);
                    } else if (bitCount > 0) {
                        readType = 3;
                        byte[] bitData = BleControllerParse.getRead(3, bitCount);
                        sendData(device.getMac(), bitData);
                    } else if (enumCount > 0) {
                        readType = 4;
                        byte[] enumData = BleControllerParse.getRead(4, enumCount);
                        sendData(device.getMac(), enumData);
                    }
                }
                break;
            case 2:
                if (msg.obj != null) {
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] int2Data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "receive int2_data -> " + ByteUtils.toHexString(int2Data));
                    parseInt2Data(int2Data);
                    if (bitCount > 0) {
                        readType = 3;
                        byte[] bitData = BleControllerParse.getRead(3, bitCount);
                        sendData(device.getMac(), bitData);
                    } else if (enumCount > 0) {
                        readType = 4;
                        byte[] enumData = BleControllerParse.getRead(4, enumCount);
                        sendData(device.getMac(), enumData);
                    }
                }
                break;
            case 3:
                if (msg.obj != null) {
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] bitData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "receive bit_data -> " + ByteUtils.toHexString(bitData));
                    parseBitData(bitData);
                    // Only the enum group can follow the bit group.
                    if (enumCount > 0) {
                        readType = 4;
                        byte[] enumData = BleControllerParse.getRead(4, enumCount);
                        sendData(device.getMac(), enumData);
                    }
                }
                break;
            case 4:
                if (msg.obj != null) {
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] enumData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "receive enum_data -> " + ByteUtils.toHexString(enumData));
                    // The enum group ends the chain; the next cycle starts from runnable.
                    parseEnumData(enumData);
                }
                break;
            case DEVICE_DISCONNECTED:
                BluetoothDevice disDevice = (BluetoothDevice) msg.obj;
                // Only a disconnect of this screen's device counts.
                if (device.getMac().equals(disDevice.getAddress())) {
                    device.setOnline(false);
                    tv_online.setText(R.string.off_line);
                    tv_online.setTextColor(getResources().getColor(R.color.gray));
                    iv_wifi_status.setImageResource(R.mipmap.ic_ble_disconnected);
                    iv_device_status.setVisibility(View.GONE);
                    tv_device_status.setVisibility(View.GONE);
                    tv_alarm.setVisibility(View.INVISIBLE);
                    // Up to three reconnects are tried, each waiting for its own disconnect or
                    // successful setup. After that, the loading dialog closes and the screen
                    // finishes.
                    if (reconnectCount < 3) {
                        AppLogger.e(LOG_TAG, "连接设备 Mac：" + device.getMac());
                        BleManager.connect(device.getMac());
                        reconnectCount++;
                        AppLogger.e(LOG_TAG, "开始第" + reconnectCount + "次重连");
                    } else {
                        removeLoad();
                        String toastMessage = "";
                        // A chosen disconnect gets the conn_closed toast; otherwise connecting is
                        // reported as failed.
                        if (setDisconnected) {
                            toastMessage = getString(R.string.conn_closed);
                            setDisconnected = false;
                        } else {
                            toastMessage = getString(R.string.toast_connect_fail);
                        }
                        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                break;
            case DEVICE_SERVICES_DISCOVERED:
                // Set to 3 so that a later disconnect closes the screen instead of retrying.
                reconnectCount = 3;
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // runnable is only queued here. It runs after this message has finished, so it
                // already sees the device set online a few lines below.
                mHandler.removeCallbacks(runnable);
                mHandler.post(runnable);
                device.setOnline(true);
                tv_online.setText(R.string.on_line);
                tv_online.setTextColor(getResources().getColor(R.color.green));
                iv_wifi_status.setImageResource(R.mipmap.ic_ble_connected);
                break;
            case RECEIVE_READ_PARAM_DATA_SUCCESS:
                if (msg.obj != null) {
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "receive run_param_data -> " + ByteUtils.toHexString(data));
                    // The record length in bytes is read from bytes 9–10 of the reply as an
                    // unsigned short.
                    oneDataLength = ByteUtils.toUnsignedShort(new byte[]{data[9], data[10]});
                    AppLogger.i(LOG_TAG, "数据宽度 -> " + oneDataLength);
                    // Step two: read the statistics block with code 185 to learn how many records
                    // are stored.
                    byte[] getRecordByte = BleControllerParse.getReadStorage(185, 5);
                    sendData(device.getMac(), getRecordByte);
                }
                break;
            case RECEIVE_READ_STATISTICS_DATA_SUCCESS:
                // The spinner from the data button closes here; from now on readingDataDialog
                // shows progress.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (msg.obj != null) {
                    String mac = (String) msg.obj;
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] statisticsData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "receive statistics_data -> " + ByteUtils.toHexString(statisticsData));
                    // The record count sits in bytes 8–11 of the statistics reply.
                    dataCount = ByteUtils.toInt(new byte[]{statisticsData[8], statisticsData[9], statisticsData[10], statisticsData[11]});
                    AppLogger.i(LOG_TAG, "记录数据条数 -> " + dataCount);
                    if (dataCount > 0) {
                        readingDataDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                                .title(R.string.dialog_logger_title_read_data)
                                .content(R.string.dialog_logger_content_read_data)
                                .progress(false, dataCount, true)
                                .cancelable(false)
                                .negativeText(R.string.label_cancel)
                                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Cancelling only restarts polling; a page reply already
                                        // on its way is still added to dataArray.
                                        dialog.cancel();
                                        mHandler.removeCallbacks(runnable);
                                        mHandler.post(runnable);
                                    }
                                })
                                .show();
                        // Drops records from an earlier download.
                        dataArray.clear();
                        byte[] packageBytes = new byte[9];
                        int num;
                        // First page size in bytes: with oneDataLength 19 and 12 records, the
                        // first page asks for 5 * 19 = 95 bytes; with 3 records, 3 * 19 = 57.
                        if (dataCount > onePackageCount) {
                            num = onePackageCount * oneDataLength;
                        } else {
                            num = dataCount * oneDataLength;
                        }
                        byte[] size = ByteUtils.toTwoBytes(num);
                        // Page request frame: byte 0 is 0x01, byte 1 function 184, byte 2 0x06,
                        // bytes 3–6 the start address (fixed here for the first page), and bytes
                        // 7–8 the byte count.
                        packageBytes[0] = 0x01;
                        packageBytes[1] = ByteUtils.toByte(184);
                        packageBytes[2] = 0x06;
                        packageBytes[3] = 0x00;
                        packageBytes[4] = 0x05;
                        packageBytes[5] = ByteUtils.toByte(160);
                        packageBytes[6] = 0x00;
                        packageBytes[7] = size[0];
                        packageBytes[8] = size[1];
                        // The two bytes from BleControllerCRC.getCRC are appended, giving the
                        // 11-byte frame that is sent.
                        byte[] readDataBytes = BleControllerCRC.getCRC(packageBytes);
                        byte[] readyRecordDataByte = new byte[11];
                        for (int i = 0; i < 9; i++) {
                            readyRecordDataByte[i] = packageBytes[i];
                        }
                        readyRecordDataByte[9] = readDataBytes[0];
                        readyRecordDataByte[10] = readDataBytes[1];
                        boolean success = sendData(mac, readyRecordDataByte);
                        if (success) {
                            // Progress counts records; the dialog's maximum is dataCount.
                            readingDataDialog.incrementProgress(onePackageCount);
                        } else {
                            readingDataDialog.cancel();
                            // A failed write cancels the download and drops the connection;
                            // DEVICE_DISCONNECTED then decides what follows.
                            BleConnectionManager.disconnect(mac);
                        }
                    } else {
                        // No records: polling resumes and a toast reports no data.
                        mHandler.removeCallbacks(runnable);
                        mHandler.post(runnable);
                        Toast.makeText(mContext, R.string.tv_no_data, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case RECEIVE_READ_DATA:
                if (msg.obj != null) {
                    String readMac = (String) msg.obj;
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] record = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "generated data -> " + ByteUtils.toHexString(record));
                    // Replies shorter than 10 bytes are ignored, and the download waits for
                    // another page.
                    if (record.length >= 10) {
                        // Keeps bytes 7 up to the last two. A 104-byte reply for a 95-byte page
                        // yields bytes 7 to 101, exactly 95 data bytes.
                        for (int i = 7; i < record.length - 2; i++) {
                            byte data = record[i];
                            dataArray.add(data);
                        }
                        // Whole records collected so far, by integer division. 95 bytes at 19 per
                        // record is 5, compared with dataCount.
                        if (dataArray.size() / oneDataLength < dataCount) {
                            // The next address is the start address echoed in bytes 3–6 plus one
                            // full page, oneDataLength * 5.
                            int startAddress = ByteUtils.toInt(new byte[]{record[3], record[4], record[5], record[6]}) + (oneDataLength * onePackageCount);
                            byte[] addressByte = ByteUtils.toFourBytes(startAddress);
                            byte[] packageBytes = new byte[9];
                            // Worked example with 12 records of 19 bytes: after 5 records, 5 + 5
                            // <= 12, so another full page of 95 bytes; after 10, 10 + 5 > 12, so
                            // the else branch asks for (12 - 10) * 19 = 38 bytes.
                            if ((dataArray.size() / oneDataLength + onePackageCount) <= dataCount) {
                                int num = oneDataLength * onePackageCount;
                                byte[] size = ByteUtils.toTwoBytes(num);
                                packageBytes[0] = 0x01;
                                packageBytes[1] = ByteUtils.toByte(184);
                                packageBytes[2] = 0x06;
                                packageBytes[3] = addressByte[0];
                                packageBytes[4] = addressByte[1];
                                packageBytes[5] = addressByte[2];
                                packageBytes[6] = addressByte[3];
                                packageBytes[7] = size[0];
                                packageBytes[8] = size[1];
                                byte[] readDataBytes = BleControllerCRC.getCRC(packageBytes);
                                byte[] readyRecordDataByte = new byte[11];
                                for (int i = 0; i < 9; i++) {
                                    readyRecordDataByte[i] = packageBytes[i];
                                }
                                readyRecordDataByte[9] = readDataBytes[0];
                                readyRecordDataByte[10] = readDataBytes[1];
                                boolean success = sendData(readMac, readyRecordDataByte);
                                if (success) {
                                    readingDataDialog.incrementProgress(onePackageCount);
                                } else {
                                    readingDataDialog.cancel();
                                    BleConnectionManager.disconnect(readMac);
                                }
                            } else {
                                // Last, shorter page: only the records still missing, times the
                                // record length.
                                int num = (dataCount - dataArray.size() / oneDataLength) * oneDataLength;
                                byte[] size = ByteUtils.toTwoBytes(num);
                                packageBytes[0] = 0x01;
                                packageBytes[1] = ByteUtils.toByte(184);
                                packageBytes[2] = 0x06;
                                packageBytes[3] = addressByte[0];
                                packageBytes[4] = addressByte[1];
                                packageBytes[5] = addressByte[2];
                                packageBytes[6] = addressByte[3];
                                packageBytes[7] = size[0];
                                packageBytes[8] = size[1];
                                byte[] readDataBytes = BleControllerCRC.getCRC(packageBytes);
                                byte[] readyRecordDataByte = new byte[11];
                                for (int i = 0; i < 9; i++) {
                                    readyRecordDataByte[i] = packageBytes[i];
                                }
                                readyRecordDataByte[9] = readDataBytes[0];
                                readyRecordDataByte[10] = readDataBytes[1];
                                boolean success = sendData(readMac, readyRecordDataByte);
                                if (success) {
                                    // Unlike the full-page branch, progress here grows by the byte
                                    // count num rather than a record count.
                                    readingDataDialog.incrementProgress(num);
                                } else {
                                    readingDataDialog.cancel();
                                }
                            }
                        } else {
                            // All records are in: the bar is filled to its maximum and closed, and
                            // the parse spinner shows while MyThread decodes the bytes.
                            readingDataDialog.setContent(R.string.dialog_logger_read_ok);
                            readingDataDialog.incrementProgress(readingDataDialog.getMaxProgress() - readingDataDialog.getCurrentProgress());
                            readingDataDialog.cancel();
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setMessage(getString(R.string.pd_logger_parse_data));
                            mProgressDialog.show();
                            new MyThread().start();
                        }
                    }
                }
                break;
            case DOWNLOAD_SUCCESS_OPEN:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // msg.obj is the downloaded file passed from the download thread.
                File file = (File) msg.obj;
                IntentUtil.toFileActivity(mContext, file.getPath());
                break;
            case DOWNLOAD_ERROR:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                break;
            case RECEIVE_READ_DATA_FAILED:
                if (readingDataDialog != null && readingDataDialog.isShowing()) {
                    readingDataDialog.dismiss();
                }
                // After a failed page read, polling resumes, which the data button had paused.
                mHandler.removeCallbacks(runnable);
                mHandler.post(runnable);
                Toast.makeText(mContext, "读取记录数据失败！", Toast.LENGTH_SHORT).show();
                break;
            case RECEIVE_READ_PARAM_DATA_FAILED:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A failed first storage read also ends the download and resumes polling.
                mHandler.removeCallbacks(runnable);
                mHandler.post(runnable);
                Toast.makeText(mContext, "读取运行参数失败！", Toast.LENGTH_SHORT).show();
                break;
            case RECEIVE_READ_STATISTICS_DATA_FAILED:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A failed statistics read ends the download the same way.
                mHandler.removeCallbacks(runnable);
                mHandler.post(runnable);
                Toast.makeText(mContext, "读取统计数据失败！", Toast.LENGTH_SHORT).show();
                break;
            case DEVICE_SET_SUCCESS:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // bundle is declared at switch level and is visible in later cases.
                Bundle bundle = msg.getData();
                if (bundle == null) {
                    AppLogger.e(LOG_TAG, "has no received data!");
                    return;
                }
                byte[] data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                AppLogger.i(LOG_TAG, "receive set_data -> " + ByteUtils.toHexString(data));
                // Clock-sync chain: each acknowledged write sends the next unit and advances
                // setTimeType, second → minute → hour → day → month → year → 0. If the next unit's
                // label is missing from configList, nothing is sent and setTimeType keeps its
                // value.
                switch (setTimeType) {
                    case setSecond:
                        for (int i = 0; i < configList.size(); i++) {
                            ApiDeviceTypeParamVo apiParamVo = configList.get(i);
                            if (apiParamVo.getLabel().equals(getString(R.string.syn_time_minute))) {
                                setTimeType = setMinutes;
                                byte[] enumSetData = BleControllerParse.getSet(apiParamVo.getKey(), Calendar.getInstance().get(Calendar.MINUTE));
                                sendData(device.getMac(), enumSetData);
                                break;
                            }
                        }
                        break;
                    case setMinutes:
                        for (int i = 0; i < configList.size(); i++) {
                            ApiDeviceTypeParamVo apiParamVo = configList.get(i);
                            if (apiParamVo.getLabel().equals(getString(R.string.syn_time_hour))) {
                                setTimeType = setHour;
                                byte[] enumSetData = BleControllerParse.getSet(apiParamVo.getKey(), Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                                sendData(device.getMac(), enumSetData);
                                break;
                            }
                        }
                        break;
                    case setHour:
                        for (int i = 0; i < configList.size(); i++) {
                            ApiDeviceTypeParamVo apiParamVo = configList.get(i);
                            if (apiParamVo.getLabel().equals(getString(R.string.syn_time_day))) {
                                setTimeType = setDay;
                                byte[] enumSetData = BleControllerParse.getSet(apiParamVo.getKey(), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                                sendData(device.getMac(), enumSetData);
                                break;
                            }
                        }
                        break;
                    case setDay:
                        for (int i = 0; i < configList.size(); i++) {
                            ApiDeviceTypeParamVo apiParamVo = configList.get(i);
                            if (apiParamVo.getLabel().equals(getString(R.string.syn_time_month))) {
                                setTimeType = setMonth;
                                // Calendar.MONTH is zero-based, so 1 is added; January is sent as
                                // 1.
                                byte[] enumSetData = BleControllerParse.getSet(apiParamVo.getKey(), (Calendar.getInstance().get(Calendar.MONTH) + 1));
                                sendData(device.getMac(), enumSetData);
                                break;
                            }
                        }
                        break;
                    case setMonth:
                        for (int i = 0; i < configList.size(); i++) {
                            ApiDeviceTypeParamVo apiParamVo = configList.get(i);
                            if (apiParamVo.getLabel().equals(getString(R.string.syn_time_year))) {
                                setTimeType = setYear;
                                // The year is sent as its last two digits by subtracting 2000.
                                byte[] enumSetData = BleControllerParse.getSet(apiParamVo.getKey(), (Calendar.getInstance().get(Calendar.YEAR) - 2000));
                                sendData(device.getMac(), enumSetData);
                                break;
                            }
                        }
                        break;
                    case setYear:
                        // Year acknowledged: the sync is complete and later acknowledgements use
                        // the normal 2 s delay.
                        setTimeType = 0;
                        break;
                }
                // The power state is redrawn from setValue right away instead of waiting for the
                // next enum poll; setRemoteType is reset so a later acknowledgement does not
                // repeat this.
                if (setRemoteType == setRemoteSwitch) {
                    setRemoteType = 0;
                    double value = Double.parseDouble(setValue);
                    String optionValue = getOptionValue(coldStorageParamVo.getApiDeviceParamVo().getOptions(), value);
                    //设置开关状态
                    if (optionValue.equals(getString(R.string.switch_on))) {
                        tv_device_on.setText(R.string.switch_powered_on);
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_on);
                    } else if (optionValue.equals(getString(R.string.switch_off))) {
                        tv_device_on.setText(R.string.switch_shut_down);
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_off);
                    } else if (optionValue.equals(getString(R.string.switch_pause))) {
                        tv_device_on.setText(R.string.switch_paused);
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_pause);
                    }
                    Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                } else if (setRemoteType == setSaveEnergy) {
                    setRemoteType = 0;
                    // Turning energy saving on offers to open the energy settings screen with the
                    // merged parameters; turning it off shows nothing more.
                    if (openSaveEnergy) {
                        com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                                .title(R.string.dialog_title_energy)
                                .content(R.string.dialog_content_energy_set)
                                .positiveText(R.string.label_confirm)
                                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("device", device);
                                        map.put("param", BleConParameterParse.getNewParamList(configList, allMap));
                                        map.put("temperatureUnit", coldStorageParamVo.getTemperatureUnit());
                                        IntentUtil.startActivity(mContext, BleSetSaveEnergyActivity.class, map);
                                    }
                                })
                                .negativeText(R.string.label_cancel)
                                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                });
                        dialog.show();
                    }
                }
                break;
            case DEVICE_SET_FAILED:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A rejected setting gets a toast. setRemoteType and setTimeType are not reset
                // here.
                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
                break;
            case PARSE_DATA_OK:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // The records are not passed along; the data screen opens after MyThread has
                // written them to the "dataDetails" preference.
                IntentUtil.startActivity(mContext, BleControllerDataActivity.class);
                break;
        }
    }

    /**
     * Decodes dataArray on a worker thread: it copies the bytes, clears dataArray and the old
     * "dataDetails" preference, walks the copy in steps of oneDataLength, stores the list as JSON
     * under "dataDetails" and posts PARSE_DATA_OK. Each record needs at least 19 bytes; bytes past
     * offset 18 are skipped.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            List<BleControllerDataBean> dataList = new ArrayList<>();
            int arrayLength = dataArray.size();
            // Copied into a byte array so that dataArray can be cleared before the slower
            // decoding.
            byte[] readRecordDataByte = new byte[arrayLength];
            for (int i = 0; i < arrayLength; i++) {
                readRecordDataByte[i] = dataArray.get(i);
            }
            PreferenceUtils.removePreference(mContext, "dataDetails");
            dataArray.clear();
            // Record layout at offset i: bytes 0–4 are year minus 2000, month, day, hour and
            // minute, followed by seven signed 16-bit readings at offsets 5–18.
            for (int i = 0; i < arrayLength; i += oneDataLength) {
                String recordTime = "";
                //年
                int year = 2000 + ByteUtils.toUnsignedInt(readRecordDataByte[i]);
                //月
                int month = ByteUtils.toUnsignedInt(readRecordDataByte[i + 1]);
                String monthString;
                // Pads to two digits, so month 3 becomes "03". Day, hour and minute below are
                // padded the same way.
                if (month < 10) {
                    monthString = "0" + String.valueOf(month);
                } else {
                    monthString = String.valueOf(month);
                }
                //日
                int day = ByteUtils.toUnsignedInt(readRecordDataByte[i + 2]);
                String dayString;
                if (day < 10) {
                    dayString = "0" + String.valueOf(day);
                } else {
                    dayString = String.valueOf(day);
                }
                //时
                int hour = ByteUtils.toUnsignedInt(readRecordDataByte[i + 3]);
                String hourString;
                if (hour < 10) {
                    hourString = "0" + String.valueOf(hour);
                } else {
                    hourString = String.valueOf(hour);
                }
                //分
                int minute = ByteUtils.toUnsignedInt(readRecordDataByte[i + 4]);
                String minuteString;
                if (minute < 10) {
                    minuteString = "0" + String.valueOf(minute);
                } else {
                    minuteString = String.valueOf(minute);
                }
                // Produces "yyyy-MM-dd HH:mm" from the padded parts.
                recordTime = new StringBuffer().append(year).append("-").append(monthString)
                        .append("-").append(dayString).append(" ")
                        .append(hourString).append(":").append(minuteString)
                        .toString();
                BleControllerDataBean bleControllerDataBean = new BleControllerDataBean();
                bleControllerDataBean.setTime(recordTime);

                List<BleControllerDataBean.BleControllerProbeBean> probeBeanList = new ArrayList<>();
                //库温
                BleControllerDataBean.BleControllerProbeBean bleControllerMainProbeBean = new BleControllerDataBean.BleControllerProbeBean();
                byte[] mainValue = new byte[]{readRecordDataByte[i + 5], readRecordDataByte[i + 6]};
                // Readings are signed tenths: 0x00EB is 235, giving 23.5, and 0xFF9C is -100,
                // giving -10.0.
                float mainFloat = ByteUtils.toSignedShort(mainValue) / 10f;
                bleControllerMainProbeBean.setProbeName("库温");
                bleControllerMainProbeBean.setProbeValue(mainFloat);
                bleControllerMainProbeBean.setProbeUnit("℃");
                probeBeanList.add(bleControllerMainProbeBean);
                //化霜温度
                BleControllerDataBean.BleControllerProbeBean bleControllerEvaporatorProbeBean = new BleControllerDataBean.BleControllerProbeBean();
                byte[] evaporatorValue = new byte[]{readRecordDataByte[i + 7], readRecordDataByte[i + 8]};
                float evaporatorFloat = ByteUtils.toSignedShort(evaporatorValue) / 10f;
                bleControllerEvaporatorProbeBean.setProbeName("化霜温度");
                bleControllerEvaporatorProbeBean.setProbeValue(evaporatorFloat);
                bleControllerEvaporatorProbeBean.setProbeUnit("℃");
                probeBeanList.add(bleControllerEvaporatorProbeBean);
                //备用传感器温度
                BleControllerDataBean.BleControllerProbeBean bleControllerGasProbeBean = new BleControllerDataBean.BleControllerProbeBean();
                // Third reading: a spare probe temperature in tenths of a degree.
                byte[] gasValue = new byte[]{readRecordDataByte[i + 9], readRecordDataByte[i + 10]};
                float gasFloat = ByteUtils.toSignedShort(gasValue) / 10f;
                bleControllerGasProbeBean.setProbeName("备用传感器温度");
                bleControllerGasProbeBean.setProbeValue(gasFloat);
                bleControllerGasProbeBean.setProbeUnit("℃");
                probeBeanList.add(bleControllerGasProbeBean);
                //三项平均电流
                BleControllerDataBean.BleControllerProbeBean bleControllerThreePhaseCurrentProbeBean = new BleControllerDataBean.BleControllerProbeBean();
                // Current readings in tenths of an ampere follow the three temperatures: average,
                // then phases A, B and C.
                byte[] threePhaseCurrentValue = new byte[]{readRecordDataByte[i + 11], readRecordDataByte[i + 12]};
                float threePhaseCurrentFloat = ByteUtils.toSignedShort(threePhaseCurrentValue) / 10f;
                bleControllerThreePhaseCurrentProbeBean.setProbeName("三项平均电流");
                bleControllerThreePhaseCurrentProbeBean.setProbeValue(threePhaseCurrentFloat);
                bleControllerThreePhaseCurrentProbeBean.setProbeUnit("A");
                probeBeanList.add(bleControllerThreePhaseCurrentProbeBean);
                //A相电流
                BleControllerDataBean.BleControllerProbeBean bleControllerACurrentProbeBean = new BleControllerDataBean.BleControllerProbeBean();
                byte[] aCurrentValue = new byte[]{readRecordDataByte[i + 13], readRecordDataByte[i + 14]};
                float aCurrentFloat = ByteUtils.toSignedShort(aCurrentValue) / 10f;
                bleControllerACurrentProbeBean.setProbeName("A相电流");
                bleControllerACurrentProbeBean.setProbeValue(aCurrentFloat);
                bleControllerACurrentProbeBean.setProbeUnit("A");
                probeBeanList.add(bleControllerACurrentProbeBean);
                //B相电流
                BleControllerDataBean.BleControllerProbeBean bleControllerDCurrentProbeBean = new BleControllerDataBean.BleControllerProbeBean();
                byte[] dCurrentValue = new byte[]{readRecordDataByte[i + 15], readRecordDataByte[i + 16]};
                float dCurrentFloat = ByteUtils.toSignedShort(dCurrentValue) / 10f;
                bleControllerDCurrentProbeBean.setProbeName("B相电流");
                bleControllerDCurrentProbeBean.setProbeValue(dCurrentFloat);
                bleControllerDCurrentProbeBean.setProbeUnit("A");
                probeBeanList.add(bleControllerDCurrentProbeBean);
                //C相电流
                BleControllerDataBean.BleControllerProbeBean bleControllerNCurrentProbeBean = new BleControllerDataBean.BleControllerProbeBean();
                byte[] nCurrentValue = new byte[]{readRecordDataByte[i + 17], readRecordDataByte[i + 18]};
                float nCurrentFloat = ByteUtils.toSignedShort(nCurrentValue) / 10f;
                bleControllerNCurrentProbeBean.setProbeName("C相电流");
                bleControllerNCurrentProbeBean.setProbeValue(nCurrentFloat);
                bleControllerNCurrentProbeBean.setProbeUnit("A");
                probeBeanList.add(bleControllerNCurrentProbeBean);

                bleControllerDataBean.setProbeBeanList(probeBeanList);
                dataList.add(bleControllerDataBean);
            }
            // The whole list becomes one JSON string under "dataDetails", which replaces the
            // preference removed above.
            Gson gson = new Gson();
            String json = gson.toJson(dataList);
            PreferenceUtils.setPrefString(mContext, "dataDetails", json);
            // PARSE_DATA_OK opens the data screen; the empty message 1 that follows only closes
            // the loading dialog in handleCallBack.
            mHandler.sendEmptyMessage(PARSE_DATA_OK);
            mHandler.sendEmptyMessage(1);
        }
    }

}
