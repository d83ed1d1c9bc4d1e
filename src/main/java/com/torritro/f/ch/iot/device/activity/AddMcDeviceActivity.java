/*
 * Registers a device with the backend by GUID and, for fridges and cold storage, also sends its
 * address and coordinates. The launching intent supplies the GUID, a type name and optional model
 * details. Putting the GUID into its text view starts a scene lookup, and the first named case
 * becomes the default scene. The location comes from an address cached on the application object,
 * from a location fix after permission and location-service checks, or from the map picker.
 * checkAndAdd validates the input and picks one of three add requests by scene code; each fills
 * the shared paramsObjectMap from the base class, and on success sets the "addDevice" preference
 * and opens HomeActivity. typeScenes, scenesCode, address, latitude and longitude are written by
 * callbacks and read only when the user submits.
 */
package com.torritro.f.ch.iot.device.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityAddDeviceMcBinding;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceScenesResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeGUIDResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.GetLocationUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BluetoothSupportChecker;
import pub.devrel.easypermissions.EasyPermissions;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * Handles its own clicks and receives the EasyPermissions grant and deny callbacks for the
 * location request.
 */
public class AddMcDeviceActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * The EasyPermissions request code for fine location; onPermissionsGranted,
     * onPermissionsDenied and onActivityResult all compare against it.
     */
    private static final int REQUEST_LOCATION = 200;

    /**
     * 获取详细地址
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 0x01;
    /**
     * Starts as the intent's "guid" extra and is overwritten from the GUID text view on each scene
     * query; checkAndAdd accepts it only when it is exactly 20 characters long.
     */
    private String guid;
    private String typeName;

    /**
     * Read from the detail field only when a cold storage or fridge request is built, so edits the
     * user made to that field are included.
     */
    private String addressDetail;
    /**
     * address, longitude and latitude are set from the cached application values, a location fix
     * or the map picker, and stay null, 0.0 and 0.0 if none of these arrives; the add requests
     * send them as they are.
     */
    private String address;
    private double longitude;
    private double latitude;

    NavigationBar mNav;
    TextView tv_device_guid;
    /**
     * Data code of the chosen scene case. It stays null until a scene loads, and checkAndAdd then
     * treats it as "" and takes the cold chain path.
     */
    private String scenesCode;
    /**
     * Data value of the chosen scene case, sent as "typeScenes" by every add request; it is 0
     * until a case is selected.
     */
    private int typeScenes = 0;
    /**
     * casesList and scenesList are parallel lists filled in the same loop, so picker position i in
     * scenesList refers to casesList.get(i).
     */
    private List<DeviceScenesResponse.DataBean.CasesBean> casesList = new ArrayList<>();
    private List<String> scenesList = new ArrayList<>();
    TextView tv_scenario;
    ClearableEditText et_device_name;
    TextView tv_location;
    TextView tv_select_location;
    ClearableEditText et_device_address_detail;

    AppCompatButton acb_add;
    LinearLayout ll_machine_info;
    TextView tv_modelVolume;//容积
    ImageView iv_model;//型号图片
    TextView tv_modelName;
    TextView tv_temper_range;
    TextView tv_control_type;
    TextView tv_cooling_power;//制冷功率
    TextView tv_defrost_power;//除霜功率

    /**
     * True when the first quick-access option is chosen; it defaults to true to match the initial
     * text set in initView.
     */
    private boolean isQuickAccessEnabled = true;

    /**
     * Only set when the intent extras contain "machineInfo"; when it is null the model panel is
     * hidden.
     */
    private DeviceTypeGUIDResponse.DataBean.DeviceTypeModelBean machineInfo;

    /**
     * 百度地图相关输入信息
     */
    private GetLocationUtil locationUtil;

    // 快速查询
    TextView tv_quick_access;
    /**
     * Order matters: index 0 means enabled and index 1 means disabled, and onClick maps the picker
     * position to isQuickAccessEnabled by that rule.
     */
    private List<String> quickAccessList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding, and each view is copied into a field so the
        // rest of the class never touches the binding again.
        ActivityAddDeviceMcBinding binding = (ActivityAddDeviceMcBinding) DataBindingUtil.setContentView(this, R.layout.activity_add_device_mc);
        mNav = binding.navBar;
        tv_device_guid = binding.tvDeviceGuid;
        tv_scenario = binding.tvScenario;
        et_device_name = binding.etDeviceName;
        tv_location = binding.tvLocation;
        tv_select_location = binding.tvSelectLocation;
        et_device_address_detail = binding.etDeviceAddressDetail;
        acb_add = binding.acbAdd;
        ll_machine_info = binding.llMachineInfo;
        tv_modelVolume = binding.tvModelVolume;
        iv_model = binding.ivModel;
        tv_modelName = binding.tvModelName;
        tv_temper_range = binding.tvTemperRange;
        tv_control_type = binding.tvControlType;
        tv_cooling_power = binding.tvCoolingPower;
        tv_defrost_power = binding.tvDefrostPower;
        tv_quick_access = binding.tvQuickAccess;

        Intent intent=getIntent();
        guid = intent.getStringExtra("guid");
        typeName = intent.getStringExtra("typeName");
        // The key is checked first, so a launch without model details leaves machineInfo null
        // rather than reading a missing extra.
        if (intent.getExtras() != null && intent.getExtras().containsKey("machineInfo")) {
            machineInfo = (DeviceTypeGUIDResponse.DataBean.DeviceTypeModelBean) intent.getSerializableExtra("machineInfo");
        }
        // The watcher is registered before the GUID is set below, so the initial setText fires
        // onTextChanged and triggers the first scene query; every later change to the text queries
        // again.
        tv_device_guid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                queryDeviceScenes();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_device_guid.setText(guid);

        // Runs after the intent is read because the model panel depends on machineInfo and
        // typeName.
        initView();
    }

    private void initView() {
        HideIMEUtil.wrap(this);
        mNav.setTitleString(getString(R.string.title_add_device));
        mNav.setBtnRight(-1);

        // When the application already holds an address, permission checks and location fixes are
        // skipped and the cached address and coordinates are used directly.
        if(TextUtils.isEmpty(ApplicationEx.myAdress)){
            if (EasyPermissions.hasPermissions(mContext, PERMISSIONS_LOCATION)) {
                // Already have permission, do the thing
                AppLogger.d(TAG, "already have permission");
                // With permission granted but location services off, the user is sent to system
                // settings through a dialog instead of starting a fix.
                if (BluetoothSupportChecker.isLocationEnabled(mContext)) {
                    // 获取当前地址坐标
                    getLocation();
                } else {
                    openLocation();
                }
            } else {
                // Do not have permissions, request them now
                AppLogger.e(TAG, "don't have permission");
                // The outcome returns through onRequestPermissionsResult, which hands it to
                // onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions(AddMcDeviceActivity.this, getString(R.string.toast_get_location_permission),
                        REQUEST_LOCATION, PERMISSIONS_LOCATION);
            }
        }else{
            address =ApplicationEx .myAdress;
            tv_location.setText(address);
            // The same address fills both the read-only label and the editable detail field, which
            // the user may then refine.
            et_device_address_detail.setText(address);
            latitude =ApplicationEx .lat;
            longitude =ApplicationEx .lng;
        }

        if(machineInfo==null){
            ll_machine_info.setVisibility(View.GONE);
        }else{
            ll_machine_info.setVisibility(View.VISIBLE);
            // A missing volume shows as "--L".
            if(machineInfo.getModelVolume()==null){
                tv_modelVolume.setText("--" + "L");
            }else{
                tv_modelVolume.setText(machineInfo.getModelVolume() + "L");
            }
            tv_modelName.setText( machineInfo.getModelName());
            // Each missing bound falls back to "--"; for example, a lower bound of -18 and no
            // upper bound gives "-18℃ ~ --℃".
            String temperatureRangeLower = "--";
            String temperatureRangeUpper = "--";
            if(machineInfo.getTemperatureRangeLower()!=null){
                temperatureRangeLower = String.valueOf(machineInfo.getTemperatureRangeLower());
            }
            if(machineInfo.getTemperatureRangeUpper()!=null){
                temperatureRangeUpper = String.valueOf(machineInfo.getTemperatureRangeUpper());
            }
            tv_temper_range.setText(temperatureRangeLower + "℃" + " ~ " + temperatureRangeUpper + "℃");
            // The control type shows typeName from the intent, not a field of the model.
            tv_control_type.setText(typeName);

            if(machineInfo.getModelRefrigerationPower()==null){
                tv_cooling_power.setText("--" + "L");
            }else{
                tv_cooling_power.setText(machineInfo.getModelRefrigerationPower() + "W");  //制冷功率
            }

            if(machineInfo.getModelDefrostPower()==null){
                tv_defrost_power.setText("--" + "L");
            }else{
                tv_defrost_power.setText(machineInfo.getModelDefrostPower() + "W");  //除霜功率
            }

            // The model image is requested through Glide only when the logo URL is non-empty;
            // otherwise the view keeps its layout default.
            if(!TextUtils.isEmpty(machineInfo.getModelLogo()))
                Glide.with(mContext).load(machineInfo.getModelLogo()).into(iv_model);
        }


        acb_add.setOnClickListener(this);
        tv_select_location.setOnClickListener(this);
        tv_scenario.setOnClickListener(this);
        tv_quick_access.setOnClickListener(this);
        quickAccessList.add(getString(R.string.quick_access_enable));
        quickAccessList.add(getString(R.string.quick_access_disable));
        // The initial text is option 0, which matches the default isQuickAccessEnabled of true.
        tv_quick_access.setText(quickAccessList.get(0));
    }

    /**
     * Fetches the scene cases for the GUID currently shown in the text view. On success it
     * rebuilds the parallel case and label lists and selects the first named case. Failures are
     * only logged, and an HTTP 401 error leads to relogin.
     */
    private void queryDeviceScenes() {
        guid = tv_device_guid.getText().toString();
        // paramsMap is shared through the base class, so clearing it keeps keys from an earlier
        // request out of this one.
        paramsMap.clear();
        paramsMap.put("deviceGuid", guid);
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The body is parsed twice: first as BaseResponse to read the status code, then as
                // DeviceScenesResponse to read the cases.
                BaseResponse resultInfo = JsonUtils.fromJson(result, BaseResponse.class);
                if (resultInfo.getCode() != 0) {
                    Toast.makeText(mContext, resultInfo.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceScenesResponse deviceScenesResponse = JsonUtils.fromJson(result, DeviceScenesResponse.class);
                    // Both lists are cleared only on a zero code. On a non-zero code the previous
                    // cases stay selectable. If a successful response has no named cases, the
                    // lists end up empty while tv_scenario, typeScenes and scenesCode keep their
                    // earlier values.
                    casesList.clear();
                    scenesList.clear();
                    List<DeviceScenesResponse.DataBean.CasesBean> cases = deviceScenesResponse.getData().getCases();
                    if(cases!=null&&cases.size()>0){
                        // 只保留有名称的场景，与scenesList一一对应
                        for(DeviceScenesResponse.DataBean.CasesBean casesBean:cases){
                            // Cases with an empty label are dropped; for labels ["", "A", "B"]
                            // casesList holds A and B, and A becomes the default.
                            if(!TextUtils.isEmpty(casesBean.getLabel())){
                                casesList.add(casesBean);
                                scenesList.add(casesBean.getLabel());
                            }
                        }
                        if(casesList.size()>0){
                            DeviceScenesResponse.DataBean.CasesBean casesBean = casesList.get(0);
                            tv_scenario.setText(casesBean.getLabel());
                            typeScenes = casesBean.getDataValue();
                            //根据类别设置
                            scenesCode = casesBean.getDataCode();

                            setTypeScenesView();
                        }
                    }


                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + response.code());
                int statusCode = response.code();
                if (statusCode == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 根据类别设置页面
     */
    private void setTypeScenesView() {
        // The model panel is shown only for the "FREEZER" code. Both callers set scenesCode from a
        // case just before calling this method.
        if (scenesCode.equals("FREEZER")) {
            ll_machine_info.setVisibility(View.VISIBLE);
        } else {
            ll_machine_info.setVisibility(View.GONE);
        }
    }

    /**
     * 获取当前地址
     */
    private void getLocation() {
        // Setup runs only on the first call. Once locationUtil is assigned, later calls from
        // onActivityResult or onPermissionsGranted do nothing.
        if (locationUtil == null) {
            locationUtil = GetLocationUtil.getInstance();
            try {
                // Any exception from setup is printed and swallowed. Because locationUtil is
                // already assigned at that point, later calls do not run setup again.
                locationUtil.initLocation(this, true);
                locationUtil.setGetLocationResultListener(new GetLocationUtil.GetLocationResultListener() {
                    @Override
                    public void onSuccess(BDLocation bdLocation) {
                        // Each successful fix overwrites the label, the editable detail field and
                        // both coordinates, replacing anything the user typed in the detail field.
                        if (bdLocation != null) {
                            address = bdLocation.getAddrStr();
                            tv_location.setText(address);
                            et_device_address_detail.setText(address);
                            latitude = bdLocation.getLatitude();
                            longitude = bdLocation.getLongitude();
                            AppLogger.i("locationUtil", "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "---");
                        }
                    }

                    @Override
                    public void onFaile() {

                    }
                });
                locationUtil.start(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Validates the GUID and then the name, showing a toast and returning at the first failure,
     * and only then sends an add request.
     */
    private void checkAndAdd() {
        String name = et_device_name.getText().toString();
        if (TextUtils.isEmpty(guid)) {
            Toast.makeText(this, R.string.toast_guid_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The length must be exactly 20; for example, a 19-character GUID is rejected here.
        if (guid.length() != 20) {
            Toast.makeText(this, R.string.toast_guid_length, Toast.LENGTH_SHORT).show();
            return;
        }
        // The trim check rejects a name made only of spaces.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            Toast.makeText(this, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
            return;
        }
        //查询当前场景名称，根据场景添加对应的设备
        switch (scenesCode == null ? "" : scenesCode) {
            case "FREEZER":
                addFridge(name);
                break;
            default:
                addColdChain(name);
                break;
            case "Cold storage":
                addColdStorage(name);
                break;
            case "Cold control storage":
                addColdStorage(name);
                break;
        }
    }

    /**
     * 添加冷库
     */
    private void addColdStorage(String storageName) {
        // Sends the storage name together with the address and coordinates; the loading indicator
        // is shown when the request starts and removed on failure, success or error.
        addressDetail=et_device_address_detail.getText().toString();
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceGuid", guid);
        paramsObjectMap.put("storageName", storageName);
        // The time zone is a fixed string and does not depend on the device settings.
        paramsObjectMap.put("timeZone", "Asia/Shanghai");
        paramsObjectMap.put("address", addressDetail);
        paramsObjectMap.put("longitude", longitude);
        paramsObjectMap.put("latitude", latitude);
        paramsObjectMap.put("typeScenes", typeScenes);
        paramsObjectMap.put("quickSearch", isQuickAccessEnabled);
        APIAction.addColdStorage(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse resultInfo = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server message and keeps the user on this screen so
                // the input can be corrected.
                if (resultInfo.getCode() != 0) {
                    Toast.makeText(mContext, resultInfo.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Marks that a device was added, then opens HomeActivity and finishes this
                    // screen; all three add methods share this success path.
                    PreferenceUtils.setPrefBoolean(AddMcDeviceActivity.this, "addDevice", true);
                    Toast.makeText(mContext, getString(R.string.toast_add_device_success), Toast.LENGTH_SHORT).show();
                    IntentUtil.startActivityAndFinish(mContext, HomeActivity.class);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                AppLogger.e(TAG, "onError code ->" + response.code());
                int statusCode = response.code();
                if (statusCode == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 添加冷链设备
     */
    private void addColdChain(String installName) {
        // The cold chain request carries no address or coordinates, and always sends useFlag as
        // true.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceGuid", guid);
        paramsObjectMap.put("deviceName", installName);
        paramsObjectMap.put("timeZone", "Asia/Shanghai");
        paramsObjectMap.put("typeScenes", typeScenes);
        paramsObjectMap.put("useFlag", true);
        paramsObjectMap.put("quickSearch", isQuickAccessEnabled);
        APIAction.addDeviceNew(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse resultInfo = JsonUtils.fromJson(result, BaseResponse.class);
                if (resultInfo.getCode() != 0) {
                    Toast.makeText(mContext, resultInfo.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    PreferenceUtils.setPrefBoolean(AddMcDeviceActivity.this, "addDevice", true);
                    Toast.makeText(mContext, getString(R.string.toast_add_device_success), Toast.LENGTH_SHORT).show();
                    IntentUtil.startActivityAndFinish(mContext, HomeActivity.class);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                AppLogger.e(TAG, "onError code ->" + response.code());
                int statusCode = response.code();
                if (statusCode == 401) {
                    relogin();
                }
            }

        });
    }

    /**
     * 添加冰箱
     */
    private void addFridge(String installName) {
        // Builds the fridge request with the address read from the detail field at submit time.
        addressDetail=et_device_address_detail.getText().toString();
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceGuid", guid);
        paramsObjectMap.put("fridgeName", installName);
        paramsObjectMap.put("longitude",longitude);
        paramsObjectMap.put("latitude",latitude);
        paramsObjectMap.put("timeZone", "Asia/Shanghai");
        paramsObjectMap.put("address", addressDetail);
        paramsObjectMap.put("typeScenes", typeScenes);
        paramsObjectMap.put("quickSearch", isQuickAccessEnabled);
        // This callback shows no loading indicator, unlike the other two add requests.
        APIAction.addFridge(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
                BaseResponse resultInfo = JsonUtils.fromJson(result, BaseResponse.class);
                if (resultInfo.getCode() != 0) {
                    Toast.makeText(mContext, resultInfo.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    PreferenceUtils.setPrefBoolean(AddMcDeviceActivity.this, "addDevice", true);
                    Toast.makeText(mContext, getString(R.string.toast_add_device_success), Toast.LENGTH_SHORT).show();
                    IntentUtil.startActivityAndFinish(mContext, HomeActivity.class);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + response.code());
                int statusCode = response.code();
                if (statusCode == 401) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: quick access and scenario open single-choice pickers, location
        // opens the map picker, and the add button runs validation.
        switch (v.getId()) {
            case R.id.tv_quick_access:
                if (quickAccessList.size() > 0) {
                    PickerUtils.onSinglePicker(this, tv_quick_access, quickAccessList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String name) {
                            tv_quick_access.setText(name);
                            // Position 0 of quickAccessList enables quick search; any other
                            // position disables it.
                            isQuickAccessEnabled = position == 0;
                        }
                    });
                }
                break;
            case R.id.tv_scenario:
                // With no named cases loaded, a toast appears instead of an empty picker.
                if(scenesList.size()>0){
                    PickerUtils.onSinglePicker(this, tv_scenario, scenesList,
                            new PickerUtils.MyPickClickListener2() {

                                @Override
                                public void onPickClick(int position, String value) {
                                    //根据名称获取到对应的值
                                    DeviceScenesResponse.DataBean.CasesBean casesBean = casesList.get(position);
                                    tv_scenario.setText(casesBean.getLabel());
                                    typeScenes = casesBean.getDataValue();
                                    scenesCode = casesBean.getDataCode();
                                    setTypeScenesView();
                                }
                            });
                }else{
                    Toast.makeText(mContext, R.string.toast_no_scense, Toast.LENGTH_SHORT).show();
                }

                break;
            //选择位置
            case R.id.tv_select_location:
                // The current coordinates and address are passed so the map can start from them;
                // the chosen place comes back to onActivityResult under
                // REQUEST_CODE_SELECT_LOCATION.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("latitude", latitude);
                map.put("longitude", longitude);
                map.put("address", address);
                IntentUtil.startActivity(mContext, SelectLocationByMapActivity.class, map, true, REQUEST_CODE_SELECT_LOCATION);
                break;
            case R.id.acb_add:
                checkAndAdd();
                break;
        }
    }

    /**
     * 打开位置获取
     */
    private void openLocation() {
        // Asks the user to turn on location services. Confirming opens the system location
        // settings, and cancelling only shows a toast.
        new AlertDialog.Builder(mContext).setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.toast_get_location_permission)
                .setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 30 is matched in onActivityResult, which starts a location
                        // fix when the user comes back with RESULT_OK.
                        startActivityForResult(i, 30);
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, AddMcDeviceActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After a grant, location services are checked again before a fix starts, the same way
        // initView checks them.
        if (requestCode == REQUEST_LOCATION) {
            Toast.makeText(mContext, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
            if (BluetoothSupportChecker.isLocationEnabled(mContext)) {
                getLocation();
            } else {
                openLocation();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_LOCATION) {
            Toast.makeText(mContext, R.string.logger_location_denied, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only RESULT_OK is routed by request code; a cancelled result from any screen falls to
        // the branch below.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_SELECT_LOCATION) {
                // The picked place is applied only when the extras contain "address"; otherwise
                // the earlier values stay.
                if (data.getExtras() != null && data.getExtras().containsKey("address")) {
                    address = data.getExtras().getString("address", "");
                    tv_location.setText(address);

                    et_device_address_detail.setText(address);

                    // getDouble returns 0.0 for a missing key, so a result without coordinates
                    // resets both to zero.
                    latitude = data.getExtras().getDouble("latitude");
                    longitude = data.getExtras().getDouble("longitude");
                    AppLogger.i("onActivityResult", "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "---");
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            }else if (requestCode == REQUEST_LOCATION) {
                // 获取定位权限
                if (BluetoothSupportChecker.isLocationEnabled(mContext)) {
                    // 获取当前地址坐标
                    getLocation();
                } else {
                    openLocation();
                }
            } else if (requestCode == 30) {
                // 打开定位
                getLocation();
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
            // Any cancelled result, including one from the map picker, tries a fix when location
            // services are on. Because getLocation works only once, this starts location only if
            // no earlier call already set up locationUtil.
            if (BluetoothSupportChecker.isLocationEnabled(mContext)) {
                // 获取当前地址坐标
                getLocation();
            }
        }
    }
}
