/*
 * Android bound service that keeps one BluetoothGatt per remote device, keyed by address in
 * gattMap, and turns GATT callbacks into local broadcasts. Each broadcast carries the device
 * address as an extra. When a device connects, gattCallback records its address in
 * connectedAddresses and starts service discovery on the map's entry. When it disconnects, the
 * entry is closed and removed. Discovery results go to a listener and, on success, also out as a
 * broadcast. Unbinding closes everything and clears the static instance. gattMap and
 * connectedAddresses start out null, so both must be assigned before any callback or close call
 * runs.
 */
package com.smart.ble.service;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.OnMtuChangedListener;
import unnamed.OnServicesDiscoveredListener;
import unnamed.OnLeScanListener;
import unnamed.OnConnectListener;
import unnamed.OnDataAvailableListener;
import unnamed.OnReadRemoteRssiListener;

/**
 * BLE service that tracks GATT connections and broadcasts connection state events.
 */
public class SmartBleMultiService extends Service {

    public final static String TAG = SmartBleMultiService.class.getSimpleName();

    /**
     * Raw map from address string to BluetoothGatt; every read casts its value to BluetoothGatt.
     */
    public Map gattMap;

    /*设备连接的状态*/
    public static final String ACTION_GATT_CONNECTED
            = "com.torritro.f.ch.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED
            = "com.torritro.f.ch.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_CONNECTING
            = "com.torritro.f.ch.ACTION_GATT_CONNECTING";
    public static final String ACTION_GATT_DISCONNECTING
            = "com.torritro.f.ch.ACTION_GATT_DISCONNECTING";
    public static final String ACTION_GATT_SERVICES_DISCOVERED
            = "com.torritro.f.ch.ACTION_GATT_SERVICES_DISCOVERED";

    /**
     * Key under which every broadcast from broadcastConnectionAction stores the device address.
     */
    public static final String EXTRA_ADDRESS = "address";

    public OnLeScanListener leScanListener;
    /**
     * Addresses currently treated as connected. An address is added only on STATE_CONNECTED and
     * removed on STATE_DISCONNECTING or in closeGatt.
     */
    public List connectedAddresses;
    public List devices = new ArrayList();
    public boolean enabled = false;

    public OnMtuChangedListener mtuChangedListener;//设置MTu监听

    /**
     * Implements callback methods for GATT events the app cares about. For example,connection change
     * and services discovered.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // The status argument is never consulted; only newState chooses the action. Each of the
        // four states sends exactly one broadcast.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String intentAction;
            String address = gatt.getDevice().getAddress();
            //未连接 连接中  连接成功  断开连接中
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                intentAction = ACTION_GATT_DISCONNECTED;
                broadcastConnectionAction(intentAction, address);
                // The disconnect is broadcast before closeGatt runs, so the gatt stays in gattMap
                // until after receivers have been notified.
                closeGatt(address);
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                intentAction = ACTION_GATT_CONNECTING;
                broadcastConnectionAction(intentAction, address);
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The contains check keeps the list free of duplicates if the connected state is
                // reported more than once.
                if (!connectedAddresses.contains(address)) {
                    connectedAddresses.add(address);
                }
                // Discovery starts on the BluetoothGatt stored in gattMap for this address, not on
                // the gatt argument. The map must therefore hold an entry for the address by the
                // time STATE_CONNECTED arrives.
                intentAction = ACTION_GATT_CONNECTED;
                broadcastConnectionAction(intentAction,
                        address);
                // Attempts to discover services after successful connection.
                ((BluetoothGatt) gattMap.get(address)).discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
                // The address leaves the connected list here, but its gatt stays open in gattMap
                // until the later STATE_DISCONNECTED callback closes it.
                connectedAddresses.remove(address);
                intentAction = ACTION_GATT_DISCONNECTING;
                broadcastConnectionAction(intentAction, address);
            }
        }

        @Override
        // New services discovered
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // The listener hears every discovery result, failures included, while the broadcast
            // below goes out only on GATT_SUCCESS.
            if (servicesDiscoveredListener != null)
                servicesDiscoveredListener.onServicesDiscovered(gatt.getDevice(), status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastConnectionAction(ACTION_GATT_SERVICES_DISCOVERED,
                        gatt.getDevice().getAddress());
            }

        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // The MTU and status are passed through unchanged, and only when a listener has been
            // set.
            if (mtuChangedListener != null)
                mtuChangedListener.onMtuChanged(gatt.getDevice(), mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        }

        @Override
        // Result of characteristic read operation
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        }
    };

    /**
     * Builds an intent with the given action and the address under EXTRA_ADDRESS, then sends it
     * through Context.sendBroadcast.
     */
    public final void broadcastConnectionAction(final String action, final String extraData) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_ADDRESS, extraData);
        sendBroadcast(intent);
    }

    public OnServicesDiscoveredListener servicesDiscoveredListener;

    public void setOnServicesDiscoveredListener(OnServicesDiscoveredListener listener) {
        this.servicesDiscoveredListener = listener;
    }

    public void setOnDataAvailableListener(OnDataAvailableListener listener) {

    }

    public class LocalBinder extends Binder {

    }

    /**
     * onBind hands back this same binder object on every bind.
     */
    public final IBinder binder = new LocalBinder();

    /**
     * Set in the constructor and cleared in onUnbind, so it refers to the most recently created
     * service until that service is unbound.
     */
    public static SmartBleMultiService instance;

    public SmartBleMultiService() {
        instance = this;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After using a given device, you should make sure that
        // BluetoothGatt.close() is called to ensure bind resources are released
        closeAllGatts();
        instance = null;
        return super.onUnbind(intent);
    }

    /**
     * Closes the gatt of each address in connectedAddresses that has a non-null map entry, then
     * empties both collections. If the list is still null, it returns early and leaves gattMap
     * untouched.
     */
    public void closeAllGatts() {
        if (connectedAddresses == null) return;
        for (String address : (List<String>) connectedAddresses) {
            if (gattMap.get(address) != null)
                ((BluetoothGatt) gattMap.get(address)).close();
        }
        gattMap.clear();
        connectedAddresses.clear();
    }

    /**
     * An address found in neither collection leaves both unchanged. Otherwise it is dropped from
     * the list, and its gatt is closed before its map entry is removed.
     */
    public void closeGatt(final String address) {
        if (connectedAddresses.contains(address)) {
            connectedAddresses.remove(address);
        }
        if (gattMap.get(address) != null) {
            ((BluetoothGatt) gattMap.get(address)).close();
            gattMap.remove(address);
        }
    }

    public void setOnLeScanListener(OnLeScanListener listener) {
        this.leScanListener = listener;
    }

    public void setOnConnectListener(OnConnectListener listener) {
    }

    public void serOnReadRemoteRssiListener(OnReadRemoteRssiListener listener) {

    }

    public void setOnMtuChangedListener(OnMtuChangedListener listener) {
        this.mtuChangedListener = listener;
    }


}
