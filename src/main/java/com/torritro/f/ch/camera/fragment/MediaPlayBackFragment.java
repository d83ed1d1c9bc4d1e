/*
 * Plays back one recorded segment of a channel through PlayWindow, using the record id and the
 * start and end times carried in channelInfo from the base class. onCreateView binds the controls,
 * prepares the play window and registers callbacks that post every UI change to the main thread.
 * onResume starts playback and onPause stops it, so each return to the screen requests the segment
 * again from its start time. isPlaying records whether a stream has begun, while the pause
 * button's selected state tells playing from paused once it has.
 */
package com.torritro.f.ch.camera.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.camera.model.ChannelLocalInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.PlayWindow;
import unnamed.PlayerEventAdapter;

/**
 * 大华录像回放：经 SDK 的播放窗口播放所选录像，显示其起止时间，可暂停、继续；开流失败时点击提示可重试
 */
public class MediaPlayBackFragment extends MediaPlayFragment implements View.OnClickListener {
    private final PlayWindow mPlayWin = new PlayWindow();
    // 播放回调不在主线程，界面在此更新
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mLoadView;
    private TextView mPressedTv;
    private View mPauseBtn;
    /**
     * Set only in onPlayBegan. While it is false, the pause button starts playback instead of
     * pausing.
     */
    private boolean isPlaying = false;
    /**
     * Only tracks the state; the host hides or shows its title through toggleTitle.
     */
    private boolean isFullScreen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_record, container, false);
        mLoadView = view.findViewById(R.id.record_play_load);
        mPressedTv = view.findViewById(R.id.record_play_pressed);
        mPauseBtn = view.findViewById(R.id.record_play_pause);
        TextView startTimeTv = view.findViewById(R.id.record_startTime);
        TextView endTimeTv = view.findViewById(R.id.record_endTime);
        // channelInfo comes from the base class arguments. The time strings are shown as received,
        // and millis() parses the same strings for the request.
        ChannelLocalInfo.StreamInfoDTO streamInfo = channelInfo == null ? null : channelInfo.getStreamInfo();
        if (streamInfo != null) {
            startTimeTv.setText(streamInfo.getStartTime());
            endTimeTv.setText(streamInfo.getEndTime());
        }
        mPressedTv.setOnClickListener(this);
        mPauseBtn.setOnClickListener(this);
        view.findViewById(R.id.record_scale).setOnClickListener(this);
        mPlayWin.initPlayWindow(getActivity(), view.findViewById(R.id.record_window_content), 0);
        mPlayWin.setWindowListener(new PlayerEventAdapter() {
            @Override
            public void onPlayerResult(int index, String code, int type) {
                // "4" 为码流就绪，其余为开流失败
                if (!"4".equals(code)) {
                    mHandler.post(() -> {
                        isPlaying = false;
                        mLoadView.setVisibility(View.GONE);
                        mPressedTv.setText("播放失败，点击重试");
                        mPressedTv.setVisibility(View.VISIBLE);
                    });
                }
            }

            @Override
            public void onPlayBegan(int index) {
                mHandler.post(() -> {
                    isPlaying = true;
                    mPauseBtn.setSelected(true);
                    mLoadView.setVisibility(View.GONE);
                });
            }

            @Override
            public void onWindowDBClick(int winId, float x, float y) {
                // A double tap on the video toggles full screen, the same as the scale button.
                mHandler.post(() -> toggleFullScreen());
            }
        });
        mPlayWin.attachTouchListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback starts on every resume, including the first, after onCreateView has prepared
        // the window.
        play();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with play() in onResume. isPlaying is cleared so that after a return the pause
        // button restarts playback instead of pausing.
        mPlayWin.stopRtspPlayback();
        isPlaying = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the window set up in onCreateView; the PlayWindow object itself stays in the
        // field.
        mPlayWin.uninitPlayWindow();
    }

    private void play() {
        // Without stream info there is nothing to request, so only the hint is shown and the
        // loading view is left as it was.
        if (channelInfo == null || channelInfo.getStreamInfo() == null) {
            mPressedTv.setText("设备不存在");
            mPressedTv.setVisibility(View.VISIBLE);
            return;
        }
        mLoadView.setVisibility(View.VISIBLE);
        mPressedTv.setVisibility(View.GONE);
        ChannelLocalInfo.StreamInfoDTO streamInfo = channelInfo.getStreamInfo();
        // 设备密钥默认为设备序列号
        mPlayWin.playRtspPlayback(channelInfo.getUserToken(), channelInfo.getDeviceId(),
                streamInfo.getChannelId() == null ? 0 : streamInfo.getChannelId(), channelInfo.getDeviceId(),
                streamInfo.getRecordId(), millis(streamInfo.getStartTime()), millis(streamInfo.getEndTime()), 0, "");
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            // A string that does not match yyyy-MM-dd HH:mm:ss becomes 0 instead of an error. A
            // null string makes parse throw NullPointerException, which this catch does not
            // handle.
            return 0;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true tells the host that this back press was used to leave full screen.
        if (isFullScreen) {
            toggleFullScreen();
            return true;
        }
        return false;
    }

    private void toggleFullScreen() {
        isFullScreen = !isFullScreen;
        if (backHandlerInterface != null) {
            // The title is shown when not in full screen and hidden when in it.
            backHandlerInterface.toggleTitle(!isFullScreen);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // && binds tighter than ||, so this branch covers the retry hint, and the pause button
        // before playback has begun; both start a new playback.
        if (id == R.id.record_play_pressed || id == R.id.record_play_pause && !isPlaying) {
            play();
        } else if (id == R.id.record_play_pause) {
            // 播放中暂停，暂停中继续
            if (mPauseBtn.isSelected()) {
                mPlayWin.pausePlay();
            } else {
                mPlayWin.resume();
            }
            // The button flips without checking the SDK result, so its selected state means
            // playing as far as this screen knows.
            mPauseBtn.setSelected(!mPauseBtn.isSelected());
        } else if (id == R.id.record_scale) {
            toggleFullScreen();
        }
    }
}
