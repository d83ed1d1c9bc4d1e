/*
 * Lists, edits and saves the alarm push rules for one PLC device, given by deviceId. Loading runs
 * as a chain. The comparison-operator dictionary loads first, and on success it requests both the
 * writable parameter list and the rule list. The rules fill alarmRuleList, which the list adapter
 * draws. Adding a rule only changes alarmRuleList in memory until Save posts the whole list.
 * Picking a notification group for a row sends that single rule at once. After either write
 * succeeds, the rule list is reloaded from the server. Each request shows the loading indicator in
 * onRequestBefore and hides it in all three result callbacks.
 */
package com.torritro.f.ch.plc.pushSetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.FragmentDevicePushSettingAlarmPlcNewBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.PlcAlarmPushSettingBean;
import com.torritro.f.ch.network.newModel.PlcAlarmPushSettingResponse;
import com.torritro.f.ch.network.newModel.PlcParamListResponse;
import com.torritro.f.ch.network.newModel.PlcPushSettingListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

/**
 * Holds shared state in fields. The dictionary, parameter and group lists are each paired with a
 * parallel list of display strings. A picker position therefore indexes both lists of a pair.
 */
public class PlcPushAlarmSettingFragment extends LazyBaseFragment {
    /**
     * Device whose rules are loaded and saved. It comes from the arguments in onCreate and is sent
     * with every request.
     */
    private long deviceId;
    /**
     * Edit permission. Only the value 1 enables the Add and Save buttons. Any other value disables
     * both and fades them to 30% opacity.
     */
    private int setStatus;

    Button btn_add;
    Button btn_save;
    ListView lv_alarm;

    /**
     * Rows shown by the adapter. It is cleared and refilled in place, never reassigned, so the
     * list object handed to the adapter stays the same one.
     */
    private List<PlcAlarmPushSettingResponse.DataDTO> alarmRuleList = new ArrayList<>();
    /**
     * Comparison-operator dictionary entries. getComparatorStr maps a rule's numeric comparator to
     * a label through their dataValue.
     */
    private List<DictListResponse.DataBean> limitTypeList = new ArrayList<>();
    private List<String> limitTypeStrList = new ArrayList<>();
    /**
     * Flattened parameters from every group in the parameter response. paramStrList holds their
     * names in the same order, so paramList.get(position) matches the name picked.
     */
    private List<PlcParamListResponse.DataBean.ParamListBean> paramList = new ArrayList<>();
    private List<String> paramStrList = new ArrayList<>();
    /**
     * Parameter picked in the open edit dialog. It is reset to null each time a dialog opens.
     */
    private PlcParamListResponse.DataBean.ParamListBean selectParam;
    /**
     * Notification groups fetched on each group-cell tap. pushGroupStrList holds their names in
     * the same order.
     */
    private List<PlcPushSettingListResponse.DataDTO> pushGroupList = new ArrayList<>();
    private List<String> pushGroupStrList = new ArrayList<>();
    private CommonAdapter<PlcAlarmPushSettingResponse.DataDTO> commonAdapter;

    /**
     * Set once the view exists. initData will not start loading before this is true.
     */
    private boolean isPrepared;
    /**
     * Set only after the rule list loads successfully. It stops later visibility changes from
     * reloading everything.
     */
    private boolean mHasLoadedOnce;
    /**
     * Inflated once and cached. A second onCreateView returns the same view without rebuilding the
     * adapter or listeners.
     */
    private View view;

    /**
     * Packs deviceId and setStatus into the fragment arguments. onCreate reads them back with the
     * same keys.
     */
    public static PlcPushAlarmSettingFragment getInstance(long aDeviceId, int aSetStatus) {
        PlcPushAlarmSettingFragment pushAlarmSettingFragment = new PlcPushAlarmSettingFragment();
        Bundle args = new Bundle();
        args.putLong("deviceId", aDeviceId);
        args.putInt("setStatus", aSetStatus);
        pushAlarmSettingFragment.setArguments(args);
        return pushAlarmSettingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments().getLong("deviceId");
        setStatus = getArguments().getInt("setStatus");
    }


    /**
     * Returns null because the layout is built in onCreateView.
     */
    @Override
    public View initView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view only on the first call. Later calls skip straight to marking the
        // fragment prepared and calling initData.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_push_setting_alarm_plc_new, null);
            FragmentDevicePushSettingAlarmPlcNewBinding viewDataBinding = FragmentDevicePushSettingAlarmPlcNewBinding.bind(view);
            lv_alarm = viewDataBinding.lvAlarm;
            btn_add = viewDataBinding.btnAdd;
            btn_save = viewDataBinding.btnSave;
            if (setStatus == 1) {
                btn_add.setEnabled(true);
                btn_save.setEnabled(true);
            } else {
                btn_add.setEnabled(false);
                btn_add.setAlpha(0.3f);
                btn_save.setEnabled(false);
                btn_save.setAlpha(0.3f);
            }

            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the dialog in add mode (type 1) with a blank rule. The rule joins
                    // alarmRuleList only if the dialog's OK check passes.
                    showEditDialog(1, new PlcAlarmPushSettingResponse.DataDTO());
                }
            });
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the current in-memory rule list, including rules added locally but not
                    // yet saved.
                    insertAlarmRuleList();
                }
            });

            commonAdapter = new CommonAdapter<PlcAlarmPushSettingResponse.DataDTO>(mContext,
                    R.layout.item_plc_push_alarm_setting_new, alarmRuleList) {

                @Override
                public void convert(ViewHolder holder, PlcAlarmPushSettingResponse.DataDTO dataDTO) {
                    // Row numbers are 1-based, so position 0 shows "1".
                    holder.setText(R.id.tv_number, String.valueOf(holder.getPosition() + 1));
                    holder.setText(R.id.tv_name, dataDTO.getRuleName());
                    holder.setText(R.id.tv_address, dataDTO.getAddress());
                    holder.setText(R.id.tv_content, dataDTO.getAlarmContent());

                    String regName = dataDTO.getRegName();
                    String subAddress = dataDTO.getSubAddress();
                    // A rule with both a register name and a sub-address is drawn as a switch. The
                    // value shows ON unless it is empty or exactly "0", so "0" and "" both show
                    // OFF.
                    if (!TextUtils.isEmpty(regName) && !TextUtils.isEmpty(subAddress)) {
                        String value = dataDTO.getValue();
                        if (!TextUtils.isEmpty(value) && !value.equals("0")) {
                            holder.setText(R.id.tv_combineWay, "ON");
                        } else {
                            holder.setText(R.id.tv_combineWay, "OFF");
                        }
                    } else {
                        // combineWay 0 draws a single condition as the comparator label plus the
                        // value. A comparator with no dictionary match gives an empty label,
                        // leaving only a space and the value.
                        int combineWay = dataDTO.getCombineWay();
                        if (combineWay == 0) {
                            holder.setText(R.id.tv_combineWay, getComparatorStr(dataDTO.getComparator(), limitTypeList) + ' ' + dataDTO.getValue());
                        } else {
                            // Any other combineWay builds the rule name followed by each combined
                            // condition in order. For example, with combineWay 1 and two
                            // conditions the result is name, condition 1, the way-1 separator,
                            // then condition 2. No separator follows the last condition. A
                            // combineWay other than 1 or 2 puts no separator between conditions.
                            List<PlcAlarmPushSettingResponse.DataDTO.CombineListDTO> combineList = dataDTO.getCombineList();
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(dataDTO.getRuleName()).append(' ');
                            for (int i = 0; i < combineList.size(); i++) {
                                PlcAlarmPushSettingResponse.DataDTO.CombineListDTO combineListDTO = combineList.get(i);
                                stringBuilder.append(getComparatorStr(combineListDTO.getComparator(), limitTypeList)).append(' ').append(combineListDTO.getValue());
                                if (i != combineList.size() - 1) {
                                    if (combineWay == 1) {
                                        stringBuilder.append(" 且 ");
                                    } else if (combineWay == 2) {
                                        stringBuilder.append(" 或 ");
                                    }
                                }
                            }
                            holder.setText(R.id.tv_combineWay, stringBuilder.toString());
                        }

                    }


                    // An empty or null group name is shown as "--".
                    String groupName = dataDTO.getGroupName();
                    if (TextUtils.isEmpty(groupName)) {
                        groupName = "--";
                    }

                    TextView tv_alarm_group = (TextView) holder.getView(R.id.tv_alarm_group);
                    tv_alarm_group.setText(groupName);
                    // The group cell works even when setStatus is not 1, because only the two
                    // buttons are disabled. Tapping it fetches the groups again before showing the
                    // picker.
                    tv_alarm_group.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectPlcRuleGroup(tv_alarm_group, dataDTO);
                        }
                    });
                }
            };
            lv_alarm.setAdapter(commonAdapter);
        }
        // Must be set before initData, whose guard returns early while it is false.
        isPrepared = true;
        initData();
        return view;
    }

    @Override
    public void initData() {
        // Starts loading only when the view exists, the fragment is visible and nothing has loaded
        // yet. Every other call does nothing, so repeated lazyLoad calls are harmless.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        queryDictByType();
    }

    @Override
    public void lazyLoad() {
        initData();
    }

    @Override
    public void onDestroy() {
        // Stops a later initData call on this instance from starting requests after destruction.
        isPrepared = false;
        super.onDestroy();
    }

    /**
     * First step of the load chain. The dictionary must be present before rows render, or the
     * comparator labels come out empty. Only its success path requests parameters and rules.
     */
    public void queryDictByType() {
        paramsMap.clear();
        paramsMap.put("dataType", "COMPARISON_OPERATORS");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status sends the user to log in again. Other HTTP errors only hide the
                // loading indicator.
                if (httpResponse.code() == 401) {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // Parses the envelope first to read the code. A non-zero code shows the server
                // message and ends the chain.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    List<DictListResponse.DataBean> data = JsonUtils.fromJson(result, DictListResponse.class).getData();
                    // Rebuilds the dictionary and its label list together so their indices stay
                    // aligned.
                    limitTypeList.clear();
                    limitTypeList.addAll(data);
                    limitTypeStrList.clear();
                    for (DictListResponse.DataBean dataBean : limitTypeList) {
                        limitTypeStrList.add(dataBean.getLabel());

                    }
                    // Both follow-up requests start one after the other. Each first clears the
                    // shared paramsMap and refills it with the same deviceId.
                    getPlcAlarmPushWriteParamList();

                    getPlcAlarmPushSettingList();

                }
            }
        });
    }


    /**
     * Loads the parameters that an alarm rule can be written against. They fill the picker in the
     * edit dialog.
     */
    public void getPlcAlarmPushWriteParamList() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getPlcAlarmPushWriteParamList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    PlcParamListResponse plcParamListResponse = JsonUtils.fromJson(result, PlcParamListResponse.class);
                    List<PlcParamListResponse.DataBean> data = plcParamListResponse.getData();
                    paramList.clear();
                    paramStrList.clear();
                    // A null or empty data list leaves both parameter lists empty. The dialog's
                    // parameter picker then has no entries.
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            // This local variable shadows the field while inside the loop.
                            // Appending therefore needs the explicit outer-class reference.
                            List<PlcParamListResponse.DataBean.ParamListBean> paramList = data.get(i).getParamList();
                            if (paramList != null && paramList.size() > 0) {
                                PlcPushAlarmSettingFragment.this.paramList.addAll(paramList);
                            }
                        }

                        // Runs outside the loop, so paramList here is the field again. Names are
                        // taken from the full flattened list in order.
                        for (PlcParamListResponse.DataBean.ParamListBean paramListBean : paramList) {
                            paramStrList.add(paramListBean.getParamName());
                        }

                    }

                }
            }
        });
    }

    /**
     * Replaces the shown rules with the server's copy. Rules added in the dialog but not yet saved
     * are dropped whenever this succeeds.
     */
    private void getPlcAlarmPushSettingList() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getPlcAlarmPushSettingList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    PlcAlarmPushSettingResponse plcAlarmPushSettingResponse = JsonUtils.fromJson(result, PlcAlarmPushSettingResponse.class);
                    // A null data field leaves the list empty, which still counts as a successful
                    // load.
                    alarmRuleList.clear();
                    if (plcAlarmPushSettingResponse.getData() != null) {
                        alarmRuleList.addAll(plcAlarmPushSettingResponse.getData());
                    }
                    // Marked only on success. A failed or rejected rule request leaves it false,
                    // so a later initData retries the whole chain from the dictionary.
                    mHasLoadedOnce = true;
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends each rule reduced to paramId, comparator, type and value. Other fields of the rows are
     * not part of this request.
     */
    private void insertAlarmRuleList() {
        List<PlcAlarmPushSettingBean> insertAlarmRuleList = new ArrayList<>();
        for (int i = 0; i < alarmRuleList.size(); i++) {
            PlcAlarmPushSettingBean plcAlarmPushSettingBean = new PlcAlarmPushSettingBean();
            plcAlarmPushSettingBean.setParamId(alarmRuleList.get(i).getParamId());
            plcAlarmPushSettingBean.setComparator(alarmRuleList.get(i).getComparator());
            plcAlarmPushSettingBean.setType(alarmRuleList.get(i).getType());
            plcAlarmPushSettingBean.setValue(alarmRuleList.get(i).getValue());
            insertAlarmRuleList.add(plcAlarmPushSettingBean);
        }
        // Uses the object-valued map because the list is sent as objects, while the other requests
        // send string parameters.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("list", insertAlarmRuleList);
        APIAction.insertPlcAlarmRuleList(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown on both success and failure. Only code 0 reloads the
                // rule list.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    getPlcAlarmPushSettingList();
                }
            }
        });
    }

    /**
     * type 1 adds the given new rule to the list on OK. type 2 pre-fills the fields from an
     * existing rule and edits it in place. Either way the change stays local until Save.
     */
    private void showEditDialog(int type, PlcAlarmPushSettingResponse.DataDTO dataDTO) {
        // Clears a previous dialog's pick. On OK, a null value means the rule keeps the parameter
        // fields it already had.
        selectParam = null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_plc_alarm_setting_item, null);
        TextView tv_param = view.findViewById(R.id.tv_param);
        TextView tv_comparator = view.findViewById(R.id.tv_comparator);
        tv_param.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker position indexes paramList directly. This relies on paramStrList and
                // paramList being in the same order.
                PickerUtils.onSinglePicker(mActivity, tv_param, paramStrList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int position, String selStr) {
                        tv_param.setText(selStr);
                        selectParam = paramList.get(position);
                    }
                });
            }
        });
        tv_comparator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only writes the chosen label into the text view. The numeric code is worked out
                // from that text when OK is pressed.
                PickerUtils.onSinglePickerString(mActivity, tv_comparator, limitTypeStrList);
            }
        });
        EditText et_value = view.findViewById(R.id.et_value);
        // In edit mode the comparator is shown through the dictionary label. The OK handler must
        // then recognise that label text.
        if (type == 2) {
            tv_param.setText(dataDTO.getParamName());
            String comparatorStr = getComparatorStr(dataDTO.getComparator(), limitTypeList);
            tv_comparator.setText(comparatorStr);
            et_value.setText(dataDTO.getValue());
        }
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // Builds and shows the dialog before its window is resized. The width is set to 80% of the
        // display width, so a 1080-pixel-wide display gives 864.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display defaultDisplay = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) ((double) defaultDisplay.getWidth() * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: parameter text, then comparator text, then a
                // numeric value. Only the first failing check shows its message.
                String selectParamStr = tv_param.getText().toString();
                if (!TextUtils.isEmpty(selectParamStr)) {
                    String selectComparatorStr = tv_comparator.getText().toString();
                    if (!TextUtils.isEmpty(selectComparatorStr)) {
                        String value = et_value.getText().toString();
                        // A non-numeric or empty value keeps the dialog open and changes nothing.
                        if (!FormatCheckUtil.isNumber(value)) {
                            Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                        } else {
                            Integer comparator = null;
                            // Maps the comparator text to the stored code: = to 1, >= to 2, <= to
                            // 3, < to 4, > to 5, != to 6. Text matching none of these leaves
                            // comparator null, and null is stored on the rule.
                            switch (selectComparatorStr) {
                                case "=":
                                    comparator = 1;
                                    break;
                                case ">":
                                    comparator = 5;
                                    break;
                                case "<":
                                    comparator = 4;
                                    break;
                                case ">=":
                                    comparator = 2;
                                    break;
                                case "<=":
                                    comparator = 3;
                                    break;
                                case "!=":
                                    comparator = 6;
                                    break;
                            }
                            // Copies name, code and id from the picked parameter only when one was
                            // picked in this dialog.
                            if (selectParam != null) {
                                dataDTO.setParamName(selectParam.getParamName());
                                dataDTO.setParamCode(selectParam.getParamCode());
                                dataDTO.setParamId(selectParam.getId());
                            }
                            dataDTO.setComparator(comparator);
                            dataDTO.setValue(value);
                            // Only add mode marks the rule as type "1" and appends it. Edit mode
                            // changed the existing row object already, so redrawing is enough.
                            if (type == 1) {
                                dataDTO.setType("1");
                                alarmRuleList.add(dataDTO);
                            }
                            commonAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    } else {
                        Toast.makeText(mContext, "请选择运算符！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请选择参数！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Fetches the device's notification groups each time and lets the user pick one for this rule.
     */
    private void selectPlcRuleGroup(TextView tv_alarm_group, PlcAlarmPushSettingResponse.DataDTO dataDTO) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectPlcRuleGroup(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    PlcPushSettingListResponse plcPushSettingListResponse = JsonUtils.fromJson(result, PlcPushSettingListResponse.class);
                    pushGroupList.clear();
                    pushGroupStrList.clear();
                    if (plcPushSettingListResponse.getData() != null) {
                        pushGroupList.addAll(plcPushSettingListResponse.getData());
                        for (PlcPushSettingListResponse.DataDTO pushGroup : pushGroupList) {
                            pushGroupStrList.add(pushGroup.getGroupName());
                        }
                        if (pushGroupList.size() > 0) {
                            // The picker is shown only when at least one group exists. Its
                            // position indexes pushGroupList, which is in the same order as
                            // pushGroupStrList.
                            PickerUtils.onSinglePicker(mActivity, tv_alarm_group, pushGroupStrList, new PickerUtils.MyPickClickListener2() {
                                @Override
                                public void onPickClick(int position, String selStr) {
                                    dataDTO.setGroupName(selStr);
                                    // The chosen group is written into the row object first, then
                                    // the rule is sent to the server.
                                    dataDTO.setGroupId(pushGroupList.get(position).getRuleGroupId());
                                    updateAlarmRule(dataDTO);
                                }
                            });
                        } else {
                            // Both an empty list and a null data field show the same prompt to add
                            // a notification group first.
                            Toast.makeText(mContext, "请先添加通知分组", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "请先添加通知分组", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Sends the whole rule object as JSON, unlike Save, which sends a reduced list for the device.
     */
    private void updateAlarmRule(PlcAlarmPushSettingResponse.DataDTO dataDTO) {
        Gson gson = new Gson();
        String s = gson.toJson(dataDTO);
        APIAction.updatePlcAlarmRule(mContext, mOkHttpHelper, s, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // Shows the server message in all cases. On code 0 it reloads the rules, which
                // replaces any unsaved local additions.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    getPlcAlarmPushSettingList();
                }
            }
        });
    }

    /**
     * Linear search of the dictionary for an entry whose dataValue equals the comparator. For
     * example, a comparator of 2 returns the label of the entry whose dataValue is 2.
     */
    public static String getComparatorStr(Integer comparator, List<DictListResponse.DataBean> limitTypeList) {
        if (comparator != null) {
            for (DictListResponse.DataBean dataBean : limitTypeList) {
                if (dataBean.getDataValue() == comparator.intValue()) {
                    return dataBean.getLabel();
                }
            }
        }
        // A null comparator, an empty dictionary or no matching entry all give an empty string
        // rather than null.
        return "";
    }

}
