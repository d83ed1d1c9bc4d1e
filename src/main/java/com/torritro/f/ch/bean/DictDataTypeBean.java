/*
 * Integer id and text label, both set through the constructor and still changeable through setters
 * afterwards.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class DictDataTypeBean implements Serializable {
    private int id;
    private String label;

    /**
     * Requires both fields at creation, so every instance has a label chosen by its creator; the
     * label may still be null if null is passed.
     */
    public DictDataTypeBean(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
