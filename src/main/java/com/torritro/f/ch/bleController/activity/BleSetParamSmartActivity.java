/*
 * Shows a BLE controller's parameter rows in a list, lets the user edit one through a dialog
 * chosen by the row's type, checks the entry against its bounds, and writes it to the device as a
 * set frame through BleManager. Device replies arrive through the BLE listener callbacks, are
 * classified by the byte at index 1, and are posted as messages whose what codes handleCallBack
 * switches on. A pending write is kept in setPosition and setValue so it can be resent once
 * services are discovered after a reconnect, and a success reply then updates that row on screen.
 * Confirming a unit switch sets refresh, so the next success reply starts a chain of reads over
 * the int, int2, bit and enum groups. readType tags each read reply, the four maps collect the
 * decoded values, and parseEnumData rebuilds the list and the temperature unit when the chain
 * ends.
 */
package com.torritro.f.ch.bleController.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.adapter.BleSettingListAdapter;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.util.BleConParameterParse;
import com.torritro.f.ch.bleController.util.BleControllerParse;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.unit.model.ApiDeviceTypeParamVo;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.ByteUtils;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

/**
 * 智能控制器设置参数页面
 */
public class BleSetParamSmartActivity extends BaseBTControllerActivity implements OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {

    private NavigationBar mNav;
    private LinearLayout linVipExpired, linVip;
    private ListView lv_device_setting;
    private TextView tv_no_available, tv_no_list;
    private BleSettingListAdapter settingListAdapter;
    /**
     * Indexes in this list are the ListView positions, so dialogSetting, setDeviceParam,
     * handleCallBack and updateItem all look rows up here by position.
     */
    private List<ApiDeviceTypeParamVo> deviceParamVoList = new ArrayList<>(); // 展示的列表数据
    /**
     * Searched by key when a row's minKey or maxKey points at another parameter whose current
     * value is the bound.
     */
    private List<ApiDeviceTypeParamVo> deviceParamVoAllList = new ArrayList<>(); // 设备原始数据列表
    /**
     * Shown when a write starts and dismissed by a success, a failure, a failed send or
     * endRefresh, so every path that ends a write must dismiss it.
     */
    private ProgressDialog mProgressDialog; // 设置数据过程的提示框

    /**
     * Its MAC is the address for every write, connection check and reconnect on this screen.
     */
    private BleControllerDevice device;
    /**
     * Compared with "℃" to choose between the desc1/min1/max1 and desc17/min17/max17 variants of a
     * row, and replaced after a refresh chain.
     */
    private String temperatureUnit;
    /**
     * Row of the pending write; -1 means none yet, so the services-discovered resend and the
     * success-time row update are both skipped.
     */
    private int setPosition = -1;
    /**
     * The value as the user entered it, unscaled; it is rescaled on resend and parsed back to a
     * double by updateItem.
     */
    private String setValue;
    /**
     * Copied into the what code of the next read reply, so it must be set to the group number (1
     * int, 2 int2, 3 bit, 4 enum) before each read is sent.
     */
    private int readType = 1;
    /**
     * Register counts from the intent, passed to getRead for each group; a count of 0 makes the
     * read chain skip that group.
     */
    private int intCount = 0;
    private int int2Count = 0;
    private int bitCount = 0;
    private int enumCount = 0;
    /**
     * Each map is cleared and refilled by its parser, keyed from 256, 512, 768 and 1024 upward,
     * and allMap is the merge of all four.
     */
    private Map<Integer, Object> intMap = new HashMap<>();
    private Map<Integer, Object> int2Map = new HashMap<>();
    private Map<Integer, Object> bitMap = new HashMap<>();
    private Map<Integer, Object> enumMap = new HashMap<>();
    private Map<Integer, Object> allMap = new HashMap<>();
    /**
     * True from confirming a unit switch until parseEnumData rebuilds the list or endRefresh runs;
     * it makes a success reply start the read chain instead of a single-row update.
     */
    private boolean refresh = false;

    /**
     * These what codes share one switch with the read-group codes 1 to 4 set from readType, so a
     * new code must not reuse 1 to 4.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    private static final int DEVICE_SET_SUCCESS = 210;
    private static final int DEVICE_SET_FAILED = -1;
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    /**
     * Milliseconds that success and failure replies are held before handleCallBack sees them.
     */
    private static final int DEVICE_SETTING_DELAY = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_config_old);
        device = (BleControllerDevice) getIntent().getSerializableExtra("device");
        deviceParamVoAllList = (List) getIntent().getSerializableExtra("param");
        // The rows shown are those BleConParameterParse.getCommonParamList picks from the full
        // list; the full list is still kept for bound lookups.
        deviceParamVoList = BleConParameterParse.getCommonParamList(deviceParamVoAllList);
        // A missing count extra defaults to 0, which removes that group from the read chain.
        intCount = getIntent().getIntExtra("intCount", 0);
        int2Count = getIntent().getIntExtra("int2Count", 0);
        bitCount = getIntent().getIntExtra("bitCount", 0);
        enumCount = getIntent().getIntExtra("enumCount", 0);
        temperatureUnit = getIntent().getStringExtra("temperatureUnit");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds the list to the adapter with the current temperature unit, prepares the progress
     * dialog and routes item taps to dialogSetting.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.user_menu));

        linVipExpired = findViewById(R.id.linVipExpired);
        linVip = findViewById(R.id.linVip);
        // The expired panel is always hidden and the normal panel always shown on this screen.
        linVipExpired.setVisibility(View.GONE);
        linVip.setVisibility(View.VISIBLE);

        lv_device_setting = findViewById(R.id.lv_device_setting);
        tv_no_available = findViewById(R.id.tv_no_available);
        tv_no_list = findViewById(R.id.tv_no_list);
        settingListAdapter = new BleSettingListAdapter(this);
        settingListAdapter.setData(deviceParamVoList);
        settingListAdapter.setTemperatureUnit(temperatureUnit);
        lv_device_setting.setAdapter(settingListAdapter);

        // Built once here and reused for every write; callers still guard against null before
        // dismissing it.
        mProgressDialog = new ProgressDialog(mContext);
        // A touch outside cannot close it, so the spinner stays until a reply or failure path
        // dismisses it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

        //条目点击事件
        lv_device_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialogSetting(position);
            }
        });
    }

    /**
     * Decodes a bit-group read reply into unsigned 16-bit values keyed 768, 769 and so on, each
     * stored as a double.
     */
    private void parseBitData(byte[] data) {
        bitMap.clear();
        int a = 0;
        // Pairs start at index 3 and the loop stops two bytes short of the end; a 9-byte reply
        // gives pairs at 3–4 and 5–6, keys 768 and 769. An empty array skips the loop, leaving the
        // map empty.
        for (int i = 2 + 1; i <= data.length - 3; i = i + 2) {
            byte[] two = {data[i], data[i + 1]};
            double mM = ByteUtils.bytesToUnsignedInt(two);
            bitMap.put(768 + a, mM);
            a++;
        }
    }

    /**
     * Decodes enum-group values keyed from 1024, then merges all four maps; it is also the end of
     * every read chain, called with an empty array when no enum read is needed.
     */
    private void parseEnumData(byte[] data) {
        enumMap.clear();
        int a = 0;
        for (int i = 2 + 1; i <= data.length - 3; i = i + 2) {
            byte[] two = {data[i], data[i + 1]};
            double mM = ByteUtils.bytesToUnsignedInt(two);
            enumMap.put(1024 + a, mM);
            a++;
        }
        // Rebuilt from scratch on each call so values from every group read in this chain are
        // present together.
        allMap.clear();
        allMap.putAll(intMap);
        allMap.putAll(int2Map);
        allMap.putAll(bitMap);
        allMap.putAll(enumMap);

        // Outside a refresh the maps are still updated but the list is left as it is.
        if (refresh) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            refresh = false;
            // The new rows are built from the current rows before the clear, since clearing first
            // would leave nothing to build from.
            List<ApiDeviceTypeParamVo> tempList = BleConParameterParse.getNewParamList(deviceParamVoList, allMap);
            temperatureUnit = BleConParameterParse.getTemperatureUnit(tempList, allMap);
            // The adapter holds this same list object, so the rows are replaced in place and the
            // adapter is set again to make the ListView rebind.
            deviceParamVoList.clear();
            deviceParamVoList.addAll(tempList);
            settingListAdapter.setData(deviceParamVoList);
            settingListAdapter.setTemperatureUnit(temperatureUnit);
            lv_device_setting.setAdapter(settingListAdapter);
        }
    }

    /**
     * Decodes int2-group values as signed 16-bit pairs keyed from 512, using the same index range
     * as parseBitData.
     */
    private void parseInt2Data(byte[] data) {
        int2Map.clear();
        int a = 0;
        for (int i = 2 + 1; i <= data.length - 3; i = i + 2) {
            byte[] two = {data[i], data[i + 1]};
            double mM = ByteUtils.bytesToSignedInt(two);
            int2Map.put(512 + a, mM);
            a++;
        }
    }

    /**
     * Static accessors over private state; the dialog callbacks read the temperature unit and full
     * list through these.
     */
    public static ProgressDialog getProgressDialog(BleSetParamSmartActivity activity) {
        return activity.mProgressDialog;
    }

    public static String getTemperatureUnit(BleSetParamSmartActivity activity) {
        return activity.temperatureUnit;
    }

    public static void setRefresh(BleSetParamSmartActivity activity, boolean refresh) {
        activity.refresh = refresh;
    }

    /**
     * Goes through sendData, so the write is logged and sent to the same service and
     * characteristic as every other write.
     */
    public static boolean sendActivityData(BleSetParamSmartActivity activity, String mac, byte[] data) {
        return activity.sendData(mac, data);
    }

    /**
     * Decodes int-group values as signed 16-bit pairs keyed from 256; keys in 256–767 are the ones
     * setDeviceParam scales by 10^scale.
     */
    private void parseIntData(byte[] data) {
        intMap.clear();
        int a = 0;
        for (int i = 2 + 1; i <= data.length - 3; i = i + 2) {
            byte[] two = {data[i], data[i + 1]};
            double mM = ByteUtils.bytesToSignedInt(two);
            intMap.put(256 + a, mM);
            a++;
        }
    }

    /**
     * Logs the frame in hex and writes it to characteristic uuidFff2 under service uuidFff0,
     * returning BleManager's result; callers treat false as a failed set.
     */
    private boolean sendData(String mac, byte data[]) {
        AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.bytesToHexString(data));

        return BleManager.writeCharacteristic(mac,
                CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                CommonBluetoothUuid.uuidFff2.getUuid().toString(),
                data);
    }

    /**
     * Ends the read chain: clears refresh, dismisses the spinner and shows a failure toast only
     * when failed is true (a read could not be sent), not when there was nothing to read.
     */
    private void endRefresh(boolean failed) {
        refresh = false;
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (failed) {
            Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public static BleControllerDevice getDevice(BleSetParamSmartActivity activity) {
        return activity.device;
    }

    /**
     * Returns a raw List, so callers cast each element to ApiDeviceTypeParamVo.
     */
    public static List getDeviceParamVoAllList(BleSetParamSmartActivity activity) {
        return activity.deviceParamVoAllList;
    }

    /**
     * 根据不同的类型弹出不同的界面设置数据
     *
     * @param position 下标
     */
    public void dialogSetting(final int position) {
        ApiDeviceTypeParamVo data = deviceParamVoList.get(position);
        String label = data.getLabel();
        String type = data.getType();
        Object value = data.getValue();
        int scale = data.getScale();

        switch (type) {
            case "INT":
            case "LONG":
                // A null value leaves the input empty; otherwise the value is shown with scale
                // decimals, Locale.US keeping a dot separator, so 12.34 with scale 1 shows "12.3".
                String text = "";
                if (value != null) {
                    double initValue = Double.valueOf(value.toString());
                    String initDefault = "%." + scale + "f";
                    text = String.format(Locale.US, initDefault, initValue);
                }
                // Scale 0 opens the integer editor, any other scale the signed decimal editor.
                if (scale == 0) {
                    editDeviceParamInt(position, text);
                } else {
                    editDeviceParamDouble(position, text);
                }
                break;

            case "ENUM":
                // Each option is "key:label"; the label is shown and the key is what gets written,
                // so "3:Auto" shows "Auto" and sends "3".
                String[] options2 = data.getOptions();
                // No options means there is nothing to choose, so only a toast is shown.
                if (options2 == null || options2.length <= 0) {
                    Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
                } else {
                    final String[] options3 = options2;
                    String[] options = new String[options3.length];
                    for (int i = 0; i < options3.length; i++) {
                        // Entries failing these checks stay null in the display array while
                        // keeping their index, so list positions still match options3.
                        if (options3[i] != null && options3[i].contains(":") && options3[i].length() > 2) {
                            String[] temp = options3[i].split(":");
                            options[i] = temp[1];
                        }
                    }
                    // Preselects the option whose key matches the current value, or -1 when none
                    // does.
                    int key = getOptionKey(options3, Double.valueOf(value.toString()));
                    new MaterialDialog.Builder(mContext)
                            .title(label)
                            .items(options)
                            .itemsColorRes(R.color.colorPrimary)
                            .alwaysCallSingleChoiceCallback()
                            .itemsCallbackSingleChoice(key, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    if (which < 0) {// 未选中任何选项
                                        Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The key is read from the raw option at the same index,
                                        // and falls back to "0" when the option has no colon.
                                        String option = options3[which];
                                        String temp = "0";
                                        if (option != null && option.contains(":")) {
                                            temp = option.split(":")[0];
                                        }
                                        dialog.dismiss();
                                        setDeviceParam(position, temp);
                                    }
                                    return false;
                                }
                            })
                            .positiveText(R.string.dialog_set)
                            .negativeText(R.string.cancel)
                            .show();
                }
                break;

            case "BOOLEAN":
                // Index 0 is true and index 1 is false, and the current value picks which one
                // starts checked.
                String[] options1 = new String[2];
                options1[0] = getString(R.string.boolean_true);
                options1[1] = getString(R.string.boolean_false);
                final String[] options = options1;

                int checkID = 0;
                // The row's value must be a Boolean here for the cast and unboxing to work.
                Boolean mBoolean = (Boolean) value;
                if (!mBoolean) {
                    checkID = 1;
                }
                new MaterialDialog.Builder(mContext)
                        .title(label)
                        .items(options)
                        .itemsColorRes(R.color.colorPrimary)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(checkID, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                if (which < 0) {// 未选中任何选项
                                    Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                } else {
                                    String valueString = "1";
                                    // The chosen text is compared with the localised "true"
                                    // string, so any other entry sends "0".
                                    if (!getString(R.string.boolean_true).equals(options[which])) {
                                        valueString = "0";
                                    }
                                    dialog.dismiss();
                                    setDeviceParam(position, valueString);
                                }
                                return false;
                            }
                        })
                        .positiveText(R.string.dialog_set)
                        .negativeText(R.string.cancel)
                        .show();
                break;
        }
    }

    /**
     * 小数设置交互界面
     */
    public void editDeviceParamDouble(final int position, final String text) {
        final ApiDeviceTypeParamVo data = deviceParamVoList.get(position);
        final boolean cfFlag = data.isCfFlag();
        final boolean equalMax = data.isEqualMax();
        final boolean equalMin = data.isEqualMin();
        String hint = data.getDesc();
        // For unit-dependent rows the hint follows the current unit: desc1 for "℃", desc17 for
        // anything else.
        if (cfFlag) {
            if (temperatureUnit.equals("℃")) {
                hint = data.getDesc1();
            } else {
                hint = data.getDesc17();
            }
        }
        new MaterialDialog.Builder(mContext)
                .title(data.getLabel())
                .content(hint)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input(text, text, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Static bounds come first; when minKey is positive they are replaced by
                        // the current value of the parameter with that key, the same value for all
                        // three unit variants.
                        Object minObject = data.getMin();
                        Object minObject1 = data.getMin1();
                        Object minObject17 = data.getMin17();
                        Integer minKey = data.getMinKey();
                        // The search stops at the first matching key; when none matches the static
                        // bounds stay in force.
                        if (minKey > 0) {
                            for (int i = 0; i < getDeviceParamVoAllList(BleSetParamSmartActivity.this).size(); i++) {
                                if (minKey.equals(((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getKey())) {
                                    minObject = ((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getValue();
                                    minObject1 = ((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getValue();
                                    minObject17 = ((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getValue();
                                    break;
                                }
                            }
                        }
                        Object maxObject = data.getMax();
                        Object maxObject1 = data.getMax1();
                        Object maxObject17 = data.getMax17();
                        Integer maxKey = data.getMaxKey();
                        // maxKey works the same way as minKey, taking the upper bound from another
                        // parameter's current value.
                        if (maxKey > 0) {
                            for (int i = 0; i < getDeviceParamVoAllList(BleSetParamSmartActivity.this).size(); i++) {
                                if (maxKey.equals(((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getKey())) {
                                    maxObject = ((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getValue();
                                    maxObject1 = ((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getValue();
                                    maxObject17 = ((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getValue();
                                    break;
                                }
                            }
                        }

                        // Bounds are parsed from their string form, so they may be held as numbers
                        // or as text.
                        double min = Double.parseDouble(minObject.toString());
                        double max = Double.parseDouble(maxObject.toString());
                        // For unit-dependent rows the variant set replaces the plain bounds, using
                        // the unit read at submit time, so a unit changed by a refresh is
                        // honoured.
                        if (cfFlag) {
                            if (getTemperatureUnit(BleSetParamSmartActivity.this).equals("℃")) {
                                min = Double.parseDouble(minObject1.toString());
                                max = Double.parseDouble(maxObject1.toString());
                            } else {
                                min = Double.parseDouble(minObject17.toString());
                                max = Double.parseDouble(maxObject17.toString());
                            }
                        }

                        String value = input.toString();
                        // Accepts 1 to 10 characters after trimming; "   " trims to length 0 and
                        // falls to the empty-data toast below.
                        if (!TextUtils.isEmpty(value) && value.trim().length() > 0 && value.trim().length() <= 10) {
                            if (!ContainsEmojiEditText.containsEmoji(value)) {
                                double s;
                                try {
                                    // Text the number keyboard lets through but Double cannot
                                    // parse, such as "-", is rejected here.
                                    s = Double.parseDouble(value.trim());
                                } catch (NumberFormatException e) {
                                    Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // equalMax makes the upper bound inclusive; with max 100, 100
                                // passes when true and is rejected when false.
                                if (equalMax) {
                                    if (s > max) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (s >= max) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                // equalMin does the same for the lower bound; with min 0 and
                                // equalMin false, 0 is rejected and 0.1 accepted.
                                if (equalMin) {
                                    if (s < min) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (s <= min) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                // With autoDismiss off, this is the only place a valid entry
                                // closes the dialog.
                                dialog.dismiss();
                                setDeviceParam(position, value.trim());
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Reached for empty text or text longer than 10 characters, and the
                            // toast tells the two apart.
                            if (value.trim().length() > 10) {
                                Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })
                .positiveText(R.string.dialog_set)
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

    /**
     * 整数设置交互界面
     */
    public void editDeviceParamInt(final int position, final String text) {
        final ApiDeviceTypeParamVo data = deviceParamVoList.get(position);
        final boolean cfFlag = data.isCfFlag();
        final boolean equalMax = data.isEqualMax();
        final boolean equalMin = data.isEqualMin();
        String hint = data.getDesc();
        // Same hint choice as the decimal editor: desc1 for "℃", desc17 otherwise.
        if (cfFlag) {
            if (temperatureUnit.equals("℃")) {
                hint = data.getDesc1();
            } else {
                hint = data.getDesc17();
            }
        }

        new MaterialDialog.Builder(mContext)
                .title(data.getLabel())
                .content(hint)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .input(text, text, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Bounds default to the row's own values and are overridden by the
                        // parameter named by minKey or maxKey.
                        Object minObject = data.getMin();
                        Object minObject1 = data.getMin1();
                        Object minObject17 = data.getMin17();
                        Integer minKey = data.getMinKey();
                        if (minKey > 0) {
                            for (int i = 0; i < getDeviceParamVoAllList(BleSetParamSmartActivity.this).size(); i++) {
                                if (minKey.equals(((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getKey())) {
                                    minObject = ((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getValue();
                                    minObject1 = ((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getValue();
                                    minObject17 = ((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getValue();
                                    break;
                                }
                            }
                        }
                        Object maxObject = data.getMax();
                        Object maxObject1 = data.getMax1();
                        Object maxObject17 = data.getMax17();
                        Integer maxKey = data.getMaxKey();
                        if (maxKey > 0) {
                            for (int i = 0; i < getDeviceParamVoAllList(BleSetParamSmartActivity.this).size(); i++) {
                                if (maxKey.equals(((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getKey())) {
                                    maxObject = ((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getValue();
                                    maxObject1 = ((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getValue();
                                    maxObject17 = ((ApiDeviceTypeParamVo) getDeviceParamVoAllList(BleSetParamSmartActivity.this).get(i)).getValue();
                                    break;
                                }
                            }
                        }

                        // The plain min and max apply unless cfFlag selects the "℃" or other-unit
                        // variant.
                        double min = Double.parseDouble(minObject.toString());
                        double max = Double.parseDouble(maxObject.toString());
                        if (cfFlag) {
                            if (getTemperatureUnit(BleSetParamSmartActivity.this).equals("℃")) {
                                min = Double.parseDouble(minObject1.toString());
                                max = Double.parseDouble(maxObject1.toString());
                            } else {
                                min = Double.parseDouble(minObject17.toString());
                                max = Double.parseDouble(maxObject17.toString());
                            }
                        }

                        String value = input.toString();
                        // Same length, emoji and parse checks as the decimal editor, in the same
                        // order.
                        if (!TextUtils.isEmpty(value) && value.trim().length() > 0 && value.trim().length() <= 10) {
                            if (!ContainsEmojiEditText.containsEmoji(value)) {
                                double s;
                                try {
                                    s = Double.parseDouble(value.trim());
                                } catch (NumberFormatException e) {
                                    Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Inclusive or exclusive upper and lower bounds follow equalMax
                                // and equalMin as in the decimal editor.
                                if (equalMax) {
                                    if (s > max) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (s >= max) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                if (equalMin) {
                                    if (s < min) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (s <= min) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                // The trimmed text goes to setDeviceParam unscaled; scaling
                                // happens there.
                                dialog.dismiss();
                                setDeviceParam(position, value.trim());
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (value.trim().length() > 10) {
                                Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })
                .positiveText(R.string.dialog_set)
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

    /**
     * @param options    所有选项
     * @param targetNote 待获取Key的选项值
     * @return 返回选项Key值
     */
    public int getOptionKey(String[] options, double targetNote) {
        int result = -1;
        for (int i = 0; i < options.length; i++) {
            if (options[i] != null && options[i].contains(":") && options[i].split(":")[0].equals(String.valueOf((int) targetNote))) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * 发送数据得到设备返回的数据之后的回调函数
     *
     * @param msg 消息
     */
    @Override
    public void handleCallBack(android.os.Message msg) {
        byte[] bytes;
        Bundle bundle;
        switch (msg.what) {
            // Nothing is sent on connect; a pending write is resent only once services are
            // discovered.
            case DEVICE_CONNECTED:
                break;
            case DEVICE_DISCONNECTED:
                BluetoothDevice disconnectedDevice = (BluetoothDevice) msg.obj;
                Toast.makeText(this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                break;

            // Resends the pending write saved by setDeviceParam after a reconnect; with no pending
            // row nothing is sent.
            case DEVICE_SERVICES_DISCOVERED:
                if (setPosition != -1) {
                    mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
                    ApiDeviceTypeParamVo data = deviceParamVoList.get(setPosition); // 要设置的参数
                    double sendNumber;
                    // This is the resend path after a reconnect, using the value saved by
                    // setDeviceParam. Keys 256–767 are scaled by 10^scale as in setDeviceParam, so
                    // "12.5" with scale 1 is sent as 125.
                    // All other keys are sent unscaled, and the result is rounded to int.
                    if (data.getKey() >= 256 && data.getKey() < 768) {
                        // 按 scale 保留小数
                        double dd = Double.valueOf(setValue);
                        sendNumber = dd * (int) Math.pow(10.0, data.getScale());
                    } else {
                        sendNumber = Double.valueOf(setValue);
                    }
                    // The product is rounded before the int cast, so floating error like
                    // 28.999999999999996 still becomes 29.
                    byte[] send_data = BleControllerParse.getSet(data.getKey(), (int) Math.round(sendNumber));
                    // On a successful send the spinner stays up, waiting for a success or failure
                    // reply.
                    if (sendData(device.getMac(), send_data)) {

                    } else {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case DEVICE_SET_SUCCESS:
                // After a unit switch, a read chain starts from the first group whose count is
                // non-zero. The progress dialog stays up until parseEnumData finishes or a read
                // cannot be sent.
                if (refresh) {
                    if (intCount > 0) {
                        readType = 1;
                        byte[] sendData = BleControllerParse.getRead(1, intCount);
                        if (!sendData(device.getMac(), sendData)) endRefresh(true);
                    } else if (int2Count > 0) {
                        readType = 2;
                        byte[] sendData = BleControllerParse.getRead(2, int2Count);
                        if (!sendData(device.getMac(), sendData)) endRefresh(true);
                    } else if (bitCount > 0) {
                        readType = 3;
                        byte[] sendData = BleControllerParse.getRead(3, bitCount);
                        if (!sendData(device.getMac(), sendData)) endRefresh(true);
                    } else if (enumCount > 0) {
                        readType = 4;
                        byte[] sendData = BleControllerParse.getRead(4, enumCount);
                        if (!sendData(device.getMac(), sendData)) endRefresh(true);
                    } else {
                        endRefresh(false);
                    }
                } else {
                    // Outside a refresh a success reply closes the spinner and, when a row is
                    // pending, shows the new value in that row.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (setPosition != -1) {
                        updateItem();
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                    }
                }
                break;

            // Int-group reply: decodes it, then requests the next group with a non-zero count, or
            // finishes the chain through parseEnumData with an empty array. With counts 4, 0, 2, 0
            // the chain reads group 1, then group 3, then finishes.
            case 1:
                // msg.obj carries the address set in onCharacteristicChanged; without it the reply
                // is ignored.
                if (msg.obj != null) {
                    bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    bytes = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "generated int_data -> "
                            + ByteUtils.bytesToHexString(bytes));
                    parseIntData(bytes);
                    // The chain continues for every read reply; only the final list rebuild in
                    // parseEnumData checks refresh.
                    if (int2Count > 0) {
                        readType = 2;
                        byte[] sendData = BleControllerParse.getRead(2, int2Count);
                        if (!sendData(device.getMac(), sendData)) endRefresh(true);
                    } else if (bitCount > 0) {
                        readType = 3;
                        byte[] sendData = BleControllerParse.getRead(3, bitCount);
                        if (!sendData(device.getMac(), sendData)) endRefresh(true);
                    } else if (enumCount > 0) {
                        readType = 4;
                        byte[] sendData = BleControllerParse.getRead(4, enumCount);
                        if (!sendData(device.getMac(), sendData)) endRefresh(true);
                    } else {
                        parseEnumData(new byte[0]);
                    }
                }
                break;

            // Int2-group reply: decodes signed values, then moves to the bit group, the enum group
            // or the end of the chain.
            case 2:
                if (msg.obj != null) {
                    bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    bytes = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "generated int2_data -> "
                            + ByteUtils.bytesToHexString(bytes));
                    parseInt2Data(bytes);
                    if (bitCount > 0) {
                        readType = 3;
                        byte[] sendData = BleControllerParse.getRead(3, bitCount);
                        if (!sendData(device.getMac(), sendData)) endRefresh(true);
                    } else if (enumCount > 0) {
                        readType = 4;
                        byte[] sendData = BleControllerParse.getRead(4, enumCount);
                        if (!sendData(device.getMac(), sendData)) endRefresh(true);
                    } else {
                        parseEnumData(new byte[0]);
                    }
                }
                break;
            // Bit-group reply: decodes unsigned values, then reads the enum group or ends the
            // chain directly.
            case 3:
                if (msg.obj != null) {
                    bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    bytes = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "generated bit_data -> "
                            + ByteUtils.bytesToHexString(bytes));
                    parseBitData(bytes);
                    if (enumCount > 0) {
                        readType = 4;
                        byte[] sendData = BleControllerParse.getRead(4, enumCount);
                        if (!sendData(device.getMac(), sendData)) endRefresh(true);
                    } else {
                        parseEnumData(new byte[0]);
                    }
                }
                break;
            // Enum-group reply: the last group, so parseEnumData both decodes it and rebuilds the
            // list when refresh is set.
            case 4:
                if (msg.obj != null) {
                    bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    bytes = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "generated enum_data -> "
                            + ByteUtils.bytesToHexString(bytes));
                    parseEnumData(bytes);
                }
                break;

            // A failure reply closes the spinner and shows a long toast; no row is updated.
            case DEVICE_SET_FAILED:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Listener callbacks required by the implemented interfaces that this screen does not act on.
     */
    @Override
    public void retrieveConnectedDevices() {

    }

    @Override
    public void onLeScanStarted() {

    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi,
                         byte[] scanRecord) {
    }

    @Override
    public void onLeScanStoped() {

    }

    @Override
    public void onCharacteristicChanged(final String address, byte[] receiveData) {
        AppLogger.i(LOG_TAG, "onCharacteristicChanged called ," + "address:" + address + ","
                + "receiveData:" + ByteUtils.bytesToHexString(receiveData));

        if (ActivityUtil.isForeground(this)) {

            Message message = new Message();
            byte type = receiveData[1];
            // A read reply is posted at once, tagged with the current readType, which must still
            // name the group whose read produced it.
            if (type == 0x03) {
                // 读取参数返回的数据
                message.what = readType;
                message.obj = address;
                Bundle bd = new Bundle();
                bd.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                message.setData(bd);
                mHandler.sendMessage(message);
            } else if (type == 0x06 && receiveData.length == 8) {
                // 设置成功
                message.what = DEVICE_SET_SUCCESS;
                message.obj = address;
                Bundle bd = new Bundle();
                bd.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                message.setData(bd);
                mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
            } else if (ByteUtils.byteToUnsignedInt(type) > 128 && receiveData.length == 5) {
                // 设置失败
                message.what = DEVICE_SET_FAILED;
                message.obj = address;
                Bundle bd = new Bundle();
                bd.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                message.setData(bd);
                mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int newState) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        // 判断当前的activity是否可见，如果不可见就直接返回
        if (ActivityUtil.isForeground(this)) {
            Message message = new Message();
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                message.what = DEVICE_DISCONNECTED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1 * 1000);
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {// 正在连接
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {// 已经连接
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                message.what = DEVICE_CONNECTED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1 * 1000);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            ParcelUuid uuidService = CommonBluetoothUuid.uuidFff0;
            ParcelUuid uuidReadChar = CommonBluetoothUuid.uuidFff1;
            if (uuidService.getUuid() != null && uuidReadChar.getUuid() != null) {
                BleManager.enableNotify(device.getAddress(), uuidService.getUuid()
                        .toString(), uuidReadChar.getUuid().toString());
                AppLogger.i(LOG_TAG, "connected and start notify device:" + device.getAddress());
                Message message = new Message();
                message.what = DEVICE_SERVICES_DISCOVERED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 200 * 2);
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {

    }

    /**
     * Writes the chosen value; a row whose deviceProperty is "cfConvert" first asks for
     * confirmation and triggers a full re-read, while any other row is scaled, sent and later
     * shown by updateItem.
     */
    public void setDeviceParam(final int position, final String value) {
        final ApiDeviceTypeParamVo data = deviceParamVoList.get(position);
        // Only a row marked "cfConvert" takes this path; an empty or other property is handled as
        // a plain write.
        if (!TextUtils.isEmpty(data.getDeviceProperty()) && data.getDeviceProperty().equals("cfConvert")) {
            new MaterialDialog.Builder(mContext)
                    .title(R.string.logger_tip)
                    .content(R.string.dialog_content_cf_switch)
                    .positiveText(R.string.done)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // refresh is set before sending so that the following
                            // DEVICE_SET_SUCCESS starts a full re-read instead of a single-row
                            // update. The value is sent without scaling, and setPosition is
                            // changed only when the write must wait for a connection.
                            refresh = true;
                            mProgressDialog.show();
                            double doubleValue = Double.valueOf(value);
                            // The unit-switch value is sent truncated to int with no scaling, so
                            // "1" is sent as 1.
                            byte[] bytes = BleControllerParse.getSet(data.getKey(), (int) doubleValue);

                            // Connection is decided by looking up the device MAC in BleManager's
                            // connected list; a null list counts as not connected.
                            List<String> connectedDevices = BleManager.getConnectedDevices();
                            if (connectedDevices != null && connectedDevices.contains(device.getMac())) {
                                if (sendData(device.getMac(), bytes)) {

                                } else {
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // When disconnected, the value is kept and a connect is started;
                                // the services-discovered handler resends it.
                                setPosition = position;
                                setValue = value;
                                BleManager.connect(device.getMac());
                            }
                        }
                    })
                    .negativeText(R.string.cancel)
                    .autoDismiss(true)// 点击按钮dismiss
                    .show();
        } else {
            // Saved before sending so the success handler and updateItem know which row and value
            // to update, and so a reconnect can resend it.
            setPosition = position;
            setValue = value;

            mProgressDialog.show();
            double sendNumber;
            // Keys 256–767 (the int and int2 groups) are sent as integers scaled by 10^scale. For
            // example, scale 1 and "12.5" gives 125, and scale 2 and "-3.5" gives -350. The result
            // is rounded to int, and all other keys are sent as entered.
            if (data.getKey() >= 256 && data.getKey() < 768) {
                // The row's scale sets the multiplier: scale 0 gives 1, scale 2 gives 100.
                int b = (int) Math.pow(10.0, deviceParamVoList.get(position).getScale());
                sendNumber = Double.valueOf(value) * b;
            } else {
                sendNumber = Double.valueOf(value);
            }
            byte[] send_data = BleControllerParse.getSet(data.getKey(), (int) Math.round(sendNumber));
            List<String> connectedDevices = BleManager.getConnectedDevices();
            if (connectedDevices != null && connectedDevices.contains(device.getMac())) {
                if (sendData(device.getMac(), send_data)) {

                } else {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
            } else {
                // No write happens now; the frame is rebuilt from setPosition and setValue once
                // services are discovered.
                BleManager.connect(device.getMac());
            }
        }
    }

    /**
     * 修改列表中当前修改条目的状态
     */
    public void updateItem() {
        // Shows the written value in the pending row, but only when that row is on screen; rows
        // scrolled out of view are left unchanged.
        int firstListItemPosition = lv_device_setting.getFirstVisiblePosition();
        int lastListItemPosition = lv_device_setting.getLastVisiblePosition();

        if (setPosition >= firstListItemPosition && setPosition <= lastListItemPosition) {
            // Children are indexed from the first visible row, so with first visible 5 and
            // setPosition 7 the child at index 2 is used.
            View view = lv_device_setting.getChildAt(setPosition - firstListItemPosition);
            TextView item_value = (TextView) view.findViewById(R.id.setting_value);
            ApiDeviceTypeParamVo data = deviceParamVoList.get(setPosition);

            String unit = data.getUnit();
            // Temperature units are replaced by the current unit, so a row stored in "℉" shows the
            // unit now in use.
            if (!TextUtils.isEmpty(unit) && (unit.equals("℃") || unit.equals("℉"))) {
                unit = temperatureUnit;
            }
            if (data.getType().equals("INT") || data.getType().equals("LONG")) {
                // The stored value is the unscaled entered text parsed to double, so "12.5" is
                // kept as 12.5 and not as the 125 that was sent.
                data.setValue(Double.parseDouble(setValue));
                deviceParamVoList.set(setPosition, data);
                settingListAdapter.notifyDataSetChanged();
                item_value.setText(setValue + "  " + unit);
            } else if (data.getType().equals("ENUM")) {
                data.setValue(Double.parseDouble(setValue));
                settingListAdapter.notifyDataSetChanged();
            }
        }
    }
}
