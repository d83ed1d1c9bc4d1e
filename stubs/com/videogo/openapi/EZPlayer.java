// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * A player of one channel. Live view, playback and talk ask the account (EZOpenSDK) for the device
 * on a thread of their own, as the SDK connects, and report to the handler the app set
 * (EZRealPlayConstants, EZPlaybackConstants): success for a device of the account that is on line,
 * else failure with its ErrorInfo (msg.obj, the code in arg1). The camera's picture is not carried
 * here: a blank one plays. A capture saves it as a JPEG of the surface's size (640x360 when the
 * surface tells none); a local recording writes it to its file from start until it is stopped, and
 * then tells the stream-download callback the file is done. Sound opens while a stream plays.
 */
public class EZPlayer {
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder[] surfaceHolders;
    private EZOpenSDKListener.EZStreamDownloadCallback streamDownloadCallback;
    /** Counts starts and stops, so that a connection that a stop overtook reports nothing. */
    private int attempt;
    private boolean playing;
    private boolean soundOn;
    private boolean voiceTalkStatus;
    /** In playback: the recording's time when it started playing (or its rate changed), and the rate. */
    private Calendar playbackTime;
    private long playedSince;
    private double rate = 1;
    private OutputStream record;
    private String recordFile;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) {
        streamDownloadCallback = callback;
    }

    public void setSurfaceHolds(SurfaceHolder[] holders) {
        surfaceHolders = holders;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        surfaceHolders = new SurfaceHolder[]{holder};
    }

    public boolean startRealPlay() {
        connect(EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS, EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL, null);
        return true;
    }

    public boolean stopRealPlay() {
        stop();
        return true;
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        connect(EZConstants.EZPlaybackConstants.MSG_REMOTEPLAYBACK_PLAY_SUCCUSS, EZConstants.EZPlaybackConstants.MSG_REMOTEPLAYBACK_PLAY_FAIL,
                file.getStartTime());
        return true;
    }

    public boolean startPlayback(EZCloudRecordFile file) {
        connect(EZConstants.EZPlaybackConstants.MSG_REMOTEPLAYBACK_PLAY_SUCCUSS, EZConstants.EZPlaybackConstants.MSG_REMOTEPLAYBACK_PLAY_FAIL,
                file.getStartTime());
        return true;
    }

    public boolean stopPlayback() {
        stop();
        return true;
    }

    private synchronized void connect(int success, int failure, Calendar from) {
        stop();
        final int mine = attempt;
        new Thread(() -> {
            ErrorInfo error = null;
            try {
                EZOpenSDK.getInstance().onLine(deviceSerial);
            } catch (BaseException e) {
                error = (ErrorInfo) e.getObject();
            }
            synchronized (EZPlayer.this) {
                if (mine != attempt) {
                    return;
                }
                playing = error == null;
                playbackTime = from;
                playedSince = System.currentTimeMillis();
                rate = 1;
                report(playing ? success : failure, error);
            }
        }).start();
    }

    private synchronized void stop() {
        attempt++;
        stopLocalRecord();
        playing = false;
        soundOn = false;
    }

    private void report(int what, ErrorInfo error) {
        if (handler != null) {
            handler.obtainMessage(what, error == null ? 0 : error.errorCode, 0, error).sendToTarget();
        }
    }

    /** The time of the picture playing: now in live view, the recording's time in playback; null when nothing plays. */
    public synchronized Calendar getOSDTime() {
        if (!playing) {
            return null;
        }
        Calendar time = Calendar.getInstance();
        if (playbackTime != null) {
            time.setTimeInMillis(playbackTime.getTimeInMillis() + (long) ((System.currentTimeMillis() - playedSince) * rate));
        }
        return time;
    }

    /** Changes the speed of a playback (a negative speed -n plays at 1/n). */
    public synchronized boolean setPlaybackRate(EZConstants.EZPlaybackRate playbackRate) {
        if (!playing || playbackTime == null) {
            return false;
        }
        playbackTime = getOSDTime();
        playedSince = System.currentTimeMillis();
        rate = playbackRate.getSpeed() > 0 ? playbackRate.getSpeed() : -1.0 / playbackRate.getSpeed();
        return true;
    }

    /** Saves the picture playing to the file: 0, or -1 when nothing plays or the file cannot be written. */
    public synchronized int capturePicture(String path) {
        if (!playing) {
            return -1;
        }
        try (OutputStream out = open(path)) {
            out.write(frame());
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public synchronized boolean startLocalRecordWithFile(String path) {
        if (!playing || record != null) {
            return false;
        }
        try {
            record = open(path);
            record.write(frame());
        } catch (IOException e) {
            record = null;
            return false;
        }
        recordFile = path;
        return true;
    }

    public synchronized boolean stopLocalRecord() {
        if (record == null) {
            return false;
        }
        boolean written;
        try {
            record.write(frame());
            record.close();
            written = true;
        } catch (IOException e) {
            written = false;
        }
        record = null;
        if (streamDownloadCallback != null) {
            if (written) {
                streamDownloadCallback.onSuccess(recordFile);
            } else {
                streamDownloadCallback.onError(EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_STOP);
            }
        }
        return written;
    }

    private static OutputStream open(String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return new FileOutputStream(file);
    }

    /** The blank picture, as a JPEG of the surface's size. */
    private byte[] frame() {
        Rect size = surfaceHolders == null || surfaceHolders[0] == null ? null : surfaceHolders[0].getSurfaceFrame();
        boolean sized = size != null && size.width() > 0 && size.height() > 0;
        Bitmap blank = Bitmap.createBitmap(sized ? size.width() : 640, sized ? size.height() : 360, Bitmap.Config.RGB_565);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        blank.compress(Bitmap.CompressFormat.JPEG, 80, out);
        blank.recycle();
        return out.toByteArray();
    }

    public synchronized boolean openSound() {
        soundOn = playing;
        return soundOn;
    }

    public synchronized boolean closeSound() {
        soundOn = false;
        return true;
    }

    /** Talk connects on its own: success for a device on line (all here talk full duplex). */
    public boolean startVoiceTalk() {
        new Thread(() -> {
            ErrorInfo error = null;
            try {
                EZOpenSDK.getInstance().onLine(deviceSerial);
            } catch (BaseException e) {
                error = (ErrorInfo) e.getObject();
            }
            report(error == null ? EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_SUCCESS
                    : EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_FAIL, error);
        }).start();
        return true;
    }

    public boolean stopVoiceTalk() {
        report(EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_STOP, null);
        return true;
    }

    /** Half duplex: whether the phone speaks (true) or listens. */
    public void setVoiceTalkStatus(boolean status) {
        // Only stored in this stub, and nothing reads it, so a talk never switches between
        // speaking and listening as it does in the EZVIZ SDK.
        voiceTalkStatus = status;
    }

    /**
     * The fisheye touch calls do nothing in this stub, and this one always answers false; the
     * EZVIZ SDK uses them to pan and zoom a fisheye-corrected picture.
     */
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

    /** Turns on fisheye correction: false, as no camera here has a fisheye lens. */
    public boolean openFecCorrect(EZConstants.EZFecCorrectType correctType, EZConstants.EZFecPlaceType placeType) {
        return false;
    }

    public void release() {
        stop();
        handler = null;
        surfaceHolders = null;
    }
}
