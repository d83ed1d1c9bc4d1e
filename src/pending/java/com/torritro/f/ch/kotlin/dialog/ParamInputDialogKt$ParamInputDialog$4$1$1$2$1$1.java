/*
 * Cancel button click action: sets the shared showDialog state to false, which removes the dialog
 * on the next recomposition, and then calls the caller's onCancel.
 */
package com.torritro.f.ch.kotlin.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

final class ParamInputDialogKt$ParamInputDialog$4$1$1$2$1$1 extends Lambda implements Function0 {
    final MutableState $showDialog;
    final Function0 $onCancel;

    public ParamInputDialogKt$ParamInputDialog$4$1$1$2$1$1(MutableState showDialog, Function0 onCancel) {
        super(0);
        $showDialog = showDialog;
        $onCancel = onCancel;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    /**
     * The state is cleared before onCancel runs, so the callback already sees showDialog as false.
     */
    public final void invoke_2() {
        $showDialog.setValue(Boolean.FALSE);
        $onCancel.invoke();
    }
}
