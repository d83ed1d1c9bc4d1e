/*
 * Maps a realtime info record's sync state to a string resource id. An explicit status code from 0
 * to 3 takes priority. Otherwise the result falls back on the sync-enabled flag, and then on
 * whether the tag list was posted.
 */
package com.torritro.f.ch.eliWatch.newui;

import com.torritro.f.ch.R;
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class EliwatchSyncStatusTextKt {
    public static final int syncStatusTextRes(EliWatchRealTimeInfo eliWatchRealTimeInfo) {
        Intrinsics.checkNotNullParameter(eliWatchRealTimeInfo, "<this>");
        Integer syncStatus = eliWatchRealTimeInfo.getSyncStatus();
        if (syncStatus != null && syncStatus.intValue() == 0) {
            return R.string.eliwatch_sync_pending;
        }
        if (syncStatus != null && syncStatus.intValue() == 1) {
            return R.string.eliwatch_synced;
        }
        if (syncStatus != null && syncStatus.intValue() == 2) {
            return R.string.eliwatch_syncing;
        }
        if (syncStatus != null && syncStatus.intValue() == 3) {
            return R.string.eliwatch_sync_failed;
        }
        // Reached when the status is null or any value outside 0..3.
        Boolean syncEnabled = eliWatchRealTimeInfo.getSyncEnabled();
        if (Intrinsics.areEqual(syncEnabled, Boolean.TRUE)) {
            // Example: status null, sync enabled, and the tag list already posted gives synced
            // rather than enabled.
            return eliWatchRealTimeInfo.isPostReadTagList() ? R.string.eliwatch_synced : R.string.eliwatch_enabled;
        }
        if (Intrinsics.areEqual(syncEnabled, Boolean.FALSE)) {
            return R.string.eliwatch_disabled;
        }
        if (syncEnabled != null) {
            throw new NoWhenBranchMatchedException();
        }
        // With no status and no enabled flag, a posted tag list still reports synced, and anything
        // else reports disabled.
        return eliWatchRealTimeInfo.isPostReadTagList() ? R.string.eliwatch_synced : R.string.eliwatch_disabled;
    }
}
