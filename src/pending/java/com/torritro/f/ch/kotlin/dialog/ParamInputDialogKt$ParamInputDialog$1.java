/*
 * A stateless callback that takes one String, used by ParamInputDialog as INSTANCE whenever
 * onConfirm is omitted. The bridge invoke(Object) casts its argument and returns Unit.
 */
package com.torritro.f.ch.kotlin.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Default onConfirm. It rejects a null argument and otherwise ignores the text.
 */
final class ParamInputDialogKt$ParamInputDialog$1 extends Lambda implements Function1 {
    /**
     * Captures nothing, so one shared instance serves every dialog.
     */
    public static final ParamInputDialogKt$ParamInputDialog$1 INSTANCE = new ParamInputDialogKt$ParamInputDialog$1();

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object p1) {
        // A non-String argument fails here with ClassCastException.
        invoke((String) p1);
        return Unit.INSTANCE;
    }

    public ParamInputDialogKt$ParamInputDialog$1() {
        super(1);
    }
}
