/*
 * Wraps a single AliPayAgreementInfoDTO together with a numeric code, a message, an error value
 * and a time value, all held as plain fields with getter and setter pairs and no logic.
 */
package com.torritro.f.ch.network.newModel;

public class AliPayAgreementInfoResponse {

    private int code;
    private AliPayAgreementInfoDTO data;
    private Object error;
    private String message;
    private Object time;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference, which stays null until setData is called.
     */
    public AliPayAgreementInfoDTO getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Object getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(AliPayAgreementInfoDTO data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(Object time) {
        this.time = time;
    }
}
