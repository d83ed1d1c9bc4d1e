/*
 * Controls a player screen's orientation: the full-screen button toggles between fixed portrait
 * and landscape, and sensor rotation is allowed only once enabled and while the screen is started.
 * enableSensorOrientation records the wish and applies it only between postOnStart and postOnStop,
 * and postOnStart reapplies it, so a request made while stopped takes effect on the next start.
 */
package com.torritro.f.ch.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

/**
 * 播放页横竖屏切换：全屏按钮切换横竖屏，播放成功后才允许按重力感应旋转
 */
public class ScreenOrientationHelper {
    private final Activity mActivity;
    private final View mFullScreenButton;
    /**
     * Whether sensor rotation is wanted; kept across stop and start.
     */
    private boolean mSensorEnabled = false;
    /**
     * True between postOnStart and postOnStop; orientation requests from the sensor methods are
     * made only while set.
     */
    private boolean mStarted = false;

    public ScreenOrientationHelper(Activity activity, View fullScreenButton) {
        mActivity = activity;
        mFullScreenButton = fullScreenButton;
        if (mFullScreenButton != null) {
            mFullScreenButton.setOnClickListener(v -> {
                // Decides by the current configuration, so a square or undefined orientation
                // counts as portrait and the tap switches to landscape.
                if (getmPortraitOrLandscape()) {
                    landscape();
                } else {
                    portrait();
                }
            });
        }
    }

    /**
     * true 竖屏，false 横屏
     */
    public boolean getmPortraitOrLandscape() {
        return mActivity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public void portrait() {
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mFullScreenButton != null) {
            // Selected state mirrors landscape so the button's drawable can show the current mode.
            mFullScreenButton.setSelected(false);
        }
    }

    public void landscape() {
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (mFullScreenButton != null) {
            mFullScreenButton.setSelected(true);
        }
    }

    public void enableSensorOrientation() {
        mSensorEnabled = true;
        if (mStarted) {
            // Called while stopped, this only sets the flag and postOnStart applies it later.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    public void disableSensorOrientation() {
        mSensorEnabled = false;
        if (mStarted) {
            // Locks to whatever orientation is showing now, so turning the sensor off does not
            // make the screen jump.
            mActivity.setRequestedOrientation(getmPortraitOrLandscape()
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void postOnStart() {
        mStarted = true;
        if (mSensorEnabled) {
            enableSensorOrientation();
        }
    }

    public void postOnStop() {
        // Clears only the started flag; the requested orientation and sensor wish stay as they
        // are.
        mStarted = false;
    }
}
