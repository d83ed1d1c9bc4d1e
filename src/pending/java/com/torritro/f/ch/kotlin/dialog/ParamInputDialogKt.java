/*
 * Shows a parameter dialog while the caller's showDialog state is true: an AlertDialog whose
 * content animates the body in, lets the user edit one text value, and reports the result through
 * onConfirm or onCancel. ParamInputDialog first turns the change and default flags into a
 * per-parameter dirty mask. It skips when nothing changed and otherwise fills in defaults. The
 * editable text lives in a remembered state created from currentValue, and nested lambdas reach it
 * only through the two accessors at the end. Dismissal and the cancel button both set showDialog
 * to false before calling onCancel, and a restart scope reruns the function with the same
 * arguments.
 */
package com.torritro.f.ch.kotlin.dialog;

import androidx.compose.animation.a;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;

public final class ParamInputDialogKt {
    /**
     * Every parameter after showDialog may be omitted: bit n of $default marks argument n as not
     * passed, and the body then substitutes a fixed literal or, for the two callbacks, a shared
     * INSTANCE.
     */
    public static final void ParamInputDialog(MutableState showDialog, String title, String paramName, String currentValue,
            String placeholder, String confirmText, String cancelText, Function1 onConfirm, Function0 onCancel,
            Composer $composer, int $changed, int $default) {
        // showDialog must be non-null; a null argument throws here before any group is opened.
        Intrinsics.checkNotNullParameter(showDialog, "showDialog");
        Composer $composer2 = $composer.startRestartGroup(-1881004142);
        int $dirty;
        // Each parameter owns a 3-bit slot in $dirty. An omitted parameter gets code 6 in its
        // slot, for example 0x30 for title. Otherwise, if the caller supplied no flags for it, the
        // composer compares it with the last value and writes 4 if it changed or 2 if it is the
        // same. Example: a showDialog that differs from last time gives low bits 4.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            $dirty = ($composer2.changed(showDialog) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int titleDefault = $default & 2;
        if (titleDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= $composer2.changed(title) ? 32 : 16;
        }
        int paramNameDefault = $default & 4;
        String paramName$0 = paramName;
        if (paramNameDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            $dirty |= $composer2.changed(paramName) ? 256 : 128;
        }
        int currentValueDefault = $default & 8;
        String currentValue$0 = currentValue;
        if (currentValueDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            $dirty |= $composer2.changed(currentValue) ? 2048 : 1024;
        }
        int placeholderDefault = $default & 0x10;
        String placeholder$0 = placeholder;
        if (placeholderDefault != 0) {
            $dirty |= 0x6000;
        } else if ((0xe000 & $changed) == 0) {
            $dirty |= $composer2.changed(placeholder) ? 16384 : 8192;
        }
        int confirmTextDefault = $default & 0x20;
        if (confirmTextDefault != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x70000) == 0) {
            $dirty |= $composer2.changed(confirmText) ? 131072 : 65536;
        }
        int cancelTextDefault = $default & 0x40;
        if (cancelTextDefault != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x380000) == 0) {
            $dirty |= $composer2.changed(cancelText) ? 1048576 : 524288;
        }
        int onConfirmDefault = $default & 0x80;
        if (onConfirmDefault != 0) {
            $dirty |= 0xc00000;
        } else if (($changed & 0x1c00000) == 0) {
            // Function parameters use changedInstance, which compares by identity, so a new lambda
            // object with the same behavior still counts as changed.
            $dirty |= $composer2.changedInstance(onConfirm) ? 8388608 : 4194304;
        }
        int onCancelDefault = $default & 0x100;
        if (onCancelDefault != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0xe000000) == 0) {
            $dirty |= $composer2.changedInstance(onCancel) ? 67108864 : 33554432;
        }
        String title$0;
        String confirmText$0;
        Function1 onConfirm$0;
        String cancelText$0;
        Function0 onCancel$0;
        // After masking, an unchanged or defaulted parameter leaves only the same-value bit of its
        // slot. All nine together give 2+16+128+1024+8192+65536+524288+4194304+33554432 =
        // 38347922, and the body is skipped. If only title changed, its slot masks to 0 and the
        // total 38347906 no longer matches.
        if (($dirty & 0xb6db6db) == 38347922 && $composer2.getSkipping()) {
            // In the skip branch the raw arguments are kept, without defaults, and handed to the
            // restart lambda.
            $composer2.skipToGroupEnd();
            title$0 = title;
            confirmText$0 = confirmText;
            onConfirm$0 = onConfirm;
            cancelText$0 = cancelText;
            onCancel$0 = onCancel;
        } else {
            // Defaults are applied only here, when the body actually runs; title, placeholder and
            // the two button texts get fixed literal strings.
            if (titleDefault != 0) {
                title$0 = "设置参数";
            } else {
                title$0 = title;
            }
            if (paramNameDefault != 0) {
                paramName$0 = "";
            }
            if (currentValueDefault != 0) {
                currentValue$0 = "";
            }
            if (placeholderDefault != 0) {
                placeholder$0 = "请输入参数值";
            }
            if (confirmTextDefault != 0) {
                confirmText$0 = "确定";
            } else {
                confirmText$0 = confirmText;
            }
            if (cancelTextDefault != 0) {
                cancelText$0 = "取消";
            } else {
                cancelText$0 = cancelText;
            }
            if (onConfirmDefault != 0) {
                onConfirm$0 = ParamInputDialogKt$ParamInputDialog$1.INSTANCE;
            } else {
                onConfirm$0 = onConfirm;
            }
            if (onCancelDefault != 0) {
                onCancel$0 = ParamInputDialogKt$ParamInputDialog$2.INSTANCE;
            } else {
                onCancel$0 = onCancel;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1881004142, $dirty, -1, "com.torritro.f.ch.kotlin.dialog.ParamInputDialog (ParamInputDialog.kt:53)");
            }
            // Remembered editable copy of the current value
            $composer2.startReplaceableGroup(-1003636670);
            Object rememberedValue = $composer2.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The state is created from currentValue only when the slot is empty, on the first
            // composition, so later changes to currentValue do not reset it. It is remembered
            // outside the showDialog check, so while this call stays in the composition, text left
            // when the dialog closed is still there when it opens again.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = SnapshotStateKt.mutableStateOf$default(currentValue$0, null, 2, null);
                $composer2.updateRememberedValue(rememberedValue);
            }
            MutableState inputValue$delegate = (MutableState) rememberedValue;
            $composer2.endReplaceableGroup();
            // Reading showDialog here subscribes this call to it; when the value is false, no
            // AlertDialog is emitted at all.
            if ((Boolean) showDialog.getValue()) {
                $composer2.startReplaceableGroup(-1003632852);
                // The dismiss action is rebuilt when showDialog's slot reads 4 (changed) or
                // onCancel's slot reads 67108864, which is code 4 shifted into the ninth slot.
                // Unchanged or defaulted values keep the remembered action.
                int invalid = (($dirty & 0xe) == 4 ? 1 : 0) | (($dirty & 0xe000000) == 67108864 ? 1 : 0);
                Object rememberedValue2 = $composer2.rememberedValue();
                if (invalid != 0 || rememberedValue2 == companion.getEmpty()) {
                    // Dismissing hides the dialog and notifies the caller
                    final class _ParamInputDialog$3$1 extends Lambda implements Function0 {
                        final MutableState $showDialog;
                        final Function0 $onCancel;

                        public _ParamInputDialog$3$1(MutableState showDialog, Function0 onCancel) {
                            super(0);
                            $showDialog = showDialog;
                            $onCancel = onCancel;
                        }

                        @Override
                        public Object invoke() {
                            invoke_2();
                            return Unit.INSTANCE;
                        }

                        public final void invoke_2() {
                            $showDialog.setValue(Boolean.FALSE);
                            $onCancel.invoke();
                        }
                    }
                    // The action captures the resolved onCancel$0, so an omitted callback becomes
                    // the shared default rather than null.
                    rememberedValue2 = new _ParamInputDialog$3$1(showDialog, onCancel$0);
                    $composer2.updateRememberedValue(rememberedValue2);
                }
                Function0 cancelAction = (Function0) rememberedValue2;
                $composer2.endReplaceableGroup();
                // Dialog content: holds the resolved values and emits AnimatedVisibility driven by
                // showDialog, with the body lambda as its content.
                final class _ParamInputDialog$4 extends Lambda implements Function2 {
                    final MutableState $showDialog;
                    final String $title;
                    final String $paramName;
                    final String $placeholder;
                    final MutableState $inputValue$delegate;
                    final Function0 $onCancel;
                    final Function1 $onConfirm;
                    final String $cancelText;
                    final String $confirmText;

                    public _ParamInputDialog$4(MutableState showDialog, String title, String paramName, String placeholder,
                            MutableState inputValue$delegate, Function0 onCancel, Function1 onConfirm, String cancelText,
                            String confirmText) {
                        super(2);
                        $showDialog = showDialog;
                        $title = title;
                        $paramName = paramName;
                        $placeholder = placeholder;
                        $inputValue$delegate = inputValue$delegate;
                        $onCancel = onCancel;
                        $onConfirm = onConfirm;
                        $cancelText = cancelText;
                        $confirmText = confirmText;
                    }

                    @Override
                    public Object invoke(Object p1, Object p2) {
                        invoke((Composer) p1, ((Number) p2).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer $composer3, int $changed2) {
                        // Skips when the flags report no change and the composer allows skipping.
                        if (($changed2 & 0xb) == 2 && $composer3.getSkipping()) {
                            $composer3.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1866305988, $changed2, -1,
                                        "com.torritro.f.ch.kotlin.dialog.ParamInputDialog.<anonymous> (ParamInputDialog.kt:67)");
                            }
                            // The visibility flag is read from showDialog on each run. The body
                            // lambda is keyed 1234792604, the same key the body class traces with.
                            AnimatedVisibilityKt.AnimatedVisibility((Boolean) $showDialog.getValue(), null,
                                    a.k(null, 0.0F, 3, null).c(a.o(null, 0.8F, 0L, 5, null)),
                                    a.m(null, 0.0F, 3, null).c(a.q(null, 0.8F, 0L, 5, null)), null,
                                    ComposableLambdaKt.composableLambda($composer3, 1234792604, true,
                                    new ParamInputDialogKt$ParamInputDialog$4$1($title, $paramName, $placeholder,
                                    $inputValue$delegate, $showDialog, $onCancel, $onConfirm, $cancelText, $confirmText)),
                                    $composer3, 200064, 18);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }
                }
                // cancelAction is passed as the dismiss request, and both leading DialogProperties
                // flags are true, so a back press or a tap outside the dialog runs it: the dialog
                // hides and onCancel is called.
                AlertDialogKt.AlertDialog(cancelAction, new DialogProperties(true, true, null, 4, null),
                        ComposableLambdaKt.composableLambda($composer2, 1866305988, true,
                        new _ParamInputDialog$4(showDialog, title$0, paramName$0, placeholder$0, inputValue$delegate,
                        onCancel$0, onConfirm$0, cancelText$0, confirmText$0)), $composer2, 432, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the composer returns a restart scope, it gets a lambda that calls ParamInputDialog
        // again, so state read here recomposes just this call.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart lambda: holds every argument plus the original $changed and $default masks.
            final class _ParamInputDialog$5 extends Lambda implements Function2 {
                final MutableState $showDialog;
                final String $title;
                final String $paramName;
                final String $currentValue;
                final String $placeholder;
                final String $confirmText;
                final String $cancelText;
                final Function1 $onConfirm;
                final Function0 $onCancel;
                final int $$changed;
                final int $$default;

                public _ParamInputDialog$5(MutableState showDialog, String title, String paramName, String currentValue,
                        String placeholder, String confirmText, String cancelText, Function1 onConfirm, Function0 onCancel,
                        int changed, int defaults) {
                    super(2);
                    $showDialog = showDialog;
                    $title = title;
                    $paramName = paramName;
                    $currentValue = currentValue;
                    $placeholder = placeholder;
                    $confirmText = confirmText;
                    $cancelText = cancelText;
                    $onConfirm = onConfirm;
                    $onCancel = onCancel;
                    $$changed = changed;
                    $$default = defaults;
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int i2) {
                    // Bit 0 is set on the stored change flags before they pass through
                    // updateChangedFlags. The original $default mask goes through unchanged, so
                    // omitted parameters are resolved to their defaults again on the rerun.
                    ParamInputDialogKt.ParamInputDialog($showDialog, $title, $paramName, $currentValue, $placeholder,
                            $confirmText, $cancelText, $onConfirm, $onCancel, composer,
                            RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                }
            }
            endRestartGroup.updateScope(new _ParamInputDialog$5(showDialog, title$0, paramName$0, currentValue$0,
                    placeholder$0, confirmText$0, cancelText$0, onConfirm$0, onCancel$0, $changed, $default));
        }
    }

    /**
     * Reads the editable text. The getValue call inside composition registers the read, which is
     * what makes the body and the placeholder check recompose after edits.
     */
    static final String ParamInputDialog$lambda$1(MutableState $inputValue$delegate) {
        return (String) $inputValue$delegate.getValue();
    }

    /**
     * Writes new text into the shared state. The field's change handler uses it, and the write
     * triggers recomposition of every reader.
     */
    static final void ParamInputDialog$lambda$2(MutableState $inputValue$delegate, String value) {
        $inputValue$delegate.setValue(value);
    }
}
