/*
 * Plays one camera live and drives its controls. launch passes the device and camera info.
 * onCreate makes the player, routes both its messages and a record timer through one main-thread
 * handler, and wires up the control bar, the zoom layout and the PTZ buttons. Play starts when the
 * surface is created or play is pressed. Only the success message marks the stream as playing,
 * which opens sound, switches the screen and allows rotation by sensor. Sound, capture and
 * recording need that state; stopping the stream closes any recording first, and onDestroy stops,
 * releases the player and clears the handler.
 */
package com.torritro.f.ch.camera.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torritro.f.ch.R;
import com.torritro.f.ch.camera.zoomlayout.ZoomOnDoubleTapListener;
import com.torritro.f.ch.databinding.ActivityVideoRealPlayEzBinding;
import com.torritro.f.ch.util.RxUtils;
import com.torritro.f.ch.util.ScreenOrientationHelper;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * 萤石设备实时预览
 * Plays one channel live on the activity_video_real_play_ez screen. The player reports to
 * mHandler whether the stream plays; while it plays, the control bar opens sound, captures a picture
 * and records (indicator realplay_record_ly), the picture zooms and shows its stream and decode
 * type, and the PTZ panel (play_ptz_rl, shown or hidden by a tap on the picture) turns the camera.
 */
public class EZVideoRealPlayActivity extends FragmentActivity implements SurfaceHolder.Callback, View.OnClickListener, Handler.Callback {
    /**
     * The same keys are written by launch and read in onCreate.
     */
    private static final String EXTRA_DEVICE_INFO = "deviceInfo";
    private static final String EXTRA_CAMERA_INFO = "cameraInfo";

    private ActivityVideoRealPlayEzBinding binding;
    private EZDeviceInfo mDeviceInfo;
    private EZCameraInfo mCameraInfo;
    private EZPlayer mPlayer;
    private Handler mHandler;
    private RxPermissions mRxPermissions;
    private ScreenOrientationHelper mScreenOrientationHelper;
    /**
     * Set only by the success message and cleared by stopRealPlay or a failure; control actions,
     * PTZ taps and recording depend on it.
     */
    private boolean isPlayOpenStatus = false;
    /**
     * Holds the result of the last openSound or closeSound call, and decides the sound icon.
     */
    private boolean isSoundOpenStatus = false;
    /**
     * True from a started local record until stopVideoRecord; stopping play or leaving the
     * foreground ends it.
     */
    private boolean isRecordOpenStatus = false;
    //录像中时间
    private int mRecordSecond = 0;
    /**
     * Reposts itself on mHandler each second until stopVideoRecord removes it. Each tick adds one
     * second and redraws, so after 75 ticks the text reads 01:15.
     */
    private final Runnable mRecordTimer = new Runnable() {
        @Override
        public void run() {
            mRecordSecond++;
            updateRecordTime();
            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * PTZ pad: press starts the move (with the direction's or zoom button's highlight), release
     * stops it.
     */
    private final View.OnTouchListener mPtzTouchListener = (view, event) -> {
        int action = event.getAction();
        // Moves and other actions are consumed without a command, so dragging a finger over the
        // pad sends nothing more.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        boolean down = action == MotionEvent.ACTION_DOWN;
        EZConstants.EZPTZCommand command;
        // The pad's plain background is the default: a direction restores it on release, and the
        // zoom buttons keep it.
        int bkId = R.mipmap.ptz_bg;
        switch (view.getId()) {
            case R.id.ptz_top_btn:
                command = EZConstants.EZPTZCommand.EZPTZCommandUp;
                bkId = down ? R.mipmap.ptz_up_sel : bkId;
                break;
            case R.id.ptz_bottom_btn:
                command = EZConstants.EZPTZCommand.EZPTZCommandDown;
                bkId = down ? R.mipmap.ptz_bottom_sel : bkId;
                break;
            case R.id.ptz_left_btn:
                command = EZConstants.EZPTZCommand.EZPTZCommandLeft;
                bkId = down ? R.mipmap.ptz_left_sel : bkId;
                break;
            case R.id.ptz_right_btn:
                command = EZConstants.EZPTZCommand.EZPTZCommandRight;
                bkId = down ? R.mipmap.ptz_right_sel : bkId;
                break;
            case R.id.btnBigger:
                command = EZConstants.EZPTZCommand.EZPTZCommandZoomIn;
                // The zoom buttons highlight themselves instead of the pad.
                view.setBackgroundResource(down ? R.drawable.menu_seleted_shape : R.drawable.menu_normal_shape);
                break;
            case R.id.btnSmaller:
                command = EZConstants.EZPTZCommand.EZPTZCommandZoomOut;
                view.setBackgroundResource(down ? R.drawable.menu_seleted_shape : R.drawable.menu_normal_shape);
                break;
            default:
                // Touches on any other view are consumed and send nothing.
                return true;
        }
        binding.playPtzRl.findViewById(R.id.ptz_control_ly).setBackgroundResource(bkId);
        // Down starts a move, and up or cancel stops it, so a gesture taken away by a parent view
        // still stops the camera.
        controlPTZ(command, down ? EZConstants.EZPTZAction.EZPTZActionSTART : EZConstants.EZPTZAction.EZPTZActionSTOP);
        // Returning true on down is what lets the up event reach this listener.
        return true;
    };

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
        binding = ActivityVideoRealPlayEzBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mDeviceInfo = (EZDeviceInfo) getIntent().getSerializableExtra(EXTRA_DEVICE_INFO);
        mCameraInfo = (EZCameraInfo) getIntent().getSerializableExtra(EXTRA_CAMERA_INFO);
        // The title is set before the null check, with fallback text when no device info came.
        binding.navBar.setTitleString(mDeviceInfo == null ? "实时" : mDeviceInfo.getDeviceName());
        // Finishing here leaves mHandler, mPlayer and mScreenOrientationHelper null, which
        // onStart, onStop and onDestroy check.
        if (mDeviceInfo == null || mCameraInfo == null) {
            finish();
            return;
        }
        // One handler serves both the player's messages and mRecordTimer, so clearing it in
        // onDestroy stops both.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mRxPermissions = new RxPermissions(this);
        mScreenOrientationHelper = new ScreenOrientationHelper(this, binding.playControlBar.fullscreenButton);
        mPlayer = EZOpenSDK.getInstance().createPlayer(mDeviceInfo.getDeviceSerial(), mCameraInfo.getCameraNo());
        mPlayer.setHandler(mHandler);
        // Play begins from surfaceCreated, so nothing is started here.
        binding.realplaySv.getHolder().addCallback(this);
        binding.tvStreamType.setText(levelName(mCameraInfo.getVideoLevel()));
        binding.coverImage.setOnClickListener(this);
        binding.playControlBar.playStopBtn.setOnClickListener(this);
        binding.playControlBar.playSoundBtn.setOnClickListener(this);
        binding.playControlBar.captureBtn.setOnClickListener(this);
        binding.playControlBar.recordBtn.setOnClickListener(this);
        // Zoom stays off until showPlaying turns it on with the stream.
        binding.zoomLayout.setAllowZoom(false);
        binding.zoomLayout.addOnDoubleTapListener(new ZoomOnDoubleTapListener(true));
        binding.zoomLayout.addOnTapListener((view, info) -> {
            // A tap on the picture toggles the PTZ panel only while playing, and only on a device
            // that supports PTZ.
            if (isPlayOpenStatus && mDeviceInfo.isSupportPTZ()) {
                binding.playPtzRl.setVisibility(binding.playPtzRl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            return true;
        });
        // All six PTZ buttons share one touch listener, which tells them apart by id.
        for (int id : new int[]{R.id.ptz_top_btn, R.id.ptz_bottom_btn, R.id.ptz_left_btn, R.id.ptz_right_btn, R.id.btnBigger, R.id.btnSmaller}) {
            binding.playPtzRl.findViewById(id).setOnTouchListener(mPtzTouchListener);
        }
        // Closing only hides the panel; a later tap on the picture shows it again.
        binding.playPtzRl.findViewById(R.id.ptz_close_btn).setOnClickListener(v -> binding.playPtzRl.setVisibility(View.GONE));
    }

    private String levelName(EZConstants.EZVideoLevel level) {
        // Any level not listed, fluent included, shows the fluent text.
        switch (level) {
            case VIDEO_LEVEL_BALANCED:
                return getString(R.string.video_level_balanced);
            case VIDEO_LEVEL_HD:
                return getString(R.string.video_level_hd);
            case VIDEO_LEVEL_SUPERCLEAR:
                return getString(R.string.video_level_superclear);
            default:
                return getString(R.string.video_level_fluent);
        }
    }

    /**
     * The player answers on mHandler: MSG_REALPLAY_PLAY_SUCCESS or MSG_REALPLAY_PLAY_FAIL.
     */
    private void startRealPlay() {
        // No flag changes here; isPlayOpenStatus waits for the success message.
        mPlayer.startRealPlay();
    }

    private void stopRealPlay() {
        // The recording is closed before the stream it reads from stops.
        if (isRecordOpenStatus) {
            stopVideoRecord();
        }
        mPlayer.stopRealPlay();
        isPlayOpenStatus = false;
        // Sound is cleared so that showPlaying draws the sound-off icon.
        isSoundOpenStatus = false;
        showPlaying(false);
    }

    /** The screen while the stream plays, or while it does not. */
    private void showPlaying(boolean playing) {
        binding.coverImage.setVisibility(playing ? View.GONE : View.VISIBLE);
        binding.vgPlayInfo.setVisibility(playing ? View.VISIBLE : View.GONE);
        // The PTZ panel opens by itself with the stream on devices that support it.
        binding.playPtzRl.setVisibility(playing && mDeviceInfo.isSupportPTZ() ? View.VISIBLE : View.GONE);
        binding.playControlBar.playStopBtn.setImageResource(playing ? R.drawable.player_stop_selector : R.drawable.player_play_selector);
        // The sound icon comes from isSoundOpenStatus, not from playing, so callers set that flag
        // first.
        binding.playControlBar.playSoundBtn.setImageResource(isSoundOpenStatus ? R.drawable.play_control_sound_selector : R.drawable.play_control_sound_off_selector);
        binding.zoomLayout.setAllowZoom(playing);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS:
                isPlayOpenStatus = true;
                // sound opens with the picture
                isSoundOpenStatus = mPlayer.openSound();
                showPlaying(true);
                // Rotation by sensor is allowed only once a stream has played.
                mScreenOrientationHelper.enableSensorOrientation();
                return true;
            case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
                isPlayOpenStatus = false;
                showPlaying(false);
                // The failure message carries an ErrorInfo in obj.
                Toast.makeText(this, "播放失败：" + ((ErrorInfo) msg.obj).description, Toast.LENGTH_SHORT).show();
                return true;
            default:
                // Returning false passes other messages on to the Handler's own handling.
                return false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mPlayer.setSurfaceHold(holder);
        // Play restarts each time the surface is created, and stops when the surface is destroyed.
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
    public void onStart() {
        super.onStart();
        if (mScreenOrientationHelper != null) {
            // The helper hears of start and stop only when onCreate got far enough to create it.
            mScreenOrientationHelper.postOnStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // a recording ends when the screen leaves the foreground, so its file is closed
        if (isRecordOpenStatus) {
            stopVideoRecord();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mScreenOrientationHelper != null) {
            mScreenOrientationHelper.postOnStop();
        }
    }

    @Override
    public void onDestroy() {
        // stopRealPlay closes any recording first. The player is then released, and pending timer
        // ticks and messages are dropped so none runs after destruction.
        super.onDestroy();
        if (mPlayer != null) {
            stopRealPlay();
            mPlayer.release();
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.play_stop_btn) {
            // Play and stop toggle on isPlayOpenStatus.
            if (isPlayOpenStatus) {
                stopRealPlay();
            } else {
                startRealPlay();
            }
            return;
        }
        if (id == R.id.coverImage) {
            startRealPlay();
            return;
        }
        // Stopping a recording is checked before the playing check, so it works whatever the
        // stream state.
        if (id == R.id.record_btn && isRecordOpenStatus) {
            stopVideoRecord();
            return;
        }
        // Sound, capture and starting a recording all need a playing stream.
        if (!isPlayOpenStatus) {
            Toast.makeText(this, "视频未播放，无法进行该操作", Toast.LENGTH_SHORT).show();
            return;
        }
        if (id == R.id.play_sound_btn) {
            // closeSound returning true means sound is now off, so the flag becomes its negation.
            // openSound's result becomes the flag directly. A failed call of either kind leaves
            // the earlier state.
            isSoundOpenStatus = isSoundOpenStatus ? !mPlayer.closeSound() : mPlayer.openSound();
            binding.playControlBar.playSoundBtn.setImageResource(isSoundOpenStatus ? R.drawable.play_control_sound_selector : R.drawable.play_control_sound_off_selector);
            Toast.makeText(this, isSoundOpenStatus ? "声音已开启" : "声音已关闭", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.capture_btn) {
            String path = mediaFile("jpg");
            // A return of 0 counts as saved; any other value shows failure.
            if (mPlayer.capturePicture(path) == 0) {
                Toast.makeText(this, "保存成功，图片地址：" + path, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "截图失败", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.record_btn) {
            // Each press asks again; a refusal shows where to turn on storage access.
            mRxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                if (permission.granted) {
                    startVideoRecord();
                } else {
                    Toast.makeText(this, "录制开启失败，请前往APP应用设置中打开存储权限", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /** A new file in DCIM/Camera, named as the Hikvision player names its own. */
    private static String mediaFile(String extension) {
        // Names carry the time to the second, formatted in the default locale, as ez_ then
        // yyyyMMddHHmmss then the extension.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/"
                + String.format("ez_%s.%s", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), extension);
    }

    private void startVideoRecord() {
        // the grant arrives later, when play and record state may have changed
        if (!isPlayOpenStatus || isRecordOpenStatus) {
            return;
        }
        String recordFile = mediaFile("mp4");
        // The download callback is set before the record starts; it toasts the path on success and
        // a failure text on error.
        mPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
            @Override
            public void onSuccess(String filepath) {
                Toast.makeText(EZVideoRealPlayActivity.this, "录制成功，文件地址：" + filepath, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(EZOpenSDKListener.EZStreamDownloadError code) {
                Toast.makeText(EZVideoRealPlayActivity.this, "录制失败", Toast.LENGTH_SHORT).show();
            }
        });
        // If the player refuses, no state changes and the button keeps its idle look.
        if (!mPlayer.startLocalRecordWithFile(recordFile)) {
            Toast.makeText(this, "录制失败", Toast.LENGTH_SHORT).show();
            return;
        }
        isRecordOpenStatus = true;
        binding.playControlBar.recordBtn.setBackgroundResource(R.mipmap.ic_record_ing);
        // Counting restarts at 0 and 00:00 shows at once; the first tick comes a second later.
        mRecordSecond = 0;
        updateRecordTime();
        binding.realplayRecordLy.setVisibility(View.VISIBLE);
        mHandler.postDelayed(mRecordTimer, 1000);
    }

    private void stopVideoRecord() {
        // The timer is removed first so no tick redraws after the indicator is hidden.
        mHandler.removeCallbacks(mRecordTimer);
        isRecordOpenStatus = false;
        binding.realplayRecordLy.setVisibility(View.GONE);
        binding.playControlBar.recordBtn.setBackgroundResource(R.mipmap.ic_record_un);
        mPlayer.stopLocalRecord();
    }

    /**
     * The indicator blinks once a second beside the minutes and seconds recorded.
     */
    private void updateRecordTime() {
        // Even counts show the dot and odd counts hide it, keeping its place in the layout.
        binding.realplayRecordIv.setVisibility(mRecordSecond % 2 == 0 ? View.VISIBLE : View.INVISIBLE);
        // Hours are dropped: 3725 seconds gives 3725 % 3600 = 125, 125 / 60 = 2 and 3725 % 60 = 5,
        // shown as 02:05.
        binding.realplayRecordTv.setText(String.format("%02d:%02d", mRecordSecond % 3600 / 60, mRecordSecond % 60));
    }

    /**
     * The SDK answers on the network, so the command goes from a worker thread; a refusal is shown.
     */
    private void controlPTZ(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action) {
        // The SDK's boolean answer is emitted once and then ignored by the subscriber; only a
        // thrown error shows, as its message in a toast.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            emitter.onNext(EZOpenSDK.getInstance().controlPTZ(mDeviceInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), command, action, 2));
            emitter.onComplete();
        }).compose(RxUtils.io2Main()).subscribe(result -> {
        }, throwable -> Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show());
    }
}
