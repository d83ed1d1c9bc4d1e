/*
 * Shows a device's PLC alarm rules as a list, and lets the user add or edit them in
 * PlcAddAlarmSettingMNActivity or delete them after a confirmation dialog. Loading is lazy:
 * initData is called from both lazyLoad and onCreateView and only proceeds once the view is built
 * and the fragment is visible. It first fetches the comparison-operator dictionary into
 * limitTypeList and, only on success, fetches the rule list into alarmRuleList. Both lists are
 * shared by reference with the row adapter, so each response refills them in place and then calls
 * notifyDataSetChanged. A RESULT_OK from the add or edit screen triggers a fresh fetch of the
 * rules.
 */
package com.torritro.f.ch.plc.pushSetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.FragmentDevicePushSettingAlarmPlcMnBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.PlcAlarmPushSettingResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class PlcPushAlarmSettingMNFragment extends LazyBaseFragment {
    ListView lv_alarm;
    Button btn_add;
    Button btn_save;
    /**
     * Used for both the add and the edit launches; onActivityResult does not compare it, so a
     * RESULT_OK from either screen reloads the list.
     */
    private static final int REQUEST_CODE_ADD_ALARM = 100;
    private long deviceId;
    /**
     * A value of 1 enables the add and save buttons; any other value disables them and dims them
     * to 30% alpha.
     */
    private int setStatus;
    /**
     * Handed to the adapter by reference and only cleared, refilled or shrunk in place, so the
     * adapter shows each change after notifyDataSetChanged.
     */
    private List<PlcAlarmPushSettingResponse.DataDTO> alarmRuleList = new ArrayList<>();
    /**
     * Filled by queryDictByType before the rule list is requested, so rows are rendered with the
     * comparator entries already present.
     */
    private List<DictListResponse.DataBean> limitTypeList = new ArrayList<>();
    private CommonAdapter<PlcAlarmPushSettingResponse.DataDTO> commonAdapter;

    /**
     * Set true at the end of onCreateView, after the adapter exists, and false in onDestroy;
     * initData refuses to start requests while it is false.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    /**
     * Kept across onCreateView calls so the binding, listeners and adapter are built only once per
     * fragment instance.
     */
    private View view;

//Fragment获取，传入参数
    public static PlcPushAlarmSettingMNFragment getInstance(long deviceId,int setStatus) {
        // The values go through the arguments Bundle, and onCreate reads them back from it.
        PlcPushAlarmSettingMNFragment sf = new PlcPushAlarmSettingMNFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId",deviceId);
        bundle.putInt("setStatus",setStatus);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void lazyLoad() {
        // Shares the guards in initData, so a call here before the view is built does nothing.
        initData();
    }
    @Override
    public void initData() {
        // Whichever of lazyLoad or onCreateView runs last, with the view prepared and the fragment
        // visible, is the call that starts the requests.
        if (!this.isPrepared || !this.isVisible || this.mHasLoadedOnce) {
            return;
        }
        // The comparator dictionary is loaded first; the rule list is requested once it arrives
        queryDictByType();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes creation through getInstance; without arguments getArguments returns null and
        // these reads throw.
        deviceId = getArguments().getLong("deviceId");
        setStatus = getArguments().getInt("setStatus");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.view == null) {
            this.view = inflater.inflate(R.layout.fragment_device_push_setting_alarm_plc_mn, (ViewGroup) null);
            FragmentDevicePushSettingAlarmPlcMnBinding binding = FragmentDevicePushSettingAlarmPlcMnBinding.bind(this.view);
            lv_alarm=binding.lvAlarm;
            btn_add=binding.btnAdd;
            btn_save=binding.btnSave;
            // The buttons are enabled only when setStatus is 1; the per-row edit and delete
            // actions are bound in every case.
            if(setStatus==1){
                btn_add.setEnabled(true);
                btn_save.setEnabled(true);
            }else{
                btn_add.setEnabled(false);
                btn_add.setAlpha(0.3f);
                btn_save.setEnabled(false);
                btn_save.setAlpha(0.3f);
            }
            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //新增
                    Intent intent = new Intent(mContext, PlcAddAlarmSettingMNActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    startActivityForResult(intent, REQUEST_CODE_ADD_ALARM);
                }
            });
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Binds one alarm rule per row, and renders its condition column in one of three ways
            // depending on the rule's fields.
            commonAdapter=new CommonAdapter<PlcAlarmPushSettingResponse.DataDTO>(mContext, R.layout.item_plc_push_alarm_setting_mn_new, alarmRuleList) {
                @Override
                public void convert(ViewHolder holder, final PlcAlarmPushSettingResponse.DataDTO dataDTO) {
                    // The row number is 1-based, so position 0 shows "1".
                    holder.setText(R.id.tv_number,String.valueOf(holder.getPosition()+1));
                    holder.setText(R.id.tv_alarmName,dataDTO.getRuleName());
                    holder.setText(R.id.tv_paramName,dataDTO.getParamName());
                    String paramBitIndex = dataDTO.getParamBitIndex();
                    // A null or empty bit index shows the fixed label 全部.
                    holder.setText(R.id.tv_paramBitIndex,TextUtils.isEmpty(paramBitIndex)?"全部":paramBitIndex);

                    String regName = dataDTO.getRegName();
                    String subAddress = dataDTO.getSubAddress();
                    String refParamName = dataDTO.getRefParamName();
                    // A null reference name is replaced with "" so the single-condition text does
                    // not end in "null".
                    if (TextUtils.isEmpty(refParamName)) {
                        refParamName="";
                    }
                    // When both the register name and the sub-address are set, the value is shown
                    // as a switch state: an empty value or "0" gives OFF, while any other value,
                    // such as "1", gives ON.
                    if (!TextUtils.isEmpty(regName) && !TextUtils.isEmpty(subAddress)) {
                        String value = dataDTO.getValue();
                        if (TextUtils.isEmpty(value) || value.equals("0")) {
                            holder.setText(R.id.tv_refParamName, "OFF");
                        } else {
                            holder.setText(R.id.tv_refParamName, "ON");
                        }
                    } else {
                        // With combineWay 0, the text is the comparator text, a space, the value
                        // and the reference name; a value of 50 with an empty reference name gives
                        // "<comparator text> 50".
                        int combineWay = dataDTO.getCombineWay();
                        if (combineWay == 0) {
                            holder.setText(R.id.tv_refParamName, PlcPushAlarmSettingFragment.getComparatorStr(dataDTO.getComparator(),limitTypeList) + " " + dataDTO.getValue() + refParamName);
                        } else {
                            // For combined rules, the text is the rule name followed by each
                            // condition. Joiners go only between conditions: 且 for combineWay 1, 或
                            // for 2, and nothing for other values. For example, two conditions
                            // with way 1 give "Name <cmp> 10 且 <cmp> 20".
                            List<PlcAlarmPushSettingResponse.DataDTO.CombineListDTO> combineList = dataDTO.getCombineList();
                            StringBuilder refParamValue = new StringBuilder();
                            refParamValue.append(dataDTO.getRuleName());
                            refParamValue.append(" ");
                            for (int i = 0; i < combineList.size(); i++) {
                                PlcAlarmPushSettingResponse.DataDTO.CombineListDTO bean = combineList.get(i);
                                refParamValue.append(PlcPushAlarmSettingFragment.getComparatorStr(bean.getComparator(),limitTypeList));
                                refParamValue.append(" ");
                                refParamValue.append(bean.getValue());
                                if (i != combineList.size() - 1) {
                                    if (combineWay == 1) {
                                        refParamValue.append(" 且 ");
                                    } else if (combineWay == 2) {
                                        refParamValue.append(" 或 ");
                                    }
                                }
                            }
                            holder.setText(R.id.tv_refParamName, refParamValue.toString());
                        }
                    }
                    String groupName = dataDTO.getGroupName();
                    // A null or empty group name shows "--".
                    holder.setText(R.id.tv_alarm_group,TextUtils.isEmpty(groupName)?"--":groupName);
                    holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Edit reuses the add screen, passes the rule under the "data" extra
                            // and uses the same request code, so a successful save reloads the
                            // list.
                            Intent intent = new Intent(mContext, PlcAddAlarmSettingMNActivity.class);
                            intent.putExtra("deviceId", deviceId);
                            intent.putExtra("data", dataDTO);
                            startActivityForResult(intent, REQUEST_CODE_ADD_ALARM);
                        }
                    });
                    holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The delete request is sent only from the positive button; cancel
                            // just closes the dialog.
                            new MaterialDialog.Builder(mContext).title(R.string.logger_nearby_foot_delete).content("确定要删除该设置吗？")
                                    .positiveText(R.string.label_confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            dialog.dismiss();
                                            deletePlcAlarmRule(dataDTO);
                                        }
                                    })
                                    .negativeText(R.string.label_cancel)
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    });
                }
            };
            lv_alarm.setAdapter(commonAdapter);
        }
        // Marked prepared only after the view and adapter exist, then initData is retried in case
        // the fragment is already visible.
        isPrepared = true;
        initData();
        return this.view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Any OK result refetches the rules from the server; a cancelled result is only logged.
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            getPlcAlarmPushSettingList();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG,"RESULT_CANCELED!");
        }
    }

    @Override
    public View initView() {
        // The view is built in onCreateView instead, so this returns nothing.
        return null;
    }

    private void getPlcAlarmPushSettingList() {
        // paramsMap is shared by all requests, so it is cleared first to drop keys such as
        // dataType left by the dictionary request.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getPlcAlarmPushSettingList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Each callback path that follows calls removeLoad, which balances this addLoad.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String resp) {
                AppLogger.i(TAG, "onSuccess,result->" + resp);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(resp, BaseResponse.class);
                // A non-zero code shows the server message and leaves the current list untouched.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The body is parsed a second time, as the typed response, only after the generic
                // code check passes.
                PlcAlarmPushSettingResponse settingList = JsonUtils.fromJson(resp, PlcAlarmPushSettingResponse.class);
                // The list is cleared before null data is checked, so a response without data
                // empties the list.
                alarmRuleList.clear();
                if (settingList.getData() != null) {
                    alarmRuleList.addAll(settingList.getData());
                }
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only HTTP 401 leads to a new login; other errors just close the loading
                // indicator.
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

    private void deletePlcAlarmRule(PlcAlarmPushSettingResponse.DataDTO dto) {
        // The rule id is sent as a "pk=" string, so id 12 becomes "pk=12".
        String pk = "pk=" + dto.getId();
        APIAction.deletePlcAlarmRule(mContext, mOkHttpHelper, pk, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String resp) {
                AppLogger.i(TAG, "onSuccess,result->" + resp);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(resp, BaseResponse.class);
                // The server message is shown whether or not the deletion succeeded.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() != 0) {
                    return;
                }
                // On success, the row's object is removed from the shared list and the view is
                // redrawn without refetching.
                alarmRuleList.remove(dto);
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing the flag stops initData from starting requests after destruction.
        isPrepared = false;
        super.onDestroy();
    }

    public void queryDictByType() {
        paramsMap.clear();
        // Requests the comparison-operator entries used to turn each rule's comparator into
        // display text.
        paramsMap.put("dataType", "COMPARISON_OPERATORS");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String resp) {
                AppLogger.i(TAG, "onSuccess,result->" + resp);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(resp, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                DictListResponse dictListResponse = JsonUtils.fromJson(resp, DictListResponse.class);
                List<DictListResponse.DataBean> data = dictListResponse.getData();
                // The dictionary is replaced rather than appended to, so repeated loads do not
                // duplicate entries.
                limitTypeList.clear();
                limitTypeList.addAll(data);
                // The rule list is requested only from here during initial loading, so if the
                // dictionary request fails the rules never load.
                getPlcAlarmPushSettingList();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }
}
