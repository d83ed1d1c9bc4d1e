/*
 * Contract for screens exposing a typed view binding, built through one creation call taking an
 * inflater and optional parent.
 */
package com.torritro.f.ch.kotlin.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface IMvvmBinding<Binding : ViewBinding> {
    val mBinding: Binding
    fun onCreateViewBinding(
        self: IMvvmBinding<Binding>,
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean = false,
    ): Binding
}
