/*
 * Immutable state for the local cache screen; the defaults describe an idle, empty list showing
 * the online text and the all-items filter.
 */
package com.torritro.f.ch.eliWatch.newui

import com.torritro.f.ch.R

data class EliwatchLocalCacheState(
    val processing: Boolean = false,
    val deviceName: String = "",
    val onlineTextRes: Int = R.string.eliwatch_online,
    val cacheCount: Int = 0,
    val keyword: String = "",
    val syncFilterRes: Int = R.string.eliwatch_filter_all,
    val items: List<EliwatchCacheItem> = emptyList()
)
