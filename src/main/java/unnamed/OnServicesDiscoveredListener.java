package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Services-discovered callback of the BLE services.
 */
public interface OnServicesDiscoveredListener {
    void onServicesDiscovered(BluetoothDevice device, int status);
}
