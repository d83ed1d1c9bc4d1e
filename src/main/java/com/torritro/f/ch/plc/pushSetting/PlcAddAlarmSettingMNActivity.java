/*
 * Lets the user create or edit one PLC alarm rule for a device, and sends it to the server.
 * onCreate reads the device id and an optional existing rule from the intent extras. It then
 * starts three lookups: comparison operators, the device's parameters and its notification groups.
 * Each lookup fills a pair of lists, one of objects and one of display strings, and preselects
 * whatever the existing rule already refers to. Picker clicks copy the chosen entries into
 * selection fields. The save button checks the form, writes everything into the shared rule object
 * and sends it as an update when it has an id, or as an insert when it has none.
 */
package com.torritro.f.ch.plc.pushSetting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityPlcAlarmAddBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.PlcAlarmPushSettingResponse;
import com.torritro.f.ch.network.newModel.PlcParamListMNResponse;
import com.torritro.f.ch.network.newModel.PlcPushSettingListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * 功能描述： 添加告警
 */
public class PlcAddAlarmSettingMNActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE_SELECT_GROUP = 100;
    private long deviceId;
    /**
     * Parameter objects and their names are appended in the same loop, so a picker index into
     * paramStrList is also the index of the matching object in paramList.
     */
    private List<PlcParamListMNResponse.DataDTO> paramList = new ArrayList<>();
    private List<String> paramStrList = new ArrayList<>();
    /**
     * Operator entries from the COMPARISON_OPERATORS dictionary, kept index-aligned with
     * limitTypeStrList, which holds their labels for the picker.
     */
    private List<DictListResponse.DataBean> limitTypeList = new ArrayList<>();
    private List<String> limitTypeStrList = new ArrayList<>();
    private List<String> targetStrList = new ArrayList<>();
    /**
     * Notification groups, appended together with their names in pushGroupStrList so that picker
     * indexes line up.
     */
    private List<PlcPushSettingListResponse.DataDTO> pushGroupList = new ArrayList<>();
    private List<String> pushGroupStrList = new ArrayList<>();
    /**
     * The rule being edited or created. It is changed in place by the save handler and serialized
     * whole with Gson as the request body. The lookup callbacks read it, so onCreate assigns it
     * before starting any request.
     */
    private PlcAlarmPushSettingResponse.DataDTO alarmPushSettingData;
    private String ruleName;
    /**
     * Dictionary data value of the chosen operator. updateView sets it from a saved rule and the
     * operator picker overwrites it; it is only sent once tv_comparator shows a label.
     */
    private int comparator;
    /**
     * Parameter the alarm watches. It is null until picked or matched by id in the parameter
     * lookup; the bit picker needs it to size its list.
     */
    private PlcParamListMNResponse.DataDTO selectParam = null;
    /**
     * Reference parameter for the "关联参数" target. It is set only by its picker and reset to null
     * when "固定值" is chosen.
     */
    private PlcParamListMNResponse.DataDTO selectRefParam = null;
    /**
     * Chosen notification group. It is set by the picker or preselected in selectPlcRuleGroup;
     * when it stays null, save keeps whatever group the rule already had.
     */
    private PlcPushSettingListResponse.DataDTO selectPushGroup = null;
    NavigationBar nav_bar;
    ContainsEmojiEditText et_alarmName;
    TextView tv_param;
    TextView tv_paramBit;
    TextView tv_comparator;
    TextView tv_targetType;
    TextView tv_refParamName;
    ContainsEmojiEditText et_value;
    TextView tv_push_group;
    Button btn_save;

    /**
     * Builds the bit-index choices for a parameter data type: "全部" followed by the decimal indexes
     * of every bit. For example, 3 gives "全部","0".."7" (9 entries), 6 or 16 give 33 entries, and
     * any unlisted type gives 17.
     */
    private List<String> getParamBitList(int dataType) {
        List<String> datatypeList = new ArrayList<>();

        // Types 14, 2, 10 and 11 offer only "全部", so a single bit cannot be picked for them.
        switch (dataType) {
            case 14:
            case 2:
                datatypeList.add("全部");
                break;
            case 10:
            case 11:
                datatypeList.add("全部");
                break;
            case 6:
            case 16:
                datatypeList.add("全部");
                for (int i = 0; i < 32; i++) {
                    datatypeList.add(i + "");
                }
                break;
            case 3:
                datatypeList.add("全部");
                for (int i = 0; i < 8; i++) {
                    datatypeList.add(i + "");
                }
                break;
            // Any type not listed above falls back to 16 bit indexes.
            default:
                datatypeList.add("全部");
                for (int i = 0; i < 16; i++) {
                    datatypeList.add(i + "");
                }
                break;
        }

        return datatypeList;
    }

    /**
     * Routes every clickable field through onClick and fills the fixed target-type choices. It
     * must run before any picker opens, or targetStrList would be empty.
     */
    private void initView() {
        tv_param.setOnClickListener(this);
        tv_paramBit.setOnClickListener(this);
        tv_comparator.setOnClickListener(this);
        tv_targetType.setOnClickListener(this);
        tv_refParamName.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        tv_push_group.setOnClickListener(this);
        // The save handler and the target picker compare against these exact strings, so the texts
        // must stay identical everywhere they appear.
        targetStrList.add("关联参数");
        targetStrList.add("固定值");
    }

    /**
     * Sends the rule as a new record. The loading indicator is shown before the request and
     * removed on every outcome.
     */
    private void insertAlarmRule() {
        String paramStr = new Gson().toJson(alarmPushSettingData);
        APIAction.insertPlcAlarmRule(mContext, mOkHttpHelper, paramStr, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status sends the user to log in again; other errors only log.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse responseData = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whether or not the save succeeded.
                Toast.makeText(mContext, responseData.getMessage(), Toast.LENGTH_SHORT).show();
                // Only code 0 closes the screen with RESULT_OK, so the caller can refresh its
                // list; on any other code the form stays open for correction.
                if (responseData.getCode() == 0) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Loads the device's notification groups. Unlike the other requests, it shows no loading
     * indicator.
     */
    private void selectPlcRuleGroup() {
        // paramsMap is shared with queryDictByType, so it is cleared before the device id is put
        // in to drop the other request's keys.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectPlcRuleGroup(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse responseData = JsonUtils.fromJson(result, BaseResponse.class);
                if (responseData.getCode() == 0) {
                    PlcPushSettingListResponse data = JsonUtils.fromJson(result, PlcPushSettingListResponse.class);
                    // Only the object list is cleared here; the name list is appended to, one name
                    // per group.
                    getPushGroupList(PlcAddAlarmSettingMNActivity.this).clear();
                    if (data.getData() != null) {
                        getPushGroupList(PlcAddAlarmSettingMNActivity.this).addAll(data.getData());
                        for (PlcPushSettingListResponse.DataDTO item : (List<PlcPushSettingListResponse.DataDTO>) getPushGroupList(PlcAddAlarmSettingMNActivity.this)) {
                            getPushGroupStrList(PlcAddAlarmSettingMNActivity.this).add(item.getGroupName());
                            // In edit mode the group whose ruleGroupId equals the saved groupId
                            // becomes the selection, so saving without touching the picker keeps
                            // it.
                            if (getAlarmPushSettingData(PlcAddAlarmSettingMNActivity.this).getGroupId() != null) {
                                if (item.getRuleGroupId().equals(getAlarmPushSettingData(PlcAddAlarmSettingMNActivity.this).getGroupId())) {
                                    setSelectPushGroup(PlcAddAlarmSettingMNActivity.this, item);
                                    // The label comes from the saved rule's groupName, not from
                                    // the matched item.
                                    tv_push_group.setText(getAlarmPushSettingData(PlcAddAlarmSettingMNActivity.this).getGroupName());
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext, responseData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same flow as insertAlarmRule, but posts to the update endpoint; it is chosen when the rule
     * already has an id.
     */
    private void updateAlarmRule() {
        String paramStr = new Gson().toJson(alarmPushSettingData);
        APIAction.updatePlcAlarmRule(mContext, mOkHttpHelper, paramStr, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse responseData = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, responseData.getMessage(), Toast.LENGTH_SHORT).show();
                if (responseData.getCode() == 0) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Fills the form from a saved rule in edit mode. An empty bit index is shown as "全部" and an
     * empty value as blank text.
     */
    private void updateView() {
        ruleName = alarmPushSettingData.getRuleName();
        et_alarmName.setText(ruleName);
        tv_param.setText(alarmPushSettingData.getParamName());
        String paramBitIndex = alarmPushSettingData.getParamBitIndex();
        if (TextUtils.isEmpty(paramBitIndex)) {
            paramBitIndex = "全部";
        }
        tv_paramBit.setText(paramBitIndex);
        // Keeping the saved comparator lets the rule be saved again without reopening the operator
        // picker; the visible label arrives later from queryDictByType.
        comparator = alarmPushSettingData.getComparator();
        String value = alarmPushSettingData.getValue();
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        et_value.setText(value);

        // A non-empty reference name means the rule compares against another parameter. Only one
        // of the value field and the reference field stays visible. selectRefParam is left null
        // here, and the save handler checks it in the "关联参数" branch.
        String refParamName = alarmPushSettingData.getRefParamName();
        if (!TextUtils.isEmpty(refParamName)) {
            tv_targetType.setText("关联参数");
            tv_refParamName.setText(refParamName);
            et_value.setVisibility(View.GONE);
        } else {
            tv_targetType.setText("固定值");
            tv_refParamName.setText("");
            tv_refParamName.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the parameters usable for alarms on this device. They fill both the parameter picker
     * and the reference-parameter picker.
     */
    public void getPlcAlarmPushParamList() {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getPlcAlarmPushParamList(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse responseData = JsonUtils.fromJson(result, BaseResponse.class);
                if (responseData.getCode() != 0) {
                    Toast.makeText(mContext, responseData.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    PlcParamListMNResponse data = JsonUtils.fromJson(result, PlcParamListMNResponse.class);
                    List<PlcParamListMNResponse.DataDTO> data1 = data.getData();
                    // A null or empty list adds nothing, so the parameter pickers open with no
                    // choices.
                    if (data1 != null && data1.size() > 0) {
                        getParamList(PlcAddAlarmSettingMNActivity.this).addAll(data1);
                        for (PlcParamListMNResponse.DataDTO item : (List<PlcParamListMNResponse.DataDTO>) getParamList(PlcAddAlarmSettingMNActivity.this)) {
                            getParamStrList(PlcAddAlarmSettingMNActivity.this).add(item.getParamName());
                            // Preselects the saved parameter by id, which makes the bit picker
                            // usable in edit mode without picking the parameter again.
                            if (item.getId().equals(getAlarmPushSettingData(PlcAddAlarmSettingMNActivity.this).getParamId())) {
                                setSelectParam(PlcAddAlarmSettingMNActivity.this, item);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each picker callback gets the chosen index and text; the text goes on the field and the
        // index selects from the matching object list.
        switch (v.getId()) {
            case R.id.tv_param:
                // pointer indexes paramList directly, which relies on paramStrList and paramList
                // being filled in the same order.
                PickerUtils.onSinglePicker(mActivity, tv_param, paramStrList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int pointer, String content) {
                        tv_param.setText(content);
                        PlcAddAlarmSettingMNActivity.setSelectParam(PlcAddAlarmSettingMNActivity.this,
                                (PlcParamListMNResponse.DataDTO) getParamList(PlcAddAlarmSettingMNActivity.this).get(pointer));
                    }
                });
                break;
            case R.id.tv_paramBit:
                // The bit picker does nothing until a parameter is selected, because the list of
                // bits depends on its data type.
                if (selectParam != null) {
                    List<String> stringList = getParamBitList(selectParam.getDataType());
                    PickerUtils.onSinglePicker(mActivity, tv_paramBit, stringList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int pointer, String content) {
                            tv_paramBit.setText(content);
                        }
                    });
                }
                break;
            case R.id.tv_comparator:
                // The operator picker opens only after the dictionary has loaded; before that,
                // taps are ignored.
                if (limitTypeStrList.size() > 0) {
                    PickerUtils.onSinglePicker(mActivity, tv_comparator, limitTypeStrList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int pointer, String content) {
                            tv_comparator.setText(content);
                            // The stored value is the dictionary data value at the same index, not
                            // the label shown.
                            PlcAddAlarmSettingMNActivity.setComparator(PlcAddAlarmSettingMNActivity.this,
                                    ((DictListResponse.DataBean) getLimitTypeList(PlcAddAlarmSettingMNActivity.this).get(pointer)).getDataValue());
                        }
                    });
                }
                break;
            case R.id.tv_targetType:
                PickerUtils.onSinglePicker(mActivity, tv_targetType, targetStrList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int pointer, String content) {
                        tv_targetType.setText(content);
                        // Choosing "关联参数" hides and clears the fixed value. Choosing "固定值" hides
                        // the reference and drops its selection, so stale data from the other mode
                        // is not saved.
                        if (content.equals("关联参数")) {
                            tv_refParamName.setVisibility(View.VISIBLE);
                            et_value.setVisibility(View.GONE);
                            et_value.setText("");
                        } else {
                            et_value.setVisibility(View.VISIBLE);
                            tv_refParamName.setVisibility(View.GONE);
                            tv_refParamName.setText("");
                            PlcAddAlarmSettingMNActivity.setSelectRefParam(PlcAddAlarmSettingMNActivity.this, null);
                        }
                    }
                });
                break;
            case R.id.tv_refParamName:
                PickerUtils.onSinglePicker(mActivity, tv_refParamName, paramStrList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int pointer, String content) {
                        tv_refParamName.setText(content);
                        PlcAddAlarmSettingMNActivity.setSelectRefParam(PlcAddAlarmSettingMNActivity.this,
                                (PlcParamListMNResponse.DataDTO) getParamList(PlcAddAlarmSettingMNActivity.this).get(pointer));
                    }
                });
                break;
            case R.id.tv_push_group:
                // With no groups loaded, a toast asks the user to add a notification group first
                // instead of opening an empty picker.
                if (pushGroupList.size() > 0) {
                    PickerUtils.onSinglePicker(mActivity, tv_push_group, pushGroupStrList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int pointer, String content) {
                            tv_push_group.setText(content);
                            PlcAddAlarmSettingMNActivity.setSelectPushGroup(PlcAddAlarmSettingMNActivity.this,
                                    (PlcPushSettingListResponse.DataDTO) getPushGroupList(PlcAddAlarmSettingMNActivity.this).get(pointer));
                        }
                    });
                } else {
                    showToast("请先添加通知分组");
                }
                break;
            case R.id.btn_save:
                // Checks run in order: name, operator, target type, then the target itself. The
                // first failure shows a toast and returns before anything is sent.
                ruleName = et_alarmName.getText().toString().trim();
                if (TextUtils.isEmpty(ruleName)) {
                    showToast("请输入告警名称");
                    return;
                }
                alarmPushSettingData.setRuleName(ruleName);

                // The parameter is optional here. If none was picked or matched, the rule keeps
                // any parameter fields it already had.
                if (selectParam != null) {
                    alarmPushSettingData.setParamName(selectParam.getParamName());
                    alarmPushSettingData.setParamCode(selectParam.getParamCode());
                    alarmPushSettingData.setParamId(selectParam.getId());
                }
                String paramBit = tv_paramBit.getText().toString();
                // "全部" is sent as an empty index, not left out, so that an edited rule drops its
                // old bit; the rule list shows an empty index as "全部".
                if (!TextUtils.isEmpty(paramBit)) {
                    alarmPushSettingData.setParamBitIndex(paramBit.equals("全部") ? "" : paramBit);
                }
                // The operator is checked through the label rather than the comparator field,
                // because the field defaults to 0 even when nothing was chosen.
                if (TextUtils.isEmpty(tv_comparator.getText().toString())) {
                    showToast("请选择告警规则");
                    return;
                } else {
                    alarmPushSettingData.setComparator(comparator);
                }
                String targetType = tv_targetType.getText().toString();
                if (TextUtils.isEmpty(targetType)) {
                    showToast("请选择告警规则对象");
                    return;
                }

                // A "关联参数" target needs a picked reference parameter and sends an empty value.
                if (targetType.equals("关联参数")) {
                    if (selectRefParam == null) {
                        showToast("请选择关联参数");
                        return;
                    }
                    alarmPushSettingData.setRefParamName(selectRefParam.getParamName());
                    alarmPushSettingData.setRefParamId(selectRefParam.getId());
                    alarmPushSettingData.setValue("");
                } else {
                    String settingValue = et_value.getText().toString();
                    // A fixed value must pass FormatCheckUtil.isNumber; text that fails shows
                    // toast_data_empty and stops the save.
                    if (!FormatCheckUtil.isNumber(settingValue)) {
                        Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Nulling the reference fields makes an edited rule switch fully to a
                    // fixed-value comparison.
                    alarmPushSettingData.setRefParamId(null);
                    alarmPushSettingData.setRefParamName(null);
                    alarmPushSettingData.setValue(settingValue);
                }
                // The group is copied only when selected. A new rule with no group picked is sent
                // without one.
                if (selectPushGroup != null) {
                    alarmPushSettingData.setGroupId(selectPushGroup.getRuleGroupId());
                    alarmPushSettingData.setGroupName(selectPushGroup.getGroupName());
                }

                // An existing id, present only when the rule came in through the "data" extra,
                // selects update; otherwise the rule is inserted.
                if (alarmPushSettingData.getId() != null) {
                    updateAlarmRule();
                } else {
                    insertAlarmRule();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPlcAlarmAddBinding dataBinding = (ActivityPlcAlarmAddBinding) DataBindingUtil.setContentView(this, R.layout.activity_plc_alarm_add);
        nav_bar = dataBinding.navBar;
        //绑定UI
        et_alarmName = dataBinding.etAlarmName;
        tv_param = dataBinding.tvParam;
        tv_paramBit = dataBinding.tvParamBit;
        tv_comparator = dataBinding.tvComparator;
        tv_targetType = dataBinding.tvTargetType;
        tv_refParamName = dataBinding.tvRefParamName;
        et_value = dataBinding.etValue;
        tv_push_group = dataBinding.tvPushGroup;
        btn_save = dataBinding.btnSave;

        initView();

        // The intent must carry extras; deviceId is read from them in both modes.
        Bundle bundle = getIntent().getExtras();
        deviceId = bundle.getLong("deviceId");
        // A "data" extra switches to edit mode: the serialized rule is shown and later sent back
        // with its id.
        if (bundle.containsKey("data")) {
            alarmPushSettingData = (PlcAlarmPushSettingResponse.DataDTO) bundle.getSerializable("data");
            nav_bar.setTitleString("修改");
            updateView();
        } else {
            // A new rule starts empty apart from the device id, so its null id later selects
            // insert.
            alarmPushSettingData = new PlcAlarmPushSettingResponse.DataDTO();
            alarmPushSettingData.setDeviceId(deviceId);
            nav_bar.setTitleString(getString(R.string.add));
        }

        // These run after alarmPushSettingData is set, because their callbacks read it to
        // preselect saved values.
        queryDictByType();
        getPlcAlarmPushParamList();
        selectPlcRuleGroup();
    }

    /**
     * Loads the comparison-operator dictionary for the operator picker.
     */
    public void queryDictByType() {
        paramsMap.clear();
        paramsMap.put("dataType", "COMPARISON_OPERATORS");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse responseData = JsonUtils.fromJson(result, BaseResponse.class);
                if (responseData.getCode() != 0) {
                    Toast.makeText(mContext, responseData.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DictListResponse data = JsonUtils.fromJson(result, DictListResponse.class);
                    List<DictListResponse.DataBean> data1 = data.getData();
                    // Both lists are cleared and rebuilt together so their indexes match for the
                    // picker.
                    getLimitTypeList(PlcAddAlarmSettingMNActivity.this).clear();
                    getLimitTypeList(PlcAddAlarmSettingMNActivity.this).addAll(data1);
                    getLimitTypeStrList(PlcAddAlarmSettingMNActivity.this).clear();
                    for (DictListResponse.DataBean item : (List<DictListResponse.DataBean>) getLimitTypeList(PlcAddAlarmSettingMNActivity.this)) {
                        getLimitTypeStrList(PlcAddAlarmSettingMNActivity.this).add(item.getLabel());
                    }
                    // In edit mode the saved comparator is turned into its label using the freshly
                    // loaded dictionary. New rules leave the field blank, so save requires a pick.
                    if (getAlarmPushSettingData(PlcAddAlarmSettingMNActivity.this).getId() != null) {
                        String comparatorStr = PlcPushAlarmSettingFragment.getComparatorStr(getAlarmPushSettingData(PlcAddAlarmSettingMNActivity.this).getComparator(), getLimitTypeList(PlcAddAlarmSettingMNActivity.this));
                        tv_comparator.setText(comparatorStr);
                    }
                }
            }
        });
    }

    /**
     * Static accessors taking the activity as an argument. The anonymous callbacks use them to
     * reach private state. The list getters return raw List, so the callers cast elements back to
     * their types.
     */
    public static PlcAlarmPushSettingResponse.DataDTO getAlarmPushSettingData(PlcAddAlarmSettingMNActivity activity) {
        return activity.alarmPushSettingData;
    }

    public static List getLimitTypeList(PlcAddAlarmSettingMNActivity activity) {
        return activity.limitTypeList;
    }

    public static List getLimitTypeStrList(PlcAddAlarmSettingMNActivity activity) {
        return activity.limitTypeStrList;
    }

    public static List getParamList(PlcAddAlarmSettingMNActivity activity) {
        return activity.paramList;
    }

    public static List getParamStrList(PlcAddAlarmSettingMNActivity activity) {
        return activity.paramStrList;
    }

    public static List getPushGroupList(PlcAddAlarmSettingMNActivity activity) {
        return activity.pushGroupList;
    }

    public static List getPushGroupStrList(PlcAddAlarmSettingMNActivity activity) {
        return activity.pushGroupStrList;
    }

    /**
     * These setters are used by the picker and lookup callbacks to record selections on the
     * activity that owns them.
     */
    public static void setComparator(PlcAddAlarmSettingMNActivity activity, int comparator) {
        activity.comparator = comparator;
    }

    public static void setSelectParam(PlcAddAlarmSettingMNActivity activity, PlcParamListMNResponse.DataDTO selectParam) {
        activity.selectParam = selectParam;
    }

    public static void setSelectPushGroup(PlcAddAlarmSettingMNActivity activity, PlcPushSettingListResponse.DataDTO selectPushGroup) {
        activity.selectPushGroup = selectPushGroup;
    }

    public static void setSelectRefParam(PlcAddAlarmSettingMNActivity activity, PlcParamListMNResponse.DataDTO selectRefParam) {
        activity.selectRefParam = selectRefParam;
    }

}
