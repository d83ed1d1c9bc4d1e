/*
 * Holds the reader parameter screen's values as an immutable snapshot and derives from them the
 * choice lists and the integers to save. Each option list comes from the config spec when one is
 * present, and from built-in defaults otherwise. The display lists map those options to text, and
 * the save methods look the current text back up to its integer.
 */
package com.torritro.f.ch.eliWatch.newui

import com.torritro.f.ch.R
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderCapabilities
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec
import com.torritro.f.ch.eliWatch.bean.EliwatchValueOption

data class EliwatchParamState(
    val deviceName: String = "",
    val onlineTextRes: Int = R.string.eliwatch_online,
    val vendorText: String = "",
    val capabilities: EliwatchReaderCapabilities = EliwatchReaderCapabilities(),
    val configSpec: EliwatchReaderConfigSpec? = null,
    val selectedAntennas: Set<Int> = emptySet(),
    val antennaPowers: Map<Int, String> = emptyMap(),
    val band: String = "",
    val q: String = "",
    val session: String = "",
    val target: String = "A",
    val profile: String = ""
) {
    val bandOptions: List<String>
        get() = (configSpec?.bandOptions ?: EliWatchRealTimeInfo.BAND_OPTIONS).map { it.name }

    val profileOptions: List<String>
        get() = profileValueOptions.map { it.displayValue }

    /**
     * Without a spec, each default label is paired with its index, so "P2" saves as 2.
     */
    val profileValueOptions: List<EliwatchValueOption>
        get() = configSpec?.profileOptions() ?: listOf("P0", "P1", "P2", "P3").mapIndexed { index, value ->
            EliwatchValueOption(index, value)
        }

    val sessionOptions: List<String>
        get() = sessionValueOptions.map { it.displayValue }

    val sessionValueOptions: List<EliwatchValueOption>
        get() = configSpec?.sessionOptions() ?: (0..3).map { value -> EliwatchValueOption(value, "S$value") }

    val targetOptions: List<String>
        get() = targetValueOptions.map { it.displayValue }

    /**
     * The default target "A" matches option 0 here, so a fresh state saves target 0.
     */
    val targetValueOptions: List<EliwatchValueOption>
        get() = configSpec?.targetOptions() ?: listOf(
            EliwatchValueOption(0, "A"),
            EliwatchValueOption(1, "B")
        )

    /**
     * Empty when there is no spec or the spec has no Q range, since no default range exists.
     */
    val qOptions: List<Int>
        get() = configSpec?.qRange?.values() ?: emptyList()

    /**
     * Recomputed on every read through the delegate chosen for this state.
     */
    val powerInputs: Map<Int, String>
        get() = EliwatchReaderUiDelegates.INSTANCE.forState(this).visiblePowerInputs(this)

    /**
     * Returns 0 when the current text matches no option, as with the default empty profile.
     */
    fun profileSaveValue(): Int {
        return profileValueOptions.firstOrNull { it.displayValue == profile }?.saveValue ?: 0
    }

    fun sessionSaveValue(): Int {
        return sessionValueOptions.firstOrNull { it.displayValue == session }?.saveValue ?: 0
    }

    fun targetSaveValue(): Int {
        return targetValueOptions.firstOrNull { it.displayValue == target }?.saveValue ?: 0
    }
}
