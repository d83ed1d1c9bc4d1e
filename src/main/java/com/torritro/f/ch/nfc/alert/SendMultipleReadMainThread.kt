/*
 * Hands the accumulated list and whatever msg.element holds at call time to result.
 */
package com.torritro.f.ch.nfc.alert

import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean
import kotlin.jvm.internal.Ref

/**
 * 批量读取完成后在主线程回调外部
 */
fun sendMultipleReadMainThread(
    result: (List<NFCAlertDataBean>, String?) -> Unit,
    dataList: MutableList<NFCAlertDataBean>,
    msg: Ref.ObjectRef<String?>
) {
    result.invoke(dataList, msg.element)
}
