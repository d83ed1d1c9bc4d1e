/*
 * Reports t's isSuc flag, null when t is null, together with err.
 */
package com.torritro.f.ch.nfc.alert

import com.torritro.f.ch.nfc.alert.bean.CommandSuc

/**
 * 回调通知UI线程
 */
fun writeConfigResult(result: (Boolean?, String?) -> Unit, t: CommandSuc?, err: String?) {
    result.invoke(t?.isSuc, err)
}
