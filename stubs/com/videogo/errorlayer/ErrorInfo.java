// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.errorlayer;

/** The code and description of an SDK error. */
public class ErrorInfo {
    public int errorCode;
    public String moduleCode = "";
    public String description = "";

    public ErrorInfo() {
    }

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", moduleCode=" + moduleCode + ", description=" + description + "}";
    }
}
