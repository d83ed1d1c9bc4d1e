/*
 * Shows one channel's live stream through PlayWindow and offers snapshot, recording and sound once
 * the stream has begun. onResume calls play(), and onPause calls stop(), which ends an open
 * recording before stopping the stream. Player callbacks are posted to mHandler before they touch
 * views. isPlaying gates the snapshot, record and sound buttons. mRecordPath serves as the
 * recording flag: it is non-null only between a successful startRecord and the next stopRecord.
 */
package com.torritro.f.ch.camera.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.PlayWindow;
import unnamed.PlayerEventAdapter;

/**
 * 大华实时监控：经 SDK 的播放窗口开流，播放中可截图、录像、开关声音；开流失败时点击提示可重试
 */
public class MediaPlayOnlineFragment extends MediaPlayFragment implements View.OnClickListener {
    private final PlayWindow mPlayWin = new PlayWindow();
    // 播放回调不在主线程，界面在此更新
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mLoadView;
    private TextView mPressedTv;
    /**
     * Selected means sound is on; stop() resets it to off.
     */
    private View mSoundBtn;
    private View mRecordBtn;
    private String mRecordPath;
    private boolean isPlaying = false;
    private boolean isFullScreen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_live, container, false);
        mLoadView = view.findViewById(R.id.live_play_load);
        mPressedTv = view.findViewById(R.id.live_play_pressed);
        mSoundBtn = view.findViewById(R.id.play_sound_btn);
        mRecordBtn = view.findViewById(R.id.record_btn);
        mPressedTv.setOnClickListener(this);
        view.findViewById(R.id.play_stop_btn).setOnClickListener(this);
        mSoundBtn.setOnClickListener(this);
        view.findViewById(R.id.live_scale).setOnClickListener(this);
        view.findViewById(R.id.capture_btn).setOnClickListener(this);
        mRecordBtn.setOnClickListener(this);
        mPlayWin.initPlayWindow(getActivity(), view.findViewById(R.id.live_window_content), 0);
        mPlayWin.setWindowListener(new PlayerEventAdapter() {
            @Override
            public void onPlayerResult(int index, String code, int type) {
                // "4" 为码流就绪，其余为开流失败
                if (!"4".equals(code)) {
                    // onPlayFailed shows the retry hint; tapping the hint calls play() again.
                    mHandler.post(() -> onPlayFailed());
                }
            }

            @Override
            public void onPlayBegan(int index) {
                mHandler.post(() -> {
                    isPlaying = true;
                    mLoadView.setVisibility(View.GONE);
                    // The hint is hidden too, in case an earlier failure had shown it.
                    mPressedTv.setVisibility(View.GONE);
                });
            }

            @Override
            public void onWindowDBClick(int winId, float x, float y) {
                mHandler.post(() -> toggleFullScreen());
            }
        });
        mPlayWin.attachTouchListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        play();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends any recording and the stream; onResume starts a fresh stream.
        stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPlayWin.uninitPlayWindow();
    }

    private void play() {
        if (channelInfo == null || channelInfo.getStreamInfo() == null) {
            mPressedTv.setText("设备不存在");
            mPressedTv.setVisibility(View.VISIBLE);
            return;
        }
        mLoadView.setVisibility(View.VISIBLE);
        mPressedTv.setVisibility(View.GONE);
        // A null channel id is sent as channel 0.
        Integer channelId = channelInfo.getStreamInfo().getChannelId();
        // 设备密钥默认为设备序列号；主码流
        mPlayWin.playRtspReal(channelInfo.getUserToken(), channelInfo.getDeviceId(), channelInfo.getDeviceId(),
                channelId == null ? 0 : channelId, 0, "");
    }

    private void onPlayFailed() {
        // Clears isPlaying, so the play/stop button starts a new stream instead of stopping one.
        isPlaying = false;
        mLoadView.setVisibility(View.GONE);
        mPressedTv.setText("播放失败，点击重试");
        mPressedTv.setVisibility(View.VISIBLE);
    }

    private void stop() {
        // A running recording is ended first, which also shows its saved path in a toast.
        if (mRecordPath != null) {
            stopRecord();
        }
        mPlayWin.stopRtspReal();
        isPlaying = false;
        // The sound button goes back to off, so sound must be turned on again after the next play.
        mSoundBtn.setSelected(false);
        mLoadView.setVisibility(View.GONE);
    }

    /** 相册 DCIM/Camera 下按时间命名的文件 */
    private static String mediaFile(String extension) {
        // Files go to the public DCIM/Camera folder. The result of mkdirs is ignored, so an
        // existing folder is fine.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        // The name is a fixed prefix, the local time to the second, a dot and the given extension.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        return new File(dir, "dahua_" + time + "." + extension).getAbsolutePath();
    }

    private void capture() {
        String path = mediaFile("jpg");
        // snapPic returning 0 counts as success; any other value shows the failure toast.
        showToast(mPlayWin.snapPic(path) == 0 ? "保存成功，图片地址：" + path : "截图失败");
    }

    private void startRecord() {
        String path = mediaFile("mp4");
        // A return of 0 means recording started. Only then is the path kept, so a failed start
        // leaves mRecordPath null and the button unselected.
        if (mPlayWin.startRecord(path, 1, Integer.MAX_VALUE, 0) == 0) {
            mRecordPath = path;
            mRecordBtn.setSelected(true);
            showToast("开始录像");
        } else {
            showToast("录制失败");
        }
    }

    private void stopRecord() {
        // The path is cleared and the button reset whatever stopRecord returns.
        showToast(mPlayWin.stopRecord() == 0 ? "录制成功，文件地址：" + mRecordPath : "录制失败");
        mRecordPath = null;
        mRecordBtn.setSelected(false);
    }

    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onBackPressed() {
        // 全屏时返回键先退出全屏
        if (isFullScreen) {
            toggleFullScreen();
            return true;
        }
        return false;
    }

    private void toggleFullScreen() {
        isFullScreen = !isFullScreen;
        if (backHandlerInterface != null) {
            // The title is shown outside full screen and hidden inside it.
            backHandlerInterface.toggleTitle(!isFullScreen);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.live_play_pressed) {
            play();
        } else if (id == R.id.play_stop_btn) {
            // The play/stop button chooses stop() or play() from isPlaying.
            if (isPlaying) {
                stop();
            } else {
                play();
            }
        } else if (id == R.id.live_scale) {
            toggleFullScreen();
        } else if (!isPlaying) {
            // Reached for the sound, capture and record buttons when no stream is running; they
            // only show this toast.
            showToast("视频未播放，无法进行该操作");
        } else if (id == R.id.play_sound_btn) {
            // The button flips only when the SDK call returns 0, so after a failure it still shows
            // the previous sound state.
            if ((mSoundBtn.isSelected() ? mPlayWin.stopAudio() : mPlayWin.playAudio()) == 0) {
                mSoundBtn.setSelected(!mSoundBtn.isSelected());
            }
        } else if (id == R.id.capture_btn) {
            capture();
        } else if (id == R.id.record_btn) {
            if (mRecordPath == null) {
                startRecord();
            } else {
                stopRecord();
            }
        }
    }
}
