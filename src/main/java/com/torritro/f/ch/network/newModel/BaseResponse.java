/*
 * Envelope read only through getters; because T is erased at runtime, a typed data needs the full
 * parameterized type handed to the parser, or the raw shapes apply.
 */
package com.torritro.f.ch.network.newModel;

/**
 * Common envelope of the new platform's responses: code 0 means success, otherwise message holds
 * the server's text. data is whatever the request returns; used raw, Gson gives a String, a
 * Double, a Map or a List according to the JSON.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
