/*
 * Suspends on the deferred and returns whatever nullable Int it completes with, null included; the
 * scope argument is unused.
 */
package com.torritro.f.ch.eliWatch.newui

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class SendCacheStreamStatusBlock(
    private val result: CompletableDeferred<Int?>
) : suspend (CoroutineScope) -> Int? {
    override suspend operator fun invoke(scope: CoroutineScope): Int? = result.await()
}
