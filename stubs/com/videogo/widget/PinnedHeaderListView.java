// Stand-in for EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.widget;

/** A list view; the app only holds it. */
public class PinnedHeaderListView extends android.widget.ListView {

    public PinnedHeaderListView(android.content.Context context) {
        super(context);
    }

    public PinnedHeaderListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
