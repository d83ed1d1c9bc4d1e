/*
 * Writes a parameter block to an NFC tag at a given start address and reports the tag's reply
 * through a callback. The command is sent as hex through EliAlertUtils.nfcFIFO. The reply is
 * checked against the sent command and against its own declared length, then turned into a
 * CommandSuc. On each path that calls the callback, model.writeConfigStatus is set back to 0
 * first, and the callback runs through launchOnUi.
 */
package com.torritro.f.ch.nfc.alert

import android.nfc.Tag
import com.torritro.f.ch.kotlin.filelog.logD
import com.torritro.f.ch.kotlin.filelog.logE
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.launchOnUi
import com.torritro.f.ch.nfc.alert.bean.CommandSuc
import com.torritro.f.ch.nfc.alert.bean.NFCAlertConfigBean
import com.torritro.f.ch.nfc.alert.bean.NFCAlertStatisticsBean
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.writeConfig(model: CommandViewModel, parameterByteArray: ByteArray, startAddress: Int, tag: Tag, result: (CommandSuc?, String?) -> Unit) {
    // Build the set-parameter command and send it to the tag as a hex string
    val sendData = NFCProtocol.generateSetParamData(parameterByteArray, startAddress)
    // The same hex string is kept so that model.checkCommand can compare the reply against what
    // was sent.
    val writeData = ByteUtil.getHexString(sendData)
    EliAlertUtils.nfcFIFO(tag, writeData) { content, errorMsg ->
        if (!content.isNullOrEmpty()) {
            if (!model.checkCommand(writeData, content)) {
                model.writeConfigStatus.set(0)
                launchOnUi {
                    result(null, "handleReceive() command not match")
                }
                return@nfcFIFO
            }
            // Bytes 2..3 of the response hold its total length in bytes
            val indexStr = content.substring(4, 8)
            val index = ByteUtil.hexStringToByte(indexStr)
            val state = ByteUtil.byteArrayToInt(index!!)
            // The length field counts bytes and each byte takes two hex characters; for example, a
            // field of 000A (10) accepts only a 20-character reply.
            if (content.length == 2 * state) {
                // Drops the reply's final byte (two hex characters), so for a 20-character reply
                // the first 18 characters, or 9 bytes, are parsed.
                val contentData = content.substring(0, content.length - 2)
                val bytes =
                    ByteUtil.hexStringToByte(contentData) ?: return@nfcFIFO
                logD("handleReceive() content = $contentData", "CommandViewModel")
                val commandSuc = when (CommandSuc::class) {
                    NFCAlertConfigBean::class -> {
                        NFCAlertConfigBean.parseConfigData(bytes) as CommandSuc
                    }
                    NFCAlertStatisticsBean::class -> {
                        NFCAlertStatisticsBean.parseStatisticsData(bytes) as CommandSuc
                    }
                    CommandSuc::class -> {
                        // Success is true only when the last byte left after that trim equals 1.
                        CommandSuc(bytes.last() == 1.toByte(), contentData)
                    }
                    else -> {
                        throw IllegalArgumentException("Unsupported type: ${CommandSuc::class}")
                    }
                }
                model.writeConfigStatus.set(0)
                launchOnUi {
                    result(commandSuc, null)
                }
            } else {
                val errMsg = "handleReceive() length error ; sucMsg= $content"
                logE(errMsg, "CommandViewModel")
                model.writeConfigStatus.set(0)
                launchOnUi {
                    result(null, errMsg)
                }
            }

            return@nfcFIFO
        }
        // An empty reply with no error message calls no callback and leaves writeConfigStatus
        // unchanged.
        if (errorMsg != null) {
            model.writeConfigStatus.set(0)
            launchOnUi {
                result(null, errorMsg)
            }
        }
    }
}
