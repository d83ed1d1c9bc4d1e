/*
 * Shows a Compose dialog inside a plain Fragment. newInstance stores a DialogConfig and a dismiss
 * callback in fields, and onCreateView wraps that config so each user action first runs the
 * caller's handler and then removes the fragment. The wrapped config is passed to DialogFactory
 * inside a ComposeView. dismiss removes the fragment and clears the callback, and onDestroyView
 * fires the callback only if it is still set, so it runs at most once.
 */
package com.torritro.f.ch.kotlin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class ComposeDialogFragment : Fragment() {
    /**
     * Set only by newInstance and never written to the arguments Bundle or saved state, so it
     * lives only as long as this instance.
     */
    private var dialogConfig: DialogConfig? = null
    /**
     * Nulled after its first invocation, which is how dismiss and onDestroyView avoid calling it
     * twice.
     */
    private var onDismiss: (() -> Unit)? = null

    companion object {
        fun newInstance(
            config: DialogConfig,
            onDismiss: () -> Unit = {}
        ): ComposeDialogFragment {
            return ComposeDialogFragment().apply {
                dialogConfig = config
                this.onDismiss = onDismiss
            }
        }
    }

    /**
     * The transaction is only scheduled by commit, so the callback runs before the view is torn
     * down. Clearing it here means the later onDestroyView sees null and skips a second call.
     */
    private fun dismiss() {
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
        onDismiss?.invoke()
        onDismiss = null
    }

    // 统一处理确认和取消回调
    private fun wrapConfigWithDismiss(
        showDialog: MutableState<Boolean>,
        config: DialogConfig
    ): DialogConfig {
        // Each branch runs the caller's original handler first and dismisses afterwards, so that
        // handler still runs while the fragment is attached.
        return when (config) {
            is DialogConfig.Confirm -> DialogConfig.Confirm(
                title = config.title,
                message = config.message,
                onConfirm = {
                    config.onConfirm(it)
                    dismiss()
                },
                onCancel = {
                    config.onCancel()
                    dismiss()
                },
                confirmText = config.confirmText
            )

            is DialogConfig.Input -> DialogConfig.Input(
                title = config.title,
                message = config.message,
                placeholder = config.placeholder,
                hint = config.hint,
                onInput = {
                    config.onInput(it)
                    dismiss()
                },
                onCancel = {
                    config.onCancel()
                    dismiss()
                }
            )

            is DialogConfig.ParamSelect -> DialogConfig.ParamSelect(
                title = config.title,
                message = config.message,
                onSelect = {
                    config.onSelect(it)
                    dismiss()
                },
                onCancel = {
                    config.onCancel()
                    dismiss()
                }
            )

            is DialogConfig.Feedback -> config.copy(
                onConfirm = {
                    config.onConfirm(it)
                    dismiss()
                },
                onCancel = {
                    config.onCancel()
                    dismiss()
                }
            )

            is DialogConfig.ParamInput -> config.copy(
                onConfirm = {
                    config.onConfirm(it)
                    dismiss()
                },
                onCancel = {
                    config.onCancel()
                    dismiss()
                }
            )

            is DialogConfig.RemoteControlList -> config.copy(
                onItemSelected = {
                    config.onItemSelected(it)
                    dismiss()
                },
                onCancel = {
                    config.onCancel()
                    dismiss()
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new state is created each time the view is built and starts as true, so the dialog is
        // visible as soon as DialogFactory composes.
        val showDialog = mutableStateOf(true)
        // Without a config (the system recreated the fragment) there is nothing to show, so an
        // empty view is returned and the fragment removes itself.
        val config = dialogConfig ?: return ComposeView(requireContext()).also { dismiss() }
        // The wrapped config is built once per view and captured by setContent, so recompositions
        // reuse the same wrapped callbacks.
        val wrappedConfig = wrapConfigWithDismiss(showDialog, config)
        return ComposeView(requireContext()).apply {
            setContent {
                DialogFactory(showDialogState = showDialog, config = wrappedConfig)
            }
        }
    }

    override fun onDestroyView() {
        // Runs only when the fragment is being removed and dismiss() has not already run the callback.
        if (isRemoving) onDismiss?.invoke()
        super.onDestroyView()
    }
}
