/*
 * Turns a chosen transmit power into a command frame and sends it in a coroutine started with
 * launchOnThread, waiting up to 8000 ms for an acknowledgement before updating the screen on the
 * main dispatcher.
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

class RfPowerAction(
    private val activity: EliwatchDetailActivity,
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        // A null selection sends nothing, and a non-numeric string makes toInt throw before
        // sending.
        s ?: return
        val say = s.toInt()
        val bs = EliWatchCommandBuilder.setRfPower(say)
        AppLogger.d(activity.LOG_TAG, "发送发射功率指令 -> " + ByteUtil.getHexString(bs))
        activity.lifecycleScope.launchOnThread {
            val ack = activity.sendAndAwait(activity.deviceBean.address, bs, 8000L)
            // A null ack fails the same way as responseSuc being false.
            val ok = ack?.responseSuc == true
            withContext(Dispatchers.Main) {
                if (ok) {
                    // The item gets a unit suffix, so "20" is shown as "20 dBm".
                    activity.mBinding.itemRfPower.setValue("$s dBm")
                    activity.showToast(activity.getString(R.string.succeeded))
                } else {
                    activity.showToast(activity.getString(R.string.eliwatch_command_fail))
                }
            }
        }
    }
}
