/*
 * Base class for the two play fragments. It keeps the hosting activity as a BackHandlerInterface
 * when the activity implements one, and reads the channel from the "channelInfo" argument. On
 * every start it registers itself as the selected fragment, so the host can forward back presses
 * to onBackPressed. Subclasses override onBackPressed and call toggleTitle when switching full
 * screen.
 */
package com.torritro.f.ch.camera.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torritro.f.ch.camera.model.ChannelLocalInfo;

/**
 * 大华播放页 Fragment 基类：挂到实现 BackHandlerInterface 的 Activity 上，由它转交返回键
 */
public class MediaPlayFragment extends Fragment {
    /**
     * Null when the activity does not implement the interface, so every call is guarded by a null
     * check.
     */
    protected BackHandlerInterface backHandlerInterface;
    protected ChannelLocalInfo channelInfo;

    public interface BackHandlerInterface {
        void changeFragment(Fragment replaceMe, boolean addToBackstack);

        void setSelectedFragment(MediaPlayFragment selectedFragment);

        void toggleTitle(boolean state);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BackHandlerInterface) {
            backHandlerInterface = (BackHandlerInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Must be a Serializable ChannelLocalInfo under this key. Without arguments
            // channelInfo stays null, and the subclasses then show their missing-device hint.
            channelInfo = (ChannelLocalInfo) args.getSerializable("channelInfo");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 当前显示的 Fragment 负责返回键
        if (backHandlerInterface != null) {
            backHandlerInterface.setSelectedFragment(this);
        }
    }

    /**
     * @return true 表示已处理返回键
     */
    public boolean onBackPressed() {
        return false;
    }
}
