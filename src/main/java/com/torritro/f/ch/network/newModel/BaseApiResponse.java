/*
 * Generic envelope for a single payload of type T beside a status code, an error value, a message
 * and a time; its accessors are final, so subclasses cannot override them.
 */
package com.torritro.f.ch.network.newModel;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public class BaseApiResponse<T> {

    public static final int $stable = 8;

    /**
     * Starts at -1 instead of the 0 default of a plain int, so an unset code can be told apart
     * from a code of 0.
     */
    private int code = -1;

    private T data;

    private Object error;

    private String message;

    private String time;

    public final int getCode() {
        return code;
    }

    /**
     * Returns the stored payload as is, which is null until setData is called.
     */
    public final T getData() {
        return data;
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

    public final void setData(T data) {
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
