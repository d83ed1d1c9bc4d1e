/*
 * Shows one refrigeration device's details and lets the user edit them. The fragment is built with
 * a device id, a fridge id, a permission list and a set-status level, reads them in onCreate,
 * inflates its layout once, and then loads the details with getFridgeInfo. That load fills the
 * shared dataBean, which updateView renders and which also drives the follow-up time-zone and
 * scene lookups. Each later edit (name, address, location, time zone, scene, barcode) reads
 * dataBean, fills the shared paramsObjectMap or paramsMap and posts through APIAction. Results
 * from the map picker and the network-configuration screens come back through onActivityResult,
 * and the manual PDF is downloaded on a worker thread whose outcome reaches the UI as a Handler
 * message.
 */
package com.torritro.f.ch.fridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.configWifi.BleConfigNetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.databinding.FragmentFridgeInfoBinding;
import com.torritro.f.ch.iot.device.activity.SelectLocationByMapActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.DeviceScenesResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.FridgeInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Implements View.OnClickListener so that the network icon and the manual link share one onClick,
 * which dispatches on the view id; the other tappable views use their own anonymous listeners set
 * in initView.
 */
public class FridgeInfoFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "FridgeInfo";
    /**
     * Request code for the map picker; onActivityResult matches it to copy the chosen address and
     * coordinates back into this fragment and the open edit dialog.
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 102;
    /**
     * Request code used for every network-configuration screen that onClick can start; a RESULT_OK
     * answer leads to the prompt that offers to edit the location.
     */
    private static final int REQUEST_CODE_CONFIG_WIFI = 103;
    private View view;
    /**
     * Both ids come from the arguments; getFridgeInfo sends both, while modifyFridge,
     * modifyBarCode and the time-zone edit send only fridgeId.
     */
    private long deviceId;
    private long fridgeId;
    /**
     * Location of the device: seeded from the loaded details and overwritten by the map picker. A
     * coordinate stays 0 until the server sends a non-null value, and a later load without one
     * keeps the earlier value.
     */
    private double longitude;
    private double latitude;
    private String address;
    /**
     * Message codes posted by the manual-download thread and handled by handler below.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_ERROR = 203;

    /**
     * Null until the first successful getFridgeInfo. The barcode tap and the edit dialog return
     * early while it is null; each reload replaces it with a new object.
     */
    private FridgeInfoResponse.DataBean dataBean;
    /**
     * Created per manual download in onClick, updated from the worker thread through downLoad, and
     * dismissed by handler.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Replaced in onCreate by the list passed to getInstance.
     */
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();
    /**
     * Taken from the DEVICE_INSTALL_MESSAGE permission entry; onCreateView shows the install
     * section when either value is 1.
     */
    private int installViewPermission = 0;
    private int installSetPermission = 0;
    /**
     * Values below 1 block the time-zone and scene pickers, and also the edit dialog when the
     * permission list is non-empty.
     */
    private int setStatus;

    /**
     * Packs the arguments into a Bundle so they survive fragment re-creation. The list is cast to
     * Serializable, so the caller must pass a serializable implementation such as ArrayList.
     */
    public static FridgeInfoFragment getInstance(long deviceId, long fridgeId, List<DevicePermissionResponse.DataBean> permissionList,int setStatus) {
        FridgeInfoFragment fragment = new FridgeInfoFragment();
        Bundle args = new Bundle();
        args.putLong("deviceId", deviceId);
        args.putLong("fridgeId", fridgeId);
        // The list goes in as one serialized value and is cast back to a List in onCreate.
        args.putSerializable("permissionList", (Serializable) permissionList);
        args.putInt("setStatus", setStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound once from the view binding in onCreateView and reused by every later UI update,
     * including network callbacks.
     */
    TextView tv_device_name_title, tv_fridgeName, tv_fridgeVolume, tv_modelName, tv_vip_expire, tv_create_time, tv_create_user, tv_device_state, tv_device_timezone, tv_last_time,
            tv_device_guid, tv_control_type, tv_temper_range, tv_modelVoltage, tv_cooling_power, tv_defrost_power, tv_address, tv_barCode, tv_scenes, tv_instructions_view;
    ImageView iv_model, iv_vip, iv_modify, iv_wifi_state;
    LinearLayout ll_instructions, ll_install_info;

    /**
     * Reads the arguments and pulls the install-info flags out of the permission list before any
     * view exists, so that onCreateView can decide the install section's visibility.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments().getLong("deviceId");
        fridgeId = getArguments().getLong("fridgeId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        setStatus = getArguments().getInt("setStatus");
        // Stops at the first DEVICE_INSTALL_MESSAGE entry. If there is none, both install flags
        // stay 0 and the install section is hidden.
        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean.getPermissionCode().equals("DEVICE_INSTALL_MESSAGE")) {
                installSetPermission = dataBean.getSetStatus();
                installViewPermission = dataBean.getViewStatus();
                break;
            }
        }
    }

    /**
     * Builds the view on first call only and starts the detail load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached in a field. When the fragment's view is requested again, the same
        // hierarchy is returned and the details are not reloaded.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_fridge_info, null);
            FragmentFridgeInfoBinding binding = FragmentFridgeInfoBinding.bind(view);
            tv_device_name_title = binding.tvDeviceNameTitle;
            tv_fridgeName = binding.tvFridgeName;
            tv_fridgeVolume = binding.tvFridgeVolume;
            iv_model = binding.ivModel;
            tv_modelName = binding.tvModelName;
            iv_vip = binding.ivVip;
            tv_vip_expire = binding.tvVipExpire;
            tv_create_time = binding.tvCreateTime;
            tv_create_user = binding.tvCreateUser;
            tv_device_state = binding.tvDeviceState;
            iv_wifi_state = binding.ivWifiState;
            tv_device_timezone = binding.tvDeviceTimezone;
            tv_last_time = binding.tvLastTime;
            tv_device_guid = binding.tvDeviceGuid;
            tv_control_type = binding.tvControlType;
            tv_temper_range = binding.tvTemperRange;
            tv_modelVoltage = binding.tvModelVoltage;
            tv_cooling_power = binding.tvCoolingPower;
            tv_defrost_power = binding.tvDefrostPower;
            ll_install_info = binding.llInstallInfo;
            tv_address = binding.tvAddress;
            iv_modify = binding.ivModify;
            tv_scenes = binding.tvScenes;
            tv_barCode = binding.tvBarCode;
            ll_instructions = binding.llInstructions;
            tv_instructions_view = binding.tvInstructionsView;
            // Must run after all the fields above are bound, because the listeners it installs use
            // them.
            initView();
            // Hidden only when neither flag is 1; for example view 0 with set 1 still shows the
            // section.
            if (installViewPermission != 1 && installSetPermission != 1) {
                ll_install_info.setVisibility(View.GONE);
            } else {
                ll_install_info.setVisibility(View.VISIBLE);
            }
            // true makes the success path also query the scenes, which needs the device GUID from
            // the loaded details.
            getFridgeInfo(true);
        }
        return view;
    }

    /**
     * Installs the listeners for the time-zone, edit, barcode and scene views, plus the manual
     * link, which goes to this class's onClick. The picker lists these listeners use are filled
     * later by network callbacks, so a tap before those arrive does nothing.
     */
    private void initView() {
        tv_device_timezone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A setStatus below 1 means no write permission: show a toast and stop.
                if (setStatus < 1) {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    return;
                }
                // timeZoneList fills only after queryTimeZoneDict succeeds, and that runs only
                // when the device has a time zone, so otherwise the tap does nothing.
                if (timeZoneList.size() > 0) {
                    try {
                        PickerUtils.onPickerTimezone(getActivity(), tv_device_timezone, timeZoneList, new PickerUtils.MyPickClickListener() {
                            @Override
                            public void onPickClick(String string) {
                                // The shared map is cleared and gets only fridgeId and timeZone.
                                // Because there is no fridgeName key, modifyFridge will not set
                                // the addDevice preference for this edit.
                                paramsObjectMap.clear();
                                paramsObjectMap.put("fridgeId", fridgeId);
                                String dataCode = "";
                                // Maps the picked label back to its data code by scanning every
                                // entry. The last matching label wins, and an unmatched label
                                // sends an empty code.
                                for (DictListResponse.DataBean bean : dataBeanList) {
                                    if (bean.getLabel().equals(string)) {
                                        dataCode = bean.getDataCode();
                                    }
                                }
                                paramsObjectMap.put("timeZone", dataCode);
                                // No dialog is open for this edit, so null tells modifyFridge
                                // there is nothing to dismiss.
                                modifyFridge(null);
                            }
                        });
                    } catch (Exception e) {
                        AppLogger.e(TAG, e.toString());
                    }

                }
            }

        });
        // The setStatus check applies only when a permission list is present and non-empty; with
        // an empty list the edit dialog opens whatever setStatus is.
        iv_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (permissionList != null && permissionList.size() > 0) {
                    if (setStatus < 1) {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                showModifyDialog(false);
            }
        });
        // Ignores taps until the details have loaded, because the dialog pre-fills the current
        // barcode from dataBean.
        tv_barCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean == null) {
                    return;
                }
                modifyBarCodeDialog();
            }
        });
        // Offers the labelled scenes from queryDeviceScenes. Nothing happens until that query has
        // filled scenesList.
        tv_scenes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setStatus < 1) {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (scenesList.size() > 0) {
                    PickerUtils.onSinglePicker(getActivity(), tv_scenes, scenesList, new PickerUtils.MyPickClickListener2() {

                        @Override
                        public void onPickClick(int position, String string) {
                            // The picker position indexes casesList. It is built in step with
                            // scenesList from labelled cases only, so the two lists stay aligned,
                            // e.g. position 2 is the third labelled case in both.
                            DeviceScenesResponse.DataBean.CasesBean casesBean = casesList.get(position);
                            tv_scenes.setText(casesBean.getLabel());
                            int dataValue = casesBean.getDataValue();
                            // A request is sent only when the chosen value differs from the
                            // device's current scene; re-picking the current one just updates the
                            // label.
                            if (dataValue != dataBean.getTypeScenes()) {
                                changeDeviceScenes(dataValue);
                            }
                        }
                    });
                }
            }
        });
        tv_instructions_view.setOnClickListener(this);
    }

    /**
     * Sends the device's new scene value. On success it sets the addDevice preference and finishes
     * the host activity, instead of refreshing this screen.
     */
    private void changeDeviceScenes(int dataValue) {
        paramsObjectMap.clear();
        // Uses the id from the loaded details, not the deviceId argument, so dataBean must already
        // be set.
        paramsObjectMap.put("deviceId", dataBean.getId());
        paramsObjectMap.put("typeScenes", dataValue);


        APIAction.changeDeviceScenes(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad here is paired with removeLoad in every completion callback, so the
                // loading indicator is cleared on failure, error and success alike.
                FridgeInfoFragment.this.addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                FridgeInfoFragment.this.removeLoad();
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + httpResponse.code());
                FridgeInfoFragment.this.removeLoad();
                // A 401 answer means the session is no longer accepted, so relogin is started.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown for any code; only code 0 counts as success.
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                if (response.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Parallel lists: timeZoneList.get(i) is the label of dataBeanList.get(i). The picker shows
     * the labels, and the listener maps a label back to its code.
     */
    private List<DictListResponse.DataBean> dataBeanList = new ArrayList<>();
    private List<String> timeZoneList = new ArrayList<>();

    /**
     * Loads the TIME_ZONE dictionary, rebuilds the two parallel lists, and shows the label whose
     * data code equals timezoneId. It runs on every updateView whose details carry a time zone.
     */
    public void queryTimeZoneDict(String timezoneId) {
        paramsMap.clear();
        paramsMap.put("dataType", "TIME_ZONE");

        APIAction.queryTimezoneList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() != 0) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DictListResponse dictListResponse = JsonUtils.fromJson(result, DictListResponse.class);
                    // Both lists are cleared before refilling, so repeated reloads do not
                    // duplicate entries.
                    timeZoneList.clear();
                    dataBeanList.clear();
                    dataBeanList.addAll(dictListResponse.getData());
                    for (DictListResponse.DataBean dataBean : dataBeanList) {
                        timeZoneList.add(dataBean.getLabel());
                    }
                    if (!TextUtils.isEmpty(timezoneId)) {
                        // Starts at 0, so a code that matches no entry shows the first dictionary
                        // label rather than failing the lookup.
                        int index = 0;

                        for (int i = 0; i < dataBeanList.size(); i++) {
                            DictListResponse.DataBean dataBean = dataBeanList.get(i);
                            if (dataBean.getDataCode().equals(timezoneId)) {
                                index = i;
                                break;
                            }
                        }
                        tv_device_timezone.setText(timeZoneList.get(index));
                    } else {
                        // With no id, a fixed default label is shown. This branch is not reached
                        // from updateView, which calls only with a non-empty zone.
                        tv_device_timezone.setText("(GMT+08:00)Shanghai");
                    }
                }

            }
        });

    }

    /**
     * Parallel lists built in queryDeviceScenes: casesList holds the full case objects and
     * scenesList their labels for the picker.
     */
    private List<DeviceScenesResponse.DataBean.CasesBean> casesList = new ArrayList<>();
    private List<String> scenesList = new ArrayList<>();

    /**
     * 查询情景
     */
    private void queryDeviceScenes() {
        // Needs dataBean for the device GUID and the current scene, so it runs only from
        // getFridgeInfo's success path after dataBean is set.
        paramsMap.clear();
        paramsMap.put("deviceGuid", dataBean.getDeviceGuid());


        APIAction.queryDeviceScenes(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + httpResponse.code());
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() != 0) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceScenesResponse scenesResponse = JsonUtils.fromJson(result, DeviceScenesResponse.class);
                    casesList.clear();
                    scenesList.clear();
                    // A response with no cases leaves both lists empty, which keeps the scene
                    // picker inert.
                    List<DeviceScenesResponse.DataBean.CasesBean> cases = scenesResponse.getData().getCases();
                    if (cases != null && cases.size() > 0) {
                        int typeScenes = dataBean.getTypeScenes();
                        for (DeviceScenesResponse.DataBean.CasesBean casesBean : cases) {
                            // Cases without a label are left out of both lists, keeping picker
                            // positions aligned with casesList.
                            if (!TextUtils.isEmpty(casesBean.getLabel())) {
                                scenesList.add(casesBean.getLabel());
                                casesList.add(casesBean);
                            }
                            // The current scene's label is shown even when that case was left out
                            // of the lists. If several cases share the value, the last one wins.
                            if (casesBean.getDataValue() == typeScenes) {
                                tv_scenes.setText(casesBean.getLabel());
                            }
                        }
                    }
                }

            }
        });

    }

    /**
     * Fetches the details for fridgeId and deviceId, stores them in dataBean and renders them.
     * query chooses whether the scenes are fetched as well: true for the first load, false for
     * reloads after an edit.
     */
    private void getFridgeInfo(final boolean query) {
        paramsMap.clear();
        // paramsMap takes strings, so both ids are converted. Other calls share paramsMap and
        // clear it first.
        paramsMap.put("fridgeId", String.valueOf(fridgeId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getFridgeInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                FridgeInfoFragment.this.addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                FridgeInfoFragment.this.removeLoad();
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                FridgeInfoFragment.this.removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                FridgeInfoFragment.this.removeLoad();
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() != 0) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeInfoResponse fridgeInfoResponse = JsonUtils.fromJson(result, FridgeInfoResponse.class);
                    dataBean = fridgeInfoResponse.getData();
                    address = dataBean.getAddress();
                    // Coordinates are copied only when present, so the map picker opens at the
                    // last known position, or at 0,0 if none was ever sent.
                    if (dataBean.getLatitude() != null) {
                        latitude = dataBean.getLatitude();
                    }
                    if (dataBean.getLongitude() != null) {
                        longitude = dataBean.getLongitude();
                    }
                    // Rendering comes first; the scene query that follows reads dataBean's GUID
                    // and current scene.
                    updateView();
                    if (query) {
                        queryDeviceScenes();
                    }
                }

            }
        });
    }

    /**
     * Pushes every field of dataBean into the views. It also starts the time-zone lookup and, for
     * network type 1 (and for any offline device whose type is 1), makes the network icon open the
     * reconfiguration flow.
     */
    private void updateView() {
        tv_fridgeName.setText(dataBean.getFridgeName());
        FridgeInfoResponse.DataBean.VipInfoBean vipInfo = dataBean.getVipInfo();
        if (vipInfo != null && !TextUtils.isEmpty(vipInfo.getDeviceExpireDate())) {
            iv_vip.setVisibility(View.VISIBLE);
            // Keeps the first 10 characters, the date part of the expiry value; the first four
            // characters are then read as the year.
            String expire = vipInfo.getDeviceExpireDate().substring(0, 10);

            String year = expire.substring(0, 4);
            // A numeric year of 2099 or later shows a fixed label instead of the date; a
            // non-numeric year falls back to showing the date text.
            if (FormatCheckUtil.isNumber(year) && Integer.parseInt(year) >= 2099) {
                tv_vip_expire.setText("终身有效");
            } else {
                tv_vip_expire.setText(expire);
            }

            // States 2 and 1 use local icons and colours. Any other state loads the level icon
            // from its URL with Glide and keeps the default text colour.
            int state = vipInfo.getState();
            if (state == 2) {
                iv_vip.setImageResource(R.mipmap.ic_service_expired);
                tv_vip_expire.setTextColor(getResources().getColor(R.color.txt_vip));
            } else if (state == 1) {
                iv_vip.setImageResource(R.mipmap.ic_service_expire);
                tv_vip_expire.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                // Glide loads the image asynchronously into iv_vip.
                Glide.with(mContext).load(vipInfo.getLevelIcon()).into(iv_vip);
            }
        } else {
            iv_vip.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dataBean.getFridgeCreate())) {
            tv_create_time.setText(dataBean.getFridgeCreate());
        }
        if (!TextUtils.isEmpty(dataBean.getCreatorName())) {
            tv_create_user.setText(dataBean.getCreatorName());
        }
        // Four cases: online without alarm is green, online with alarm is red, and offline is red
        // with the alarm text appended when an alarm is set.
        if (dataBean.isOnlineFlag()) {
            if (!dataBean.isAlarmFlag()) {
                tv_device_state.setText(R.string.prj_nomal);
                tv_device_state.setTextColor(getResources().getColor(R.color.green));
            } else {
                tv_device_state.setText(R.string.device_alarm);
                tv_device_state.setTextColor(getResources().getColor(R.color.red));
            }

        } else {
            if (!dataBean.isAlarmFlag()) {
                tv_device_state.setText(R.string.offline);
            } else {
                tv_device_state.setText(getString(R.string.offline) + " " + getString(R.string.device_alarm));
            }
            tv_device_state.setTextColor(getResources().getColor(R.color.red));
        }
        // This local copy shadows the address field. The field was already set in getFridgeInfo
        // and is what the map picker receives.
        String address = dataBean.getAddress();
        if (!TextUtils.isEmpty(address)) {
            tv_address.setText(address);
        }
        // Without a time zone the dictionary is not loaded, so timeZoneList stays empty and the
        // time-zone picker does nothing.
        if (!TextUtils.isEmpty(dataBean.getTimeZone())) {
            queryTimeZoneDict(dataBean.getTimeZone());
        }
        if (!TextUtils.isEmpty(dataBean.getGmtRealTimeData())) {
            tv_last_time.setText(dataBean.getGmtRealTimeData());
        }
        if (!TextUtils.isEmpty(dataBean.getDeviceGuid())) {
            tv_device_guid.setText(dataBean.getDeviceGuid());
        }
        if (!TextUtils.isEmpty(dataBean.getDeviceTypeName())) {
            tv_control_type.setText(dataBean.getDeviceTypeName());
        }
        // For scene value 9 the title is swapped and the model-specific rows are hidden. Nothing
        // in this fragment makes those rows visible again.
        if (dataBean.getTypeScenes() == 9) {
            tv_device_name_title.setText(R.string.device_name);
            view.findViewById(R.id.ll_fridgeVolume).setVisibility(View.GONE);
            view.findViewById(R.id.ll_model).setVisibility(View.GONE);
            view.findViewById(R.id.ll_modelName).setVisibility(View.GONE);
            view.findViewById(R.id.ll_temper_range).setVisibility(View.GONE);
            view.findViewById(R.id.ll_modelVoltage).setVisibility(View.GONE);
            view.findViewById(R.id.ll_cooling_power).setVisibility(View.GONE);
            view.findViewById(R.id.ll_defrost_power).setVisibility(View.GONE);
        }
        FridgeInfoResponse.DataBean.DeviceTypeModelBean modelBean = dataBean.getDeviceTypeModel();
        if (modelBean != null) {
            if (!TextUtils.isEmpty(modelBean.getModelVolume())) {
                tv_fridgeVolume.setText(modelBean.getModelVolume());
            }
            if (!TextUtils.isEmpty(modelBean.getModelLogo())) {
                Glide.with(mContext).load(modelBean.getModelLogo()).into(iv_model);
            }
            if (!TextUtils.isEmpty(modelBean.getModelName())) {
                tv_modelName.setText(modelBean.getModelName());
            }
            // Each missing bound becomes "--", e.g. lower -20 with no upper renders "-20℃ ~ --℃".
            String min = "--";
            if (modelBean.getTemperatureRangeLower() != null) {
                min = String.valueOf(modelBean.getTemperatureRangeLower());
            }
            String max = "--";
            if (modelBean.getTemperatureRangeUpper() != null) {
                max = String.valueOf(modelBean.getTemperatureRangeUpper());
            }
            // Voltage and the two power values below follow the same rule: "--" plus the unit when
            // the value is null.
            tv_temper_range.setText(min + "℃ ~ " + max + "℃");
            if (modelBean.getModelVoltage() == null) {
                tv_modelVoltage.setText("--V");
            } else {
                tv_modelVoltage.setText(modelBean.getModelVoltage() + "V");
            }
            if (modelBean.getModelRefrigerationPower() == null) {
                tv_cooling_power.setText("--W");
            } else {
                tv_cooling_power.setText(modelBean.getModelRefrigerationPower() + "W");
            }
            if (modelBean.getModelDefrostPower() == null) {
                tv_defrost_power.setText("--W");
            } else {
                tv_defrost_power.setText(modelBean.getModelDefrostPower() + "W");
            }

        }
        // The icon depends on online state, network type (2 uses SIM icons, 1 uses Wi-Fi icons)
        // and signal strength. The icon becomes clickable only for type 1.
        if (dataBean.isOnlineFlag()) {
            if (dataBean.getSignalStrength() != null) {
                Integer signalStrength = dataBean.getSignalStrength();
                if (dataBean.getNetType() == 2) {
                    iv_wifi_state.setVisibility(View.VISIBLE);
                    // Thresholds: 80 and above gives level 4, 51–79 level 3, 21–50 level 2, 1–20
                    // level 1, and 0 or below level 0; for example 50 gives level 2.
                    if (signalStrength >= 80) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_4);
                    } else if (signalStrength > 50) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_3);
                    } else if (signalStrength > 20) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_2);
                    } else if (signalStrength > 0) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_1);
                    } else {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_0);
                    }

                } else if (dataBean.getNetType() == 1) {
                    // For Wi-Fi, a strength of 0 or below shows the configure icon in place of a
                    // level-0 icon.
                    iv_wifi_state.setOnClickListener(this);
                    iv_wifi_state.setVisibility(View.VISIBLE);
                    if (signalStrength >= 80) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_4);
                    } else if (signalStrength > 50) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_3);
                    } else if (signalStrength > 20) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_2);
                    } else if (signalStrength > 0) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_1);
                    } else {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_offline_config);
                    }
                } else {
                    iv_wifi_state.setVisibility(View.GONE);
                }
            } else {
                // Online but no strength reported: the full-level icon of the matching kind is
                // shown, and any network type other than 1 gets the SIM icon.
                if (dataBean.getNetType() == 1) {
                    iv_wifi_state.setOnClickListener(this);
                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_4);
                } else {
                    iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_4);
                }
                iv_wifi_state.setVisibility(View.VISIBLE);
            }
        } else {
            // Offline: type 1 shows the configure icon and becomes clickable, so the user can
            // reconfigure the network; other types show the level-0 SIM icon.
            if (dataBean.getNetType() == 1) {
                iv_wifi_state.setOnClickListener(this);
                iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_offline_config);
            } else {
                iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_0);
            }
            iv_wifi_state.setVisibility(View.VISIBLE);
        }

        // The manual link is visible only when a manual URL exists, which onClick relies on for
        // the download.
        if (TextUtils.isEmpty(dataBean.getManualUrl())) {
            ll_instructions.setVisibility(View.GONE);
        } else {
            ll_instructions.setVisibility(View.VISIBLE);
        }
        // "--" stands in for an empty barcode. The edit dialog reads dataBean, not this label, so
        // the placeholder is never submitted.
        if (TextUtils.isEmpty(dataBean.getAssociateBarcode())) {
            tv_barCode.setText("--");
        } else {
            tv_barCode.setText(dataBean.getAssociateBarcode());
        }

    }

    /**
     * Posts whatever paramsObjectMap holds at the time of the call, so the caller must fill it
     * first. On success it closes the given dialog (if any) and reloads the details without
     * re-querying scenes.
     */
    private void modifyFridge(final AlertDialog modifyDialog) {
        APIAction.modifyFridge(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                FridgeInfoFragment.this.addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                FridgeInfoFragment.this.removeLoad();
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                FridgeInfoFragment.this.removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                if (response.getCode() == 0) {
                    // The dialog is closed only on success, so the user can correct the input
                    // after a failure.
                    if (modifyDialog != null) {
                        if (modifyDialog.isShowing()) {
                            modifyDialog.dismiss();
                        }
                    }
                    // Only the edit dialog puts fridgeName in the map, so only those edits set the
                    // addDevice preference; time-zone edits do not.
                    if (paramsObjectMap.containsKey("fridgeName")) {
                        PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    }
                    // false skips the scene query: the scenes do not depend on the edited fields,
                    // and the lists already loaded stay valid.
                    getFridgeInfo(false);
                }
            }
        });
    }

    /**
     * Kept as a field so onActivityResult can write the picked address into the dialog that
     * launched the map picker.
     */
    private ClearableEditText et_address;

    /**
     * 显示修改弹窗
     */
    private void showModifyDialog(boolean directlySelect) {
        // Opens the edit dialog for name, address, location and barcode. With directlySelect it
        // also launches the map picker at once. Does nothing until the details are loaded.
        if (dataBean == null) {
            return;
        }
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_custom_popup_modify_fridge_info, null);
        // The dialog is shown first and its window is sized afterwards; for example a
        // 1080-pixel-wide display gives an 864-pixel dialog.
        final AlertDialog modifyDialog = new AlertDialog.Builder(mContext).setView(contentView).show();
        modifyDialog.setCancelable(true);
        modifyDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = modifyDialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕的80%
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        modifyDialog.getWindow().setAttributes(p);

        // This local view from the dialog shadows the fragment's title field of the same name.
        TextView tv_device_name_title = contentView.findViewById(R.id.tv_device_name_title_dialog);
        if (dataBean.getTypeScenes() == 9) {
            tv_device_name_title.setText(R.string.label_input_device_name);
        }
        final ClearableEditText et_fridge_name = contentView.findViewById(R.id.et_fridge_name);
        et_fridge_name.setText(dataBean.getFridgeName());

        // The field now points at this dialog's address box, replacing any box from an earlier
        // dialog.
        et_address = contentView.findViewById(R.id.et_address);
        et_address.setText(dataBean.getAddress());
        final ClearableEditText et_barCode = contentView.findViewById(R.id.et_barCode);
        // The barcode box is pre-filled only when a barcode exists, so an empty box means there is
        // no current barcode.
        if (!TextUtils.isEmpty(dataBean.getAssociateBarcode())) {
            et_barCode.setText(dataBean.getAssociateBarcode());
        }

        // The picker gets the current coordinates and address. Its result comes back through
        // onActivityResult into the fields and et_address.
        TextView tv_select_location = contentView.findViewById(R.id.tv_select_location);
        tv_select_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectLocationByMapActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", address);

                startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
            }
        });
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) contentView.findViewById(R.id.btn_sure);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyDialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name is rejected with a toast worded for a device or a freezer,
                // following the same scene-9 check as the title.
                String newFridgeName = et_fridge_name.getText().toString();
                if (TextUtils.isEmpty(newFridgeName)) {
                    if (dataBean.getTypeScenes() == 9) {
                        Toast.makeText(mContext, R.string.hint_please_enter_device_name, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.toast_input_freezer_name, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                String addressNew = et_address.getText().toString();

                // The shared map is cleared and given the five edit keys. The coordinates come
                // from the fields, so a location chosen through the map picker is included.
                paramsObjectMap.clear();
                paramsObjectMap.put("fridgeId", fridgeId);
                paramsObjectMap.put("fridgeName", newFridgeName);
                paramsObjectMap.put("address", addressNew);
                paramsObjectMap.put("longitude", longitude);
                paramsObjectMap.put("latitude", latitude);

                // The fridge update and the barcode update are separate requests, started one
                // after the other. The dialog closes when the fridge update succeeds, whatever the
                // barcode request returns.
                modifyFridge(modifyDialog);
                String newBarCode = et_barCode.getText().toString();
                // A barcode request is sent only on change: a new value when there was none or it
                // differs, and an empty string to clear an existing one. An unchanged value sends
                // nothing.
                if (!TextUtils.isEmpty(newBarCode)) {
                    if (TextUtils.isEmpty(dataBean.getAssociateBarcode())) {
                        modifyBarCode(newBarCode);
                    } else {
                        if (!newBarCode.equals(dataBean.getAssociateBarcode())) {
                            modifyBarCode(newBarCode);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(dataBean.getAssociateBarcode())) {
                        modifyBarCode("");
                    }
                }

            }
        });
        // Used after a network reconfiguration: the map picker opens straight away on top of the
        // freshly shown dialog.
        if (directlySelect) {
            Intent intent = new Intent(mContext, SelectLocationByMapActivity.class);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("address", address);

            startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
        }

    }

    /**
     * Single-field barcode editor pre-filled with the current barcode and limited to 1–50
     * characters. autoDismiss is off, so the dialog stays open on invalid input and closes itself
     * only after a valid submission.
     */
    private void modifyBarCodeDialog() {
        new MaterialDialog.Builder(mContext)
                .title("修改条形码")
                .content("请输入条形码")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(1, 50)
                .input(dataBean.getAssociateBarcode(), dataBean.getAssociateBarcode(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@androidx.annotation.NonNull MaterialDialog materialDialog, CharSequence sequence) {
                        String newBarCode = sequence.toString();
                        // Input containing emoji is rejected before any other check.
                        boolean containsEmoji = ContainsEmojiEditText.containsEmoji(newBarCode);
                        if (!containsEmoji) {
                            // Whitespace-only input counts as empty and is rejected like empty
                            // input.
                            if (!TextUtils.isEmpty(newBarCode) && !TextUtils.isEmpty(newBarCode.trim())) {
                                // Input over 50 characters is rejected here with a toast, and the
                                // dialog stays open.
                                if (newBarCode.length() > 50) {
                                    Toast.makeText(mContext, "请输入50字符以内的条形码", Toast.LENGTH_SHORT).show();
                                } else {
                                    materialDialog.dismiss();
                                    modifyBarCode(newBarCode);
                                }
                            } else {
                                Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .positiveText(R.string.done)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull MaterialDialog materialDialog, @androidx.annotation.NonNull DialogAction dialogAction) {
                        // With autoDismiss off, the cancel button has to close the dialog itself.
                        materialDialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Posts a new barcode for fridgeId, where an empty string clears it. On success it updates
     * only the label; dataBean keeps the old barcode until the next detail load, and no loading
     * indicator is shown.
     */
    private void modifyBarCode(final String newBarCode) {
        paramsMap.clear();
        paramsMap.put("fridgeId", String.valueOf(fridgeId));
        // Uses paramsMap, which other queries also clear and refill, so this call reads its own
        // values only if made before another request overwrites them.
        paramsMap.put("barcode", newBarCode);
        APIAction.modifyBarCode(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                if (response.getCode() == 0) {
                    // Uses the captured argument rather than the server's response.
                    tv_barCode.setText(newBarCode);
                }
            }
        });
    }

    /**
     * Handles results from the map picker and the network-configuration screens; results other
     * than RESULT_OK are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");

        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_SELECT_LOCATION:
                    // A picker result without an address key leaves the location unchanged.
                    Bundle extras = data.getExtras();
                    if (extras != null && extras.containsKey("address")) {
                        address = extras.getString("address", "");
                        // Writes into the address box of the edit dialog that launched the picker;
                        // the picked coordinates are stored in the fields for its next submit.
                        et_address.setText(address);
                        latitude = extras.getDouble("latitude");
                        longitude = extras.getDouble("longitude");
                        AppLogger.i("onActivityResult", "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "---");
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                    break;

                // After a successful reconfiguration the user is asked whether to update the
                // location; confirming calls showModifyDialog(true), which opens the edit dialog
                // and the map picker together.
                case REQUEST_CODE_CONFIG_WIFI:
                    //修改完网络之后提示修改设备机房地址
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.logger_tip)
                            .content(R.string.content_modify_fridge_location)
                            .positiveText(R.string.label_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@androidx.annotation.NonNull MaterialDialog materialDialog, @androidx.annotation.NonNull DialogAction dialogAction) {
                                    showModifyDialog(true);
                                }
                            })
                            .negativeText(R.string.label_cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@androidx.annotation.NonNull MaterialDialog materialDialog, @androidx.annotation.NonNull DialogAction dialogAction) {
                                    materialDialog.dismiss();
                                }
                            })
                            .show();

                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * Handles the network icon and the manual link: the icon starts the configuration screen
     * chosen by the device's Wi-Fi type, and the link opens the cached manual or downloads it
     * first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wifi_state:
                // A device with no Wi-Fi type cannot be reconfigured from here, so the tap is
                // ignored.
                Integer wifiType = dataBean.getWifiType();
                if (wifiType == null) {
                    return;
                }
                Intent intent;
                // Types 1 and 4 share a screen and only 4 passes the GUID; types 6 and 8 also pass
                // the GUID; any unlisted type, including 7, falls back to the generic Wi-Fi
                // screen.
                switch (wifiType) {
                    case 1:
                        intent = new Intent(getActivity(), SmartLinkConfigActivityNew.class);


                        break;
                    case 2:
                        intent = new Intent(getActivity(), EasyLinkConfigActivity.class);
                        break;

                    case 3:
                        intent = new Intent(getActivity(), EsptouchConfigActivity.class);


                        break;
                    case 4:
                        intent = new Intent(getActivity(), SmartLinkConfigActivityNew.class);
                        intent.putExtra("guid", dataBean.getDeviceGuid());
                        break;
                    case 5:
                        intent = new Intent(getActivity(), BleConfigNetActivity.class);
                        break;
                    case 6:
                        intent = new Intent(getActivity(), EspBluFiAndTouchConfigActivity.class);
                        intent.putExtra("guid", dataBean.getDeviceGuid());
                        break;
                    case 8:
                        intent = new Intent(getActivity(), BleConfigNetDTUScanActivity.class);
                        intent.putExtra("guid", dataBean.getDeviceGuid());
                        break;
                    default:
                        intent = new Intent(getActivity(), WiFiConfigActivity.class);
                        break;
                }
                // Every configuration screen shares one request code, so onActivityResult reacts
                // to them all in the same way.
                startActivityForResult(intent, REQUEST_CODE_CONFIG_WIFI);
                break;
            case R.id.tv_instructions_view:
                // Manuals are cached in a Manual folder under the app's external files directory,
                // which is created on first use.
                final String dirPath = getActivity().getExternalFilesDir(null).getPath() + "/Manual";
                File file = new File(dirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The cache file is named after the device type, so devices of the same type share
                // one downloaded manual.
                String manualName = dataBean.getDeviceTypeName() + ".pdf";
                final File destFile = new File(file, manualName);
                // A cached file that exists and is non-empty is opened directly, with no network
                // access.
                if (destFile.exists() && destFile.length() > 0) {
                    IntentUtil.toFileActivity(mContext, destFile.getPath());
                } else {
                    // The progress dialog cannot be cancelled; it stays up until handler dismisses
                    // it, and it shows a 0–100 percentage.
                    mProgressDialog = new ProgressDialog(mContext);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setIndeterminate(false);
                    mProgressDialog.setMax(100);
                    mProgressDialog.setProgress(0);
                    mProgressDialog.show();
                    // The network download runs off the main thread; its result is handed to
                    // handler as a message.
                    new Thread() {
                        @Override
                        public void run() {
                            // The download goes to a _temp file and is renamed only once complete,
                            // so a partial file never sits under the name the cache check above
                            // looks for.
                            String destFileNamePart = dataBean.getDeviceTypeName() + "_temp.pdf";
                            File destFileTemp = new File(file, destFileNamePart);
                            File downLoadFile = downLoad(dataBean.getManualUrl(), destFileTemp.getAbsolutePath(), mProgressDialog);
                            Message message = Message.obtain();
                            // Success needs both a finished download and a successful rename; in
                            // every other case the temp file is deleted and an error is reported.
                            if (downLoadFile != null) {
                                //修改文件名
                                if (downLoadFile.renameTo(destFile)) {
                                    message.obj = destFile;

                                    message.what = DOWNLOAD_SUCCESS_OPEN;
                                } else {
                                    if (destFileTemp.exists()) {
                                        destFileTemp.delete();
                                    }
                                    message.what = DOWNLOAD_ERROR;
                                }
                            } else {
                                if (destFileTemp.exists()) {
                                    destFileTemp.delete();
                                }
                                message.what = DOWNLOAD_ERROR;
                            }
                            // Sends the result to handler, which dismisses the dialog and opens
                            // the file or shows the error toast.
                            handler.sendMessage(message);

                        }
                    }.start();
                }
                break;
        }
    }

    /**
     * 下载文件并更新进度，失败时返回null
     */
    public static File downLoad(String path, String filePath, ProgressDialog progressDialog) {
        // Copies the resource at path into filePath in 1 KiB chunks while updating the dialog's
        // percentage. Only an HTTP 200 answer is written to disk.
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The connect and read timeouts are both set to 5000 ms.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() == 200) {
                // total is the server's Content-Length, used as the denominator of the percentage.
                int total = conn.getContentLength();
                InputStream is = conn.getInputStream();
                File file = new File(filePath);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                int progress = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    progress += len;
                    // Percentage of bytes received, e.g. 1024 of 4096 bytes gives 1024 * 100 /
                    // 4096 = 25.
                    progressDialog.setProgress(progress * 100 / total);
                }
                fos.flush();
                fos.close();
                is.close();
                return file;
            }
            // Any status other than 200 returns null without creating the file, which the caller
            // treats as a failed download.
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs on the looper of the thread that creates the fragment and receives the download result
     * from the worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Results that arrive after the fragment has been detached are dropped.
            if (isAdded()) {
                switch (msg.what) {
                    case DOWNLOAD_SUCCESS_OPEN:
                        File destFile = (File) msg.obj;
                        // The manual is opened only while the progress dialog is still showing, so
                        // a result that finds it already closed opens nothing.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            IntentUtil.toFileActivity(mContext, destFile.getPath());
                        }
                        break;
                    // On error the dialog is closed if still showing, and the failure toast is
                    // shown in every case.
                    case DOWNLOAD_ERROR:
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();

                        break;
                    default:
                        break;
                }
            }
        }
    };
}
