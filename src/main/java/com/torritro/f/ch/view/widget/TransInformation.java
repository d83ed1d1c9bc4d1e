/*
 * Displays ASCII lowercase letters as uppercase in a text field, while the text itself stays
 * unchanged.
 */
package com.torritro.f.ch.view.widget;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框显示时把小写字母转为大写（如税号）
 */
public class TransInformation extends ReplacementTransformationMethod {

    /**
     * The character at index i of LOWER is replaced by the one at index i of UPPER, so the two
     * arrays must keep equal length and order.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
