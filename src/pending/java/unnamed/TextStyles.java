/*
 * Applies a span style to a platform text paint and returns the part the paint cannot hold.
 * applyTextStyle sets size, typeface, locale, font features, geometric transform, color, brush,
 * shadow, decoration, draw style and letter spacing in that order; em sizes and letter spacing
 * read the size and scale already on the paint, so the earlier steps must come first. It ends with
 * resolveStyleOverride, which builds a fallback style from the letter spacing, background color
 * and baseline shift, or returns null when none of them is usable. applyPaintFlags sets subpixel,
 * linear and hinting options from a text motion spec.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;

public abstract class TextStyles {
    public static final SpanStyleSpec applyTextStyle(PlatformTextPaint thisptr, SpanStyleSpec childStyle, TypefaceResolver resolveTypeface, DensityScale density, boolean shouldOverrideFontSize) {
        // An sp size is turned into pixels through density; an em size scales the paint's current
        // size, for example 40 px at 1.5em gives 60 px; any other unit leaves the size unchanged.
        if (TextUnitKind.isSame(TextUnitValue.getType(childStyle.getFontSize()), TextUnitKind.Companion.getSp())) {
            thisptr.setTextSize(density.toPx(childStyle.getFontSize()));
        } else if (TextUnitKind.isSame(TextUnitValue.getType(childStyle.getFontSize()), TextUnitKind.Companion.getEm())) {
            thisptr.setTextSize(thisptr.getTextSize() * TextUnitValue.getValue(childStyle.getFontSize()));
        }

        // A typeface is resolved only when family, style or weight is set; a missing weight, style
        // or synthesis uses its default, while the family is passed as it is, even if null.
        if (hasFontSpecs(childStyle)) {
            FontFamilySpec fontF = childStyle.getFontFamily();
            FontWeightSpec weight = childStyle.getFontWeight();
            FontWeightSpec fontW = weight == null ? FontWeightSpec.Companion.getDefault() : weight;
            FontStyleSpec style = childStyle.getFontStyle();
            FontStyleSpec fontS = FontStyleSpec.box(style != null ? style.unbox() : FontStyleSpec.Companion.getDefault());
            FontSynthesisSpec synthesis = childStyle.getFontSynthesis();
            thisptr.setTypeface((Typeface) resolveTypeface.invoke(fontF, fontW, fontS,
                    FontSynthesisSpec.box(synthesis != null ? synthesis.unbox() : FontSynthesisSpec.Companion.getDefault())));
        }

        // A null or empty locale list changes nothing; API 24 and up take the whole list, while
        // older APIs take a single locale: the first entry, or the current locale when the list is
        // empty.
        if (childStyle.getLocales() != null && !ObjectUtils.areEqual(childStyle.getLocales(), LocaleListSpec.Companion.getEmpty())) {
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleListApi24.INSTANCE.setTextLocales(thisptr, childStyle.getLocales());
            } else {
                thisptr.setTextLocale(LocaleConverter.toJavaLocale(childStyle.getLocales().isEmpty()
                        ? LocaleSpec.Companion.getCurrent() : childStyle.getLocales().get(0)));
            }
        }

        // Null or empty feature settings leave the paint's settings as they are.
        if (childStyle.getFontFeatureSettings() != null && !ObjectUtils.areEqual(childStyle.getFontFeatureSettings(), "")) {
            thisptr.setFontFeatureSettings(childStyle.getFontFeatureSettings());
        }

        // Scale multiplies and skew adds to the paint's current values, so they combine with what
        // is already set; for example scaleX 2 times a transform scale of 0.5 gives 1.
        if (childStyle.getGeometricTransform() != null && !ObjectUtils.areEqual(childStyle.getGeometricTransform(), GeometricTransform.Companion.getNone())) {
            thisptr.setTextScaleX(thisptr.getTextScaleX() * childStyle.getGeometricTransform().getScaleX());
            thisptr.setTextSkewX(thisptr.getTextSkewX() + childStyle.getGeometricTransform().getSkewX());
        }

        thisptr.applyColor(childStyle.getColor());
        thisptr.applyBrush(childStyle.getBrush(), SizeValue.Companion.getUnspecified(), childStyle.getAlpha());
        thisptr.applyShadow(childStyle.getShadow());
        thisptr.applyDecoration(childStyle.getDecoration());
        thisptr.applyDrawStyle(childStyle.getDrawStyle());
        // A non-zero sp spacing is turned into pixels and divided by the effective text size, size
        // times scaleX, because the paint takes spacing in em; for example 2 px over a size of 20
        // at scale 1 gives 0.1. It is skipped when the effective size is zero, em is used as
        // given, and other units leave spacing unchanged.
        if (TextUnitKind.isSame(TextUnitValue.getType(childStyle.getLetterSpacing()), TextUnitKind.Companion.getSp()) && TextUnitValue.getValue(childStyle.getLetterSpacing()) != 0.0F) {
            float scaledTextSize = thisptr.getTextSize() * thisptr.getTextScaleX();
            float letterSpacingPx = density.toPx(childStyle.getLetterSpacing());
            if (scaledTextSize != 0.0F) {
                thisptr.setLetterSpacing(letterSpacingPx / scaledTextSize);
            }
        } else if (TextUnitKind.isSame(TextUnitValue.getType(childStyle.getLetterSpacing()), TextUnitKind.Companion.getEm())) {
            thisptr.setLetterSpacing(TextUnitValue.getValue(childStyle.getLetterSpacing()));
        }

        // Returns null when letter spacing, background and baseline shift are all unusable.
        return resolveStyleOverride(childStyle.getLetterSpacing(), shouldOverrideFontSize, childStyle.getBackground(), childStyle.getBaselineShift());
    }

    public static final float minNonZero(float value) {
        // Zero becomes Float.MIN_VALUE, the smallest positive float, so the result is never zero;
        // every other value is returned unchanged.
        return value == 0.0F ? Float.MIN_VALUE : value;
    }

    public static final SpanStyleSpec resolveStyleOverride(long parentFontSize, boolean shouldOverrideFontSize, long parentColor, BaselineShiftValue parentShadow) {
        // The size is kept only when shouldOverrideFontSize is true and the value is a non-zero sp
        // value, and the color only when it is neither unspecified nor transparent; the shift is
        // kept only when it is non-null with a multiplier other than none.
        boolean parentSizeAvailable = shouldOverrideFontSize && TextUnitKind.isSame(TextUnitValue.getType(parentFontSize), TextUnitKind.Companion.getSp()) && TextUnitValue.getValue(parentFontSize) != 0.0F;
        boolean parentColorAvailable = !ColorValue.isSame(parentColor, ColorValue.Companion.getUnspecified()) && !ColorValue.isSame(parentColor, ColorValue.Companion.getTransparent());
        boolean parentShadowAvailable = false;
        if (parentShadow != null) {
            float none = BaselineShiftValue.Companion.getNone();
            if (!BaselineShiftValue.isSame(parentShadow.getMultiplier(), none)) {
                parentShadowAvailable = true;
            }
        }

        SpanStyleSpec fallback = null;
        if (parentSizeAvailable || parentColorAvailable || parentShadowAvailable) {
            long size = parentSizeAvailable ? parentFontSize : TextUnitValue.Companion.getUnspecified();
            long color = parentColorAvailable ? parentColor : ColorValue.Companion.getUnspecified();
            BaselineShiftValue shift = parentShadowAvailable ? parentShadow : null;
            // Fields that are not kept become unspecified or null, so the fallback carries only
            // the usable values.
            fallback = new SpanStyleSpec(0L, 0L, null, null, null, null, null, size, shift, null, null, color, null, null, null, null, 63103, null);
        }

        return fallback;
    }

    public static final boolean hasFontSpecs(SpanStyleSpec style) {
        // Synthesis alone does not count, since applyTextStyle resolves a typeface only when one
        // of these three is set.
        return style.getFontFamily() != null || style.getFontStyle() != null || style.getFontWeight() != null;
    }

    public static final void applyPaintFlags(PlatformTextPaint thisptr, TextMotionSpec textDecoration) {
        // A null spec is treated as the default text motion.
        if (textDecoration == null) {
            textDecoration = TextMotionSpec.Companion.getDefault();
        }

        // Sets the subpixel flag when the spec asks for subpixel text and clears it otherwise,
        // leaving every other flag bit as it was.
        thisptr.setFlags(textDecoration.isSubpixel() ? (thisptr.getFlags() | Paint.SUBPIXEL_TEXT_FLAG) : (thisptr.getFlags() & (~Paint.SUBPIXEL_TEXT_FLAG)));
        int linearity = textDecoration.getLinearity();
        TextMotionSpec.Linearity.Companion values = TextMotionSpec.Linearity.Companion;
        // Linear text adds LINEAR_TEXT_FLAG with hinting 0, hinted text uses hinting 1, unhinted
        // uses 0, and any other linearity leaves hinting unchanged.
        if (TextMotionSpec.Linearity.isSame(linearity, values.getLinear())) {
            thisptr.setFlags(thisptr.getFlags() | Paint.LINEAR_TEXT_FLAG);
            thisptr.setHinting(0);
        } else if (TextMotionSpec.Linearity.isSame(linearity, values.getHinted())) {
            thisptr.getFlags();
            thisptr.setHinting(1);
        } else if (TextMotionSpec.Linearity.isSame(linearity, values.getUnhinted())) {
            thisptr.getFlags();
            thisptr.setHinting(0);
        } else {
            thisptr.getFlags();
        }
    }

}
