/*
 * Shows a bordered text box for up to 50 code points of feedback with cancel and confirm buttons,
 * driven by a show flag that the caller owns. FeedbackDialog keeps the text in state keyed on
 * initialText and filters each edit before storing it. It passes the stored text back down to
 * FeedbackDialogContent, which holds no state of its own. Confirm refuses empty text with a toast;
 * otherwise it clears the flag and hands the text on. Every close path writes false to the
 * caller's flag before calling back, so the same flag both opens the dialog and reports that it
 * closed.
 */
package com.torritro.f.ch.kotlin.dialog

import android.widget.Toast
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Feedback dialog composables. FeedbackDialog owns the typed text and the toast handle.
 * FeedbackDialogContent only draws what it is given and reports edits and clicks back.
 */

/**
 * Shows the dialog while showDialog holds true. Confirm with non-empty text sets showDialog false
 * and calls onConfirm. Back press, an outside tap or cancel set it false and call onCancel.
 */
@Composable
fun FeedbackDialog(
    showDialog: MutableState<Boolean>,
    title: String = "反馈",
    placeholder: String = "请输入反馈内容...",
    confirmText: String = "确定",
    cancelText: String = "取消",
    onConfirm: (String) -> Unit = {},
    onCancel: () -> Unit = {},
    initialText: String = ""
) {
    // Feedback text state, recreated whenever initialText changes
    var feedbackText by remember(initialText) { mutableStateOf(initialText) }
    // Read during composition so that the confirm lambda can use it later for Toast.makeText,
    // which runs outside composition.
    val context = LocalContext.current
    // Toast currently shown, so a new one can replace it
    val toast = remember { mutableStateOf<Toast?>(null) }
    // While false, the dialog is not composed, but the remembered text and toast above are kept.
    if (showDialog.value) {
        // DialogProperties(true, true) enables dismissal by back press and by outside click. Both
        // hide the dialog first, then tell the caller.
        Dialog(
            onDismissRequest = {
                showDialog.value = false
                onCancel()
            },
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
        ) {
            // Enter is a fade plus a scale from 0.8. Exit mirrors it.
            AnimatedVisibility(
                visible = showDialog.value,
                enter = fadeIn() + scaleIn(initialScale = 0.8f),
                exit = fadeOut() + scaleOut(targetScale = 0.8f)
            ) {
                // Receives the current text and three lambdas. Every change of state goes through
                // these lambdas, so the content itself never decides what is stored or whether the
                // dialog closes.
                FeedbackDialogContent(
                    title = title,
                    placeholder = placeholder,
                    confirmText = confirmText,
                    cancelText = cancelText,
                    feedbackText = feedbackText,
                    onFeedbackTextChange = {
                        // Input is limited to 50 code points. The whole edit is rejected, not cut
                        // short, so a paste past the limit leaves the old text as it was.
                        if (it.codePointCount(0, it.length) <= 50) {
                            // Storing the edit triggers recomposition, which feeds the new text
                            // back to the field. For example, 50 emoji outside the basic plane
                            // take 100 chars but count as 50 code points, so they are accepted,
                            // while one more makes 51 and the whole edit is dropped.
                            feedbackText = it
                        }
                    },
                    onConfirm = {
                        // Only exactly empty text is refused. Whitespace alone passes.
                        if (feedbackText.isEmpty()) {
                            // Replace any toast still showing
                            toast.value?.cancel()
                            // Shown for LENGTH_SHORT. The flag stays true, so the dialog remains
                            // open for more typing.
                            val shown = Toast.makeText(context, "请输入反馈内容", Toast.LENGTH_SHORT)
                            shown.show()
                            // Kept in state that is remembered outside the show check, so a later
                            // empty confirm can cancel this toast even after the dialog has been
                            // hidden and shown again.
                            toast.value = shown
                        } else {
                            // The dialog is hidden before onConfirm runs.
                            showDialog.value = false
                            // Receives the stored text untrimmed. The text is not cleared here, so
                            // while this composable stays composed with the same initialText,
                            // reopening shows the text that was confirmed.
                            onConfirm(feedbackText)
                        }
                    },
                    onCancel = {
                        // Hiding comes first, so onCancel sees showDialog already false.
                        showDialog.value = false
                        onCancel()
                    }
                )
            }
        }
    }
}

/**
 * Stateless layout. The field shows only feedbackText, and edits go to onFeedbackTextChange. If
 * the caller does not write an edit back, the field keeps its old text.
 */
@Composable
private fun FeedbackDialogContent(
    title: String,
    placeholder: String,
    confirmText: String,
    cancelText: String,
    feedbackText: String,
    onFeedbackTextChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // The shadow is applied before the clip, so it is not cut off. The white background comes
    // after the clip, so it takes the clipped shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(6.dp, RoundedCornerShape(5.dp))
            .clip(RoundedCornerShape(2.dp))
            .background(Color.White)
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fills the width, so the column's center alignment does not move it. The text starts at
        // the left, 13 dp inside the 12 dp column padding, which puts it 25 dp from the card edge.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 13.dp, end = 13.dp),
            color = Color(0xFF333333),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // The input box is a fixed 120 dp high with a 12 dp gap above it. Its border is drawn
        // before the inner 12 dp padding, so the text sits inside the outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .height(120.dp)
                .border(1.dp, Color(0xFFCACACA), RoundedCornerShape(5.dp))
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Placeholder is only shown while the text is empty
            if (feedbackText.isEmpty()) {
                // Drawn under the text field at the same top-left spot. It is not part of the
                // value, so it never reaches onConfirm.
                Text(text = placeholder, color = Color(0xFF979797), fontSize = 16.sp)
            }
            // BasicTextField has no decoration of its own, so the border and the placeholder come
            // from the Box around it. The cursor uses the same blue as the confirm button.
            BasicTextField(
                value = feedbackText,
                onValueChange = onFeedbackTextChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                cursorBrush = SolidColor(Color(0xFF5D7FFF))
            )
        }
        // The buttons are centered with 16 dp between them. Both are a fixed 93 by 44 dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cancel button has a transparent container, so its outline comes only from the
            // border.
            Button(
                onClick = onCancel,
                modifier = Modifier
                    .width(93.dp)
                    .height(44.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                border = BorderStroke(1.dp, Color(0xFF666666))
            ) {
                // The label shares the border's grey, so the outlined button reads as a single
                // color.
                Text(text = cancelText, color = Color(0xFF666666), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
            Button(
                onClick = onConfirm,
                modifier = Modifier
                    .width(93.dp)
                    .height(44.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF5D7FFF))
            ) {
                // White label on the solid blue container.
                Text(text = confirmText, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/**
 * Preview with its own showDialog that starts true.
 */
@Composable
fun FeedbackDialogPreview() {
    // Remembered so that cancel, confirm or a dismiss inside the preview can set it to false and
    // hide the dialog.
    val showDialog = remember { mutableStateOf(true) }
    // initialText is left at its empty default, so the preview opens with the placeholder showing,
    // and confirming at once shows the toast.
    FeedbackDialog(
        showDialog = showDialog,
        title = "反馈",
        placeholder = "请输入反馈内容...",
        confirmText = "确定",
        cancelText = "取消",
        onConfirm = {},
        onCancel = {}
    )
}
