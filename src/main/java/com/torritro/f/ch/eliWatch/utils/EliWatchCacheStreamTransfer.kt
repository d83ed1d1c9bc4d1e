/*
 * Fetches one resource from a device over a framed request-and-acknowledge stream, then rebuilds,
 * verifies and decodes the bytes into a result. read runs readAttempt up to three times.
 * readAttempt sends the read request and waits for a grant that gives the sizes, CRC, packet size,
 * window, acknowledgement cadence and timeout. It then fills a buffer from sequence-numbered data
 * packets while sending cumulative acknowledgements, sends a finish command carrying the buffer's
 * CRC32, and waits for the completion reply. Every incoming frame first passes decodeFrame; the
 * finished buffer then goes through inflate and toLegacyResult. The incoming channel is shared by
 * all attempts, so leftover frames are drained between retries.
 */
package com.torritro.f.ch.eliWatch.utils

import android.os.SystemClock
import com.torritro.f.ch.util.log.AppLogger
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.zip.CRC32
import java.util.zip.GZIPInputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * traceId defaults to the current nanosecond clock in hex and is put on every trace line, so the
 * log lines of one transfer can be grouped.
 */
internal class EliWatchCacheStreamTransfer(
    private val model: Int,
    internal val traceId: String = System.nanoTime().toString(16)
) {
    /**
     * Transfer parameters announced by the device; decodeGrant builds one only after its range
     * checks pass. Data-class equality lets a repeated grant be compared field by field with the
     * first one.
     */
    data class Grant(
        val wireTotal: Int,
        val rawTotal: Int,
        val crc: Long,
        val packetBytes: Int,
        val window: Int,
        val ackEvery: Int,
        val timeoutMs: Int
    ) {
        /**
         * Ceiling division done in Long so the sum cannot overflow Int; e.g. wireTotal 1000 and
         * packetBytes 244 give (1000 + 243) / 244 = 5 packets, and wireTotal 0 gives 0.
         */
        val packetCount: Int
            get() = ((wireTotal.toLong() + packetBytes - 1L) / packetBytes).toInt()
    }

    /**
     * read retries an attempt only when retryable is true, and the default is true.
     */
    class TransferFailure(message: String, val retryable: Boolean = true) : Exception(message)

    /**
     * Returns the decoded result, or null once a failure is not retryable or the third attempt
     * fails. wt supplies raw incoming frames, wk sends a command and reports whether it went out,
     * and yk receives (received wire bytes, wire total, raw total) as progress.
     */
    suspend fun read(
        resource: Int,
        wt: ReceiveChannel<ByteArray>,
        wk: suspend (ByteArray) -> Boolean,
        yk: (Int, Int, Int) -> Unit
    ): EliWatchLargeFileResult? {
        /**
         * attempt runs 0, 1, 2; the traces show it as 1 to 3.
         */
        repeat(3) { attempt ->
            val started = System.nanoTime()
            trace("ATTEMPT resource=$resource attempt=${attempt + 1} model=$model")
            try {
                readAttempt(resource, wt, wk, yk).also {
                    val totalMs = (System.nanoTime() - started) / 1_000_000
                    trace("TRANSFER_OK resource=$resource items=${it.totalItems} elapsedMs=$totalMs")
                    // Returns from read itself, not just from the also block, so success ends the
                    // retry loop.
                    return it
                }
            } catch (error: CancellationException) {
                trace("CANCELLED resource=$resource attempt=${attempt + 1} reason=${error.message}")
                throw error
            } catch (error: TransferFailure) {
                AppLogger.w(TAG, "[CacheStreamTrace] id=$traceId resource=$resource attempt=${attempt + 1} retryable=${error.retryable} reason=${error.message}")
                // Stops at once on a non-retryable failure, and also after the third attempt
                // (index 2).
                if (!error.retryable || attempt == 2) {
                    AppLogger.e(TAG, "[CacheStreamTrace] id=$traceId FAILED resource=$resource reason=${error.message}")
                    return null
                }
                // Waits 300 ms before draining, so frames that arrive late from the failed attempt
                // are discarded too.
                delay(300)
                // Frames left over from the failed attempt must not leak into the next one
                var discarded = 0
                // tryReceive never suspends; the loop ends at the first empty or closed result.
                while (wt.tryReceive().isSuccess) discarded++
                trace("RESTART resource=$resource discardedQueuedFrames=$discarded")
            }
        }
        return null
    }

    /**
     * Runs one whole session and either returns the result or throws TransferFailure. All state
     * below is local, so each retry starts from nothing.
     */
    private suspend fun readAttempt(
        resource: Int,
        wt: ReceiveChannel<ByteArray>,
        wk: suspend (ByteArray) -> Boolean,
        yk: (Int, Int, Int) -> Unit
    ): EliWatchLargeFileResult {
        val attemptStarted = SystemClock.elapsedRealtime()
        var grant: Grant? = null
        // wire and received stay empty until a grant sizes them to wireTotal bytes and packetCount
        // flags.
        var wire = ByteArray(0)
        var received = BooleanArray(0)
        // highest is the last index of the run of packets received without a gap from 0; -1 means
        // none. It is the value every acknowledgement carries.
        var highest = -1
        // Counts data packets accepted since the last acknowledgement was sent.
        var ackUncovered = 0
        var packets = 0
        var duplicates = 0
        var outOfOrder = 0
        var corrupt = 0
        var modelDifferenceLogged = false
        // Set once the finish command has gone out; after that, data is refused and only the
        // completion reply is awaited.
        var finishing = false
        // Counts timeouts in a row without progress; it is reset whenever highest advances.
        var stalls = 0
        var minFrame = Int.MAX_VALUE
        var maxFrame = 0
        var frameBytes = 0L
        var grantAt = 0L
        var firstDataAt = 0L
        var waitStarted = 0L
        var dataCompletedAt = 0L
        var crcMs = 0L
        var completionStarted = 0L
        var txMs = 0L
        var txCount = 0
        // Resource 1121 may wait 180 s for its grant; all others wait 30 s.
        val initialTimeout = if (resource == 1121) RECORD_GRANT_TIMEOUT_MS else GRANT_TIMEOUT_MS
        var currentDeadline = SystemClock.elapsedRealtime() + initialTimeout

        // Before the grant the initial timeout applies, afterwards twice the device's timeout,
        // and a fixed one while waiting for the completion reply.
        fun currentTimeout(): Long = when {
            finishing -> COMPLETE_TIMEOUT_MS
            // Twice the device's timeout with a 600 ms floor; e.g. timeoutMs 1000 gives 2000 ms,
            // and timeoutMs 200 gives 1200 ms.
            grant != null -> 2L * maxOf(grant!!.timeoutMs, 600)
            else -> initialTimeout
        }

        // The deadline is absolute, so it is moved forward after each grant, progress or recovery
        // acknowledgement.
        fun renewDeadline() {
            currentDeadline = SystemClock.elapsedRealtime() + currentTimeout()
        }

        // Reads the outgoing command's action byte at index 9, and the value at offset 12 for
        // actions 4 and 5, only to build the trace. A send that reports false ends the attempt
        // without retry.
        suspend fun transmit(bytes: ByteArray) {
            val action = bytes[9].toInt() and 0xff
            val detail = when (action) {
                4 -> " ackSeq=${u16(bytes, 12)}"
                5 -> " crc32=0x${u32(bytes, 12).toString(16)}"
                else -> " gzipSupported=true"
            }
            val started = SystemClock.elapsedRealtime()
            val sent = wk(bytes)
            val elapsed = SystemClock.elapsedRealtime() - started
            txMs += elapsed
            txCount++
            trace("TX resource=$resource action=0x${action.toString(16)} bytes=${bytes.size}$detail sent=$sent elapsedMs=$elapsed")
            if (!sent) throw TransferFailure("send failed", false)
        }

        // Logs only the first five drops and then every hundredth, while still counting all of
        // them.
        fun noteCorrupt(reason: String) {
            corrupt++
            if (corrupt <= 5 || corrupt % 100 == 0) {
                trace("DROP resource=$resource count=$corrupt reason=$reason")
            }
        }

        // The initial deadline was already set before this request, so the grant wait includes the
        // send time.
        transmit(EliWatchCommandBuilder.readCacheStream(resource, model))
        while (true) {
            // A deadline already passed skips the receive and is handled as a timeout.
            val waitMs = currentDeadline - SystemClock.elapsedRealtime()
            // receiveCatching reports a closed channel as a result instead of throwing, while
            // withTimeoutOrNull yields null on timeout.
            val result = if (waitMs > 0) withTimeoutOrNull(waitMs) { wt.receiveCatching() } else null
            if (result == null) {
                trace("TIMEOUT resource=$resource waitMs=$waitMs highest=$highest finishing=$finishing stalls=${stalls + 1} packets=$packets dropped=$corrupt")
                // A timeout before any grant fails the attempt and makes it eligible for a retry.
                val active = grant ?: throw TransferFailure("grant timeout", true)
                // A timeout while waiting for the completion reply is not recovered in place; the
                // whole session is retried.
                if (finishing) throw TransferFailure("completion reply timeout; restart session", true)
                // The first two stalls each resend the acknowledgement, and the third ends the
                // attempt.
                stalls++
                if (stalls > 2) throw TransferFailure("stream stalled", true)
                trace("ACK_RECOVERY resource=$resource highest=$highest restartWindow=${highest == -1} serverTimeoutMs=${active.timeoutMs}")
                // Repeats the cumulative acknowledgement for highest (-1 if nothing has arrived
                // yet) and resets the acknowledgement count.
                transmit(EliWatchCommandBuilder.acknowledgeCacheStream(resource, highest, model))
                renewDeadline()
                ackUncovered = 0
                continue
            }
            // A closed channel cannot recover, so the failure is not retryable.
            val bytes = result.getOrNull() ?: throw TransferFailure("connection closed", false)
            // Frames that fail the header, length, tail, function or CRC-16 checks are counted as
            // dropped and skipped.
            val frame = decodeFrame(bytes) { reason ->
                    noteCorrupt(reason)
                } ?: continue
            // Function code at index 8 of the raw frame; decodeFrame admits only 0 and 14.
            val action = bytes[8].toInt() and 0xff
            // Two error shapes: function 14 with a one-byte payload, or function 0 with payload
            // [0, code]. Error code 1 is not retryable; every other code is.
            val deviceError = when {
                action == 14 && frame.size == 1 -> frame[0].toInt() and 0xff
                action == 0 && frame.size == 2 &&
                    frame[0].toInt() == 0 -> frame[1].toInt() and 0xff
                else -> null
            }
            if (deviceError != null) {
                trace("RX_ERROR resource=$resource code=0x${deviceError.toString(16)}")
                throw TransferFailure(
                    "device error 0x${deviceError.toString(16)}",
                    deviceError != 1
                )
            }
            // Function 0 frames that are not errors are ignored.
            if (action != 14) continue
            // In function 14 payloads, byte 0 is the sub-action and bytes 1–2 are the resource id;
            // frames for another resource are dropped.
            if (frame.size < 3) {
                noteCorrupt("resource mismatch/short data bytes=${frame.size}")
                continue
            }
            val responseResource = u16(frame, 1)
            if (responseResource != resource) {
                noteCorrupt("resource mismatch/short data bytes=${frame.size}")
                continue
            }
            // A different model in the reply is accepted and is logged only once per attempt.
            if (u16(bytes, 4) != model) {
                if (modelDifferenceLogged == false) {
                    trace("RX_MODEL_DIFFERENCE resource=$resource responseModel=${u16(bytes, 4)} requestModel=$model accepted=true")
                    modelDifferenceLogged = true
                }
            }
            // Sub-action 2 is a grant, 3 is a data packet and 5 is the completion reply; anything
            // else counts as dropped.
            when (frame[0].toInt() and 0xff) {
                2 -> {
                    // An unusable grant ends every attempt. The detail fields are only decoded
                    // when the length is right.
                    val parsed = decodeGrant(frame)
                    if (parsed == null) {
                        val detail = if (frame.size == 21) {
                            " wire=${u32(frame, 3)} raw=${u32(frame, 7)} packet=${u16(frame, 15)} " +
                                "window=${frame[17].toInt() and 0xff} ackEvery=${frame[18].toInt() and 0xff} " +
                                "timeoutMs=${u16(frame, 19)}"
                        } else ""
                        trace("RX_GRANT_INVALID resource=$resource bytes=${frame.size}$detail")
                        throw TransferFailure("invalid grant", false)
                    }
                    // An identical repeated grant is answered with the current acknowledgement
                    // (not while finishing). A grant with different fields fails the attempt as
                    // retryable.
                    if (grant != null) {
                        trace("RX_GRANT_DUPLICATE resource=$resource highest=$highest finishing=$finishing")
                        if (grant != parsed) throw TransferFailure("grant changed", true)
                        if (finishing) continue
                        transmit(EliWatchCommandBuilder.acknowledgeCacheStream(resource, highest, model))
                        ackUncovered = 0
                        continue
                    }
                    grant = parsed
                    grantAt = SystemClock.elapsedRealtime()
                    trace(
                        "RX_GRANT resource=$resource wire=${parsed.wireTotal} raw=${parsed.rawTotal} " +
                            "packet=${parsed.packetBytes} window=${parsed.window} ackEvery=${parsed.ackEvery} " +
                            "timeoutMs=${parsed.timeoutMs} packetCount=${parsed.packetCount} gzip=${parsed.wireTotal < parsed.rawTotal} " +
                            "crc32=0x${parsed.crc.toString(16)} grantWaitMs=${grantAt - attemptStarted}"
                    )
                    // Adds 18 framing bytes: 9 header and 4 trailer bytes stripped by decodeFrame,
                    // plus 5 bytes in front of the data. So packetBytes 244 gives 262. An oversize
                    // frame is only logged, and the transfer goes on.
                    val frameBytes = minOf(parsed.packetBytes, parsed.wireTotal) + 18
                    if (parsed.packetCount > 0 && frameBytes > 512) {
                        AppLogger.w(TAG, "[CacheStreamTrace] id=$traceId RX_GRANT_OVERSIZE resource=$resource frameBytes=$frameBytes gattValueLimit=512")
                    }
                    // Buffers are allocated only here, so data handling can index them by the
                    // grant's sizes.
                    wire = ByteArray(parsed.wireTotal)
                    received = BooleanArray(parsed.packetCount)
                    // Reports zero progress together with both totals before any data arrives.
                    yk(0, parsed.wireTotal, parsed.rawTotal)
                    waitStarted = SystemClock.elapsedRealtime()
                    // An acknowledgement of -1 means no packet has been received yet.
                    transmit(EliWatchCommandBuilder.acknowledgeCacheStream(resource, -1, model))
                    // An empty stream carries no data packets, so it is finished right away
                    if (parsed.wireTotal == 0) {
                        trace("EMPTY_STREAM resource=$resource crc32=0x${parsed.crc.toString(16)}")
                        if (parsed.crc != 0L) throw TransferFailure("empty stream CRC mismatch")
                        dataCompletedAt = waitStarted
                        completionStarted = SystemClock.elapsedRealtime()
                        transmit(EliWatchCommandBuilder.finishCacheStream(resource, parsed.crc, model))
                        finishing = true
                    }
                    // Runs after finishing may have been set, so an empty stream gets the
                    // completion timeout instead of the grant timeout.
                    renewDeadline()
                }
                3 -> {
                    val active = grant
                    // Data before a grant, data shorter than the 5-byte prefix, or data after
                    // finishing is dropped.
                    if (active == null || frame.size < 5 || finishing) {
                        noteCorrupt("unexpected stream data bytes=${frame.size} finishing=$finishing")
                        continue
                    }
                    // Sequence number at payload bytes 3–4. It must be below packetCount and at
                    // most window past highest; e.g. highest 9 with window 8 admits seq up to 17.
                    val seq = u16(frame, 3)
                    if (seq < 0 || seq >= received.size || seq > highest + active.window) {
                        noteCorrupt("seq=$seq highest=$highest window=${active.window} packetCount=${received.size}")
                        continue
                    }
                    // Only the last packet may be short; e.g. wire 1000 with packet 244 gives seq
                    // 4 the offset 976 and an expected length of 24.
                    val offset = seq * active.packetBytes
                    val expected = minOf(active.packetBytes, wire.size - offset)
                    // The data after the 5-byte prefix must be exactly the expected length,
                    // otherwise the packet is dropped.
                    if (frame.size - 5 != expected) {
                        noteCorrupt("seq=$seq payloadBytes=${frame.size - 5} expected=$expected")
                        continue
                    }
                    packets++
                    if (firstDataAt == 0L) firstDataAt = SystemClock.elapsedRealtime()
                    frameBytes += bytes.size
                    minFrame = minOf(minFrame, bytes.size)
                    maxFrame = maxOf(maxFrame, bytes.size)
                    // Duplicates are counted but never copied again. A packet counts as out of
                    // order when it is new but not highest + 1.
                    val duplicate = received[seq]
                    if (duplicate) duplicates++ else if (seq != highest + 1) outOfOrder++
                    if (duplicate.not()) {
                        frame.copyInto(wire, offset, 5, frame.size)
                        received[seq] = true
                    }
                    // E.g. with highest 1 and packets 3 and 4 already held, the arrival of 2 moves
                    // highest to 4.
                    val previous = highest
                    // Advance to the end of the contiguous run of received packets
                    while (highest + 1 < received.size && received[highest + 1]) highest++
                    if (highest == received.lastIndex) dataCompletedAt = SystemClock.elapsedRealtime()
                    // Traces only the first three packets, the final one, and the first three
                    // duplicates.
                    if (packets <= 3 || highest == received.lastIndex || duplicate && duplicates <= 3) {
                        trace("RX_DATA resource=$resource seq=$seq offset=$offset bytes=$expected highest=$highest duplicate=$duplicate packets=$packets")
                    }
                    // Progress is reported only when highest moves. The Long product avoids
                    // overflow, and the min caps it at the wire size: highest 4 with packet 244
                    // gives min(1220, 1000) = 1000.
                    if (highest != previous) {
                        stalls = 0
                        renewDeadline()
                        yk(minOf((highest + 1).toLong() * active.packetBytes, wire.size.toLong()).toInt(), wire.size, active.rawTotal)
                    }
                    // Acknowledges after ackEvery packets, after a full window, or once the last
                    // packet is in place.
                    ackUncovered++
                    if (ackUncovered >= active.ackEvery ||
                        ackUncovered >= active.window ||
                        highest == received.lastIndex
                    ) {
                        transmit(EliWatchCommandBuilder.acknowledgeCacheStream(resource, highest, model))
                        ackUncovered = 0
                        // Once complete, the CRC32 is computed on the IO dispatcher. A mismatch is
                        // retryable. A match sends finish and switches to the completion timeout.
                        if (highest == received.lastIndex) {
                            val crcStarted = SystemClock.elapsedRealtime()
                            val wireCrc = withContext(Dispatchers.IO) { CRC32().apply { update(wire) }.value }
                            crcMs = SystemClock.elapsedRealtime() - crcStarted
                            trace("WIRE_READY resource=$resource bytes=${wire.size} packets=$packets duplicates=$duplicates outOfOrder=$outOfOrder dropped=$corrupt crc32=0x${wireCrc.toString(16)} expected=0x${active.crc.toString(16)} match=${wireCrc == active.crc} receiveMs=${dataCompletedAt - waitStarted} crcMs=$crcMs")
                            if (wireCrc != active.crc) throw TransferFailure("wire CRC32 mismatch")
                            completionStarted = SystemClock.elapsedRealtime()
                            transmit(EliWatchCommandBuilder.finishCacheStream(resource, wireCrc, model))
                            finishing = true
                            stalls = 0
                            renewDeadline()
                        }
                    }
                }
                // A completion reply is ignored before a grant. It must arrive while finishing and
                // be 4 bytes long, with the status in byte 3; a nonzero status is retryable.
                5 -> {
                    val active = grant ?: continue
                    if (finishing.not() || frame.size != 4) {
                        noteCorrupt("unexpected completion bytes=${frame.size} finishing=$finishing")
                        continue
                    }
                    val completionMs = SystemClock.elapsedRealtime() - completionStarted
                    val status = frame[3].toInt() and 0xff
                    trace("RX_COMPLETE resource=$resource status=0x${status.toString(16)} completionMs=$completionMs")
                    if (status != 0) throw TransferFailure("completion status=0x${status.toString(16)}")
                    // Inflating and parsing run on the IO dispatcher. A failed inflate is
                    // retryable; an unparsable payload is not.
                    return kotlinx.coroutines.withContext(Dispatchers.IO) {
                        val inflateStarted = SystemClock.elapsedRealtime()
                        val raw = inflate(wire, active.rawTotal) ?: throw TransferFailure("gzip decompression failed", true)
                        val inflateMs = SystemClock.elapsedRealtime() - inflateStarted
                        trace("DECOMPRESS_OK resource=$resource wireBytes=${wire.size} rawBytes=${raw.size} inflateMs=$inflateMs")
                        val parseStarted = SystemClock.elapsedRealtime()
                        val parsed = toLegacyResult(resource, raw) ?: throw TransferFailure("invalid cache payload", false)
                        val parseMs = SystemClock.elapsedRealtime() - parseStarted
                        trace("PARSE_OK resource=$resource items=${parsed.totalItems} parseMs=$parseMs")
                        // The average and minimum fall back to 0 when no data packets arrived, as
                        // with an empty stream.
                        trace("STATS resource=$resource packets=$packets duplicates=$duplicates dropped=$corrupt frameBytesAvg=${frameBytes / maxOf(packets, 1)} frameBytesMin=${if (packets == 0) 0 else minFrame} frameBytesMax=$maxFrame grantToReadyMs=${SystemClock.elapsedRealtime() - grantAt} receiveMs=${dataCompletedAt - waitStarted} firstDataMs=${if (firstDataAt == 0L) -1L else firstDataAt - grantAt} crcMs=$crcMs completionMs=$completionMs txMs=$txMs txCount=$txCount")
                        parsed
                    }
                }
                else -> noteCorrupt("unknown action=0x${(frame[0].toInt() and 0xff).toString(16)}")
            }
        }
    }

    // Returns null when the payload cannot be inflated to exactly the expected size.
    internal suspend fun inflate(bytes: ByteArray, exactRawBytes: Int): ByteArray? {
        // Equal sizes mean the data was sent uncompressed, so the buffer is returned as it is.
        if (bytes.size == exactRawBytes) return bytes
        return try {
            GZIPInputStream(bytes.inputStream()).use { input ->
                val out = ByteArrayOutputStream(minOf(exactRawBytes, DEFAULT_BUFFER_SIZE))
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    // Checks for cancellation between chunks so a long inflate can be stopped.
                    coroutineContext.ensureActive()
                    val read = input.read(buffer)
                    if (read < 0) break
                    // Fails as soon as the output would exceed the expected size, so a larger
                    // stream is never fully buffered.
                    if (read > exactRawBytes - out.size()) {
                        trace("DECOMPRESS_FAILED expectedRawBytes=$exactRawBytes actualAtLeast=${out.size() + read}")
                        return null
                    }
                    out.write(buffer, 0, read)
                }
                val raw = out.toByteArray()
                // Output that is too short is rejected here, after the stream ends.
                if (raw.size != exactRawBytes) {
                    trace("DECOMPRESS_FAILED expectedRawBytes=$exactRawBytes actualRawBytes=${raw.size}")
                    return null
                }
                raw
            }
        } catch (error: IOException) {
            // Broken gzip data surfaces as an IOException, such as a ZipException, and yields
            // null.
            trace("DECOMPRESS_FAILED type=${error.javaClass.simpleName} reason=${error.message}")
            null
        }
    }

    /**
     * The payload must start with the byte 2. An empty payload is replaced by a minimal one that
     * yields zero items.
     */
    internal fun toLegacyResult(resource: Int, raw: ByteArray): EliWatchLargeFileResult? {
        // An empty payload stands for an empty resource
        val data = if (raw.isEmpty()) { if (resource == 1120) ByteArray(20).also { it[0] = 2 } else byteArrayOf(2) } else raw
        if (data[0] != 2.toByte()) return null
        val items = when (resource) {
            1120 -> {
                // Resource 1120 needs at least 20 bytes, and only bit 0 may be set in byte 1. The
                // item count is the Long sum of the 32-bit counts at offsets 2, 6 and 10, rejected
                // if it exceeds Int range.
                if (data.size < 20 || data[1].toInt() and 0xFE != 0) return null
                val total = u32(data, 2) + u32(data, 6) + u32(data, 10)
                trace("CONFIG_LAYOUT resource=$resource flags=${data[1].toInt() and 0xff} guid=${u32(data, 2)}/${u16(data, 14)} epc=${u32(data, 6)}/${u16(data, 16)} name=${u32(data, 10)}/${u16(data, 18)} totalItems=$total")
                if (total > Int.MAX_VALUE) return null
                total.toInt()
            }
            1121 -> {
                // Resource 1121 is the lead byte followed by whole 21-byte records; e.g. 43 bytes
                // give 2 rows, and 44 bytes are rejected.
                if ((data.size - 1) % 21 != 0) return null
                val rows = (data.size - 1) / 21
                trace("RECORD_LAYOUT resource=$resource bytes=${data.size} recordBytes=21 rows=$rows")
                // Reads fields of the first record and the time of the last record, only for the
                // trace.
                if (rows > 0) trace("RECORD_SAMPLE firstGuidIndex=${u32(data, 1)} firstEpcIndex=${u32(data, 5)} firstNameIndex=${u32(data, 9)} firstTempRaw=${u16(data, 13).toShort()} firstUnit=${data[15].toInt() and 0xff} firstTimeSec=${u32(data, 16)} lastTimeSec=${u32(data, (rows - 1) * 21 + 16)}")
                rows
            }
            else -> return null
        }
        // The whole payload, lead byte included, is returned as one chunk.
        return EliWatchLargeFileResult(resource, items, listOf(data))
    }

    /**
     * Grant payload layout: bytes 3–6 wire size, 7–10 raw size, 11–14 CRC32, 15–16 packet size, 17
     * window, 18 acknowledgement interval, 19–20 timeout.
     */
    private fun decodeGrant(frame: ByteArray): Grant? {
        if (frame.size != 21) return null
        val wire = u32(frame, 3)
        val raw = u32(frame, 7)
        val crc = u32(frame, 11)
        val packet = u16(frame, 15)
        val window = frame[17].toInt() and 0xff
        val ackEvery = frame[18].toInt() and 0xff
        val timeout = u16(frame, 19)
        // Rejects sizes over 32 MiB, wire larger than raw, and an empty wire with a non-empty raw
        // size. It also rejects a packet size outside 1..65517, a zero window or timeout, and an
        // ackEvery above the window.
        if (wire > MAX_BYTES || raw > MAX_BYTES || wire > raw ||
            wire == 0L && raw != 0L || packet !in 1..65517 ||
            window == 0 || ackEvery !in 1..window || timeout == 0
        ) return null
        // packetCount must fit the 16-bit sequence field.
        return Grant(wire.toInt(), raw.toInt(), crc, packet, window, ackEvery, timeout)
            .takeIf { it.packetCount <= 65535 }
    }

    /**
     * Every trace line carries traceId so interleaved transfers stay apart.
     */
    internal fun trace(message: String) = AppLogger.d(TAG, "[CacheStreamTrace] id=$traceId $message")

    companion object {
        private const val TAG = "EliWatchCacheStream"
        // 32 MiB cap on both the wire size and the raw size of a grant.
        private const val MAX_BYTES = 32L * 1024L * 1024L
        private const val GRANT_TIMEOUT_MS = 30_000L
        private const val RECORD_GRANT_TIMEOUT_MS = 180_000L
        private const val COMPLETE_TIMEOUT_MS = 5_000L

        // Frame layout: bytes 0–1 are AA 55, bytes 2–3 hold the total length, byte 8 is the
        // function, the payload runs from 9 up to the checksum at size-4, and CR LF closes it. At
        // 13 bytes the payload is empty.
        private fun decodeFrame(bytes: ByteArray, reject: (String) -> Unit): ByteArray? {
            if (bytes.size < 13 || bytes[0] != 0xAA.toByte() || bytes[1] != 0x55.toByte() ||
                u16(bytes, 2) != bytes.size || bytes[bytes.size - 2] != '\r'.code.toByte() ||
                bytes.last() != '\n'.code.toByte() || (bytes[8].toInt() and 0xff) !in setOf(0, 14)
            ) { reject("invalid frame header/length/tail/function frameBytes=${bytes.size}"); return null }
            // CRC-16/MODBUS over everything before the checksum and the CR LF tail
            var checksum = 0xFFFF
            // The checksum covers all bytes before the last four.
            for (index in 0 until bytes.size - 4) {
                checksum = checksum xor (bytes[index].toInt() and 0xff)
                repeat(8) { val odd = checksum and 1; checksum = checksum ushr 1; if (odd != 0) checksum = checksum xor 0xA001 }
            }
            val expected = u16(bytes, bytes.size - 4)
            if (checksum != expected) { reject("frame CRC16 mismatch calculated=0x${checksum.toString(16)} received=0x${expected.toString(16)}"); return null }
            // Returns a copy of only the payload, with header, checksum and tail removed.
            return bytes.copyOfRange(9, bytes.size - 4)
        }

        // Big-endian unsigned 16-bit value
        private fun u16(bytes: ByteArray, offset: Int): Int =
            ((bytes[offset].toInt() and 0xff) shl 8) or (bytes[offset + 1].toInt() and 0xff)

        // Big-endian unsigned 32-bit value
        private fun u32(bytes: ByteArray, offset: Int): Long =
            (u16(bytes, offset).toLong() shl 16) or u16(bytes, offset + 2).toLong()
    }
}
