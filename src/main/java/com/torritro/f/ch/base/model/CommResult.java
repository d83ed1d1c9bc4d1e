/*
 * Mutable holder for a result string and its description, with no logic of its own; both fields
 * stay null until their setters run.
 */
package com.torritro.f.ch.base.model;

import java.io.Serializable;

public class CommResult implements Serializable {
    private String desc;
    private String result;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
