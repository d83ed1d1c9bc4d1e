/*
 * Formats seven-byte device timestamps as text.
 */
package com.torritro.f.ch.kotlin.utils

/**
 * 设备时间字段的解析
 */
object TimeUtils {

    /**
     * 设备的 7 字节时间（年-2000、月、保留、日、时、分、秒）转 yyyy-MM-dd HH:mm:ss
     * @param invalidHex 每个字节都等于这个十六进制值时表示未设置，返回 "--"
     */
    @JvmStatic
    @JvmOverloads
    fun getYMDHMSStr(bytes: ByteArray, invalidHex: String? = null): String {
        if (invalidHex != null) {
            // invalidHex is parsed as base 16 and narrowed to a byte before comparison, and only
            // the first seven bytes are checked.
            val invalid = invalidHex.toInt(16).toByte()
            if (bytes.take(7).all { it == invalid }) return "--"
        }
        fun v(i: Int) = bytes[i].toInt() and 0xFF
        return String.format(
            "%04d-%02d-%02d %02d:%02d:%02d",
            2000 + v(0), v(1), v(3), v(4), v(5), v(6)
        )
    }
}
