/*
 * Splits long messages into pieces of at most 3000 characters and sends each piece through
 * AppLogger in order.
 */
package com.torritro.f.ch.kotlin.utils

import com.torritro.f.ch.util.log.AppLogger

/**
 * 长日志输出：超过 logcat 单条长度的内容分段打印
 */
object LogUtils {

    private const val MAX_LENGTH = 3000

    @JvmStatic
    fun iFull(tag: String, msg: String) {
        chunks(msg).forEach { AppLogger.i(tag, it) }
    }

    @JvmStatic
    fun eFull(tag: String, msg: String) {
        chunks(msg).forEach { AppLogger.e(tag, it) }
    }

    @JvmStatic
    fun eFull(tag: String, msg: String, tr: Throwable?) {
        val parts = chunks(msg)
        parts.forEachIndexed { index, part ->
            if (index == parts.lastIndex) AppLogger.e(tag, part, tr) else AppLogger.e(tag, part)
        }
    }

    /**
     * An empty message still yields one empty piece, so each call logs at least one line.
     */
    private fun chunks(msg: String): List<String> = if (msg.isEmpty()) listOf(msg) else msg.chunked(MAX_LENGTH)
}
