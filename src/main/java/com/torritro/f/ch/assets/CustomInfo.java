/*
 * A serializable key and value pair with plain accessors; both fields start as null.
 */
package com.torritro.f.ch.assets;

import java.io.Serializable;

/**
 * 资产的自定义信息项：名称和内容
 */
public class CustomInfo implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
