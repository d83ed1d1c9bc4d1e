/*
 * Wraps a UserBean together with three strings, androidVersion, informationId and JSESSIONID.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class UserBeanResponseOld implements Serializable {
    private String androidVersion;
    private String informationId;
    /**
     * An all-caps field; under JavaBeans naming, getJSESSIONID maps to the property JSESSIONID
     * unchanged, because its first two letters are capitals.
     */
    private String JSESSIONID;
    /**
     * Null until setUser runs, so callers must check it before reading the user's fields.
     */
    private UserBean user;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public String getJSESSIONID() {
        return JSESSIONID;
    }

    public void setJSESSIONID(String JSESSIONID) {
        this.JSESSIONID = JSESSIONID;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
