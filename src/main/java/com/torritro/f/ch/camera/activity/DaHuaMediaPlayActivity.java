/*
 * Hosts a video player for one channel, choosing a live-view or playback fragment from the
 * intent's type extra and showing it in frame_content. The channel info from the intent is passed
 * to that fragment as its serializable argument. The fragment registers itself back through
 * setSelectedFragment, so back presses reach it first. It can also show or hide the navigation bar
 * through toggleTitle.
 */
package com.torritro.f.ch.camera.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.camera.fragment.MediaPlayBackFragment;
import com.torritro.f.ch.camera.fragment.MediaPlayFragment;
import com.torritro.f.ch.camera.fragment.MediaPlayOnlineFragment;
import com.torritro.f.ch.camera.model.ChannelLocalInfo;
import com.torritro.f.ch.util.log.AppLogger;

import unnamed.PermissionUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class DaHuaMediaPlayActivity extends FragmentActivity implements MediaPlayFragment.BackHandlerInterface {


    private static final String tag = "DaHuaMediaPlayActivity";
    public static final int IS_VIDEO_ONLINE = 1; // 是否是监控直播
    public static final int IS_VIDEO_REMOTE_RECORD = 2;
    public static final int IS_VIDEO_REMOTE_CLOUD_RECORD = 3; // 云端回放
    /**
     * Read from the intent extra in onCreate with a default of 0; a value that matches none of the
     * three constants leaves frame_content empty.
     */
    private int type;


    /**
     * Set by the hosted fragment and null until then, in which case back presses go straight to
     * the activity's default handling.
     */
    private MediaPlayFragment mMediaPlayFragment;

    private ChannelLocalInfo channelInfo;

    private NavigationBar nav_bar;

    /**
     * 改变Fragment事务
     *
     * @param replaceMe      要呈现的 Fragment
     * @param addToBackstack 是否加入回退栈
     */
    public void changeFragment(Fragment replaceMe, boolean addToBackstack) {
        // 使用 FragmentActivity 提供的 Support Fragment 管理器管理 Fragment
        // 采用事务的方式改变显示的 Fragment
        if (addToBackstack) {
            // 要加入 Activity 的回退栈中
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_content, replaceMe).addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            // Both branches replace whatever is in frame_content. commitAllowingStateLoss lets the
            // change go through even after the activity state has been saved, but such a change
            // may not be restored.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_content, replaceMe).commitAllowingStateLoss();
        }
    }


    @Override
    public void onBackPressed() {
        // The fragment returns true when it handled the press; only otherwise does the activity
        // run the default back behavior.
        if (mMediaPlayFragment == null || !mMediaPlayFragment.onBackPressed()) {
            // Selected fragment did not consume the back press event.
            AppLogger.d(tag, "onBackPressed");
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_video_dahua);
        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString("实时");

        channelInfo = (ChannelLocalInfo) getIntent().getSerializableExtra("channelInfo");

        type = getIntent().getIntExtra("type", 0);
        // The permissions are requested without waiting for the answer, and the fragment is
        // created right after, whatever the user chooses.
        PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
        Bundle mBundle;
        switch (type){
            case IS_VIDEO_ONLINE:

                mBundle= new Bundle();
                mBundle.putSerializable("channelInfo",channelInfo);
                Fragment onlineFragment = new MediaPlayOnlineFragment() ;
                onlineFragment.setArguments(mBundle);
                changeFragment(onlineFragment,false);

                break;
            case IS_VIDEO_REMOTE_CLOUD_RECORD:
            case IS_VIDEO_REMOTE_RECORD:
                // Types 2 and 3 share this branch and the same playback fragment, which receives
                // only channelInfo and not the type.
                mBundle= new Bundle();
                mBundle.putSerializable("channelInfo",channelInfo);
                Fragment playBackFragment = new MediaPlayBackFragment() ;
                playBackFragment.setArguments(mBundle);
                changeFragment(playBackFragment,false);

                break;
        }


    }

    @Override
    public void setSelectedFragment(MediaPlayFragment selectedFragment) {
        mMediaPlayFragment = selectedFragment;
    }


    /**
     * Only delegates to the default handling, so nothing here reacts to granted or denied
     * permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * True shows the navigation bar. False uses GONE, which removes the bar from the layout so the
     * content can take its space.
     */
    public void toggleTitle(boolean state) {
        nav_bar.setVisibility(state ?View.VISIBLE:View.GONE);
    }
}
