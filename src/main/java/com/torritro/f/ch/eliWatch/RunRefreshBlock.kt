/*
 * Simply runs the given block once, inline, with no added handling.
 */
package com.torritro.f.ch.eliWatch

internal inline fun runRefreshBlock(block: () -> Unit) {
    block()
}
