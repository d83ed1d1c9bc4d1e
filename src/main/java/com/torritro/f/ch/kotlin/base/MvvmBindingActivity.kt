/*
 * Activity base that inflates its typed view binding in the pre-create hook, shows its root as
 * content, and forwards both creation and mBinding to a delegate.
 */
package com.torritro.f.ch.kotlin.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torritro.f.ch.view.activity.base.BaseActivity

open class MvvmBindingActivity<Binding : ViewBinding> : BaseActivity(), IMvvmBinding<Binding> {
    private val delegate = MvvmBindingImpl<Binding>()
    override val mBinding: Binding get() = delegate.mBinding

    override fun onCreatePre() {
        super.onCreatePre()
        // Omitted attachToRoot takes the interface default, false, and no parent is given.
        setContentView(onCreateViewBinding(this, layoutInflater, null).root)
    }


    override fun onCreateViewBinding(
        self: IMvvmBinding<Binding>, inflater: LayoutInflater,
        group: ViewGroup?, attachToRoot: Boolean
    ): Binding {
        return delegate.onCreateViewBinding(self, inflater, group, attachToRoot)
    }
}
