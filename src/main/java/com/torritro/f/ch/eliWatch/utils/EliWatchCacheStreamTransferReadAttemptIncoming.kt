/*
 * Suspends until the next frame arrives, and reports a closed or failed channel as a ChannelResult
 * instead of throwing.
 */
package com.torritro.f.ch.eliWatch.utils

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun <T> readAttemptIncoming(frames: ReceiveChannel<T>): ChannelResult<T> = frames.receiveCatching()
