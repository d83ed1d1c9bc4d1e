/*
 * Holds a reader's latest status snapshot and derives display values from it. Subclasses supply
 * vendor-specific raw settings through open getters, and each getter's default reports the setting
 * as absent with an empty array, null or 0. capabilities() turns those getters into an antenna
 * count and the set of UI parameters worth showing. selectedAntennaPorts() and antennaPowerMap()
 * build on capabilities() to decode the antenna bit mask and the power for each port. Raw band
 * bytes are matched against the fixed BAND_OPTIONS table, which also converts between channel
 * indices and MHz labels.
 */
package com.torritro.f.ch.eliWatch.bean

import android.content.Context
import com.torritro.f.ch.R
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.getAppContext
import java.io.Serializable
import java.util.Locale
import kotlin.math.roundToInt

sealed class EliWatchRealTimeInfo(
    open var userName: String,
    open var deviceSN: String = PARAM_DEFAULT_STRING,
    open var readTagCycleSec: Int,
    open var readTagIntervalSec: Int,
    open var workStatus: Int = 0,
    open var mode: Int = 0,  // 0=read all, 1=alert, 2=summary
    open var wifiSsid: String = PARAM_DEFAULT_STRING,
    open var wifiRssi: Int = 0,
    open var deviceName: String = PARAM_DEFAULT_STRING,
    open var cacheCount: Int = 0,  // Local cache count
    open var syncEnabled: Boolean? = null,
    open var syncStatus: Int? = null
) : Serializable {

    /**
     * Any mode other than 0, 1 or 2 yields the empty default string instead of a label.
     */
    fun getModeStr(context: Context = getAppContext()): String {
        return when(mode) {
            0 -> context.getString(R.string.eliwatch_read_mode_config_read_all)
            1 -> context.getString(R.string.eliwatch_read_mode_config_alarm)
            2 -> context.getString(R.string.eliwatch_read_mode_config_summary)
            else -> PARAM_DEFAULT_STRING
        }
    }

    /**
     * Buckets validWifiRssi(), so a missing SSID, an unset value or an out-of-range value falls to
     * the disconnect icon; for example, 65 selects eliwatch_wifi_2.
     */
    fun getWifiImgRes(): Int {
        val rssi = validWifiRssi()
        return when (rssi) {
            in 80..100 -> R.mipmap.eliwatch_wifi_1
            in 51..79 -> R.mipmap.eliwatch_wifi_2
            in 21..50 -> R.mipmap.eliwatch_wifi_3
            in 1..20 -> R.mipmap.eliwatch_wifi_4
            else -> R.mipmap.eliwatch_wifi_disconnect
        }
    }

    /**
     * Returns a usable strength only when an SSID is present and the value lies in 1..100, so the
     * 0xFFFF sentinel and any other value give 0.
     */
    fun validWifiRssi(): Int {
        if (wifiSsid.isBlank()) {
            return 0
        }
        if (wifiRssi != PARAM_DEFAULT_U16) {
            if (wifiRssi in 1..100) {
                return wifiRssi
            }
        }
        return 0
    }

    /**
     * These defaults make visibleParams() leave the matching parameter out, so a subclass must
     * override a getter to expose that setting.
     */
    open fun getMaxAntennaNum(): Int = 0  // Default max antenna count
    open fun getRfPower(): ByteArray = byteArrayOf()  // Default RF power
    open fun setRegion(regionType: Int, minFreqIndex: Int, maxFreqIndex: Int) {
        // Default: no-op
    }
    open fun getAntenna(): Byte? = null  // Default antenna
    abstract fun getReaderVendor(): EliwatchReaderVendor
    open fun isPostReadTagList(): Boolean = false
    open fun getAband_2(): ByteArray = byteArrayOf()  // Raw ABand bytes
    open fun getAMaxFre(): ByteArray = byteArrayOf()  // Raw AMaxFre bytes
    open fun getAMinFre(): ByteArray = byteArrayOf()  // Raw AMinFre bytes
    open fun getQValue(): Int? = null
    open fun getSession(): Int? = null
    open fun getTarget(): Int? = null
    open fun getProfile(): Int? = null

    /**
     * Each selected port takes the byte at index port-1 when per-antenna power is supported, else
     * the first byte, else 0, read as unsigned; for example, powers [0x1E, 0x14] with ports {1, 2}
     * give {1=30, 2=20}, or {1=30, 2=30} without per-antenna power.
     */
    fun antennaPowerMap(): Map<Int, Int> {
        val capabilities = capabilities()
        val selected = selectedAntennaPorts()
        return selected.associateWith { port ->
            val powers = getRfPower()
            (if (capabilities.hasPerAntennaPower) {
                powers.getOrNull(port - 1) ?: powers.firstOrNull()
            } else {
                powers.firstOrNull()
            } ?: 0.toByte()).toInt() and 0xFF
        }
    }

    fun capabilities(): EliwatchReaderCapabilities {
        val maxAntennaCount = when {
            // An explicit count is capped at 8, matching the eight mask bits that
            // selectedAntennaPorts() reads.
            getMaxAntennaNum() > 0 -> getMaxAntennaNum().coerceAtMost(8)
            getReaderVendor() == EliwatchReaderVendor.DONGJI -> 1
            (getAntenna()?.toInt()?.and(0xFF) ?: 0) > 0 -> 8
            else -> 0
        }
        return EliwatchReaderCapabilities(
            getReaderVendor(),
            maxAntennaCount,
            visibleParams(maxAntennaCount)
        )
    }

    /**
     * Bit n-1 of the unsigned mask selects port n, limited to the antenna count; for example, mask
     * 0x05 gives {1, 3} with eight ports but {1} on a one-port reader.
     */
    fun selectedAntennaPorts(): Set<Int> {
        val mask = getAntenna()?.toInt()?.and(0xFF) ?: return emptySet()
        val maxAntennaCount = capabilities().maxAntennaCount.coerceIn(0, 8)
        if (maxAntennaCount == 0 || mask <= 0) return emptySet()
        return (1..maxAntennaCount).filterTo(mutableSetOf()) { port ->
            (mask and (1 shl (port - 1))) != 0
        }
    }

    private fun visibleParams(maxAntennaCount: Int): Set<EliwatchUiParam> {
        return buildSet {
            if (maxAntennaCount > 0) add(EliwatchUiParam.ANTENNA)
            if (getRfPower().isNotEmpty()) add(EliwatchUiParam.POWER)
            if (getAband() != null) add(EliwatchUiParam.BAND)
            if (getQValue() != null) add(EliwatchUiParam.Q_VALUE)
            if (getSession() != null) add(EliwatchUiParam.SESSION)
            if (getTarget() != null) add(EliwatchUiParam.TARGET)
            if (getProfile() != null && getReaderVendor() == EliwatchReaderVendor.DONGJI) {
                add(EliwatchUiParam.PROFILE)
            }
            if (readTagCycleSec > 0) add(EliwatchUiParam.READ_CYCLE)
            if (readTagIntervalSec > 0) add(EliwatchUiParam.READ_INTERVAL)
            // Read mode is listed for every reader regardless of its data, while profile is listed
            // only for DONGJI readers.
            add(EliwatchUiParam.READ_MODE)
            if (syncEnabled != null || syncStatus != null) add(EliwatchUiParam.CLOUD_SYNC)
            if (cacheCount > 0) add(EliwatchUiParam.LOCAL_CACHE)
            if (deviceName.isNotBlank()) add(EliwatchUiParam.DEVICE_NAME)
            if (wifiSsid.isNotBlank() || validWifiRssi() > 0) add(EliwatchUiParam.WIFI)
            if (userName.isNotBlank()) add(EliwatchUiParam.ACCOUNT)
        }
    }

    /**
     * Only the first raw byte is used, read as unsigned; a bandType not in BAND_OPTIONS gives
     * null, which hides the band parameter.
     */
    fun getAband(): BandOption? {
        val aband = getAband_2().firstOrNull() ?: return null
        return BAND_OPTIONS.firstOrNull { it.bandType == aband.toInt().and(0xFF) }
    }

    companion object {
        const val PARAM_DEFAULT_U16 = 0xFFFF
        const val PARAM_DEFAULT_U8 = 0xFF
        const val PARAM_DEFAULT_INT = -1
        const val PARAM_DEFAULT_STRING = ""

        val BAND_OPTIONS = listOf(
            BandOption( "US band", 2, 0, 49, 902.75, 0.5),
            BandOption( "EU band", 4, 0, 14, 865.1, 0.2),
            BandOption( "Chinese band2", 1, 0, 19, 920.125, 0.25),
        )

        /**
         * Maps an MHz label back to the nearest channel index; for example, band 2 with
         * "903.25MHz" gives (903.25-902.75)/0.5 = 1, so the result is (1, 1).
         */
        fun getIndicesByFrequency(bandType: Int, frequencyStr: String): Pair<Int, Int>? {
            val option = BAND_OPTIONS.firstOrNull { it.bandType == bandType } ?: return null
            return try {
                // The "MHz" suffix is removed case-sensitively, so "mhz" fails to parse and the
                // catch returns null.
                val target = frequencyStr.replace("MHz", "", ignoreCase = false).trim().toDouble()
                val index = ((target - option.baseFre) / option.step).roundToInt()

                // A rounded index outside the band's range also gives null rather than a clamped
                // value.
                if (index in option.minFreIndex..option.maxFreIndex) Pair(index, index) else null
            } catch (e: Exception) {
                null
            }
        }
    }

    data class BandOption(
        val name: String,
        val bandType: Int,
        val minFreIndex: Int,
        val maxFreIndex: Int,
        val baseFre: Double,
        val step: Double) : Serializable {

        /**
         * Labels use up to three decimals with trailing zeros dropped, so EU index 1 gives 865.3
         * and "865.300" becomes "865.3MHz".
         */
        fun getFrequencyList(): List<String> {
            return (minFreIndex..maxFreIndex).map { index ->
                val freq = baseFre + index * step
                "%.3f".format(Locale.US, freq).trimEnd('0').trimEnd('.') + "MHz"
            }
        }

        fun getByteArray(): ByteArray {
            // The six bytes put the maximum index before the minimum index, each converted to two
            // bytes by ByteUtil.
            return ByteUtil.intToTwoBytes(bandType) + ByteUtil.intToTwoBytes(maxFreIndex) + ByteUtil.intToTwoBytes(minFreIndex)
        }
    }
}
