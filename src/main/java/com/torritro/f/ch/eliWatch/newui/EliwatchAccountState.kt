/*
 * Immutable account view state with empty-string defaults and a nullable, three-valued
 * verifySuccess flag.
 */
package com.torritro.f.ch.eliWatch.newui

internal data class EliwatchAccountState(
    val deviceName: String = "",
    val currentAccount: String = "",
    val accountHint: String = "",
    val verifySuccess: Boolean? = null
)
