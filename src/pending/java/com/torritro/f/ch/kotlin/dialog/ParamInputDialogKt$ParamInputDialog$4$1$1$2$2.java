/*
 * Label content of the cancel button, drawn inside Button's row scope: the cancelText string at
 * 14sp, medium weight, in a fixed ARGB color. That color constant is also used for the parameter
 * name and the cancel button's border. The dialog body wraps this content with composableLambda
 * under the same key it traces with here.
 */
package com.torritro.f.ch.kotlin.dialog;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

final class ParamInputDialogKt$ParamInputDialog$4$1$1$2$2 extends Lambda implements Function3 {
    final String $cancelText;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$Button, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // When the change bits report nothing new and the composer allows skipping, the label is
        // left as composed last time and Text is not called again.
        if (($changed & 0x51) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace start and end are paired, and both run only while a trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1728842522, $changed, -1,
                        "com.torritro.f.ch.kotlin.dialog.ParamInputDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ParamInputDialog.kt:148)");
            }
            // Only text, color, size and weight are set; every other argument keeps its default.
            TextKt.Text($cancelText, null, ColorKt.fromArgb(4284900966L), TextUnitKt.sp(14), null,
                    FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
                    200064, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public ParamInputDialogKt$ParamInputDialog$4$1$1$2$2(String cancelText) {
        super(3);
        $cancelText = cancelText;
    }
}
