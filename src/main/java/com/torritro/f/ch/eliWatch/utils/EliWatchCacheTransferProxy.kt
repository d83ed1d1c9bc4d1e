/*
 * Routes a cache read for resource 1120 or 1121 to the paged or the stream transport supplied by
 * the caller. The returned large-file result is then decoded on Dispatchers.Default. Only stream
 * mode builds a trace id and logs the decode outcome.
 */
package com.torritro.f.ch.eliWatch.utils

import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EliWatchCacheTransferProxy(
    private val readPaged: suspend (Int) -> EliWatchLargeFileResult?,
    private val readStream: suspend (resource: Int, traceId: String) -> EliWatchLargeFileResult?,
) {
    suspend fun <T : Any> read(
        resource: Int,
        decoder: EliWatchLargeFileDecoder<T>,
        mode: EliWatchCacheTransferMode = DEFAULT_MODE,
        traceId: String? = null,
    ): T? {
        // Any other resource throws IllegalArgumentException before either transport is called.
        require(resource == 1120 || resource == 1121)
        // With traceId "ab" and resource 1121 this gives "ab/1121". Without a traceId, the current
        // nanoTime in hex takes its place.
        val fullTraceId = if (mode == EliWatchCacheTransferMode.STREAM_0X0E) {
            "${(traceId ?: System.nanoTime().toString(16))}/$resource"
        } else null
        val raw = when (mode) {
            EliWatchCacheTransferMode.PAGED_0X07 -> readPaged(resource)
            EliWatchCacheTransferMode.STREAM_0X0E -> readStream(resource, fullTraceId.orEmpty())
        }
        // A null transport result skips the decoder and returns null.
        val decoded = withContext(Dispatchers.Default) { raw?.let(decoder::decode) }
        fullTraceId?.let {
            AppLogger.d("[CacheStreamTrace] id=$it DECODE transportOk=${raw != null} items=${raw?.totalItems} success=${decoded != null}")
        }
        return decoded
    }

    companion object {
        val DEFAULT_MODE = EliWatchCacheTransferMode.STREAM_0X0E
    }
}
