/*
 * Shows a Compose dialog that edits one string parameter and returns it through callbacks. The
 * caller owns the visibility flag as a MutableState<Boolean>. The dialog reads that flag to decide
 * whether to compose anything, and it writes false to it on every way out before calling exactly
 * one of onCancel or onConfirm. Because the flag is cleared first, a callback that sets it back to
 * true reopens the dialog. The edited text starts as currentValue, lives in remembered local state
 * while the user types, and leaves the dialog only through onConfirm.
 */
package com.torritro.f.ch.kotlin.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

/**
 * Shows a one-field input dialog while showDialog holds true. The dismiss path and both buttons
 * set showDialog to false before calling onCancel or onConfirm, so callers do not close it
 * themselves.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParamInputDialog(
    showDialog: MutableState<Boolean>,
    title: String = "设置参数",
    paramName: String = "",
    currentValue: String = "",
    placeholder: String = "请输入参数值",
    confirmText: String = "确定",
    cancelText: String = "取消",
    onConfirm: (String) -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // Remembered editable copy of the current value. It is remembered without keys, so the text
    // is seeded from currentValue only on the first composition, and typed text survives closing
    // and reopening.
    var inputValue by remember { mutableStateOf(currentValue) }
    // Nothing below is composed while showDialog is false.
    if (showDialog.value) {
        // This is the AlertDialog overload that takes only a content slot, which is experimental
        // and needs the opt-in on the function. Material supplies no title, body, buttons,
        // container colour or shape here, so the Column below paints its own white rounded card.
        // With both properties true, a back press and a tap outside each reach onDismissRequest.
        AlertDialog(
            onDismissRequest = {
                // Dismissing hides the dialog and notifies the caller
                showDialog.value = false
                onCancel()
            },
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
        ) {
            AnimatedVisibility(
                visible = showDialog.value,
                enter = fadeIn() + scaleIn(initialScale = 0.8f),
                exit = fadeOut() + scaleOut(targetScale = 0.8f)
            ) {
                // Card content laid out in one column: the title, the parameter name, a bordered
                // input box with a placeholder, and a row with the cancel and confirm buttons.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.85f)
                        .shadow(6.dp, RoundedCornerShape(5.dp))
                        .clip(RoundedCornerShape(2.dp))
                        .background(Color.White)
                        .padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 13dp inset is shared by the title and the parameter name so their text
                    // lines up.
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 13.dp, end = 13.dp),
                        color = Color(0xFF333333),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The parameter-name line is composed even when paramName is empty, so its
                    // padding always applies.
                    Text(
                        text = paramName,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 13.dp, top = 8.dp, end = 13.dp),
                        color = Color(0xFF666666),
                        fontSize = 14.sp
                    )
                    // Box holding the placeholder and the text field; the field sits on top and
                    // still receives input.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .height(100.dp)
                            .border(1.dp, Color(0xFFCACACA), RoundedCornerShape(5.dp))
                            .padding(12.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The placeholder depends on inputValue, not on currentValue. For example,
                        // with currentValue "25" the field opens showing 25 and no placeholder.
                        // Once the user deletes both digits, inputValue becomes "" and the
                        // placeholder returns.
                        if (inputValue.isEmpty()) {
                            Text(text = placeholder, color = Color(0xFF979797), fontSize = 16.sp)
                        }
                        // The text field is fully controlled: each edit arrives in onValueChange
                        // and appears only because it is written back into inputValue, which
                        // recomposes the field with the new text. No single-line limit is set, so
                        // long input wraps inside the fixed 100dp box.
                        BasicTextField(
                            value = inputValue,
                            onValueChange = { inputValue = it },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                            cursorBrush = SolidColor(Color(0xFF5D7FFF))
                        )
                    }
                    // The buttons are 16dp apart and centered together as a pair.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cancel has a transparent fill and a 1dp outline. Confirm is filled and
                        // has no border.
                        Button(
                            onClick = {
                                showDialog.value = false
                                onCancel()
                            },
                            modifier = Modifier
                                .width(93.dp)
                                .height(44.dp),
                            shape = RoundedCornerShape(6.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                            border = BorderStroke(1.dp, Color(0xFF666666))
                        ) {
                            // The label colour is given on the Text itself, which takes precedence
                            // over the button's default content colour, so the label matches the
                            // grey outline.
                            Text(text = cancelText, color = Color(0xFF666666), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        }
                        // Confirm sends inputValue as it stands at click time. The value is not
                        // trimmed or checked, so a cleared field sends an empty string to
                        // onConfirm.
                        Button(
                            onClick = {
                                showDialog.value = false
                                onConfirm(inputValue)
                            },
                            modifier = Modifier
                                .width(93.dp)
                                .height(44.dp),
                            shape = RoundedCornerShape(6.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF5D7FFF))
                        ) {
                            // Both buttons share the 93dp by 44dp size, so the centred pair is
                            // symmetric around the middle of the row.
                            Text(text = confirmText, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                }
            }
        }
    }
}
