/*
 * Plays back recorded video of one camera channel, from either the device's own storage or cloud
 * storage, on a SurfaceView, with controls for pause, sound, snapshot, local recording and
 * playback speed. onCreate builds the views, starts an asynchronous device-info query and wires
 * the listeners. The first surface creation loads a BackPlayFragment, whose file selections come
 * back through the OnBackPlayFileSelected callbacks and start playback. Each start throws away the
 * previous CloudVideoPlayer, creates a new one and waits for its listener. The listener sets the
 * shared play and sound flags, starts a timer that moves the fragment's time ruler, and on finish
 * moves on to the next file in the selected list. stopBackPlay is the common reset: it clears the
 * flags, stops any recording and the ruler timer, and restores the idle controls.
 */
package com.torritro.f.ch.camera.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.chrisbanes.photoview.PhotoView;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.camera.OnBackPlayFileSelected;
import com.torritro.f.ch.camera.TripleSpeedPopupWindow;
import com.torritro.f.ch.camera.fragment.BackPlayFragment;
import com.torritro.f.ch.databinding.ActivityVideoPlayBackHikvisionBinding;
import com.torritro.f.ch.util.FragmentUtils;
import com.torritro.f.ch.util.RxUtils;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.widget.CheckTextButton;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import androidx.databinding.DataBindingUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import unnamed.VideoConfig;

/**
 * Acts as the file-selection callback for BackPlayFragment and as the speed-choice listener for
 * TripleSpeedPopupWindow, so both the file list and the speed menu drive the single player held in
 * mBackPlayer.
 */
public class HikVisionVideoBackPlayActivity extends BaseActivity implements OnBackPlayFileSelected, TripleSpeedPopupWindow.TripleSpeedPopupWindowListener {
    private NavigationBar nav_bar;
    private SurfaceView mBackPlayerSv;
    private ProgressBar mProgressBar;
    private RelativeLayout mPlayerPlayLargeBtn;
    private RelativeLayout mPlayerAreaRl;
    private FrameLayout mFrgmentCt;
    private LinearLayout mPlayerControlLl;
    private ImageView mPlayerStopBtn, mPlayerSoundBtn;

    private CheckTextButton mPlayerFullScreenBtn;

    /**
     * Decides which of the two file/list pairs every restart uses (play button, stop toggle,
     * surface recreation, verify-code dialog, next-file lookup); it is switched only by the two
     * selection callbacks.
     */
    private boolean isDeviceRecord = true;//设备录像：true esop云存储：false
    /**
     * Reset to normal speed by every stopBackPlay, because each new player starts at normal speed.
     */
    private EZConstants.EZPlaybackRate mCurrentPlaybackRate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1;

    /**********
     * 录制
     **********/
    private LinearLayout mBackPlayRecordLy = null;
    private ImageView mBackPlayRecordIv = null;
    private TextView mBackPlayRecordTv = null;
    /**************
     * 图像抓拍，视频录像，视频倍速
     ****************/
    private LinearLayout mVideoCaptureLL, mVideoRecordLL, mVideoBeisuLL;
    private ImageView mVideoRecordIV, mVideoBeisuIV;
    private List<EZDeviceRecordFile> mDeviceRecordFileList;
    private List<EZCloudRecordFile> mCloudRecordFileList;
    private EZDeviceRecordFile mEZDeviceRecordile;
    private EZCloudRecordFile mEZCloudRecordFile;
    /**
     * Snapshot of isPlayOpenStatus taken when the surface is destroyed, before stopBackPlay clears
     * it, so playback can resume when the surface comes back.
     */
    private boolean isOldPlaying;
    private BackPlayFragment mBackPlayFragment;
    /**
     * Distinguishes the first surfaceCreated, which only loads the file-list fragment, from later
     * ones, which may resume playback.
     */
    private boolean isHolderFirstCreated = true;

    /**
     * Drives the periodic time-ruler update; it is created on each successful start and cancelled
     * in stopBackPlay and onDestroy.
     */
    private Timer mPointLocationTimer;

    /**
     * Wall-clock time of the last accepted speed-menu opening, used for the two-second throttle in
     * onVideoBeisu.
     */
    long lastBeisuTime = 0;

    /**
     * Becomes true once the user confirms a verify code in the dialog; from then on every start
     * passes it so the player is given VideoConfig.verifyCode.
     */
    private boolean isEncry;
    private AlertDialog mVerifyCodeAlertDialog;
    /**
     * Copied from VideoConfig at the end of initViews; the device-info query, the fragment and
     * createPlayer all read these two values, so initViews must run before them.
     */
    private String mDeviceSerial;
    private int mChannelNo;


    /**
     * Opens the file as a stream and decodes it into a Bitmap. If the path does not exist it
     * returns null, and BitmapFactory also yields null for data it cannot decode.
     */
    public static Bitmap getLocalBitmap(String url) {
        try {

            FileInputStream fis = new FileInputStream(url);

            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片        

        } catch (FileNotFoundException e) {

            e.printStackTrace();

            return null;

        }
    }


    // 获取设备信息options
    private Disposable mPlayerDeviceInfoDisposable;
    private EZDeviceInfo mDeviceInfo;

    /**
     * Fetches the device info off the calling flow through the RxUtils.io2Main transformer. A null
     * result becomes an error carrying a plain Throwable; an exception thrown by the SDK call
     * reaches onError through Observable.create.
     */
    private void getDeviceInfo() {

        mPlayerDeviceInfoDisposable = (Disposable) Observable.<EZDeviceInfo>create((emitter) -> {

            EZDeviceInfo result = CloudOpenSDK.getEZDeviceInfo(mDeviceSerial);
            if (result != null) {
                emitter.onNext(result);
            } else {
                emitter.onError(new Throwable());
            }
            // Once onError has been emitted, the emitter ignores this completion, so a failed
            // query ends with onError alone.
            emitter.onComplete();

        }).compose(RxUtils.<EZDeviceInfo>io2Main()).subscribeWith(new DisposableObserver<EZDeviceInfo>() {


            @Override
            public void onComplete() {
                // The observer returned by subscribeWith is itself the stored disposable, so each
                // terminal callback disposes its own subscription.
                if (mPlayerDeviceInfoDisposable != null && !mPlayerDeviceInfoDisposable.isDisposed()) {
                    mPlayerDeviceInfoDisposable.dispose();
                }

            }


            @Override
            public void onError(Throwable throwable) {
                // Only SDK exceptions carry a message worth showing; the bare Throwable from a
                // null result fails silently.
                if (throwable instanceof BaseException) {
                    showToast(throwable.getMessage());
                }

                if (mPlayerDeviceInfoDisposable != null && !mPlayerDeviceInfoDisposable.isDisposed()) {
                    mPlayerDeviceInfoDisposable.dispose();
                }
            }

            @Override
            public void onNext(EZDeviceInfo deviceInfo) {


                // Remains null until this arrives and stays null on failure, so getEZDeviceInfo
                // callers must handle null.
                mDeviceInfo = deviceInfo;

            }
        });
    }

    public EZDeviceInfo getEZDeviceInfo() {
        return mDeviceInfo;
    }

    /*********************
     * 倍速列表
     *************************/
    private TripleSpeedPopupWindow mTripleSpeedPopupWindow;


    private PopupWindow mCapturePicPopupWindow;
    private PhotoView mCaptureImgIv;


    /**
     * Nulling the field means the next showCapturePicPopupWindow always builds a new window
     * instead of reusing a dismissed one.
     */
    private void hideCapturePicPopupWindow() {
        if (mCapturePicPopupWindow != null) {
            mCapturePicPopupWindow.dismiss();
            mCapturePicPopupWindow = null;

        }
    }

    private void initData() {

        // Only the device-info query happens here; playback waits for a file to be chosen in the
        // fragment.
        getDeviceInfo();
    }

    private void initListeners() {

        // Playback depends on the surface: when it is destroyed the player is stopped, and when it
        // is recreated playback restarts on the same file if it was running.
        mBackPlayerSv.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {

                if (isHolderFirstCreated) {
                    isHolderFirstCreated = false;
                    // The fragment is created only after a surface exists, so any file it selects
                    // can start playing onto that surface at once.
                    mBackPlayFragment = BackPlayFragment.newInstance(mDeviceSerial, mChannelNo, 0);
                    FragmentUtils.showFragment(getSupportFragmentManager(), mBackPlayFragment, R.id.fragment_containter);
                } else {
                    if (isOldPlaying) {

                        if (isDeviceRecord) {
                            startBackPlay(isEncry, mEZDeviceRecordile, null);
                        } else {
                            startBackPlay(isEncry, null, mEZCloudRecordFile);
                        }

                    }
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Must come before stopBackPlay, which sets isPlayOpenStatus to false.
                isOldPlaying = isPlayOpenStatus;
                stopBackPlay();

            }
        });
        // Play start
        mPlayerPlayLargeBtn.setOnClickListener(view -> {

            // The large play button restarts whichever file was last selected; startBackPlay
            // returns early if nothing has been selected yet.
            if (isDeviceRecord) {
                startBackPlay(isEncry, mEZDeviceRecordile, null);
            } else {
                startBackPlay(isEncry, null, mEZCloudRecordFile);
            }

        });

        // Toggle the control bar while playing
        mBackPlayerSv.setOnClickListener(view -> {
            // Tapping the video toggles the control bar only while playing; stopBackPlay hides the
            // bar whenever playback stops.
            if (!isPlayOpenStatus) {
                return;
            }
            if (mPlayerControlLl.getVisibility() == View.VISIBLE) {
                mPlayerControlLl.setVisibility(View.GONE);
            } else {
                mPlayerControlLl.setVisibility(View.VISIBLE);
            }
        });

        // Play stop
        mPlayerStopBtn.setOnClickListener(v -> {
            // Toggles between stop and restart. The flag is set here directly; startBackPlay
            // itself first calls stopBackPlay, which clears it, and the success callback later
            // sets it again.
            if (isPlayOpenStatus) {
                stopBackPlay();
                isPlayOpenStatus = false;
            } else {
                if (isDeviceRecord) {
                    startBackPlay(isEncry, mEZDeviceRecordile, null);
                } else {
                    startBackPlay(isEncry, null, mEZCloudRecordFile);
                }
                isPlayOpenStatus = true;
            }

        });

        //  Sound
        mPlayerSoundBtn.setOnClickListener(view -> {
            // Sound can only be switched during playback. The icon and flag change only when the
            // player reports success, while the toast reports success or failure either way.
            if (!isPlayOpenStatus) {
                return;
            }
            boolean operationResult = false;
            String opreationName = "";
            if (isSoundOpenStatus) {
                // Sound operation
                operationResult = mBackPlayer.closeSound();
                opreationName = "声音关闭";
                if (operationResult) {
                    isSoundOpenStatus = false;
                    mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_off_selector);
                }
            } else {
                // Sound operation
                operationResult = mBackPlayer.openSound();
                opreationName = "声音开启";
                if (operationResult) {
                    isSoundOpenStatus = true;
                    mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_selector);
                }
            }
            // UI operation
            String result = operationResult ? "成功" : "失败";
            Toast.makeText(this, opreationName + result, Toast.LENGTH_SHORT).show();
        });

        // Capture
        mVideoCaptureLL.setOnClickListener(view -> onVideoCapture());

        // Record
        mVideoRecordLL.setOnClickListener(v -> {
            // One button both starts and stops local recording, chosen by isRecordOpenStatus.
            if (isRecordOpenStatus) {
                stopVideoRecord();
            } else {
                startVideoRecord();
            }
        });

        // Beisu
        mVideoBeisuLL.setOnClickListener(view -> {


            onVideoBeisu();
        });

    }


    /************
     * 录制计时
     *************/
    //定时器
    private Timer mRecordTimer;
    private TimerTask mRecordTimerTask;
    /**
     * Volatile because the timer thread increments it while the UI thread reads it in
     * updateRecordTime.
     */
    private volatile int mRecordSecond = 0;


    /**
     * Opens the speed menu only while playing, and at most once per 2000 ms. Example: an accepted
     * click at t=1000 ms and another at t=2500 ms gives 1500 < 2000, so the second is refused.
     * lastBeisuTime is not updated on a refusal, so a third click at t=3100 ms (2100 since the
     * last accepted one) goes through.
     */
    private void onVideoBeisu() {
        if (!isPlayOpenStatus) {
            showToast("视频未播放，无法进行该操作");
            return;
        }
        long curTime = System.currentTimeMillis();
        if (curTime - lastBeisuTime < 2000) {
            showToast("操作过于频繁");
            return;
        } else {
            lastBeisuTime = curTime;
        }
        // Passes the storage kind to the popup before anchoring it over the player area, so the
        // popup can adjust its slow-speed options to the source.
        mTripleSpeedPopupWindow.showSlowBeisu(isDeviceRecord);
        mTripleSpeedPopupWindow.show(mPlayerAreaRl);

    }

    /**
     * Takes a snapshot on a background thread so the SDK call does not block the UI. The file name
     * is hik_ plus a yyyyMMddHHmmss timestamp, placed under DCIM/Camera in public external
     * storage.
     */
    private void onVideoCapture() {
        if (!isPlayOpenStatus) {
            showToast("视频未播放，无法进行该操作");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String fileName = String.format("hik_%s.jpg", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                final String picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/" + fileName;

                // Capture of screen
                int operationResult = mBackPlayer.getEzPlayer().capturePicture(picPath);
                // Only a return of 0 leads to the preview popup; any other result is dropped
                // without feedback.
                if (operationResult == 0) {
                    // The popup must be created on the UI thread, so the path is handed back
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            showCapturePicPopupWindow(picPath);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();

    }

    /**
     * Finds the first list entry whose start-to-stop range covers the current file's range, then
     * returns the entry after it, or null past the end. Example: with [A 10:00–10:30, B
     * 10:30–11:00], current A matches index 0 and B is returned; current B matches index 1, index
     * 2 is out of range and null is returned. It reads mEZDeviceRecordile, so it needs a current
     * file whenever the list is non-empty.
     */
    public EZDeviceRecordFile getNextDeviceRecordFile() {
        int mCurrentPosition = 0;
        if (mDeviceRecordFileList != null) {
            for (int i = 0; i < mDeviceRecordFileList.size(); i++) {
                EZDeviceRecordFile item = mDeviceRecordFileList.get(i);
                if ((item.getStopTime().getTimeInMillis() >= mEZDeviceRecordile.getStopTime().getTimeInMillis()) &&
                        (item.getStartTime().getTimeInMillis() <= mEZDeviceRecordile.getStartTime().getTimeInMillis())) {
                    mCurrentPosition = i;
                    break;
                }
            }
        }

        mCurrentPosition++;
        return mDeviceRecordFileList != null && mDeviceRecordFileList.size() > mCurrentPosition ? mDeviceRecordFileList.get(mCurrentPosition) : null;
    }

    /**
     * Same lookup as getNextDeviceRecordFile, applied to the cloud list and mEZCloudRecordFile.
     */
    public EZCloudRecordFile getNextCloudRecordFile() {
        int mCurrentPosition = 0;
        if (mCloudRecordFileList != null) {
            for (int i = 0; i < mCloudRecordFileList.size(); i++) {
                EZCloudRecordFile item = mCloudRecordFileList.get(i);

                if ((item.getStopTime().getTimeInMillis() >= mEZCloudRecordFile.getStopTime().getTimeInMillis()) &&
                        (item.getStartTime().getTimeInMillis() <= mEZCloudRecordFile.getStartTime().getTimeInMillis())) {
                    mCurrentPosition = i;
                    break;
                }
            }
        }

        mCurrentPosition++;
        return mCloudRecordFileList != null && mCloudRecordFileList.size() > mCurrentPosition ? mCloudRecordFileList.get(mCurrentPosition) : null;
    }

    /**
     * Called after a file finishes. It moves to the next file of the active source, starts it and
     * moves the ruler to its start. When no next file exists nothing happens, so the player stays
     * stopped with the large play button shown.
     */
    private void playNextRecordFile() {
        if (isDeviceRecord) {
            EZDeviceRecordFile file = getNextDeviceRecordFile();
            if (file != null) {
                mEZDeviceRecordile = file;
                startBackPlay(isEncry, mEZDeviceRecordile, null);
                // Refresh Time ruler ui
                mBackPlayFragment.mTimeRulerView.setTime(mEZDeviceRecordile.getStartTime());
                mBackPlayFragment.mTimeRulerView.invalidate();
            }
        } else {
            EZCloudRecordFile file = getNextCloudRecordFile();
            if (file != null) {
                mEZCloudRecordFile = file;
                startBackPlay(isEncry, null, mEZCloudRecordFile);
                // Refresh Time ruler ui
                mBackPlayFragment.mTimeRulerView.setTime(mEZCloudRecordFile.getStartTime());
                mBackPlayFragment.mTimeRulerView.invalidate();
            }
        }
    }

    /*******
     * 设置视频倍速
     ***********/

    private Disposable mPlaybackRateDisposable;

    /**
     * Applies the rate on the player through the same Rx pattern as getDeviceInfo and only reports
     * the outcome in a toast; the caller has already recorded and displayed the new rate whether
     * or not this succeeds.
     */
    private void setPlaybackRate(final EZConstants.EZPlaybackRate rate) {


        mPlaybackRateDisposable = (Disposable) Observable.<Boolean>create((emitter) -> {

            boolean result = mBackPlayer.setPlaybackRate(rate);
            emitter.onNext(result);
            emitter.onComplete();

        }).compose(RxUtils.<Boolean>io2Main()).subscribeWith(new DisposableObserver<Boolean>() {


            @Override
            public void onComplete() {
                if (mPlaybackRateDisposable != null && !mPlaybackRateDisposable.isDisposed()) {
                    mPlaybackRateDisposable.dispose();
                }

            }


            @Override
            public void onError(Throwable throwable) {


                if (mPlaybackRateDisposable != null && !mPlaybackRateDisposable.isDisposed()) {
                    mPlaybackRateDisposable.dispose();
                }
            }

            @Override
            public void onNext(Boolean success) {

                if (success) {
                    Toast.makeText(mContext, "设置清晰度倍数回放成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "设置清晰度倍数回放失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * The stored rate and the icon change at once, before the asynchronous setPlaybackRate reports
     * its result.
     */
    @Override
    public void onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate rate) {


        setPlaybackRate(rate);
        mCurrentPlaybackRate = rate;

        updateBeisuIV(mCurrentPlaybackRate);


    }

    /**
     * A device-storage file was picked: stop any current playback, keep the list for next-file
     * lookup, switch the source to device storage and start the file.
     */
    @Override
    public void onLocalBackFileSelected(List<EZDeviceRecordFile> deviceRecordFileList, EZDeviceRecordFile file) {
        if (isPlayOpenStatus) {
            stopBackPlay();
        }
        mDeviceRecordFileList = deviceRecordFileList;
        mEZDeviceRecordile = file;
        isDeviceRecord = true;
        startBackPlay(isEncry, mEZDeviceRecordile, null);

    }

    /**
     * Cloud counterpart of onLocalBackFileSelected; it switches isDeviceRecord to false so every
     * later restart uses the cloud file.
     */
    @Override
    public void onCloudBackFileSelected(List<EZCloudRecordFile> cloudRecordFileList, EZCloudRecordFile file) {


        if (isPlayOpenStatus) {
            stopBackPlay();
        }
        mCloudRecordFileList = cloudRecordFileList;
        mEZCloudRecordFile = file;

        isDeviceRecord = false;
        startBackPlay(isEncry, null, mEZCloudRecordFile);
    }

    @Override
    public void onSelectOtherDay() {

        // Only stops playback; the stored file and list are kept, so the large play button still
        // restarts the old file until a new one is picked.
        stopBackPlay();
    }

    /***************
     * 录像回访, error process
     ***********************/

    private void startBackPlay(boolean isEncrypt, EZDeviceRecordFile recordFile, EZCloudRecordFile cloudRecordFile) {
        // Starts playback of exactly one file, taking the device file if both are given. With no
        // file at all, for example when the play button is tapped before any selection, nothing
        // happens. Each call builds a fresh player rather than reusing the old one.
        if (recordFile == null && cloudRecordFile == null) {
            return;
        }
        // Stopping first resets the flags, recording and ruler timer; releasing then frees the old
        // player before the field is overwritten below.
        stopBackPlay();
        if (mBackPlayer != null) {
            mBackPlayer.release();
        }
        mPlayerPlayLargeBtn.setVisibility(View.GONE);

        mBackPlayer = CloudOpenSDK.getInstance().createPlayer(mDeviceSerial, mChannelNo);
        mBackPlayer.setSurfaceHolder(mBackPlayerSv.getHolder());

        // The code comes from the shared VideoConfig, which the verify-code dialog overwrites
        // before retrying.
        if (isEncrypt) {
            mBackPlayer.setPlayVerifyCode(VideoConfig.verifyCode);
        }


        mBackPlayer.setOnBackPlayListener(new CloudOpenSDKListener.OnBackPlayListener() {
            @Override
            public void onBackPlaySuccess() {
                super.onBackPlaySuccess();
                LogUtils.deBug("onBackPlaySuccess");
                // The play and sound flags are only set here, once the SDK confirms playback, so
                // control actions are refused while the stream is still loading.
                isPlayOpenStatus = true;
                isSoundOpenStatus = true;
                mBackPlayer.openSound();

                mProgressBar.setVisibility(View.GONE);
                mPlayerStopBtn.setBackgroundResource(R.drawable.player_stop_selector);
                mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_selector);

                // Each success creates a new ruler timer; the stopBackPlay at the start of every
                // playback has already cancelled the previous one.
                startAutoUpdateTimeRulerViewPointLocation();
            }

            @Override
            public void onBackPlayFinish() {
                super.onBackPlayFinish();
                // Stopping first resets the UI and timers; playNextRecordFile then starts a new
                // player if a later file exists.
                stopBackPlay();
                LogUtils.deBug("onBackPlayFinish");
                playNextRecordFile();
            }

            @Override
            public void onBackPlayFailed(int error, String moduleCode, String errorCode, String errorDescription) {
                super.onBackPlayFailed(error, moduleCode, errorCode, errorDescription);
                LogUtils.deBug("onBackPlayFailed");
                showToast(String.format("errorCode：%d, %s", error, errorCode));
                stopBackPlay();

                // Every failure shows the numeric and string codes; only these two values also
                // open the verify-code dialog so the user can enter a code and retry.
                switch (error) {
                    // ask for the device verify code
                    case 400035:
                    case 400036:
                        // The dialog is built in initViews, so it exists here; the isShowing check
                        // stops repeated failures from opening it twice.
                        if (!mVerifyCodeAlertDialog.isShowing()) {
                            mVerifyCodeAlertDialog.show();
                        }
                        break;
                }
            }

            @Override
            public void onStopBackPlaySuccess() {
                super.onStopBackPlaySuccess();
                LogUtils.deBug("onStopBackPlaySuccess");
            }

            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight) {
                super.onVideoSizeChanged(videoWidth, videoHeight);
            }
        });
        // The spinner stays until the success callback or stopBackPlay hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        if (recordFile != null) {
            mBackPlayer.startPlayback(recordFile);
        } else {
            mBackPlayer.startPlayback(cloudRecordFile);
        }

    }

    private TimerTask mPointLocationTask;


    /**
     * Common reset used before every start, on finish or failure, on surface loss and on day
     * change. Each step is either guarded or just sets state, so repeated calls only repeat the
     * reset.
     */
    private void stopBackPlay() {
        isPlayOpenStatus = false;
        isSoundOpenStatus = false;


        if (mBackPlayer != null) {
            mBackPlayer.closeSound();
            mBackPlayer.stopPlayback();
        }
        // Recording depends on the live stream, so it is stopped along with playback;
        // stopVideoRecord does nothing when not recording.
        stopVideoRecord();
        stopAutoUpdateTimeRulerViewPointLocation();
        mPlayerStopBtn.setBackgroundResource(R.drawable.player_play_selector);
        mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_off_selector);
        mProgressBar.setVisibility(View.GONE);
        mPlayerControlLl.setVisibility(View.GONE);
        mPlayerPlayLargeBtn.setVisibility(View.VISIBLE);
        mCurrentPlaybackRate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1;
        // The popup is created in initViews, so this branch is skipped only if stopBackPlay runs
        // before the views are set up.
        if (mTripleSpeedPopupWindow != null) {
            mTripleSpeedPopupWindow.dismiss();
            updateBeisuIV(mCurrentPlaybackRate);
        }


    }

    /******
     * 计时，录制休现
     *************/
    private CloudVideoPlayer mBackPlayer;
    private boolean isPlayOpenStatus;
    private boolean isSoundOpenStatus;
    private boolean isRecordOpenStatus;

    /**
     * Counts recording seconds with a Timer that fires at once and then every 1000 ms. Because the
     * first tick has no delay, the counter goes from 0 to 1 straight away and the label shows
     * 00:01 as soon as recording starts.
     */
    private void startRecordTimer() {

        mRecordSecond = 0;

        mRecordTimer = new Timer();
        mRecordTimerTask = new TimerTask() {
            @Override
            public void run() {
                mRecordSecond = mRecordSecond + 1;
                // The tick runs on the Timer thread, so the view update is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateRecordTime();
                    }
                });
            }
        };

        mRecordTimer.schedule(mRecordTimerTask, 0, 1000);
    }

    /**
     * Resets the counter and cancels both the Timer and its task, so a later startRecordTimer
     * starts again from zero with new objects.
     */
    private void stopRecordTimer() {

        mRecordSecond = 0;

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
     * Each tick toggles the red dot's visibility for a blink effect and formats the seconds as
     * minutes:seconds. Example: 75 s gives 75 % 3600 = 75, 75 / 60 = 1 minute and 75 % 60 = 15
     * seconds, shown as 01:15.
     */
    private void updateRecordTime() {
        if (mBackPlayRecordIv.getVisibility() == View.VISIBLE) {
            mBackPlayRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mBackPlayRecordIv.setVisibility(View.VISIBLE);
        }

        int minute = 0;
        int second = mRecordSecond % 3600;
        minute = second / 60;
        second = second % 60;
        String time = String.format("%02d:%02d", minute, second);
        mBackPlayRecordTv.setText(time);
    }

    /**
     * Records the playing stream to a timestamped mp4 under DCIM/Camera. It needs active playback
     * and does nothing if a recording is already running. The icon switches to the recording
     * state, and the SDK callbacks switch it back on success or error.
     */
    private void startVideoRecord() {

        if (!isPlayOpenStatus) {
            showToast("视频未播放，无法进行该操作");
            return;
        }
        if (isRecordOpenStatus) {
            return;
        }

        final String fileName = String.format("hik_%s.mp4", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        final String recordPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/" + fileName;
        mBackPlayer.startLocalRecordWithFile(recordPath);
        // The download callback reports the end result asynchronously; both outcomes restore the
        // idle record icon and show a toast.
        mBackPlayer.getEzPlayer().setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.deBug("录制成功，文件地址：" + recordPath);
                showToast("录制成功，文件地址：" + recordPath);
                mVideoRecordIV.setImageDrawable(getApplicationContext().getResources().getDrawable(
                        R.mipmap.ym_evaluation_ic_48_luxiang_b));
            }

            @Override
            public void onError(EZOpenSDKListener.EZStreamDownloadError ezStreamDownloadError) {
                showToast("录制失败");
                LogUtils.deBug("录制失败");
                mVideoRecordIV.setImageDrawable(getApplicationContext().getResources().getDrawable(
                        R.mipmap.ym_evaluation_ic_48_luxiang_b));

            }
        });
        isRecordOpenStatus = true;
        startRecordTimer();
        mBackPlayRecordLy.setVisibility(View.VISIBLE);
        mVideoRecordIV.setImageDrawable(getApplicationContext().getResources().getDrawable(
                R.mipmap.ym_evaluation_ic_48_luxiang_c));
    }

    /**
     * Does nothing unless a player exists and a recording is active, which lets stopBackPlay call
     * it on every reset.
     */
    private void stopVideoRecord() {

        if (mBackPlayer != null && isRecordOpenStatus) {

            mBackPlayRecordLy.setVisibility(View.GONE);
            mBackPlayer.stopLocalRecord();
            stopRecordTimer();
            isRecordOpenStatus = false;
            mVideoRecordIV.setImageDrawable(getApplicationContext().getResources().getDrawable(
                    R.mipmap.ym_evaluation_ic_48_luxiang_b));
        }
    }

    /**
     * Every 5000 ms, starting at once, moves the fragment's time ruler to the player's current
     * on-screen time. The move is skipped while the user is scrolling the ruler, so it does not
     * fight the user's drag.
     */
    public void startAutoUpdateTimeRulerViewPointLocation() {
        mPointLocationTimer = new Timer();

        mPointLocationTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The timer can tick after the player or fragment changes, so both are
                        // checked on each tick on the UI thread.
                        if (mBackPlayer != null && mBackPlayFragment != null && !mBackPlayFragment.mTimeRulerView.isScrolling()) {

                            Calendar mEZOSDTime
                                    = mBackPlayer.getEzPlayer().getOSDTime();

                            mBackPlayFragment.mTimeRulerView.setTime(mEZOSDTime);
                            mBackPlayFragment.mTimeRulerView.invalidate();
                        }


                    }
                });

            }
        };
        mPointLocationTimer.schedule(mPointLocationTask, 0, 5000);
    }

    /**
     * Cancels both the Timer and its task and nulls them, so it can be called again without
     * effect.
     */
    public void stopAutoUpdateTimeRulerViewPointLocation() {
        if (mPointLocationTimer != null) {
            mPointLocationTimer.cancel();
            mPointLocationTimer = null;
        }

        if (mPointLocationTask != null) {
            mPointLocationTask.cancel();
            mPointLocationTask = null;
        }
    }

    /**
     * Binds every view used by the listeners and by stopBackPlay, builds the speed popup and the
     * verify-code dialog, and finally copies the device serial and channel from VideoConfig. It
     * must run before initData and initListeners, which rely on these.
     */
    public void initViews() {


        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString("回放");

        mBackPlayerSv = (SurfaceView) findViewById(R.id.backplay_id_surface_v);
        mProgressBar = (ProgressBar) findViewById(R.id.backplay_id_pb);
        mPlayerPlayLargeBtn = (RelativeLayout) findViewById(R.id.player_play_btn);
        mPlayerAreaRl = (RelativeLayout) findViewById(R.id.backplay_player_area);
        mFrgmentCt = (FrameLayout) findViewById(R.id.fragment_containter);

        mPlayerControlLl = (LinearLayout) findViewById(R.id.play_control_bar);
        mPlayerStopBtn = (ImageView) findViewById(R.id.play_stop_btn);
        mPlayerSoundBtn = (ImageView) findViewById(R.id.play_sound_btn);
        mPlayerFullScreenBtn = (CheckTextButton) findViewById(R.id.fullscreen_button);
        // The shared player layout has a full-screen button that this screen never shows.
        mPlayerFullScreenBtn.setVisibility(View.GONE);

        mBackPlayRecordLy = (LinearLayout) findViewById(R.id.backplay_record_ly);
        mBackPlayRecordIv = (ImageView) findViewById(R.id.backplay_record_iv);
        mBackPlayRecordTv = (TextView) findViewById(R.id.backplay_record_tv);


        mVideoCaptureLL = (LinearLayout) findViewById(R.id.video_capture_bg_ll);
        mVideoRecordLL = (LinearLayout) findViewById(R.id.video_record_bg_ll);
        mVideoRecordIV = (ImageView) findViewById(R.id.video_record);

        mVideoBeisuLL = (LinearLayout) findViewById(R.id.video_beisu_bg_ll);
        mVideoBeisuIV = (ImageView) findViewById(R.id.video_beisu);

        // The activity is both the context and the listener, so speed choices come back through
        // onClickTripleSpeedPopupWindowBeisu.
        mTripleSpeedPopupWindow = new TripleSpeedPopupWindow(this, this);


        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.item_edit_view, null);
        final EditText input = (EditText) dialogView.findViewById(R.id.input_id_et);
        // The input starts with the current stored code so the user can correct it instead of
        // retyping it.
        input.setText(VideoConfig.verifyCode);
        mVerifyCodeAlertDialog = new AlertDialog.Builder(mActivity)
                .setTitle("设备验证码")
                .setIcon(R.mipmap.ic_launcher)
                .setView(dialogView)
                .setPositiveButton("确定", (dialog, which) -> {
                    String inputStr = input.getText().toString().trim();
                    // An empty entry shows a prompt and returns without changing the stored code
                    // or retrying.
                    if (inputStr == null || inputStr.length() <= 0) {
                        showToast("请输入设备验证码");
                        return;
                    }
                    // Saved globally so every later player built by startBackPlay receives it, and
                    // isEncry makes those starts pass it on.
                    VideoConfig.verifyCode = inputStr;
                    isEncry = true;
                    if (isDeviceRecord) {
                        startBackPlay(true, mEZDeviceRecordile, null);
                    } else {
                        startBackPlay(true, null, mEZCloudRecordFile);
                    }
                    mVerifyCodeAlertDialog.dismiss();

                })
                .setNegativeButton("取消", (dialog, which) -> {
                    mVerifyCodeAlertDialog.dismiss();

                })
                .create();
        // The dialog is only closed by its buttons, so a tap outside cannot leave the user without
        // an answer.
        mVerifyCodeAlertDialog.setCanceledOnTouchOutside(false);
        mDeviceSerial = VideoConfig.deviceSerial;
        mChannelNo = VideoConfig.channelNo;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The order matters: views first, then the device-info query that needs mDeviceSerial,
        // then the listeners that use the views.
        super.onCreate(bundle);
        ActivityVideoPlayBackHikvisionBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_video_play_back_hikvision);
        initViews();
        initData();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops playback, releases the SDK player and cancels the ruler timer, so no timer tick
        // reaches a destroyed activity.
        if (isPlayOpenStatus) {
            stopBackPlay();
        }
        if (mBackPlayer != null) {
            mBackPlayer.release();
        }
        stopAutoUpdateTimeRulerViewPointLocation();
    }

    /************************
     * 抓取图片
     *******************************/
    private void showCapturePicPopupWindow(String picPath) {
        // Because hideCapturePicPopupWindow nulls the field, the block below always runs and each
        // snapshot gets a new full-screen popup.
        hideCapturePicPopupWindow();
        if (mCapturePicPopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup root = (ViewGroup) layoutInflater.inflate(R.layout.dialog_capture_pic, null, true);

            ImageView captureCloseIV = root.findViewById(R.id.capture_close_ic);


            mCaptureImgIv = (PhotoView) root.findViewById(R.id.capture_img);

            // Creating the PopupWindow
            mCapturePicPopupWindow = new PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            // A background drawable is set so the popup's focus and touch settings take effect.
            mCapturePicPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mCapturePicPopupWindow.setAnimationStyle(R.style.popwindowAppearAnim);
            mCapturePicPopupWindow.setFocusable(true);
            mCapturePicPopupWindow.setOutsideTouchable(false);
            mCapturePicPopupWindow.showAsDropDown(mPlayerAreaRl);
            // Closing the PopupWindow
            mCapturePicPopupWindow.setOnDismissListener(() ->

                    hideCapturePicPopupWindow()
            );
            captureCloseIV.setOnClickListener(view -> hideCapturePicPopupWindow());

        }
        // getLocalBitmap returns null when the file cannot be opened, and the PhotoView is then
        // given no image.
        mCaptureImgIv.setImageBitmap(getLocalBitmap(picPath));
        mCapturePicPopupWindow.update();

    }


    /**
     * Maps the five listed rates to their speed icons; any other rate leaves the icon as it was.
     * The popup is always told the rate so its selection matches.
     */
    private void updateBeisuIV(EZConstants.EZPlaybackRate rate) {
        switch (rate) {
            case EZ_PLAYBACK_RATE_1:
                mVideoBeisuIV.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_b);
                break;
            case EZ_PLAYBACK_RATE_4_1:
                mVideoBeisuIV.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_4_b);
                break;
            case EZ_PLAYBACK_RATE_8_1:
                mVideoBeisuIV.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_8_b);
                break;
            case EZ_PLAYBACK_RATE_4:
                mVideoBeisuIV.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu4_b);
                break;
            case EZ_PLAYBACK_RATE_8:
                mVideoBeisuIV.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu8_b);
                break;
        }

        mTripleSpeedPopupWindow.changeUI(rate);
    }

}
