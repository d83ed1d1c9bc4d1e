/*
 * Plays the live stream of one device channel, whose serial and channel number come from
 * VideoConfig, onto a SurfaceView, and adds sound, quality, local recording, still capture, voice
 * talk and pan/tilt/zoom controls. The first surfaceCreated fetches the device info, which sets
 * the talk ability, PTZ support and the channel's quality list, then calls startPlay. startPlay
 * builds a fresh render player and talk player each time, and the real-play listener sets the
 * isPlayOpenStatus and isSoundOpenStatus flags that gate most controls. stopPlay also ends an
 * active talk and recording, and a recreated surface restarts playback if it was playing when
 * destroyed. The capture, PTZ and half-duplex talk popups are rebuilt on each show and nulled on
 * hide. RecordButtonClickListener reaches the recording and permission state through the static
 * accessors at the end.
 */
package com.torritro.f.ch.camera.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.camera.video.widget.TalkView;
import com.github.chrisbanes.photoview.PhotoView;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.ptz.PTZAction;
import com.hikvision.cloud.sdk.core.ptz.PTZCommand;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.camera.zoomlayout.ZoomLayout;
import com.torritro.f.ch.camera.zoomlayout.ZoomOnDoubleTapListener;
import com.torritro.f.ch.databinding.ActivityVideoRealPlayHikvisionBinding;
import com.torritro.f.ch.util.DisplayUtils;
import com.torritro.f.ch.util.RxUtils;
import com.torritro.f.ch.util.ScreenOrientationHelper;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.widget.CheckTextButton;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import androidx.databinding.DataBindingUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.VideoConfig;

/**
 * Handles clicks for the lower control panel buttons, which initListeners registers with this; the
 * overlay play, sound, capture and record buttons use their own listeners.
 */
public class HikVisionVideoRealPlayActivity extends BaseActivity implements View.OnClickListener {
    private NavigationBar nav_bar;
    private ImageView capture_btn;
    private ImageView record_btn;
    private LinearLayout mRealPlayRecordLy = null;//录像布局
    private ImageView mRealPlayRecordIv = null;//录像指示灯
    private TextView mRealPlayRecordTv = null;//录像时间
    /**
     * Created in initData and shared by the record, talk and record-button paths to ask for
     * storage or microphone access at the moment each feature is used.
     */
    private RxPermissions mRxPermissions;
    /**
     * Built in initView around the fullscreen button; onStart turns sensor rotation off through it
     * and onRealPlaySuccess turns it on, so sensor rotation waits until video is showing, and
     * onConfigurationChanged reads its portrait flag to pick the layout.
     */
    private ScreenOrientationHelper mScreenOrientationHelper = null;
    private SurfaceView mSurfaceView;
    /**
     * Kept so the device-info observer can dispose its own subscription in onError and onComplete.
     */
    private Disposable mPlayerDeviceInfoDisposable;
    /**
     * Same pattern for the quality-switch subscription made in setVideoLevel.
     */
    private Disposable mPlayerLevelSettingDisposable;
    /**
     * Each popup field is null whenever its popup is hidden: the hide methods dismiss and clear
     * it, and each show method calls hide first, so every show inflates a fresh view.
     */
    private PopupWindow mCapturePicPopupWindow;
    private PopupWindow mPtzPopupWindow;
    private PopupWindow mHalfVideoTlakPopupWindow;
    private String mDeviceSerial;
    private EZDeviceInfo mDeviceInfo;
    private int mChannelNo;
    private Button mPlayStartBtn, mPlayStopBtn;
    private Button mSoundStartBtn, mSoundStopBtn;
    private Button mVideoLevelFlunetBtn, mVideoLevelBalancedBtn, mVideoLevelHDBtn, mVideoLevelSuperBtn;
    private Button mRecordStartBtn, mRecordStopBtn;
    private Button mTalkStartBtn, mTalkStopBtn;
    private Button mCapturePictureBtn;
    private Button mPtzBtn;
    /**
     * Renders the stream to the surface and also serves sound, quality, capture and local
     * recording; startPlay releases and replaces it on every start.
     */
    private CloudVideoPlayer mRealPlayer;
    /**
     * A second player for the same serial and channel, used only for voice talk and recreated
     * together with mRealPlayer in startPlay.
     */
    private CloudVideoPlayer mTalkPlayer;
    /**
     * Built once in initView and shown by onRealPlayFailed for two specific error codes; its OK
     * button stores the typed code and restarts playback with it.
     */
    private AlertDialog mVerifyCodeAlertDialog;
    /**
     * Set true once the user confirms a verification code and never reset, so every later
     * startPlay(isEncry) passes VideoConfig.verifyCode to both players.
     */
    private boolean isEncry = false;
    /**
     * Large play button over the video: hidden while a start is pending or playing, and shown
     * again by onStopRealPlaySuccess.
     */
    private RelativeLayout mPlayerPlayLargeBtn;
    private RelativeLayout mPlayerAreaRl;
    /**
     * Image view inside the capture popup; it is replaced whenever the popup is rebuilt.
     */
    private PhotoView mCaptureImgIv;
    private ScrollView mPlayerControlArea;
    private LinearLayout mPlayerControlLl;
    private ImageView mPlayerStopBtn;
    private ImageView mPlayerSoundBtn;
    private CheckTextButton mPlayerFullScreenBtn;
    /**
     * True after onRealPlaySuccess and false after a stop or failure callback; the overlay stop
     * button also flips it directly. Most actions check it before touching the player.
     */
    private boolean isPlayOpenStatus;
    /**
     * True while the live player's sound is open; set by the panel and overlay sound buttons and
     * by a successful openSound in onRealPlaySuccess, and muted and restored around voice talk.
     */
    private boolean isSoundOpenStatus;
    /**
     * True between onStartVoiceTalkSuccess and onStopVoiceTalkSuccess; stopPlay reads it to end
     * talk along with the video.
     */
    private boolean isTalkOpenStatus;
    /**
     * Filled from the device info; until then it is false and the PTZ button only shows the
     * unsupported toast.
     */
    private boolean isSupportPTZ;
    private LinearLayout mPtzControlLy;
    /**
     * Holds the video; zooming is switched off in initView and stopPlay and switched on in
     * onRealPlaySuccess.
     */
    private ZoomLayout mZoomLayout;
    /**
     * Shown from startPlay until the success or failure callback hides it.
     */
    private ProgressBar mProgressBar;
    // 清晰度控制
    private TextView mVideoLevelStatusTv;
    /**
     * Starts at the fluent level and is replaced by the channel's level from the device info and
     * by each successful switch; setVideoLevel compares against it to refuse repeats.
     */
    private int mCurrentlevelQuality = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel();
    /**
     * Null until device info is loaded for the matching channel, and containVideoLevel treats null
     * as unsupported, so the four quality buttons refuse every level until then.
     */
    private ArrayList<EZVideoQualityInfo> mVideoQualityList;
    private TextView mPlayStatusTv;
    private TextView mSoundStatusTv;
    private TextView mRecordStatusTv;
    private TextView mTalkStatusTv;
    // 判断是否是第一次surfaceCreate调用
    private boolean isHolderFirstCreated = true;
    // surfaceDestroyed时是否正在播放
    private boolean isOldPlaying;
    // 对讲模式
    private EZConstants.EZTalkbackCapability mTalkAbility;
    /**
     * Push-to-talk callbacks for the TalkView inside the half-duplex popup: pressing starts a talk
     * session on mTalkPlayer, releasing stops it, and close hides the popup.
     */
    private TalkView.HalfTalkListener onHalfTalkTouchListener = new TalkView.HalfTalkListener() {
        @Override
        public void close() {
            hideHalfVideoTalkPopupWindow();
        }

        @Override
        public void onDown() {//开启对讲
            mTalkPlayer.setOnVoicTalkListener(onVoiceTalkListener);
            mTalkPlayer.startVoiceTalk();
        }

        @Override
        public void onUp() {
            mTalkPlayer.stopVoiceTalk();
            // Clears the talk status that onStartVoiceTalkSuccess sets to true for half-duplex
            // devices; the label is reset here directly as well as in the stop callback.
            mTalkPlayer.setVoiceTalkStatus(false);
            mTalkStatusTv.setText("关闭");
        }
    };
    /**
     * Zoom buttons send START with the command on press and STOP with the same command on release
     * or cancel. Other actions, such as MOVE, send nothing. Returning true consumes DOWN, and
     * Android then keeps sending this view the rest of the gesture, including UP.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            PTZCommand command = null;
            PTZAction action = null;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Highlights the pressed zoom button; the release branch restores the normal
                // shape.
                view.setBackgroundResource(R.drawable.menu_seleted_shape);
                switch (view.getId()) {
                    case R.id.btnBigger:
                        command = PTZCommand.ZOOMIN;
                        break;
                    case R.id.btnSmaller:
                        command = PTZCommand.ZOOMOUT;
                        break;
                }
                action = PTZAction.START;
            } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                view.setBackgroundResource(R.drawable.menu_normal_shape);
                switch (view.getId()) {
                    case R.id.btnBigger:
                        command = PTZCommand.ZOOMIN;
                        break;
                    case R.id.btnSmaller:
                        command = PTZCommand.ZOOMOUT;
                        break;
                }
                action = PTZAction.STOP;
            }
            // Only DOWN, UP and CANCEL reach the device. A view that is neither zoom button leaves
            // command null, and invokePTZControl then returns early.
            if (action != null) {
                invokePTZControl(command, action);
            }
            return true;
        }
    };
    /**
     * Direction buttons in the PTZ popup. Press starts movement and shows the matching highlight
     * on ptz_control_ly. Release or cancel stops the same direction and puts back the neutral
     * ptz_bg image.
     */
    private View.OnTouchListener cloudTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            PTZCommand command = null;
            PTZAction actionType = null;
            int bkId = -1;
            if (action == MotionEvent.ACTION_DOWN) {
                actionType = PTZAction.START;
                switch (view.getId()) {
                    case R.id.ptz_top_btn:
                        command = PTZCommand.UP;
                        bkId = R.mipmap.ptz_up_sel;
                        break;
                    case R.id.ptz_bottom_btn:
                        command = PTZCommand.DOWN;
                        bkId = R.mipmap.ptz_bottom_sel;
                        break;
                    case R.id.ptz_left_btn:
                        command = PTZCommand.LEFT;
                        bkId = R.mipmap.ptz_left_sel;
                        break;
                    case R.id.ptz_right_btn:
                        command = PTZCommand.RIGHT;
                        bkId = R.mipmap.ptz_right_sel;
                        break;
                }
            } else if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) {
                actionType = PTZAction.STOP;
                bkId = R.mipmap.ptz_bg;
                switch (view.getId()) {
                    case R.id.ptz_top_btn:
                        command = PTZCommand.UP;
                        break;
                    case R.id.ptz_bottom_btn:
                        command = PTZCommand.DOWN;
                        break;
                    case R.id.ptz_left_btn:
                        command = PTZCommand.LEFT;
                        break;
                    case R.id.ptz_right_btn:
                        command = PTZCommand.RIGHT;
                        break;
                }
            }
            // Swaps the pad highlight before sending the request, so the picture follows the
            // finger whatever the request's outcome.
            if (actionType != null) {
                mPtzControlLy.setBackgroundResource(bkId);
                invokePTZControl(command, actionType);
            }
            return true;
        }
    };

    /**
     * Decodes the image at a file path for the capture popup; a missing file prints the stack
     * trace and yields null, and BitmapFactory also yields null for data it cannot decode, which
     * setImageBitmap then shows as an empty view.
     */
    public static Bitmap getLocalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * In landscape, back switches to portrait through the orientation helper instead of closing
     * the screen; a second back press in portrait then leaves.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mScreenOrientationHelper.portrait();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Lays the screen out for the new orientation, chosen by the helper's portrait flag rather
     * than by newConfig. Portrait gives the player area a fixed height with the control panel and
     * navigation bar visible; landscape stretches the player over the whole screen and hides both,
     * plus the system navigation keys.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mScreenOrientationHelper.getmPortraitOrLandscape()) {
            //切换到竖屏播放
            // 取消全屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            // 清除全屏标识状态位
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            ViewGroup.LayoutParams params = mPlayerAreaRl.getLayoutParams();
            // This portrait height matters beyond the layout: showPtzPopupWindow and
            // showHalfVideoTalkPopupWindow size themselves from the player area's height.
            params.height = DisplayUtils.dp2px(HikVisionVideoRealPlayActivity.this, 300.0F);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 显示控制区域
            mPlayerControlArea.setVisibility(View.VISIBLE);
            // 显示导航栏
            nav_bar.findViewById(R.id.root).setVisibility(View.VISIBLE);
            DisplayUtils.showNavKey(HikVisionVideoRealPlayActivity.this, 0);
        } else {
            //切换到横屏播放
            // 添加全屏标识
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 清除非全屏标识状态位
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            ViewGroup.LayoutParams params = mPlayerAreaRl.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 隐藏控制区域
            mPlayerControlArea.setVisibility(View.GONE);
            // 隐藏导航栏
            nav_bar.findViewById(R.id.root).setVisibility(View.GONE);
            DisplayUtils.hideNavKey(HikVisionVideoRealPlayActivity.this);
        }
    }

    /**
     * Sets the data-bound layout and runs initView, which also loads data, registers the surface
     * callback and wires listeners, in that order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideoRealPlayHikvisionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_real_play_hikvision);
        initView();
    }

    /**
     * Stops playback if it is running, then releases both players and dismisses the PTZ and
     * half-duplex talk popups if they are showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isPlayOpenStatus) {
            stopPlay();
        }
        if (this.mRealPlayer != null) {
            this.mRealPlayer.release();
        }
        if (this.mTalkPlayer != null) {
            this.mTalkPlayer.release();
        }
        if ((mPtzPopupWindow != null) && (mPtzPopupWindow.isShowing())) {
            mPtzPopupWindow.dismiss();
        }
        if ((mHalfVideoTlakPopupWindow != null) && (mHalfVideoTlakPopupWindow.isShowing())) {
            mHalfVideoTlakPopupWindow.dismiss();
        }
    }

    /**
     * Ends any recording when the screen loses the foreground so the local file and the timer
     * stop; playback is stopped by surfaceDestroyed when the surface goes away.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isRecordOpenStatus) {
            stopVideoRecord();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on every start, so after returning to the screen sensor rotation stays off until
     * onRealPlaySuccess enables it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        mScreenOrientationHelper.postOnStart();
        mScreenOrientationHelper.disableSensorOrientation();
    }

    @Override
    public void onStop() {
        super.onStop();
        mScreenOrientationHelper.postOnStop();
    }

    /**
     * Dispatches the lower panel buttons by id. Start, stop, sound and quality check the current
     * state first and toast instead of repeating an action; record and talk also require playback
     * and ask for a permission before acting.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.realplay_id_play_start_btn://开启预览
                if (!isPlayOpenStatus) {
                    // The toast reports the request, not its result; success or failure arrives
                    // later through the real-play listener.
                    startPlay(isEncry);
                    showToast("开始预览");
                } else {
                    showToast("预览已开启，请勿重复操作");
                }
                break;
            case R.id.realplay_id_play_stop_btn://停止预览
                if (isPlayOpenStatus) {
                    stopPlay();
                    showToast(" 停止预览");
                } else {
                    showToast("预览已关闭，请勿重复操作");
                }
                break;
            case R.id.realplay_id_sound_start_btn://开启声音
                if (!isSoundOpenStatus) {
                    // The null check covers a press before the first startPlay has created a
                    // player.
                    if ((mRealPlayer != null) && mRealPlayer.openSound()) {
                        isSoundOpenStatus = true;
                        showToast("声音开启成功");
                        mSoundStatusTv.setText("开启");
                        mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_selector);
                    } else {
                        showToast("声音开启失败");
                    }
                } else {
                    showToast("声音已开启，请勿重复操作");
                }
                break;
            case R.id.realplay_id_sound_stop_btn://关闭声音
                if (isSoundOpenStatus) {
                    // No null check is needed here because isSoundOpenStatus only becomes true
                    // after a player has been created.
                    if (mRealPlayer.closeSound()) {
                        isSoundOpenStatus = false;
                        showToast("声音关闭成功");
                        mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_off_selector);
                        mSoundStatusTv.setText("关闭");
                    } else {
                        showToast("声音关闭失败");
                    }
                } else {
                    showToast("声音已关闭，请勿重复操作");
                }
                break;
            // Each quality button first checks the channel's supported list, then lets
            // setVideoLevel switch. For example, with a list holding only the fluent and HD
            // levels, the balanced button just toasts that the level is unsupported.
            case R.id.realplay_id_level_flunet_btn: {
                EZConstants.EZVideoLevel videoLevel = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
                if (!containVideoLevel(videoLevel.getVideoLevel())) {
                    showToast("该设备不支持切流畅清晰度");
                } else {
                    setVideoLevel("流畅", videoLevel.getVideoLevel());
                }
            }
            break;
            case R.id.realplay_id_level_balanced_btn: {
                EZConstants.EZVideoLevel videoLevel = EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED;
                if (!containVideoLevel(videoLevel.getVideoLevel())) {
                    showToast("该设备不支持切均衡清晰度");
                } else {
                    setVideoLevel("均衡", videoLevel.getVideoLevel());
                }
            }
            break;
            case R.id.realplay_id_level_hd_btn: {
                EZConstants.EZVideoLevel videoLevel = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
                if (!containVideoLevel(videoLevel.getVideoLevel())) {
                    showToast("该设备不支持切高清清晰度");
                } else {
                    setVideoLevel("高清", videoLevel.getVideoLevel());
                }
            }
            break;
            case R.id.realplay_id_level_superclear_btn: {
                EZConstants.EZVideoLevel videoLevel = EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR;
                if (!containVideoLevel(videoLevel.getVideoLevel())) {
                    showToast("该设备不支持切超清清晰度");
                } else {
                    setVideoLevel("超清", videoLevel.getVideoLevel());
                }
            }
            break;
            case R.id.realplay_id_record_start_btn: {
                if (!isPlayOpenStatus) {
                    showToast("视频未播放，无法进行该操作");
                    return;
                }

                // requestEach emits one Permission per name asked for, here only storage, so the
                // subscriber runs once with that single result.
                mRxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {//授予的权限
                            if (permission.granted) {
                                startVideoRecord();
                            } else if (permission.shouldShowRationale) { //拒绝权限
                                showToast("录制开启失败，拒绝权限，等待下次询问哦");
                            } else {//点击了“拒绝权限，禁止询问”
                                showToast("录制开启失败，不再弹出询问框，请前往APP应用设置中打开此权限");
                            }
                        });
            }
            break;
            case R.id.realplay_id_record_stop_btn: {
                stopVideoRecord();
            }
            break;
            case R.id.realplay_id_talk_start_btn: {//开启对讲
                if (!isPlayOpenStatus) {
                    showToast("视频未播放，无法进行该操作");
                    return;
                }

                mRxPermissions
                        .requestEach(Manifest.permission.RECORD_AUDIO)
                        .subscribe(permission -> {//授予的权限
                            // Full duplex starts talking at once on mTalkPlayer; half duplex opens
                            // the push-to-talk popup; any other ability, including null before
                            // device info arrives, is reported as unsupported.
                            if (permission.granted) {
                                // 判断是否支持对讲
                                if (this.mTalkAbility == EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex) {
                                    // mTalkPlayer stays null until the first startPlay.
                                    if (mTalkPlayer == null) return;
                                    mTalkPlayer.setOnVoicTalkListener(onVoiceTalkListener);
                                    mTalkPlayer.startVoiceTalk();
                                } else if (mTalkAbility == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex) {
                                    showHalfVideoTalkPopupWindow();
                                } else {
                                    showToast("该设备不支持对讲功能");
                                }
                            } else if (permission.shouldShowRationale) { //拒绝权限
                                showToast("对讲开启失败，拒绝权限，等待下次询问哦");
                            } else {//点击了“拒绝权限，禁止询问”
                                showToast("对讲开启失败，不再弹出询问框，请前往APP应用设置中打开此权限");
                            }
                        });

            }
            break;
            case R.id.realplay_id_talk_stop_btn: {//关闭对讲
                // Only asks the player to stop; isTalkOpenStatus, the label and the sound restore
                // follow in onStopVoiceTalkSuccess.
                if (mTalkPlayer != null) {
                    mTalkPlayer.stopVoiceTalk();
                }
            }
            break;
            case R.id.realplay_id_capture_btn: {
                // Same capture path as the overlay capture button.
                onVideoCapture();
            }
            break;
            case R.id.realplay_id_ptz_btn: {
                if (isSupportPTZ) {
                    showPtzPopupWindow();
                } else {
                    showToast("该设备不支持云台操作");
                }
            }
            break;
            case R.id.player_play_btn://开始预览
                // Unlike the panel start button this does not check isPlayOpenStatus; the large
                // button is hidden when a start begins and shown again after a stop.
                startPlay(isEncry);
                showToast("开始预览");
                break;
            default:
                break;
        }
    }

    /**
     * Looks up every view, builds the verification-code dialog, then runs initData and
     * initListeners. The orientation helper must exist by the end of onCreate because onStart,
     * which follows it, calls the helper.
     */
    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString("实时");
        mSurfaceView = findViewById(R.id.realplay_id_surface_v);
        mProgressBar = findViewById(R.id.realplay_id_pb);
        mPlayerPlayLargeBtn = findViewById(R.id.player_play_btn);
        mPlayerAreaRl = findViewById(R.id.realplay_player_area);
        // 底部控制区域
        mPlayerControlArea = findViewById(R.id.realplay_player_control_area);
        mPlayerControlLl = findViewById(R.id.play_control_bar);
        mPlayerStopBtn = findViewById(R.id.play_stop_btn);
        mPlayerSoundBtn = findViewById(R.id.play_sound_btn);
        mPlayerFullScreenBtn = findViewById(R.id.fullscreen_button);
        capture_btn = findViewById(R.id.capture_btn);
        record_btn = findViewById(R.id.record_btn);
        mScreenOrientationHelper = new ScreenOrientationHelper(this, mPlayerFullScreenBtn);

        mPlayStatusTv = findViewById(R.id.realplay_id_play_status);
        mPlayStartBtn = findViewById(R.id.realplay_id_play_start_btn);
        mPlayStopBtn = findViewById(R.id.realplay_id_play_stop_btn);
        mSoundStatusTv = findViewById(R.id.realplay_id_sound_status);
        mSoundStartBtn = findViewById(R.id.realplay_id_sound_start_btn);
        mSoundStopBtn = findViewById(R.id.realplay_id_sound_stop_btn);
        mVideoLevelStatusTv = findViewById(R.id.realplay_id_level_status);
        mVideoLevelFlunetBtn = findViewById(R.id.realplay_id_level_flunet_btn);
        mVideoLevelBalancedBtn = findViewById(R.id.realplay_id_level_balanced_btn);
        mVideoLevelHDBtn = findViewById(R.id.realplay_id_level_hd_btn);
        mVideoLevelSuperBtn = findViewById(R.id.realplay_id_level_superclear_btn);
        mRecordStatusTv = findViewById(R.id.realplay_id_record_status);
        mRecordStartBtn = findViewById(R.id.realplay_id_record_start_btn);
        mRecordStopBtn = findViewById(R.id.realplay_id_record_stop_btn);
        mTalkStatusTv = findViewById(R.id.realplay_id_talk_status);
        mTalkStartBtn = findViewById(R.id.realplay_id_talk_start_btn);
        mTalkStopBtn = findViewById(R.id.realplay_id_talk_stop_btn);
        mCapturePictureBtn = findViewById(R.id.realplay_id_capture_btn);
        mPtzBtn = findViewById(R.id.realplay_id_ptz_btn);
        mZoomLayout = findViewById(R.id.zoom_layout);
        // Zooming stays off until onRealPlaySuccess enables it, and stopPlay disables it again.
        mZoomLayout.setAllowZoom(false);
        mRealPlayRecordLy = findViewById(R.id.realplay_record_ly);
        mRealPlayRecordIv = findViewById(R.id.realplay_record_iv);
        mRealPlayRecordTv = findViewById(R.id.realplay_record_tv);

        // The dialog view is inflated once and reused each time the dialog shows, so the field
        // keeps the last typed text.
        View verifyCodeView = LayoutInflater.from(mActivity).inflate(R.layout.item_edit_view, null);
        EditText verifyCodeEdit = (EditText) verifyCodeView.findViewById(R.id.input_id_et);
        // Prefills the field with the code already held in VideoConfig.
        verifyCodeEdit.setText(VideoConfig.verifyCode);
        mVerifyCodeAlertDialog = new AlertDialog.Builder(mActivity)
                .setTitle("设备验证码")
                .setIcon(R.mipmap.ic_launcher)
                .setView(verifyCodeView)
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    // A blank entry after trimming only toasts; a filled one becomes the shared
                    // code, marks later starts as verified and replays at once with it.
                    String tmpStr = verifyCodeEdit.getText().toString().trim();
                    if ((tmpStr == null) || (tmpStr.length() <= 0)) {
                        showToast("请输入设备验证码");
                    } else {
                        VideoConfig.verifyCode = tmpStr;
                        isEncry = true;
                        startPlay(true);
                        mVerifyCodeAlertDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", (DialogInterface dialogInterface, int i) ->
                        mVerifyCodeAlertDialog.dismiss())
                .create();
        // Touching outside does not dismiss it, so the user must pick OK or cancel.
        mVerifyCodeAlertDialog.setCanceledOnTouchOutside(false);

        initData();
        initListeners();
    }

    /**
     * Reads the serial and channel from VideoConfig once, so they must be set before this screen
     * is created, and later changes there do not reach this screen.
     */
    private void initData() {
        mDeviceSerial = VideoConfig.deviceSerial;
        mChannelNo = VideoConfig.channelNo;
        mRxPermissions = new RxPermissions(this);

        initPlayer();
    }

    /**
     * Wires the panel buttons to onClick and gives the overlay controls their own listeners.
     */
    private void initListeners() {
        mPlayStartBtn.setOnClickListener(this);
        mPlayStopBtn.setOnClickListener(this);
        mPlayerPlayLargeBtn.setOnClickListener(this);
        mSoundStartBtn.setOnClickListener(this);
        mSoundStopBtn.setOnClickListener(this);
        mVideoLevelFlunetBtn.setOnClickListener(this);
        mVideoLevelBalancedBtn.setOnClickListener(this);
        mVideoLevelHDBtn.setOnClickListener(this);
        mVideoLevelSuperBtn.setOnClickListener(this);
        mRecordStartBtn.setOnClickListener(this);
        mRecordStopBtn.setOnClickListener(this);
        mTalkStartBtn.setOnClickListener(this);
        mTalkStopBtn.setOnClickListener(this);
        mCapturePictureBtn.setOnClickListener(this);
        mPtzBtn.setOnClickListener(this);

        // Double-tap handling comes from ZoomOnDoubleTapListener; the layout's allow-zoom switch
        // is flipped by play success and by stopPlay.
        mZoomLayout.addOnDoubleTapListener(new ZoomOnDoubleTapListener(true));
        // A single tap is reported as handled and does nothing else.
        mZoomLayout.addOnTapListener(new ZoomLayout.OnTapListener() { // 单击
            @Override
            public boolean onTap(ZoomLayout v, ZoomLayout.TapInfo info) {
                return true;
            }
        });

        // 停止播放
        mPlayerStopBtn.setOnClickListener(view -> {
            if (isPlayOpenStatus) {
                stopPlay();
                isPlayOpenStatus = false;
            } else {
                startPlay(isEncry);
                isPlayOpenStatus = true;
            }
        });

        // 声音开启停止
        mPlayerSoundBtn.setOnClickListener(view -> {
            // Sound can only be toggled while video plays, which also means mRealPlayer has been
            // created.
            if (!isPlayOpenStatus) {
                return;
            }

            String toastStr = "";
            if (isSoundOpenStatus) {
                if (mRealPlayer.closeSound()) {
                    isSoundOpenStatus = false;
                    toastStr = "声音关闭成功";
                    mSoundStatusTv.setText("关闭");
                    mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_off_selector);
                } else {
                    toastStr = "声音关闭失败";
                }
            } else {
                if (mRealPlayer.openSound()) {
                    isSoundOpenStatus = true;
                    toastStr = "声音开启成功";
                    mSoundStatusTv.setText("开启");
                    mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_selector);
                } else {
                    toastStr = "声音开启失败";
                }
            }

            Toast.makeText(HikVisionVideoRealPlayActivity.this, toastStr, Toast.LENGTH_SHORT).show();
        });

        // 截屏
        capture_btn.setOnClickListener(view -> {
            onVideoCapture();
        });

        // 录像
        record_btn.setOnClickListener(new RecordButtonClickListener(this));
    }

    /**
     * Ties playback to the surface lifetime: nothing plays until the surface exists, and the
     * device info is fetched on the first creation.
     */
    private void initPlayer() {
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (isHolderFirstCreated) {
                    isHolderFirstCreated = false;
                    // The first creation loads the device info, and that load starts playback
                    // itself.
                    getDeviceInfo();
                } else {
                    // surface重建时，若销毁前正在播放则重新开始播放
                    if (isOldPlaying) {
                        startPlay(isEncry);
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // 是否正在播放
                isOldPlaying = isPlayOpenStatus;
                // Stops the player because its render target is gone; isOldPlaying keeps whether
                // surfaceCreated should restart.
                stopPlay();
            }
        });
    }

    /**
     * 1.获取设备信息
     * 2.根据获取的设备信息更改部分文本
     * 3.开始视频预览
     */
    private void getDeviceInfo() {
        mPlayerDeviceInfoDisposable = (Disposable) Observable.create(
                (ObservableEmitter<EZDeviceInfo> emitter) -> {
                    // A null result is turned into an error, so onNext runs only with real device
                    // info.
                    EZDeviceInfo ezDeviceInfo = CloudOpenSDK.getEZDeviceInfo(mDeviceSerial);
                    if (ezDeviceInfo != null) {
                        emitter.onNext(ezDeviceInfo);
                    } else {
                        emitter.onError(new Throwable());
                    }
                    // After onError this call is ignored, since an emitter accepts one terminal
                    // event.
                    emitter.onComplete();
                })
                .compose(RxUtils.io2Main())
                .subscribeWith(new DisposableObserver<EZDeviceInfo>() {
                    @Override
                    public void onNext(EZDeviceInfo ezDeviceInfo) {
                        // The device info is kept for the life of the screen, and talk ability and
                        // PTZ support are read from it once here.
                        mDeviceInfo = ezDeviceInfo;

                        // 获取对讲能力
                        mTalkAbility = mDeviceInfo.isSupportTalk();
                        // 是否支持云台
                        isSupportPTZ = mDeviceInfo.isSupportPTZ();

                        // Without a camera list the method returns before startPlay, so playback
                        // does not start and no message is shown.
                        List<EZCameraInfo> list = mDeviceInfo.getCameraInfoList();
                        if (list == null) {
                            return;
                        }

                        for (EZCameraInfo cam : list) {
                            // Only the camera whose number equals mChannelNo updates the quality
                            // list and label; with channel 1, for example, a camera numbered 2 is
                            // skipped.
                            if (cam.getCameraNo() == mChannelNo) {
                                // 获取清晰度列表
                                mVideoQualityList = cam.getVideoQualityInfos();
                                // The current level comes from the camera, so the label and
                                // mCurrentlevelQuality start in step with the device.
                                mCurrentlevelQuality = cam.getVideoLevel().getVideoLevel();

                                // Stays at the fluent name when the level matches none of the four
                                // constants.
                                String qualityName = "流畅";
                                if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
                                    qualityName = "流畅";
                                } else if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
                                    qualityName = "均衡";
                                } else if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
                                    qualityName = "高清";
                                } else if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel()) {
                                    qualityName = "超清";
                                }
                                mVideoLevelStatusTv.setText(qualityName);
                            }
                        }
                        // Runs after the loop even when no camera matched, in which case playback
                        // starts with the quality list still null.
                        startPlay(isEncry);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only SDK BaseException messages are shown; the bare Throwable for a null
                        // device ends without a message.
                        if (e instanceof BaseException) {
                            showToast(e.getMessage());
                        }

                        if ((mPlayerDeviceInfoDisposable != null) && (!mPlayerDeviceInfoDisposable.isDisposed())) {
                            mPlayerDeviceInfoDisposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if ((mPlayerDeviceInfoDisposable != null) && (!mPlayerDeviceInfoDisposable.isDisposed())) {
                            mPlayerDeviceInfoDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * 播放
     *
     * @param encrptSwitch 是否使用设备验证码
     */
    private void startPlay(boolean encrptSwitch) {
        // Releasing the old pair first means each start works on new players, which is how
        // setVideoLevel and a surface restart get a fresh stream.
        if (mRealPlayer != null) {
            mRealPlayer.release();
        }
        if (mTalkPlayer != null) {
            mTalkPlayer.release();
        }
        // Both players use the serial and channel copied from VideoConfig in initData.
        mRealPlayer = CloudOpenSDK.getInstance().createPlayer(mDeviceSerial, mChannelNo);
        mRealPlayer.setSurfaceHolder(mSurfaceView.getHolder());
        mTalkPlayer = CloudOpenSDK.getInstance().createPlayer(mDeviceSerial, mChannelNo);
        //对讲设置监听
        mTalkPlayer.setOnVoicTalkListener(onVoiceTalkListener);
        // Both players get the same code, so talk uses the same verification as the video.
        if (encrptSwitch) {
            mRealPlayer.setPlayVerifyCode(VideoConfig.verifyCode);
            mTalkPlayer.setPlayVerifyCode(VideoConfig.verifyCode);
        }

        // Sound starts closed; onRealPlaySuccess opens it once the stream is up.
        mRealPlayer.closeSound();
        // 开始播放
        mRealPlayer.startRealPlay();
        // The large play button hides and the spinner shows until a listener callback decides the
        // outcome.
        mPlayerPlayLargeBtn.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        // 设置监听
        mRealPlayer.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
            @Override
            public void onRealPlaySuccess() {
                mScreenOrientationHelper.enableSensorOrientation();
                isPlayOpenStatus = true;
                mPlayerPlayLargeBtn.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);

                mPlayStatusTv.setText("开启");
                // isSoundOpenStatus turns true only if opening sound actually succeeds.
                if (mRealPlayer.openSound()) { //开启声音
                    isSoundOpenStatus = true;
                    mSoundStatusTv.setText("开启");
                }

                // 声音控制按钮
                mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_selector);
                // The overlay stop button takes its stop look; onStopRealPlaySuccess switches it
                // back to play.
                mPlayerStopBtn.setBackgroundResource(R.drawable.player_stop_selector);
                mZoomLayout.setAllowZoom(true);

            }

            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight) {
            }

            @Override
            public void onStopRealPlaySuccess() {
                // Clears both flags so the panel and overlay controls treat the player as stopped.
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
                mPlayStatusTv.setText("关闭");
                mSoundStatusTv.setText("关闭");
                mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_off_selector);
                mPlayerStopBtn.setBackgroundResource(R.drawable.player_play_selector);
                mPlayerPlayLargeBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRealPlayFailed(int errorCode, final String errorName, final String errorMessage, final String errorDetail) {
                // Shows the SDK error code and message before any other handling.
                showToast(String.format("errorCode：%d, %s", errorCode, errorMessage));

                // Both flags drop to false on failure whatever the error code.
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;

                mProgressBar.setVisibility(View.GONE);
                // 错误码为400035或400036时弹出设备验证码输入框，否则停止播放
                if ((errorCode == 400035) || (errorCode == 400036)) {
                    // The isShowing check keeps a second failure from showing the dialog again
                    // while it is already up.
                    if (!mVerifyCodeAlertDialog.isShowing()) {
                        mVerifyCodeAlertDialog.show();
                    }
                } else {
                    // Other errors stop the player and mark the panel label as off.
                    stopPlay();
                    mPlayStatusTv.setText("关闭");
                }
            }
        });
    }

    /**
     * 停止播放
     **/
    private void stopPlay() {
        // Does nothing before the first player exists. The player is stopped but not released,
        // since startPlay and onDestroy release it; the status flags change in
        // onStopRealPlaySuccess.
        if (this.mRealPlayer != null) {
            mRealPlayer.closeSound();
            mRealPlayer.stopRealPlay();
            if (isTalkOpenStatus) {
                mTalkPlayer.stopVoiceTalk();
            }
            // A running recording is ended too, so its file and timer stop with the stream.
            if (isRecordOpenStatus) {
                stopVideoRecord();
            }
            mZoomLayout.setAllowZoom(false);
        }
    }

    /**
     * 截屏
     **/
    private void onVideoCapture() {
        if (!isPlayOpenStatus) {
            showToast("视频未播放，无法进行该操作");
            return;
        }
        //截屏在子线程执行，避免阻塞页面
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file name carries the time to the second, so two captures in the same second
                // get the same name.
                String picName = String.format("hik_%s.jpg", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                // The path is the public DCIM directory plus Camera, the same folder
                // startVideoRecord writes to.
                String capFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/" + picName;
                // A result of 0 counts as success; any other result ends the thread with no
                // message.
                if (mRealPlayer.getEzPlayer().capturePicture(capFile) == 0) {
                    // The toast and popup touch views, so they are posted back to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("保存成功，图片地址：" + capFile);
                            // The popup loads the saved file back from disk rather than taking a
                            // bitmap from the player.
                            showCapturePicPopupWindow(capFile);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Recording state: the flag plus a Timer and its task for the elapsed-time display, all reset
     * by stopVideoRecord and stopRecordTimer.
     */
    private boolean isRecordOpenStatus;
    private Timer mRecordTimer;
    private TimerTask mRecordTimerTask;
    //录像中时间
    private volatile int mRecordSecond = 0;

    /**
     * 开始录像
     **/
    private void startVideoRecord() {
        if (!isPlayOpenStatus) {
            showToast("视频未播放，无法进行该操作");
            return;
        }
        // A second start while recording is ignored, so one file and one timer run at a time.
        if (isRecordOpenStatus) {
            return;
        }

        // Same timestamped naming and DCIM/Camera folder as captures, with an mp4 extension.
        String recordName = String.format("hik_%s.mp4", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        String recordFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/" + recordName;
        mRealPlayer.startLocalRecordWithFile(recordFile);
        // Success and error of the recording are reported through this stream download callback,
        // which toasts and logs the chosen file path.
        mRealPlayer.getEzPlayer().setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
            @Override
            public void onSuccess(String sFileName) {
                LogUtils.deBug("录制成功，文件地址：" + recordFile);
                showToast("录制成功，文件地址：" + recordFile);
            }

            @Override
            public void onError(EZOpenSDKListener.EZStreamDownloadError error) {
                showToast("录制失败");
                LogUtils.deBug("录制失败");
            }
        });

        // State and UI switch to recording right after the start call, without waiting for the
        // callback.
        isRecordOpenStatus = true;
        mRecordStatusTv.setText("开启");
        // The overlay record button takes its recording image; stopVideoRecord restores the idle
        // one.
        record_btn.setBackgroundResource(R.mipmap.ic_record_ing);
        startRecordTimer();
        // The overlay shows the blinking indicator and elapsed time until stopVideoRecord hides
        // it.
        mRealPlayRecordLy.setVisibility(View.VISIBLE);
    }

    /**
     * 开始录像计时
     */
    private void startRecordTimer() {
        mRecordSecond = 0;
        mRecordTimer = new Timer();
        mRecordTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, which is why mRecordSecond is volatile and the
                // label update is posted to the UI thread.
                mRecordSecond++;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateRecordTime();
                    }
                });
            }
        };
        // Delay 0 and period 1000 ms: the first tick runs at once and raises the count to 1, so
        // the label shows 00:01 immediately and then advances once a second.
        mRecordTimer.schedule(mRecordTimerTask, 0, 1000);
    }

    /**
     * 录像计时刷新
     */
    private void updateRecordTime() {
        // Flips the indicator's visibility on every tick, so it blinks on a two-second cycle.
        if (mRealPlayRecordIv.getVisibility() == View.VISIBLE) {
            mRealPlayRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mRealPlayRecordIv.setVisibility(View.VISIBLE);
        }
        // Keeps the seconds within the current hour and splits them into minutes and seconds. For
        // 3725 s: 3725 % 3600 = 125, 125 / 60 = 2, 125 % 60 = 5, giving 02:05; at exactly 3600 s
        // the label shows 00:00.
        int hour = mRecordSecond % 3600;
        int min = hour / 60;
        int sec = hour % 60;
        String timeStr = String.format("%02d:%02d", min, sec);

        mRealPlayRecordTv.setText(timeStr);
    }

    /**
     * 停止录像
     **/
    private void stopVideoRecord() {
        if (mRealPlayer != null) {
            // Does nothing unless a player exists and a recording is running, so the stop button,
            // onPause and stopPlay can all call it without checking first.
            if (isRecordOpenStatus) {
                mRealPlayRecordLy.setVisibility(View.GONE);
                mRealPlayer.stopLocalRecord();
                stopRecordTimer();
                isRecordOpenStatus = false;
                mRecordStatusTv.setText("关闭");
                record_btn.setBackgroundResource(R.mipmap.ic_record_un);

            }
        }
    }

    /**
     * 停止录像计时
     */
    private void stopRecordTimer() {
        mRecordSecond = 0;
        // A cancelled Timer cannot schedule again, so both fields are nulled and startRecordTimer
        // builds new ones.
        if (mRecordTimer != null) {
            mRecordTimer.cancel();
            mRecordTimer = null;
        }

        if (mRecordTimerTask != null) {
            mRecordTimerTask.cancel();
            mRecordTimerTask = null;
        }
    }

    /**
     * 设置清晰度
     *
     * @param levelName 清晰度名称
     * @param levelVal  清晰度值
     */
    private void setVideoLevel(final String levelName, final int levelVal) {
        // A request for the level already in use is refused with a toast and no SDK call.
        if (mCurrentlevelQuality == levelVal) {
            Toast.makeText(mContext, String.format("当前清晰度已是%s，请勿重复操作", levelName), Toast.LENGTH_SHORT).show();
            return;
        }
        mPlayerLevelSettingDisposable = (Disposable) Observable.create(
                (ObservableEmitter<Boolean> emitter) -> {
                    // The SDK call's boolean result is emitted once and handled in onNext.
                    boolean bSetVideoLevel = mRealPlayer.setVideoLevel(levelVal);
                    emitter.onNext(bSetVideoLevel);
                    emitter.onComplete();
                })
                .compose(RxUtils.io2Main())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean bSetVideoLevel) {
                        String toastStr = "";
                        if (bSetVideoLevel) {
                            // On success the new level is stored and playback restarts through
                            // stopPlay and startPlay. For example, from fluent a successful HD
                            // switch sets mCurrentlevelQuality to the HD value, shows the HD label
                            // and reopens the stream.
                            mCurrentlevelQuality = levelVal;
                            toastStr = String.format("设置清晰度(%s)成功", levelName);
                            mVideoLevelStatusTv.setText(levelName);
                            // 重新开始播放
                            stopPlay();
                            startPlay(isEncry);
                        } else {
                            toastStr = String.format("设置清晰度(%s)失败", levelName);
                        }
                        Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only dispose the subscription; no message is shown.
                        if ((mPlayerLevelSettingDisposable != null) && (!mPlayerLevelSettingDisposable.isDisposed())) {
                            mPlayerLevelSettingDisposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if ((mPlayerLevelSettingDisposable != null) && (!mPlayerLevelSettingDisposable.isDisposed())) {
                            mPlayerLevelSettingDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * 检查清晰度
     *
     * @return 设备是否支持该清晰度
     */
    private boolean containVideoLevel(int videoLevel) {
        // A null list, before device info is loaded, means no level is supported; otherwise this
        // is a linear search over the channel's quality entries.
        if (mVideoQualityList == null) {
            return false;
        }

        for (EZVideoQualityInfo item : mVideoQualityList) {
            if (videoLevel == item.getVideoLevel()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 对讲监听
     */
    private CloudOpenSDKListener.OnVoiceTalkListener onVoiceTalkListener = new CloudOpenSDKListener.OnVoiceTalkListener() {
        @Override
        public void onStartVoiceTalkSuccess() {
            // While talking, this flag lets stopPlay end the session with the video.
            isTalkOpenStatus = true;
            //对讲开启时若声音为开启状态则关闭声音
            if (isSoundOpenStatus) {
                isSoundOpenStatus = false;
                // Sound on the live player is closed during talk, and the flag records that it is
                // off.
                mRealPlayer.closeSound();
            }

            mTalkStatusTv.setText("开启");

            // Half duplex also marks the talk status on the talk player; the push-to-talk release
            // clears it again.
            if (mTalkAbility == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex) {
                mTalkPlayer.setVoiceTalkStatus(true);
            }

        }

        @Override
        public void onStopVoiceTalkSuccess() {
            isTalkOpenStatus = false;
            mTalkStatusTv.setText("关闭");
            //对讲关闭后若声音为未开启状态则开启声音
            if (!isSoundOpenStatus) {
                isSoundOpenStatus = true;
                mRealPlayer.openSound();
            }
        }

        @Override
        public void onVoiceTalkFail(int errorCode, final String errorName, final String errorMessage, final String errorDetail) {
            // Failures only show the SDK message; flags and labels stay as they were.
            showToast(errorMessage);
        }
    };

    /**
     * 截屏弹窗
     *
     * @param picPath 图片路径
     */
    private void showCapturePicPopupWindow(String picPath) {
        // Hiding first clears the field, so the null branch runs on each call and every capture
        // builds a new popup anchored under the player area.
        hideCapturePicPopupWindow();
        if (mCapturePicPopupWindow == null) {
            ViewGroup popupView = (ViewGroup) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_capture_pic, null, true);
            // 关闭按钮
            final View closeIc = (ImageView) popupView.findViewById(R.id.capture_close_ic);
            mCaptureImgIv = (PhotoView) popupView.findViewById(R.id.capture_img);

            // A full-screen focusable popup; being focusable it receives back presses, which
            // dismiss it and reach the dismiss listener.
            mCapturePicPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mCapturePicPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mCapturePicPopupWindow.setAnimationStyle(R.style.popwindowAppearAnim);
            mCapturePicPopupWindow.setFocusable(true);
            mCapturePicPopupWindow.setOutsideTouchable(false);
            mCapturePicPopupWindow.showAsDropDown(mPlayerAreaRl);

            // Dismissing by any route goes through hideCapturePicPopupWindow, so the field is
            // cleared.
            mCapturePicPopupWindow.setOnDismissListener(() -> hideCapturePicPopupWindow());
            closeIc.setOnClickListener((View v) -> hideCapturePicPopupWindow());
        }
        // A null bitmap from getLocalBitmap leaves the image view empty.
        mCaptureImgIv.setImageBitmap(getLocalBitmap(picPath));
        mCapturePicPopupWindow.update();
    }

    /**
     * 截屏弹窗
     *
     * @param screenshot 图片
     */
    private void showCapturePicPopupWindow(Bitmap screenshot) {
        // Same build steps as the path version, but shows a bitmap the caller already holds.
        hideCapturePicPopupWindow();
        if (mCapturePicPopupWindow == null) {
            ViewGroup popupView = (ViewGroup) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_capture_pic, null, true);
            // 关闭按钮
            final View closeIc = (ImageView) popupView.findViewById(R.id.capture_close_ic);
            mCaptureImgIv = (PhotoView) popupView.findViewById(R.id.capture_img);

            mCapturePicPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mCapturePicPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mCapturePicPopupWindow.setAnimationStyle(R.style.popwindowAppearAnim);
            mCapturePicPopupWindow.setFocusable(true);
            mCapturePicPopupWindow.setOutsideTouchable(false);
            mCapturePicPopupWindow.showAsDropDown(mPlayerAreaRl);

            mCapturePicPopupWindow.setOnDismissListener(() -> hideCapturePicPopupWindow());
            closeIc.setOnClickListener((View v) -> hideCapturePicPopupWindow());
        }
        mCaptureImgIv.setImageBitmap(screenshot);
        mCapturePicPopupWindow.update();
    }

    /**
     * Dismisses and clears the field; once it is null, later calls do nothing.
     */
    private void hideCapturePicPopupWindow() {
        if (mCapturePicPopupWindow != null) {
            mCapturePicPopupWindow.dismiss();
            mCapturePicPopupWindow=null;
        }
    }

    private void showPtzPopupWindow() {
        // Hiding first clears the field, so every show inflates a new pad and wires its buttons
        // again.
        hidePtzPopupWindow();

        if (mPtzPopupWindow == null) {
            ViewGroup popupView = (ViewGroup) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.video_ptz_control, null, true);

            // 云台按钮
            mPtzControlLy = (LinearLayout) popupView.findViewById(R.id.ptz_control_ly);

            View closeBtn = popupView.findViewById(R.id.ptz_close_btn);
            closeBtn.setOnClickListener((View v) -> hidePtzPopupWindow());

            // Direction buttons use cloudTouchListener and the zoom buttons use touchListener;
            // both send a start on press and a stop on release.
            popupView.findViewById(R.id.ptz_top_btn).setOnTouchListener(cloudTouchListener);
            popupView.findViewById(R.id.ptz_bottom_btn).setOnTouchListener(cloudTouchListener);
            popupView.findViewById(R.id.ptz_left_btn).setOnTouchListener(cloudTouchListener);
            popupView.findViewById(R.id.ptz_right_btn).setOnTouchListener(cloudTouchListener);
            popupView.findViewById(R.id.btnBigger).setOnTouchListener(touchListener);
            popupView.findViewById(R.id.btnSmaller).setOnTouchListener(touchListener);

            // The popup fills the space under the player area: screen height minus a 48 dp
            // allowance minus the player height. For example, a 2000 px screen with 144 px for 48
            // dp and a 900 px player area gives 956 px.
            int deviceHeight = DisplayUtils.getScreenHeight(HikVisionVideoRealPlayActivity.this);
            int statusHeight = DisplayUtils.dp2px(HikVisionVideoRealPlayActivity.this, 48);
            int popupHeight = deviceHeight - statusHeight - mPlayerAreaRl.getHeight();
            // Focusable with a fixed height, so it sits under the player as a panel instead of
            // covering the video.
            mPtzPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
            mPtzPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPtzPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
            mPtzPopupWindow.setFocusable(true);
            mPtzPopupWindow.setOutsideTouchable(false);
            mPtzPopupWindow.showAsDropDown(mPlayerAreaRl);
            mPtzPopupWindow.setOnDismissListener(() -> hidePtzPopupWindow());
        }

        mPtzPopupWindow.update();
    }

    private void hidePtzPopupWindow() {
        if (mPtzPopupWindow != null) {
            mPtzPopupWindow.dismiss();
            mPtzPopupWindow = null;
            // Cleared with the popup so no old pad view is kept after hiding.
            mPtzControlLy = null;
        }
    }

    private void showHalfVideoTalkPopupWindow() {
        hideHalfVideoTalkPopupWindow();

        if (mHalfVideoTlakPopupWindow == null) {
            ViewGroup popupView = (ViewGroup) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_half_video_talk, null, true);
            TalkView halfTalkBtn = (TalkView) popupView.findViewById(R.id.half_talk_btn);
            // Press, release and close on the TalkView arrive in onHalfTalkTouchListener.
            halfTalkBtn.setOnHalfTalkLsn(this.onHalfTalkTouchListener);

            // Sized like the PTZ popup, so it covers the area under the player.
            int deviceHeight = DisplayUtils.getScreenHeight(HikVisionVideoRealPlayActivity.this);
            int statusHeight = DisplayUtils.dp2px(HikVisionVideoRealPlayActivity.this, 48);
            int popupHeight = deviceHeight - statusHeight - mPlayerAreaRl.getHeight();
            mHalfVideoTlakPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
            mHalfVideoTlakPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mHalfVideoTlakPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
            mHalfVideoTlakPopupWindow.setFocusable(true);
            mHalfVideoTlakPopupWindow.setOutsideTouchable(false);
            mHalfVideoTlakPopupWindow.showAsDropDown(mPlayerAreaRl);
            mHalfVideoTlakPopupWindow.setOnDismissListener(() -> hideHalfVideoTalkPopupWindow());
        }
        mHalfVideoTlakPopupWindow.update();
    }

    private void hideHalfVideoTalkPopupWindow() {
        if (mHalfVideoTlakPopupWindow != null) {
            mHalfVideoTlakPopupWindow.dismiss();
            mHalfVideoTlakPopupWindow = null;
        }
    }

    /**
     * 云台控制
     *
     * @param command 云台命令
     * @param action  开始或停止
     */
    private void invokePTZControl(final PTZCommand command, final PTZAction action) {
        // A null command or action sends nothing; this covers touch moves and views not mapped to
        // a command.
        if ((command == null) || (action == null)) {
            return;
        }

        // The Observable is not stored; its observer keeps the Disposable from onSubscribe and
        // disposes it itself.
        Observable.create(
                (ObservableEmitter<Boolean> emitter) -> {
                    // The SDK callback drives the stream: success emits true, and failure becomes
                    // an error whose message is toasted.
                    CloudOpenSDK.getInstance().controlPTZ(mDeviceSerial, mChannelNo, command, action, 2, new OnCommonCallBack() {
                        @Override
                        public void onSuccess() {
                            emitter.onNext(true);
                        }

                        @Override
                        public void onFailed(Exception exception) {
                            emitter.onError(exception);
                        }
                    });
                }
        ).compose(RxUtils.io2Main()).subscribe(new Observer<Boolean>() {
            Disposable disposable;

            @Override
            public void onError(Throwable throwable) {
                showToast(throwable.getMessage());

                if ((disposable != null) && (!disposable.isDisposed())) {
                    disposable.dispose();
                }
            }

            @Override
            public void onNext(Boolean result) {
                // The stream does not complete on success, so the observer disposes itself after
                // the first result.
                if ((disposable != null) && (!disposable.isDisposed())) {
                    disposable.dispose();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }
        });
    }

    // 供录像按钮监听器访问
    public static boolean isRecordOpenStatus(HikVisionVideoRealPlayActivity activity) {
        return activity.isRecordOpenStatus;
    }

    public static boolean isPlayOpenStatus(HikVisionVideoRealPlayActivity activity) {
        return activity.isPlayOpenStatus;
    }

    public static RxPermissions getRxPermissions(HikVisionVideoRealPlayActivity activity) {
        return activity.mRxPermissions;
    }

    /**
     * These forward to the private recording methods, so the listener class goes through the same
     * checks as the panel buttons.
     */
    public static void startVideoRecord(HikVisionVideoRealPlayActivity activity) {
        activity.startVideoRecord();
    }

    public static void stopVideoRecord(HikVisionVideoRealPlayActivity activity) {
        activity.stopVideoRecord();
    }
}
