/*
 * A generic wrapper in which T is the type of result, so one class serves every payload type.
 */
package com.torritro.f.ch.network.volley;

/**
 * Common envelope of the old platform's responses: success flag, message and result.
 */
public class BaseResponseModelOld<T> {
    /**
     * A primitive boolean, so it reads as false when unset.
     */
    private boolean success;
    private String msg;
    private T result;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
