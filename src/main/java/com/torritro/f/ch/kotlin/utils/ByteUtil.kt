/*
 * Bit-field extraction, big-endian packing, hex conversion and fixed-width string fields for byte
 * data. Every byte is widened with "and 0xFF" before any shift, so a negative byte does not bring
 * sign bits into the result.
 */
package com.torritro.f.ch.kotlin.utils

/**
 * 字节、十六进制与位运算工具
 */
object ByteUtil {

    private const val HEX_DIGITS = "0123456789ABCDEF"

    /**
     * 取第 index 位（0 为最低位），返回 0 或 1
     */
    @JvmStatic
    fun getBit(value: Int, index: Int): Int = (value shr index) and 1

    /**
     * 取字节的第 index 位（0 为最低位），返回 0 或 1
     */
    @JvmStatic
    fun getBit(value: Byte, index: Int): Int = getBit(value.toInt() and 0xFF, index)

    /**
     * 取字节中的一段位，位序号从最高位数起（0 为最高位），如 range 4..7 即低 4 位
     */
    @JvmStatic
    fun getBits(value: Byte, range: IntRange): Int {
        val length = range.last - range.first + 1
        // The range counts from the top bit. For 0xB6 (1011 0110), range 4..7 shifts by 0 and
        // masks with 0xF, giving 6. Range 0..2 shifts by 5 and masks with 0x7, giving 5.
        return ((value.toInt() and 0xFF) shr (7 - range.last)) and ((1 shl length) - 1)
    }

    /**
     * 依次取各字节中的位段（规则同 getBits）拼成一个数，前面的位段在高位
     */
    @JvmStatic
    fun getCombinedBits(vararg parts: Pair<Byte, IntRange>): Int {
        var result = 0
        for ((value, range) in parts) {
            val length = range.last - range.first + 1
            // Each part shifts earlier results left by its own width. For example, (0x0F, 4..7)
            // gives 15, and then (0xA0, 0..1) gives 2, so the result is 15 shl 2 or 2 = 62.
            result = (result shl length) or getBits(value, range)
        }
        return result
    }

    /**
     * 大端字节数组转无符号整数
     */
    @JvmStatic
    fun byteArrayToInt(bytes: ByteArray): Int {
        var result = 0
        for (b in bytes) {
            // For example, [0x01, 0x02] gives 258. An empty array gives 0. Beyond four bytes,
            // earlier bytes are shifted out, and four bytes with the top bit set give a negative
            // Int.
            result = (result shl 8) or (b.toInt() and 0xFF)
        }
        return result
    }

    /**
     * 两字节大端有符号整数
     */
    @JvmStatic
    fun bytesToSignInt(bytes: ByteArray): Int = ((bytes[0].toInt() shl 8) or (bytes[1].toInt() and 0xFF)).toShort().toInt()

    /**
     * 整数的低 16 位转两字节（大端）
     */
    @JvmStatic
    fun intToTwoBytes(value: Int): ByteArray = byteArrayOf((value shr 8).toByte(), value.toByte())

    /**
     * 字节数组转大写十六进制字符串，如 [0x0A, 0xFF] -> "0AFF"
     */
    @JvmStatic
    fun getHexString(bytes: ByteArray?): String {
        if (bytes == null) return ""
        val builder = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xFF
            // The high nibble picks the first character and the low nibble the second, so 0x0A
            // gives "0A".
            builder.append(HEX_DIGITS[v shr 4]).append(HEX_DIGITS[v and 0x0F])
        }
        return builder.toString()
    }

    /**
     * 十六进制字符串转字节数组，长度为奇数或含非十六进制字符时返回 null
     */
    @JvmStatic
    fun hexStringToByte(hex: String?): ByteArray? {
        if (hex == null || hex.length % 2 != 0) return null
        // Lowercase input is uppercased so it matches HEX_DIGITS, which makes "0aff" and "0AFF"
        // decode the same.
        val upper = hex.uppercase()
        val result = ByteArray(upper.length / 2)
        for (i in result.indices) {
            val high = HEX_DIGITS.indexOf(upper[i * 2])
            val low = HEX_DIGITS.indexOf(upper[i * 2 + 1])
            if (high < 0 || low < 0) return null
            result[i] = ((high shl 4) or low).toByte()
        }
        return result
    }

    /**
     * 设备返回的定长字符串字段转字符串：到第一个 0 字节为止，去掉首尾空白
     */
    @JvmStatic
    fun byteArrayToStringFormat(bytes: ByteArray): String {
        // Bytes after the first zero are ignored. If there is no zero byte, the whole array is
        // decoded.
        var end = bytes.indexOf(0.toByte())
        if (end < 0) end = bytes.size
        return String(bytes, 0, end, Charsets.UTF_8).trim()
    }

    /**
     * 字符串按字节转为定长数组，不足补 0，超出截断
     */
    @JvmStatic
    fun stringToByteArrayWithPadding(text: String, length: Int): ByteArray {
        val source = text.toByteArray(Charsets.UTF_8)
        val result = ByteArray(length)
        // Lengths count UTF-8 bytes, not characters. For example, "ab" with length 4 gives 0x61
        // 0x62 0x00 0x00.
        System.arraycopy(source, 0, result, 0, minOf(source.size, length))
        return result
    }
}
