/*
 * Top-level logging helpers: debug and info calls do nothing, while warnings and errors go to
 * AppLogger prefixed with the tag.
 */
package com.torritro.f.ch.kotlin.filelog

import com.torritro.f.ch.util.log.AppLogger

private const val TAG = "jc_np"

// Debug output is disabled.
fun logD(s: String, tag: String = "", extra: String? = null) {
}

// Info output is disabled.
fun logI(s: String, tag: String = "", extra: String? = null) {
}

fun logW(s: String, tag: String = "") {
    AppLogger.w("$tag: $s")

}

fun logE(s: String, tag: String = "") {
    AppLogger.e("$tag: $s")
}
