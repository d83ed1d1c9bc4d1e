/*
 * Handles the confirm button. With empty feedback text it shows a short toast asking for input and
 * leaves the dialog open; otherwise it hides the dialog by setting showDialog to false and passes
 * the current text to onConfirm. The toast state shared with FeedbackDialog holds the last toast,
 * so repeated presses replace it rather than queue more.
 */
package com.torritro.f.ch.kotlin.dialog;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

final class FeedbackDialogKt$FeedbackDialog$4$1$2 extends Lambda implements Function0 {
    final MutableState $toast;
    final Context $context;
    final MutableState $showDialog;
    final Function1 $onConfirm;
    final MutableState $feedbackText$delegate;

    public FeedbackDialogKt$FeedbackDialog$4$1$2(MutableState toast, Context context, MutableState showDialog, Function1 onConfirm, MutableState feedbackText) {
        super(0);
        $toast = toast;
        $context = context;
        $showDialog = showDialog;
        $onConfirm = onConfirm;
        $feedbackText$delegate = feedbackText;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        // Only the empty string is rejected; whitespace-only text goes on to onConfirm.
        if (FeedbackDialogKt.FeedbackDialog$lambda$1($feedbackText$delegate).length() == 0) {
            // Replace any toast still showing
            Toast previous = (Toast) $toast.getValue();
            if (previous != null) {
                previous.cancel();
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText($context, "请输入反馈内容", 0);
            toast.show();
            // Stored so the next empty confirm can cancel it.
            $toast.setValue(toast);
        } else {
            // The dialog is hidden before onConfirm runs, so the callback already sees showDialog
            // as false.
            $showDialog.setValue(Boolean.FALSE);
            $onConfirm.invoke(FeedbackDialogKt.FeedbackDialog$lambda$1($feedbackText$delegate));
        }
    }
}
