/*
 * Shares a device with other accounts, or hands a device, cold storage or fridge over to one
 * account, based on the actionFlag and scenesType extras read in onCreate. A receiver comes from
 * one of two places. The first is the top phone field, where an 11-digit entry starts a user
 * lookup that fills the read-only name field. The second is a list returned by the user selection
 * screen, held in parallel phone, email, name and id lists and drawn as editable rows. Extra
 * devices picked on a device selection screen join the share request, together with a permission
 * model picked from a list loaded from the server. Save validates whichever receiver source is in
 * use, sends one share or transfer request, and closes the screen when the server answers with
 * code 0. Each request clears and refills the inherited paramsMap or paramsObjectMap just before
 * sending, so those maps hold only the latest request's keys.
 */
package com.torritro.f.ch.iot.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceBeanNew;
import com.torritro.f.ch.network.newModel.DeviceDetailResponse;
import com.torritro.f.ch.network.newModel.PermissionModelListResponse;
import com.torritro.f.ch.network.newModel.QueryUserResponse;
import com.torritro.f.ch.network.newModel.UserListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventKeys;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Acts as the click listener for the select-user text, the permission text and the four buttons,
 * and onClick tells them apart by view id. The device add icon and the per-row controls use their
 * own listeners.
 */
public class ShareDeviceActivity extends BaseActivity implements View.OnClickListener {

    private NavigationBar mNav;
    private TextView tv_share_history_user;
    private TextView tv_user_info_title;
    private TextView tv_transfer_tip;
    private LinearLayout ll_share_auth;
    private TextView tv_permission;
    private Button btn_view;
    private Button btn_customize;
    private Button btn_cancel;
    private Button btn_save;
    private EditText et_phone_number;
    private EditText et_user_name;
    /**
     * Free-text sender name. Save requires at least two characters here whenever actionFlag is not
     * 1, and the requests send it as a source or transfer user name only when it is non-empty.
     */
    private ContainsEmojiEditText et_source_name;
    private LinearLayout ll_receivers_container;
    /**
     * These three lists are parallel and indexed by receiver. The length of the name list is the
     * number of receivers. For receiver i, the phone is used when i is within the phone list and
     * that phone is not empty or there is no email, otherwise the email.
     */
    private ArrayList<String> selectedPhoneList = new ArrayList<>();
    private ArrayList<String> selectedEmailList = new ArrayList<>();
    private ArrayList<String> selectedUserNameList = new ArrayList<>();
    /**
     * Only the value 1 selects sharing. Every other value, including the default 0 when the extra
     * is absent, takes the transfer path in onCreate and in save.
     */
    private int actionFlag;
    /**
     * Primary device id. It is read in every case except a transfer with scenesType 2 or 3, where
     * it stays 0. It is also sent to the permission model query and to the authority settings
     * screen.
     */
    private long deviceId;
    /**
     * Set only for a transfer with scenesType 2, and sent as coldStorageId.
     */
    private long coldStorageId;
    /**
     * Set only for a transfer with scenesType 3, and sent as fridgeId.
     */
    private long fridgeId;
    /**
     * Filled together with the name list below, so entry i of the names is the model name of entry
     * i here, and a picker position indexes both lists.
     */
    private List<PermissionModelListResponse.DataBean> permissionModelList = new ArrayList<>();//权限列表
    private List<String> permissionModelStrList = new ArrayList<>();//权限列表
    /**
     * -1 means no model has been loaded yet, and save refuses to share while it holds this value.
     * Once set, it keeps its last value if a later model query returns no data.
     */
    private int permissionModelId = -1;
    private String permissionModelName = "";
    /**
     * Request codes that onActivityResult matches to decide how to read the returned bundle.
     */
    private static final int REQUEST_CODE_SELECT_USER = 1;
    private static final int REQUEST_CODE_SELECT_PERMISSION = 2;
    private static final int REQUEST_CODE_SELECT_DEVICE = 201;
    /**
     * Extra devices chosen on the device selection screen. The adapter is built on this same list
     * object, so changes here show after notifyDataSetChanged.
     */
    private List<DeviceBeanNew> devicesList = new ArrayList<>();
    private CommonRecycleAdapter<DeviceBeanNew> devicesAdapter;
    private LinearLayout ll_device_list;
    private ImageView iv_add;
    private RecyclerView rv_device;
    /**
     * Holds the account ids returned by the user selection screen. The whole list is replaced on
     * each selection result; a row whose phone is edited gets the id of the user found for it.
     */
    private ArrayList<Integer> idList = new ArrayList<>();
    /**
     * Decides which transfer request is sent and is passed on to the device selection screen.
     */
    private int scenesType = 1;//场景类型 1-共享设备 2-共享库管理 3-共享冰箱

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_share);
        Intent intent = getIntent();
        actionFlag = intent.getIntExtra("actionFlag", 0);//0-默认值，1-设备共享，2-设备移交
        scenesType = intent.getIntExtra("scenesType", 1);//场景类型 1-共享设备 2-共享库管理 3-共享冰箱
        // A transfer reads a different id extra for each scene, while a share always reads
        // deviceId.
        if (actionFlag == 2) {//设备移交
            if (scenesType == 2) {
                coldStorageId = intent.getLongExtra("coldStorageId", 0L);
            } else if (scenesType == 3) {
                fridgeId = intent.getLongExtra("fridgeId", 0L);
            } else {
                deviceId = intent.getLongExtra("deviceId", 0L);
            }
        } else {
            deviceId = intent.getLongExtra("deviceId", 0L);
        }
        // These view lookups rely on setContentView above having inflated activity_device_share.
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        tv_share_history_user = (TextView) findViewById(R.id.tv_share_history_user);
        tv_share_history_user.setOnClickListener(this);
        tv_user_info_title = (TextView) findViewById(R.id.tv_user_info_title);
        tv_transfer_tip = (TextView) findViewById(R.id.tv_transfer_tip);
        ll_share_auth = (LinearLayout) findViewById(R.id.ll_share_auth);
        tv_permission = (TextView) findViewById(R.id.tv_permission);
        // Sharing shows the permission section and starts loading the models for deviceId right
        // away. A transfer hides that section and loads no models, so permissionModelId stays -1,
        // which save checks only when sharing.
        if (actionFlag == 1) {
            mNav.setTitleString(getString(R.string.title_share_device));
            tv_share_history_user.setText(R.string.select_shared_user);
            tv_user_info_title.setText(R.string.shared_user_info);
            tv_transfer_tip.setVisibility(View.GONE);
            selectModelList();//查询自定义权限列表
        } else {
            mNav.setTitleString(getString(R.string.title_transfer_device));
            tv_user_info_title.setText(R.string.transfer_user_info);
            ll_share_auth.setVisibility(View.GONE);
        }
        btn_view = (Button) findViewById(R.id.btn_view);
        btn_view.setOnClickListener(this);
        btn_customize = (Button) findViewById(R.id.btn_customize);
        btn_customize.setOnClickListener(this);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        tv_permission.setOnClickListener(this);
        et_phone_number = (EditText) findViewById(R.id.et_phone_number);
        et_user_name = (EditText) findViewById(R.id.et_user_name);
        ll_receivers_container = (LinearLayout) findViewById(R.id.ll_receivers_container);
        // Digits only and at most 11 characters, the same length that triggers the lookup below.
        et_phone_number.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_phone_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        et_user_name = (EditText) findViewById(R.id.et_user_name);
        // The name is never typed here. Only a lookup result or a reset to empty fills it, and
        // save treats an empty name as an unknown user.
        et_user_name.setEnabled(false);
        et_source_name = (ContainsEmojiEditText) findViewById(R.id.et_source_name);
        et_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Works on the trimmed text. Example: 10 digits clear the name, 11 digits send a
                // lookup, and deleting all the text clears the name without a request.
                String phone = editable.toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    et_user_name.setText("");
                    return;
                }
                if (phone.length() == 11) {
                    // Uses the overload without an index, so only this field is filled and none of
                    // the receiver lists change.
                    getAccountInfoByPhone("phone", editable.toString().trim(), et_user_name);
                } else {
                    et_user_name.setText("");
                }
            }
        });
        // Extra device section: the add icon opens device selection, and the recycler shows the
        // chosen devices.
        ll_device_list = (LinearLayout) findViewById(R.id.ll_device_list);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        rv_device = (RecyclerView) findViewById(R.id.rv_device);
        // Passes this activity so the inner classes can reach it. The adapter shares devicesList
        // itself rather than a copy.
        devicesAdapter = new DeviceListAdapter(this, mContext, R.layout.item_share_device, devicesList);
        rv_device.setLayoutManager(new LinearLayoutManager(mContext));
        rv_device.setAdapter(devicesAdapter);
        iv_add.setOnClickListener(new OpenDeviceSelectListener(this));
    }

    /**
     * 根据手机号码查询用户信息
     *
     * @param key
     * @param phone
     * @param et_user_name
     */
    private void getAccountInfoByPhone(String key, String phone, final EditText et_user_name) {
        // Index -1 marks the top form field, so the lookup result only fills the given EditText.
        getAccountInfoByPhone(key, phone, et_user_name, -1);
    }

    /**
     * 根据手机号码查询用户信息
     *
     * @param key
     * @param phone
     * @param et_user_name
     * @param index
     */
    private void getAccountInfoByPhone(String key, String phone, final EditText et_user_name, final int index) {
        // paramsMap is an inherited field shared by the lookup and model queries in this class, so
        // it is cleared first to drop keys left by another request.
        paramsMap.clear();
        paramsMap.put(key, phone);
        // The outcome arrives in the callback below, and only onSuccess changes fields or lists.
        APIAction.getAccountInfoByPhone(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The body is parsed once as BaseResponse to read the code and message, and again
                // as the typed response once the code is 0.
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() == 0) {
                    // Typed parse for the user name. A code of 0 alone does not mean a user was
                    // found, which is why data is checked next.
                    QueryUserResponse queryUserResponse = JsonUtils.fromJson(result, QueryUserResponse.class);
                    QueryUserResponse.DataBean userData = queryUserResponse.getData();
                    if (userData != null) {
                        et_user_name.setText(userData.getUserName());
                        // A non-negative index comes from a receiver row. A name list that is too
                        // short is padded with empty strings. Example: with 1 name and index 3,
                        // slots 1 to 3 are added as empty and slot 3 gets the name.
                        if (index >= 0) {
                            if (index < selectedUserNameList.size()) {
                                selectedUserNameList.set(index, userData.getUserName());
                            } else {
                                while (selectedUserNameList.size() <= index) {
                                    selectedUserNameList.add("");
                                }
                                selectedUserNameList.set(index, userData.getUserName());
                            }
                            // The multi-user share goes by account id, so this row's id becomes the
                            // looked-up user's id.
                            BaseResponse<UserListResponse.DataBean.ListBean> account = JsonUtils.fromJson(result, new TypeToken<BaseResponse<UserListResponse.DataBean.ListBean>>() {});
                            // idList may be null when the selection result had no idList, and this
                            // method never lengthens it, so a row past its end records no id.
                            if (idList != null && index < idList.size()) {
                                idList.set(index, account.getData().getId());
                            }
                        }
                    } else {
                        // A code of 0 with no data means no such user. The field and the row's
                        // name are cleared, so a later save stops at the empty-name check.
                        et_user_name.setText("");
                        if (index >= 0 && index < selectedUserNameList.size()) {
                            selectedUserNameList.set(index, "");
                        }
                        Toast.makeText(mContext, "该用户不存在！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-zero code clears the field and name the same way and shows the server
                    // message.
                    et_user_name.setText("");
                    if (index >= 0 && index < selectedUserNameList.size()) {
                        selectedUserNameList.set(index, "");
                    }
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 reply sends the user to log in again, and other errors are only logged.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 根据邮箱查询用户信息
     *
     * @param key
     * @param email
     * @param et_user_name
     */
    private void getAccountInfoByEmail(String key, String email, final EditText et_user_name) {
        // Email counterpart of the phone lookup, where -1 again means only the given field is
        // updated.
        getAccountInfoByEmail(key, email, et_user_name, -1);
    }

    /**
     * 根据邮箱查询用户信息
     *
     * @param key
     * @param email
     * @param et_user_name
     * @param index
     */
    private void getAccountInfoByEmail(String key, String email, final EditText et_user_name, final int index) {
        // Same shared map as the phone lookup, cleared for the same reason.
        paramsMap.clear();
        paramsMap.put(key, email);
        APIAction.getAccountInfoByEmail(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Parsed in the same two steps as the phone lookup.
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() == 0) {
                    QueryUserResponse queryUserResponse = JsonUtils.fromJson(result, QueryUserResponse.class);
                    QueryUserResponse.DataBean userData = queryUserResponse.getData();
                    if (userData != null) {
                        et_user_name.setText(userData.getUserName());
                        // Pads and fills the name list like the phone lookup does, but this path
                        // leaves idList unchanged.
                        if (index >= 0) {
                            if (index < selectedUserNameList.size()) {
                                selectedUserNameList.set(index, userData.getUserName());
                            } else {
                                while (selectedUserNameList.size() <= index) {
                                    selectedUserNameList.add("");
                                }
                                selectedUserNameList.set(index, userData.getUserName());
                            }
                        }
                    } else {
                        // No user found clears the field and the row's name, with no toast, unlike
                        // the phone lookup.
                        et_user_name.setText("");
                        if (index >= 0 && index < selectedUserNameList.size()) {
                            selectedUserNameList.set(index, "");
                        }
                    }
                } else {
                    // A non-zero code clears the field and name the same way and shows no message.
                    et_user_name.setText("");
                    if (index >= 0 && index < selectedUserNameList.size()) {
                        selectedUserNameList.set(index, "");
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // As in the other queries, only a 401 triggers a new login.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Loads the detail of deviceId and, on success with data, chains into the scene-based model
     * query using the device's typeScenes value.
     */
    private void queryDeviceDetailInfo() {
        APIAction.queryDeviceDetailInfo(mContext, mOkHttpHelper, String.valueOf(deviceId), new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() == 0) {
                    DeviceDetailResponse deviceDetailBean = JsonUtils.fromJson(result, DeviceDetailResponse.class);
                    // A missing body or missing data is skipped silently. Only a non-zero code
                    // shows the server message.
                    if (deviceDetailBean != null && deviceDetailBean.getData() != null) {
                        DeviceDetailResponse.DataBeanX deviceDetail = deviceDetailBean.getData();
                        //查询自定义权限列表
                        selectModelListByScene(deviceDetail.getTypeScenes());
                    }
                } else {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 移除指定的接收用户
     * @param index 要移除的用户索引
     */
    private void removeReceiver(int index) {
        // Bounds are checked against the name list only, since it sets the number of rows. The
        // phone, email and id lists may be shorter, so each is trimmed only when it reaches the
        // index. Example: with 3 names and 1 phone, removing index 2 removes the name and leaves
        // the phones alone. All rows are then redrawn so each row's captured index matches its new
        // position.
        if (index >= 0 && index < selectedUserNameList.size()) {
            // 移除用户名
            selectedUserNameList.remove(index);
            // 移除对应的手机号和邮箱
            if (index < selectedPhoneList.size()) {
                selectedPhoneList.remove(index);
            }
            if (index < selectedEmailList.size()) {
                selectedEmailList.remove(index);
            }
            // idList can be null after a selection result without ids, hence the null check.
            if (idList != null && index < idList.size()) {
                idList.remove(index);
            }
            // 更新界面显示
            updateReceiversDisplay();
        }
    }

    /**
     * 查询自定义权限列表
     */
    private void selectModelList() {
        // Asks for the models tied to deviceId, using the shared query map.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectModelList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() == 0) {
                    PermissionModelListResponse permissionModelListBean = JsonUtils.fromJson(result, PermissionModelListResponse.class);
                    // Both lists are cleared before the result is read, so a reply with null or
                    // empty data leaves the picker empty.
                    permissionModelList.clear();
                    permissionModelStrList.clear();
                    // In that empty case, permissionModelId and permissionModelName keep their
                    // earlier values.
                    if (permissionModelListBean.getData() != null && !permissionModelListBean.getData().isEmpty()) {
                        permissionModelList.addAll(permissionModelListBean.getData());
                        for (PermissionModelListResponse.DataBean model : permissionModelList) {
                            permissionModelStrList.add(model.getModelName());
                        }
                        //设置默认选项
                        tv_permission.setText(permissionModelStrList.get(0));
                        // The first model becomes the selection, so after a successful load save
                        // can share without the user opening the picker.
                        permissionModelId = permissionModelList.get(0).getId();
                        permissionModelName = permissionModelList.get(0).getModelName();
                    }
                } else {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Same flow as selectModelList, but models are chosen by scene type instead of device id. Both
     * methods write the same lists and the same selection.
     */
    private void selectModelListByScene(int scene) {
        paramsMap.clear();
        paramsMap.put("typeScene", String.valueOf(scene));
        APIAction.selectModelListByScene(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() == 0) {
                    PermissionModelListResponse permissionModelListBean = JsonUtils.fromJson(result, PermissionModelListResponse.class);
                    permissionModelList.clear();
                    permissionModelStrList.clear();
                    if (permissionModelListBean.getData() != null && !permissionModelListBean.getData().isEmpty()) {
                        permissionModelList.addAll(permissionModelListBean.getData());
                        for (PermissionModelListResponse.DataBean model : permissionModelList) {
                            permissionModelStrList.add(model.getModelName());
                        }
                        //设置默认选项
                        tv_permission.setText(permissionModelStrList.get(0));
                        // As in selectModelList, the first entry becomes the default selection.
                        permissionModelId = permissionModelList.get(0).getId();
                        permissionModelName = permissionModelList.get(0).getModelName();
                    }
                } else {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 共享设备
     *
     * @param phone      手机号码
     * @param userName   用户姓名
     * @param sourceName 用户来源
     */
    private void shareDevice(String phone, String userName, String sourceName) {
        // 检查是否有多个接收用户
        if (!selectedUserNameList.isEmpty()) {
            // 使用多用户共享API
            shareDeviceToMultipleUsers();
        } else {
            // 使用单用户共享API
            shareDeviceToSingleUser(phone, userName, sourceName);
        }
    }

    /**
     * 共享设备给多个用户（使用APIV2接口）
     */
    private void shareDeviceToMultipleUsers() {
        // Builds the device id list: the primary device first, then each extra device once.
        // Example: deviceId 5 and extra devices with ids 5, 7, 7 give [5, 7], because contains
        // compares the boxed Long values with equals.
        List<Long> deviceIds = new ArrayList<>();
        deviceIds.add(deviceId);
        for (DeviceBeanNew devicesBean : devicesList) {
            // This local shadows the deviceId field, but only inside the loop body.
            long deviceId = devicesBean.getId();
            if (!deviceIds.contains(deviceId)) {
                deviceIds.add(deviceId);
            }
        }
        // paramsObjectMap is the inherited map shared by the share and transfer requests. Clearing
        // it keeps keys from those other requests out of this one.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceIds", deviceIds);
        // Holds the model picked in the picker, or the first loaded model by default.
        paramsObjectMap.put("deviceAuthId", permissionModelId);
        paramsObjectMap.put("modelName", permissionModelName);
        // The multi-user API identifies receivers by the account ids from the selection screen
        // (or the lookup of an edited row), not by phone or name.
        paramsObjectMap.put("shareAccountIds", idList);
        // onRequestBefore shows a loading indicator, and each of the other three callbacks removes
        // it.
        APIAction.shareDeviceV2(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whatever the code. The screen closes only on code 0,
                // so on failure the user can correct the input and save again.
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                if (response.getCode() == 0) {
                    // Writes a true addDevice flag to preferences before finishing, which only a
                    // successful share reaches.
                    PreferenceUtils.setPrefBoolean(mContext, "addDevice", true);
                    finish();
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 共享设备给单个用户
     *
     * @param phone      手机号码
     * @param userName   用户姓名
     * @param sourceName 用户来源
     */
    private void shareDeviceToSingleUser(String phone, String userName, String sourceName) {
        // Same id list as the multi-user share, sent under the key deviceIdList.
        List<Long> deviceIds = new ArrayList<>();
        deviceIds.add(deviceId);
        for (DeviceBeanNew devicesBean : devicesList) {
            long deviceId = devicesBean.getId();
            if (!deviceIds.contains(deviceId)) {
                deviceIds.add(deviceId);
            }
        }
        // Cleared for the same reason as in the multi-user share.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceIdList", deviceIds);
        // Here the top form's raw phone and looked-up name identify the receiver, rather than an
        // account id.
        paramsObjectMap.put("phoneNumber", phone);
        paramsObjectMap.put("userName", userName);
        // sourceUserName is sent only when typed, because the share path never requires it.
        if (!TextUtils.isEmpty(sourceName)) {
            paramsObjectMap.put("sourceUserName", sourceName);
        }
        paramsObjectMap.put("deviceAuthId", permissionModelId);
        paramsObjectMap.put("modelName", permissionModelName);
        // Shows and removes the loading indicator the same way as the multi-user request.
        APIAction.shareDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                if (response.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(mContext, "addDevice", true);
                    finish();
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 转移设备
     *
     * @param phone      手机号码
     * @param userName   用户姓名
     * @param sourceName 用户来源
     */
    private void transferDevice(String phone, String userName, String sourceName) {
        // 设备移交只能选择一个用户
        if (selectedUserNameList.size() > 1) {
            // A transfer targets one account, so more than one selected receiver stops here with a
            // message and no request.
            Toast.makeText(mContext, "设备移交只能选择一个用户", Toast.LENGTH_SHORT).show();
            return;
        }

        // 如果有选择的用户，使用选择的用户信息
        if (!selectedUserNameList.isEmpty()) {
            // With one selected receiver, its row values replace the phone and name from the top
            // form. The phone is used when it is non-empty or when no email exists, and otherwise
            // the email is used. Example: phones [""] with one email sends the email.
            userName = selectedUserNameList.get(0);
            // 获取对应的手机号或邮箱
            if (!selectedPhoneList.isEmpty() && (!TextUtils.isEmpty(selectedPhoneList.get(0)) || selectedEmailList.isEmpty())) {
                phone = selectedPhoneList.get(0);
            } else if (!selectedEmailList.isEmpty()) {
                phone = selectedEmailList.get(0);
            }
        }

        paramsObjectMap.clear();
        // The key phoneNumber carries whichever of phone or email was chosen above.
        paramsObjectMap.put("phoneNumber", phone);
        // Scene 2 sends receiveUserName and transferUserName with coldStorageId. Scene 3 uses the
        // same name keys with fridgeId. Any other scene transfers the device with userName and
        // sourceUserName.
        if (scenesType == 2) {
            paramsObjectMap.put("receiveUserName", userName);
            if (!TextUtils.isEmpty(sourceName)) {
                paramsObjectMap.put("transferUserName", sourceName);
            }
            paramsObjectMap.put("coldStorageId", coldStorageId);
            // Unlike the share requests, the transfer requests show no loading indicator.
            APIAction.transferColdStorage(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!");
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.i(TAG, "onFailure called!");
                }

                @Override
                public void onSuccess(Response httpResponse, String result) {
                    AppLogger.i(TAG, "onSuccess,result->" + result);
                    BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.getCode() == 0) {
                        // On success, marks addColdStorage in preferences and posts a
                        // project_modify event on the default EventBus before closing.
                        PreferenceUtils.setPrefBoolean(mContext, "addColdStorage", true);
                        EventBus.getDefault().post(EventKeys.create("project_modify"));
                        finish();
                    }
                }

                @Override
                public void onError(Response httpResponse, int errorCode, Exception e) {
                    AppLogger.i(TAG, "onError called!");
                    if (httpResponse.code() == 401) {
                        relogin();
                    }
                }
            });
        } else if (scenesType == 3) {
            paramsObjectMap.put("receiveUserName", userName);
            if (!TextUtils.isEmpty(sourceName)) {
                paramsObjectMap.put("transferUserName", sourceName);
            }
            paramsObjectMap.put("fridgeId", fridgeId);
            APIAction.transferFridge(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!");
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.i(TAG, "onFailure called!");
                }

                @Override
                public void onSuccess(Response httpResponse, String result) {
                    AppLogger.i(TAG, "onSuccess,result->" + result);
                    BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.getCode() == 0) {
                        // Success writes the addFridge preference flag and closes, with no event
                        // posted in this scene.
                        PreferenceUtils.setPrefBoolean(mContext, "addFridge", true);
                        finish();
                    }
                }

                @Override
                public void onError(Response httpResponse, int errorCode, Exception e) {
                    AppLogger.i(TAG, "onError called!");
                    if (httpResponse.code() == 401) {
                        relogin();
                    }
                }
            });
        } else {
            paramsObjectMap.put("userName", userName);
            if (!TextUtils.isEmpty(sourceName)) {
                paramsObjectMap.put("sourceUserName", sourceName);
            }
            // Only the primary device is sent. Extra devices in devicesList are not part of a
            // transfer.
            List<Long> deviceIds = new ArrayList<>();
            deviceIds.add(deviceId);
            paramsObjectMap.put("deviceIdList", deviceIds);
            APIAction.transferDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!");
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.i(TAG, "onFailure called!");
                }

                @Override
                public void onSuccess(Response httpResponse, String result) {
                    AppLogger.i(TAG, "onSuccess,result->" + result);
                    BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.getCode() == 0) {
                        // Success in the device scene writes the same addDevice flag that the
                        // share requests use.
                        PreferenceUtils.setPrefBoolean(mContext, "addDevice", true);
                        finish();
                    }
                }

                @Override
                public void onError(Response httpResponse, int errorCode, Exception e) {
                    AppLogger.i(TAG, "onError called!");
                    if (httpResponse.code() == 401) {
                        relogin();
                    }
                }
            });
        }
    }

    /**
     * The three request codes are handled only on RESULT_OK. A cancel is just logged, and other
     * result codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            // A user selection result replaces the receivers, but the bundle is checked before any
            // list changes.
            if (requestCode == REQUEST_CODE_SELECT_USER) {
                // 用户从选择用户页面返回
                Bundle bundle = data.getExtras();
                // Requires a bundle with at least one of phoneList or emailList, plus userNameList
                // and selectedCount. Otherwise the current receivers stay as they were.
                if (bundle == null || !(bundle.containsKey("phoneList") || bundle.containsKey("emailList")) || !bundle.containsKey("userNameList") || !bundle.containsKey("selectedCount")) {
                    AppLogger.i(TAG, "data is null or missing required fields!");
                    return;
                }
                
                int selectedCount = bundle.getInt("selectedCount", 0);
                // A count of 0 also keeps the earlier selection instead of clearing it.
                if (selectedCount > 0) {
                    // 清空之前的选择
                    selectedPhoneList.clear();
                    selectedEmailList.clear();
                    selectedUserNameList.clear();
                    
                    // 获取选中的用户信息
                    ArrayList<String> phoneList = bundle.getStringArrayList("phoneList");
                    ArrayList<String> emailList = bundle.getStringArrayList("emailList");
                    ArrayList<String> userNameList = bundle.getStringArrayList("userNameList");
                    // idList takes the returned list object itself. getIntegerArrayList returns
                    // null when the key is missing, which the null checks elsewhere allow for.
                    idList = bundle.getIntegerArrayList("idList");
                    
                    // A missing phone or email list leaves that list empty, so row display and
                    // validation fall back to the other one by index.
                    if (phoneList != null) {
                        selectedPhoneList.addAll(phoneList);
                    }
                    if (emailList != null) {
                        selectedEmailList.addAll(emailList);
                    }
                    if (userNameList != null) {
                        selectedUserNameList.addAll(userNameList);
                    }
                    
                    // 刷新显示的用户信息
                    updateReceiversDisplay();
                }
            } else if (requestCode == REQUEST_CODE_SELECT_PERMISSION) {
                //查询权限列表
                selectModelList();
            } else if (requestCode == REQUEST_CODE_SELECT_DEVICE) {
                // Checks that the device list is present before anything is replaced.
                Bundle bundle = data.getExtras();
                if (bundle == null || !bundle.containsKey("deviceList")) {
                    AppLogger.i(TAG, "data is null!");
                    return;
                }
                // The returned list replaces the extra devices entirely, then the adapter is told
                // to redraw.
                List<DeviceBeanNew> list = (List<DeviceBeanNew>) bundle.getSerializable("deviceList");
                devicesList.clear();
                devicesList.addAll(list);
                devicesAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_history_user://选择用户
                Map<String, Object> selectUserActionMap = new HashMap<>();
                // The selection screen receives actionFlag and is started for a result, which
                // onActivityResult reads under REQUEST_CODE_SELECT_USER.
                selectUserActionMap.put("actionFlag", actionFlag);
                IntentUtil.startActivity(mContext, SelectUserListActivity.class, selectUserActionMap, true, REQUEST_CODE_SELECT_USER);
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.tv_permission:
                // Opens a single-choice picker over the model names. The picked position also
                // indexes permissionModelList, since both lists are filled in the same order.
                if (permissionModelStrList.size() > 0) {
                    PickerUtils.onSinglePicker(this, tv_permission, permissionModelStrList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String data) {
                            tv_permission.setText(data);
                            permissionModelId = permissionModelList.get(position).getId();
                            permissionModelName = permissionModelList.get(position).getModelName();
                        }
                    });
                } else {
                    // With no models loaded, a permission message is shown instead of an empty
                    // picker.
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_view:
                // Opens the authority settings for deviceId without expecting a result, so models
                // are not reloaded on return.
                Map<String, Object> map = new HashMap<>();
                map.put("deviceId", deviceId);
                IntentUtil.startActivity(mContext, DeviceAuthoritySettingActivity.class, map);
                break;
            case R.id.btn_customize:
                Map<String, Object> customizeMap = new HashMap<>();
                customizeMap.put("deviceId", deviceId);
                // Same screen started for a result, so coming back reloads the model list.
                IntentUtil.startActivity(mContext, DeviceAuthoritySettingActivity.class, customizeMap, true, REQUEST_CODE_SELECT_PERMISSION);
                break;
            case R.id.btn_save:
                // Values are read untrimmed. The top form's phone and name matter only when no
                // receivers are selected, while sourceName is used in both paths.
                String phone = et_phone_number.getText().toString();
                String userName = et_user_name.getText().toString();
                String sourceName = et_source_name.getText().toString();
                
                // 对每个接收用户进行验证
                if (!selectedUserNameList.isEmpty()) {
                    // Each receiver is checked by phone if its index falls within the phone list
                    // and the phone is set or no email exists, otherwise by email. When neither
                    // list reaches the index, only the name is checked. Messages count receivers
                    // from 1.
                    for (int i = 0; i < selectedUserNameList.size(); i++) {
                        // 检查手机号或邮箱
                        if (i < selectedPhoneList.size() && (!TextUtils.isEmpty(selectedPhoneList.get(i)) || i >= selectedEmailList.size())) {
                            String userPhone = selectedPhoneList.get(i);
                            // An empty phone also fails here, which happens when the phone slot is
                            // chosen only because the row has no email.
                            if (TextUtils.isEmpty(userPhone) || !FormatCheckUtil.checkPhone(userPhone)) {
                                Toast.makeText(mContext, "第" + (i + 1) + "个用户手机号格式错误", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (i < selectedEmailList.size()) {
                            String userEmail = selectedEmailList.get(i);
                            // Email check for a row whose phone slot is not used.
                            if (TextUtils.isEmpty(userEmail) || !FormatCheckUtil.isEmail(userEmail)) {
                                Toast.makeText(mContext, "第" + (i + 1) + "个用户邮箱格式错误", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        
                        // 检查用户名
                        String userName1 = selectedUserNameList.get(i);
                        // An empty name means the row's lookup failed or an edit cleared it, so
                        // save stops at that row.
                        if (TextUtils.isEmpty(userName1)) {
                            Toast.makeText(mContext, "第" + (i + 1) + "个用户不存在！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    // 单个用户验证逻辑
                    if (TextUtils.isEmpty(phone) || !FormatCheckUtil.checkPhone(phone)) {
                        Toast.makeText(mContext, R.string.user_phone_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(userName)) {
                        Toast.makeText(mContext, "该用户不存在！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                
                if (actionFlag != 1) {//设备移交，用户来源必填
                    // The source name must be at least 2 characters long, and the text is not
                    // trimmed first.
                    if (TextUtils.isEmpty(sourceName) || sourceName.length() < 2) {
                        Toast.makeText(mContext, R.string.please_input_source_name, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (actionFlag == 1) {
                    // Sharing is blocked until a permission model has been loaded or picked.
                    if (permissionModelId == -1) {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // shareDevice sends the multi-user request when any receivers are selected and
                    // the single-user one otherwise.
                    shareDevice(phone, userName, sourceName);
                } else {
                    // transferDevice does its own receiver count check and picks the request by
                    // scenesType.
                    transferDevice(phone, userName, sourceName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the device selection screen with the current extra devices and the scene type. The
     * returned list replaces devicesList under REQUEST_CODE_SELECT_DEVICE.
     */
    private class OpenDeviceSelectListener implements View.OnClickListener {
        final ShareDeviceActivity activity;

        public OpenDeviceSelectListener(ShareDeviceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity.mContext, com.torritro.f.ch.iot.device.activity.SelectDeviceListByScenesActivity.class);
            // The list travels as a Serializable extra under the same key that the result bundle
            // is read with.
            intent.putExtra("deviceList", (Serializable) devicesList);
            intent.putExtra("scenesType", scenesType);
            // Started through the outer activity so the result comes back to onActivityResult in
            // this class.
            ShareDeviceActivity.this.startActivityForResult(intent, REQUEST_CODE_SELECT_DEVICE);
        }
    }

    /**
     * Binds each extra device row: it shows the device name, hides the time field and wires the
     * delete icon.
     */
    private class DeviceListAdapter extends CommonRecycleAdapter<DeviceBeanNew> {
        final ShareDeviceActivity activity;

        public DeviceListAdapter(ShareDeviceActivity activity, Context context, int layoutId, List<DeviceBeanNew> datas) {
            super(context, layoutId, datas);
            this.activity = activity;
        }

        @Override
        public void convert(ViewHolderRecycle holder, final DeviceBeanNew devicesBean) {
            holder.setText(R.id.tv_name, devicesBean.getDeviceName());
            holder.setVisibility(R.id.tv_time, View.GONE);
            // A new listener is made on each bind and holds the bound bean, so a recycled row
            // deletes the device it currently shows.
            holder.getView(R.id.iv_delete).setOnClickListener(new DeleteClickListener(DeviceListAdapter.this, devicesBean));
        }
    }

    /**
     * Asks for confirmation before removing a device from the extra device list.
     */
    private class DeleteClickListener implements View.OnClickListener {
        final DeviceListAdapter adapter;
        final DeviceBeanNew devicesBean;

        public DeleteClickListener(DeviceListAdapter adapter, DeviceBeanNew devicesBean) {
            this.adapter = adapter;
            this.devicesBean = devicesBean;
        }

        @Override
        public void onClick(View v) {
            // The dialog is built on the activity held by the adapter. Confirm and cancel each get
            // their own callback, and both are given this listener.
            new MaterialDialog.Builder(adapter.activity)
                    .title(R.string.logger_nearby_foot_delete)
                    .content(R.string.dialog_delete_content)
                    .positiveText(R.string.label_confirm)
                    .onPositive(new ConfirmDialogCallback(this))
                    .negativeText(R.string.label_cancel)
                    .onNegative(new CancelDialogCallback(this))
                    .show();
        }
    }

    /**
     * Only dismisses the dialog and leaves the device list as it is.
     */
    private class CancelDialogCallback implements MaterialDialog.SingleButtonCallback {
        final DeleteClickListener listener;

        public CancelDialogCallback(DeleteClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            dialog.dismiss();
        }
    }

    /**
     * Removes the bean bound to the listener and redraws the list.
     */
    private class ConfirmDialogCallback implements MaterialDialog.SingleButtonCallback {
        final DeleteClickListener listener;

        public ConfirmDialogCallback(DeleteClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            dialog.dismiss();
            // List.remove(Object) drops the first element equal to the bean, and nothing if none
            // matches.
            devicesList.remove(listener.devicesBean);
            devicesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示权限详情对话框
     * @param permissionModel 权限模型数据
     */
    private void showPermissionDetailDialog(PermissionModelListResponse.DataBean permissionModel) {
        // Opens the authority settings for deviceId with a given model and expects no result.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("permissionModel", permissionModel);
        IntentUtil.startActivity(mContext, com.torritro.f.ch.iot.device.activity.DeviceAuthoritySettingActivity.class, map);
    }

    /**
     * 显示权限选择对话框
     * @param tv_permission 权限选择的TextView
     */
    private void showPermissionSelectDialog(TextView tv_permission) {
        // Same picker flow as the tv_permission click in onClick, with the TextView passed in by
        // the caller.
        if (permissionModelStrList.size() > 0) {
            PickerUtils.onSinglePicker(this, tv_permission, permissionModelStrList, new PickerUtils.MyPickClickListener2() {
                @Override
                public void onPickClick(int position, String data) {
                    tv_permission.setText(data);
                    permissionModelId = permissionModelList.get(position).getId();
                    permissionModelName = permissionModelList.get(position).getModelName();
                }
            });
        } else {
            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 更新接收用户信息显示
     */
    private void updateReceiversDisplay() {
        // 清空现有视图
        ll_receivers_container.removeAllViews();
        
        // 为每个选中的用户创建一个信息显示项
        for (int i = 0; i < selectedUserNameList.size(); i++) {
            // Each row is built with its position, which its edit and remove handlers keep.
            // Removing all views first keeps rows and list indexes in step.
            View receiverView = createReceiverInfoView(i);
            ll_receivers_container.addView(receiverView);
        }
    }
    
    /**
     * 创建接收用户信息视图
     * @param index 用户索引
     * @return 用户信息视图
     */
    private View createReceiverInfoView(int index) {
        // 加载接收用户信息布局
        View receiverView = LayoutInflater.from(this).inflate(com.torritro.f.ch.R.layout.item_receiver_info, null);
        
        // 获取视图组件
        final EditText etPhoneNumber = receiverView.findViewById(com.torritro.f.ch.R.id.et_phone_number);
        final EditText etUserName = receiverView.findViewById(com.torritro.f.ch.R.id.et_user_name);
        // Remove icon for this row only.
        ImageView ivRemoveReceiver = receiverView.findViewById(com.torritro.f.ch.R.id.iv_remove_receiver);
        
        // 设置数据
        // 优先显示手机号，如果没有手机号则显示邮箱
        if (index < selectedPhoneList.size()) {
            // A phone slot wins even when it holds an empty string, so such a row shows empty text
            // although it has an email. The text is set before the watcher below is added, so
            // filling the row does not start a lookup.
            etPhoneNumber.setText(selectedPhoneList.get(index));
        } else if (index < selectedEmailList.size()) {
            etPhoneNumber.setText(selectedEmailList.get(index));
        }
        
        // Rows are only created up to the name list's size, so this check always passes here.
        if (index < selectedUserNameList.size()) {
            etUserName.setText(selectedUserNameList.get(index));
        }
        
        // 添加手机号监听器，实现动态查询
        etPhoneNumber.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            
            @Override
            public void afterTextChanged(android.text.Editable editable) {
                // Editing a row writes the trimmed value back into selectedPhoneList at this row's
                // index. A shorter list is first padded with "". Example: with an empty phone
                // list, an edit in row 2 adds "" at 0, 1 and 2, then sets slot 2. Once a row has a
                // non-empty phone slot, validation and transfer use that slot instead of the email.
                String phone = editable.toString().trim();
                
                // 更新选中用户列表中的手机号
                if (index < selectedPhoneList.size()) {
                    selectedPhoneList.set(index, phone);
                } else {
                    // 如果索引超出范围，扩展列表
                    while (selectedPhoneList.size() <= index) {
                        selectedPhoneList.add("");
                    }
                    selectedPhoneList.set(index, phone);
                }
                
                // 根据手机号动态查询用户信息
                if (TextUtils.isEmpty(phone)) {
                    // Clearing the field also clears the row's name, so save rejects this row
                    // until a new lookup succeeds.
                    etUserName.setText("");
                    if (index < selectedUserNameList.size()) {
                        selectedUserNameList.set(index, "");
                    }
                    return;
                }
                
                // An 11-character entry starts a lookup that fills the name, and also the row's id
                // when idList reaches this row.
                if (phone.length() == 11) {
                    // 手机号完整时进行查询
                    getAccountInfoByPhone("phone", phone, etUserName, index);
                } else {
                    // 手机号不完整时清空用户名
                    etUserName.setText("");
                    // Any other length clears the name, so partial input cannot be saved with an
                    // old name.
                    if (index < selectedUserNameList.size()) {
                        selectedUserNameList.set(index, "");
                    }
                }
            }
        });
        
        // 设置移除按钮点击事件
        ivRemoveReceiver.setOnClickListener(new View.OnClickListener() {
            // Removes by the index captured when the row was created. removeReceiver rebuilds all
            // rows, so the remaining ones get fresh indexes.
            @Override
            public void onClick(View v) {
                // 移除该用户
                removeReceiver(index);
            }
        });
        
        return receiverView;
    }


}
