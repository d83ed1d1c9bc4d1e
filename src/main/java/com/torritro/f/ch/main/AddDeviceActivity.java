/*
 * Registers one device by its GUID as a cold-chain device, a cold storage or a freezer, then sends
 * the user on to network setup or back to the home screen. The GUID comes from an intent extra or
 * a scanned QR result. Every change to the GUID text asks the server which scenes apply, and the
 * chosen scene value (typeScenes) decides which form panel is shown and which check-and-add path
 * the add button runs. Timezone and trade dictionaries are fetched at start into parallel label
 * and bean lists that the pickers index by position. A cold-storage submit first uploads the
 * picked images one at a time, then posts the collected URLs with the form.
 */
package com.torritro.f.ch.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.bleLogger.utils.FileUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.configWifi.BleConfigNetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetJsonActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.databinding.ActivityAddDeviceBinding;
import com.torritro.f.ch.iot.device.activity.SelectLocationByMapActivity;
import com.torritro.f.ch.network.newModel.AddDeviceResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DealerListResponse;
import com.torritro.f.ch.network.newModel.DeviceScenesResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.TradeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.adapter.ImagePickerAdapter;
import com.torritro.f.ch.unit.device.imageloader.GlideImageLoader;
import com.torritro.f.ch.util.GetLocationUtil;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import unnamed.BluetoothSupportChecker;
import androidx.databinding.DataBindingUtil;
import pub.devrel.easypermissions.EasyPermissions;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Handles taps on its own views, item taps from the image grid and EasyPermissions results, so all
 * three report into the same screen state held in the fields below.
 */
public class AddDeviceActivity extends BaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Position the image adapter reports for its add tile; onItemClick compares against it to
     * choose between opening the picker and opening the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private static final int REQUEST_CODE_QRCODE = 1;
    /**
     * The map picker is started through IntentUtil with request code 2, which equals this value,
     * so onActivityResult can recognise the returned location.
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 2;
    /**
     * Used together with the picker result codes 1004 and 1005 checked in onActivityResult; a
     * result only counts when both the request code and the result code match.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Serves as the EasyPermissions request code and is also checked in onActivityResult and in
     * the permission callbacks.
     */
    private static final int REQUEST_LOCATION = 200;
    private static final String[] PERMISSIONS_LOCATION = {"android.permission.ACCESS_FINE_LOCATION"};

    AppCompatButton acb_add;
    LinearLayout ll_scenario;
    LinearLayout ll_cold_chain_info;
    LinearLayout ll_cold_storage_info;
    LinearLayout ll_freezer_info;
    TextView tv_device_guid;
    TextView tv_scenario;
    ClearableEditText et_deviceName;
    TextView tv_device_timezone;
    ClearableEditText et_storageName;
    TextView tv_freezer_location;
    TextView tv_freezer_select_location;
    NavigationBar mNav;
    RecyclerView recyclerView;
    TextView tv_name_title;
    ClearableEditText et_fridgeName;
    ClearableEditText et_storageVolume;
    ClearableEditText et_storageArea;
    ClearableEditText et_compressor;
    TextView tv_storage_location;
    TextView tv_storage_select_location;
    TextView tv_trade;
    TextView tv_quick_access;
    ClearableEditText et_storage_address_detail;
    ClearableEditText et_freezer_address_detail;
    ClearableEditText et_airConditioner;
    LinearLayout ll_dealer;
    ClearableEditText et_electricControlBox;
    TextView tv_dealer;
    TextView tv_voltage;
    TextView tv_cold_storage_type;

    /**
     * Form values captured by the check methods at submit time and read by the matching add
     * methods, so a check method must run before its add method.
     */
    private String guid;
    private String name;
    private String address;
    /**
     * Latitude and longitude stay 0.0 until a location fix, the app-wide cached location or the
     * map picker fills them; the add requests send whatever is held.
     */
    private double latitude;
    private double longitude;
    private String storageType;
    private String addressDetail;
    /**
     * Filled from the same three sources as the coordinates and sent only by addColdStorage.
     */
    private String adCode;

    /**
     * Holds the last QR result that contained '#'; only its GUID is read here.
     */
    private QrCodeBean mTempQrCodeBean;
    private int maxImgCount = 9;               //允许选择图片最大数
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * Built over selImageList, so changes to that list appear after adapter.setImages is called.
     */
    private ImagePickerAdapter adapter;
    /**
     * URLs returned by the uploads, in upload order; cleared at each cold-storage submit so a
     * retry does not append to older URLs.
     */
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Index of the next image to upload; it also serves as the progress value, so after n
     * successes the bar shows n.
     */
    private int uploadIndex = 0;
    private ProgressDialog progressDialog;

    /**
     * casesList and scenesList are kept index-aligned: a position picked in scenesList indexes
     * casesList directly.
     */
    private List<DeviceScenesResponse.DataBean.CasesBean> casesList = new ArrayList<>();
    private List<String> scenesList = new ArrayList<>();
    /**
     * A value of 0 means no scene yet. Values 2 and 4 select the cold-storage panel, 3, 9 and 12
     * the freezer panel, and any other positive value the cold-chain panel.
     */
    private int typeScenes = 0;
    /**
     * A value of -1 means no trade was picked, and addColdChain leaves tradeId out of the request.
     */
    private int tradeId = -1;

    /**
     * dataBeanList and timeZoneList are index-aligned; the picker shows labels and
     * checkAndAddColdChain maps a label back to its data code.
     */
    private List<DictListResponse.DataBean> dataBeanList = new ArrayList<>();
    private List<String> timeZoneList = new ArrayList<>();
    private String newTimezone;
    /**
     * tradeBeanList and tradeList are index-aligned for the trade picker.
     */
    private List<TradeResponse.DataBean> tradeBeanList = new ArrayList<>();
    private List<String> tradeList = new ArrayList<>();
    /**
     * When the intent sets this, the scene is fixed to 2 and GUID text changes no longer query
     * scenes.
     */
    private boolean addColdStorage;
    /**
     * When set, a successful add returns RESULT_OK and goes home without the network-setup dialog;
     * scene results also stop overriding typeScenes.
     */
    private boolean configNet = false;

    /**
     * Index 0 is the enable label and index 1 the disable label; the picker maps position 0 to
     * true.
     */
    private List<String> quickAccessList = new ArrayList<>();
    /**
     * Starts true, which matches the enable label that initView shows first.
     */
    private boolean isQuickAccessEnabled = true;
    /**
     * Picker labels; checkAndAddColdStorage removes the "V" before sending, so "220V" is sent as
     * "220".
     */
    private List<CharSequence> voltageList = Arrays.asList("380V", "220V");
    private String voltage;

    private boolean firstAddColdStorage = true;
    private List<CharSequence> coldStorageTypeList = Arrays.asList("水果", "蔬菜", "鱼类", "肉类", "药品", "其它");
    private GetLocationUtil locationUtil;

    /**
     * dealerBeanList and dealerList are index-aligned; dealerAccountId stays 0 until a dealer is
     * picked, and 0 is not sent.
     */
    private List<DealerListResponse.DataDTO> dealerBeanList = new ArrayList<>();
    private List<String> dealerList = new ArrayList<>();
    private int dealerAccountId;

    // 供同包的回调类读取
    public static boolean isConfigNet(AddDeviceActivity activity) {
        return activity.configNet;
    }

    /**
     * Returns the GUID held by the activity: the intent value at first, then the text the last
     * scene query or submit read from the GUID field.
     */
    public static String getGuid(AddDeviceActivity activity) {
        return activity.guid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views inside the included panels are reached through the nested bindings of the
        // cold-chain, cold-storage and freezer layouts; the image grid belongs to the cold-storage
        // panel.
        ActivityAddDeviceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_add_device);
        mNav = binding.navBar;
        tv_device_guid = binding.tvDeviceGuid;
        ll_scenario = binding.llScenario;
        tv_scenario = binding.tvScenario;
        ll_cold_chain_info = (LinearLayout) binding.llColdChainInfo.getRoot();
        et_deviceName = binding.llColdChainInfo.etDeviceName;
        tv_device_timezone = binding.llColdChainInfo.tvDeviceTimezone;
        ll_cold_storage_info = (LinearLayout) binding.llColdStorageInfo.getRoot();
        et_storageName = binding.llColdStorageInfo.etStorageName;
        tv_cold_storage_type = binding.llColdStorageInfo.tvColdStorageType;
        et_storageVolume = binding.llColdStorageInfo.etStorageVolume;
        et_storageArea = binding.llColdStorageInfo.etStorageArea;
        et_compressor = binding.llColdStorageInfo.etCompressor;
        et_airConditioner = binding.llColdStorageInfo.etAirConditioner;
        et_electricControlBox = binding.llColdStorageInfo.etElectricControlBox;
        tv_storage_location = binding.llColdStorageInfo.tvStorageLocation;
        tv_storage_select_location = binding.llColdStorageInfo.tvStorageSelectLocation;
        et_storage_address_detail = binding.llColdStorageInfo.etStorageAddressDetail;
        tv_voltage = binding.llColdStorageInfo.tvVoltage;
        //freezer
        ll_freezer_info = (LinearLayout) binding.llFreezerInfo.getRoot();
        tv_name_title = binding.llFreezerInfo.tvNameTitle;
        et_fridgeName = binding.llFreezerInfo.etFridgeName;
        tv_freezer_location = binding.llFreezerInfo.tvFreezerLocation;
        tv_freezer_select_location = binding.llFreezerInfo.tvFreezerSelectLocation;
        et_freezer_address_detail = binding.llFreezerInfo.etFreezerAddressDetail;
        recyclerView = binding.llColdStorageInfo.recyclerView;
        acb_add = binding.acbAdd;
        tv_trade = binding.llColdChainInfo.tvTrade;
        tv_quick_access = binding.llColdChainInfo.tvQuickAccess;

        ll_dealer = binding.llColdStorageInfo.llDealer;
        tv_dealer = binding.llColdStorageInfo.tvDealer;

        // Extras are read before initView because it needs guid for the first GUID text and
        // addColdStorage to fix the scene.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey("guid")) {
                guid = intent.getStringExtra("guid");
                AppLogger.i(TAG, "guid ->" + guid);
            }
            if (intent.getExtras().containsKey("configNet")) {
                configNet = intent.getBooleanExtra("configNet", false);
            }

            if (intent.getExtras().containsKey("addColdStorage")) {
                addColdStorage = intent.getBooleanExtra("addColdStorage", false);
            }
        }

        // Horizontal style so the bar can count uploaded images; its maximum is set to the image
        // count at each submit.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在上传图片，请稍后...");

        ll_dealer.setVisibility(View.GONE);
        initView();

        // Must run after the view binding above, which assigns recyclerView.
        initAdapter();
        initImagePicker();

        // Both dictionary requests run on every creation; their results fill the timezone and
        // trade pickers asynchronously, and taps before then find empty lists.
        queryDictByType();
        queryTradeDict();
    }

    /**
     * Hides all three form panels until a scene is known, attaches the GUID watcher, sets up the
     * starting location and registers the tap listeners.
     */
    private void initView() {
        mNav.setTitleString(getString(R.string.title_add_device));
        mNav.setBtnRight(-1);
        ll_cold_chain_info.setVisibility(View.GONE);
        ll_cold_storage_info.setVisibility(View.GONE);
        ll_freezer_info.setVisibility(View.GONE);

        // The watcher is attached before the GUID text is set below, so a GUID supplied by the
        // intent also starts a scene query; a scanned GUID set later does the same.
        tv_device_guid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on every edit, so each changed character sends a new scene
                // request unless the scene is fixed to cold storage.
                if (!addColdStorage) {
                    queryDeviceScenes();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        if (!TextUtils.isEmpty(guid)) {
            // Later reads take guid back from this TextView, so the requests send the form
            // produced by GuidUtil.getGuidToShow.
            tv_device_guid.setText(GuidUtil.getGuidToShow(guid));
        }
        // With no cached address the code starts a fresh fix: permission first, then the device
        // location check, then getLocation. Otherwise the app-wide cached address, area code and
        // coordinates are copied into both panels' fields.
        if (TextUtils.isEmpty(ApplicationEx.myAdress)) {
            if (!EasyPermissions.hasPermissions(mContext, PERMISSIONS_LOCATION)) {
                AppLogger.e(TAG, "don't have permission");
                // 请求定位权限
                EasyPermissions.requestPermissions(this, getString(R.string.toast_get_location_permission), REQUEST_LOCATION, PERMISSIONS_LOCATION);
            } else {
                AppLogger.d(TAG, "already have permission");
                if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                    openLocation();
                } else {
                    getLocation();
                }
            }
        } else {
            address = ApplicationEx.myAdress;
            adCode = ApplicationEx.adCode;
            tv_storage_location.setText(address);
            et_storage_address_detail.setText(address);
            tv_freezer_location.setText(address);
            et_freezer_address_detail.setText(address);
            latitude = ApplicationEx.lat;
            longitude = ApplicationEx.lng;

            selectDealerByArea();
        }

        tv_device_timezone.setOnClickListener(this);

        acb_add.setOnClickListener(this);
        tv_storage_select_location.setOnClickListener(this);
        tv_freezer_select_location.setOnClickListener(this);
        tv_scenario.setOnClickListener(this);

        // 行业类型选择
        tv_trade.setOnClickListener(this);
        // 是否启用快捷查询
        tv_quick_access.setOnClickListener(this);

        // The enable label is added first so that picker position 0 means enabled.
        quickAccessList.add(getString(R.string.quick_access_enable));
        quickAccessList.add(getString(R.string.quick_access_disable));

        tv_quick_access.setText(quickAccessList.get(0));

        tv_dealer.setOnClickListener(this);
        tv_voltage.setOnClickListener(this);
        tv_cold_storage_type.setOnClickListener(this);

        // Cold-storage mode hides the scene row, sets scene 2 and shows the cold-storage panel at
        // once, because the GUID watcher will not query scenes in this mode.
        if (addColdStorage) {
            ll_scenario.setVisibility(View.GONE);
            typeScenes = 2;
            tv_scenario.setText("冷库监控");
            setTypeScenesView();

            if (!TextUtils.isEmpty(adCode)) {
                selectDealerByArea();
            }
        } else {
            ll_scenario.setVisibility(View.VISIBLE);
        }

        // Product users get defaults. For example the GUID "ABCDEFG123" (10 characters) gives
        // substring(5), so "FG123" becomes the storage name; the type is set to the first entry of
        // coldStorageTypeList and the voltage to "380V".
        if (ApplicationEx.getInstance().isProductUser()) {
            if (guid != null && guid.length() >= 5) {
                et_storageName.setText(guid.substring(guid.length() - 5));
            }
            tv_cold_storage_type.setText("水果");
            tv_voltage.setText("380V");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acb_add:
                // typeScenes stays 0 until the user picks a scene, the server returns one (when
                // configNet is off) or cold-storage mode forces 2.
                if (typeScenes <= 0) {
                    Toast.makeText(mContext, R.string.toast_no_scense, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uses the same value groups as setTypeScenesView, so the submit path always
                // matches the visible panel; keep both switches in step.
                switch (typeScenes) {
                    case 2:
                    case 4:
                        checkAndAddColdStorage();
                        break;
                    case 3:
                    case 9:
                    case 12:
                        checkAndAddFreezer();
                        break;
                    default:
                        checkAndAddColdChain();
                        break;
                }
                break;
            case R.id.tv_scenario:
                // An empty scenesList means the scene query has not succeeded or returned no
                // labelled case, so a toast is shown instead of an empty picker.
                if (scenesList.size() > 0) {
                    PickerUtils.onSinglePicker(this, tv_scenario, scenesList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String data0) {
                            // Works because casesList and scenesList are filled together in
                            // queryDeviceScenes.
                            DeviceScenesResponse.DataBean.CasesBean casesBean = casesList.get(position);
                            tv_scenario.setText(casesBean.getLabel());
                            typeScenes = casesBean.getDataValue();
                            setTypeScenesView();
                        }
                    });
                } else {
                    Toast.makeText(mContext, R.string.toast_no_scense, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_quick_access:
                if (quickAccessList.size() > 0) {
                    PickerUtils.onSinglePicker(this, tv_quick_access, quickAccessList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String data0) {
                            tv_quick_access.setText(data0);
                            isQuickAccessEnabled = position == 0;
                        }
                    });
                }
                break;
            case R.id.tv_trade:
                if (tradeList.size() > 0) {
                    PickerUtils.onSinglePicker(this, tv_trade, tradeList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String data0) {
                            TradeResponse.DataBean dataBean = tradeBeanList.get(position);
                            tv_trade.setText(dataBean.getLabel());
                            tradeId = dataBean.getDataValue();
                        }
                    });
                }
                break;
            case R.id.tv_device_timezone:
                // The picker writes only the chosen label into the TextView; checkAndAddColdChain
                // maps it back to a data code.
                PickerUtils.onSinglePickerTimezone(this, tv_device_timezone, timeZoneList);
                break;
            case R.id.tv_storage_select_location:
            case R.id.tv_freezer_select_location:
                // Opening the map needs the location permission and the device location turned on;
                // each missing step opens its own prompt instead of the map.
                if (!EasyPermissions.hasPermissions(mContext, PERMISSIONS_LOCATION)) {
                    AppLogger.e(TAG, "don't have permission");
                    // 请求定位权限
                    EasyPermissions.requestPermissions(this, getString(R.string.toast_get_location_permission), REQUEST_LOCATION, PERMISSIONS_LOCATION);
                } else {
                    AppLogger.d(TAG, "already have permission");
                    if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                        openLocation();
                    } else {
                        // The current coordinates and address seed the map; before any fix they
                        // are 0.0 and null.
                        Map<String, Object> objectMap = new HashMap<>();
                        objectMap.put("latitude", latitude);
                        objectMap.put("longitude", longitude);
                        objectMap.put("address", address);
                        IntentUtil.startActivity(mContext, SelectLocationByMapActivity.class, objectMap, true, 2);
                    }
                }
                break;
            case R.id.tv_voltage:
                // The label goes straight into tv_voltage, which checkAndAddColdStorage reads back
                // at submit.
                PickerUtils.onSinglePicker(this, tv_voltage, voltageList);
                break;
            case R.id.tv_cold_storage_type:
                PickerUtils.onSinglePicker(mActivity, tv_cold_storage_type, coldStorageTypeList);
                break;
            case R.id.tv_dealer:
                if (dealerList.size() > 0) {
                    PickerUtils.onSinglePicker(this, tv_dealer, dealerList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String data0) {
                            DealerListResponse.DataDTO bean = dealerBeanList.get(position);
                            tv_dealer.setText(bean.getDealerName());
                            dealerAccountId = bean.getAccountId();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows exactly one of the three panels. The freezer panel also changes its name title and
     * hint for scenes 12 and 3, with a generic device-name label for scene 9.
     */
    private void setTypeScenesView() {
        switch (typeScenes) {
            case 2:
            case 4:
                ll_cold_storage_info.setVisibility(View.VISIBLE);
                ll_cold_chain_info.setVisibility(View.GONE);
                ll_freezer_info.setVisibility(View.GONE);
                break;
            case 3:
            case 9:
            case 12:
                ll_freezer_info.setVisibility(View.VISIBLE);
                ll_cold_storage_info.setVisibility(View.GONE);
                ll_cold_chain_info.setVisibility(View.GONE);

                if (typeScenes == 12) {
                    tv_name_title.setText(R.string.icmaker_name);
                    et_fridgeName.setHint(R.string.icmaker_name);
                } else {
                    if (typeScenes == 3) {
                        tv_name_title.setText(R.string.freezer_name);
                        et_fridgeName.setHint(R.string.freezer_name);
                    } else {
                        tv_name_title.setText(R.string.label_input_device_name);
                        et_fridgeName.setHint(R.string.label_input_device_name);
                    }
                }
                break;
            default:
                ll_cold_chain_info.setVisibility(View.VISIBLE);
                ll_cold_storage_info.setVisibility(View.GONE);
                ll_freezer_info.setVisibility(View.GONE);
                break;
        }
    }

    private void checkAndAddColdChain() {
        // guid is read again from the GUID text, which replaces the intent value.
        guid = tv_device_guid.getText().toString();
        name = et_deviceName.getText().toString();
        String timezoneName = tv_device_timezone.getText().toString();
        if (TextUtils.isEmpty(guid)) {
            Toast.makeText(this, R.string.toast_guid_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            Toast.makeText(this, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(timezoneName)) {
            Toast.makeText(this, R.string.toast_timezone_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The loop has no break, so if two entries share a label the last one wins. If none
        // matches, newTimezone keeps the value from an earlier submit, which is null the first
        // time.
        for (DictListResponse.DataBean dataBean : dataBeanList) {
            if (dataBean.getLabel().equals(timezoneName)) {
                newTimezone = dataBean.getDataCode();
            }
        }

        // A scene label can be shown while typeScenes is unchanged (configNet mode), but acb_add
        // has already rejected typeScenes 0 before reaching here.
        String scense = tv_scenario.getText().toString();
        if (TextUtils.isEmpty(scense) || TextUtils.isEmpty(scense.trim())) {
            Toast.makeText(this, R.string.toast_no_scense, Toast.LENGTH_SHORT).show();
            return;
        }
        addColdChain();
    }

    private void checkAndAddColdStorage() {
        guid = tv_device_guid.getText().toString();
        name = et_storageName.getText().toString();
        addressDetail = et_storage_address_detail.getText().toString();
        if (TextUtils.isEmpty(guid)) {
            Toast.makeText(this, R.string.toast_guid_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The name is checked after trimming: "  cold room  " counts as 9 characters, and anything
        // over 50 trimmed characters is rejected.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim()) || name.trim().length() > 50) {
            Toast.makeText(this, R.string.toast_input_storage_name, Toast.LENGTH_SHORT).show();
            return;
        }
        String scense = tv_scenario.getText().toString();
        if (TextUtils.isEmpty(scense) || TextUtils.isEmpty(scense.trim())) {
            Toast.makeText(this, R.string.toast_no_scense, Toast.LENGTH_SHORT).show();
            return;
        }
        // address comes from the cached location, a location fix or the map picker; the editable
        // detail field is read separately into addressDetail.
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(mContext, "请选择冷库地理位置！", Toast.LENGTH_SHORT).show();
            return;
        }
        voltage = tv_voltage.getText().toString();
        if (TextUtils.isEmpty(voltage)) {
            Toast.makeText(mContext, "请选择冷库供电电压！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: "380V" becomes "380".
        voltage = voltage.replace("V", "");

        storageType = tv_cold_storage_type.getText().toString();
        if (TextUtils.isEmpty(storageType)) {
            Toast.makeText(mContext, "请选择冷库类型！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reset before each attempt so a resubmit starts uploading from the first image with an
        // empty URL list.
        imgUrlList.clear();
        uploadIndex = 0;
        // With images, uploadFile chains the uploads and calls addColdStorage after the last one;
        // with none, the storage is added at once with an empty image list.
        if(selImageList.size() > 0){
            progressDialog.setMax(selImageList.size());
            progressDialog.show();
            uploadFile();
        }else{
            addColdStorage();
        }
    }

    /**
     * Unlike the cold-storage path, no location or voltage is required here; addressDetail and the
     * coordinates are sent as they stand.
     */
    private void checkAndAddFreezer() {
        guid = tv_device_guid.getText().toString();
        name = et_fridgeName.getText().toString();
        addressDetail = et_freezer_address_detail.getText().toString();
        if (TextUtils.isEmpty(guid)) {
            Toast.makeText(this, R.string.toast_guid_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim()) || name.trim().length() > 50) {
            Toast.makeText(this, R.string.toast_input_freezer_name, Toast.LENGTH_SHORT).show();
            return;
        }
        String scense = tv_scenario.getText().toString();
        if (TextUtils.isEmpty(scense) || TextUtils.isEmpty(scense.trim())) {
            Toast.makeText(this, R.string.toast_no_scense, Toast.LENGTH_SHORT).show();
            return;
        }
        addFreezer();
    }

    private void queryDeviceScenes() {
        // Reads the displayed GUID, so this query and the later submit send the same text.
        guid = tv_device_guid.getText().toString();
        paramsMap.clear();
        paramsMap.put("deviceGuid", guid);
        AppLogger.i(TAG, "queryDeviceScenes guid=" + guid);
        // Runs on every GUID text change. A 401 response triggers relogin; other errors and
        // network failures are only logged.
        APIAction.queryDeviceScenes(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + response.code());
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code in the body counts as failure even on a successful HTTP
                // response, and the server message is shown.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceScenesResponse deviceScenesResponse = JsonUtils.fromJson(result, DeviceScenesResponse.class);
                    casesList.clear();
                    scenesList.clear();
                    List<DeviceScenesResponse.DataBean.CasesBean> list = deviceScenesResponse.getData().getCases();

                    // Cases with empty labels are skipped so that the picker never shows blank
                    // rows and both lists stay aligned.
                    if (list != null && list.size() > 0) {
                        for (DeviceScenesResponse.DataBean.CasesBean casesBean : list) {
                            if (!TextUtils.isEmpty(casesBean.getLabel())) {
                                casesList.add(casesBean);
                                scenesList.add(casesBean.getLabel());
                            }
                        }
                        // The first labelled case is shown by default. With configNet set,
                        // typeScenes and the visible panel are left as they were, so the user must
                        // pick a scene from the picker.
                        if (casesList.size() > 0) {
                            DeviceScenesResponse.DataBean.CasesBean casesBean = casesList.get(0);
                            tv_scenario.setText(casesBean.getLabel());
                            if (!configNet) {
                                typeScenes = casesBean.getDataValue();
                                setTypeScenesView();
                            }
                        }
                    }
                }
            }
        });
    }

    private void addColdChain() {
        // paramsObjectMap is shared, so it is cleared first to drop keys left by an earlier
        // request.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceGuid", guid);
        paramsObjectMap.put("deviceName", name);
        // Can be null when no dictionary label matched the chosen timezone.
        paramsObjectMap.put("timeZone", newTimezone);
        paramsObjectMap.put("typeScenes", typeScenes);
        paramsObjectMap.put("useFlag", true);
        paramsObjectMap.put("quickSearch", isQuickAccessEnabled);
        // The -1 sentinel means no trade was picked, so the key is left out.
        if (tradeId != -1) {
            paramsObjectMap.put("tradeId", tradeId);
        }
        APIAction.addDeviceNew(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                AppLogger.e(TAG, "onError code ->" + response.code());
                if (response.code() == 401) {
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
                // addLoad here is paired with removeLoad in each of onError, onFailure and
                // onSuccess.
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The cold-chain, cold-storage and freezer add paths all set this "addDevice"
                    // preference before going on.
                    PreferenceUtils.setPrefBoolean(AddDeviceActivity.this, "addDevice", true);
                    AddDeviceResponse addDeviceResponse = JsonUtils.fromJson(result, AddDeviceResponse.class);
                    AddDeviceResponse.DataBean dataBean = addDeviceResponse.getData();
                    addDeviceSuccess(dataBean.getDeviceId(), dataBean.getNetType(), dataBean.getWifiType(), false);
                }
            }
        });
    }

    /**
     * Sends the values stored by checkAndAddColdStorage and reads the optional fields straight
     * from their inputs, so empty inputs are sent as empty strings.
     */
    private void addColdStorage() {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceGuid", guid);
        paramsObjectMap.put("storageName", name);
        // The timezone is fixed here and in addFreezer; only the cold-chain path uses the timezone
        // picker.
        paramsObjectMap.put("timeZone", "Asia/Shanghai");
        paramsObjectMap.put("address", addressDetail);
        paramsObjectMap.put("longitude", longitude);
        paramsObjectMap.put("latitude", latitude);

        // Holds the uploaded URLs in selection order, or an empty list when no image was picked.
        paramsObjectMap.put("img", imgUrlList);

        paramsObjectMap.put("typeScenes", typeScenes);
        paramsObjectMap.put("storageVolume", et_storageVolume.getText().toString());
        paramsObjectMap.put("storageArea", et_storageArea.getText().toString());
        paramsObjectMap.put("compressor", et_compressor.getText().toString());
        paramsObjectMap.put("voltage", voltage);
        paramsObjectMap.put("storageType", storageType);
        paramsObjectMap.put("airConditioner", et_airConditioner.getText().toString());
        paramsObjectMap.put("electricControlBox", et_electricControlBox.getText().toString());
        paramsObjectMap.put("quickSearch", isQuickAccessEnabled);
        paramsObjectMap.put("adCode", adCode);
        // dealerAccountId stays 0 until a dealer is picked, and 0 is not sent.
        if(dealerAccountId > 0){
            paramsObjectMap.put("dealerAccountId",dealerAccountId);
        }
        APIAction.addColdStorage(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                AppLogger.e(TAG, "onError code ->" + response.code());
                if (response.code() == 401) {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    PreferenceUtils.setPrefBoolean(AddDeviceActivity.this, "addDevice", true);
                    AddDeviceResponse addDeviceResponse = JsonUtils.fromJson(result, AddDeviceResponse.class);
                    AddDeviceResponse.DataBean dataBean = addDeviceResponse.getData();
                    addDeviceSuccess(dataBean.getDeviceId(), dataBean.getNetType(), dataBean.getWifiType(), true);
                }
            }
        });
    }

    /**
     * Sends the freezer form; unlike the cold-storage request it carries no images, area code or
     * dealer.
     */
    private void addFreezer() {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceGuid", guid);
        paramsObjectMap.put("fridgeName", name);
        paramsObjectMap.put("longitude", longitude);
        paramsObjectMap.put("latitude", latitude);
        paramsObjectMap.put("timeZone", "Asia/Shanghai");
        paramsObjectMap.put("address", addressDetail);
        paramsObjectMap.put("typeScenes", typeScenes);
        paramsObjectMap.put("quickSearch", isQuickAccessEnabled);

        APIAction.addFridge(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                AppLogger.e(TAG, "onError code ->" + response.code());
                if (response.code() == 401) {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    PreferenceUtils.setPrefBoolean(AddDeviceActivity.this, "addDevice", true);
                    AddDeviceResponse addDeviceResponse = JsonUtils.fromJson(result, AddDeviceResponse.class);
                    AddDeviceResponse.DataBean dataBean = addDeviceResponse.getData();
                    addDeviceSuccess(dataBean.getDeviceId(), dataBean.getNetType(), dataBean.getWifiType(), false);
                }
            }
        });
    }

    private void addDeviceSuccess(int deviceId, int netType, int wifiType, boolean isStorage) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        sharedPreferences.getBoolean("preference_add_cold_storage_first", true);
        firstAddColdStorage = false;
        // There are three outcomes. In configNet mode the caller gets RESULT_OK and the user goes
        // home. A network type of 1 opens a setup dialog. Any other type shows a toast and goes
        // home.
        if (configNet) {
            Toast.makeText(mContext, getString(R.string.toast_add_device_success), Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            IntentUtil.startActivityAndFinish(mContext, HomeActivity.class);
        } else if (netType == 1) {
            // The dialog is set not cancelable after show(), so back cannot close it and the user
            // must pick setup or home.
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.label_input_add_device_success)
                    .setMessage(R.string.label_input_add_device_success_tips)
                    .setPositiveButton(R.string.label_input_add_device_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, Object> objectMap = new HashMap<>();
                            objectMap.put("newPlatform", true);
                            objectMap.put("addDevice", true);
                            // wifiType picks the setup screen, with unknown values going to
                            // WiFiConfigActivity. Cases 4 and 7 also pass the GUID.
                            switch (wifiType) {
                                case 1:
                                    IntentUtil.startActivityAndFinish(mContext, SmartLinkConfigActivityNew.class, objectMap);
                                    break;
                                case 2:
                                    IntentUtil.startActivityAndFinish(mContext, EasyLinkConfigActivity.class, objectMap);
                                    break;
                                case 3:
                                    IntentUtil.startActivityAndFinish(mContext, EsptouchConfigActivity.class, objectMap);
                                    break;
                                case 4:
                                    objectMap.put("guid", guid);
                                    IntentUtil.startActivityAndFinish(mContext, SmartLinkConfigActivityNew.class, objectMap);
                                    break;
                                case 6:
                                    // Case 6 uses startActivity instead of startActivityAndFinish,
                                    // so this screen stays on the back stack.
                                    IntentUtil.startActivity(mContext, EspBluFiAndTouchConfigActivity.class, objectMap);
                                    break;
                                case 7:
                                    objectMap.put("guid", guid);
                                    IntentUtil.startActivityAndFinish(mContext, BleConfigNetJsonActivity.class, objectMap);
                                    break;
                                default:
                                    IntentUtil.startActivityAndFinish(mContext, WiFiConfigActivity.class, objectMap);
                                    break;

                            }
                        }
                    })
                    .setNegativeButton(R.string.label_input_add_device_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IntentUtil.startActivityAndFinish(mContext, HomeActivity.class);
                        }
                    })
                    .show().setCancelable(false);
        } else {
            Toast.makeText(mContext, getString(R.string.toast_add_device_success), Toast.LENGTH_SHORT).show();
            IntentUtil.startActivityAndFinish(mContext, HomeActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only RESULT_OK, RESULT_CANCELED and the picker codes 1004 and 1005 are handled; other
        // result codes are ignored.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_QRCODE) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    if (extras.containsKey("result")) {
                        String result = extras.getString("result", "");
                        AppLogger.i(TAG, "result ->" + result);
                        if (!TextUtils.isEmpty(result)) {
                            // Example: "ABC@12345678" has length 12, so temp is "12345678"; the
                            // type code is "1234" and the machine code "5678". A temp shorter than
                            // 8 characters is ignored silently.
                            if (result.contains("@") && result.length() > 8) {
                                String temp = result.substring(result.indexOf("@") + 1);
                                if (temp.length() >= 8) {
                                    String typeCode = temp.substring(0, 4);
                                    String machineCode = temp.substring(4, 8);
                                    getDeviceType(typeCode, machineCode);
                                }
                            } else {
                                // A '#' result is parsed by QrCodeBean and only its GUID is used;
                                // any other text is taken as the GUID itself. Setting the GUID
                                // text then fires the watcher's scene query.
                                if (result.contains("#")) {
                                    mTempQrCodeBean = QrCodeBean.generateQRCode(result);
                                    if (mTempQrCodeBean == null) {
                                        Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                        tv_device_guid.setText(mTempQrCodeBean.getGuid());
                                    }
                                } else {
                                    tv_device_guid.setText(result);
                                }
                            }
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_qr_code_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // With no "result" extra, an "inputGuid" extra hands over to manual GUID
                        // entry and closes this screen.
                        if (extras.containsKey("inputGuid")) {
                            Intent intent = new Intent(mContext, InputGuidActivity.class);
                            intent.putExtra("from", "new");
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            } else if (requestCode == REQUEST_CODE_SELECT_LOCATION) {
                // The map result replaces address, coordinates and area code, and refills both
                // panels' location and detail fields.
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("address")) {
                    address = bundle.getString("address", "");
                    tv_storage_location.setText(address);
                    et_storage_address_detail.setText(address);
                    tv_freezer_location.setText(address);
                    et_freezer_address_detail.setText(address);
                    latitude = bundle.getDouble("latitude");
                    longitude = bundle.getDouble("longitude");
                    adCode = bundle.getString("adCode");
                    AppLogger.i("onActivityResult", "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "---");
                    selectDealerByArea();
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            } else if (requestCode == REQUEST_LOCATION) {
                if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                    openLocation();
                } else {
                    getLocation();
                }
            } else if (requestCode == 30) {
                getLocation();
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
            if (BluetoothSupportChecker.isLocationEnabled(mContext)){
                getLocation();
            }
        } else if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null) return;
                for (ImageItem imageItem : images) {
                    String path = imageItem.path;
                    // The check matches substrings anywhere in the path. One failing path rejects
                    // the whole batch: for [a.jpg, b.gif], b.gif fails, a toast is shown and
                    // neither image is added.
                    if (!TextUtils.isEmpty(path) && (path.contains("png") || path.contains("jpg") || path.contains("jpeg"))) {
                        continue;
                    }
                    Toast.makeText(mContext, "仅支持上传png和jpg格式的图片,请检查后重试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * Uploads selImageList[uploadIndex] and, on success, calls itself for the next one. For 3
     * images it runs with indices 0, 1 and 2; after the third success uploadIndex is 3, equal to
     * the size, so the dialog closes and addColdStorage sends the three URLs. An error, a failure
     * or a non-zero code ends the chain at that image.
     */
    private void uploadFile() {
        ImageItem imageItem =selImageList.get(uploadIndex);
        // The image is read through its content URI, which FileUtils turns into a file path for
        // the upload.
        File file = new File(FileUtils.getPath(mContext, imageItem.uri));
        APIAction.uploadFile(mContext, mOkHttpHelper, file, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + response.code());
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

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
                    BaseResponse dataResponse = JsonUtils.fromJson(result, BaseResponse.class);
                    // The response data is cast straight to String and taken as the uploaded
                    // file's URL.
                    imgUrlList.add((String) dataResponse.getData());
                    uploadIndex++;
                    progressDialog.setProgress(uploadIndex);
                    if(uploadIndex < selImageList.size()){
                        uploadFile();
                    }else{
                        progressDialog.dismiss();
                        addColdStorage();
                    }
                }
            }
        });
    }

    /**
     * Parses the four-character type code as hexadecimal, asks the server for that device type's
     * network info and opens the matching setup screen with the machine code.
     */
    private void getDeviceType(String typeCode, String machineCode) {
        long code;
        try {
            // Example: "1234" in base 16 gives 4660, which is sent as the decimal string "4660"; a
            // non-hex code such as "12G4" shows a QR error instead.
            code = Long.parseLong(typeCode, 16);
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
            return;
        }
        paramsMap.clear();
        paramsMap.put("deviceTypeCode", String.valueOf(code));
        APIAction.getDeviceNetInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + response.code());
                if (response.code() == 401) {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceTypeResponse deviceTypeResponse = JsonUtils.fromJson(result, DeviceTypeResponse.class);
                    DeviceTypeResponse.DataBean dataBean = deviceTypeResponse.getData();
                    int netType = dataBean.getNetType();
                    // Only network type 1 gets a setup screen; other types show a toast that
                    // scan-adding is not supported.
                    if (netType == 1) {
                        int wifiType = dataBean.getWifiType();
                        Map<String, Object> map = new HashMap<>();
                        map.put("addDevice", true);
                        map.put("machineCode", machineCode);
                        map.put("typeName", dataBean.getTypeName());
                        map.put("newPlatform", true);
                        // This routing has a BLE case 5 and no GUID cases, unlike
                        // addDeviceSuccess; every branch uses startActivity and the finish() below
                        // closes this screen.
                        switch (wifiType) {
                            case 1:
                                IntentUtil.startActivity(mContext, SmartLinkConfigActivityNew.class, map);
                                break;
                            case 2: //EasyLink
                                IntentUtil.startActivity(mContext, EasyLinkConfigActivity.class, map);
                                break;
                            case 3:
                                IntentUtil.startActivity(mContext, EsptouchConfigActivity.class, map);
                                break;
                            case 5:
                                IntentUtil.startActivity(mContext, BleConfigNetActivity.class, map);
                                break;
                            case 6: //EspBluFi & touch
                                IntentUtil.startActivity(mContext, EspBluFiAndTouchConfigActivity.class, map);
                                break;
                            default:
                                IntentUtil.startActivity(mContext, WiFiConfigActivity.class, map);
                                break;
                        }
                    } else {
                        Toast.makeText(mContext, R.string.toast_device_type_no_support_scan_add, Toast.LENGTH_SHORT).show();
                    }
                    // Runs in both branches, so a successful lookup always leaves this screen.
                    finish();
                }
            }
        });
    }

    private void lockDevice(int deviceId) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("activeState", "1");
        APIAction.lockDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 配置图片选择器
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        // The limit starts at the full 9 and is narrowed to the remaining slots in onItemClick
        // before each picker launch.
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private void initAdapter() {
        // The adapter is given maxImgCount, so the add tile can depend on how many images are
        // selected; the grid has 2 columns.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            // Example: with 4 images selected the picker allows 9 - 4 = 5 more.
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            // The preview gets the adapter's current list and returns the edited list with result
            // code 1005.
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    //定位
    GetLocationUtil.GetLocationResultListener locationResultListener = new GetLocationUtil.GetLocationResultListener() {
        @Override
        public void onSuccess(BDLocation location) {
            // A null fix is ignored, so earlier values stay. A real fix fills both panels and the
            // coordinates and area code used by the submits.
            if (location != null) {
                address = location.getAddrStr();
                tv_storage_location.setText(address);
                et_storage_address_detail.setText(address);
                tv_freezer_location.setText(address);
                et_freezer_address_detail.setText(address);
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                adCode = location.getAdCode();
                AppLogger.i("locationUtil", "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "---");

                selectDealerByArea();
            }
        }

        @Override
        public void onFaile() {

        }
    };

    private void getLocation() {
        // The null check makes only the first call start location; later calls, including those
        // after returning from settings, do nothing.
        if (locationUtil == null) {
            locationUtil = GetLocationUtil.getInstance();

            // Exceptions thrown while starting the location service are printed and ignored, so
            // the address stays empty until the map picker is used.
            try {
                locationUtil.initLocation(this, true);
                locationUtil.setGetLocationResultListener(locationResultListener);
                locationUtil.start(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After permission is granted the device location check still decides between the settings
        // prompt and a fix.
        if (requestCode == REQUEST_LOCATION) {
            Toast.makeText(mContext, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
            if (!BluetoothSupportChecker.isLocationEnabled(mContext)) {
                openLocation();
            } else {
                getLocation();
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes onPermissionsGranted and onPermissionsDenied
        // fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void openLocation() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.toast_get_location_permission)
                .setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 30 is handled in onActivityResult; a cancel from this
                        // screen goes through the RESULT_CANCELED branch instead.
                        startActivityForResult(intent, 30);

                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    public void queryDictByType() {
        paramsMap.clear();
        paramsMap.put("dataType", "TIME_ZONE");
        // Fills the timezone picker and preselects the entry whose data code equals the device's
        // default timezone ID.
        APIAction.queryTimezoneList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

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
                    DictListResponse dictListResponse = JsonUtils.fromJson(result, DictListResponse.class);
                    timeZoneList.clear();
                    dataBeanList.clear();
                    dataBeanList.addAll(dictListResponse.getData());
                    for (DictListResponse.DataBean dataBean : dataBeanList) {
                        timeZoneList.add(dataBean.getLabel());
                    }

                    // Example: if the device ID is "Asia/Shanghai" and entry 5 has that data code,
                    // label 5 is shown. With no match, the first label is shown.
                    String defaultTimezone = TimeZone.getDefault().getID();
                    int defaultTimezoneIndex = 0;
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDataCode().equals(defaultTimezone)) {
                            defaultTimezoneIndex = i;
                            break;
                        }
                    }
                    tv_device_timezone.setText(timeZoneList.get(defaultTimezoneIndex));
                }

            }
        });
    }

    public void queryTradeDict() {
        paramsMap.clear();
        paramsMap.put("dataType", "TRADE_TYPE");
        // On success the trade lists are cleared; a null or empty data list leaves them empty, so
        // a tap on the trade row does nothing.
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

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
                    TradeResponse tradeResponse = JsonUtils.fromJson(result, TradeResponse.class);
                    tradeBeanList.clear();
                    tradeList.clear();
                    if (tradeResponse.getData() != null && tradeResponse.getData().size() > 0) {
                        tradeBeanList.addAll(tradeResponse.getData());
                        for (TradeResponse.DataBean dataBean : tradeBeanList) {
                            tradeList.add(dataBean.getLabel());
                        }
                    }
                }
            }
        });
    }

    private void selectDealerByArea() {
    }
}
