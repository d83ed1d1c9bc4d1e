/*
 * Supplies the no-op cancel callback that FeedbackDialogPreview passes to FeedbackDialog; invoking
 * it does nothing and returns Unit.
 */
package com.torritro.f.ch.kotlin.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class FeedbackDialogKt$FeedbackDialogPreview$3 extends Lambda implements Function0 {
    /**
     * Held as a single static instance so the argument never compares as changed.
     */
    public static final FeedbackDialogKt$FeedbackDialogPreview$3 INSTANCE = new FeedbackDialogKt$FeedbackDialogPreview$3();

    public final void invoke_2() {}

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public FeedbackDialogKt$FeedbackDialogPreview$3() {
        super(0);
    }
}
