// Stand-in for the private camera module com.camera.video (Dahua/LeChange part, not served here): only what the app calls.
package com.camera.video.dahua.common;

/** The seek bar of a recording. */
public class RecoderSeekBar extends android.widget.SeekBar {

    public RecoderSeekBar(android.content.Context context) {
        super(context);
    }

    public RecoderSeekBar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
