package com.torritro.f.ch.camera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;

/**
 * 大华实时监控。本构建没有大华播放 SDK 的播放窗口，开流时只显示加载并报告播放失败，点击提示可重试
 */
public class MediaPlayOnlineFragment extends MediaPlayFragment implements View.OnClickListener {
    private View mLoadView;
    private TextView mPressedTv;
    private View mSoundBtn;
    private boolean isPlaying = false;
    private boolean isFullScreen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_live, container, false);
        mLoadView = view.findViewById(R.id.live_play_load);
        mPressedTv = view.findViewById(R.id.live_play_pressed);
        mSoundBtn = view.findViewById(R.id.play_sound_btn);
        mPressedTv.setOnClickListener(this);
        view.findViewById(R.id.play_stop_btn).setOnClickListener(this);
        mSoundBtn.setOnClickListener(this);
        view.findViewById(R.id.live_scale).setOnClickListener(this);
        view.findViewById(R.id.capture_btn).setOnClickListener(this);
        view.findViewById(R.id.record_btn).setOnClickListener(this);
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
        stop();
    }

    private void play() {
        if (channelInfo == null || channelInfo.getStreamInfo() == null) {
            mPressedTv.setText("设备不存在");
            mPressedTv.setVisibility(View.VISIBLE);
            return;
        }
        mLoadView.setVisibility(View.VISIBLE);
        mPressedTv.setVisibility(View.GONE);
        // 没有播放窗口，开流失败
        mLoadView.setVisibility(View.GONE);
        isPlaying = false;
        mPressedTv.setText("播放失败，点击重试");
        mPressedTv.setVisibility(View.VISIBLE);
    }

    private void stop() {
        isPlaying = false;
        mLoadView.setVisibility(View.GONE);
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
            backHandlerInterface.toggleTitle(!isFullScreen);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.live_play_pressed) {
            play();
        } else if (id == R.id.play_stop_btn) {
            if (isPlaying) {
                stop();
            } else {
                play();
            }
        } else if (id == R.id.play_sound_btn) {
            mSoundBtn.setSelected(!mSoundBtn.isSelected());
        } else if (id == R.id.live_scale) {
            toggleFullScreen();
        } else if (!isPlaying) {
            Toast.makeText(getContext(), "视频未播放，无法进行该操作", Toast.LENGTH_SHORT).show();
        }
    }
}
