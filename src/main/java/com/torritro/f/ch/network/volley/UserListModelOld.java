/*
 * Holds one list of UserBean rows. The list is null until setRows runs, and getRows hands back
 * that same list rather than a copy.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;
import com.torritro.f.ch.bean.UserBean;

public class UserListModelOld implements Serializable {
    private List<UserBean> rows;

    public List<UserBean> getRows() {
        return rows;
    }

    public void setRows(List<UserBean> rows) {
        this.rows = rows;
    }
}
