/*
 * Lets the user edit a device type's parameters from a list and writes the changed values to the
 * device through an NFC tag, or, when started with an on/off temperature pair, prepares two
 * derived values and asks for a tag straight away. Edits go through type-specific dialogs into
 * setDeviceParam, which queues scaled integers in setParamValueMap; the save button then shows a
 * tap-the-tag dialog. When a tag event arrives on the EventBus, the activity sends a read frame,
 * checks the device type in the reply, then builds and sends a write frame from the queued values,
 * with status recording which step comes next. Replies, progress and errors arrive as further
 * EventBus strings that drive the progress ring, and they are ignored unless the activity is in
 * the foreground.
 */
package com.torritro.f.ch.coolrobot.nfc;

import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivityNfcParamSettingBinding;
import com.torritro.f.ch.iot.device.adapter.DeviceOtherSettingAdapter;
import com.torritro.f.ch.iot.device.fragment.DeviceOtherSetFragment;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.network.newModel.DeviceTypeParamListResponse;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.BaseScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseNFCActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ByteUtils;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.ToastUtils;
import unnamed.DataMessage;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NfcCommands;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringWrapper;
import androidx.databinding.DataBindingUtil;

/**
 * mTag, mContext, mActivity and LOG_TAG are not declared here and are inherited; mTag is the tag
 * that every command sent by readFifo goes to.
 */
public class NfcParamSettingActivity extends BaseNFCActivity {
    NavigationBar mNav;
    ImageView iv_nfc_scan;
    QMUIProgressBar circleProgressBar;
    ListView lvData;
    Button btnSave;

    /**
     * Set to 1 only after a read reply with a matching device type; the save button puts it back
     * to 0, and the next tag tap picks the read or write frame from it.
     */
    private int status = 0;// 0-初始状态，1-写状态

    private Dialog nfcDialog;

    private int deviceTypeCode = 0;
    /**
     * Rows shown in the list; each row's paramDefault is overwritten with the user's edited value,
     * so it serves both as the displayed value and as the source for bounds that refer to other
     * rows.
     */
    private List<DeviceTypeParamListResponse.DataDTO> paramList = new ArrayList<>();
    /**
     * Current device values passed in by the caller; only key 0x0424 is read from it, to choose
     * between ℃ and ℉ display.
     */
    private TreeMap<Integer, String> paramValueMap = new TreeMap<>();

    private CommonAdapter<DeviceTypeParamListResponse.DataDTO> commonAdapter;// 设置参数列表适配器

    private com.afollestad.materialdialogs.MaterialDialog inputDialog;

    private int viewPrecisionUnit;// 精度单位位数
    private int viewPrecisionUnitF;// 精度单位位数F

    private float onTempValue;
    private float offTempValue;
    private String temperatureUnit = "℃";

    /**
     * Frame that readFifo sends as hex; it is rebuilt for the read step and for the write step,
     * and it is assigned on worker threads as well as in the main-thread reply handler.
     */
    private byte[] sendData; // 准备发送的数据
    private SimpleDateFormat dff;
    /**
     * Pending writes keyed by parameter key, each value an already-scaled integer as a string;
     * TreeMap keeps the keys ascending, which fixes their order in the write frame, and a second
     * edit of the same key replaces the first.
     */
    private TreeMap<Integer, String> setParamValueMap = new TreeMap<>();
    /**
     * True when launched with on/off temperatures: the values are prefilled, the tag dialog opens
     * at once, and a confirmed write returns to HomeActivity.
     */
    private boolean setOnOff = false;//标记是否上下限制冷机

    /**
     * Kept in step with onResume and onPause so EventBus messages are acted on only while this
     * screen is visible.
     */
    private boolean isForeground = false;
    StringBuilder sb = new StringBuilder();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNfcParamSettingBinding binding = (ActivityNfcParamSettingBinding) DataBindingUtil.setContentView(this, R.layout.activity_nfc_param_setting);
        mNav = binding.navBar;
        iv_nfc_scan = binding.ivNfcScan;
        circleProgressBar = binding.circleProgressBar;
        lvData = binding.lvData;
        btnSave = binding.btnSave;
        // Pairs with the unregister in onDestroy; tag and reply messages reach onGetMessage only
        // while registered.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        deviceTypeCode = intent.getIntExtra("deviceTypeCode", 0);
        // The presence of offTempValue alone selects the on/off mode; the param list and value map
        // are then not read from the intent, so the list stays empty.
        if (intent.hasExtra("offTempValue")) {//上下限的设置
            setOnOff = true;
            // Both temperatures are scaled by 10 before use, so 5.0 becomes 50.
            onTempValue = 10 * intent.getFloatExtra("onTempValue", 0F);
            offTempValue = 10 * intent.getFloatExtra("offTempValue", 0F);
            // The cast applies to the sum before the integer division: on 5.0 and off 3.5 give 50
            // + 35 = 85, stored as 42 under key 0x0110, and the difference 50 - 42 = 8 goes under
            // key 0x0111.
            int temValue = (int) (offTempValue + onTempValue) / 2;
            setParamValueMap.put(0x0110, String.valueOf(temValue));
            int upTem = (int) (onTempValue - temValue);
            setParamValueMap.put(0x0111, String.valueOf(upTem));
            showNfcDialog("");
        } else {
            // A missing list is replaced with an empty one so the adapter and the loops below
            // never see null.
            paramList = (List<DeviceTypeParamListResponse.DataDTO>) intent.getSerializableExtra("paramList");
            if (paramList == null) paramList = new ArrayList<>();
            if (intent.getSerializableExtra("paramValueMap") != null) {
                // The extra is cast to HashMap and its entries are put into a new TreeMap.
                paramValueMap = new TreeMap<>((HashMap<Integer, String>) intent.getSerializableExtra("paramValueMap"));
            }
        }
        // If several rows use ℃, the last one's precision values win; a null precision counts as
        // 0.
        for (DeviceTypeParamListResponse.DataDTO dataDTO : paramList) {
            if (dataDTO.getParamUnitName() != null && dataDTO.getParamUnitName().equals("℃")) {
                viewPrecisionUnit = dataDTO.getViewPrecisionUnit() == null ? 0 : dataDTO.getViewPrecisionUnit();
                viewPrecisionUnitF = dataDTO.getViewPrecisionUnitF() == null ? 0 : dataDTO.getViewPrecisionUnitF();
            }
        }
        // Value "1" selects ℉; any other value, or an absent key, keeps the ℃ default.
        String temperatureParam = paramValueMap.get(0x0424);
        if (temperatureParam != null) {
            // 当前用的是华氏还是摄氏
            temperatureUnit = temperatureParam.equals("1") ? "℉" : "℃";
        }

        // Timestamp prefix for incoming messages; the pattern contains no "==>", so the reply
        // split in onGetMessage still finds the marker.
        dff = new SimpleDateFormat("HH:mm:ss:SSS");

        mNav.setTitleString(getString(R.string.quick_configuration));

        // Besides the label, the generator sets the save button text: at 100 it shows finish,
        // which the click handler in initView treats as a request to close; below 100 it shows
        // write.
        circleProgressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(QMUIProgressBar qmuiProgressBar, int value, int maxValue) {
                if (value == 100) {
                    btnSave.setText(R.string.finish);
                    return getString(R.string.succeeded);
                }
                btnSave.setText(R.string.write);
                return getString(R.string.writing);
            }
        });

        // Renders each row's value by dataType: 13 looks up the option label for the stored code,
        // 1, 3, 4 and 5 append the unit, 10, 11 and 14 show the raw value, 2 shows the yes/no
        // string, and other types or an empty value show nothing.
        commonAdapter = new CommonAdapter<DeviceTypeParamListResponse.DataDTO>(mContext, R.layout.item_device_other_param, paramList) {
            @Override
            public void convert(ViewHolder holder, DeviceTypeParamListResponse.DataDTO itemData) {
                int paramType = itemData.getDataType();
                String defaultValue = itemData.getParamDefault();
                String paramName = itemData.getParamName();
                if (!TextUtils.isEmpty(paramName)) {
                    holder.setText(R.id.setting_name, paramName + ":");
                } else {
                    holder.setText(R.id.setting_name, "");
                }

                if (!TextUtils.isEmpty(defaultValue)) {
                    // Options come as comma-separated entries; a range without a comma shows an
                    // empty value even when a default exists.
                    if (paramType == 13) {
                        if (!TextUtils.isEmpty(itemData.getValueRange()) && itemData.getValueRange().contains(",")) {
                            String[] arrValue = itemData.getValueRange().split(",");
                            if (arrValue.length > 0) {
                                String value = DeviceOtherSettingAdapter.getOptionValue(arrValue, defaultValue);
                                holder.setText(R.id.setting_value, value);
                            } else {
                                holder.setText(R.id.setting_value, defaultValue);
                            }
                        } else {
                            holder.setText(R.id.setting_value, "");
                        }
                    } else if (paramType == 3 || paramType == 1 || paramType == 4 || paramType == 5) {
                        String valueSign = itemData.getParamUnitName();
                        if (TextUtils.isEmpty(valueSign)) valueSign = "";
                        // Either temperature unit from the row is replaced with the unit chosen
                        // from key 0x0424, so the label follows the device setting rather than the
                        // row.
                        if (valueSign.equals("℃") || valueSign.equals("℉")) {
                            holder.setText(R.id.setting_value, defaultValue + "  " + temperatureUnit);
                        } else {
                            holder.setText(R.id.setting_value, defaultValue + "  " + valueSign);
                        }
                    } else if (paramType == 10 || paramType == 11 || paramType == 14) {
                        holder.setText(R.id.setting_value, defaultValue);
                    } else if (paramType == 2) {
                        holder.setText(R.id.setting_value, defaultValue.equals("1") ? mContext.getString(R.string.boolean_true) : mContext.getString(R.string.boolean_false));
                    } else {
                        holder.setText(R.id.setting_value, "");
                    }
                } else {
                    holder.setText(R.id.setting_value, "");
                }
            }
        };
        lvData.setAdapter(commonAdapter);

        // Tapping a row opens the editor matching its type; types with no branch in dialogSetting
        // do nothing.
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialogSetting(position);
            }
        });

        initView();
    }

    /**
     * The save button has two roles decided by its own text, which the progress text generator
     * changes.
     */
    private void initView() {
        //保存
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a confirmed write the progress generator sets the text to finish, so the
                // same button then closes the screen.
                if (btnSave.getText().toString().equals(getString(R.string.finish))) {
                    finish();
                } else {
                    // Resetting status to 0 makes the next tag tap start with the read frame; with
                    // nothing edited, only a toast is shown and no dialog opens.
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

    /**
     * 限制输入框保留的小数位数，并规范开头的 0 和小数点
     *
     * @param pointDigit 要保留的小数点位数
     */
    public static void setEditTextAccuracy(final EditText editText, final int pointDigit) {
        // Rewrites the text from inside onTextChanged; setText re-enters this listener, and each
        // rewrite produces text that the three checks leave as it is, so the re-entry stops there.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the point: for "3.1415" it is 6 - 1 - 1 = 4, more
                    // than 2, so the text is cut at index 1 + 2 + 1 = 4, giving "3.14".
                    if (s.length() - 1 - s.toString().indexOf(".") > pointDigit) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + pointDigit + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 设置参数列表项的点击事件
     */
    public void dialogSetting(int position) {
        // Routes by dataType: 3, 4 and 5 go to the integer or decimal editor depending on the
        // row's own view precision, which shadows the field of the same name; 2 opens a yes/no
        // chooser and 13 an option list. Every path that accepts a value ends in setDeviceParam.
        DeviceTypeParamListResponse.DataDTO dataDTO = paramList.get(position);
        String paramName = dataDTO.getParamName();// 名称
        int paramType = dataDTO.getDataType();// 类型
        String defaultValue = dataDTO.getParamDefault();// 默认值

        int viewPrecisionUnit = dataDTO.getViewPrecisionUnit() == null ? 0 : dataDTO.getViewPrecisionUnit();

        if (paramType == 3 || paramType == 4 || paramType == 5) {// 数值类型
            if (viewPrecisionUnit == 0) {
                // 整数型直接操作
                editDeviceParamInt(position, defaultValue);
            } else {
                // 浮点类型操作
                editDeviceParamDouble(position, defaultValue);
            }
        } else if (paramType == 2) {// Boolean类型
            final String[] arrValue = new String[]{getString(R.string.boolean_true), getString(R.string.boolean_false)};

            // The stored value "1" preselects the first item (yes); anything else, including null,
            // preselects the second.
            int checkId = 1;
            if ("1".equals(defaultValue)) {
                checkId = 0;
            }

            new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).title(paramName)
                    .items(arrValue).itemsColorRes(R.color.colorPrimary).alwaysCallSingleChoiceCallback()
                    .itemsCallbackSingleChoice(checkId, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
                            // A negative index means no item is selected, and only a hint is
                            // shown.
                            if (which < 0) {
                                Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                            } else {
                                // The stored value comes from comparing the chosen label with the
                                // yes string, so yes gives "1" and no gives "0".
                                String text1 = getString(R.string.boolean_true);
                                String value = "0";
                                if (text1.equals(arrValue[which])) {
                                    value = "1";
                                }
                                dialog.dismiss();
                                setDeviceParam(position, value);
                            }
                            return false;
                        }
                    }).positiveText(R.string.dialog_set).negativeText(R.string.label_cancel).show();
        } else if (paramType == 13) {// 下拉框选择类型
            // The range must contain at least one comma; each entry is read as code:label.
            if (!TextUtils.isEmpty(dataDTO.getValueRange()) && dataDTO.getValueRange().contains(",")) {
                final String[] arrValue = dataDTO.getValueRange().split(",");

                if (arrValue.length > 0) {
                    String[] content = new String[arrValue.length];
                    for (int i = 0; i < arrValue.length; i++) {
                        String value = arrValue[i];
                        // Labels are the text after the colon, so "0:Off,1:On" lists Off and On;
                        // entries without a colon, or of two characters or fewer, keep a null
                        // label.
                        if (value != null && value.contains(":") && value.length() > 2) {
                            content[i] = value.split(":")[1];
                        }
                    }

                    // The preselected index comes from DeviceOtherSetFragment.getOptionKey for the
                    // stored code.
                    int checkId = DeviceOtherSetFragment.getOptionKey(arrValue, defaultValue);

                    new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                            .title(paramName)
                            .items(content)
                            .itemsColorRes(R.color.colorPrimary).alwaysCallSingleChoiceCallback()
                            .itemsCallbackSingleChoice(checkId, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
                                    if (which < 0) {
                                        Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The code before the colon is what gets stored, so
                                        // picking On from "0:Off,1:On" stores "1"; an entry
                                        // without a colon stores "0".
                                        String option = arrValue[which];
                                        String value = "0";
                                        if (option != null && option.contains(":")) {
                                            value = option.split(":")[0];
                                        }

                                        dialog.dismiss();
                                        setDeviceParam(position, value);
                                    }
                                    return false;
                                }
                            }).positiveText(R.string.dialog_set).negativeText(R.string.label_cancel).show();
                } else {
                    Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * int整型设置参数
     *
     * @param position     赋值给哪个键值对
     * @param defaultValue 默认显示的值
     */
    public void editDeviceParamInt(int position, String defaultValue) {
        // Builds the bounds text and a numeric input dialog for whole-number rows;
        // editDeviceParamDouble repeats the same steps with decimal input and a digit limit. The
        // bounds are resolved once here and captured as final strings for the input callback.
        final DeviceTypeParamListResponse.DataDTO dataDTO = paramList.get(position);

        final boolean autoConvert = dataDTO.isAutoConvert();

        String paramMin = dataDTO.getParamMin();
        int paramMinType = dataDTO.getParamMinType();

        String paramMax = dataDTO.getParamMax();
        int paramMaxType = dataDTO.getParamMaxType();

        // A bound type of 1 means paramMin or paramMax holds the id of another row, and that row's
        // current value replaces it; if no row has that id, the id text itself stays as the bound.
        if (paramMinType == 1 || paramMaxType == 1)// 由列表中其他参数的值控制
        {
            if (paramMinType == 1) {
                for (DeviceTypeParamListResponse.DataDTO data : paramList) {
                    if (String.valueOf(data.getId()).equals(paramMin)) {
                        paramMin = data.getParamDefault();
                        break;
                    }
                }
            }

            if (paramMaxType == 1) {
                for (DeviceTypeParamListResponse.DataDTO data : paramList) {
                    if (String.valueOf(data.getId()).equals(paramMax)) {
                        paramMax = data.getParamDefault();
                        break;
                    }
                }
            }
        }

        String paramUnitName = dataDTO.getParamUnitName();
        if (TextUtils.isEmpty(paramUnitName)) {
            paramUnitName = "";
        }

        String subTitle = "";

        if (!TextUtils.isEmpty(paramMin) && !TextUtils.isEmpty(paramMax)) {
            // For a ℃ row shown in ℉ the bounds are converted: with autoConvert a bound of 10
            // becomes 10 × 1.8 + 32 = 50.0, otherwise the row's own ℉ bounds are used. Bounds
            // taken from another row are left unconverted.
            if (paramUnitName.equals("℃")) {
                if (temperatureUnit.equals("℉")) {
                    if (autoConvert) {
                        if (paramMinType != 1) {
                            double minTempValue = Double.parseDouble(paramMin) * 1.8 + 32;
                            paramMin = String.valueOf(minTempValue);
                        }

                        if (paramMaxType != 1) {
                            double maxTempValue = Double.parseDouble(paramMax) * 1.8 + 32;
                            paramMax = String.valueOf(maxTempValue);
                        }
                    } else {
                        if (paramMinType != 1) {
                            paramMin = dataDTO.getParamMinF();
                        }
                        if (paramMaxType != 1) {
                            paramMax = dataDTO.getParamMaxF();
                        }
                    }

                    paramUnitName = temperatureUnit;
                }
            }

            // The range line is shown only when both bounds are non-empty; otherwise the dialog
            // has no subtitle, yet the check below still uses whichever bound is present.
            subTitle = getString(R.string.range) + "(" + paramMin + " ~" + paramMax + ")" + paramUnitName;// 转换之后值可能需要替换
        }

        final String finalMinStr = paramMin;
        final String finalMaxStr = paramMax;

        // autoDismiss(false) keeps the dialog open after a rejected value so the user can correct
        // it; that is why a valid input dismisses it explicitly and the cancel button calls cancel
        // itself.
        inputDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).title(dataDTO.getParamName())
                .content(subTitle)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED).input(defaultValue, defaultValue, new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                        // An empty bound turns into an infinity, so that side of the range check
                        // always passes.
                        double min = TextUtils.isEmpty(finalMinStr) ? Double.NEGATIVE_INFINITY : Double.parseDouble(finalMinStr);
                        double max = TextUtils.isEmpty(finalMaxStr) ? Double.POSITIVE_INFINITY : Double.parseDouble(finalMaxStr);

                        String setValue = input.toString();

                        // Trimmed input of 1 to 10 characters goes on; longer input and blank
                        // input get different toasts.
                        if (TextUtils.isEmpty(setValue) || setValue.trim().length() <= 0 || setValue.trim().length() > 10) {
                            if (setValue.trim().length() > 10) {
                                Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }

                        if (ContainsEmojiEditText.containsEmoji(setValue)) {
                            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        double tmpValue;
                        try {
                            // Text that Double cannot parse, such as a bare "-", is rejected with
                            // the illegal-value toast.
                            tmpValue = Double.parseDouble(setValue.trim());
                        } catch (NumberFormatException e) {
                            Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Whether each bound is inclusive comes from isParamMaxEqual and
                        // isParamMinEqual: with max 50, an input of 50 passes when inclusive and
                        // is rejected when exclusive.
                        if (dataDTO.isParamMaxEqual() && tmpValue > max) {
                            Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (!dataDTO.isParamMaxEqual() && tmpValue >= max) {
                            Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (dataDTO.isParamMinEqual() && tmpValue < min) {
                            Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (!dataDTO.isParamMinEqual() && tmpValue <= min) {
                            Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The trimmed text, not the parsed number, is passed on; setDeviceParam
                        // does the scaling.
                        dialog.dismiss();
                        setDeviceParam(position, setValue.trim());
                    }
                }).positiveText(R.string.dialog_set).negativeText(R.string.label_cancel).onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
                        dialog.cancel();
                    }
                }).autoDismiss(false).show();
    }

    /**
     * 浮点类型设置参数值
     *
     * @param position     赋值给哪个键值对
     * @param defaultValue 默认显示的值
     */
    public void editDeviceParamDouble(int position, String defaultValue) {
        // Same flow as editDeviceParamInt, but the input also accepts a decimal point and the
        // dialog is built before it is shown so the digit limit can be attached.
        final DeviceTypeParamListResponse.DataDTO dataDTO = paramList.get(position);

        final boolean autoConvert = dataDTO.isAutoConvert();

        String paramMin = dataDTO.getParamMin();
        int paramMinType = dataDTO.getParamMinType();

        String paramMax = dataDTO.getParamMax();
        int paramMaxType = dataDTO.getParamMaxType();

        if (paramMinType == 1 || paramMaxType == 1)// 由列表中其他参数的值控制
        {
            if (paramMinType == 1) {
                for (DeviceTypeParamListResponse.DataDTO data : paramList) {
                    if (String.valueOf(data.getId()).equals(paramMin)) {
                        paramMin = data.getParamDefault();
                        break;
                    }
                }
            }

            if (paramMaxType == 1) {
                for (DeviceTypeParamListResponse.DataDTO data : paramList) {
                    if (String.valueOf(data.getId()).equals(paramMax)) {
                        paramMax = data.getParamDefault();
                        break;
                    }
                }
            }
        }

        String paramUnitName = dataDTO.getParamUnitName();
        if (TextUtils.isEmpty(paramUnitName)) {
            paramUnitName = "";
        }

        String subTitle = "";

        if (!TextUtils.isEmpty(paramMin) && !TextUtils.isEmpty(paramMax)) {
            if (paramUnitName.equals("℃")) {
                if (temperatureUnit.equals("℉")) {
                    if (autoConvert) {
                        if (paramMinType != 1) {
                            double minTempValue = Double.parseDouble(paramMin) * 1.8 + 32;
                            paramMin = String.valueOf(minTempValue);
                        }

                        if (paramMaxType != 1) {
                            double maxTempValue = Double.parseDouble(paramMax) * 1.8 + 32;
                            paramMax = String.valueOf(maxTempValue);
                        }
                    } else {
                        if (paramMinType != 1) {
                            paramMin = dataDTO.getParamMinF();
                        }
                        if (paramMaxType != 1) {
                            paramMax = dataDTO.getParamMaxF();
                        }
                    }

                    paramUnitName = temperatureUnit;
                }
            }

            subTitle = getString(R.string.range) + "(" + paramMin + " ~" + paramMax + ")" + paramUnitName;// 转换之后值可能需要替换
        }

        final String finalMinStr = paramMin;
        final String finalMaxStr = paramMax;

        // build() rather than show() so the input field exists and the precision watcher can be
        // added before the dialog appears.
        inputDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).title(dataDTO.getParamName())
                .content(subTitle)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL).input(defaultValue, defaultValue, new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                        double min = TextUtils.isEmpty(finalMinStr) ? Double.NEGATIVE_INFINITY : Double.parseDouble(finalMinStr);
                        double max = TextUtils.isEmpty(finalMaxStr) ? Double.POSITIVE_INFINITY : Double.parseDouble(finalMaxStr);

                        String setValue = input.toString();

                        if (TextUtils.isEmpty(setValue) || setValue.trim().length() <= 0 || setValue.trim().length() > 10) {
                            if (setValue.trim().length() > 10) {
                                Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }

                        if (ContainsEmojiEditText.containsEmoji(setValue)) {
                            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        double tmpValue;
                        try {
                            tmpValue = Double.parseDouble(setValue.trim());
                        } catch (NumberFormatException e) {
                            Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (dataDTO.isParamMaxEqual() && tmpValue > max) {
                            Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (!dataDTO.isParamMaxEqual() && tmpValue >= max) {
                            Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (dataDTO.isParamMinEqual() && tmpValue < min) {
                            Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (!dataDTO.isParamMinEqual() && tmpValue <= min) {
                            Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        dialog.dismiss();
                        setDeviceParam(position, setValue.trim());
                    }
                }).positiveText(R.string.dialog_set).negativeText(R.string.label_cancel).onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
                        dialog.cancel();
                    }
                }).autoDismiss(false).build();

        // The digit limit is the row's precisionUnit, the same exponent setDeviceParam scales by,
        // so the allowed decimals survive the scaling: with precision 1, "12.5" is stored as 125.
        setEditTextAccuracy(inputDialog.getInputEditText(), dataDTO.getPrecisionUnit());

        inputDialog.show();
    }

    /**
     * Records an edit: the row's displayed value is replaced and that row redrawn, then the value
     * is turned into the integer sent to the device and queued under the row's paramKey for the
     * next write.
     */
    public void setDeviceParam(int position, String value) {
        DeviceTypeParamListResponse.DataDTO data = paramList.get(position);//获取当前设备参数，
        data.setParamDefault(value);
        commonAdapter.notifyDataSetChanged(lvData, position);
        int realValue;
        // Option and yes/no rows already hold integer codes and are parsed directly.
        if (data.getDataType() == 13 || data.getDataType() == 2) {
            realValue = Integer.parseInt(value);
        } else {
            // Other rows are scaled by 10 to the power of precisionUnit and truncated by the int
            // cast: "12.5" with precision 1 gives 125, and "-0.35" gives -3.
            int precision = (int) Math.pow(10, data.getPrecisionUnit());
            realValue = (int) (Double.parseDouble(value) * precision);
        }
        setParamValueMap.put(data.getParamKey(), String.valueOf(realValue));
    }


    /**
     * Handles each StringWrapper on the main thread: "KEY_TAG_NFC" starts the exchange with the
     * tapped tag, and names containing "send" carry JSON messages with tag replies, progress or
     * errors. Both branches do nothing while the screen is in the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(StringWrapper event) {
        AppLogger.e(LOG_TAG, "onGetMessage ->" + event.name);
        if (event.name.equals("KEY_TAG_NFC")) {
            if (isForeground) {//activity展示的时候才能去执行
                AppLogger.e(LOG_TAG, "识别到NFC设备 ->" + mTag.getId());
                // Acts only while the tap dialog is open, that is after showNfcDialog; it then
                // swaps the scan image for the progress ring.
                if (nfcDialog != null && nfcDialog.isShowing()) {
                    disNFCDialog();
                    lvData.setVisibility(View.GONE);
                    circleProgressBar.setVisibility(View.VISIBLE);
                    iv_nfc_scan.setVisibility(View.GONE);
                    // With status 1 the write frame built from the last read reply is sent again;
                    // otherwise a fresh read frame is built. The tag call runs on a new thread so
                    // it does not block the main thread this subscriber runs on.
                    if (status == 1) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                readFifo(0x0006);
                            }
                        }).start();
                    } else {
                        sb.setLength(0);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Read frame of 5 bytes: two header bytes, the length 5, the read
                                // command 0x30, and the checksum in the last slot.
                                sendData = new byte[5];
                                sendData[2] = (byte) 0x05;
                                sendData[0] = ByteUtils.intToByte(0x55);
                                sendData[1] = ByteUtils.intToByte(0x5A);
                                sendData[3] = (byte) 0x30;//设置当前状态为读
                                // The checksum adds the bytes as signed Java bytes and keeps the
                                // low 8 bits; the last slot is still 0 while summing, so it does
                                // not count itself. The write frame uses the same scheme.
                                int checkSum = 0;
                                for (int i = 0; i < sendData.length; i++) {
                                    checkSum += sendData[i];
                                }
                                sendData[sendData.length - 1] = (byte) checkSum;
                                // The command type for the read step differs from the 0x0006 used
                                // when the write frame is sent.
                                readFifo(0x0007);
                            }
                        }).start();

                    }
                }
            }
        } else if (event.name.contains("send")) {
            // Checked before anything else, so background messages neither close the dialog nor
            // move the ring.
            if (!isForeground) {
                return;
            }
            DataMessage dataMessage = JsonUtils.fromJson(event.name, DataMessage.class);
            // Every message in this branch closes the tap dialog, whether it is a reply, progress
            // or an error.
            disNFCDialog();
            String value = dataMessage.getData();
            AppLogger.e(LOG_TAG, "receiveData -》" + value);
            // The timestamp only joins the combined string; splitting at "==>" later discards it.
            String date = dff.format(new Date());
            String infoStr = date + " " + value;
            if (infoStr.contains("==>")) {//代表是返回消息
                //这里是返回值需要解析的地方
                String returnData = infoStr.split("==>")[1].substring(2);
                // Reply text is taken from after the "==>" marker minus its first two characters,
                // and must start with the 555A header and hold at least 10 hex characters before
                // it is decoded.
                if (returnData.startsWith("555A") && returnData.length() >= 10) {
                    byte[] returnBytes = ByteUtils.hexToBytes(returnData);
                    // Byte 3 echoes the command: 0x30 answers the read, 0x31 the write.
                    if (returnBytes[3] == 0x30) {//读
                        circleProgressBar.setProgress(60, false);
                        // Bytes 4 and 5 carry the device type, compared with the deviceTypeCode
                        // from the intent (0 if none was given).
                        byte[] buff = new byte[]{returnBytes[4], returnBytes[5]};
                        int type = ByteUtils.bytesToInt(buff);
                        if (type == deviceTypeCode) {//设备类型匹配
                            status = 1;
                            // The write frame is 7 bytes plus 4 per queued parameter: with 2
                            // parameters it is 15 bytes, header in 0–5, pairs in 6–13 and the
                            // checksum in 14; byte 2 holds the total length and byte 5 the payload
                            // length, 8 here.
                            sendData = new byte[setParamValueMap.size() * 4 + 7];
                            sendData[2] = ByteUtils.intToByte(setParamValueMap.size() * 4 + 7);
                            sendData[0] = ByteUtils.intToByte(0x55);
                            sendData[1] = ByteUtils.intToByte(0x5A);
                            sendData[3] = (byte) 0x31;//设置当前状态为写
                            sendData[4] = 0x03;
                            sendData[5] = ByteUtils.intToByte(setParamValueMap.size() * 4);
                            // Each parameter takes 4 bytes, the first two bytes of the key's
                            // conversion followed by the first two of the value's, in ascending
                            // key order from the TreeMap.
                            int k = 6;
                            for (Integer param : setParamValueMap.keySet()) {
                                String v = setParamValueMap.get(param);
                                byte[] params = ByteUtils.intToBytes(param);
                                byte[] values = ByteUtils.intToBytes(Integer.parseInt(v));
                                sendData[k] = params[0];
                                sendData[k + 1] = params[1];
                                sendData[k + 2] = values[0];
                                sendData[k + 3] = values[1];
                                k = k + 4;
                            }
                            int checkSum = 0;
                            for (int j = 0; j < sendData.length; j++) {
                                checkSum += sendData[j];
                            }
                            sendData[sendData.length - 1] = (byte) checkSum;
                            // Sent right away on the same tag; because status is now 1, a later
                            // tag tap resends this frame instead of reading again.
                            readFifo(0x0006);
                        } else {
                            ToastUtils.show(mContext, getString(R.string.设备类型不匹配));
                        }
                    } else if (returnBytes[3] == 0x31) {//写
                        // At 100 the progress text generator also switches the save button to
                        // finish.
                        circleProgressBar.setProgress(100, false);
                        AppLogger.e(LOG_TAG, "设置参数返回信息 -> " + returnData);
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                        // In on/off mode the screen leaves for HomeActivity once the write is
                        // confirmed.
                        if (setOnOff) {
                            IntentUtil.startActivityAndFinish(mContext, HomeActivity.class);
                        }
                    }
                }
            } else {
                // Non-reply messages containing the Chinese words for error, failure or retry
                // reset the ring and reopen the tap dialog unless the activity is finishing;
                // status is not reset, so after a failed write the next tap resends the write
                // frame.
                if (infoStr.contains("错误") || infoStr.contains("失败") || infoStr.contains("重试")) {
                    if (!isFinishing()) {
                        circleProgressBar.setProgress(0);
                        showNfcDialog("");
                    }
                    ToastUtils.show(mContext, getString(R.string.读取失败请重试));
                } else {
                    // Other messages nudge the ring: below 95 it rises by 3 (60 becomes 63, 93
                    // becomes 96), from 95 to 99 it is set to 95, and 100 stays 100.
                    int currentProgress = circleProgressBar.getProgress();
                    if (currentProgress < 100) {
                        if (currentProgress < 95) {
                            currentProgress += 3;
                        } else {
                            currentProgress = 95;
                        }
                    } else {
                        currentProgress = 100;
                    }
                    circleProgressBar.setProgress(currentProgress, false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the tap dialog so no window outlives the activity, and unregisters to balance
        // the registration in onCreate.
        super.onDestroy();
        disNFCDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing when no dialog was ever created or it is already closed, which lets
     * onGetMessage, onDestroy and showNfcDialog call it unconditionally.
     */
    public void disNFCDialog() {
        if (nfcDialog != null && nfcDialog.isShowing()) {
            this.nfcDialog.dismiss();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.e(LOG_TAG, "onNewIntent");
        // Keeps the tag from the latest NFC intent; readFifo sends every command to it and the
        // tag-event log prints its id.
        mTag = (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        AppLogger.e(LOG_TAG, "mTag = " + mTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes onGetMessage drop tag and reply events while another screen is
        // on top.
        isForeground = false;
        AppLogger.e(LOG_TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the flag again lets tag taps and replies be handled once the screen is visible.
        isForeground = true;
        AppLogger.e(LOG_TAG, "onResume");
    }

    /**
     * Hands the current sendData, as hex, to NfcCommands.handleTagCommand for mTag, together with
     * the command type and constant length and address fields; it runs on the caller's thread.
     */
    public void readFifo(int type) {
        Bundle option = new Bundle();
        option.putInt("type", type);
        option.putString("sendData", ByteUtils.bytesToHex(sendData));
        option.putString("length", "4");
        option.putString("address", "0000");
        NfcCommands.handleTagCommand(mTag, option);
    }

    /**
     * Shows the tap prompt: the list and progress ring are hidden and the scan image shown.
     * Without an NFC adapter only a toast appears; with NFC turned off,
     * BaseScanQRActivity.toNFCConfirm is called instead of opening the dialog.
     */
    public void showNfcDialog(String title) {
        lvData.setVisibility(View.GONE);
        circleProgressBar.setVisibility(View.GONE);
        iv_nfc_scan.setVisibility(View.VISIBLE);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(mContext);
        if (adapter != null) {
            if (adapter.isEnabled()) {
                // Any older dialog is dismissed first so nfcDialog always refers to the one on
                // screen.
                disNFCDialog();
                nfcDialog = new Dialog(this, R.style.BottomDialog);
                View content = LayoutInflater.from(this).inflate(R.layout.dialog_nfc_scan_tip, null);
                nfcDialog.setContentView(content);

                // The inflated view is stretched to the full screen width, and the window is
                // anchored at the bottom with its own animation.
                ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                content.setLayoutParams(layoutParams);

                nfcDialog.getWindow().setGravity(Gravity.BOTTOM);
                nfcDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                nfcDialog.show();
            } else {
                BaseScanQRActivity.toNFCConfirm(mActivity);
            }
        } else {
            Toast.makeText(mContext, R.string.nfc_notsupport, Toast.LENGTH_LONG).show();
        }
    }

}
