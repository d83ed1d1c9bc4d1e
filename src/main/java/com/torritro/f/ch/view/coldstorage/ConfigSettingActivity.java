/*
 * Shows a cold-storage device's configurable parameters in a list and lets the user change one
 * through a dialog chosen by the parameter's type, then sends the new value to the server.
 * onCreate reads the device from the intent, and initView compares the user's stored authority
 * level with the device's REMOTE_PARAM_SET level: it either shows a tip and stops, or builds the
 * list and calls getDeviceSettingList. A row tap passes a per-item level check, then dialogSetting
 * opens a numeric or text input, a single-choice list or a date/time picker, and each path ends in
 * setDeviceParam. A reported success reloads the list, and the inherited paramsMap is cleared and
 * refilled before every request.
 */
package com.torritro.f.ch.view.coldstorage;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.unit.device.adapter.DeviceSettingListAdapterOld;
import com.torritro.f.ch.unit.device.utils.ParamTypeUtil;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.unit.model.ApiDeviceParamVo;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.DatePickerDialog;
import com.torritro.f.ch.view.widget.DateTimeAllPickerDialog;
import com.torritro.f.ch.view.widget.TimePickerDialog;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 冷库设备参数配置界面
 */
public class ConfigSettingActivity extends BaseActivity {
    /**
     * These patterns serve both ways: they parse the current value into the picker's initial Date,
     * and they format the picked Date into the string that is sent to the server.
     */
    private final String DEFAULT_SHOWN_DATE_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_TIME_PATTERN = "HH:mm:ss";
    private final String DEFAULT_SHOWN_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Set once in onCreate from the intent extra "device" and read by every request for guid,
     * subuid and type, so initView and all requests assume it is non-null.
     */
    private DeviceBean device;

    private NavigationBar mNav;
    /**
     * linVipExpired with tv_vip_tip is shown when the user's level is too low; otherwise linVip,
     * which holds the list, is shown. initView makes exactly one of the two visible.
     */
    private LinearLayout linVipExpired;
    private TextView tv_vip_tip;
    private LinearLayout linVip;
    private ListView lv_device_setting;
    private TextView tv_no_available;
    private TextView tv_no_list;

    /**
     * Backed by deviceParamVoList, which getDeviceSettingList changes in place before notifying,
     * so that list object must never be replaced.
     */
    private DeviceSettingListAdapterOld settingListAdapter;
    /**
     * Each picker fragment is created on its first show and reused afterwards. Its listener is
     * replaced on every show, so callbacks always target the parameter opened last.
     */
    DatePickerDialog mDatePickerDialog;
    DateTimeAllPickerDialog mDateTimeAllPickerDialog;
    TimePickerDialog mTimePickerDialog;
    /**
     * Loaded from shared preferences in initView; authLevel is the value compared with both the
     * device's and each parameter's required level.
     */
    boolean isVip;
    int vipLevel;
    int authLevel;

    /**
     * Cleared and refilled by getDeviceSettingList rather than reassigned, because the adapter
     * keeps a reference to this exact list.
     */
    private List<ApiDeviceParamVo> deviceParamVoList = new ArrayList<>();

    /**
     * Shown in onRequestBefore of a set request and dismissed on failure, on error and on every
     * response before the response is parsed.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_config_old);
        // initView reads this device at once, so the activity must be started with a "device"
        // extra.
        device = (DeviceBean) getIntent().getSerializableExtra("device");
        initView();
    }

    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.device_set));

        linVipExpired = (LinearLayout) findViewById(R.id.linVipExpired);
        tv_vip_tip = (TextView) findViewById(R.id.tv_vip_tip);
        linVip = (LinearLayout) findViewById(R.id.linVip);

        // Defaults are false and 0 when nothing is stored, so a missing authLevel blocks any
        // device or parameter whose required level is above 0.
        isVip = mSharedPreferences.getBoolean("isVip", false);
        vipLevel = mSharedPreferences.getInt("vipLevel", 0);
        authLevel = mSharedPreferences.getInt("authLevel", 0);

        // Required level for remote parameter setting, taken from the device's authority map. For
        // example, authLevel 1 against authLevelSet 2 shows the auth_tip text formatted with 2,
        // and the list is never built.
        Integer authLevelSet = (Integer) device.getAuthorityMap().get("REMOTE_PARAM_SET");
        if (authLevel < authLevelSet) {
            linVipExpired.setVisibility(View.VISIBLE);
            linVip.setVisibility(View.GONE);
            // Level 3 has its own message; every other level is formatted into the generic tip.
            if (authLevelSet == 3) {
                tv_vip_tip.setText(R.string.auth_tip_svip);
            } else {
                tv_vip_tip.setText(String.format(getString(R.string.auth_tip), authLevelSet));
            }
            // Returning here skips the list, adapter, progress dialog and first load, so those
            // fields stay null while the locked screen is shown.
            return;
        } else {
            linVipExpired.setVisibility(View.GONE);
            linVip.setVisibility(View.VISIBLE);
        }

        lv_device_setting = (ListView) findViewById(R.id.lv_device_setting);
        tv_no_available = (TextView) findViewById(R.id.tv_no_available);
        tv_no_list = (TextView) findViewById(R.id.tv_no_list);

        settingListAdapter = new DeviceSettingListAdapterOld(this, deviceParamVoList);
        lv_device_setting.setAdapter(settingListAdapter);

        // Touches outside the dialog do not cancel it, so the spinner stays up until a callback
        // dismisses it.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

        lv_device_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ApiDeviceParamVo paramVo = (ApiDeviceParamVo) settingListAdapter.getItem(i);
                // The required level comes from the flags: if v0 is set it stays 0 whatever else
                // is set; otherwise it is the first of v1, v2, v3 that is set. Example: v0 false,
                // v1 false, v2 true gives 2, so a user with authLevel 1 sees the auth_tip toast
                // with 2 and no dialog opens. This local variable hides the field of the same
                // name.
                int vipLevel = 0;
                if (!paramVo.isVipv0Set()) {
                    if (paramVo.isVipv1Set()) vipLevel = 1;
                    else if (paramVo.isVipv2Set()) vipLevel = 2;
                    else if (paramVo.isVipv3Set()) vipLevel = 3;
                }
                if (authLevel < vipLevel) {
                    if (vipLevel == 3) {
                        Toast.makeText(mContext, R.string.auth_tip_svip, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, String.format(getString(R.string.auth_tip), vipLevel), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dialogSetting(paramVo);
                }
            }
        });
        // First load of the parameter list; it runs only when the device-level check above has
        // passed.
        getDeviceSettingList();
    }

    /**
     * Picks the editor from the parameter's type string; a type not listed in the switch opens
     * nothing. The local time carries the current value as text (number, string or formatted date)
     * to prefill or preselect the editor, and stays "" when the value is null.
     */
    public void dialogSetting(ApiDeviceParamVo data) {
        String dialogTitle = data.getLabel();
        String type = data.getType();
        Object value = data.getValue();
        String time = "";
        switch (type) {
            // Numeric types share one input dialog, prefilled with the value's toString, for
            // example 25 becomes "25".
            case "CHAR":
            case "INT":
            case "LONG":
                if (value != null) {
                    time = value.toString();
                }
                editDeviceParamDouble(data, time);
                break;
            // ENUM options are "key:label" strings: labels are displayed, and the key before the
            // colon is what gets sent.
            case "ENUM":
                String[] options = data.getOptions();
                if (options != null && options.length > 0) {
                    // Each display label is the part after the colon, so "2:Auto" shows "Auto". An
                    // entry without a colon, or with length 2 or less, leaves a null slot at its
                    // index, which keeps the indexes aligned with options.
                    String[] arrValue = new String[options.length];
                    for (int i = 0; i < options.length; i++) {
                        String str = options[i];
                        if (str != null && str.contains(":") && str.length() > 2) {
                            arrValue[i] = str.split(":")[1];
                        }
                    }
                    // Preselects the option whose key equals the current value truncated to int.
                    // Example: value "3.0" gives 3 and matches "3:High"; a null value gives -1, so
                    // nothing is preselected.
                    int optionKey = value == null ? -1 : getOptionKey(options, Double.valueOf(value.toString()));
                    new MaterialDialog.Builder(mContext)
                            .title(dialogTitle)
                            .items(arrValue)
                            .itemsColorRes(R.color.colorPrimary)
                            .alwaysCallSingleChoiceCallback()
                            .itemsCallbackSingleChoice(optionKey, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // A negative index means no item was chosen, for example when
                                    // nothing was preselected and Set was pressed.
                                    if (which < 0) {
                                        Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Sends the key part, "2" for "2:Auto", or "0" when the
                                        // entry has no colon.
                                        String sStrValue = options[which];
                                        String sValue = "0";
                                        if (sStrValue != null && sStrValue.contains(":")) {
                                            sValue = sStrValue.split(":")[0];
                                        }
                                        setDeviceParam(data, sValue, null);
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
                break;
            case "BOOLEAN":
                // Index 0 is the true label and index 1 the false label; a current value of false
                // preselects index 1. The value is cast to Boolean, so it must arrive as a
                // Boolean.
                final String[] arrValue = new String[2];
                arrValue[0] = getString(R.string.boolean_true);
                arrValue[1] = getString(R.string.boolean_false);
                Boolean boolValue = (Boolean) value;
                int nBoolValue = 0;
                if (!boolValue) {
                    nBoolValue = 1;
                }
                new MaterialDialog.Builder(mContext)
                        .title(dialogTitle)
                        .items(arrValue)
                        .itemsColorRes(R.color.colorPrimary)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(nBoolValue, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                if (which < 0) {
                                    Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                } else {
                                    String sValue = "true";
                                    // Decides by comparing the chosen label with the true string
                                    // rather than by index, sending "true" only on a match and
                                    // "false" otherwise.
                                    if (!getString(R.string.boolean_true).equals(arrValue[which])) {
                                        sValue = "false";
                                    }
                                    setDeviceParam(data, sValue, null);
                                }
                                return false;
                            }
                        })
                        .positiveText(R.string.dialog_set)
                        .negativeText(R.string.cancel)
                        .show();
                break;
            case "ASCII":
            case "UNICODE":
            case "PASSWORD":
                // Text types expect the current value to be a String; it prefills the text dialog.
                if (value != null) {
                    time = (String) value;
                }
                editDeviceParamString(data, time);
                break;
            // The value is a map whose "time" entry holds epoch milliseconds. Parsing it as a
            // Double also accepts forms like "1.5E12" before the cast to long. The formatted text
            // is parsed back into a Date only to preselect the picker, so milliseconds are
            // dropped.
            case "DATETIME":
                if (value != null) {
                    Map map1 = (Map) value;
                    double timestamp1 = Double.valueOf(map1.get("time").toString());
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    time = df.format(new Date((long) timestamp1));
                }
                // On accept the picked Date is formatted with the datetime pattern, the picker is
                // hidden and the text is sent. If the value was null, time is "", parsing returns
                // null and the picker keeps whatever it showed before.
                showDateTimeAllPickerDialog(new DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener() {
                    @Override
                    public void onAcceptClick(Date date) {
                        String dateTime = formatDate(ConfigSettingActivity.this, date, DEFAULT_SHOWN_DATETIME_PATTERN);
                        hideDateTimeAllPickerDialog();
                        setDeviceParam(data, dateTime, null);
                    }

                    @Override
                    public void onCancelClick() {
                        hideDateTimeAllPickerDialog();
                    }
                }, getDateByPattern(time, DEFAULT_SHOWN_DATETIME_PATTERN));
                break;
            case "DATE":
                // Same handling as DATETIME, except that only the date part is formatted and sent,
                // for example "2020-01-31".
                if (value != null) {
                    Map map2 = (Map) value;
                    double timestamp2 = Double.valueOf(map2.get("time").toString());
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    time = df.format(new Date((long) timestamp2));
                }
                showDatePickerDialog(new DatePickerDialog.OnDatePickerClickListener() {
                    @Override
                    public void onAcceptClick(Date date) {
                        String dateTime = formatDate(ConfigSettingActivity.this, date, DEFAULT_SHOWN_DATE_PATTERN);
                        hideDatePickerDialog();
                        setDeviceParam(data, dateTime, null);
                    }

                    @Override
                    public void onCancelClick() {
                        hideDatePickerDialog();
                    }
                }, getDateByPattern(time, DEFAULT_SHOWN_DATE_PATTERN));
                break;
            case "TIME":
                // Same handling as DATETIME, except that only the time of day is formatted and
                // sent, for example "08:30:00".
                if (value != null) {
                    Map map3 = (Map) value;
                    double timestamp3 = Double.valueOf(map3.get("time").toString());
                    DateFormat df = new SimpleDateFormat("HH:mm:ss");
                    time = df.format(new Date((long) timestamp3));
                }
                showTimePickerDialog(new TimePickerDialog.OnTimePickerClickListener() {
                    @Override
                    public void onAcceptClick(Date tDate) {
                        String dateTime = formatDate(ConfigSettingActivity.this, tDate, DEFAULT_SHOWN_TIME_PATTERN);
                        hideTimePickerDialog();
                        setDeviceParam(data, dateTime, null);
                    }

                    @Override
                    public void onCancelClick() {
                        hideTimePickerDialog();
                    }
                }, getDateByPattern(time, DEFAULT_SHOWN_TIME_PATTERN));
                break;
        }
    }

    /**
     * Linear search for the first option whose key text equals the value truncated to int.
     * Example: options {"0:Off","1:On"} with 1.0 or 1.7 both give "1" and return index 1; -0.5
     * truncates to 0 and returns 0. Returns -1 when no key matches.
     */
    public int getOptionKey(String[] options, double value) {
        int result = -1;
        for (int i = 0; i < options.length; i++) {
            String sStrValue = options[i];
            if (sStrValue != null && sStrValue.contains(":")) {
                if (sStrValue.split(":")[0].equals(String.valueOf((int) value))) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Signed decimal number input, prefilled and hinted with the current value. autoDismiss(false)
     * keeps the dialog open after Set so bad input can be corrected, so the dialog is passed on
     * for setDeviceParam to close on certain results, and the Cancel button must call cancel
     * itself.
     */
    public void editDeviceParamDouble(final ApiDeviceParamVo data, String value) {
        new MaterialDialog.Builder(mContext)
                .title(data.getLabel())
                .content(data.getDesc())
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input(value, value, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String sValue = input.toString();
                        // Checks run in this order: trimmed length from 1 to 10, then no emoji,
                        // then the trimmed text is sent. Example: "  12345678901 " trims to 11
                        // characters and gets the too-long toast; whitespace-only input gets the
                        // empty toast.
                        if (!TextUtils.isEmpty(sValue) && sValue.trim().length() > 0 && sValue.trim().length() <= 10) {
                            if (!ContainsEmojiEditText.containsEmoji(sValue)) {
                                setDeviceParam(data, sValue.trim(), dialog);
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            }
                        } else if (sValue.trim().length() > 10) {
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
     * Same flow as editDeviceParamDouble with a plain text keyboard and a 20-character limit on
     * the trimmed input.
     */
    public void editDeviceParamString(final ApiDeviceParamVo data, String value) {
        new MaterialDialog.Builder(mContext).title(data.getLabel())
                .content(data.getDesc())
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(value, value, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String sValue = input.toString();
                        // Example: "abc " is sent as "abc"; 21 or more characters after trimming
                        // get the too-long toast, and the dialog stays open.
                        if (!TextUtils.isEmpty(sValue) && sValue.trim().length() > 0 && sValue.trim().length() <= 20) {
                            if (!ContainsEmojiEditText.containsEmoji(sValue)) {
                                setDeviceParam(data, sValue.trim(), dialog);
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            }
                        } else if (sValue.trim().length() > 20) {
                            Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .positiveText(R.string.dialog_set)
                .autoDismiss(false)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Sends a single parameter change. When deviceProperty is "cfConvert", a confirmation dialog
     * appears first and the request goes out only on its positive button; every other parameter is
     * sent at once. dialog is the input dialog to close on selected results, and it is null for
     * list and picker editors.
     */
    public void setDeviceParam(final ApiDeviceParamVo data, final String value, final MaterialDialog dialog) {
        //二次确认
        if (!TextUtils.isEmpty(data.getDeviceProperty()) && data.getDeviceProperty().equals("cfConvert")) {
            new MaterialDialog.Builder(mContext)
                    .title(R.string.logger_tip)
                    .content(R.string.dialog_content_cf_switch)
                    .positiveText(R.string.done)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog tipDialog, DialogAction which) {
                            //需要设置的设备guid
                            String deviceGuid = device.getGuid();
                            String deviceSubuid = String.valueOf(device.getSubuid());
                            String deviceType = device.getType();

                            String paramType = data.getType();
                            String paramKey = String.valueOf(data.getKey());
                            String paramValue = value;

                            // paramsMap is inherited and shared by every request here, so it is
                            // cleared first; otherwise keys from an earlier request would be sent
                            // too. The parameter's keys are built from the mapped type name as
                            // "<type>.key" and "<type>.value".
                            paramsMap.clear();
                            paramsMap.put("deviceGuid", deviceGuid);
                            paramsMap.put("deviceSubuid", deviceSubuid);
                            paramsMap.put("deviceType", deviceType);

                            paramType = ParamTypeUtil.getParamType(paramType);
                            paramsMap.put(paramType + ".key", paramKey);
                            paramsMap.put(paramType + ".value", paramValue);

                            APIActionOld.setDeviceParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

                                @Override
                                public void onRequestBefore() {
                                    AppLogger.i(TAG, "onRequestBefore called!");
                                    mProgressDialog.show();
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    AppLogger.i(TAG, "onFailure called!");
                                    //请求完成后，将progress dialog取消
                                    if (mProgressDialog != null && mProgressDialog.isShowing())
                                        mProgressDialog.dismiss();
                                }

                                @Override
                                public void onSuccess(Response response, String json) {
                                    AppLogger.i(TAG, "onSuccess,result->" + json);
                                    if (mProgressDialog != null && mProgressDialog.isShowing())
                                        mProgressDialog.dismiss();
                                    // Results are read only when the result field is a String. On
                                    // isSuccess, "success" closes the input dialog, shows a toast
                                    // and reloads the list, while "fail", "timeout" or anything
                                    // else leave the dialog open. A non-string result only shows
                                    // the set-failed toast.
                                    BaseResponseModelOld responseModel = JsonUtils.fromJson(json, BaseResponseModelOld.class);
                                    if (responseModel.getResult() instanceof String) {
                                        String result = (String) responseModel.getResult();
                                        if (responseModel.isSuccess()) {
                                            if ("success".equals(result)) {
                                                if (dialog != null && dialog.isShowing())
                                                    dialog.dismiss();
                                                // connType 0 shows a plain success toast; any other
                                                // connection type shows a toast saying the change is
                                                // waiting to be handled.
                                                if (device.getConnType() == 0) {
                                                    Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(mContext, R.string.toast_wait_handle, Toast.LENGTH_SHORT).show();
                                                }

                                                //获取参数配置项列表
                                                getDeviceSettingList();
                                            } else if ("fail".equals(result)) {
                                                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                            } else if ("timeout".equals(result)) {
                                                Toast.makeText(mContext, R.string.toast_set_timeout, Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            // On a failed response, an empty result is a server
                                            // error; a named code selects its own toast below, and
                                            // the input dialog stays open only for "dataerror" so
                                            // the value can be edited.
                                            if (TextUtils.isEmpty(result)) {
                                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                            } else {
                                                if ("login".equals(result)) {
                                                    if (dialog != null && dialog.isShowing())
                                                        dialog.dismiss();
                                                    // A "login" result closes the input dialog and hands
                                                    // control to the inherited relogin.
                                                    relogin();
                                                } else if ("error".equals(result)) {
                                                    if (dialog != null && dialog.isShowing())
                                                        dialog.dismiss();
                                                    Toast.makeText(mContext, R.string.toast_system_error, Toast.LENGTH_SHORT).show();
                                                } else if ("dataerror".equals(result)) {
                                                    Toast.makeText(mContext, R.string.toast_input_illegal, Toast.LENGTH_SHORT).show();
                                                } else if ("neterror".equals(result)) {
                                                    if (dialog != null && dialog.isShowing())
                                                        dialog.dismiss();
                                                    Toast.makeText(mContext, getString(R.string.text_net_err), Toast.LENGTH_SHORT).show();
                                                } else if ("isrunning".equals(result)) {
                                                    if (dialog != null && dialog.isShowing())
                                                        dialog.dismiss();
                                                    Toast.makeText(mContext, R.string.toast_device_is_setting, Toast.LENGTH_SHORT).show();
                                                } else if ("offline".equals(result)) {//设备离线
                                                    if (dialog != null && dialog.isShowing())
                                                        dialog.dismiss();
                                                    Toast.makeText(mContext, R.string.toast_device_offline, Toast.LENGTH_SHORT).show();
                                                } else {
                                                    if (dialog != null && dialog.isShowing())
                                                        dialog.dismiss();
                                                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e) {
                                    AppLogger.i(TAG, "onError called!");
                                    if (mProgressDialog != null && mProgressDialog.isShowing())
                                        mProgressDialog.dismiss();
                                }
                            });
                        }
                    })
                    .negativeText(R.string.cancel)
                    .autoDismiss(true)
                    .show();
        } else {
            //需要设置的设备guid
            String deviceGuid = device.getGuid();
            // This path builds the same request and handles the response in the same way as the
            // confirmed path above, without asking first.
            String deviceSubuid = String.valueOf(device.getSubuid());
            String deviceType = device.getType();

            String paramType = data.getType();
            String paramKey = String.valueOf(data.getKey());
            String paramValue = value;

            paramsMap.clear();
            paramsMap.put("deviceGuid", deviceGuid);
            paramsMap.put("deviceSubuid", deviceSubuid);
            paramsMap.put("deviceType", deviceType);

            paramType = ParamTypeUtil.getParamType(paramType);
            paramsMap.put(paramType + ".key", paramKey);
            paramsMap.put(paramType + ".value", paramValue);

            APIActionOld.setDeviceParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

                @Override
                public void onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!");
                    mProgressDialog.show();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.i(TAG, "onFailure called!");
                    //请求完成后，将progress dialog取消
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                }

                @Override
                public void onSuccess(Response response, String json) {
                    AppLogger.i(TAG, "onSuccess,result->" + json);
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    BaseResponseModelOld responseModel = JsonUtils.fromJson(json, BaseResponseModelOld.class);
                    if (responseModel.getResult() instanceof String) {
                        String result = (String) responseModel.getResult();
                        if (responseModel.isSuccess()) {
                            // As in the confirmed path, only "success" closes the input dialog and
                            // triggers a reload of the list.
                            if ("success".equals(result)) {
                                if (dialog != null && dialog.isShowing())
                                    dialog.dismiss();
                                if (device.getConnType() == 0) {
                                    Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, R.string.toast_wait_handle, Toast.LENGTH_SHORT).show();
                                }

                                //获取参数配置项列表
                                getDeviceSettingList();
                            } else if ("fail".equals(result)) {
                                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                            } else if ("timeout".equals(result)) {
                                Toast.makeText(mContext, R.string.toast_set_timeout, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (TextUtils.isEmpty(result)) {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                // Same result-code mapping as the confirmed path; "dataerror" is
                                // the only named code that keeps the input dialog open.
                                if ("login".equals(result)) {
                                    if (dialog != null && dialog.isShowing())
                                        dialog.dismiss();
                                    relogin();
                                } else if ("error".equals(result)) {
                                    if (dialog != null && dialog.isShowing())
                                        dialog.dismiss();
                                    Toast.makeText(mContext, R.string.toast_system_error, Toast.LENGTH_SHORT).show();
                                } else if ("dataerror".equals(result)) {
                                    Toast.makeText(mContext, R.string.toast_input_illegal, Toast.LENGTH_SHORT).show();
                                } else if ("neterror".equals(result)) {
                                    if (dialog != null && dialog.isShowing())
                                        dialog.dismiss();
                                    Toast.makeText(mContext, getString(R.string.text_net_err), Toast.LENGTH_SHORT).show();
                                } else if ("isrunning".equals(result)) {
                                    if (dialog != null && dialog.isShowing())
                                        dialog.dismiss();
                                    Toast.makeText(mContext, R.string.toast_device_is_setting, Toast.LENGTH_SHORT).show();
                                } else if ("offline".equals(result)) {//设备离线
                                    if (dialog != null && dialog.isShowing())
                                        dialog.dismiss();
                                    Toast.makeText(mContext, R.string.toast_device_offline, Toast.LENGTH_SHORT).show();
                                } else {
                                    if (dialog != null && dialog.isShowing())
                                        dialog.dismiss();
                                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    AppLogger.i(TAG, "onError called!");
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Loads the parameter list for the device's guid, subuid and type, with the inherited addLoad
     * and removeLoad wrapped around the request. It also runs after every successful set, so the
     * list always reflects the server's current values.
     */
    public void getDeviceSettingList() {
        //需要获取的设备guid
        String deviceGuid = device.getGuid();
        String deviceSubuid = String.valueOf(device.getSubuid());
        String deviceType = device.getType();

        paramsMap.clear();
        paramsMap.put("deviceGuid", deviceGuid);
        paramsMap.put("deviceSubuid", deviceSubuid);
        paramsMap.put("deviceType", deviceType);

        APIActionOld.getDeviceParamList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String json) {
                AppLogger.i(TAG, "onSuccess,result->" + json);
                removeLoad();
                BaseResponseModelOld responseModel = JsonUtils.fromJson(json, BaseResponseModelOld.class);
                // The list is cleared before parsing; the result object is serialized back to JSON
                // and parsed into ApiDeviceParamVo items using the element type from the Gson
                // TypeToken.
                if (responseModel.isSuccess()) {
                    if (deviceParamVoList != null) {
                        deviceParamVoList.clear();
                    }
                    Type listType = new TypeToken<List<ApiDeviceParamVo>>() {
                    }.getType();
                    List<ApiDeviceParamVo> meeageList = JSON.parseObject(JSON.toJSONString(responseModel.getResult()), listType);
                    if (meeageList != null && meeageList.size() > 0) {
                        int typeCode = device.getTypeCode();
                        List<ApiDeviceParamVo> filter = new ArrayList<>();
                        List<ApiDeviceParamVo> vip0 = new ArrayList<>();
                        List<ApiDeviceParamVo> vip1 = new ArrayList<>();
                        List<ApiDeviceParamVo> vip2 = new ArrayList<>();
                        List<ApiDeviceParamVo> vip3 = new ArrayList<>();
                        // Keeps only items that are set, user-settable and not of type "NULL",
                        // then groups them by the highest level flag set (v3 before v2 before v1,
                        // else v0). Server order is kept within each group. Example: A(v2),
                        // B(none), C(v3 and v2) become B, A, C.
                        for (ApiDeviceParamVo paramVo : meeageList) {
                            if (paramVo.isSet() && paramVo.isUserSet()
                                    && !paramVo.getType().equals("NULL")
                            ) {
                                if (paramVo.isVipv3Set()) {
                                    vip3.add(paramVo);
                                } else if (paramVo.isVipv2Set()) {
                                    vip2.add(paramVo);
                                } else if (paramVo.isVipv1Set()) {
                                    vip1.add(paramVo);
                                } else {
                                    vip0.add(paramVo);
                                }
                            }
                        }
                        filter.addAll(vip0);
                        filter.addAll(vip1);
                        filter.addAll(vip2);
                        filter.addAll(vip3);

                        // Three views, one visible at a time: the list when items survive the
                        // filter, tv_no_available when the server sent items but none passed, and
                        // tv_no_list when it sent none.
                        if (filter.size() > 0) {
                            deviceParamVoList.addAll(filter);

                            //刷新数据
                            settingListAdapter.notifyDataSetChanged();
                            //列表数据可见
                            lv_device_setting.setVisibility(View.VISIBLE);
                            //不可用提示不可见
                            tv_no_available.setVisibility(View.GONE);
                            //列表数据列表提示不可见
                            tv_no_list.setVisibility(View.GONE);
                        } else {
                            //不可用提示可见
                            tv_no_available.setVisibility(View.VISIBLE);
                            //列表数据不可见
                            lv_device_setting.setVisibility(View.GONE);
                            //列表数据列表提示不可见
                            tv_no_list.setVisibility(View.GONE);
                        }
                    } else {
                        //列表数据列表提示可见
                        tv_no_list.setVisibility(View.VISIBLE);
                        //列表数据不可见
                        lv_device_setting.setVisibility(View.GONE);
                        //不可用提示不可见
                        tv_no_available.setVisibility(View.GONE);
                    }
                } else {
                    // On failure only String results are handled: "login" calls relogin and
                    // anything else shows the server-error toast; a non-string result shows
                    // nothing.
                    if (responseModel.getResult() instanceof String) {
                        String result = (String) responseModel.getResult();
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            if ("login".equals(result)) {
                                relogin();
                            } else {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取格式化后的日期字符串。
     *
     * @param date 日期。
     * @return 格式化后的日期字符串。如果异常则返回null。
     */
    public static String formatDate(ConfigSettingActivity activity, Date date, String pattern) {
        // Static entry point that delegates to the instance formatter and, like it, returns null
        // when formatting throws.
        return activity.getDateStrByPattern(date, pattern);
    }

    /**
     * 获取特定格式的日期。
     *
     * @param dateStr 格式化好的日期字符串。
     * @param pattern 日期格式。
     * @return 日期。如果异常则返回null。
     */
    private Date getDateByPattern(String dateStr, String pattern) {
        // A new formatter is made on each call. Any parse failure, including the "" used for a
        // null value, is logged and returns null, and callers then leave the picker's previous
        // selection in place.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            return simpleDateFormat.parse(dateStr);
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
            return null;
        }
    }

    /**
     * 获取格式化后的日期字符串。
     *
     * @param date 日期。
     * @return 格式化后的日期字符串。如果异常则返回null。
     */
    private String getDateStrByPattern(Date date, String pattern) {
        // Any exception during formatting, such as one from a null date, is logged and returns
        // null instead of the "" start value.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String dateFormatedStr = "";
        try {
            dateFormatedStr = simpleDateFormat.format(date);
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
            return null;
        }
        return dateFormatedStr;
    }

    /**************************************日期型时间***************************************************/
    public void showDateTimeAllPickerDialog(DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener dateTimeAllPickerClickListener, Date selectedDateTime) {
        // Creates the fragment on first use and sets the initial selection only when it is
        // non-null, so a null keeps the previous selection. Pending transactions are run before
        // the isAdded check so that the same fragment is not added twice.
        if (mDateTimeAllPickerDialog == null) {
            mDateTimeAllPickerDialog = new DateTimeAllPickerDialog();
        }

        if (selectedDateTime != null) {
            mDateTimeAllPickerDialog.setSelectedDateTime(selectedDateTime);
        }

        mDateTimeAllPickerDialog.setOnDateTimeAllPickerClickListener(dateTimeAllPickerClickListener);

        if (!mDateTimeAllPickerDialog.isVisible()) {
            boolean flag = getFragmentManager().executePendingTransactions();
            AppLogger.i(TAG, "flag:" + flag);
            if (!mDateTimeAllPickerDialog.isAdded()) {
                mDateTimeAllPickerDialog.show(getSupportFragmentManager(), "dateTimePickerDialog");
            }
        }
    }

    /**
     * Does nothing before the first show; otherwise dismisses the fragment unless it is hidden.
     */
    public void hideDateTimeAllPickerDialog() {
        if (mDateTimeAllPickerDialog == null) {
            return;
        }

        if (!mDateTimeAllPickerDialog.isHidden()) {
            mDateTimeAllPickerDialog.dismiss();
        }
    }

    /**************************************日期************************************************/
    public void showDatePickerDialog(DatePickerDialog.OnDatePickerClickListener eTimePickerClickListener, Date selectedDateTime) {
        // Same lifecycle as showDateTimeAllPickerDialog, for the date-only picker.
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new DatePickerDialog();
        }

        if (selectedDateTime != null) {
            mDatePickerDialog.setSelectedDateTime(selectedDateTime);
        }

        mDatePickerDialog.setOnDatePickerClickListener(eTimePickerClickListener);

        if (!mDatePickerDialog.isVisible()) {
            boolean flag = getFragmentManager().executePendingTransactions();
            AppLogger.i(TAG, "flag:" + flag);
            if (!mDatePickerDialog.isAdded()) {
                mDatePickerDialog.show(getSupportFragmentManager(), "datePickerDialog");
            }
        }
    }

    public void hideDatePickerDialog() {
        // Does nothing before the first show; otherwise dismisses the date picker unless it is
        // hidden.
        if (mDatePickerDialog == null) {
            return;
        }

        if (!mDatePickerDialog.isHidden()) {
            mDatePickerDialog.dismiss();
        }
    }

    /**************************************时间************************************************/
    public void showTimePickerDialog(TimePickerDialog.OnTimePickerClickListener timePickerClickListener, Date selectedDateTime) {
        // Same lifecycle as showDateTimeAllPickerDialog, for the time-only picker.
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new TimePickerDialog();
        }

        if (selectedDateTime != null) {
            mTimePickerDialog.setSelectedDateTime(selectedDateTime);
        }

        mTimePickerDialog.setOnTimePickerClickListener(timePickerClickListener);

        if (!mTimePickerDialog.isVisible()) {
            boolean flag = getFragmentManager().executePendingTransactions();
            AppLogger.i(TAG, "flag:" + flag);
            if (!mTimePickerDialog.isAdded()) {
                mTimePickerDialog.show(getSupportFragmentManager(), "dateTimePickerDialog");
            }
        }
    }

    public void hideTimePickerDialog() {
        // Does nothing before the first show; otherwise dismisses the time picker unless it is
        // hidden.
        if (mTimePickerDialog == null) {
            return;
        }

        if (!mTimePickerDialog.isHidden()) {
            mTimePickerDialog.dismiss();
        }
    }
}
