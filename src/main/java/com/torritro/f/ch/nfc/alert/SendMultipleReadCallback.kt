/*
 * Records the outcome of one batch read in Ref boxes shared with the caller, which reads them
 * after the call. A lost or disconnected tag sets hasError and msg. A non-empty list is appended
 * to dataList, reported as progress and marks innerSuccess. Otherwise the error goes to
 * innerErrMsg for a retry decision.
 */
package com.torritro.f.ch.nfc.alert

import com.torritro.f.ch.kotlin.filelog.logD
import com.torritro.f.ch.kotlin.filelog.logE
import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean
import kotlin.jvm.internal.Ref

/**
 * sendMultipleRead 中单批读取的回调：累计数据、上报进度，失败时记录错误信息。
 */
internal class SendMultipleReadCallback(
    private val msg: Ref.ObjectRef<String?>,
    private val hasError: Ref.BooleanRef,
    private val dataList: MutableList<NFCAlertDataBean>,
    private val progressCallback: ((Int, Int) -> Unit)?,
    private val totalCount: Int,
    private val innerSuccess: Ref.BooleanRef,
    private val innerErrMsg: Ref.ObjectRef<String?>,
    private val addr: Int,
    private val retryCount: Ref.IntRef
) : (List<NFCAlertDataBean>?, String?) -> Unit {
    override fun invoke(finalList: List<NFCAlertDataBean>?, error: String?) {
        if ((error?.contains("Tag was lost") == true) || (error?.contains("disconnected") == true)) {
            msg.element = error
            hasError.element = true
        } else {
            if (!finalList.isNullOrEmpty()) {
                dataList.addAll(finalList)
                logD("sendMultipleRead: dataList = ${dataList.size}", "CommandViewModel")
                // The count is cumulative: after two batches of 16 with totalCount 64, this
                // reports (32, 64).
                progressCallback?.invoke(dataList.size, totalCount)
                innerSuccess.element = true
            } else {
                // An empty list with no error stores null here.
                innerErrMsg.element = error
                logE("sendMultipleRead: batch $addr failed, retry: ${retryCount.element + 1}, error: $error", "CommandViewModel")
            }
        }
    }
}
