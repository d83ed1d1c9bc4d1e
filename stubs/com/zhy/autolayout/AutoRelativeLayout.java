// Stand-in for AutoLayout (com.zhy:autolayout, not served here): only what the app calls.
package com.zhy.autolayout;

/** A RelativeLayout; sizes are used as given, without scaling to a design width. */
public class AutoRelativeLayout extends android.widget.RelativeLayout {

    /**
     * AutoLayout's own class rescales child px attributes in onMeasure.
     */
    public AutoRelativeLayout(android.content.Context context) {
        super(context);
    }

    public AutoRelativeLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
