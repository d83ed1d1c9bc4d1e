/*
 * Groups a reader's GUID and device name with GUID, EPC id and label-name lists and a stored count
 * for each.
 */
package com.torritro.f.ch.eliWatch.utils

data class EliWatchCacheConfiguration(
    val readerGuid: String,
    val readerDeviceName: String,
    val guidCount: Int,
    val epcCount: Int,
    val labelNameCount: Int,
    val guidList: List<String>,
    val epcIdList: List<String>,
    val labelNameList: List<String>
)
