package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Connection-state callback of the BLE services.
 */
public interface OnConnectListener {
    void onConnectionStateChange(BluetoothDevice device, int newState);
}
