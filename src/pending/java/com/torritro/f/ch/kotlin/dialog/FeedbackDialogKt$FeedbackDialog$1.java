/*
 * Supplies the shared no-op confirm callback that FeedbackDialog substitutes when onConfirm is
 * omitted; the entered text is null-checked by the Kotlin intrinsic and then ignored.
 */
package com.torritro.f.ch.kotlin.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Default confirm callback: does nothing
final class FeedbackDialogKt$FeedbackDialog$1 extends Lambda implements Function1 {
    /**
     * One static instance, so every defaulted call hands FeedbackDialog the same object and its
     * instance comparison sees no change.
     */
    public static final FeedbackDialogKt$FeedbackDialog$1 INSTANCE = new FeedbackDialogKt$FeedbackDialog$1();

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object arg) {
        invoke((String) arg);
        return Unit.INSTANCE;
    }

    public FeedbackDialogKt$FeedbackDialog$1() {
        super(1);
    }
}
