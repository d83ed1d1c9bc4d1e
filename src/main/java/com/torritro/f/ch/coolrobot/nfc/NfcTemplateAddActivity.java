/*
 * Screen for creating a parameter template for one device type, or for editing an existing
 * template and writing its values to a device over NFC. onCreate reads the mode, device type code
 * and parameters from the intent and lists them. Tapping a row opens a dialog chosen by data type,
 * and setDeviceParam stores the accepted value both for display and, scaled to an integer, in
 * setParamValueMap. In create mode the save button asks for a name and posts the template. In edit
 * mode it opens the NFC prompt, and EventBus messages drive a two-frame tag exchange that ends by
 * saving the template.
 */
package com.torritro.f.ch.coolrobot.nfc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivityNfcParamSettingBinding;
import com.torritro.f.ch.iot.device.adapter.DeviceOtherSettingAdapter;
import com.torritro.f.ch.iot.device.fragment.DeviceOtherSetFragment;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeParamListResponse;
import com.torritro.f.ch.network.newModel.ParamTemplateItemBean;
import com.torritro.f.ch.network.newModel.ParamTemplateListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.BaseScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseNFCActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ByteUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import unnamed.ToastUtils;
import unnamed.DataMessage;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NfcCommands;
import com.squareup.okhttp.Response;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringWrapper;
import androidx.databinding.DataBindingUtil;

/**
 * 添加参数模板
 */

public class NfcTemplateAddActivity extends BaseNFCActivity {

    /**
     * These views are assigned from the data-binding object in onCreate, and nothing may use them
     * before that runs.
     */
    NavigationBar mNav;
    ImageView iv_nfc_scan;
    QMUIProgressBar circleProgressBar;

    ListView lvData;
    Button btnSave;

    /**
     * 0 空闲状态 没有写
     * 1 设置状态
     */
    private int status = 0;
    /**
     * Frame that readFifo sends as hex. It is rebuilt before each exchange, on a worker thread for
     * the first frame and on the main thread for the second, so a tag command always carries the
     * frame built last.
     */
    private byte[] sendData;

    /**
     * Holds the most recent numeric input dialog; the decimal variant builds it first so the edit
     * text can be configured before it is shown.
     */
    private MaterialDialog inputDialog;
    /**
     * Bottom sheet asking the user to hold the phone to the device. onGetMessage only starts an
     * exchange while this dialog is showing, and it is dismissed once a tag is seen.
     */
    private Dialog nfcDialog;
    /**
     * Formats the time that is prefixed to each received string, for example "14:03:22:517 ",
     * before the string is searched for "==>".
     */
    private SimpleDateFormat dff;


    /**
     * Unit used for temperature display. Rows with a ℃ or ℉ unit are labelled with it, and the
     * numeric dialogs convert ℃ bounds only when it is ℉.
     */
    private String temperatureUnit = "℃";
    /**
     * Parameter key mapped to the scaled integer to write, kept as a string. Because it is a
     * TreeMap, keys are iterated in ascending order, and that order fixes the order of entries in
     * the write frame. It is filled only in onCreate for edit mode and in setDeviceParam.
     */
    private TreeMap<Integer, String> setParamValueMap = new TreeMap<>();
    /**
     * The two bytes the tag reports at offsets 4 and 5 must equal this code before any value frame
     * is built.
     */
    private int deviceTypeCode = 0;

    /**
     * type = 1 仅创建模板，不写入设备
     * type = 2 模板修改
     */
    private int type = 1;
    /**
     * Set only when type is not 1. Its id is added to the save request.
     */
    private ParamTemplateListResponse.DataDTO template;
    /**
     * Rows shown in the list and the source for saveTemplate. setDeviceParam edits entries in
     * place, so each entry's default holds the current display value.
     */
    private List<DeviceTypeParamListResponse.DataDTO> paramList = new ArrayList<>();
    private CommonAdapter<DeviceTypeParamListResponse.DataDTO> commonAdapter;
    /**
     * Set in onResume and cleared in onPause. onGetMessage drops every message that arrives while
     * this is false.
     */
    private boolean isForeground = false;
    StringBuilder sb = new StringBuilder();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding replaces view lookups, and the fields below are assigned from it straight
        // away because the adapter and listeners use them.
        ActivityNfcParamSettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_nfc_param_setting);
        mNav = binding.navBar;
        iv_nfc_scan = binding.ivNfcScan;
        circleProgressBar = binding.circleProgressBar;
        lvData = binding.lvData;
        btnSave = binding.btnSave;
        // Registered here and unregistered in onDestroy. onGetMessage receives tag and
        // worker-thread messages only between those two calls.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        deviceTypeCode = intent.getIntExtra("deviceTypeCode", 0);
        // A missing extra yields 0, which takes the else branch below like edit mode and then
        // requires a "templateData" extra.
        type = intent.getIntExtra("type", 0);
        if (type == 1) {
            // In create mode the list is used as passed, and setParamValueMap stays empty until
            // the user edits a row.
            paramList = (List<DeviceTypeParamListResponse.DataDTO>) intent.getSerializableExtra("paramList");
            mNav.setTitleString(getString(R.string.create_a_template));
            btnSave.setText(R.string.logger_button_save_template);
        } else {
            template = (ParamTemplateListResponse.DataDTO) intent.getSerializableExtra("templateData");
            paramList = template.getDeviceParamList();
            for (DeviceTypeParamListResponse.DataDTO data : paramList) {
                // Only read-write type 2 entries are preloaded, using the same scaling as
                // setDeviceParam, so writing without any edits sends the template's stored values
                // for them.
                if (data.getReadWriteType() == 2) {
                    int curValue = 0;
                    String defaultValueStr = data.getParamDefault();
                    if (data.getDataType() == 13 || data.getDataType() == 2) {
                        curValue = Integer.parseInt(defaultValueStr);
                    } else {
                        // Decimal values are multiplied by ten to the precision unit and truncated
                        // to int. For example, "12.5" with precision 1 gives 125, and "-3.25" with
                        // precision 2 gives -325.
                        curValue = (int) (Double.parseDouble(defaultValueStr) * (int) Math.pow(10d, data.getPrecisionUnit()));
                    }
                    setParamValueMap.put(data.getParamKey(), String.valueOf(curValue));
                }
            }
            mNav.setTitleString(getString(R.string.list_of_parameters));
        }
        dff = new SimpleDateFormat("HH:mm:ss:SSS");
        // Besides the ring text, the generator switches the save button label. At progress 100 the
        // button reads finish and the ring reads succeeded; any other value shows the write and
        // writing texts.
        circleProgressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                if (value == 100) {
                    btnSave.setText(R.string.finish);
                    return getString(R.string.succeeded);
                } else {
                    btnSave.setText(R.string.write);
                    return getString(R.string.writing);
                }
            }
        });
        // Each row shows the parameter name with a colon and a value formatted by data type. An
        // empty default shows an empty value for every type.
        commonAdapter = new CommonAdapter<DeviceTypeParamListResponse.DataDTO>(mContext, R.layout.item_device_other_param, paramList) {
            @Override
            public void convert(ViewHolder holder, DeviceTypeParamListResponse.DataDTO itemData) {
                int type = itemData.getDataType();
                String value = itemData.getParamDefault();
                String name = itemData.getParamName();
                if (!TextUtils.isEmpty(name)) {
                    holder.setText(R.id.setting_name, name + ":");
                } else {
                    holder.setText(R.id.setting_name, "");
                }
                if (!TextUtils.isEmpty(value)) {
                    if (type == 13) {
                        // For type 13, valueRange is a comma-separated list of key:label pairs,
                        // and the helper turns the stored key into its label. A range without a
                        // comma shows an empty value.
                        if (!TextUtils.isEmpty(itemData.getValueRange()) && itemData.getValueRange().contains(",")) {
                            String[] dataArray = itemData.getValueRange().split(",");
                            if (dataArray.length > 0) {
                                String desc = DeviceOtherSettingAdapter.getOptionValue(dataArray, value);
                                holder.setText(R.id.setting_value, desc);
                            } else {
                                holder.setText(R.id.setting_value, value);
                            }
                        } else {
                            holder.setText(R.id.setting_value, "");
                        }
                    } else if (type == 3
                            || type == 1
                            || type == 4
                            || type == 5) {
                        String unit = itemData.getParamUnitName();
                        if (TextUtils.isEmpty(unit)) {
                            unit = "";
                        }
                        // Only the unit label is swapped for temperatureUnit; the stored number is
                        // shown unconverted.
                        if (unit.equals("℃") || unit.equals("℉"))
                            unit = temperatureUnit;
                        holder.setText(R.id.setting_value, value + "  " + unit);
                    } else if (type == 10 || type == 11
                            || type == 14) {
                        holder.setText(R.id.setting_value, value);
                    } else if (type == 2) {
                        // Booleans are stored as "1" or "0". "1" shows the true text, and any
                        // other value shows the false text.
                        holder.setText(R.id.setting_value, value.equals("1") ? mContext.getString(R.string.boolean_true) : mContext.getString(R.string.boolean_false));
                    } else {
                        // Data types not listed above show an empty value.
                        holder.setText(R.id.setting_value, "");
                    }
                } else {
                    holder.setText(R.id.setting_value, "");
                }

            }
        };
        lvData.setAdapter(commonAdapter);
        // A tap opens the editor for that position. initView afterwards wires the save button,
        // which depends on type being set above.
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialogSetting(position);
            }
        });
        initView();
    }

    /**
     * This can be called when no dialog was ever created or when it is already closed.
     */
    public void disNFCDialog() {
        if (nfcDialog != null && nfcDialog.isShowing())
            nfcDialog.dismiss();
    }

    public void showNfcDialog(String message) {
        // The list and progress ring are hidden and the scan image shown before the NFC checks, so
        // this happens even when no prompt appears.
        lvData.setVisibility(View.GONE);
        circleProgressBar.setVisibility(View.GONE);
        iv_nfc_scan.setVisibility(View.VISIBLE);
        NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(mContext);
        // Without an NFC adapter only a toast appears. No dialog is created, so later tag events
        // are ignored by onGetMessage.
        if (mNfcAdapter == null) {// 判断是否存在NFC模块
            Toast.makeText(mContext, R.string.nfc_notsupport, Toast.LENGTH_LONG).show();
        } else {// 判断NFC模块是否可用
            if (!mNfcAdapter.isEnabled()) {
                // When NFC is switched off, the user is sent to BaseScanQRActivity.toNFCConfirm
                // and no prompt is shown.
                BaseScanQRActivity.toNFCConfirm(mActivity);
            } else {
                // Any earlier prompt is dismissed before the reference is replaced, so only one
                // prompt is open at a time.
                disNFCDialog();
                nfcDialog = new Dialog(this, R.style.BottomDialog);
                View contentView = LayoutInflater.from(this).inflate(
                        R.layout.dialog_nfc_scan_tip, null);
                nfcDialog.setContentView(contentView);
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                // Setting the content width to the screen width makes the sheet span the full
                // width at the bottom.
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                contentView.setLayoutParams(layoutParams);
                nfcDialog.getWindow().setGravity(Gravity.BOTTOM);
                nfcDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                nfcDialog.show();
            }

        }
    }


    /**
     * Picks the editor by data type. Types with no case here, such as 1, 10, 11 and 14, are still
     * displayed by the adapter, but tapping them opens nothing.
     */
    public void dialogSetting(final int position) {
        final DeviceTypeParamListResponse.DataDTO itemData = paramList.get(position);
        String name = itemData.getParamName();
        int type = itemData.getDataType();
        String value = itemData.getParamDefault();
        // A null view precision counts as 0 and selects the integer dialog. The decimal dialog's
        // digit limit uses getPrecisionUnit instead.
        int precision = itemData.getViewPrecisionUnit() == null ? 0 : itemData.getViewPrecisionUnit();
        switch (type) {
            case 3:
            case 4:
            case 5:
                if (precision == 0) {
                    editDeviceParamInt(position, value);
                } else {
                    editDeviceParamDouble(position, value);
                }
                break;
            case 2:
                // Index 0 is true and index 1 is false, so a current value of "1" preselects index
                // 0.
                final String[] arrValue = new String[]{getString(R.string.boolean_true), getString(R.string.boolean_false)};
                int selectIndex = "1".equals(value) ? 0 : 1;
                new MaterialDialog.Builder(mContext)
                        .title(name)
                        .items(arrValue)
                        .itemsColorRes(R.color.colorPrimary)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(selectIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // A negative index means nothing is selected, which is reported
                                // instead of stored.
                                if (which < 0) {
                                    Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                } else {
                                    // 布尔参数以 "1"/"0" 保存
                                    String param = getString(R.string.boolean_true).equals(arrValue[which]) ? "1" : "0";
                                    dialog.dismiss();
                                    setDeviceParam(position, param);
                                }
                                return false;
                            }
                        })
                        .positiveText(R.string.dialog_set)
                        .negativeText(R.string.label_cancel)
                        .show();
                break;
            case 13:
                // Options use the same key:label format as the adapter. A range without a comma
                // gets the no-data toast instead of a dialog.
                if (!TextUtils.isEmpty(itemData.getValueRange()) && itemData.getValueRange().contains(",")) {
                    final String[] dataArray = itemData.getValueRange().split(",");
                    if (dataArray.length > 0) {
                        String[] items = new String[dataArray.length];
                        for (int i = 0; i < dataArray.length; i++) {
                            String temp = dataArray[i];
                            // Each label is the second colon-separated piece. An entry without a
                            // colon, or one of two characters or fewer, leaves a null label. For
                            // example, "0:Off,1:On" gives Off and On.
                            if (temp != null && temp.contains(":") && temp.length() > 2) {
                                items[i] = temp.split(":")[1];
                            }
                        }
                        // The preselected row is looked up from the current stored key.
                        int selectedIndex = DeviceOtherSetFragment.getOptionKey(dataArray, value);
                        new MaterialDialog.Builder(mContext)
                                .title(name)
                                .items(items)
                                .itemsColorRes(R.color.colorPrimary)
                                .alwaysCallSingleChoiceCallback()
                                .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                        if (which < 0) {
                                            Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                            return false;
                                        } else {
                                            // The stored value is the piece before the colon, so
                                            // picking On in the example stores "1". An entry
                                            // without a colon stores "0".
                                            String temp = dataArray[which];
                                            String param = "0";
                                            if (temp != null && temp.contains(":"))
                                                param = temp.split(":")[0];
                                            dialog.dismiss();
                                            setDeviceParam(position, param);
                                        }
                                        return false;
                                    }
                                })
                                .positiveText(R.string.dialog_set)
                                .negativeText(R.string.label_cancel)
                                .show();
                    } else {
                        Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Integer editor: it resolves the bounds, shows them as a range line, and validates the input
     * before passing the trimmed text to setDeviceParam.
     */
    public void editDeviceParamInt(final int position, String defaultValue) {
        final DeviceTypeParamListResponse.DataDTO itemData = paramList.get(position);
        boolean isAutoConvert = itemData.isAutoConvert();

        String minStr = itemData.getParamMin();
        int minKeyType = itemData.getParamMinType();
        String maxStr = itemData.getParamMax();
        int maxKeyType = itemData.getParamMaxType();
        // A bound type of 1 means the bound string is another parameter's id, and it is replaced
        // by that parameter's current default. If no id matches, the id string stays as the bound.
        if (minKeyType == 1 || maxKeyType == 1) {
            //若关联类型为参数时，获取参数的值
            if (minKeyType == 1) {
                for (DeviceTypeParamListResponse.DataDTO data : paramList) {
                    if (String.valueOf(data.getId()).equals(minStr)) {
                        minStr = data.getParamDefault();
                        break;
                    }
                }
            }
            if (maxKeyType == 1) {
                for (DeviceTypeParamListResponse.DataDTO data : paramList) {
                    if (String.valueOf(data.getId()).equals(maxStr)) {
                        maxStr = data.getParamDefault();
                        break;
                    }
                }
            }
        }
        String unitName = itemData.getParamUnitName();
        if (TextUtils.isEmpty(unitName)) {
            unitName = "";
        }
        String range = "";
        // The range line appears only when both bounds exist. A single bound is still enforced by
        // the callback but is not shown.
        if (!TextUtils.isEmpty(minStr) && !TextUtils.isEmpty(maxStr)) {
            // When showing ℉ for a ℃ parameter, literal bounds are either converted as x*1.8+32 (0
            // gives 32.0, 100 gives 212.0) or replaced by the stored ℉ bounds. Bounds taken from
            // other parameters are left as they are.
            if (unitName.equals("℃") && temperatureUnit.equals("℉")) {
                if (isAutoConvert) {
                    if (minKeyType != 1) {
                        minStr = String.valueOf(Double.parseDouble(minStr) * 1.8 + 32);
                    }
                    if (maxKeyType != 1) {
                        maxStr = String.valueOf(Double.parseDouble(maxStr) * 1.8 + 32);
                    }
                } else {
                    if (minKeyType != 1)
                        minStr = itemData.getParamMinF();
                    if (maxKeyType != 1)
                        maxStr = itemData.getParamMaxF();
                }
                unitName = temperatureUnit;
            }
            range = getString(R.string.range) + "(" + minStr + " ~" + maxStr + ")" + unitName;
        }
        final String finalMinStr = minStr;
        final String finalMaxStr = maxStr;
        // autoDismiss(false) keeps the dialog open after set, so invalid input can be corrected.
        // Only a valid value or the cancel button closes it.
        inputDialog = new MaterialDialog.Builder(mContext)
                .title(itemData.getParamName())
                .content(range)
                .inputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_SIGNED)
                .input(
                        defaultValue,
                        defaultValue,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // An empty bound becomes an infinity, which leaves that side
                                // unchecked.
                                double minDouble = TextUtils.isEmpty(finalMinStr) ? Double.NEGATIVE_INFINITY : Double.parseDouble(finalMinStr);
                                double maxDouble = TextUtils.isEmpty(finalMaxStr) ? Double.POSITIVE_INFINITY : Double.parseDouble(finalMaxStr);
                                String editValue = input.toString();
                                // The trimmed text must be 1 to 10 characters long. Longer text
                                // gets the too-long toast, and anything else that fails, including
                                // spaces only, gets the empty toast.
                                if (!TextUtils.isEmpty(editValue) && editValue.trim().length() > 0 && editValue.trim().length() <= 10) {
                                    if (!ContainsEmojiEditText.containsEmoji(editValue)) {
                                        double edit;
                                        try {
                                            edit = Double.parseDouble(editValue.trim());
                                        } catch (NumberFormatException e) {
                                            Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // isParamMaxEqual makes the maximum inclusive. With max
                                        // "100", 100 passes when the flag is set and is rejected
                                        // when it is not, while 101 is always rejected.
                                        if (itemData.isParamMaxEqual()) {
                                            if (edit > maxDouble) {
                                                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        } else {
                                            if (edit >= maxDouble) {
                                                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }

                                        // The same inclusive or exclusive rule applies to the
                                        // minimum through isParamMinEqual.
                                        if (itemData.isParamMinEqual()) {
                                            if (edit < minDouble) {
                                                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        } else {
                                            if (edit <= minDouble) {
                                                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        dialog.dismiss();
                                        // The trimmed text, not the parsed double, is passed on;
                                        // setDeviceParam does the scaling.
                                        setDeviceParam(position, editValue.trim());
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (editValue.trim().length() > 10) {
                                        Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        })
                .positiveText(R.string.dialog_set)
                .negativeText(R.string.label_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // With autoDismiss turned off, the negative button has to cancel the
                        // dialog itself.
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Decimal editor with the same bounds and checks as editDeviceParamInt. It differs only in
     * allowing a decimal point and in limiting digits by the precision unit.
     */
    public void editDeviceParamDouble(final int position, String defaultValue) {
        final DeviceTypeParamListResponse.DataDTO itemData = paramList.get(position);
        boolean isAutoConvert = itemData.isAutoConvert();

        String minStr = itemData.getParamMin();
        int minKeyType = itemData.getParamMinType();
        String maxStr = itemData.getParamMax();
        int maxKeyType = itemData.getParamMaxType();
        if (minKeyType == 1 || maxKeyType == 1) {
            //若关联类型为参数时，获取参数的值
            if (minKeyType == 1) {
                for (DeviceTypeParamListResponse.DataDTO data : paramList) {
                    if (String.valueOf(data.getId()).equals(minStr)) {
                        minStr = data.getParamDefault();
                        break;
                    }
                }
            }
            if (maxKeyType == 1) {
                for (DeviceTypeParamListResponse.DataDTO data : paramList) {
                    if (String.valueOf(data.getId()).equals(maxStr)) {
                        maxStr = data.getParamDefault();
                        break;
                    }
                }
            }
        }
        String unitName = itemData.getParamUnitName();
        if (TextUtils.isEmpty(unitName)) {
            unitName = "";
        }
        String range = "";
        if (!TextUtils.isEmpty(minStr) && !TextUtils.isEmpty(maxStr)) {
            if (unitName.equals("℃") && temperatureUnit.equals("℉")) {
                if (isAutoConvert) {
                    if (minKeyType != 1) {
                        minStr = String.valueOf(Double.parseDouble(minStr) * 1.8 + 32);
                    }
                    if (maxKeyType != 1) {
                        maxStr = String.valueOf(Double.parseDouble(maxStr) * 1.8 + 32);
                    }
                } else {
                    if (minKeyType != 1)
                        minStr = itemData.getParamMinF();
                    if (maxKeyType != 1)
                        maxStr = itemData.getParamMaxF();
                }
                unitName = temperatureUnit;
            }
            range = getString(R.string.range) + "(" + minStr + " ~" + maxStr + ")" + unitName;
        }
        final String finalMinStr = minStr;
        final String finalMaxStr = maxStr;
        // The dialog is built rather than shown here, so its edit text can be configured before it
        // appears.
        inputDialog = new MaterialDialog.Builder(mContext)
                .title(itemData.getParamName())
                .content(range)
                .inputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_SIGNED | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL)
                .input(
                        defaultValue,
                        defaultValue,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                double minDouble = TextUtils.isEmpty(finalMinStr) ? Double.NEGATIVE_INFINITY : Double.parseDouble(finalMinStr);
                                double maxDouble = TextUtils.isEmpty(finalMaxStr) ? Double.POSITIVE_INFINITY : Double.parseDouble(finalMaxStr);
                                String editValue = input.toString();
                                if (!TextUtils.isEmpty(editValue) && editValue.trim().length() > 0 && editValue.trim().length() <= 10) {
                                    if (!ContainsEmojiEditText.containsEmoji(editValue)) {
                                        double edit;
                                        try {
                                            edit = Double.parseDouble(editValue.trim());
                                        } catch (NumberFormatException e) {
                                            Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        if (itemData.isParamMaxEqual()) {
                                            if (edit > maxDouble) {
                                                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        } else {
                                            if (edit >= maxDouble) {
                                                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }

                                        if (itemData.isParamMinEqual()) {
                                            if (edit < minDouble) {
                                                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        } else {
                                            if (edit <= minDouble) {
                                                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        dialog.dismiss();
                                        setDeviceParam(position, editValue.trim());
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (editValue.trim().length() > 10) {
                                        Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        })
                .positiveText(R.string.dialog_set)
                .negativeText(R.string.label_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .build();
        // The input is set up with NfcParamSettingActivity.setEditTextAccuracy and the precision
        // unit before the dialog is displayed.
        NfcParamSettingActivity.setEditTextAccuracy(inputDialog.getInputEditText(), itemData.getPrecisionUnit());
        inputDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open scan prompt with the activity, and ends the EventBus registration made
        // in onCreate.
        disNFCDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread subscriber for two kinds of message: a tag event named "KEY_TAG_NFC", and JSON
     * replies whose text contains "send". Both are dropped while the activity is paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(StringWrapper message) {
        //处理发送过来的消息
        AppLogger.e(LOG_TAG, "onGetMessage ->" + message.name);
        if (message.name.equals("KEY_TAG_NFC")) {//识别到NFC标签
            if (isForeground) {
                AppLogger.e(LOG_TAG, "识别到NFC设备 ->" + mTag.getId());
                // A tag starts an exchange only while the scan prompt is showing, so further tag
                // events after it is dismissed do nothing.
                if (nfcDialog != null && nfcDialog.isShowing()) {
                    disNFCDialog();
                    lvData.setVisibility(View.GONE);
                    circleProgressBar.setVisibility(View.VISIBLE);
                    iv_nfc_scan.setVisibility(View.GONE);
                    // Status 1 means the value frame is already built. A new tag resends it with
                    // key 6 instead of starting over.
                    if (status == 1) {
                        new Thread(new Runnable() {
                            @Override

                            public void run() {
                                readFifo(6);
                            }
                        }).start();
                    } else {
                        sb.setLength(0);
                        new Thread(new Runnable() {
                            @Override

                            public void run() {

                                // First frame, five bytes: 0x55, 0x5A, length 5, command 0x30 and
                                // a checksum. The sum 85+90+5+48+0 = 228 makes the last byte 0xE4.
                                sendData = new byte[5];
                                sendData[2] = 0x05;
                                sendData[0] = ByteUtils.intToByte(0x55);
                                sendData[1] = ByteUtils.intToByte(0x5a);
                                sendData[3] = 0x30;
                                // The checksum is the low eight bits of the sum of all bytes,
                                // including the last byte, which is still zero when summed.
                                char sum = 0;
                                for (int i = 0; i < sendData.length; i++) {
                                    sum += sendData[i];
                                }
                                sendData[sendData.length - 1] = (byte) sum;
                                readFifo(7);
                            }
                        }).start();
                    }
                }
            }
        } else if (message.name.contains("send")) {//处理子线程返回的信息
            if (isForeground) {
                // The message name itself is the JSON text of a DataMessage.
                DataMessage dataMessage = JsonUtils.fromJson(message.name, DataMessage.class);
                disNFCDialog();
                String receiveData = dataMessage.getData();
                AppLogger.e(LOG_TAG, "receiveData -》" + receiveData);
                String c = dff.format(new Date());
                receiveData = c + " " + receiveData;
                if (receiveData.contains("==>")) {//查到数据

                    // The reply is the text after the first "==>" with its first two characters
                    // dropped. It is parsed only if it starts with "555A" and has at least ten hex
                    // characters.
                    String qnfcData = receiveData.split("==>")[1].substring(2);
                    if (qnfcData.startsWith("555A") && qnfcData.length() >= 10) {
                        byte[] temp = ByteUtils.hexStringToBytes(qnfcData);
                        // Byte 3 echoes the command, so 0x30 answers the first frame and 0x31
                        // answers the value frame.
                        if (temp[3] == 0x30) {//已经读取发送的数据
                            circleProgressBar.setProgress(60, false);
                            // The device type is read from bytes 4 and 5. On a mismatch a toast is
                            // shown and no value frame is built.
                            int type = ByteUtils.bytesToInt(new byte[]{temp[4], temp[5]});
                            if (type == deviceTypeCode) {
                                status = 1;
                                // The frame takes 7 bytes plus 4 per entry: header, length,
                                // command 0x31, 0x03, data length, entries and checksum. With two
                                // entries it is 15 bytes, byte 2 is 15, byte 5 is 8, entries fill
                                // offsets 6 to 13, and the checksum is at 14.
                                sendData = new byte[7 + setParamValueMap.size() * 4];
                                sendData[2] = ByteUtils.intToByte(sendData.length);
                                sendData[0] = ByteUtils.intToByte(0x55);
                                sendData[1] = ByteUtils.intToByte(0x5a);
                                sendData[3] = 0x31;
                                sendData[4] = 0x03;//类型暂写死
                                sendData[5] = ByteUtils.intToByte(setParamValueMap.size() * 4);
                                int index = 6;
                                // Each entry takes the first two bytes ByteUtils.intToBytes
                                // returns for the key, then the first two for the value, in
                                // ascending key order.
                                for (int id : setParamValueMap.keySet()) {
                                    String value = setParamValueMap.get(id);
                                    byte[] idBytes = ByteUtils.intToBytes(id);
                                    // Map values were stored as scaled integers, so they parse as
                                    // int.
                                    byte[] valueBytes = ByteUtils.intToBytes(Integer.parseInt(value));
                                    sendData[index] = idBytes[0];
                                    sendData[index + 1] = idBytes[1];
                                    sendData[index + 2] = valueBytes[0];
                                    sendData[index + 3] = valueBytes[1];
                                    index += 4;
                                }
                                //计算校验和
                                char sum = 0;
                                for (int i = 0; i < sendData.length; i++) {
                                    sum += sendData[i];
                                }
                                sendData[sendData.length - 1] = (byte) sum;
                                // Unlike the tag-event path, this send runs on the main thread.
                                readFifo(6);
                            } else {
                                ToastUtils.show(mContext, getString(R.string.设备类型不匹配));
                            }
                        } else if (temp[3] == 0x31) {//已经设置过数据
                            circleProgressBar.setProgress(100, false);
                            AppLogger.e(LOG_TAG, "设置参数返回信息 -> " + qnfcData);
                            Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                            saveTemplate(null);
                        }
                    }
                } else if (receiveData.contains("错误") || receiveData.contains("失败") || receiveData.contains("重试")) {
                    if (!isFinishing()) {
                        circleProgressBar.setProgress(0);
                        showNfcDialog("");
                    }
                    ToastUtils.show(mContext, getString(R.string.读取失败请重试));
                } else {
                    // Other replies advance the ring. Values under 95 gain 3 (60 becomes 63, 93
                    // becomes 96), values from 95 to 99 are set to 95, and 100 stays.
                    int temp = circleProgressBar.getProgress();
                    if (temp < 100) {
                        if (temp < 95) {
                            temp += 3;
                        } else {
                            temp = 95;
                        }
                    } else {
                        temp = 100;
                    }
                    circleProgressBar.setProgress(temp, false);
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    /**
     * Packs the key, the current sendData as hex, a length of "4" and address "0000" into a bundle
     * for NfcCommands.handleTagCommand with the base activity's tag. sendData must be built before
     * the call.
     */
    public void readFifo(int key) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", key);
        bundle.putString("sendData", ByteUtils.bytesToHexString(sendData));
        bundle.putString("length", "4");
        bundle.putString("address", "0000");
        NfcCommands.handleTagCommand(mTag, bundle);
    }

    /**
     * Stores the display string in paramList and the scaled integer in setParamValueMap under the
     * parameter key. Types 13 and 2 are parsed as plain ints; others are scaled, so "36.6" with
     * precision unit 1 becomes 366.
     */
    public void setDeviceParam(int index, String value) {
        final DeviceTypeParamListResponse.DataDTO itemData = paramList.get(index);
        itemData.setParamDefault(value);
        // Only the edited row is passed to the adapter for redrawing.
        commonAdapter.notifyDataSetChanged(lvData, index);
        int curValue = 0;
        if (itemData.getDataType() == 13 || itemData.getDataType() == 2) {
            curValue = Integer.parseInt(value);
        } else {
            curValue = (int) (Double.parseDouble(value) * (int) Math.pow(10d, itemData.getPrecisionUnit()));
        }
        setParamValueMap.put(itemData.getParamKey(), String.valueOf(curValue));
    }

    /**
     * The save button posts the template directly in create mode, and starts an NFC write in any
     * other mode.
     */
    private void initView() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    new MaterialDialog.Builder(mContext).title(R.string.logger_button_save_template).content(R.string.enter_a_name_for_the_new_configuration)
                            .input(null, null, false, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    String name = input.toString().trim();
                                    if (!ContainsEmojiEditText.containsEmoji(name)) {
                                        if (TextUtils.isEmpty(name)) {
                                            Toast.makeText(mContext, R.string.Please_enter_template_name, Toast.LENGTH_SHORT).show();
                                            return;
                                        } else if (name.length() > 50) {
                                            Toast.makeText(mContext, R.string.toast_logger_name_too_long, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        saveTemplate(name);
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                    }

                                }

                            }).positiveText(R.string.done).negativeText(R.string.label_cancel).show();
                } else {
                    // Edit mode writes only when the map has entries. Resetting status to 0 makes
                    // the next tag start with the first frame.
                    if (setParamValueMap.size() > 0) {
                        status = 0;
                        showNfcDialog("");
                    } else {
                        ToastUtils.show(mContext, getString(R.string.请先修改参数));
                    }
                }
            }
        });
    }

    private void saveTemplate(String templateName) {
        // Account id from preferences, or 0 if none is stored.
        int userId = PreferenceUtils.getPrefInt(mContext, "user_id_platform_new", 0);
        List<ParamTemplateItemBean> deviceParamList = new ArrayList<>();
        // Entries take their value from paramList defaults, which are display strings rather than
        // the scaled map values. sortNo is 1-based list order.
        for (int i = 0; i < paramList.size(); i++) {
            ParamTemplateItemBean itemBean = new ParamTemplateItemBean();
            itemBean.setParamKey(paramList.get(i).getParamKey());
            itemBean.setParamValue(paramList.get(i).getParamDefault());
            itemBean.setSortNo(i + 1);
            deviceParamList.add(itemBean);
        }
        // paramsObjectMap is shared, so it is cleared first to keep keys from an earlier request
        // out of this one.
        paramsObjectMap.clear();
        if (!TextUtils.isEmpty(templateName))
            paramsObjectMap.put("templateName", templateName);
        paramsObjectMap.put("deviceTypeCode", deviceTypeCode);
        paramsObjectMap.put("accountId", userId);
        paramsObjectMap.put("deviceParamList", deviceParamList);
        // The template id is added only when type is 2.
        if (type == 2) {
            paramsObjectMap.put("id", template.getId());
        }
        APIAction.addNFCParamTemplate(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(NfcTemplateAddActivity.this.TAG, "onError called!");
                // A 401 response triggers relogin, and other errors are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(NfcTemplateAddActivity.this.TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(NfcTemplateAddActivity.this.TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(NfcTemplateAddActivity.this.TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whatever the code is.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {//保存成功
                    // Code 0 sets RESULT_OK. Create mode then finishes, and edit mode stays open
                    // showing the finished state.
                    setResult(Activity.RESULT_OK);
                    if (type == 1)
                        finish();
                }
            }
        });
    }
}
