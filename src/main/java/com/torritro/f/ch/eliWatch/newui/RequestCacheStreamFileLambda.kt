/*
 * Binds a MAC address and trace id, so a cache-stream payload can be sent through the activity by
 * passing only the bytes; it returns the activity's boolean.
 */
package com.torritro.f.ch.eliWatch.newui

class RequestCacheStreamFileLambda(
    private val activity: EliwatchNewBleCommandActivity,
    private val mac: String,
    private val traceId: String
) : suspend (ByteArray) -> Boolean {
    override suspend fun invoke(payload: ByteArray): Boolean {
        return activity.sendCacheStreamCommand(mac, payload, traceId)
    }
}
