/*
 * Mutable name and value pair with a select flag, all set through plain setters without checks;
 * select starts false and both Strings start null.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class ParamBitBean implements Serializable {
    private String name;
    private String value;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
