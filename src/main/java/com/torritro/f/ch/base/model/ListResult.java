/*
 * Carries a result string and its description together with a list of string-keyed rows, and holds
 * no logic beyond plain field access.
 */
package com.torritro.f.ch.base.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ListResult implements Serializable {
    private String desc;
    private String result;

    /**
     * Each element maps string keys to string values; the field is null until setListMap is
     * called.
     */
    private List<Map<String, String>> listMap;

    public void setListMap(List<Map<String, String>> listMap) {
        this.listMap = listMap;
    }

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
