// Stand-in for the private camera module (com.camera.video, not served here): only what the app calls.
package com.camera.video.widget.loading;

/** The loading indicator shown over a video view. */
public class LoadingView extends android.view.View {

    public LoadingView(android.content.Context context) {
        super(context);
    }

    public LoadingView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
