/*
 * A suspend block that ignores its scope and waits until the given ack deferred completes, then
 * returns its value or throws its failure.
 */
package com.torritro.f.ch.eliWatch.newui

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class SendAndAwaitResultBlock(
    private val ack: CompletableDeferred<EliwatchCommandAck>
) : suspend (CoroutineScope) -> EliwatchCommandAck {
    override suspend operator fun invoke(scope: CoroutineScope): EliwatchCommandAck = ack.await()
}
