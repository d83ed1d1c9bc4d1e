/*
 * Builds styled text one segment at a time: the Builder holds a pending segment and its styles,
 * and append or create flushes that segment into the shared SpannableStringBuilder, applying only
 * the styles set since the previous append. into places the result on a TextView.
 */
package com.torritro.f.ch.util;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * 富文本拼接工具：append 追加一段文字，其后的 setXxx 作用于这段文字，into 设置到 TextView
 */
public class RxTextToolUtil {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        /**
         * Accumulates all flushed segments; create returns this same instance, not a copy.
         */
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        /**
         * -1 marks an unset size, so setProportion(-1) behaves as no size change.
         */
        private float proportion = -1;
        private boolean isBold;
        private Layout.Alignment align;

        private Builder(CharSequence text) {
            this.text = text;
        }

        /**
         * 追加一段文字（先把上一段及其样式写入）
         */
        public Builder append(CharSequence text) {
            // Flushes the previous segment first, so styles set before this call belong to it and
            // not to the new text.
            setSpan();
            this.text = text;
            return this;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /**
         * 字体相对大小
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setBold() {
            this.isBold = true;
            return this;
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        public SpannableStringBuilder create() {
            // Flushes the last pending segment; a second create adds nothing because the pending
            // text is already null.
            setSpan();
            return mBuilder;
        }

        public void into(TextView textView) {
            if (textView != null) {
                textView.setText(create());
            }
        }

        private void setSpan() {
            // A null segment adds nothing and leaves pending styles in place, so they carry over
            // to the next appended text.
            if (text == null) {
                return;
            }
            // The segment's range is its position in the accumulated text; example: "ab" already
            // present and "cd" appended give range 2 to 4.
            int start = mBuilder.length();
            mBuilder.append(text);
            int end = mBuilder.length();
            // Exclusive on both ends so text added later does not pick up this segment's style.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (proportion != -1) {
                mBuilder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            }
            if (isBold) {
                mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (align != null) {
                mBuilder.setSpan(new AlignmentSpan.Standard(align), start, end, flag);
            }
            // Every style is reset after flushing, so
            // getBuilder("a").setBold().append("b").create() gives "ab" with only "a" bold.
            text = null;
            hasForegroundColor = false;
            proportion = -1;
            isBold = false;
            align = null;
        }
    }
}
