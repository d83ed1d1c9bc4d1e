/*
 * Holds a single token string at the top level, unlike ToOldPlatformResponse, which nests its
 * token under data.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;

public class ToNewPlatformResponse implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
