/*
 * Shows a Bluetooth LE controller's parameters as an expandable list grouped by section, lets the
 * user edit one, and writes the new value to the device. A child tap opens a dialog chosen by the
 * item's type, and the validated value goes to setDeviceParam, which either sends a set command at
 * once or connects first and sends once services are discovered. Device replies arrive in
 * onCharacteristicChanged and are posted to handleCallBack, which shows success or failure. For a
 * "cfConvert" item it then reads back the int, int2, bit and enum ranges in that order and
 * rebuilds the whole list from the values read.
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
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.adapter.GroupParamExpandbleAdapter;
import com.torritro.f.ch.base.adapter.MyViewHolderExpandbleListView;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.adapter.BleSettingListAdapter;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.util.BleConParameterParse;
import com.torritro.f.ch.bleController.util.BleControllerParse;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.network.volley.GroupParamModel;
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

public class BleSetParamActivity extends BaseBTControllerActivity implements OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {

    /**
     * Handler message codes for connection and service events. They are kept apart from 1–4, which
     * handleCallBack uses for read replies through readType.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    /**
     * Delay in milliseconds before a set reply is handled. Connection state changes are posted
     * after half of it, 1000 ms.
     */
    private static final int DEVICE_SETTING_DELAY = 2000;
    /**
     * Message code for an error reply. It is negative, so it cannot clash with the read types 1–4
     * or with the other 2xx codes.
     */
    private static final int DEVICE_SET_FAILED = -1;
    private static final int DEVICE_SET_SUCCESS = 210;
    /**
     * Bundle key under which onCharacteristicChanged passes the raw reply bytes to handleCallBack.
     */
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    private NavigationBar mNav;

    private ExpandableListView elv_device_setting;
    private BleControllerDevice device;
    private ProgressDialog mProgressDialog;

    /**
     * Replaced in onCreate by the "groupParam" intent extra. After a refresh it is cleared and
     * refilled in place from the values read back.
     */
    private List<GroupParamModel.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * Compared with "℃" to choose between the desc1/min1/max1 and desc17/min17/max17 variants, and
     * used as the unit shown for temperature rows. It is recomputed from the device after a
     * refresh.
     */
    private String temperatureUnit;             // 温度单位
    /**
     * Group and child index of the last non-cfConvert item sent. Both stay -1 until the first such
     * send, and handleCallBack checks for -1 before resending or updating that item.
     */
    private int setParentPosition = -1;
    private int setChildPosition = -1;
    /**
     * The value as the user entered or chose it, before any scaling. It is kept so the command can
     * be rebuilt after a reconnect and so updateItem can store it.
     */
    private String setValue;
    /**
     * Which range the last read request asked for, 1 to 4. onCharacteristicChanged uses it as the
     * message code for a read reply, so the reply reaches the matching parse case.
     */
    private int readType = 1;
    /**
     * Number of values to request in each range, taken from the intent. A range with count 0 is
     * skipped in the read-back chain.
     */
    private int intCount = 0;
    private int int2Count = 0;
    private int bitCount = 0;
    private int enumCount = 0;
    /**
     * Values read back from each range, keyed by parameter key: int from 256, int2 from 512, bit
     * from 768, enum from 1024. Each map is cleared at the start of its parse.
     */
    private Map<Integer,Object> intMap = new HashMap<>();
    private Map<Integer,Object> int2Map = new HashMap<>();
    private Map<Integer,Object> bitMap = new HashMap<>();
    private Map<Integer,Object> enumMap = new HashMap<>();
    /**
     * Union of the four range maps. It is built in parseEnumData and passed to
     * BleConParameterParse to produce refreshed groups.
     */
    private Map<Integer,Object> allMap = new HashMap<>();
    /**
     * True from the confirmation of a cfConvert change until the read-back finishes or fails.
     * While it is set, a set-success reply starts a read-back instead of a single row update.
     */
    private boolean refresh = false;
    /**
     * C/F switch command waiting for DEVICE_SERVICES_DISCOVERED when the device was not connected.
     */
    private byte[] pendingCfCommand;

    /**
     * Created in initView over mListParentData and mListChildData. Every later change to those
     * lists must be followed by notifyDataSetChanged.
     */
    private GroupParamExpandbleAdapter adapter;
    /**
     * Group titles, index-aligned with mListChildData, so group i's children are
     * mListChildData.get(i).
     */
    private List<String> mListParentData = new ArrayList<>();
    private List<List<ApiDeviceTypeParamVo>> mListChildData = new ArrayList<>();
    /**
     * Flat list of every parameter in every group. It is rebuilt each time a numeric edit dialog
     * opens and searched by key to resolve minKey and maxKey bounds.
     */
    private List<ApiDeviceTypeParamVo> deviceParamVoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_config);

        device = (BleControllerDevice) getIntent().getSerializableExtra("device");
        resultBeanList = (List<GroupParamModel.ResultBean>) getIntent().getSerializableExtra("groupParam");
        intCount = getIntent().getIntExtra("intCount",0);
        int2Count = getIntent().getIntExtra("int2Count",0);
        bitCount = getIntent().getIntExtra("bitCount",0);
        enumCount = getIntent().getIntExtra("enumCount",0);
        temperatureUnit = getIntent().getStringExtra("temperatureUnit");
        for (int i = 0; i < resultBeanList.size(); i++) {
            GroupParamModel.ResultBean resultBean = resultBeanList.get(i);
            if (resultBean.getDeviceParamList().size() > 0) {
                String modelName = resultBean.getName();
                // 去除 夜晚节能模式设置 组
                if (!modelName.equals("夜晚节能模式设置")) {
                    mListParentData.add(modelName);
                    // Each group's parameters are copied into a new list. Child edits therefore go
                    // into mListChildData's lists, while the ApiDeviceTypeParamVo objects stay
                    // shared with resultBeanList.
                    List<ApiDeviceTypeParamVo> data = new ArrayList<>(resultBean.getDeviceParamList());
                    mListChildData.add(data);
                }
            }
        }

        // Runs after the lists are filled, because the adapter created there reads them and every
        // group is expanded by index.
        initView();
    }

    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.device_set));

        elv_device_setting = (ExpandableListView) findViewById(R.id.elv_device_setting);

        // One progress dialog serves every send on this screen. It is shown before a write and
        // dismissed on a reply, a failed write, or the end of a refresh.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

        // The adapter renders group titles with item_param_parent and parameter rows with
        // device_setting_list_item through the two convert methods below.
        adapter = new GroupParamExpandbleAdapter(mContext, mListParentData, mListChildData, R.layout.item_param_parent, R.layout.device_setting_list_item) {
            @Override
            public void convertParent(MyViewHolderExpandbleListView holder, String data, int position) {
                TextView tv1 = (TextView) holder.getView(R.id.tv1);
                tv1.setText(data);
            }

            @Override
            public void convertChild(MyViewHolderExpandbleListView holder, ApiDeviceTypeParamVo data, int positionParent, int positionChild) {
                TextView setting_name = (TextView) holder.getView(R.id.setting_name);
                TextView setting_value = (TextView) holder.getView(R.id.setting_value);
                String type = data.getType();
                Object value = data.getValue();
                String label = data.getLabel();
                if (!TextUtils.isEmpty(label)) {
                    setting_name.setText(label + ":");
                } else {
                    setting_name.setText("");
                }
                if (value != null) {
                    if (type.equals("ENUM")) {
                        // An ENUM value is stored as a number and mapped to its option text by
                        // BleSettingListAdapter.getOptionValue. With no options the row shows
                        // nothing.
                        Double valueDouble = Double.parseDouble(value.toString());
                        String[] options = data.getOptions();
                        if (options != null && options.length > 0) {
                            String optionValue = BleSettingListAdapter.getOptionValue(options, valueDouble);
                            setting_value.setText(optionValue);
                        } else {
                            setting_value.setText("");
                        }
                    } else if (type.equals("CHAR") || type.equals("INT") || type.equals("LONG")) {
                        Double valueDouble = Double.parseDouble(value.toString());
                        String unit = data.getUnit();
                        // A stored ℃ or ℉ unit is replaced by the activity's current
                        // temperatureUnit, so rows follow the unit read from the device rather
                        // than the one in the parameter definition.
                        if (!TextUtils.isEmpty(unit) && (unit.equals("℃") || unit.equals("℉"))) {
                            unit = getTemperatureUnit(BleSetParamActivity.this);
                        }
                        int scale = data.getScale();
                        // The item's scale sets the number of decimals. With scale 2, 3.14159
                        // shows as "3.14", and with scale 0, 21.6 shows as "22".
                        String format = "%." + scale + "f";
                        String valueFormat = String.format(format, valueDouble);
                        setting_value.setText(valueFormat + "  " + unit);
                    } else if (type.equals("UNICODE") || type.equals("ASCII") || type.equals("PASSWORD")) {
                        setting_value.setText(value.toString());
                    } else if (type.equals("BOOLEAN")) {
                        String str = (Boolean) value ? mContext.getString(R.string.boolean_true) : mContext.getString(R.string.boolean_false);
                        setting_value.setText(str);
                    } else if (type.equals("DATE") || type.equals("TIME") || type.equals("DATETIME")) {
                        // Date and time values arrive as a map whose "time" entry is read as a
                        // number and truncated to a long before formatting.
                        Map mapValue = (Map) value;
                        Double timeStamp = Double.parseDouble(mapValue.get("time").toString());
                        String s;
                        if (type.equals("DATE")) {
                            s = "yyyy-MM-dd";
                            setting_value.setText(DateUtils.formatDate1(timeStamp.longValue(), s));
                        } else if (type.equals("TIME")) {
                            s = "HH:mm:ss";
                            setting_value.setText(DateUtils.formatDate1(timeStamp.longValue(), s));
                        } else {
                            s = "yyyy-MM-dd HH:mm:ss";
                            setting_value.setText(DateUtils.formatDate1(timeStamp.longValue(), s));
                        }
                    } else if (type.equals("STC1000WIFI")) {
                        Double valueDouble = Double.parseDouble(value.toString());
                        String unit = data.getUnit();
                        if (!TextUtils.isEmpty(unit) && (unit.equals("℃") || unit.equals("℉"))) {
                            unit = getTemperatureUnit(BleSetParamActivity.this);
                        }
                        // This type always shows one decimal, whatever the item's scale.
                        setting_value.setText(String.format("%.1f",valueDouble) + "  " + unit);
                    } else {
                        setting_value.setText("");
                    }
                } else {
                    setting_value.setText("");
                }
            }
        };
        elv_device_setting.setAdapter(adapter);
        // Expands every group so all parameters are visible without tapping a header.
        for (int i = 0; i < mListParentData.size(); i++) {
            //设置所有的节点都展开
            elv_device_setting.expandGroup(i);
        }

        // 点击子项
        elv_device_setting.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                AppLogger.d("CloudFragmentNew", "groupPosition -> " + groupPosition + "\n" + "childPosition -> " + childPosition);
                dialogSetting(groupPosition, childPosition);
                return true;
            }
        });
    }

    /**
     * Opens the editor that matches the item's type. INT and LONG get a numeric input, BOOLEAN and
     * ENUM get a single-choice list. Text, date and time types, and any type without a case here
     * such as CHAR, open no dialog.
     */
    public void dialogSetting(final int positionParent, final int positionChild) {
        final ApiDeviceTypeParamVo data = mListChildData.get(positionParent).get(positionChild);

        final String label = data.getLabel();
        String type = data.getType();
        final Object value = data.getValue();
        final int scale = data.getScale();

        switch (type) {
            case "INT":
            case "LONG":
                String numValue = "";
                if (value != null) {
                    Double aDouble = Double.valueOf(value.toString());
                    // Locale.US keeps the decimal point a '.', so the prefilled text parses with
                    // Double.parseDouble later. With scale 1, 12.34 prefills as "12.3".
                    numValue = String.format(Locale.US, "%." + scale + "f", aDouble);
                }

                // Scale 0 uses the dialog without a decimal key. Any other scale allows decimals.
                if (scale == 0) {
                    editDeviceParamInt(positionParent, positionChild, numValue);
                } else {
                    editDeviceParamDouble(positionParent, positionChild, numValue);
                }

                break;

            case "BOOLEAN":
                final String[] arrValue = {getString(R.string.boolean_true), getString(R.string.boolean_false)};
                // The list has "true" at index 0 and "false" at index 1, so a true value
                // preselects 0 and anything else preselects 1.
                int selectValue = 1;
                if ((Boolean) value) {
                    selectValue = 0;
                }
                new MaterialDialog.Builder(mContext)
                        .title(label)
                        .items(arrValue)
                        .itemsColorRes(R.color.colorPrimary)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(selectValue, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // A negative index means nothing is selected. The user is asked to
                                // choose, and no command is sent.
                                if (which < 0) {
                                    Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                } else {
                                    // The chosen label is sent as "1" when it is the "true" text
                                    // and "0" otherwise.
                                    String text1 = getString(R.string.boolean_true).equals(arrValue[which]) ? "1" : "0";
                                    dialog.dismiss();
                                    setDeviceParam(positionParent, positionChild, text1);
                                }
                                // Returning false here does not stop the send, because the dialog
                                // is dismissed and setDeviceParam is called before this line.
                                return false;
                            }
                        })
                        .positiveText(R.string.dialog_set)
                        .negativeText(R.string.cancel)
                        .show();
                break;

            case "UNICODE":
            case "ASCII":
            case "PASSWORD":
                // These types have no editor on this screen. Tapping them does nothing.
                break;

            case "ENUM":
                final String[] options = data.getOptions();
                if (options != null && options.length > 0) {
                    String[] optionsValue = new String[options.length];
                    for (int i = 0; i < options.length; i++) {
                        String option = options[i];
                        // Options take the form "key:label", and only the label is shown. "2:Auto"
                        // shows "Auto", while an option without ':' or one that is two characters
                        // or shorter leaves a null entry.
                        if (option != null && option.contains(":") && option.length() > 2) {
                            optionsValue[i] = option.split(":")[1];
                        }
                    }
                    // Preselects the option whose key equals the current value, or -1 when no
                    // option matches.
                    int selectValue1 = getOptionKey(options, Double.valueOf(value.toString()));
                    new MaterialDialog.Builder(mContext)
                            .title(label)
                            .items(optionsValue)
                            .itemsColorRes(R.color.colorPrimary)
                            .alwaysCallSingleChoiceCallback()
                            .itemsCallbackSingleChoice(selectValue1, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    if (which < 0) {
                                        Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                    } else {
                                        String select_option = options[which];
                                        String value = "0";
                                        if (select_option != null && select_option.contains(":")) {
                                            // Sends the key part of the chosen option. If the
                                            // option has no ':', "0" is sent.
                                            value = select_option.split(":")[0];
                                        }
                                        dialog.dismiss();
                                        setDeviceParam(positionParent, positionChild, value);
                                    }
                                    return false;
                                }
                            })
                            .positiveText(R.string.dialog_set)
                            .negativeText(R.string.cancel)
                            .show();
                } else {
                    // An ENUM item without options cannot be edited, so only a toast is shown.
                    Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
                }
                break;

            case "DATE":
            case "TIME":
            case "DATETIME":
                break;

            default:
                break;
        }
    }

    /**
     * 参数设置
     *
     * @param positionParent
     * @param positionChild
     * @param value
     */
    public void setDeviceParam(int positionParent, int positionChild, String value) {
        final ApiDeviceTypeParamVo data = mListChildData.get(positionParent).get(positionChild);
        // Only the property name marks the temperature-unit switch. Any other property, or none,
        // takes the plain single-item path below.
        if (!TextUtils.isEmpty(data.getDeviceProperty()) && data.getDeviceProperty().equals("cfConvert")) {
            new MaterialDialog.Builder(mContext)
                    .title(R.string.logger_tip)
                    .content(R.string.dialog_content_cf_switch)
                    .positiveText(R.string.done)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Set before the write so the matching success reply in handleCallBack
                            // starts the read-back chain instead of updating one row.
                            refresh = true;
                            mProgressDialog.show();
                            double v = Double.valueOf(value);
                            // The chosen value is cast to int with no scaling by 10^scale, unlike
                            // the other path. "1" goes out as 1.
                            final byte[] bytes = BleControllerParse.getSet(data.getKey(), (int) v);
                            // Sends at once only if BleManager lists this device's address as
                            // connected. A false return from sendData hides the progress dialog
                            // and reports failure.
                            List<String> connectedList = BleManager.getConnectedDevices();
                            if (connectedList != null && connectedList.contains(device.getMac())) {
                                if (!sendData(device.getMac(), bytes)) {
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // The command is stored before connect is called. handleCallBack
                                // sends it when DEVICE_SERVICES_DISCOVERED arrives and clears it.
                                pendingCfCommand = bytes;
                                BleManager.connect(device.getMac());
                            }
                        }
                    })
                    .negativeText(R.string.cancel)
                    .autoDismiss(true)
                    .show();
        } else {
            // These three fields let DEVICE_SERVICES_DISCOVERED rebuild the command after a
            // connect, and let updateItem change the right row after a success reply.
            setParentPosition = positionParent;
            setChildPosition = positionChild;
            setValue = value;
            mProgressDialog.show();
            double finalValue = 0;
            // Keys 256–767 (the int and int2 ranges) are sent as the value times 10^scale, rounded
            // to int. With scale 1, "12.5" goes out as 125 and "12.57" as 126; with scale 0 the
            // value goes out unchanged.
            if (data.getKey() >= 256 && data.getKey() < 768) {
                int scale = (int) Math.pow(10, mListChildData.get(positionParent).get(positionChild).getScale());
                finalValue = Double.parseDouble(value) * scale;
            } else {
                finalValue = Double.parseDouble(value);
            }
            final byte[] bytes = BleControllerParse.getSet(data.getKey(), (int) Math.round(finalValue));
            List<String> connectedList = BleManager.getConnectedDevices();
            if (connectedList != null && connectedList.contains(device.getMac())) {
                if (!sendData(device.getMac(), bytes)) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Only the connection is started here. The command is rebuilt from setValue and
                // sent when services are discovered.
                BleManager.connect(device.getMac());
            }
        }
    }

    /**
     * Writes setValue into the row last sent, after a success reply, and redraws the list. The
     * stored value is the unscaled number entered, for example 12.5 and not 125. Only INT, LONG
     * and ENUM rows are changed; other types keep their old value.
     */
    public void updateItem() {
        final ApiDeviceTypeParamVo data = mListChildData.get(setParentPosition).get(setChildPosition);
        if (data.getType().equals("INT") || data.getType().equals("LONG")) {
            // The item is changed in place, so the set call on the next line puts the same object
            // back.
            data.setValue(Double.parseDouble(setValue));
            mListChildData.get(setParentPosition).set(setChildPosition, data);
            adapter.notifyDataSetChanged();
        } else if (data.getType().equals("ENUM")) {
            data.setValue(Double.parseDouble(setValue));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for a decimal value and checks it against the item's bounds before sending. Bounds come
     * from the item itself, or from another parameter's current value when minKey or maxKey is
     * positive. The dialog stays open until the input passes or the user cancels.
     */
    public void editDeviceParamDouble(final int positionParent, final int positionChild, String value) {
        // The flat list is rebuilt from resultBeanList each time the dialog opens. Bound lookups
        // therefore see the latest values, including those rebuilt after a refresh.
        deviceParamVoList.clear();
        for (int i = 0; i < resultBeanList.size(); i++) {
            GroupParamModel.ResultBean resultBean = resultBeanList.get(i);
            if (resultBean.getDeviceParamList().size() > 0) {
                deviceParamVoList.addAll(resultBean.getDeviceParamList());
            }
        }
        final ApiDeviceTypeParamVo data = mListChildData.get(positionParent).get(positionChild);
        // For items with cfFlag, the hint text depends on the unit: desc1 for "℃", desc17 for any
        // other unit.
        boolean cfFlag = data.isCfFlag();
        final boolean equalMax = data.isEqualMax();
        final boolean equalMin = data.isEqualMin();
        String hint = data.getDesc();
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
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .input(value, value, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        Object min = data.getMin();
                        Object minValue1 = data.getMin1();
                        Object minValue17 = data.getMin17();
                        Integer minKey = data.getMinKey();
                        // A positive minKey names another parameter whose current value becomes
                        // the lower bound. The first match by key in the flat list is used, and it
                        // replaces all three min variants, so the unit choice below makes no
                        // difference then.
                        if (minKey > 0) {
                            for (int i = 0; i < getDeviceParamVoList(BleSetParamActivity.this).size(); i++) {
                                if (minKey.equals(getDeviceParamVoList(BleSetParamActivity.this).get(i).getKey())) {
                                    min = getDeviceParamVoList(BleSetParamActivity.this).get(i).getValue();
                                    minValue1 = getDeviceParamVoList(BleSetParamActivity.this).get(i).getValue();
                                    minValue17 = getDeviceParamVoList(BleSetParamActivity.this).get(i).getValue();
                                    break;
                                }
                            }
                        }

                        Object max = data.getMax();
                        Object maxValue1 = data.getMax1();
                        Object maxValue17 = data.getMax17();
                        Integer maxKey = data.getMaxKey();
                        if (maxKey > 0) {
                            for (int i = 0; i < getDeviceParamVoList(BleSetParamActivity.this).size(); i++) {
                                if (maxKey.equals(getDeviceParamVoList(BleSetParamActivity.this).get(i).getKey())) {
                                    max = getDeviceParamVoList(BleSetParamActivity.this).get(i).getValue();
                                    maxValue1 = getDeviceParamVoList(BleSetParamActivity.this).get(i).getValue();
                                    maxValue17 = getDeviceParamVoList(BleSetParamActivity.this).get(i).getValue();
                                    break;
                                }
                            }
                        }

                        // min and max must both be set and numeric. They are parsed before the
                        // cfFlag check even when the unit-specific values replace them.
                        Double minData = Double.parseDouble(min.toString());
                        Double maxData = Double.parseDouble(max.toString());

                        // For cfFlag items the bounds follow the current unit: min1/max1 for "℃",
                        // min17/max17 otherwise.
                        if (cfFlag) {
                            if (getTemperatureUnit(BleSetParamActivity.this).equals("℃")) {
                                minData = Double.parseDouble(minValue1.toString());
                                maxData = Double.parseDouble(maxValue1.toString());
                            } else {
                                minData = Double.parseDouble(minValue17.toString());
                                maxData = Double.parseDouble(maxValue17.toString());
                            }
                        }

                        String s = input.toString();
                        // The trimmed input must be 1 to 10 characters long. Longer text gets a
                        // "too long" toast, and empty or blank text an "empty" toast.
                        if (!TextUtils.isEmpty(s) && s.trim().length() > 0 && s.trim().length() <= 10) {
                            if (!ContainsEmojiEditText.containsEmoji(s)) {
                                Double inputData;
                                try {
                                    inputData = Double.parseDouble(s.trim());
                                } catch (NumberFormatException e) {
                                    Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                // equalMax makes the upper bound inclusive. With max 50, 50 passes
                                // only when equalMax is true, and 50.1 fails either way. The lower
                                // bound below works the same way with equalMin.
                                if (equalMax) {
                                    if (inputData > maxData) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (inputData >= maxData) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                if (equalMin) {
                                    if (inputData < minData) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (inputData <= minData) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                // The dialog is dismissed here by hand because autoDismiss is off.
                                // A failed check returns early and leaves it open for another try.
                                dialog.dismiss();

                                setDeviceParam(positionParent, positionChild, s.trim());
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            }
                        } else if (s.trim().length() > 10) {
                            Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .positiveText(R.string.dialog_set)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // With autoDismiss off, the negative button must close the dialog itself.
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Same flow and checks as editDeviceParamDouble, used when the item's scale is 0. The only
     * change is an input type with no decimal key.
     */
    public void editDeviceParamInt(final int positionParent, final int positionChild, String value) {
        deviceParamVoList.clear();
        for (int i = 0; i < resultBeanList.size(); i++) {
            GroupParamModel.ResultBean resultBean = resultBeanList.get(i);
            if (resultBean.getDeviceParamList().size() > 0) {
                deviceParamVoList.addAll(resultBean.getDeviceParamList());
            }
        }
        final ApiDeviceTypeParamVo data = mListChildData.get(positionParent).get(positionChild);
        boolean cfFlag = data.isCfFlag();
        final boolean equalMax = data.isEqualMax();
        final boolean equalMin = data.isEqualMin();
        String hint = data.getDesc();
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
                .input(value, value, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        Object min = data.getMin();
                        Object minValue1 = data.getMin1();
                        Object minValue17 = data.getMin17();
                        Integer minKey = data.getMinKey();
                        if (minKey > 0) {
                            for (int i = 0; i < getDeviceParamVoList(BleSetParamActivity.this).size(); i++) {
                                if (minKey.equals(getDeviceParamVoList(BleSetParamActivity.this).get(i).getKey())) {
                                    min = getDeviceParamVoList(BleSetParamActivity.this).get(i).getValue();
                                    minValue1 = getDeviceParamVoList(BleSetParamActivity.this).get(i).getValue();
                                    minValue17 = getDeviceParamVoList(BleSetParamActivity.this).get(i).getValue();
                                    break;
                                }
                            }
                        }

                        Object max = data.getMax();
                        Object maxValue1 = data.getMax1();
                        Object maxValue17 = data.getMax17();
                        Integer maxKey = data.getMaxKey();
                        if (maxKey > 0) {
                            for (int i = 0; i < getDeviceParamVoList(BleSetParamActivity.this).size(); i++) {
                                if (maxKey.equals(getDeviceParamVoList(BleSetParamActivity.this).get(i).getKey())) {
                                    max = getDeviceParamVoList(BleSetParamActivity.this).get(i).getValue();
                                    maxValue1 = getDeviceParamVoList(BleSetParamActivity.this).get(i).getValue();
                                    maxValue17 = getDeviceParamVoList(BleSetParamActivity.this).get(i).getValue();
                                    break;
                                }
                            }
                        }

                        Double minData = Double.parseDouble(min.toString());
                        Double maxData = Double.parseDouble(max.toString());

                        if (cfFlag) {
                            if (getTemperatureUnit(BleSetParamActivity.this).equals("℃")) {
                                minData = Double.parseDouble(minValue1.toString());
                                maxData = Double.parseDouble(maxValue1.toString());
                            } else {
                                minData = Double.parseDouble(minValue17.toString());
                                maxData = Double.parseDouble(maxValue17.toString());
                            }
                        }

                        String s = input.toString();
                        if (!TextUtils.isEmpty(s) && s.trim().length() > 0 && s.trim().length() <= 10) {
                            if (!ContainsEmojiEditText.containsEmoji(s)) {
                                Double inputData;
                                try {
                                    inputData = Double.parseDouble(s.trim());
                                } catch (NumberFormatException e) {
                                    Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (equalMax) {
                                    if (inputData > maxData) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (inputData >= maxData) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                if (equalMin) {
                                    if (inputData < minData) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (inputData <= minData) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                dialog.dismiss();

                                setDeviceParam(positionParent, positionChild, s.trim());
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            }
                        } else if (s.trim().length() > 10) {
                            Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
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
     * 根据 key 获取下标
     *
     * @param options
     * @param key
     * @return
     */
    public int getOptionKey(String[] options, double key) {
        for (int i = 0; i < options.length; i++) {
            String option = options[i];
            if (option != null && option.contains(":")) {
                String keys = option.split(":")[0];
                if (keys.equals(String.valueOf((int) key))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Static accessors take the activity as an argument and expose its private state and sendData
     * to code outside the instance.
     */
    public static ProgressDialog getProgressDialog(BleSetParamActivity BleSetParamActivity){
        return BleSetParamActivity.mProgressDialog;
    }

    public static String getTemperatureUnit(BleSetParamActivity BleSetParamActivity){
        return BleSetParamActivity.temperatureUnit;
    }

    public static void setRefresh(BleSetParamActivity BleSetParamActivity,boolean refresh){
        BleSetParamActivity.refresh = refresh;
    }

    /**
     * The input callbacks read the bounds list through this accessor. It returns the live field,
     * not a copy.
     */
    public static List<ApiDeviceTypeParamVo> getDeviceParamVoList(BleSetParamActivity BleSetParamActivity){
        return BleSetParamActivity.deviceParamVoList;
    }

    public static BleControllerDevice getDevice(BleSetParamActivity BleSetParamActivity){
        return BleSetParamActivity.device;
    }

    /**
     * Passes straight through to sendData and returns its result.
     */
    public static boolean sendDeviceData(BleSetParamActivity BleSetParamActivity,String address,byte[] btArray){
        return BleSetParamActivity.sendData(address, btArray);
    }
    /**
     * 发送数据
     *
     * @param address
     * @param commands
     */
    private boolean sendData(String address, byte[] commands) {
        AppLogger.i(LOG_TAG,"send data -> " + ByteUtils.toHexString(commands));
        boolean writeCharacteristic = BleManager.writeCharacteristic(address, CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFff2.getUuid().toString(), commands);
        return writeCharacteristic;
    }

    /**
     * Ends a read-back by clearing refresh and hiding the progress dialog. The failure toast is
     * shown only when failed is true.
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
     * 解析整型数据
     *
     * @param data
     */
    private void parseIntData(byte[] data) {
        intMap.clear();
        int count = 0;
        byte[] bytes = new byte[2];
        for (int i = 3; i < data.length - 2; i = i + 2) {
            bytes[0] = data[i];
            bytes[1] = data[i + 1];
            // Int-range values are read as unsigned. The bit and enum ranges below use
            // parseSignedDouble.
            double value = ByteUtils.parseUnsignedDouble(bytes);
            intMap.put(256 + count,value);
            count++;
        }
    }

    /**
     * 解析整型两字节数据
     *
     * @param data
     */
    private void parseInt2Data(byte[] data) {
        int2Map.clear();
        int count = 0;
        byte[] bytes = new byte[2];
        for (int i = 3; i < data.length - 2; i = i + 2) {
            bytes[0] = data[i];
            bytes[1] = data[i + 1];
            double value = ByteUtils.parseUnsignedDouble(bytes);
            int2Map.put(512 + count,value);
            count++;
        }
    }

    /**
     * 解析位型数据
     *
     * @param data
     */
    private void parseBitData(byte[] data) {
        bitMap.clear();
        int count = 0;
        byte[] bytes = new byte[2];
        for (int i = 3; i < data.length - 2; i = i + 2) {
            bytes[0] = data[i];
            bytes[1] = data[i + 1];
            double value = ByteUtils.parseSignedDouble(bytes);
            bitMap.put(768 + count,value);
            count++;
        }
    }

    /**
     * 解析枚举型数据
     *
     * @param data
     */
    private void parseEnumData(byte[] data) {
        enumMap.clear();
        int count = 0;
        byte[] bytes = new byte[2];
        for (int i = 3; i < data.length - 2; i = i + 2) {
            bytes[0] = data[i];
            bytes[1] = data[i + 1];
            double value = ByteUtils.parseSignedDouble(bytes);
            enumMap.put(1024 + count,value);
            count++;
        }

        // Keys collide only if a range holds 256 or more values. In that case a later putAll
        // overwrites an earlier one: int2 over int, and so on.
        allMap.clear();
        allMap.putAll(intMap);
        allMap.putAll(int2Map);
        allMap.putAll(bitMap);
        allMap.putAll(enumMap);
        // The rebuild runs only for a cfConvert read-back. A read reply outside a refresh just
        // fills the maps.
        if(refresh){
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            refresh = false;

            // New groups are built from the old ones and the merged values. The result replaces
            // resultBeanList's contents in place.
            List<GroupParamModel.ResultBean> tempBeanList = BleConParameterParse.getNewParamList2(resultBeanList, allMap);

            resultBeanList.clear();
            resultBeanList.addAll(tempBeanList);

            // The unit is taken from the values read back, so rows, hints and bounds all switch to
            // it.
            temperatureUnit = BleConParameterParse.getTemperatureUnit2(resultBeanList,allMap);

            // The lists are cleared and refilled, not replaced, so the adapter keeps using the
            // same list objects it was given. No group is skipped by name in this rebuild.
            mListParentData.clear();
            mListChildData.clear();
            for (int i = 0; i < resultBeanList.size(); i++) {
                GroupParamModel.ResultBean resultBean = resultBeanList.get(i);
                if (resultBean.getDeviceParamList().size() > 0) {
                    String modelName = resultBean.getName();
                    mListParentData.add(modelName);
                    List<ApiDeviceTypeParamVo> childData = new ArrayList<>(resultBean.getDeviceParamList());
                    mListChildData.add(childData);
                }
            }

            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

    }

    @Override
    public void onLeScanStarted() {

    }

    @Override
    public void onLeScanStoped() {

    }

    @Override
    public void onServicesDiscovered(final BluetoothDevice device, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG,"onServicesDiscovered called,and then you can communicate with this device");
            if(CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFff1.getUuid() != null){
                BleManager.enableNotify(device.getAddress(), CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFff1.getUuid().toString());
                AppLogger.i(LOG_TAG,"connected and start notify device:" + device.getAddress());

                Message msg = new Message();
                msg.what = DEVICE_SERVICES_DISCOVERED;
                msg.obj = device;
                // The message is posted with a 400 ms delay, after notifications have been
                // requested, instead of sending the command from this callback.
                mHandler.sendMessageDelayed(msg,400);
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
    }

    @Override
    public void onCharacteristicChanged(String address, byte[] receiveData) {
        AppLogger.i(LOG_TAG,"onCharacteristicChanged called ,address:"+ address + ",receiveData:" + ByteUtils.toHexString(receiveData));
        if(ActivityUtil.isForeground(this)){

            Message msg = new Message();
            // The code at index 1 selects the case: 0x03 is a read reply, 0x06 in an 8-byte reply
            // is a set acknowledgement, and above 0x80 in a 5-byte reply is an error.
            byte receivedCode = receiveData[1];
            if(receivedCode == 0x03){          //读参数
                // A read reply is posted with the current readType as its code, so it lands in
                // handleCallBack case 1, 2, 3 or 4 to match the last read request.
                msg.what = readType;
                msg.obj = address;
                Bundle bundle = new Bundle();
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }else if(receivedCode == 0x06 && receiveData.length == 8){
                msg.what = DEVICE_SET_SUCCESS;
                msg.obj = address;
                Bundle bundle = new Bundle();
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                msg.setData(bundle);
                mHandler.sendMessageDelayed(msg,DEVICE_SETTING_DELAY);
            }else if(ByteUtils.toUnsignedInt(receivedCode) > 0x80 && receiveData.length == 5){
                //错误
                msg.what = DEVICE_SET_FAILED;
                // The code byte is compared as unsigned because a Java byte is signed: 0x83 is
                // -125 as a byte and 131 from toUnsignedInt, so it passes the > 0x80 test.
                msg.obj = address;
                Bundle bundle = new Bundle();
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                msg.setData(bundle);
                mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
            }
        }
    }

    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            case DEVICE_CONNECTED:
                break;

            case DEVICE_DISCONNECTED:
                BluetoothDevice dv = (BluetoothDevice)msg.obj;
                Toast.makeText(this,R.string.toast_connect_fail,Toast.LENGTH_SHORT).show();
                break;

            case DEVICE_SERVICES_DISCOVERED:
                // A pending cfConvert command comes first and is cleared before sending, so it
                // goes out once.
                if (refresh && pendingCfCommand != null) {
                    byte[] cfBytes = pendingCfCommand;
                    pendingCfCommand = null;
                    if (!sendData(device.getMac(), cfBytes)) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    }
                } else if(setParentPosition != -1){
                    mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
                    final ApiDeviceTypeParamVo data = mListChildData.get(setParentPosition).get(setChildPosition);
                    double finalValue = 0;
                    // As on the connected path, keys 256–767 are sent as the value times
                    // 10^scale, rounded to int.
                    if (data.getKey() >= 256 && data.getKey() < 768) {
                        finalValue = Double.parseDouble(setValue) * (int) Math.pow(10, data.getScale());
                    } else {
                        finalValue = Double.parseDouble(setValue);
                    }
                    final byte[] bytes = BleControllerParse.getSet(data.getKey(),(int)Math.round(finalValue));

                    if (!sendData(device.getMac(),bytes)) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case DEVICE_SET_FAILED:
                // An error reply hides the progress dialog and shows a long failure toast.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
                break;

            case DEVICE_SET_SUCCESS:
                // After a cfConvert set, reading starts at the first range with a nonzero count.
                // readType is set before each request so the reply reaches the right case. With
                // intCount 0 and int2Count 5, the chain starts with a read of type 2.
                if(refresh){
                    if(intCount > 0){
                        readType = 1;
                        byte[] bytes = BleControllerParse.getRead(1,intCount);
                        if (!sendData(device.getMac(), bytes)) endRefresh(true);
                    }else if(int2Count > 0){
                        readType = 2;
                        byte[] bytes = BleControllerParse.getRead(2,int2Count);
                        if (!sendData(device.getMac(), bytes)) endRefresh(true);
                    }else if(bitCount > 0){
                        readType = 3;
                        byte[] bytes = BleControllerParse.getRead(3,bitCount);
                        if (!sendData(device.getMac(), bytes)) endRefresh(true);
                    }else if(enumCount > 0){
                        readType = 4;
                        byte[] bytes = BleControllerParse.getRead(4,enumCount);
                        if (!sendData(device.getMac(), bytes)) endRefresh(true);
                    } else {
                        // With every count at 0 there is nothing to read, so the refresh ends with
                        // no toast.
                        endRefresh(false);
                    }
                }else{
                    // An ordinary set updates only the edited row, through updateItem, and shows a
                    // success toast.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if(setParentPosition != -1){
                        updateItem();
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                    }
                }
                break;

            // Int range reply: parse it, then request the next nonzero range. msg.obj carries the
            // address, and a reply without one is ignored.
            case 1:
                if (msg.obj != null) {
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "generated int_data -> " + ByteUtils.toHexString(data));
                    parseIntData(data);
                    if (int2Count > 0) {
                        readType = 2;
                        byte[] bytes = BleControllerParse.getRead(2, int2Count);
                        if (!sendData(device.getMac(), bytes)) endRefresh(true);
                    }else if(bitCount > 0){
                        readType = 3;
                        byte[] bytes = BleControllerParse.getRead(3,bitCount);
                        if (!sendData(device.getMac(), bytes)) endRefresh(true);
                    }else if(enumCount > 0){
                        readType = 4;
                        byte[] bytes = BleControllerParse.getRead(4,enumCount);
                        if (!sendData(device.getMac(), bytes)) endRefresh(true);
                    } else {
                        // No later range to read, so an empty enum parse runs the merge and the
                        // list rebuild.
                        parseEnumData(new byte[0]);
                    }
                }
                break;

            // Int2 range reply: parse it, then request bit or enum, or finish with an empty enum
            // parse.
            case 2:
                if (msg.obj != null) {
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "generated int2_data -> " + ByteUtils.toHexString(data));
                    parseInt2Data(data);
                    if (bitCount > 0) {
                        readType = 3;
                        byte[] bytes = BleControllerParse.getRead(3, bitCount);
                        if (!sendData(device.getMac(), bytes)) endRefresh(true);
                    }else if(enumCount > 0){
                        readType = 4;
                        byte[] bytes = BleControllerParse.getRead(4,enumCount);
                        if (!sendData(device.getMac(), bytes)) endRefresh(true);
                    } else {
                        parseEnumData(new byte[0]);
                    }
                }
                break;

            // Bit range reply: parse it, then request enum, or finish with an empty enum parse.
            case 3:
                if (msg.obj != null) {
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "generated bit_data -> " + ByteUtils.toHexString(data));
                    parseBitData(data);
                    if(enumCount > 0){
                        readType = 4;
                        byte[] bytes = BleControllerParse.getRead(4,enumCount);
                        if (!sendData(device.getMac(), bytes)) endRefresh(true);
                    } else {
                        parseEnumData(new byte[0]);
                    }
                }
                break;

            // Enum range reply: the last step. parseEnumData does the merge and the rebuild.
            case 4:
                if (msg.obj != null) {
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        AppLogger.e(LOG_TAG, "has no received data!");
                        return;
                    }
                    byte[] data = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA);
                    AppLogger.i(LOG_TAG, "generated enum_data -> " + ByteUtils.toHexString(data));
                    parseEnumData(data);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onConnectionStateChange(final BluetoothDevice device, int newState) {
        AppLogger.i(LOG_TAG,"onConnectionStateChange called");
        if (ActivityUtil.isForeground(this)) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED){
                AppLogger.i(LOG_TAG,"Disconnected from GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_DISCONNECTED;
                msg.obj = device;
                // DEVICE_DISCONNECTED shows a connect-failure toast in handleCallBack.
                mHandler.sendMessageDelayed(msg,DEVICE_SETTING_DELAY / 2);
            }else if (newState == BluetoothProfile.STATE_CONNECTING){
                AppLogger.i(LOG_TAG,"Connecting to GATT server.");
            }else if (newState == BluetoothProfile.STATE_CONNECTED){
                AppLogger.i(LOG_TAG,"Connected to GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_CONNECTED;
                msg.obj = device;
                mHandler.sendMessageDelayed(msg,DEVICE_SETTING_DELAY / 2);
            }else if(newState == BluetoothProfile.STATE_DISCONNECTING){
                AppLogger.i(LOG_TAG,"Disconnecting from GATT server.");
            }
        }
    }

    @Override
    public void retrieveConnectedDevices() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
