/*
 * Echoes a stored page's identity and item range, without its bytes.
 */
package com.torritro.f.ch.eliWatch.utils

data class EliWatchLargeFilePageAck(
    val resourceId: Int,
    val totalItems: Int,
    val offset: Int,
    val itemCount: Int,
)
