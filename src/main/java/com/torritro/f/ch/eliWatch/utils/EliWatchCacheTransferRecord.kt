/*
 * Immutable record of one label reading, with every field defaulted so a record can be built
 * empty.
 */
package com.torritro.f.ch.eliWatch.utils

/**
 * Temperature defaults to NaN, so a record with no reading stays distinct from a real 0.0.
 */
data class EliWatchCacheTransferRecord(
    val labelGuid: String = "",
    val epc: String = "",
    val labelDeviceName: String = "",
    val temperature: Double = Double.NaN,
    val unit: Int = 0,
    val readTime: Long = 0,
    val antenna: Int = 0,
    val syncStatus: Int = 0,
)
