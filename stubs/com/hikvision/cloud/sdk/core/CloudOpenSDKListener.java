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

    /** A class: the app's listeners call super on each method. */
    abstract class OnBackPlayListener {
        public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        }

        public void onBackPlaySuccess() {
        }

        public void onBackPlayFinish() {
        }

        public void onStopBackPlaySuccess() {
        }

        public void onBackPlayFailed(int errorCode, String moduleCode, String errorMessage, String errorDetail) {
        }
    }

    interface OnVoiceTalkListener {
        void onStartVoiceTalkSuccess();

        void onStopVoiceTalkSuccess();

        void onVoiceTalkFail(int errorCode, String moduleCode, String errorMessage, String errorDetail);
    }
}
