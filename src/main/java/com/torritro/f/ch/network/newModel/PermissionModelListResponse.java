/*
 * List of model entries under data, each an int id and a modelName String; an absent id reads as
 * 0, which cannot be told apart from a real id 0.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class PermissionModelListResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private String modelName;
        private int id;

        public String getModelName() {
            return modelName;
        }

        public int getId() {
            return id;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
