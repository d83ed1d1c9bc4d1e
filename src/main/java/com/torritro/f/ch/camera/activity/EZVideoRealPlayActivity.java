package com.torritro.f.ch.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * 萤石设备实时预览
 */
public class EZVideoRealPlayActivity extends FragmentActivity implements SurfaceHolder.Callback, View.OnClickListener {
    private static final String EXTRA_DEVICE_INFO = "deviceInfo";
    private static final String EXTRA_CAMERA_INFO = "cameraInfo";

    private EZDeviceInfo mDeviceInfo;
    private EZCameraInfo mCameraInfo;
    private EZPlayer mPlayer;
    private View mSoundBtn;
    private boolean isPlayOpenStatus = false;
    private boolean isSoundOpenStatus = false;

    public static void launch(Context context, EZDeviceInfo deviceInfo, EZCameraInfo cameraInfo) {
        Intent intent = new Intent(context, EZVideoRealPlayActivity.class);
        intent.putExtra(EXTRA_DEVICE_INFO, deviceInfo);
        intent.putExtra(EXTRA_CAMERA_INFO, cameraInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_video_real_play_ez);
        mDeviceInfo = (EZDeviceInfo) getIntent().getSerializableExtra(EXTRA_DEVICE_INFO);
        mCameraInfo = (EZCameraInfo) getIntent().getSerializableExtra(EXTRA_CAMERA_INFO);
        NavigationBar nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString(mDeviceInfo == null ? "实时" : mDeviceInfo.getDeviceName());
        if (mDeviceInfo == null || mCameraInfo == null) {
            finish();
            return;
        }
        mPlayer = EZOpenSDK.getInstance().createPlayer(mDeviceInfo.getDeviceSerial(), mCameraInfo.getCameraNo());
        SurfaceView surfaceView = findViewById(R.id.realplay_sv);
        surfaceView.getHolder().addCallback(this);
        mSoundBtn = findViewById(R.id.play_sound_btn);
        mSoundBtn.setOnClickListener(this);
        findViewById(R.id.play_stop_btn).setOnClickListener(this);
        findViewById(R.id.capture_btn).setOnClickListener(this);
        findViewById(R.id.record_btn).setOnClickListener(this);
    }

    private void startRealPlay() {
        if (mPlayer.startRealPlay()) {
            isPlayOpenStatus = true;
        } else {
            isPlayOpenStatus = false;
            Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRealPlay() {
        if (isPlayOpenStatus) {
            mPlayer.stopRealPlay();
        }
        isPlayOpenStatus = false;
        isSoundOpenStatus = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mPlayer.setSurfaceHold(holder);
        startRealPlay();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopRealPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            stopRealPlay();
            mPlayer.release();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.play_stop_btn) {
            if (isPlayOpenStatus) {
                stopRealPlay();
            } else {
                startRealPlay();
            }
            return;
        }
        if (!isPlayOpenStatus) {
            Toast.makeText(this, "视频未播放，无法进行该操作", Toast.LENGTH_SHORT).show();
            return;
        }
        if (id == R.id.play_sound_btn) {
            isSoundOpenStatus = isSoundOpenStatus ? !mPlayer.closeSound() : mPlayer.openSound();
            mSoundBtn.setSelected(isSoundOpenStatus);
        } else if (id == R.id.capture_btn) {
            String path = getExternalFilesDir(null) + "/" + System.currentTimeMillis() + ".jpg";
            Toast.makeText(this, mPlayer.capturePicture(path) == 0 ? "截图成功" : "截图失败", Toast.LENGTH_SHORT).show();
        }
    }
}
