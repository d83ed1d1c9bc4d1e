package unnamed;

/**
 * Listener type the BLE services accept in setOnDataAvailableListener; the services keep it
 * and call nothing on it.
 */
public interface OnDataAvailableListener {
}
