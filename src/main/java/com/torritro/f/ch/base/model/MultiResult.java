/*
 * Wraps one map from string keys to values of any type, set through setData.
 */
package com.torritro.f.ch.base.model;

import java.io.Serializable;
import java.util.Map;

public class MultiResult implements Serializable {
    private Map<String, Object> data;

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
