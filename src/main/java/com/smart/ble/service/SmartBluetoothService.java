/*
 * Runs an Android bound service that scans for BLE devices, keeps GATT connections keyed by device
 * address, and reports events to the app through broadcasts and optional listener objects. Scan
 * results pass through matchesServiceUuid before they are forwarded. Connections start in connect,
 * are recorded in connectedGatts and connectedAddresses as gattCallback reports state changes, and
 * are torn down by disconnect or disconnectAll. Notifications are copied in the GATT callback and
 * posted to a handler thread, where PacketTransfer, a fixed 16-byte frame check or a per-address
 * byte buffer turns them into data-available broadcasts. Writes go through writeData or
 * writeWithCallback; the second keeps at most one pending write per address until
 * onCharacteristicWrite or a disconnect completes it. onCreate must have created the handler
 * before scans with a timeout or notifications arrive, since both post to it.
 */
package com.smart.ble.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.smart.ble.model.bluetooth.EliWatchBluetoothUuid;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.BleScanRecord;
import unnamed.ByteUtils;
import unnamed.OnConnectListener;
import unnamed.OnDataAvailableListener;
import unnamed.OnLeScanListener;
import unnamed.OnMtuChangedListener;
import unnamed.OnReadRemoteRssiListener;
import unnamed.OnServicesDiscoveredListener;
import unnamed.PacketTransfer;

public class SmartBluetoothService extends Service{

    /**
     * Set by the constructor, so it points at the most recently constructed instance; getInstance
     * and LocalBinder hand it out.
     */
    public static SmartBluetoothService instance;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothAdapter.LeScanCallback leScanCallback;

    /**
     * Addresses whose link reached STATE_CONNECTED. It is created lazily by connect, so it is null
     * until the first connect call.
     */
    public List connectedAddresses;
    /**
     * Maps each address to its BluetoothGatt. connect stores a gatt as soon as connectGatt
     * returns, before the link is up, so a lookup here can find a connection that is still in
     * progress. Created lazily by connect.
     */
    public Map connectedGatts;
    /**
     * Per-address list of Byte objects holding notification bytes that parseBuffer has not yet cut
     * into messages; stopConnection empties the buffers of every address.
     */
    public Map receivedBuffers = new HashMap<>(); //<String,List<Byte>>
    public HandlerThread handlerThread;
    /**
     * Static, so it is replaced each time onCreate runs. Notifications and scan timeouts are
     * posted here and run on handlerThread.
     */
    public static ServiceHandler handler;
    /**
     * True between a start and a stop of LE scanning; scanWithTimeout uses it together with
     * lastScanStart to decide whether to restart a scan.
     */
    public boolean scanning;
    /**
     * Guards initLeScanCallback, so the scan callback object is built once and stopLeScan receives
     * the same object that startLeScan got.
     */
    public boolean scanCallbackReady = false;
    /**
     * When false, notifications that are neither complete PacketTransfer results nor 16-byte
     * frames are broadcast as they arrive instead of being buffered.
     */
    public boolean bufferEnabled = true;
    /**
     * Addresses registered through watch; their notifications skip the reassembly buffer in
     * handleMessage.
     */
    public final List watchedAddresses = new ArrayList<>();
    public final PacketTransfer dataParser = new PacketTransfer();
    /**
     * Holds at most one PendingWrite per device address and is guarded by synchronizing on this
     * map. A second write to the same gatt is refused until the first one completes.
     */
    public final Map pendingWrites = new HashMap<>();

    public OnLeScanListener leScanListener;
    public OnConnectListener connectListener;
    public OnMtuChangedListener mtuChangedListener;
    public OnServicesDiscoveredListener servicesDiscoveredListener;


    /**
     * Runs on Bluetooth callback threads. It updates the connection maps directly and hands
     * notification bytes to the handler thread, so parsing happens in arrival order on a single
     * thread.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            // The listener is notified first and receives the status code, not the new state.
            if (connectListener != null) {
                connectListener.onConnectionStateChange(gatt.getDevice(), status);
            }

            String address = gatt.getDevice().getAddress();
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                // A null UUID matches any pending write on this gatt, so an outstanding write is
                // failed with GATT_FAILURE instead of waiting for a write callback on a dropped
                // link.
                completePendingWrite(gatt, null, BluetoothGatt.GATT_FAILURE);
                // Drops any partly assembled PacketTransfer message for this address, so bytes
                // from the next connection are not joined to it.
                dataParser.removeTransfer(address);
                new StringBuilder().append("onConnectionStateChange: DISCONNECTED... ,and ConnectDevices size: ").append(getConnectedDevices().size());
                broadCastInfo("com.torritro.f.ch.ACTION_GATT_DISCONNECTED", gatt.getDevice(), newState);
                if (null != connectedAddresses && connectedAddresses.contains(address)) {
                    connectedAddresses.remove(address);
                }
                // Closes the gatt and removes it from connectedGatts, so a later connect builds a
                // fresh connection instead of reusing this one.
                disconnect(address);
            } else if (newState == BluetoothGatt.STATE_CONNECTING) {
                new StringBuilder().append("onConnectionStateChange: CONNECTING... ,and ConnectDevices size:").append(getConnectedDevices().size());
                broadCastInfo("com.torritro.f.ch.ACTION_GATT_CONNECTING", gatt.getDevice(), newState);

            } else if (newState == BluetoothGatt.STATE_CONNECTED) {
                new StringBuilder().append("onConnectionStateChange: CONNECTED... ,and ConnectDevices size:").append(getConnectedDevices().size());
                // Recorded here as well as in connect, so the map holds the gatt that reported the
                // connection.
                connectedGatts.put(address, gatt);
                if (!connectedAddresses.contains(address)) {
                    connectedAddresses.add(address);
                }
                broadCastInfo("com.torritro.f.ch.ACTION_GATT_CONNECTED", gatt.getDevice(), newState);
                try {
                    // Pauses this callback thread for 200 ms after the connected broadcast, before
                    // the priority request and service discovery are issued.
                    Thread.sleep(200L, 0);
                } catch (Exception ignored) {
                }
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                //start service discover
                boolean isSuccess = gatt.discoverServices();
                new StringBuilder().append("Attempting to start service discovery:").append(isSuccess);
            } else if (newState == BluetoothGatt.STATE_DISCONNECTING) {
                new StringBuilder().append("onConnectionStateChange: DISCONNECTING: ").append(getConnectedDevices().size());
                broadCastInfo("com.torritro.f.ch.ACTION_GATT_DISCONNECTING", gatt.getDevice(), newState);
            }
        }

        // Services are logged only when the address is non-empty. The listener hears every result,
        // but the discovered broadcast goes out only on GATT_SUCCESS.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            new StringBuilder().append("onServicesDiscovered received called!,device Address:").append(gatt.getDevice().getAddress()).append(",and status:").append(status);
            String address = gatt.getDevice().getAddress();
            if (!TextUtils.isEmpty(address)) {
                new StringBuilder().append("print all services of address :").append(address);
                List gattServices = findServices(address);
                logServices(gattServices);
            }
            if (servicesDiscoveredListener != null) {
                servicesDiscoveredListener.onServicesDiscovered(gatt.getDevice(), status);
            }

            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadCastInfo("com.torritro.f.ch.ACTION_GATT_SERVICES_DISCOVERED", gatt.getDevice(), status);
            } else {
                new StringBuilder().append("onServicesDiscovered received: ").append(status);
            }

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            completePendingWrite(gatt, characteristic.getUuid(), status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The value is copied with dataParser.copyBytes before posting, so the handler works
            // on its own array even if the characteristic's value changes before the message runs.
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("address", gatt.getDevice().getAddress());
            bundle.putByteArray("charaNotifyData", dataParser.copyBytes(characteristic.getValue()));
            msg.setData(bundle);
            // what 0 selects the notification branch in ServiceHandler.handleMessage.
            msg.what = 0;
            handler.sendMessage(msg);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {

        }

        // The listener is called on every result, while the MTU broadcast goes out only on
        // GATT_SUCCESS.
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            new StringBuilder().append("onMtuChanged!,device Address:").append(gatt.getDevice().getAddress()).append(",and mtu:").append(mtu).append(",and status:").append(status);

            if (mtuChangedListener != null) {
                mtuChangedListener.onMtuChanged(gatt.getDevice(), mtu, status);
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadCastMtu("com.torritro.f.ch.ACTION_GATT_UPDATE_MTU", gatt.getDevice(), mtu, status);
            } else {
                new StringBuilder().append("onServicesDiscovered received: ").append(status);
            }
        }
    };

    /**
     * Runs on handlerThread's looper and holds the service only weakly, so a queued message does
     * not keep the service reachable. Each message is handled while synchronized on the service.
     */
    public final class ServiceHandler extends Handler {

        public final WeakReference serviceRef;

        public ServiceHandler(SmartBluetoothService bind, Looper looper) {

            super(looper);
            serviceRef = new WeakReference(bind);
        }

        public void handleMessage(Message msg) {

            // If the service has already been collected, the message is dropped.
            SmartBluetoothService service = (SmartBluetoothService) serviceRef.get();
            if (service == null)
                return;
            synchronized (service) {
                //处理service
                switch (msg.what) {
                    // notified data
                    case 0: {
                        Bundle data = msg.getData();
                        // Messages that lack either key are ignored.
                        if(!data.containsKey("charaNotifyData") || !data.containsKey("address")){
                            break;
                        }
                        final byte[] rawdata = data.getByteArray("charaNotifyData");
                        final String bleAddress = data.getString("address");
                        new StringBuilder().append("dealWithBLEDataaddress:").append(bleAddress).append("\ndata:").append(ByteUtils.toHexString(rawdata));
                        // PacketTransfer sees every notification first. When it reports a complete
                        // result, only its data is broadcast (if present), and the paths below are
                        // skipped for these bytes.
                        PacketTransfer.TransferResult result = dataParser.handlePacket(bleAddress, rawdata);
                        if (result.isComplete()) {
                            if (result.getData() != null) {
                                broadcastReceivedData("com.torritro.f.ch.ACTION_DATA_AVAILABLE", bleAddress, result.getData());
                            }
                            break;
                        }
                        // A 16-byte notification whose bytes 0 and 1 are 0xD5 and 0xC8, and whose
                        // byte 3 is 0xA3 or 0xA6, is broadcast whole without touching the buffer.
                        // Byte 2 is not checked.
                        if (rawdata.length == 16
                                && ByteUtils.toUnsignedInt(rawdata[0]) == 0xD5
                                && ByteUtils.toUnsignedInt(rawdata[1]) == 0xC8
                                && (ByteUtils.toUnsignedInt(rawdata[3]) == 0xA3 || ByteUtils.toUnsignedInt(rawdata[3]) == 0xA6)) {
                            broadcastReceivedData("com.torritro.f.ch.ACTION_DATA_AVAILABLE", bleAddress, rawdata);
                        } else if (bufferEnabled && !watchedAddresses.contains(bleAddress)) {
                            byte[] tempData = appendToBuffer(bleAddress, rawdata);
                            while (tempData != null && tempData.length > 0) {
                                broadcastReceivedData("com.torritro.f.ch.ACTION_DATA_AVAILABLE", bleAddress, tempData);
                                tempData = parseBuffer(bleAddress);
                            }
                        } else if(rawdata.length > 0){
                            broadcastReceivedData("com.torritro.f.ch.ACTION_DATA_AVAILABLE",bleAddress,rawdata);
                        }
                    }
                    break;
                    // rssi read
                    case 6:
                        service.readRemoteRssi("address");
                        break;
                    // mtu request
                    case 7:
                        service.requestMtu("address",  -1);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Receivers read the sender from the "address" extra and the message bytes from "receiveData".
     */
    public final void broadcastReceivedData(String action, String bleAddress, byte[] receiveData) {
        Intent it = new Intent(action);
        it.putExtra("address", bleAddress);
        it.putExtra("receiveData", receiveData);
        sendBroadcast(it);
    }

    public SmartBluetoothService() {
        instance = this;
    }

    public static SmartBluetoothService getInstance() {
        if (instance == null) {
            synchronized (SmartBluetoothService.class) {
                if (instance == null) {
                    instance = new SmartBluetoothService();
                }
            }
        }
        return instance;
    }

    /******************************* 公共 *********************************/

    public boolean initBluetooth() {
        // Returns false when the system has no Bluetooth manager or no adapter; on success it also
        // builds the scan callback once. The manager is fetched only once, but the adapter is read
        // again on each call.
        if (bluetoothManager == null) {
            if ((bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE)) == null) {
                return false;
            }
        }
        if ((bluetoothAdapter = bluetoothManager.getAdapter()) == null) {
            return false;
        }
        initLeScanCallback();
        return true;
    }

    public void setOnLeScanListener(OnLeScanListener listener) {
        this.leScanListener = listener;
    }

    public void setOnConnectListener(OnConnectListener listener) {
        this.connectListener = listener;
    }

    public void setOnMtuChangedListener(OnMtuChangedListener listener) {
        this.mtuChangedListener = listener;
    }

    public void setOnServicesDiscoveredListener(OnServicesDiscoveredListener listener) {
        this.servicesDiscoveredListener = listener;
    }

    public void setOnDataAvailableListener(OnDataAvailableListener listener) {
    }

    public void setOnReadRemoteRssiListener(OnReadRemoteRssiListener listener) {
    }

    /******************************* Service *********************************/

    public boolean bound = false;
    public int lastStartId = -1;
    /**
     * LocalBinder gives callers in the same process a direct reference to the service.
     */
    public final IBinder binder = new SmartBluetoothService.LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {

        new StringBuilder().append("Service bound, intent = ").append(intent);
        // Marks the service bound; every bind returns the same LocalBinder.
        bound = true;
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Creates a dedicated looper thread, so notification parsing and scan-stop tasks run off
        // the main thread. getInstance() here returns the static instance set by the constructor.
        handlerThread = new HandlerThread("SmartBluetoothManagerHandler", 10);
        handlerThread.start();
        handler = new ServiceHandler(getInstance(), handlerThread.getLooper());
    }

    @Override
    public void onDestroy() {
        // Only PacketTransfer state is cleared here; GATT connections are closed by release or
        // disconnectAll.
        dataParser.clearTransfers();
        super.onDestroy();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {

        new StringBuilder().append("Got new intent ").append(intent).append(", startId = ").append(startId);
        // Kept so that onUnbind can call stopSelf(lastStartId). START_NOT_STICKY means the system
        // does not recreate the service after killing it unless start requests are pending.
        lastStartId = startId;
        if (intent != null) {
            intent.getAction();
        }
        return START_NOT_STICKY;
    }

    public void onRebind(Intent intent) {

        bound = true;
    }

    /**
     * Returning true makes the system call onRebind on a later bind. The service keeps running
     * while any GATT device is connected. Otherwise stopSelf with the last start id stops it,
     * which takes effect only if no newer start request has arrived.
     */
    public boolean onUnbind(Intent intent) {
        bound = false;
        if (getConnectedCount() > 0) {
            return true;
        }
        stopSelf(lastStartId);
        return true;
    }


    public class LocalBinder extends Binder {

        /**
         * Returns a reference to the service.
         *
         * @return SmartBluetoothService service
         */
        public SmartBluetoothService getService() {

            // Returns the static instance rather than the enclosing object; both are the same
            // unless another instance was constructed later.
            return getInstance();
        }
    }

    /******************************* 扫描 *********************************/

    public void scan(boolean enable) {

        // Starting uses a fixed 10000 ms window, after which stopScanTask ends the scan;
        // scan(false) stops the scan at once.
        scanWithTimeout(enable, 10000);
    }

    public List getConnectedAddressList() {
        return connectedAddresses;
    }

    public List getConnectedDevices() {
        // Asks the system which devices are connected on the GATT profile. Returns null until
        // initBluetooth has set the manager.
        return bluetoothManager == null ? null
                : bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
    }

    public int getConnectedCount() {
        // Queries the system twice and returns 0 when there is no manager.
        return getConnectedDevices() == null ? 0 : getConnectedDevices().size();
    }

    public final List findServices(String address) {
        // Returns the services the gatt has discovered so far, or null when the address has no
        // gatt.
        if (connectedGatts.get(address) == null) {
            return null;
        } else {
            return ((BluetoothGatt) connectedGatts.get(address)).getServices();
        }
    }

    // 初始化扫描回调
    public final void initLeScanCallback() {
        if(scanCallbackReady){
            return;
        }

        //将未带uuid方式过滤的广播，也发到监听类进行处理
        leScanCallback = new BluetoothAdapter.LeScanCallback() {
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                if (device != null) {
                    if (matchesServiceUuid(scanRecord)) {
                        if (leScanListener != null) {
                            leScanListener.onLeScan(device, rssi, scanRecord);
                        }
                        broadCastScanInfo("com.torritro.f.ch.ACTION_SCAN_FIND_DEVICE", device, rssi, scanRecord);
                    }

                }
            }
        };
        scanCallbackReady = true;
    }

    public final void setScanEnabled(boolean enable) {

        // Builds the adapter on demand when it is missing.
        if (bluetoothAdapter == null) {
            initBluetooth();
        }
        // With Bluetooth switched off, nothing starts or stops. A finished broadcast goes out only
        // if the scanning flag was set, and the flag itself is left unchanged.
        if (!bluetoothAdapter.isEnabled()) {
            if (scanning) {
                sendAction("com.torritro.f.ch.ACTION_SCAN_FINISHED");
            }
            return;
        }
        if (!enable) {
            scanning = false;
            // Cancels any pending timeout, so a stale stopScanTask cannot end a later scan.
            handler.removeCallbacks(stopScanTask);
            bluetoothAdapter.stopLeScan(leScanCallback);
            if (leScanListener != null) {
                leScanListener.onLeScanStoped();
            }
            sendAction("com.torritro.f.ch.ACTION_SCAN_FINISHED");
        } else {
            scanning = true;
            bluetoothAdapter.startLeScan(leScanCallback);
            if (leScanListener != null) {
                leScanListener.onLeScanStarted();
            }
            sendAction("com.torritro.f.ch.ACTION_SCAN_STARTED");
        }
    }

    /**
     * Wall-clock time in ms of the last scan start, taken from System.currentTimeMillis.
     */
    public long lastScanStart = 0L;
    /**
     * Posted to handler by scanWithTimeout; it runs on handlerThread and stops the scan.
     */
    public Runnable stopScanTask = new Runnable() {
        @Override
        public void run() {
            setScanEnabled(false);
        }
    };

    public void scanWithTimeout(boolean enable, long scanTime) {

        if (enable) {
            long current = System.currentTimeMillis();
            if (scanning) {
                // A start request during a running scan restarts it only after more than half the
                // window has passed. With scanTime 10000, a request 6000 ms after the start stops
                // the scan and restarts it with a new 10000 ms timer. A request after 3000 ms is
                // ignored, and the first timer still applies.
                if ((current - lastScanStart) > scanTime / 2) {
                    setScanEnabled(false);
                } else {
                    return;
                }
            }

            lastScanStart = current;
            // The old timeout is removed before the new one is posted, so only one stop is ever
            // pending.
            handler.removeCallbacks(stopScanTask);
            handler.postDelayed(stopScanTask, scanTime);
            setScanEnabled(true);
        } else {
            setScanEnabled(false);
        }
    }

    public boolean matchesServiceUuid(byte[] scanRecord) {
        // When the advertisement lists any service UUIDs, the device matches only if one of them
        // is CommonBluetoothUuid.MANAGE_SERVICE or EliWatchBluetoothUuid.PRIMARY_SERVICE. Records
        // with no UUID list fall back to hasFlagsHeader.
        final BleScanRecord scanRecordData = BleScanRecord.parseFromBytes(scanRecord);
        ParcelUuid dataUuid = new ParcelUuid(CommonBluetoothUuid.MANAGE_SERVICE.getUuid());
        ParcelUuid eliUuid = new ParcelUuid(EliWatchBluetoothUuid.PRIMARY_SERVICE.getUuid());
        List serviceUuids = scanRecordData.getServiceUuids();
        if (serviceUuids != null && serviceUuids.size() > 0)
            return serviceUuids.contains(dataUuid) || serviceUuids.contains(eliUuid);

        return hasFlagsHeader(scanRecordData);
    }

    public boolean hasFlagsHeader(BleScanRecord scanRecordData) {
        final byte[] scanBytes = scanRecordData.getBytes();
        // Requires more than 5 bytes, and the first three bytes formatted by
        // ByteUtils.toSeparatedHex must equal the text 02:01:06.
        return scanBytes.length > 5 && ByteUtils.toSeparatedHex(Arrays.copyOfRange(scanBytes, 0, 3), 16).equals("02:01:06");
    }

    /******************************* 连接 *********************************/

    public boolean connect(String bleAddress) {
        //have device connected then stop scan!
        if (scanning) {
            // Any running scan is stopped before a connection is attempted.
            scan(false);
        }
        // Counts system-reported GATT connections: with 6 devices connected a new call still
        // proceeds, and with 7 it returns false.
        if (getConnectedCount() > 6) {
            return false;
        }
        if (null == connectedAddresses) {
            connectedAddresses = new ArrayList();
        }
        // An address already marked connected returns true without starting another connection.
        if (connectedAddresses.contains(bleAddress)) {
            return true;
        }
        if (bluetoothAdapter == null || bleAddress == null) {
            initBluetooth();
        }
        if (null == connectedGatts) {
            connectedGatts = new HashMap();
        }
        if (connectedGatts.get(bleAddress) != null
                && connectedAddresses.contains(bleAddress)) {
            return ((BluetoothGatt) connectedGatts.get(bleAddress)).connect();
        }

        // getRemoteDevice throws IllegalArgumentException for a malformed address string.
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(bleAddress);
        if (device == null) {
            return false;
        }
        // autoConnect false requests a direct connection. The gatt is stored right away, and the
        // address joins connectedAddresses only when gattCallback reports STATE_CONNECTED.
        BluetoothGatt gatt = device.connectGatt(this, false, gattCallback);
        if (gatt != null) {
            connectedGatts.put(bleAddress, gatt);
            return true;
        } else {
            return false;
        }
    }



    /**
     * Only requests the disconnect; the gatt is closed and removed later, when gattCallback sees
     * STATE_DISCONNECTED and calls disconnect. The buffers of every address are emptied, not only
     * this one's.
     */
    public void stopConnection(String address) {
        if (connectedGatts == null) {
            connectedGatts = new HashMap();
        }
        BluetoothGatt gatt = (BluetoothGatt) connectedGatts.get(address);
        if (bluetoothAdapter != null && gatt != null) {
            receivedBuffers.clear();
            gatt.disconnect();
        }
    }

    /**
     * Removes the address from both collections, closes the gatt, then fails any pending write on
     * it so its callback receives GATT_FAILURE. A second call finds no gatt and changes nothing
     * further.
     */
    public void disconnect(String address) {
        if (null != connectedAddresses && connectedAddresses.contains(address)) {
            connectedAddresses.remove(address);
        }
        BluetoothGatt g = (BluetoothGatt) connectedGatts.remove(address);
        if (g != null) {
            g.close();
            completePendingWrite(g, null, BluetoothGatt.GATT_FAILURE);
        }
    }

    public void disconnectAll() {
        // Pending writes are dropped without calling their callbacks.
        synchronized (pendingWrites) {
            pendingWrites.clear();
        }
        if (connectedAddresses == null) {
            return;
        } else {
            // Closes the gatt of each address in connectedAddresses, then empties both
            // collections.
            for (String address : (List<String>) connectedAddresses) {
                BluetoothGatt bluetoothGatt = (BluetoothGatt) connectedGatts.get(address);
                if (bluetoothGatt != null) {
                    bluetoothGatt.close();
                }
            }
            connectedGatts.clear();
            connectedAddresses.clear();
        }
    }

    /**
     * Closes every connection and drops the partly received packets.
     */
    public void release() {
        disconnectAll();
        dataParser.clearTransfers();
    }

    /******************************* 读取 *********************************/

    public boolean readRemoteRssi(String bleAddress) {
        // Returns false when the address has no gatt; otherwise returns whether Android accepted
        // the RSSI request.
        if (connectedGatts.get(bleAddress) == null) {
            return false;
        } else {
            return ((BluetoothGatt) connectedGatts.get(bleAddress)).readRemoteRssi();
        }
    }

    /******************************* 其他 *********************************/

    public void watch(String address) {
        // Duplicate adds are ignored, so a single unwatch removes the address.
        if (!watchedAddresses.contains(address)) {
            watchedAddresses.add(address);
        }
    }

    public void unwatch(String address) {
        watchedAddresses.remove(address);
    }

    public boolean requestMtu(String bleAddress, int mtu) {
        if (connectedGatts.get(bleAddress) == null) {
            return false;
        } else {
            // Returns whether Android accepted the request; the outcome arrives later in
            // onMtuChanged.
            return ((BluetoothGatt) connectedGatts.get(bleAddress)).requestMtu(mtu);
        }

    }

    /**
     * Returns silently when there is no adapter, gatt, service or characteristic. UUID.fromString
     * throws on malformed UUID strings.
     */
    public void setNotification(String address, String service_uuid, String characteristic_uuid, boolean enable) { //订阅通知

        if (bluetoothAdapter == null || connectedGatts == null || connectedGatts.get(address) == null) {
            return;
        }

        BluetoothGatt gatt = (BluetoothGatt) connectedGatts.get(address);
        if (gatt == null) {
            return;
        }

        UUID service = UUID.fromString(service_uuid);
        UUID characteristic = UUID.fromString(characteristic_uuid);
        BluetoothGattService gattService = gatt.getService(service);
        if (gattService == null) {
            new StringBuilder().append("BluetoothGattService is null,or service not exist with uuid:").append(service);
            return;
        }
        BluetoothGattCharacteristic gattCharacteristic =
                gattService.getCharacteristic(characteristic);
        if (gattCharacteristic == null) {
            new StringBuilder().append("BluetoothGattCharacteristic is null,or characteristic not exist with uuid:").append(characteristic);
            return;
        }

        // Enables local delivery of notifications first; the device itself is switched by the
        // descriptor write below.
        gatt.setCharacteristicNotification(gattCharacteristic, enable);

        // 0x2902 is the standard Client Characteristic Configuration descriptor. If the
        // characteristic lacks it, only the local setting changes.
        BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"));
        if (descriptor == null) {
            return;
        }
        descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }



    /**
     * Returns true only when the characteristic exists on a stored gatt and advertises
     * write-without-response. A characteristic that supports only acknowledged writes gives false.
     */
    public boolean isWritable(String address, String controlService, String char_uuid){



        final BluetoothGatt gatt = (BluetoothGatt) connectedGatts.get(address);
        final BluetoothGattService service = gatt == null ? null : gatt.getService(UUID.fromString(controlService));
        final BluetoothGattCharacteristic target = service == null ? null : service.getCharacteristic(UUID.fromString(char_uuid));

        if(target == null || (target.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) == 0){
            return false;
        }

        return true;

    }

    /**
     * Sets the value and the default, acknowledged write type, then returns whether Android queued
     * the write. A missing gatt, service or characteristic gives false.
     */
    public boolean writeData(String address, String service_uuid, String characteristic_uuid, byte[] data) {

        BluetoothGatt gatt = (BluetoothGatt) connectedGatts.get(address);
        if (gatt != null) {
            UUID service = UUID.fromString(service_uuid);
            UUID characteristic = UUID.fromString(characteristic_uuid);
            BluetoothGattService gattService = gatt.getService(service);
            if (gattService == null) {
                new StringBuilder().append("BluetoothGattService is null,or service not exist with uuid:").append(service_uuid);
                return false;
            }
            BluetoothGattCharacteristic gattCharacteristic =
                    gattService.getCharacteristic(characteristic);
            if (gattCharacteristic == null) {
                new StringBuilder().append("BluetoothGattCharacteristic is null,or characteristic not exist with uuid:").append(characteristic_uuid);
                return false;
            }

            gattCharacteristic.setValue(data);
            gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            new StringBuilder().append("write -> address:").append(address).append("\n").append("value:").append(ByteUtils.toHexString(data));
            return gatt.writeCharacteristic(gattCharacteristic);
        } else {
            return false;
        }
    }

    /**
     * Called with the GATT status when a tracked write completes, or with GATT_FAILURE when the
     * link drops first.
     */
    public interface WriteCallback {
        void onComplete(int status);
    }

    /**
     * Ties a callback to the gatt and characteristic UUID of one outstanding write. Comparing the
     * gatt by identity lets completion ignore callbacks from an older gatt for the same address.
     * callback is not final so that clearWriteCallback can detach it.
     */
    public static final class PendingWrite {
        public final BluetoothGatt gatt;
        public final UUID uuid;
        public WriteCallback callback;

        public PendingWrite(BluetoothGatt gatt, UUID uuid, WriteCallback callback) {
            this.gatt = gatt;
            this.uuid = uuid;
            this.callback = callback;
        }
    }

    /**
     * With write true, the characteristic must support write-without-response and is written with
     * that write type. With write false, the data goes through writeData as an acknowledged write.
     */
    public boolean writeWithCallback(String address, String serviceUuid, String charUuid, byte[] data, boolean write, WriteCallback callback) {
        // 获取与设备关联的 Gatt 对象
        BluetoothGatt gatt = (BluetoothGatt) connectedGatts.get(address);
        if (gatt == null) {
            return false;
        }
        // 获取服务对象
        final BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        // 获取特征值对象
        final BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(charUuid));

        if (characteristic == null) {
            return false;
        }

        if(write && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) == 0){
            return false;
        }

        // The entry is registered before the write starts, so an onCharacteristicWrite that
        // arrives immediately finds it.
        PendingWrite createWrite = new PendingWrite(gatt, UUID.fromString(charUuid), callback);
        synchronized (pendingWrites) {
            PendingWrite currentWrite = (PendingWrite) pendingWrites.get(address);
            // An entry for the same gatt blocks the call, which returns false. An entry left by a
            // different gatt object for this address is overwritten.
            if (currentWrite != null && currentWrite.gatt == createWrite.gatt) {
                return false;
            }
            pendingWrites.put(address, createWrite);
        }

        boolean started = false ;
        try {
            if (write) {
                characteristic.setValue(data);
                characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                started = gatt.writeCharacteristic(characteristic);
            } else {
                started = writeData(address, serviceUuid, charUuid, data);
            }
        }finally {
            // If the write did not start, or an exception was thrown, the entry is removed. This
            // happens only if it is still this call's entry, so a newer registration is kept.
            if(!started){
                synchronized (pendingWrites) {
                    if (pendingWrites.get(address) == createWrite) {
                        pendingWrites.remove(address);
                    }
                }
            }
        }

        return started;
    }

    /**
     * Completes only when the stored entry belongs to this gatt and, if a UUID is given, to that
     * characteristic. For example, a write callback for another characteristic on the same device
     * leaves the entry in place.
     */
    public final void completePendingWrite(BluetoothGatt gatt, UUID characteristicUuid, int status) {
        final String address = gatt.getDevice().getAddress();
        final PendingWrite write;
        synchronized (pendingWrites) {
            write = (PendingWrite) pendingWrites.get(address);
            if (write == null || write.gatt != gatt
                    || characteristicUuid != null && !write.uuid.equals(characteristicUuid)) {
                return;
            }
            // The entry is removed under the lock, but the callback runs after the lock is
            // released, so it does not hold pendingWrites while it runs.
            pendingWrites.remove(address);
        }
        WriteCallback callback = write.callback;
        if (callback != null) {
            callback.onComplete(status);
        }
    }

    /**
     * Detaches the callback only if it is the one registered. The entry stays, so the address
     * still blocks new writes until the write completes.
     */
    public void clearWriteCallback(String address, WriteCallback callback) {
        synchronized (pendingWrites) {
            PendingWrite write = (PendingWrite) pendingWrites.get(address);
            if (write != null && write.callback == callback) {
                write.callback = null;
            }
        }
    }

    /******************************* 数据处理 *********************************/

    public final byte[] parseBuffer(String macaddress) {

        // Cuts one message from the front of the address's buffer, or returns null when 4 or fewer
        // bytes are buffered, no complete message is present yet, or bytes had to be discarded. A
        // message starts with the bytes 51 and -52, and its next two bytes give its total length,
        // high byte first; that length includes the header.
        List tempArray = (List) receivedBuffers.get(macaddress);
        if (null != tempArray && tempArray.size() > 4) {

            byte headerFirst = ((Byte) tempArray.get(0)).byteValue();//51
            byte headerSecond = ((Byte) tempArray.get(1)).byteValue();//-52
            if ((51 != headerFirst)
                    || (-52 != headerSecond)) {
                // When the buffer does not start with the header, the first 51, -52 pair is
                // searched for and everything before it is dropped. For example, [7, 9, 51, -52,
                // 0, 6, 1, 2] loses its first two bytes.
                int start = -1;
                for (int i = 0; i < tempArray.size() - 1; i++) {
                    byte x = ((Byte) tempArray.get(i)).byteValue();
                    byte y = ((Byte) tempArray.get(i + 1)).byteValue();
                    if ((51 == x)
                            && (-52 == y)) {
                        start = i;
                        break;
                    }
                }
                if (start < 0) {
                    // When no header is found, everything is discarded except a trailing 51, which
                    // may be the first half of a header split across two notifications.
                    int keepLen = 0;
                    byte last = ((Byte) tempArray.get(tempArray.size() - 1))
                            .byteValue();
                    if (last == 51) {
                        keepLen = 1;
                    }
                    tempArray.subList(0, tempArray.size() - keepLen).clear();
                    return null;
                }
                new StringBuilder().append("resync buffer, drop ").append(start).append(" dirty bytes, mac:").append(macaddress);
                tempArray.subList(0, start).clear();
                // wait for more data when the header is not complete yet
                if (tempArray.size() <= 4) {
                    return null;
                }
            }

            // 获得数据长度(数据的第三位和第四位，转换为int类型)
            byte lengthHigh = (Byte) tempArray.get(2);
            byte lengthLow = (Byte) tempArray.get(3);
            // Total length is high*256+low; if byteToInt yields 1 and 44, the message is 300 bytes
            // long, header included.
            int curDataCount = ByteUtils.byteToInt(lengthHigh) * 256 + ByteUtils.byteToInt(lengthLow);
            new StringBuilder().append("tempArray.size").append(tempArray.size());
            new StringBuilder().append("dataLength").append(curDataCount);
            // A length under 5 or over 600 marks a false header. Its two bytes are dropped and
            // null is returned, which ends the caller's loop, so the remaining bytes are examined
            // again on the next notification.
            if (curDataCount < 5 || curDataCount > 600) {
                new StringBuilder().append("invalid dataLength ").append(curDataCount).append(", drop fake header, mac:").append(macaddress);
                tempArray.subList(0, 2).clear();
                return null;
            }

            // Waits until the whole message is buffered, then copies its bytes in order and
            // removes them, leaving any following bytes for the next call.
            if (tempArray.size() >= curDataCount) {
                byte[] curArr = new byte[curDataCount];
                for (int i = 0; i < curDataCount - 1; i++) {
                    curArr[i] = (Byte) tempArray.get(i);
                }
                byte endFlag = (Byte) tempArray.get(curDataCount - 1);
                curArr[curArr.length - 1] = endFlag;

                tempArray.subList(0, curDataCount).clear();
                receivedBuffers.put(macaddress, tempArray);
                return curArr;
            } else {
                return null;
            }
        }
        return null;
    }

    public final byte[] appendToBuffer(String address, byte[] data) {
        // Null or empty input adds nothing and skips parsing, so bytes already buffered wait for
        // the next non-empty notification.
        if (data == null || data.length == 0) {
            return null;
        }
        List tempBuffer = (List) receivedBuffers.get(address);
        if (tempBuffer == null) {
            tempBuffer = new ArrayList();
            receivedBuffers.put(address, tempBuffer);
        }
        for (int i = 0; i < data.length; i++) {
            tempBuffer.add(Byte.valueOf(data[i]));
        }
        return parseBuffer(address);
    }


    // 打印所有特征
    public final void logServices(List<BluetoothGattService> gattServices) {
        // Walks each service, then its characteristics, then their descriptors, formatting UUIDs,
        // types, permissions and properties; a null list is ignored.
        if (gattServices == null) {
            return;
        }
        new StringBuilder().append("\u2554\u2550\u2550gattServices size:").append(gattServices.size());
        for (BluetoothGattService service : gattServices) {
            new StringBuilder().append(" \u2550\u2550\u2550\u2550service uuid:").append(service.getUuid());
            new StringBuilder().append(" \u2550\u2550\u2550\u2550service type:").append(service.getType());
            new StringBuilder().append(" \u2550\u2550\u2550\u2550includedServices size:").append(service.getIncludedServices().size());
            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                UUID charaUUID = characteristic.getUuid();

                int charaPermission = characteristic.getPermissions();
                int charaProp = characteristic.getProperties();
                new StringBuilder().append(" \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 char uuid:").append(charaUUID).append(",char permission:").append(charaPermission).append(",char property:").append(charaProp);
                List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
                for (BluetoothGattDescriptor desc : descriptors) {
                    UUID descUUID = desc.getUuid();
                    int descPermission = desc.getPermissions();
                    new StringBuilder().append(" \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 desc uuid:").append(descUUID).append(",desc permission:").append(descPermission);
                }
            }
        }
    }

    public final void sendAction(String action) {
        // Carries no extras; this is used for the scan started and finished actions.
        sendBroadcast(new Intent(action));
    }

    /**
     * The "status" extra holds the new connection state for connection events and the GATT status
     * for service discovery.
     */
    public final void broadCastInfo(String action, BluetoothDevice device, int status) {
        Intent intent = new Intent(action);
        intent.putExtra("device", device);
        intent.putExtra("status", status);
        sendBroadcast(intent);
    }

    public final void broadCastMtu(String action, BluetoothDevice device, int mtu, int status) {
        // Sent only for successful MTU changes, with the negotiated mtu in the "mtu" extra.
        Intent intent = new Intent(action);
        intent.putExtra("device", device);
        intent.putExtra("mtu", mtu);
        intent.putExtra("status", status);
        sendBroadcast(intent);
    }

    public final void broadCastScanInfo(String action, BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Carries the raw advertisement bytes in "scanRecord", so receivers can parse it
        // themselves.
        Intent intent = new Intent(action);
        intent.putExtra("device", device);
        intent.putExtra("rssi", rssi);
        intent.putExtra("scanRecord", scanRecord);
        sendBroadcast(intent);
    }

}
