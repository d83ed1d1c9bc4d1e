/*
 * Holds constants shared by the reader UI delegates: numeric ranges, read-mode values, and
 * labelled option lists for target, session, profile and band choices. Fields are package-private,
 * so only code in this package reads them.
 */
package com.torritro.f.ch.eliWatch.newui;

import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo;
import com.torritro.f.ch.eliWatch.bean.EliwatchIntRange;
import com.torritro.f.ch.eliWatch.bean.EliwatchValueOption;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EliwatchReaderUiDelegatesKt {
    static final EliwatchIntRange COMMON_READ_CYCLE_RANGE = new EliwatchIntRange(1, 3600, 1);
    static final EliwatchIntRange COMMON_READ_INTERVAL_RANGE = new EliwatchIntRange(1, 86400, 1);
    /**
     * Read modes are bare integers without labels, unlike the option lists below.
     */
    static final List<Integer> COMMON_READ_MODE_VALUES = CollectionsKt.listOf(new Integer[]{0, 1, 2});
    static final EliwatchIntRange COMMON_Q_RANGE = new EliwatchIntRange(0, 15, 1);
    /**
     * For the target, Dongji session and Dongji profile lists, each option's value equals its list
     * index.
     */
    static final List<EliwatchValueOption> TARGET_OPTIONS = CollectionsKt.listOf(new EliwatchValueOption[]{new EliwatchValueOption(0, "A"), new EliwatchValueOption(1, "B")});
    static final List<EliwatchValueOption> DONGJI_SESSION_OPTIONS = CollectionsKt.listOf(new EliwatchValueOption[]{new EliwatchValueOption(0, "S0"), new EliwatchValueOption(1, "S1"), new EliwatchValueOption(2, "S2"), new EliwatchValueOption(3, "S3")});
    static final List<EliwatchValueOption> DONGJI_PROFILE_OPTIONS = CollectionsKt.listOf(new EliwatchValueOption[]{new EliwatchValueOption(0, "P0"), new EliwatchValueOption(1, "P1"), new EliwatchValueOption(2, "P2"), new EliwatchValueOption(3, "P3"), new EliwatchValueOption(4, "P4"), new EliwatchValueOption(5, "P5")});
    /**
     * After S0 to S3 come values 255, 254 and 253, in descending order. From index 4 on, value and
     * list index differ, so lookups must search by value rather than index.
     */
    static final List<EliwatchValueOption> RONGRUI_SESSION_OPTIONS = CollectionsKt.listOf(new EliwatchValueOption[]{new EliwatchValueOption(0, "S0"), new EliwatchValueOption(1, "S1"), new EliwatchValueOption(2, "S2"), new EliwatchValueOption(3, "S3"), new EliwatchValueOption(255, "Auto-1"), new EliwatchValueOption(254, "Auto-2"), new EliwatchValueOption(253, "Auto-3")});
    /**
     * The three bands differ only in name and second argument (0, 1, 2). The other four arguments
     * are zero in every entry.
     */
    static final List<EliWatchRealTimeInfo.BandOption> DONGJI_BANDS = CollectionsKt.listOf(new EliWatchRealTimeInfo.BandOption[]{new EliWatchRealTimeInfo.BandOption("FCC", 0, 0, 0, 0.0d, 0.0d), new EliWatchRealTimeInfo.BandOption("ETSI", 1, 0, 0, 0.0d, 0.0d), new EliWatchRealTimeInfo.BandOption("CHN", 2, 0, 0, 0.0d, 0.0d)});
}
