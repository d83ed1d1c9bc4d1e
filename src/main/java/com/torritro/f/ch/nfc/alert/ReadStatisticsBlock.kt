/*
 * Builds a read command for a two-byte address, sends its hex form through EliAlertUtils.nfcFIFO,
 * and passes the reply to ReadStatisticsCallback, which reports parsed statistics or an error.
 */
package com.torritro.f.ch.nfc.alert

import android.nfc.Tag
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.nfc.alert.bean.NFCAlertStatisticsBean
import kotlinx.coroutines.CoroutineScope

/**
 * 读取统计数据
 */
fun readStatisticsBlock(
    scope: CoroutineScope,
    address: Int,
    tag: Tag?,
    viewModel: CommandViewModel,
    result: (NFCAlertStatisticsBean?, String?) -> Unit
) {
    val addressBytes = ByteUtil.intToTwoBytes(address)
    val commandData = NFCProtocol.generateNFCData(5, addressBytes)
    // The callback keeps sendData to match the reply and to find where the payload starts.
    val sendData = ByteUtil.getHexString(commandData)
    EliAlertUtils.nfcFIFO(
        tag, sendData,
        ReadStatisticsCallback(viewModel, scope, sendData, result)
    )
}
