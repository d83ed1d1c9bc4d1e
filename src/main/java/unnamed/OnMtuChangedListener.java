package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * MTU callback of the BLE services.
 */
public interface OnMtuChangedListener {
    void onMtuChanged(BluetoothDevice device, int mtu, int status);
}
