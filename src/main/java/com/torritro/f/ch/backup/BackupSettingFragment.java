/*
 * Lets the user edit an existing backup report record (its type, name, frequency, covered devices
 * and receivers) and sends the edits to the server. The record arrives serialized in the fragment
 * arguments through getInstance. onCreateView unpacks it, binds the two lists to their adapters,
 * fills the text fields and starts two dictionary queries that supply the type and frequency
 * picker options. Devices and receivers are edited in child activities started for a result, and
 * onActivityResult copies the returned lists into the same list objects the adapters show. Save
 * validates the name and both list sizes, then updateBackupInfo posts everything and closes the
 * host activity when the server answers with code 0.
 */
package com.torritro.f.ch.backup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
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
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class BackupSettingFragment extends BaseFragment {
    /**
     * Holds the inflated root so that onCreateView builds the screen only once per fragment
     * instance; later calls return the same view without rereading arguments or repeating the
     * queries.
     */
    private View view;

    TextView tv_type;
    ContainsEmojiEditText et_name;
    TextView tv_frequencyType;
    TextView tv_select_device;
    RecyclerView rv_device;
    TextView tv_add_receiver;
    RecyclerView rv_receiver;
    Button btn_save;

    /**
     * Request codes that onActivityResult uses to tell a returned receiver list from a returned
     * device list.
     */
    private static final int REQUEST_CODE_ADD_RECEIVER = 202;
    private static final int REQUEST_CODE_SELECT_DEVICE = 201;

    /**
     * The adapter is built over this exact list object, so later updates must change the list in
     * place rather than replace it.
     */
    private CommonRecycleAdapter<BackupListResponse.DataBean.ListBean.ReceiverListBean> receiverAdapter;
    /**
     * When the record carries a receiver list, onCreateView assigns that list here, so edits made
     * through this field also change the list inside backupData.
     */
    private List<BackupListResponse.DataBean.ListBean.ReceiverListBean> receiverList = new ArrayList<>();

    private CommonRecycleAdapter<DeviceBeanNew> devicesAdapter;
    private List<DeviceBeanNew> devicesList = new ArrayList<>();

    /**
     * The picker labels and their beans are filled in the same loop order, so a picker index in
     * typeList points at the matching bean in typeBeanList.
     */
    private List<String> typeList = new ArrayList<>();
    private List<BackupTypeListResponse.DataBean> typeBeanList = new ArrayList<>();

    /**
     * Parallel lists for the frequency picker, kept index-aligned in the same way as the type
     * lists.
     */
    private List<String> frequencyTypeList = new ArrayList<>();
    private List<FrequencyTypeListResponse.DataBean> frequencyTypeBeanList = new ArrayList<>();

    /**
     * The record being edited; the picker callbacks and the save handler write their changes into
     * it, and updateBackupInfo reads them back when building the request.
     */
    private BackupListResponse.DataBean.ListBean backupData;

    /**
     * Creates the fragment with the record stored under the "backupData" argument key;
     * onCreateView reads that key back, so the fragment expects to be built through this method.
     */
    public static BackupSettingFragment getInstance(BackupListResponse.DataBean.ListBean backupData) {
        BackupSettingFragment fragment = new BackupSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("backupData",backupData);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole setup is guarded so that recreating the view hierarchy reuses the cached root
        // instead of rebinding and requerying.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_backup_setting, null);
            FragmentBackupSettingBinding binding = FragmentBackupSettingBinding.bind(view);
            tv_type = binding.tvType;
            et_name = binding.etName;
            tv_frequencyType = binding.tvFrequencyType;
            tv_select_device = binding.tvSelectDevice;
            rv_device = binding.rvDevice;
            tv_add_receiver = binding.tvAddReceiver;
            rv_receiver = binding.rvReceiver;
            btn_save = binding.btnSave;


            Bundle bundle = getArguments();
            // The record comes out of the arguments as a deserialized copy, so edits here do not
            // reach the caller's object until the server update is reloaded elsewhere.
            backupData = (BackupListResponse.DataBean.ListBean) bundle.getSerializable("backupData");
            // Null lists in the record are skipped, leaving the empty ArrayLists from the field
            // initializers so the adapters and the size checks on save always have a list to work
            // with.
            if(backupData.getReceiverList() != null){
                receiverList = backupData.getReceiverList();
            }
            if(backupData.getDevices() != null){
                devicesList = backupData.getDevices();
            }
            // initView runs before initData, and both run after the lists are chosen, because the
            // adapters must be built over the final list objects.
            initView();
            initData();

            // The two dictionary queries run asynchronously; until they succeed, the picker label
            // lists are empty.
            queryReportType();
            queryFrequencyType();
        }
        return view;
    }

    /**
     * Shows the record's current type name, report name and frequency name; the pickers later
     * overwrite the type and frequency texts with the chosen labels.
     */
    private void initData() {
        tv_type.setText(backupData.getReportTypeName());
        et_name.setText(backupData.getReportName());
        tv_frequencyType.setText(backupData.getFrequencyTypeName());
    }

    private void initView() {
        // Device rows show only the device name, and each row's delete icon asks for confirmation
        // before removing that device.
        devicesAdapter = new CommonRecycleAdapter<DeviceBeanNew>(mContext, R.layout.item_backup_device_selected, devicesList) {
            @Override
            public void convert(ViewHolderRecycle holder, final DeviceBeanNew devicesBean) {
                holder.setText(R.id.tv_name, devicesBean.getDeviceName());
                holder.getView(R.id.iv_delete).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               new MaterialDialog.Builder(mContext)
                                       .title(R.string.logger_nearby_foot_delete)
                                       .content(R.string.dialog_delete_content)
                                       .positiveText(R.string.label_confirm)
                                       .onPositive(new MaterialDialog.SingleButtonCallback() {
                                           @Override
                                           public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                               dialog.dismiss();
                                               // Removal is by object from the shared list,
                                               // followed by a full refresh, so the save check and
                                               // the deviceIds string both see the shorter list.
                                               devicesList.remove(devicesBean);
                                               devicesAdapter.notifyDataSetChanged();
                                           }
                                       })
                                       .negativeText(R.string.label_cancel)
                                       .onNegative(new MaterialDialog.SingleButtonCallback() {
                                           @Override
                                           public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                               dialog.dismiss();
                                           }
                                       })
                                       .show();
                            }
                        }
                );
            }
        };
        rv_device.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        rv_device.setAdapter(devicesAdapter);

        // Receiver rows show the name, phone and email, each prefixed with its localized label,
        // and offer delete and edit actions.
        receiverAdapter = new CommonRecycleAdapter<BackupListResponse.DataBean.ListBean.ReceiverListBean>(mContext, R.layout.item_backup_receiver_selected, receiverList) {
            @Override
            public void convert(ViewHolderRecycle holder,
                                final BackupListResponse.DataBean.ListBean.ReceiverListBean receiverBean) {
                holder.setText(R.id.tv_name, getString(R.string.email_push_receiver) +"："+ receiverBean.getReceiverName());
                holder.setText(R.id.tv_phone, getString(R.string.sms_phone_number) +"："+ receiverBean.getReceiverPhone());
                // The phone line is set visible in every row that this adapter binds.
                holder.setVisibility(R.id.tv_phone,View.VISIBLE);
                holder.setText(R.id.tv_email, getString(R.string.email_push_address) +"："+ receiverBean.getReceiverEmail());

                holder.getView(R.id.iv_delete).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               new MaterialDialog.Builder(mContext)
                                       .title(R.string.logger_nearby_foot_delete)
                                       .content(R.string.content_delete_receiver)
                                       .positiveText(R.string.label_confirm)
                                       .onPositive(new MaterialDialog.SingleButtonCallback() {
                                           @Override
                                           public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                               dialog.dismiss();
                                               // Removes the receiver object from the list shared
                                               // with backupData and refreshes all rows.
                                               receiverList.remove(receiverBean);
                                               receiverAdapter.notifyDataSetChanged();
                                           }
                                       })
                                       .negativeText(R.string.label_cancel)
                                       .onNegative(new MaterialDialog.SingleButtonCallback() {
                                           @Override
                                           public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                               dialog.dismiss();
                                           }
                                       })
                                       .show();
                            }
                        }
                );
                holder.getView(R.id.iv_edit).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, BackupReceiverActivity.class);
                                intent.putExtra("receiver", (Serializable) receiverList);
                                // The position is read when the icon is clicked, not when the row
                                // is bound, so it reflects any deletions made since. The child
                                // activity receives the whole list plus this index and returns a
                                // full replacement list.
                                intent.putExtra("currentId", holder.getAdapterPosition());
                                startActivityForResult(intent, REQUEST_CODE_ADD_RECEIVER);
                            }
                        }
                );
            }
        };
        rv_receiver.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        rv_receiver.setAdapter(receiverAdapter);

        tv_type.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker shows the labels loaded by queryReportType; the chosen index
                        // maps to typeBeanList, whose dataValue is the code sent to the server,
                        // while the label is kept only as the display name.
                        PickerUtils.onSinglePicker(getActivity(), tv_type, typeList, new PickerUtils.MyPickClickListener2() {
                            @Override
                            public void onPickClick(int index, String content) {
                                tv_type.setText(content);
                                // Relies on typeBeanList being filled in the same order as
                                // typeList, which the query callback guarantees by building both
                                // from one loop.
                                backupData.setReportType(typeBeanList.get(index).getDataValue());
                                backupData.setReportTypeName(content);
                            }
                        });
                    }
                }
        );
        tv_frequencyType.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same pattern as the type picker, using the frequency lists loaded by
                        // queryFrequencyType.
                        PickerUtils.onSinglePicker(getActivity(), tv_frequencyType, frequencyTypeList, new PickerUtils.MyPickClickListener2() {
                            @Override
                            public void onPickClick(int index, String content) {
                                tv_frequencyType.setText(content);
                                backupData.setFrequencyType(frequencyTypeBeanList.get(index).getDataValue());
                                backupData.setFrequencyTypeName(content);
                            }
                        });
                    }
                }
        );
        tv_select_device.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the current device list so the selection screen can start from it;
                        // the result replaces the list in onActivityResult.
                        Intent intent = new Intent(mContext, BackupSelectDeviceListActivity.class);
                        intent.putExtra("deviceList",(Serializable)devicesList);
                        startActivityForResult(intent, REQUEST_CODE_SELECT_DEVICE);
                    }
                }
        );
        tv_add_receiver.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the receiver editor with the full list and no "currentId" extra,
                        // which the edit path sets to the row position.
                        Intent intent = new Intent(mContext,BackupReceiverActivity.class);
                        intent.putExtra("receiver", (Serializable) receiverList);
                        startActivityForResult(intent,REQUEST_CODE_ADD_RECEIVER);
                    }
                }
        );
        btn_save.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The name is trimmed first, so "  ab  " becomes "ab" and passes, while a
                        // name of only spaces becomes empty and is rejected.
                        String name = et_name.getText().toString().trim();
                        // Accepts 1 to 20 characters after trimming; anything else shows an error
                        // toast and stops the save.
                        if(TextUtils.isEmpty(name) || name.length() > 20){
                            Toast.makeText(mContext,R.string.toast_input_report_name_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The name is written into backupData before the list checks, so a save
                        // that stops on a missing device or receiver still keeps the new name in
                        // the record.
                        backupData.setReportName(name);
                        // At least one device is required; updateBackupInfo depends on this,
                        // because it strips a trailing comma from the joined IDs.
                        if(devicesList.size()<1){
                            Toast.makeText(mContext,R.string.toast_select_device, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(receiverList.size()<1){
                            Toast.makeText(mContext,R.string.toast_please_add_receiver, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Runs only after all three checks pass.
                        updateBackupInfo();
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only RESULT_OK results change any state; cancellations are just logged.
        if (resultCode ==  Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if(requestCode == REQUEST_CODE_ADD_RECEIVER) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("receiver")) {
                     List<BackupListResponse.DataBean.ListBean.ReceiverListBean> list = (List<BackupListResponse.DataBean.ListBean.ReceiverListBean>) bundle.getSerializable("receiver");
                    // The list is cleared and refilled rather than reassigned, so the adapter,
                    // which holds this same object, sees the new contents after
                    // notifyDataSetChanged.
                    receiverList.clear();
                    receiverList.addAll(list);
                    receiverAdapter.notifyDataSetChanged();
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            }else if(requestCode == REQUEST_CODE_SELECT_DEVICE) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("deviceList")) {
                    // The device result replaces the current selection wholesale in the same
                    // in-place way, keeping devicesAdapter attached to the list it was built with.
                    List<DeviceBeanNew> list = (List<DeviceBeanNew>) bundle.getSerializable("deviceList");
                    devicesList.clear();
                    devicesList.addAll(list);
                    devicesAdapter.notifyDataSetChanged();
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * onResume and onPause report the start and end of this page to the analytics agent, using the
     * same page name so that each visit is paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("云备份设置");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("云备份设置");
    }

    /**
     * Loads the backup report type dictionary, whose labels feed the type picker. It shares
     * paramsMap with queryFrequencyType, and each method clears the map before adding its own
     * dataType.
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                // The body is first parsed as a generic response to read the status code; only on
                // code 0 is it parsed again into the typed list response.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    BackupTypeListResponse typeListResponse = JsonUtils.fromJson(result, BackupTypeListResponse.class);
                    // Both lists are cleared before refilling, so a repeated query replaces the
                    // options instead of adding duplicates.
                    typeBeanList.clear();
                    typeBeanList.addAll(typeListResponse.getData());

                    typeList.clear();
                    for(BackupTypeListResponse.DataBean item: typeBeanList){
                        typeList.add(item.getLabel());
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // An HTTP 401 from the server triggers relogin; other errors are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
    /**
     * Loads the frequency dictionary with the same parse, refill and 401 handling as
     * queryReportType, filling the frequency picker lists.
     */
    public void queryFrequencyType() {
        paramsMap.clear();
        paramsMap.put("dataType", "FREQUENCY_TYPE");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FrequencyTypeListResponse frequencyListResponse = JsonUtils.fromJson(result, FrequencyTypeListResponse.class);
                    frequencyTypeBeanList.clear();
                    frequencyTypeBeanList.addAll(frequencyListResponse.getData());

                    frequencyTypeList.clear();
                    for(FrequencyTypeListResponse.DataBean item: frequencyTypeBeanList){
                        frequencyTypeList.add(item.getLabel());
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Builds the update request from backupData and the two edited lists, then posts it through
     * paramsObjectMap, which is cleared first so no keys remain from an earlier call.
     */
    public void updateBackupInfo() {
        paramsObjectMap.clear();

        paramsObjectMap.put("id", backupData.getId());
        paramsObjectMap.put("reportName", backupData.getReportName());
        paramsObjectMap.put("reportType", backupData.getReportType());
        paramsObjectMap.put("frequencyType", backupData.getFrequencyType());

        // Joins device IDs with commas and drops the final comma; for devices with IDs 5 and 9 the
        // builder holds "5,9," and the substring leaves "5,9". The save handler makes sure the
        // list is not empty.
        StringBuilder ids = new StringBuilder();
        for (DeviceBeanNew item: devicesList) {
            ids.append(item.getId());
            ids.append(",");
        }
        String sids = ids.toString();
        sids = sids.substring(0, sids.length() - 1);
        paramsObjectMap.put("deviceIds", sids);
        // Receivers go into the map as the list object itself, not as a joined string like the
        // device IDs.
        paramsObjectMap.put("receiverList", receiverList);

        APIAction.updateBackupInfo(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // A loading indicator is shown before the request, and each of the success,
                // failure and error callbacks removes it.
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whether or not the update succeeded.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // On code 0 the "addBackup" preference flag is set to true before the host
                    // activity is closed; the null check covers a fragment that is no longer
                    // attached.
                    PreferenceUtils.setPrefBoolean(mContext, "addBackup", true);
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // The loading indicator is removed before the 401 check, so it is cleared even
                // when relogin starts.
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
