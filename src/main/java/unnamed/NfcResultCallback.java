/*
 * Receives the outcome of one tag exchange: a result with its fields, or a failure text.
 */
package unnamed;

/**
 * Result of an NFC tag operation: success flag and the values read, or the failure message.
 */
public interface NfcResultCallback {
    void onResult(boolean status, String... data);

    void onFailed(String msg);
}
