/*
 * Suspends while a prepared mode command is sent to the device. Then, on the main dispatcher, it
 * shows infoMsg in the mode row with a success toast, or shows a failure toast.
 */
package com.torritro.f.ch.eliWatch

import com.torritro.f.ch.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发送选择功能指令
 */
internal suspend fun sendItemModeCommand(activity: EliwatchDetailActivity,bytes: ByteArray, infoMsg: String) {
    val resp = activity.sendAndAwait(
        activity.deviceBean.address,
        bytes,
        8_000
    )
    withContext(Dispatchers.Main) {
        // A null response counts as a failure.
        if (resp?.responseSuc == true) {
            activity.mBinding.itemModeConfig.setValue(infoMsg)
            activity.showToast(activity.getString(R.string.succeeded))
        } else {
            activity.showToast(activity.getString(R.string.eliwatch_command_fail))
        }
    }
}
