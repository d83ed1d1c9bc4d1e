// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.openapi;

import android.view.SurfaceHolder;

import java.util.Calendar;

/**
 * A video player. There is no camera here: nothing plays, so there is no frame to capture, no
 * on-screen time and no recording to finish.
 */
public class EZPlayer {
    private SurfaceHolder[] surfaceHolders;
    private EZOpenSDKListener.EZStreamDownloadCallback streamDownloadCallback;

    public EZPlayer() {
    }

    /** Saves the current frame to the file: -1, as no frame is playing. */
    public int capturePicture(String path) {
        return -1;
    }

    /** The time shown by the stream being played, or null when nothing plays. */
    public Calendar getOSDTime() {
        return null;
    }

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) {
        streamDownloadCallback = callback;
    }

    public void setSurfaceHolds(SurfaceHolder[] holders) {
        surfaceHolders = holders;
    }

    public boolean onFecTouchDown(int index, float x, float y) {
        return false;
    }

    public void onFecTouchMove(int index, float x, float y) {
    }

    public void onFecTouchUp(int index) {
    }

    public void onFecTouchStartScale(int index, float scale) {
    }

    public void onFecTouchScale(int index, float scale, float span) {
    }

    /** Turns on fisheye correction: false, as nothing plays. */
    public boolean openFecCorrect(EZConstants.EZFecCorrectType correctType, EZConstants.EZFecPlaceType placeType) {
        return false;
    }
}
