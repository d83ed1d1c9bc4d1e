/*
 * Pads a 10-character GUID with ten leading zeros for searching, e.g. "1234567890" becomes
 * "00000000001234567890", and strips the zeros for display.
 */
package com.torritro.f.ch.util;

/**
 * Guid相关util
 */
public class GuidUtil {
    public static final String GUID_LENGTH_10 = "0000000000";

    public static String getGuidToSearch(String guid) {
        if (guid.length() == 10) {
            return GUID_LENGTH_10 + guid;
        }

        return guid;
    }

    public static String getGuidToShow(String guid) {
        if (guid.startsWith(GUID_LENGTH_10)) {
            // replace drops every run of ten zeros, not only the leading one.
            return guid.replace(GUID_LENGTH_10, "");
        }

        return guid;
    }
}
