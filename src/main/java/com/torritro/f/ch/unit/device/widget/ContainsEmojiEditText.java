/*
 * An edit text that strips emoji as they are typed or pasted. The constructors chain to one that
 * appends an input filter to the existing filters. The filter walks the incoming text by code
 * point and asks FormatCheckUtil about each one.
 */
package com.torritro.f.ch.unit.device.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.torritro.f.ch.util.FormatCheckUtil;

/**
 * 禁止输入表情符号的输入框
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEmojiFilter();
    }

    private void initEmojiFilter() {
        InputFilter[] old = getFilters();
        // Appends to the existing filters instead of replacing them, so any filters already set,
        // for example by the TextView constructor, still apply.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null leaves the input unchanged under the InputFilter contract, so a
                // builder is made only at the first emoji, seeded with the text before it. For
                // example, "a😀b" becomes "ab".
                StringBuilder builder = null;
                int i = start;
                while (i < end) {
                    // Stepping by code point tests a surrogate pair as one character and never
                    // splits it.
                    int codePoint = Character.codePointAt(source, i);
                    int count = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        if (builder == null) {
                            builder = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (builder != null) {
                        builder.append(source, i, i + count);
                    }
                    i += count;
                }
                return builder == null ? null : builder.toString();
            }
        };
        setFilters(filters);
    }

    /**
     * 文字中是否含有表情符号
     */
    public static boolean containsEmoji(String source) {
        return FormatCheckUtil.containsEmoji(source);
    }

    private static boolean isEmoji(int codePoint) {
        // Checks one code point at a time by wrapping it in a String for FormatCheckUtil.
        return FormatCheckUtil.containsEmoji(new String(Character.toChars(codePoint)));
    }
}
