// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.exception;

import com.videogo.errorlayer.ErrorInfo;

/** A failed SDK call; getObject gives its ErrorInfo. */
public class BaseException extends Exception {
    private final int errorCode;
    private final ErrorInfo errorInfo;

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
        this.errorInfo = new ErrorInfo(errorCode, message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getObject() {
        return errorInfo;
    }
}
