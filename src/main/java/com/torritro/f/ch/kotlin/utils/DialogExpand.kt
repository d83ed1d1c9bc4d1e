/*
 * Builds preset confirmation dialogs on top of CenterDialog.show. The Fragment and
 * AppCompatActivity extensions pass their child or support FragmentManager to a function that
 * takes the manager directly. That function styles the content text in the setup lambda. Its
 * confirm lambda dismisses the dialog and then runs the caller's block.
 */
package com.torritro.f.ch.kotlin.utils

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.DialogCenterBinding
import com.torritro.f.ch.kotlin.base.dialog.CenterDialog

/**
 * 简单弹框 (单提示+确认，隐藏取消按钮)
 */
fun Fragment.dialogSingleConfirm(title: String?, @ColorRes colorRes: Int = R.color.black, block: () -> Unit) =
    dialogSingleConfirmManager(childFragmentManager, title, colorRes, block)


/**
 * Single-button variant: the setup lambda hides btnCancel, so confirm is the only button; the
 * label comes from the dialog_print_sure string resource.
 */
fun dialogSingleConfirmManager(
    manager: FragmentManager,
    title: String?,
    @ColorRes colorRes: Int = R.color.black,
    block: () -> Unit
) =
    CenterDialog.show(
        manager, null, title, R.string.dialog_print_sure.strRes, false, { dialog ->
            dialog.mBinding.btnCancel.gone()
            // Applies the caller's colour resource, black by default, to the content text.
            dialog.mBinding.tvContent.setTextColor(colorRes.colorRes)
            // The Kotlin textSize setter uses sp units, so this is 42sp.
            dialog.mBinding.tvContent.textSize = 42f
        }, null, {
            // The dialog is dismissed before block runs.
            it.dismiss()
            block.invoke()
        }
    )

fun AppCompatActivity.dialogSingleConfirm(
    title: String?,
    @ColorRes colorRes: Int = R.color.black,
    block: () -> Unit
) =
    dialogSingleConfirmManager(supportFragmentManager, title, colorRes, block)

/**
 * 警告弹框
 */
fun Fragment.dialogWarningConfirm(
    title: String, confirmStr: String, isNeedIcon: Boolean = true,
    extraBlock: ((dialog: CenterDialog) -> Unit)? = null, confirmBlock: () -> Unit
) = dialogWarningConfirmManager(childFragmentManager, title, confirmStr, isNeedIcon, extraBlock, confirmBlock)

/**
 * Warning variant: extraBlock is passed to CenterDialog.show unchanged, and the confirm button
 * text is the caller's confirmStr.
 */
fun dialogWarningConfirmManager(
    manager: FragmentManager,
    title: String,
    confirmStr: String,
    isNeedIcon: Boolean = true,
    extraBlock: ((dialog: CenterDialog) -> Unit)? = null, confirmBlock: () -> Unit
) =
    CenterDialog.show(
        manager, null, title, confirmStr, false, { dialog ->
            dialog.mBinding.tvContent.setTextColor(R.color.black.colorRes)
            val warning = appContext.getDrawable(R.drawable.ic_warning)
            if (isNeedIcon) {
                // The top slot of setCompoundDrawablesWithIntrinsicBounds(left, top, right,
                // bottom) places the warning icon above the text.
                dialog.mBinding.tvContent
                        .setCompoundDrawablesWithIntrinsicBounds(null, warning, null, null)
                // Gap between the icon and the text.
                dialog.mBinding.tvContent.compoundDrawablePadding = 30.dp
            }
            dialog.mBinding.tvContent.textSize = 42f
        }, extraBlock, {
            it.dismiss()
            confirmBlock.invoke()
        }
    )

fun AppCompatActivity.dialogWarningConfirm(
    title: String, confirmStr: String, isNeedIcon: Boolean = true,
    extraBlock: ((dialog: CenterDialog) -> Unit)? = null, confirmBlock: () -> Unit
) = dialogWarningConfirmManager(supportFragmentManager, title, confirmStr, isNeedIcon, extraBlock, confirmBlock)
