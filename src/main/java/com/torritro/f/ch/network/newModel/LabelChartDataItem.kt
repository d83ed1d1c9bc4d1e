package com.torritro.f.ch.network.newModel

import java.io.Serializable

/**
 * 探头数组子项
 */
data class LabelChartDataItem(
    val paramId: Int?,
    val probeName: String?,
    val vocationalDetailCode: String?,
    val currentValue: String?,
    val maxValue: String?,
    val minValue: String?,
    val averageValue: String?,
    val upperLimit: String?,
    val lowerLimit: String?,
    val rangMax: String?,
    val rangeMin: String?,
    val unitId: Int?,
    val unitName: String?,
    val unitCode: String?,
    val unitPic: String?,
    val combineProbeId: Int?,
    val combineProbeName: String?,
    val probeType: Int?,
    val overLimitStatus: Boolean?,
    val probeDataList: MutableList<ProbeDataItem>?
) : Serializable
