/*
 * Handles the cancel button: it hides the dialog by setting showDialog to false, then runs the
 * caller's onCancel; FeedbackDialogKt$FeedbackDialog$4$1 remembers one instance per pair of
 * showDialog and onCancel.
 */
package com.torritro.f.ch.kotlin.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

final class FeedbackDialogKt$FeedbackDialog$4$1$3$1 extends Lambda implements Function0 {
    final MutableState $showDialog;
    final Function0 $onCancel;

    public FeedbackDialogKt$FeedbackDialog$4$1$3$1(MutableState showDialog, Function0 onCancel) {
        super(0);
        $showDialog = showDialog;
        $onCancel = onCancel;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        // Hiding comes first, in the same order as the dismiss action in FeedbackDialog.
        $showDialog.setValue(Boolean.FALSE);
        $onCancel.invoke();
    }
}
