/*
 * Reads one configuration block from an NFC tag at a given address. It builds command 3 with the
 * two-byte address, sends it through EliAlertUtils.nfcFIFO, checks the hex reply and parses its
 * payload into an NFCAlertConfigBean. Most paths reset readConfigStatus to 0 and hand either a
 * bean or an error message to result on the UI via scope.launchOnUi.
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

fun CommandViewModel.readConfig(scope: CoroutineScope, address: Int, tag: Tag, result: (NFCAlertConfigBean?, String?) -> Unit) {
    val hex = NFCProtocol.generateNFCData(3, ByteUtil.intToTwoBytes(address))
    val sendData = ByteUtil.getHexString(hex)
    EliAlertUtils.nfcFIFO(tag, sendData) { sucMsg: String?, errMsg: String? ->
        if((errMsg?.contains("Tag was lost") == true) || (errMsg?.contains("disconnected") == true)) {
            readConfigStatus.set(0)
            scope.launchOnUi {
                result(null, errMsg)
            }
            return@nfcFIFO
        }
        if (!sucMsg.isNullOrEmpty()) {
            // checkCommand matches the reply against the sent command; a mismatch is reported as
            // "command not match".
            if (checkCommand(sendData, sucMsg)) {
                // check the length
                val lengthStr = sucMsg.substring(4, 8)
                // Hex chars 4 to 8 hold a two-byte length that counts the whole reply in bytes;
                // e.g. "0014" gives 20, so the reply must be exactly 40 hex chars.
                val length = ByteUtil.byteArrayToInt(ByteUtil.hexStringToByte(lengthStr)!!)
                val realDataStr = if (sucMsg.length == length * 2) {
                    // The payload skips the first sendData.length - 2 chars and drops the final
                    // byte; e.g. a 12-char command and a 40-char reply keep chars 10 to 37.
                    sucMsg.substring(sendData.length - 2, sucMsg.length - 2)
                } else {
                    val msg = "handleReceive() length error ; sucMsg= $sucMsg"
                    logE(msg, "CommandViewModel")
                    readConfigStatus.set(0)
                    scope.launchOnUi {
                        result(null, msg)
                    }
                    return@nfcFIFO
                }
                // An unparseable payload returns without calling result or resetting
                // readConfigStatus.
                val realData = ByteUtil.hexStringToByte(realDataStr) ?: return@nfcFIFO
                logD("handleReceive() content = $realDataStr", "CommandViewModel")

                // the expected response type here is always NFCAlertConfigBean
                val contentBean = when(NFCAlertConfigBean::class) {
                    NFCAlertConfigBean::class -> {
                        NFCAlertConfigBean.parseConfigData(realData) as NFCAlertConfigBean
                    }
                    NFCAlertStatisticsBean::class -> {
                        NFCAlertStatisticsBean.parseStatisticsData(realData) as NFCAlertConfigBean
                    }
                    CommandSuc::class -> {
                        CommandSuc(realData.first().toInt() == 1, realDataStr) as NFCAlertConfigBean
                    }
                    else -> {
                        throw IllegalArgumentException("Unsupported type: ${NFCAlertConfigBean::class}")
                    }
                }

                readConfigStatus.set(0)
                scope.launchOnUi {
                    result(contentBean, null)
                }
            } else {
                readConfigStatus.set(0)
                scope.launchOnUi {
                    result(null, "handleReceive() command not match")
                }
            }
        } else {
            // An empty reply with no error returns without a callback.
            if (errMsg != null) {
                readConfigStatus.set(0)
                scope.launchOnUi {
                    result(null, errMsg)
                }
            }
        }
    }
}
