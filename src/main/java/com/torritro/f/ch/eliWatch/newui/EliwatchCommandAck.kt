/*
 * Pairs a command's success flag with its response bytes, and overrides equality and hashing so
 * two acks with equal byte content match.
 */
package com.torritro.f.ch.eliWatch.newui

data class EliwatchCommandAck(
    val responseSuc: Boolean,
    val data: ByteArray
) {
    // Compare the payload by content, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EliwatchCommandAck
        return responseSuc == other.responseSuc && data.contentEquals(other.data)
    }

    override fun hashCode(): Int {
        // Uses the usual 31 multiplier over both fields, in step with equals, so acks that compare
        // equal also hash alike.
        return responseSuc.hashCode() * 31 + data.contentHashCode()
    }
}
