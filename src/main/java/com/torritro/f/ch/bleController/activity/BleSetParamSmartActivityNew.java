/*
 * Lets the user edit a BLE controller's configuration parameters, writes each change to the device
 * and shows the result in the list. A row click goes to dialogSetting, which opens a boolean,
 * option or numeric dialog. The checked value goes to setDeviceParam, which either writes it at
 * once through sendData or connects first and lets the DEVICE_SERVICES_DISCOVERED message send it.
 * Device notifications enter onCharacteristicChanged and are posted to handleCallBack. On success
 * that updates one row or, after a UNITCONVERT write, re-reads the int, int2, bit and enum blocks
 * in that order before parseEnumData rebuilds the list. The fields setPosition, setValue, readType
 * and refresh carry state between these asynchronous steps.
 */
package com.torritro.f.ch.bleController.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.torritro.f.ch.bleController.adapter.BleSettingListAdapterNew;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.util.BleConParameterParseNew;
import com.torritro.f.ch.bleController.util.BleControllerParse;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.network.newModel.BleParamListResponse;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ByteUtils;
import unnamed.BleDeviceListener;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.OnServicesDiscoveredListener;
import unnamed.OnLeScanListener;
import unnamed.BleManager;
import unnamed.OnMtuChangedListener;
import unnamed.OnConnectListener;

/**
 * 设备配置参数-新
 */

public class BleSetParamSmartActivityNew extends BaseBTControllerActivity implements OnLeScanListener,
        OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {
    /**
     * Handler message codes. They share msg.what with the read types 1 to 4 that
     * onCharacteristicChanged posts, so none of them may take a value from 1 to 4.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    /**
     * Marks a failure reply; handleCallBack closes the progress dialog and shows a long toast for
     * it.
     */
    private static final int DEVICE_SET_FAILED = -1;
    private static final int DEVICE_SET_SUCCESS = 210;
    /**
     * Delay in milliseconds before a set-success or set-failure reply is handled, so each result
     * reaches handleCallBack 2 s after its notification.
     */
    private static final int DEVICE_SETTING_DELAY = 2000;
    /**
     * Bundle key under which onCharacteristicChanged stores the raw notification bytes for
     * handleCallBack.
     */
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";

    private NavigationBar mNav;
    private LinearLayout linVip, linVipExpired;

    /**
     * Target device from the "device" intent extra; its MAC addresses every write, connect and
     * connected-device check.
     */
    private BleControllerDevice device;
    private ListView lv_device_setting;
    private TextView tv_no_available, tv_no_list;

    private BleSettingListAdapterNew settingListAdapter;

    /**
     * The adapter holds this same list object, so after initView its contents are replaced in
     * place rather than the field being reassigned.
     */
    private List<BleParamListResponse.DataBean.TypeParamListBean> deviceParamVoList = new ArrayList<>(); // 设备配置参数项列表
    /**
     * Used to resolve bounds linked by id; when setType is not 0 it is the very same object as
     * deviceParamVoList.
     */
    private List<BleParamListResponse.DataBean.TypeParamListBean> deviceParamVoAllList = new ArrayList<>(); // 设备所有配置参数项列表
    /**
     * Stays -1 until setDeviceParam stores a write; the unit path stores it only when it must
     * reconnect. Both the deferred send after
     * reconnect and updateItem depend on it.
     */
    private int setPosition = -1; // 当前设置的参数项位置
    /**
     * Raw value text of the pending write, kept with setPosition so the deferred send and
     * updateItem can use it.
     */
    private String setValue; // 设置的参数项的值
    private int setType; // 设置类型（0 常用配置）
    /**
     * Must be set before each read request, because onCharacteristicChanged tags a 0x03 reply with
     * it as msg.what.
     */
    private int readType = 1; // 1 int_data,2 int2_data,3 bit_data,4 enum_data

    /**
     * Display temperature unit. It starts from the intent extra, is recomputed after a UNITCONVERT
     * re-read, and decides range conversion and the unit shown in rows.
     */
    private String temperatureUnit;
    /**
     * One spinner dialog, built in initView and reused for every write and re-read.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Number of values in each block, from the intent; a block with a count of 0 is never
     * requested.
     */
    private int intCount = 0;
    private int int2Count = 0;
    private int bitCount = 0;
    private int enumCount = 0;
    /**
     * Last parsed values per block, keyed from a fixed base (256, 512, 768, 1024) plus the value's
     * index; allMap merges all four in that order.
     */
    private Map<Integer, String> intMap = new HashMap<>();
    private Map<Integer, String> int2Map = new HashMap<>();
    private Map<Integer, String> bitMap = new HashMap<>();
    private Map<Integer, String> enumMap = new HashMap<>();
    private Map<Integer, String> allMap = new HashMap<>();
    /**
     * True from a confirmed UNITCONVERT write until parseEnumData or endRefresh finishes the
     * re-read; it selects the re-read branch in DEVICE_SET_SUCCESS.
     */
    private boolean refresh;

    public BleSetParamSmartActivityNew() {
        refresh = false;
    }

    /**
     * Binds views, attaches the adapter to deviceParamVoList with the current temperatureUnit and
     * builds the reusable progress dialog; onCreate calls it only after both are loaded from the
     * intent.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.user_menu));
        linVipExpired = findViewById(R.id.linVipExpired);
        linVip = findViewById(R.id.linVip);
        // The VIP panel is always shown here and the expired panel hidden.
        linVipExpired.setVisibility(View.GONE);
        linVip.setVisibility(View.VISIBLE);
        lv_device_setting = (ListView) findViewById(R.id.lv_device_setting);
        tv_no_available = (TextView) findViewById(R.id.tv_no_available);
        tv_no_list = (TextView) findViewById(R.id.tv_no_list);

        settingListAdapter = new BleSettingListAdapterNew(this);
        settingListAdapter.setData(deviceParamVoList);
        settingListAdapter.setTemperatureUnit(temperatureUnit);
        lv_device_setting.setAdapter(settingListAdapter);
        mProgressDialog = new ProgressDialog(mContext);
        // Touches outside the dialog do not close it; the reply handling closes it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
        // The clicked position is used directly as an index into deviceParamVoList.
        lv_device_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View paramView, int paramInt,
                                    long paramLong) {
                dialogSetting(paramInt);
            }
        });
    }

    /**
     * Reads 2-byte values from the reply, starting at byte 3 and stopping before the last two
     * bytes. For example, a 9-byte reply yields values at bytes 3–4 and 5–6, stored under keys 768
     * and 769. It converts with ByteUtils.bytesToInt, while the int blocks use bytesToIntData.
     */
    private void parseBitData(byte[] bytes) {
        bitMap.clear();
        int i = 0;
        for (int temp = 3; temp < bytes.length - 2; temp = temp + 2) {
            byte[] buf = new byte[]{bytes[temp], bytes[temp + 1]};
            int k = ByteUtils.bytesToInt(buf);
            bitMap.put(768 + i, String.valueOf(k));
            i++;
        }
    }

    /**
     * Same layout as parseBitData, with keys from 1024. It also ends every read chain, so it
     * rebuilds allMap; an empty array skips the loop, since 3 < -2 fails, and only clears enumMap.
     */
    private void parseEnumData(byte[] bytes) {
        enumMap.clear();
        int i = 0;
        for (int temp = 3; temp < bytes.length - 2; temp = temp + 2) {
            byte[] buf = new byte[]{bytes[temp], bytes[temp + 1]};
            int k = ByteUtils.bytesToInt(buf);
            enumMap.put(1024 + i, String.valueOf(k));
            i++;
        }
        // allMap is rebuilt from all four maps on every call, so blocks read earlier in the chain
        // are included.
        allMap.clear();
        allMap.putAll(intMap);
        allMap.putAll(int2Map);
        allMap.putAll(bitMap);
        allMap.putAll(enumMap);
        // The rebuild runs only when a UNITCONVERT write started this read. A read that ends
        // without the enum block calls this with no data.
        if (refresh) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            refresh = false;
            // The rebuilt list is copied into the existing deviceParamVoList because the adapter
            // holds that object; when setType is not 0 this also replaces the contents of
            // deviceParamVoAllList, which is the same list.
            List<BleParamListResponse.DataBean.TypeParamListBean> newParamList = BleConParameterParseNew.getNewParamList(deviceParamVoList, allMap);
            temperatureUnit = BleConParameterParseNew.getTemperatureUnit(newParamList, allMap);
            deviceParamVoList.clear();
            deviceParamVoList.addAll(newParamList);
            settingListAdapter.setData(deviceParamVoList);
            settingListAdapter.setTemperatureUnit(temperatureUnit);
            // Setting the adapter again makes the ListView redraw every row from the rebuilt data.
            lv_device_setting.setAdapter(settingListAdapter);
        }
    }

    /**
     * Like parseIntData, but for the second int block, with keys from 512.
     */
    private void parseInt2Data(byte[] bytes) {
        int2Map.clear();
        int i = 0;
        for (int temp = 3; temp < bytes.length - 2; temp = temp + 2) {
            byte[] buf = new byte[]{bytes[temp], bytes[temp + 1]};
            int o = ByteUtils.bytesToIntData(buf);
            int2Map.put(512 + i, String.valueOf(o));
            i++;
        }
    }

    /**
     * Decodes the int block: each 2-byte pair from byte 3, up to but not including the last two
     * bytes, becomes a value under 256 + index. A 7-byte reply gives one value, under key 256.
     */
    private void parseIntData(byte[] bytes) {
        intMap.clear();
        int i = 0;
        for (int temp = 3; temp < bytes.length - 2; temp = temp + 2) {
            byte[] buf = new byte[]{bytes[temp], bytes[temp + 1]};
            int o = ByteUtils.bytesToIntData(buf);
            intMap.put(256 + i, String.valueOf(o));
            i++;
        }
    }

    /**
     * Writes the frame to characteristic uuidFff2 of service uuidFff0 and returns BleManager's
     * result for the write call; the device's answer arrives later through
     * onCharacteristicChanged.
     */
    private boolean sendData(String mac, byte[] buf) {
        AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.toHexString(buf));
        return BleManager.writeCharacteristic(mac, CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFff2.getUuid().toString(), buf);
    }

    /**
     * Ends a UNITCONVERT re-read without rebuilding the list: it clears refresh, closes the
     * progress dialog and, when failed is true, shows the set-failed toast.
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

    /**
     * Chooses the editor by dataType: 2 opens a yes/no list, 13 an option list built from
     * valueRange, and 3 to 5 a numeric input; any other type does nothing. Every path ends in
     * setDeviceParam with the value as text.
     */
    public void dialogSetting(final int position) {
        BleParamListResponse.DataBean.TypeParamListBean bleSetItemVo = this.deviceParamVoList.get(position);
        final String paramName = bleSetItemVo.getParamName();
        int dataType = bleSetItemVo.getDataType();
        String paramDefault = bleSetItemVo.getParamDefault();
        int viewPrecisionUnit = bleSetItemVo.getViewPrecisionUnit();

        switch (dataType) {
            case 2:
                String[] arrValue = new String[2];
                arrValue[0] = this.getString(R.string.boolean_true);
                arrValue[1] = this.getString(R.string.boolean_false);
                int checkedItem;
                // paramDefault "1" preselects the true item at index 0, and anything else
                // preselects false; paramDefault must not be null for this type.
                if (paramDefault.equals("1")) {
                    checkedItem = 0;
                } else {
                    checkedItem = 1;
                }
                final String[] finalArrValue = arrValue;
                new MaterialDialog.Builder(mContext)
                        .title(paramName)
                        .items(arrValue)
                        .itemsColorRes(R.color.colorPrimary)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(checkedItem, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int paramAnonymousInt, CharSequence text) {
                                // A negative index means no item is chosen; only a toast is shown
                                // and no value is sent.
                                if (paramAnonymousInt < 0) {
                                    Toast.makeText(BleSetParamSmartActivityNew.this.mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                } else {
                                    String temp = BleSetParamSmartActivityNew.this.getString(R.string.boolean_true);
                                    String valueRange;
                                    // The choice is matched by its localized label, and the value
                                    // passed on is the string "1" or "0".
                                    if (temp.equals(finalArrValue[paramAnonymousInt])) {
                                        valueRange = "1";
                                    } else {
                                        valueRange = "0";
                                    }
                                    dialog.dismiss();
                                    setDeviceParam(position, valueRange);
                                }
                                return false;
                            }
                        })
                        .positiveText(R.string.dialog_set)
                        .negativeText(R.string.cancel)
                        .show();

                break;
            case 13:
                // valueRange holds comma-separated "key:label" entries, such as
                // "0:Off,1:Auto,2:On"; a range without a comma shows the no-data toast.
                if (!TextUtils.isEmpty(bleSetItemVo.getValueRange()) && bleSetItemVo.getValueRange().contains(",")) {
                    final String[] arrValue2 = bleSetItemVo.getValueRange().split(",");
                    // Each label goes into array at the same index as its entry; an entry without
                    // ":", or one of 2 characters or fewer, leaves its slot null.
                    String[] array = new String[arrValue2.length];

                    // Splitting a range made only of commas, such as ",,", gives an empty array,
                    // which falls to the no-data toast.
                    if (arrValue2.length > 0) {

                        for (int i = 0; i < arrValue2.length; i++) {
                            String temp = arrValue2[i];
                            if (temp != null && temp.contains(":") && temp.length() > 2) {
                                array[i] = temp.split(":")[1];
                            }
                        }

                        // With "0:Off,1:Auto,2:On" and default "1" this is 1, which preselects
                        // Auto; no match gives -1.
                        int checkItem = getOptionKey(arrValue2, paramDefault);

                        new MaterialDialog.Builder(mContext)
                                .title(paramName)
                                .items(array)
                                .itemsColorRes(R.color.colorPrimary)
                                .alwaysCallSingleChoiceCallback()
                                .itemsCallbackSingleChoice(checkItem, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View itemView, int paramAnonymousInt, CharSequence text) {
                                        if (paramAnonymousInt < 0) {
                                            Toast.makeText(BleSetParamSmartActivityNew.this.mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                        } else {
                                            // The key before ":" is sent, not the label, so
                                            // choosing Auto in the example sends "1"; an entry
                                            // without ":" sends "0".
                                            String setValue = "0";
                                            String temp = arrValue2[paramAnonymousInt];
                                            if (temp != null && temp.contains(":")) {
                                                setValue = temp.split(":")[0];
                                            }
                                            dialog.dismiss();
                                            setDeviceParam(position, setValue);
                                        }
                                        return false;
                                    }
                                })
                                .positiveText(R.string.dialog_set)
                                .negativeText(R.string.cancel)
                                .show();
                    } else {
                        Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
            case 4:
            case 5:
                // viewPrecisionUnit 0 gives the integer editor; any other value allows decimals.
                if (viewPrecisionUnit == 0) {
                    this.editDeviceParamInt(position, paramDefault);
                } else {
                    this.editDeviceParamDouble(position, paramDefault);
                }
                break;
        }
    }

    /**
     * Opens a numeric input for a decimal value and shows the allowed range. The trimmed input
     * goes to setDeviceParam only when it lies within the bounds, and the dialog stays open on
     * invalid input because autoDismiss is false.
     */
    public void editDeviceParamDouble(int position, String defaultValue) {
        // 拿到当前选中的这条数据
        final BleParamListResponse.DataBean.TypeParamListBean data = deviceParamVoList.get(position);
        final boolean autoConvert = data.isAutoConvert();
        // 取出最小值、最小值类型、最大值、最大值类型
        String paramMinStr = data.getParamMin();
        int paramMinType = data.getParamMinType();
        String paramMaxStr = data.getParamMax();
        int paramMaxType = data.getParamMaxType();
        // 最大值或者最小值是绑定在其他数据上的
        if (paramMinType == 1 || paramMaxType == 1) {
            // 从所有参数项中查找绑定的数据
            if (paramMinType == 1) {
                // A linked bound holds another parameter's id. It is replaced by that parameter's
                // paramDefault from the full list, and if no id matches, the id text stays as the
                // bound.
                for (BleParamListResponse.DataBean.TypeParamListBean bean : deviceParamVoAllList) {
                    if (String.valueOf(bean.getId()).equals(paramMinStr)) {
                        paramMinStr = bean.getParamDefault();
                        break;
                    }
                }
            }
            if (paramMaxType == 1) {
                for (BleParamListResponse.DataBean.TypeParamListBean bean : deviceParamVoAllList) {
                    if (String.valueOf(bean.getId()).equals(paramMaxStr)) {
                        paramMaxStr = bean.getParamDefault();
                        break;
                    }
                }
            }
        }
        // A missing unit becomes "" so the comparisons below never meet null.
        String units = data.getParamUnitName();
        if (TextUtils.isEmpty(units)) {
            units = "";
        }
        String temp;
        // The range text appears only when both bounds are known. Otherwise the content is empty,
        // but the checks in onInput still apply, with an empty side unlimited.
        if (!TextUtils.isEmpty(paramMinStr) && !TextUtils.isEmpty(paramMaxStr)) {
            // Celsius bounds are shown in Fahrenheit when the display unit is ℉. With autoConvert,
            // each unlinked bound becomes x * 1.8 + 32, so -20 gives -4.0 and 50 gives 122.0;
            // without it, the stored Fahrenheit bounds are used. Linked bounds are left as
            // resolved.
            if (units.equals("℃") && temperatureUnit.equals("℉")) {
                if (autoConvert) {
                    if (paramMinType != 1) {
                        double paramMin = Double.parseDouble(paramMinStr);
                        paramMinStr = String.valueOf(paramMin * 1.8 + 32);
                    }
                    if (paramMaxType != 1) {
                        double paramMax = Double.parseDouble(paramMaxStr);
                        paramMaxStr = String.valueOf(paramMax * 1.8 + 32);
                    }
                } else {
                    if (paramMinType != 1) {
                        paramMinStr = data.getParamMinF();
                    }
                    if (paramMaxType != 1) {
                        paramMaxStr = data.getParamMaxF();
                    }
                }
                units = temperatureUnit;
            }
            temp = BleSetParamSmartActivityNew.this.getString(R.string.range) + "(" + paramMinStr + " ~" + paramMaxStr + ")" + units;
        } else {
            temp = "";
        }
        // The final copies let the input callback check against the same, possibly converted,
        // bounds that the range text shows.
        final String finalMinStr = paramMinStr;
        final String finalMaxStr = paramMaxStr;
        new MaterialDialog.Builder(BleSetParamSmartActivityNew.this.mContext)
                .title(data.getParamName())
                .content(temp)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .input(defaultValue, defaultValue, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Both bounds are parsed before any input check. An empty bound leaves
                        // that side unlimited; a non-numeric bound throws when the user confirms.
                        double paramMin = TextUtils.isEmpty(finalMinStr) ? Double.NEGATIVE_INFINITY : Double.parseDouble(finalMinStr);
                        double paramMax = TextUtils.isEmpty(finalMaxStr) ? Double.POSITIVE_INFINITY : Double.parseDouble(finalMaxStr);
                        String tempValue = input.toString();
                        // The trimmed input must be 1 to 10 characters; over 10 gives the too-long
                        // toast, and empty or blank input gives the empty toast.
                        if (TextUtils.isEmpty(tempValue) || tempValue.trim().length() <= 0 || tempValue.trim().length() > 10) {
                            if (tempValue.trim().length() > 10) {
                                Toast.makeText(BleSetParamSmartActivityNew.this.mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(BleSetParamSmartActivityNew.this.mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (!ContainsEmojiEditText.containsEmoji(tempValue)) {
                                double compareValue;
                                try {
                                    // Inputs such as "-" or "1.2.3" fail parsing and show the
                                    // illegal-value toast.
                                    compareValue = Double.parseDouble(tempValue.trim());
                                } catch (NumberFormatException e) {
                                    Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // isParamMaxEqual makes the upper bound inclusive; otherwise the
                                // maximum itself is rejected, so with max 100 the value 100 passes
                                // only when inclusive.
                                if (data.isParamMaxEqual()) {
                                    if (compareValue > paramMax) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (compareValue >= paramMax) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                // The lower bound follows the same rule through isParamMinEqual:
                                // with an exclusive min of 0, 0 is rejected and 0.1 passes.
                                if (data.isParamMinEqual()) {
                                    if (compareValue < paramMin) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (compareValue <= paramMin) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                // Only here, after all checks pass, is the dialog closed and the
                                // trimmed text sent.
                                dialog.dismiss();
                                setDeviceParam(position, tempValue.trim());
                            } else {
                                Toast.makeText(BleSetParamSmartActivityNew.this.mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })
                .positiveText(R.string.dialog_set)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Cancel must close the dialog itself because autoDismiss is false.
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Integer editor. It resolves linked bounds, converts temperature ranges and checks input just
     * as editDeviceParamDouble does; only its input type lacks the decimal flag. Input is still
     * parsed as a double, so the limits compare numerically.
     */
    public void editDeviceParamInt(final int position, String defaultValue) {
        final BleParamListResponse.DataBean.TypeParamListBean data = deviceParamVoList.get(position);
        final boolean autoConvert = data.isAutoConvert();
        String paramMinStr = data.getParamMin();
        int paramMinType = data.getParamMinType();
        String paramMaxStr = data.getParamMax();
        int paramMaxType = data.getParamMaxType();
        // 最大值或者最小值是绑定在其他数据上的
        if (paramMinType == 1 || paramMaxType == 1) {
            // 从所有参数项中查找绑定的数据
            if (paramMinType == 1) {
                for (BleParamListResponse.DataBean.TypeParamListBean bean : deviceParamVoAllList) {
                    if (String.valueOf(bean.getId()).equals(paramMinStr)) {
                        paramMinStr = bean.getParamDefault();
                        break;
                    }
                }
            }
            if (paramMaxType == 1) {
                for (BleParamListResponse.DataBean.TypeParamListBean bean : deviceParamVoAllList) {
                    if (String.valueOf(bean.getId()).equals(paramMaxStr)) {
                        paramMaxStr = bean.getParamDefault();
                        break;
                    }
                }
            }
        }
        String units = data.getParamUnitName();
        if (TextUtils.isEmpty(units)) {
            units = "";
        }
        String temp;
        if (!TextUtils.isEmpty(paramMinStr) && !TextUtils.isEmpty(paramMaxStr)) {
            if (units.equals("℃") && temperatureUnit.equals("℉")) {
                if (autoConvert) {
                    if (paramMinType != 1) {
                        double paramMin = Double.parseDouble(paramMinStr);
                        paramMinStr = String.valueOf(paramMin * 1.8 + 32);
                    }
                    if (paramMaxType != 1) {
                        double paramMax = Double.parseDouble(paramMaxStr);
                        paramMaxStr = String.valueOf(paramMax * 1.8 + 32);
                    }
                } else {
                    if (paramMinType != 1) {
                        paramMinStr = data.getParamMinF();
                    }
                    if (paramMaxType != 1) {
                        paramMaxStr = data.getParamMaxF();
                    }
                }
                units = temperatureUnit;
            }
            temp = BleSetParamSmartActivityNew.this.getString(R.string.range) + "(" + paramMinStr + " ~" + paramMaxStr + ")" + units;
        } else {
            temp = "";
        }
        final String finalMinStr = paramMinStr;
        final String finalMaxStr = paramMaxStr;
        new MaterialDialog.Builder(mContext)
                .title(data.getParamName())
                .content(temp)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .input(defaultValue, defaultValue, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The bounds are parsed when the user confirms, and an empty side stays
                        // unlimited.
                        double paramMin = TextUtils.isEmpty(finalMinStr) ? Double.NEGATIVE_INFINITY : Double.parseDouble(finalMinStr);
                        double paramMax = TextUtils.isEmpty(finalMaxStr) ? Double.POSITIVE_INFINITY : Double.parseDouble(finalMaxStr);
                        String tempValue = input.toString();
                        if (TextUtils.isEmpty(tempValue) || tempValue.trim().length() <= 0 || tempValue.trim().length() > 10) {
                            if (tempValue.trim().length() > 10) {
                                Toast.makeText(BleSetParamSmartActivityNew.this.mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(BleSetParamSmartActivityNew.this.mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (!ContainsEmojiEditText.containsEmoji(tempValue)) {
                                double compareValue;
                                try {
                                    compareValue = Double.parseDouble(tempValue.trim());
                                } catch (NumberFormatException e) {
                                    Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Upper bound, then lower bound; each Equal flag decides whether
                                // the bound value itself is allowed.
                                if (data.isParamMaxEqual()) {
                                    if (compareValue > paramMax) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (compareValue >= paramMax) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                if (data.isParamMinEqual()) {
                                    if (compareValue < paramMin) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (compareValue <= paramMin) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                dialog.dismiss();
                                setDeviceParam(position, tempValue.trim());
                            } else {
                                Toast.makeText(BleSetParamSmartActivityNew.this.mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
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
     * Returns the index of the first "key:value" entry whose key equals value, or -1 when none
     * does or value is null. Entries without ":" are skipped; for example, ["0:Off","1:On"] with
     * "1" gives 1.
     */
    public int getOptionKey(String[] valueRangeArr, String value) {
        int result = -1;
        for (int i = 0; i < valueRangeArr.length; i++) {
            String temp = valueRangeArr[i];
            if (temp != null && temp.contains(":")) {
                if (temp.split(":")[0].equals(value)) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            // 设置失败
            case DEVICE_SET_FAILED:
                // Closes the progress dialog and reports the failed write.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
                break;

            // 获取int_data数据
            case 1:
                // msg.obj carries the device address set by onCharacteristicChanged, and the data
                // bundle holds the raw reply.
                if (msg.obj != null) {
                    Bundle data = msg.getData();
                    if (data != null) {
                        byte[] receiveData = data.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                        AppLogger.i(LOG_TAG, "generated int_data -> " + ByteUtils.toHexString(receiveData));
                        parseIntData(receiveData);
                        // The next read goes to the first later block with a non-zero count.
                        // readType is set before sending so the reply is tagged correctly, and a
                        // failed send ends the refresh with a toast.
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
                            // With no later blocks, an empty array still runs parseEnumData, so
                            // allMap is merged and the list is rebuilt during a refresh.
                            parseEnumData(new byte[0]);
                        }

                    } else {
                        AppLogger.e(LOG_TAG, "has no received data!");
                    }
                }
                break;

            // 获取int2_data数据
            case 2:
                if (msg.obj != null) {
                    Bundle data = msg.getData();
                    if (data != null) {
                        byte[] receiveData = data.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                        AppLogger.i(LOG_TAG, "generated int2_data -> " + ByteUtils.toHexString(receiveData));
                        parseInt2Data(receiveData);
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

                    } else {
                        AppLogger.e(LOG_TAG, "has no received data!");
                    }
                }
                break;

            // 获取bit_data数据
            case 3:
                if (msg.obj != null) {
                    Bundle data = msg.getData();
                    if (data != null) {
                        byte[] receiveData = data.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                        AppLogger.i(LOG_TAG, "generated bit_data -> " + ByteUtils.toHexString(receiveData));
                        // Enum is the only block after bit, so this either requests it or finishes
                        // the chain.
                        parseBitData(receiveData);
                        if (enumCount > 0) {
                            readType = 4;
                            byte[] sendData = BleControllerParse.getRead(4, enumCount);
                            if (!sendData(device.getMac(), sendData)) endRefresh(true);
                        } else {
                            parseEnumData(new byte[0]);
                        }
                    } else {
                        AppLogger.e(LOG_TAG, "has no received data!");
                    }
                }
                break;

            // 获取enum_data数据
            case 4:
                if (msg.obj != null) {
                    Bundle data = msg.getData();
                    if (data != null) {
                        byte[] receiveData = data.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                        AppLogger.i(LOG_TAG, "generated enum_data -> " + ByteUtils.toHexString(receiveData));
                        // Last block of the chain: parseEnumData stores it and, during a refresh,
                        // rebuilds the list.
                        parseEnumData(receiveData);

                    } else {
                        AppLogger.e(LOG_TAG, "has no received data!");
                    }
                }
                break;

            // 连接失败
            case DEVICE_DISCONNECTED:
                // Posted 1 s after a disconnect while in the foreground; only a toast is shown.
                BluetoothDevice bluetoothDevice = (BluetoothDevice) msg.obj;
                Toast.makeText(this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                break;

            case DEVICE_SET_SUCCESS:
                // After a UNITCONVERT write, every block is read again, starting from the first
                // block with a non-zero count. The progress dialog stays up until parseEnumData
                // closes it or a read cannot be sent.
                if (refresh) {
                    if (intCount > 0) {
                        readType = 1;
                        byte[] buf = BleControllerParse.getRead(1, intCount);
                        if (!sendData(device.getMac(), buf)) endRefresh(true);
                    } else if (int2Count > 0) {
                        readType = 2;
                        byte[] buf = BleControllerParse.getRead(2, int2Count);
                        if (!sendData(device.getMac(), buf)) endRefresh(true);
                    } else if (bitCount > 0) {
                        readType = 3;
                        byte[] buf = BleControllerParse.getRead(3, bitCount);
                        if (!sendData(device.getMac(), buf)) endRefresh(true);
                    } else if (enumCount > 0) {
                        readType = 4;
                        byte[] buf = BleControllerParse.getRead(4, enumCount);
                        if (!sendData(device.getMac(), buf)) endRefresh(true);
                    } else {
                        // Every count is 0, so there is nothing to read and the refresh ends
                        // quietly without rebuilding the list.
                        endRefresh(false);
                    }
                } else {
                    // A normal write: the row is updated in place without re-reading the device.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // The row is updated only for a write made through the non-unit path; a unit
                    // write re-reads instead.
                    if (setPosition != -1) {
                        updateItem();
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case DEVICE_SERVICES_DISCOVERED:
                // Runs 400 ms after services are found; a write is sent only when setDeviceParam
                // stored one before connecting.
                if (setPosition != -1) {
                    mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
                    BleParamListResponse.DataBean.TypeParamListBean bleSetItemVo = this.deviceParamVoList.get(setPosition);
                    double setValueDouble;
                    // Keys 256 to 767 are scaled by 10^precisionUnit, as in setDeviceParam. The
                    // result is rounded to int.
                    if (bleSetItemVo.getParamKey() >= 256 && bleSetItemVo.getParamKey() < 768) {
                        // For example, key 300 with precisionUnit 2 and setValue "3.5" sends 350,
                        // while key 1024 sends 3.5 rounded to 4.
                        setValueDouble = Double.valueOf(setValue) * Math.pow(10, bleSetItemVo.getPrecisionUnit());
                    } else {
                        setValueDouble = Double.valueOf(setValue);
                    }
                    byte[] buf = BleControllerParse.getSet(bleSetItemVo.getParamKey(), (int) Math.round(setValueDouble));
                    boolean result = sendData(device.getMac(), buf);
                    // A failed send closes the dialog and shows a toast; no reply follows for it.
                    if (!result) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    @Override
    public void onCharacteristicChanged(String address, byte[] data) {
        AppLogger.i(LOG_TAG, "onCharacteristicChanged called ," + "address:" + address + ",receiveData:" + ByteUtils.toHexString(data));
        if (ActivityUtil.isForeground(this)) {
            Message msg = new Message();
            byte command = data[1];
            // 0x03: 读取数据应答；0x06: 设置成功应答；功能码 > 128: 设置失败
            if (command == 0x03) {
                // A read reply carries no block marker, so it is tagged with the block last
                // requested; replies must come back in request order.
                msg.what = readType;
                msg.obj = address;
                Bundle bd = new Bundle();
                bd.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
                msg.setData(bd);
                mHandler.sendMessage(msg);
            } else if (command == 0x06 && data.length == 8) {
                msg.what = DEVICE_SET_SUCCESS;
                msg.obj = address;
                Bundle bd = new Bundle();
                bd.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
                msg.setData(bd);
                mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
            } else if (ByteUtils.toUnsignedInt(command) > 128 && data.length == 5) {
                msg.what = DEVICE_SET_FAILED;
                msg.obj = address;
                Bundle bd = new Bundle();
                bd.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
                msg.setData(bd);
                mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice bluetoothDevice, int status) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (ActivityUtil.isForeground(this)) {
            if (status == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_DISCONNECTED;
                msg.obj = bluetoothDevice;
                mHandler.sendMessageDelayed(msg, 1000);
            } else if (status == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (status == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_CONNECTED;
                msg.obj = bluetoothDevice;
                mHandler.sendMessageDelayed(msg, 1000);
            } else if (status == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_config_old);
        Intent intent = getIntent();
        device = (BleControllerDevice) intent.getSerializableExtra("device");
        deviceParamVoAllList = (List<BleParamListResponse.DataBean.TypeParamListBean>) intent.getSerializableExtra("param");
        // Missing counts default to 0, which skips that block in every read chain.
        intCount = intent.getIntExtra("intCount", 0);
        int2Count = intent.getIntExtra("int2Count", 0);
        bitCount = intent.getIntExtra("bitCount", 0);
        enumCount = intent.getIntExtra("enumCount", 0);
        temperatureUnit = intent.getStringExtra("temperatureUnit");
        setType = intent.getIntExtra("setType", 0);
        // setType 0 shows only the common parameters chosen by getCommonParamList; any other value
        // makes both fields refer to the same list object.
        if (setType == 0) {
            deviceParamVoList = BleConParameterParseNew.getCommonParamList(deviceParamVoAllList);
        } else {
            deviceParamVoList = deviceParamVoAllList;
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The scan, MTU and connected-device callbacks are required by the interfaces but do nothing
     * here.
     */
    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {

    }

    @Override
    public void onLeScanStarted() {
    }

    @Override
    public void onLeScanStoped() {
    }

    @Override
    public void onMtuChanged(BluetoothDevice bluetoothDevice, int mtu, int status) {
    }

    @Override
    public void retrieveConnectedDevices() {

    }

    @Override
    public void onServicesDiscovered(BluetoothDevice bluetoothDevice, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            // If either UUID is missing, nothing is enabled and no pending write is sent.
            if (CommonBluetoothUuid.uuidFff0.getUuid() == null || CommonBluetoothUuid.uuidFff1.getUuid() == null)
                return;
            // open notify
            BleManager.enableNotify(bluetoothDevice.getAddress(),
                    CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFff1.getUuid().toString());
            AppLogger.i(LOG_TAG, "connected and start notify device:" + bluetoothDevice.getAddress());
            Message msg = new Message();
            msg.what = DEVICE_SERVICES_DISCOVERED;
            msg.obj = bluetoothDevice;
            mHandler.sendMessageDelayed(msg, 400);
        }
    }

    /**
     * Writes one value to the device. A UNITCONVERT parameter first asks for confirmation and then
     * starts a full re-read through refresh; any other parameter stores setPosition and setValue
     * so the success reply can update its row. When the device is not connected, it connects, and
     * the write is sent from DEVICE_SERVICES_DISCOVERED.
     */
    public void setDeviceParam(final int position, final String setValue) {
        final BleParamListResponse.DataBean.TypeParamListBean data = deviceParamVoList.get(position);
        String code = data.getVocationalWorkCode();
        if (!TextUtils.isEmpty(code) && code.equals("UNITCONVERT")) {
            new MaterialDialog.Builder(mContext)
                    .title(R.string.logger_tip)
                    .content(R.string.dialog_content_cf_switch)
                    .positiveText(R.string.done)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            refresh = true;
                            mProgressDialog.show();
                            // The unit value is cast to int without scaling or rounding, so "1.9"
                            // is sent as 1.
                            double setValueDouble = Double.parseDouble(setValue);
                            byte[] buf = BleControllerParse.getSet(data.getParamKey(), (int) setValueDouble);
                            // The direct write requires the device's MAC to be among BleManager's
                            // connected devices.
                            List<String> devices = BleManager.getConnectedDevices();
                            if (devices != null && devices.contains(device.getMac())) {
                                boolean result = sendData(device.getMac(), buf);
                                if (!result) {
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Stored only for the reconnect; the deferred send in
                                // DEVICE_SERVICES_DISCOVERED then scales and rounds by key, as the
                                // non-unit path does.
                                setPosition = position;
                                BleSetParamSmartActivityNew.this.setValue = setValue;
                                BleManager.connect(device.getMac());
                            }
                        }
                    })
                    .negativeText(R.string.cancel)
                    .autoDismiss(true)
                    .show();

        } else {
            // Stored before sending so the delayed success reply, and any reconnect, find the row
            // and the value.
            BleSetParamSmartActivityNew.this.setPosition = position;
            BleSetParamSmartActivityNew.this.setValue = setValue;
            mProgressDialog.show();
            double setValueDouble;
            // Keys 256 to 767 cover the int and int2 block bases and are scaled by
            // 10^precisionUnit; with precision 0 the factor is 1.
            if (data.getParamKey() >= 256 && data.getParamKey() < 768) {
                // 根据PrecisionUnit来设置小数精度
                final int magnification = (int) Math.pow(10, deviceParamVoList.get(position).getPrecisionUnit());
                setValueDouble = Double.parseDouble(setValue) * magnification;
            } else {
                setValueDouble = Double.parseDouble(setValue);
            }
            // The result is rounded to int, so digits beyond precisionUnit are rounded off, e.g.
            // 12.57 with precision 1 becomes 126.
            byte[] buf = BleControllerParse.getSet(data.getParamKey(), (int) Math.round(setValueDouble));
            List<String> devices = BleManager.getConnectedDevices();
            if (devices != null && devices.contains(device.getMac())) {
                boolean result = sendData(device.getMac(), buf);
                if (!result) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Not connected: the value waits in setPosition and setValue until services are
                // discovered.
                BleManager.connect(device.getMac());
            }
        }


    }

    /**
     * Shows the written value in its row after a successful non-unit write. Only a row that is on
     * screen is changed, including its stored paramDefault; an off-screen row keeps its old data.
     */
    public void updateItem() {
        int visibleFirstPosi = lv_device_setting.getFirstVisiblePosition();
        int visibleLastPosi = lv_device_setting.getLastVisiblePosition();
        // 只更新可见项
        if (setPosition >= visibleFirstPosi && setPosition <= visibleLastPosi) {
            // Child views are indexed from the first visible row, so setPosition is offset by
            // visibleFirstPosi; for example, row 12 with first visible row 10 is child 2.
            View itemView = lv_device_setting.getChildAt(setPosition - visibleFirstPosi);
            TextView tvSetValue = (TextView) itemView.findViewById(R.id.setting_value);
            BleParamListResponse.DataBean.TypeParamListBean data = deviceParamVoList.get(setPosition);
            String units = data.getParamUnitName();
            // Any Celsius or Fahrenheit unit is shown as the current display unit.
            if (!TextUtils.isEmpty(units) && (units.equals("℃") || units.equals("℉"))) {
                units = temperatureUnit;
            }
            switch (data.getDataType()) {
                case 3:
                case 4:
                case 5:
                    // Numeric types store the text as the new default and also set the visible
                    // text directly.
                    data.setParamDefault(setValue);
                    deviceParamVoList.set(setPosition, data);
                    settingListAdapter.notifyDataSetChanged();
                    tvSetValue.setText(setValue + "  " + units);
                    break;
                case 13:
                    // Option types store the chosen key and let the adapter redraw the row; other
                    // types, including 2, are left unchanged.
                    data.setParamDefault(setValue);
                    settingListAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }


}
