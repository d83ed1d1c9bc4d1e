// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served here): only what the app calls.
package com.github.chrisbanes.photoview;

/** An image view (zooming is not offered here). */
public class PhotoView extends android.widget.ImageView {

    public PhotoView(android.content.Context context) {
        super(context);
    }

    public PhotoView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
