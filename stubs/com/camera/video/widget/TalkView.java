// Stand-in for the private camera module com.camera.video (not served here): only what the app calls.
package com.camera.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** The press-to-talk view. */
public class TalkView extends FrameLayout {
    private HalfTalkListener halfTalkListener;

    /** Told when the talk button goes down and up, and when the view is closed. */
    public interface HalfTalkListener {
        void onDown();

        void onUp();

        void close();
    }

    public TalkView(Context context) {
        super(context);
    }

    public TalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHalfTalkLsn(HalfTalkListener listener) {
        halfTalkListener = listener;
    }

    /** Pressing starts the talk (onDown) and lifting ends it (onUp). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (halfTalkListener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                halfTalkListener.onDown();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                halfTalkListener.onUp();
            }
        }
        return true;
    }
}
