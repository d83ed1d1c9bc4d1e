// Stand-in for EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.widget;

/** A title bar layout; the app only holds it. */
public class TitleBar extends android.widget.RelativeLayout {

    public TitleBar(android.content.Context context) {
        super(context);
    }

    public TitleBar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
