/*
 * BaseDialog pins Bottom to the bottom edge and centers any other mode.
 */
package com.torritro.f.ch.kotlin.base.dialog

/**
 * 弹窗位置：居中或底部
 */
sealed class MvvmDialogV2Mode {
    object Center : MvvmDialogV2Mode()
    object Bottom : MvvmDialogV2Mode()
}
