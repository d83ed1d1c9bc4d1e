/*
 * Supplies the shared no-op cancel callback that FeedbackDialog substitutes when onCancel is
 * omitted; the generic invoke runs the empty body and returns Unit.
 */
package com.torritro.f.ch.kotlin.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Default cancel callback: does nothing
final class FeedbackDialogKt$FeedbackDialog$2 extends Lambda implements Function0 {
    /**
     * One static instance keeps the default callback identical across recompositions.
     */
    public static final FeedbackDialogKt$FeedbackDialog$2 INSTANCE = new FeedbackDialogKt$FeedbackDialog$2();

    public final void invoke_2() {}

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public FeedbackDialogKt$FeedbackDialog$2() {
        super(0);
    }
}
