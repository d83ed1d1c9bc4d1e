// Stand-in for the Baidu push SDK (com.baidu.android.pushservice, not served here): only what the app calls.
package com.baidu.android.pushservice;

/** A push notification shown with an app layout and its icon, title and text views. */
public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {
    private final int layoutId;
    private final int layoutIconId;
    private final int layoutTitleId;
    private final int layoutTextId;
    private int layoutDrawable;

    public CustomPushNotificationBuilder(int layoutId, int layoutIconId, int layoutTitleId, int layoutTextId) {
        this.layoutId = layoutId;
        this.layoutIconId = layoutIconId;
        this.layoutTitleId = layoutTitleId;
        this.layoutTextId = layoutTextId;
    }

    public void setLayoutDrawable(int drawableId) {
        layoutDrawable = drawableId;
    }
}
