/*
 * Holds the log tag used by the GATT command queue.
 */
package unnamed;

/**
 * Settings of the BLE GATT command queue.
 */
public class BleQueueConfig {
    public static final String TAG = "BleGattCommandQueue";
}
