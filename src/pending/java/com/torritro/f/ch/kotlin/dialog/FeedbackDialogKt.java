/*
 * Renders a feedback dialog in Jetpack Compose. FeedbackDialog keeps the entered text and the last
 * toast in remembered state and, while showDialog holds true, shows a platform Dialog whose body
 * fades and scales in through AnimatedVisibility. That body calls FeedbackDialogContent, which
 * lays out a white rounded column with a title, a bordered text box with placeholder, and cancel
 * and confirm buttons. Edits, confirm and cancel go through the
 * FeedbackDialogKt$FeedbackDialog$4$1 callback classes, which write the shared MutableState
 * objects so readers recompose. Each composable compares its arguments to decide whether to skip,
 * then registers a restart lambda that reruns it with the same arguments.
 */
package com.torritro.f.ch.kotlin.dialog;

import android.content.Context;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import unnamed.Alignment;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.text.BasicTextFieldKt;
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
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.window.DialogProperties;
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
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

public final class FeedbackDialogKt {
    /**
     * Shows the dialog while showDialog holds true. changed packs three bits per parameter in
     * argument order starting at bit 1, and defaults has bit i set when parameter i was omitted;
     * omitted parameters get the Chinese labels, no-op callbacks and empty initial text set below.
     * Only showDialog is null-checked here.
     */
    public static final void FeedbackDialog(MutableState showDialog, String title, String placeholder, String confirmText, String cancelText, Function1 onConfirm, Function0 onCancel, String initialText, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(showDialog, "showDialog");
        // Opens a restart group that endRestartGroup closes on both the run and the skip path.
        Composer cmp = composer.startRestartGroup(1150708093);
        int dirty;
        // A defaulted showDialog gets slot value 6; when the caller left its slot at 0 the
        // composer compares the value, giving 4 if it changed and 2 if not; caller-supplied slot
        // bits are kept.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (cmp.changed(showDialog) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int titleDefault = defaults & 2;
        if (titleDefault != 0) {
            // 48 is 6 << 3, the second slot; each parameter sits three bits higher, so placeholder
            // uses 6 << 6 = 384 and initialText 6 << 21 = 12582912.
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= cmp.changed(title) ? 32 : 16;
        }
        int placeholderDefault = defaults & 4;
        if (placeholderDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= cmp.changed(placeholder) ? 256 : 128;
        }
        int confirmTextDefault = defaults & 8;
        if (confirmTextDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= cmp.changed(confirmText) ? 2048 : 1024;
        }
        int cancelTextDefault = defaults & 16;
        if (cancelTextDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= cmp.changed(cancelText) ? 16384 : 8192;
        }
        int onConfirmDefault = defaults & 32;
        if (onConfirmDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            // Callbacks are compared by instance with changedInstance instead of by equality.
            dirty |= cmp.changedInstance(onConfirm) ? 131072 : 65536;
        }
        int onCancelDefault = defaults & 64;
        if (onCancelDefault != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= cmp.changedInstance(onCancel) ? 1048576 : 524288;
        }
        int initialTextDefault = defaults & 128;
        if (initialTextDefault != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= cmp.changed(initialText) ? 8388608 : 4194304;
        }
        // The mask keeps bit 0 and the 2 and 8 bits of every three-bit slot, and 4793490 is 2 in
        // all eight slots; so the body is skipped only when nothing is forced and each slot holds
        // 2 (same) or 6 (default). One slot of 4 (changed) makes the body run.
        if ((dirty & 23967451) == 4793490 && cmp.getSkipping()) {
            // Skipping leaves the previous output and remembered slots in place.
            cmp.skipToGroupEnd();
        } else {
            // Defaults are filled only on the run path; the restart lambda passes the same
            // defaults mask, so they are filled again on every rerun.
            if (titleDefault != 0) {
                // Default labels are Chinese: a feedback title, an input prompt, confirm and
                // cancel.
                title = "反馈";
            }
            if (placeholderDefault != 0) {
                placeholder = "请输入反馈内容...";
            }
            if (confirmTextDefault != 0) {
                confirmText = "确定";
            }
            if (cancelTextDefault != 0) {
                cancelText = "取消";
            }
            if (onConfirmDefault != 0) {
                onConfirm = FeedbackDialogKt$FeedbackDialog$1.INSTANCE;
            }
            if (onCancelDefault != 0) {
                onCancel = FeedbackDialogKt$FeedbackDialog$2.INSTANCE;
            }
            if (initialTextDefault != 0) {
                initialText = "";
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1150708093, dirty, -1, "com.torritro.f.ch.kotlin.dialog.FeedbackDialog (FeedbackDialog.kt:55)");
            }
            // Feedback text state, recreated whenever initialText changes
            cmp.startReplaceableGroup(-1020203466);
            // True only when the initialText slot holds 4 (changed), since 8388608 is 4 << 21; a
            // changed initialText replaces the state and discards typed text, while 2 or 6 keeps
            // it.
            boolean initialTextChanged = (dirty & 29360128) == 8388608;
            Object rememberedValue = cmp.rememberedValue();
            if (initialTextChanged || rememberedValue == Composer.Companion.getEmpty()) {
                // Mask 2 leaves the equality policy at its default.
                rememberedValue = SnapshotStateKt.mutableStateOf$default(initialText, null, 2, null);
                cmp.updateRememberedValue(rememberedValue);
            }
            final MutableState feedbackText = (MutableState) rememberedValue;
            cmp.endReplaceableGroup();
            // The hosting Context is read here so the confirm handler can build toasts with it.
            Context context = (Context) cmp.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Toast currently shown, so a new one can replace it
            cmp.startReplaceableGroup(-1020199990);
            Object rememberedValue2 = cmp.rememberedValue();
            // Created once for this call site with no key, so it survives changes to every
            // argument.
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                // Starts as null, meaning no toast has been shown yet.
                rememberedValue2 = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
                cmp.updateRememberedValue(rememberedValue2);
            }
            final MutableState toast = (MutableState) rememberedValue2;
            cmp.endReplaceableGroup();
            // Reading showDialog subscribes this composable, so setting it false on dismiss,
            // cancel or confirm drops the Dialog on the next recomposition.
            if ((Boolean) showDialog.getValue()) {
                cmp.startReplaceableGroup(-1020196172);
                // Rebuilt when showDialog's slot holds 4 or onCancel's slot holds 4, where 1048576
                // is 4 << 18, the seventh slot.
                boolean dismissChanged = (dirty & 14) == 4 | (dirty & 3670016) == 1048576;
                Object rememberedValue3 = cmp.rememberedValue();
                if (dismissChanged || rememberedValue3 == Composer.Companion.getEmpty()) {
                    // Runs when the platform dialog asks to close: hides the dialog first, then
                    // calls onCancel.
                    final class DismissAction extends Lambda implements Function0 {
                        final MutableState $showDialog;
                        final Function0 $onCancel;

                        public DismissAction(MutableState showDialog, Function0 onCancel) {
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

                    rememberedValue3 = new DismissAction(showDialog, onCancel);
                    cmp.updateRememberedValue(rememberedValue3);
                }
                final Function0 onDismiss = (Function0) rememberedValue3;
                cmp.endReplaceableGroup();
                // Content handed to Dialog; it wraps the body in AnimatedVisibility driven by
                // showDialog and forwards every captured value to
                // FeedbackDialogKt$FeedbackDialog$4$1.
                final class DialogContent extends Lambda implements Function2 {
                    final MutableState $showDialog;
                    final String $title;
                    final String $placeholder;
                    final String $confirmText;
                    final String $cancelText;
                    final MutableState $feedbackText$delegate;
                    final Function0 $onCancel;
                    final MutableState $toast;
                    final Context $context;
                    /**
                     * Fields mirror the resolved arguments and shared state of this FeedbackDialog
                     * call.
                     */
                    final Function1 $onConfirm;

                    public DialogContent(MutableState showDialog, String title, String placeholder, String confirmText, String cancelText, MutableState feedbackText, Function0 onCancel, MutableState toast, Context context, Function1 onConfirm) {
                        super(2);
                        $showDialog = showDialog;
                        $title = title;
                        $placeholder = placeholder;
                        $confirmText = confirmText;
                        $cancelText = cancelText;
                        $feedbackText$delegate = feedbackText;
                        $onCancel = onCancel;
                        $toast = toast;
                        $context = context;
                        $onConfirm = onConfirm;
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer composer, int changed) {
                        // 11 keeps bit 0 and the 2 and 8 bits of the first slot; a result of 2
                        // means unchanged and not forced, so the content can skip.
                        if ((changed & 11) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-872977781, changed, -1, "com.torritro.f.ch.kotlin.dialog.FeedbackDialog.<anonymous> (FeedbackDialog.kt:71)");
                        }
                        // Enter combines fade-in with scale-in from 0.8; exit combines fade-out
                        // with scale-out to 0.8.
                        AnimatedVisibilityKt.AnimatedVisibility((Boolean) $showDialog.getValue(), null, EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null).plus(EnterExitTransitionKt.scaleIn$default(null, 0.8f, 0L, 5, null)), EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null).plus(EnterExitTransitionKt.scaleOut$default(null, 0.8f, 0L, 5, null)), null, ComposableLambdaKt.composableLambda(composer, 1095918259, true, new FeedbackDialogKt$FeedbackDialog$4$1($title, $placeholder, $confirmText, $cancelText, $feedbackText$delegate, $showDialog, $onCancel, $toast, $context, $onConfirm)), composer, 200064, 18);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                // The two true arguments let a back press or an outside tap request dismissal,
                // which runs onDismiss; composableLambda with tracking on keeps one remembered
                // holder and updates it with the new content instance.
                AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(true, true, null, 4, null), ComposableLambdaKt.composableLambda(cmp, -872977781, true, new DialogContent(showDialog, title, placeholder, confirmText, cancelText, feedbackText, onCancel, toast, context, onConfirm)), cmp, 432, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup gives null when nothing read inside this group can trigger a rerun, so
        // no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = cmp.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns FeedbackDialog with this call's arguments; OR-ing 1 into the flags sets the
            // forced bit so the rerun passes the skip check.
            final class FeedbackDialogRestart extends Lambda implements Function2 {
                final MutableState $showDialog;
                final String $title;
                final String $placeholder;
                final String $confirmText;
                final String $cancelText;
                final Function1 $onConfirm;
                final Function0 $onCancel;
                final String $initialText;
                final int $$changed;
                /**
                 * The caller's original changed and defaults masks, not the computed dirty flags.
                 */
                final int $$default;

                public FeedbackDialogRestart(MutableState showDialog, String title, String placeholder, String confirmText, String cancelText, Function1 onConfirm, Function0 onCancel, String initialText, int changed, int defaults) {
                    super(2);
                    $showDialog = showDialog;
                    $title = title;
                    $placeholder = placeholder;
                    $confirmText = confirmText;
                    $cancelText = cancelText;
                    $onConfirm = onConfirm;
                    $onCancel = onCancel;
                    $initialText = initialText;
                    $$changed = changed;
                    $$default = defaults;
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    FeedbackDialogKt.FeedbackDialog($showDialog, $title, $placeholder, $confirmText, $cancelText, $onConfirm, $onCancel, $initialText, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                }
            }

            // Passing changed rather than dirty makes the rerun compare every argument afresh.
            endRestartGroup.updateScope(new FeedbackDialogRestart(showDialog, title, placeholder, confirmText, cancelText, onConfirm, onCancel, initialText, changed, defaults));
        }
    }

    /**
     * Getter for the feedback state, used by the callback classes.
     */
    static final String FeedbackDialog$lambda$1(MutableState feedbackText) {
        return (String) feedbackText.getValue();
    }

    /**
     * Setter used by the text-change filter in FeedbackDialogKt$FeedbackDialog$4$1$1$1.
     */
    static final void FeedbackDialog$lambda$2(MutableState feedbackText, String value) {
        feedbackText.setValue(value);
    }

    /**
     * Stateless layout: all text and callbacks come from the caller, and typing only calls
     * onFeedbackTextChange, so the field shows whatever feedbackText is passed back. Uses the same
     * three-bit slot per argument as FeedbackDialog, with no defaults.
     */
    static final void FeedbackDialogContent(String title, String placeholder, String confirmText, String cancelText, String feedbackText, Function1 onFeedbackTextChange, Function0 onConfirm, Function0 onCancel, Composer composer, int changed) {
        int dirty;
        Composer cmp = composer.startRestartGroup(2083608017);
        if ((changed & 14) == 0) {
            dirty = (cmp.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= cmp.changed(placeholder) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= cmp.changed(confirmText) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= cmp.changed(cancelText) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= cmp.changed(feedbackText) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= cmp.changedInstance(onFeedbackTextChange) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= cmp.changedInstance(onConfirm) ? 1048576 : 524288;
        }
        if ((29360128 & changed) == 0) {
            dirty |= cmp.changedInstance(onCancel) ? 8388608 : 4194304;
        }
        // Same skip rule as FeedbackDialog over eight slots.
        if ((23967451 & dirty) == 4793490 && cmp.getSkipping()) {
            cmp.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2083608017, dirty, -1, "com.torritro.f.ch.kotlin.dialog.FeedbackDialogContent (FeedbackDialog.kt:130)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth$default(modifier, 0.0f, 1, null);
            // 6 dp serves as both the shadow elevation and the button corner radius.
            float f = 6;
            float shadowElevation = Dp.constructorImpl(f);
            // 5 dp rounds the shadow outline and the text box border.
            float cornerRadius = 5;
            // The shadow uses 5 dp corners while the clip uses 2 dp, so the white fill has tighter
            // corners than its shadow.
            Modifier clipped = ClipKt.clip(ShadowKt.shadow$default(fullWidth, shadowElevation, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(cornerRadius)), false, 0L, 0L, 28, null), RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(2)));
            Color.Companion colors = Color.Companion;
            // Background comes after the clip so the fill follows the 2 dp corners; padding after
            // it insets children 12 dp inside the white area.
            Modifier background = BackgroundKt.background$default(clipped, colors.getWhite(), null, 2, null);
            float padding = 12;
            Modifier columnModifier = PaddingKt.padding(background, Dp.constructorImpl(padding));
            Alignment.Companion alignments = Alignment.Companion;
            Alignment.Horizontal centerHorizontally = alignments.getCenterHorizontally();
            cmp.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            // Children stack from the top and are centered horizontally; flags 48 mark the
            // alignment as static.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, cmp, 48);
            cmp.startReplaceableGroup(-1323940314);
            int columnHash = ComposablesKt.getCurrentCompositeKeyHash(cmp, 0);
            CompositionLocalMap columnLocals = cmp.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.getConstructor();
            Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
            if (!(cmp.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            cmp.startReusableNode();
            // On first composition a new layout node is created; later runs reuse the node already
            // at this position.
            if (cmp.getInserting()) {
                cmp.createNode(columnFactory);
            } else {
                cmp.useNode();
            }
            Composer columnUpdater = Updater.constructorImpl(cmp);
            Updater.setImpl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 columnSetHash = node.getSetCompositeKeyHash();
            // The composite key hash is written to the node only when inserting or when it differs
            // from the value stored last time.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                columnUpdater.updateRememberedValue(columnHash);
                columnUpdater.apply(columnHash, columnSetHash);
            }
            // Materializes the column modifier against the current composition locals before
            // children are emitted.
            columnContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(cmp)), cmp, 0);
            cmp.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            long titleSize = TextUnitKt.getSp(18);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            long titleColor = ColorKt.Color(4281545523L);
            Modifier titleModifier = SizeKt.fillMaxWidth$default(modifier, 0.0f, 1, null);
            float titlePadding = 13;
            // (dirty & 14) passes the title's slot through to Text; padding$default mask 10 leaves
            // top and bottom at zero, so only the 13 dp start and end padding applies.
            TextKt.Text(title, PaddingKt.padding$default(titleModifier, Dp.constructorImpl(titlePadding), 0.0f, Dp.constructorImpl(titlePadding), 0.0f, 10, null), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cmp, (dirty & 14) | 200112, 0, 131024);
            // Full width, 12 dp top margin (mask 13 defaults every side but the top) and a fixed
            // 120 dp height.
            Modifier boxBase = SizeKt.height(PaddingKt.padding$default(SizeKt.fillMaxWidth$default(modifier, 0.0f, 1, null), 0.0f, Dp.constructorImpl(padding), 0.0f, 0.0f, 13, null), Dp.constructorImpl(120));
            float borderWidth = 1;
            // Border comes before the inner padding, so the 12 dp padding keeps text clear of the
            // 1 dp border.
            Modifier boxModifier = PaddingKt.padding(BorderKt.border(boxBase, Dp.constructorImpl(borderWidth), ColorKt.Color(4291480266L), RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(cornerRadius))), Dp.constructorImpl(padding));
            cmp.startReplaceableGroup(733328855);
            // Children stack from the top-start corner, so the placeholder and the text field
            // overlap.
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, cmp, 0);
            cmp.startReplaceableGroup(-1323940314);
            int boxHash = ComposablesKt.getCurrentCompositeKeyHash(cmp, 0);
            CompositionLocalMap boxLocals = cmp.getCurrentCompositionLocalMap();
            Function0 boxFactory = node.getConstructor();
            Function3 boxContent = LayoutKt.modifierMaterializerOf(boxModifier);
            if (!(cmp.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            cmp.startReusableNode();
            if (cmp.getInserting()) {
                cmp.createNode(boxFactory);
            } else {
                cmp.useNode();
            }
            Composer boxUpdater = Updater.constructorImpl(cmp);
            Updater.setImpl(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            Function2 boxSetHash = node.getSetCompositeKeyHash();
            // Same node setup as the column, here for the Box.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
                boxUpdater.updateRememberedValue(boxHash);
                boxUpdater.apply(boxHash, boxSetHash);
            }
            boxContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(cmp)), cmp, 0);
            cmp.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Placeholder is only shown while the text is empty
            cmp.startReplaceableGroup(2108454405);
            if (feedbackText.length() == 0) {
                long placeholderSize = TextUnitKt.getSp(16);
                // (dirty >> 3) & 14 moves placeholder's slot down to slot 0 for Text's first
                // argument.
                TextKt.Text(placeholder, null, ColorKt.Color(4288124823L), placeholderSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cmp, ((dirty >> 3) & 14) | 3456, 0, 131058);
            }
            cmp.endReplaceableGroup();
            Modifier fieldModifier = SizeKt.fillMaxWidth$default(modifier, 0.0f, 1, null);
            long fieldTextSize = TextUnitKt.getSp(16);
            // Typed text is black at 16 sp, the same size as the placeholder.
            long fieldTextColor = colors.getBlack();
            // Mask 16777212 is all low 24 bits except bits 0 and 1, so only color and font size
            // are set and every other style field stays default.
            TextStyle textStyle = new TextStyle(fieldTextColor, fieldTextSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null);
            SolidColor cursorBrush = new SolidColor(ColorKt.Color(4284317695L), null);
            // Shifting by 12 moves feedbackText (bits 13 to 15) to slot 0 and onFeedbackTextChange
            // to slot 1, matching BasicTextField's first two arguments.
            int fieldFlags = dirty >> 12;
            // The field's text comes only from feedbackText; when onFeedbackTextChange drops an
            // edit, the field keeps showing the previous value.
            BasicTextFieldKt.BasicTextField(feedbackText, onFeedbackTextChange, fieldModifier, false, false, textStyle, null, null, false, 0, 0, null, null, null, cursorBrush, null, cmp, (fieldFlags & 14) | 384 | (fieldFlags & 112), 24576, 49112);
            cmp.endReplaceableGroup();
            // Closes the Box node; each end call mirrors a start call above in reverse order.
            cmp.endNode();
            cmp.endReplaceableGroup();
            cmp.endReplaceableGroup();
            // 24 dp gap above the buttons; mask 13 again defaults every side but the top.
            Modifier rowModifier = PaddingKt.padding$default(SizeKt.fillMaxWidth$default(modifier, 0.0f, 1, null), 0.0f, Dp.constructorImpl(24), 0.0f, 0.0f, 13, null);
            // Buttons sit 16 dp apart and the pair is centered horizontally.
            Arrangement.Horizontal rowArrangement = arrangement.spacedBy(Dp.constructorImpl(16), alignments.getCenterHorizontally());
            Alignment.Vertical centerVertically = alignments.getCenterVertically();
            cmp.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, cmp, 54);
            cmp.startReplaceableGroup(-1323940314);
            int rowHash = ComposablesKt.getCurrentCompositeKeyHash(cmp, 0);
            CompositionLocalMap rowLocals = cmp.getCurrentCompositionLocalMap();
            Function0 rowFactory = node.getConstructor();
            Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            if (!(cmp.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            cmp.startReusableNode();
            if (cmp.getInserting()) {
                cmp.createNode(rowFactory);
            } else {
                cmp.useNode();
            }
            Composer rowUpdater = Updater.constructorImpl(cmp);
            Updater.setImpl(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 rowSetHash = node.getSetCompositeKeyHash();
            // Same node setup as the column, here for the Row.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                rowUpdater.updateRememberedValue(rowHash);
                rowUpdater.apply(rowHash, rowSetHash);
            }
            rowContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(cmp)), cmp, 0);
            cmp.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            float buttonWidth = 93;
            Modifier cancelWidth = SizeKt.width(modifier, Dp.constructorImpl(buttonWidth));
            // Both buttons are fixed at 93 by 44 dp.
            float buttonHeight = 44;
            Modifier cancelModifier = SizeKt.height(cancelWidth, Dp.constructorImpl(buttonHeight));
            BorderStroke cancelBorder = BorderStrokeKt.BorderStroke(Dp.constructorImpl(borderWidth), ColorKt.Color(4284900966L));
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            long cancelContainer = colors.getTransparent();
            int stable = ButtonDefaults.$stable;
            // Transparent container; mask 14 leaves the three 0L colors at their defaults.
            ButtonColors cancelColors = buttonDefaults.buttonColors(cancelContainer, 0L, 0L, 0L, cmp, (stable << 12) | 6, 14);
            // Label of the cancel button, drawn in the same color as the button's border.
            final class CancelButtonContent extends Lambda implements Function3 {
                final String $cancelText;

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    invoke((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(RowScope $this$Button, Composer composer, int changed) {
                    Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                    // Skips when the flags report no change and nothing forced, as in the other
                    // content lambdas.
                    if ((changed & 81) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-826201273, changed, -1, "com.torritro.f.ch.kotlin.dialog.FeedbackDialogContent.<anonymous>.<anonymous>.<anonymous> (FeedbackDialog.kt:195)");
                    }
                    TextKt.Text($cancelText, null, ColorKt.Color(4284900966L), TextUnitKt.getSp(14), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                public CancelButtonContent(String cancelText) {
                    super(3);
                    $cancelText = cancelText;
                }
            }
            // (dirty >> 21) & 14 moves onCancel's slot to Button's first slot; default mask 420
            // sets bits 2, 5, 7 and 8, so enabled, elevation, contentPadding and interactionSource
            // take defaults while the border is supplied.
            ButtonKt.Button(onCancel, cancelModifier, false, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(f)), cancelColors, null, cancelBorder, null, null, ComposableLambdaKt.composableLambda(cmp, -826201273, true, new CancelButtonContent(cancelText)), cmp, ((dirty >> 21) & 14) | 806879280, 420);
            Modifier confirmModifier = SizeKt.height(SizeKt.width(modifier, Dp.constructorImpl(buttonWidth)), Dp.constructorImpl(buttonHeight));
            // Confirm fill uses the same color as the text cursor.
            ButtonColors confirmColors = buttonDefaults.buttonColors(ColorKt.Color(4284317695L), 0L, 0L, 0L, cmp, (stable << 12) | 6, 14);
            // Label of the confirm button, drawn in white.
            final class ConfirmButtonContent extends Lambda implements Function3 {
                final String $confirmText;

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    invoke((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(RowScope $this$Button, Composer composer, int changed) {
                    Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                    if ((changed & 81) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1735912656, changed, -1, "com.torritro.f.ch.kotlin.dialog.FeedbackDialogContent.<anonymous>.<anonymous>.<anonymous> (FeedbackDialog.kt:213)");
                    }
                    TextKt.Text($confirmText, null, Color.Companion.getWhite(), TextUnitKt.getSp(14), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                public ConfirmButtonContent(String confirmText) {
                    super(3);
                    $confirmText = confirmText;
                }
            }
            // (dirty >> 18) & 14 moves onConfirm's slot to Button's first slot; mask 484 is 420
            // plus 64, so the border is left at its default too.
            ButtonKt.Button(onConfirm, confirmModifier, false, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(f)), confirmColors, null, null, null, null, ComposableLambdaKt.composableLambda(cmp, -1735912656, true, new ConfirmButtonContent(confirmText)), cmp, ((dirty >> 18) & 14) | 805306416, 484);
            // Closes, in order, the Row's content group, its node and its two outer groups, then
            // the Column's content group, node and two outer groups.
            cmp.endReplaceableGroup();
            cmp.endNode();
            cmp.endReplaceableGroup();
            cmp.endReplaceableGroup();
            cmp.endReplaceableGroup();
            cmp.endNode();
            cmp.endReplaceableGroup();
            cmp.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = cmp.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns FeedbackDialogContent with this call's arguments, forcing the body past the
            // skip check.
            final class ContentRestart extends Lambda implements Function2 {
                final String $title;
                final String $placeholder;
                final String $confirmText;
                final String $cancelText;
                final String $feedbackText;
                final Function1 $onFeedbackTextChange;
                final Function0 $onConfirm;
                final Function0 $onCancel;
                final int $$changed;

                public ContentRestart(String title, String placeholder, String confirmText, String cancelText, String feedbackText, Function1 onFeedbackTextChange, Function0 onConfirm, Function0 onCancel, int changed) {
                    super(2);
                    $title = title;
                    $placeholder = placeholder;
                    $confirmText = confirmText;
                    $cancelText = cancelText;
                    $feedbackText = feedbackText;
                    $onFeedbackTextChange = onFeedbackTextChange;
                    $onConfirm = onConfirm;
                    $onCancel = onCancel;
                    $$changed = changed;
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    FeedbackDialogKt.FeedbackDialogContent($title, $placeholder, $confirmText, $cancelText, $feedbackText, $onFeedbackTextChange, $onConfirm, $onCancel, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                }
            }

            // Passes the caller's changed, not dirty, so the rerun compares every argument afresh.
            endRestartGroup.updateScope(new ContentRestart(title, placeholder, confirmText, cancelText, feedbackText, onFeedbackTextChange, onConfirm, onCancel, changed));
        }
    }

    /**
     * Preview entry: keeps its own showDialog state and shows FeedbackDialog with explicit labels
     * and no-op callbacks, leaving only initialText defaulted (defaults 128 is bit 7, the eighth
     * parameter).
     */
    public static final void FeedbackDialogPreview(Composer composer, int changed) {
        Composer cmp = composer.startRestartGroup(-1476942196);
        // With no parameters, the body runs unless changed is 0 and the composer allows skipping.
        if (changed != 0 || !cmp.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1476942196, changed, -1, "com.torritro.f.ch.kotlin.dialog.FeedbackDialogPreview (FeedbackDialog.kt:106)");
            }
            cmp.startReplaceableGroup(182227400);
            Object rememberedValue = cmp.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                // Starts true so the preview opens with the dialog visible; nothing here sets it
                // back to true once closed.
                rememberedValue = SnapshotStateKt.mutableStateOf$default(Boolean.TRUE, null, 2, null);
                cmp.updateRememberedValue(rememberedValue);
            }
            MutableState showDialog = (MutableState) rememberedValue;
            cmp.endReplaceableGroup();
            // 1797558 puts 6 (static) in slots 0 through 6, so FeedbackDialog skips comparing
            // those arguments; initialText's slot stays 0 and is defaulted.
            FeedbackDialog(showDialog, "反馈", "请输入反馈内容...", "确定", "取消", FeedbackDialogKt$FeedbackDialogPreview$2.INSTANCE, FeedbackDialogKt$FeedbackDialogPreview$3.INSTANCE, null, cmp, 1797558, 128);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            cmp.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = cmp.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns the preview with the forced bit set in its flags.
            final class PreviewRestart extends Lambda implements Function2 {
                final int $$changed;

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    FeedbackDialogKt.FeedbackDialogPreview(composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                }

                public PreviewRestart(int changed) {
                    super(2);
                    $$changed = changed;
                }
            }

            endRestartGroup.updateScope(new PreviewRestart(changed));
        }
    }
}
