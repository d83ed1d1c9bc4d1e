/*
 * Encodes bean with toDataByteArray, wraps it for startAddress, and sends the hex through nfcFIFO.
 * WriteConfigCallback then reports whether the write succeeded.
 */
package com.torritro.f.ch.nfc.alert

import android.nfc.Tag
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.nfc.alert.bean.NFCAlertConfigBean
import kotlinx.coroutines.CoroutineScope

/**
 * 写入配置参数命令
 */
fun writeConfigBlock(
    scope: CoroutineScope,
    bean: NFCAlertConfigBean,
    startAddress: Int,
    tag: Tag?,
    viewModel: CommandViewModel,
    result: (Boolean?, String?) -> Unit
) {
    val data = NFCProtocol.generateSetParamData(bean.toDataByteArray(), startAddress)
    // The same string lets the callback match the reply against the command.
    val sendData = ByteUtil.getHexString(data)

    EliAlertUtils.nfcFIFO(
        tag, sendData,
        WriteConfigCallback(viewModel, sendData, scope, result)
    )
}
