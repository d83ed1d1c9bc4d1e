/*
 * Unlike the other responses here, it exposes code and message at top level beside a Long data
 * value that is null when absent.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class QuickDownLoadResponse implements Serializable {
    private int code;
    private Long data;
    private String message;

    public int getCode() {
        return code;
    }

    public Long getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
