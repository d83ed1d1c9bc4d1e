/*
 * Reassembles a paged transfer for one resource. begin clears state and sets the expected id. Then
 * append decodes each page, checks its id, checks its total against the first page's total and
 * checks its offset against the running count, and stores its payload. A resent copy of the last
 * page is acknowledged again, and the page that reaches the total returns all payloads. Failure
 * and completion both clear state, so each transfer needs begin first.
 */
package com.torritro.f.ch.eliWatch.utils

class EliWatchLargeFileAssembler {
    sealed interface Result {
        data class Next(val ack: EliWatchLargeFilePageAck) : Result
        data class Complete(val file: EliWatchLargeFileResult) : Result
        data class Failure(val reason: String) : Result
    }

    private var expectedResourceId = -1
    private var totalItems = -1
    private var nextOffset = 0
    private var lastAck: EliWatchLargeFilePageAck? = null
    private val payloads = mutableListOf<ByteArray>()

    fun begin(expectedResourceId: Int) {
        clear()
        this.expectedResourceId = expectedResourceId
    }

    fun append(payload: ByteArray): Result {
        val page = EliWatchLargeFilePayloadCodec.INSTANCE.decodePage(payload)
            ?: return fail("invalid large-file data page")
        if (page.resourceId != expectedResourceId) return fail("large-file resource mismatch")
        // The first accepted page fixes the total, and every later page must repeat it.
        if (totalItems < 0) totalItems = page.totalItems
        if (page.totalItems != totalItems) return fail("large-file total count mismatch")
        // A resent copy of the last page is acknowledged again without being stored.
        val repeated = lastAck?.takeIf { it.matches(page) }
        if (repeated != null) return Result.Next(repeated)
        // Pages must be contiguous: after a page at offset 0 with 4 items, the next page must
        // start at 4.
        if (page.offset != nextOffset) return fail("large-file page offset mismatch")

        payloads += page.payload
        nextOffset += page.itemCount
        val ack = EliWatchLargeFilePageAck(
            resourceId = page.resourceId,
            totalItems = page.totalItems,
            offset = page.offset,
            itemCount = page.itemCount,
        )
        lastAck = ack
        if (nextOffset == totalItems) {
            // toList copies the payloads before clear empties the shared list.
            val result = EliWatchLargeFileResult(page.resourceId, page.totalItems, payloads.toList())
            clear()
            return Result.Complete(result)
        }
        // This is checked after completion, so a transfer with total 0 completes on one empty
        // page. Otherwise an empty page could never advance the offset.
        if (page.itemCount == 0) return fail("empty large-file page before completion")
        return Result.Next(ack)
    }

    fun clear() {
        expectedResourceId = -1
        totalItems = -1
        nextOffset = 0
        lastAck = null
        payloads.clear()
    }

    private fun EliWatchLargeFilePageAck.matches(page: EliWatchLargeFilePage): Boolean =
        resourceId == page.resourceId &&
            totalItems == page.totalItems &&
            offset == page.offset &&
            itemCount == page.itemCount

    private fun fail(reason: String): Result.Failure {
        clear()
        return Result.Failure(reason)
    }
}
