/*
 * Builds a device permission template from an existing one and saves it under a new name. Startup
 * reads the device id, binds the views, attaches the list adapter and requests the device's
 * templates. That response fills the name lists, selects the first template and requests its
 * permission rows. The rows replace the contents of the list the adapter shares, and picking
 * another name in the selector repeats the row request with the new template id. Save checks that
 * the name is not blank and that at least one row has a status of 1, then posts the rows with the
 * name and device id. When the reply code is 0 it returns RESULT_OK and closes.
 */
package com.torritro.f.ch.iot.device.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionByModelResponse;
import com.torritro.f.ch.network.newModel.PermissionModelListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class DeviceAuthoritySettingActivity extends BaseActivity {
    private NavigationBar mNav;
    private ListView lv_permission;
    private EditText et_model_name;
    private Button btn_cancel;
    private Button btn_save;
    private TextView tv_permission;
    /**
     * Built over the permissionList instance itself, so the callbacks change that list in place
     * and then call notifyDataSetChanged instead of giving the adapter a new list.
     */
    private CommonAdapter<DevicePermissionByModelResponse.DataDTO.DetailListDTO> commonAdapter;
    /**
     * Id of the template currently selected; set from the first loaded entry or from the picker
     * position, and sent with deviceId when querying rows.
     */
    private int modelId;
    /**
     * Read from the launching intent; falls back to 0 when the extra is missing.
     */
    private long deviceId;

    /**
     * Kept parallel to permissionModelStrList: entry i here carries the id for name i there, so a
     * picker position can index this list directly.
     */
    private List<PermissionModelListResponse.DataBean> permissionModelList = new ArrayList<>();
    private List<String> permissionModelStrList = new ArrayList<>();
    /**
     * Rows of the selected template, and the only data the list view and the save request use.
     */
    private List<DevicePermissionByModelResponse.DataDTO.DetailListDTO> permissionList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_authority);

        // initData must run first, because setListener attaches listeners to the views that
        // initData looks up.
        initData();
        setListener();
    }

    private void initData() {
        deviceId=getIntent().getLongExtra("deviceId",0L);

        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.title_device_authority));
        tv_permission = findViewById(R.id.tv_permission);
        lv_permission = findViewById(R.id.lv_permission);
        et_model_name = findViewById(R.id.et_model_name);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_save = findViewById(R.id.btn_save);

        // The adapter is set before the first request, because that request's reply can trigger a
        // row query whose success calls commonAdapter.notifyDataSetChanged.
        initListViewAdapter();

        selectModelList();
    }

    private void setListener() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePermission();
            }
        });

        tv_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name list means no templates have loaded, so a toast is shown instead
                // of an empty picker.
                if (permissionModelStrList.size() > 0) {
                    PickerUtils.onSinglePicker(mActivity, tv_permission, permissionModelStrList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String selectedContent) {
                            //滚轮选择时异步刷新列表
                            tv_permission.setText(selectedContent);
                            // Valid because both lists were filled in the same order by one loop.
                            modelId=permissionModelList.get(position).getId();

                            selectDevicePermission();
                        }
                    });
                } else {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void initListViewAdapter() {
        commonAdapter = new CommonAdapter<DevicePermissionByModelResponse.DataDTO.DetailListDTO>(mContext, R.layout.item_select_permission, permissionList) {
            @Override
            public void convert(ViewHolder holder, DevicePermissionByModelResponse.DataDTO.DetailListDTO itemObj) {
                holder.setText(R.id.tv_permission_label, itemObj.getPermissionName());
                // Status 1 shows a green selected icon, 0 shows a gray unselected icon, and any
                // other value hides the section. Example: setStatus 1 with viewStatus -1 shows the
                // set icon in green and hides the view section.
                if (itemObj.getSetStatus() == 1) {
                    holder.setVisibility(R.id.ll_set, View.VISIBLE);
                    holder.setImageResource(R.id.iv_set, R.mipmap.ic_select_green);
                } else if (itemObj.getSetStatus() == 0) {
                    holder.setVisibility(R.id.ll_set, View.VISIBLE);
                    holder.setImageResource(R.id.iv_set, R.mipmap.ic_unselected_gray);
                } else {
                    holder.setVisibility(R.id.ll_set, View.GONE);
                }

                // Same three-way mapping as above, applied to the view status.
                if (itemObj.getViewStatus() == 1) {
                    holder.setVisibility(R.id.ll_view, View.VISIBLE);
                    holder.setImageResource(R.id.iv_view, R.mipmap.ic_select_green);
                } else if (itemObj.getViewStatus() == 0) {
                    holder.setVisibility(R.id.ll_view, View.VISIBLE);
                    holder.setImageResource(R.id.iv_view, R.mipmap.ic_unselected_gray);
                } else {
                    holder.setVisibility(R.id.ll_view, View.GONE);
                }
            }
        };
        lv_permission.setAdapter(commonAdapter);
    }

    private void savePermission() {
        String modelName = et_model_name.getText().toString();
        // The trimmed check also rejects whitespace-only input, for example "   " trims to "" and
        // shows the empty-name toast.
        if (TextUtils.isEmpty(modelName) || TextUtils.isEmpty(modelName.trim())) {
            Toast.makeText(mContext, R.string.toast_template_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        boolean isSelectedPermission = false;

        int listSize = permissionList.size();
        // An empty row list means no template rows were loaded, so it gets the same toast as
        // having nothing selected.
        if (listSize < 1) {
            Toast.makeText(mContext, R.string.toast_select_one_permission, Toast.LENGTH_SHORT).show();
            return;
        }

        // Stops at the first row with either status equal to 1. Example: rows (view 0, set 0) and
        // (view 1, set 0) set the flag on the second row.
        for (DevicePermissionByModelResponse.DataDTO.DetailListDTO itemObj : permissionList) {
            int view_status = itemObj.getViewStatus();
            int set_status = itemObj.getSetStatus();
            if (view_status == 1 || set_status == 1) {
                isSelectedPermission = true;
                break;
            }
        }

        if (!isSelectedPermission) {
            Toast.makeText(mContext, R.string.toast_select_one_permission, Toast.LENGTH_SHORT).show();
            return;
        }

        // A local map is used here, unlike the two queries, which reuse the inherited paramsMap
        // and convert values to strings. Here the row objects and the long id are passed as they
        // are.
        Map<String, Object> params = new HashMap<>();
        params.put("detailList", permissionList);
        params.put("modelName", modelName);
        params.put("deviceId", deviceId);
        APIAction.savePermission(mContext, mOkHttpHelper, params, new DeviceAuthoritySettingActivity.SavePermissionCallback());
    }

    private void selectDevicePermission() {
        // Cleared so that no keys from an earlier request are carried over before the two keys for
        // this query are put.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("modelId", String.valueOf(modelId));
        APIAction.selectDevicePermissionByModel(mContext, mOkHttpHelper, paramsMap, new DeviceAuthoritySettingActivity.SelectDevicePermissionCallback());
    }

    private void selectModelList() {
        // Without this clear, a modelId left by an earlier row query would be sent with this
        // request too.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectModelList(mContext, mOkHttpHelper, paramsMap, new DeviceAuthoritySettingActivity.SelectModelListCallback());
    }

    class SelectModelListCallback extends BaseCallback<String> {

        @Override
        public void onRequestBefore() {
            AppLogger.i(TAG, "onRequestBefore called!");
        }

        @Override
        public void onFailure(Request request, Exception e) {
            AppLogger.i(TAG, "onFailure called!");
        }

        @Override
        public void onSuccess(Response response, String result) {
            AppLogger.i(TAG, "onSuccess,result->" + result);
            // Parsed first only to read the code; the typed response is parsed only when the code
            // is 0.
            BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
            if (baseResponse.getCode() == 0) {
                PermissionModelListResponse modelListResponse = JsonUtils.fromJson(result, PermissionModelListResponse.class);
                // Both lists are emptied before refilling so that a repeated load does not add the
                // names twice.
                permissionModelList.clear();
                permissionModelStrList.clear();

                // With null or empty data the lists stay empty, the label keeps its text and no
                // row query is sent, so a later tap on the selector only shows the toast.
                if (modelListResponse.getData() != null && modelListResponse.getData().size() > 0) {
                    permissionModelList.addAll(modelListResponse.getData());

                    for (PermissionModelListResponse.DataBean itemObj : permissionModelList) {
                        permissionModelStrList.add(itemObj.getModelName());
                    }
                   // Selects the first template by default, so its rows load without any user
                   // action.
                   tv_permission.setText(permissionModelStrList.get(0));
                   modelId=permissionModelList.get(0).getId();
                   selectDevicePermission();
                }
            } else {
                // A non-zero code shows the server message and leaves the earlier lists unchanged.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            AppLogger.i(TAG, "onError called!");
            // Only a 401 from response.code() leads to relogin. Other errors are only logged.
            if (response.code() == 401) {
                relogin();
            }
        }
    }

    class SelectDevicePermissionCallback extends BaseCallback<String> {
        @Override
        public void onRequestBefore() {
            AppLogger.i(TAG, "onRequestBefore called!");
            // Each outcome below calls removeLoad, so the indicator shown here is always removed.
            addLoad();
        }

        @Override
        public void onFailure(Request request, Exception e) {
            AppLogger.i(TAG, "onFailure called!");
            removeLoad();
        }

        @Override
        public void onSuccess(Response response, String result) {
            AppLogger.i(TAG, "onSuccess,result->" + result);
            // Removed before parsing, so the indicator is gone whether the code is 0 or not.
            removeLoad();
            BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
            if (baseResponse.getCode() == 0) {
                DevicePermissionByModelResponse modelResponse = JsonUtils.fromJson(result, DevicePermissionByModelResponse.class);

                // Cleared even when the data is null, so the list then shows no rows instead of
                // the previous template's rows.
                permissionList.clear();
                if (modelResponse.getData() != null && modelResponse.getData().getDetailList() != null) {
                    permissionList.addAll(modelResponse.getData().getDetailList());
                }
                commonAdapter.notifyDataSetChanged();
            }else {Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();}
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            AppLogger.i(TAG, "onError called!");
            removeLoad();
            if (response.code() == 401) {
                relogin();
            }
        }
    }

    class SavePermissionCallback extends BaseCallback<String> {

        @Override
        public void onRequestBefore() {
            AppLogger.i(TAG, "onRequestBefore called!");
        }

        @Override
        public void onFailure(Request request, Exception e) {
            AppLogger.i(TAG, "onFailure called!");
        }

        @Override
        public void onSuccess(Response response, String result) {
            AppLogger.i(TAG, "onSuccess,result->" + result);
            BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
            // The server message is shown for every parsed reply, whether it reports success or
            // failure.
            Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            if (baseResponse.getCode() == 0) {
                // Only code 0 closes the screen with RESULT_OK. Any other code keeps the form open
                // with its entered name and rows, so the user can try again.
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            AppLogger.i(TAG, "onError called!");
            // Only a 401 response code triggers relogin. Other errors are only logged, and the
            // form stays as it was.
            if (response.code() == 401) {
                relogin();
            }
        }
    }
}
