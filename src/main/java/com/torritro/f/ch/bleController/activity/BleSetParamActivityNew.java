/*
 * Shows a device's parameters as an expandable list of groups, lets the user edit one parameter in
 * a dialog, writes the new value to the BLE device and shows the acknowledged result. Data enters
 * from the intent extras into mListParentData and mListChildData, which the adapter renders. A row
 * click opens a dialog chosen by data type, and the dialog hands the value to setDeviceParam.
 * setDeviceParam either writes at once or connects first, leaving the write pending in
 * setParentPosition, setChildPosition and setValue. BLE callbacks only post Messages to mHandler,
 * and handleCallBack acts on each message code. After a UNITCONVERT write, refresh is set and the
 * acknowledgement starts a chain of block reads (int, int2, bit, enum) whose replies are parsed
 * into maps, merged into allMap and used to rebuild the whole list.
 */
package com.torritro.f.ch.bleController.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.adapter.GroupParamExpandbleAdapterNew2;
import com.torritro.f.ch.base.adapter.MyViewHolderExpandbleListView;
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

import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.ByteUtils;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

/**
 * 描述：设置参数页面
 */
public class BleSetParamActivityNew
        extends BaseBTControllerActivity
        implements OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {

    /**
     * Message codes posted to mHandler and dispatched in handleCallBack. They share the code space
     * with the readType values 1 to 4, which route read replies, and with DEVICE_SET_FAILED (-1),
     * so any new code must avoid those numbers.
     */
    private static final int DEVICE_CONNECTED = 201;//设备已连接

    /**
     * Posted 1000 ms after a disconnect; handleCallBack only shows a connection-failed toast for
     * it.
     */
    private static final int DEVICE_DISCONNECTED = 202;//设备已断开连接

    /**
     * Posted 400 ms after notifications are requested; it sends the write left pending while the
     * device was not connected.
     */
    private static final int DEVICE_SERVICES_DISCOVERED = 203;//设备的Gatt服务被发现

    /**
     * 延迟2000毫秒操作
     */
    private static final int DEVICE_SETTING_DELAY = 2000;

    /**
     * Code for a device error reply (function byte above 128, exactly 5 bytes); it closes the
     * spinner and shows a failure toast.
     */
    private static final int DEVICE_SET_FAILED = -1;

    /**
     * Code for an 8-byte write acknowledgement; whether it updates one item or starts the read
     * chain depends on refresh.
     */
    private static final int DEVICE_SET_SUCCESS = 210;

    /**
     * 当前需要展示的设备
     */
    private BleControllerDevice device;

    private NavigationBar mNav;

    private ExpandableListView elv_device_setting;

    /**
     * Parameter groups from the intent, replaced in onCreate and refilled in place after a refresh
     * read. mListChildData is built from the same bean objects, so a value set on an item there is
     * also seen here.
     */
    private List<BleParamListResponse.DataBean> resultBeanList = new ArrayList<>();

    /**
     * ExpandableListView的Adapter
     */
    private GroupParamExpandbleAdapterNew2 adapter;

    /**
     * Spinner shown while a write or a refresh read is in flight; touches outside it do not close
     * it.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Entered text of the pending or unacknowledged write, before any scaling; updateItem stores
     * it as the item's new paramDefault.
     */
    private String setValue;

    /**
     * Group index of the pending write, or -1 when there is none. DEVICE_SERVICES_DISCOVERED
     * resends only when it is not -1, and the plain success path calls updateItem only then.
     */
    private int setParentPosition = -1;

    /**
     * Child index paired with setParentPosition; it is read only while setParentPosition is not
     * -1.
     */
    private int setChildPosition = -1;

    /**
     * Unit label shown for temperature parameters and used to decide whether range bounds are
     * converted to Fahrenheit. It comes from the intent and is recomputed from allMap after a
     * refresh.
     */
    private String temperatureUnit;

    /**
     * Block type of the read just sent: 1 int, 2 int2, 3 bit, 4 enum. onCharacteristicChanged uses
     * it as the message code for the next read reply, so it must be set before each read is
     * written.
     */
    private int readType = 1; // 默认是将要读取的类型,初始化是读int类型

    /**
     * Value counts per block, from the intent. Each is passed to BleControllerParse.getRead as the
     * number of values to request, and a zero count skips that block in the read chain.
     */
    private int intCount = 0; // 数字类型整型个数

    private int int2Count = 0; // 数字类型浮点型个数

    private int bitCount = 0; // 按位类型个数

    private int enumCount = 0; // 枚举类型个数

    /**
     * Keys start at 256 for int, 512 for int2, 768 for bit and 1024 for enum, one key per 2-byte
     * value. The four maps cannot collide in allMap as long as no block returns more than 256
     * values.
     */
    private Map<Integer, String> intMap = new HashMap<>(); // int类型 map

    private Map<Integer, String> int2Map = new HashMap<>(); //int2类型 map

    private Map<Integer, String> bitMap = new HashMap<>(); // 按位类型 map

    private Map<Integer, String> enumMap = new HashMap<>(); // 枚举类型 map

    /**
     * Union of the four block maps. It is passed to BleConParameterParseNew to rebuild the
     * parameter list and the temperature unit.
     */
    private Map<Integer, String> allMap = new HashMap<>(); //总的 map

    /**
     * Set when a UNITCONVERT write is sent. While it is true, a success acknowledgement starts the
     * read chain instead of updating one item. endRefresh or parseEnumData clears it.
     */
    private boolean refresh = false;

    /**
     * Bundle key for the raw notification bytes carried from onCharacteristicChanged to
     * handleCallBack.
     */
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";

    /**
     * Reads the device, the parameter groups, the four block counts and the temperature unit from
     * the intent, then fills the two adapter lists before building the views. The groupParam cast
     * is unchecked, so the extra must be a List of DataBean.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_config);

        device = (BleControllerDevice) getIntent().getSerializableExtra("device");
        resultBeanList = (List<BleParamListResponse.DataBean>) getIntent().getSerializableExtra("groupParam");
        intCount = getIntent().getIntExtra("intCount", 0);
        int2Count = getIntent().getIntExtra("int2Count", 0);
        bitCount = getIntent().getIntExtra("bitCount", 0);
        enumCount = getIntent().getIntExtra("enumCount", 0);
        temperatureUnit = getIntent().getStringExtra("temperatureUnit");

        // Groups with no parameters are skipped in both lists, so index g always names the same
        // group in mListParentData and mListChildData.
        for (int i = 0; i < resultBeanList.size(); i++) {
            BleParamListResponse.DataBean beanData = resultBeanList.get(i);
            if (beanData.getTypeParamList().size() > 0) {
                String groupName = beanData.getGroupName();
                // A blank name, or one specific group name, gets an empty header; that group's
                // parameters are still listed.
                if (!TextUtils.isEmpty(groupName)
                        && !groupName.equals("\u591c\u665a\u8282\u80fd\u6a21\u5f0f\u8bbe\u7f6e")) {
                    mListParentData.add(groupName);
                    // Each group gets its own ArrayList object, but the parameter beans in it are
                    // the same objects as in resultBeanList.
                    ArrayList<BleParamListResponse.DataBean.TypeParamListBean> typeParamListBeen =
                            new ArrayList<>(beanData.getTypeParamList());
                    mListChildData.add(typeParamListBeen);
                } else {
                    mListParentData.add("");
                    ArrayList<BleParamListResponse.DataBean.TypeParamListBean> typeParamListBeen =
                            new ArrayList<>(beanData.getTypeParamList());
                    mListChildData.add(typeParamListBeen);
                }
            }
        }

        // Runs after both lists are filled, because initView expands every group present at that
        // point.
        initView();
    }

    /**
     * Header text per group, index-aligned with mListChildData. Field initializers run at
     * construction, so these lists exist before onCreate fills them even though they are declared
     * below it.
     */
    private List<String> mListParentData = new ArrayList<>();

    /**
     * Parameters per group. dialogSetting, setDeviceParam, updateItem and handleCallBack all look
     * items up here by group and child index.
     */
    private List<List<BleParamListResponse.DataBean.TypeParamListBean>> mListChildData = new ArrayList<>();

    /**
     * Binds the views, prepares the spinner and the adapter, expands every group and routes child
     * clicks to dialogSetting.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.device_set));
        elv_device_setting = findViewById(R.id.elv_device_setting);
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
        // 设置参数列表的Adapter
        adapter = new GroupParamExpandbleAdapterNew2<String, BleParamListResponse.DataBean.TypeParamListBean>(mContext,
                mListParentData, mListChildData, R.layout.item_param_parent, R.layout.device_setting_list_item) {

            // Fills one row with the name plus a colon and a value formatted by data type. An
            // empty paramDefault leaves the value blank for every type.
            @Override public void convertChild(MyViewHolderExpandbleListView holder,
                    BleParamListResponse.DataBean.TypeParamListBean mData, int groupPosition, int childPosition) {
                TextView setting_name = (TextView) holder.getView(R.id.setting_name);
                TextView setting_value = (TextView) holder.getView(R.id.setting_value);
                final int dataType = mData.getDataType();
                final String paramDefault = mData.getParamDefault();
                String paramName = mData.getParamName();

                if (!TextUtils.isEmpty(paramName)) {
                    setting_name.setText(paramName + ":");
                } else {
                    setting_name.setText("");
                }

                if (!TextUtils.isEmpty(paramDefault)) {
                    // Type 13 is an option list. valueRange holds comma-separated key:label
                    // entries, and the text shown comes from
                    // BleSettingListAdapterNew.getOptionValue. A range without a comma shows
                    // nothing.
                    if (dataType == 13) {
                        String valueRange = mData.getValueRange();
                        if (!TextUtils.isEmpty(valueRange) && valueRange.contains(",")) {
                            String[] options = valueRange.split(",");
                            // Java's split drops trailing empty strings, so a range of just ","
                            // yields zero options, and then the raw paramDefault is shown.
                            if (options.length > 0) {
                                String value = BleSettingListAdapterNew.getOptionValue(options, paramDefault);
                                setting_value.setText(value);
                            } else {
                                setting_value.setText(paramDefault);
                            }
                        } else {
                            setting_value.setText("");
                        }
                    } else if (dataType == 3 || dataType == 1 || dataType == 4 || dataType == 5) {
                        String paramUnitName = mData.getParamUnitName();
                        String unit = "";
                        if (!TextUtils.isEmpty(paramUnitName)) {
                            unit = paramUnitName;
                        }

                        if (!TextUtils.isEmpty(unit) && (unit.equals("\u2103") || unit.equals("\u2109"))) {
                            unit = temperatureUnit;
                        }

                        setting_value.setText(paramDefault + "  " + unit);
                    } else if (dataType == 10 || dataType == 11 || dataType == 14) {
                        setting_value.setText(paramDefault);
                    } else if (dataType == 2) {
                        setting_value.setText(paramDefault.equals("1") ?
                                mContext.getString(R.string.boolean_true) :
                                mContext.getString(R.string.boolean_false));
                    } else {
                        setting_value.setText("");
                    }
                } else {
                    setting_value.setText("");
                }
            }

            // Header shows the group name prepared in onCreate or by a refresh.
            @Override public void convertParent(MyViewHolderExpandbleListView holder, String mData,
                    int groupPosition) {
                TextView tv_title = (TextView) holder.getView(R.id.tv1);
                tv_title.setText(mData);

            }
        };
        elv_device_setting.setAdapter(adapter);

        //展开所有分组，否则默认都缩作
        for (int i = 0; i < mListParentData.size(); i++) {
            // Runs after setAdapter, since expandGroup works on the adapter's groups.
            elv_device_setting.expandGroup(i);
        }

        // Returning true marks the child click as handled.
        elv_device_setting.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                    int childPosition, long id) {
                AppLogger.d("CloudFragmentNew", "groupPosition -> " + groupPosition + "\n" + "childPosition -> "
                        + childPosition);
                dialogSetting(groupPosition, childPosition);
                return true;
            }
        });

    }

    /**
     * 获取回显数据，第一次所有数据
     */
    private void parseIntData(byte[] revceivedData) {

        //解析所有数据成intMap保存起来
        intMap.clear(); // 获取数据时,先清空 map,然后根据获取数据的长度,创建对应长度的 map

        // j counts decoded values and is the offset from key 256.
        int j = 0;

        // Skips a 3-byte head and a 2-byte tail and reads 2 bytes per value. A 9-byte reply gives
        // i = 3 and 5, so two values land at keys 256 and 257; a shorter reply gives none.
        for (int i = 3; i < revceivedData.length - 2; i += 2) {

            byte lowByte = revceivedData[i];

            byte highByte = revceivedData[i + 1];

            // int and int2 values go through bytesToSignedInt, while bit and enum values go
            // through bytesToInt, with the two bytes always passed in reply order.
            int value = ByteUtils.bytesToSignedInt(new byte[] { lowByte, highByte }); //2个字节解析成一个数字

            // Stored as decimal text, the form in which BleConParameterParseNew receives them
            // through allMap.
            intMap.put(256 + j, String.valueOf(value));
            j++;
        }

    }

    /**
     * 获取回显数据，第一次所有数据
     */
    private void parseInt2Data(byte[] revceivedData) {

        //解析所有数据成int2Map保存起来
        int2Map.clear(); // 获取数据时,先清空 map,然后根据获取数据的长度,创建对应长度的 map

        int j = 0;

        // Same frame layout as the int block; values are keyed from 512.
        for (int i = 3; i < revceivedData.length - 2; i += 2) {

            byte lowByte = revceivedData[i];

            byte highByte = revceivedData[i + 1];

            int value = ByteUtils.bytesToSignedInt(new byte[] { lowByte, highByte }); //2个字节解析成一个数字

            int2Map.put(512 + j, String.valueOf(value));
            j++;
        }

    }

    /**
     * 获取按位数据的值
     */
    private void parseBitData(byte[] revceivedData) {

        bitMap.clear();

        int k = 0;

        // Same 3-byte head and 2-byte tail as the other blocks; values are keyed from 768.
        for (int i = 3; i < revceivedData.length - 2; i += 2) {

            byte lowByte = revceivedData[i];

            byte highByte = revceivedData[i + 1];

            // Uses bytesToInt, not the signed variant used for int and int2.
            int value = ByteUtils.bytesToInt(new byte[] { lowByte, highByte }); //2个字节解析成一个数字

            bitMap.put(768 + k, String.valueOf(value));
            k++;
        }
    }

    /**
     * 获取枚举数据的值
     */
    private void parseEnumData(byte[] revceivedData) {

        enumMap.clear();

        int is = 0;

        // When the chain has no enum block this is called with an empty array. The loop then never
        // runs, because 3 < -2 is false, and enumMap ends up empty.
        for (int i = 3; i < revceivedData.length - 2; i += 2) {

            byte lowByte = revceivedData[i];

            byte highByte = revceivedData[i + 1];

            int value = ByteUtils.bytesToInt(new byte[] { lowByte, highByte }); //2个字节解析成一个数字

            enumMap.put(1024 + is, String.valueOf(value));
            is++;
        }

        // allMap is rebuilt only here. Enum is the last read in the chain, so the merge runs when
        // an enum reply arrives, or with no data when the chain has no enum block.
        allMap.clear();
        // Merge order is int, int2, bit, enum. With the separate key ranges the order only matters
        // if a block returns more than 256 values.
        allMap.putAll(intMap);
        allMap.putAll(int2Map);
        allMap.putAll(bitMap);
        allMap.putAll(enumMap);

        // Only a refresh rebuilds the list; otherwise the parsed maps are just kept.
        if (refresh) {

            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            // Cleared before the rebuild, so a later acknowledgement is handled as a plain write.
            refresh = false;

            // The list is rebuilt from the current groups and the device values in allMap, and the
            // result replaces the contents of resultBeanList in place.
            List<BleParamListResponse.DataBean> newParamList =
                    BleConParameterParseNew.getNewParamList2(resultBeanList, allMap);

            resultBeanList.clear();
            resultBeanList.addAll(newParamList);

            // Recomputed after the list, so convertChild and the edit dialogs use the unit that
            // matches the new values.
            temperatureUnit = BleConParameterParseNew.getTemperatureUnit2(resultBeanList, allMap);

            // Both lists are rebuilt together to keep group indexes aligned. Unlike onCreate,
            // group names are added here without blanking.
            mListParentData.clear();
            mListChildData.clear();

            for (int i = 0; i < resultBeanList.size(); i++) {
                BleParamListResponse.DataBean beanData = resultBeanList.get(i);
                if (beanData.getTypeParamList().size() > 0) {
                    String groupName = beanData.getGroupName();
                    mListParentData.add(groupName);
                    ArrayList<BleParamListResponse.DataBean.TypeParamListBean> typeParamListBeen =
                            new ArrayList<>(beanData.getTypeParamList());
                    mListChildData.add(typeParamListBeen);
                }
            }

            // The adapter was built with these same list objects, so they are refilled in place
            // rather than replaced before notifying.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 对话框弹出选项，数字类型数据则进行修改
     * @param g 分组位置
     * @param c 子项位置
     */
    public void dialogSetting(final int g, final int c) {
        // Picks an editor by data type: 3, 4 and 5 get a number input, 13 an option list and 2 a
        // true/false list. Any other type opens nothing, so those rows cannot be edited here.
        BleParamListResponse.DataBean.TypeParamListBean data = mListChildData.get(g).get(c);
        final String paramName = data.getParamName();
        final int dataType = data.getDataType();
        final String paramDefault = data.getParamDefault();
        final int viewPrecisionUnit = data.getViewPrecisionUnit();
        switch (dataType) {
            case 3:
            case 4:
            case 5: {
                // viewPrecisionUnit 0 gives the integer keyboard and any other value allows
                // decimals. Both editors validate the input the same way and hand it to
                // setDeviceParam.
                if (viewPrecisionUnit == 0) {
                    editDeviceParamInt(g, c, paramDefault);
                } else {
                    editDeviceParamDouble(g, c, paramDefault);
                }

                break;
            }
            case 13: {
                String valueRange = data.getValueRange();
                if (!TextUtils.isEmpty(valueRange) && valueRange.contains(",")) {
                    final String[] options = valueRange.split(",");
                    if (options.length > 0) {
                        // The labels array matches options by index, so the dialog's which indexes
                        // options directly. An option without ":" or no longer than 2 characters
                        // leaves its label null.
                        String[] arrDialogKey = new String[options.length];
                        for (int i = 0; i < options.length; i++) {
                            String option = options[i];
                            if (option != null && option.contains(":") && option.length() > 2) {
                                String[] split = option.split(":");
                                // Takes the second ":"-separated field; for "1:B" that is "B".
                                String s = split[1];
                                arrDialogKey[i] = s;
                            }
                        }
                        // Preselects the option whose key equals paramDefault, or passes -1 when
                        // no key matches.
                        int optionKey = getOptionKey(options, paramDefault);
                        new MaterialDialog.Builder(mContext).title(paramName)
                                .items(arrDialogKey)
                                .itemsColorRes(R.color.colorPrimary)
                                .alwaysCallSingleChoiceCallback()
                                .itemsCallbackSingleChoice(optionKey, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view,
                                            int which, CharSequence text) {
                                        // A negative which means nothing is selected, so the
                                        // dialog stays open with a prompt.
                                        if (which < 0) {
                                            Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT)
                                                    .show();
                                        } else { // 选择了某项,所选项在list中的角标为which
                                            // The key before the first ":" is sent, for example
                                            // "1" for "1:B". An option without ":" sends "0".
                                            String option = options[which];
                                            String value = "0";
                                            if (option != null && option.contains(":")) {
                                                String[] split = option.split(":");
                                                value = split[0];
                                            }
                                            dialog.dismiss();
                                            // 进入设置参数页面
                                            setDeviceParam(g, c, value);
                                        }
                                        return false;
                                    }
                                })
                                .positiveText(R.string.dialog_set)
                                .negativeText(R.string.cancel)
                                .show();
                    } else {
                        // Reached when valueRange consists only of commas, which split into zero
                        // options.
                        Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Without a comma there is no list at all, even for a single key:label entry.
                    Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                // True is always index 0 and false index 1.
                final String[] arrValue =
                        new String[] { getString(R.string.boolean_true), getString(R.string.boolean_false), };
                // Only paramDefault "1" preselects true; anything else preselects false.
                int checkedIndex = 1;
                if (paramDefault.equals("1")) {
                    checkedIndex = 0;
                }
                new MaterialDialog.Builder(mContext).title(paramName)
                        .items(arrValue)
                        .itemsColorRes(R.color.colorPrimary)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(checkedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which,
                                    CharSequence text) {
                                if (which < 0) {
                                    Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                } else {
                                    // Sends "1" when the chosen label is the true label and "0"
                                    // otherwise.
                                    String value = getString(R.string.boolean_true).equals(arrValue[which]) ?
                                            "1" :
                                            "0";
                                    dialog.dismiss(); // 手动关闭对话框
                                    //进入设置参数页面
                                    setDeviceParam(g, c, value);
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
    }

    /**
     * Flat list of every parameter across groups. It is rebuilt at the start of each numeric
     * editor to resolve bounds that refer to another parameter.
     */
    private List<BleParamListResponse.DataBean.TypeParamListBean> deviceParamVoList = new ArrayList<>();

    /**
     * 修改设备参数
     */
    public void editDeviceParamDouble(final int g, final int c, final String paramDefault) {
        // Filled from resultBeanList before the bounds are resolved, so the lookup sees the latest
        // paramDefault values.
        deviceParamVoList.clear();

        for (int i = 0; i < resultBeanList.size(); i++) {
            BleParamListResponse.DataBean beanData = resultBeanList.get(i);
            if (beanData.getTypeParamList().size() > 0) {
                deviceParamVoList.addAll(beanData.getTypeParamList());
            }
        }

        // Bounds and flags come from the clicked item.
        final BleParamListResponse.DataBean.TypeParamListBean data = mListChildData.get(g).get(c);
        boolean autoConvert = data.isAutoConvert();
        String paramMin = data.getParamMin();
        int paramMinType = data.getParamMinType();
        String paramMax = data.getParamMax();
        int paramMaxType = data.getParamMaxType();

        // A bound type of 1 means the bound string holds another parameter's id, which is replaced
        // by that parameter's current paramDefault. If paramMin is "7" and the parameter with id 7
        // holds "-5", the minimum becomes "-5"; if no id matches, the id text stays as the bound.
        if (paramMinType == 1 || paramMaxType == 1) {
            if (paramMinType == 1) {
                for (BleParamListResponse.DataBean.TypeParamListBean bean : deviceParamVoList) {
                    String id = String.valueOf(bean.getId());
                    if (id.equals(paramMin)) {
                        paramMin = bean.getParamDefault();
                        break;
                    }
                }
            }

            if (paramMaxType == 1) {
                for (BleParamListResponse.DataBean.TypeParamListBean bean : deviceParamVoList) {
                    String id = String.valueOf(bean.getId());
                    if (id.equals(paramMax)) {
                        paramMax = bean.getParamDefault();
                        break;
                    }
                }
            }
        }

        String paramUnitName = data.getParamUnitName();
        if (TextUtils.isEmpty(paramUnitName)) {
            paramUnitName = "";
        }
        String content = "";

        // Range text is shown only when both bounds are present. With one bound the dialog shows
        // no range but still checks that bound.
        if (!TextUtils.isEmpty(paramMin) && !TextUtils.isEmpty(paramMax)) {
            //摄氏度（℃）和华氏度（℉）换算公式：
            //摄氏度 = (华氏度 - 32) ÷1.8
            //华氏度 = 摄氏度 × 1.8 + 32
            if (paramUnitName.equals("\u2103") && temperatureUnit.equals("\u2109")) {
                if (autoConvert) {
                    if (paramMinType != 1) {
                        paramMin = String.valueOf(Double.parseDouble(paramMin) * 1.8 + 32);
                    }

                    if (paramMaxType != 1) {
                        paramMax = String.valueOf(Double.parseDouble(paramMax) * 1.8 + 32);
                    }
                } else {

                    if (paramMinType != 1) {
                        paramMin = data.getParamMinF();
                    }

                    if (paramMaxType != 1) {
                        paramMax = data.getParamMaxF();
                    }
                }

                // The range label then shows temperatureUnit instead of the Celsius sign.
                paramUnitName = temperatureUnit;
            }

            // For bounds -4.0 and 50.0 the text is the range label, then "(-4.0 ~50.0)", then the
            // unit.
            content = getString(R.string.range) + "(" + paramMin + " ~" + paramMax + ")" + paramUnitName;
        }

        // Final copies let the input callback see the resolved and converted bounds.
        final String paramMinStr = paramMin;
        final String paramMaxStr = paramMax;

        // Signed decimal keyboard, with paramDefault used as both the hint and the prefilled text.
        new MaterialDialog.Builder(mContext).title(data.getParamName())
                .content(content)
                .inputType(
                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input(paramDefault, paramDefault, new MaterialDialog.InputCallback() {
                    @Override public void onInput(MaterialDialog dialog, CharSequence input) {
                        String content = input.toString();
                        // Checks run in order: not blank, at most 10 characters after trimming, no
                        // emoji, parses as a number, then max, then min. Each failure shows a
                        // toast and returns without closing, because autoDismiss is off.
                        if (!TextUtils.isEmpty(content) && content.trim().length() > 0) {
                            if (content.trim().length() <= 10) {
                                if (!ContainsEmojiEditText.containsEmoji(content)) {
                                    double value;
                                    try {
                                        value = Double.parseDouble(content.trim());
                                    } catch (NumberFormatException e) {
                                        Toast.makeText(mContext, R.string.set_value_illegal,
                                                Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // isParamMaxEqual makes the maximum inclusive. With a max of
                                    // 50.0, input 50 passes when it is true and is rejected when
                                    // it is false.
                                    if (!TextUtils.isEmpty(paramMaxStr)) {
                                        double maxP = Double.parseDouble(paramMaxStr);
                                        if (data.isParamMaxEqual()) {
                                            if (value > maxP) {
                                                Toast.makeText(mContext, R.string.set_value_illegal,
                                                        Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        } else {
                                            if (value >= maxP) {
                                                Toast.makeText(mContext, R.string.set_value_illegal,
                                                        Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                    }

                                    // Same rule for the lower bound: with a min of -4.0 and
                                    // isParamMinEqual false, input -4 is rejected.
                                    if (!TextUtils.isEmpty(paramMinStr)) {
                                        double minP = Double.parseDouble(paramMinStr);
                                        if (data.isParamMinEqual()) {
                                            if (value < minP) {
                                                Toast.makeText(mContext, R.string.set_value_illegal,
                                                        Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        } else {
                                            if (value <= minP) {
                                                Toast.makeText(mContext, R.string.set_value_illegal,
                                                        Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                    }

                                    // Only input that passed every check closes the dialog, and
                                    // the trimmed text, not the parsed double, is sent.
                                    dialog.dismiss();
                                    // 进入设置参数页面
                                    setDeviceParam(g, c, content.trim());
                                } else {
                                    Toast.makeText(mContext, R.string.toast_no_support_emoji,
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .positiveText(R.string.dialog_set)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    // With autoDismiss off, the negative button would not close the dialog by
                    // itself, so it is cancelled here.
                    @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel(); // User canceled the dialog
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Same bound resolution, temperature conversion and input checks as editDeviceParamDouble;
     * only the keyboard differs.
     */
    public void editDeviceParamInt(final int g, final int c, final String paramDefault) {
        deviceParamVoList.clear();
        for (int i = 0; i < resultBeanList.size(); i++) {
            BleParamListResponse.DataBean beanData = resultBeanList.get(i);
            if (beanData.getTypeParamList().size() > 0) {
                deviceParamVoList.addAll(beanData.getTypeParamList());
            }
        }

        final BleParamListResponse.DataBean.TypeParamListBean data = mListChildData.get(g).get(c);

        boolean autoConvert = data.isAutoConvert();
        String paramMin = data.getParamMin();
        int paramMinType = data.getParamMinType();
        String paramMax = data.getParamMax();
        int paramMaxType = data.getParamMaxType();
        // Type 1 bounds are other parameters' ids here as well, resolved from the flat list.
        if (paramMinType == 1 || paramMaxType == 1) {
            if (paramMinType == 1) {
                for (BleParamListResponse.DataBean.TypeParamListBean bean : deviceParamVoList) {
                    String id = String.valueOf(bean.getId());
                    if (id.equals(paramMin)) {
                        paramMin = bean.getParamDefault();
                        break;
                    }
                }
            }

            if (paramMaxType == 1) {
                for (BleParamListResponse.DataBean.TypeParamListBean bean : deviceParamVoList) {
                    String id = String.valueOf(bean.getId());
                    if (id.equals(paramMax)) {
                        paramMax = bean.getParamDefault();
                        break;
                    }
                }
            }
        }

        String paramUnitName = data.getParamUnitName();
        if (TextUtils.isEmpty(paramUnitName)) {
            paramUnitName = "";
        }

        String content = "";

        if (!TextUtils.isEmpty(paramMin) && !TextUtils.isEmpty(paramMax)) {
            //摄氏度（℃）和华氏度（℉）换算公式：
            //摄氏度 = (华氏度 - 32) ÷1.8
            //华氏度 = 摄氏度 × 1.8 + 32
            if (paramUnitName.equals("\u2103") && temperatureUnit.equals("\u2109")) {
                if (autoConvert) {
                    if (paramMinType != 1) {
                        paramMin = String.valueOf(Double.parseDouble(paramMin) * 1.8 + 32);
                    }

                    if (paramMaxType != 1) {
                        paramMax = String.valueOf(Double.parseDouble(paramMax) * 1.8 + 32);
                    }
                } else {

                    if (paramMinType != 1) {
                        paramMin = data.getParamMinF();
                    }

                    if (paramMaxType != 1) {
                        paramMax = data.getParamMaxF();
                    }
                }

                paramUnitName = temperatureUnit;
            }

            content = getString(R.string.range) + "(" + paramMin + " ~" + paramMax + ")" + paramUnitName;
        }

        final String paramMinStr = paramMin;
        final String paramMaxStr = paramMax;

        // Signed integer keyboard without the decimal flag.
        new MaterialDialog.Builder(mContext).title(data.getParamName()).content(content).inputType(
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED).input(
                paramDefault, paramDefault, new MaterialDialog.InputCallback() {
            @Override public void onInput(MaterialDialog dialog, CharSequence input) {
                String content = input.toString();
                if (!TextUtils.isEmpty(content) && content.trim().length() > 0) {
                    if (content.trim().length() <= 10) {
                        if (!ContainsEmojiEditText.containsEmoji(content)) {
                            double value;
                            try {
                                // Parsed as a double so that bounds, which may be converted
                                // decimals such as 32.0, compare directly.
                                value = Double.parseDouble(content.trim());
                            } catch (NumberFormatException e) {
                                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT)
                                        .show();
                                return;
                            }
                            if (!TextUtils.isEmpty(paramMaxStr)) {
                                double maxP = Double.parseDouble(paramMaxStr);
                                if (data.isParamMaxEqual()) {
                                    if (value > maxP) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT)
                                                .show();
                                        return;
                                    }
                                } else {
                                    if (value >= maxP) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT)
                                                .show();
                                        return;
                                    }
                                }
                            }

                            if (!TextUtils.isEmpty(paramMinStr)) {
                                double minP = Double.parseDouble(paramMinStr);
                                if (data.isParamMinEqual()) {
                                    if (value < minP) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT)
                                                .show();
                                        return;
                                    }
                                } else {
                                    if (value <= minP) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT)
                                                .show();
                                        return;
                                    }
                                }
                            }

                            // The trimmed text is passed on, and setDeviceParam scales and rounds
                            // it for keys 256 to 767.
                            dialog.dismiss();
                            // 进入设置参数页面
                            setDeviceParam(g, c, content.trim());
                        } else {
                            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                }
            }
        }).positiveText(R.string.dialog_set).negativeText(R.string.cancel).onNegative(
                new MaterialDialog.SingleButtonCallback() {
            // Cancel has to close the dialog itself because automatic dismissal is turned off.
            @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.cancel(); // User canceled the dialog
            }
        }).autoDismiss(false).show();
    }

    /**
     * Writes the frame to the uuidFff2 characteristic of the uuidFff0 service and returns
     * BleManager's result. Every caller treats false as a failed set and closes the spinner.
     */
    private boolean sendData(String macAddress, byte[] byteSend) {
        AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.bytesToHexString(byteSend));
        return (BleManager.writeCharacteristic(macAddress, CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                CommonBluetoothUuid.uuidFff2.getUuid().toString(), byteSend));
    }

    /**
     * Ends a refresh read chain: clears refresh, closes the spinner and, when failed is true,
     * shows the set-failed toast. It is called with false when no block needs reading.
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
     * 设置设备参数
     */
    public void setDeviceParam(final int g, final int c, final String value) {
        // Looks the target up by index, so g and c must still match mListChildData.
        final BleParamListResponse.DataBean.TypeParamListBean data = mListChildData.get(g).get(c);
        String vocationalWorkCode = data.getVocationalWorkCode();

        // A UNITCONVERT item asks for confirmation first and, once acknowledged, re-reads every
        // block to rebuild the list.
        if (!TextUtils.isEmpty(vocationalWorkCode) && vocationalWorkCode.equals("UNITCONVERT")) {
            new MaterialDialog.Builder(mContext).title(R.string.logger_tip)
                    .content(R.string.dialog_content_cf_switch)
                    .positiveText(R.string.done)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Set before sending, so that the acknowledgement starts the read
                            // chain.
                            refresh = true;
                            // No single item is tracked for this write; its acknowledgement is
                            // handled by the read chain.
                            setParentPosition = -1;
                            mProgressDialog.show();
                            // The value is cast to int without scaling or rounding, so "1.9" is
                            // sent as 1.
                            double setV = Double.parseDouble(value);
                            byte[] bytes = BleControllerParse.getSet(data.getParamKey(), (int) setV);
                            List<String> macs = BleManager.getConnectedDevices();
                            // Writes only if BleManager lists the device as connected; otherwise
                            // the write waits for a connection.
                            if (macs != null && macs.contains(device.getMac())) {
                                if (!sendData(device.getMac(), bytes)) {
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // When the device is not connected, the write is stored here and
                                // sent from the services-discovered message.
                                setParentPosition = g;
                                setChildPosition = c;
                                setValue = value;
                                // After connecting, onServicesDiscovered posts
                                // DEVICE_SERVICES_DISCOVERED, which sends the stored value.
                                BleManager.connect(device.getMac());
                            }
                        }
                    })
                    .negativeText(R.string.cancel)
                    .autoDismiss(true)
                    .show();
        } else {
            // Recorded before sending, so the acknowledgement can update this item and a reconnect
            // can resend it.
            setParentPosition = g;
            setChildPosition = c;
            setValue = value;
            mProgressDialog.show();
            double setV;

            // Keys 256 to 767 cover the int and int2 blocks. For these, the entered value is
            // scaled by 10^precisionUnit before sending: "12.5" with precisionUnit 1 is sent as
            // 125. The result is rounded to int.
            if (data.getParamKey() >= 256 && data.getParamKey() < 768) {
                int t = (int) Math.pow(10.0,
                        mListChildData.get(setParentPosition).get(setChildPosition).getPrecisionUnit());
                setV = Double.parseDouble(value) * t;
            } else {
                setV = Double.parseDouble(value);
            }
            // Rounded and then cast to int: "-3.25" with precisionUnit 1 becomes -32.5, and
            // Math.round turns that into -32 because halves round upward.
            byte[] bytes = BleControllerParse.getSet(data.getParamKey(), (int) Math.round(setV));
            List<String> macs = BleManager.getConnectedDevices();
            if (macs != null && macs.contains(device.getMac())) {
                if (!sendData(device.getMac(), bytes)) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
            } else {
                // The write fields are already stored, so DEVICE_SERVICES_DISCOVERED sends the
                // value once the device is connected.
                BleManager.connect(device.getMac());
            }
        }
    }

    /**
     * Returns the index of the first option whose text before ":" equals value, or -1. For options
     * {"0:A", "1:B"} and value "1" it returns 1; options without ":" never match.
     */
    public int getOptionKey(String[] options, String value) {
        int optionKey = -1;
        for (int i = 0; i < options.length; i++) {
            String option = options[i];
            if (option != null && option.contains(":")) {
                String[] split = option.split(":");
                String s = split[0];
                if (s.equals(value)) {
                    optionKey = i;
                    break;
                }
            }
        }
        return optionKey;
    }

    /**
     * Handles each posted message: connection events, write acknowledgements and errors, and read
     * replies whose code is the readType they were sent for.
     */
    @Override public void handleCallBack(Message msg) {
        switch (msg.what) {
            // Connecting alone does nothing; a pending write waits for service discovery.
            case DEVICE_CONNECTED: {
                break;
            }
            case DEVICE_DISCONNECTED: {
                BluetoothDevice bk = (BluetoothDevice) msg.obj;

                // Any disconnect seen while in the foreground is reported as a failed connection.
                Toast.makeText(this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();

                break;
            }
            case DEVICE_SERVICES_DISCOVERED: {
                // Sends the pending write only when one was stored. The int and int2 scaling below
                // must stay in step with setDeviceParam.
                if (setParentPosition != -1) {
                    mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
                    BleParamListResponse.DataBean.TypeParamListBean data =
                            mListChildData.get(setParentPosition).get(setChildPosition);
                    double setV;
                    // As in setDeviceParam, keys 256 to 767 are scaled by 10^precisionUnit.
                    if (data.getParamKey() >= 256 && data.getParamKey() < 768) { // int 类型数据
                        int t = (int) Math.pow(10.0, data.getPrecisionUnit());
                        setV = Double.parseDouble(setValue) * t;
                    } else {
                        setV = Double.parseDouble(setValue);
                    }
                    byte[] bytes = BleControllerParse.getSet(data.getParamKey(), (int) Math.round(setV));
                    // Unlike setDeviceParam, this send makes no connected-device check.
                    if (!sendData(device.getMac(), bytes)) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case DEVICE_SET_SUCCESS: {
                // In refresh mode the read chain starts at the first type with a non-zero count.
                // The progress dialog stays up until parseEnumData dismisses it or a read cannot
                // be sent.
                if (refresh) {
                    if (intCount > 0) {
                        readType = 1;
                        byte[] readData = BleControllerParse.getRead(readType, intCount); // 读取所有数字类型的数据
                        // A read that cannot be sent ends the refresh with a failure toast.
                        if (!sendData(device.getMac(), readData)) endRefresh(true);
                    } else if (int2Count > 0) {
                        readType = 2;
                        byte[] readData = BleControllerParse.getRead(readType, int2Count); // 读取所有浮点类型的数据
                        if (!sendData(device.getMac(), readData)) endRefresh(true);
                    } else if (bitCount > 0) {
                        readType = 3;
                        byte[] readData = BleControllerParse.getRead(readType, bitCount); // 读取所有按位类型的数据
                        if (!sendData(device.getMac(), readData)) endRefresh(true);
                    } else if (enumCount > 0) {
                        readType = 4;
                        byte[] readData = BleControllerParse.getRead(readType, enumCount); // 读取所有枚举类型的数据
                        if (!sendData(device.getMac(), readData)) endRefresh(true);
                    } else {
                        // No block has anything to read, so the refresh ends without a toast and
                        // the list is not rebuilt.
                        endRefresh(false);
                    }
                } else {
                    // Plain write acknowledged: close the spinner, apply the value to the item and
                    // clear the pending marker.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    if (setParentPosition != -1) {
                        // Must run before setParentPosition is reset, because updateItem reads the
                        // stored indexes.
                        updateItem();
                        setParentPosition = -1;
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                    }
                }

                break;
            }
            case DEVICE_SET_FAILED: {
                // The error reply only closes the spinner and reports the failure.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
                break;

            }
            // Reply to the int block read. After parsing, the next block with a non-zero count is
            // requested; if none remains, parseEnumData with an empty array performs the merge.
            case 1: { // int 类型获取数据
                // msg.obj carries the sender's address; a message without one is ignored.
                if (msg.obj == null) {
                    break;
                }
                Bundle bundle = msg.getData();
                if (bundle == null) {
                    AppLogger.e(LOG_TAG, "has no received data!");
                    break;
                }

                byte[] revceivedData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);

                AppLogger.i(LOG_TAG, "generated int_data -> " + ByteUtils.bytesToHexString(revceivedData));
                parseIntData(revceivedData);

                if (int2Count > 0) {
                    readType = 2;
                    byte[] readData = BleControllerParse.getRead(readType, int2Count); // 读取所有数字浮点类型的数据
                    if (!sendData(device.getMac(), readData)) endRefresh(true);
                } else if (bitCount > 0) {
                    readType = 3;
                    byte[] readData = BleControllerParse.getRead(readType, bitCount); // 读取所有按位类型的数据
                    if (!sendData(device.getMac(), readData)) endRefresh(true);
                } else if (enumCount > 0) {
                    readType = 4;
                    byte[] readData = BleControllerParse.getRead(readType, enumCount); // 读取所有枚举类型的数据
                    if (!sendData(device.getMac(), readData)) endRefresh(true);
                } else {
                    parseEnumData(new byte[0]);
                }
                break;
            }
            // Reply to the int2 block; the chain continues with bit or enum, or goes straight to
            // the merge.
            case 2: { // int2 类型获取数据
                if (msg.obj == null) {
                    break;
                }
                Bundle bundle = msg.getData();
                if (bundle == null) {
                    AppLogger.e(LOG_TAG, "has no received data!");
                    break;
                }

                byte[] revceivedData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);

                AppLogger.i(LOG_TAG, "generated int2_data -> " + ByteUtils.bytesToHexString(revceivedData));
                parseInt2Data(revceivedData);

                if (bitCount > 0) {
                    readType = 3;
                    byte[] readData = BleControllerParse.getRead(readType, bitCount); // 读取所有按位类型的数据
                    if (!sendData(device.getMac(), readData)) endRefresh(true);
                } else if (enumCount > 0) {
                    readType = 4;
                    byte[] readData = BleControllerParse.getRead(readType, enumCount); // 读取所有枚举类型的数据
                    if (!sendData(device.getMac(), readData)) endRefresh(true);
                } else {
                    parseEnumData(new byte[0]);
                }

                break;
            }
            // Reply to the bit block; only the enum block can follow.
            case 3: { // bit 类型获取数据
                if (msg.obj == null) {
                    break;
                }
                Bundle bundle = msg.getData();
                if (bundle == null) {
                    AppLogger.e(LOG_TAG, "has no received data!");
                    break;
                }

                byte[] revceivedData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);

                AppLogger.i(LOG_TAG, "generated bit_data -> " + ByteUtils.bytesToHexString(revceivedData));

                parseBitData(revceivedData);

                if (enumCount > 0) {
                    readType = 4;
                    byte[] readData = BleControllerParse.getRead(readType, enumCount); // 读取所有枚举类型的数据
                    if (!sendData(device.getMac(), readData)) endRefresh(true);
                } else {
                    parseEnumData(new byte[0]);
                }

                break;
            }
            // Enum is the last block, so its reply goes straight to parsing and the merge.
            case 4: { // enum 类型获取数据
                if (msg.obj == null) {
                    break;
                }
                Bundle bundle = msg.getData();
                if (bundle == null) {
                    AppLogger.e(LOG_TAG, "has no received data!");
                    break;
                }

                byte[] revceivedData = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);

                AppLogger.i(LOG_TAG, "generated enum_data -> " + ByteUtils.bytesToHexString(revceivedData));

                parseEnumData(revceivedData);

                break;
            }
        }
    }

    /**
     * Stores setValue as the acknowledged item's new paramDefault and redraws. Only data types 3,
     * 4, 5 and 13 are updated, and the stored indexes must point at a valid item. Because the bean
     * is shared with resultBeanList, later bound lookups see the new value.
     */
    public void updateItem() {
        BleParamListResponse.DataBean.TypeParamListBean data =
                mListChildData.get(setParentPosition).get(setChildPosition);
        int dataType = data.getDataType();
        if (dataType == 3 || dataType == 4 || dataType == 5) {
            data.setParamDefault(setValue);
            // Puts the same bean back at its own position; the list already held it.
            mListChildData.get(setParentPosition).set(setChildPosition, data);
            adapter.notifyDataSetChanged();
        } else if (dataType == 13) {
            data.setParamDefault(setValue);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scan callbacks do nothing on this screen.
     */
    @Override public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

    }

    /**
     * Sorts each notification by its second byte and posts it to mHandler. Nothing is posted while
     * the activity is not in the foreground, so replies that arrive then are dropped.
     */
    @Override public void onCharacteristicChanged(String address, byte[] receiveData) {
        AppLogger.i(LOG_TAG,
                "onCharacteristicChanged called ,address:" + address + ",receiveData:"
                        + ByteUtils.bytesToHexString(receiveData));
        //收到char的变化往往代表收到数据,直接对数据进行处理
        if (ActivityUtil.isForeground(this)) {
            Message message = new Message();
            byte b = receiveData[1];
            if (b == 0x03) {  // 读取指令
                // The reply is routed by readType, so it is handled as the answer to the last read
                // sent.
                message.what = readType;  // 设置读取类型
                message.obj = address;
                Bundle bundle = new Bundle();
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                message.setData(bundle);
                mHandler.sendMessage(message);

            } else if (b == 0x06) {  // 修改指令
                // Only an 8-byte acknowledgement counts; it is handled 2000 ms later.
                if (receiveData.length == 8) {
                    message.what = DEVICE_SET_SUCCESS;
                    message.obj = address;
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                    message.setData(bundle);
                    mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
                }
            } else if (ByteUtils.byteToInt(b) > 128) { // 错误的指令
                // Only a 5-byte error reply is reported, also after 2000 ms.
                if (receiveData.length == 5) {
                    message.what = DEVICE_SET_FAILED;
                    message.obj = address;
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                    message.setData(bundle);
                    mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
                }
            }

        }
    }

    /**
     * Posts connect and disconnect events after 1000 ms; the connecting and disconnecting states
     * are only logged.
     */
    @Override public void onConnectionStateChange(BluetoothDevice device, int newState) {

        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (ActivityUtil.isForeground(this)) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message message = new Message();
                message.what = DEVICE_DISCONNECTED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1000);
            } else if (newState == BluetoothGatt.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (newState == BluetoothGatt.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message message = new Message();
                message.what = DEVICE_CONNECTED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1000);
            } else if (newState == BluetoothGatt.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    /**
     * Scan start and stop need no action here.
     */
    @Override public void onLeScanStarted() {

    }

    @Override public void onLeScanStoped() {

    }

    /**
     * After services are found, notifications are enabled on uuidFff1 of uuidFff0.
     * DEVICE_SERVICES_DISCOVERED is then posted 400 ms later, so any pending write follows the
     * notify request.
     */
    @Override public void onServicesDiscovered(BluetoothDevice device, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called," + "and then you can communicate with this device");

            // If either UUID is missing, neither the notify request nor the pending write happens.
            if (CommonBluetoothUuid.uuidFff0.getUuid() == null
                    || CommonBluetoothUuid.uuidFff1.getUuid() == null) {
                return;
            }
            //设置通知，然后你才能接收到数据
            BleManager.enableNotify(device.getAddress(), CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                    CommonBluetoothUuid.uuidFff1.getUuid().toString());
            AppLogger.i(LOG_TAG, "connected and start notify device:" + device.getAddress());

            Message message = new Message();
            message.what = DEVICE_SERVICES_DISCOVERED;
            message.obj = device;
            mHandler.sendMessageDelayed(message, 400);

        }
    }

    /**
     * MTU changes trigger nothing on this screen.
     */
    @Override public void onMtuChanged(BluetoothDevice device, int mtu, int status) {

    }

    /**
     * No cleanup beyond what the base class does.
     */
    @Override public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty; this screen keeps no list of connected devices.
     */
    @Override public void retrieveConnectedDevices() {

    }
}
