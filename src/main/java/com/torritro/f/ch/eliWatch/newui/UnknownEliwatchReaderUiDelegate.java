/*
 * Delegate used when the reader vendor is unknown; it passes saved realtime info through
 * unchanged.
 */
package com.torritro.f.ch.eliWatch.newui;

import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo;
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderVendor;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownEliwatchReaderUiDelegate extends EliwatchReaderUiDelegate {
    public static final UnknownEliwatchReaderUiDelegate INSTANCE = new UnknownEliwatchReaderUiDelegate();
    public static final int $stable = 0;

    private UnknownEliwatchReaderUiDelegate() {
        super(EliwatchReaderVendor.UNKNOWN);
    }

    /**
     * Returns the same source instance, so any edits held in the parameter state are not applied
     * to what gets saved.
     */
    @Override
    public EliWatchRealTimeInfo buildSavedRealtimeInfo(EliWatchRealTimeInfo source, EliwatchParamState state) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(state, "state");
        return source;
    }
}
