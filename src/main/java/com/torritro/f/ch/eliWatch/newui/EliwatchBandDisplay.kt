/*
 * Maps band names to localized labels and trims band options to three common bands, for the DONGJI
 * and RONGRUI vendors only; other vendors pass through unchanged.
 */
package com.torritro.f.ch.eliWatch.newui

import android.content.Context
import com.torritro.f.ch.R
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderVendor

internal fun Context.eliwatchBandDisplayName(
    vendor: EliwatchReaderVendor,
    bandName: String
): String {
    // Only these two vendors get localized labels; any other vendor shows the raw name.
    if (vendor != EliwatchReaderVendor.DONGJI && vendor != EliwatchReaderVendor.RONGRUI) {
        return bandName
    }
    // Short codes and long names share one label each, so both "US band" and "FCC" show the FCC
    // string; an unknown name is returned as given.
    val resId = when (bandName) {
        "CHN" -> R.string.eliwatch_pda_band_chn
        "FCC" -> R.string.eliwatch_pda_band_fcc
        "ETSI" -> R.string.eliwatch_pda_band_etsi
        "Chinese band2" -> R.string.eliwatch_pda_band_chn
        "US band" -> R.string.eliwatch_pda_band_fcc
        "EU band" -> R.string.eliwatch_pda_band_etsi
        else -> return bandName
    }
    return getString(resId)
}

/**
 * Dongji / Rongrui 频段选项统一：只保留三个通用频段，并按固定顺序排列。
 */
internal fun EliwatchReaderConfigSpec.withCommonBandOptions(): EliwatchReaderConfigSpec {
    val target = when (vendor) {
        EliwatchReaderVendor.DONGJI -> listOf(0, 1, 2)
        // Band type codes differ per vendor, and the order of each list sets the display order.
        EliwatchReaderVendor.RONGRUI -> listOf(2, 4, 1)
        else -> return this
    }
    // A type missing from bandOptions is dropped, so fewer than three entries may remain; if a
    // type repeats, the first match wins.
    val filtered = target.mapNotNull { bandType ->
        bandOptions.firstOrNull { it.bandType == bandType }
    }
    return copy(bandOptions = filtered)
}
