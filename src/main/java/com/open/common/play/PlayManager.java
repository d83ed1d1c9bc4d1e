/*
 * Wraps a native player object whose long handle is created in the constructor. Each public method
 * first checks the handle. When it is zero, void methods do nothing, int methods return -1,
 * boolean ones false and float getters 0f. Otherwise the arguments plus the handle go to the
 * matching private native method, whose result is passed straight back. release() destroys the
 * native object and zeroes the handle, so every later call takes those fallback paths.
 */
package com.open.common.play;

public class PlayManager {

    /**
     * The result is not checked in the constructor; a zero leaves the manager inert because every
     * wrapper tests it.
     */
    private static native long createObject();
    private static native void destroyObject(long handle);

    private static native void setSurfaceView(Object objSurfaceView, long handle);

    private static native void setPlaySDKLog(int nLogLevel, long handle);

    private static native void setIdentity(long handle);

    private static native int startRecord(String filePath, int nMark, long nContinue, int nReservedSize, long handle);

    private static native int stopRecord(long handle);

    private static native boolean isRecording(long handle);

    private static native void setStreamCallback(int iStreamType, long handle);

    private static native int playAudio(long handle);

    private static native int stopAudio(long handle);

    private static native int snapPic(String strBMPFile, long handle);

    private static native void seekAsync(long lPlayTime, long handle);

    private static native void stopAsync(long handle);

    private static native void setPlayerListener(Object objPlayListener, long handle);

    private static native void doEZooming(float scale, long handle);

    private static native boolean doTranslateEnd(long handle);

    private static native void doTranslating(float x, float y, long handle);

    private static native float getScale(long handle);

    private static native float getTranslateX(long handle);

    private static native float getTranslateY(long handle);

    private static native void onViewSizeChange(int width, int height, long handle);

    private static native void playAsync(long handle);

    private static native int pause(long handle);

    private static native int resume(long handle);

    private static native int stop(long handle);

    private static native void createPlayer(String strPlayParam, long handle);

    private static native void playBroAsync(long handle);

    private static native void createBroPlayer(String videoUrl, long handle);

    private static native int seek(long lPlayTime, long handle);

    /**
     * Zero means no native object, either because creation failed or because release() has run;
     * every wrapper reads it before a native call.
     */
    public long handle = 0;

    public PlayManager() {
        handle = createObject();
    }

    /**
     * The public one-argument methods and the private natives share names and are told apart only
     * by their parameter lists, so changing either signature can change which one a call binds to.
     */
    public void setSurfaceView(Object objSurfaceView)
    {
        if (0 == this.handle) return;
        setSurfaceView(objSurfaceView, this.handle);
    }

    public void setSdkLogLevel(int nLogLevel)
    {
        if (0 == this.handle) return;
        setPlaySDKLog(nLogLevel, this.handle);
    }

    public void setIdentityValue()
    {
        if (0 == this.handle) return;
        setIdentity(this.handle);
    }

    /**
     * The int result is the native return code passed through unchanged; -1 only means no handle
     * here.
     */
    public int startRecord(String filePath, int nMark, long nContinue, int nReservedSize)
    {
        if (0 == this.handle) return -1;
        return startRecord(filePath, nMark, nContinue, nReservedSize, this.handle);
    }

    public int stopRecording()
    {
        if (0 == this.handle) return -1;
        return stopRecord(this.handle);
    }

    /**
     * false covers both a missing handle and a native answer of not recording.
     */
    public boolean isRecording()
    {
        if (0 == this.handle) return false;
        return isRecording(this.handle);
    }

    public void setStreamCallback(int iStreamType)
    {
        if (0 == this.handle) return;
        setStreamCallback(iStreamType, this.handle);
    }

    public int playAudio()
    {
        if (0 == this.handle) return -1;
        return playAudio(this.handle);
    }

    public int stopAudioPlayback()
    {
        if (0 == this.handle) return -1;
        return stopAudio(this.handle);
    }

    public int snapPicture(String strBMPFile)
    {
        if (0 == this.handle) return -1;
        return snapPic(strBMPFile, this.handle);
    }

    /**
     * Unlike seekTo, this version returns nothing, so a caller gets no code back.
     */
    public void seekToAsync(long lPlayTime)
    {
        if (0 == this.handle) return;
        seekAsync(lPlayTime, this.handle);
    }

    public void stopPlaybackAsync()
    {
        if (0 == this.handle) return;
        stopAsync(this.handle);
    }

    public void setPlayerListener(Object objPlayListener)
    {
        if (0 == this.handle) return;
        setPlayerListener(objPlayListener, this.handle);
    }

    public void eZoom(float scale)
    {
        if (0 == this.handle) return;
        doEZooming(scale, this.handle);
    }

    /**
     * Returns false without a native object, the same value as a native answer of false.
     */
    public boolean isTranslateEnd()
    {
        if (0 == this.handle) return false;
        return doTranslateEnd(this.handle);
    }

    public void translate(float x, float y)
    {
        if (0 == this.handle) return;
        doTranslating(x, y, this.handle);
    }

    /**
     * 0f is returned when there is no handle; the two translate getters below follow the same
     * rule.
     */
    public float getScale()
    {
        if (0 == this.handle) return 0f;
        return getScale(this.handle);
    }

    public float getTranslateX()
    {
        if (0 == this.handle) return 0f;
        return getTranslateX(this.handle);
    }

    public float getTranslateY()
    {
        if (0 == this.handle) return 0f;
        return getTranslateY(this.handle);
    }

    public void onViewSizeChanged(int width, int height)
    {
        if (0 == this.handle) return;
        onViewSizeChange(width, height, this.handle);
    }

    public void playAsync()
    {
        if (0 == this.handle) return;
        playAsync(this.handle);
    }

    public int pausePlay()
    {
        if (0 == this.handle) return -1;
        return pause(this.handle);
    }

    public int resumePlay()
    {
        if (0 == this.handle) return -1;
        return resume(this.handle);
    }

    public int stopPlay()
    {
        if (0 == this.handle) return -1;
        return stop(this.handle);
    }

    /**
     * Builds the native player from the parameter string on the existing handle; without a handle
     * it silently does nothing.
     */
    public void openPlayer(String strPlayParam)
    {

        if (0 == this.handle) return ;

        createPlayer(strPlayParam, this.handle);
    }

    public void playBro()
    {
        if (0 == this.handle) return;
        playBroAsync(this.handle);
    }

    /**
     * Same as openPlayer but creates the player from a video URL through a separate native call.
     */
    public void openBroPlayer(String videoUrl)
    {
        if (0 == this.handle) return ;

        createBroPlayer(videoUrl, this.handle);
    }

    public int seekTo(long lPlayTime)
    {
        if (0 == this.handle) return -1;
        return seek(lPlayTime, this.handle);
    }

    /**
     * Repeatable: a second call finds a zero handle and does nothing. Nothing else in the class
     * calls it, so the native object lives until release() is called.
     */
    public void release()
    {
        if (0 != this.handle)
        {
            destroyObject(this.handle);
            this.handle = 0;
        }
    }
}
