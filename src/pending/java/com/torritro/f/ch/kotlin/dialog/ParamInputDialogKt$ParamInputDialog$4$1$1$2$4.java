/*
 * Draws the confirm button's label. ParamInputDialogKt$ParamInputDialog$4$1 wraps it with
 * composableLambda under key -93575523 and hands it to Button. Button then calls invoke with its
 * RowScope, composer and boxed changed flags, and the typed invoke either skips or draws
 * confirmText between paired trace calls.
 */
package com.torritro.f.ch.kotlin.dialog;

import androidx.compose.foundation.layout.RowScope;
import unnamed.Color;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

/**
 * Label of the confirm button, rendered with the confirmText string.
 */
final class ParamInputDialogKt$ParamInputDialog$4$1$1$2$4 extends Lambda implements Function3 {
    /**
     * Captured at construction, and a new instance is built on each run of the card content.
     */
    final String $confirmText;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$Button, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Skips only when the composer allows skipping and the changed flags report nothing new.
        if (($changed & 0x51) == 16 && $composer.getSkipping()) {
            // For example, $changed 0x10 masks to 16 and may skip, while 0x11 masks to 17 and
            // always redraws.
            $composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is active, and each start is paired with the end
            // below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-93575523, $changed, -1,
                        "com.torritro.f.ch.kotlin.dialog.ParamInputDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ParamInputDialog.kt:169)");
            }
            // White 14sp medium text, drawn on the confirm button fill.
            TextKt.Text($confirmText, null, Color.Companion.getWhite(), TextUnitKt.sp(14), null,
                    FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
                    200064, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public ParamInputDialogKt$ParamInputDialog$4$1$1$2$4(String confirmText) {
        super(3);
        $confirmText = confirmText;
    }
}
