/*
 * Orders users by user name in plain String order.
 */
package com.torritro.f.ch.util;

import com.torritro.f.ch.unit.model.UserSortModel;

import java.util.Comparator;

/**
 * 按用户名排序
 */
public class StringComparator implements Comparator<UserSortModel> {

    @Override
    public int compare(UserSortModel o1, UserSortModel o2) {
        // compareTo is case-sensitive, so "Bob" sorts before "alice", and names must be non-null.
        return o1.getUserName().compareTo(o2.getUserName());
    }
}
