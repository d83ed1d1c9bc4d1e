/*
 * Validates and splits one large-file page. A 15-byte big-endian header holds version 2, a u16
 * list flag, int32 payload bytes and total items, and u16 group size and group count. The group
 * bytes follow the header. decodePage returns null when the header is short, the version differs
 * or the fields disagree. Otherwise it returns a page holding a copy of the bytes after the
 * header.
 */
package com.torritro.f.ch.eliWatch.utils;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class EliWatchLargeFilePayloadCodec {
    public static final int $stable = 0;
    public static final EliWatchLargeFilePayloadCodec INSTANCE;
    private static final int PAGE_METADATA_BYTES = 15;

    static {
        INSTANCE = new EliWatchLargeFilePayloadCodec();
    }

    private EliWatchLargeFilePayloadCodec() {
    }

    private final int ushort(byte[] bytes, int offset) {
        return ((bytes[offset] & 255) << 8) | (bytes[offset + 1] & 255);
    }

    private final int int32(byte[] bytes, int offset) {
        return ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8) | (bytes[offset + 3] & 255);
    }

    public final EliWatchLargeFilePage decodePage(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (!(data.length >= 15) || (data[0] & 255) != 2) {
            return null;
        }
        int listFlag = ushort(data, 1);
        int payloadBytes = int32(data, 3);
        int totalItems = int32(data, 7);
        int groupSize = ushort(data, 11);
        int groupCount = ushort(data, 13);
        // A set high bit makes an int32 negative and fails the first checks. groupCount must equal
        // the number of bytes after the header, e.g. a 40-byte page needs groupCount 25.
        if (!(payloadBytes >= 0 && totalItems >= 0 && totalItems <= payloadBytes && groupSize <= payloadBytes - totalItems && groupCount + PAGE_METADATA_BYTES == data.length)) {
            return null;
        }
        return new EliWatchLargeFilePage(listFlag, payloadBytes, totalItems, groupSize, ArraysKt.copyOfRange(data, PAGE_METADATA_BYTES, data.length));
    }
}
