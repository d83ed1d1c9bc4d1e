/*
 * Turns one DialogConfig into a dialog while the shared flag is true. Feedback and ParamInput go
 * to their own composables with the same flag, and the other variants are drawn here as
 * AlertDialogs. In each AlertDialog, every action first clears the flag through close and only
 * then runs the config's callback, so the next composition removes the dialog.
 */
package com.torritro.f.ch.kotlin.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 按配置显示对应的Compose对话框，showDialogState为false时不显示
 */
@Composable
fun DialogFactory(showDialogState: MutableState<Boolean>, config: DialogConfig) {
    // Returning early also drops any state remembered in the branches below, so each new showing
    // starts fresh.
    if (!showDialogState.value) {
        return
    }
    // Shared by the branches drawn here. Setting the flag to false makes the next composition
    // return early.
    val close = { showDialogState.value = false }
    // Confirm always passes true to onConfirm. ParamSelect offers its message as the single
    // choice, passes that same text to onSelect when it is tapped, and has no confirm button.
    when (config) {
        is DialogConfig.Feedback -> FeedbackDialog(
            showDialog = showDialogState,
            title = config.title,
            placeholder = config.hint,
            onConfirm = config.onConfirm,
            onCancel = config.onCancel,
            initialText = config.content
        )

        is DialogConfig.ParamInput -> ParamInputDialog(
            showDialog = showDialogState,
            title = config.title,
            paramName = config.paramName,
            currentValue = config.paramValue,
            placeholder = config.placeholder,
            onConfirm = config.onConfirm,
            onCancel = config.onCancel
        )

        is DialogConfig.Confirm -> AlertDialog(
            onDismissRequest = { close(); config.onCancel() },
            title = { Text(config.title) },
            text = { Text(config.message) },
            confirmButton = {
                TextButton(onClick = { close(); config.onConfirm(true) }) { Text(config.confirmText) }
            },
            dismissButton = {
                TextButton(onClick = { close(); config.onCancel() }) { Text("取消") }
            }
        )

        is DialogConfig.Input -> {
            // Starts empty whatever the config holds. The value resets on each showing because the
            // early return removes it from composition.
            var text by remember { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = { close(); config.onCancel() },
                title = { Text(config.title) },
                text = {
                    Column {
                        Text(config.message)
                        // hint becomes the field's label, and placeholder shows only while the
                        // field is empty.
                        OutlinedTextField(
                            value = text,
                            onValueChange = { text = it },
                            label = { Text(config.hint) },
                            placeholder = { Text(config.placeholder) }
                        )
                    }
                },
                confirmButton = {
                    TextButton(onClick = { close(); config.onInput(text) }) { Text("确定") }
                },
                dismissButton = {
                    TextButton(onClick = { close(); config.onCancel() }) { Text("取消") }
                }
            )
        }

        is DialogConfig.ParamSelect -> AlertDialog(
            onDismissRequest = { close(); config.onCancel() },
            title = { Text(config.title) },
            text = {
                Text(
                    config.message,
                    modifier = Modifier.clickable { close(); config.onSelect(config.message) }
                )
            },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { close(); config.onCancel() }) { Text("取消") }
            }
        )

        is DialogConfig.RemoteControlList -> AlertDialog(
            onDismissRequest = { close(); config.onCancel() },
            title = { Text(config.title) },
            text = {
                Column {
                    // Each row is labelled with paramName, or with vocationalCodeDesc when
                    // paramName is null. Because clickable comes before padding, the 12 dp
                    // vertical padding lies inside the tap area. An empty list shows only the
                    // title and the cancel button.
                    config.items.forEach { item ->
                        Text(
                            item.paramName ?: item.vocationalCodeDesc,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { close(); config.onItemSelected(item) }
                                .padding(vertical = 12.dp)
                        )
                    }
                }
            },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { close(); config.onCancel() }) { Text("取消") }
            }
        )
    }
}
