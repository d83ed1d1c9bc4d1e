// Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not served here): only what the app calls.
package com.hikvision.cloud.sdk.core;

/** Player listeners. */
public interface CloudOpenSDKListener {
    interface OnRealPlayListener {
        void onVideoSizeChanged(int videoWidth, int videoHeight);

        void onRealPlaySuccess();

        void onStopRealPlaySuccess();

        void onRealPlayFailed(int errorCode, String moduleCode, String errorMessage, String errorDetail);
    }

    interface OnBackPlayListener {
        void onVideoSizeChanged(int videoWidth, int videoHeight);

        void onBackPlaySuccess();

        void onBackPlayFinish();

        void onStopBackPlaySuccess();

        void onBackPlayFailed(int errorCode, String moduleCode, String errorMessage, String errorDetail);
    }

    interface OnVoiceTalkListener {
        void onStartVoiceTalkSuccess();

        void onStopVoiceTalkSuccess();

        void onVoiceTalkFail(int errorCode, String moduleCode, String errorMessage, String errorDetail);
    }
}
