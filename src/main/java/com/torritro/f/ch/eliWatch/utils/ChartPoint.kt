/*
 * One timestamped temperature reading with its unit, ready for charting.
 */
package com.torritro.f.ch.eliWatch.utils

data class ChartPoint(
    val timestamp: Long,
    val temperature: Float,
    val unit: String
)
