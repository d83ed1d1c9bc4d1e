// Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not served here): only what the app calls.
package com.hikvision.cloud.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

/**
 * A player for one camera channel. The cloud cannot be reached here: play, playback and talk
 * start report failure to their listener, stops report success, and nothing is shown.
 */
public class CloudVideoPlayer {
    public static final int ERROR_NOT_REACHABLE = 400031;
    private final String deviceSerial;
    private final int channelNo;
    private final EZPlayer ezPlayer = new EZPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SurfaceHolder surfaceHolder;
    private String verifyCode;
    private boolean soundOn;
    private boolean voiceTalkStatus;
    private CloudOpenSDKListener.OnRealPlayListener onRealPlayListener;
    private CloudOpenSDKListener.OnBackPlayListener onBackPlayListener;
    private CloudOpenSDKListener.OnVoiceTalkListener onVoiceTalkListener;

    public CloudVideoPlayer(String deviceSerial, int channelNo) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }

    public EZPlayer getEzPlayer() {
        return ezPlayer;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setOnRealPlayListener(CloudOpenSDKListener.OnRealPlayListener listener) {
        onRealPlayListener = listener;
    }

    public void setOnBackPlayListener(CloudOpenSDKListener.OnBackPlayListener listener) {
        onBackPlayListener = listener;
    }

    public void setOnVoicTalkListener(CloudOpenSDKListener.OnVoiceTalkListener listener) {
        onVoiceTalkListener = listener;
    }

    public void startRealPlay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onRealPlayListener != null) {
                    onRealPlayListener.onRealPlayFailed(ERROR_NOT_REACHABLE, "", "device not reachable", deviceSerial);
                }
            }
        });
    }

    public void stopRealPlay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onRealPlayListener != null) {
                    onRealPlayListener.onStopRealPlaySuccess();
                }
            }
        });
    }

    public void startPlayback(EZDeviceRecordFile file) {
        failPlayback();
    }

    public void startPlayback(EZCloudRecordFile file) {
        failPlayback();
    }

    private void failPlayback() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onBackPlayListener != null) {
                    onBackPlayListener.onBackPlayFailed(ERROR_NOT_REACHABLE, "", "device not reachable", deviceSerial);
                }
            }
        });
    }

    public void stopPlayback() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onBackPlayListener != null) {
                    onBackPlayListener.onStopBackPlaySuccess();
                }
            }
        });
    }

    public boolean openSound() {
        soundOn = true;
        return true;
    }

    public boolean closeSound() {
        soundOn = false;
        return true;
    }

    /** Records the playing stream to the file: false, as nothing plays. */
    public boolean startLocalRecordWithFile(String path) {
        return false;
    }

    public boolean stopLocalRecord() {
        return true;
    }

    /** Changes the quality of the playing stream: false, as nothing plays. */
    public boolean setVideoLevel(int videoLevel) {
        return false;
    }

    /** Changes the playback speed: false, as nothing plays. */
    public boolean setPlaybackRate(EZConstants.EZPlaybackRate rate) {
        return false;
    }

    public void startVoiceTalk() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onVoiceTalkListener != null) {
                    onVoiceTalkListener.onVoiceTalkFail(ERROR_NOT_REACHABLE, "", "device not reachable", deviceSerial);
                }
            }
        });
    }

    public void stopVoiceTalk() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onVoiceTalkListener != null) {
                    onVoiceTalkListener.onStopVoiceTalkSuccess();
                }
            }
        });
    }

    public void setVoiceTalkStatus(boolean status) {
        voiceTalkStatus = status;
    }

    public void release() {
        onRealPlayListener = null;
        onBackPlayListener = null;
        onVoiceTalkListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
