package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Scan callback of the BLE services: each found device with its signal strength and raw
 * advertisement, and the start and the end of a scan.
 */
public interface OnLeScanListener {
    void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onLeScanStarted();

    void onLeScanStoped();
}
