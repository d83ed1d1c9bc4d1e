/*
 * Carries a device's alarm push settings as a plain serializable bean. These cover how often and
 * how many times to push, whether to push on going online or offline, and whether SMS and email
 * are on. They also cover up to three push hours, five numbered recipient slots for SMS and for
 * email, and the times of recent pushes. It holds no logic: every value is stored and returned
 * exactly as set, and no accessor checks ranges or formats, or whether related fields agree.
 */
package com.torritro.f.ch.unit.model;

import com.torritro.f.ch.bean.Date;

import java.io.Serializable;

/**
 * 设备报警推送设置（老平台）：推送间隔与次数、上下线推送、短信/邮件推送的接收人、推送时段及最近推送时间
 */
public class ApiAlarmPushConfigVo implements Serializable {

    /** 配置的 id，保存时随各字段（alarmPushConfig.id）送回，平台按它找到这份配置 */
    private Long id;
    /**
     * Boxed Integer counts and hours stay null when never set, unlike the boolean switches, which
     * read false. Callers must check for null before unboxing into int, or the unboxing throws
     * NullPointerException.
     */
    private Integer pushInterval;
    private Integer pushLimit;
    /**
     * Primitive booleans, so an absent value and an explicit false look the same. Their getters
     * use the get prefix rather than is, which JavaBeans introspection accepts for any type.
     */
    private boolean pushOnline;
    private boolean pushOffline;
    /**
     * These switches and the recipient slots below are independent: the slots keep their values
     * when a switch is false.
     */
    private boolean pushSms;
    private boolean pushEmail;
    /**
     * smsPushLimit and smsPushCount are separate values; nothing here compares the count with the
     * limit or increments it.
     */
    private Integer smsPushLimit;
    private Integer smsPushCount;
    /**
     * The three hour slots match pushedHour1 to pushedHour3 below by number. The range of the
     * stored values is not checked here.
     */
    private Integer pushHour1;
    private Integer pushHour2;
    private Integer pushHour3;
    /**
     * Recipients come in five numbered slots, each with an SMS name and phone and an email name
     * and address. The fields of a slot are tied together only by their number, so a caller that
     * clears a recipient must clear both the name and the contact field itself.
     */
    private String smsUser1;
    private String smsPhone1;
    private String emailUser1;
    private String emailAddress1;
    private String smsUser2;
    private String smsPhone2;
    private String emailUser2;
    private String emailAddress2;
    private String smsUser3;
    private String smsPhone3;
    private String emailUser3;
    private String emailAddress3;
    private String smsUser4;
    private String smsPhone4;
    private String emailUser4;
    private String emailAddress4;
    private String smsUser5;
    private String smsPhone5;
    private String emailUser5;
    private String emailAddress5;
    /**
     * Date here is the project's own bean Date imported above, not java.util.Date, so code that
     * expects java.util.Date cannot take these values directly.
     */
    private Date pushTime;
    private Date powerDownPushTime;
    private Date sensorFaultPushTime;
    /**
     * One time per push hour, matched to pushHour1 to pushHour3 by the same number.
     */
    private Date pushedHour1;
    private Date pushedHour2;
    private Date pushedHour3;

    public Integer getPushInterval() {
        return pushInterval;
    }

    public void setPushInterval(Integer pushInterval) {
        this.pushInterval = pushInterval;
    }

    public Integer getPushLimit() {
        return pushLimit;
    }

    public void setPushLimit(Integer pushLimit) {
        this.pushLimit = pushLimit;
    }

    public boolean getPushOnline() {
        return pushOnline;
    }

    public void setPushOnline(boolean pushOnline) {
        this.pushOnline = pushOnline;
    }

    public boolean getPushOffline() {
        return pushOffline;
    }

    public void setPushOffline(boolean pushOffline) {
        this.pushOffline = pushOffline;
    }

    public boolean getPushSms() {
        return pushSms;
    }

    public void setPushSms(boolean pushSms) {
        this.pushSms = pushSms;
    }

    public boolean getPushEmail() {
        return pushEmail;
    }

    public void setPushEmail(boolean pushEmail) {
        this.pushEmail = pushEmail;
    }

    public Integer getSmsPushLimit() {
        return smsPushLimit;
    }

    public void setSmsPushLimit(Integer smsPushLimit) {
        this.smsPushLimit = smsPushLimit;
    }

    public Integer getSmsPushCount() {
        return smsPushCount;
    }

    public void setSmsPushCount(Integer smsPushCount) {
        this.smsPushCount = smsPushCount;
    }

    public Integer getPushHour1() {
        return pushHour1;
    }

    public void setPushHour1(Integer pushHour1) {
        this.pushHour1 = pushHour1;
    }

    public Integer getPushHour2() {
        return pushHour2;
    }

    public void setPushHour2(Integer pushHour2) {
        this.pushHour2 = pushHour2;
    }

    public Integer getPushHour3() {
        return pushHour3;
    }

    public void setPushHour3(Integer pushHour3) {
        this.pushHour3 = pushHour3;
    }

    public String getSmsUser1() {
        return smsUser1;
    }

    public void setSmsUser1(String smsUser1) {
        this.smsUser1 = smsUser1;
    }

    public String getSmsPhone1() {
        return smsPhone1;
    }

    public void setSmsPhone1(String smsPhone1) {
        this.smsPhone1 = smsPhone1;
    }

    public String getEmailUser1() {
        return emailUser1;
    }

    public void setEmailUser1(String emailUser1) {
        this.emailUser1 = emailUser1;
    }

    public String getEmailAddress1() {
        return emailAddress1;
    }

    public void setEmailAddress1(String emailAddress1) {
        this.emailAddress1 = emailAddress1;
    }

    public String getSmsUser2() {
        return smsUser2;
    }

    public void setSmsUser2(String smsUser2) {
        this.smsUser2 = smsUser2;
    }

    public String getSmsPhone2() {
        return smsPhone2;
    }

    public void setSmsPhone2(String smsPhone2) {
        this.smsPhone2 = smsPhone2;
    }

    public String getEmailUser2() {
        return emailUser2;
    }

    public void setEmailUser2(String emailUser2) {
        this.emailUser2 = emailUser2;
    }

    public String getEmailAddress2() {
        return emailAddress2;
    }

    public void setEmailAddress2(String emailAddress2) {
        this.emailAddress2 = emailAddress2;
    }

    public String getSmsUser3() {
        return smsUser3;
    }

    public void setSmsUser3(String smsUser3) {
        this.smsUser3 = smsUser3;
    }

    public String getSmsPhone3() {
        return smsPhone3;
    }

    public void setSmsPhone3(String smsPhone3) {
        this.smsPhone3 = smsPhone3;
    }

    public String getEmailUser3() {
        return emailUser3;
    }

    public void setEmailUser3(String emailUser3) {
        this.emailUser3 = emailUser3;
    }

    public String getEmailAddress3() {
        return emailAddress3;
    }

    public void setEmailAddress3(String emailAddress3) {
        this.emailAddress3 = emailAddress3;
    }

    public String getSmsUser4() {
        return smsUser4;
    }

    public void setSmsUser4(String smsUser4) {
        this.smsUser4 = smsUser4;
    }

    public String getSmsPhone4() {
        return smsPhone4;
    }

    public void setSmsPhone4(String smsPhone4) {
        this.smsPhone4 = smsPhone4;
    }

    public String getEmailUser4() {
        return emailUser4;
    }

    public void setEmailUser4(String emailUser4) {
        this.emailUser4 = emailUser4;
    }

    public String getEmailAddress4() {
        return emailAddress4;
    }

    public void setEmailAddress4(String emailAddress4) {
        this.emailAddress4 = emailAddress4;
    }

    public String getSmsUser5() {
        return smsUser5;
    }

    public void setSmsUser5(String smsUser5) {
        this.smsUser5 = smsUser5;
    }

    public String getSmsPhone5() {
        return smsPhone5;
    }

    public void setSmsPhone5(String smsPhone5) {
        this.smsPhone5 = smsPhone5;
    }

    public String getEmailUser5() {
        return emailUser5;
    }

    public void setEmailUser5(String emailUser5) {
        this.emailUser5 = emailUser5;
    }

    public String getEmailAddress5() {
        return emailAddress5;
    }

    public void setEmailAddress5(String emailAddress5) {
        this.emailAddress5 = emailAddress5;
    }

    public Date getPushTime() {
        return pushTime;
    }

    public void setPushTime(Date pushTime) {
        this.pushTime = pushTime;
    }

    public Date getPowerDownPushTime() {
        return powerDownPushTime;
    }

    public void setPowerDownPushTime(Date powerDownPushTime) {
        this.powerDownPushTime = powerDownPushTime;
    }

    public Date getSensorFaultPushTime() {
        return sensorFaultPushTime;
    }

    public void setSensorFaultPushTime(Date sensorFaultPushTime) {
        this.sensorFaultPushTime = sensorFaultPushTime;
    }

    public Date getPushedHour1() {
        return pushedHour1;
    }

    public void setPushedHour1(Date pushedHour1) {
        this.pushedHour1 = pushedHour1;
    }

    public Date getPushedHour2() {
        return pushedHour2;
    }

    public void setPushedHour2(Date pushedHour2) {
        this.pushedHour2 = pushedHour2;
    }

    public Date getPushedHour3() {
        return pushedHour3;
    }

    public void setPushedHour3(Date pushedHour3) {
        this.pushedHour3 = pushedHour3;
    }
}
