// Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.connect, not served here): only what the app calls.
package com.tencent.tauth;

/** Why a QQ call failed. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
