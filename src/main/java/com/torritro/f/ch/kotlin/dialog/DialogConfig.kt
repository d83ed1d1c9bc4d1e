/*
 * Describes which Compose dialog to show and with what text and callbacks, as one sealed type that
 * DialogFactory switches on. Every variant has a title and an onCancel. The other fields feed only
 * their own variant.
 */
package com.torritro.f.ch.kotlin.dialog

import com.torritro.f.ch.iot.device.model.IMS20RemoteParam

/**
 * Compose对话框的配置：每种对话框的文字和回调
 */
sealed class DialogConfig {
    /**
     * Shown as the heading of every variant's dialog.
     */
    abstract val title: String
    /**
     * In the variants that DialogFactory draws itself, this runs after the shown flag is cleared,
     * for back press, outside taps and the cancel button.
     */
    abstract val onCancel: () -> Unit

    /** 确认对话框 */
    data class Confirm(
        override val title: String,
        val message: String,
        val onConfirm: (Boolean) -> Unit,
        override val onCancel: () -> Unit,
        val confirmText: String
    ) : DialogConfig()

    /** 输入对话框 */
    data class Input(
        override val title: String,
        val message: String,
        val placeholder: String,
        val hint: String,
        val onInput: (String) -> Unit,
        override val onCancel: () -> Unit
    ) : DialogConfig()

    /** 参数选择对话框 */
    data class ParamSelect(
        override val title: String,
        val message: String,
        val onSelect: (String) -> Unit,
        override val onCancel: () -> Unit
    ) : DialogConfig()

    /** 反馈对话框 */
    data class Feedback(
        override val title: String,
        val hint: String,
        val onConfirm: (String) -> Unit,
        override val onCancel: () -> Unit,
        val content: String = ""
    ) : DialogConfig()

    /** 设置参数对话框 */
    data class ParamInput(
        override val title: String,
        val paramName: String,
        val paramValue: String,
        val placeholder: String,
        val onConfirm: (String) -> Unit,
        override val onCancel: () -> Unit
    ) : DialogConfig()

    /** 远程控制列表对话框 */
    data class RemoteControlList(
        override val title: String,
        val items: List<IMS20RemoteParam>,
        val onItemSelected: (IMS20RemoteParam) -> Unit,
        override val onCancel: () -> Unit
    ) : DialogConfig()
}
