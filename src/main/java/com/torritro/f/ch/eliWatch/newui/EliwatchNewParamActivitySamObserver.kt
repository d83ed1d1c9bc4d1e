/*
 * Adapts a one-argument function into an Observer that hands each changed value straight to it.
 */
package com.torritro.f.ch.eliWatch.newui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class EliwatchNewParamActivitySamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equal only to another Observer that is also a FunctionAdapter wrapping an equal
        // function.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
