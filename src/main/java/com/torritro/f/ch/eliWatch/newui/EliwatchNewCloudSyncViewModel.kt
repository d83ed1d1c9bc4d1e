/*
 * Holds cloud-sync screen state in LiveData. The state is first built from a device and account,
 * then merged with realtime snapshot data, device settings and user edits. Every update copies the
 * current value, or a default if there is none, and writes it back with setValue, so calls belong
 * on the main thread.
 */
package com.torritro.f.ch.eliWatch.newui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice

internal class EliwatchNewCloudSyncViewModel : ViewModel() {
    private val _state = MutableLiveData(EliwatchCloudSyncState())
    val state: LiveData<EliwatchCloudSyncState> = _state

    fun bind(device: EliWatchDevice?, account: String) {
        // Fills the first two constructor parameters by position, device name and then account; an
        // empty account becomes "Priteren".
        _state.value = EliwatchCloudSyncState(
            device?.deviceName.orEmpty(),
            account.ifEmpty { "Priteren" }
        )
    }

    fun bindSnapshot(snapshot: EliwatchNewDetailSnapshot?) {
        // A null snapshot, or one without realtime info, leaves the state untouched.
        val info = snapshot?.realtimeInfo ?: return
        val current = _state.value ?: EliwatchCloudSyncState()
        // Empty strings and a null sync flag keep the current values, while the status text
        // resource is always recomputed from the info.
        _state.value = current.copy(
            deviceName = info.deviceName.ifEmpty { current.deviceName },
            currentNetwork = info.wifiSsid.ifEmpty { current.currentNetwork },
            syncEnabled = info.syncEnabled ?: current.syncEnabled,
            syncStatusTextRes = EliwatchSyncStatusTextKt.syncStatusTextRes(info)
        )
    }

    /**
     * Each null argument keeps the matching current field, so callers can apply only the settings
     * they have.
     */
    fun applyDeviceSettings(syncEnabled: Boolean?, syncPeriodMinutes: Int?, cachePeriodHours: Int?) {
        val current = _state.value ?: EliwatchCloudSyncState()
        _state.value = current.copy(
            syncEnabled = syncEnabled ?: current.syncEnabled,
            syncPeriodInput = syncPeriodMinutes?.toString() ?: current.syncPeriodInput,
            cachePeriodDaysInput = cachePeriodHours?.let {
                EliwatchCachePeriod.INSTANCE.hoursToDays(it)
            }?.toString() ?: current.cachePeriodDaysInput
        )
    }

    fun setSyncPeriod(input: String) {
        val current = _state.value ?: EliwatchCloudSyncState()
        // Skips the write when the text is unchanged, so observers are not notified of an
        // identical value.
        if (current.syncPeriodInput != input) {
            _state.value = current.copy(syncPeriodInput = input)
        }
    }

    fun setSyncEnabled(enabled: Boolean) {
        val current = _state.value ?: EliwatchCloudSyncState()
        // Unlike the text setters, this always writes, even when the flag is unchanged.
        _state.value = current.copy(syncEnabled = enabled)
    }

    fun setCachePeriodDays(input: String) {
        val current = _state.value ?: EliwatchCloudSyncState()
        if (current.cachePeriodDaysInput != input) {
            _state.value = current.copy(cachePeriodDaysInput = input)
        }
    }
}
