/*
 * Builds the body of the parameter dialog inside AnimatedVisibility: a column holding the title,
 * the parameter name, a bordered input box and a row with cancel and confirm buttons. The input
 * box stacks a placeholder under a text field; both read the shared input-value state, which the
 * field's change handler writes. Button clicks run remembered actions that set showDialog to false
 * and then call onCancel, or onConfirm with the current text. Each layout node is emitted the same
 * way: open groups, create or reuse the node, update its measure policy, density, key hash and
 * modifier, then close everything in reverse order.
 */
package com.torritro.f.ch.kotlin.dialog;

import androidx.compose.foundation.c;
import androidx.compose.foundation.layout.a;
import androidx.compose.foundation.layout.d;

import androidx.compose.ui.Alignment;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.draw.ClipKt;
import unnamed.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

/**
 * Composable content taking the animation scope, the composer and the change flags.
 */
final class ParamInputDialogKt$ParamInputDialog$4$1 extends Lambda implements Function3 {
    /**
     * These values are captured from ParamInputDialog after its defaults were resolved. They are
     * fixed for this instance, so the body always draws these strings and calls these callbacks.
     */
    final String $title;
    final String $paramName;
    final String $placeholder;
    /**
     * The remembered input-value state shared with the change handler and the confirm action;
     * reads and writes go through the accessors in ParamInputDialogKt.
     */
    final MutableState $inputValue$delegate;
    /**
     * The caller's visibility state; both click actions set it to false.
     */
    final MutableState $showDialog;
    final Function0 $onCancel;
    final Function1 $onConfirm;
    final String $cancelText;
    final String $confirmText;

    public ParamInputDialogKt$ParamInputDialog$4$1(String title, String paramName, String placeholder,
            MutableState inputValue$delegate, MutableState showDialog, Function0 onCancel, Function1 onConfirm,
            String cancelText, String confirmText) {
        super(3);
        $title = title;
        $paramName = paramName;
        $placeholder = placeholder;
        $inputValue$delegate = inputValue$delegate;
        $showDialog = showDialog;
        $onCancel = onCancel;
        $onConfirm = onConfirm;
        $cancelText = cancelText;
        $confirmText = confirmText;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((AnimatedVisibilityScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Unlike the button label content, this body has no skip check, so it re-emits the whole
     * column every time it runs.
     */
    public final void invoke(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1234792604, $changed, -1,
                    "com.torritro.f.ch.kotlin.dialog.ParamInputDialog.<anonymous>.<anonymous> (ParamInputDialog.kt:72)");
        }
        Modifier.Companion modifier = Modifier.Companion;
        Modifier dialogWidth = d.e(modifier, 0.85F);
        // 6dp is used for the shadow elevation and the button corners
        float elevation = 6;
        float shadowElevation = Dp.of(elevation);
        float corner = 5;
        // The shadow uses a 5dp-corner shape while the content is clipped to 2dp corners, so the
        // two outlines differ. The shadow comes first in the chain and the clip after it.
        Modifier clipped = ClipKt.clip(ShadowKt.shadow$default(dialogWidth, shadowElevation,
                RoundedCornerShapeKt.roundedCornerShape(Dp.of(corner)), false, 0L, 0L, 28, null),
                RoundedCornerShapeKt.roundedCornerShape(Dp.of(2)));
        Color.Companion colors = Color.Companion;
        Modifier background = c.b(clipped, colors.getWhite(), null, 2, null);
        // The 12 value is passed three times: with the column modifier, into the input box's size
        // modifier, and once more after the border. Changing it shifts all three together.
        float padding = 12;
        Modifier columnModifier = androidx.compose.foundation.layout.c.h(background, Dp.of(padding));
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
        String title = $title;
        String paramName = $paramName;
        String placeholder = $placeholder;
        MutableState inputValue$delegate = $inputValue$delegate;
        MutableState showDialog = $showDialog;
        Function0 onCancel = $onCancel;
        Function1 onConfirm = $onConfirm;
        String cancelText = $cancelText;
        String confirmText = $confirmText;

        // Column
        $composer.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        // The column stacks its children from the top and centers them horizontally.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, $composer, 48);
        $composer.startReplaceableGroup(-1323940314);
        // The composite key hash identifies this position in the composition and is stored on the
        // node below.
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        Density localMap = $composer.getDensity();
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 factory = uiNode.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(columnModifier);
        // The node can only be emitted into the expected applier; otherwise invalidApplier reports
        // the error before any node is created.
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer.validateNodeExpected();
        // On the first composition a fresh layout node is built with the ComposeUiNode
        // constructor. On later passes the existing node is reused, so the setters that follow
        // only update it.
        if ($composer.getInserting()) {
            $composer.createNode(factory);
        } else {
            $composer.useNode();
        }
        Composer updater = Updater.asState($composer);
        // Measure policy and density are written only when they differ from what the node already
        // holds.
        Updater.setStateIfChanged(updater, columnMeasurePolicy, uiNode.getSetMeasurePolicy());
        Updater.setStateIfChanged(updater, localMap, uiNode.getSetDensity());
        Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
        // The key hash is remembered and pushed to the node when the node is new or the hash has
        // changed since the last pass; otherwise nothing is written.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        // The modifier is materialized after the node's properties are set; the group opened next
        // holds the column's children.
        materializer.invoke(SkippableUpdater.box(SkippableUpdater.of($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // Title: 18sp bold in a fixed color; the 13 value is passed twice into its modifier, as it
        // is for the parameter name below.
        long titleSize = TextUnitKt.sp(18);
        FontWeight bold = FontWeight.Companion.getBold();
        long titleColor = ColorKt.fromArgb(4281545523L);
        Modifier titleWidth = d.f(modifier, 0.0F, 1, null);
        float textInset = 13;
        TextKt.Text(title, androidx.compose.foundation.layout.c.l(titleWidth, Dp.of(textInset), 0.0F, Dp.of(textInset), 0.0F,
                10, null), titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                $composer, 200112, 0, 131024);
        // Parameter name: 14sp with no weight, in the same color constant as the cancel label and
        // border. Its modifier gets an extra Dp 8 argument that the title's does not.
        long paramNameSize = TextUnitKt.sp(14);
        long paramNameColor = ColorKt.fromArgb(4284900966L);
        Modifier paramNameWidth = d.f(modifier, 0.0F, 1, null);
        float startInset = Dp.of(textInset);
        float endInset = Dp.of(textInset);
        TextKt.Text(paramName, androidx.compose.foundation.layout.c.l(paramNameWidth, startInset, Dp.of(8), endInset, 0.0F,
                8, null), paramNameColor, paramNameSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, $composer, 3456, 0, 131056);
        Modifier inputBoxSize = d.g(androidx.compose.foundation.layout.c.l(d.f(modifier, 0.0F, 1, null), 0.0F,
                Dp.of(padding), 0.0F, 0.0F, 13, null), Dp.of(100));
        float borderWidth = 1;
        // The input box border is 1dp wide, with its own color constant and the same 5dp corner
        // radius as the shadow shape.
        Modifier inputBox = androidx.compose.foundation.layout.c.h(BorderKt.border(inputBoxSize, Dp.of(borderWidth),
                ColorKt.fromArgb(4291480266L), RoundedCornerShapeKt.roundedCornerShape(Dp.of(corner))), Dp.of(padding));

        // Box holding the placeholder and the text field
        $composer.startReplaceableGroup(733328855);
        // Box children are aligned to the top start, so the placeholder and the text field overlap
        // at the same corner; the field is emitted second.
        MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, $composer, 0);
        $composer.startReplaceableGroup(-1323940314);
        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        Density boxLocalMap = $composer.getDensity();
        Function0 boxFactory = uiNode.getConstructor();
        Function3 boxMaterializer = LayoutKt.modifierMaterializerOf(inputBox);
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer.validateNodeExpected();
        if ($composer.getInserting()) {
            $composer.createNode(boxFactory);
        } else {
            $composer.useNode();
        }
        Composer boxUpdater = Updater.asState($composer);
        Updater.setStateIfChanged(boxUpdater, boxMeasurePolicy, uiNode.getSetMeasurePolicy());
        Updater.setStateIfChanged(boxUpdater, boxLocalMap, uiNode.getSetDensity());
        Function2 boxSetCompositeKeyHash = uiNode.getSetCompositeKeyHash();
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, boxSetCompositeKeyHash);
        }
        boxMaterializer.invoke(SkippableUpdater.box(SkippableUpdater.of($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        a boxScope = a.a;
        // The placeholder sits in its own replaceable group, so the slot layout stays consistent
        // whether or not the Text is emitted.
        $composer.startReplaceableGroup(-2012713910);
        // The placeholder shows only while the input is empty. With an empty starting value it
        // appears; after one character is typed the length is 1, and it is gone on the next pass.
        if (ParamInputDialogKt.ParamInputDialog$lambda$1(inputValue$delegate).length() == 0) {
            long placeholderSize = TextUnitKt.sp(16);
            TextKt.Text(placeholder, null, ColorKt.fromArgb(4288124823L), placeholderSize, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, $composer, 3456, 0, 131058);
        }
        $composer.endReplaceableGroup();
        // Reading the state here makes this body recompose on every edit, which keeps the field's
        // shown text equal to the state.
        String inputText = ParamInputDialogKt.ParamInputDialog$lambda$1(inputValue$delegate);
        $composer.startReplaceableGroup(-2012701048);
        // The change handler is remembered without keys and built once, on the first pass, because
        // the state object it captures is itself remembered and never replaced.
        Object rememberedValueChange = $composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (rememberedValueChange == composerCompanion.getEmpty()) {
            rememberedValueChange = new ParamInputDialogKt$ParamInputDialog$4$1$1$1$1$1(inputValue$delegate);
            $composer.updateRememberedValue(rememberedValueChange);
        }
        Function1 onValueChange = (Function1) rememberedValueChange;
        $composer.endReplaceableGroup();
        Modifier fillMaxWidth = d.f(modifier, 0.0F, 1, null);
        long inputSize = TextUnitKt.sp(16);
        long inputColor = colors.getBlack();
        // The field reports each edit to onValueChange instead of changing its own text, so typed
        // characters appear only once the handler has written them into the state. Text is black
        // at 16sp, and the SolidColor brush reuses the confirm button's color constant.
        BasicTextFieldKt.BasicTextField(inputText, onValueChange, fillMaxWidth, false, false,
                new TextStyle(inputColor, inputSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null), null, null, false, 0, 0, null, null,
                null, new SolidColor(ColorKt.fromArgb(4284317695L), null), null, $composer, 432, 24576, 49112);
        // Closes the box's content group, its node and its two outer groups, in the reverse of the
        // order they were opened.
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();

        // Row of buttons
        Modifier rowModifier = androidx.compose.foundation.layout.c.l(d.f(modifier, 0.0F, 1, null), 0.0F, Dp.of(24), 0.0F,
                0.0F, 13, null);
        // The buttons are spaced 16dp apart, centered as a group, and centered vertically in the
        // row.
        Arrangement.Horizontal spacedBy = arrangement.spacedBy(Dp.of(16), alignment.getCenterHorizontally());
        Alignment.Vertical centerVertically = alignment.getCenterVertically();
        $composer.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spacedBy, centerVertically, $composer, 54);
        $composer.startReplaceableGroup(-1323940314);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        Density rowLocalMap = $composer.getDensity();
        Function0 rowFactory = uiNode.getConstructor();
        Function3 rowMaterializer = LayoutKt.modifierMaterializerOf(rowModifier);
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer.validateNodeExpected();
        if ($composer.getInserting()) {
            $composer.createNode(rowFactory);
        } else {
            $composer.useNode();
        }
        Composer rowUpdater = Updater.asState($composer);
        Updater.setStateIfChanged(rowUpdater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
        Updater.setStateIfChanged(rowUpdater, rowLocalMap, uiNode.getSetDensity());
        Function2 rowSetCompositeKeyHash = uiNode.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetCompositeKeyHash);
        }
        rowMaterializer.invoke(SkippableUpdater.box(SkippableUpdater.of($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The 93 and 44 values feed both buttons' modifiers the same way, so the two buttons match
        // in size.
        float buttonWidth = 93;
        Modifier cancelWidth = d.k(modifier, Dp.of(buttonWidth));
        float buttonHeight = 44;
        Modifier cancelModifier = d.g(cancelWidth, Dp.of(buttonHeight));
        // Cancel is an outlined button: a transparent container with a 1dp border in the same
        // color as its label.
        BorderStroke cancelBorder = BorderStrokeKt.BorderStroke(Dp.of(borderWidth), ColorKt.fromArgb(4284900966L));
        ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
        long cancelContainerColor = colors.getTransparent();
        int stable = ButtonDefaults.$stable;
        ButtonColors cancelColors = buttonDefaults.buttonColors(cancelContainerColor, 0L, 0L, 0L, $composer, stable << 12 | 6, 14);
        // Both buttons use the 6dp corner shape, not the 5dp of the input box.
        RoundedCornerShape cancelShape = RoundedCornerShapeKt.roundedCornerShape(Dp.of(elevation));
        $composer.startReplaceableGroup(-2012674504);
        // The cancel action is rebuilt only when showDialog or onCancel changed; otherwise the
        // same object is reused, so Button gets a stable click handler. The non-short-circuit |
        // makes both changed calls run on every pass, since each one checks its own slot.
        boolean cancelInvalid = $composer.changed(showDialog) | $composer.changed(onCancel);
        Object rememberedCancel = $composer.rememberedValue();
        if (cancelInvalid || rememberedCancel == composerCompanion.getEmpty()) {
            rememberedCancel = new ParamInputDialogKt$ParamInputDialog$4$1$1$2$1$1(showDialog, onCancel);
            $composer.updateRememberedValue(rememberedCancel);
        }
        Function0 cancelClick = (Function0) rememberedCancel;
        $composer.endReplaceableGroup();
        // The cancel label content is wrapped under key -1728842522, the same key its class traces
        // with.
        ButtonKt.Button(cancelClick, cancelModifier, false, cancelShape, cancelColors, null, cancelBorder, null, null,
                ComposableLambdaKt.composableLambda($composer, -1728842522, true,
                new ParamInputDialogKt$ParamInputDialog$4$1$1$2$2(cancelText)), $composer, 806879280, 420);
        Modifier confirmModifier = d.g(d.k(modifier, Dp.of(buttonWidth)), Dp.of(buttonHeight));
        ButtonColors confirmColors = buttonDefaults.buttonColors(ColorKt.fromArgb(4284317695L), 0L, 0L, 0L, $composer,
                stable << 12 | 6, 14);
        RoundedCornerShape confirmShape = RoundedCornerShapeKt.roundedCornerShape(Dp.of(elevation));
        $composer.startReplaceableGroup(-2012642877);
        // The input-value state is not a key here. It is the same remembered object on every pass,
        // and the action reads the text only when clicked.
        boolean confirmInvalid = $composer.changed(showDialog) | $composer.changed(onConfirm);
        Object rememberedConfirm = $composer.rememberedValue();
        if (confirmInvalid || rememberedConfirm == composerCompanion.getEmpty()) {
            rememberedConfirm = new ParamInputDialogKt$ParamInputDialog$4$1$1$2$3$1(showDialog, onConfirm, inputValue$delegate);
            $composer.updateRememberedValue(rememberedConfirm);
        }
        Function0 confirmClick = (Function0) rememberedConfirm;
        $composer.endReplaceableGroup();
        // Confirm has no border and a filled container in the color constant also used for the
        // text field brush; its label content is built from confirmText.
        ButtonKt.Button(confirmClick, confirmModifier, false, confirmShape, confirmColors, null, null, null, null,
                ComposableLambdaKt.composableLambda($composer, -93575523, true,
                new ParamInputDialogKt$ParamInputDialog$4$1$1$2$4(confirmText)), $composer, 805306416, 484);
        // Closes, in reverse order, the row's groups and node, then the column's content group,
        // node and outer groups. Every start above has exactly one end here, and dropping or
        // reordering one breaks the composer's group structure.
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
