/*
 * One decoded page: items offset..offset+itemCount, plus their raw bytes.
 */
package com.torritro.f.ch.eliWatch.utils

data class EliWatchLargeFilePage(
    val resourceId: Int,
    val totalItems: Int,
    val offset: Int,
    val itemCount: Int,
    val payload: ByteArray,
)
