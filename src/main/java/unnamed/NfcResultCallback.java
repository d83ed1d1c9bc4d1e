package unnamed;

/**
 * Result of an NFC tag operation: success flag and the values read.
 */
public interface NfcResultCallback {
    void onResult(boolean status, String... data);
}
