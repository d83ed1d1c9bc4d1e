/*
 * Checks the hex reply to a statistics read and parses its payload into NFCAlertStatisticsBean.
 * Before each report it resets viewModel.readStatisticsStatus to 0, then posts result on the UI
 * through launchOnUi.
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
 * readStatisticsBlock 中 nfcFIFO 的回调：校验并解析统计数据响应，在主线程回调结果。
 */
internal class ReadStatisticsCallback(
    private val viewModel: com.torritro.f.ch.nfc.alert.CommandViewModel,
    private val scope: CoroutineScope,
    private val sendData: String,
    private val result: (NFCAlertStatisticsBean?, String?) -> Unit
) : (String?, String?) -> Unit {
    override fun invoke(readingData: String?, error: String?) {
        // Lost-tag and disconnect errors are checked first, so they are reported even when
        // readingData is present.
        if ((error?.contains("Tag was lost") == true) || (error?.contains("disconnected") == true)) {
            viewModel.readStatisticsStatus.set(0)
            scope.launchOnUi { result(null, error) }
            return
        }
        readingData?.takeIf { it.isNotEmpty() }?.let {
            if (!viewModel.checkCommand(sendData, it)) {
                viewModel.readStatisticsStatus.set(0)
                scope.launchOnUi {
                    result(null, "handleReceive() command not match")
                }
                return
            }
            // Hex characters 4 to 7 hold a two-byte length in bytes, and the reply is accepted
            // only when its hex length is twice that: a field worth 10 needs 20 characters.
            val length = ByteUtil.byteArrayToInt(ByteUtil.hexStringToByte(it.substring(4, 8))!!)
            if (it.length == length * 2) {
                // Skips a prefix two characters shorter than sendData and drops the final byte.
                // With a 16-character command and a 40-character reply, content is characters 14
                // to 37.
                val content = it.substring(sendData.length - 2, it.length - 2)
                // Invalid hex returns without calling result or resetting the status.
                val byteArray = ByteUtil.hexStringToByte(content) ?: return
                logD("handleReceive() content = $content", "CommandViewModel")
                // 按目标类型解析响应数据
                val clazz: KClass<*> = NFCAlertStatisticsBean::class
                // clazz is fixed to NFCAlertStatisticsBean, so parseStatisticsData builds the
                // value.
                val parseData: NFCAlertStatisticsBean = when (clazz) {
                    NFCAlertConfigBean::class -> NFCAlertConfigBean.parseConfigData(byteArray) as NFCAlertStatisticsBean
                    NFCAlertStatisticsBean::class -> NFCAlertStatisticsBean.parseStatisticsData(byteArray) as NFCAlertStatisticsBean
                    CommandSuc::class -> CommandSuc(byteArray.last().toInt() == 1, content) as NFCAlertStatisticsBean
                    else -> throw IllegalArgumentException("Unsupported type: ${NFCAlertStatisticsBean::class}")
                }
                viewModel.readStatisticsStatus.set(0)
                scope.launchOnUi {
                    result(parseData, null)
                }
            } else {
                val sucMsg = "handleReceive() length error ; sucMsg= $it"
                logE(sucMsg, "CommandViewModel")
                viewModel.readStatisticsStatus.set(0)
                scope.launchOnUi {
                    result(null, sucMsg)
                }
            }
        } ?: error?.let {
            viewModel.readStatisticsStatus.set(0)
            scope.launchOnUi {
                result(null, it)
            }
        }
    }
}
