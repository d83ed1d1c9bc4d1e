/*
 * Lists nearby Bluetooth LE controllers and opens the matching control screen when one is tapped.
 * Every refresh request, whether from the nav button, the swipe gesture or the permission tip,
 * goes through startScan. startScan first gets Bluetooth switched on, then checkCustomPermissions
 * gets the runtime permissions and location services before BleManager.startScan runs. The
 * system's answers come back through onActivityResult and the EasyPermissions callbacks, which
 * re-enter that chain. Scan callbacks parse each advertisement into a BleControllerDevice in
 * deviceList and post MESSAGE_UPDATE_UI to mHandler, so handleCallBack redraws the list. A tap
 * picks a target screen by device type, some only after fetching a parameter list from the server.
 */
package com.torritro.f.ch.bleController.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.smart.ble.service.bleController.SmartBleControllerService;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.bleThermostat.BleThermostatActivity;
import com.torritro.f.ch.bleThermostat.BleThermostatCheckActivity;
import com.torritro.f.ch.bleThermostat.BleThermostatCheckScreenActivity;
import com.torritro.f.ch.databinding.FragmentBleControllerNearbyBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.BleParamListResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.unit.model.ApiDeviceTypeParamVo;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.ByteUtils;
import androidx.databinding.DataBindingUtil;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import unnamed.StringCodec;

/**
 * Implements the listener interfaces whose callbacks appear below. Throughout the class, request
 * code 10 means the location permission, 11 the Android 12+ Bluetooth permissions, 20 the
 * enable-Bluetooth prompt and 30 the system location settings screen.
 */
public class BleControllerScanActivity extends BaseBTControllerActivity implements
        EasyPermissions.PermissionCallbacks, OnLeScanListener, OnConnectListener,
        OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener, SwipeRefreshLayout.OnRefreshListener {

    // Log
    protected final String LOG_TAG = getClass().getSimpleName();

    /**
     * These what codes are posted to mHandler after a delay by the GATT callbacks below, each with
     * the BluetoothDevice in obj.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    /**
     * Posted by onLeScan after each change to deviceList; handleCallBack then stops the spinner
     * and redraws the list.
     */
    private static final int MESSAGE_UPDATE_UI = 200;
    /**
     * Posted 400 ms after a scan stops; in handleCallBack it only clears the refresh spinner.
     */
    private static final int MESSAGE_RESCAN = 211;
    NavigationBar mNav;
    SwipeRefreshLayout swipe_container;
    ListView listView;
    TextView tv_empty;
    LinearLayout ll_check;
    SwitchCompat sc_check;
    LinearLayout ll_tip;
    TextView tv_get_permission;
    /**
     * Backing list of bleDeviceAdapter, which reads it directly, so every change must be followed
     * by notifyDataSetChanged, either through MESSAGE_UPDATE_UI or directly before a scan. Devices
     * newly flagged call-me are put at the front.
     */
    private List<BleControllerDevice> deviceList = new ArrayList<>();
    private CommonAdapter<BleControllerDevice> bleDeviceAdapter;

    /**
     * Type codes and names passed in by the previous screen; onLeScan uses it to turn a short
     * numeric type code into a type name.
     */
    private List<DeviceTypeListResponse.DataBean> deviceTypeList = new ArrayList<>();
    /**
     * The device last tapped, kept in a field because the network callbacks read it after the
     * response arrives to pass it to the next screen.
     */
    private BleControllerDevice selectDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout and copies its views into fields that the rest of the class uses.
        FragmentBleControllerNearbyBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_ble_controller_nearby);
        mNav = binding.navBar;
        swipe_container = binding.swipeContainer;
        listView = binding.lvStop;
        tv_empty = binding.tvEmpty;
        ll_check = binding.llCheck;
        sc_check = binding.scCheck;
        ll_tip = binding.llTip;
        tv_get_permission = binding.tvGetPermission;

        // get device type list from last activity
        deviceTypeList = (List<DeviceTypeListResponse.DataBean>)getIntent().getSerializableExtra("deviceTypeList");

        // Must run after the views are bound, since initView builds the adapter over deviceList
        // and wires all the listeners.
        initView();
    }

    /**
     * Linear search of deviceList by MAC; returns the first matching position, or -1 when absent.
     * The callers in onLeScan only use it after the MAC snapshot shows the address is listed.
     */
    private int getIndex(String mac) {
        for (int i = 0; i < deviceList.size(); i++) {
            if (mac.equals(deviceList.get(i).getMac())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fetches the parameter list for a device type through the older API and, on success, opens
     * BleControllerActivity with the tapped device and that list. The item click handler uses it
     * for types containing either of two literals.
     */
    private void getConfigList(String deviceNumber){
        // paramsMap is shared with other requests, so it is cleared before this request's single
        // key is set.
        paramsMap.clear();
        paramsMap.put("deviceType",deviceNumber);
        APIActionOld.getDeviceParamListByType( mContext, mOkHttpHelper,paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(LOG_TAG,"onError called!");
                removeLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG,"onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG,"onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(LOG_TAG,"onSuccess,result->" + result);
                removeLoad();

                // The older response envelope only reports success or failure; any failure shows a
                // generic server-error toast and does not navigate.
                BaseResponseModelOld old = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (!old.isSuccess()) {
                    removeLoad();
                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Type type = new TypeToken<List<ApiDeviceTypeParamVo>>() {}.getType();
                    // Round-trips the untyped result through fastjson text so it can be read back
                    // as a typed List<ApiDeviceTypeParamVo> using the Gson TypeToken type.
                    List<ApiDeviceTypeParamVo> list = JSON.parseObject(JSON.toJSONString(old.getResult()), type);
                    // IntentUtil.startActivity receives the extras as a map: the device under
                    // "device" and the parameter list under "param".
                    Map<String,Object> map = new HashMap<>();
                    map.put("device",selectDevice);
                    map.put("param",list);
                    IntentUtil.startActivity(mContext, BleControllerActivity.class,map);
                }
            }
        });
    }

    /**
     * Does the same for every other type: it asks the newer API by type name and opens
     * BleControllerActivityNew with the device and the returned data.
     */
    public void getDeviceSettingList(String type){
        paramsMap.clear();
        paramsMap.put("typeName",type);
        APIAction.getParamListByTypeName( mContext, mOkHttpHelper,paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(LOG_TAG,"onError called!");
                removeLoad();
                // After an HTTP 401, the loading view is removed and relogin() runs.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG,"onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG,"onRequestBefore called!");
                // Shows the loading view; the error, failure and success callbacks each remove it.
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(LOG_TAG,"onSuccess,result->" + result);
                removeLoad();

                // The body is parsed twice, first as BaseResponse to read the code and then as
                // BleParamListResponse for the data. A non-zero code shows the server's message
                // instead of navigating.
                BaseResponse base = JsonUtils.fromJson(result, BaseResponse.class);
                if (base.getCode() != 0) {
                    Toast.makeText(mContext, base.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    BleParamListResponse response1 = JsonUtils.fromJson(result, BleParamListResponse.class);
                    Map<String, Object> map = new HashMap<>();
                    map.put("device", selectDevice);
                    map.put("param", response1.getData());
                    IntentUtil.startActivity(mContext, BleControllerActivityNew.class, map);
                }
            }
        });
    }

    /**
     * Final gate before scanning, reached once Bluetooth is on. On Android 12+ both BLUETOOTH_SCAN
     * and BLUETOOTH_CONNECT are required first, then fine location on every version. With the
     * permissions held, location services must also be switched on before BleManager.startScan() runs.
     */
    private void checkCustomPermissions() {
        // Android 12 (VERSION_CODES.S) added the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime
        // permissions, so only those versions check them; older versions check fine location
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] perms = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            // The request result arrives through onRequestPermissionsResult at
            // onPermissionsGranted or onPermissionsDenied with code 11.
            if (!EasyPermissions.hasPermissions(this, perms)) {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, getString(R.string.msg_get_ble_permission),
                        11, perms);
            } else {
                // With the Bluetooth permissions held, fine location is checked next.
                String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION};
                if (EasyPermissions.hasPermissions(this, permission)) {
                    // Already have permission, do the thing
                    AppLogger.d(LOG_TAG, "already have permission");
                    // If location services are off, openLocation asks the user to enable them, and
                    // onActivityResult with code 30 restarts the chain.
                    if (!BluetoothSupportChecker.isLocationEnabled(this)) { // 检测定位是否开启
                        openLocation();
                    } else {
                        // Resets the UI before scanning: hides the permission tip, shows the
                        // spinner and empties the list so entries from an earlier scan disappear.
                        ll_tip.setVisibility(View.GONE);
                        swipe_container.setRefreshing(true);
                        deviceList.clear();
                        bleDeviceAdapter.notifyDataSetChanged();
                        tv_empty.setVisibility(View.GONE);
                        BleManager.startScan();
                    }
                } else {
                    // Do not have permissions, request them now
                    AppLogger.e(LOG_TAG, "don't have permission");
                    // Uses request code 10; on a grant, onPermissionsGranted starts the scan
                    // itself.
                    EasyPermissions.requestPermissions(this, getString(R.string.logger_location_permission),
                            10, permission);
                }
            }
        } else {
            // Below Android 12 the same steps run with fine location as the only permission.
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
            if (EasyPermissions.hasPermissions(this, perms)) {
                // Already have permission, do the thing
                AppLogger.d(LOG_TAG, "already have permission");
                if (!BluetoothSupportChecker.isLocationEnabled(this)) { // 检测定位是否开启
                    openLocation();
                } else {
                    ll_tip.setVisibility(View.GONE);
                    swipe_container.setRefreshing(true);
                    deviceList.clear();
                    bleDeviceAdapter.notifyDataSetChanged();
                    tv_empty.setVisibility(View.GONE);
                    BleManager.startScan();
                }
            } else {
                // Do not have permissions, request them now
                AppLogger.e(LOG_TAG, "don't have permission");
                EasyPermissions.requestPermissions(this, getString(R.string.logger_location_permission),
                        10, perms);
            }
        }
    }


    /**
     * Sets up the nav bar, swipe refresh, list adapter and tap routing, and shows the permission
     * tip when a needed permission is missing. It does not start a scan.
     */
    private void initView() {
        mNav.setTitleString(getString(R.string.nav_ble_thermostat));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BleControllerScanActivity.this.finish();
            }
        });
        // The right nav button starts the same scan chain as swipe-to-refresh.
        mNav.setBtnRight(R.drawable.ic_refresh);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });
        swipe_container.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        swipe_container.setOnRefreshListener(this);

        // Each row shows the name, MAC, type, a signal icon, a call-me background, an alarm icon
        // and the current temperature text.
        bleDeviceAdapter = new CommonAdapter<BleControllerDevice>(mContext, R.layout.ble_controller_device_item, deviceList)
        {
            @Override
            public void convert(ViewHolder holder, BleControllerDevice device) {

                holder.setText(R.id.tv_device_name,device.getName());
                holder.setText(R.id.tv_device_mac,device.getMac());
                holder.setText(R.id.tv_device_type,device.getType());
                int rssi = device.getRssi();
                // An RSSI below -90 gets icon level 2, -90 to -81 gets level 3, and -80 or above
                // gets level 4. For example, -85 fails the first test and passes the second,
                // giving level 3.
                if (rssi < -90) {
                    holder.setImageResource(R.id.iv_rssi, R.drawable.ic_device_sim_online_2);
                } else if (rssi < -80) {
                    holder.setImageResource(R.id.iv_rssi, R.drawable.ic_device_sim_online_3);
                } else if (rssi < -60) {
                    holder.setImageResource(R.id.iv_rssi, R.drawable.ic_device_sim_online_4);
                } else {
                    holder.setImageResource(R.id.iv_rssi, R.drawable.ic_device_sim_online_4);
                }

                if (device.isCallMe()){
                    holder.setBackgroundResource(R.id.ll_ble_controller_device,R.drawable.shape_rect_bg_call);
                } else {
                    holder.setBackgroundResource(R.id.ll_ble_controller_device,R.drawable.list_item_device);
                }

                if (device.isAlarm()){
                    holder.setVisibility(R.id.iv_alarm, View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the space for the icon, so rows line up
                    // whether or not the alarm shows.
                    holder.setVisibility(R.id.iv_alarm, View.INVISIBLE);
                }

                // The temperature text was already formatted with its unit, or set to ---, when
                // the advertisement was parsed.
                holder.setText(R.id.tv_current_temperature, device.getCurrentTemper());
            }
        };

        listView.setAdapter(bleDeviceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // Bluetooth must be on to open a device; otherwise the tap only starts the enable
                // flow below and nothing is opened.
                if (BluetoothSupportChecker.isBluetoothEnabled(BleControllerScanActivity.this.mContext)) {
                    selectDevice = deviceList.get(i);
                    String deviceType = selectDevice.getType();
                    // One model string opens the thermostat screens directly. Function mode "TH"
                    // selects function 2 and anything else selects 1, and the check switch picks
                    // the check screen over the normal one.
                    if (deviceType.equals("STC-1100M")) {
                        if (selectDevice.getFunctionMode().equals("TH")) {
                            ApplicationEx.getInstance().setBleThermostatFunction(2);
                        } else {
                            ApplicationEx.getInstance().setBleThermostatFunction(1);
                        }
                        Map<String,Object> map = new HashMap<String, Object>();
                        map.put("device", selectDevice);
                        if (sc_check.isChecked()) {
                            IntentUtil.startActivity(mContext, BleThermostatCheckActivity.class, map);
                        } else {
                            IntentUtil.startActivity(mContext, BleThermostatActivity.class, map);
                        }
                    } else if (sc_check.isChecked() && deviceType.equals("STC-1100-S")) {
                        Map<String,Object> map = new HashMap<String, Object>();
                        map.put("device", selectDevice);
                        IntentUtil.startActivity(mContext, BleThermostatCheckScreenActivity.class, map);
                    } else if (deviceType.contains("LS-200") || deviceType.contains("LS-230")) {
                        getConfigList(deviceType);
                    } else {
                        getDeviceSettingList(deviceType);
                    }
                } else {
                    // Uses the same enable flow as startScan: on Android 12+ the Bluetooth
                    // permissions must be held before the enable prompt, which returns with
                    // request code 20.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        String[] perms = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                        if (!EasyPermissions.hasPermissions(mContext, perms)) {
                            // Do not have permissions, request them now
                            EasyPermissions.requestPermissions(BleControllerScanActivity.this, getString(R.string.msg_get_ble_permission),
                                    11, perms);
                        } else {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 20);
                        }
                    } else {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 20);
                    }
                }
            }
        });

        // 判断权限，没有权限则提示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Shows the permission tip if any permission the scan needs is missing.
            // checkCustomPermissions or onPermissionsGranted hides it later.
            String[] perms = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            if (!EasyPermissions.hasPermissions(mContext, perms)) {
                ll_tip.setVisibility(View.VISIBLE);
            } else {
                String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION};
                if (!EasyPermissions.hasPermissions(mContext, permission)) {
                    ll_tip.setVisibility(View.VISIBLE);
                }
            }
        } else {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
            if (!EasyPermissions.hasPermissions(mContext, perms)) {
                ll_tip.setVisibility(View.VISIBLE);
            }
        }
        // Tapping the tip runs the full scan chain, and that chain is where the missing
        // permissions are requested.
        tv_get_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });
    }

    /**
     * Asks the user to turn on location services. Done opens the system location settings with
     * request code 30, which onActivityResult handles. Cancel only stops the spinner and tells the
     * user location is off.
     */
    private void openLocation() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.logger_ad_location_title);
        alertDialog.setMessage(R.string.logger_ad_location_msg);
        alertDialog.setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent enableLocation = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(enableLocation, 30);
            }
        });

        alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }
                Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
            }
        });
        alertDialog.show();
    }

    /**
     * Entry point for every scan request. With Bluetooth off it asks to enable it, after the
     * Android 12+ Bluetooth permissions if needed, and returns; onActivityResult calls it again
     * once the user agrees. With Bluetooth on it hands off to checkCustomPermissions.
     */
    private void startScan() {
        if (!BluetoothSupportChecker.isBluetoothEnabled(this)) { // 检测蓝牙是否开启
            // 判断Android SDK版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String[] perms = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                if (!EasyPermissions.hasPermissions(mContext, perms)) {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(this, getString(R.string.msg_get_ble_permission),
                            11, perms);
                } else {
                    // The enable prompt needs BLUETOOTH_CONNECT on Android 12+, so it is only
                    // launched once both permissions are held.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 20);
                }
            } else {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 20);
            }
        } else {
            checkCustomPermissions();
        }
    }


    /**
     * Runs the UI work that the scan callbacks post to mHandler, so list and view changes happen
     * in one place.
     */
    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            case MESSAGE_UPDATE_UI: {
                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }
                bleDeviceAdapter.notifyDataSetChanged();
                // The empty view is only hidden here; onLeScanStarted shows it again at the start
                // of each scan.
                if (bleDeviceAdapter.getCount() > 0) {
                    tv_empty.setVisibility(View.GONE);
                }
            }
            break;

            case MESSAGE_RESCAN:
                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }
                break;
        }
    }


    /**
     * Code 20 is the enable-Bluetooth prompt and code 30 the location settings screen. On success
     * both call startScan again, so the chain resumes from its first check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 20: {
                if (resultCode == Activity.RESULT_OK) {//蓝牙开了!
                    Toast.makeText(this, R.string.logger_bluetooth_open, Toast.LENGTH_SHORT).show();
                    startScan();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_closed));
                    if (swipe_container.isRefreshing()) {
                        swipe_container.setRefreshing(false);
                    }
                    Toast.makeText(this, R.string.logger_bluetooth_closed, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            }

            case 30: {
                // The decision rests on the current location state read here, not on resultCode.
                if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                    AppLogger.i(LOG_TAG, getString(R.string.logger_location_closed));
                    if (swipe_container.isRefreshing()) {
                        swipe_container.setRefreshing(false);
                    }
                    Toast.makeText(this, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                    startScan();
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int newState) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        Message msg;
        // when have transitioned to a new state.
        if (ActivityUtil.isForeground(this)) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");

                msg = new Message();
                msg.what = DEVICE_DISCONNECTED;
                msg.obj = device;
                mHandler.sendMessageDelayed(msg, 1000);
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");

                msg = new Message();
                msg.what = DEVICE_CONNECTED;
                msg.obj = device;
                mHandler.sendMessageDelayed(msg, 1000);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            // enable a characteristic notification
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                BleManager.enableNotify(device.getAddress(),
                        CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFff1.getUuid().toString());
                AppLogger.i(LOG_TAG, "connected and start notify device:" + device.getAddress());
                Message msg = new Message();
                msg.what = DEVICE_SERVICES_DISCOVERED;
                msg.obj = device;
                mHandler.sendMessageDelayed(msg, 400);
            }
        }
    }


    /**
     * Stops scanning whenever the screen leaves the foreground; scanning only resumes after a new
     * refresh request.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stop scan data
        BleManager.stopScan();
    }

    /**
     * Closes every GATT connection held by the shared service, when one exists, so none outlive
     * this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Close any open GATT connections
        SmartBleControllerService service = BleManager.service;
        if (service != null) {
            service.closeAllGatts();
        }
    }


    /**
     * Parses each advertisement that has a device name. Records longer than 27 bytes that match
     * either of two fixed header byte patterns are decoded, and other records are listed only in
     * check mode for one model name. Any exception while parsing, such as an index past the end of
     * the record, is printed and that advertisement is dropped.
     */
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // device scan data
        try {
            String name = device.getName();
            if (!TextUtils.isEmpty(name)) {
                if (scanRecord.length > 27 && ((scanRecord[3] == 9 && scanRecord[4] == 3)
                        || (ByteUtils.toUnsignedInt(scanRecord[5]) == 240 && ByteUtils.toUnsignedInt(scanRecord[6]) == 255))) {
                    String address = device.getAddress();
                    // This snapshot of listed MACs is rebuilt for each advertisement and decides
                    // between adding and replacing.
                    List mac = new ArrayList();
                    for (int i = 0; i < deviceList.size(); i++) {
                        mac.add(deviceList.get(i).getMac());
                    }

                    // Bytes 9 to 20 of the record, twelve bytes, are decrypted into a name. If
                    // that name lacks the first model string and byte 4 is 3, a second field is
                    // decoded; otherwise a name of the form type:mode is expected.
                    byte[] bytes = Arrays.copyOfRange(scanRecord, 9, 21);
                    String newName = StringCodec.decode(ByteUtils.decrypt(bytes)).trim();
                    if (!newName.contains("STC-1100M") && scanRecord[4] == 3) {
                        // Byte 13 gives the length of the field starting at byte 15; for example,
                        // a value of 10 takes bytes 15 to 24.
                        byte[] bytes1 = Arrays.copyOfRange(scanRecord, 15, 15 + scanRecord[13]);
                        String str = StringCodec.decode(ByteUtils.decrypt(bytes1));
                        // A ';' in the decoded field marks a layout with the type name before the
                        // separator and binary data after it.
                        if (str.contains(";")) {
                            String typeName = str.split(";")[0].trim();
                            if (!TextUtils.isEmpty(typeName)) {
                                BleControllerDevice deviceInfo = new BleControllerDevice();
                                deviceInfo.setMac(address);
                                deviceInfo.setName(device.getName());
                                deviceInfo.setRssi(rssi);

                                // A type name of two characters or fewer is treated as a code. The
                                // first two bytes of bytes1 form an int that is looked up in
                                // deviceTypeList, and with no match the short text stays as the
                                // type.
                                if (typeName.length() <= 2) {
                                    byte[] bData = new byte[]{bytes1[0], bytes1[1]};
                                    int deviceType = ByteUtils.bytesToInt(bData);
                                    for (DeviceTypeListResponse.DataBean item : deviceTypeList) {
                                        if (item.getTypeCode() == deviceType) {
                                            typeName = item.getTypeName();
                                            break;
                                        }
                                    }
                                } else if (typeName.equals("MTC-6000Plus")) {
                                    // This one type name is stored under a fixed longer name
                                    // instead.
                                    typeName = "MTC-6000PLUS-WIFI";
                                }

                                deviceInfo.setType(typeName);

                                // The character index of the first ';' is reused as a byte offset
                                // into bytes1: the temperature is in the two bytes after it and
                                // the status byte in the third. With ';' at index 2, the
                                // temperature is bytes1[3] and bytes1[4] and the status is
                                // bytes1[5].
                                int index = str.indexOf(";");
                                // From the status byte's binary string, characters 7, 6 and 5 are
                                // read as the alarm, call-me and unit flags, and each flag is set
                                // when its character is not "0".
                                String status = ByteUtils.toBinaryString(bytes1[index + 3]);
                                if (status.substring(7, 8).equals("0")) {
                                    deviceInfo.setAlarm(false);
                                } else {
                                    deviceInfo.setAlarm(true);
                                }

                                if (status.substring(6, 7).equals("0")) {
                                    deviceInfo.setCallMe(false);
                                } else {
                                    deviceInfo.setCallMe(true);
                                }

                                String temperUnit;
                                if (status.substring(5, 6).equals("0")) {
                                    temperUnit = "\u2103";
                                } else {
                                    temperUnit = "\u2109";
                                }
                                byte[] bData = new byte[]{bytes1[index + 1], bytes1[index + 2]};
                                // The reading is in tenths: a raw value of 235 is shown as 23.5
                                // followed by the unit, while 32767 or more is shown as ---.
                                double currentTemper = ByteUtils.bytesToShort(bData);
                                if (currentTemper >= 32767) {
                                    deviceInfo.setCurrentTemper("---");
                                } else {
                                    deviceInfo.setCurrentTemper(currentTemper / 10d + temperUnit);
                                }

                                // A new device without call-me goes to the end and a new call-me
                                // device goes to the front. A listed device that is now call-me
                                // moves to the front only if its stored entry was not already
                                // call-me, and any other listed device is replaced in place. For
                                // example, with [A, B] and B now calling, the list becomes [B',
                                // A].
                                if (!mac.contains(address) && !deviceInfo.isCallMe()) {
                                    deviceList.add(deviceInfo);
                                    mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                                } else if (!mac.contains(address) && deviceInfo.isCallMe()) {
                                    deviceList.add(0, deviceInfo);
                                    mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                                } else if (mac.contains(address) && deviceInfo.isCallMe()) {
                                    int index1 = getIndex(address);
                                    if (!deviceList.get(index1).isCallMe()) {
                                        deviceList.remove(index1);
                                        deviceList.add(0, deviceInfo);
                                        mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                                    }
                                } else {
                                    int index1 = getIndex(address);
                                    deviceList.remove(index1);
                                    deviceList.add(index1, deviceInfo);
                                    mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                                }
                            }
                        } else if (scanRecord[13] == 15) {
                            // Without a ';', a field length of 15 selects a fixed layout: the type
                            // name comes from bytes 15 to 25, the temperature from bytes 26 and 27
                            // and the status from byte 28, each read as in the branch above.
                            String typeName1 = StringCodec.decode(ByteUtils.decrypt(Arrays.copyOfRange(scanRecord, 15, 26))).trim();
                            if (!TextUtils.isEmpty(typeName1)) {
                                BleControllerDevice deviceInfo = new BleControllerDevice();
                                deviceInfo.setMac(address);
                                deviceInfo.setName(device.getName());
                                deviceInfo.setRssi(rssi);

                                deviceInfo.setType(typeName1);
                                // Uses the same three flag characters and the same tenths scaling
                                // as the ';' layout, but at fixed record offsets.
                                String status1 = ByteUtils.toBinaryString(scanRecord[28]);
                                if (status1.substring(7, 8).equals("0")) {
                                    deviceInfo.setAlarm(false);
                                } else {
                                    deviceInfo.setAlarm(true);
                                }

                                if (status1.substring(6, 7).equals("0")) {
                                    deviceInfo.setCallMe(false);
                                } else {
                                    deviceInfo.setCallMe(true);
                                }

                                String temperUnit1;
                                if (status1.substring(5, 6).equals("0")) {
                                    temperUnit1 = "\u2103";
                                } else {
                                    temperUnit1 = "\u2109";
                                }
                                byte[] bData1 = new byte[]{scanRecord[26], scanRecord[27]};
                                double currentTemper = ByteUtils.bytesToShort(bData1);
                                if (currentTemper >= 32767) {
                                    deviceInfo.setCurrentTemper("---");
                                } else {
                                    deviceInfo.setCurrentTemper(currentTemper / 10d + temperUnit1);
                                }

                                // Applies the same add, move-to-front or replace rule as the ';'
                                // layout.
                                if (!mac.contains(address) && !deviceInfo.isCallMe()) {
                                    deviceList.add(deviceInfo);
                                    mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                                } else if (!mac.contains(address) && deviceInfo.isCallMe()) {
                                    deviceList.add(0, deviceInfo);
                                    mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                                } else if (mac.contains(address) && deviceInfo.isCallMe()) {
                                    int index1 = getIndex(address);
                                    if (!deviceList.get(index1).isCallMe()) {
                                        deviceList.remove(index1);
                                        deviceList.add(0, deviceInfo);
                                        mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                                    }
                                } else {
                                    int index1 = getIndex(address);
                                    deviceList.remove(index1);
                                    deviceList.add(index1, deviceInfo);
                                    mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                                }
                            }
                        }
                    } else if (newName.contains(":")) {
                        // 解析设备名称
                        String[] name1 = newName.split(":");
                        // A name such as MODEL:TH gives type MODEL and function mode TH, and the
                        // tap handler reads that mode for one model. A name without a second part,
                        // such as MODEL:, is ignored.
                        if (name1.length > 1) {
                            BleControllerDevice deviceInfo = new BleControllerDevice();
                            deviceInfo.setMac(address);
                            deviceInfo.setName(device.getName());
                            deviceInfo.setRssi(rssi);

                            deviceInfo.setFunctionMode(name1[1]);
                            deviceInfo.setType(name1[0]);
                            // No flags are parsed in this branch, so isCallMe() returns whatever a
                            // freshly built BleControllerDevice holds.
                            if (!mac.contains(address) && !deviceInfo.isCallMe()) {
                                deviceList.add(deviceInfo);
                                mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                            } else if (!mac.contains(address) && deviceInfo.isCallMe()) {
                                deviceList.add(0, deviceInfo);
                                mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                            } else if (mac.contains(address) && deviceInfo.isCallMe()) {
                                int index1 = getIndex(address);
                                if (!deviceList.get(index1).isCallMe()) {
                                    deviceList.remove(index1);
                                    deviceList.add(0, deviceInfo);
                                    mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                                }
                            } else {
                                int index1 = getIndex(address);
                                deviceList.remove(index1);
                                deviceList.add(index1, deviceInfo);
                                mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                            }
                        }
                    }
                } else if (sc_check.isChecked() && device.getName().equals("STC-1100-S")) {
                    // In check mode only, a device whose name equals this model string is listed
                    // with that fixed type and no temperature, alarm or call-me data.
                    String address = device.getAddress();
                    List mac = new ArrayList();
                    for (int i = 0; i < deviceList.size(); i++) {
                        mac.add(deviceList.get(i).getMac());
                    }
                    BleControllerDevice deviceInfo = new BleControllerDevice();
                    deviceInfo.setMac(address);
                    deviceInfo.setName(device.getName());
                    deviceInfo.setRssi(rssi);
                    deviceInfo.setType("STC-1100-S");
                    if (!mac.contains(address) && !deviceInfo.isCallMe()) {
                        deviceList.add(deviceInfo);
                        mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                    } else if (!mac.contains(address) && deviceInfo.isCallMe()) {
                        deviceList.add(0, deviceInfo);
                        mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                    } else if (mac.contains(address) && deviceInfo.isCallMe()) {
                        int index1 = getIndex(address);
                        if (!deviceList.get(index1).isCallMe()) {
                            deviceList.remove(index1);
                            deviceList.add(0, deviceInfo);
                            mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                        }
                    } else {
                        int index1 = getIndex(address);
                        deviceList.remove(index1);
                        deviceList.add(index1, deviceInfo);
                        mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLeScanStarted() {
        // Scan start
        if (bleDeviceAdapter != null) {
            // Each new scan starts from an empty list and shows the empty view until
            // handleCallBack hides it on the first result.
            deviceList.clear();
            bleDeviceAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
        }
        AppLogger.d(LOG_TAG, "onLeScanStarted");
        // GATT connections still open are closed each time scanning starts.
        SmartBleControllerService service = BleManager.service;
        if (service != null) {
            service.closeAllGatts();
        }
    }


    @Override
    public void onLeScanStoped() {
        AppLogger.d(LOG_TAG, "onLeScanStoped");
        // Stop the refresh indicator shortly after the scan ends.
        mHandler.sendEmptyMessageDelayed(MESSAGE_RESCAN, 400);
    }

    /**
     * Notification data is not used on this screen.
     */
    @Override
    public void onCharacteristicChanged(String deviceAddress, byte[] characteristicBytes) {
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Location granted: once location services are on, the scan starts here directly, without
        // going back through startScan().
        if (requestCode == 10) {
            ll_tip.setVisibility(View.GONE);
            Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
            if (!BluetoothSupportChecker.isLocationEnabled(this)) { // 检测定位是否开启
                openLocation();
            } else {
                // Unlike checkCustomPermissions, this path scans without turning the spinner on.
                deviceList.clear();
                bleDeviceAdapter.notifyDataSetChanged();
                tv_empty.setVisibility(View.GONE);
                BleManager.startScan();
            }
        } else if (requestCode == 11) {
            // With the Bluetooth permissions granted, startScan re-runs every check, including the
            // location permission, which may prompt again with code 10.
            Toast.makeText(this, R.string.granted_ble_permission, Toast.LENGTH_SHORT).show();
            startScan();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a location denial shows a toast. When the permission is permanently denied, the
        // system no longer shows the prompt, so AppSettingsDialog sends the user to the app
        // settings screen.
        if (requestCode == 10) {
            Toast.makeText(this, R.string.logger_location_denied, Toast.LENGTH_SHORT).show();
            List per = new ArrayList();
            per.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, per)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show();
            }
        } else if (requestCode == 11) {
            // For code 11, a permanent denial of either Bluetooth permission likewise leads to the
            // app settings dialog.
            List per = new ArrayList();
            per.add(Manifest.permission.BLUETOOTH_SCAN);
            per.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, per)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void retrieveConnectedDevices() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] perms = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            if (!EasyPermissions.hasPermissions(mContext, perms)) {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, getString(R.string.msg_get_ble_permission),
                        11, perms);
            } else {
                BleManager.startScan();
            }
        } else {
            BleManager.startScan();
        }
    }

    @Override
    public void onRefresh() {
        startScan();
    }
}
