// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.openapi;

/** SDK listeners. */
public interface EZOpenSDKListener {
    enum EZStreamDownloadError {
        ERROR_EZSTREAM_DOWNLOAD_START, ERROR_EZSTREAM_DOWNLOAD_TIMEOUT, ERROR_EZSTREAM_DOWNLOAD_STOP
    }

    interface EZStreamDownloadCallback {
        void onSuccess(String filepath);

        void onError(EZStreamDownloadError code);
    }
}
