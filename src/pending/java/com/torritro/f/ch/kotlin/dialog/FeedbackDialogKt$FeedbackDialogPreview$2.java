/*
 * Supplies the no-op confirm callback that FeedbackDialogPreview passes to FeedbackDialog; the
 * entered text is null-checked and ignored.
 */
package com.torritro.f.ch.kotlin.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class FeedbackDialogKt$FeedbackDialogPreview$2 extends Lambda implements Function1 {
    /**
     * One static instance, so the preview passes the same callback on every recomposition.
     */
    public static final FeedbackDialogKt$FeedbackDialogPreview$2 INSTANCE = new FeedbackDialogKt$FeedbackDialogPreview$2();

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object arg) {
        invoke((String) arg);
        return Unit.INSTANCE;
    }

    public FeedbackDialogKt$FeedbackDialogPreview$2() {
        super(1);
    }
}
