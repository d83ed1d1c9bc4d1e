/*
 * Chooses the per-vendor UI delegate singleton for a reader. It can start from a parameter state's
 * capabilities, from a realtime info record, or from the vendor directly. Each entry point funnels
 * into forVendor, and configSpecForInfo then asks the chosen delegate to build a config spec from
 * that same info.
 */
package com.torritro.f.ch.eliWatch.newui;

import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo;
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec;
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderVendor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class EliwatchReaderUiDelegates {
    public static final EliwatchReaderUiDelegates INSTANCE = new EliwatchReaderUiDelegates();
    public static final int $stable = 0;

    private EliwatchReaderUiDelegates() {
    }

    public final EliwatchReaderUiDelegate forState(EliwatchParamState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return forVendor(state.getCapabilities().getVendor());
    }

    public final EliwatchReaderUiDelegate forInfo(EliWatchRealTimeInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return forVendor(info.getReaderVendor());
    }

    public final EliwatchReaderConfigSpec configSpecForInfo(EliWatchRealTimeInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // The same info object both selects the delegate and is passed to its configSpec.
        return forInfo(info).configSpec(info);
    }

    public final EliwatchReaderUiDelegate forVendor(EliwatchReaderVendor vendor) {
        Intrinsics.checkNotNullParameter(vendor, "vendor");
        // Each vendor constant maps to one singleton. A constant added without a case reaches
        // default and throws NoWhenBranchMatchedException.
        switch (vendor) {
            case DONGJI:
                return DongjiEliwatchReaderUiDelegate.INSTANCE;
            case RONGRUI:
                return RongruiEliwatchReaderUiDelegate.INSTANCE;
            case UNKNOWN:
                return UnknownEliwatchReaderUiDelegate.INSTANCE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
