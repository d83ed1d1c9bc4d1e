/*
 * Holds the DONGJI-specific overrides of EliwatchReaderUiDelegate: how edited parameter state is
 * merged into a saved DongjiEliWatchRealTimeInfo, which config spec drives the settings form, and
 * how the antenna selection is normalised. The object keeps no state of its own and works only on
 * the values passed in.
 */
package com.torritro.f.ch.eliWatch.newui

import com.torritro.f.ch.eliWatch.bean.DongjiEliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderVendor
import com.torritro.f.ch.eliWatch.bean.EliwatchUiParam
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.COMMON_Q_RANGE
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.COMMON_READ_CYCLE_RANGE
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.COMMON_READ_INTERVAL_RANGE
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.COMMON_READ_MODE_VALUES
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.DONGJI_BANDS
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.DONGJI_PROFILE_OPTIONS
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.DONGJI_SESSION_OPTIONS
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.TARGET_OPTIONS

internal object DongjiEliwatchReaderUiDelegate : EliwatchReaderUiDelegate(
    EliwatchReaderVendor.DONGJI
) {
    /**
     * Builds the record to save. Identity, Wi-Fi, cache and sync fields are copied from source
     * unchanged, while antenna, power, band, Q, session and target come from helpers that take
     * both source and the edited state.
     */
    override fun buildSavedRealtimeInfo(
        source: EliWatchRealTimeInfo,
        state: EliwatchParamState
    ): EliWatchRealTimeInfo {
        return DongjiEliWatchRealTimeInfo(
            source.userName,
            source.deviceSN,
            source.readTagCycleSec,
            source.readTagIntervalSec,
            source.workStatus,
            source.mode,
            source.wifiSsid,
            source.wifiRssi,
            source.deviceName,
            source.cacheCount,
            source.syncEnabled,
            source.syncStatus,
            // 未选择天线时默认使用天线 1
            (antennaMask(source, state) ?: 1).toByte(),
            savedPowerArray(source, state),
            bandType(source, state),
            bandMax(source, state),
            bandMin(source, state),
            qValue(source, state),
            sessionValue(source, state),
            targetValue(source, state),
            if (state.capabilities.isVisible(EliwatchUiParam.PROFILE)) {
                // The edited profile is used only while the PROFILE control is visible; otherwise
                // the source's stored profile is kept, so a hidden field cannot overwrite it.
                state.profileSaveValue()
            } else {
                source.getProfile()
            }
        )
    }

    /**
     * The spec is assembled from shared tables, and each saved-value list is mapped from the
     * option list passed after it, so the two stay in step.
     */
    override fun configSpec(value: Int): EliwatchReaderConfigSpec = EliwatchReaderConfigSpec(
        vendor,
        1,
        vendor.presetPowerRange,
        DONGJI_BANDS,
        COMMON_Q_RANGE,
        DONGJI_SESSION_OPTIONS.map { it.saveValue },
        TARGET_OPTIONS.map { it.saveValue },
        DONGJI_PROFILE_OPTIONS.map { it.saveValue },
        DONGJI_SESSION_OPTIONS,
        TARGET_OPTIONS,
        DONGJI_PROFILE_OPTIONS,
        COMMON_READ_CYCLE_RANGE,
        COMMON_READ_INTERVAL_RANGE,
        COMMON_READ_MODE_VALUES,
        4,
        1,
        2,
        3
    )

    /**
     * Does not flip anything: an empty selection becomes {1} and a non-empty one is kept. The
     * power map is always reset to a single entry for antenna 1 at its default power.
     */
    override fun toggleAntenna(state: EliwatchParamState): EliwatchParamState {
        val selected = state.selectedAntennas.ifEmpty { setOf(1) }
        return state.copy(
            selectedAntennas = selected,
            antennaPowers = mapOf(1 to defaultPower(state))
        )
    }
}
