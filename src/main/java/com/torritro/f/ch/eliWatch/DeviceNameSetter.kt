/*
 * Renames the connected watch. The name is encoded into a command and sent to the device address.
 * If the device confirms, the stored name and the displayed row are updated; otherwise a failure
 * toast is shown.
 */
package com.torritro.f.ch.eliWatch

import androidx.lifecycle.lifecycleScope
import com.torritro.f.ch.R
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.launchOnThread
import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements a String function type, so it can be passed as a name callback, and each call starts
 * its own coroutine.
 */
internal class DeviceNameSetter(private val activity: EliwatchDetailActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        val bytes = EliWatchCommandBuilder.setDeviceName(name)
        AppLogger.d(activity.LOG_TAG, "发送设备名指令 -> ${ByteUtil.getHexString(bytes)}")

        activity.lifecycleScope.launchOnThread {
            val resp = activity.sendAndAwait(
                    activity.deviceBean.address,
                    bytes,
                    8_000)

            // The response is handled on the main dispatcher, so views and toasts are touched
            // there.
            withContext(Dispatchers.Main) {
                if (resp?.responseSuc == true) {
                    // The bean changes only after the device confirms, so a null or failed
                    // response keeps the old name.
                    activity.deviceBean.deviceName = name
                    activity.mBinding.apply {
                        itemDeviceName.setValue(name)
                    }
                    activity.showToast(activity.getString(R.string.eliwatch_set_device_suc_remind))
                } else {
                    activity.showToast(activity.getString(R.string.eliwatch_command_fail))
                }
            }
        }
    }
}
