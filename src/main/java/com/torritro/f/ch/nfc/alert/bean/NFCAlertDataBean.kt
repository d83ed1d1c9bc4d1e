/*
 * Turns a raw NFC data-log record into a display row holding a tag flag, a signed temperature and
 * a time string. Only 2-byte and 8-byte records are handled. Both share one temperature word: bit
 * 15 sets tagEffect, bit 12 gives the sign, and the low 12 bits hold tenths of a degree. A 2-byte
 * record builds its time from the start time and interval held in NFCTagNotify, offset by its
 * history index. An 8-byte record reads its own packed date and time. pauseEffect and stopEffect
 * are always false here.
 */
package com.torritro.f.ch.nfc.alert.bean

import com.torritro.f.ch.bleLogger.utils.DateUtils
import com.torritro.f.ch.nfc.alert.NFCTagNotify
import java.nio.ByteOrder

data class NFCAlertDataBean(
    val tagEffect: Boolean,//无效判断
    val pauseEffect: Boolean,//暂停记录判断
    val stopEffect: Boolean,//停止记录判断
    val temp: Float,//temp
    val time: String,//time
) {
    companion object {
        /**
         * 生成新的格式化数据
         */
        fun parseData(data: ByteArray, history: Int): NFCAlertDataBean? {
            //  data log 2字节，8字节
            if (data.size == 2) {
                // Worked example: the bytes 0x10 0xFA read as 0x10FA. Bit 15 is 0 and bit 12 is 1,
                // and the low 12 bits are 0x0FA = 250, so the result is -25.0.
                val temperature = bytesToUShort(data, 0, ByteOrder.BIG_ENDIAN)
                val ht =
                    temperature.toUShort().toInt() and 0xFFFF shr 15 and 0x1 == 1
                val ng =
                    temperature.toUShort().toInt() and 0xFFFF shr 12 and 0x1 == 1
                val tem = ((temperature and 0xFFFu).toUShort().toInt() and 0xFFFF) / 10f
                val temStr = (if (ng) -tem else tem)
                //获取时间。
                var time = "--"
                val startRecordTimeStr: String =
                    NFCTagNotify.statisticsBean?.startRecordTimeStr ?: ""
                val recordInterval: Int? =
                    NFCTagNotify.configBean?.recordInterval
                //recordInterval有值。时间有效。
                if (recordInterval != null &&  !isInvalidNfcTime(startRecordTimeStr)) {
                    val startRecordTime: Long =
                        DateUtils.stringToLong(startRecordTimeStr,"yyyy-MM-dd HH:mm:ss")
                    // The start time plus recordInterval times the history index gives this
                    // entry's time, so history 3 with interval 60 adds 180 in the units DateUtils
                    // uses.
                    val allTime = startRecordTime + recordInterval * history
                    time = DateUtils.formatDate(allTime, "yyyy-MM-dd HH:mm:ss")
                }
                return NFCAlertDataBean(
                    ht,
                    false,
                    false, temStr, time
                )
            } else if (data.size == 8) {
                // data log：固定大端序，温度高位在前
                val temp = bytesToUShort(
                    data,
                    0,
                    ByteOrder.BIG_ENDIAN
                ).toUShort()
                // This word holds the date packed as bits. Bits 0-6 are the year after 2000, bits
                // 7-10 the month and bits 11-15 the day. For example, 0x7998 decodes to
                // 2024-03-15.
                val year = bytesToUShort(
                    data,
                    2,
                    ByteOrder.BIG_ENDIAN
                ).toUShort()
                // Only the low 5 bits of this word are read, as the hour.
                val hourMin = bytesToUShort(
                    data,
                    4,
                    ByteOrder.BIG_ENDIAN
                ).toUShort()
                // In this word, bits 0-5 hold minutes and bits 6-11 hold seconds.
                val second = bytesToUShort(
                    data,
                    6,
                    ByteOrder.BIG_ENDIAN
                ).toUShort()

                val ht =
                    temp.toInt() and 0xFFFF shr 15 and 0x1 == 1
                val ng =
                    temp.toInt() and 0xFFFF shr 12 and 0x1 == 1
                val tem = ((temp and 0xFFFu).toUShort().toInt() and 0xFFFF) / 10f
                val temStr = (if (ng) -tem else tem)
                val year2000 =
                    ((year and 0x7Fu).toUShort().toInt() and 0xFFFF) + 2000
                var month =
                    (year.toInt() and 0xFFFF shr 7 and 0xF).toString()
                // Each field is padded to two digits, so the built string keeps the fixed
                // yyyy-MM-dd HH:mm:ss positions that isInvalidNfcTime slices.
                month = if ((month.toInt()) < 10) "0$month" else month
                var day =
                    (year.toInt() and 0xFFFF shr 11 and 0x1F).toString()
                day = if (day.toInt() < 10) "0$day" else day
                var hour =
                    ((hourMin and 0x1Fu).toUShort().toInt() and 0xFFFF).toString()
                hour = if (hour.toInt() < 10) "0$hour" else hour
                var min = ((second and 0x3Fu).toUShort().toInt() and 0xFFFF).toString()
                min = if (min.toInt() < 10) "0$min" else min
                var senc = (second.toInt() and 0xFFFF shr 6 and 0x3f).toString()
                senc = if (senc.toInt() < 10) "0$senc" else senc


                val time = "$year2000-$month-$day $hour:$min:$senc"
                // A zero year field (2000) or a zero month or day shows as "--" instead of a fake
                // date.
                return NFCAlertDataBean(
                    ht,false
                    ,
                    false, temStr, formatNfcTimeForDisplay(time)
                )
            }
            // Any other length returns null, and an empty array does too.
            return null
        }


        /**
         * Bytes are widened through toUByte so that values above 0x7F do not sign-extend. The
         * caller must make sure that offset + 1 is inside the array.
         */
        private fun bytesToUShort(bytes: ByteArray, offset: Int, order: ByteOrder): UShort {
            val high: UInt
            val low: UInt
            if (order == ByteOrder.BIG_ENDIAN) {
                high = bytes[offset].toUByte().toUInt() shl 8
                low = bytes[offset + 1].toUByte().toUInt()
            } else {
                low = bytes[offset].toUByte().toUInt()
                high = bytes[offset + 1].toUByte().toUInt() shl 8
            }
            return (low or high).toUShort()
        }



        /**
         * NFC log 时间是否不可展示：1999/2000 年、月/日为 00。
         */
        private fun isInvalidNfcTime(formattedTime: String?): Boolean {
            val s = formattedTime?.trim() ?: ""
            if (s.isEmpty() || s == "--") return true
            when {
                s.startsWith("1999") -> return true
                s.startsWith("2000-") -> return true
            }
            // Characters 5-7 and 8-10 are the month and day only when the string follows the
            // yyyy-MM-dd layout. Shorter strings skip this check.
            if (s.length >= 10) {
                val mm = s.substring(5, 7)
                val dd = s.substring(8, 10)
                if (mm == "00" || dd == "00") return true
            }
            return false
        }

        private fun formatNfcTimeForDisplay(formattedTime: String?): String {
            val s = formattedTime?.trim() ?: ""
            return if (isInvalidNfcTime(s)) "--" else s
        }



    }
}
