// Stand-in for the private camera module com.camera.video (not served here): only what the app calls.
package com.camera.video.widget.timeRulerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/** A time ruler; it keeps the time it points at. */
public class TimeRulerView extends View {
    private Calendar time;
    private boolean scrolling;

    public TimeRulerView(Context context) {
        super(context);
    }

    public TimeRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(Calendar time) {
        this.time = time;
    }

    public Calendar getTime() {
        return time;
    }

    /** Whether the user is dragging the ruler. */
    public boolean isScrolling() {
        return scrolling;
    }
}
