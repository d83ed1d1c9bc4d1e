/*
 * Runs a form screen that creates a video device, or edits one passed in under the "data" extra,
 * and posts the form to the server. onCreate binds the views and reads the extra. initView then
 * wires the listeners and starts two lookups: the platform-type dictionary and the project list.
 * Picking a platform type changes the type label, and the label's text watcher clears the chosen
 * platform and reloads the platform list for that type. The chosen values sit in fields that are
 * shared with the save path. Save checks the inputs in order, copies them into those fields, and
 * calls addVideoDevice or updateVideoDevice depending on whether a device was passed in.
 */
package com.torritro.f.ch.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityVideoDeviceAddBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.ProjectAllListResponse;
import com.torritro.f.ch.network.newModel.VideoDeviceListResponse;
import com.torritro.f.ch.network.newModel.VideoPlatformListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Every request here uses the same callback pattern. onRequestBefore shows the loading indicator
 * and every outcome removes it. The server message is toasted when the body code is not 0; add and
 * update toast it in every case. An HTTP 401 reported to onError starts a new login.
 */
public class AddVideoDeviceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed when GroupTreeActivity is opened, so that onActivityResult can tell the group result
     * apart from other results.
     */
    public static final int REQUEST_CODE_SELECT_GROUP = 100;
    /**
     * Null in add mode. When set, the screen is in edit mode: the fields are prefilled, several
     * inputs are locked, and save calls updateVideoDevice.
     */
    private VideoDeviceListResponse.DataDTO.ListDTO videoDeviceBean;
    /**
     * Kept index-aligned with platformTypeStrList. The picker returns a position in the label
     * list, and that position is used here to read the dictionary dataValue.
     */
    private List<DictListResponse.DataBean> platformTypeList = new ArrayList<>();
    private List<String> platformTypeStrList = new ArrayList<>();
    /**
     * Index-aligned with platformStrList, so a picker position maps back to a platform id.
     */
    private List<VideoPlatformListResponse.DataDTO> platformList = new ArrayList<>();
    private List<String> platformStrList = new ArrayList<>();
    /**
     * Index-aligned with projectStrList, so a picker position maps back to a project id.
     */
    private List<ProjectAllListResponse.DataDTO> projectList = new ArrayList<>();
    private List<String> projectStrList = new ArrayList<>();

    /**
     * Filled from the edited device or from the GroupTreeActivity result. The group is required
     * and sent only when platformType is 1.
     */
    private Integer groupId;
    private String groupName;
    /**
     * 1 for the main stream, 2 for the sub stream, 3 for the third radio button.
     */
    private int streamIndex;
    private String deviceName;
    private String deviceNumber;
    private String validateCode;
    /**
     * 1 means a manually entered stream address; 2 means the stream comes from a chosen streaming
     * platform. Both the radio listeners and save write this field.
     */
    private int streamGetWay;
    private String streamAddress;
    /**
     * The type label the watcher last acted on. New text is compared with it so that only a real
     * change clears the platform and reloads the list. Save also requires it to be non-empty in
     * platform mode.
     */
    private String platformTypeStr = "";
    /**
     * The dictionary dataValue of the chosen type. It is sent as the filter by
     * selectVideoPlatformByType and decides whether group data is required and sent.
     */
    private Integer platformType;
    /**
     * The address of the chosen platform. Empty means no platform is chosen. Save checks it, and
     * the type watcher clears it when the type changes.
     */
    private String platformStr = "";
    /**
     * The id of the chosen platform. In edit mode it lets the platform-list callback find and show
     * the saved platform.
     */
    private Integer platformId;
    /**
     * projectId and projectName are sent only when projectName is non-empty. projectId stays 0
     * until a project is prefilled or picked.
     */
    private int projectId;
    private String projectName;

    NavigationBar nav_bar;
    ContainsEmojiEditText et_name;
    LinearLayout ll_group;
    TextView tv_group;
    TextView tv_group_add;
    RadioButton rb_get_by_manual;
    RadioButton rb_get_by_stream;
    LinearLayout ll_address;
    ContainsEmojiEditText et_address;
    LinearLayout ll_platform;
    TextView tv_platformType;
    TextView tv_platform;
    RadioButton rb_stream_main;
    RadioButton rb_stream_sub;
    RadioButton rb_stream_third;
    ContainsEmojiEditText et_device_no;
    ContainsEmojiEditText et_validateCode;
    TextView tv_project;

    Button btn_save;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's views are copied into fields because the listeners and the request
        // callbacks reach them later.
        ActivityVideoDeviceAddBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_device_add);
        nav_bar = binding.navBar;
        et_name = binding.etName;
        ll_group = binding.llGroup;
        tv_group = binding.tvGroup;
        tv_group_add = binding.tvGroupAdd;
        rb_get_by_manual = binding.rbGetByManual;
        rb_get_by_stream = binding.rbGetByStream;
        ll_address = binding.llAddress;
        et_address = binding.etAddress;
        ll_platform = binding.llPlatform;
        tv_platformType = binding.tvPlatformType;
        tv_platform = binding.tvPlatform;
        rb_stream_main = binding.rbStreamMain;
        rb_stream_sub = binding.rbStreamSub;
        rb_stream_third = binding.rbStreamThird;
        et_device_no = binding.etDeviceNo;
        et_validateCode = binding.etValidateCode;
        tv_project = binding.tvProject;
        btn_save = binding.btnSave;

        // An absent extra, or an absent "data" key, leaves videoDeviceBean null and so selects add
        // mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("data")) {
            videoDeviceBean = (VideoDeviceListResponse.DataDTO.ListDTO) bundle.getSerializable("data");
        }

        // Runs after the views are bound and the device is read, because initView picks the mode
        // from videoDeviceBean.
        initView();
    }

    private void initView() {
        // These listeners are registered before any setChecked call in this method or in
        // updateView, so programmatic checks also run them and set the row visibility and
        // streamGetWay. Each listener acts only when its button becomes checked, so the button
        // being unchecked changes nothing.
        rb_get_by_stream.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ll_address.setVisibility(View.GONE);
                    ll_platform.setVisibility(View.VISIBLE);
                    streamGetWay = 2;
                }
            }
        });
        rb_get_by_manual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ll_address.setVisibility(View.VISIBLE);
                    ll_platform.setVisibility(View.GONE);
                    streamGetWay = 1;
                }
            }
        });

        // Fires both when the picker sets a label and when getVideoPlatformTypeDict sets one from
        // the server, so both paths share this reload logic.
        tv_platformType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String typeText = editable.toString();
                // Example: the label goes from "A" to "B". "B" differs from platformTypeStr, so
                // the platform text is cleared, platformTypeStr becomes "B" and the list is
                // reloaded. Setting "B" again skips all of this.
                if (!typeText.equals(platformTypeStr)) {
                    platformStr = "";
                    tv_platform.setText(platformStr);
                    platformTypeStr = typeText;
                    // The request reads the platformType field, so any caller that changes the
                    // label must set platformType first.
                    selectVideoPlatformByType();
                }
                // The group row is shown only for platform type 1
                for (int j = 0; j < platformTypeList.size(); j++) {
                    DictListResponse.DataBean dataBean = platformTypeList.get(j);
                    if (platformTypeStr.equals(dataBean.getLabel()) && dataBean.getDataValue() == 1) {
                        ll_group.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                ll_group.setVisibility(View.GONE);
            }
        });

        // One onClick handles every clickable view, switching on the view id.
        btn_save.setOnClickListener(this);
        tv_group.setOnClickListener(this);
        tv_group_add.setOnClickListener(this);
        tv_platformType.setOnClickListener(this);
        tv_platform.setOnClickListener(this);
        tv_project.setOnClickListener(this);

        // Edit mode. Devices with a manual address pass -1, so the dictionary loads without
        // selecting a label. Platform devices pass their stored type, so the callback selects that
        // label and loads its platforms; platformId then selects the saved platform.
        if (videoDeviceBean != null) {
            nav_bar.setTitleString("详情");

            updateView();

            if (videoDeviceBean.getStreamGetWay() == 1) {
                getVideoPlatformTypeDict(-1);
            } else {
                getVideoPlatformTypeDict(videoDeviceBean.getPlatformType());
            }
        } else {
            nav_bar.setTitleString(getString(R.string.add));
            // Add mode starts in platform mode. Checking the button runs its listener, which shows
            // the platform row and sets streamGetWay to 2.
            rb_get_by_stream.setChecked(true);
            getVideoPlatformTypeDict(-1);
        }
        // The project list is loaded in both modes, because the project stays editable.
        getAllProjectList();
    }

    /**
     * Copies the device into the fields and widgets. It then locks and dims the device number,
     * validation code, group, stream-source radios, address and platform inputs. Name, stream
     * index and project stay editable.
     */
    private void updateView() {
        deviceName = videoDeviceBean.getDeviceName();
        et_name.setText(deviceName);
        projectId = videoDeviceBean.getProjectId();
        projectName = videoDeviceBean.getProjectName();
        tv_project.setText(projectName);
        groupId = videoDeviceBean.getGroupId();
        groupName = videoDeviceBean.getGroupName();
        tv_group.setText(groupName);
        deviceNumber = videoDeviceBean.getDeviceNumber();
        et_device_no.setText(deviceNumber);
        validateCode = videoDeviceBean.getValidateCode();
        et_validateCode.setText(validateCode);
        streamIndex = videoDeviceBean.getStreamIndex();
        // 1 checks main, 2 checks sub, and any other value checks the third button.
        if (streamIndex == 1) {
            rb_stream_main.setChecked(true);
        } else if (streamIndex == 2) {
            rb_stream_sub.setChecked(true);
        } else {
            rb_stream_third.setChecked(true);
        }
        // setChecked runs the listener registered in initView, which sets the visible row and
        // streamGetWay.
        if (videoDeviceBean.getStreamGetWay() == 1) {//手动输入
            rb_get_by_manual.setChecked(true);
            streamAddress = videoDeviceBean.getStreamAddress();
            et_address.setText(streamAddress);
        } else {//通过选择流媒体平台获取
            rb_get_by_stream.setChecked(true);
            // platformId and platformType are stored before the dictionary and platform callbacks
            // run, so those callbacks can select the saved type and platform.
            platformId = videoDeviceBean.getPlatformId();
            platformType = videoDeviceBean.getPlatformType();
        }

        et_device_no.setEnabled(false);
        et_device_no.setAlpha(0.5f);
        et_device_no.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_validateCode.setEnabled(false);
        et_validateCode.setAlpha(0.5f);
        et_validateCode.setBackgroundResource(R.drawable.edittext_bg_disable);
        tv_group.setEnabled(false);
        tv_group.setAlpha(0.5f);
        tv_group.setBackgroundResource(R.drawable.edittext_bg_disable);
        rb_get_by_manual.setEnabled(false);
        rb_get_by_stream.setEnabled(false);
        et_address.setEnabled(false);
        et_address.setAlpha(0.5f);
        et_address.setBackgroundResource(R.drawable.edittext_bg_disable);
        tv_platformType.setEnabled(false);
        tv_platformType.setAlpha(0.5f);
        tv_platformType.setBackgroundResource(R.drawable.edittext_bg_disable);
        tv_platform.setEnabled(false);
        tv_platform.setAlpha(0.5f);
        tv_platform.setBackgroundResource(R.drawable.edittext_bg_disable);
    }

    /**
     * Requests every project for the account id kept in preferences (0 if none is stored) and
     * fills the lists that the project picker uses.
     */
    public void getAllProjectList() {
        int userId = PreferenceUtils.getPrefInt(mContext, "user_id_platform_new", 0);
        // paramsMap is inherited and shared by every request in this screen, so it is cleared
        // before each fill.
        paramsMap.clear();
        paramsMap.put("accountId", String.valueOf(userId));
        APIAction.getAllProjectList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    ProjectAllListResponse projectAllListResponse = JsonUtils.fromJson(result, ProjectAllListResponse.class);
                    // Both lists are cleared before the refill, which keeps them aligned and free
                    // of duplicates. Null or empty data leaves them empty, and then the project
                    // picker does not open.
                    projectList.clear();
                    projectStrList.clear();
                    if (projectAllListResponse.getData() != null && projectAllListResponse.getData().size() > 0) {
                        projectList.addAll(projectAllListResponse.getData());
                        for (ProjectAllListResponse.DataDTO dataDTO : projectList) {
                            projectStrList.add(dataDTO.getProjectName());
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }
        });
    }

    /**
     * Loads the VIDEO_PLATFORM dictionary into the type lists. A positive value also selects the
     * entry with that dataValue and loads its platforms; null, 0 or -1 only loads the lists.
     */
    public void getVideoPlatformTypeDict(Integer value) {
        paramsMap.clear();
        paramsMap.put("dataType", "VIDEO_PLATFORM");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DictListResponse dictListResponse = JsonUtils.fromJson(result, DictListResponse.class);
                    platformTypeList.clear();
                    platformTypeStrList.clear();
                    platformTypeList.addAll(dictListResponse.getData());
                    for (DictListResponse.DataBean dataBean : platformTypeList) {
                        platformTypeStrList.add(dataBean.getLabel());
                    }
                    // Example: value 2 with dataValues [1, 2] gives index 1, so the second label
                    // is shown. If no entry matches, index stays 0 and the first label is shown.
                    if (value != null && value > 0) {
                        int index = 0;
                        for (int i = 0; i < platformTypeList.size(); i++) {
                            DictListResponse.DataBean dataBean = platformTypeList.get(i);
                            if (dataBean.getDataValue() == value.intValue()) {
                                index = i;
                                break;
                            }
                        }

                        // platformTypeStr is set before setText, so the watcher sees equal text.
                        // It then neither clears the platform nor sends a second request, and the
                        // explicit call below loads the platforms once.
                        platformTypeStr = platformTypeStrList.get(index);
                        tv_platformType.setText(platformTypeStrList.get(index));
                        selectVideoPlatformByType();
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }
        });
    }

    /**
     * Requests the platforms for the current platformType. It shows the one whose id equals
     * platformId, if any.
     */
    public void selectVideoPlatformByType() {
        paramsMap.clear();
        paramsMap.put("platformType", String.valueOf(platformType));
        APIAction.selectVideoPlatformByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    VideoPlatformListResponse videoPlatformListResponse = JsonUtils.fromJson(result, VideoPlatformListResponse.class);
                    // Both lists are rebuilt in server order, so a picker position indexes
                    // platformList directly.
                    platformList.clear();
                    platformStrList.clear();
                    platformList.addAll(videoPlatformListResponse.getData());
                    for (VideoPlatformListResponse.DataDTO dataDTO : platformList) {
                        platformStrList.add(dataDTO.getPlatformAddress());
                        // In edit mode this puts the saved platform's address back into the label
                        // and into platformStr, which lets save pass its check.
                        if (platformId != null && platformId.intValue() == dataDTO.getId().intValue()) {
                            platformStr = dataDTO.getPlatformAddress();
                            tv_platform.setText(dataDTO.getPlatformAddress());
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }
        });
    }

    /**
     * Builds the create body from the fields that save has just filled and checked.
     * paramsObjectMap holds Object values, so ids and codes are put as numbers rather than
     * strings.
     */
    private void addVideoDevice() {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceName", deviceName);
        paramsObjectMap.put("deviceNumber", deviceNumber);
        // Group data follows platformType alone, whether or not the device uses manual mode.
        if (platformType != null && platformType == 1) {
            paramsObjectMap.put("groupName", groupName);
            paramsObjectMap.put("groupId", groupId);
        }
        paramsObjectMap.put("streamGetWay", streamGetWay);
        // Manual mode sends only the address; platform mode sends the platform id and type
        // instead.
        if (streamGetWay == 1) {
            paramsObjectMap.put("streamAddress", streamAddress);
        } else {
            paramsObjectMap.put("platformId", platformId);
            paramsObjectMap.put("platformType", platformType);
        }
        paramsObjectMap.put("streamIndex", streamIndex);
        paramsObjectMap.put("validateCode", validateCode);
        // A project is sent only if one was prefilled or picked.
        if (!TextUtils.isEmpty(projectName)) {
            paramsObjectMap.put("projectId", projectId);
            paramsObjectMap.put("projectName", projectName);
        }
        APIAction.addVideoDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // RESULT_OK lets the caller refresh its list. The screen closes only
                    // on code 0. The server message is toasted in either case.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }
        });
    }

    /**
     * Sends the same body as addVideoDevice plus the existing device's "id". It returns RESULT_OK
     * and closes only on code 0.
     */
    private void updateVideoDevice() {
        paramsObjectMap.clear();
        paramsObjectMap.put("id", videoDeviceBean.getId());
        paramsObjectMap.put("deviceName", deviceName);
        paramsObjectMap.put("deviceNumber", deviceNumber);
        if (platformType != null && platformType == 1) {
            paramsObjectMap.put("groupName", groupName);
            paramsObjectMap.put("groupId", groupId);
        }
        paramsObjectMap.put("streamGetWay", streamGetWay);
        if (streamGetWay == 1) {
            paramsObjectMap.put("streamAddress", streamAddress);
        } else {
            paramsObjectMap.put("platformId", platformId);
            paramsObjectMap.put("platformType", platformType);
        }
        paramsObjectMap.put("streamIndex", streamIndex);
        paramsObjectMap.put("validateCode", validateCode);
        if (!TextUtils.isEmpty(projectName)) {
            paramsObjectMap.put("projectId", projectId);
            paramsObjectMap.put("projectName", projectName);
        }
        APIAction.updateVideoDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only a RESULT_OK for REQUEST_CODE_SELECT_GROUP is used; other results are only logged.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_SELECT_GROUP) {
                Bundle groupNode = data.getExtras();
                // The group is accepted only when "groupId" is present. The name is read as given
                // and then shown.
                if (groupNode != null && groupNode.containsKey("groupId")) {
                    groupId = groupNode.getInt("groupId");
                    groupName = groupNode.getString("groupName");
                    tv_group.setText(groupName);
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Checks stop at the first failure and show a toast. Fields are assigned as each
                // check passes, so a failed save still leaves the earlier fields updated.
                deviceName = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(deviceName)) {
                    showToast("请输入视频名称");
                    return;
                }
                // The group is required only for platform type 1, the same case in which add and
                // update send it.
                if (TextUtils.isEmpty(groupName) && (platformType != null && platformType == 1)) {
                    showToast("请选择分组");
                    return;
                }
                deviceNumber = et_device_no.getText().toString().trim();
                if (TextUtils.isEmpty(deviceNumber)) {
                    showToast("请输入视频编号");
                    return;
                }
                validateCode = et_validateCode.getText().toString().trim();
                if (TextUtils.isEmpty(validateCode)) {
                    showToast("请输入50个字以内的设备验证码(只能是数字或英文字母)");
                    return;
                }
                // Maps the checked radio button to streamIndex: main 1, sub 2, otherwise 3.
                if (rb_stream_main.isChecked()) {
                    streamIndex = 1;
                } else if (rb_stream_sub.isChecked()) {
                    streamIndex = 2;
                } else {
                    streamIndex = 3;
                }
                // Manual mode requires an address. Platform mode requires both a type label and a
                // chosen platform address.
                if (rb_get_by_manual.isChecked()) {
                    streamGetWay = 1;
                    streamAddress = et_address.getText().toString();
                    if (TextUtils.isEmpty(streamAddress)) {
                        showToast("请输入视频流地址");
                        return;
                    }
                } else {
                    streamGetWay = 2;
                    if (TextUtils.isEmpty(platformTypeStr)) {
                        showToast("请选择流媒体平台");
                        return;
                    }
                    if (TextUtils.isEmpty(platformStr)) {
                        showToast("请选择流媒体配置");
                        return;
                    }
                }

                // Mode decides the request: create when no device was passed in, update otherwise.
                if (videoDeviceBean == null) {
                    addVideoDevice();
                } else {
                    updateVideoDevice();
                }
                break;
            case R.id.tv_group:
            case R.id.tv_group_add:
                // "select" true opens the group tree for picking. The choice comes back through
                // onActivityResult under REQUEST_CODE_SELECT_GROUP.
                Map<String, Object> map = new HashMap<>();
                map.put("select", true);
                IntentUtil.startActivity(mContext, GroupTreeActivity.class, map, true, REQUEST_CODE_SELECT_GROUP);
                break;
            case R.id.tv_platformType:
                // The picker opens only after the dictionary has loaded at least one label.
                if (platformTypeStrList.size() > 0) {
                    PickerUtils.onSinglePicker(mActivity, tv_platformType, platformTypeStrList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String name) {
                            // platformType is set before setText because the watcher fired by
                            // setText reloads the platforms using this field.
                            platformType = platformTypeList.get(position).getDataValue();
                            tv_platformType.setText(name);
                        }
                    });
                }
                break;
            case R.id.tv_platform:
                if (platformStrList.size() > 0) {
                    PickerUtils.onSinglePicker(mActivity, tv_platform, platformStrList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String name) {
                            // The position indexes platformList because platformStrList was built
                            // from it in the same order.
                            platformId = platformList.get(position).getId();
                            platformStr = name;
                            tv_platform.setText(platformStr);
                        }
                    });
                }
                break;
            case R.id.tv_project:
                if (projectStrList.size() > 0) {
                    PickerUtils.onSinglePicker(mActivity, tv_project, projectStrList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String name) {
                            // The position indexes projectList, which was filled in the same order
                            // as projectStrList.
                            projectId = projectList.get(position).getId();
                            projectName = name;
                            tv_project.setText(name);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
