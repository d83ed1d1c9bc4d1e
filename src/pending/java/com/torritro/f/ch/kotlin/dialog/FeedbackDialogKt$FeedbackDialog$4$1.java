/*
 * Builds the animated body of the dialog: on each run it reads the current feedback text and calls
 * FeedbackDialogContent with the labels and three callbacks. The text-change and cancel callbacks
 * sit in remembered slots and are rebuilt only when the state or onCancel they capture differs, so
 * the content receives the same instances across runs; the confirm callback is built anew each
 * time. All state objects come from FeedbackDialog through its DialogContent lambda.
 */
package com.torritro.f.ch.kotlin.dialog;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

final class FeedbackDialogKt$FeedbackDialog$4$1 extends Lambda implements Function3 {
    final String $title;
    final String $placeholder;
    final String $confirmText;
    final String $cancelText;
    /**
     * Holds the entered text; read here for display, written by the text-change filter, and read
     * again when confirm is pressed.
     */
    final MutableState $feedbackText$delegate;
    final MutableState $showDialog;
    final Function0 $onCancel;
    final MutableState $toast;
    final Context $context;
    final Function1 $onConfirm;

    public FeedbackDialogKt$FeedbackDialog$4$1(String title, String placeholder, String confirmText, String cancelText, MutableState feedbackText, MutableState showDialog, Function0 onCancel, MutableState toast, Context context, Function1 onConfirm) {
        super(3);
        $title = title;
        $placeholder = placeholder;
        $confirmText = confirmText;
        $cancelText = cancelText;
        $feedbackText$delegate = feedbackText;
        $showDialog = showDialog;
        $onCancel = onCancel;
        $toast = toast;
        $context = context;
        $onConfirm = onConfirm;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Unboxes the changed flags and forwards to the typed invoke.
        invoke((AnimatedVisibilityScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1095918259, changed, -1, "com.torritro.f.ch.kotlin.dialog.FeedbackDialog.<anonymous>.<anonymous> (FeedbackDialog.kt:76)");
        }
        String title = $title;
        String placeholder = $placeholder;
        String confirmText = $confirmText;
        String cancelText = $cancelText;
        // Reading the state value inside this lambda subscribes it, so each accepted keystroke
        // reruns this body with the new text.
        String feedbackText = FeedbackDialogKt.FeedbackDialog$lambda$1($feedbackText$delegate);
        composer.startReplaceableGroup(-836176609);
        boolean feedbackChanged = composer.changed($feedbackText$delegate);
        MutableState feedbackState = $feedbackText$delegate;
        Object rememberedChange = composer.rememberedValue();
        // A new filter is created on first composition, when the slot still holds Empty, or when
        // the state object itself differs; otherwise the stored instance is reused.
        if (feedbackChanged || rememberedChange == Composer.Companion.getEmpty()) {
            rememberedChange = new FeedbackDialogKt$FeedbackDialog$4$1$1$1(feedbackState);
            composer.updateRememberedValue(rememberedChange);
        }
        Function1 onFeedbackTextChange = (Function1) rememberedChange;
        composer.endReplaceableGroup();
        // Not remembered, so FeedbackDialogContent gets a new confirm instance on every run of
        // this body.
        FeedbackDialogKt$FeedbackDialog$4$1$2 onConfirmClick = new FeedbackDialogKt$FeedbackDialog$4$1$2($toast, $context, $showDialog, $onConfirm, $feedbackText$delegate);
        composer.startReplaceableGroup(-836156886);
        // Non-short-circuit OR so both changed calls always run; each call records its argument in
        // a composer slot, and skipping one would misalign the slots read on the next run.
        boolean cancelChanged = composer.changed($showDialog) | composer.changed($onCancel);
        MutableState showDialog = $showDialog;
        Function0 onCancel = $onCancel;
        Object rememberedCancel = composer.rememberedValue();
        if (cancelChanged || rememberedCancel == Composer.Companion.getEmpty()) {
            rememberedCancel = new FeedbackDialogKt$FeedbackDialog$4$1$3$1(showDialog, onCancel);
            composer.updateRememberedValue(rememberedCancel);
        }
        Function0 onCancelClick = (Function0) rememberedCancel;
        composer.endReplaceableGroup();
        // Flags of 0 tell FeedbackDialogContent nothing is known about its arguments, so it
        // compares every one itself.
        FeedbackDialogKt.FeedbackDialogContent(title, placeholder, confirmText, cancelText, feedbackText, onFeedbackTextChange, onConfirmClick, onCancelClick, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
