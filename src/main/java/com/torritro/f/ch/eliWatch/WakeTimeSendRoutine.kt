/*
 * Sends a prepared wake-time frame and waits up to 8000 ms for its ack, then on the main
 * dispatcher shows selectedText and a success toast, or only a failure toast.
 */
package com.torritro.f.ch.eliWatch

import com.torritro.f.ch.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EliwatchDetailActivity.sendWakeTime(cmd: ByteArray, selectedText: String) {
    val ack = sendAndAwait(deviceBean.address, cmd, 8000L)
    val succ = ack?.responseSuc == true
    withContext(Dispatchers.Main) {
        if (succ) {
            mBinding.itemWakeTime.setValue(selectedText)
            showToast(getString(R.string.succeeded))
        } else {
            showToast(getString(R.string.eliwatch_command_fail))
        }
    }
}
