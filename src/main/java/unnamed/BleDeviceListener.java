/*
 * Implemented by screens to receive the bytes a connected device pushes.
 */
package unnamed;

/**
 * Data-received callback: the bytes a connected device sent, with its address.
 */
public interface BleDeviceListener {
    void onCharacteristicChanged(String address, byte[] data);
}
