// Stand-in for the private camera module (com.camera.video, not served here): only what the app calls.
package com.camera.video.widget.loading;

/** The loading text shown over a video view. */
public class LoadingTextView extends android.widget.TextView {

    public LoadingTextView(android.content.Context context) {
        super(context);
    }

    public LoadingTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
