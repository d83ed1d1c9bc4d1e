/*
 * Pairs an integer that is saved with the text that is displayed for it.
 */
package com.torritro.f.ch.eliWatch.bean

import java.io.Serializable

data class EliwatchValueOption(
    val saveValue: Int,
    val displayValue: String,
) : Serializable
