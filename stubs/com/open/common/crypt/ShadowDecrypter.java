// Stand-in for the native part of the LeChange open SDK's play-info decrypter (libCommonSDK, not
// served here): Robolectric, the app's host, runs these in place of Decrypter's native methods
// (registered in src/test/resources/robolectric.properties); Decrypter's own Java code runs as is.
package com.open.common.crypt;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The decrypter: a play info as the platform hands it out (see the backend stand-in) is Base64 of
 * the play info's JSON encrypted with AES/ECB/PKCS5, keyed with the MD5 of the device's serial.
 * decryptIOTPlayInfo writes the plain bytes into the buffer and their count into result[0] and
 * answers 0; it answers 1 when the play info does not open with that key, 2 when the buffer is too
 * small, 3 for a handle it did not make.
 */
@Implements(Decrypter.class)
public class ShadowDecrypter {
    private static final AtomicLong handles = new AtomicLong();

    @Implementation
    protected static long createDecrypter(int convertedResult) {
        // convertedResult is ignored.
        return handles.incrementAndGet();
    }

    @Implementation
    protected static int destroyDecrypter(long handle) {
        // Nothing is freed: the handle still passes decryptIOTPlayInfo's check afterwards, and the
        // count only grows.
        return 0;
    }

    @Implementation
    protected static int decryptIOTPlayInfo(long handle, String strKey, String strExtUrl, String strGenCsRequest,
                                            byte[] bytesGenCsResponse, int[] arrayCsResult) {
        if (handle <= 0 || handle > handles.get()) {
            return 3;
        }
        byte[] plain;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                    MessageDigest.getInstance("MD5").digest(strKey.getBytes(StandardCharsets.UTF_8)), "AES"));
            plain = cipher.doFinal(Base64.getDecoder().decode(strGenCsRequest));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return 1;
        }
        if (plain.length > bytesGenCsResponse.length) {
            return 2;
        }
        System.arraycopy(plain, 0, bytesGenCsResponse, 0, plain.length);
        arrayCsResult[0] = plain.length;
        return 0;
    }
}
