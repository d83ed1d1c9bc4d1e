/*
 * Decrypts a video device's play info through the native Decrypter. Each call gets its own
 * decrypter, initialised, used once and released, so calls share no state.
 */
package unnamed;

import com.open.common.crypt.Decrypter;

/**
 * Decrypts the play info of a video device with the native decrypter.
 */
public class CryptoUtil {

    /**
     * Decrypts {@code playInfo} with {@code key} and {@code extUrl}; the plain bytes go into
     * {@code out} and their count into {@code outLength[0]}. Returns the decrypter's result code.
     */
    public static int decryptPlayInfo(String playInfo, String key, String extUrl, byte[] out, int[] outLength) {
        Decrypter decrypter = new Decrypter();
        decrypter.init(0);
        try {
            return decrypter.decryptInfo(key, extUrl, playInfo, out, outLength);
        } finally {
            // In finally, so the native decrypter is released even if decryptInfo throws.
            decrypter.release();
        }
    }
}
