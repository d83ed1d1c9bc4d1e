/*
 * Toggles local recording for the activity's overlay record button: a press while recording stops
 * it; otherwise it requires playback, asks for storage permission and starts recording once
 * granted. Activity state is reached only through the activity's static accessors.
 */
package com.torritro.f.ch.camera.activity;

import android.Manifest;
import android.view.View;

class RecordButtonClickListener implements View.OnClickListener {
    /**
     * The activity whose recording state this listener reads and changes.
     */
    final HikVisionVideoRealPlayActivity activity;

    public RecordButtonClickListener(HikVisionVideoRealPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stopping needs no playback or permission check, since stopVideoRecord returns early when
        // nothing is recording.
        if (HikVisionVideoRealPlayActivity.isRecordOpenStatus(activity)) {
            HikVisionVideoRealPlayActivity.stopVideoRecord(activity);
        } else {
            if (!HikVisionVideoRealPlayActivity.isPlayOpenStatus(activity)) {
                activity.showToast("视频未播放，无法进行该操作");
                return;
            }

            HikVisionVideoRealPlayActivity.getRxPermissions(activity)
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {//授予的权限
                        if (permission.granted) {
                            HikVisionVideoRealPlayActivity.startVideoRecord(activity);
                        } else if (permission.shouldShowRationale) { //拒绝权限
                            activity.showToast("录制开启失败，拒绝权限，等待下次询问哦");
                        } else {//点击了“拒绝权限，禁止询问”
                            activity.showToast("录制开启失败，不再弹出询问框，请前往APP应用设置中打开此权限");
                        }
                    });
        }
    }
}
