/*
 * Holds a list of groups, each with a name, an id, a parent id and a child list of the same type,
 * so the groups form a tree of any depth. All fields are private and have getters only.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class VideoGroupListResponse implements Serializable {
    private List<DataDTO> data;

    public static class DataDTO implements Serializable {
        private String groupName;
        private Integer id;
        private Integer parentId;
        /**
         * The children have the same type as the enclosing entry, so getChildList can be walked
         * recursively; it stays null unless set.
         */
        private List<DataDTO> childList;

        public String getGroupName() {
            return groupName;
        }

        public Integer getId() {
            return id;
        }

        public Integer getParentId() {
            return parentId;
        }

        public List<DataDTO> getChildList() {
            return childList;
        }
    }

    public List<DataDTO> getData() {
        return data;
    }
}
