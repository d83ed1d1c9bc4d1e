/*
 * Builds, wires and shows a centered prompt in one call, with optional title and message lines and
 * two buttons. All content and click wiring happen in the shown block, so they run after the
 * binding is created. The dialog is returned with show already called, so the caller can keep it
 * to dismiss it later.
 */
package com.torritro.f.ch.kotlin.base.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.torritro.f.ch.databinding.DialogCenterBinding
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.gone
import com.torritro.f.ch.kotlin.utils.onClick

/**
 * 居中的提示弹窗：标题、内容、取消和确认按钮
 */
class CenterDialog : BaseDialog<DialogCenterBinding>() {
    companion object {
        fun show(
            manager: FragmentManager,
            title: String?,
            content: String?,
            sureText: String?,
            cancelAble: Boolean,//点击外部可以关闭弹窗
            showBlock: ((CenterDialog) -> Unit)?,//展示的时候回调
            cancelClick: ((CenterDialog) -> Unit)? = null,//取消回调
            sureClick: ((CenterDialog) -> Unit)?,//确认回调，由调用方决定是否关闭
        ): CenterDialog {
            val dialog = CenterDialog()
            // Keeps the center gravity and leaves a 26.getDp() margin on each side of the
            // full-width content.
            dialog.setOnDialogViewLayoutParamBlock { _, newLp ->
                newLp.gravity = Gravity.CENTER
                newLp.setMarginStart(26.getDp())
                newLp.setMarginEnd(26.getDp())
            }
            dialog.setOnShownBlock {
                // The block's parameter is typed as BaseDialog, so the cast recovers CenterDialog
                // for the callbacks.
                val dg = it as CenterDialog
                // Also decides whether taps outside the content close the dialog, because
                // BaseDialog checks isCancelable in its root click listener.
                dg.isCancelable = cancelAble
                dg.mBinding.let { binding ->
                    // A null title or content hides that line.
                    if (title == null) binding.tvTitle.gone() else binding.tvTitle.text = title
                    if (content == null) binding.tvContent.gone() else binding.tvContent.text = content
                    if (sureText != null) {
                        binding.btnSure.text = sureText
                    }
                    // The confirm button never dismisses on its own, so sureClick must call
                    // dismiss if it wants the dialog closed.
                    binding.btnSure.onClick(holdClickMillis = null) { _ ->
                        sureClick?.invoke(dg)
                    }
                    //取消按钮 默认关闭弹窗
                    binding.btnCancel.onClick { _ ->
                        dg.dismiss()
                        // Runs after dismiss has been requested, so cancelClick sees a closing
                        // dialog.
                        cancelClick?.invoke(dg)
                    }
                    // Runs last, after all text and listeners are in place, so the caller can
                    // override any of them.
                    showBlock?.invoke(dg)
                }
            }
            dialog.show(manager, "CenterDialog")
            return dialog
        }
    }
}
