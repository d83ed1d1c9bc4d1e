/*
 * Carries a single userName inside a nested DataBean; getData().getUserName() throws
 * NullPointerException when data is absent.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class QueryUserResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private String userName;

        public String getUserName() {
            return userName;
        }
    }

    public DataBean getData() {
        return data;
    }
}
