/*
 * User profile with contact details, timezone fields, role and permission strings, a service type
 * and an int temperature unit. Every field is reached through a plain getter and setter pair, with
 * no validation. UserBeanResponseOld wraps one of these.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    private String phone;
    /**
     * timezonecity and timezone are separate strings; neither is derived from the other here.
     */
    private String timezonecity;
    private String email;
    private String timezone;
    private String id;
    /**
     * An int, while ColdStorageTHParamVo holds temperatureUnit as a String; it reads 0 when never
     * set.
     */
    private int temperatureUnit;
    private String username;
    private String address;
    private String role;
    private String servicetype;
    private String supportPhone;
    private String password;
    private String permission;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The lowercase accessor names getTimezonecity and getServicetype make the bean properties
     * timezonecity and servicetype, so any mapping by property name must use those exact
     * spellings.
     */
    public String getTimezonecity() {
        return timezonecity;
    }

    public void setTimezonecity(String timezonecity) {
        this.timezonecity = timezonecity;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
