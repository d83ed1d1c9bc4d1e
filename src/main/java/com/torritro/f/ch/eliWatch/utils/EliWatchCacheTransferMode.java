/*
 * Lists the two cache transfer modes. getEntries returns an entry list built once in the static
 * initializer from values(), in declaration order.
 */
package com.torritro.f.ch.eliWatch.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EliWatchCacheTransferMode {
    PAGED_0X07,
    STREAM_0X0E;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
