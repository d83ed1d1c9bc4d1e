/*
 * Holds shared Bluetooth UUID constants, each a 16-bit short value expanded into the standard
 * Bluetooth base UUID form (xxxx-0000-1000-8000-00805f9b34fb) and wrapped as a ParcelUuid. The
 * constants come in three runs of six, set apart by blank lines, and are reached statically by
 * other code.
 */
package com.smart.ble.model.bluetooth;

import android.os.ParcelUuid;

/**
 * The class is abstract and declares only static fields, so its constants are read through the
 * class name and no instance is ever needed.
 */
public abstract class CommonBluetoothUuid extends BluetoothUuidBase {
    //uuids
    public static final ParcelUuid uuid6958 = ParcelUuid.fromString("00006958-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidFff0 = ParcelUuid.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidFf00 = ParcelUuid.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidFee7 = ParcelUuid.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidA00a = ParcelUuid.fromString("0000a00a-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidA002 = ParcelUuid.fromString("0000a002-0000-1000-8000-00805f9b34fb");

	/**
	 * Second run of six, with one constant per entry of the first run in the same order.
	 */
	public static final ParcelUuid uuidFff1 = ParcelUuid.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidFf01 = ParcelUuid.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidFec8 = ParcelUuid.fromString("0000fec8-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidFed8 = ParcelUuid.fromString("0000fed8-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidB002 = ParcelUuid.fromString("0000b002-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidC305 = ParcelUuid.fromString("0000c305-0000-1000-8000-00805f9b34fb");

	/**
	 * Third run of six, in the same order as the two runs above.
	 */
	public static final ParcelUuid uuidFff2 = ParcelUuid.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidFf02 = ParcelUuid.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidFed5 = ParcelUuid.fromString("0000fed5-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidFed7 = ParcelUuid.fromString("0000fed7-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidB003 = ParcelUuid.fromString("0000b003-0000-1000-8000-00805f9b34fb");
	public static final ParcelUuid uuidC304 = ParcelUuid.fromString("0000c304-0000-1000-8000-00805f9b34fb");

  }
