/*
 * Holds a list of projects as id and projectName pairs with no paging fields, unlike
 * ProjectListResponse; all fields are read-only.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class ProjectAllListResponse implements Serializable {
    private List<DataDTO> data;

    public static class DataDTO implements Serializable {
        private int id;
        private String projectName;

        public int getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }
    }

    public List<DataDTO> getData() {
        return data;
    }
}
