/*
 * Base activity that binds to the Bluetooth service on create, relays the service's broadcasts to
 * the subclass, and unbinds on destroy. onCreate takes a binding token, builds a BluetoothOpts
 * receiver and casts the activity itself to each of the five listener interfaces. onStart
 * registers that receiver for ten broadcast actions, once per activity instance. When the service
 * connects, its instance is published in the static BleConnectionManager.service and
 * retrieveConnectedDevices is called. BluetoothOpts.onReceive reads each broadcast's extras and
 * forwards them to the matching listener, which it obtains through the static getters.
 */
package com.torritro.f.ch.ui;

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

import com.smart.ble.service.SmartBluetoothService;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.lang.ref.WeakReference;

import unnamed.BleConnectionManager;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

/**
 * 蓝牙类型Activity的顶级抽象父类，负责绑定/解绑蓝牙服务；
 * 接收蓝牙服务传入的相关操作（蓝牙扫描、连接、服务发现、读写特征值）的回应信息
 *
 */
public abstract class BaseBluetoothActivity extends BaseActivity implements ServiceConnection {

	private static final String TAG = "BaseBluetoothActivity";

	/**
	 * Token returned by BleConnectionManager.bind in onCreate; onDestroy hands it back to unbind
	 * and then clears it.
	 */
	private BleConnectionManager.ServiceToken mToken;
	/**
	 * Created in onCreate, so onStart depends on onCreate having run first; it is registered on
	 * this activity and unregistered in onDestroy.
	 */
	private BluetoothOpts mBluetoothOpts;
	
	/**
	 * After onCreate, each listener field points at this same activity; the receiver reads them
	 * through the static getters below and skips a broadcast whose listener is null.
	 */
	private OnLeScanListener mLeScanListener;
	private OnConnectListener mConnectStateChangeListener;
	private OnServicesDiscoveredListener mOnServicesDiscoveredListener;
	private BleDeviceListener mOnDataReceivedListener;
    private OnMtuChangedListener onMtuChangedListener;
	/**
	 * Set once the receiver is registered, so a later onStart, such as when the activity comes
	 * back from the stopped state, does not register it a second time.
	 */
	private boolean mReceiverRegistered;


	/**
	 * Static accessors let the inner receiver read a given activity's listeners; each returns the
	 * field as set in onCreate, which is null before onCreate runs.
	 */
	public static OnConnectListener getConnectStateChangeListener(BaseBluetoothActivity activity) {
		return activity.mConnectStateChangeListener;
	}

	public static OnLeScanListener getLeScanListener(BaseBluetoothActivity activity) {
		return activity.mLeScanListener;
	}

	public static BleDeviceListener getOnDataReceivedListener(BaseBluetoothActivity activity) {
		return activity.mOnDataReceivedListener;
	}

	public static OnServicesDiscoveredListener getOnServicesDiscoveredListener(BaseBluetoothActivity activity) {
		return activity.mOnServicesDiscoveredListener;
	}

    public static OnMtuChangedListener getOnMtuChangedListener(BaseBluetoothActivity activity){
        return activity.onMtuChangedListener;
    }


	/**
	 * 当activity启动的时候会调用该方法，必须调用父类的onCreate方法<br>
	 * 1.绑定蓝牙服务<br>
	 * 2.初始化广播监听<br>
	 * 3.初始化接口
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Binds with this activity as both the context and the ServiceConnection, so the binder
		// arrives in onServiceConnected below.
		mToken = BleConnectionManager.bind(this, this);
		mBluetoothOpts = new BluetoothOpts(this);

		// A concrete subclass must implement OnLeScanListener, OnConnectListener,
		// OnServicesDiscoveredListener, BleDeviceListener and OnMtuChangedListener; if one is
		// missing, its cast throws ClassCastException here.
		mLeScanListener = (OnLeScanListener) this;
		mConnectStateChangeListener = (OnConnectListener) this;
		mOnServicesDiscoveredListener = (OnServicesDiscoveredListener) this;
		mOnDataReceivedListener = (BleDeviceListener) this;
        onMtuChangedListener = (OnMtuChangedListener) this;

    }

	/**
	 * onDestroy方法必须调用父类的方法
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unbinds at most once; clearing the token makes a repeated call skip this block.
		if (mToken != null) {
			BleConnectionManager.unbind(mToken);
			mToken = null;
		}
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, for example when onStart never ran; the catch logs that instead of letting
		// onDestroy fail.
		try {
			if (mBluetoothOpts != null) {
				this.unregisterReceiver(mBluetoothOpts);
			}
		} catch (final Throwable e) {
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
	public void onServiceConnected(ComponentName name, IBinder service) {
		AppLogger.i(TAG, "onServiceConnected called," + "connected to "	+ name.getShortClassName());
		// The cast assumes the binder is the service's in-process LocalBinder. The service goes
		// into a static field shared by every bound screen, and it is stored before the subclass
		// is asked to read connected devices.
		BleConnectionManager.service = ((SmartBluetoothService.LocalBinder) service).getService();
		retrieveConnectedDevices();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Clears the shared static reference when the connection is lost; only a later
		// onServiceConnected sets it again.
		BleConnectionManager.service = null;
	}

	/**
	 * 必须调用父类的onStart方法<br>
	 * 1.判断是否支持蓝牙设备<br>
	 * 2.初始化蓝牙广播监听
	 */
	@Override
	public void onStart() {
		super.onStart();

        // Only warns: the receiver is still registered on devices without BLE.
        if (!BluetoothSupportChecker.isBleSupported(this)) {
			Toast.makeText(this, "Your Phone don't support ble!", Toast.LENGTH_SHORT).show();
		}

		if (mReceiverRegistered) {
			return;
		}

		// Each action here must match a branch in BluetoothOpts.onReceive; an action added only
		// here is received but ignored, and one handled only there is never delivered.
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
        // RECEIVER_NOT_EXPORTED exists only from API 33 and limits delivery to broadcasts from
        // this app. Older versions register through ContextCompat, which guards the receiver with
        // the app's signature permission declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.registerReceiver(mBluetoothOpts, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			ContextCompat.registerReceiver(this, mBluetoothOpts, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}
		mReceiverRegistered = true;
	}

	/**
	 * 蓝牙服务连接成功后调用，用于获取已连接的设备
	 */
	public abstract void retrieveConnectedDevices();

    /**
	 * 蓝牙操作的广播监听 <br>
	 * 对接口进行封装回调给具体的activity实现
	 */
	public final class BluetoothOpts extends BroadcastReceiver {

		/**
		 * Weak reference to the activity given at construction; once it has been cleared,
		 * onReceive logs and drops the broadcast.
		 */
		private final WeakReference<BaseBluetoothActivity> mReference;

		public BluetoothOpts(BaseBluetoothActivity activity) {
			mReference = new WeakReference<BaseBluetoothActivity>(activity);
		}

		@Override
		public void onReceive(Context context, final Intent intent) {
			// Branches compare the action with the strings registered in onStart. Listeners are
			// fetched from the enclosing activity through the static getters, and a branch
			// forwards only when its listener is non-null and every extra it reads is present;
			// otherwise the broadcast is dropped without notice.
			final String action = intent.getAction();
            BaseBluetoothActivity runInActivity = mReference.get();
            if (runInActivity == null) {
                AppLogger.e("BaseBluetoothActivity", "Weak Reference is null");
                return;
            }
			if (action.equals("com.torritro.f.ch.ACTION_SCAN_STARTED")) {
				if (getLeScanListener(BaseBluetoothActivity.this) != null) {
					getLeScanListener(BaseBluetoothActivity.this).onLeScanStarted();
				}
			} else if (action.equals("com.torritro.f.ch.ACTION_SCAN_FIND_DEVICE")) {
				if (getLeScanListener(BaseBluetoothActivity.this) != null) {
					final Bundle bundle = intent.getExtras();
					// device, rssi and scanRecord must all be present; checking first keeps getInt
					// from returning 0 for a missing rssi.
					if (null != bundle && bundle.containsKey("device") && bundle.containsKey("rssi") && bundle.containsKey("scanRecord")) {
						final BluetoothDevice mDevice = ((BluetoothDevice) (bundle.getParcelable("device")));
						final int mRssi = bundle.getInt("rssi");
						final byte[] mScanRecord = bundle.getByteArray("scanRecord");
						getLeScanListener(BaseBluetoothActivity.this).onLeScan(mDevice, mRssi, mScanRecord);
					}
				}
			} else if (action.equals("com.torritro.f.ch.ACTION_SCAN_FINISHED")) {
				if (getLeScanListener(BaseBluetoothActivity.this) != null) {
					getLeScanListener(BaseBluetoothActivity.this).onLeScanStoped();
				}
			}else if (action.equals("com.torritro.f.ch.ACTION_GATT_CONNECTED") ||
					action.equals("com.torritro.f.ch.ACTION_GATT_DISCONNECTED") ||
					action.equals("com.torritro.f.ch.ACTION_GATT_CONNECTING") ||
					action.equals("com.torritro.f.ch.ACTION_GATT_DISCONNECTING")) {
				// One callback serves all four connection-state actions, and only the device and
				// status reach the listener, not which of the four actions arrived.
				if (getConnectStateChangeListener(BaseBluetoothActivity.this) != null) {
					final Bundle bundle = intent.getExtras();
					if (null != bundle && bundle.containsKey("device")
							&& bundle.containsKey("status")) {
						final BluetoothDevice mDevice = ((BluetoothDevice) (bundle.getParcelable("device")));
						final int mStatus = bundle.getInt("status");
						getConnectStateChangeListener(BaseBluetoothActivity.this).onConnectionStateChange(mDevice, mStatus);
					}
				}
			}else if (action.equals("com.torritro.f.ch.ACTION_GATT_SERVICES_DISCOVERED")) {
				if (getOnServicesDiscoveredListener(BaseBluetoothActivity.this) != null) {
					final Bundle bundle = intent.getExtras();
					if (null != bundle && bundle.containsKey("device") && bundle.containsKey("status")) {
						final BluetoothDevice mDevice = ((BluetoothDevice) (bundle.getParcelable("device")));
						final int mStatus = bundle.getInt("status");
						getOnServicesDiscoveredListener(BaseBluetoothActivity.this).onServicesDiscovered(mDevice, mStatus);
					}
				}
			}else if (action.equals("com.torritro.f.ch.ACTION_DATA_AVAILABLE")) {
				if (getOnDataReceivedListener(BaseBluetoothActivity.this) != null) {
					final Bundle bundle = intent.getExtras();
					// Data broadcasts carry the peer's address string and the raw receiveData
					// bytes rather than a BluetoothDevice, so this listener is keyed by address.
					if (null != bundle && bundle.containsKey("address") && bundle.containsKey("receiveData")) {
						final String paraAddress = bundle.getString("address");
						final byte[] mReceiveData = bundle.getByteArray("receiveData");
						getOnDataReceivedListener(BaseBluetoothActivity.this).onCharacteristicChanged(paraAddress, mReceiveData);
					}
				}
            } else if (action.equals("com.torritro.f.ch.ACTION_GATT_UPDATE_MTU")) {
                if (getOnMtuChangedListener(BaseBluetoothActivity.this) != null) {
                    final Bundle bundle = intent.getExtras();
                    // MTU updates need all three extras; the negotiated size and the status are
                    // passed to onMtuChanged unchanged.
                    if (null != bundle && bundle.containsKey("device") && bundle.containsKey("mtu")
                            && bundle.containsKey("status")) {
                        final BluetoothDevice mDevice = ((BluetoothDevice) (bundle.getParcelable("device")));
                        final int mtu = bundle.getInt("mtu");
                        final int status = bundle.getInt("status");
                        getOnMtuChangedListener(BaseBluetoothActivity.this).onMtuChanged(mDevice, mtu, status);
                    }
                }
            }
		}
	}
}
