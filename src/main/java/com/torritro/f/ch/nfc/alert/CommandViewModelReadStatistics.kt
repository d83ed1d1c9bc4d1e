/*
 * Suspend wrappers that forward a statistics read's outcome to the result callback; failure always
 * sends a null bean.
 */
package com.torritro.f.ch.nfc.alert

import com.torritro.f.ch.nfc.alert.bean.NFCAlertStatisticsBean

suspend fun readStatisticsFailed(result: (NFCAlertStatisticsBean?, String?) -> Unit, errMsg: String?) {
    result(null, errMsg)
}

suspend fun readStatisticsDone(result: (NFCAlertStatisticsBean?, String?) -> Unit, bean: NFCAlertStatisticsBean?, string: String?) {
    result(bean, string)
}
