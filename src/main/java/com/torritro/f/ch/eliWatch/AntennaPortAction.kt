/*
 * Turns a chosen antenna port into a command frame and sends it in a coroutine started with
 * launchOnThread, waiting up to 8000 ms for the device's acknowledgement; the screen item and the
 * toast are then updated on the main dispatcher.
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

class AntennaPortAction(
    private val activity: EliwatchDetailActivity,
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        // A null selection sends nothing.
        s ?: return
        // A non-numeric string makes toInt throw before any frame is built or sent.
        val say = s.toInt()
        val bs = EliWatchCommandBuilder.setAntennaPort(say)
        AppLogger.d(activity.LOG_TAG, "发送天线口指令 -> " + ByteUtil.getHexString(bs))
        activity.lifecycleScope.launchOnThread {
            val ack = activity.sendAndAwait(activity.deviceBean.address, bs, 8000L)
            // A missing ack counts as a failure, the same as responseSuc being false.
            val ok = ack?.responseSuc == true
            withContext(Dispatchers.Main) {
                if (ok) {
                    activity.mBinding.itemAntennaPort.setValue(s)
                    activity.showToast(activity.getString(R.string.succeeded))
                } else {
                    activity.showToast(activity.getString(R.string.eliwatch_command_fail))
                }
            }
        }
    }
}
