/*
 * Holds one list of ProjectBean rows. The list is null until setRows runs, and getRows hands back
 * that same list rather than a copy.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;
import com.torritro.f.ch.bean.ProjectBean;

public class ProjectListModelOld implements Serializable {
    private List<ProjectBean> rows;

    public List<ProjectBean> getRows() {
        return rows;
    }

    public void setRows(List<ProjectBean> rows) {
        this.rows = rows;
    }
}
