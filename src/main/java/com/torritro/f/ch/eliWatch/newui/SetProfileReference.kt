/*
 * A callable reference bound to one view model; it forwards each string to that view model's
 * setProfile and returns whatever that call returns.
 */
package com.torritro.f.ch.eliWatch.newui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetProfileReference(viewModel: EliwatchNewParamViewModel) :
    FunctionReferenceImpl(1, viewModel, EliwatchNewParamViewModel::class.java, "setProfile", "setProfile(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {
    override fun invoke(value: String): Any? {
        return (this.receiver as EliwatchNewParamViewModel).setProfile(value)
    }
}
