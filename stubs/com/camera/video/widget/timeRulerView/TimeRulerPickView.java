// Stand-in for the private camera module (com.camera.video, not served here): only what the app calls.
package com.camera.video.widget.timeRulerView;

/** A time-range picker ruler; the app only holds it. */
public class TimeRulerPickView extends android.view.View {

    public TimeRulerPickView(android.content.Context context) {
        super(context);
    }

    public TimeRulerPickView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
