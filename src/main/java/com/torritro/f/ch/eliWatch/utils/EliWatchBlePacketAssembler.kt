/*
 * Reassembles a frame that arrives split across several BLE writes. An 8-byte transfer header
 * announces the total length and packet count. Each following packet carries its own index header,
 * and payloads are stored by index until all of them have arrived, then joined in index order and
 * checked against the announced length. Chunks that arrive with no transfer pending, or that
 * already form a complete protocol frame, are returned unchanged. Any failure clears all state, so
 * the next transfer must begin with a fresh header.
 */
package com.torritro.f.ch.eliWatch.utils

import java.io.ByteArrayOutputStream

class EliWatchBlePacketAssembler {
    sealed interface Result {
        data object Waiting : Result
        data class Complete(val frame: ByteArray) : Result
        data class Failure(val reason: String) : Result
    }

    private var expectedLength: Int = 0
    private var expectedPackets: Int = 0
    private val packets = LinkedHashMap<Int, ByteArray>()

    fun clear() {
        expectedLength = 0
        expectedPackets = 0
        packets.clear()
    }

    fun append(data: ByteArray): Result {
        if (isTransferHeader(data)) {
            val length = data.ushort(2)
            val packetCount = data.ushort(4)
            if (length <= 0 || packetCount <= 0) return Result.Failure("invalid transfer header")
            // A repeated header with the same length and count keeps the packets already received;
            // a different one discards them and restarts.
            if (expectedLength != length || expectedPackets != packetCount) {
                clear()
                expectedLength = length
                expectedPackets = packetCount
            }
            return Result.Waiting
        }

        if (expectedPackets == 0) {
            return Result.Complete(data)
        }
        // This is checked before packet headers, so such a frame passes through even mid-transfer
        // without touching stored packets.
        if (isCompleteProtocolFrame(data)) {
            return Result.Complete(data)
        }

        // Packet header: index, count, payload length; 16-bit index/count when more than 255 packets
        val extended = expectedPackets > UBYTE_MAX
        val headerBytes = if (extended) EXTENDED_HEADER_BYTES else LEGACY_HEADER_BYTES
        if (data.size < headerBytes) {
            return fail("packet header too short")
        }
        val packetIndex = if (extended) data.ushort(0) else data[0].toInt() and 0xff
        val packetCount = if (extended) data.ushort(2) else data[1].toInt() and 0xff
        val payloadLength = if (extended) data.ushort(4) else data.ushort(2)
        if (packetCount != expectedPackets || packetIndex !in 0 until expectedPackets) {
            return fail("packet index/count mismatch")
        }
        if (payloadLength != data.size - headerBytes) {
            return fail("packet length mismatch")
        }

        // A duplicate index overwrites its earlier payload without raising the count.
        packets[packetIndex] = data.copyOfRange(headerBytes, data.size)
        if (packets.size < expectedPackets) {
            return Result.Waiting
        }

        val output = ByteArrayOutputStream(expectedLength)
        repeat(expectedPackets) { index ->
            val packet = packets[index] ?: return fail("missing packet $index")
            output.write(packet)
        }
        val assembled = output.toByteArray()
        val result = if (assembled.size == expectedLength) {
            Result.Complete(assembled)
        } else {
            Result.Failure("assembled length mismatch")
        }
        // State is reset after both success and length failure, ready for the next header.
        clear()
        return result
    }

    private fun fail(reason: String): Result.Failure {
        clear()
        return Result.Failure(reason)
    }

    /**
     * Matches exactly 8 bytes starting 0xAA 0x55 with a nonzero packet count in bytes 4 and 5;
     * bytes 2 and 3 hold the total length.
     */
    private fun isTransferHeader(data: ByteArray): Boolean {
        return data.size == TRANSFER_HEADER_BYTES &&
            data[0] == 0xAA.toByte() &&
            data[1] == 0x55.toByte() &&
            data.ushort(4) > 0
    }

    /**
     * Matches at least 13 bytes starting 0xAA 0x55, whose bytes 2 and 3 equal the whole size and
     * which end with 0x0D 0x0A.
     */
    private fun isCompleteProtocolFrame(data: ByteArray): Boolean {
        return data.size >= MIN_PROTOCOL_FRAME_BYTES &&
            data[0] == 0xAA.toByte() &&
            data[1] == 0x55.toByte() &&
            data.ushort(2) == data.size &&
            data[data.lastIndex - 1] == 0x0D.toByte() &&
            data[data.lastIndex] == 0x0A.toByte()
    }

    // Big-endian unsigned 16-bit value at the given offset
    private fun ByteArray.ushort(offset: Int): Int {
        // For example, bytes 0x01 and 0x2C give 300.
        return ((this[offset].toInt() and 0xff) shl 8) or
            (this[offset + 1].toInt() and 0xff)
    }

    private companion object {
        const val TRANSFER_HEADER_BYTES = 8
        const val EXTENDED_HEADER_BYTES = 6
        const val LEGACY_HEADER_BYTES = 4
        const val MIN_PROTOCOL_FRAME_BYTES = 13
        const val UBYTE_MAX = 255
    }
}
