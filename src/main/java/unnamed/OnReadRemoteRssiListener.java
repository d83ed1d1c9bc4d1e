package unnamed;

/**
 * Listener type the BLE services accept for remote RSSI reads; the services keep it and call
 * nothing on it.
 */
public interface OnReadRemoteRssiListener {
}
