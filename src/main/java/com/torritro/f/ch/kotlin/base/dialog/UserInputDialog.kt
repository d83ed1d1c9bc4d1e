/*
 * Builds, wires and shows a one-field input dialog near the top of the screen in one call. The
 * field starts with value. The confirm button checks the typed text with inputChecker before
 * passing it to positiveClick. Cancel closes the dialog without any callback.
 */
package com.torritro.f.ch.kotlin.base.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.torritro.f.ch.databinding.DialogUserInputBinding
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.gone
import com.torritro.f.ch.kotlin.utils.onClick

/**
 * 单行输入弹窗：输入内容通过 inputChecker 校验后回调 positiveClick 并关闭
 */
class UserInputDialog : BaseDialog<DialogUserInputBinding>() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: String?,
            value: String?,
            cancelable: Boolean = false,//点击外部可以关闭弹窗
            inputChecker: ((String) -> Boolean)? = null,
            showBlock: ((UserInputDialog) -> Unit)? = null,//展示的时候回调
            positiveClick: (String) -> Unit,
        ): UserInputDialog {
            val dialog = UserInputDialog()
            // Top gravity with 26.getDp() side margins places the box at the top of the window,
            // which fills the screen.
            dialog.setOnDialogViewLayoutParamBlock { _, newLp ->
                newLp.gravity = Gravity.TOP
                newLp.setMarginStart(26.getDp())
                newLp.setMarginEnd(26.getDp())
            }
            dialog.setOnShownBlock {
                val dg = it as UserInputDialog
                // Defaults to false, so outside taps do not close the dialog unless the caller
                // asks for it.
                dg.isCancelable = cancelable
                dg.mBinding.let { binding ->
                    binding.tvTitle.text = title ?: ""
                    binding.editTextUsername.setText(value ?: "")
                    // Only one value is asked for, so the password row is hidden.
                    binding.passwordInputLayout.gone()
                    binding.btnSure.onClick(holdClickMillis = null) { _ ->
                        val input = binding.editTextUsername.text?.toString() ?: ""
                        // Input the checker rejects keeps the dialog open.
                        if (inputChecker != null && !inputChecker(input)) return@onClick
                        // Runs before dismiss. With no checker every input passes, including an
                        // empty string.
                        positiveClick(input)
                        dg.dismiss()
                    }
                    binding.btnCancel.onClick { _ ->
                        dg.dismiss()
                    }
                    // Runs last, after text and listeners are set.
                    showBlock?.invoke(dg)
                }
            }
            dialog.show(fragmentManager, "UserInputDialog")
            return dialog
        }
    }
}
