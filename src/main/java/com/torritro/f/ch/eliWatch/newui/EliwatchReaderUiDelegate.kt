/*
 * Turns the device's last-read realtime info and the user's edited EliwatchParamState into the
 * values a save command writes, with single-antenna defaults that vendor subclasses can override.
 * A subclass's buildSavedRealtimeInfo calls the field helpers here: antennaMask, the band trio,
 * savedPowerArray, qValue, sessionValue and targetValue. The antenna, power, Q, session and target
 * helpers use the edited value only when the matching UI parameter is visible, and otherwise fall
 * back to the device value. The band helpers fall back only when no band option matches the edited
 * name. Power inputs are a map from port number to text, and in the base behaviour only port 1
 * survives.
 */
package com.torritro.f.ch.eliWatch.newui

import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderCapabilities
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderVendor
import com.torritro.f.ch.eliWatch.bean.EliwatchUiParam

/**
 * The vendor's presetPowerRange is the last fallback in defaultPower.
 */
internal abstract class EliwatchReaderUiDelegate(val vendor: EliwatchReaderVendor) {

    // 构建保存命令使用的实时信息快照。
    abstract fun buildSavedRealtimeInfo(
        source: EliWatchRealTimeInfo,
        state: EliwatchParamState
    ): EliWatchRealTimeInfo

    // 按天线数生成厂商配置表，默认返回空配置。
    open fun configSpec(antennaCount: Int = 0): EliwatchReaderConfigSpec = EliwatchReaderConfigSpec()

    /**
     * Reads the antenna count from the info's capabilities and delegates to the Int overload, so a
     * subclass overriding only that overload changes both.
     */
    open fun configSpec(info: EliWatchRealTimeInfo): EliwatchReaderConfigSpec =
        configSpec(info.capabilities().maxAntennaCount)

    // 默认只保留一个功率输入，取第一个值，缺省为 0。
    open fun buildPowerInputs(
        capabilities: EliwatchReaderCapabilities,
        source: Map<Int, Int>
    ): Map<Int, String> {
        // Hidden power yields no inputs at all, not even port 1.
        if (!capabilities.isVisible(EliwatchUiParam.POWER)) return emptyMap()
        // Takes the first value in the map's iteration order; an empty source gives "0".
        return mapOf(1 to (source.values.firstOrNull() ?: 0).toString())
    }

    // 天线可见时按选中天线生成位掩码，否则沿用设备原值。
    fun antennaMask(
        source: EliWatchRealTimeInfo,
        state: EliwatchParamState
    ): Int? = if (!state.capabilities.isVisible(EliwatchUiParam.ANTENNA)) {
        // Reads the device byte as unsigned 0..255, so byte -1 becomes 255; a missing antenna
        // value stays null.
        source.getAntenna()?.toInt()?.and(0xFF)
    } else {
        // Sets bit (port - 1) for each selected port, e.g. ports {1, 3} give 0b101 = 5; an empty
        // selection gives 0.
        state.selectedAntennas.fold(0) { acc, ant -> acc or (1 shl (ant - 1)) }
    }

    // 频段字段的默认值只在界面未显式选择时回退到设备原值。
    fun bandMax(source: EliWatchRealTimeInfo, state: EliwatchParamState): ByteArray =
        byteArrayOf((selectedBand(state)?.maxFreIndex ?: source.getAMaxFre().firstOrNull()?.toInt()?.and(0xFF) ?: 0).toByte())

    /**
     * Same precedence as bandMax: the matched band option, then the device's first byte read
     * unsigned, then 0.
     */
    fun bandMin(source: EliWatchRealTimeInfo, state: EliwatchParamState): ByteArray =
        byteArrayOf((selectedBand(state)?.minFreIndex ?: source.getAMinFre().firstOrNull()?.toInt()?.and(0xFF) ?: 0).toByte())

    /**
     * Same precedence for the band type, falling back to the first byte of getAband_2().
     */
    fun bandType(source: EliWatchRealTimeInfo, state: EliwatchParamState): ByteArray =
        byteArrayOf((selectedBand(state)?.bandType ?: source.getAband_2().firstOrNull()?.toInt()?.and(0xFF) ?: 0).toByte())

    // 默认功率依次取已有输入、配置上限、厂商预设上限。
    fun defaultPower(state: EliwatchParamState): String =
        state.antennaPowers.values.firstOrNull().orEmpty().ifBlank { state.configSpec?.powerRange?.max?.takeIf { it > 0 }?.toString().orEmpty() }
            .ifBlank { vendor.presetPowerRange.max.toString() }

    // 去除可见功率输入两端的空白。
    fun normalizedPowerInputs(state: EliwatchParamState): Map<Int, String> =
        visiblePowerInputs(state).mapValues { (_, value) -> value.trim() }

    /**
     * Open so a vendor can write one byte per port instead of a single value.
     */
    open fun savedPowerArray(source: EliWatchRealTimeInfo, state: EliwatchParamState): ByteArray {
        // Hidden power passes the device's own array through unchanged.
        if (!state.capabilities.isVisible(EliwatchUiParam.POWER)) return source.getRfPower()
        // 只把第一个可见功率输入写成单字节数组，无效时沿用设备原值的首字节。
        val value = visiblePowerInputs(state).values.firstOrNull()?.toIntOrNull()
            ?: source.getRfPower().firstOrNull()?.toInt()?.and(0xFF)
            ?: 0
        // toByte keeps the low 8 bits, so an input of 300 is stored as 44.
        return byteArrayOf(value.toByte())
    }

    // 默认只保留端口 1 的默认功率。
    open fun toggleAntenna(state: EliwatchParamState): EliwatchParamState = state.copy(antennaPowers = mapOf(1 to defaultPower(state)))

    // 默认只取第一个功率输入，作为端口 1。
    open fun visiblePowerInputs(state: EliwatchParamState): Map<Int, String> =
        state.antennaPowers.entries.firstOrNull()?.let { mapOf(1 to it.value) }.orEmpty()

    // Q 值可见时优先使用当前输入，无法解析或隐藏时沿用设备原值。
    fun qValue(source: EliWatchRealTimeInfo, state: EliwatchParamState): Int? =
        if (state.capabilities.isVisible(EliwatchUiParam.Q_VALUE)) state.q.toIntOrNull() ?: source.getQValue()
        else source.getQValue()

    // session 可见时写入当前选中的保存值，否则沿用设备原值。
    fun sessionValue(source: EliWatchRealTimeInfo, state: EliwatchParamState): Int? =
        if (state.capabilities.isVisible(EliwatchUiParam.SESSION)) state.sessionSaveValue()
        else source.getSession()

    /**
     * Same visible-or-device rule as sessionValue, using targetSaveValue().
     */
    fun targetValue(source: EliWatchRealTimeInfo, state: EliwatchParamState): Int? =
        if (state.capabilities.isVisible(EliwatchUiParam.TARGET)) state.targetSaveValue()
        else source.getTarget()

    // 按名称查找当前选中的频段，配置未提供时使用默认频段列表。
    fun selectedBand(state: EliwatchParamState): EliWatchRealTimeInfo.BandOption? =
        (state.configSpec?.bandOptions ?: EliWatchRealTimeInfo.BAND_OPTIONS).firstOrNull { it.name == state.band }

    /**
     * The base delegate offers no label for any session code.
     */
    open fun displaySessionFallback(session: Int): String? = null

    /**
     * False keeps the single-value power command; vendors with several ports can switch.
     */
    open fun usePowerListCommand(state: EliwatchParamState): Boolean = false

    /**
     * Port labels are hidden by default because only port 1 is edited.
     */
    open fun showPowerPortLabels(state: EliwatchParamState): Boolean = false
}
