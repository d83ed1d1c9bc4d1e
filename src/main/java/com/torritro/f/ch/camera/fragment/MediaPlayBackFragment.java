package com.torritro.f.ch.camera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.camera.model.ChannelLocalInfo;

/**
 * 大华录像回放：显示所选录像的起止时间。本构建没有大华播放 SDK 的播放窗口，开流时报告播放失败，点击提示可重试
 */
public class MediaPlayBackFragment extends MediaPlayFragment implements View.OnClickListener {
    private View mLoadView;
    private TextView mPressedTv;
    private boolean isFullScreen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_record, container, false);
        mLoadView = view.findViewById(R.id.record_play_load);
        mPressedTv = view.findViewById(R.id.record_play_pressed);
        TextView startTimeTv = view.findViewById(R.id.record_startTime);
        TextView endTimeTv = view.findViewById(R.id.record_endTime);
        ChannelLocalInfo.StreamInfoDTO streamInfo = channelInfo == null ? null : channelInfo.getStreamInfo();
        if (streamInfo != null) {
            startTimeTv.setText(streamInfo.getStartTime());
            endTimeTv.setText(streamInfo.getEndTime());
        }
        mPressedTv.setOnClickListener(this);
        view.findViewById(R.id.record_play_pause).setOnClickListener(this);
        view.findViewById(R.id.record_scale).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        play();
    }

    private void play() {
        if (channelInfo == null || channelInfo.getStreamInfo() == null) {
            mPressedTv.setText("设备不存在");
            mPressedTv.setVisibility(View.VISIBLE);
            return;
        }
        mLoadView.setVisibility(View.VISIBLE);
        // 没有播放窗口，开流失败
        mLoadView.setVisibility(View.GONE);
        mPressedTv.setText("播放失败，点击重试");
        mPressedTv.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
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
        if (id == R.id.record_play_pressed || id == R.id.record_play_pause) {
            play();
        } else if (id == R.id.record_scale) {
            toggleFullScreen();
        }
    }
}
