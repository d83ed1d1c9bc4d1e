/*
 * Converts a time string into an interval, builds the auto-read interval command, sends it through
 * sendAndAwait inside a coroutine started by launchOnThread on the activity's lifecycleScope, and
 * passes the reply and the original string to the activity's updateSleepCycle.
 */
package com.torritro.f.ch.eliWatch

import androidx.lifecycle.lifecycleScope
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.launchOnThread
import com.torritro.f.ch.util.log.AppLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设置自动数据间隔
 * */
internal class AutoReadIntervalSetter(
    private val activity: EliwatchDetailActivity
) : (String) -> Unit {

    override fun invoke(timeResult: String) {
        val result = activity.readTimeParts(timeResult)
        // Parts (1, 30) give 1 * 60 + 30 = 90.
        val interval = result.first * 60 + result.second
        val setInterval = EliWatchCommandBuilder.setAutoReadInterval(interval)
        AppLogger.d(
            activity.LOG_TAG,
            "设置自动读取间隔时间指令 -> " + ByteUtil.getHexString(setInterval)
        )
        activity.lifecycleScope.launchOnThread {
            val ack = activity.sendAndAwait(
                activity.deviceBean.address,
                setInterval,
                8000L
            )
            // Switches back to Main before calling into the activity.
            withContext(Dispatchers.Main) {
                activity.updateSleepCycle(ack, timeResult)
            }
        }
    }
}
