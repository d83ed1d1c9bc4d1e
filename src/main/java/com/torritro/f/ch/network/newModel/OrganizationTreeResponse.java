/*
 * A forest of nodes under data. Each DataBean holds a children list of its own type, so the tree
 * nests to any depth, and a recursive walk ends at nodes whose children is null or empty. parentId
 * is stored separately from that nesting.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class OrganizationTreeResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private int id;
        private int parentId;
        private String title;
        private List<DataBean> children;

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public String getTitle() {
            return title;
        }

        public List<DataBean> getChildren() {
            return children;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
