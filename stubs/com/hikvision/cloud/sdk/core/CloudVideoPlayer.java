// Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not served here): only what the app calls.
package com.hikvision.cloud.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

/**
 * A player for one camera channel, over the EZVIZ player it contains: live view, playback and talk
 * start as that player reports them (success for a device of the account that is on line, else
 * failure with the account's error code), stops report success; capture, local recording and
 * sound are that player's.
 */
public class CloudVideoPlayer {
    private final String deviceSerial;
    private final int channelNo;
    private final EZPlayer ezPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    private SurfaceHolder surfaceHolder;
    private String verifyCode;
    private CloudOpenSDKListener.OnRealPlayListener onRealPlayListener;
    private CloudOpenSDKListener.OnBackPlayListener onBackPlayListener;
    private CloudOpenSDKListener.OnVoiceTalkListener onVoiceTalkListener;

    public CloudVideoPlayer(String deviceSerial, int channelNo) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
        ezPlayer = EZOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);
        ezPlayer.setHandler(handler);
    }

    /** Passes what the EZVIZ player reports on to the listeners. */
    private boolean handleMessage(Message msg) {
        ErrorInfo error = msg.obj instanceof ErrorInfo ? (ErrorInfo) msg.obj : new ErrorInfo();
        switch (msg.what) {
            case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS:
                if (onRealPlayListener != null) onRealPlayListener.onRealPlaySuccess();
                break;
            case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
                if (onRealPlayListener != null)
                    onRealPlayListener.onRealPlayFailed(error.errorCode, error.moduleCode, error.description, deviceSerial);
                break;
            case EZConstants.EZPlaybackConstants.MSG_REMOTEPLAYBACK_PLAY_SUCCUSS:
                if (onBackPlayListener != null) onBackPlayListener.onBackPlaySuccess();
                break;
            case EZConstants.EZPlaybackConstants.MSG_REMOTEPLAYBACK_PLAY_FAIL:
                if (onBackPlayListener != null)
                    onBackPlayListener.onBackPlayFailed(error.errorCode, error.moduleCode, error.description, deviceSerial);
                break;
            case EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_SUCCESS:
                if (onVoiceTalkListener != null) onVoiceTalkListener.onStartVoiceTalkSuccess();
                break;
            case EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_FAIL:
                if (onVoiceTalkListener != null)
                    onVoiceTalkListener.onVoiceTalkFail(error.errorCode, error.moduleCode, error.description, deviceSerial);
                break;
            case EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_STOP:
                if (onVoiceTalkListener != null) onVoiceTalkListener.onStopVoiceTalkSuccess();
                break;
            // Other EZVIZ messages, such as the end of a playback or a change in video size, reach
            // no listener here, so onBackPlayFinish and onVideoSizeChanged are never called,
            // unlike the real SDK, which reports them.
            default:
                return false;
        }
        return true;
    }

    public EZPlayer getEzPlayer() {
        return ezPlayer;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public void setPlayVerifyCode(String verifyCode) {
        // The code is only stored and never handed to the EZVIZ player, whereas the real SDK uses
        // it to decrypt an encrypted stream.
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
        ezPlayer.setSurfaceHold(surfaceHolder);
        ezPlayer.startRealPlay();
    }

    public void stopRealPlay() {
        ezPlayer.stopRealPlay();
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
        ezPlayer.setSurfaceHold(surfaceHolder);
        ezPlayer.startPlayback(file);
    }

    public void startPlayback(EZCloudRecordFile file) {
        ezPlayer.setSurfaceHold(surfaceHolder);
        ezPlayer.startPlayback(file);
    }

    public void stopPlayback() {
        ezPlayer.stopPlayback();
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
        return ezPlayer.openSound();
    }

    public boolean closeSound() {
        return ezPlayer.closeSound();
    }

    public boolean startLocalRecordWithFile(String path) {
        return ezPlayer.startLocalRecordWithFile(path);
    }

    public boolean stopLocalRecord() {
        return ezPlayer.stopLocalRecord();
    }

    /** Changes the quality of the playing stream: false, as the cameras offer one quality. */
    public boolean setVideoLevel(int videoLevel) {
        return false;
    }

    public boolean setPlaybackRate(EZConstants.EZPlaybackRate rate) {
        return ezPlayer.setPlaybackRate(rate);
    }

    public void startVoiceTalk() {
        ezPlayer.startVoiceTalk();
    }

    public void stopVoiceTalk() {
        ezPlayer.stopVoiceTalk();
    }

    public void setVoiceTalkStatus(boolean status) {
        ezPlayer.setVoiceTalkStatus(status);
    }

    public void release() {
        ezPlayer.release();
        onRealPlayListener = null;
        onBackPlayListener = null;
        onVoiceTalkListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
