/*
 * Suspends until the deferred ack completes, returning its value or rethrowing its exception.
 */
package com.torritro.f.ch.eliWatch

import kotlinx.coroutines.CompletableDeferred

internal suspend fun <T> awaitSendAck(ack: CompletableDeferred<T>): T = ack.await()
