/*
 * Checks the hex reply to a config write and turns its last payload byte into a success flag.
 * Before each report it resets viewModel.writeConfigStatus to 0, then posts through
 * writeConfigResult on the UI. Unlike the statistics callback, it does not handle lost-tag errors
 * separately.
 */
package com.torritro.f.ch.nfc.alert

import com.torritro.f.ch.kotlin.filelog.logD
import com.torritro.f.ch.kotlin.filelog.logE
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.launchOnUi
import com.torritro.f.ch.nfc.alert.bean.CommandSuc
import com.torritro.f.ch.nfc.alert.bean.NFCAlertConfigBean
import com.torritro.f.ch.nfc.alert.bean.NFCAlertStatisticsBean
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

/**
 * writeConfigBlock 中 nfcFIFO 的回调：校验写配置响应并在主线程回调是否成功。
 */
internal class WriteConfigCallback(
    private val viewModel: com.torritro.f.ch.nfc.alert.CommandViewModel,
    private val sendData: String,
    private val scope: CoroutineScope,
    private val result: (Boolean?, String?) -> Unit
) : (String?, String?) -> Unit {
    override fun invoke(readingData: String?, error: String?) {
        readingData?.takeIf { it.isNotEmpty() }?.let {
            if (!viewModel.checkCommand(sendData, it)) {
                viewModel.writeConfigStatus.set(0)
                scope.launchOnUi {
                    writeConfigResult(result, null, "handleReceive() command not match")
                }
                return
            }
            // The reply's hex length must be twice the two-byte length field at characters 4 to 7.
            // For example, a field worth 8 requires 16 characters.
            val length = ByteUtil.byteArrayToInt(ByteUtil.hexStringToByte(it.substring(4, 8))!!)
            if (it.length == length * 2) {
                // Keeps the whole reply except its final byte, so the byte before that decides
                // success.
                val content = it.substring(0, it.length - 2)
                // Invalid hex returns without reporting or resetting writeConfigStatus.
                val byteArray = ByteUtil.hexStringToByte(content) ?: return
                logD("handleReceive() content = $content", "CommandViewModel")
                // 按目标类型解析响应数据
                val clazz: KClass<*> = CommandSuc::class
                val parseData: CommandSuc = when (clazz) {
                    NFCAlertConfigBean::class -> NFCAlertConfigBean.parseConfigData(byteArray) as CommandSuc
                    NFCAlertStatisticsBean::class -> NFCAlertStatisticsBean.parseStatisticsData(byteArray) as CommandSuc
                    // Success only when that byte equals 1: content ending "01" gives true, and
                    // "00" gives false.
                    CommandSuc::class -> CommandSuc(byteArray.last().toInt() == 1, content)
                    else -> throw IllegalArgumentException("Unsupported type: ${CommandSuc::class}")
                }
                viewModel.writeConfigStatus.set(0)
                scope.launchOnUi {
                    writeConfigResult(result, parseData, null)
                }
            } else {
                val sucMsg = "handleReceive() length error ; sucMsg= $it"
                logE(sucMsg, "CommandViewModel")
                viewModel.writeConfigStatus.set(0)
                scope.launchOnUi {
                    writeConfigResult(result, null, sucMsg)
                }
            }
        } ?: error?.let {
            viewModel.writeConfigStatus.set(0)
            scope.launchOnUi {
                writeConfigResult(result, null, it)
            }
        }
    }
}
