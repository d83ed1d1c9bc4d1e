/*
 * Generic envelope for responses whose payload is a list of T, holding a status code, the list, an
 * error value, a message and a time; its accessors are final, so subclasses cannot override them.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public class BaseApiListResponse<T> {

    public static final int $stable = 8;

    /**
     * Starts at -1, so a code that was never set reads as -1 rather than 0.
     */
    private int code =-1;

    private List<? extends T> data;

    private Object error;

    private String message;

    private String time;

    public final int getCode() {
        return code;
    }

    /**
     * The unchecked cast returns the same list object typed as List<T>; no elements are copied or
     * checked, and a null list stays null.
     */
    public final List<T> getData() {
        return (List<T>) data;
    }

    public final Object getError() {
        return error;
    }

    public final String getMessage() {
        return message;
    }

    public final String getTime() {
        return time;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(List<? extends T> data) {
        this.data = data;
    }

    public final void setError(Object error) {
        this.error = error;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setTime(String time) {
        this.time = time;
    }
}
