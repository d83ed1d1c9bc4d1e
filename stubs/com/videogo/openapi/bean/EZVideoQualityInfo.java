// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.openapi.bean;

/** One video quality a camera offers. */
public class EZVideoQualityInfo implements java.io.Serializable {
    private int videoLevel;

    public EZVideoQualityInfo() {
    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public void setVideoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }
}
