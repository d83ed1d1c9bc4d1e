/*
 * Sends GATT commands one at a time and resends each until an incoming packet acknowledges it or
 * its retries run out. Callers add commands with enqueue, and a single worker coroutine takes them
 * from an unbounded channel in order. The worker stores the active command in current, writes it
 * on the main dispatcher, and then waits for an ack, a manual retry, an abort or a timeout.
 * onReceive checks each incoming packet against current and completes its ack; otherwise it drops
 * repeats of the same packet. clear aborts the active command and resets all state, and close also
 * shuts the channel and cancels the worker.
 */
package com.torritro.f.ch.bleLogger.utils

import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import unnamed.ByteUtils
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * isConnected is checked on enqueue and before every write attempt. writeGatt and onCommandFailed
 * run on Dispatchers.Main.immediate. With maxRetryCount 3, a command is written up to four times,
 * at retryCount 0, 1, 2 and 3.
 */
class BleGattCommandQueue(
    private val scope: CoroutineScope,
    private val retryIntervalMillis: Long = 1000L,
    private val interCommandDelayMillis: Long = 120L,
    private val maxRetryCount: Int = 3,
    private val isConnected: (macAddress: String?) -> Boolean = { true },
    private val writeGatt: (macAddress: String?, data: ByteArray) -> Boolean,
    private val onCommandFailed: (macAddress: String?, data: ByteArray) -> Unit = { _, _ -> },
) {
    // These are the outcomes of one wait in process. RetryNow and Timeout both lead to another
    // write.
    enum class QueueEvent {
        Ack,
        RetryNow,
        Timeout,
        Abort,
    }

    data class Command(
        val mac: String?,
        val data: ByteArray,
        val key: String,
    )

    // This holds the state of one in-flight command. onReceive completes ack, retryCurrent feeds
    // retryNow and clear completes abort. Because retryNow is unlimited, trySend never suspends.
    class Pending(
        val command: Command,
    ) {
        val ack: CompletableDeferred<Unit> = CompletableDeferred()
        val retryNow: Channel<Unit> = Channel(Channel.UNLIMITED)
        val abort: CompletableDeferred<Unit> = CompletableDeferred()
    }

    private val queue: Channel<Command> = Channel(Channel.UNLIMITED)
    // A key stays here from enqueue until the finally block of process. This keeps the same bytes
    // for the same mac from being queued twice while they are pending.
    private val queuedKeys: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
    // This records when each command was acknowledged. An entry blocks re-enqueue of that command
    // until it is older than DUPLICATE_WINDOW_MILLIS.
    private val recentlyCompletedKeys: ConcurrentHashMap<String, Long> = ConcurrentHashMap()
    private val recentlyReceivedKeys: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    // Only the worker assigns this, but callers on other threads read it, so @Volatile makes the
    // latest value visible to them.
    @Volatile
    private var current: Pending? = null

    // There is a single consumer, so commands run strictly one after another. The loop ends when
    // close shuts the queue.
    private val worker: Job = scope.launch(Dispatchers.Default) {
        for (command in queue) {
            process(command = command)
        }
    }

    // A duplicate returns true because it counts as already handled. The method returns false for
    // null data, a disconnected device, or a failed send, which can only happen after close.
    fun enqueue(mac: String?, data: ByteArray?): Boolean {
        data ?: return false
        if (!isConnected(mac)) {
            AppLogger.e(TAG, "drop gatt command because bluetooth disconnected -> ${ByteUtils.toHexString(data)}")
            return false
        }

        cleanupCompletedKeys()
        val key = buildKey(mac = mac, data = data)
        if (queuedKeys.contains(key) || recentlyCompletedKeys.containsKey(key)) {
            AppLogger.d(TAG, "drop duplicated gatt command -> ${ByteUtils.toHexString(data)}")
            return true
        }

        // The key is added before trySend, so a concurrent enqueue of the same bytes sees it. It
        // is taken back out if the send fails.
        queuedKeys += key
        val result = queue.trySend(Command(mac = mac, data = data, key = key))
        if (result.isFailure) {
            queuedKeys -= key
        }
        return result.isSuccess
    }

    // Returns true when the data acknowledges the current command or is a packet not seen
    // recently. It returns false for null data or a repeat within the window. A packet that
    // acknowledges a command is not recorded as received.
    fun onReceive(mac: String?, data: ByteArray?): Boolean {
        data ?: return false
        cleanupCompletedKeys()
        val pending = current
        // == also matches when both macs are null.
        if (pending != null && pending.command.mac == mac && matches(source = pending.command.data, received = data)) {
            // Completing an already-completed deferred does nothing, so a second matching packet
            // still returns true.
            pending.ack.complete(Unit)
            return true
        }

        val receiveKey = buildReceiveKey(mac = mac, data = data)
        if (recentlyReceivedKeys.containsKey(receiveKey)) {
            AppLogger.d(TAG, "drop duplicated gatt receive -> ${ByteUtils.toHexString(data)}")
            return false
        }
        recentlyReceivedKeys[receiveKey] = System.currentTimeMillis()

        return true
    }

    // This wakes the select in process early. Once a command finishes, its channel is closed, so
    // this trySend simply fails.
    fun retryCurrent() {
        current?.retryNow?.trySend(Unit)
    }

    // Completing abort makes process return through its Abort branch without calling
    // onCommandFailed.
    fun clear() {
        current?.abort?.complete(Unit)
        current = null
        queuedKeys.clear()
        recentlyCompletedKeys.clear()
        recentlyReceivedKeys.clear()

        val deadline = System.currentTimeMillis() + CLEAR_QUEUE_TIMEOUT_MILLIS
        while (System.currentTimeMillis() < deadline && queue.tryReceive().isSuccess) {
            // Drain commands still waiting in the queue, bounded by a timeout.
        }
    }

    // clear runs first so the active command stops. After queue.close, any later enqueue gets a
    // failed trySend and returns false.
    fun close() {
        clear()
        queue.close()
        worker.cancel()
    }

    private suspend fun process(command: Command) {
        val pending = Pending(command = command)
        current = pending
        try {
            var retryCount = 0
            // The loop also stops if the scope is cancelled. The finally block still releases the
            // key in that case.
            while (scope.isActive) {
                if (!isConnected(command.mac)) {
                    AppLogger.e(TAG, "stop gatt command because bluetooth disconnected -> ${ByteUtils.toHexString(command.data)}")
                    notifyFailed(command = command)
                    return
                }

                if (retryCount > 0) {
                    AppLogger.e(TAG, "resend gatt command, retry=$retryCount -> ${ByteUtils.toHexString(command.data)}")
                }

                // A failed write still waits out the interval and counts as an attempt.
                val written = writeCommand(command = command)
                if (!written) {
                    AppLogger.e(TAG, "write gatt command failed, wait next retry -> ${ByteUtils.toHexString(command.data)}")
                }

                // select prefers the first ready clause, so an ack wins over a retry or abort
                // signalled at the same time.
                val result = select<QueueEvent> {
                    pending.ack.onAwait {
                        QueueEvent.Ack
                    }
                    pending.retryNow.onReceive {
                        QueueEvent.RetryNow
                    }
                    pending.abort.onAwait {
                        QueueEvent.Abort
                    }
                    // The timer restarts on every pass, so each attempt waits up to
                    // retryIntervalMillis.
                    onTimeout(retryIntervalMillis) {
                        QueueEvent.Timeout
                    }
                }

                when (result) {
                    QueueEvent.Ack -> {
                        AppLogger.d(TAG, "gatt command ack -> ${ByteUtils.toHexString(command.data)}")
                        recentlyCompletedKeys[command.key] = System.currentTimeMillis()
                        // current still points at this command during the delay. This spaces out
                        // commands by interCommandDelayMillis.
                        delay(interCommandDelayMillis)
                        return
                    }

                    QueueEvent.Abort -> return

                    QueueEvent.RetryNow,
                    QueueEvent.Timeout,
                    -> Unit
                }

                // For example, with maxRetryCount 3, the timeout after the fourth write, at
                // retryCount 3, reports the failure.
                if (retryCount >= maxRetryCount) {
                    notifyFailed(command = command)
                    return
                }
                retryCount++
            }
        } finally {
            pending.retryNow.close()
            // The identity check matters because clear may already have set current to null.
            if (current?.command === command) {
                current = null
            }
            queuedKeys -= command.key
        }
    }

    private suspend fun writeCommand(command: Command): Boolean {
        return withContext(Dispatchers.Main.immediate) {
            writeGatt(command.mac, command.data)
        }
    }

    private suspend fun notifyFailed(command: Command) {
        withContext(Dispatchers.Main.immediate) {
            onCommandFailed(command.mac, command.data)
        }
    }

    // The source is read after its optional header, but the received packet is read from index 0.
    // For example, a source with an 8-byte header has its type at source[12], which is compared
    // with received[4].
    private fun matches(source: ByteArray, received: ByteArray): Boolean {
        val sourcePayloadOffset = protocolBase(source)
        if (sourcePayloadOffset < 0 || received.size <= 4 || source.size <= sourcePayloadOffset + 4) {
            return false
        }

        val packetType = ByteUtils.toUnsignedInt(source[sourcePayloadOffset + 4])
        if (ByteUtils.toUnsignedInt(received[4]) != packetType) {
            return false
        }

        // For packet type 3, a received packet longer than 10 bytes with byte 3 equal to 13 is
        // never an ack.
        if (
            packetType == 3 &&
            received.size > 10 &&
            ByteUtils.toUnsignedInt(received[3]) == 13
        ) {
            return false
        }

        if (
            packetType == 5 &&
            received.size > 10 &&
            ByteUtils.toUnsignedInt(received[9]) == 0 &&
            ByteUtils.toUnsignedInt(received[10]) == 0
        ) {
            return false
        }

        // For packet type 1, payload bytes 7 to 10 must match the received bytes 7 to 10.
        if (
            packetType == 1 &&
            source.size > sourcePayloadOffset + 10 &&
            received.size > 10
        ) {
            return source.copyOfRange(
                sourcePayloadOffset + 7,
                sourcePayloadOffset + 11,
            ).contentEquals(
                received.copyOfRange(
                    7,
                    11,
                ),
            )
        }

        if (
            packetType == 192 &&
            source.size > sourcePayloadOffset + 5 &&
            received.size > 5
        ) {
            return source[sourcePayloadOffset + 5] == received[5]
        }

        // Any other type matches on the type byte alone.
        return true
    }

    // The payload starts after a header of HEADER_SIZE bytes all equal to HEADER_BYTE, when present.
    private fun protocolBase(data: ByteArray): Int {
        // Data of 12 bytes or fewer is always treated as having no header.
        if (data.size <= 12) {
            return 0
        }
        return if (data.take(HEADER_SIZE).all { ByteUtils.toUnsignedInt(it) == HEADER_BYTE }) {
            HEADER_SIZE
        } else {
            0
        }
    }

    // Equal bytes for the same mac give the same key. A null mac and an empty mac share a key.
    private fun buildKey(mac: String?, data: ByteArray): String {
        return "${mac.orEmpty()}-${data.contentHashCode()}"
    }

    // Type 1 packets are keyed only by bytes 7 to 10, and type 192 packets only by byte 5. So
    // packets that differ elsewhere still count as repeats. Packets of 4 bytes or fewer get type
    // -1 and are keyed by their whole content.
    private fun buildReceiveKey(mac: String?, data: ByteArray): String {
        val packetType = if (data.size > 4) {
            ByteUtils.toUnsignedInt(data[4])
        } else {
            -1
        }
        return when {
            packetType == 1 &&
                data.size > 10 -> {
                "${mac.orEmpty()}-$packetType-${data.copyOfRange(
                    7,
                    11,
                ).contentHashCode()}"
            }

            packetType == 192 &&
                data.size > 5 -> {
                "${mac.orEmpty()}-$packetType-${ByteUtils.toUnsignedInt(data[5])}"
            }

            else -> "${mac.orEmpty()}-$packetType-${data.contentHashCode()}"
        }
    }

    // Pruning is lazy and happens only during enqueue and onReceive.
    private fun cleanupCompletedKeys() {
        val now = System.currentTimeMillis()
        removeExpiredKeys(map = recentlyCompletedKeys, now = now)
        removeExpiredKeys(map = recentlyReceivedKeys, now = now)
    }

    private fun removeExpiredKeys(map: ConcurrentHashMap<String, Long>, now: Long) {
        val iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            // The comparison is strict, so an entry exactly 1500 ms old is kept.
            if (now - iterator.next().value > DUPLICATE_WINDOW_MILLIS) {
                iterator.remove()
            }
        }
    }

    companion object {
        private const val TAG = "BleGattCommandQueue"
        private const val HEADER_SIZE = 8
        private const val HEADER_BYTE = 0x55
        private const val DUPLICATE_WINDOW_MILLIS = 1500L

        private const val CLEAR_QUEUE_TIMEOUT_MILLIS = 10_000L
    }
}
