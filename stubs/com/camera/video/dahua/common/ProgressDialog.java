// Stand-in for the private camera module com.camera.video (Dahua/LeChange part, not served here): only what the app calls.
package com.camera.video.dahua.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The loading indicator shown over a video view. */
public class ProgressDialog extends LinearLayout {
    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
