/*
 * Fragment base that builds its typed view binding in onCreateView and returns its root,
 * forwarding creation and mBinding to a delegate; the saved bundle is ignored.
 */
package com.torritro.f.ch.kotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.torritro.f.ch.view.base.BaseFragment

open class MvvmBindingFragment<Binding : ViewBinding> : BaseFragment(), IMvvmBinding<Binding> {
    private val delegate = MvvmBindingImpl<Binding>()
    override val mBinding: Binding get() = delegate.mBinding



    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot stays false because the fragment manager attaches the returned view to the
        // container itself.
        return onCreateViewBinding(this, inflater, group, false).root
    }

    override fun onCreateViewBinding(
        self: IMvvmBinding<Binding>, inflater: LayoutInflater,
        group: ViewGroup?, attachToRoot: Boolean
    ): Binding {
        return delegate.onCreateViewBinding(self, inflater, group, attachToRoot)
    }
}
