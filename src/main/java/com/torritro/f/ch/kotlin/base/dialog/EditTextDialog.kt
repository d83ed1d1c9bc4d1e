/*
 * Shows a single-line text prompt near the top of the screen, prefilled with content, and returns
 * the entered text on confirm. show() sets the layout params through one block and wires the
 * title, text and buttons in a second block that runs once the dialog is shown. showBlock runs
 * last, after all the views have been filled in.
 */
package com.torritro.f.ch.kotlin.base.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.torritro.f.ch.databinding.DialogEditTextBinding
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.onClick

class EditTextDialog : BaseDialog<DialogEditTextBinding>(){
    companion object {
        fun show(
            manager: FragmentManager,
            title: String?,
            content: String?,
            sureText: String? = null,
            cancelAble: Boolean = false,//点击外部可以关闭弹窗
            showBlock: ((EditTextDialog) -> Unit)? = null,//展示的时候回调
            cancelClick: ((EditTextDialog) -> Unit)? = null,//取消回调
            sureClick: ((CharSequence) -> Unit)?,
         ): EditTextDialog {
            val dialog = EditTextDialog()
            // Pins the dialog to the top of the window with 26dp margins on each side.
            dialog.setOnDialogViewLayoutParamBlock { _, newLp ->
                newLp.gravity = Gravity.TOP
                newLp.setMarginStart(26.getDp())
                newLp.setMarginEnd(26.getDp())
            }
            dialog.setOnShownBlock {
                val fg = it as EditTextDialog
                // cancelAble defaults to false here, so by default the dialog closes only through
                // its buttons.
                fg.isCancelable = cancelAble
                fg.mBinding.let { binding ->
                    if (sureText != null) {
                        binding.btnSure.text = sureText
                    }
                    //确认按钮 默认关闭弹窗
                    binding.btnSure.onClick(holdClickMillis = null) { _ ->
                        val s = dialog.mBinding.editText.text.toString()
                        // An empty field skips sureClick, but the dialog is still dismissed.
                        if (s.isNotEmpty()) {
                            sureClick?.invoke(s)
                         }
                        fg.dismiss()
                     }
                    //弹窗标题
                    binding.tvTitle.text = title ?: ""
                    binding.editText.setText(content?:"") //内容
                    //取消按钮 默认关闭弹窗
                    binding.btnCancel.onClick { _ ->
                        fg.dismiss()
                        // cancelClick runs after dismiss, with the dialog instance as its
                        // argument.
                        cancelClick?.invoke(fg)
                     }
                    //弹窗展示回调
                    showBlock?.invoke(fg)
                }
            }
            dialog.show(manager, "EditTextDialog")
            return dialog
        }
    }
}
