/*
 * Finishes one stream read attempt once all wire bytes are in hand. It decompresses them to the
 * granted raw size, logs one receive summary built from the counters and timestamps gathered
 * during the attempt, and converts the raw bytes into the legacy large-file result. If either
 * conversion fails, the attempt ends with a TransferFailure instead of returning null.
 */
package com.torritro.f.ch.eliWatch.utils

import android.os.SystemClock
import com.torritro.f.ch.util.log.AppLogger

/**
 * The counters and timestamps are only read here for logging. The timestamps must come from
 * SystemClock.elapsedRealtime, because they are subtracted from it below.
 */
private suspend fun EliWatchCacheStreamTransfer.readAttemptReceive(
    resource: Int,
    wire: ByteArray,
    current: EliWatchCacheStreamTransfer.Grant,
    packets: Int,
    duplicates: Int,
    dropped: Int,
    minFrame: Int,
    maxFrame: Int,
    receivedFrameBytes: Long,
    grantReceivedAt: Long,
    attemptStartedAt: Long,
    firstDataReceivedAt: Long,
    receiveStartedAt: Long,
    allDataReceivedAt: Long,
    crcElapsedMs: Long,
    completionElapsedMs: Long,
    sentCommands: Int,
    sendElapsedMs: Long,
): EliWatchLargeFileResult {
    // The gzip flag only checks whether the wire is shorter than the expected raw size, so a wire
    // of equal or larger size is logged as gzip=false.
    trace(
        "DECOMPRESS_BEGIN resource=$resource gzip=${wire.size < current.rawTotal} " +
            "wireBytes=${wire.size} expectedRawBytes=${current.rawTotal}",
    )
    val decompressStart = SystemClock.elapsedRealtime()
    // A null from inflate becomes a TransferFailure, so everything below can rely on raw being
    // present.
    val raw = inflate(wire, current.rawTotal)
        ?: throw EliWatchCacheStreamTransfer.TransferFailure("invalid gzip/raw length")
    val decompressMs = SystemClock.elapsedRealtime() - decompressStart
    trace(
        "RAW_READY resource=$resource rawBytes=${raw.size} lengthMatch=${raw.size == current.rawTotal} " +
            "decompressMs=$decompressMs",
    )
    // Size of the final packet: everything after the full-size packets that precede it.
    val lastPayloadBytes = if (wire.isEmpty()) 0 else wire.size - (current.packetCount - 1) * current.packetBytes
    // When no packet arrived, 0 is reported instead of minFrame.
    val minFrameBytes = if (packets == 0) 0 else minFrame
    // When no packet arrived, the wait is reported as 0 instead of being computed from
    // firstDataReceivedAt.
    val firstDataWaitMs = if (packets == 0) 0L else firstDataReceivedAt - receiveStartedAt
    // uniquePackets is received minus duplicates, so 12 received with 2 duplicates logs 10. With
    // 10000 wire bytes in 3 packets of 4000, lastPayloadBytes is 10000 - 2 * 4000 = 2000.
    AppLogger.i(
        "EliWatchCacheStream",
        "[CacheStreamTrace] id=$traceId RECEIVE_SUMMARY resource=$resource receivedPackets=$packets " +
            "uniquePackets=${packets - duplicates} expectedPackets=${current.packetCount} " +
            "duplicatePackets=$duplicates droppedFrames=$dropped packetPayloadBytes=${current.packetBytes} " +
            "lastPayloadBytes=$lastPayloadBytes minFrameBytes=$minFrameBytes maxFrameBytes=$maxFrame " +
            "receivedFrameBytes=$receivedFrameBytes wireBytes=${wire.size} gzip=${wire.size < current.rawTotal} " +
            "decompressedBytes=${raw.size} grantWaitMs=${grantReceivedAt - attemptStartedAt} " +
            "firstDataWaitMs=$firstDataWaitMs receiveMs=${allDataReceivedAt - receiveStartedAt} " +
            "crcMs=$crcElapsedMs completionMs=$completionElapsedMs decompressMs=$decompressMs " +
            "sentCommands=$sentCommands sendElapsedMs=$sendElapsedMs " +
            "totalElapsedMs=${SystemClock.elapsedRealtime() - attemptStartedAt}",
    )
    val payload = toLegacyResult(resource, raw)
        ?: throw EliWatchCacheStreamTransfer.TransferFailure("invalid cache payload", false)
    // The first raw byte is read as unsigned, so byte -1 logs as 255, and the version is null when
    // raw is empty.
    val version = raw.firstOrNull()?.toInt()?.and(0xFF)
    trace("ADAPTED resource=$resource version=$version items=${payload.totalItems} groups=${payload.groupPayloads.size}")
    return payload
}
