/*
 * Declares request codes, message identifiers and a log tag on a BaseFragment subclass, and
 * defines no methods of its own.
 */
package com.torritro.f.ch.bleLogger.main.fragment;

import com.torritro.f.ch.view.base.BaseFragment;

public class StopFragment extends BaseFragment {

	public static final int ACCESS_FINE_LOCATION_REQUEST_CODE = 10;
	public static final int ACCESS_BLUETOOTH_REQUEST_CODE = 11;
	public static final int REQUEST_ENABLE_BT = 20;
	public static final int REQUEST_CODE_LOCATION_SETTINGS = 30;

	/**
	 * The UI message uses 0, device events use 101 to 105 and rescan uses 211, so no two share a
	 * value.
	 */
	private static final int MESSAGE_UPDATE_UI = 0;
	private static final int DEVICE_CONNECTED = 101;
	private static final int DEVICE_DISCONNECTED = 102;
	private static final int RECEIVE_READ_CONFIG_DATA = 103;
	private static final int RECEIVE_READ_STATISTICS_DATA = 104;
	private static final int DEVICE_SERVICES_DISCOVERED = 105;
	private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
	private static final int MESSAGE_RESCAN = 211;

	/**
	 * Taken from the runtime class, so a subclass instance logs under its own simple name.
	 */
	protected final String LOG_TAG = this.getClass().getSimpleName();
	
}
