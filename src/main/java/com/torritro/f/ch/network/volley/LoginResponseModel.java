/*
 * Nests the token inside a DataBean, so callers read getData().getToken(). getData() is null until
 * setData runs, and the token stays null until its own setter runs.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;

public class LoginResponseModel implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
