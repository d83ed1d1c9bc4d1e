/*
 * Fragment counterpart of the activity base class: it forwards BLE controller service broadcasts
 * to a subclass implementing the scan, connection, service-discovery, data and MTU listener
 * interfaces. onCreate registers with BleManager using the host activity as context, and onStart
 * and onStop register and unregister the inner BluetoothOpts receiver on that activity, so
 * callbacks arrive only while the fragment is started. BluetoothOpts.onReceive checks the action
 * and its extras, then calls one listener. A service bind stores the instance in the static
 * BleManager.service, which the activity variant also writes, and calls retrieveConnectedDevices.
 */
package com.torritro.f.ch.ui.bleController;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.smart.ble.service.bleController.SmartBleControllerService;
import com.torritro.f.ch.util.log.AppLogger;

import java.lang.ref.WeakReference;

import androidx.fragment.app.Fragment;
import unnamed.BleDeviceListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.OnMtuChangedListener;
import unnamed.BluetoothSupportChecker;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

public abstract class BaseBleControllerFragment extends Fragment implements ServiceConnection {
    private static final String TAG = "BaseBleConFrag";
    /**
     * Returned by BleManager.register in onCreate and kept until onDestroy passes it to
     * unregister.
     */
    private BleManager.Token        mToken;
    /**
     * One receiver instance per fragment, registered on the host activity in each onStart and
     * removed from it in onStop and onDestroy; unregistering needs this same instance.
     */
    private BluetoothOpts           mBluetoothOpts;
    /**
     * Listener fields all hold this fragment cast to one interface each; they are set in onCreate
     * and read by BluetoothOpts.
     */
    private OnLeScanListener                  mLeScanListener;
    private OnConnectListener         mConnectStateChangeListener;
    private OnServicesDiscoveredListener mOnServicesDiscoveredListener;
    private BleDeviceListener mOnDataReceivedListener;
    private OnMtuChangedListener onMtuChangedListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is the context while this fragment is the ServiceConnection, so the
        // connection callbacks below belong to the fragment, not the activity.
        mToken = BleManager.register(getActivity(), this);
        // Created before onStart, which registers it.
        mBluetoothOpts = new BluetoothOpts(this);
        // Subclasses are expected to implement every listener interface.
        this.mLeScanListener = (OnLeScanListener) this;
        // If the subclass does not implement one of these interfaces, the cast throws
        // ClassCastException during onCreate.
        this.mConnectStateChangeListener = (OnConnectListener) this;
        this.mOnServicesDiscoveredListener = (OnServicesDiscoveredListener) this;
        this.mOnDataReceivedListener = (BleDeviceListener) this;
        this.onMtuChangedListener = (OnMtuChangedListener) this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The token is nulled after use, so a later pass through onDestroy does not unregister it
        // twice.
        if (mToken != null) {
            BleManager.unregister(mToken);
            mToken = null;
        }
        // onStop has normally unregistered the receiver already, so unregisterReceiver throws
        // IllegalArgumentException here; the catch logs it and destruction continues.
        try {
            if (mBluetoothOpts != null) {
                getActivity().unregisterReceiver(mBluetoothOpts);
            }
        } catch (Throwable e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Balances the registration made in onStart, so broadcasts stop while the fragment is
        // stopped and a restart does not register the receiver twice.
        try {
            // The receiver was registered on the host activity, so it must be unregistered on that
            // same activity; a failure is logged and super.onStop still runs.
            getActivity().unregisterReceiver(mBluetoothOpts);
        } catch (Throwable e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        super.onStop();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        AppLogger.i(TAG, "onServiceConnected called,connected to " + name.getShortClassName());
        // Casts the binder to SmartBleControllerService.LocalBinder, which throws
        // ClassCastException for any other binder, and stores the service in a static field shared
        // by all users of BleManager.service.
        BleManager.service = ((SmartBleControllerService.LocalBinder) service).getService();
        // Called only after the static service field is set, so the subclass can use it
        // immediately.
        retrieveConnectedDevices();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clears the static field for every user of BleManager, not only this fragment.
        BleManager.service = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unsupported BLE only produces a toast; registration below still happens.
        if (!BluetoothSupportChecker.isBleSupported(getActivity())) {
            Toast.makeText(getActivity(), "Your Phone don't support ble!", Toast.LENGTH_SHORT).show();
        }
        // Each action here must have a branch in BluetoothOpts.onReceive, and each branch needs
        // its action here, or that event is silently lost.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torritro.f.ch.ACTION_SCAN_STARTED");
        filter.addAction("com.torritro.f.ch.ACTION_SCAN_FIND_DEVICE");
        filter.addAction("com.torritro.f.ch.ACTION_SCAN_FINISHED");

        filter.addAction("com.torritro.f.ch.ACTION_GATT_CONNECTED");
        filter.addAction("com.torritro.f.ch.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.torritro.f.ch.ACTION_GATT_CONNECTING");
        filter.addAction("com.torritro.f.ch.ACTION_GATT_DISCONNECTING");
        filter.addAction("com.torritro.f.ch.ACTION_GATT_SERVICES_DISCOVERED");

        filter.addAction("com.torritro.f.ch.ACTION_DATA_AVAILABLE");
        filter.addAction("com.torritro.f.ch.ACTION_GATT_UPDATE_MTU");
        // From API 33 RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app. Older
        // releases register through ContextCompat, which guards the receiver with the app's
        // signature permission declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mBluetoothOpts, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(getActivity(), mBluetoothOpts, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Runs on each service bind, after BleManager.service has been assigned.
     */
    public abstract void retrieveConnectedDevices();

    /**
     * Receiver that maps each app broadcast to one listener call on the enclosing fragment.
     */
    public final class BluetoothOpts extends BroadcastReceiver {
        /**
         * Weak, so a collected fragment causes the broadcast to be dropped rather than delivered.
         */
        private final WeakReference<BaseBleControllerFragment> mReference;

        public BluetoothOpts(BaseBleControllerFragment context) {
            mReference = new WeakReference<>(context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            BaseBleControllerFragment bleControllerActivity = mReference.get();
            // With the fragment gone, the broadcast is logged and no listener is called.
            if (bleControllerActivity == null) {
                AppLogger.e(TAG, "Weak Reference is null");
                return;
            }
            // An action with no matching branch passes through the chain with no effect.
            if (action.equals("com.torritro.f.ch.ACTION_SCAN_STARTED")) {
                if (mLeScanListener != null) {
                    mLeScanListener.onLeScanStarted();
                }
            } else if (action.equals("com.torritro.f.ch.ACTION_SCAN_FIND_DEVICE")) {
                if (mLeScanListener != null) {
                    Bundle bundle = intent.getExtras();
                    // Each of device, rssi and scanRecord must be present; for example a broadcast
                    // lacking rssi returns here and onLeScan is not called.
                    if (bundle == null || !bundle.containsKey("device") || !bundle.containsKey("rssi") || !bundle.containsKey("scanRecord")) {
                        return;
                    }
                    BluetoothDevice device = bundle.getParcelable("device");
                    int rssi = bundle.getInt("rssi");
                    byte[] scanRecord = bundle.getByteArray("scanRecord");
                    mLeScanListener.onLeScan(device, rssi, scanRecord);
                }
            } else if (action.equals("com.torritro.f.ch.ACTION_SCAN_FINISHED")) {
                if (mLeScanListener != null) {
                    mLeScanListener.onLeScanStoped();
                }
            } else if (action.equals("com.torritro.f.ch.ACTION_GATT_CONNECTED") || action.equals("com.torritro.f.ch.ACTION_GATT_DISCONNECTED")
                    || action.equals("com.torritro.f.ch.ACTION_GATT_CONNECTING") || action.equals("com.torritro.f.ch.ACTION_GATT_DISCONNECTING")) {
                // The four connection actions share this branch and pass only device and status,
                // so the action itself is not forwarded to the listener.
                if (mConnectStateChangeListener != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle == null || !bundle.containsKey("device") || !bundle.containsKey("status")) {
                        return;
                    }
                    BluetoothDevice device = (BluetoothDevice) bundle.getParcelable("device");
                    int status = bundle.getInt("status");
                    mConnectStateChangeListener.onConnectionStateChange(device, status);
                }
            } else if (action.equals("com.torritro.f.ch.ACTION_GATT_SERVICES_DISCOVERED")) {
                if (mOnServicesDiscoveredListener != null) {
                    Bundle bundle = intent.getExtras();
                    // Both device and status are required; a broadcast missing either is dropped
                    // without notice.
                    if (bundle == null || !bundle.containsKey("device") || !bundle.containsKey("status")) {
                        return;
                    }
                    BluetoothDevice device = (BluetoothDevice) bundle.getParcelable("device");
                    int status = bundle.getInt("status");
                    mOnServicesDiscoveredListener.onServicesDiscovered(device, status);
                }
            } else if (action.equals("com.torritro.f.ch.ACTION_DATA_AVAILABLE")) {
                if (mOnDataReceivedListener != null) {
                    Bundle bundle = intent.getExtras();
                    // Data events identify the device by the String extra "address" instead of a
                    // BluetoothDevice, and carry the payload as a byte array under "receiveData".
                    if (bundle == null || !bundle.containsKey("address") || !bundle.containsKey("receiveData")) {
                        return;
                    }
                    String address = bundle.getString("address");
                    byte[] data = bundle.getByteArray("receiveData");
                    mOnDataReceivedListener.onCharacteristicChanged(address, data);
                }
            } else if (action.equals("com.torritro.f.ch.ACTION_GATT_UPDATE_MTU")) {
                if (onMtuChangedListener != null) {
                    Bundle bundle = intent.getExtras();
                    // All three of device, mtu and status must be present, otherwise onMtuChanged
                    // is skipped.
                    if (bundle == null || !bundle.containsKey("device") || !bundle.containsKey("mtu") || !bundle.containsKey("status")) {
                        return;
                    }
                    BluetoothDevice device = (BluetoothDevice) bundle.getParcelable("device");
                    int mtu = bundle.getInt("mtu");
                    int status = bundle.getInt("status");
                    onMtuChangedListener.onMtuChanged(device, mtu, status);
                }
            }
        }
    }
}
