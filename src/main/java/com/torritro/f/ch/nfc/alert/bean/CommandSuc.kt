/*
 * Holds a mutable success flag paired with an immutable content string.
 */
package com.torritro.f.ch.nfc.alert.bean

data class CommandSuc (
    var isSuc: Boolean,//成功true
    val contentStr: String,
)
