/*
 * Plain record of one alarm: its numeric id, an int state, a classification string and a creation
 * time.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class AlarmBean implements Serializable {
    /**
     * Date here resolves to the same-package Date bean, whose public long field is named time, and
     * not to java.util.Date.
     */
    private Date createTime;
    /**
     * A primitive long, so an alarm that never had its id set reads as 0.
     */
    private long id;
    private int state;
    private String alarmClassify;

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAlarmClassify() {
        return alarmClassify;
    }

    public void setAlarmClassify(String alarmClassify) {
        this.alarmClassify = alarmClassify;
    }
}
