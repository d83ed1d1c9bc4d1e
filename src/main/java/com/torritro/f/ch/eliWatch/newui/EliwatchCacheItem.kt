/*
 * One cached reading as shown in a list: tag identifiers, temperature, read time, antenna and sync
 * result.
 */
package com.torritro.f.ch.eliWatch.newui

data class EliwatchCacheItem(
    val title: String,
    val fallbackIndex: Int,
    val syncTextRes: Int,
    val syncSuccess: Boolean,
    val guid: String,
    val epc: String,
    val temperature: String,
    val readTime: String,
    val antenna: String
)
