/*
 * Lets the user edit a device's night-mode energy-saving settings (a start time, a stop time and
 * one setpoint-change value) and writes each change to the controller over BLE. The parameter list
 * passed in the intent is scanned once by label to pick out the five parameters and their current
 * values, which fill three rows; tapping a row opens a time picker or a number dialog. Each
 * accepted value is scaled, packed by BleControllerParse.getSet and written to characteristic
 * fff2; when the device is not connected, the frame is held in pendingData and a connection is
 * started first. Replies arrive as notifications on fff1, are sorted into success or failure, and
 * are posted with a delay to mHandler. There handleCallBack uses setType to send the minute after
 * the hour and to update the shown text only on success.
 */
package com.torritro.f.ch.bleController.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.util.BleConParameterParse;
import com.torritro.f.ch.bleController.util.BleControllerParse;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.unit.model.ApiDeviceTypeParamVo;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.ByteUtils;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

/**
 * 设置 夜间模式节能设定参数
 */
public class BleSetSaveEnergyActivity extends BaseBTControllerActivity implements OnServicesDiscoveredListener, BleDeviceListener,
        OnMtuChangedListener, OnLeScanListener, OnConnectListener, View.OnClickListener {

    ////////////////////////////////////////////////////////////夜间模式节能
    private static final int setStartHour = 800;
    /**
     * Values 800 to 803 are the states setType takes while a time is written; each picked time
     * goes out as two frames, hour then minute, and handleCallBack reads setType to learn which
     * step a success reply ends.
     */
    private static final int setStartMinute = 801;
    private static final int setStopHour = 802;
    private static final int setStopMinute = 803;
    /**
     * Bundle key under which onCharacteristicChanged attaches the raw reply frame to each posted
     * success or failure message.
     */
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    /**
     * Used for every failure reply and for success replies other than the two hour steps, which
     * are posted after only 200 ms.
     */
    private static final int DEVICE_SETTING_DELAY = 2000;//设置设定值后，延迟返回设置成功或失败的时间
    /**
     * Message codes posted to mHandler: connected and disconnected after 1000 ms from
     * onConnectionStateChange, services discovered after 400 ms from onServicesDiscovered.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    /**
     * The set-failed and set-success codes come from onCharacteristicChanged once it has sorted a
     * notification frame.
     */
    private static final int DEVICE_SET_FAILED = -1;
    private static final int DEVICE_SET_SUCCESS = 210;
    private NavigationBar mNav;
    /**
     * Read from the intent in onCreate; its MAC is the address used for the connected check, for
     * connecting and for every write.
     */
    private BleControllerDevice device;
    /**
     * Suffix shown after the set value; in the edit dialogs it also picks between the 1-suffixed
     * and 17-suffixed descriptions and bounds when a parameter's cfFlag is set.
     */
    private String temperatureUnit;
    private List<ApiDeviceTypeParamVo> deviceParamVoList = new ArrayList<>();
    /**
     * Full parameter list from the intent; initView scans it for the five night-mode parameters,
     * and the edit dialogs search it by key for minKey and maxKey bounds.
     */
    private List<ApiDeviceTypeParamVo> deviceParamVoAllList = new ArrayList<>();
    /**
     * Spinner shown by each setDeviceParam call and dismissed on a failure reply, a failed write,
     * or the last success of a sequence; after the hour success it stays up while the minute is
     * sent.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Which write is in flight: one of setStartHour to setStopMinute during a time change, or 0
     * for the set-value dialog; onCharacteristicChanged reads it to pick the reply delay and
     * handleCallBack reads it to pick the next step.
     */
    private int setType = 0;
    //节能模式
    private LinearLayout ll_set_start_time;
    private LinearLayout ll_set_stop_time;
    private LinearLayout ll_set_value;

    private TextView tv_start_time;
    private TextView tv_stop_time;
    private TextView tv_set_value;
    /**
     * Each parameter object is paired with its current value as display text;
     * getSaveEnergyParamList fills them, and the picker or dialog overwrites the text fields
     * before the device confirms the write.
     */
    private ApiDeviceTypeParamVo startHourParamVo;
    private String startHour;
    private ApiDeviceTypeParamVo startMinuteParamVo;
    private String startMinute;
    private ApiDeviceTypeParamVo stopHourParamVo;
    private String stopHour;
    private ApiDeviceTypeParamVo stopMinuteParamVo;
    private String stopMinute;
    private ApiDeviceTypeParamVo setParamVo;
    private String setValue;
    /**
     * The frame asked for while the device was not connected; it is written once the services are
     * discovered.
     */
    private byte[] pendingData;

    /**
     * Binds the three rows to this activity's onClick, builds the spinner, then fills the row text
     * from the fields set by getSaveEnergyParamList.
     */
    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.title_energy_parameter_set));
        // The spinner is created once here and reused for every write; a touch outside it does not
        // dismiss it.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
        ll_set_start_time = (LinearLayout) findViewById(R.id.ll_set_start_time);
        ll_set_stop_time = (LinearLayout) findViewById(R.id.ll_set_stop_time);
        ll_set_value = (LinearLayout) findViewById(R.id.ll_set_value);

        ll_set_start_time.setOnClickListener(this);
        ll_set_stop_time.setOnClickListener(this);
        ll_set_value.setOnClickListener(this);

        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_stop_time = (TextView) findViewById(R.id.tv_stop_time);
        tv_set_value = (TextView) findViewById(R.id.tv_set_value);

        // Must run before the setText calls below, which read the hour, minute and value fields
        // this scan fills.
        getSaveEnergyParamList(deviceParamVoAllList);
        // With start hour 22 and minute 0, the row reads 22, the hour string, 0 and the minute
        // string, separated by spaces.
        tv_start_time.setText(startHour + " " + getString(R.string.hour) +
                " " + startMinute + " " + getString(R.string.minute));
        tv_stop_time.setText(stopHour + " " + getString(R.string.hour) +
                " " + stopMinute + " " + getString(R.string.minute));
        // The set value already carries its scale's decimals; scale 1 and value 2 show as 2.0
        // followed by the unit.
        tv_set_value.setText(setValue + temperatureUnit);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_set_save_energy);
        device = (BleControllerDevice) getIntent().getSerializableExtra("device");
        deviceParamVoAllList = (List<ApiDeviceTypeParamVo>) getIntent().getSerializableExtra("param");
        deviceParamVoList = BleConParameterParse.getSaveEnergyParamList(deviceParamVoAllList);
        temperatureUnit = getIntent().getStringExtra("temperatureUnit");
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Writes one frame to characteristic fff2 of service fff0 at the given address and returns
     * BleManager's result; callers treat false as an immediate failure, dismissing the spinner and
     * showing a toast.
     */
    private boolean sendData(String address, byte[] data) {
        AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.bytesToHexString(data));
        return BleManager.writeCharacteristic(address, CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                CommonBluetoothUuid.uuidFff2.getUuid().toString(), data);
    }

    @Override
    public void onLeScanStarted() {
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
    }

    @Override
    public void onLeScanStoped() {
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice gatt, int newState) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (ActivityUtil.isForeground(this)) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message message = new Message();
                message.what = DEVICE_DISCONNECTED;
                message.obj = gatt;
                mHandler.sendMessageDelayed(message, 1000L);
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message message = new Message();
                message.what = DEVICE_CONNECTED;
                message.obj = gatt;
                mHandler.sendMessageDelayed(message, 1000L);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice gatt, int mtu, int status) {
    }

    @Override
    public void retrieveConnectedDevices() {
    }

    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            // A failure at any step stops the chain without changing setType or the row text,
            // though the picked hour and minute are already stored in their fields.
            case DEVICE_SET_FAILED:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
                break;
            case DEVICE_SET_SUCCESS:
                switch (setType){
                    // The hour step keeps the spinner up and moves straight on to the matching
                    // minute parameter.
                    case setStartHour:
                        setType=setStartMinute;
                        setDeviceParam(startMinuteParamVo,startMinute);
                        break;
                    case setStartMinute:
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                        tv_start_time.setText(startHour + " " + getString(R.string.hour) +
                                " " + startMinute + " " + getString(R.string.minute));
                        break;
                    case setStopHour:
                        setType=setStopMinute;
                        setDeviceParam(stopMinuteParamVo,stopMinute);
                        break;
                    case setStopMinute:
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                        tv_stop_time.setText(stopHour + " " + getString(R.string.hour) +
                                " " + stopMinute + " " + getString(R.string.minute));
                        break;
                    // 0 is the set-value path chosen in onClick; the edit dialog formatted
                    // setValue before sending, so only the view needs updating.
                    case 0:
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                        //如果设置成功，需要直接更新设计更新的设置参数列表
                        tv_set_value.setText(setValue + temperatureUnit);
                        break;
                }

                break;
            case DEVICE_SERVICES_DISCOVERED:
                // Writes the frame queued by setDeviceParam while disconnected; a failed write
                // ends the step like a failure reply, and the frame is cleared either way so a
                // later discovery does not send it again.
                if (pendingData != null && !sendData(device.getMac(), pendingData)) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
                pendingData = null;
                break;
            // Only shows a toast; it does not touch the spinner or setType.
            case DEVICE_DISCONNECTED:
                Toast.makeText(BleSetSaveEnergyActivity.this, R.string.toast_connect_fail, Toast.LENGTH_SHORT)
                        .show();
                break;
        }

    }


    @Override
    public void onServicesDiscovered(BluetoothDevice gatt, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            // Enables notifications on the RX characteristic
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null
                    && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                //notify方式获取数据
                BleManager.enableNotify(gatt.getAddress(),
                        CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                        CommonBluetoothUuid.uuidFff1.getUuid().toString());
                AppLogger.i(LOG_TAG, "connected and start notify device:" + gatt.getAddress());
                Message message = new Message();
                message.what = DEVICE_SERVICES_DISCOVERED;
                message.obj = gatt;
                mHandler.sendMessageDelayed(message, 400L);
            }
        }
    }

    @Override
    public void onCharacteristicChanged(String deviceAddress, byte[] receivedByteValue) {
        AppLogger.i(LOG_TAG, "onCharacteristicChanged called ,address:" + deviceAddress + ",receiveData:" + ByteUtils.bytesToHexString(receivedByteValue));
        if (!ActivityUtil.isForeground(this)) {
            return;
        }
        Message message = new Message();
        if (receivedByteValue[1] == 0x06 && receivedByteValue.length == 8) {
            message.what = DEVICE_SET_SUCCESS;
            message.obj = deviceAddress;
            Bundle bundle = new Bundle();
            bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receivedByteValue);
            message.setData(bundle);
            // setType is read when the reply arrives: the hour steps post success after 200 ms so
            // the minute frame follows soon, while the minute and set-value steps, which end a
            // sequence, wait DEVICE_SETTING_DELAY.
            if (setType == setStartHour || setType == setStopHour) {
                mHandler.sendMessageDelayed(message, 200);
            } else {
                mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
            }
        } else if (ByteUtils.byteToInt(receivedByteValue[1]) > 0x80//设置失败
                && receivedByteValue.length == 5) {
            message.what = DEVICE_SET_FAILED;
            message.obj = deviceAddress;
            Bundle bundle = new Bundle();
            bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA,
                    receivedByteValue);
            message.setData(bundle);
            mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
        }
    }

    /**
     * Shows the spinner, turns the text into the integer the device expects, packs it with the
     * parameter key, and either writes it now or connects and queues it. Keys from 0x100 up to but
     * not including 0x300 are multiplied by 10 to the power of the scale; others are sent as
     * typed. For example, key 0x120, scale 1 and text 4.5 give 45, while key 0x050 with text 4.5
     * rounds to 5.
     */
    public void setDeviceParam(ApiDeviceTypeParamVo paramVo, String value) {
        // Shown for every frame, including the minute step, while it may still be showing from the
        // hour step.
        mProgressDialog.show();
        //根据key值设置相应的参数
        double setValue;
        if (paramVo.getKey() >= 0x100 && paramVo.getKey() < 0x300) {
            int intPr = (int) Math.pow(10, paramVo.getScale());
            // Double.valueOf throws NumberFormatException on non-numeric text; the callers pass
            // picker text or input the dialog has already parsed.
            setValue = Double.valueOf(value) * intPr;
        } else {
            setValue = Double.valueOf(value);
        }
        // The value is rounded to the nearest integer. For example, 2.57 with scale 1 gives 25.7,
        // which is sent as 26.
        byte[] data = BleControllerParse.getSet(paramVo.getKey(), (int) Math.round(setValue));
        List strings = BleManager.getConnectedDevices();
        // When the device's MAC is not in the connected list, this only starts a connection and
        // keeps the frame, which is written once the services are discovered.
        if (strings != null && strings.contains(device.getMac())) {
            // A failed write dismisses the spinner and shows a toast at once; setType stays as it
            // was set.
            if (!sendData(device.getMac(), data)) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
            }
        } else {
            pendingData = data;
            // Only one frame is held; a second call before discovery replaces it.
            BleManager.connect(device.getMac());
        }
    }


///////////////////////////////////////////////////设定值常规设置/////////////////////////////////////////////////////

    /**
     * 根据设定的参数类型来显示
     *
     * @param deviceParamVo 信息
     */
    public void dialogSetting(ApiDeviceTypeParamVo deviceParamVo) {
        String label = deviceParamVo.getLabel();
        String type = deviceParamVo.getType();
        Object value = deviceParamVo.getValue();
        int scale = deviceParamVo.getScale();
        switch (type) {
            case "INT":
            case "LONG":
                String valueStr = "";
                if (value != null) {
                    double doubleValue = Double.valueOf(value.toString());
                    valueStr = String.format(Locale.US, "%." + scale + "f", doubleValue);
                }
                //如果小数点为0 则弹出int输入框
                if (scale == 0) {
                    editDeviceParamInt(deviceParamVo, valueStr);
                } else {
                    editDeviceParamDouble(deviceParamVo, valueStr);
                }
                break;
        }
    }

    /**
     * 设备参数设定
     *
     * @param deviceParamVo 需要修改的参数对象
     * @param value         设定值
     */
    public void editDeviceParamDouble(final ApiDeviceTypeParamVo deviceParamVo, String value) {
        boolean cfFlag = deviceParamVo.isCfFlag();
        boolean equalMax = deviceParamVo.isEqualMax();
        boolean equalMin = deviceParamVo.isEqualMin();

        String desc = deviceParamVo.getDesc();
        if (cfFlag) {
            if (temperatureUnit.equals("\u2103")) {
                desc = deviceParamVo.getDesc1();
            } else {
                desc = deviceParamVo.getDesc17();
            }
        }
        new MaterialDialog.Builder(mContext)
                .title(deviceParamVo.getLabel())
                .content(desc)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType
                        .TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .input(value, value,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Object minValue = deviceParamVo.getMin();
                                Object minValue1 = deviceParamVo.getMin1();
                                Object minValue17 = deviceParamVo.getMin17();
                                Integer minKey = deviceParamVo.getMinKey();
                                // A positive minKey makes the lower bound the current value of the
                                // parameter with that key in the full list; all three variants
                                // take that same value, so the unit choice does not change it.
                                // When no key matches, the parameter's own bounds stay.
                                if (minKey > 0) {//需要取另外一个控件的值
                                    for (int i = 0; i < deviceParamVoAllList.size(); i++) {
                                        if (minKey.equals(deviceParamVoAllList.get(i).getKey())) {
                                            minValue = deviceParamVoAllList.get(i).getValue();
                                            minValue1 = deviceParamVoAllList.get(i).getValue();
                                            minValue17 = deviceParamVoAllList.get(i).getValue();
                                            break;
                                        }
                                    }
                                }
                                Object maxValue = deviceParamVo.getMax();
                                Object maxValue1 = deviceParamVo.getMax1();
                                Object maxValue17 = deviceParamVo.getMax17();
                                Integer maxKey = deviceParamVo.getMaxKey();
                                if (maxKey > 0) {//需要取另外一个控件的值
                                    for (int i = 0; i < deviceParamVoAllList.size(); i++) {
                                        if (maxKey.equals(deviceParamVoAllList.get(i).getKey())) {
                                            maxValue = deviceParamVoAllList.get(i).getValue();
                                            maxValue1 = deviceParamVoAllList.get(i).getValue();
                                            maxValue17 = deviceParamVoAllList.get(i).getValue();
                                            break;
                                        }
                                    }
                                }
                                // Bounds are parsed from their text form, so each bound in use
                                // must be numeric.
                                double minValueDouble = Double.parseDouble(minValue.toString());
                                double maxValueDouble = Double.parseDouble(maxValue.toString());
                                if (cfFlag) {
                                    if (temperatureUnit.equals("\u2103")) {
                                        minValueDouble = Double.parseDouble(minValue1.toString());
                                        maxValueDouble = Double.parseDouble(maxValue1.toString());
                                    } else {
                                        minValueDouble = Double.parseDouble(minValue17.toString());
                                        maxValueDouble = Double.parseDouble(maxValue17.toString());
                                    }
                                }
                                String value = input.toString();
                                // Length is checked on the trimmed text: more than 10 characters
                                // gives the too-long toast, and blank text gives the empty toast.
                                if (TextUtils.isEmpty(value) || value.trim().length() <= 0 || value.trim().length() > 10) {
                                    if (value.trim().length() > 10) {
                                        Toast.makeText(mContext, R.string
                                                .toast_data_too_long, Toast
                                                .LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, R.string
                                                .toast_data_empty, Toast
                                                .LENGTH_SHORT).show();
                                    }
                                    return;
                                }
                                if (ContainsEmojiEditText.containsEmoji(value)) {
                                    Toast.makeText(mContext, R.string
                                            .toast_no_support_emoji, Toast
                                            .LENGTH_SHORT).show();
                                    return;
                                }
                                double valueDouble;
                                try {
                                    valueDouble = Double.parseDouble(value.trim());
                                } catch (NumberFormatException e) {
                                    Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                //判断输入参数是否合法
                                if (equalMax) {
                                    if (valueDouble > maxValueDouble) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (valueDouble >= maxValueDouble) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                if (equalMin) {
                                    if (valueDouble < minValueDouble) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (valueDouble <= minValueDouble) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                dialog.dismiss();
                                // The field takes the value formatted to the parameter's scale for
                                // display, so 5 with scale 1 becomes 5.0, while the trimmed raw
                                // text is what setDeviceParam scales and sends.
                                setValue = String.format("%." + deviceParamVo.getScale() + "f", valueDouble);
                                setDeviceParam(deviceParamVo, value.trim());
                            }
                        }).positiveText(R.string.dialog_set).negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog,
                                                DialogAction which) {
                                dialog.cancel();
                            }
                        })
                .autoDismiss(false).show();
    }

    /**
     * Same flow and checks as editDeviceParamDouble; only the keyboard differs, offering signed
     * digits without a decimal point. The entry is still parsed as a double and formatted with the
     * parameter's scale.
     */
    public void editDeviceParamInt(final ApiDeviceTypeParamVo deviceParamVo, String value) {
        boolean cfFlag = deviceParamVo.isCfFlag();
        boolean equalMax = deviceParamVo.isEqualMax();
        boolean equalMin = deviceParamVo.isEqualMin();
        String desc = deviceParamVo.getDesc();
        if (cfFlag) {
            if (temperatureUnit.equals("\u2103")) {
                desc = deviceParamVo.getDesc1();
            } else {
                desc = deviceParamVo.getDesc17();
            }
        }
        new MaterialDialog.Builder(mContext)
                .title(deviceParamVo.getLabel())
                .content(desc)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType
                        .TYPE_NUMBER_FLAG_SIGNED)
                .input(value, value,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Object minValue = deviceParamVo.getMin();
                                Object minValue1 = deviceParamVo.getMin1();
                                Object minValue17 = deviceParamVo.getMin17();
                                Integer minKey = deviceParamVo.getMinKey();
                                // Same key lookup as the decimal dialog: a positive minKey or
                                // maxKey takes its bound from the matching parameter's current
                                // value in the full list.
                                if (minKey > 0) {//需要取另外一个控件的值
                                    for (int i = 0; i < deviceParamVoAllList.size(); i++) {
                                        if (minKey.equals(deviceParamVoAllList.get(i).getKey())) {
                                            minValue = deviceParamVoAllList.get(i).getValue();
                                            minValue1 = deviceParamVoAllList.get(i).getValue();
                                            minValue17 = deviceParamVoAllList.get(i).getValue();
                                            break;
                                        }
                                    }
                                }
                                Object maxValue = deviceParamVo.getMax();
                                Object maxValue1 = deviceParamVo.getMax1();
                                Object maxValue17 = deviceParamVo.getMax17();
                                Integer maxKey = deviceParamVo.getMaxKey();
                                if (maxKey > 0) {//需要取另外一个控件的值
                                    for (int i = 0; i < deviceParamVoAllList.size(); i++) {
                                        if (maxKey.equals(deviceParamVoAllList.get(i).getKey())) {
                                            maxValue = deviceParamVoAllList.get(i).getValue();
                                            maxValue1 = deviceParamVoAllList.get(i).getValue();
                                            maxValue17 = deviceParamVoAllList.get(i).getValue();
                                            break;
                                        }
                                    }
                                }
                                double minValueDouble = Double.parseDouble(minValue.toString());
                                double maxValueDouble = Double.parseDouble(maxValue.toString());
                                if (cfFlag) {
                                    if (temperatureUnit.equals("\u2103")) {
                                        minValueDouble = Double.parseDouble(minValue1.toString());
                                        maxValueDouble = Double.parseDouble(maxValue1.toString());
                                    } else {
                                        minValueDouble = Double.parseDouble(minValue17.toString());
                                        maxValueDouble = Double.parseDouble(maxValue17.toString());
                                    }
                                }
                                String value = input.toString();
                                if (TextUtils.isEmpty(value) || value.trim().length() <= 0 || value.trim().length() > 10) {
                                    if (value.trim().length() > 10) {
                                        Toast.makeText(mContext, R.string
                                                .toast_data_too_long, Toast
                                                .LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, R.string
                                                .toast_data_empty, Toast
                                                .LENGTH_SHORT).show();
                                    }
                                    return;
                                }
                                if (ContainsEmojiEditText.containsEmoji(value)) {
                                    Toast.makeText(mContext, R.string
                                            .toast_no_support_emoji, Toast
                                            .LENGTH_SHORT).show();
                                    return;
                                }
                                double valueDouble;
                                try {
                                    valueDouble = Double.parseDouble(value.trim());
                                } catch (NumberFormatException e) {
                                    Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                //判断输入参数是否合法
                                if (equalMax) {
                                    if (valueDouble > maxValueDouble) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (valueDouble >= maxValueDouble) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                if (equalMin) {
                                    if (valueDouble < minValueDouble) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (valueDouble <= minValueDouble) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                dialog.dismiss();
                                setValue = String.format("%." + deviceParamVo.getScale() + "f", valueDouble);
                                // Sends the trimmed text rather than the formatted field; with
                                // scale 0, a key in the scaled range is multiplied by 1.
                                setDeviceParam(deviceParamVo, value.trim());
                            }
                        }).positiveText(R.string.dialog_set).negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog,
                                                DialogAction which) {
                                dialog.cancel();
                            }
                        })
                .autoDismiss(false).show();
    }

    /**
     * 从参数列表中取出夜间节能模式的开始/结束时间和设定点变化值
     *
     * @param list
     */
    public void getSaveEnergyParamList(List<ApiDeviceTypeParamVo> list) {
        for (int i = 0; i < list.size(); i++) {
            ApiDeviceTypeParamVo paramVo = list.get(i);
            if (paramVo.isSet()
                    && paramVo.isUserSet()
                    && !paramVo.getType().equals("NULL")
                    ) {
                String label = paramVo.getLabel();
                Object value = paramVo.getValue();
                if (!TextUtils.isEmpty(label)) {
                    switch (label) {
                        case "夜晚节能模式开始小时":
                            // Each matched value must be non-null numeric text, or the conversion
                            // throws.
                            double doubleTimeHour2Sat = Double.valueOf(value.toString());
                            startHour = String.format("%.0f", doubleTimeHour2Sat);
                            startHourParamVo = paramVo;
                            break;
                        case "夜晚节能模式开始分钟":
                            double doubleTimeMin2Sat = Double.valueOf(value.toString());
                            startMinute = String.format("%.0f", doubleTimeMin2Sat);
                            startMinuteParamVo = paramVo;
                            break;
                        case "夜晚节能模式结束小时":
                            double doubleTimeHour2Out = Double.valueOf(value.toString());
                            stopHour = String.format("%.0f", doubleTimeHour2Out);
                            stopHourParamVo = paramVo;
                            break;
                        case "夜晚节能模式结束分钟":
                            double doubleTimeMin2Out = Double.valueOf(value.toString());
                            stopMinute = String.format("%.0f", doubleTimeMin2Out);
                            stopMinuteParamVo = paramVo;
                            break;
                        case "夜晚节能模式设定点变化值":
                            double setValuesT = Double.valueOf(value.toString());
                            int scale = paramVo.getScale();
                            setValue = String.format("%." + scale + "f", setValuesT);
                            setParamVo = paramVo;
                            break;
                    }
                }
            }
        }
    }

    /**
     * Same filter and assignments as getSaveEnergyParamList, matching English labels instead; the
     * set value comes from the label for the night-mode cooling differential.
     */
    public void getSaveEnergyParamListEn(List<ApiDeviceTypeParamVo> list) {
        for (int i = 0; i < list.size(); i++) {
            ApiDeviceTypeParamVo paramVo = list.get(i);
            if (paramVo.isSet()
                    && paramVo.isUserSet()
                    && !paramVo.getType().equals("NULL")
                    ) {
                String label = paramVo.getLabel();
                Object value = paramVo.getValue();
                if (!TextUtils.isEmpty(label)) {
                    switch (label) {
                        case "Start time hours night mode":
                            double doubleTimeHour2Sat = Double.valueOf(value.toString());
                            startHour = String.format("%.0f", doubleTimeHour2Sat);
                            startHourParamVo = paramVo;
                            break;
                        case "Start time minutes night mode":
                            double doubleTimeMin2Sat = Double.valueOf(value.toString());
                            startMinute = String.format("%.0f", doubleTimeMin2Sat);
                            startMinuteParamVo = paramVo;
                            break;
                        case "End time hours night mode":
                            double doubleTimeHour2Out = Double.valueOf(value.toString());
                            stopHour = String.format("%.0f", doubleTimeHour2Out);
                            stopHourParamVo = paramVo;
                            break;
                        case "End time minutes night mode":
                            double doubleTimeMin2Out = Double.valueOf(value.toString());
                            stopMinute = String.format("%.0f", doubleTimeMin2Out);
                            stopMinuteParamVo = paramVo;
                            break;
                        case "Cooling differential night mode":
                            double setValuesT = Double.valueOf(value.toString());
                            int scale = paramVo.getScale();
                            setValue = String.format("%." + scale + "f", setValuesT);
                            setParamVo = paramVo;
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_set_start_time:
                PickerUtils.onTimePicker(BleSetSaveEnergyActivity.this,
                        Integer.parseInt(startHour), Integer.parseInt(startMinute),
                        new PickerUtils.MyPickClickListener() {
                            @Override
                            public void onPickClick(String time) {
                                // If the picker returns 22, the hour string, 15 and the minute
                                // string, splitting on the hour string leaves 22 before it, and
                                // splitting the remainder on the minute string leaves 15.
                                startHour = time.split(getString(R.string.hour))[0].trim();
                                startMinute = time.split(getString(R.string.hour))[1].split(getString(R.string.minute))[0].trim();
                                // Only the hour is sent here; handleCallBack sends the minute
                                // after the hour's success reply.
                                setType=setStartHour;
                                setDeviceParam(startHourParamVo,startHour);

                            }
                        });
                break;
            case R.id.ll_set_stop_time:
                PickerUtils.onTimePicker(BleSetSaveEnergyActivity.this,
                        Integer.parseInt(stopHour), Integer.parseInt(stopMinute),
                        new PickerUtils.MyPickClickListener() {
                            @Override
                            public void onPickClick(String time) {
                                stopHour = time.split(getString(R.string.hour))[0].trim();
                                stopMinute = time.split(getString(R.string.hour))[1].split(getString(R.string.minute))[0].trim();
                                // The stop time follows the same two-step path through setStopHour
                                // and setStopMinute.
                                setType=setStopHour;
                                setDeviceParam(stopHourParamVo,stopHour);
                            }
                        });
                break;
            case R.id.ll_set_value:
                // setType 0 marks the set-value path, so its success reply updates tv_set_value.
                setType=0;
                dialogSetting(setParamVo);
                break;
            default:
                break;
        }
    }
}
