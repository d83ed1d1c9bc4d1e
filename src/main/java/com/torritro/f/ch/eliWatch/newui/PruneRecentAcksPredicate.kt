/*
 * Flags recent-ack map entries that are older than ten seconds relative to the given time, so that
 * callers can remove them.
 */
package com.torritro.f.ch.eliWatch.newui

internal class PruneRecentAcksPredicate(
    private val now: Long
) : (MutableMap.MutableEntry<String, EliwatchNewBleCommandActivity.RecentAck>) -> Boolean {
    override fun invoke(entry: MutableMap.MutableEntry<String, EliwatchNewBleCommandActivity.RecentAck>): Boolean {
        // The comparison is strict, so an entry exactly 10,000 ms old is kept; for example, now
        // 15000 with stamp 5000 gives false.
        return now - entry.value.timestampMs > 10_000L
    }
}
