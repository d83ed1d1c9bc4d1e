/*
 * Holds a shared instance field; disconnect has an empty body and close only calls it.
 */
package unnamed;

/**
 * The legacy BLE connection holder. Nothing in this build creates one, so {@link #instance}
 * stays null and callers skip their disconnect.
 */
public class BleController {
    public static BleController instance;

    public void disconnect() {
    }

    public void close() {
        disconnect();
    }
}
