// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.openapi;

import android.view.SurfaceHolder;

import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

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

    public void setSurfaceHold(SurfaceHolder holder) {
        surfaceHolders = new SurfaceHolder[]{holder};
    }

    /** Starts live view: false, as there is no camera to connect to. */
    public boolean startRealPlay() {
        return false;
    }

    public boolean stopRealPlay() {
        return true;
    }

    /** Starts playing a recording: false, as there is no camera to connect to. */
    public boolean startPlayback(EZDeviceRecordFile file) {
        return false;
    }

    public boolean startPlayback(EZCloudRecordFile file) {
        return false;
    }

    public boolean stopPlayback() {
        return true;
    }

    public boolean openSound() {
        return false;
    }

    public boolean closeSound() {
        return true;
    }

    public void release() {
        surfaceHolders = null;
    }
}
