/*
 * Sends a user-name command. Once the device confirms, it updates the user row, the name
 * remembered for the address, and the cached real-time info on the main dispatcher.
 */
package com.torritro.f.ch.eliWatch

import com.torritro.f.ch.R
import com.torritro.f.ch.eliWatch.newui.EliwatchDeviceAccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发送修改用户名指令
 */
internal suspend fun sendUserNameCommand(activity: EliwatchDetailActivity,bytes: ByteArray, infoMsg: String) {
    val resp = activity.sendAndAwait(
            activity.deviceBean.address,
            bytes,
            8_000
    )

    withContext(Dispatchers.Main) {
        if (resp?.responseSuc == true) {
            activity.mBinding.itemDeviceUser.setValue(infoMsg)
            EliwatchDeviceAccess.remember(activity.deviceBean.address, infoMsg)
            // The cached info is updated and redrawn only if it was already received.
            activity.realTimeInfo?.apply {
                userName = infoMsg
                activity.updateUI(this)
            }
            // Shows the mismatch hint when infoMsg is non-empty and not inside the current name.
            // For example, a null current name with infoMsg "ab" shows the hint, while an empty
            // infoMsg clears it.
            if (!activity.curUserName.orEmpty().contains(infoMsg)&&infoMsg.isNotEmpty()){
                activity.mBinding.itemDeviceUser.setValueHint(activity.getString(R.string.eliwatch_account_not_equal_remind))
            }else{
                activity.mBinding.itemDeviceUser.setValueHint(null)
            }
            activity.showToast(activity.getString(R.string.succeeded))
        } else {
            activity.showToast(activity.getString(R.string.eliwatch_command_fail))
        }
    }
}
