package com.torritro.f.ch.bean;

import java.io.Serializable;

public class ProjectBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
