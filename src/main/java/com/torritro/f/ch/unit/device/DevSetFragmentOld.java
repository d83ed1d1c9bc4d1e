/*
 * Shows a device's remotely settable parameters, lets the user edit one, and sends the new value
 * to the server. The device comes in through the fragment arguments, and the user's auth level
 * comes from shared preferences. getDeviceSettingList fetches the parameter list, filters it,
 * orders it by VIP tier and fills the list that the adapter reads. A tap checks the item's
 * required tier against authLevel, and dialogSetting then opens an editor or picker chosen by the
 * parameter's type. Each accepted value goes through setDeviceParam, which reloads the list after
 * a successful send. The inherited paramsMap is shared by both requests and is cleared before each
 * one is built.
 */
package com.torritro.f.ch.unit.device;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.unit.device.adapter.DeviceSettingListAdapterOld;
import com.torritro.f.ch.unit.device.utils.ParamTypeUtil;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.unit.model.ApiDeviceParamVo;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.DatePickerDialog;
import com.torritro.f.ch.view.widget.DateTimeAllPickerDialog;
import com.torritro.f.ch.view.widget.TimePickerDialog;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Uses mContext, mOkHttpHelper, paramsMap, TAG, addLoad, removeLoad and relogin without declaring
 * them, so they come from BaseFragment; the network methods depend on all of them.
 */
public class DevSetFragmentOld extends BaseFragment {
    /**
     * Caches the inflated layout, so onCreateView wires views, the adapter and the first load only
     * once and later calls return the same view.
     */
    private View view;
    private LinearLayout linVipExpired, linVip;
    private TextView tv_vip_tip;
    private ListView lv_device_setting;
    private TextView tv_no_available, tv_no_list;
    /**
     * The user's level, reloaded from preferences on each resume; the item click handler compares
     * it with each parameter's required tier (0 to 3).
     */
    int authLevel;
    boolean isVip;
    int vipLevel;
    /**
     * Opened in onCreateView; onResume reads from it, which works because the fragment lifecycle
     * calls onCreateView before onResume.
     */
    private SharedPreferences sp;
    String username;
    String password;
    private DeviceSettingListAdapterOld settingListAdapter;
    /**
     * Read from the arguments in onCreate; its guid, subuid and type identify the device in every
     * request.
     */
    private DeviceBean device;
    /**
     * This one instance is handed to the adapter and is never reassigned, only cleared and
     * refilled in place, so notifyDataSetChanged is enough to refresh the list.
     */
    private List<ApiDeviceParamVo> deviceParamVoList = new ArrayList<>();
    /**
     * Spinner shown while a set request is running; each of the three terminal callbacks dismisses
     * it.
     */
    private ProgressDialog mProgressDialog;

    /**
     * The three pickers are created lazily on first show and then reused, so a later show keeps
     * the date from earlier unless a new one is passed in.
     */
    DatePickerDialog mDatePickerDialog;
    TimePickerDialog mTimePickerDialog;
    DateTimeAllPickerDialog mDateTimeAllPickerDialog;
    /**
     * These patterns both format the string sent to the server and parse the current value back
     * into a Date to preselect the picker.
     */
    private final String DEFAULT_SHOWN_DATE_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_TIME_PATTERN = "HH:mm:ss";
    private final String DEFAULT_SHOWN_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";


    /**
     * Uses a new formatter on each call and returns null on any parse failure. For example, the
     * empty string used when a parameter has no value fails to parse and yields null, so the
     * picker keeps its own default date.
     */
    private Date getDateByPattern(String dateString, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            return simpleDateFormat.parse(dateString);
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return null;
    }

    /**
     * Returns null instead of throwing if formatting fails, and logs the exception; the caller
     * passes the result on unchanged as the value to send.
     */
    private String getDateStrByPattern(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return null;
    }

    /**
     * Puts the device in the arguments bundle under "device", so it survives fragment recreation;
     * onCreate reads it back under the same key.
     */
    public static DevSetFragmentOld getInstance(DeviceBean device) {
        DevSetFragmentOld fragment = new DevSetFragmentOld();
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects getInstance to have set the arguments; without them, getArguments() returns null
        // and this line throws.
        device = (DeviceBean) getArguments().getSerializable("device");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == view) {
            view = inflater.inflate(R.layout.activity_linedata_new, null);
            // The same private preferences file supplies the isVip, vipLevel and authLevel values
            // that onResume reads.
            this.sp = this.getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            this.username = sp.getString("username", "");
            this.password = sp.getString("password", "");
            linVipExpired = view.findViewById(R.id.linVipExpired);
            tv_vip_tip = view.findViewById(R.id.tv_vip_tip);
            linVip = view.findViewById(R.id.linVip);
            lv_device_setting = view.findViewById(R.id.lv_device_setting);
            tv_no_available = view.findViewById(R.id.tv_no_available);
            tv_no_list = view.findViewById(R.id.tv_no_list);
            // The adapter reads deviceParamVoList directly, so it is bound here to the still-empty
            // list, which the request callback fills later.
            settingListAdapter = new DeviceSettingListAdapterOld(getActivity(), deviceParamVoList);
            lv_device_setting.setAdapter(settingListAdapter);

            // Touches outside the dialog do not cancel it, so the spinner stays up until a request
            // callback dismisses it.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

            lv_device_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Works out the required tier by testing the flags from v0 upward and taking
                    // the first one set. For example, an item with both v1 and v2 set needs level
                    // 1, and an item with no flag set needs level 0.
                    ApiDeviceParamVo dataElement = (ApiDeviceParamVo) settingListAdapter.getItem(position);
                    int level = 0;
                    if (dataElement.isVipv0Set()) {
                        level = 0;
                    } else if (dataElement.isVipv1Set()) {
                        level = 1;
                    } else if (dataElement.isVipv2Set()) {
                        level = 2;
                    } else if (dataElement.isVipv3Set()) {
                        level = 3;
                    }

                    // Blocks the edit when the user's level is too low. Tier 3 has its own
                    // message; other tiers format the level into the tip. For example, authLevel 1
                    // against level 2 shows the tip with 2 and opens no dialog.
                    if (authLevel < level) {
                        if (level == 3) {
                            Toast.makeText(getActivity(), R.string.auth_tip_svip, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), String.format(getString(R.string.auth_tip), level), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    dialogSetting(dataElement);
                }
            });

            // Runs the first load only when the view is created, not on every resume; after that,
            // the list reloads after a successful set.
            getDeviceSettingList();
        }

        return view;
    }

    //编辑
    public void dialogSetting(final ApiDeviceParamVo data) {

        String label = data.getLabel();
        String type = data.getType();
        Object value = data.getValue();
        String arrValue[];
        int index = 0;
        switch (type) {
            case "INT":
            case "CHAR":
            case "LONG":
                // Integer-like types are shown in a signed decimal text field, prefilled with the
                // value's string form; an absent value gives an empty field.
                String s = value != null ? value.toString() : "";
                editDeviceParamDouble(data, s);
                break;
            case "ASCII":
            case "UNICODE":
            case "PASSWORD":
                // Text types expect the value to be a String, or the cast fails; an absent value
                // gives an empty field.
                String s1 = value != null ? (String) value : "";
                editDeviceParamString(data, s1);
                break;
            case "DATETIME":
                // A current DATETIME value is expected as a map whose "time" entry holds epoch
                // milliseconds. It goes through Double, then long, then Date, then the display
                // pattern; for example, a "time" of 1.5E12 becomes 1500000000000 ms. The resulting
                // string is parsed back below to preselect the picker.
                String valueStr = "";
                if (value != null) {
                    Map<String, Object> valueMapTmp = (Map<String, Object>) value;
                    Double valueTmp = Double.valueOf(valueMapTmp.get("time").toString());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_SHOWN_DATETIME_PATTERN);
                    valueStr = simpleDateFormat.format(new Date(valueTmp.longValue()));
                }
                // On accept, the chosen date is formatted with the same pattern and the picker is
                // hidden before the value is sent; a set through a picker passes no dialog to
                // setDeviceParam.
                showDateTimeAllPickerDialog(new DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener() {
                    @Override
                    public void onAcceptClick(Date date) {
                        String dateStr = getDateStrByPattern(date, DEFAULT_SHOWN_DATETIME_PATTERN);
                        hideDateTimeAllPickerDialog();
                        setDeviceParam(data, dateStr, null);
                    }

                    @Override
                    public void onCancelClick() {
                        hideDateTimeAllPickerDialog();
                    }
                }, getDateByPattern(valueStr, DEFAULT_SHOWN_DATETIME_PATTERN));
                break;
            // Same steps as DATETIME, but the date-only pattern drops the time of day from both
            // the preselection and the value sent.
            case "DATE":
                String valueStr2 = "";
                if (value != null) {
                    Map<String, Object> valueMapTmp = (Map<String, Object>) value;
                    Double valueTmp = Double.valueOf(valueMapTmp.get("time").toString());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_SHOWN_DATE_PATTERN);
                    valueStr2 = simpleDateFormat.format(new Date(valueTmp.longValue()));
                }
                showDatePickerDialog(new DatePickerDialog.OnDatePickerClickListener() {
                    @Override
                    public void onAcceptClick(Date date) {
                        String dateStr = getDateStrByPattern(date, DEFAULT_SHOWN_DATE_PATTERN);
                        hideDatePickerDialog();
                        setDeviceParam(data, dateStr, null);
                    }

                    @Override
                    public void onCancelClick() {
                        hideDatePickerDialog();
                    }
                }, getDateByPattern(valueStr2, DEFAULT_SHOWN_DATE_PATTERN));
                break;
            // Same steps again, but the time-only pattern drops the date part, so only hours,
            // minutes and seconds are sent.
            case "TIME":
                String valueStr3 = "";
                if (value != null) {
                    Map<String, Object> valueMapTmp = (Map<String, Object>) value;
                    Double valueTmp = Double.valueOf(valueMapTmp.get("time").toString());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_SHOWN_TIME_PATTERN);
                    valueStr3 = simpleDateFormat.format(new Date(valueTmp.longValue()));
                }
                showTimePickerDialog(new TimePickerDialog.OnTimePickerClickListener() {
                    @Override
                    public void onAcceptClick(Date date) {
                        String dateStr = getDateStrByPattern(date, DEFAULT_SHOWN_TIME_PATTERN);
                        hideTimePickerDialog();
                        setDeviceParam(data, dateStr, null);
                    }

                    @Override
                    public void onCancelClick() {
                        hideTimePickerDialog();
                    }
                }, getDateByPattern(valueStr3, DEFAULT_SHOWN_TIME_PATTERN));
                break;
            case "ENUM":
                // Each option is expected as "key:label", and only the label is shown. For
                // example, "2:High" shows "High". An option with no colon, or with two characters
                // or fewer (such as "1:"), leaves a null entry in items.
                final String[] options = data.getOptions();
                if (options != null && options.length > 0) {
                    String[] items = new String[options.length];
                    for (int i = 0; i < options.length; i++) {
                        String option = options[i];
                        if (option != null && option.contains(":") && option.length() > 2) {
                            items[i] = option.split(":")[1];
                        }
                    }

                    String optionValue = value != null ? value.toString() : null;
                    // The current value is parsed as a number and matched against the option keys;
                    // -1 means nothing is preselected. For example, a value "2.0" selects the
                    // option "2:High".
                    index = optionValue != null ? getOptionKey(options, Double.valueOf(optionValue)) : -1;

                    new MaterialDialog.Builder(mContext)
                            .title(label)
                            .items(items)
                            .itemsColorRes(R.color.colorPrimary)
                            .alwaysCallSingleChoiceCallback()
                            .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {

                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // A negative index means no item is selected, so the user is
                                    // asked to choose and nothing is sent.
                                    if (which < 0) {
                                        Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                    } else {
                                        String option = options[which];
                                        // Falls back to key "0" when the chosen option has no
                                        // colon; otherwise it sends the part before the first
                                        // colon.
                                        String key = "0";
                                        if (option != null && option.contains(":")) {
                                            String optionArray[] = option.split(":");
                                            key = optionArray[0];
                                        }

                                        setDeviceParam(data, key, null);
                                    }
                                    return false;
                                }
                            }).positiveText(R.string.dialog_set).negativeText(R.string.cancel).show();
                } else {
                    Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
                }
                break;
            case "BOOLEAN":
                // Index 0 is true and index 1 is false; an absent value preselects nothing, and a
                // present value must be a Boolean or the cast fails.
                arrValue = new String[]{getString(R.string.boolean_true), getString(R.string.boolean_false)};
                index = value == null ? -1 : ((Boolean) value ? 0 : 1);
                new MaterialDialog.Builder(mContext)
                        .title(label)
                        .items(arrValue)
                        .itemsColorRes(R.color.colorPrimary)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                if (which < 0) {
                                    Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                } else {
                                    // Maps the chosen label back to the literal "true" or "false"
                                    // by comparing it with the localized true label.
                                    String value = getString(R.string.boolean_true).equals(arrValue[which]) ? "true" : "false";

                                    setDeviceParam(data, value, null);
                                }
                                return false;
                            }
                        }).positiveText(R.string.dialog_set).negativeText(R.string.cancel).show();
                break;

            default:
                break;
        }
    }

    // 获取指定执行KEY
    public int getOptionKey(String[] options, double key) {
        int index = -1;
        for (int i = 0; i < options.length; i++) {
            String option = options[i];
            if (option != null && option.contains(":")) {
                String optionArray[] = option.split(":");
                if (optionArray[0].equals(String.valueOf((int) key))) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }


    /**
     * Numeric editor with the current value as both hint and prefill. autoDismiss(false) keeps the
     * dialog open after the set button, so a rejected input can be corrected; setDeviceParam
     * closes it for most outcomes.
     */
    public void editDeviceParamDouble(final ApiDeviceParamVo final_data, final String final_s) {
        new MaterialDialog.Builder(mContext)
                .title(final_data.getLabel())
                .content(final_data.getDesc())
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input(final_s, final_s, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String inString = input.toString();
                        // Accepts 1 to 10 characters after trimming. For example, "  12345678901 "
                        // trims to 11 characters and gets the too-long toast, while input of
                        // spaces only gets the empty toast.
                        if (!TextUtils.isEmpty(inString) && (inString.trim()).length() > 0 && (inString.trim()).length() <= 10) {
                            // The emoji check runs on the untrimmed input, but only the trimmed
                            // text is sent.
                            if (!ContainsEmojiEditText.containsEmoji(inString)) {
                                // The dialog is passed along so that the response handler can
                                // close it once the outcome is known.
                                setDeviceParam(final_data, inString.trim(), dialog);
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (inString.trim().length() > 10) {
                                Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }).positiveText(R.string.dialog_set).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Cancel must close the dialog itself, because autoDismiss is off.
                dialog.cancel();
            }
        }).autoDismiss(false).show();
    }

    /**
     * Text editor that works like editDeviceParamDouble but with a plain text keyboard and a
     * trimmed length limit of 20 characters.
     */
    public void editDeviceParamString(final ApiDeviceParamVo final_data, final String final_s) {
        new MaterialDialog.Builder(mContext)
                .title(final_data.getLabel())
                .content(final_data.getDesc())
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(final_s, final_s, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String inString = input.toString();
                        // Accepts 1 to 20 characters after trimming; longer or blank input shows a
                        // toast and leaves the dialog open.
                        if (!TextUtils.isEmpty(inString) && (inString.trim()).length() > 0 && (inString.trim()).length() <= 20) {
                            if (!ContainsEmojiEditText.containsEmoji(inString)) {
                                setDeviceParam(final_data, inString.trim(), dialog);
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (inString.trim().length() > 20) {
                                Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }).positiveText(R.string.dialog_set).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.cancel();
            }
        }).autoDismiss(false).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts; both calls use the same page name string,
        // and they must match.
        MobclickAgent.onPageEnd("\u53c2\u6570\u8bbe\u7f6e");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("\u53c2\u6570\u8bbe\u7f6e");
        // Re-read on every resume, so a level change saved while the fragment was away takes
        // effect when the user returns.
        isVip = sp.getBoolean("isVip", false);
        vipLevel = sp.getInt("vipLevel", 0);
        authLevel = sp.getInt("authLevel", 0);

        // The device's authority map is expected to hold an Integer under REMOTE_PARAM_SET, the
        // level needed for this page; a missing entry makes the unboxing throw.
        int level = (Integer) device.getAuthorityMap().get("REMOTE_PARAM_SET");
        // A level below the page's requirement swaps the list panel for the tip panel. For
        // example, authLevel 1 against a required 3 shows the tier-3 tip, and a required 2 shows
        // the formatted tip with 2.
        if (authLevel < level) {
            linVipExpired.setVisibility(View.VISIBLE);
            linVip.setVisibility(View.GONE);
            if (level == 3) {
                tv_vip_tip.setText(R.string.auth_tip_svip);
            } else {
                tv_vip_tip.setText(String.format(getString(R.string.auth_tip), level));
            }

        } else {
            linVipExpired.setVisibility(View.GONE);
            linVip.setVisibility(View.VISIBLE);
        }
    }

    // 获取设备参数设置列表
    public void getDeviceSettingList() {
        // Loads the parameter list for this device. The shared paramsMap is cleared first so that
        // no key/value fields left by a set request go out with this one.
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
                // Paired with removeLoad in each terminal callback, so the loading indicator goes
                // away on failure, error and success alike.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The response body is decoded into the old response model; its result field holds
                // either the parameter array or a status string.
                BaseResponseModelOld dataResult = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (dataResult.isSuccess()) {
                    if (deviceParamVoList != null) {
                        // Clears the list before parsing, so the previous entries never mix with
                        // new ones.
                        deviceParamVoList.clear();
                    }
                    Type typeMap = new TypeToken<List<ApiDeviceParamVo>>() {
                    }.getType();
                    // Serializes the untyped result back to JSON with fastjson, then parses it as
                    // a typed list using the Gson TypeToken's reflective Type.
                    List<ApiDeviceParamVo> paramVoList = JSON.parseObject(JSON.toJSONString(dataResult.getResult()), typeMap);
                    if (paramVoList != null && paramVoList.size() > 0) {
                        List<ApiDeviceParamVo> deviceParamVoListTmp = new ArrayList<>();
                        List<ApiDeviceParamVo> deviceParamVoListVipv0 = new ArrayList<>();
                        List<ApiDeviceParamVo> deviceParamVoListVipv1 = new ArrayList<>();
                        List<ApiDeviceParamVo> deviceParamVoListVipv2 = new ArrayList<>();
                        List<ApiDeviceParamVo> deviceParamVoListVipv3 = new ArrayList<>();
                        for (ApiDeviceParamVo deviceParamVoTmp : paramVoList) {
                            // Keeps only entries that are settable, user-settable and not of type
                            // "NULL", and groups each by its highest tier flag, checking v3 first.
                            if (deviceParamVoTmp.isSet() && deviceParamVoTmp.isUserSet() && !deviceParamVoTmp.getType().equals("NULL")) {
                                //VIPv3设置
                                if (deviceParamVoTmp.isVipv3Set()) {
                                    deviceParamVoListVipv3.add(deviceParamVoTmp);
                                    //VIPv2设置
                                } else if (deviceParamVoTmp.isVipv2Set()) {
                                    deviceParamVoListVipv2.add(deviceParamVoTmp);
                                    //VIPv1设置
                                } else if (deviceParamVoTmp.isVipv1Set()) {
                                    deviceParamVoListVipv1.add(deviceParamVoTmp);
                                    //普通设置
                                } else {
                                    deviceParamVoListVipv0.add(deviceParamVoTmp);
                                }
                            }
                        }

                        // Joins the groups from tier 0 to tier 3, keeping server order within each
                        // group. For example, A(v3), B(no flag), C(v1) are listed as B, C, A.
                        deviceParamVoListTmp.addAll(deviceParamVoListVipv0);
                        deviceParamVoListTmp.addAll(deviceParamVoListVipv1);
                        deviceParamVoListTmp.addAll(deviceParamVoListVipv2);
                        deviceParamVoListTmp.addAll(deviceParamVoListVipv3);

                        // Three display states follow: the list, tv_no_available when entries
                        // arrived but none passed the filter, and tv_no_list when the server
                        // returned none.
                        if (deviceParamVoListTmp.size() > 0) {
                            deviceParamVoList.addAll(deviceParamVoListTmp);
                            settingListAdapter.notifyDataSetChanged();
                            lv_device_setting.setVisibility(View.VISIBLE);
                            tv_no_available.setVisibility(View.GONE);
                            tv_no_list.setVisibility(View.GONE);
                        } else {
                            tv_no_available.setVisibility(View.VISIBLE);
                            lv_device_setting.setVisibility(View.GONE);
                            tv_no_list.setVisibility(View.GONE);
                        }
                    } else {
                        tv_no_list.setVisibility(View.VISIBLE);
                        lv_device_setting.setVisibility(View.GONE);
                        tv_no_available.setVisibility(View.GONE);
                    }
                } else {
                    // On failure, only a string result is acted on: "login" starts relogin, and
                    // any other string (including an empty one) shows the server error toast.
                    if (dataResult.getResult() instanceof String) {
                        String resultResp = (String) dataResult.getResult();
                        if (TextUtils.isEmpty(resultResp)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(resultResp)) {
                            // 重新登录
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    // 下发参数
    public void setDeviceParam(ApiDeviceParamVo final_data, String final_s, final MaterialDialog dialog) {
        // the cfConvert parameter asks for confirmation before it is sent
        if (!TextUtils.isEmpty(final_data.getDeviceProperty()) && final_data.getDeviceProperty().equals("cfConvert")) {
            // This branch sends only after the user confirms; autoDismiss(true) closes the
            // confirmation, and cancelling sends nothing and leaves the editor dialog open.
            new MaterialDialog.Builder(mContext).title(R.string.logger_tip).content(R.string.dialog_content_cf_switch).positiveText(R.string.done).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog confirmDialog, DialogAction which) {
                    String deviceGuid = device.getGuid();
                    String deviceSubuid = String.valueOf(device.getSubuid());
                    String deviceType = device.getType();
                    String dataType = final_data.getType();
                    String deviceParamKey = String.valueOf(final_data.getKey());
                    String deviceParamValue = final_s;

                    // Builds the same request as the direct branch below: device identity plus one
                    // key/value pair.
                    paramsMap.clear();
                    paramsMap.put("deviceGuid", deviceGuid);
                    paramsMap.put("deviceSubuid", deviceSubuid);
                    paramsMap.put("deviceType", deviceType);
                    // The key and value field names are prefixed with the tag that ParamTypeUtil
                    // returns for the data type, so the server can tell how to read the value.
                    String paramTag = ParamTypeUtil.getParamType(dataType);
                    paramsMap.put(paramTag + ".key", deviceParamKey);
                    paramsMap.put(paramTag + ".value", deviceParamValue);
                    APIActionOld.setDeviceParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

                        @Override
                        public void onRequestBefore() {
                            AppLogger.i(TAG, "onRequestBefore called!");
                            // The spinner is shown before the request goes out, and the failure,
                            // error and success callbacks each dismiss it.
                            mProgressDialog.show();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            AppLogger.i(TAG, "onFailure called!");
                            if (mProgressDialog != null && mProgressDialog.isShowing())
                                mProgressDialog.dismiss();
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            AppLogger.i(TAG, "onError called!");
                            if (mProgressDialog != null && mProgressDialog.isShowing())
                                mProgressDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(Response response, String result) {
                            AppLogger.i(TAG, "onSuccess,result->" + result);
                            if (mProgressDialog != null && mProgressDialog.isShowing())
                                mProgressDialog.dismiss();
                            // Only a string result is interpreted; any other result shape is
                            // reported as a failed set at the end.
                            BaseResponseModelOld dataResult = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                            if (dataResult.getResult() instanceof String) {
                                String resultResp = (String) dataResult.getResult();
                                if (dataResult.isSuccess()) {
                                    // "success" closes the editor dialog, shows a message chosen
                                    // by the device's connection type and reloads the list, so the
                                    // new value appears.
                                    if ("success".equals(resultResp)) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }

                                        // A connType of 0 shows a set-success message; any other
                                        // value shows a waiting-for-processing message.
                                        if (device.getConnType() == 0) {
                                            Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, R.string.toast_wait_handle, Toast.LENGTH_SHORT).show();
                                        }
                                        getDeviceSettingList();// 设置成功后，刷新列表
                                    } else if ("fail".equals(resultResp)) {
                                        // "fail", "timeout" and unrecognized success strings leave
                                        // the editor open, so the user can try again.
                                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                    } else if ("timeout".equals(resultResp)) {
                                        Toast.makeText(mContext, R.string.toast_set_timeout, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // On failure, "dataerror" and an empty result leave the editor
                                    // open. "login", "error", "neterror", "isrunning", "offline"
                                    // and any other string close it before showing their message.
                                    if (TextUtils.isEmpty(resultResp)) {
                                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                    } else if ("login".equals(resultResp)) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        // 重新登录
                                        relogin();
                                    } else if ("error".equals(resultResp)) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        Toast.makeText(mContext, R.string.toast_system_error, Toast.LENGTH_SHORT).show();
                                    } else if ("dataerror".equals(resultResp)) {
                                        Toast.makeText(mContext, R.string.toast_input_illegal, Toast.LENGTH_SHORT).show();
                                    } else if ("neterror".equals(resultResp)) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        Toast.makeText(mContext, getString(R.string.text_net_err), Toast.LENGTH_SHORT).show();
                                    } else if ("isrunning".equals(resultResp)) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        Toast.makeText(mContext, R.string.toast_device_is_setting, Toast.LENGTH_SHORT).show();
                                    } else if ("offline".equals(resultResp)) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        Toast.makeText(mContext, R.string.toast_device_offline, Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                // A result that is not a string, whether the request succeeded or
                                // not, is reported as a failed set.
                                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }).negativeText(R.string.cancel).autoDismiss(true).show();
        } else {
            // Parameters other than cfConvert are sent at once, with the same request fields and
            // response handling as the confirmed path.
            String deviceGuid = device.getGuid();
            String deviceSubuid = String.valueOf(device.getSubuid());
            String deviceType = device.getType();
            String dataType = final_data.getType();
            String deviceParamKey = String.valueOf(final_data.getKey());
            String deviceParamValue = final_s;

            // paramsMap is shared with getDeviceSettingList, so it is cleared before the identity
            // and key/value fields are added.
            paramsMap.clear();
            paramsMap.put("deviceGuid", deviceGuid);
            paramsMap.put("deviceSubuid", deviceSubuid);
            paramsMap.put("deviceType", deviceType);
            String paramTag = ParamTypeUtil.getParamType(dataType);
            paramsMap.put(paramTag + ".key", deviceParamKey);
            paramsMap.put(paramTag + ".value", deviceParamValue);
            APIActionOld.setDeviceParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

                @Override
                public void onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!");
                    // Shown before sending; the failure, error and success callbacks each dismiss
                    // it.
                    mProgressDialog.show();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.i(TAG, "onFailure called!");
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    AppLogger.i(TAG, "onError called!");
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                }

                @Override
                public void onSuccess(Response response, String result) {
                    AppLogger.i(TAG, "onSuccess,result->" + result);
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // Same decoding as the confirmed path: a string result is read as a status
                    // word, and anything else is reported as a failed set.
                    BaseResponseModelOld dataResult = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                    if (dataResult.getResult() instanceof String) {
                        String resultResp = (String) dataResult.getResult();
                        if (dataResult.isSuccess()) {
                            // On "success", the editor is closed, a message is chosen by connType,
                            // and the list is reloaded with the stored value.
                            if ("success".equals(resultResp)) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                                if (device.getConnType() == 0) {
                                    Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, R.string.toast_wait_handle, Toast.LENGTH_SHORT).show();
                                }
                                getDeviceSettingList();// 设置成功后，刷新列表
                            } else if ("fail".equals(resultResp)) {
                                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                            } else if ("timeout".equals(resultResp)) {
                                Toast.makeText(mContext, R.string.toast_set_timeout, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Error strings are handled as in the confirmed path: "dataerror" and
                            // an empty result keep the editor open, and the other cases close it
                            // before showing their message.
                            if (TextUtils.isEmpty(resultResp)) {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            } else if ("login".equals(resultResp)) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // 重新登录
                                relogin();
                            } else if ("error".equals(resultResp)) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Toast.makeText(mContext, R.string.toast_system_error, Toast.LENGTH_SHORT).show();
                            } else if ("dataerror".equals(resultResp)) {
                                Toast.makeText(mContext, R.string.toast_input_illegal, Toast.LENGTH_SHORT).show();
                            } else if ("neterror".equals(resultResp)) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Toast.makeText(mContext, getString(R.string.text_net_err), Toast.LENGTH_SHORT).show();
                            } else if ("isrunning".equals(resultResp)) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Toast.makeText(mContext, R.string.toast_device_is_setting, Toast.LENGTH_SHORT).show();
                            } else if ("offline".equals(resultResp)) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Toast.makeText(mContext, R.string.toast_device_offline, Toast.LENGTH_SHORT).show();
                            } else {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Replaces the listener on each call, so an accept goes to the parameter that opened the
     * picker this time. A null date leaves whatever the reused picker held before.
     */
    public void showDatePickerDialog(DatePickerDialog.OnDatePickerClickListener onDatePickerClickListener, Date date) {
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new DatePickerDialog();
        }
        if (date != null) {
            mDatePickerDialog.setSelectedDateTime(date);
        }
        mDatePickerDialog.setOnDatePickerClickListener(onDatePickerClickListener);
        if (!mDatePickerDialog.isVisible()) {
            // Runs pending fragment transactions first, so that isAdded reflects a show or dismiss
            // just committed and the picker is not added twice.
            boolean mTempState = getFragmentManager().executePendingTransactions();
            AppLogger.i(TAG, "flag:" + mTempState);
            if (!mDatePickerDialog.isAdded()) {
                mDatePickerDialog.show(getFragmentManager(), "datePickerDialog");
            }
        }
    }

    /**
     * Same steps as the date picker: lazy creation, optional preselection, a fresh listener each
     * call, and a guard against adding the dialog twice.
     */
    public void showTimePickerDialog(TimePickerDialog.OnTimePickerClickListener onTimePickerClickListener, Date date) {
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new TimePickerDialog();
        }
        if (date != null) {
            mTimePickerDialog.setSelectedDateTime(date);
        }
        mTimePickerDialog.setOnTimePickerClickListener(onTimePickerClickListener);
        if (!mTimePickerDialog.isVisible()) {
            // Flushes pending transactions before the isAdded check, for the same reason as in
            // showDatePickerDialog.
            boolean mTempState = getFragmentManager().executePendingTransactions();
            AppLogger.i(TAG, "flag:" + mTempState);
            if (!mTimePickerDialog.isAdded()) {
                mTimePickerDialog.show(getFragmentManager(), "dateTimePickerDialog");
            }
        }
    }

    /**
     * Same steps as the other pickers, for the combined date-and-time picker used by DATETIME
     * parameters.
     */
    public void showDateTimeAllPickerDialog(DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener onDateTimeAllPickerClickListener, Date date) {
        if (mDateTimeAllPickerDialog == null) {
            mDateTimeAllPickerDialog = new DateTimeAllPickerDialog();
        }
        if (date != null) {
            mDateTimeAllPickerDialog.setSelectedDateTime(date);
        }
        mDateTimeAllPickerDialog.setOnDateTimeAllPickerClickListener(onDateTimeAllPickerClickListener);
        if (!mDateTimeAllPickerDialog.isVisible()) {
            // Flushes pending transactions so that isAdded is current before the picker is shown.
            boolean mTempState = getFragmentManager().executePendingTransactions();
            AppLogger.i(TAG, "flag:" + mTempState);
            if (!mDateTimeAllPickerDialog.isAdded()) {
                mDateTimeAllPickerDialog.show(getFragmentManager(), "dateTimePickerDialog");
            }
        }
    }

    /**
     * Does nothing if the picker was never created. Dismisses only while this fragment is resumed,
     * so no fragment transaction is committed after its state has been saved.
     */
    public void hideDatePickerDialog() {
        if (mDatePickerDialog == null) {
            return;
        }

        if (!mDatePickerDialog.isHidden() && isResumed()) {
            mDatePickerDialog.dismiss();
        }
    }

    /**
     * Same rules as hideDatePickerDialog, applied to the time picker.
     */
    public void hideTimePickerDialog() {
        if (mTimePickerDialog == null) {
            return;
        }

        if (!mTimePickerDialog.isHidden() && isResumed()) {
            mTimePickerDialog.dismiss();
        }
    }

    /**
     * Same rules again, for the combined date-and-time picker.
     */
    public void hideDateTimeAllPickerDialog() {
        if (mDateTimeAllPickerDialog == null) {
            return;
        }

        if (!mDateTimeAllPickerDialog.isHidden() && isResumed()) {
            mDateTimeAllPickerDialog.dismiss();
        }
    }
}
