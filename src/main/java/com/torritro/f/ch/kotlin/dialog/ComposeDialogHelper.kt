package com.torritro.f.ch.kotlin.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torritro.f.ch.iot.device.model.IMS20RemoteParam

/**
 * Compose对话框工具类
 */
object ComposeDialogHelper {

    /**
     * Feedback dialogs always use this hint. Callers can change only the title and the callbacks.
     */
    private const val FEEDBACK_HINT = "请输入反馈内容，50字以内"
    private const val FEEDBACK_TITLE = "反馈"
    private const val PARAM_INPUT_PLACEHOLDER = "请输入参数值"
    private const val PARAM_INPUT_TITLE = "设置参数"
    private const val REMOTE_CONTROL_TITLE = "远程控制"

    /**
     * 显示对话框的通用方法
     * @param activity FragmentActivity实例
     * @param config 对话框配置
     */
    fun showDialog(
        activity: FragmentActivity,
        config: DialogConfig
    ) {
        // Each call adds a new fragment under the same tag, so calling twice stacks two dialogs.
        val dialog = ComposeDialogFragment.newInstance(config)
        // The dialog is added as a fragment over the activity's content view rather than as a
        // separate window. The back-stack entry lets the back key pop it. commit() throws
        // IllegalStateException if the activity has already saved its state.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, dialog, "ComposeDialog")
            .addToBackStack(null)
            .commit()
    }

    /**
     * 显示反馈对话框的便捷方法
     * @param activity FragmentActivity实例
     * @param title 对话框标题
     * @param onConfirm 确认回调，参数为用户输入的文本
     * @param onCancel 取消回调
     */
    fun showFeedbackDialog(
        activity: FragmentActivity,
        title: String = FEEDBACK_TITLE,
        onConfirm: (String) -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        showDialog(
            activity,
            DialogConfig.Feedback(
                title = title,
                hint = FEEDBACK_HINT,
                onConfirm = onConfirm,
                onCancel = onCancel
            )
        )
    }

    /**
     * 显示设置参数弹窗的便捷方法
     * @param activity FragmentActivity实例
     * @param title 对话框标题
     * @param paramName 参数名称
     * @param currentValue 当前参数值
     * @param placeholder 输入提示
     * @param onConfirm 确认回调，参数为用户输入的文本
     * @param onCancel 取消回调
     */
    fun showParamInputDialog(
        activity: FragmentActivity,
        title: String = PARAM_INPUT_TITLE,
        paramName: String = "",
        currentValue: String = "",
        placeholder: String = PARAM_INPUT_PLACEHOLDER,
        onConfirm: (String) -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        // currentValue is passed on as paramValue, which is the value the dialog opens with.
        showDialog(
            activity,
            DialogConfig.ParamInput(
                title = title,
                paramName = paramName,
                paramValue = currentValue,
                placeholder = placeholder,
                onConfirm = onConfirm,
                onCancel = onCancel
            )
        )
    }

    /**
     * 显示远程控制列表弹窗的便捷方法
     * @param activity FragmentActivity实例
     * @param title 对话框标题
     * @param items 远程控制列表数据
     * @param onItemSelected 选中项回调
     * @param onCancel 取消回调
     */
    fun showRemoteControlListDialog(
        activity: FragmentActivity,
        title: String = REMOTE_CONTROL_TITLE,
        items: List<IMS20RemoteParam>,
        onItemSelected: (IMS20RemoteParam) -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        // items has no default, and the list is passed on unchanged, including when it is empty.
        showDialog(
            activity,
            DialogConfig.RemoteControlList(
                title = title,
                items = items,
                onItemSelected = onItemSelected,
                onCancel = onCancel
            )
        )
    }

    /**
     * 显示反馈对话框的便捷方法
     * @param fragment Fragment实例
     * @param title 对话框标题
     * @param onConfirm 确认回调，参数为用户输入的文本
     * @param onCancel 取消回调
     */
    fun showFeedbackDialog(
        fragment: Fragment,
        title: String = FEEDBACK_TITLE,
        onConfirm: (String) -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        // Passing an empty prefill sends this call to the overload with a nullable content
        // parameter, so both Fragment paths build the dialog in one place.
        showFeedbackDialog(fragment, title, "", onConfirm, onCancel)
    }

    /**
     * 显示带预填内容的反馈对话框
     * @param fragment Fragment实例
     * @param title 对话框标题
     * @param content 预填的反馈内容，为null时使用空字符串
     * @param onConfirm 确认回调，参数为用户输入的文本
     * @param onCancel 取消回调
     */
    fun showFeedbackDialog(
        fragment: Fragment,
        title: String,
        content: String?,
        onConfirm: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        // A null prefill becomes an empty string, so the dialog never receives null content.
        showDialog(
            fragment,
            DialogConfig.Feedback(
                title = title,
                hint = FEEDBACK_HINT,
                onConfirm = onConfirm,
                onCancel = onCancel,
                content ?: ""
            )
        )
    }

    /**
     * 显示设置参数弹窗的便捷方法
     * @param fragment Fragment实例
     * @param title 对话框标题
     * @param paramName 参数名称
     * @param currentValue 当前参数值
     * @param placeholder 输入提示
     * @param onConfirm 确认回调，参数为用户输入的文本
     * @param onCancel 取消回调
     */
    fun showParamInputDialog(
        fragment: Fragment,
        title: String = PARAM_INPUT_TITLE,
        paramName: String = "",
        currentValue: String = "",
        placeholder: String = PARAM_INPUT_PLACEHOLDER,
        onConfirm: (String) -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        showDialog(
            fragment,
            DialogConfig.ParamInput(
                title = title,
                paramName = paramName,
                paramValue = currentValue,
                placeholder = placeholder,
                onConfirm = onConfirm,
                onCancel = onCancel
            )
        )
    }

    /**
     * 显示远程控制列表弹窗的便捷方法
     * @param fragment Fragment实例
     * @param title 对话框标题
     * @param items 远程控制列表数据
     * @param onItemSelected 选中项回调
     * @param onCancel 取消回调
     */
    fun showRemoteControlListDialog(
        fragment: Fragment,
        title: String = REMOTE_CONTROL_TITLE,
        items: List<IMS20RemoteParam>,
        onItemSelected: (IMS20RemoteParam) -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        showDialog(
            fragment,
            DialogConfig.RemoteControlList(
                title = title,
                items = items,
                onItemSelected = onItemSelected,
                onCancel = onCancel
            )
        )
    }

    /**
     * 显示对话框的通用方法
     * @param fragment Fragment实例
     * @param config 对话框配置
     */
    fun showDialog(
        fragment: Fragment,
        config: DialogConfig
    ) {
        // A detached fragment has a null activity, and a non-FragmentActivity host fails the
        // check, so nothing is shown and neither callback ever fires.
        val activity = fragment.activity
        if (activity is FragmentActivity) {
            showDialog(activity, config)
        }
    }
}
