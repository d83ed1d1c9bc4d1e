/*
 * Shows a full-screen popup of five playback speed icons and reports the tapped speed through
 * TripleSpeedPopupWindowListener. The constructor inflates the layout and wires every icon, plus
 * the background frame, to onClick. changeUI highlights the current rate, showSlowBeisu hides or
 * shows the two slow options, and show and dismiss control visibility. Each icon tap closes the
 * popup before the listener is told, while a tap on the background only closes it.
 */
package com.torritro.f.ch.camera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.torritro.f.ch.R;
import com.videogo.openapi.EZConstants;

//倍速popupWindow
public class TripleSpeedPopupWindow implements View.OnClickListener {
    private Context context;
    private PopupWindow tripleSpeepPopupWindow;
    private TripleSpeedPopupWindowListener listener;

    private ImageView ivSpeed1_8,ivSpeed1_4,ivSpeed1,ivSpeed4,ivSpeed8;

    public TripleSpeedPopupWindow(Context context, TripleSpeedPopupWindowListener listener) {
        this.context = context;
        this.listener = listener;

        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.ym_evaluation_backplay_triplespeed_popupwindow, null, false);
        // Sized MATCH_PARENT and focusable, so the window covers the screen and takes touches;
        // taps outside the icons land on the parent frame.
        tripleSpeepPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        tripleSpeepPopupWindow.setOutsideTouchable(true);
        tripleSpeepPopupWindow.setTouchable(true);
        // A non-null background drawable is what lets PopupWindow react to outside touches on
        // older Android versions; a transparent one keeps it invisible.
        tripleSpeepPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        FrameLayout flParent = popupWindowView.findViewById(R.id.fl_triplespeed_parent);
        // The parent frame fills the window, so tapping any empty area reaches onClick and closes
        // the popup without choosing a speed.
        flParent.setOnClickListener(this);

        ivSpeed1_8 = popupWindowView.findViewById(R.id.iv_speed_1_8);
        ivSpeed1_8.setOnClickListener(this);
        ivSpeed1_4 = popupWindowView.findViewById(R.id.iv_speed_1_4);
        ivSpeed1_4.setOnClickListener(this);
        ivSpeed1 = popupWindowView.findViewById(R.id.iv_speed_1);
        ivSpeed1.setOnClickListener(this);
        ivSpeed4 = popupWindowView.findViewById(R.id.iv_speed_4);
        ivSpeed4.setOnClickListener(this);
        ivSpeed8 = popupWindowView.findViewById(R.id.iv_speed_8);
        ivSpeed8.setOnClickListener(this);
    }

    /**
     * Marks the given rate by using the "_ls" icon for its button and the "_w" icon for the other
     * four; for example, EZ_PLAYBACK_RATE_4 lights only ivSpeed4. Rates not listed in the switch
     * leave all icons as they were.
     */
    public void changeUI(EZConstants.EZPlaybackRate rate) {
        switch(rate) {
            // The 8_1 constant belongs to the 1/8 button and 4_1 to the 1/4 button, matching the
            // mapping in onClick.
            case EZ_PLAYBACK_RATE_8_1:
                ivSpeed1_8.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_8_ls);
                ivSpeed1_4.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_4_w);
                ivSpeed1.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_w);
                ivSpeed4.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu4_w);
                ivSpeed8.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu8_w);
                break;
            case EZ_PLAYBACK_RATE_4_1:
                ivSpeed1_8.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_8_w);
                ivSpeed1_4.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_4_ls);
                ivSpeed1.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_w);
                ivSpeed4.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu4_w);
                ivSpeed8.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu8_w);
                break;
            case EZ_PLAYBACK_RATE_1:
                ivSpeed1_8.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_8_w);
                ivSpeed1_4.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_4_w);
                ivSpeed1.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_ls);
                ivSpeed4.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu4_w);
                ivSpeed8.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu8_w);
                break;
            case EZ_PLAYBACK_RATE_4:
                ivSpeed1_8.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_8_w);
                ivSpeed1_4.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_4_w);
                ivSpeed1.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_w);
                ivSpeed4.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu4_ls);
                ivSpeed8.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu8_w);
                break;
            case EZ_PLAYBACK_RATE_8:
                ivSpeed1_8.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_8_w);
                ivSpeed1_4.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_4_w);
                ivSpeed1.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu1_w);
                ivSpeed4.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu4_w);
                ivSpeed8.setImageResource(R.mipmap.ym_evaluation_ic_48_beishu8_ls);
                break;
        }
    }

    public void dismiss() {
        if(tripleSpeepPopupWindow!=null) {
            tripleSpeepPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes before the callback in every branch, so the listener runs with the popup
        // already closed. With a null listener, a tap just closes it.
        int resId = v.getId();
        if(resId==R.id.fl_triplespeed_parent) {
            tripleSpeepPopupWindow.dismiss();
        } else if(resId== R.id.iv_speed_1_8) {
            tripleSpeepPopupWindow.dismiss();
            if(listener!=null) {
                listener.onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8_1);
            }
        } else if(resId==R.id.iv_speed_1_4) {
            tripleSpeepPopupWindow.dismiss();
            if(listener!=null) {
                listener.onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4_1);
            }
        } else if(resId==R.id.iv_speed_1) {
            tripleSpeepPopupWindow.dismiss();
            if(listener!=null) {
                listener.onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1);
            }
        }else if(resId==R.id.iv_speed_4) {
            tripleSpeepPopupWindow.dismiss();
            if(listener!=null) {
                listener.onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4);
            }
        }else if(resId==R.id.iv_speed_8) {
            tripleSpeepPopupWindow.dismiss();
            if(listener!=null) {
                listener.onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8);
            }
        }

    }

    public void show(View anchor) {
        if(tripleSpeepPopupWindow!=null) {
            // Placed below the given view through showAsDropDown; changeUI and showSlowBeisu can
            // be called before this to set the icons it opens with.
            tripleSpeepPopupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the 1/8 and 1/4 buttons take no space and the remaining
     * three close up.
     */
    public void showSlowBeisu(boolean show) {
        if(show) {
            ivSpeed1_8.setVisibility(View.VISIBLE);
            ivSpeed1_4.setVisibility(View.VISIBLE);
        } else {
            ivSpeed1_8.setVisibility(View.GONE);
            ivSpeed1_4.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the caller and given the EZPlaybackRate constant matching the tapped icon; it
     * is never called for a background tap.
     */
    public interface TripleSpeedPopupWindowListener {
        void onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate playbackRate);
    }
}
