/*
 * Describes one service entry: label, comment, supplementary text, an icon string and a time
 * string, plus an enabled flag.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class ServiceDetail implements Serializable {
    private String comment;
    /**
     * The icon is a plain string; this class does not resolve or load it.
     */
    private String icon;
    private String label;
    private String supplement;
    /**
     * The time is kept as raw text and is not parsed here.
     */
    private String time;
    /**
     * Defaults to false, so an entry is disabled unless setEnabled(true) is called.
     */
    private boolean enabled;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
