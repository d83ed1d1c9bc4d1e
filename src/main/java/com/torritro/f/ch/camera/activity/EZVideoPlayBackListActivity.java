/*
 * Plays back one camera's recordings, chosen from a list for a day. launch puts the device and
 * camera info in the intent. onCreate builds an EZPlayer for that serial and camera number, hands
 * it the surface once the surface exists, and shows BackPlayFragment, which reports choices
 * through OnBackPlayFileSelected. Each choice stops what is playing, stores the chosen start and
 * stop times, then starts the new file; handleMessage then shows those times or the error.
 * Stopping is the shared step for a new choice, another day, a lost surface and destruction.
 */
package com.torritro.f.ch.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.torritro.f.ch.camera.OnBackPlayFileSelected;
import com.torritro.f.ch.camera.fragment.BackPlayFragment;
import com.torritro.f.ch.databinding.ActivityVideoPlayBackEzBinding;
import com.torritro.f.ch.util.FragmentUtils;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 萤石设备录像回放：按天列出设备录像，点选一段播放
 * The screen is activity_video_play_back_ez (ActivityVideoPlayBackEzBinding); the player answers on
 * mHandler whether the recording plays, and while it plays its start and stop time show on the
 * picture.
 */
public class EZVideoPlayBackListActivity extends FragmentActivity implements OnBackPlayFileSelected, Handler.Callback {
    /**
     * The same keys are written by launch and read in onCreate.
     */
    private static final String EXTRA_DEVICE_INFO = "deviceInfo";
    private static final String EXTRA_CAMERA_INFO = "cameraInfo";

    private ActivityVideoPlayBackEzBinding binding;
    private EZPlayer mPlayer;
    /** The recording asked for: its start and stop time. */
    private Calendar mBegin;
    private Calendar mEnd;

    public static void launch(Context context, EZDeviceInfo deviceInfo, EZCameraInfo cameraInfo) {
        Intent intent = new Intent(context, EZVideoPlayBackListActivity.class);
        intent.putExtra(EXTRA_DEVICE_INFO, deviceInfo);
        intent.putExtra(EXTRA_CAMERA_INFO, cameraInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        binding = ActivityVideoPlayBackEzBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EZDeviceInfo deviceInfo = (EZDeviceInfo) getIntent().getSerializableExtra(EXTRA_DEVICE_INFO);
        EZCameraInfo cameraInfo = (EZCameraInfo) getIntent().getSerializableExtra(EXTRA_CAMERA_INFO);
        // Finishing here leaves mPlayer null, which onDestroy checks.
        if (deviceInfo == null || cameraInfo == null) {
            finish();
            return;
        }
        mPlayer = EZOpenSDK.getInstance().createPlayer(deviceInfo.getDeviceSerial(), cameraInfo.getCameraNo());
        // Player messages go to handleMessage on the main thread, where views can be changed.
        mPlayer.setHandler(new Handler(Looper.getMainLooper(), this));
        binding.playbackSv1.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The holder is given to the player only once the surface exists.
                mPlayer.setSurfaceHold(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Playback cannot go on without its surface, so it stops and the times are hidden.
                stopPlayback();
            }
        });
        FragmentUtils.showFragment(getSupportFragmentManager(),
                BackPlayFragment.newInstance(deviceInfo.getDeviceSerial(), cameraInfo.getCameraNo(), 0),
                binding.ezTabContentFrame.getId());
    }

    private void stopPlayback() {
        mPlayer.stopPlayback();
        showPlayResult(false);
    }

    /**
     * false only hides the two times; true first fills them from mBegin and mEnd.
     */
    private void showPlayResult(boolean started) {
        if (started) {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            // mBegin and mEnd are set before each startPlayback, so they are present when the
            // success message arrives.
            binding.beginTimeTv.setText(timeFormat.format(mBegin.getTime()));
            binding.endTimeTv.setText(timeFormat.format(mEnd.getTime()));
        }
        binding.beginTimeTv.setVisibility(started ? View.VISIBLE : View.GONE);
        binding.endTimeTv.setVisibility(started ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EZConstants.EZPlaybackConstants.MSG_REMOTEPLAYBACK_PLAY_SUCCUSS:
                binding.errorInfoTv.setText("");
                showPlayResult(true);
                return true;
            case EZConstants.EZPlaybackConstants.MSG_REMOTEPLAYBACK_PLAY_FAIL:
                // The failure message carries an ErrorInfo in obj.
                binding.errorInfoTv.setText("播放失败：" + ((ErrorInfo) msg.obj).description);
                showPlayResult(false);
                return true;
            default:
                // Returning false lets other messages reach the Handler's own handleMessage.
                return false;
        }
    }

    @Override
    public void onLocalBackFileSelected(List<EZDeviceRecordFile> records, EZDeviceRecordFile seclectFile) {
        // Stopping first ends the previous file and hides its times before the new ones are
        // stored.
        stopPlayback();
        mBegin = seclectFile.getStartTime();
        mEnd = seclectFile.getStopTime();
        mPlayer.startPlayback(seclectFile);
    }

    @Override
    public void onCloudBackFileSelected(List<EZCloudRecordFile> records, EZCloudRecordFile seclectFile) {
        // Cloud files take the same steps as device files.
        stopPlayback();
        mBegin = seclectFile.getStartTime();
        mEnd = seclectFile.getStopTime();
        mPlayer.startPlayback(seclectFile);
    }

    @Override
    public void onSelectOtherDay() {
        // Changing the day stops playback, so no file from the old list keeps playing.
        stopPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPlayer is null when onCreate finished early for missing extras.
        if (mPlayer != null) {
            stopPlayback();
            mPlayer.release();
        }
    }
}
