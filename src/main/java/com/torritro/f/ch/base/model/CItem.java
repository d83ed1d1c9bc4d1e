package com.torritro.f.ch.base.model;

import java.io.Serializable;

public class CItem implements Serializable {
    private String text;
    private String value;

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
}
