/*
 * Scans for Bluetooth LE devices, lists those advertising one fixed name, and opens
 * AddDeviceActivity for the device the user taps. onStart, the refresh button and pull-to-refresh
 * all go through startScan, which checks that Bluetooth is on and then hands off to
 * checkCustomPermissions for runtime permissions and location services. Each prompt along the way
 * resumes the chain from onActivityResult or onPermissionsGranted. Scan callbacks fill deviceList,
 * which the adapter shows, and post message codes through mHandler that handleCallBack turns into
 * spinner and empty-text updates.
 */
package com.torritro.f.ch.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivityBleScanAddDeviceBinding;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

public class BleScanAddDeviceActivity extends BaseBTControllerActivity implements EasyPermissions.PermissionCallbacks, OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag for AppLogger, taken from the runtime class so a subclass logs under its own name.
     */
    protected final String LOG_TAG = getClass().getSimpleName();

    /**
     * Sent by onLeScan after a new device is added; handleCallBack then refreshes the list.
     */
    private static final int MESSAGE_UPDATE_UI = 200;

    /**
     * Sent one second after a scan stops; handling it only ends the refresh indicator.
     */
    private static final int MESSAGE_RESCAN = 211;

    /**
     * Request code for AddDeviceActivity, checked in onActivityResult.
     */
    private static final int TO_ADD = 212;

    NavigationBar mNav;

    SwipeRefreshLayout swipe_container;

    ListView listView;

    TextView tv_empty;

    private CommonAdapter<BleControllerDevice> bleDeviceAdapter;

    /**
     * Devices found in the current scan, unique by MAC. It is passed to the adapter in initView,
     * cleared whenever a scan starts, and indexed by row position in the item click handler.
     */
    private List<BleControllerDevice> deviceList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's views are cached in fields before initView configures them.
        ActivityBleScanAddDeviceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ble_scan_add_device);
        mNav = binding.navBar;
        swipe_container = binding.swipeContainer;
        listView = binding.lvStop;
        tv_empty = binding.tvEmpty;
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Scans each time the screen becomes visible again; onPause stops the scan.
        startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        BleManager.stopScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // BleManager.service may be null, so the GATT close is guarded.
        if (null != BleManager.service){
            BleManager.service.closeAllGatts();
        }
    }

    /**
     * Second stage of startScan, run once Bluetooth is on. On Android 12 (API 31) and newer it
     * first needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT (request code 11), then
     * ACCESS_FINE_LOCATION (code 10). With all permissions held it still needs location services
     * on, else openLocation asks the user. Only then does it show the spinner, clear old results
     * and start the scan. Each request's outcome returns through onPermissionsGranted or
     * onPermissionsDenied.
     */
    private void checkCustomPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S){
            String[] perms = {android.Manifest.permission.BLUETOOTH_SCAN,android.Manifest.permission.BLUETOOTH_CONNECT};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(this, getString(R.string.msg_get_ble_permission), 11, perms);
            } else {
                String[] permss = {android.Manifest.permission.ACCESS_FINE_LOCATION};
                if (!EasyPermissions.hasPermissions(this, permss)) {
                    AppLogger.e(LOG_TAG, "don't have permission");
                    EasyPermissions.requestPermissions(this, getString(R.string.logger_location_permission), 10, permss);
                } else {
                    AppLogger.d(LOG_TAG, "already have permission");
                    if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                        openLocation();
                    } else {
                        // Old results are cleared and the empty text hidden before
                        // BleManager.startScan; onLeScanStarted also clears the list when the scan
                        // begins.
                        swipe_container.setRefreshing(true);
                        deviceList.clear();
                        bleDeviceAdapter.notifyDataSetChanged();
                        tv_empty.setVisibility(View.GONE);
                        BleManager.startScan();
                    }
                }
            }
        } else {
            // Below Android 12, the fine location permission alone gates scanning.
            String[] perms = {android.Manifest.permission.ACCESS_FINE_LOCATION};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                AppLogger.e(LOG_TAG, "don't have permission");
                EasyPermissions.requestPermissions(this, getString(R.string.logger_location_permission), 10, perms);
            } else {
                AppLogger.d(LOG_TAG, "already have permission");
                if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                    openLocation();
                } else {
                    swipe_container.setRefreshing(true);
                    deviceList.clear();
                    bleDeviceAdapter.notifyDataSetChanged();
                    tv_empty.setVisibility(View.GONE);
                    BleManager.startScan();
                }
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After the location grant a scan starts once location services are on. After the
        // scan/connect grant startScan() runs again, so the Bluetooth and location checks still
        // happen.
        if (requestCode == 10) {
            Toast.makeText(BleScanAddDeviceActivity.this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
            if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                openLocation();
            } else {
                deviceList.clear();
                bleDeviceAdapter.notifyDataSetChanged();
                tv_empty.setVisibility(View.GONE);
                BleManager.startScan();
            }
        } else if (requestCode == 11) {
            Toast.makeText(BleScanAddDeviceActivity.this, R.string.granted_ble_permission, Toast.LENGTH_SHORT).show();
            deviceList.clear();
            bleDeviceAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.GONE);
            startScan();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a location denial shows a toast. For either code, a permission denied with "don't
        // ask again" can no longer be requested in-app, so AppSettingsDialog sends the user to the
        // app's settings instead.
        if (requestCode == 10) {
            Toast.makeText(BleScanAddDeviceActivity.this, R.string.logger_location_denied, Toast.LENGTH_SHORT).show();
            List<String> list = new ArrayList<>();
            list.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again)).build().show();
            }
        } else if (requestCode == 11) {
            List<String> list = new ArrayList<>();
            list.add(android.Manifest.permission.BLUETOOTH_SCAN);
            list.add(android.Manifest.permission.BLUETOOTH_CONNECT);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again)).build().show();
            }
        }
    }

    /**
     * Creates bleDeviceAdapter, so it must run before any path that uses it; onCreate calls it
     * before onStart triggers the first scan.
     */
    private void initView() {
        mNav.setTitleString(getString(R.string.title_add_device));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right-hand refresh button runs the same startScan chain as pull-to-refresh.
        mNav.setBtnRight(R.drawable.ic_refresh);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });

        swipe_container.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        swipe_container.setOnRefreshListener(this);
        // Each row shows the name, MAC and guid, plus a signal icon picked from the RSSI in dBm.
        bleDeviceAdapter = new CommonAdapter<BleControllerDevice>(mContext, R.layout.item_add_device_ble_scan, deviceList) {
            @Override
            public void convert(ViewHolder holder, BleControllerDevice bleDevice) {
                holder.setText(R.id.tv_device_name, bleDevice.getName());
                holder.setText(R.id.tv_device_mac, bleDevice.getMac());
                holder.setText(R.id.tv_device_guid, bleDevice.getGuid());
                // Rssi classification
                int rssi = bleDevice.getRssi();
                // Thresholds are checked from weakest up. For example, -85 is not below -90 but is
                // below -80, so it gets the _3 icon; -50 falls to the last branch.
                if (rssi < -90) {
                    holder.setImageResource(R.id.iv_rssi, R.drawable.ic_device_sim_online_2);
                } else if (rssi < -80) {
                    holder.setImageResource(R.id.iv_rssi, R.drawable.ic_device_sim_online_3);
                } else if (rssi < -60) {
                    holder.setImageResource(R.id.iv_rssi, R.drawable.ic_device_sim_online_4);
                } else {
                    holder.setImageResource(R.id.iv_rssi, R.drawable.ic_device_sim_online_4);
                }
            }
        };
        listView.setAdapter(bleDeviceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes deviceList directly. The guid read from the
                // advertisement is sent as the "guid" extra.
                Intent intent = new Intent(mContext, AddDeviceActivity.class);
                intent.putExtra("guid", deviceList.get(position).getGuid());
                startActivityForResult(intent, TO_ADD);
            }
        });
    }


    @Override
    public void onRefresh() {
        startScan();
    }

    /**
     * Asks the user to turn on location services, which this screen requires before it scans.
     * Confirming opens the system location settings with request code 30, handled in
     * onActivityResult. Cancelling stops the spinner and shows a toast, and no scan starts.
     */
    private void openLocation() {
        new AlertDialog.Builder(this).setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.logger_ad_location_msg).setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 30); // Setting location
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (swipe_container.isRefreshing()) {
                            swipe_container.setRefreshing(false);
                        }
                        Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }

    /**
     * First stage of every scan started by the user or by onStart; once Bluetooth is on it hands
     * off to checkCustomPermissions.
     */
    private void startScan() {
        // BLE scanning needs Bluetooth to be on; otherwise ask the user to enable it.
        if (!BluetoothSupportChecker.isBluetoothEnabled(this)) {
            // From Android 12 the enable request itself requires BLUETOOTH_CONNECT. Missing
            // permissions are therefore asked for first with code 11, and onPermissionsGranted
            // calls startScan again.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S){
                String[] perms = {android.Manifest.permission.BLUETOOTH_SCAN,android.Manifest.permission.BLUETOOTH_CONNECT};
                if (!EasyPermissions.hasPermissions(mContext, perms)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.msg_get_ble_permission), 11, perms);
                } else {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Request code 20 brings the user's answer back to onActivityResult.
                    startActivityForResult(enableBtIntent, 20);
                }
            }else {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 20);
            }
        } else {
            checkCustomPermissions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the Bluetooth enable request.
        if (requestCode == 20) {
            // Once Bluetooth is enabled, the permission and location checks continue. A result
            // other than OK or CANCELED does nothing besides the super call.
            if (resultCode == Activity.RESULT_OK) {
                AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_open));
                Toast.makeText(BleScanAddDeviceActivity.this, R.string.logger_bluetooth_open, Toast.LENGTH_SHORT).show();
                deviceList.clear();
                bleDeviceAdapter.notifyDataSetChanged();
                tv_empty.setVisibility(View.GONE);
                checkCustomPermissions();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_closed));
                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }
                Toast.makeText(BleScanAddDeviceActivity.this, R.string.logger_bluetooth_closed, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (requestCode == 30) { // Setting location
            // Back from the settings screen opened by openLocation. The location setting is read
            // again; resultCode is not used here.
            if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                AppLogger.i(LOG_TAG, getString(R.string.logger_location_closed));
                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }
                Toast.makeText(BleScanAddDeviceActivity.this, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                return;
            } else {
                AppLogger.i(LOG_TAG, getString(R.string.logger_location_open));
                Toast.makeText(BleScanAddDeviceActivity.this, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                deviceList.clear();
                bleDeviceAdapter.notifyDataSetChanged();
                tv_empty.setVisibility(View.GONE);
                BleManager.startScan();
            }
        } else if (requestCode == TO_ADD) {
            // A device added there also closes this screen.
            if (resultCode == RESULT_OK) finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleCallBack(Message msg) {
        // Messages with other codes are ignored.
        switch (msg.what) {
            case MESSAGE_UPDATE_UI: {
                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }
                bleDeviceAdapter.notifyDataSetChanged();
                // The empty text is only hidden here; onLeScanStarted makes it visible at the
                // start of each scan.
                if (bleDeviceAdapter.getCount() > 0) {
                    tv_empty.setVisibility(View.GONE);
                }
                break;
            }
            case MESSAGE_RESCAN: {
                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }
                break;
            }
        }
    }

    /**
     * Returns the index of the first device in deviceList whose MAC equals mac, or -1 if none. mac
     * must not be null, because equals is called on it.
     */
    private int getIndex(String mac) {
        for (int i = 0; i < deviceList.size(); i++) {
            if (mac.equals(deviceList.get(i).getMac())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] bytes) {
        String name = device.getName();
        // Devices without a name are dropped before any other check.
        if (TextUtils.isEmpty(name)) return;
        AppLogger.e(LOG_TAG, "deviceName ->" + name);
        // Only devices with this exact name qualify. The scan record must be longer than 15 bytes
        // so that bytes 5 through 14, copied for the guid, all exist.
        if (name.equals("EMS-60") && bytes.length > 15) {
            String deviceAddress = device.getAddress();
            // Listed MACs are collected so a device reported again in the same scan is not added
            // twice; the RSSI from its first report is kept.
            List<String> mcaList = new ArrayList<>();
            for(int i = 0; i < deviceList.size(); i++){
                mcaList.add(deviceList.get(i).getMac());
            }
            if (!mcaList.contains(deviceAddress)) {
                BleControllerDevice bleControllerDevice = new BleControllerDevice();
                bleControllerDevice.setMac(deviceAddress);
                bleControllerDevice.setName(name);
                bleControllerDevice.setRssi(rssi);
                bleControllerDevice.setType(name);
                // The guid comes from the ten scan-record bytes at indices 5 to 14, formatted by
                // ByteUtils.formatBytes with the pattern %02d.
                bleControllerDevice.setGuid(ByteUtils.formatBytes(Arrays.copyOfRange(bytes,5,15),"%02d"));
                deviceList.add(bleControllerDevice);
                // Only newly added devices trigger a UI refresh.
                mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
            }
        }
    }

    /**
     * 搜索被终止 Search for termination
     */
    @Override
    public void onLeScanStoped() {
        AppLogger.d(LOG_TAG, "onLeScanStoped");
        // Stop the refresh indicator after a delay
        mHandler.sendEmptyMessageDelayed(MESSAGE_RESCAN, 1000);

    }

    /**
     * 搜索开始 start search
     */
    @Override
    public void onLeScanStarted() {
        // The adapter exists only after initView; until then the list is not touched here.
        // Otherwise old results are removed and the empty text is shown until the first device
        // arrives.
        if (bleDeviceAdapter != null) {
            deviceList.clear();
            bleDeviceAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
        }
        AppLogger.d(LOG_TAG, "onLeScanStarted");
        // Any GATT connections held by the shared BleManager service are closed when a new scan
        // begins.
        if (null != BleManager.service){
            BleManager.service.closeAllGatts();
        }
    }

    /**
     * On Android 12 and newer, scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT, so missing
     * ones are requested with code 11. Otherwise, and on older versions, the scan starts at once,
     * without startScan's Bluetooth and location checks.
     */
    @Override
    public void retrieveConnectedDevices() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S){
            String[] perms = {android.Manifest.permission.BLUETOOTH_SCAN,android.Manifest.permission.BLUETOOTH_CONNECT};
            if (!EasyPermissions.hasPermissions(mContext, perms)) {
                EasyPermissions.requestPermissions(BleScanAddDeviceActivity.this, getString(R.string.msg_get_ble_permission), 11, perms);
            } else {
                BleManager.startScan();
            }
        }else {
            BleManager.startScan();
        }

    }

    /**
     * Connection, service, characteristic and MTU callbacks arrive here but are not acted on; this
     * screen only scans.
     */
    @Override
    public void onConnectionStateChange(BluetoothDevice bluetoothDevice, int i) {

    }

    @Override
    public void onServicesDiscovered(BluetoothDevice bluetoothDevice, int i) {

    }

    @Override
    public void onCharacteristicChanged(String s, byte[] bytes) {

    }

    @Override
    public void onMtuChanged(BluetoothDevice bluetoothDevice, int i, int i1) {

    }

}
