/*
 * Describes which reader settings the UI shows and allows editing, based on the vendor, the
 * antenna count and the set of visible parameters. Visibility, editability and the grouped
 * has-flags are all derived from these three values.
 */
package com.torritro.f.ch.eliWatch.bean

import java.io.Serializable

data class EliwatchReaderCapabilities(
    val vendor: EliwatchReaderVendor = EliwatchReaderVendor.UNKNOWN,
    val maxAntennaCount: Int = 0,
    val visibleParams: Set<EliwatchUiParam> = emptySet(),
) : Serializable {

    fun isVisible(param: EliwatchUiParam): Boolean = param in visibleParams

    /**
     * Hidden parameters are never editable. PROFILE needs DONGJI, ANTENNA needs at least two
     * antennas, and LOCAL_CACHE is never editable.
     */
    fun canEdit(param: EliwatchUiParam): Boolean {
        if (!isVisible(param)) return false
        return when (param) {
            EliwatchUiParam.PROFILE -> vendor == EliwatchReaderVendor.DONGJI
            EliwatchUiParam.ANTENNA -> maxAntennaCount > 1
            EliwatchUiParam.LOCAL_CACHE -> false
            else -> true
        }
    }

    val hasPower: Boolean get() = isVisible(EliwatchUiParam.POWER)
    /**
     * Ignores visibleParams, so RONGRUI with maxAntennaCount 2 gives true even when POWER is
     * hidden.
     */
    val hasPerAntennaPower: Boolean get() = vendor == EliwatchReaderVendor.RONGRUI && maxAntennaCount > 1
    val hasAntenna: Boolean get() = isVisible(EliwatchUiParam.ANTENNA) && maxAntennaCount > 0
    val hasBand: Boolean get() = isVisible(EliwatchUiParam.BAND)
    val hasInventoryParams: Boolean
        get() = isVisible(EliwatchUiParam.Q_VALUE) ||
            isVisible(EliwatchUiParam.SESSION) ||
            isVisible(EliwatchUiParam.TARGET) ||
            isVisible(EliwatchUiParam.PROFILE)
}
