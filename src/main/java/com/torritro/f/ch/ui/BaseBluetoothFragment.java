/*
 * Fragment version of the Bluetooth base screen: it binds to the Bluetooth service through its
 * host activity, relays the service's broadcasts to the subclass, and unbinds on destroy. onCreate
 * takes the binding token, builds the BluetoothOpts receiver and casts the fragment to the five
 * listener interfaces. Registration follows the fragment's start and stop: onStart registers the
 * receiver on the host activity for ten actions and onStop unregisters it. When the service
 * connects, its instance goes into the static BleConnectionManager.service and
 * retrieveConnectedDevices runs; BluetoothOpts.onReceive unpacks each broadcast's extras and calls
 * the matching listener.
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

import java.lang.ref.WeakReference;

import unnamed.BleConnectionManager;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.Fragment;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

/**
 * 蓝牙类型Fragment的顶级抽象父类，负责绑定/解绑蓝牙服务；
 * 接收蓝牙服务传入的相关操作（蓝牙扫描、连接、服务发现、读写特征值）的回应信息
 *
 */
public abstract class BaseBluetoothFragment extends Fragment implements ServiceConnection {

	private static final String TAG = "BaseBluetoothActivity";

	/**
	 * Binding token from onCreate; onDestroy unbinds it and then clears it.
	 */
	private BleConnectionManager.ServiceToken mToken;
	/**
	 * Registered on the host activity rather than on the fragment, because receiver registration
	 * needs a Context.
	 */
	private BluetoothOpts mBluetoothOpts;

	/**
	 * All five listener fields refer to this fragment after onCreate; the receiver reads them
	 * through the static getters and skips any listener that is null.
	 */
	private OnLeScanListener mLeScanListener;
	private OnConnectListener mConnectStateChangeListener;
	private OnServicesDiscoveredListener mOnServicesDiscoveredListener;
	private BleDeviceListener mOnDataReceivedListener;
	private OnMtuChangedListener onMtuChangedListener;


	/**
	 * Static accessors used by the inner receiver; each returns null until onCreate has run.
	 */
	public static OnConnectListener getConnectStateChangeListener(BaseBluetoothFragment fragment) {
		return fragment.mConnectStateChangeListener;
	}

	public static OnLeScanListener getLeScanListener(BaseBluetoothFragment fragment) {
		return fragment.mLeScanListener;
	}

	public static BleDeviceListener getOnDataReceivedListener(BaseBluetoothFragment fragment) {
		return fragment.mOnDataReceivedListener;
	}

	public static OnServicesDiscoveredListener getOnServicesDiscoveredListener(BaseBluetoothFragment fragment) {
		return fragment.mOnServicesDiscoveredListener;
	}

	public static OnMtuChangedListener getOnMtuChangedListener(BaseBluetoothFragment fragment){
		return fragment.onMtuChangedListener;
	}




	/**
	 * 当fragment创建的时候会调用该方法，必须调用父类的onCreate方法<br>
	 * 1.绑定蓝牙服务<br>
	 * 2.初始化广播监听<br>
	 * 3.初始化接口
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Binds through the host activity's context, with the fragment as the ServiceConnection;
		// getActivity() is non-null here because a fragment is attached by the time onCreate runs.
		mToken = BleConnectionManager.bind(getActivity(), this);
		mBluetoothOpts = new BluetoothOpts(this);

		// The concrete fragment must implement all five listener interfaces; if one is missing,
		// its cast throws ClassCastException.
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
		// Unbinds at most once; the cleared token makes a repeated call skip this block.
		if (mToken != null) {
			BleConnectionManager.unbind(mToken);
			mToken = null;
		}
		// onStop has normally unregistered the receiver already, and in that case
		// unregisterReceiver throws IllegalArgumentException; the catch logs it so onDestroy
		// completes.
		try {
			if (mBluetoothOpts != null) {
				getActivity().unregisterReceiver(mBluetoothOpts);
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
	public void onStop() {
		// Unregisters before super.onStop, pairing with the registration in onStart; broadcasts
		// sent while the fragment is stopped are not delivered to it.
		getActivity().unregisterReceiver(mBluetoothOpts);
		super.onStop();
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		AppLogger.i(TAG, "onServiceConnected called," + "connected to "	+ name.getShortClassName());
		// Assumes an in-process LocalBinder; the service goes into a static field shared across
		// screens before the subclass is asked to read connected devices.
		BleConnectionManager.service = ((SmartBluetoothService.LocalBinder) service).getService();
		retrieveConnectedDevices();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Clears the shared reference when the connection is lost; only a new onServiceConnected
		// sets it again.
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

		// Only warns; the registration below goes ahead even without BLE support.
		if (!BluetoothSupportChecker.isBleSupported(getActivity())) {
			Toast.makeText(getActivity(), "Your Phone don't support ble!", Toast.LENGTH_SHORT).show();
		}

		// There is no registered flag here, so each onStart registers anew and relies on onStop
		// having unregistered. The actions must match the branches in BluetoothOpts.onReceive.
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
		// The flagged overload exists only from API 33; RECEIVER_NOT_EXPORTED keeps out broadcasts
		// from other apps. Older versions register through ContextCompat, which guards the
		// receiver with the app's signature permission declared in the manifest.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getActivity().registerReceiver(mBluetoothOpts, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			ContextCompat.registerReceiver(getActivity(), mBluetoothOpts, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}
	}

	/**
	 * 蓝牙服务连接成功后调用，用于获取已连接的设备
	 */
	public abstract void retrieveConnectedDevices();

    /**
	 * 蓝牙操作的广播监听 <br>
	 * 对接口进行封装回调给具体的fragment实现
	 */
	public final class BluetoothOpts extends BroadcastReceiver {

		/**
		 * Weak reference to the fragment; if it has been cleared, onReceive logs and returns
		 * without dispatching.
		 */
		private final WeakReference<BaseBluetoothFragment> mReference;

		public BluetoothOpts(BaseBluetoothFragment fragment) {
			mReference = new WeakReference<BaseBluetoothFragment>(fragment);
		}

		@Override
		public void onReceive(Context context, final Intent intent) {
			// Dispatch matches the action against the strings registered in onStart and fetches
			// listeners from the enclosing fragment through the static getters; a branch forwards
			// only when its listener is non-null and all the extras it reads are present.
			final String action = intent.getAction();
            BaseBluetoothFragment runInActivity = mReference.get();
            if (runInActivity == null) {
                AppLogger.e("BaseBluetoothActivity", "Weak Reference is null");
                return;
            }
			if (action.equals("com.torritro.f.ch.ACTION_SCAN_STARTED")) {
				if (getLeScanListener(BaseBluetoothFragment.this) != null) {
					getLeScanListener(BaseBluetoothFragment.this).onLeScanStarted();
				}
			} else if (action.equals("com.torritro.f.ch.ACTION_SCAN_FIND_DEVICE")) {
				if (getLeScanListener(BaseBluetoothFragment.this) != null) {
					final Bundle bundle = intent.getExtras();
					// All three extras are required; the check keeps getInt from defaulting a
					// missing rssi to 0.
					if (null != bundle && bundle.containsKey("device") && bundle.containsKey("rssi") && bundle.containsKey("scanRecord")) {
						final BluetoothDevice mDevice = ((BluetoothDevice) (bundle.getParcelable("device")));
						final int mRssi = bundle.getInt("rssi");
						final byte[] mScanRecord = bundle.getByteArray("scanRecord");
						getLeScanListener(BaseBluetoothFragment.this).onLeScan(mDevice, mRssi, mScanRecord);
					}
				}
			} else if (action.equals("com.torritro.f.ch.ACTION_SCAN_FINISHED")) {
				if (getLeScanListener(BaseBluetoothFragment.this) != null) {
					getLeScanListener(BaseBluetoothFragment.this).onLeScanStoped();
				}
			}else if (action.equals("com.torritro.f.ch.ACTION_GATT_CONNECTED") ||
					action.equals("com.torritro.f.ch.ACTION_GATT_DISCONNECTED") ||
					action.equals("com.torritro.f.ch.ACTION_GATT_CONNECTING") ||
					action.equals("com.torritro.f.ch.ACTION_GATT_DISCONNECTING")) {
				// One callback serves the four connection-state actions; only the device and
				// status reach the listener, not the action itself.
				if (getConnectStateChangeListener(BaseBluetoothFragment.this) != null) {
					final Bundle bundle = intent.getExtras();
					if (null != bundle && bundle.containsKey("device")
							&& bundle.containsKey("status")) {
						final BluetoothDevice mDevice = ((BluetoothDevice) (bundle.getParcelable("device")));
						final int mStatus = bundle.getInt("status");
						getConnectStateChangeListener(BaseBluetoothFragment.this).onConnectionStateChange(mDevice, mStatus);
					}
				}
			}else if (action.equals("com.torritro.f.ch.ACTION_GATT_SERVICES_DISCOVERED")) {
				if (getOnServicesDiscoveredListener(BaseBluetoothFragment.this) != null) {
					final Bundle bundle = intent.getExtras();
					if (null != bundle && bundle.containsKey("device") && bundle.containsKey("status")) {
						final BluetoothDevice mDevice = ((BluetoothDevice) (bundle.getParcelable("device")));
						final int mStatus = bundle.getInt("status");
						getOnServicesDiscoveredListener(BaseBluetoothFragment.this).onServicesDiscovered(mDevice, mStatus);
					}
				}
			}else if (action.equals("com.torritro.f.ch.ACTION_DATA_AVAILABLE")) {
				if (getOnDataReceivedListener(BaseBluetoothFragment.this) != null) {
					final Bundle bundle = intent.getExtras();
					// Data is identified by the address string and the raw receiveData bytes, with
					// no BluetoothDevice attached.
					if (null != bundle && bundle.containsKey("address") && bundle.containsKey("receiveData")) {
						final String paraAddress = bundle.getString("address");
						final byte[] mReceiveData = bundle.getByteArray("receiveData");
						getOnDataReceivedListener(BaseBluetoothFragment.this).onCharacteristicChanged(paraAddress, mReceiveData);
					}
				}
			} else if (action.equals("com.torritro.f.ch.ACTION_GATT_UPDATE_MTU")) {
				if (getOnMtuChangedListener(BaseBluetoothFragment.this) != null) {
					final Bundle bundle = intent.getExtras();
					// The mtu and status values pass to onMtuChanged unchanged; a broadcast
					// lacking any of the three extras is ignored.
					if (null != bundle && bundle.containsKey("device") && bundle.containsKey("mtu")
							&& bundle.containsKey("status")) {
						final BluetoothDevice mDevice = ((BluetoothDevice) (bundle.getParcelable("device")));
						final int mtu = bundle.getInt("mtu");
						final int status = bundle.getInt("status");
						getOnMtuChangedListener(BaseBluetoothFragment.this).onMtuChanged(mDevice, mtu, status);
					}
				}
			}
		}
	}
}
