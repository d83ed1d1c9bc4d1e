package com.torritro.f.ch.eliWatch.utils

import kotlin.jvm.internal.Ref

// Callback that passes each message on to readAttempt's drop handler for this resource.
private fun readAttemptDrop(
    dropped: Ref.IntRef,
    streamTransfer: EliWatchCacheStreamTransfer,
    resource: Int,
    drop: (Ref.IntRef, EliWatchCacheStreamTransfer, Int, String) -> Unit,
): (String) -> Unit = { message -> drop(dropped, streamTransfer, resource, message) }
