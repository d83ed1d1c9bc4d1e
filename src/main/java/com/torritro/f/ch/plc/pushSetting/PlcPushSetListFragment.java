/*
 * Shows the push-setting rule groups for one device in a list, and lets the user add, edit or
 * delete them. The list is filled by selectPlcRuleGroup from the server, both when the view is
 * created and after the add/edit screen returns RESULT_OK. The add and edit screens are one
 * activity, told apart by the "type" extra. Deletes go through a confirmation dialog and then a
 * server call, and the local list is trimmed only when the server reports success. dataList is the
 * adapter's backing list, so it is changed in place and never replaced.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.FragmentPlcPushSettingListBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.PlcPushSettingListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class PlcPushSetListFragment extends BaseFragment {

    RecyclerView rv_data;
    TextView tv_no_data;
    Button btn_add;

    /**
     * Read from the fragment arguments in onCreate; deviceId is the key for both the list query
     * and the add/edit screens.
     */
    private long deviceId;
    private int setStatus;
    private int nodeType;
    /**
     * The adapter holds this same list instance, so it must be changed with clear/addAll/remove
     * rather than reassigned, or the adapter would keep showing the old objects.
     */
    private List<PlcPushSettingListResponse.DataDTO> dataList = new ArrayList<>();

    /**
     * Request code used for both adding (type 1) and editing (type 2).
     */
    public static final int REQUEST_CODE_ADD = 100;

    private CommonRecycleAdapter<PlcPushSettingListResponse.DataDTO> commonAdapter;

    /**
     * Factory that stores the three values in the argument Bundle. The keys must match the ones
     * read back in onCreate.
     */
    public static PlcPushSetListFragment getInstance(long deviceId, int setStatus, int nodeType) {
        PlcPushSetListFragment fragment = new PlcPushSetListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("setStatus", setStatus);
        bundle.putInt("nodeType", nodeType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Both the add and the edit screens return under REQUEST_CODE_ADD, so any confirmed
        // save reloads the whole list from the server.
        if (requestCode == REQUEST_CODE_ADD && resultCode == Activity.RESULT_OK) {
            selectPlcRuleGroup();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through getInstance;
        // creating it with a bare constructor would fail here.
        deviceId = getArguments().getLong("deviceId");
        setStatus = getArguments().getInt("setStatus");
        nodeType = getArguments().getInt("nodeType");

    }


    /**
     * Cached root view; onCreateView inflates and wires it only once, then returns the same view
     * when the fragment's view is created again.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // Inflated with a null parent, so the root does not get layout parameters from the
            // container.
            view = inflater.inflate(R.layout.fragment_plc_push_setting_list, null);
            FragmentPlcPushSettingListBinding binding = FragmentPlcPushSettingListBinding.bind(view);
            rv_data = binding.rvData;
            tv_no_data = binding.tvNoData;
            btn_add = binding.btnAdd;


            // Binds each rule group to a row: its name, its push modes as readable text, and
            // edit/delete actions that capture that row's DataDTO.
            commonAdapter = new CommonRecycleAdapter<PlcPushSettingListResponse.DataDTO>(
                    mContext, R.layout.item_plc_push_setting, dataList
            ) {
                @Override
                public void convert(ViewHolderRecycle holder, PlcPushSettingListResponse.DataDTO dataDTO) {
                    holder.setText(R.id.tv_name, dataDTO.getGroupName());
                    String pushMode = dataDTO.getPushMode();
                    if (!TextUtils.isEmpty(pushMode)) {

                        // pushMode is a string of mode digits. Each digit 1, 3 and 4 is swapped
                        // for its label by plain substring replacement, so any separators between
                        // the digits stay in the shown text.
                        if (pushMode.contains("1")) {
                            pushMode = pushMode.replace("1", "短信");
                        }
                        if (pushMode.contains("3")) {
                            pushMode = pushMode.replace("3", "邮件");
                        }
                        if (pushMode.contains("4")) {
                            pushMode = pushMode.replace("4", "语音");
                        }
                        holder.setText(R.id.tv_mode, pushMode);
                    } else {
                        // An empty or null mode clears the text, so a recycled row never keeps an
                        // earlier item's modes.
                        holder.setText(R.id.tv_mode, "");
                    }
                    holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Edit passes the whole item as "data" with type 2, so the add screen
                            // opens pre-filled for that group.
                            Intent intent = new Intent(mContext, PlcPushSetAddActivity.class);
                            intent.putExtra("data", dataDTO);
                            intent.putExtra("deviceId", deviceId);
                            intent.putExtra("type", 2);
                            intent.putExtra("nodeType", nodeType);
                            startActivityForResult(intent, REQUEST_CODE_ADD);
                        }
                    });
                    holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MaterialDialog.Builder(mContext).title(R.string.logger_nearby_foot_delete)
                                    .content(R.string.dialog_delete_content)
                                    .positiveText(R.string.label_confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            dialog.dismiss();
                                            // The dialog is dismissed before the request, so the
                                            // loading indicator from addLoad is not hidden behind
                                            // it.
                                            deletePlcPushSettingGroup(dataDTO);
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
            rv_data.addItemDecoration(new SimpleDividerItemDecoration(
                    mContext, getResources().getDrawable(R.drawable.transparent), 30));
            rv_data.setAdapter(commonAdapter);

            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Add passes type 1 and no "data" extra, so the shared screen starts empty.
                    Intent intent = new Intent(mContext, PlcPushSetAddActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("type", 1);
                    intent.putExtra("nodeType", nodeType);
                    startActivityForResult(intent, REQUEST_CODE_ADD);
                }
            });


        }
        // Runs on every onCreateView, including when the cached view is reused, so the list is
        // refreshed each time the view is shown again.
        selectPlcRuleGroup();
        return view;
    }

    /**
     * Fetches the device's rule groups and replaces dataList with them. It is called from
     * onCreateView and after a confirmed add/edit.
     */
    private void selectPlcRuleGroup() {
        // paramsMap is shared fragment state, so it is cleared first to keep keys from earlier
        // requests out of this query.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));

        APIAction.selectPlcRuleGroup(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The body is parsed twice: first as BaseResponse just to read code and message,
                // then as the full list type only when code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    PlcPushSettingListResponse plcPushSettingListResponse = JsonUtils.fromJson(result, PlcPushSettingListResponse.class);
                    // The old items are dropped before the isAdded check, so the list is reset
                    // even when the fragment is no longer attached.
                    dataList.clear();
                    if (isAdded()) {
                        // A null or empty data array shows the "no data" text and hides the
                        // RecyclerView instead of showing an empty list.
                        if (plcPushSettingListResponse.getData() != null && plcPushSettingListResponse.getData().size() > 0) {
                            dataList.addAll(plcPushSettingListResponse.getData());
                            commonAdapter.notifyDataSetChanged();
                            rv_data.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                        } else {
                            tv_no_data.setVisibility(View.VISIBLE);
                            rv_data.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // An HTTP 401 starts relogin; other error codes only hide the loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Deletes one rule group by its ruleGroupId, then removes that same object from dataList when
     * the server accepts.
     */
    private void deletePlcPushSettingGroup(PlcPushSettingListResponse.DataDTO dataDTO) {
        APIAction.deletePlcPushSettingGroup(mContext, mOkHttpHelper,
                String.valueOf(dataDTO.getRuleGroupId()), new BaseCallback<String>() {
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
                    public void onSuccess(Response httpResponse, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);
                        removeLoad();
                        BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                        // The server's message is shown whether the delete worked or not; only the
                        // code decides if the row is removed.
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        if (baseResponse.getCode() == 0) {
                            // List.remove(Object) matches by equals, which is identity unless
                            // DataDTO overrides it. The dataDTO captured by the row is the
                            // instance held in dataList, so that instance is the one removed.
                            dataList.remove(dataDTO);
                            commonAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        removeLoad();
                        // Same 401 handling as the list query, so an expired session while
                        // deleting also starts relogin.
                        if (response.code() == 401) {
                            relogin();
                        }
                    }
                });
    }

}
