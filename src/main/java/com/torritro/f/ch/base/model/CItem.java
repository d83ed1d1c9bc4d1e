/*
 * Holds a fixed value/text pair, and toString returns only the text, so any widget that renders
 * items through toString shows the label and not the value.
 */
package com.torritro.f.ch.base.model;

import java.io.Serializable;

public class CItem implements Serializable {
    private String text;
    private String value;

    /**
     * The argument order is value first and display text second, which is the reverse of the field
     * declarations.
     */
    public CItem(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    /** 下拉框（ArrayAdapter）显示的文字 */
    @Override
    public String toString() {
        return text;
    }
}
