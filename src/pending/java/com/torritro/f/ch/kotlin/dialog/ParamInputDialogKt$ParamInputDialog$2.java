/*
 * Default onCancel for ParamInputDialog: one shared zero-argument function whose invoke does
 * nothing and returns Unit, so the dialog can always call onCancel without a null check.
 */
package com.torritro.f.ch.kotlin.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ParamInputDialogKt$ParamInputDialog$2 extends Lambda implements Function0 {
    public static final ParamInputDialogKt$ParamInputDialog$2 INSTANCE = new ParamInputDialogKt$ParamInputDialog$2();

    public final void invoke_2() {}

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public ParamInputDialogKt$ParamInputDialog$2() {
        super(0);
    }
}
