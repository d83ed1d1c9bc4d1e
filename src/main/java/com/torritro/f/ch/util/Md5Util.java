/*
 * Hashes a string with MD5 and returns it as hex text.
 */
package com.torritro.f.ch.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具类
 */
public class Md5Util {

    /**
     * 32位小写 MD5
     */
    public static String md5Decode32(String content) {
        try {
            // The text is encoded as UTF-8 first, so non-ASCII input hashes the same on every
            // platform.
            byte[] hash = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking with 0xFF stops negative bytes from sign-extending; byte -1 becomes
                // "ff", and %02x pads small values such as 5 to "05", so the output is always 32
                // characters.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch is not expected to run.
            throw new RuntimeException("MD5 should be supported", e);
        }
    }
}
