/*
 * Holds the reader-parameter form as one immutable EliwatchParamState published through LiveData.
 * bind resets it for a device, and bindConfigSpec and bindRealtime merge spec options and device
 * values into it. Each setter records the touched parameter in dirtyParams before publishing a
 * copy. originalState is the baseline that isDirty and isPowerDirtyForSave compare against, and it
 * only follows new spec or realtime data while nothing has been touched. The save helpers turn the
 * state into power bytes and a snapshot, and vendor-specific rules come from
 * EliwatchReaderUiDelegates.
 */
package com.torritro.f.ch.eliWatch.newui

import androidx.lifecycle.LiveData

import com.torritro.f.ch.R
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec
import com.torritro.f.ch.eliWatch.bean.EliwatchUiParam
import com.torritro.f.ch.eliWatch.bean.EliwatchValueOption

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class EliwatchNewParamViewModel : ViewModel() {

    /**
     * Every mutator reads this value, falls back to a default EliwatchParamState when it is null,
     * and publishes a copy; setValue must run on the main thread.
     */
    private val _state = MutableLiveData(EliwatchParamState())
    val state: LiveData<EliwatchParamState> = _state
    /**
     * Last info given to bindRealtime, or null before that; it is the base for the saved snapshot
     * and for unedited power bytes.
     */
    private var realtimeInfo: EliWatchRealTimeInfo? = null
    /**
     * Baseline for dirty checks, null until the first bind, bindConfigSpec or bindRealtime.
     */
    private var originalState: EliwatchParamState? = null
    /**
     * Membership means a parameter was touched, not that it still differs; isDirty confirms that
     * against the baseline. Entries are only ever added here.
     */
    private val dirtyParams = linkedSetOf<EliwatchUiParam>()

    /**
     * Drops all earlier selections and keeps only the device name, which is empty when the device
     * or its name is null.
     */
    fun bind(device: EliWatchDevice?) {
        val initialState = EliwatchParamState(deviceName = device?.deviceName.orEmpty())
        _state.setValue(initialState)
        originalState = initialState
    }

    /**
     * Band, session, target and profile each keep their current value if the spec still offers it,
     * otherwise take the first option, otherwise become empty. For example, session "S1" with
     * options ["S0","S2"] becomes "S0". Band matches on option name, the others on displayValue.
     */
    fun bindConfigSpec(sourceSpec: EliwatchReaderConfigSpec) {
        val configSpec = sourceSpec.withCommonBandOptions()
        val current = (_state.getValue() ?: EliwatchParamState()).let { state ->
            state.copy(
                vendorText = configSpec.vendor.displayName,
                capabilities = configSpec.capabilities,
                configSpec = configSpec,
                band = state.band.takeIf { current -> configSpec.bandOptions.any { it.name == current } }
                    ?: configSpec.bandOptions.firstOrNull()?.name.orEmpty(),
                session = state.session.takeIf { current -> configSpec.sessionOptions().any { it.displayValue == current } }
                    ?: configSpec.sessionOptions().firstOrNull()?.displayValue.orEmpty(),
                target = state.target.takeIf { current -> configSpec.targetOptions().any { it.displayValue == current } }
                    ?: configSpec.targetOptions().firstOrNull()?.displayValue.orEmpty(),
                profile = state.profile.takeIf { current -> configSpec.profileOptions().any { it.displayValue == current } }
                    ?: configSpec.profileOptions().firstOrNull()?.displayValue.orEmpty()
            )
        }
        _state.setValue(current)
        // The baseline follows the spec only before any edit, so later isDirty calls still compare
        // against the values from before the edits.
        if (dirtyParams.isEmpty()) {
            originalState = current
        }
    }

    fun bindRealtime(info: EliWatchRealTimeInfo) {
        realtimeInfo = info
        val current = _state.getValue() ?: EliwatchParamState()
        // A spec that is already bound wins; only without one is a spec derived from the info.
        val configSpec = current.configSpec ?: EliwatchReaderUiDelegates.INSTANCE
            .configSpecForInfo(info)
            .withCommonBandOptions()
        val capabilities = configSpec.capabilities
        // The vendor's delegate turns the device's per-port power map into the text inputs shown
        // for each antenna.
        val delegate = EliwatchReaderUiDelegates.INSTANCE.forVendor(capabilities.vendor)
        val selectedAntennas = info.selectedAntennaPorts()
        val antennaPowers = delegate.buildPowerInputs(
            capabilities,
            info.antennaPowerMap()
        )

        // Each option prefers the device's value, then the current selection, then the first available option.
        val updated = current.copy(
            deviceName = info.deviceName.ifEmpty { current.deviceName },
            vendorText = capabilities.vendor.displayName,
            capabilities = capabilities,
            configSpec = configSpec,
            selectedAntennas = selectedAntennas,
            antennaPowers = antennaPowers,
            band = if (capabilities.isVisible(EliwatchUiParam.BAND)) findBandName(configSpec, info) else "",
            q = if (capabilities.isVisible(EliwatchUiParam.Q_VALUE)) info.getQValue()?.toString().orEmpty() else "",
            session = if (capabilities.isVisible(EliwatchUiParam.SESSION)) {
                // Session 2 with an option whose saveValue is 2 shown as "S2" gives "S2". If no
                // option has saveValue 2, the formatted fallback fails the membership test and the
                // current selection is used. Band, by contrast, takes findBandName's result
                // without checking it against the options.
                info.getSession()?.let { session ->
                    displayOptionValue(
                        options = configSpec.sessionOptions(),
                        value = session.toInt(),
                        valueStyle = configSpec.sessionValueStyle
                    )
                }?.takeIf { value -> configSpec.sessionOptions().any { it.displayValue == value } }
                    ?: current.session.takeIf { value -> configSpec.sessionOptions().any { it.displayValue == value } }
                    ?: configSpec.sessionOptions().firstOrNull()?.displayValue.orEmpty()
            } else {
                ""
            },
            target = if (capabilities.isVisible(EliwatchUiParam.TARGET)) {
                // Target follows the same device, then current, then first-option order as
                // session.
                info.getTarget()?.let { target ->
                    displayOptionValue(
                        options = configSpec.targetOptions(),
                        value = target.toInt(),
                        valueStyle = configSpec.targetValueStyle
                    )
                }?.takeIf { value -> configSpec.targetOptions().any { it.displayValue == value } }
                    ?: current.target.takeIf { value -> configSpec.targetOptions().any { it.displayValue == value } }
                    ?: configSpec.targetOptions().firstOrNull()?.displayValue.orEmpty()
            } else {
                ""
            },
            profile = if (capabilities.isVisible(EliwatchUiParam.PROFILE)) {
                // Profile follows the same device, then current, then first-option order as
                // session.
                info.getProfile()?.let { profile ->
                    displayOptionValue(
                        options = configSpec.profileOptions(),
                        value = profile.toInt(),
                        valueStyle = configSpec.profileValueStyle
                    )
                }?.takeIf { value -> configSpec.profileOptions().any { it.displayValue == value } }
                    ?: current.profile.takeIf { value -> configSpec.profileOptions().any { it.displayValue == value } }
                    ?: configSpec.profileOptions().firstOrNull()?.displayValue.orEmpty()
            } else {
                ""
            }
        )
        _state.setValue(updated)
        // A refresh after edits still replaces the edited fields with device values; only the
        // baseline is kept.
        if (dirtyParams.isEmpty()) {
            originalState = updated
        }
    }

    /**
     * Does nothing unless antennas are editable. The last selected antenna cannot be removed:
     * {1,2} toggled on 2 gives {1}, but {1} toggled on 1 stays {1}.
     */
    fun toggleAntenna(antenna: Int) {
        val current = _state.getValue() ?: EliwatchParamState()
        if (!current.capabilities.canEdit(EliwatchUiParam.ANTENNA)) {
            return
        }
        val selected = current.selectedAntennas.toMutableSet()
        if (selected.contains(antenna)) {
            if (selected.size > 1) {
                selected.remove(antenna)
            }
        } else {
            selected.add(antenna)
        }
        // The vendor delegate may adjust the state further after the selection changes.
        val delegate = EliwatchReaderUiDelegates.INSTANCE.forState(current)
        _state.setValue(
            delegate.toggleAntenna(
                current.copy(
                    selectedAntennas = selected
                )
            )
        )
        // Marked even when the set did not change; isDirty compares the sets to filter that case
        // out.
        dirtyParams += EliwatchUiParam.ANTENNA
    }

    /**
     * Ignored for unselected antennas and for unchanged text. The value is stored as raw text and
     * only parsed in antennaPowerBytesForSave.
     */
    fun setPower(antenna: Int, power: String) {
        val current = _state.getValue() ?: EliwatchParamState()
        if (antenna !in current.selectedAntennas || current.antennaPowers[antenna] == power) {
            return
        }
        dirtyParams += EliwatchUiParam.POWER
        _state.setValue(
            current.copy(
                antennaPowers = current.antennaPowers + (antenna to power)
            )
        )
    }

    fun setBand(value: String) {
        val current = _state.getValue() ?: EliwatchParamState()
        // Re-selecting the same value does not mark the band dirty.
        if (current.band == value) {
            return
        }
        dirtyParams += EliwatchUiParam.BAND
        _state.setValue(current.copy(band = value))
    }

    fun setQ(value: String) {
        val current = _state.getValue() ?: EliwatchParamState()
        // Trimming makes " 4 " equal to a stored "4", so the call does nothing.
        val normalized = value.trim()
        if (current.q == normalized) {
            return
        }
        dirtyParams += EliwatchUiParam.Q_VALUE
        _state.setValue(current.copy(q = normalized))
    }

    fun setSession(value: String) {
        val current = _state.getValue() ?: EliwatchParamState()
        if (current.session == value) {
            return
        }
        dirtyParams += EliwatchUiParam.SESSION
        _state.setValue(current.copy(session = value))
    }

    fun setTarget(value: String) {
        val current = _state.getValue() ?: EliwatchParamState()
        if (current.target == value) {
            return
        }
        dirtyParams += EliwatchUiParam.TARGET
        _state.setValue(current.copy(target = value))
    }

    fun setProfile(value: String) {
        val current = _state.getValue() ?: EliwatchParamState()
        if (current.profile == value) {
            return
        }
        dirtyParams += EliwatchUiParam.PROFILE
        _state.setValue(current.copy(profile = value))
    }

    /**
     * Changes only the status label and leaves dirtyParams and the baseline alone.
     */
    fun setOnline(online: Boolean) {
        val current = _state.getValue() ?: EliwatchParamState()
        _state.setValue(
            current.copy(
                onlineTextRes = if (online) R.string.eliwatch_online else R.string.eliwatch_offline
            )
        )
    }

    /**
     * Returns true only if the parameter was touched and still differs from the baseline. Session
     * S0, then S1, then back to S0 stays flagged but returns false. With no baseline, a flagged
     * parameter counts as dirty.
     */
    fun isDirty(param: EliwatchUiParam): Boolean {
        if (param !in dirtyParams) {
            return false
        }
        val current = _state.getValue() ?: return false
        val original = originalState ?: return true
        return when (param) {
            EliwatchUiParam.ANTENNA -> current.selectedAntennas != original.selectedAntennas
            EliwatchUiParam.POWER -> {
                // Each side is normalized by the delegate chosen for its own state, so formatting
                // differences alone do not count as a change.
                val currentPower = EliwatchReaderUiDelegates.INSTANCE.forState(current).normalizedPowerInputs(current)
                val originalPower = EliwatchReaderUiDelegates.INSTANCE.forState(original).normalizedPowerInputs(original)
                currentPower != originalPower
            }
            EliwatchUiParam.BAND -> current.band != original.band
            EliwatchUiParam.Q_VALUE -> current.q.trim() != original.q.trim()
            EliwatchUiParam.SESSION -> current.session != original.session
            EliwatchUiParam.TARGET -> current.target != original.target
            EliwatchUiParam.PROFILE -> current.profile != original.profile
            else -> false
        }
    }

    /**
     * Unlike isDirty, a value that was touched and then reverted still counts here.
     */
    fun hasDirtyParams(): Boolean = dirtyParams.isNotEmpty()

    /**
     * Ignores the flags and compares normalized powers directly. With no baseline, any power input
     * counts as a change.
     */
    fun isPowerDirtyForSave(): Boolean {
        val current = _state.getValue() ?: return false
        val original = originalState ?: return current.antennaPowers.isNotEmpty()
        val currentDelegate = EliwatchReaderUiDelegates.INSTANCE.forState(current)
        val originalDelegate = EliwatchReaderUiDelegates.INSTANCE.forState(original)
        return currentDelegate.normalizedPowerInputs(current) != originalDelegate.normalizedPowerInputs(original)
    }

    /**
     * The realtime part is null until bindRealtime has run.
     */
    fun savedSnapshot(): EliwatchNewDetailSnapshot {
        val current = _state.getValue() ?: EliwatchParamState()
        return EliwatchNewDetailSnapshot(
            buildSavedRealtimeInfo(current),
            current.configSpec
        )
    }

    /**
     * Uses the current state when no state is passed.
     */
    fun visiblePowerInputs(state: EliwatchParamState = _state.getValue() ?: EliwatchParamState()): Map<Int, String> {
        return EliwatchReaderUiDelegates.INSTANCE.forState(state).visiblePowerInputs(state)
    }

    fun usePowerListCommand(state: EliwatchParamState = _state.getValue() ?: EliwatchParamState()): Boolean {
        return EliwatchReaderUiDelegates.INSTANCE.forState(state).usePowerListCommand(state)
    }

    /**
     * For example, maxAntennaCount 4, existing powers [20,20] and powerRange max 30 give
     * [20,20,30,30]. Inputs {1:"25",3:"28"} then give [25,20,28,30]. Ports outside 1..powerCount
     * are skipped, and text that is not a plain integer makes toInt throw.
     */
    fun antennaPowerBytesForSave(state: EliwatchParamState): ByteArray {
        // Clamping keeps the array between 1 and 8 bytes even when the capability count is 0 or
        // large.
        val powerCount = state.capabilities.maxAntennaCount.coerceIn(1, 8)
        val existingPowers = realtimeInfo?.getRfPower() ?: byteArrayOf()
        val maxPower = state.configSpec?.powerRange?.max?.coerceIn(0, 33) ?: 33
        // Start from the device's current powers (or the maximum), then apply the visible inputs by port number.
        val powers = ByteArray(powerCount) { index ->
            (existingPowers.getOrNull(index) ?: maxPower.toByte())
        }
        visiblePowerInputs(state).forEach { (antenna, value) ->
            if (antenna in 1..powerCount) {
                powers[antenna - 1] = value.toInt().toByte()
            }
        }
        return powers
    }

    fun showPowerPortLabels(state: EliwatchParamState = _state.getValue() ?: EliwatchParamState()): Boolean {
        return EliwatchReaderUiDelegates.INSTANCE.forState(state).showPowerPortLabels(state)
    }

    /**
     * Without realtime info there is nothing to merge the edits into, so the result is null.
     */
    private fun buildSavedRealtimeInfo(state: EliwatchParamState): EliWatchRealTimeInfo? {
        val current = realtimeInfo ?: return null
        return EliwatchReaderUiDelegates.INSTANCE.forInfo(current).buildSavedRealtimeInfo(current, state)
    }

    /**
     * Uses the display text of the first option whose saveValue matches. Otherwise a default spec
     * formats the raw number in the given style.
     */
    private fun displayOptionValue(
        options: List<EliwatchValueOption>,
        value: Int,
        valueStyle: Int
    ): String {
        val displayValue = options.firstOrNull { option ->
            option.saveValue == value
        }?.displayValue
        if (displayValue != null) {
            return displayValue
        }
        return EliwatchReaderConfigSpec().displayValue(value, valueStyle)
    }

    private fun findBandName(
        configSpec: EliwatchReaderConfigSpec,
        info: EliWatchRealTimeInfo
    ): String {
        // The first byte is masked to 0..255, so a byte of -1 looks up band type 255; an empty
        // array gives "".
        val bandType = info.getAband_2().firstOrNull()?.toInt()?.and(0xFF) ?: return ""
        // The spec's options are searched first, then the static BAND_OPTIONS. If neither has the
        // type, the band shows as its decimal number.
        return configSpec.bandOptions.firstOrNull { option ->
            option.bandType == bandType
        }?.name ?: EliWatchRealTimeInfo.BAND_OPTIONS.firstOrNull { option ->
            option.bandType == bandType
        }?.name ?: bandType.toString()
    }
}
