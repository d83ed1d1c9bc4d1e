/*
 * Maps a reported vendor code to a reader vendor, with a display name and a fallback transmit
 * power range.
 */
package com.torritro.f.ch.eliWatch.bean

/**
 * 读写器模块厂商，由设备上报的厂商码区分
 * @param code 设备上报的厂商码
 * @param presetPowerRange 设备未上报功率范围时使用的发射功率范围（dBm）
 */
enum class EliwatchReaderVendor(
    val code: Int,
    val displayName: String,
    val presetPowerRange: EliwatchIntRange
) {
    /**
     * All three entries share the same preset range, (0, 33).
     */
    UNKNOWN(0, "Unknown", EliwatchIntRange(0, 33)),
    DONGJI(1, "Dongji", EliwatchIntRange(0, 33)),
    RONGRUI(2, "Rongrui", EliwatchIntRange(0, 33));

    companion object {
        /**
         * 厂商码对应的厂商，未知的码为 UNKNOWN
         */
        @JvmStatic
        fun fromCode(code: Int): EliwatchReaderVendor = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
