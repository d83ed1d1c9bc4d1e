/*
 * Adapts a three-int progress callback into a call on the activity, passing along the resource id
 * this instance was built with.
 */
package com.torritro.f.ch.eliWatch.newui

class CacheStreamProgressCallback(
    private val activity: EliwatchNewBleCommandActivity,
    private val resourceId: Int
) : (Int, Int, Int) -> Unit {
    override fun invoke(total: Int, index: Int, count: Int) {
        activity.onCacheStreamProgress(resourceId, total, index, count)
    }
}
