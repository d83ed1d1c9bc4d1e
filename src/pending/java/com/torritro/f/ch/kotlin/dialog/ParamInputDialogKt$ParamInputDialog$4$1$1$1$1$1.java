/*
 * Text change handler for the dialog's input field. Each new string the field reports is written
 * into the shared input-value state through ParamInputDialog$lambda$2, so the placeholder check
 * and the field both read the new text on the next recomposition.
 */
package com.torritro.f.ch.kotlin.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

final class ParamInputDialogKt$ParamInputDialog$4$1$1$1$1$1 extends Lambda implements Function1 {
    final MutableState $inputValue$delegate;

    public ParamInputDialogKt$ParamInputDialog$4$1$1$1$1$1(MutableState inputValue$delegate) {
        super(1);
        $inputValue$delegate = inputValue$delegate;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((String) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ParamInputDialogKt.ParamInputDialog$lambda$2($inputValue$delegate, it);
    }
}
