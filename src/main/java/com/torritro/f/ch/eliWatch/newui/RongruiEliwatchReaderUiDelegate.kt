/*
 * Implements the Rongrui delegate, which adds per-port power handling when capabilities report
 * more than one antenna. With a single antenna, the power methods defer to the base delegate. With
 * several antennas, power inputs stay keyed by port, toggling antennas seeds defaults for new
 * ports, and saving writes each edited port into its own slot of the power array. The power-list
 * command and port labels are enabled only in the multi-antenna case. buildSavedRealtimeInfo
 * copies device-only fields from the source and takes every editable field from the base helpers.
 * configSpec fills ranges and option lists from shared constants.
 */
package com.torritro.f.ch.eliWatch.newui

import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderCapabilities
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderVendor
import com.torritro.f.ch.eliWatch.bean.EliwatchUiParam
import com.torritro.f.ch.eliWatch.bean.RongruiEliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.COMMON_Q_RANGE
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.COMMON_READ_CYCLE_RANGE
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.COMMON_READ_INTERVAL_RANGE
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.COMMON_READ_MODE_VALUES
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.RONGRUI_SESSION_OPTIONS
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegatesKt.TARGET_OPTIONS

/**
 * A stateless singleton, so one instance serves every screen.
 */
internal object RongruiEliwatchReaderUiDelegate : EliwatchReaderUiDelegate(EliwatchReaderVendor.RONGRUI) {

    // Rongrui 使用专属的实时信息对象保存。
    override fun buildSavedRealtimeInfo(
        source: EliWatchRealTimeInfo,
        state: EliwatchParamState
    ): EliWatchRealTimeInfo = RongruiEliWatchRealTimeInfo(
        userName = source.userName,
        deviceSN = source.deviceSN,
        readTagCycleSec = source.readTagCycleSec,
        readTagIntervalSec = source.readTagIntervalSec,
        workStatus = source.workStatus,
        mode = source.mode,
        wifiSsid = source.wifiSsid,
        wifiRssi = source.wifiRssi,
        deviceName = source.deviceName,
        cacheCount = source.cacheCount,
        syncEnabled = source.syncEnabled,
        syncStatus = source.syncStatus,
        antenna = antennaMask(source, state)?.toByte(),
        maxAntennaNum = source.getMaxAntennaNum(),
        rfPower = savedPowerArray(source, state),
        aband = bandType(source, state),
        aMaxFre = bandMax(source, state),
        aMinFre = bandMin(source, state),
        isPostReadTagList = source.isPostReadTagList(),
        qValue = qValue(source, state),
        session = sessionValue(source, state),
        target = targetValue(source, state)
    )

    /**
     * Clamps antennaCount to 1..8, e.g. 0 becomes 1 and 12 becomes 8. The inherited default
     * argument 0 therefore yields a one-antenna spec.
     */
    override fun configSpec(antennaCount: Int): EliwatchReaderConfigSpec = EliwatchReaderConfigSpec(
        vendor = EliwatchReaderVendor.RONGRUI,
        maxAntennaCount = antennaCount.coerceIn(1, 8),
        powerRange = vendor.presetPowerRange,
        bandOptions = EliWatchRealTimeInfo.BAND_OPTIONS,
        qRange = COMMON_Q_RANGE,
        sessionValues = RONGRUI_SESSION_OPTIONS.map { it.saveValue },
        targetValues = TARGET_OPTIONS.map { it.saveValue },
        profileValues = emptyList(),
        sessionOptionList = RONGRUI_SESSION_OPTIONS,
        targetOptionList = TARGET_OPTIONS,
        profileOptionList = emptyList(),
        readCycleRange = COMMON_READ_CYCLE_RANGE,
        readIntervalRange = COMMON_READ_INTERVAL_RANGE,
        readModeValues = COMMON_READ_MODE_VALUES,
        bandValueStyle = 4,
        sessionValueStyle = 5,
        targetValueStyle = 2,
        profileValueStyle = 3
    )

    override fun buildPowerInputs(
        capabilities: EliwatchReaderCapabilities,
        source: Map<Int, Int>
    ): Map<Int, String> {
        // Hidden power gives no inputs, whatever the antenna count.
        if (!capabilities.isVisible(EliwatchUiParam.POWER)) return emptyMap()
        // A single antenna collapses to port 1 with the first source value.
        if (capabilities.maxAntennaCount <= 1) return super.buildPowerInputs(capabilities, source)
        // Keeps every source port, including unselected ones, and only converts the values to
        // text.
        return source.mapValues { (_, value) -> value.toString() }
    }

    /**
     * Maps session codes 255, 254 and 253 to Auto labels. Any other code returns null.
     */
    override fun displaySessionFallback(session: Int): String? = when (session) {
        255 -> "Auto-1"
        254 -> "Auto-2"
        253 -> "Auto-3"
        else -> null
    }

    /**
     * Labels appear only when there is more than one port to tell apart.
     */
    override fun showPowerPortLabels(state: EliwatchParamState): Boolean = state.capabilities.maxAntennaCount > 1

    override fun visiblePowerInputs(state: EliwatchParamState): Map<Int, String> {
        if (state.capabilities.maxAntennaCount <= 1) return super.visiblePowerInputs(state)
        // Drops inputs for unselected ports, e.g. powers {1: "30", 2: "25"} with selection {2}
        // give {2: "25"}.
        return state.antennaPowers.filterKeys { it in state.selectedAntennas }
    }

    override fun toggleAntenna(state: EliwatchParamState): EliwatchParamState {
        // A single antenna resets the map to port 1 through the base rule.
        if (state.capabilities.maxAntennaCount <= 1) return super.toggleAntenna(state)
        val next = state.antennaPowers.toMutableMap()
        // putIfAbsent keeps values the user already typed. defaultPower reads the old state, so
        // powers {1: "30"} with selection {1, 2} become {1: "30", 2: "30"}.
        state.selectedAntennas.forEach { ant ->
            next.putIfAbsent(ant, defaultPower(state))
        }
        // 多天线时为新选中的天线补默认功率，并去掉未选中的端口。
        return state.copy(antennaPowers = next.filterKeys { it in state.selectedAntennas })
    }

    override fun savedPowerArray(source: EliWatchRealTimeInfo, state: EliwatchParamState): ByteArray {
        // Hidden power returns the device array unchanged.
        if (!state.capabilities.isVisible(EliwatchUiParam.POWER)) return source.getRfPower()
        // A single antenna writes one byte through the base rule.
        if (state.capabilities.maxAntennaCount <= 1) return super.savedPowerArray(source, state)
        // copyOf(8) pads a shorter device array with zeros and cuts a longer one, so slots 0..7
        // stand for ports 1..8.
        val next = source.getRfPower().copyOf(8)
        // Rongrui 支持按端口把输入值散写回数组对应槽位，其他天线位保持原值。
        visiblePowerInputs(state).forEach { (ant, value) ->
            value.toIntOrNull()?.let { next[ant - 1] = it.toByte() }
        }
        // Slots whose input does not parse as an integer keep the device value.
        return next
    }

    /**
     * Multi-antenna readers save power with the list command, matching the per-port array built
     * above.
     */
    override fun usePowerListCommand(state: EliwatchParamState): Boolean = state.capabilities.maxAntennaCount > 1
}
