/*
 * Builds the screen for creating a backup report from a report name, a report type, a frequency,
 * selected devices and receivers, then submits it to the server. onCreate binds the views, wires
 * every click handler and adapter in initView, then starts two dictionary queries that fill the
 * type and frequency pickers and preselect their first entries. Picker choices and returned
 * sub-screen results accumulate in backupData, devicesList and receiverList. Saving validates the
 * name, devices and receivers in that order before insertBackupInfo sends them. On success it sets
 * the "addBackup" preference flag and closes.
 */
package com.torritro.f.ch.backup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityBackupAddBinding;
import com.torritro.f.ch.databinding.FragmentBackupSettingBinding;
import com.torritro.f.ch.network.newModel.BackupListResponse;
import com.torritro.f.ch.network.newModel.BackupTypeListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceBeanNew;
import com.torritro.f.ch.network.newModel.FrequencyTypeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * @description 新增备份
 */
public class BackupAddActivity extends BaseActivity {
    /**
     * These view fields are filled from the data-binding object in onCreate, so they are only
     * non-null once that assignment has run.
     */
    NavigationBar nav_bar;
    
    TextView tv_type;
    
    ContainsEmojiEditText et_name;
    
    TextView tv_frequencyType;
    
    TextView tv_select_device;
    
    RecyclerView rv_device;
    
    TextView tv_add_receiver;
    
    RecyclerView rv_receiver;
    
    Button btn_save;
    
    /**
     * Holds the choices made on this screen; pickers and the dictionary defaults write into it,
     * and insertBackupInfo reads the name and both type values from it.
     */
    private BackupListResponse.DataBean.ListBean backupData = new BackupListResponse.DataBean.ListBean();
    
    private CommonRecycleAdapter<BackupListResponse.DataBean.ListBean.ReceiverListBean> receiverAdapter;
    /**
     * This is the list object given to receiverAdapter, so results are copied into it in place
     * instead of replacing the reference.
     */
    private List<BackupListResponse.DataBean.ListBean.ReceiverListBean> receiverList = new ArrayList<>();
    
    private CommonRecycleAdapter<DeviceBeanNew> devicesAdapter;
    /**
     * Same in-place rule as receiverList, for the list given to devicesAdapter.
     */
    private List<DeviceBeanNew> devicesList = new ArrayList<>();
    
    /**
     * The two request codes let onActivityResult tell a device-selection result from a receiver
     * result.
     */
    private static final int REQUEST_CODE_SELECT_DEVICE = 201;
    
    private static final int REQUEST_CODE_ADD_RECEIVER = 202;
    
    /**
     * 报表类型
     */
    private List<String> typeList = new ArrayList<>();
    
    /**
     * Parallel to typeList: typeList holds each entry's label in the same order, so a picker
     * position indexes both lists.
     */
    private List<BackupTypeListResponse.DataBean> typeBeanList = new ArrayList<>();
    
    /**
     * 频率类型
     */
    private List<String> frequencyTypeList = new ArrayList<>();
    
    /**
     * Parallel to frequencyTypeList in the same way, built from the same server response.
     */
    private List<FrequencyTypeListResponse.DataBean> frequencyTypeBeanList = new ArrayList<>();
    
    
    /**
     * Sets up both lists and every click handler; it must run before the dictionary queries, whose
     * callbacks write to tv_type and tv_frequencyType.
     */
    private void initView() {
        nav_bar.setTitleString(getString(R.string.title_add_backup));
        // Each selected-device row shows the device name and a delete icon that asks for
        // confirmation first.
        devicesAdapter = new CommonRecycleAdapter<DeviceBeanNew>(mContext, R.layout.item_backup_device_selected, devicesList) {
            @Override
            public void convert(ViewHolderRecycle holder, DeviceBeanNew devicesBean) {
                holder.setText(R.id.tv_name, devicesBean.getDeviceName());
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.logger_nearby_foot_delete)
                                .content(R.string.dialog_delete_content)
                                .positiveText(R.string.label_confirm)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        // Removes the bound bean from the shared list and redraws
                                        // the whole list, as no item position is tracked.
                                        devicesList.remove(devicesBean);
                                        devicesAdapter.notifyDataSetChanged();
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
        rv_device.addItemDecoration(new SimpleDividerItemDecoration(mContext, 1));
        rv_device.setAdapter(devicesAdapter);
        
        // Each receiver row shows name, phone and email with localized labels, plus delete and
        // edit icons.
        receiverAdapter = new CommonRecycleAdapter<BackupListResponse.DataBean.ListBean.ReceiverListBean>(mContext, R.layout.item_backup_receiver_selected, receiverList) {
            @Override
            public void convert(ViewHolderRecycle holder, BackupListResponse.DataBean.ListBean.ReceiverListBean receiverBean) {
                holder.setText(R.id.tv_name, getString(R.string.email_push_receiver) + "：" + receiverBean.getReceiverName());
                holder.setVisibility(R.id.tv_phone, View.VISIBLE);
                holder.setText(R.id.tv_phone, getString(R.string.sms_phone_number) + "：" + receiverBean.getReceiverPhone());
                holder.setText(R.id.tv_email, getString(R.string.email_push_address) + "：" + receiverBean.getReceiverEmail());
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.logger_nearby_foot_delete)
                                .content(R.string.content_delete_receiver)
                                .positiveText(R.string.label_confirm)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        receiverList.remove(receiverBean);
                                        receiverAdapter.notifyDataSetChanged();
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
                holder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BackupReceiverActivity.class);
                        // Editing sends the whole receiver list plus the row's adapter position as
                        // "currentId"; the result comes back as a full list under
                        // REQUEST_CODE_ADD_RECEIVER, the same path as adding.
                        intent.putExtra("receiver", (Serializable) receiverList);
                        intent.putExtra("currentId",holder.getAdapterPosition());
                        startActivityForResult(intent, REQUEST_CODE_ADD_RECEIVER);
                    }
                });
            }
        };
        rv_receiver.addItemDecoration(new SimpleDividerItemDecoration(mContext, 1));
        rv_receiver.setAdapter(receiverAdapter);
        
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker only opens once queryReportType has filled typeList; before that, or
                // if the server sent no entries, a no-data toast is shown instead.
                if (typeList.size() > 0) {
                    PickerUtils.onSinglePicker(BackupAddActivity.this, tv_type, typeList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String text) {
                            tv_type.setText(text);
                            // The picker position maps straight into typeBeanList because typeList
                            // was built from it in order; for example picking the second label
                            // stores typeBeanList.get(1).getDataValue().
                            backupData.setReportType(typeBeanList.get(position).getDataValue());
                            backupData.setReportTypeName(text);
                        }
                    });
                } else {
                    Toast.makeText(mContext, R.string.tv_no_data, Toast.LENGTH_SHORT).show();
                }
            }
        });
        
        //频率类型
        tv_frequencyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (frequencyTypeList.size() > 0) {
                    // Same guard and position mapping as the report type picker, using the
                    // frequency lists.
                    PickerUtils.onSinglePicker(BackupAddActivity.this, tv_frequencyType, frequencyTypeList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String text) {
                            tv_frequencyType.setText(text);
                            backupData.setFrequencyType(frequencyTypeBeanList.get(position).getDataValue());
                            backupData.setFrequencyTypeName(text);
                        }
                    });
                } else {
                    Toast.makeText(mContext, R.string.tv_no_data, Toast.LENGTH_SHORT).show();
                }
            }
        });
        
        tv_select_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BackupSelectDeviceListActivity.class);
                // Passes the current selection so the picker screen can start from it; the chosen
                // list returns under "deviceList".
                intent.putExtra("deviceList", (Serializable) devicesList);
                startActivityForResult(intent, REQUEST_CODE_SELECT_DEVICE);
            }
        });
        
        tv_add_receiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BackupReceiverActivity.class);
                // Passes the current receivers; the screen returns the full updated list under
                // "receiver".
                intent.putExtra("receiver", (Serializable) receiverList);
                startActivityForResult(intent, REQUEST_CODE_ADD_RECEIVER);
            }
        });
        
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed before checking, so "  Weekly  " becomes "Weekly" (6
                // characters) and passes, while blank input or 21 or more characters is rejected.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name) || name.length() > 20) {
                    Toast.makeText(mContext, R.string.toast_input_report_name_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                backupData.setReportName(name);
                
                // Checks run in order name, devices, receivers, and the first one that fails shows
                // its toast and stops the save.
                if (devicesList.size() < 1) {
                    Toast.makeText(mContext, R.string.toast_select_device, Toast.LENGTH_SHORT).show();
                    return;
                }
                
                if (receiverList.size() < 1) {
                    Toast.makeText(mContext, R.string.toast_please_add_receiver, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reaching this call guarantees at least one device, which insertBackupInfo's id
                // joining relies on.
                insertBackupInfo();
            }
        });
    }
    
    /**
     * 添加备份
     */
    public void insertBackupInfo() {
        // Sends the report name, both type values, a comma-joined device id string and the
        // receiver objects as one request; the shared paramsObjectMap is cleared first so no keys
        // from an earlier call carry over.
        paramsObjectMap.clear();
        paramsObjectMap.put("reportName", backupData.getReportName());
        paramsObjectMap.put("reportType", backupData.getReportType());
        paramsObjectMap.put("frequencyType", backupData.getFrequencyType());
        // Each id is followed by a comma, then the final comma is cut off; ids 5 and 9 give "5,9,"
        // and then "5,9". With an empty list the end index would be -1, hence the precondition of
        // at least one device.
        StringBuilder sb = new StringBuilder();
        for (DeviceBeanNew dn : devicesList) {
            sb.append(dn.getId())
                    .append(",");
        }
        String deviceIds = sb.toString();
        deviceIds = deviceIds.substring(0, deviceIds.length() - 1);
        paramsObjectMap.put("deviceIds", deviceIds);
        // Receivers go in as the list of objects itself, not as a joined string like deviceIds.
        paramsObjectMap.put("receiverList", receiverList);
        APIAction.insertBackupInfo(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
            
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
            
            @Override
            public void onSuccess(Response httpResponse, String response) {
                AppLogger.i(TAG, "onSuccess,result->" + response);
                // The server message is always shown; only code 0 marks the add as done through
                // the "addBackup" preference flag and closes the screen, so on any other code the
                // form stays for another try.
                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(mContext, "addBackup", true);
                    finish();
                }
            }
            
            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // An HTTP 401 response leads to relogin; other errors are only logged.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_ADD_RECEIVER) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("receiver")) {
                    List<BackupListResponse.DataBean.ListBean.ReceiverListBean> result = (List<BackupListResponse.DataBean.ListBean.ReceiverListBean>) bundle.getSerializable("receiver");
                    // Clearing and refilling keeps the same list object the adapter was built
                    // with, so notifyDataSetChanged shows the new entries.
                    receiverList.clear();
                    receiverList.addAll(result);
                    receiverAdapter.notifyDataSetChanged();
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            } else if (requestCode == REQUEST_CODE_SELECT_DEVICE) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("deviceList")) {
                    List<DeviceBeanNew> deviceList = (List<DeviceBeanNew>) bundle.getSerializable("deviceList");
                    // Same in-place refill for devices, so devicesAdapter keeps drawing from the
                    // list it was given.
                    devicesList.clear();
                    devicesList.addAll(deviceList);
                    devicesAdapter.notifyDataSetChanged();
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            }
            
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Most form views live in the included setting layout, reached through its own nested
        // binding.
        ActivityBackupAddBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_backup_add);
        nav_bar = binding.navBar;
        FragmentBackupSettingBinding bindingFragmentBackupSetting = binding.bindingFragmentBackupSetting;
        tv_type = bindingFragmentBackupSetting.tvType;
        et_name = bindingFragmentBackupSetting.etName;
        tv_frequencyType = bindingFragmentBackupSetting.tvFrequencyType;
        tv_select_device = bindingFragmentBackupSetting.tvSelectDevice;
        rv_device = bindingFragmentBackupSetting.rvDevice;
        tv_add_receiver = bindingFragmentBackupSetting.tvAddReceiver;
        rv_receiver = bindingFragmentBackupSetting.rvReceiver;
        btn_save = bindingFragmentBackupSetting.btnSave;
        // initView comes first so adapters and listeners exist before the asynchronous queries can
        // deliver results.
        initView();
        queryReportType();
        queryFrequencyType();
    }
    
    /**
     * 查询频率类型
     */
    public void queryFrequencyType() {
        paramsMap.clear();
        // paramsMap is shared with queryReportType; each query clears it and sets its own
        // dataType.
        paramsMap.put("dataType", "FREQUENCY_TYPE");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }
            
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Each outcome, failure, success or error, removes the loading indicator added in
                // onRequestBefore.
                removeLoad();
            }
            
            @Override
            public void onSuccess(Response httpResponse, String response) {
                AppLogger.i(TAG, "onSuccess,result->" + response);
                removeLoad();
                // The reply is parsed first as a BaseResponse to check the code, and parsed again
                // as the typed list response only when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FrequencyTypeListResponse result = JsonUtils.fromJson(response, FrequencyTypeListResponse.class);
                    // Both lists are rebuilt together so they stay the same length and order.
                    frequencyTypeBeanList.clear();
                    frequencyTypeBeanList.addAll(result.getData());
                    frequencyTypeList.clear();
                    for (FrequencyTypeListResponse.DataBean dataBean : frequencyTypeBeanList) {
                        frequencyTypeList.add(dataBean.getLabel());
                    }
                    // Preselects the first frequency value so a save made without opening the
                    // picker still carries a frequency; only the value is stored, the name is set
                    // by the picker.
                    if (frequencyTypeList.size() > 0) {
                        tv_frequencyType.setText(frequencyTypeList.get(0));
                        backupData.setFrequencyType(frequencyTypeBeanList.get(0).getDataValue());
                    }
                }
            }
            
            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }
    
    /**
     * 查询备份报表类别
     */
    public void queryReportType() {
        paramsMap.clear();
        paramsMap.put("dataType", "BACKUP_REPORT_TYPE");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
            
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
            
            @Override
            public void onSuccess(Response httpResponse, String response) {
                AppLogger.i(TAG, "onSuccess,result->" + response);
                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    BackupTypeListResponse result = JsonUtils.fromJson(response, BackupTypeListResponse.class);
                    typeBeanList.clear();
                    typeBeanList.addAll(result.getData());
                    typeList.clear();
                    for (BackupTypeListResponse.DataBean dataBean : typeBeanList) {
                        typeList.add(dataBean.getLabel());
                    }
                    // Preselecting the first type means the type field is only empty when the
                    // server returns no entries or the query fails.
                    if (typeList.size() > 0) {
                        tv_type.setText(typeList.get(0));
                        backupData.setReportType(typeBeanList.get(0).getDataValue());
                    }
                }
            }
            
            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
