/*
 * Calls BluetoothDevice.setPin(byte[]) by reflection with the PIN's default-charset bytes; any
 * failure, including a null pin, returns false.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Sets the PIN of a classic Bluetooth pairing through the hidden BluetoothDevice.setPin(byte[]).
 */
public class BluetoothPairUtils {

    public static boolean setPin(Class<? extends BluetoothDevice> deviceClass, BluetoothDevice device, String pin) {
        try {
            // getDeclaredMethod searches only deviceClass itself, so a class that does not declare
            // setPin gives false.
            Method setPin = deviceClass.getDeclaredMethod("setPin", byte[].class);
            return (Boolean) setPin.invoke(device, new Object[]{pin.getBytes()});
        } catch (Exception e) {
            return false;
        }
    }
}
