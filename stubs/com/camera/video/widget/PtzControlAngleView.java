// Stand-in for the private camera module (com.camera.video, not served here): only what the app calls.
package com.camera.video.widget;

/** Shows the pan or tilt angle of a camera; the app only holds it. */
public class PtzControlAngleView extends android.view.View {

    public PtzControlAngleView(android.content.Context context) {
        super(context);
    }

    public PtzControlAngleView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
