/*
 * Keeps the account screen's state in LiveData, rebuilding it from a device and account or
 * patching it from a detail snapshot and verify results. Every update reads the current value, or
 * a default state if there is none, and writes a copy back with setValue, so calls belong on the
 * main thread.
 */
package com.torritro.f.ch.eliWatch.newui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice

internal class EliwatchNewAccountViewModel : ViewModel() {
    private val _state = MutableLiveData(EliwatchAccountState())
    val state: LiveData<EliwatchAccountState> = _state

    fun bind(device: EliWatchDevice?, account: String) {
        // Replaces the whole state, which drops any earlier verify result; an empty account shows
        // "--" while the hint stays empty.
        _state.value = EliwatchAccountState(
            deviceName = device?.deviceName.orEmpty(),
            currentAccount = account.ifEmpty { "--" },
            accountHint = account
        )
    }

    fun bindSnapshot(snapshot: EliwatchNewDetailSnapshot?) {
        val current = _state.value ?: EliwatchAccountState()
        // A missing snapshot or user name still clears the hint but keeps the account already
        // shown.
        val account = snapshot?.realtimeInfo?.userName.orEmpty()
        _state.value = current.copy(
            currentAccount = account.ifEmpty { current.currentAccount },
            accountHint = account
        )
    }

    fun setVerifyResult(success: Boolean) {
        _state.value = (_state.value ?: EliwatchAccountState()).copy(verifySuccess = success)
    }

    fun clearVerifyStatus() {
        _state.value = (_state.value ?: EliwatchAccountState()).copy(verifySuccess = null)
    }
}
