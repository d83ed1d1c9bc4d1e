/*
 * Maps parameter addresses to byte widths and splits read responses into per-address byte slices.
 * decodeResponse checks that the 4-byte header echoes the requested address and count as
 * big-endian 16-bit values. decode then asks resolve for the run of consecutive table entries and
 * cuts the payload into them in order. Any mismatch, gap or leftover byte makes the whole result
 * null.
 */
package com.torritro.f.ch.eliWatch.utils

object EliwatchReadParamSchema {
    data class Parameter(
        val address: Int,
        val byteCount: Int,
    )

    /**
     * byteCount -1 marks the single variable-length entry, and address gaps make resolve reject
     * any run that crosses them.
     */
    private val parameters = listOf(
        Parameter(1001, 2), Parameter(1002, 2), Parameter(1003, 2), Parameter(1004, 2),
        Parameter(1005, 2), Parameter(1006, 2), Parameter(1007, 2), Parameter(1008, 2),
        Parameter(1009, 32), Parameter(1010, -1), Parameter(1025, 20), Parameter(1026, 2),
        Parameter(1035, 2), Parameter(1036, 30), Parameter(1051, 20), Parameter(1061, 2),
        Parameter(1062, 2), Parameter(1063, 30), Parameter(1101, 64), Parameter(1102, 2),
        Parameter(1103, 4), Parameter(1122, 2), Parameter(1123, 2), Parameter(1124, 2),
        Parameter(1125, 2), Parameter(1142, 2), Parameter(1143, 2), Parameter(1144, 2),
        Parameter(1145, 2),
    )

    fun decodeResponse(address: Int, count: Int, response: ByteArray): Map<Int, ByteArray>? {
        if (response.size < 4) return null
        /**
         * For example, bytes 0x03 and 0xE9 give 1001.
         */
        val requestedAddress = ((response[0].toInt() and 0xFF) shl 8) or (response[1].toInt() and 0xFF)
        val requestedCount = ((response[2].toInt() and 0xFF) shl 8) or (response[3].toInt() and 0xFF)
        if (requestedAddress != address || requestedCount != count) return null
        return decode(address, count, response.copyOfRange(4, response.size))
    }

    fun decode(address: Int, count: Int, payload: ByteArray): Map<Int, ByteArray>? {
        val items = resolve(address, count) ?: return null
        val result = linkedMapOf<Int, ByteArray>()
        var offset = 0
        for (item in items) {
            // A variable-length parameter must be the last one (1010) and hold 1..8 big-endian words in 0..33.
            val length = if (item.byteCount < 0) {
                val remaining = payload.size - offset
                // The variable entry takes all remaining bytes, so 6 remaining bytes give three
                // words.
                if (item.address != 1010 || item != items.last() || remaining !in 2 until 17 || remaining % 2 != 0) return null
                repeat(remaining / 2) { index ->
                    val low = offset + index * 2
                    val high = payload[low].toInt() and 0xFF
                    val value = (high shl 8) or (payload[low + 1].toInt() and 0xFF)
                    if (value !in 0..33) return null
                }
                remaining
            } else {
                item.byteCount
            }
            if (length > payload.size - offset) return null
            result[item.address] = payload.copyOfRange(offset, offset + length)
            offset += length
        }
        // Bytes left over after the last item make the decode fail.
        return result.takeIf { offset == payload.size }
    }

    fun resolve(address: Int, count: Int): List<Parameter>? {
        // 1101 is requested with count 32 but yields a single 64-byte entry, and any other count
        // is rejected.
        if (address == 1101) return count.takeIf { it == 32 }?.let { listOf(Parameter(1101, 64)) }
        if (address !in 0..0xFFFF || count <= 0 || count > parameters.size || count > 0x10000 - address) return null
        // Any missing address fails the whole run: 1008 with count 3 resolves, but 1010 with count
        // 2 does not.
        return List(count) { index ->
            parameters.firstOrNull { it.address == address + index } ?: return null
        }
    }
}
