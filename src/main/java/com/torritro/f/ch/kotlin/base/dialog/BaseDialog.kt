/*
 * Hosts a view-binding content view inside a FrameLayout that fills the window, so the dialog
 * places the content itself and treats taps on the surrounding area as outside taps. The binding
 * comes from MvvmBindingImpl through onCreateViewBinding. Both callback setters must be called
 * before the view is created. onCreateView reads the layout block, and onViewCreated runs the
 * shown block once the binding exists.
 */
package com.torritro.f.ch.kotlin.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.torritro.f.ch.kotlin.base.IMvvmBinding
import com.torritro.f.ch.kotlin.base.MvvmBindingImpl

/**
 * 基于 ViewBinding 的弹窗：内容视图放在铺满窗口的容器中，位置由 mode 和布局参数回调决定
 */
open class BaseDialog<Binding : ViewBinding>(
    private val mode: MvvmDialogV2Mode = MvvmDialogV2Mode.Center
) : DialogFragment(), IMvvmBinding<Binding> {

    private val delegate = MvvmBindingImpl<Binding>()
    /**
     * Reading this before onCreateView has run throws from the delegate.
     */
    override val mBinding: Binding get() = delegate.mBinding

    private var layoutParamBlock: ((View, FrameLayout.LayoutParams) -> Unit)? = null
    private var shownBlock: ((BaseDialog<Binding>) -> Unit)? = null

    /**
     * 调整内容视图在窗口中的布局参数
     */
    fun setOnDialogViewLayoutParamBlock(block: (View, FrameLayout.LayoutParams) -> Unit) {
        layoutParamBlock = block
    }

    /**
     * 视图创建完成后回调，用于填充内容和设置点击事件
     */
    fun setOnShownBlock(block: (BaseDialog<Binding>) -> Unit) {
        shownBlock = block
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        // The root is passed as parent with attachToRoot false, so the content is not added yet
        // and can be added below with the computed params.
        val content = onCreateViewBinding(this, inflater, root, false).root
        // Full width and natural height. Bottom pins the content to the bottom edge, and any other
        // mode centers it.
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            if (mode == MvvmDialogV2Mode.Bottom) Gravity.BOTTOM else Gravity.CENTER
        )
        // The block may change gravity or margins before the params are applied. It runs once per
        // view creation.
        layoutParamBlock?.invoke(content, lp)
        root.addView(content, lp)
        // 点击内容外部区域时按 isCancelable 关闭
        root.setOnClickListener { if (isCancelable) dismiss() }
        // Makes the content consume its own taps, so only taps on the empty root reach the dismiss
        // listener.
        content.isClickable = true
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shownBlock?.invoke(this)
    }

    override fun onStart() {
        super.onStart()
        // A transparent window that fills the screen lets the root cover everything, so the whole
        // area around the content becomes the root's tappable space.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateViewBinding(
        self: IMvvmBinding<Binding>, inflater: LayoutInflater,
        group: ViewGroup?, attachToRoot: Boolean
    ): Binding {
        return delegate.onCreateViewBinding(self, inflater, group, attachToRoot)
    }
}
