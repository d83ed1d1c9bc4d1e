/*
 * Mutable log entry built through setters before use, carrying device, user and account
 * identifiers with a message and two int type codes. Every field has a paired getter and setter
 * with no checks. A field left unset stays null or 0, so a reader cannot tell an unset int such as
 * logType or accountId from a deliberate 0.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class DtuLogBean implements Serializable {
    private int businessType;
    private String deviceGuid;
    private int logType;
    private String message;
    private int subUid;
    private String username;
    private int accountId;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getDeviceGuid() {
        return deviceGuid;
    }

    public void setDeviceGuid(String deviceGuid) {
        this.deviceGuid = deviceGuid;
    }

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSubUid() {
        return subUid;
    }

    public void setSubUid(int subUid) {
        this.subUid = subUid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}
