package com.torritro.f.ch.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.torritro.f.ch.R;
import com.torritro.f.ch.camera.OnBackPlayFileSelected;
import com.torritro.f.ch.camera.fragment.BackPlayFragment;
import com.torritro.f.ch.util.FragmentUtils;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.List;

/**
 * 萤石设备录像回放：按天列出设备录像，点选一段播放
 */
public class EZVideoPlayBackListActivity extends FragmentActivity implements OnBackPlayFileSelected {
    private static final String EXTRA_DEVICE_INFO = "deviceInfo";
    private static final String EXTRA_CAMERA_INFO = "cameraInfo";

    private EZPlayer mPlayer;
    private TextView mErrorInfoTv;
    private boolean isPlayOpenStatus = false;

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
        setContentView(R.layout.activity_video_play_back_ez);
        EZDeviceInfo deviceInfo = (EZDeviceInfo) getIntent().getSerializableExtra(EXTRA_DEVICE_INFO);
        EZCameraInfo cameraInfo = (EZCameraInfo) getIntent().getSerializableExtra(EXTRA_CAMERA_INFO);
        if (deviceInfo == null || cameraInfo == null) {
            finish();
            return;
        }
        mErrorInfoTv = findViewById(R.id.error_info_tv);
        mPlayer = EZOpenSDK.getInstance().createPlayer(deviceInfo.getDeviceSerial(), cameraInfo.getCameraNo());
        SurfaceView surfaceView = findViewById(R.id.playback_sv1);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mPlayer.setSurfaceHold(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                stopPlayback();
            }
        });
        FragmentUtils.showFragment(getSupportFragmentManager(),
                BackPlayFragment.newInstance(deviceInfo.getDeviceSerial(), cameraInfo.getCameraNo(), 0),
                R.id.ez_tab_content_frame);
    }

    private void stopPlayback() {
        if (isPlayOpenStatus) {
            mPlayer.stopPlayback();
        }
        isPlayOpenStatus = false;
    }

    private void showPlayResult(boolean started) {
        isPlayOpenStatus = started;
        mErrorInfoTv.setText(started ? "" : "播放失败");
    }

    @Override
    public void onLocalBackFileSelected(List<EZDeviceRecordFile> records, EZDeviceRecordFile seclectFile) {
        stopPlayback();
        showPlayResult(mPlayer.startPlayback(seclectFile));
    }

    @Override
    public void onCloudBackFileSelected(List<EZCloudRecordFile> records, EZCloudRecordFile seclectFile) {
        stopPlayback();
        showPlayResult(mPlayer.startPlayback(seclectFile));
    }

    @Override
    public void onSelectOtherDay() {
        stopPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            stopPlayback();
            mPlayer.release();
        }
    }
}
