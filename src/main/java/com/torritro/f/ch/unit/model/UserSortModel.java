/*
 * One row of a sub-user list: the user fields plus list-state fields, with no logic beyond getters
 * and setters. It is Serializable, so a row can be passed between screens as an intent extra.
 */
package com.torritro.f.ch.unit.model;

import java.io.Serializable;

/**
 * 子用户列表项：用户信息，加按姓名拼音首字母分组的字母、是否选中、是否显示选择框
 */
public class UserSortModel implements Serializable {

    private String userId;
    private String userName;
    private String phone;
    private String permission;
    /**
     * Set by the caller; nothing here derives it from userName.
     */
    private String sortLetters;
    /**
     * The selection flag and the checkbox-visibility flag are primitives that start false, so new
     * rows are unselected and show no checkbox.
     */
    private boolean check;
    private boolean show;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
