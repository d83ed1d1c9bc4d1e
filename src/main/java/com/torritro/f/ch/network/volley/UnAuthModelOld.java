/*
 * Holds a message and a status, both as strings. A numeric status therefore has to be compared as
 * text or parsed by the caller, and either field is null until it is set.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;

public class UnAuthModelOld implements Serializable {
    private String message;
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
