/*
 * Record of one information item, holding a title, its content, a display serial number and an id.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class InformationBean implements Serializable {
    /**
     * serialNumber is an int and id is a long; they are separate fields and neither is derived
     * from the other.
     */
    private int serialNumber;
    private String title;
    private String content;
    private long id;

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
