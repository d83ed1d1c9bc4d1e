/*
 * Filters edits from the feedback text field: each new string is written into the shared feedback
 * state only when it holds at most 50 code points; otherwise the edit is dropped and the field
 * keeps showing its previous text.
 */
package com.torritro.f.ch.kotlin.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

final class FeedbackDialogKt$FeedbackDialog$4$1$1$1 extends Lambda implements Function1 {
    /**
     * State shared with FeedbackDialog; writing it recomposes the readers with the new text.
     */
    final MutableState $feedbackText$delegate;

    public FeedbackDialogKt$FeedbackDialog$4$1$1$1(MutableState feedbackText) {
        super(1);
        $feedbackText$delegate = feedbackText;
    }

    @Override
    public Object invoke(Object arg) {
        invoke((String) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Input is limited to 50 code points
        if (it.codePointCount(0, it.length()) <= 50) {
            FeedbackDialogKt.FeedbackDialog$lambda$2($feedbackText$delegate, it);
        }
    }
}
