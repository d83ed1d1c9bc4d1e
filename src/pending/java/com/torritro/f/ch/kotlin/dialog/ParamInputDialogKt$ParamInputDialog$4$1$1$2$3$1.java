/*
 * Confirm button click action: sets showDialog to false and then passes the text currently held in
 * the input-value state to onConfirm.
 */
package com.torritro.f.ch.kotlin.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

final class ParamInputDialogKt$ParamInputDialog$4$1$1$2$3$1 extends Lambda implements Function0 {
    final MutableState $showDialog;
    final Function1 $onConfirm;
    final MutableState $inputValue$delegate;

    public ParamInputDialogKt$ParamInputDialog$4$1$1$2$3$1(MutableState showDialog, Function1 onConfirm,
            MutableState inputValue$delegate) {
        super(0);
        $showDialog = showDialog;
        $onConfirm = onConfirm;
        $inputValue$delegate = inputValue$delegate;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        $showDialog.setValue(Boolean.FALSE);
        // The text is read when the click happens, not when this action was remembered, so it
        // includes every edit made since then; if the user cleared the field, onConfirm gets
        // whatever cleared text the state holds.
        $onConfirm.invoke(ParamInputDialogKt.ParamInputDialog$lambda$1($inputValue$delegate));
    }
}
