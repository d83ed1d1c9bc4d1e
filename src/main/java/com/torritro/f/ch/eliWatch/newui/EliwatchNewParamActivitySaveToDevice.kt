/*
 * Collects one write command for each parameter that the reader allows editing and the view model
 * marks dirty, skipping invalid values, then sends them all as one batch. An empty batch just
 * closes the page. Only a fully successful save, with Q confirmed when requested, sets the
 * snapshot as the activity result and closes the page.
 */
package com.torritro.f.ch.eliWatch.newui

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import com.torritro.f.ch.R
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderCapabilities
import com.torritro.f.ch.eliWatch.bean.EliwatchUiParam
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.util.log.AppLogger

/**
 * A non-null expectedQ requests a Q read-back after a fully successful save; null skips it.
 */
internal suspend fun EliwatchNewParamActivity.saveToDevice(
    capabilities: EliwatchReaderCapabilities,
    state: EliwatchParamState,
    expectedQ: Int?
) {
    val commands = mutableListOf<EliwatchNewParamActivity.SaveCommand>()

    // An empty antenna selection adds no command, even when the antenna field is dirty.
    if (capabilities.canEdit(EliwatchUiParam.ANTENNA) && viewModel.isDirty(EliwatchUiParam.ANTENNA) &&
        state.selectedAntennas.isNotEmpty()
    ) {
        val antennaPort = antennaMask(state.selectedAntennas)
        commands += EliwatchNewParamActivity.SaveCommand(
            getString(R.string.eliwatch_command_antenna_port, antennaPort),
            EliWatchCommandBuilder.setAntennaPort(antennaPort)
        )
    }

    if (capabilities.canEdit(EliwatchUiParam.POWER) && viewModel.isPowerDirtyForSave()) {
        // Entries whose text is not an integer, or whose value falls outside the state's power
        // range, are dropped; for example, a key holding "abc" writes nothing.
        val visiblePowerValues = viewModel.visiblePowerInputs(state)
            .mapNotNull { (key, value) ->
                val powerValue = value.toIntOrNull()
                    ?.takeIf { isPowerValueInRange(state, it) }
                val validPowerValue = powerValue ?: return@mapNotNull null
                key to validPowerValue
            }
            .toMap()

        if (visiblePowerValues.isNotEmpty()) {
            // In list mode the bytes come from antennaPowerBytesForSave, not from
            // visiblePowerValues, which only fills the label.
            if (viewModel.usePowerListCommand(state)) {
                commands += EliwatchNewParamActivity.SaveCommand(
                    getString(R.string.eliwatch_command_antenna_power, visiblePowerValues),
                    EliWatchCommandBuilder.setAntennaPowerList(viewModel.antennaPowerBytesForSave(state))
                )
            } else {
                // Single-power mode writes only the first valid entry and ignores the rest.
                visiblePowerValues.values.firstOrNull()?.let { power ->
                    commands += EliwatchNewParamActivity.SaveCommand(
                        getString(R.string.eliwatch_command_rf_power, power),
                        EliWatchCommandBuilder.setRfPower(power)
                    )
                }
            }
        }
    }

    if (capabilities.canEdit(EliwatchUiParam.BAND) && viewModel.isDirty(EliwatchUiParam.BAND)) {
        // The band is matched by name in the spec's options, or in the built-in list when there is
        // no spec; no match adds nothing.
        val band = (state.configSpec?.bandOptions ?: EliWatchRealTimeInfo.BAND_OPTIONS)
            .firstOrNull { it.name == state.band }
        if (band != null) {
            commands += EliwatchNewParamActivity.SaveCommand(
                getString(R.string.eliwatch_command_band, band.name, band.bandType, band.maxFreIndex, band.minFreIndex),
                EliWatchCommandBuilder.setBand(band.getByteArray())
            )
        }
    }

    if (capabilities.canEdit(EliwatchUiParam.Q_VALUE) && viewModel.isDirty(EliwatchUiParam.Q_VALUE)) {
        // Non-numeric Q is skipped, and so is Q outside the spec's range; with no spec or no
        // range, any integer passes.
        val qValue = state.q.toIntOrNull()?.takeIf {
            state.configSpec?.qRange?.contains(it) ?: true
        }
        if (qValue != null) {
            // Model type 1 is used whenever deviceBean?.modelType is null.
            val modelType = deviceBean?.modelType ?: 1
            val qCommand = EliWatchCommandBuilder.writeSingle(1142, qValue, modelType)
            commands += EliwatchNewParamActivity.SaveCommand(
                getString(R.string.eliwatch_command_q_value, qValue),
                qCommand
            )
        }
    }

    // Session, target and profile are written only when the current choice is among their listed
    // options, and the written value is the state's save value rather than the shown text.
    if (capabilities.canEdit(EliwatchUiParam.SESSION) && viewModel.isDirty(EliwatchUiParam.SESSION) &&
        state.session in state.sessionOptions
    ) {
        val sessionValue = state.sessionSaveValue()
        commands += EliwatchNewParamActivity.SaveCommand(
            "Session=${state.session},saveValue=$sessionValue",
            EliWatchCommandBuilder.writeSingle(1143, sessionValue)
        )
    }
    if (capabilities.canEdit(EliwatchUiParam.TARGET) && viewModel.isDirty(EliwatchUiParam.TARGET) &&
        state.target in state.targetOptions
    ) {
        val targetValue = state.targetSaveValue()
        commands += EliwatchNewParamActivity.SaveCommand(
            "Target=${state.target},saveValue=$targetValue",
            EliWatchCommandBuilder.writeSingle(1144, targetValue)
        )
    }
    if (capabilities.canEdit(EliwatchUiParam.PROFILE) && viewModel.isDirty(EliwatchUiParam.PROFILE) &&
        state.profile in state.profileOptions
    ) {
        val profileValue = state.profileSaveValue()
        commands += EliwatchNewParamActivity.SaveCommand(
            "Profile=${state.profile},saveValue=$profileValue",
            EliWatchCommandBuilder.writeSingle(1145, profileValue)
        )
    }

    // When nothing is dirty or nothing is valid, the page closes without setting a result.
    if (commands.isEmpty()) {
        finish()
        return
    }

    setSaving(true)
    AppLogger.d(
        LOG_TAG,
        "EliwatchNewParam save start total=${commands.size} items=${commands.joinToString { it.label }}"
    )
    val results = sendSaveCommands(commands)
    val successCount = results.count { it.success }
    val failureSummary = results.filterNot { it.success }
        .joinToString { "${it.label}:${it.error ?: getString(R.string.eliwatch_unknown_reason)}" }
    AppLogger.i(
        LOG_TAG,
        "EliwatchNewParam save finished success=$successCount/${results.size} failed=$failureSummary"
    )
    // For example, if two of three results succeed, this error is logged, the Q check and
    // setResult are skipped, the partial-failure toast shows, and the page stays open.
    if (successCount != results.size) {
        AppLogger.e(LOG_TAG, "部分参数保存失败：$successCount/${results.size}")
    }

    // After a full save, read the Q value back; without confirmation the page stays open
    val confirmedRealTimeInfo = if (successCount == results.size && expectedQ != null) {
        // A null read-back returns before setResult and the toast below, so no snapshot reaches
        // the caller.
        verifySavedQ(expectedQ) ?: run {
            Toast.makeText(this, R.string.eliwatch_q_save_unconfirmed, Toast.LENGTH_LONG).show()
            return
        }
    } else null
    if (successCount == results.size) {
        // When read-back info is present, it builds the snapshot; otherwise, as when expectedQ is
        // null, the view model's saved snapshot is used.
        val savedSnapshot = confirmedRealTimeInfo?.let { EliwatchNewDetailSnapshot(it, state.configSpec) }
            ?: viewModel.savedSnapshot()
        setResult(Activity.RESULT_OK, Intent().putExtra("eliwatch_new_param_result_snapshot", savedSnapshot))
    }
    Toast.makeText(
        this,
        if (successCount == results.size) getString(R.string.eliwatch_save_success)
        else getString(R.string.eliwatch_partial_save_failed),
        Toast.LENGTH_SHORT
    ).show()
    if (successCount == results.size) finish()
}
