/*
 * A no-op action: invoking it does nothing and returns Unit.
 */
package com.torritro.f.ch.eliWatch.newui

internal object LaunchBleInteractionAction : () -> Unit {
    override fun invoke() = Unit
}
