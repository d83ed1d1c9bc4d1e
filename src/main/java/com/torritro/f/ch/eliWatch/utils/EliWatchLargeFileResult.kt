/*
 * A finished transfer, with one payload per stored page in arrival order.
 */
package com.torritro.f.ch.eliWatch.utils

data class EliWatchLargeFileResult(
    val resourceId: Int,
    val totalItems: Int,
    val groupPayloads: List<ByteArray>,
)
