/*
 * Describes an inclusive integer range with a step, used for range checks and for listing the
 * allowed values.
 */
package com.torritro.f.ch.eliWatch.bean

import java.io.Serializable

data class EliwatchIntRange(
    val min: Int = 0,
    val max: Int = 0,
    val step: Int = 1
) : Serializable {
    operator fun contains(value: Int): Boolean = value in min..max

    /**
     * A step below 1 is treated as 1; for example, min 0, max 5, step 2 gives [0, 2, 4].
     */
    fun values(): List<Int> {
        if (max < min) return emptyList()
        val safeStep = step.coerceAtLeast(1)
        return generateSequence(min) { it + safeStep }
            .takeWhile { it <= max }
            .toList()
    }
}
