/*
 * Runs an Android bound service that scans for BLE peripherals, opens GATT connections by address,
 * writes characteristics, turns on notifications and reassembles the notified frames. Results go
 * out in two ways: to optional listener objects, and as broadcasts limited to this package that
 * carry the device, status, MTU, RSSI, scan record or received bytes. The shared gattCallback
 * keeps connectedAddresses and gattByAddress up to date. It hands each notification to
 * ServiceHandler on a background HandlerThread, which routes it by its first bytes and stitches
 * framed replies together through assembleData, using a buffer per address. onCreate must run
 * before scanLeDevice, because the scan timeout is posted on that handler, and connect must create
 * gattByAddress before the GATT shortcuts look devices up in it.
 */
package com.smart.ble.service.bleController;

import android.Manifest;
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
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.os.Process;
import android.text.TextUtils;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.OnMtuChangedListener;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BleScanRecord;
import unnamed.ByteUtils;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;
import unnamed.OnDataAvailableListener;
import unnamed.OnReadRemoteRssiListener;
import androidx.core.content.ContextCompat;

public class SmartBleControllerService extends Service{
    /**
     * Holds the service object. The constructor assigns it, so when the system creates the service
     * this field already points at that object.
     */
    public static SmartBleControllerService instance;

    /**
     * Returns the existing instance once one has been constructed; the double-checked block only
     * constructs one when none exists yet.
     */
    public static SmartBleControllerService getInstance() {
        if (instance == null) {
            synchronized (SmartBleControllerService.class) {
                if (instance == null) {
                    instance = new SmartBleControllerService();
                }
            }
        }
        return instance;
    }
    //Get Ble BluetoothAdapter and manager
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Set by initialize and null until then; getConnectedDevices treats a null manager as no
     * devices.
     */
    public BluetoothManager bluetoothManager;

    /**
     * Null until connect first runs. An address is added on STATE_CONNECTED without duplicates,
     * and removed on disconnect or by closeGatt.
     */
    public List<String> connectedAddresses;//have connected successfully address list;
    /**
     * Maps each address to the GATT object recorded at STATE_CONNECTED. It is created lazily by
     * connect or disconnectGatt, and most shortcut methods use it without a null check.
     */
    public Map<String,BluetoothGatt> gattByAddress;//address vs connectedGatt;

    //BLE scanCallback
    public  ScanCallback scanCallback;
    /**
     * Guards initScanCallback so that repeated initialize calls keep the same ScanCallback, which
     * stopScan must receive to match the one passed to startScan.
     */
    public boolean scanCallbackReady = false;//scanCallback init success or not

    /**
     * Only ever cleared, in disconnectGatt, which empties it for every address at once.
     */
    public Map<String,Integer> pendingNotifyMap = new HashMap<>();
    //store target byte data is transporting .
    public List<Byte> pendingBytes = new ArrayList<>();
    /**
     * Holds one partial-frame buffer per device address, created on first use in the handler.
     * pendingBytes is pointed at the sender's list before each assembleData call, so chunks from
     * different devices are not mixed.
     */
    private final Map<String, List<Byte>> pendingBytesByAddress = new HashMap<>();

    /**
     * Shared by every connectGatt call, so each callback identifies its device through
     * gatt.getDevice().
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The listener receives the status code, not newState. The broadcasts below carry
            // newState in their status extra instead.
            if(connectListener != null) {
                connectListener.onConnectionStateChange(gatt.getDevice(),status);
            }
            String deviceAddress = gatt.getDevice().getAddress();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
             
                // The GATT is recorded only on connect. The disconnect branch closes and forgets
                // it, so the next connect makes a fresh connectGatt call.
                gattByAddress.put(deviceAddress,gatt);
                if(!connectedAddresses.contains(deviceAddress)) {
                    connectedAddresses.add(deviceAddress);
                }
                broadcastDeviceAction("com.torritro.f.ch.ACTION_GATT_CONNECTED",gatt.getDevice(),newState);
                //discoverServices;
                try {
                    // The pause runs on the callback thread before service discovery is requested;
                    // the discovery result arrives later in onServicesDiscovered.
                    Thread.sleep(200);
                }catch (Exception ignored){

                }
                boolean discoverResult = gatt.discoverServices();
                
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                
                broadcastDeviceAction("com.torritro.f.ch.ACTION_GATT_DISCONNECTED", gatt.getDevice(),newState);
                if(connectedAddresses != null && connectedAddresses.contains(deviceAddress)) {
                    connectedAddresses.remove(deviceAddress);
                }
                //DisConnected,gatt.close();
                if (gattByAddress.get(deviceAddress) != gatt) {
                    // Closes the callback's GATT directly when it is not the recorded object,
                    // including when none is recorded. A recorded object is closed by closeGatt
                    // just below.
                    gatt.close();
                }
                closeGatt(deviceAddress);
            } else if(newState == BluetoothProfile.STATE_CONNECTING) {
                
                broadcastDeviceAction("com.torritro.f.ch.ACTION_GATT_CONNECTING", gatt.getDevice(),newState);
            } else if(newState == BluetoothProfile.STATE_DISCONNECTING) {
                broadcastDeviceAction("com.torritro.f.ch.ACTION_GATT_DISCONNECTING", gatt.getDevice(),newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothDevice device = gatt.getDevice();
            String address = device.getAddress();
            // Service details are only walked when the device reports an address; the listener
            // below is called whatever the status.
            if(!TextUtils.isEmpty(address)) {
                List<BluetoothGattService> gattServices = getGattServices(address);
                printGattServices(gattServices);
            }
            //execute listener;
            if(servicesListener != null) {
                servicesListener.onServicesDiscovered(device, status);
            }
            // The discovered broadcast is sent only on GATT_SUCCESS, with the status code in its
            // status extra.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastDeviceAction("com.torritro.f.ch.ACTION_GATT_SERVICES_DISCOVERED", device,status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            
            //接收到了蓝牙发送过来的数据，交给处理线程
            Message message = new Message();
            // Packs the address and the characteristic value under the two keys that handleMessage
            // checks; a message missing either key is ignored there.
            Bundle bundle = new Bundle();
            bundle.putString("address",gatt.getDevice().getAddress());
            bundle.putByteArray("charaNotifyData",characteristic.getValue());
            message.setData(bundle);
            message.what = MSG_NOTIFY_BLE_DATA;
            // Hands parsing to the HandlerThread, so notifications are handled one at a time, in
            // the order they arrive, off the GATT callback thread.
            handler.sendMessage(message);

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

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            
            // The listener hears every MTU result, failures included; the broadcast below goes out
            // only on GATT_SUCCESS and carries the negotiated mtu.
            if(mtuListener != null) {
                mtuListener.onMtuChanged(gatt.getDevice(), mtu, status);
            }

            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastDeviceAction("com.torritro.f.ch.ACTION_GATT_UPDATE_MTU", gatt.getDevice(), mtu, status);
            }
        }
    };
   

    /**
     * Message codes read by ServiceHandler.handleMessage; gattCallback sends MSG_NOTIFY_BLE_DATA
     * for each notification.
     */
    private static final int MSG_NOTIFY_BLE_DATA = 0;
    private static final int MSG_READ_RSSI = 6;
    private static final int MSG_REQUEST_MTU = 7;
    
    /**
     * Set by onBind and onRebind, cleared by onUnbind.
     */
    public boolean bound = false;
    /**
     * Holds the newest startId from onStartCommand. It stays -1 if the service was only bound, and
     * onUnbind passes it to stopSelf.
     */
    public int lastStartId = -1;

   
    //Scan Ble devices
    public boolean scanning;

    /**
     * Static and assigned in onCreate. scanLeDevice and gattCallback post to it, so both need
     * onCreate to have run first.
     */
    public static ServiceHandler handler;
    public HandlerThread handlerThread;

    public OnConnectListener connectListener;
    public OnMtuChangedListener mtuListener;
    public OnLeScanListener leScanListener;
    public OnServicesDiscoveredListener servicesListener;


    /**
     * Records the object the system creates as the shared instance used by getInstance and
     * LocalBinder.
     */
    public SmartBleControllerService() {
        instance = this;
    }

    /**
     * Lets bound clients in the same process call the service's methods directly.
     */
    public class LocalBinder extends Binder {
        public SmartBleControllerService getService() {
            return SmartBleControllerService.getInstance();
        }
    }
    public final IBinder binder = new LocalBinder();
    @Override
    public IBinder onBind(Intent intent) {
        
        bound = true;
        return binder;
    }
    @Override
    public void onRebind(Intent intent) {
        bound = true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        bound = false;
        // The service keeps running while any GATT device is still connected; otherwise it asks to
        // stop, tied to the last start request.
        if(getConnectedDeviceCount() > 0) {
            return true;
        }
        stopSelf(lastStartId);
        return true;  // Ensures onRebind() is called when a client re-binds.
    }
    /** startId to differentiate various start commands **/
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
       
        lastStartId = startId;
        String action = null;
        if(intent != null)
            action = intent.getAction();
        
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts a background-priority thread with its own Looper; every notification and the scan
        // timeout run here, one at a time.
        handlerThread = new HandlerThread("SmartBluetoothManagerHandler", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        // The handler keeps only a weak reference to the service, so a queued message does not
        // keep the service alive.
        handler = new ServiceHandler(getInstance(), handlerThread.getLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
   
    public final class ServiceHandler extends Handler {
        public final WeakReference<SmartBleControllerService> serviceRef;

        public ServiceHandler(SmartBleControllerService service, Looper looper) {
            super(looper);
            serviceRef = new WeakReference<>(service);
        }
        @Override
        public void handleMessage(Message msg) {
            SmartBleControllerService bleService = serviceRef.get();
            if(bleService == null) {
              
                // Messages that arrive after the service has been garbage-collected are dropped.
                return;
            }
            // Locks on the service object, so message handling does not interleave with other code
            // that synchronizes on the same instance.
            synchronized (bleService) {
                switch (msg.what) {

                    case MSG_READ_RSSI: {
                        //loop read the rssi of preCurrentAddress;
                        bleService.readRemoteRssi("address");
                    }
                    break;

                    case MSG_REQUEST_MTU: {
                        //loop test change mtu;
                        bleService.requestMtu("address", -1);
                    }
                    break;
                    case MSG_NOTIFY_BLE_DATA: {
                        //notify data from ble device;
                        Bundle bundle = msg.getData();
                        // A bundle missing either key is skipped without notice.
                        if (bundle.containsKey("charaNotifyData") && bundle.containsKey("address")) {
                            byte[] charaNotifyData = bundle.getByteArray("charaNotifyData");
                            String address = bundle.getString("address");
                            //process data,notice call back func or broadcast data;
                            String notifyData = ByteUtils.formatBytes(charaNotifyData);
                            
                            // This prefix test works on the spaced hex text of formatBytes: a JSON
                            // reply ({"result":") is broadcast as received, without assembly.
                            if (notifyData.startsWith("7B 22 72 65 73 75 6C 74 22 3A 22")) {
                                broadcastData("com.torritro.f.ch.ACTION_DATA_AVAILABLE", address, charaNotifyData);
                            }
                            else if(charaNotifyData.length > 2 && charaNotifyData[0] == 0x01 && charaNotifyData[1] >= 0x49) {//大于帧长度3的请求指令
                                broadcastData("com.torritro.f.ch.ACTION_DATA_AVAILABLE", address, charaNotifyData);
                            }
                            else {
                                // Looks up or creates this address's buffer; the map entry is kept
                                // for the chunks that follow.
                                List<Byte> addressPending = pendingBytesByAddress.get(address);
                                if (addressPending == null) {
                                    addressPending = new ArrayList<>();
                                    pendingBytesByAddress.put(address, addressPending);
                                }
                                // Must happen before assembleData, which reads and writes
                                // pendingBytes instead of taking the buffer as an argument.
                                pendingBytes = addressPending;
                                byte[] finalData = assembleData(charaNotifyData);
                                if(finalData != null && finalData.length > 0) {
                                    // A null or empty result means the chunk was buffered or
                                    // dropped, so nothing is broadcast yet.
                                    broadcastData("com.torritro.f.ch.ACTION_DATA_AVAILABLE", address, finalData);
                                }
                            }

                        }
                    }
                    break;
                    default: {
                        
                    }
                    break;
                }
            }
        }

    }


    //region Public method;
    public List<String> getConnectedAddressList() {
        return connectedAddresses;
    }
    /**
     * Returns null when initialize has not set up the manager, and an empty list when
     * BLUETOOTH_CONNECT is not granted; otherwise returns the system's list of devices connected
     * over GATT.
     */
    public List<BluetoothDevice> getConnectedDevices() {
        if(bluetoothManager == null) {
            return null;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            return bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        }
        else {
            return new ArrayList<BluetoothDevice>();
        }
    }
    /**
     * Counts a missing manager as zero connected devices; connect and onUnbind both depend on this
     * count.
     */
    public int getConnectedDeviceCount() {
        if(getConnectedDevices() == null) return 0;
        return getConnectedDevices().size();
    }
    //end
    private class LeScanCallback21 extends ScanCallback {
        public LeScanCallback21() {
            super();
        }
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            // Results without a scan record are ignored, as are devices whose name is null or
            // empty.
            BluetoothDevice device = result.getDevice();
            int rssi = result.getRssi();
            if (result.getScanRecord() != null) {
                byte[] scanRecord = result.getScanRecord().getBytes();
                if(!TextUtils.isEmpty(device.getName()) && isTargetDevice(scanRecord, device.getName()))
                {
                    if(leScanListener != null)
                    {
                        
                        leScanListener.onLeScan(device, rssi, scanRecord);
                    }
                    // The broadcast carries the device, the rssi and the raw advertising bytes
                    // under the device, rssi and scanRecord extras.
                    broadcastScanDevice("com.torritro.f.ch.ACTION_SCAN_FIND_DEVICE", device, rssi, scanRecord);
                }
            }
        }
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    }

    /**
     * Only the first call builds the callback; later calls return at once.
     */
    public final void initScanCallback() {
        if(scanCallbackReady) {
            return;
        }
        scanCallback = new LeScanCallback21();
        scanCallbackReady = true;
    }
    //region LE service init
    // /** Initializes a reference to the local Bluetooth adapter.
    // @return Return true if the initialization is successful.
    public boolean initialize() {
        //For API level 18 and above, get a reference to BluetoothAdapter
        // through BluetoothManager
        if (bluetoothManager == null) {
            // The manager is fetched once and reused. initialize returns false when the system has
            // no Bluetooth service or no adapter.
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            
            if (bluetoothManager == null) {
                
                return false;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            
            return false;
        }
        initScanCallback();
        
        return true;
    }

    //region LE Scan;
    public void scanLeDevice(boolean enable) {
        // Uses a timeout of 30000 ms when no period is given.
        scanLeDevice(enable, 30000L);
    }

    /**
     * Starting while already scanning does nothing, so no second timer is posted; stopping always
     * goes through setScanning(false).
     */
    public void scanLeDevice(boolean enable, long period) {
        if (enable) {
            if (scanning) {
                return;
            }
            //stop scanning after the given period
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After period ms the handler thread stops the scan, whatever its state is
                    // then; with the default that happens 30 s after the start.
                    setScanning(false);
                }
            }, period);
            setScanning(true);
        } else {
            setScanning(false);
        }
    }

    //region Le connect
    public boolean connect(String address) {
        // A running scan is stopped before connecting.
        if (scanning) {
            scanLeDevice(false);
        }
        //if connectedDeviceCount > maxConnectedCount,can not do continue
        if(getConnectedDeviceCount() > 6) {
            
            // The request is refused once more than six GATT devices are connected. With six
            // connected the count is 6, which is not above 6, so the call goes on.
            return false;
        }
        //Init connectedAddressList if is null;
        if(connectedAddresses == null) {
            connectedAddresses = new ArrayList<>();
        }
        if(connectedAddresses.contains(address)) {
            // An address already marked connected returns true without a new attempt.
            return true;
        }
        if (bluetoothAdapter == null || address == null) {
            
            initialize();
        }
        // Previously connected device.  Try to reconnect.
        if (gattByAddress == null) {
            gattByAddress = new HashMap<>();
        }
        if (gattByAddress.get(address) != null && connectedAddresses.contains(address)) {
            return gattByAddress.get(address).connect();
        }

        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            return false;
        }
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        BluetoothGatt bluetoothGatt = device.connectGatt(this, false, gattCallback);
        // True only means the connection attempt started. The outcome arrives later in
        // gattCallback.onConnectionStateChange, which records the GATT.
        return bluetoothGatt != null;
    }

    /**
     * One fixed device name is accepted without parsing the record.
     */
    public boolean isTargetDevice(byte[] bys, String name) {
                if(name.equals("RCW-3000-C3-MCD")){
            return true;
        }
        BleScanRecord scanRecord = BleScanRecord.parseFromBytes(bys);

        ParcelUuid uuBasic =  new ParcelUuid(CommonBluetoothUuid.uuid6958.getUuid());
        ParcelUuid uuFff0 =  new ParcelUuid(CommonBluetoothUuid.uuidFff0.getUuid());
        ParcelUuid uuA00a =  new ParcelUuid(CommonBluetoothUuid.uuidA00a.getUuid());

        // When the record advertises service UUIDs, the device matches only if one of the three
        // known UUIDs is among them. The flags check below is reached only when that list is null
        // or empty.
        List<ParcelUuid> serviceUuids = scanRecord.getServiceUuids();
        if ((serviceUuids != null) && (serviceUuids.size() > 0))
        {
            
            if (!(serviceUuids.contains(uuBasic) || serviceUuids.contains(uuFff0) || serviceUuids.contains(uuA00a)))
            {
                return false;
            }
            else
            {
                return true;
            }
        }

        return hasAdvertiseFlags(scanRecord);
    }

    /**
     * Formats the first five record bytes as hex text and compares it with two fixed prefixes, one
     * three bytes long and one five bytes long. A record of five bytes or fewer never matches.
     */
    public boolean hasAdvertiseFlags(BleScanRecord scanRecord) {
        byte[] bytes = scanRecord.getBytes();
        if (bytes.length > 5)
        {
            String hex = ByteUtils.toHexString(Arrays.copyOfRange(bytes, 0, 5), 16);
            return hex.startsWith("02:01:06") || hex.startsWith("02:01:05:0B:FF");

        }
        return false;
    }
    /**
     * With the adapter off, the scanner is not touched and scanning is set to false. Listeners
     * only hear that scanning finished if a scan was marked running.
     */
    public final void setScanning(final boolean enable) {
        // Sets up the adapter on first use.
        if (bluetoothAdapter == null) {
            initialize();
        }
        if (!bluetoothAdapter.isEnabled()) {
           
            if(scanning) {
                broadcastActionSimple("com.torritro.f.ch.ACTION_SCAN_FINISHED");
            }
            scanning = false;
            return;
        }
        // Stopping always calls stopScan with the shared callback and notifies listeners, even
        // when no scan was running.
        if (!enable) {
            scanning = false;
            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);

            if(leScanListener != null) {
                leScanListener.onLeScanStoped();
            }
            broadcastActionSimple("com.torritro.f.ch.ACTION_SCAN_FINISHED");
        }
        else
        {
            // The scanning flag is set before startScan; results arrive in
            // LeScanCallback21.onScanResult.
            scanning = true;
            bluetoothAdapter.getBluetoothLeScanner().startScan(scanCallback);

            if(leScanListener != null) {
                leScanListener.onLeScanStarted();
            }
            broadcastActionSimple("com.torritro.f.ch.ACTION_SCAN_STARTED");

        }
    }

    
    /**
     * Removes the address from connectedAddresses even when no GATT is recorded for it;
     * gattByAddress must already exist.
     */
    public void closeGatt(String address) {
        if(connectedAddresses != null && connectedAddresses.contains(address)) {
            connectedAddresses.remove(address);
        }
        if(gattByAddress.get(address) == null) return;
        gattByAddress.get(address).close();
        gattByAddress.remove(address);
    }
    /**
     * Closes each GATT whose address is in connectedAddresses, then empties both collections. A
     * null connectedAddresses means connect never ran, and nothing is done.
     */
    public void closeAllGatts() {
        if(connectedAddresses == null) {
            return;
        }
        for(String mAddress : connectedAddresses) {
            if(gattByAddress.get(mAddress) == null) continue;
            gattByAddress.get(mAddress).close();
        }
        gattByAddress.clear();
        connectedAddresses.clear();
       
    }
    /**
     * Turns one notified chunk into a complete frame. It returns null while a frame is still
     * partial, or when the chunk fits no known layout. It works on pendingBytes, which the handler
     * points at the sender's buffer beforehand.
     */
    public final byte[] assembleData(byte[] data) {
        // Empty input returns at once and leaves any buffered bytes untouched.
        if(data == null || data.length == 0) {
            return null;
        }
    
        byte[] finalData = null;
    
        // A buffered partial frame is joined with the next chunk. Once it reaches len + 5 bytes it
        // is returned whole and the buffer is emptied; otherwise it stays buffered. Example: 7
        // buffered bytes plus a 4-byte chunk give an 11-byte frame. The buffer in use belongs to
        // the sending address.
        if(pendingBytes != null && pendingBytes.size() > 0)
        {
            // The buffered bytes come first, followed by the new chunk.
            finalData = new byte[pendingBytes.size() + data.length];
           
            for(int i = 0;i < pendingBytes.size();i++)
            {
                finalData[i] = pendingBytes.get(i);
                
            }
            for(int j = 0;j < data.length;j++)
            {
                finalData[pendingBytes.size() + j] = data[j];

            }
            
            pendingBytes.clear();
            // The length byte is read from the third position of the joined frame. A buffered
            // frame always has at least six bytes, because only the 0x03 branch below buffers, and
            // that branch requires six.
            if(finalData.length < ByteUtils.toUnsignedInt(finalData[2]) + 5)
            {
                for(byte bb : finalData)
                {
                    pendingBytes.add(bb);
                }
                return null;
            }
        }
        else
        {
            // A fresh frame must start with 0x01 and hold at least five bytes; any other chunk
            // returns null and nothing is buffered.
            if(1 == data[0] && data.length >= 5)//len=3,6,16,21,22
            {
                //信息帧有6位固定长度 从第三位开始有数据长度
                if(0x03 == data[1] && data.length >= 6)//3
                {
                    // Example: a chunk of 01 03 0A plus five more bytes has 8 bytes but needs 10 +
                    // 5 = 15, so all 8 are buffered. A following 7-byte chunk brings the total to
                    // 15, and the frame is returned.
                    int len = ByteUtils.toUnsignedInt(data[2]);

                    if(data.length >= len + 5)
                    {
                        finalData = new byte[len + 5];

                        // Bytes beyond len + 5 in a single chunk are discarded.
                        System.arraycopy(data, 0, finalData, 0, len + 5);
                    }
                    else
                    {
                        for(byte bb : data)
                        {
                            pendingBytes.add(bb);
                        }
                    }
                }
                else if((0x06 == data[1] || 0x10 == data[1]) && data.length >= 8)//6,16
                {
                    // Frames of type 0x06 and 0x10 are cut to exactly eight bytes. Extra bytes are
                    // discarded, and shorter chunks fall through to null.
                    finalData = new byte[8];
                    System.arraycopy(data, 0, finalData, 0, 8);
                }
                else if((0x15 == data[1] || 0x16 == data[1]) && data.length >= 8)//21,22
                {
                    // Frames of type 0x15 and 0x16 with eight bytes or more are returned as
                    // received, without copying.
                    return data;
                }
                else//其它的当作错误信息处理
                {
                    //第二个字节大于0x80认为是错误帧
                    if(ByteUtils.toUnsignedInt(data[1]) > 0x80)
                    {
                        // The converted second byte decides the size. Above 0xB0 the whole chunk
                        // is kept; from 0x81 to 0xB0 only the first five bytes are kept; 0x80 and
                        // below give null.
                        if(ByteUtils.toUnsignedInt(data[1]) > 0xB0)
                        {
                            finalData = new byte[data.length];
                        }
                        else
                        {
                            finalData = new byte[5];
                        }
                        System.arraycopy(data, 0, finalData, 0, finalData.length);
                    }
                }
            }
        }
   
        // A null here covers the layouts that did not match and the case where a 0x03 frame was
        // just buffered.
        return finalData;
    }
   
    //endregion

    //region Public method interface
   
    public void setOnServicesDiscoveredListener(OnServicesDiscoveredListener servicesListener) {
        // Each setter replaces any previous listener. Passing null turns that callback off,
        // because every call site checks for null.
        this.servicesListener = servicesListener;
    }

    public void setOnDataAvailableListener(OnDataAvailableListener dataCallback) {
       
    }


    public void setOnReadRemoteRssiListener(OnReadRemoteRssiListener listener) {
    }

    public void setOnMtuChangedListener(OnMtuChangedListener listener) {
        this.mtuListener = listener;
    }
    public void setOnConnectListener(OnConnectListener listener) {
        this.connectListener = listener;
    }

    public void setOnLeScanListener(OnLeScanListener listener) {
        this.leScanListener = listener;
    }
   

    //region Bluetooth GATT shortcut operations
    public void disconnectGatt(String address) {

        // Creates the map when connect never ran; the lookup below then returns null and the call
        // ends.
        if (gattByAddress == null) {
            gattByAddress = new HashMap<>();
        }
        BluetoothGatt gatt = gattByAddress.get(address);
        if (bluetoothAdapter == null || gatt == null) {
           
            return;
        }
        // Clears pendingNotifyMap for every device, not only for this address.
        pendingNotifyMap.clear();
        // Disconnecting is asynchronous: the GATT is closed and forgotten when
        // onConnectionStateChange reports STATE_DISCONNECTED.
        gatt.disconnect();
    }
    /**
     * Retrieves a list of supported GATT services on the connected device. This should be
     * invoked only after {@code BluetoothGatt#discoverServices()} completes successfully.
     *
     * @return A {@code List} of supported services.
     */
    public final List<BluetoothGattService> getGattServices(String address) {
        // Returns null for an address with no recorded GATT.
        if (gattByAddress.get(address) == null) {
            return null;
        }

        return gattByAddress.get(address).getServices();
    }

    /**
     * Walks every service, characteristic and descriptor, reading their UUIDs, types, properties
     * and permissions; onServicesDiscovered calls it after each discovery.
     */
    public final void printGattServices(List<BluetoothGattService> gattServices) {
        if(gattServices == null) return;
        
        //services
        
        for(BluetoothGattService gattService : gattServices) {
            //service
           
            //uuid
            UUID serviceUuid = gattService.getUuid();
          
            //service type;
            int serviceType = gattService.getType();
            
            //includedServices;
            List<BluetoothGattService> includedServices = gattService.getIncludedServices();
            
          

            //each service  has a list of characteristics,
            //each characteristic has a unique uuid and a permission and a property;
            List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();

            for(BluetoothGattCharacteristic characteristic : characteristics) {
                //char;
                UUID characterUuid = characteristic.getUuid();
                int charPermission = characteristic.getPermissions();
                int charProperty = characteristic.getProperties();

                //each characteristic has a list of descriptors;
                List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
                for(BluetoothGattDescriptor descriptor : descriptors) {
                    UUID descUuid = descriptor.getUuid();
                    int descPermission = descriptor.getPermissions();
                    

                }
            }
        }
    }


    /**
     * Returns false for an unknown address. Otherwise true only means the request was queued, and
     * the reading arrives in gattCallback.onReadRemoteRssi.
     */
    public boolean readRemoteRssi(String address) {
        if (gattByAddress.get(address) == null) {
            return false;
        }

        return gattByAddress.get(address).readRemoteRssi();
    }

    /**
     * Uses the same lookup. The negotiated value arrives in onMtuChanged, which informs
     * mtuListener and broadcasts on success.
     */
    public boolean requestMtu(String address, int mtu) {
        if (gattByAddress.get(address) == null) {
            return false;
        }
        return gattByAddress.get(address).requestMtu(mtu);
    }

    public boolean writeCharacteristicData(String address, String serviceUuid, String characterUuid, byte[] data) {
        // An unknown address, service or characteristic gives false. A malformed UUID string makes
        // UUID.fromString throw IllegalArgumentException.
        BluetoothGatt bluetoothGatt = gattByAddress.get(address);
        if(bluetoothGatt == null) return false;
        
        //get service of current connected gatt;
        BluetoothGattService bluetoothGattService = bluetoothGatt.getService(UUID.fromString(serviceUuid));
        if(bluetoothGattService == null) {
           
            return false;
        }
        //get characteristic of service;
        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString(characterUuid));
        if(bluetoothGattCharacteristic == null) return false;
        bluetoothGattCharacteristic.setValue(data);
        
        // High connection priority is requested before every write.
        bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        // True means the write was queued; completion arrives in onCharacteristicWrite.
        return bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
    }

    
    //onServicesDiscovered方法执行后才可以调用此方法
    public void setCharacteristicNotification(String gattAddress, String servieUUID, String characteristicUUID, boolean enabled) {
        // Returns without notice when the adapter or the device's GATT is missing, or when the
        // service or characteristic is not found.
        if (bluetoothAdapter == null ||  gattByAddress == null || gattByAddress.get(gattAddress) == null) {
           
            return ;
        }

        BluetoothGatt bluetoothGatt = gattByAddress.get(gattAddress);
        if(bluetoothGatt == null) return;

        UUID serviceUUID = UUID.fromString(servieUUID);
        UUID characUUID = UUID.fromString(characteristicUUID);

        BluetoothGattService bluetoothGattService = bluetoothGatt.getService(serviceUUID);
        if(bluetoothGattService == null) {
           
            return;
        }

        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(characUUID);
        if(bluetoothGattCharacteristic == null) {
           
            return;
        }

        // Enabling this locally only routes notifications to onCharacteristicChanged. The
        // peripheral starts sending them after the descriptor write below.
        bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic,enabled);
        // This is the standard Client Characteristic Configuration descriptor UUID.
        UUID descUUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

        BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(descUUID);
        // Without that descriptor, only the local setting changes.
        if(descriptor == null) return;
        byte[] initValue = enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;

        descriptor.setValue(initValue);
        // The write is queued, and its result goes to onDescriptorWrite, which does nothing beyond
        // the base class.
        boolean writeDesc = bluetoothGatt.writeDescriptor(descriptor);
    }

  
    //endregion;
    // region broadcast data to register
    public final void broadcastActionSimple(final String action) {
        final Intent intent = new Intent(action);
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Used for connection states and service discovery; the int goes in the status extra.
     */
    public final void broadcastDeviceAction(final String action, final BluetoothDevice device, int state) {
        final Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        intent.putExtra("device", device);
        intent.putExtra("status", state);
        sendBroadcast(intent);
    }

    /**
     * The MTU variant adds an mtu extra alongside status.
     */
    public final void broadcastDeviceAction(final String action, final BluetoothDevice device, int mtu, int state) {
        final Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        intent.putExtra("device", device);
        intent.putExtra("mtu", mtu);
        intent.putExtra("status", state);
        sendBroadcast(intent);
    }

    public final void broadcastScanDevice(final String action, final BluetoothDevice device, int rssi, byte[] scanRecord) {
        final Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        intent.putExtra("device", device);
        intent.putExtra("rssi", rssi);
        intent.putExtra("scanRecord", scanRecord);
        sendBroadcast(intent);
    }

    /**
     * The bytes travel in the receiveData extra, together with the sender's address in the address
     * extra.
     */
    public final void broadcastData(final String action, final String address, final byte[] receiveDate) {
        final Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        intent.putExtra("address", address);
        intent.putExtra("receiveData", receiveDate);
        sendBroadcast(intent);
    }
    //endregion;

}
