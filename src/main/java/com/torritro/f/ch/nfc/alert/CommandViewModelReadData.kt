/*
 * Dispatches a data read by mode and size. Continuous reads go to readDataContinuous. Otherwise
 * one sendSingleRead covers counts up to maxCount, and sendMultipleRead splits larger ones.
 */
package com.torritro.f.ch.nfc.alert

import android.nfc.Tag
import com.torritro.f.ch.kotlin.utils.launchOnUi
import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean
import kotlinx.coroutines.CoroutineScope

suspend fun CommandViewModel.readData(scope: CoroutineScope, continuous: Boolean, startAddress: Int, totalCount: Int, tag: Tag, maxCount: Int, progressCallback: (Int, Int) -> Unit, result: (List<NFCAlertDataBean>?, String?) -> Unit) {
    // 如果连续读取
    if(continuous) {
        readDataContinuous(startAddress, totalCount, tag) { list: List<NFCAlertDataBean>?, errMsg: String? ->
            scope.launchOnUi {
                result(list, errMsg)
            }
        }
    } else {
        // For example, totalCount 250 with maxCount 100 goes to sendMultipleRead, which receives
        // progressCallback and result directly, without the launchOnUi hop.
        if(totalCount > maxCount) {
            // 多次顺序读取
            sendMultipleRead(startAddress, tag, totalCount, maxCount, progressCallback, result)
        } else {
            // 单次读取
            sendSingleRead(startAddress, totalCount, tag) { list: List<NFCAlertDataBean>?, errMsg: String? ->
                scope.launchOnUi {
                    result(list, errMsg)
                }
            }
        }
    }
}
