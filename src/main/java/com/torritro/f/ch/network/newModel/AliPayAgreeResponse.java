/*
 * Wraps one AliPayAgreeDTO with the same code, message and error fields as the other responses.
 * Every accessor is a direct assign or return.
 */
package com.torritro.f.ch.network.newModel;

public class AliPayAgreeResponse {

    private int code;
    /**
     * Null until set and shared by reference with whoever set it.
     */
    private AliPayAgreeDTO data;
    private Object error;
    private String message;
    /**
     * Typed Object here, where the other responses use String, so a caller has to check its
     * runtime type before treating it as text.
     */
    private Object time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AliPayAgreeDTO getData() {
        return data;
    }

    public void setData(AliPayAgreeDTO data) {
        this.data = data;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getTime() {
        return time;
    }

    public void setTime(Object time) {
        this.time = time;
    }

}
