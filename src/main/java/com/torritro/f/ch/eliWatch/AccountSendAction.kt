/*
 * Builds an account-setting frame from the user name and password, then passes the frame and the
 * name to sendUserNameCommand inside a coroutine on the activity's lifecycle scope.
 */
package com.torritro.f.ch.eliWatch

import androidx.lifecycle.lifecycleScope
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.kotlin.utils.launchOnUi
import com.torritro.f.ch.util.log.AppLogger

/**
 * 设置设备账号：构造命令帧并发送用户名和密码。
 */
class AccountSendAction(
    private val activity: EliwatchDetailActivity,
) : (String, String) -> Unit {
    override fun invoke(name: String, psw: String) {
        val bs = EliWatchCommandBuilder.setDeviceAccount(name, psw)
        AppLogger.d(activity.LOG_TAG, "发送用户名指令")
        activity.lifecycleScope.launchOnUi {
            sendUserNameCommand(activity, bs, name)
        }
    }
}
