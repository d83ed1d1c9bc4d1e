// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A text button. */
public class CheckTextButton extends Button {
    public CheckTextButton(Context context) {
        super(context);
    }

    public CheckTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
